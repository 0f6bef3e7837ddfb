package com.RenveRex.ArmyOfFlags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.Arrays;

// Drives c_MyApp as c_Host joins it: bb_.bbMain, p_OnCreate, then update and render frames.
final class Game{
	static BufferedImage g_Back;
	static c_MyApp boot(Path t_dir,int t_width,int t_height){
		System.setProperty("monkey.state",t_dir.resolve("state").toString());
		bb_app.g_Width=t_width;
		bb_app.g_Height=t_height;
		Arrays.fill(bb_input.g_Down,false);
		Arrays.fill(bb_input.g_TouchIsDown,false);
		bb_input.g_Chars.clear();
		bb_input.g_EndUpdate();
		bb_.g_isOuya=0;
		bb_.g_iCadeControls=0;
		bb_.g_DebugMode=0;
		bb_.g_AccelerometerControls=0;
		bb_.g_overscan=0.0f;
		bb_.bbMain();
		c_MyApp t_app=(c_MyApp)c_Host.g_App;
		t_app.p_OnCreate();
		render(t_app);
		return t_app;
	}
	static c_MyApp loaded(Path t_dir){
		c_MyApp t_app=boot(t_dir,640,360);
		frames(t_app,20);
		return t_app;
	}
	static BufferedImage render(c_MyApp t_app){
		if(g_Back==null || g_Back.getWidth()!=bb_app.g_Width || g_Back.getHeight()!=bb_app.g_Height){
			g_Back=new BufferedImage(bb_app.g_Width,bb_app.g_Height,BufferedImage.TYPE_INT_RGB);
		}
		bb_graphics.g_Canvas=g_Back.createGraphics();
		t_app.p_OnRender();
		bb_graphics.g_Canvas.dispose();
		return g_Back;
	}
	// A key held for the given frames, then one frame with it up.
	static void hold(c_MyApp t_app,int t_key,int t_frames){
		bb_input.g_KeyEvent(t_key,true);
		frames(t_app,t_frames);
		bb_input.g_KeyEvent(t_key,false);
		frames(t_app,1);
	}
	// The key down for one frame ends the program with the quit error (an empty message).
	static void quitsOn(c_MyApp t_app,int t_key){
		bb_input.g_KeyEvent(t_key,true);
		RuntimeException t_quit=assertThrows(RuntimeException.class,()->frames(t_app,1));
		bb_input.g_KeyEvent(t_key,false);
		assertEquals("",t_quit.getMessage());
	}
	static void press(c_MyApp t_app,int t_key){
		hold(t_app,t_key,1);
	}
	// A tap held for the given frames; on 640x360 the reference screen is the window.
	static void tap(c_MyApp t_app,float t_x,float t_y,int t_frames){
		bb_input.g_TouchEvent(0,t_x,t_y,true);
		frames(t_app,t_frames);
		bb_input.g_TouchEvent(0,t_x,t_y,false);
		frames(t_app,1);
	}
	// From the menu, Enter starts a game of the selected type; runs until the level is loaded.
	static c_MyApp playing(java.nio.file.Path t_dir){
		c_MyApp t_app=loaded(t_dir);
		frames(t_app,1);
		press(t_app,13);
		for(int t_n=0;t_n<200 && t_app.m_LevLoader!=0;t_n++){
			frames(t_app,1);
		}
		return t_app;
	}
	static void frames(c_MyApp t_app,int t_count){
		for(int t_n=0;t_n<t_count;t_n++){
			t_app.p_OnUpdate();
			bb_input.g_EndUpdate();
			render(t_app);
		}
	}
}
