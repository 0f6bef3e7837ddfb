/*
 * Plays levels through Game and checks flat float arrays: m_grid holds 10 values per map cell,
 * m_obj and m_bul hold 10 per slot, and m_plr holds the army. The leader is moved by writing
 * m_plr[1] and m_plr[2], so each check follows the next update.
 */
package com.RenveRex.ArmyOfFlags;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LevelTest{
	@TempDir Path m_dir;
	/**
	 * These sockets sit around the base cell (column 64, row 64, offset 96640): the cells left and
	 * right of it and the three below it. Value 20 marks an empty socket and 21 a planted one.
	 */
	static final int[] SOCKETS={96630,98130,98140,98150,96650};

	/**
	 * Cells are 62 by 52, with 150 per row and 10 values each. The added half cell rounds to the
	 * nearest cell, so (3968,3328) gives (64*150+64)*10 = 96640.
	 */
	static int cell(float t_x,float t_y){
		return ((int)((t_y+26.0f)/52.0f)*150+(int)((t_x+31.0f)/62.0f))*10;
	}

	@Test void aNewGamePlacesTheArmyAtTheBaseFiveReachableFlagsAndCamps(){
		c_MyApp t_app=Game.playing(m_dir);
		assertEquals(10,t_app.m_GameMode);
		assertEquals(0,t_app.m_LevLoader);
		assertEquals(1.0f,t_app.m_plr[27]);
		assertEquals(3968.0f,t_app.m_plr[1],3.0f);
		assertEquals(3328.0f,t_app.m_plr[2],3.0f);
		for(int t_socket:SOCKETS){
			assertEquals(20.0f,t_app.m_grid[t_socket]);
			assertEquals(0.0f,t_app.m_grid[t_socket+9]);
		}
		for(int t_slot=0;t_slot<=4;t_slot++){
			assertEquals(10.0f,t_app.m_obj[t_slot*10]);
			int t_cell=cell(t_app.m_obj[t_slot*10+1],t_app.m_obj[t_slot*10+2]);
			// Offset 9 is 0 on flag cells, and offset 5 above 0 means the cell is reached from the
			// base.
			assertEquals(0.0f,t_app.m_grid[t_cell+9]);
			assertTrue(t_app.m_grid[t_cell+5]>0.0f,"flag "+t_slot+" is reachable from the base");
		}
		assertNotEquals(10.0f,t_app.m_obj[50]);
		int t_camps=0;
		for(int t_i=0;t_i<128*150*10;t_i+=10){
			if(t_app.m_grid[t_i]==17.0f || t_app.m_grid[t_i]==18.0f){
				t_camps++;
			}
		}
		assertTrue(t_camps>0);
		assertEquals("music/Correctional.ogg",bb_audio.g_Music);
	}

	@Test void flagsAreCarriedAndPlantedShotsKillHitsCostMembersAndFiveFlagsWinTheLevel(){
		c_MyApp t_app=Game.playing(m_dir);
		float t_startX=t_app.m_plr[1];
		Game.hold(t_app,39,8);
		assertTrue(t_app.m_plr[1]>t_startX+5.0f,"right arrow moves the leader");

		// On flag 0 the leader picks it up (m_plr[98] becomes 1 and the type goes from 10 to 11).
		// Back at the base it is planted in socket 96630 as type 15, for 250 points.
		t_app.m_plr[1]=t_app.m_obj[1];
		t_app.m_plr[2]=t_app.m_obj[2];
		Game.frames(t_app,1);
		assertEquals(1.0f,t_app.m_plr[98]);
		assertEquals(11.0f,t_app.m_obj[0]);
		int t_score=t_app.m_Score;
		t_app.m_plr[1]=3968.0f;
		t_app.m_plr[2]=3328.0f;
		Game.frames(t_app,1);
		assertEquals(21.0f,t_app.m_grid[96630]);
		assertEquals(15.0f,t_app.m_obj[0]);
		assertEquals(0.0f,t_app.m_plr[98]);
		assertEquals(t_score+250,t_app.m_Score);

		// A soldier beside the leader, who faces it; only the first member may fire.
		for(int t_i=0;t_i<=100;t_i++){
			t_app.m_bul[t_i*10]=0.0f;
		}
		t_app.m_plr[5]=1.0f;
		t_app.m_plr[32]=t_app.m_plr[33]=t_app.m_plr[34]=1000.0f;
		t_app.m_plr[31]=-1.0f;
		t_app.p_SpawnBaddie(4010.0f,3328.0f,1);
		int t_soldier=t_app.p_FreeObj(100)-10;
		t_app.m_obj[t_soldier+8]=0.0f;
		t_app.m_obj[t_soldier+7]=-1000.0f;
		t_score=t_app.m_Score;
		// Holding key 90 for 8 frames fires, and type 2 plus 25 points show the kill.
		Game.hold(t_app,90,8);
		assertEquals(2.0f,t_app.m_obj[t_soldier]);
		assertEquals(t_score+25,t_app.m_Score);

		// Five enemy shots on the leader cost the last member, who leaves a body.
		for(int t_n=0;t_n<5;t_n++){
			// Five bullets set to 1 at m_plr[100], m_plr[200], with 69 at offset 7, take one
			// member, so m_plr[97] falls to 3.
			int t_b=t_app.p_FreeBul(100);
			t_app.m_bul[t_b]=1.0f;
			t_app.m_bul[t_b+1]=t_app.m_plr[100];
			t_app.m_bul[t_b+2]=t_app.m_plr[200];
			t_app.m_bul[t_b+3]=0.0f;
			t_app.m_bul[t_b+7]=69.0f;
		}
		Game.frames(t_app,1);
		assertEquals(3.0f,t_app.m_plr[97]);
		boolean t_body=false;
		for(int t_i=0;t_i<=100;t_i++){
			t_body|=t_app.m_obj[t_i*10]==3.0f;
		}
		assertTrue(t_body);

		for(int t_socket:SOCKETS){
			t_app.m_grid[t_socket]=21.0f;
		}
		t_app.m_plr[1]=3968.0f;
		t_app.m_plr[2]=3328.0f;
		Game.frames(t_app,1);
		assertEquals(1.0f,t_app.m_plr[17],"LEVEL COMPLETE shows");
		// The banner lasts 300 updates. On the next update m_plr[27] goes to 2, and the level
		// reloads with empty sockets and m_plr[97] at 4.
		Game.frames(t_app,299);
		assertEquals(1.0f,t_app.m_plr[27]);
		Game.frames(t_app,1);
		assertEquals(2.0f,t_app.m_plr[27]);
		assertTrue(t_app.m_LevLoader>0);
		for(int t_n=0;t_n<200 && t_app.m_LevLoader!=0;t_n++){
			Game.frames(t_app,1);
		}
		assertEquals(20.0f,t_app.m_grid[96630]);
		assertEquals(4.0f,t_app.m_plr[97]);
		assertEquals(10.0f,t_app.m_obj[0]);
	}

	@Test void losingTheLastMemberEndsTheGameAndTheScoreIsRankedListedAndSaved(){
		c_MyApp t_app=Game.playing(m_dir);
		t_app.m_Score=1234;
		t_app.m_plr[97]=1.0f;
		t_app.m_plr[15]=-5.0f;
		Game.frames(t_app,1);
		assertEquals(0.0f,t_app.m_plr[97]);
		// The end comes about 120 updates after the last member goes, and the menu (mode 1)
		// follows about 89 updates later, passing through mode 2.
		Game.frames(t_app,119);
		assertEquals(0,t_app.m_EndofGame);
		Game.frames(t_app,2);
		assertEquals(1,t_app.m_EndofGame);
		Game.frames(t_app,87);
		assertEquals(10,t_app.m_GameMode);
		Game.frames(t_app,1);
		assertEquals(2,t_app.m_GameMode);
		Game.frames(t_app,1);
		assertEquals(1,t_app.m_GameMode);
		// The score is stored both at the game type's entry and 30 entries further on, and a fresh
		// boot reads it back from the saved state.
		int t_g=(t_app.m_GameType-1)*10;
		assertEquals(1234,t_app.m_High[t_g]);
		assertEquals(1234,t_app.m_High[t_g+30]);
		assertEquals(1234,Game.boot(m_dir,640,360).m_High[t_g]);
	}
}
