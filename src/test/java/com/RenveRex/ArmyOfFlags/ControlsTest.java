/*
 * Checks the in-game controls: events go into bb_input, Game steps frames, and the test reads the
 * app's fields. Game.boot resets the bb_ switches but not tilt, so the tilt test puts tilt back
 * itself.
 */
package com.RenveRex.ArmyOfFlags;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ControlsTest{
	@TempDir Path m_dir;

	// The D-pad centre is (m_Set[10], jscrh-m_Set[11]) = (64, 296) at size 1.
	@Test void theDPadAnswersAsKeysAndWhilePausedASpreadGrowsIt(){
		c_MyApp t_app=Game.playing(m_dir);
		// Touch 0 lands 32 px left of the pad centre, and one frame later the pad reports button 3
		// held and button 5 not.
		bb_input.g_TouchEvent(0,32.0f,296.0f,true);
		Game.frames(t_app,1);
		assertEquals(1,t_app.p_PlayKey(3,0,0));
		assertEquals(0,t_app.p_PlayKey(5,0,0));
		bb_input.g_TouchEvent(0,32.0f,296.0f,false);
		Game.frames(t_app,1);
		assertEquals(0,t_app.p_PlayKey(3,0,0));

		Game.press(t_app,27);
		assertEquals(1,t_app.m_Paused);
		assertEquals(10,t_app.m_Set[12]);
		bb_input.g_TouchEvent(0,200.0f,200.0f,true);
		bb_input.g_TouchEvent(1,360.0f,200.0f,true);
		Game.frames(t_app,1);
		// The two touches move from 160 px apart to 192 px apart over one frame, which the test
		// expects to raise m_Set[12] from 10 to 12.
		bb_input.g_TouchEvent(0,184.0f,200.0f,true);
		bb_input.g_TouchEvent(1,376.0f,200.0f,true);
		Game.frames(t_app,1);
		bb_input.g_TouchEvent(0,184.0f,200.0f,false);
		bb_input.g_TouchEvent(1,376.0f,200.0f,false);
		assertEquals(12,t_app.m_Set[12]);
	}

	@Test void theTiltButtonSetsTheLevelToTheCurrentTilt(){
		c_MyApp t_app=Game.loaded(m_dir);
		bb_.g_AccelerometerControls=1;
		bb_input.g_TiltX=0.3f;
		bb_input.g_TiltY=-0.2f;
		try{
			Game.frames(t_app,1);
			assertEquals(0.0f,t_app.m_J_AX_Level);
			Game.tap(t_app,24.0f,336.0f,1);
			assertEquals(0.3f,t_app.m_J_AX_Level);
			assertEquals(-0.2f,t_app.m_J_AY_Level);
		}finally{
			bb_input.g_TiltX=0.0f;
			bb_input.g_TiltY=0.0f;
		}
	}

	@Test void withICadeOnTypedLetterPairsHoldAndReleaseButtons(){
		c_MyApp t_app=Game.loaded(m_dir);
		t_app.p_iCade(1);
		bb_input.g_CharEvent('w');
		Game.frames(t_app,1);
		// The typed 'w' is read by the next update, and the button then stays held over three
		// frames until 'e' comes.
		Game.frames(t_app,3);
		assertEquals(1,t_app.p_PlayKey(0,1,0));
		bb_input.g_CharEvent('e');
		Game.frames(t_app,1);
		assertEquals(0,t_app.p_PlayKey(0,1,0));
	}

	@Test void functionKeysToggleDebugScreenshotAndFullScreenAndClosingQuits(){
		c_MyApp t_app=Game.loaded(m_dir);
		// These are AWT codes: 112 is F1, 113 is F2 and 122 is F11. The F11 window request carries
		// flag 1, then 0 on the second press.
		Game.press(t_app,112);
		assertEquals(1,bb_.g_DebugMode);
		Game.press(t_app,113);
		assertEquals(1,t_app.m_ScreenshotMode);
		Game.press(t_app,122);
		assertEquals(1,t_app.m_J_Fullscreen);
		assertEquals(1,bb_app.g_WindowAsked[2]);
		Game.press(t_app,122);
		assertEquals(0,bb_app.g_WindowAsked[2]);
		// 432 is the key that c_Host sends when the window is closing.
		Game.quitsOn(t_app,432);
	}
}
