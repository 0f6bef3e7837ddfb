/*
 * Checks sound effects and music against what bb_audio records.
 */
package com.RenveRex.ArmyOfFlags;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SoundTest{
	@TempDir Path m_dir;

	@Test void effectsRotateOverTwentyFourChannelsAndFollowTheSoundSetting(){
		c_MyApp t_app=Game.loaded(m_dir);
		Arrays.fill(bb_audio.g_ChannelSound,null);
		t_app.m_LChan=0;
		// Twenty-four effects fill channels 0 to 23, and m_LChan wraps to 0, leaving channel 24
		// unused. Rate, volume and pan read as given even though bb_audio.g_PlaySound resets them,
		// so p_PlaySFX sets them after starting the sound.
		for(int t_n=1;t_n<=24;t_n++){
			t_app.p_PlaySFX(21,1.5f,0.5f,-0.25f);
		}
		for(int t_ch=0;t_ch<=23;t_ch++){
			assertSame(t_app.m_sfx[21],bb_audio.g_ChannelSound[t_ch],"channel "+t_ch);
			assertEquals(1.5f,bb_audio.g_ChannelRate[t_ch]);
			assertEquals(0.5f,bb_audio.g_ChannelVolume[t_ch]);
			assertEquals(-0.25f,bb_audio.g_ChannelPan[t_ch]);
		}
		assertNull(bb_audio.g_ChannelSound[24]);
		assertEquals(0,t_app.m_LChan);

		Arrays.fill(bb_audio.g_ChannelSound,null);
		t_app.m_Set[5]=0;
		// With m_Set[5] at 0, no effect starts.
		t_app.p_PlaySFX(21,1.0f,1.0f,0.0f);
		assertNull(bb_audio.g_ChannelSound[1]);
	}

	@Test void theTunePlaysOnlyWithMusicOnAndMinusOneReplaysTheLast(){
		c_MyApp t_app=Game.loaded(m_dir);
		t_app.m_Set[5]=1;
		t_app.p_PlayTune("testmusic",1);
		assertEquals("music/testmusic.ogg",bb_audio.g_Music);
		assertEquals(1,bb_audio.g_MusicState);
		assertEquals(1,t_app.m_J_MusicPlaying);
		t_app.p_StopTune();
		assertEquals(0,bb_audio.g_MusicState);

		t_app.m_Set[5]=2;
		// m_Set[5] values 1 and 3 let music play and 2 does not, yet the name given at 2 is kept,
		// and "-1" then replays it.
		t_app.p_PlayTune("Correctional",0);
		assertEquals(0,bb_audio.g_MusicState);
		assertEquals(0,t_app.m_J_MusicPlaying);

		t_app.m_Set[5]=3;
		t_app.p_PlayTune("-1",1);
		assertEquals("music/Correctional.ogg",bb_audio.g_Music);
		assertEquals(1,bb_audio.g_MusicState);
		assertEquals(1,t_app.m_J_MusicPlaying);
	}
}
