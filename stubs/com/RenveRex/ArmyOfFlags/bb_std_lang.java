package com.RenveRex.ArmyOfFlags;

import java.util.ArrayList;

// Stand-in for Monkey's language runtime: the few helpers the translated code calls.
class bb_std_lang{
	static final double D2R=Math.PI/180.0;
	public static void print(String t_str){
		System.out.println(t_str);
	}
	// Throws; an empty message is the game's way of asking to quit (c_Host exits with 0).
	public static int error(String t_err){
		throw new RuntimeException(t_err);
	}
	public static int length(Object[] t_arr){
		return t_arr.length;
	}
	public static String[] split(String t_str,String t_sep){
		ArrayList<String> t_out=new ArrayList<String>();
		int t_from=0;
		int t_at;
		while((t_at=t_str.indexOf(t_sep,t_from))!=-1){
			t_out.add(t_str.substring(t_from,t_at));
			t_from=t_at+t_sep.length();
		}
		t_out.add(t_str.substring(t_from));
		return t_out.toArray(new String[0]);
	}
	public static String slice(String t_str,int t_from){
		if(t_from<0){
			t_from=Math.max(0,t_str.length()+t_from);
		}
		return t_str.substring(Math.min(t_from,t_str.length()));
	}
}
