/*
 * Checks loading at start, and the saved state that brings settings, high scores and badges back
 * on the next boot.
 */
package com.RenveRex.ArmyOfFlags;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartAndSaveTest{
	@TempDir Path m_dir;

	@Test void loaderLoadsEverythingInTwentyUpdatesThenTheMenuRuns(){
		c_MyApp t_app=Game.boot(m_dir,640,360);
		// The first render in boot already sets m_J_Loader to 1 and loads image 93. Nineteen
		// frames reach 20, and the next frame ends loading in menu mode 1.
		assertEquals(1,t_app.m_J_Loader);
		assertNotNull(t_app.m_img[93]);
		Game.frames(t_app,19);
		assertEquals(20,t_app.m_J_Loader);
		Game.frames(t_app,1);
		assertEquals(0,t_app.m_J_Loader);
		for(int t_slot:new int[]{1,2,5,80,85,86,90,93,94,95,96,97,98,99}){
			assertNotNull(t_app.m_img[t_slot],"image "+t_slot);
		}
		for(int t_sound:new int[]{1,2,3,4,5,6,21,22,23,24,25,26,27,28,29,30,31,95,96,98,99}){
			assertNotNull(t_app.m_sfx[t_sound],"sound "+t_sound);
		}
		assertEquals(1,t_app.m_GameMode);
		Game.frames(t_app,1);
		assertTrue(t_app.m_MenuIn>-32,"the menu slides in");
	}

	@Test void savedStateComesBackAndABrokenSettingsChecksumResetsOnlyTheSettings(){
		c_MyApp t_app=Game.boot(m_dir,640,360);
		t_app.m_Set[5]=2;
		t_app.m_Set[12]=15;
		t_app.m_High[0]=500;
		t_app.m_High[41]=70;
		t_app.m_Badge[34]=true;
		t_app.p_Save();
		c_MyApp t_fresh=Game.boot(m_dir,640,360);
		assertEquals(2,t_fresh.m_Set[5]);
		assertEquals(15,t_fresh.m_Set[12]);
		assertEquals(500,t_fresh.m_High[0]);
		assertEquals(70,t_fresh.m_High[41]);
		assertTrue(t_fresh.m_Badge[34]);

		String[] t_fields=bb_app.g_LoadState().split("\\|");
		// Adding 1 to field 25, the settings checksum, makes the next boot put m_Set[5] back to 1
		// and m_Set[12] to 10, while high scores and badges stay.
		t_fields[25]=String.valueOf(Integer.parseInt(t_fields[25])+1);
		// String.split drops trailing empty strings, so the final separator is added back.
		bb_app.g_SaveState(String.join("|",t_fields)+"|");
		c_MyApp t_reset=Game.boot(m_dir,640,360);
		assertEquals(1,t_reset.m_Set[5]);
		assertEquals(10,t_reset.m_Set[12]);
		assertEquals(500,t_reset.m_High[0]);
		assertEquals(70,t_reset.m_High[41]);
		assertTrue(t_reset.m_Badge[34]);
	}
}
