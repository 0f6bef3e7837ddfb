/*
 * g_PlaySound sets the channel's rate, volume and pan back to 1, 1 and 0, so only settings made
 * after it are seen.
 */
package com.RenveRex.ArmyOfFlags;

// Stand-in for mojo's audio module. No sound device is rebuilt: it keeps what each of its 32
// channels and the music were told, and plays nothing.
class bb_audio{
	static c_Sound[] g_ChannelSound=new c_Sound[32];
	static float[] g_ChannelRate=new float[32];
	static float[] g_ChannelVolume=new float[32];
	static float[] g_ChannelPan=new float[32];
	static String g_Music="";
	static int g_MusicFlags=0;
	// 0 stopped, 1 playing, 2 paused.
	static int g_MusicState=0;
	public static c_Sound g_LoadSound(String t_path){
		if(bb_audio.class.getResource("/data/"+t_path)==null){
			return null;
		}
		return new c_Sound(t_path);
	}
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		g_ChannelSound[t_channel]=t_sound;
		g_ChannelRate[t_channel]=1.0f;
		g_ChannelVolume[t_channel]=1.0f;
		g_ChannelPan[t_channel]=0.0f;
		return 0;
	}
	public static int g_StopChannel(int t_channel){
		g_ChannelSound[t_channel]=null;
		return 0;
	}
	public static int g_SetChannelRate(int t_channel,float t_rate){
		g_ChannelRate[t_channel]=t_rate;
		return 0;
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume){
		g_ChannelVolume[t_channel]=t_volume;
		return 0;
	}
	public static int g_SetChannelPan(int t_channel,float t_pan){
		g_ChannelPan[t_channel]=t_pan;
		return 0;
	}
	public static int g_PlayMusic(String t_path,int t_flags){
		g_Music=t_path;
		g_MusicFlags=t_flags;
		g_MusicState=1;
		return 0;
	}
	public static int g_StopMusic(){
		g_MusicState=0;
		return 0;
	}
	public static int g_PauseMusic(){
		if(g_MusicState==1){
			g_MusicState=2;
		}
		return 0;
	}
	public static int g_ResumeMusic(){
		if(g_MusicState==2){
			g_MusicState=1;
		}
		return 0;
	}
}
