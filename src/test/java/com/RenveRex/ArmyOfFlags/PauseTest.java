/*
 * Checks the pause panel, the game-over place text, and suspending and resuming.
 */
package com.RenveRex.ArmyOfFlags;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PauseTest{
	@TempDir Path m_dir;

	// The panel rests at m_PausedIn 200, which puts its buttons at x 84: resume y 196, quit y 96.
	@Test void thePauseIconPausesResumeResumesAndQuitEndsTheGameAsQuitGame(){
		c_MyApp t_app=Game.playing(m_dir);
		Game.tap(t_app,16.0f,16.0f,1);
		assertEquals(1,t_app.m_Paused);
		// Twelve updates slide the panel in to 200. After resume, twelve more slide it out and
		// clear m_Paused.
		Game.frames(t_app,12);
		assertEquals(200,t_app.m_PausedIn);
		Game.tap(t_app,84.0f,196.0f,1);
		assertEquals(-1,t_app.m_PausedMove);
		Game.frames(t_app,12);
		assertEquals(0,t_app.m_Paused);

		Game.tap(t_app,16.0f,16.0f,1);
		Game.frames(t_app,12);
		Game.tap(t_app,84.0f,96.0f,1);
		assertEquals(1,t_app.m_EndofGame);
		assertEquals(-1,t_app.m_EndReason);
		assertEquals(0,t_app.m_Paused);
	}

	// A place is given only to a score that beats an entry, as p_LoadMenu stores it.
	@Test void theGameOverPlaceMatchesWhereTheScoreIsStored(){
		c_MyApp t_app=Game.loaded(m_dir);
		// Type 2 uses m_High entries 10 to 12. A score of 300 equal to the second entry gets "3rd"
		// and is stored below it, at 12; a score of 0 gets no place.
		t_app.m_GameType=2;
		t_app.m_High[10]=500;
		t_app.m_High[11]=300;
		t_app.m_Score=0;
		assertEquals("",t_app.p_MyNth());
		t_app.m_Score=300;
		assertEquals("3rd",t_app.p_MyNth());
		t_app.p_LoadMenu();
		assertEquals(500,t_app.m_High[10]);
		assertEquals(300,t_app.m_High[11]);
		assertEquals(300,t_app.m_High[12]);
	}

	@Test void aGameComesBackFromSuspendPausedAtSixtyAndWasSaved() throws Exception{
		c_MyApp t_app=Game.playing(m_dir);
		t_app.m_Set[12]=17;
		// Suspend drops the update rate to 5 and saves, so field 12 reads "17". Resume puts back
		// 60 and pauses, and the pause holds past the next update.
		t_app.p_OnSuspend();
		assertEquals(5,bb_app.g_UpdateRate);
		assertEquals("17",Files.readString(m_dir.resolve("state")).split("\\|")[12]);
		t_app.p_OnResume();
		assertEquals(60,bb_app.g_UpdateRate);
		assertEquals(1,t_app.m_Paused);
		Game.frames(t_app,1);
		assertEquals(1,t_app.m_Paused);
	}
}
