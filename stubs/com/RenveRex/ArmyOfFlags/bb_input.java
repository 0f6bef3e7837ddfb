package com.RenveRex.ArmyOfFlags;

import java.util.ArrayDeque;

// Stand-in for mojo's input module. c_Host feeds it keyboard and mouse events (the mouse is
// touch 0); tests set its state the same way. There is no joystick or tilt sensor here.
class bb_input{
	static boolean[] g_Down=new boolean[512];
	static int[] g_Hits=new int[512];
	static ArrayDeque<Integer> g_Chars=new ArrayDeque<Integer>();
	static boolean[] g_TouchIsDown=new boolean[10];
	static float[] g_TouchXs=new float[10];
	static float[] g_TouchYs=new float[10];
	static int g_MouseHits=0;
	static float g_TiltX=0.0f;
	static float g_TiltY=0.0f;
	public static void g_KeyEvent(int t_key,boolean t_down){
		if(t_down && !g_Down[t_key]){
			g_Hits[t_key]+=1;
		}
		g_Down[t_key]=t_down;
	}
	public static void g_CharEvent(int t_char){
		g_Chars.add(t_char);
	}
	public static void g_TouchEvent(int t_touch,float t_x,float t_y,boolean t_down){
		if(t_touch==0 && t_down && !g_TouchIsDown[0]){
			g_MouseHits+=1;
		}
		g_TouchIsDown[t_touch]=t_down;
		g_TouchXs[t_touch]=t_x;
		g_TouchYs[t_touch]=t_y;
	}
	// Hits count the presses since the last update; c_Host calls this after each update.
	public static void g_EndUpdate(){
		java.util.Arrays.fill(g_Hits,0);
		g_MouseHits=0;
	}
	public static int g_KeyDown(int t_key){
		return g_Down[t_key]?1:0;
	}
	public static int g_KeyHit(int t_key){
		return g_Hits[t_key];
	}
	public static int g_GetChar(){
		Integer t_char=g_Chars.poll();
		return t_char==null?0:t_char;
	}
	public static int g_EnableKeyboard(){
		return 0;
	}
	public static int g_DisableKeyboard(){
		return 0;
	}
	public static float g_MouseX(){
		return g_TouchXs[0];
	}
	public static float g_MouseY(){
		return g_TouchYs[0];
	}
	public static int g_MouseDown(int t_button){
		return g_TouchIsDown[0]?1:0;
	}
	public static int g_MouseHit(int t_button){
		return g_MouseHits;
	}
	public static int g_TouchDown(int t_touch){
		return g_TouchIsDown[t_touch]?1:0;
	}
	public static float g_TouchX(int t_touch){
		return g_TouchXs[t_touch];
	}
	public static float g_TouchY(int t_touch){
		return g_TouchYs[t_touch];
	}
	public static int g_JoyDown(int t_button,int t_port){
		return 0;
	}
	public static int g_JoyHit(int t_button,int t_port){
		return 0;
	}
	public static float g_JoyX(int t_stick,int t_port){
		return 0.0f;
	}
	public static float g_JoyY(int t_stick,int t_port){
		return 0.0f;
	}
	// Tilt stays 0 on a desktop; only tests set it.
	public static float g_AccelX(){
		return g_TiltX;
	}
	public static float g_AccelY(){
		return g_TiltY;
	}
}
