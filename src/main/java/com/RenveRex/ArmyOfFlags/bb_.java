/*
 * Holds static switches and screen sizes shared by the game, the host and tests. bbMain only
 * constructs a c_MyApp through m_MyApp_new; Game and c_Host then take the app from c_Host.g_App.
 */
package com.RenveRex.ArmyOfFlags;

class bb_{
	static int g_isOuya=0;
	static int g_UseHDImages=1;
	static int g_DebugMode=0;
	static int g_J_On_Allow=1;
	static int g_J_On_Able=0;
	static int g_GameNum=1137;
	static int g_iCadeControls=0;
	static int g_HasMusicStream=1;
	static int g_OnScreenControls=1;
	static int g_AccelerometerControls=0;
	static float g_overscan=0.0f;
	static float g_jscrw=0.0f;
	static float g_jscrh=0.0f;
	static int g_rawscrw=640;
	static int g_rawscrh=360;
	/**
	 * Alternates a difficulty name and its line of text, three pairs.
	 */
	static String[] g_MenuSet=new String[]{"Easy","Camps wake slowly","Normal","Camps wake at a steady pace","Hard","Camps wake fast"};
	static String[] g_CreditText=new String[]{"Flag-carrying army game","Carry the flags home","Plant all five at the base","Beware the enemy camps","Thanks for playing",""};
	public static int bbMain(){
		(new c_MyApp()).m_MyApp_new();
		return 0;
	}
}
