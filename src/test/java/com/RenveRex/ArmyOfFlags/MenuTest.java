/*
 * Checks the start menu: selecting and starting a game type, the options list, the side panel, and
 * the quit dialog shown when g_isOuya is on.
 */
package com.RenveRex.ArmyOfFlags;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MenuTest{
	@TempDir Path m_dir;

	static c_MyApp menu(Path t_dir){
		// Loading takes 20 frames, and 40 more let the menu settle.
		c_MyApp t_app=Game.loaded(t_dir);
		Game.frames(t_app,40);
		return t_app;
	}

	@Test void downSelectsTheNextTypeAndATapOnTheSelectedItemOrEnterStartsIt(){
		c_MyApp t_app=menu(m_dir);
		assertEquals(1,t_app.m_MenuSelect);
		// Selection 1 goes with game type 2, and selection 2 with type 3.
		Game.press(t_app,40);
		assertEquals(2,t_app.m_MenuSelect);
		assertEquals(3,t_app.m_GameType);
		Game.press(t_app,38);
		Game.frames(t_app,30);
		assertEquals(2,t_app.m_GameType);

		// The selected item rests at 48 degrees on the wheel around the cog (38, jscrh-64).
		float t_r=116.0f+42.0f*1.5f;
		// A radius of 116+42*1.5 = 179 puts the item at about (171, 176).
		Game.tap(t_app,38.0f+(float)Math.sin(Math.toRadians(48))*t_r,296.0f-(float)Math.cos(Math.toRadians(48))*t_r,1);
		assertEquals(10,t_app.m_GameMode);

		t_app=menu(m_dir);
		Game.press(t_app,13);
		assertEquals(10,t_app.m_GameMode);

		Game.quitsOn(menu(m_dir),27);
	}

	@Test void optionsActOncePerPressAndBackClosesAndSaves(){
		c_MyApp t_app=menu(m_dir);
		// The tap on the cog at (38,296) opens the options.
		Game.tap(t_app,38.0f,296.0f,1);
		assertEquals(1,t_app.m_OptionsOn);
		Game.frames(t_app,30);
		Game.press(t_app,40);
		assertEquals(1,t_app.m_OptionsSelect);
		// Enter held for 4 frames still steps each item only once: m_Set[5] goes from 1 to 2, then
		// iCade turns on.
		Game.hold(t_app,13,4);
		assertEquals(2,t_app.m_Set[5]);
		Game.press(t_app,40);
		assertEquals(2,t_app.m_OptionsSelect);
		Game.hold(t_app,13,4);
		assertEquals(1,bb_.g_iCadeControls);
		Game.press(t_app,27);
		assertEquals(0,t_app.m_OptionsOn);
		// Field 5 of the saved state is m_Set[5].
		assertEquals("2",bb_app.g_LoadState().split("\\|")[5]);
	}

	@Test void theSideBarIsSelectedFirstThenEnterSlidesThePanelInAndAnActionKeyClosesIt(){
		c_MyApp t_app=menu(m_dir);
		Game.tap(t_app,560.0f,100.0f,3);
		assertEquals(2,t_app.m_CogOpt);
		assertEquals(0,t_app.m_BadgesOn);
		Game.press(t_app,13);
		assertEquals(1,t_app.m_BadgesOn);
		Game.frames(t_app,60);
		assertEquals(500.0f,t_app.m_BadgesIn);
		Game.press(t_app,90);
		assertEquals(0,t_app.m_BadgesOn);
	}

	@Test void onOuyaBackOpensTheQuitDialogWhereJReturnsAndKQuits(){
		bb_.g_isOuya=1;
		c_MyApp t_app=menu(m_dir);
		// This is set again because Game.boot resets g_isOuya to 0.
		bb_.g_isOuya=1;
		Game.press(t_app,27);
		assertEquals(4,t_app.m_GameMode);
		Game.press(t_app,74);
		assertEquals(1,t_app.m_GameMode);
		Game.press(t_app,27);
		Game.quitsOn(t_app,75);
		bb_.g_isOuya=0;
	}
}
