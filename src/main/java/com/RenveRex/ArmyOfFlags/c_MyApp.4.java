package com.RenveRex.ArmyOfFlags;

// This file shows part of the class c_MyApp, the part that draws and handles the main menu:
// the background, the side bar with the cog options, the rotating menu wheel, the high score
// lists and the credits and debug stats panel. The other parts of the class hold the remaining
// members. Members used here and declared elsewhere:
//   public final int p_PlayKey(int t_fn, int t_fAllowStick, int t_fController)
//   public final int p_PlayKeyAll(int t_fn, int t_fAllowStick)
//   public final int p_ResetDraw()
//   public final int p_SetSize(float t_fx, float t_fy)
//   public final int p_Alpha(float t_fa)
//   public final int p_DrawImg(int t_fi, float t_fx, float t_fy, float t_ff)
//   public final int p_SetCol(float t_fr, float t_fg, float t_fb, float t_fa)
//   public final int p_PlaySFX(int t_fs, float t_fpitch, float t_fvol, float t_fpan)
//   public final int p_Text(float t_fx, float t_fy, String t_ftxt, float t_fc, float t_fcy, int t_plusfont)
//   p_SetRot, p_MouseIn_Centered, p_MouseIn, p_MouseIn_Radius, p_Rect, p_rstr, p_DoBG, p_Ink, p_Oval
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_KeyPadMouse=0;
	int m_MenuSelect=0;
	float m_MenuScrollAim=.0f;
	int m_GameMode=0;
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int m_GameType=0;
	int m_MenuIn=0;
	int m_n=0;
	int[] m_High=new int[150];
	int m_fpsra=0;
	int m_e=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_my=0;
	int m_mdAll=0;
	int m_mdis=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_BadgesIn=.0f;
	float m_BarWide=.0f;
	int m_MenuTap=0;
	float m_dx=.0f;
	int m_CogOpt=1;
	int m_g=0;
	int m_t=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	float m_MenuAccel=.0f;
	float m_MenuScroll=.0f;
	int m_y=0;
	int m_x=0;
	float m_CogSpin=.0f;
	int m_mcx=0;
	int m_mcy=0;
	int m_d=0;
	int m_u=0;
	float m_cx=.0f;
	float m_cy=.0f;
	float m_dy=.0f;
	int m_q=0;
	float[] m_plr=new float[512];
	int m_BadgeSel=0;
	float m_credscrA=.0f;
	int m_credscrB=0;

	public final int p_Menu(){
		this.p_DoBG(0,80,0,-123.0f);
		if(m_MenuIn<0){
			// The int truncates toward zero, so a negative m_MenuIn steps one unit toward 0 each
			// frame. For example, -3+0.25=-2.75 becomes -2.
			m_MenuIn=(int)(m_MenuIn+0.25f);
		}
		m_BarWide=140.0f+m_BadgesIn;
		if(m_kdis==0 && m_mdis==0 && this.p_PlayKeyAll(99,1)!=0 && bb_.g_isOuya==0){
			bb_std_lang.error("");
		}
		if(m_kdis==0 && m_mdis==0 && (this.p_PlayKeyAll(98,1)!=0 || bb_input.g_KeyDown(27)!=0) && bb_.g_isOuya==1){
			m_GameMode=4;
			m_kdis=1;
			m_mdis=1;
		}
		if(m_mdis==0){
			m_MenuTap=0;
		}
		p_ResetDraw();
		this.p_SetSize(3.0f,-3717.0f);
		this.p_SetSize(1.5f,-3717.0f);
		this.p_Alpha(0.75f);
		this.p_SetSize(2.0f,-3717.0f);
		this.p_Alpha(0.5f);
		this.p_SetSize(1.25f,-3717.0f);
		this.p_Alpha(1.0f);
		this.p_DrawImg(98,(bb_.g_jscrw-m_BarWide)*0.55f,80.0f+((float)(m_MenuIn))*12.0f,0.0f);
		p_ResetDraw();
		m_dx=bb_.g_jscrw-m_BarWide-((float)(m_MenuIn))*8.0f;
		this.p_SetCol(255.0f,255.0f,255.0f,0.2f);
		if(m_CogOpt==2){
			this.p_SetCol(255.0f,255.0f,255.0f,1.0f);
		}
		this.p_Rect(m_dx-2.0f,-128.0f,3.0f,bb_.g_jscrh+128.0f);
		this.p_SetCol(0.0f,0.0f,0.0f,0.45f);
		if(m_CogOpt==2){
			this.p_SetCol(0.0f,0.0f,0.0f,0.75f);
		}
		this.p_Rect(m_dx,-128.0f,m_BarWide+32.0f,bb_.g_jscrh+128.0f);
		// The first touch on the side bar only selects it (m_CogOpt 2). A touch while it is
		// already selected, at 127, opens the badges panel.
		if(this.p_MouseIn(m_dx,-128.0f,m_BarWide+32.0f,bb_.g_jscrh)!=0 && m_CogOpt!=2 && m_mdis==0 && m_kdis==0){
			this.p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_CogOpt=2;
			m_kdis=1;
			m_mdis=1;
		}
		int t_Play=0;
		this.p_SetCol(100.0f,255.0f,100.0f,0.5f);
		if(m_CogOpt!=1){
			this.p_SetCol(100.0f,255.0f,100.0f,0.0f);
		}
		this.p_SetSize(3.0f,3.0f);
		this.p_DrawImg(97,bb_.g_jscrw-m_BarWide/2.0f,bb_.g_jscrh-48.0f,3.0f);
		if(this.p_MouseIn_Centered(bb_.g_jscrw-m_BarWide/2.0f,bb_.g_jscrh-48.0f,128.0f,128.0f)!=0 && m_mdis==0 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			t_Play=1;
			m_CogOpt=1;
			m_mdis=1;
			this.p_PlaySFX(98,1.0f,1.0f,0.0f);
		}
		if(this.p_MouseIn(m_dx,-128.0f,m_BarWide+32.0f,bb_.g_jscrh)!=0 && m_CogOpt==2 && m_mdis==0 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			this.p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_CogOpt=2;
			m_kdis=1;
			m_mdis=1;
			t_Play=1;
		}
		if(m_GameType>0){
			this.p_SetCol(255.0f,200.0f,100.0f,1.0f);
			this.p_SetSize(1.5f,-3717.0f);
			// High score slots are m_GameType 1..3 times 10. Top lists use 0..29 and last lists
			// use 30..59, so type 2 reads 10..19, then 40..49.
			m_g=(m_GameType-1)*10;
			m_t=(int)(((float)(m_imgd[m_J_Font*3+1]))*m_J_Scale_Y);
			m_s=(int)(bb_.g_jscrh-90.0f-bb_.g_jscrh/2.0f);
			// At most 10 and at least 1 row fit in the upper half of the screen.
			m_l=(int)Math.floor(((float)(m_s/m_t)));
			if(m_l<1){
				m_l=1;
			}
			if(m_l>10){
				m_l=10;
			}
			String t_ftxto="Top "+String.valueOf(m_l);
			if(m_l==1){
				t_ftxto="Highscore";
			}
			for(m_m=0;m_m<=m_l-1;m_m=m_m+1){
				// The separator is the two characters backslash and n, not a Java newline.
				t_ftxto=t_ftxto+"\\n"+this.p_rstr(m_High[m_g+m_m],11," ");
			}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_MenuSelect<4){
				this.p_Text(20.0f+(bb_.g_jscrw-m_BarWide-((float)(m_MenuIn))*4),60.0f,t_ftxto,0.0f,0.0f,0);
			}
			this.p_SetCol(200.0f,255.0f,100.0f,1.0f);
			this.p_SetSize(1.5f,-3717.0f);
			m_g+=30;
			t_ftxto="Last "+String.valueOf(m_l);
			if(m_l==1){
				t_ftxto="Last";
			}
			for(m_m=0;m_m<=m_l-1;m_m=m_m+1){
				t_ftxto=t_ftxto+"\\n"+this.p_rstr(m_High[m_g+m_m],11," ");
			}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_MenuSelect<4){
				this.p_Text(20.0f+(bb_.g_jscrw-m_BarWide-((float)(m_MenuIn))*4),20.0f+bb_.g_jscrh/2.0f,t_ftxto,0.0f,0.0f,0);
			}
		}
		p_ResetDraw();
		if(m_MenuAccel!=0.0f){
			m_MenuScrollAim+=m_MenuAccel;
			// Momentum decays by a quarter each frame, for example 40, 30, 22.5, and stops under
			// 1.
			m_MenuAccel*=0.75f;
			if(bb_math.g_Abs2(m_MenuAccel)<1.0f){
				m_MenuAccel=0.0f;
			}
		}
		if(m_MenuScrollAim!=m_MenuScroll){
			// The scroll eases by an eighth of the gap each frame and snaps within 0.5, so the
			// check above becomes false.
			m_MenuScroll-=(m_MenuScroll-m_MenuScrollAim)/8.0f;
			if(bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<0.5f){
				m_MenuScroll=m_MenuScrollAim;
			}
		}
		m_y=(int)(bb_.g_jscrh-64.0f-((float)(m_MenuIn))*8.0f);
		m_x=m_MenuIn*12+38;
		if(m_OptionsOn==0 && m_CreditsOn==0 && m_BadgesOn==0){
			this.p_SetCol(255.0f,255.0f,255.0f,0.25f);
			if(m_CogOpt==0){
				this.p_SetCol(255.0f,255.0f,255.0f,0.8f);
			}
			this.p_SetRot(0.0f);
			this.p_SetSize(0.5f,-3717.0f);
			this.p_DrawImg(85,(float)m_x,(float)m_y,1.0f);
			p_ResetDraw();
			this.p_SetCol(255.0f,255.0f,255.0f,1.0f);
			this.p_SetSize(1.5f,-3717.0f);
			if(m_CogOpt==0){
				m_CogSpin=(m_CogSpin+0.3f)%360.0f;
			}
			this.p_SetRot(m_CogSpin);
			this.p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
			this.p_SetRot(-m_CogSpin*2.0f);
			this.p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
			this.p_SetRot(m_CogSpin*4.0f);
			this.p_DrawImg(95,(float)(m_x),(float)(m_y),10.0f);
			if(this.p_MouseIn_Centered((float)(m_x),(float)(m_y),64.0f,64.0f)!=0 && m_mdis==0 && m_kdis==0 && m_OptionsOn==0 && m_CreditsOn==0 && m_BadgesOn==0){
				m_OptionsOn=1;
				m_mdis=1;
				this.p_PlaySFX(99,1.0f,1.0f,0.0f);
				m_CogOpt=0;
			}
			this.p_SetCol(255.0f,255.0f,255.0f,0.25f);
			if(m_CogOpt==1){
				this.p_SetCol(255.0f,255.0f,255.0f,0.8f);
			}
			this.p_SetSize(1.5625f,-3717.0f);
			this.p_SetRot(m_MenuScroll);
			this.p_DrawImg(85,(float)m_x,(float)m_y,3.0f);
			// -1 means no drag anchor, so a new press starts from the current mouse position.
			if(m_mdAll==0){
				m_mcx=-1;
			}
			if(this.p_MouseIn_Centered((float)(m_x),(float)(m_y),500.0f,500.0f)!=0 && this.p_MouseIn_Centered((float)(m_x),(float)(m_y),64.0f,64.0f)==0 && m_mdis<1){
				if(m_mcx==-1){
					m_mcx=m_mx;
					m_mcy=m_my;
				}
				if(m_mcx>-1){
					// Horizontal and vertical drag both count, at a quarter scale, into a momentum
					// clamped to ±40. Once a drag passes 1 unit, m_mdis becomes -1. That still
					// lets the drag continue (<1) but blocks the launch tap at 303, which needs 0.
					m_dx=((float)(m_mcx-m_mx+(m_mcy-m_my)))*0.25f;
					m_MenuAccel-=m_dx;
					if(m_MenuAccel<-40.0f){
						m_MenuAccel=-40.0f;
					}
					if(m_MenuAccel>40.0f){
						m_MenuAccel=40.0f;
					}
					if(bb_math.g_Abs2(m_dx)>1.0f){
						m_mdis=-1;
						m_kdis=-1;
					}
					m_CogOpt=1;
					m_mcx=m_mx;
					m_mcy=m_my;
				}
			}
			int t_topmen=bb_std_lang.length(bb_.g_MenuSet)/2;
			int t_MenuExit=-1;
			// On Ouya the exit item -1 is shown and reachable. Elsewhere the wheel starts at item
			// 0.
			if(bb_.g_isOuya==1){
				t_MenuExit=-2;
			}
			m_e=m_MenuSelect;
			p_ResetDraw();
			for(m_d=m_MenuSelect-3;m_d<=m_MenuSelect+3;m_d=m_d+1){
				if(m_d>t_MenuExit && m_d<3){
					// Java % keeps the sign of the left side, so item -1 gives m_u of -1. That is
					// safe only because the label lookup below runs for m_d>-1, and the caption at
					// 335 needs m_MenuSelect>-1.
					m_u=m_d%t_topmen;
					// An item's angle is d*32+48 plus the scroll. The scroll settles at
					// -m_MenuSelect*32, so the selected item rests at 48 degrees. With
					// m_MenuSelect=1, items 0, 1 and 2 sit at 16, 48 and 80.
					m_cx=((float)(m_d*32)+48.0f+m_MenuScroll);
					// This is the bulge toward the 45 degree spot: (45-min(|cx-45|,45))*1.5. It
					// peaks at 67.5 when cx is 45 and is 0 at or beyond 0 and 90. It is added to
					// the radius of 116.
					m_cy=bb_math.g_Abs2(m_cx-45.0f);
					if(m_cy>45.0f){
						m_cy=45.0f;
					}
					m_cy=45.0f-m_cy;
					m_cy*=1.5f;
					// While spinning, the wheel pushes back once item 2 leaves 30..200 or item 0
					// passes 60. Any item crossing 30..60 becomes selected as it passes, with a
					// click.
					if(bb_math.g_Abs2(m_MenuAccel)>0.05f){
						if((m_cx<30.0f || m_cx>200.0f) && m_d==2){
							m_MenuAccel=4.0f;
						}
						if(m_cx>60.0f && m_cx<200.0f && m_d==0){
							m_MenuAccel=-4.0f;
						}
						if(m_cx>30.0f && m_cx<60.0f && m_d!=m_e && (m_MenuTap==0 || bb_math.g_Abs(m_MenuSelect-m_d)>1)){
							m_MenuSelect=m_d;
							this.p_PlaySFX(99,1.0f,1.0f,0.0f);
						}
					}
					// Sine for x and minus cosine for y put angle 0 straight up from the cog and
					// 90 to its right.
					m_dx=(float)(m_x)+(float)Math.sin(m_cx * bb_std_lang.D2R)*(116.0f+m_cy);
					m_dy=(float)(m_y)-(float)Math.cos(m_cx * bb_std_lang.D2R)*(116.0f+m_cy);
					this.p_SetSize(0.75f,-3717.0f);
					this.p_Alpha(1.0f);
					if(m_MenuSelect==m_d){
						this.p_SetSize(1.0f+m_cy/60.0f,-3717.0f);
						this.p_Alpha(1.0f);
						this.p_SetSize(1.75f,-3717.0f);
					}
					if(m_CogOpt!=1){
						this.p_Alpha(0.3f);
					}
					this.p_SetRot((m_cx-55.0f)/2.0f);
					m_s=m_d%6;
					if(m_d>-1){
						this.p_DrawImg(95,m_dx,m_dy,((float)(m_s)));
						this.p_SetSize(m_J_Scale_X*1.5f,-3717.0f);
						this.p_Text(m_dx,m_dy,bb_.g_MenuSet[m_u*2],1.0f,1.0f,0);
					}
					if(m_d==-1){
						this.p_SetSize(m_J_Scale_X*2.0f,-3717.0f);
						this.p_SetCol(255.0f,180.0f,180.0f,((float)(-3717)));
						this.p_DrawImg(97,m_dx,m_dy,1.0f);
						this.p_SetCol(255.0f,255.0f,255.0f,((float)(-3717)));
					}
					if(m_d==m_MenuSelect){
						m_q=m_u*2+1;
					}
					// A tap on the item that is already selected launches it, but only once the
					// scroll is within 2 of its aim. A tap on another item (311) only selects it
					// and sets m_MenuTap. m_MenuTap is cleared only when m_mdis returns to 0, so
					// one press cannot both select and launch.
					if(this.p_MouseIn_Radius(m_dx,m_dy,64.0f,64.0f)!=0 && m_mdis==0 && m_mdAll>0 && m_MenuTap==0 && m_MenuSelect==m_d && bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<2.0f && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
						m_MenuSelect=m_d;
						m_MenuScrollAim=-((float)(m_MenuSelect*32));
						m_CogOpt=1;
						m_mdis=1;
						this.p_PlaySFX(98,1.0f,1.0f,0.0f);
						t_Play=1;
					}
					if(this.p_MouseIn_Radius(m_dx,m_dy,52.0f,52.0f)!=0 && m_mdis<1 && m_MenuTap==0 && m_mdAll>0 && m_MenuSelect!=m_d && bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<2.0f && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
						m_MenuSelect=m_d;
						m_MenuScrollAim=-((float)(m_MenuSelect*32));
						m_CogOpt=1;
						m_mdis=-1;
						m_MenuTap=1;
						this.p_PlaySFX(99,1.0f,1.0f,0.0f);
					}
				}
			}
			p_ResetDraw();
			// Key repeat for keys 0 and 8. m_plr[21] counts frames down and m_plr[22] holds the
			// next delay, which starts at 30 and drops by 12 to a floor of 3. Holding a key gives
			// steps about 31, 19, 7 and then 4 frames apart. Releasing both keys resets the pair.
			if(this.p_PlayKey(0,1,0)==0 && this.p_PlayKey(8,1,0)==0){
				m_plr[21]=0.0f;
				m_plr[22]=30.0f;
			}
			if(this.p_PlayKey(0,1,0)!=0 || this.p_PlayKey(8,1,0)!=0){
				m_plr[21]=m_plr[21]-1.0f;
				if(m_plr[21]<0.0f){
					m_kdis=0;
				}
			}
			if(m_CogOpt==1){
				if(bb_.g_jscrw>600.0f && m_MenuSelect>-1){
					this.p_SetSize(1.5f,-3717.0f);
					this.p_Text(240.0f,bb_.g_jscrh-52.0f-((float)(m_MenuIn))*3.0f,bb_.g_MenuSet[m_q],0.0f,0.0f,0);
				}
				if(this.p_PlayKey(0,1,0)!=0 && m_kdis==0 && m_mdis==0 && m_MenuSelect>t_MenuExit+1 && m_plr[21]<1.0f && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
					m_plr[21]=m_plr[22];
					m_plr[22]=m_plr[22]-12.0f;
					if(m_plr[22]<3.0f){
						m_plr[22]=3.0f;
					}
					m_kdis=1;
					m_mdis=1;
					m_MenuSelect=m_MenuSelect-1;
					this.p_PlaySFX(99,1.0f,1.0f,0.0f);
					m_MenuScrollAim=-((float)(m_MenuSelect*32));
				}
				if(this.p_PlayKey(8,1,0)!=0 && m_kdis==0 && m_mdis==0 && m_MenuSelect<2 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
					m_plr[21]=m_plr[22];
					m_plr[22]=m_plr[22]-12.0f;
					if(m_plr[22]<3.0f){
						m_plr[22]=3.0f;
					}
					m_kdis=1;
					m_mdis=1;
					m_MenuSelect=m_MenuSelect+1;
					this.p_PlaySFX(99,1.0f,1.0f,0.0f);
					m_MenuScrollAim=-((float)(m_MenuSelect*32));
				}
			}
			// Keys 3 and 5 move m_CogOpt within 0..2. Play then opens options (0), starts the
			// selected item (1) or opens the badges panel (2).
			if(this.p_PlayKey(3,1,0)!=0 && m_CogOpt>0 && m_kdis==0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				m_CogOpt=m_CogOpt-1;
				m_mdis=1;
				m_kdis=1;
				this.p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
			if(this.p_PlayKey(5,1,0)!=0 && m_CogOpt<2 && m_kdis==0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				m_CogOpt=m_CogOpt+1;
				m_mdis=1;
				m_kdis=1;
				this.p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
			if((this.p_PlayKey(10,1,0)!=0 || this.p_PlayKey(11,1,0)!=0 || this.p_PlayKey(12,1,0)!=0) && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				t_Play=1;
				this.p_PlaySFX(98,1.0f,1.0f,0.0f);
				m_kdis=1;
			}
			// This runs after the list drawing at 134, so the lists show the new selection one
			// frame later. Item -1 maps to type 1.
			m_GameType=m_MenuSelect+1;
			if(m_GameType<1){
				m_GameType=1;
			}
			if(m_GameType>3){
				m_GameType=3;
			}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				if(t_Play==1 && m_CogOpt==0){
					m_OptionsOn=1;
					m_mdis=1;
					this.p_PlaySFX(99,1.0f,1.0f,0.0f);
					m_CogOpt=0;
					m_kdis=1;
				}
				if(t_Play==1 && m_CogOpt==1){
					if(m_MenuSelect==-1){
						bb_std_lang.error("");
					}
					if(m_mdAll>0){
						m_KeyPadMouse=2;
					}
					if(m_mdAll==0){
						m_KeyPadMouse=1;
						if(this.p_PlayKey(10,0,-1)!=0 || this.p_PlayKey(11,0,-1)!=0 || this.p_PlayKey(12,0,-1)!=0 || this.p_PlayKey(13,0,-1)!=0 || this.p_PlayKey(14,0,-1)!=0 || this.p_PlayKey(15,0,-1)!=0){
							m_KeyPadMouse=0;
						}
					}
					m_MenuScrollAim=-((float)(m_MenuSelect*32));
					m_mdis=1;
					m_kdis=1;
					m_GameMode=11;
				}
				if(t_Play==1 && m_CogOpt==2){
					m_mdis=1;
					m_kdis=1;
					m_BadgesOn=1;
					m_mdis=1;
					this.p_PlaySFX(99,1.0f,1.0f,0.0f);
					m_kdis=1;
				}
			}
		}
		p_ResetDraw();
		this.p_SetSize(0.25f,-3717.0f);
		if(m_CogOpt==2){
			this.p_SetSize(0.35f,-3717.0f);
		}
		this.p_DrawImg(93,bb_.g_jscrw-m_BarWide/2.0f,32.0f,0.0f);
		p_ResetDraw();
		if(m_BadgesOn==0){
			m_BadgeSel=0;
		}
		if(m_BadgesOn==1){
			m_credscrA-=0.3f;
			if(this.p_PlayKeyAll(8,1)!=0 || this.p_PlayKeyAll(0,1)!=0){
				m_credscrA-=1.5f;
			}
			// Each 16 units of scroll is one line, so the line index m_credscrB advances.
			if(m_credscrA<-16.0f){
				m_credscrA=m_credscrA+16.0f;
				m_credscrB++;
			}
			m_t=bb_std_lang.length(bb_.g_CreditText)-1;
			for(m_n=-3;m_n<=4;m_n=m_n+1){
				// Credit lines fade with their distance from the middle: |offset|/40-0.3, clamped
				// to 0..1. An offset of 12 stays fully opaque, and an offset of 52 is invisible.
				float t_fp=bb_math.g_Abs2((((float)(m_n*16))+m_credscrA)/40.0f)-0.3f;
				if(t_fp<0.0f){
					t_fp=0.0f;
				}
				if(t_fp>1.0f){
					t_fp=1.0f;
				}
				this.p_Alpha(1.0f-t_fp);
				// m_t is length-1, so indices run from 0 to length-2. A negative n+B is wrapped
				// back into that range.
				m_m=(m_n+m_credscrB)%m_t;
				if(m_m<0){
					m_m=m_t+m_m;
				}
				this.p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-160.0f),bb_.g_jscrh/2.0f+24.0f-24.0f*t_fp+((float)(m_n*16))+m_credscrA,bb_.g_CreditText[m_m],0.8f,0.8f,0);
			}
			p_ResetDraw();
			this.p_SetSize(1.0f,-3717.0f);
			m_y=16;
			this.p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)(m_y),"Debug Stats",2.0f,1.0f,0);
			m_y+=16;
			this.p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)(m_y),"Engine",2.0f,1.0f,0);
			m_y+=12;
			this.p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)(m_y),String.valueOf((int)Math.floor((float)bb_.g_jscrw))+"x"+String.valueOf((int)Math.floor((float)bb_.g_jscrh)),2.0f,1.0f,0);
			m_y+=16;
			this.p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)(m_y),"Screen",2.0f,1.0f,0);
			m_y+=12;
			this.p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)(m_y),String.valueOf((int)Math.floor((float)bb_app.g_DeviceWidth()))+"x"+String.valueOf((int)Math.floor((float)bb_app.g_DeviceHeight())),2.0f,1.0f,0);
			m_y+=16;
			this.p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)(m_y),"FPS",2.0f,1.0f,0);
			m_y+=12;
			this.p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)(m_y),String.valueOf((int)Math.floor((float)m_fpsua))+" : "+String.valueOf((int)Math.floor((float)m_fpsra)),2.0f,1.0f,0);
			m_y+=12;
			for(m_n=0;m_n<=10;m_n=m_n+1){
				this.p_Ink(m_n,1.0f);
				this.p_Alpha(0.3f);
				// The eleven ovals sit 24 degrees apart on a radius of 100 and turn with the
				// credit scroll.
				float t_dx=bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-150.0f)+(float)Math.sin(((float)(m_credscrB)+-m_credscrA/16.0f+((float)(m_n*6)))*4.0f * bb_std_lang.D2R)*100.0f;
				float t_dy=bb_.g_jscrh/2.0f+-(float)Math.cos(((float)(m_credscrB)+-m_credscrA/16.0f+((float)(m_n*6)))*4.0f * bb_std_lang.D2R)*100.0f;
				p_Oval(t_dx,t_dy,32.0f,32.0f);
			}
			// Requiring m_kdis and m_mdis to be 0 stops the press that opened the panel from
			// closing it.
			if((this.p_PlayKeyAll(10,1)!=0 || this.p_PlayKeyAll(11,1)!=0 || this.p_PlayKeyAll(12,1)!=0 || this.p_PlayKeyAll(13,1)!=0 || m_mdAll>0) && m_kdis==0 && m_mdis==0){
				m_BadgesOn=0;
				this.p_PlaySFX(99,1.0f,1.0f,0.0f);
				m_kdis=1;
				m_mdis=1;
			}
			float t_dx=bb_.g_jscrw-m_BarWide+bb_.g_jscrw*0.3f;
			float t_dy=bb_.g_jscrh-64.0f;
			p_ResetDraw();
			this.p_DrawImg(95,t_dx,t_dy,12.0f);
			this.p_Text(t_dx+32.0f,t_dy+16.0f,"Coded in",0.0f,0.0f,0);
			this.p_Text(t_dx+32.0f,t_dy+28.0f,"Monkey-X.com",0.0f,0.0f,0);
		}
		return 0;
	}
}
