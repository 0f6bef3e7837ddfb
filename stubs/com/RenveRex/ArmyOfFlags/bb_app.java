package com.RenveRex.ArmyOfFlags;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

// Stand-in for mojo's app module: device size, clock, update rate and the saved state.
class bb_app{
	// The drawable size of the window; c_Host keeps it current, tests set it.
	static int g_Width=640;
	static int g_Height=360;
	static int g_UpdateRate=60;
	static final long g_Start=System.nanoTime();
	// The window asked for by g_SetDeviceWindow (flag 1: full screen); c_Host follows it.
	static int[] g_WindowAsked=null;
	public static int g_DeviceWidth(){
		return g_Width;
	}
	public static int g_DeviceHeight(){
		return g_Height;
	}
	public static int g_Millisecs(){
		return (int)((System.nanoTime()-g_Start)/1000000L);
	}
	public static int g_SetUpdateRate(int t_hertz){
		g_UpdateRate=t_hertz;
		return 0;
	}
	public static int g_SetDeviceWindow(int t_width,int t_height,int t_flags){
		g_WindowAsked=new int[]{t_width,t_height,t_flags};
		return 0;
	}
	static Path g_StatePath(){
		return Paths.get(System.getProperty("monkey.state",".monkeystate"));
	}
	public static String g_LoadState(){
		try{
			return new String(Files.readAllBytes(g_StatePath()),StandardCharsets.UTF_8);
		}catch(IOException t_e){
			return "";
		}
	}
	public static int g_SaveState(String t_state){
		try{
			Files.write(g_StatePath(),t_state.getBytes(StandardCharsets.UTF_8));
		}catch(IOException t_e){
			bb_std_lang.print("Cannot save state: "+t_e.getMessage());
		}
		return 0;
	}
}
