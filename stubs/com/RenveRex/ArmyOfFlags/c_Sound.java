package com.RenveRex.ArmyOfFlags;

// Stand-in for mojo's Sound: the path of a sound that was found in the data.
class c_Sound{
	String m_path;
	c_Sound(String t_path){
		m_path=t_path;
	}
}
