package com.RenveRex.ArmyOfFlags;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	/**
	 * Draws the options panel for one frame and handles its input. Rows are numbered by m_o from 0
	 * (back button) upward, and m_o ends as the last row's index, which caps downward navigation.
	 */
	public final int p_OptionBox(){
		p_ResetDraw();
		// Each pair of rectangles forms an L-shaped mark, 16 by 8 and 8 by 16 pixels, in one of
		// the four screen corners.
		if(bb_.g_isOuya==1){
			p_Rect(0.0f,0.0f,16.0f,8.0f);
			p_Rect(0.0f,0.0f,8.0f,16.0f);
			p_Rect(0.0f,(float)(bb_.g_jscrh)-8.0f,16.0f,8.0f);
			p_Rect(0.0f,(float)(bb_.g_jscrh)-16.0f,8.0f,16.0f);
			p_Rect((float)(bb_.g_jscrw)-16.0f,0.0f,16.0f,8.0f);
			p_Rect((float)(bb_.g_jscrw)-8.0f,0.0f,8.0f,16.0f);
			p_Rect((float)(bb_.g_jscrw)-16.0f,(float)(bb_.g_jscrh)-8.0f,16.0f,8.0f);
			p_Rect((float)(bb_.g_jscrw)-8.0f,(float)(bb_.g_jscrh)-16.0f,8.0f,16.0f);
		}
		m_kdis=1;
		m_mdis=1;
		// Until m_OptionsIn reaches 30 the panel is still sliding in, so both input latches stay
		// set and no row can fire.
		if(m_OptionsIn!=30){
			m_Okdis=1;
			m_Omdis=1;
		}
		p_SetCol(150.0f,75.0f,0.0f,0.85f);
		// The panel is offset by (30-m_OptionsIn)*24, for example 5 frames short gives 120 pixels,
		// and 0 once fully in.
		p_Rect(50.0f,(float)((30-m_OptionsIn)*24+0),(float)(bb_.g_jscrw)-100.0f,(float)(bb_.g_jscrh));
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_CogSpin+=0.2f;
		p_SetSize(1.5f,-3717.0f);
		if(m_OptionsSelect==0){
			p_SetSize(2.0f,-3717.0f);
		}
		m_x=100-(30-m_OptionsIn)*12;
		m_y=60;
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		m_s=10;
		p_SetRot(m_CogSpin);
		m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
		if(p_PlayKeyAll(99,1)!=0){
			m_a=1;
		}
		if(m_a!=0 && m_Omdis==0 && m_Okdis==0){
			m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_Save();
			m_kdis=1;
			m_mdis=1;
		}
		p_ResetDraw();
		p_SetSize(2.0f,-3717.0f);
		p_Text((float)(m_x+76),(float)(m_y),"<[BACK]",0.0f,1.0f,0);
		if(bb_.g_isOuya==1){
			m_y=92-(30-m_OptionsIn)*12;
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(0.6f*(float)(bb_.g_jscrw),(float)(m_y),"\u00acU <      Overscan      > \u00acO",1.0f,1.0f,0);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(0.6f*(float)(bb_.g_jscrw)-128.0f,(float)(m_y-5),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			// The knob moves 2.67 pixels per unit, so the range 1..96 spans about 256 pixels, the
			// width of the track.
			p_Rect(0.6f*(float)(bb_.g_jscrw)-132.0f+(float)(m_Set[14])*2.67f,(float)(m_y-8),8.0f,16.0f);
			if(p_MouseIn_Centered(0.6f*(float)(bb_.g_jscrw),(float)(m_y-8),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			if(p_PlayKeyAll(14,1)!=0 && m_Okdis==0){
				m_Set[14]=m_Set[14]-16;
				m_Okdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_Okdis==0){
				m_Set[14]=m_Set[14]+16;
				m_Okdis=1;
			}
			// The plus or minus 16 steps can overshoot, so the value is clamped to 1..96 before it
			// becomes the overscan.
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		m_o=1;
		m_x=100;
		m_y=130+(30-m_OptionsIn)*24;
		p_SetCol(0.0f,0.0f,160.0f,0.5f);
		if(m_OptionsSelect==m_o){
			p_SetCol(0.0f,180.0f,255.0f,0.5f);
		}
		m_a=p_Touch((float)(m_x-16),(float)(m_y-2),(float)(bb_.g_jscrw-(m_x-16)*2),24.0f);
		if(m_a==1){
			m_OptionsSelect=m_o;
		}
		if(m_OptionsSelect==m_o){
			if(((p_PlayKeyAll(10,1)!=0) || p_PlayKeyAll(11,1)!=0) || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
				m_a=1;
			}
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(2.0f,-3717.0f);
		if(bb_.g_HasMusicStream==0){
			if(m_Set[5]==0){
				p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f,0);
			}
			if(m_Set[5]==1){
				p_Text((float)(m_x),(float)(m_y),"Sound : On",0.0f,0.0f,0);
			}
			// Out-of-range values left by a mode with more sound states fall back to 0 (off).
			if(m_Set[5]<0 || m_Set[5]>1){
				m_Set[5]=0;
			}
		}
		if(bb_.g_HasMusicStream==1){
			if(m_Set[5]==0){
				p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f,0);
			}
			if(m_Set[5]==1){
				p_Text((float)(m_x),(float)(m_y),"Sound : SFX + Music",0.0f,0.0f,0);
			}
			if(m_Set[5]==2){
				p_Text((float)(m_x),(float)(m_y),"Sound : SFX",0.0f,0.0f,0);
			}
			if(m_Set[5]==3){
				p_Text((float)(m_x),(float)(m_y),"Sound : Music",0.0f,0.0f,0);
			}
			if(m_Set[5]<0 || m_Set[5]>3){
				m_Set[5]=0;
			}
		}
		if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
			if(bb_.g_HasMusicStream==1){
				// With a music stream the setting cycles 0 Off, 1 SFX plus Music, 2 SFX, 3 Music.
				// Music only restarts when m_GameMode is above 9.
				m_Set[5]=(m_Set[5]+1)%4;
				if(m_Set[5]==2 || m_Set[5]==0){
					p_StopTune();
				}
				if((m_Set[5]==1 || m_Set[5]==3) && m_GameMode>9){
					p_PlayTune("-1",1);
				}
			}
			if(bb_.g_HasMusicStream==0){
				m_Set[5]=1-m_Set[5];
				if(m_Set[5]<0 || m_Set[5]>1){
					m_Set[5]=0;
				}
			}
			m_Okdis=1;
			m_Omdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(bb_.g_isOuya==0){
			m_o=m_o+1;
			m_x=100;
			m_y=m_y+40;
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch((float)(m_x-16),(float)(m_y-2),(float)(bb_.g_jscrw-(m_x-16)*2),24.0f);
			if(m_a==1){
				m_OptionsSelect=m_o;
			}
			if(m_OptionsSelect==m_o){
				if(((p_PlayKeyAll(10,1)!=0) || p_PlayKeyAll(11,1)!=0) || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
					m_a=1;
				}
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			if(bb_.g_iCadeControls==0){
				p_Text((float)(m_x),(float)(m_y),"iCade : Off",0.0f,0.0f,0);
			}
			if(bb_.g_iCadeControls==1){
				p_Text((float)(m_x),(float)(m_y),"iCade : On",0.0f,0.0f,0);
			}
			if(m_a!=0 && m_Omdis==0){
				bb_.g_iCadeControls=1-bb_.g_iCadeControls;
				p_iCade(bb_.g_iCadeControls);
				m_Okdis=1;
				m_Omdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				// All 20 button states are cleared so nothing held before the control switch stays
				// latched.
				for(int t_fn=0;t_fn<=19;t_fn=t_fn+1){
					m_but[t_fn]=0;
				}
			}
		}
		if(m_Paused==0 && bb_.g_isOuya==1){
			m_o=m_o+1;
			m_x=(int)((float)(bb_.g_jscrw)-264.0f);
			m_y=m_y+40;
			if(m_Orientation==0){
				m_y=m_y+40;
			}
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch((float)(m_x-16),(float)(m_y-2),180.0f,24.0f);
			if(m_a==1){
				m_OptionsSelect=m_o;
			}
			if(m_OptionsSelect==m_o){
				if(((p_PlayKeyAll(10,1)!=0) || p_PlayKeyAll(11,1)!=0) || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
					m_a=1;
				}
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)(m_x),(float)(m_y),"Quit",0.0f,0.0f,0);
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				bb_std_lang.error("");
			}
		}
		if(m_Okdis==0 && ((p_PlayKeyAll(15,1)!=0) || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0) && m_OptionsSelect==0){
			m_Okdis=1;
			m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_Save();
		}
		if(m_Okdis==0 && ((p_PlayKeyAll(0,1)!=0) || p_PlayKeyAll(3,1)!=0) && m_OptionsSelect>0){
			m_OptionsSelect=m_OptionsSelect-1;
			m_Okdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_Okdis==0 && ((p_PlayKeyAll(8,1)!=0) || p_PlayKeyAll(5,1)!=0) && m_OptionsSelect<m_o){
			m_OptionsSelect=m_OptionsSelect+1;
			m_Okdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_mdAll==0){
			m_Omdis=0;
		}
		// m_Okdis clears only when every listed key is released, so each key press acts once
		// rather than every frame it is held.
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0){
			if(p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
				m_Okdis=0;
			}
		}
		p_ResetDraw();
		return 0;
	}
	public final int p_LoadSFX(int t_fs){
		// t_fs must be in 0..99, the length of m_sfx. Names are zero-padded to three digits, for
		// example 7 gives "sfx/007.wav" and 42 gives "sfx/042.wav".
		m_sfx[t_fs]=null;
		if(t_fs<10){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>9 && t_fs<100){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>99){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
		}
		return 0;
	}
	public final int p_ReserveImg(int t_fi,int t_width,int t_height){
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_CreateImage(t_width,t_height,1,1);
		// m_imgd holds three ints per image slot (width, height, frame count), so slot 81 uses
		// entries 243 to 245.
		m_imgd[t_fi*3]=t_width;
		m_imgd[t_fi*3+1]=t_height;
		m_imgd[t_fi*3+2]=1;
		m_ToTileNum=t_fi;
		return 0;
	}
	// Loads one batch of assets per call, stepping m_J_Loader until everything is loaded.
	public final int p_Loader(){
		// Scale is recomputed on every call: a side over 630 pixels selects 2x, over 1230 selects
		// 4x, and m_J_RetinaD is the reciprocal. Turning HD images off forces 1x.
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		if(bb_.g_UseHDImages==0){
			m_J_Retina=1;
			m_J_RetinaD=1.0f;
		}
		if(m_J_Loader==1){
			p_LoadImg(97,"common/icons",32,32,16,1);
			// Sound 96 must load here because step 4 plays it as the first-load jingle.
			p_LoadSFX(96);
			p_ReserveImg(81,2048,2048);
		}else{
			if(m_J_Loader==2){
				p_LoadImg(95,"common/Buttons",64,64,16,1);
				p_LoadSFX(1);
			}else{
				if(m_J_Loader==3){
					p_LoadImg(94,"common/dpad",32,32,16,1);
					p_LoadSFX(98);
				}else{
					if(m_J_Loader==4){
						p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
						if(m_FirstLoad_Jingle==0){
							p_PlaySFX(96,1.0f,1.0f,0.0f);
							m_FirstLoad_Jingle=1;
						}
					}else{
						if(m_J_Loader==5){
							p_LoadFont(90,"fonts/shadow_editundo",7,10);
							p_LoadSFX(99);
						}else{
							if(m_J_Loader==6){
								p_LoadImg(99,"menu",256,256,4,1);
								p_LoadImg(98,"logo",256,128,1,1);
								p_LoadSFX(95);
							}else{
								if(m_J_Loader==7){
									p_LoadImg(80,"BadgesA",64,64,64,1);
									p_LoadImg(96,"parts",8,8,256,1);
								}else{
									if(m_J_Loader==8){
										p_LoadImg(85,"common/circle",256,256,4,1);
										p_LoadImg(86,"common/light",32,32,4,1);
									}else{
										if(m_J_Loader==9){
											p_LoadImg(5,"trees",68,68,9,1);
										}else{
											if(m_J_Loader==10){
												p_LoadImg(1,"plr",36,36,49,1);
											}else{
												if(m_J_Loader==11){
													p_LoadImg(2,"gfx",36,36,49,1);
												}else{
													if(m_J_Loader==12){
														p_LoadSFX(21);
														p_LoadSFX(22);
													}else{
														if(m_J_Loader==13){
															p_LoadSFX(23);
															p_LoadSFX(24);
														}else{
															if(m_J_Loader==14){
																p_LoadSFX(25);
																p_LoadSFX(26);
															}else{
																if(m_J_Loader==15){
																	p_LoadSFX(27);
																	p_LoadSFX(28);
																}else{
																	if(m_J_Loader==16){
																		p_LoadSFX(29);
																		p_LoadSFX(30);
																	}else{
																		if(m_J_Loader==17){
																			p_LoadSFX(2);
																			p_LoadSFX(3);
																		}else{
																			if(m_J_Loader==18){
																				p_LoadSFX(4);
																				p_LoadSFX(5);
																			}else{
																				if(m_J_Loader==19){
																					p_LoadSFX(31);
																					p_LoadSFX(6);
																				}else{
																					// Any value outside 1..19, including 0, lands here.
																					// Loading then ends with the loader at 0, which the
																					// increment below leaves unchanged.
																					m_J_Loader=0;
																					p_BankLoad();
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		if(m_J_Loader>0){
			m_J_Loader=m_J_Loader+1;
		}
		p_WaitStart(1);
		return 0;
	}
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		int t_fn=0;
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		// Hit test for touch point 0 against half the image's scaled size, for example width 64 at
		// 0.5 retina and 1.0 scale gives 16 pixels each side. Edges do not count, and a press must
		// be down.
		return (m_tx[t_fn]>t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && m_mdAll>0 ? 1 : 0);
	}
	int m_o;
	int m_x;
	int m_y;
	int m_a;
	int m_s;
	float m_J_Scale_X;
	float m_J_Scale_Y;
	int m_mdAll;
	int m_Orientation;
	int[] m_but = new int[20];
	c_Sound[] m_sfx = new c_Sound[100];
	/**
	 * Positions for up to 10 touch points.
	 */
	int[] m_tx = new int[10];
	int[] m_ty = new int[10];
	int m_mdis;
	int m_kdis;
	int m_Omdis;
	int m_Okdis;
	int[] m_BadgeTick = new int[15];
	int m_w;
	int m_b;
	/**
	 * A badge slot is active while its tick is above 0. It slides in at 16 pixels per tick from
	 * -m_w, stays at x=0, slides out after tick 230 (240-160/16) and frees the slot after tick
	 * 240. For example, tick 5 and tick 235 both give x=-80.
	 */
	public final int p_ShowBadges(){
		p_ResetDraw();
		m_w=160;
		for(m_b=0;m_b<=12;m_b=m_b+1){
			if(m_BadgeTick[m_b]>0){
				m_BadgeTick[m_b]=m_BadgeTick[m_b]+1;
				m_x=-m_w+m_BadgeTick[m_b]*16;
				if(m_BadgeTick[m_b]>240-m_w/16){
					m_x=-m_w+(240-m_BadgeTick[m_b])*16;
				}
				if(m_x>0){
					m_x=0;
				}
				if(m_BadgeTick[m_b]>240){
					m_BadgeTick[m_b]=0;
				}
				p_SetCol(0.0f,0.0f,80.0f,0.8f);
				p_Rect((float)(m_x),(float)(bb_.g_jscrh-(m_b+1)*34),160.0f,32.0f);
				p_SetCol(255.0f,255.0f,255.0f,1.0f);
				p_Text((float)(m_x+16),(float)(bb_.g_jscrh-(m_b+1)*34+4),p_BadgeName(m_BadgeGet[m_b]),0.0f,0.0f,0);
				// Sheet 80 is loaded with 64 frames, so only ids below 64 get an icon.
				if(m_BadgeGet[m_b]<64){
					p_SetSize(0.5f,-3717.0f);
					p_DrawImg(80,(float)(m_x+(m_w-16)),(float)(bb_.g_jscrh-(m_b+1)*34+16),(float)(m_BadgeGet[m_b]));
					p_SetSize(1.0f,-3717.0f);
				}
			}
		}
		return 0;
	}
	int[] m_BadgeGet = new int[15];
	float m_CogSpin;
	int m_OptionsOn;
	int m_OptionsIn;
	int m_OptionsSelect;
	int m_Paused;
	c_Image[] m_img = new c_Image[100];
	int[] m_imgd = new int[300];
	int m_ToTileNum;
	float m_J_RetinaD;
	int m_J_Retina;
	int m_FirstLoad_Jingle;
	int m_J_Loader;
	int[] m_Set = new int[25];
	int m_GameMode;
}
