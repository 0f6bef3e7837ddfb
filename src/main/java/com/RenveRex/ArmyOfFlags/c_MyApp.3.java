package com.RenveRex.ArmyOfFlags;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_KeyPadMouse=0;
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int[] m_Set=new int[25];
	int[] m_chan=new int[33];
	int m_sprtup=0;
	float[] m_sprt=new float[37500];
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_J_Rot=.0f;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_J_A=.0f;
	int m_J_Blend=0;
	c_Sound[] m_sfx=new c_Sound[100];
	int m_LChan=0;
	/**
	 * This returns 1 if any of the 10 active touches lies strictly inside the box, so the edges do
	 * not count.
	 */
	public final int p_MouseIn(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0){
				if(m_tx[t_fn]>t_fx && m_ty[t_fn]>t_fy){
					if(m_tx[t_fn]<t_fx+t_fw && m_ty[t_fn]<t_fy+t_fh){
						t_fo=1;
					}
				}
			}
		}
		return t_fo;
	}
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		// A sound plays only when m_Set[5] is 1 or 2 and the sound is loaded.
		if((m_Set[5]==1 || m_Set[5]==2) && m_sfx[t_fs]!=null){
			// Sounds cycle through channels 0 to 23. The old sound on a channel is stopped before
			// the new one starts on it.
			m_LChan=(m_LChan+1) % 24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
		}
		return 0;
	}
	/**
	 * This is the same test, with the box centred on (t_fx, t_fy).
	 */
	public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0){
				if(m_tx[t_fn]>t_fx-t_fw*.5f && m_ty[t_fn]>t_fy-t_fh*.5f){
					if(m_tx[t_fn]<t_fw*.5f+t_fx && m_ty[t_fn]<t_fh*.5f+t_fy){
						t_fo=1;
					}
				}
			}
		}
		return t_fo;
	}
	/**
	 * This pads t_fn on the left with t_ftxt and keeps the last t_fd characters, for example (7,
	 * 3, "0") gives "007".
	 */
	public final String p_rstr(int t_fn,int t_fd,String t_ftxt){
		String t_fout=t_ftxt;
		for(int t_fm=1;t_fm<=t_fd;t_fm=t_fm+1){
			t_fout=t_fout+t_ftxt;
		}
		t_fout=t_fout+String.valueOf((t_fn));
		t_fout=bb_std_lang.slice(t_fout,-t_fd);
		return t_fout;
	}
	public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy,int t_plusfont){
		String s=" "+t_ftxt;
		int t_fl=0;
		int t_fwt=0;
		int t_fn=0;
		// This pass only measures the width. Each escape (140) skips its following character.
		for(t_fn=0;t_fn<=(s.length())-2;t_fn=t_fn+1){
			int t_fv=(int)((s.charAt(t_fn))-32);
			float t_fw=0;
			if(t_fv==140){
				t_fn=t_fn+1;
				t_fw=2.0f;
			}
			if(t_fv==77 || t_fv==87){
				t_fw=2.0f;
			}
			if(t_fv==45 || t_fv==55){
				t_fw=1.0f;
			}
			if(t_fv==70 || t_fv==73 || t_fv==76){
				t_fw=-3.0f;
			}
			if(t_fv==83 || t_fv==74 ||t_fv==75 ||t_fv==82 ||t_fv==84 ||t_fv==78 ||t_fv==90){
				t_fw=-1.0f;
			}
			t_fwt=(int)(t_fwt+(m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
		}
		float lineScale = t_fcy-1;
		// t_fc sets horizontal alignment by moving the origin back t_fwt*t_fc/2 along the text
		// direction. With a width of 100 and no rotation, 0 leaves the text left-aligned, 1 moves
		// it 50 left to centre it, and 2 right-aligns it.
		float originX = t_fx+(float)(Math.sin((-m_J_Rot-90)*bb_std_lang.D2R) * t_fwt * (t_fc/2));
		float originY = t_fy-(float)(Math.cos((-m_J_Rot-90)*bb_std_lang.D2R) * t_fwt * (t_fc/2));
		float penX0 = originX + (float)(Math.sin(-m_J_Rot*bb_std_lang.D2R) * (m_imgd[m_J_Font*3+1]*m_J_Scale_Y) * (lineScale/2));
		float penY0 = originY - (float)(Math.cos(-m_J_Rot*bb_std_lang.D2R) * (m_imgd[m_J_Font*3+1]*m_J_Scale_Y) * (lineScale/2));
		float t_fsx = penX0, t_fsy = penY0;
		float penX = penX0, penY = penY0;

		for(t_fn=0;t_fn<=(s.length())-1;t_fn=t_fn+1){
			int t_fv=(int)((s.charAt(t_fn))-32);
			float t_fw=0;
			if(t_fv==140){ // include a key pad character tile...
				t_fn=t_fn+1;
				t_fw=4.0f;
				// The character after the escape is read raw, without the -32 offset, and mapped
				// to a key pad tile. While m_KeyPadMouse is 1, some tiles switch to another tile
				// for 200 ms of every 500.
				t_fv=s.charAt(t_fn);
				switch (t_fv) {
					case 74:
						t_fv=96;
						if(((bb_app.g_Millisecs() % 500)<200) && (m_KeyPadMouse==1)) {t_fv=109;}
						break;
					case 75:
						t_fv=97;
						if(((bb_app.g_Millisecs() % 500)<200) && (m_KeyPadMouse==1)) {t_fv=109;}
						break;
					case 76:
						t_fv=98;
						if(((bb_app.g_Millisecs() % 500)<200) && (m_KeyPadMouse==1)) {t_fv=109;}
						break;
					case 73:
						t_fv=99;
						if(((bb_app.g_Millisecs() % 500)<200) && (m_KeyPadMouse==1)) {t_fv=109;}
						break;
					case 85:
						t_fv=100;
						t_fw=6;
						if(((bb_app.g_Millisecs() % 500)<200) && (m_KeyPadMouse==1)) {t_fv=110;}
						break;
					case 79:
						t_fv=101;
						t_fw=6;
						if(((bb_app.g_Millisecs() % 500)<200) && (m_KeyPadMouse==1)) {t_fv=110;}
						break;
					case 81:
						t_fv=102;
						break;
					case 69:
						t_fv=103;
						break;
					case 70:
						t_fv=104;
						break;
					case 87:
						t_fv=105;
						if(((bb_app.g_Millisecs() % 500)<200) && (m_KeyPadMouse==1)) {t_fv=104;}
						break;
					case 83:
						t_fv=106;
						if(((bb_app.g_Millisecs() % 500)<200) && (m_KeyPadMouse==1)) {t_fv=104;}
						break;
					case 65:
						t_fv=107;
						if(((bb_app.g_Millisecs() % 500)<200) && (m_KeyPadMouse==1)) {t_fv=104;}
						break;
					case 68:
						t_fv=108;
						if(((bb_app.g_Millisecs() % 500)<200) && (m_KeyPadMouse==1)) {t_fv=104;}
						break;
				}
				if(m_KeyPadMouse==0){
					// With m_KeyPadMouse at 0, tiles come from the set 16 further on.
					t_fv=t_fv+16;
				}
			}
			if(t_fv==77 || t_fv==87){
				t_fw=2.0f;
			}
			if(t_fv==45 || t_fv==55){
				t_fw=1.0f;
			}
			if(t_fv==70 || t_fv==73 || t_fv==76){
				t_fw=-3.0f;
			}
			if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){
				t_fw=-1.0f;
			}
			// This matches the two characters backslash and n, not a newline character. It
			// restarts the pen from the line start, t_fl lines down.
			if(s.charAt(t_fn)=='\\' && s.charAt(t_fn+1)=='n'){ // carriage return
				t_fn=t_fn+1;
				// -32 stops this step from drawing and from advancing the pen.
				t_fv=-32;
				t_fl=t_fl+1;
				penX = t_fsx + (float)(Math.sin((-m_J_Rot+180)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+t_fw)*m_J_Scale_Y*t_fl)) +
					(float)(Math.sin((-m_J_Rot+90)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X));
				penY = t_fsy - (float)(Math.cos((-m_J_Rot+180)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+t_fw)*m_J_Scale_Y*t_fl));
			}
			// Only codes 1 to 127 are drawn, so the leading space advances the pen without
			// drawing.
			if(t_fv>0 && t_fv<128){
				p_DrawImg(m_J_Font+t_plusfont, penX, penY, t_fv);
			}
			if(t_fv>-32){ // line feed case if > -32 continue...
				penX = penX + (float)(Math.sin((-m_J_Rot+90)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X));
				penY = penY - (float)(Math.cos((-m_J_Rot+90)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X));
			}
		}
		return 0;
	}
	public final int p_SetRot(float t_fr){
		// The rotation is stored negated.
		m_J_Rot=-t_fr;
		return 0;
	}
	public final int p_MouseIn_Radius(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fo=0;
		// The hit radius is half the diagonal of the w×h box, and the edge counts as inside. For
		// example, 6×8 gives radius 5.
		t_fw=t_fw/2.0f;
		t_fh=t_fh/2.0f;
		float t_fda=t_fw*t_fw+t_fh*t_fh;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0){
				if((m_tx[t_fn]-t_fx)*(m_tx[t_fn]-t_fx)+(m_ty[t_fn]-t_fy)*(m_ty[t_fn]-t_fy)<=t_fda){
					t_fo=1;
				}
			}
		}
		return t_fo;
	}
	public final int p_Ink(int t_fn,float t_fd){
		float t_fr=.0f;
		float t_fg=.0f;
		float t_fb=.0f;
		// Unknown colour numbers give grey.
		switch (t_fn) {
			default:
				t_fr=.3f;
				t_fg=.3f;
				t_fb=.3f;
				break;
			case 1:
				t_fr=1.0f;
				t_fg=.1f;
				t_fb=.1f;
				break;
			case 2:
				t_fr=1.0f;
				t_fg=.5f;
				t_fb=.1f;
				break;
			case 3:
				t_fr=1.0f;
				t_fg=1.0f;
				t_fb=.1f;
				break;
			case 4:
				t_fr=.1f;
				t_fg=1.0f;
				t_fb=.1f;
				break;
			case 5:
				t_fr=.1f;
				t_fg=1.0f;
				t_fb=1.0f;
				break;
			case 6:
				t_fr=.1f;
				t_fg=.1f;
				t_fb=1.0f;
				break;
			case 7:
				t_fr=.5f;
				t_fg=.1f;
				t_fb=1.0f;
				break;
			case 8:
				t_fr=1.0f;
				t_fg=.1f;
				t_fb=.5f;
				break;
			case 9:
				t_fr=1.0f;
				t_fg=1.0f;
				t_fb=1.0f;
				break;
		}
		// t_fd scales the brightness, and the result is clamped to 0 to 255. For example, colour 2
		// at 0.5 gives 127.5, 63.75 and 12.75.
		t_fr=t_fr*t_fd*255.0f;
		t_fg=t_fg*t_fd*255.0f;
		t_fb=t_fb*t_fd*255.0f;
		if(t_fr<0.0f){t_fr=0.0f;}
		if(t_fr>255.0f){t_fr=255.0f;}
		if(t_fg<0.0f){t_fg=0.0f;}
		if(t_fg>255.0f){t_fg=255.0f;}
		if(t_fb<0.0f){t_fb=0.0f;}
		if(t_fb>255.0f){t_fb=255.0f;}
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		return 0;
	}
	public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
		// Each record takes 15 floats. When there is no room for a whole record, the oval is
		// dropped.
		if(m_sprtup<37500-15){
			m_sprt[m_sprtup]=-3716.0f; // oval marker
			m_sprt[m_sprtup+1]=t_fx; // x pos
			m_sprt[m_sprtup+2]=t_fy; // y pos
			m_sprt[m_sprtup+6]=0;
			m_sprt[m_sprtup+4]=t_fw; // x scale
			m_sprt[m_sprtup+5]=t_fh; // y scale
			m_sprt[m_sprtup+3]=m_J_Rot; // rotation
			m_sprt[m_sprtup+7]=m_J_A;  // alpha
			m_sprt[m_sprtup+10]=m_J_R;   // red
			m_sprt[m_sprtup+11]=m_J_G;   // green
			m_sprt[m_sprtup+12]=m_J_B;   // blue
			m_sprt[m_sprtup+13]=m_J_Blend;  // Blend
			m_sprtup=m_sprtup+15;
		}
		return 0;
	}
	public final String p_BadgeID(int t_fn){
		String t_IDString = "";
		switch (t_fn) {
			case 0:
				t_IDString="Test Badge|This is a Test Badge which has no purpose.";
				break;
			default:
				t_IDString="Odd Badge|This badge hasn't been defined!";
				break;
		}
		return t_IDString;
	}
	public final String p_BadgeName(int t_fn){
		// Each entry is "name|detail". The detail lookup needs the "|" in every entry.
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
	}
	public final String p_BadgeDetail(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
	}
}
