package com.RenveRex.ArmyOfFlags;

// Stand-in for mojo's App: the base class of the game; the desktop host (c_Host) drives it.
class c_App{
	public final c_App m_App_new(){
		c_Host.g_App=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
