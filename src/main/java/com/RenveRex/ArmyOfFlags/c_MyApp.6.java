package com.RenveRex.ArmyOfFlags;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_n=0;
	int m_e=0;
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	float m_dx=0.0f;
	int m_s=0;
	int m_y=0;
	int m_x=0;
	float m_dy=0.0f;
	int m_q=0;
	float[] m_plr=new float[512];
	int m_Score=0;
	int m_LevLoader=0;
	float m_scrx=.0f;
	float m_scry=.0f;
	float[] m_grid=new float[5000000];
	int m_ObMax=0;
	float[] m_obj=new float[5100];
	int m_i=0;
	int m_f=0;
	float[] m_bul=new float[5100];
	int m_h=0;
	int m_j=0;
	float m_EnemySpeed=.0f;
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	int m_MaxSize=16;
	public final int p_DoBul()
	{
		m_h=0;
		m_j=0;
		m_n=0;
		while(m_n<=100){
			m_i=m_n*10;
			if(m_bul[m_i+0]>0.0f){
				m_bul[m_i+1]+=m_bul[m_i+3]*2.0f;
				//grid cell of the bullet
				m_x=(int)((m_bul[m_i+1]+31.0f)/62.0f);
				m_y=(int)((m_bul[m_i+2]+26.0f)/52.0f);
				//if collision
				if(m_grid[(m_y*150+m_x)*10+9]==1.0f){
					m_bul[m_i]=0.0f;
				}
				m_bul[m_i+7]-=1.0f;
				if(m_bul[m_i+7]<1.0f){
					m_bul[m_i]=0.0f;
				}
				if(m_bul[m_i]==1.0f){
					//radius = 8
					if(bb_math.g_Abs2(m_bul[m_i+1]-m_plr[100])<8.0f && bb_math.g_Abs2(m_bul[m_i+2]-m_plr[200])<8.0f){
						if(m_bul[m_i]==1.0f && m_plr[97]>0.0f){
							m_plr[15]-=1.0f;
							m_h=1;
							m_bul[m_i]=0.0f;
						}
					}
					//radius = 8
					if(bb_math.g_Abs2(m_bul[m_i+1]-m_plr[112])<8.0f && bb_math.g_Abs2(m_bul[m_i+2]-m_plr[212])<8.0f){
						if(m_bul[m_i]==1.0f && m_plr[97]>1.0f){
							m_plr[15]-=1.0f;
							m_h=1;
							m_bul[m_i]=0.0f;
						}
					}
					//radius = 8
					if(bb_math.g_Abs2(m_bul[m_i+1]-m_plr[124])<8.0f && bb_math.g_Abs2(m_bul[m_i+2]-m_plr[224])<8.0f){
						if(m_bul[m_i]==1.0f && m_plr[97]>2.0f){
							m_plr[15]-=1.0f;
							m_h=1;
							m_bul[m_i]=0.0f;
						}
					}
					//radius = 8
					if(bb_math.g_Abs2(m_bul[m_i+1]-m_plr[136])<8.0f && bb_math.g_Abs2(m_bul[m_i+2]-m_plr[236])<8.0f){
						if(m_bul[m_i]==1.0f && m_plr[97]>3.0f){
							m_plr[15]-=1.0f;
							m_h=1;
							m_bul[m_i]=0.0f;
						}
					}
				}
			}
			m_n+=1;
		}
		// One sound per frame, however many hits there were.
		if(m_h==1){
			this.p_PlaySFX(this.p_Rand(23.0f,26.0f),bb_random.g_Rnd2(0.6f,1.4f),1.0f,0.0f);
		}
		return 0;
	}
	public final int p_FreeParticle()
	{
		int t_fc=-1;
		// Scans every slot and keeps the last free one, so the highest free index wins. Returns -1
		// when all 251 slots (0 to 250 inclusive) are busy.
		for(int t_fn=0;t_fn<=m_MostParticles;t_fn=t_fn+1){
			if(m_Part[t_fn*10+0]==0.0f){
				t_fc=t_fn*10;
			}
		}
		return t_fc;
	}
	public final int p_AddParticle(int t_fType,float t_fx,float t_fy,float t_fgx,float t_fgy,int t_fparam,int t_fparam2,int t_flife)
	{
		int t_ff=p_FreeParticle();
		if(t_ff>-1){
			m_Part[t_ff+0]=(float)(t_fType);
			m_Part[t_ff+1]=t_fx;
			m_Part[t_ff+2]=t_fy;
			m_Part[t_ff+3]=t_fgx;
			m_Part[t_ff+4]=t_fgy;
			m_Part[t_ff+5]=p_Rand(0.0f,360.0f);
			//rotation speed
			m_Part[t_ff+6]=bb_random.g_Rnd2(-7.0f,7.0f);
			m_Part[t_ff+7]=(float)(t_flife+1);
			//color
			m_Part[t_ff+8]=(float)(t_fparam2);
			m_Part[t_ff+9]=(float)(t_fparam);
		}
		return 0;
	}
	public final int p_Gimme(int t_fScore,float t_fx,float t_fy)
	{
		m_Score+=t_fScore;
		// Shows the score as text drifting upward in colour 3.
		p_AddParticle(99,t_fx,t_fy,0.0f,-0.25f,t_fScore,3,0);
		return 0;
	}
	public final int p_DoObj()
	{
		m_q=0;
		m_n=0;
		while(m_n<=m_ObMax){
			m_i=m_n*10;
			if(m_obj[0+m_i]==1.0f){
				m_x=(int)((m_obj[1+m_i]+31.0f)/62.0f);
				m_y=(int)((m_obj[2+m_i]+26.0f)/52.0f);
				m_dx=m_obj[1+m_i]-m_scrx;
				m_dy=m_obj[2+m_i]-m_scry;
				int t_ax=-1;
				int t_ay=-1;
				// Neighbours at x±1 and y±1 are read below, so this keeps them inside the 128 by
				// 128 generated area. Edge cells get no new target.
				if(m_y>0 && m_x>0 && m_y<127 && m_x<127){
					m_s=(int)(m_grid[(m_y*150+m_x)*10+4]+1.0f);
					if(m_s>0){
						// A neighbour qualifies only if it is not solid and its field 4 is below
						// this cell's value plus one and above the object's field 9. The first
						// neighbour that passes the 1-in-10 roll wins.
						if(m_grid[(m_y*150+(m_x-1))*10+9]==0.0f && m_grid[(m_y*150+(m_x-1))*10+4]<m_s && m_grid[(m_y*150+(m_x-1))*10+4]>m_obj[9+m_i]){
							if(t_ax==-1 && bb_random.g_Rnd2(0.0f,20.0f)<2.0f){
								t_ax=m_x-1;
								t_ay=m_y;
							}
						}
						if(m_grid[(m_y*150+(m_x+1))*10+9]==0.0f && m_grid[(m_y*150+(m_x+1))*10+4]<m_s && m_grid[(m_y*150+(m_x+1))*10+4]>m_obj[9+m_i]){
							if(t_ax==-1 && bb_random.g_Rnd2(0.0f,20.0f)<2.0f){
								t_ax=m_x+1;
								t_ay=m_y;
							}
						}
						if(m_grid[((m_y-1)*150+m_x)*10+9]==0.0f && m_grid[((m_y-1)*150+m_x)*10+4]<m_s && m_grid[((m_y-1)*150+m_x)*10+4]>m_obj[9+m_i]){
							if(t_ax==-1 && bb_random.g_Rnd2(0.0f,20.0f)<2.0f){
								t_ax=m_x;
								t_ay=m_y-1;
							}
						}
						if(m_grid[((m_y+1)*150+m_x)*10+9]==0.0f && m_grid[((m_y+1)*150+m_x)*10+4]<m_s && m_grid[((m_y+1)*150+m_x)*10+4]>m_obj[9+m_i]){
							if(t_ax==-1 && bb_random.g_Rnd2(0.0f,20.0f)<2.0f){
								t_ax=m_x;
								t_ay=m_y+1;
							}
						}
					}
					if(bb_random.g_Rnd2(0.0f,20.0f)<3.0f){
						m_s=(int)(m_grid[(m_y*150+m_x)*10+4]+2.0f);
						if(m_s>0 && t_ax>-1){
							if(m_grid[(m_y*150+(m_x-1))*10+9]==0.0f && m_grid[(m_y*150+(m_x-1))*10+4]<m_s && m_grid[(m_y*150+(m_x-1))*10+4]>m_obj[9+m_i]){
								if(t_ax==-1 && bb_random.g_Rnd2(0.0f,20.0f)<2.0f){
									t_ax=m_x-1;
									t_ay=m_y;
								}
							}
							if(m_grid[(m_y*150+(m_x+1))*10+9]==0.0f && m_grid[(m_y*150+(m_x+1))*10+4]<m_s && m_grid[(m_y*150+(m_x+1))*10+4]>m_obj[9+m_i]){
								if(t_ax==-1 && bb_random.g_Rnd2(0.0f,20.0f)<2.0f){
									t_ax=m_x+1;
									t_ay=m_y;
								}
							}
							if(m_grid[((m_y-1)*150+m_x)*10+9]==0.0f && m_grid[((m_y-1)*150+m_x)*10+4]<m_s && m_grid[((m_y-1)*150+m_x)*10+4]>m_obj[9+m_i]){
								if(t_ax==-1 && bb_random.g_Rnd2(0.0f,20.0f)<2.0f){
									t_ax=m_x;
									t_ay=m_y-1;
								}
							}
							if(m_grid[((m_y+1)*150+m_x)*10+9]==0.0f && m_grid[((m_y+1)*150+m_x)*10+4]<m_s && m_grid[((m_y+1)*150+m_x)*10+4]>m_obj[9+m_i]){
								if(t_ax==-1 && bb_random.g_Rnd2(0.0f,20.0f)<2.0f){
									t_ax=m_x;
									t_ay=m_y+1;
								}
							}
						}
					}
				}
				
				if(t_ax>-1 && bb_random.g_Rnd2(0.0f,10.0f)<3.0f){
					m_obj[3+m_i]=(float)(t_ax*62+p_Rand(-28.0f,28.0f));
					m_obj[4+m_i]=(float)(t_ay*52+p_Rand(-24.0f,24.0f));
				}
				if(bb_random.g_Rnd2(0.0f,600.0f)<2.0f){
					m_obj[8+m_i]=bb_random.g_Rnd2(1.0f,4.5f);
				}
				// A target of -1 means none. It is cleared once within 4 pixels so the object does
				// not keep stepping back and forth over it.
				if(m_obj[3+m_i]>-1.0f){
					if(m_obj[1+m_i]<m_obj[3+m_i]){
						m_obj[1+m_i]+=m_obj[8+m_i]*m_EnemySpeed;
						m_obj[5+m_i]=1.0f;
					}
					if(m_obj[1+m_i]>m_obj[3+m_i]){
						m_obj[1+m_i]-=m_obj[8+m_i]*m_EnemySpeed;
						m_obj[5+m_i]=-1.0f;
					}
					if(bb_math.g_Abs2(m_obj[1+m_i]-m_obj[3+m_i])<4.0f){
						m_obj[3+m_i]=-1.0f;
					}
				}
				if(m_obj[4+m_i]>-1.0f){
					if(m_obj[2+m_i]<m_obj[4+m_i]){
						m_obj[2+m_i]+=m_obj[8+m_i]*m_EnemySpeed;
					}
					if(m_obj[2+m_i]>m_obj[4+m_i]){
						m_obj[2+m_i]-=m_obj[8+m_i]*m_EnemySpeed;
					}
					if(bb_math.g_Abs2(m_obj[2+m_i]-m_obj[4+m_i])<4.0f){
						m_obj[4+m_i]=-1.0f;
					}
				}
				//random chance of shooting bullets
				m_obj[7+m_i]=m_obj[7+m_i]+bb_random.g_Rnd2(0.7f,2.0f);
				// Firing needs the cooldown past 20 (it grows 0.7 to 2 per frame), a 1-in-15 roll,
				// the enemy at least 32 pixels inside the screen edges, and plr[17] at zero.
				if(m_obj[7+m_i]>20.0f && bb_random.g_Rnd2(0.0f,30.0f)<2.0f && m_dx>32.0f && m_dy>32.0f && m_dx<bb_.g_jscrw-32.0f && m_dy<bb_.g_jscrh-32.0f && m_plr[17]==0.0f){
					m_f=this.p_FreeBul(100);
					if(m_f>-1){
						//Variables for the shot bullet
						m_obj[7+m_i]=0.0f;
						m_bul[0+m_f]=1.0f;
						m_bul[1+m_f]=m_obj[1+m_i];
						m_bul[2+m_f]=m_obj[2+m_i];
						m_bul[3+m_f]=m_obj[5+m_i]*2.5f;
						m_bul[4+m_f]=0.0f;
						m_bul[5+m_f]=m_obj[5+m_i];
						// DoBul expires the bullet after 69 frames.
						m_bul[7+m_f]=70.0f-1.0f;
						m_q=1;
					}
				}
				m_j=0;
				for(m_e=0;m_e<=100;m_e=m_e+1){
					// Only bullet states 20 to 29 damage enemies; enemy shots use state 1.
					if(m_bul[m_e*10+0]>19.0f && m_bul[m_e*10+0]<30.0f){
						if(bb_math.g_Abs2(m_bul[m_e*10+1]-m_obj[1+m_i])<12.0f && bb_math.g_Abs2(m_bul[m_e*10+2]-m_obj[2+m_i])<12.0f){
							m_bul[m_e*10]=0.0f;
							p_Gimme(25,m_obj[1+m_i],m_obj[2+m_i]);
							m_obj[0+m_i]=2.0f;
							// The dying state counts this down by one per frame, so the body stays
							// 120 frames before its slot is freed.
							m_obj[7+m_i]=120.0f;
							m_j=1;
						}
					}
				}
				if(m_j==1){
					this.p_PlaySFX(this.p_Rand(27.0f,31.0f),bb_random.g_Rnd2(0.6f,1.4f),1.0f,0.0f);
				}
			}
			//Dying enemy
			if(m_obj[0+m_i]==2.0f){
				m_obj[7+m_i]-=1.0f;
				if(m_obj[7+m_i]<1.0f){
					m_obj[0+m_i]=0.0f;
				}
			}
			if(m_obj[0+m_i]==10.0f){
				// A pickup joins only while fewer are carried than plr[97] allows. Its new state,
				// 11 to 14, decides which member it follows.
				if(bb_math.g_Abs2(m_obj[1+m_i]-m_plr[1])<24.0f && bb_math.g_Abs2(m_obj[2+m_i]-m_plr[2])<24.0f && m_plr[98]<m_plr[97]){
					m_plr[98]+=1.0f;
					this.p_PlaySFX(6,1.0f,1.0f,0.0f);
					m_obj[0+m_i]=10.0f+m_plr[98];
				}
			}
			if(m_obj[0+m_i]==11.0f){
				m_obj[1+m_i]=m_plr[100]-m_plr[300]*6.0f;
				m_obj[2+m_i]=m_plr[200];
				// If that member is gone, the object drops back to a loose pickup where it stands.
				if(m_plr[97]<1.0f){
					m_obj[0+m_i]=10.0f;
				}
			}
			if(m_obj[0+m_i]==12.0f){
				m_obj[1+m_i]=m_plr[112]-m_plr[312]*6.0f;
				m_obj[2+m_i]=m_plr[212];
				if(m_plr[97]<2.0f){
					m_obj[0+m_i]=10.0f;
				}
			}
			if(m_obj[0+m_i]==13.0f){
				m_obj[1+m_i]=m_plr[124]-m_plr[324]*6.0f;
				m_obj[2+m_i]=m_plr[224];
				if(m_plr[97]<3.0f){
					m_obj[0+m_i]=10.0f;
				}
			}
			if(m_obj[0+m_i]==14.0f){
				m_obj[1+m_i]=m_plr[136]-m_plr[336]*6.0f;
				m_obj[2+m_i]=m_plr[236];
				if(m_plr[97]<4.0f){
					m_obj[0+m_i]=10.0f;
				}
			}
			m_n+=1;
		}
		if(m_q==1){
			this.p_PlaySFX(22,bb_random.g_Rnd2(0.6f,1.5f),0.5f,0.0f);
		}
		return 0;
	}
	public final int p_SeedRnd(int t_fseed)
	{
		bb_random.g_Seed=t_fseed;
		// This sentinel seed switches to the clock instead.
		if(t_fseed==(int)(-37171650.)){
			bb_random.g_Seed=bb_app.g_Millisecs();
		}
		// Draws 21 values to move the generator past its fresh seed.
		for(int t_fn=0;t_fn<=20;t_fn=t_fn+1){
			int t_discard=(int)bb_random.g_Rnd2(0.0f,10.0f);
		}
		return 0;
	}
	public final int p_GetLevelA()
	{
		m_plr[27]+=1.0f;
		this.p_SeedRnd(bb_app.g_Millisecs());
		m_LevLoader=1;
		m_plr[97]=4.0f;
		m_plr[98]=0.0f;
		m_plr[15]=0.0f;
		m_plr[17]=0.0f;
		m_plr[18]=0.0f;
		//clear objects and bullets
		m_n=0;
		while(m_n<=100){
			m_obj[0+m_n*10]=0.0f;
			m_bul[0+m_n*10]=0.0f;
			m_n+=1;
		}
		m_MaxSize=16;
		m_EnemySpeed=0.5f;
		
		//New randomized level
		m_x=0;
		while(m_x<=127){
			m_y=0;
			while(m_y<=127){
				m_s=0;
				// Rows use a stride of 150 although only 128 rows and columns are filled.
				m_grid[(m_y*150+m_x)*10+0]=(float)(this.p_Rand(-3.0f,9.0f));
				// The 10-cell border always gets a positive value, so it is always solid. Interior
				// cells are solid only when the roll is above zero.
				if(m_x<10 || m_y<10 || m_x>117 || m_y>117){
					m_grid[(m_y*150+m_x)*10+0]=(float)(p_Rand(1.0f,9.0f));
				}
				if(m_grid[(m_y*150+m_x)*10+0]>0.0f){
					m_s=1;
				}
				m_grid[(m_y*150+m_x)*10+9]=(float)(m_s);
				m_y+=1;
			}
			m_x+=1;
		}
		
		return 0;
	}
	public final int p_DoParticles(float t_fz)
	{
		p_ResetDraw();
		for(int t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			int t_ID2=t_apart*10;
			if(m_Part[t_ID2]>0.0f){
				m_Part[t_ID2+1]+=m_Part[t_ID2+3];
				m_Part[t_ID2+2]+=m_Part[t_ID2+4];
				m_Part[t_ID2+5]+=m_Part[t_ID2+6];
				p_SetRot(m_Part[t_ID2+5]);
				//text particle
				if(m_Part[t_ID2]==99.0f){
					this.p_SetRot(0.0f);
				}
				if(m_Part[t_ID2]==2.0f){
					m_Part[t_ID2+3]*=0.95f;
					m_Part[t_ID2+4]+=0.2f;
				}
				if(m_Part[t_ID2]==3.0f){
					m_Part[t_ID2+3]*=0.98f;
					m_Part[t_ID2+4]+=0.2f;
					if(m_Part[t_ID2+2]>m_Part[t_ID2+5]){
						m_Part[t_ID2+4]=bb_random.g_Rnd2(-3.0f,-1.0f);
					}
				}
				p_Alpha(m_Part[t_ID2+7]);
				// Alpha is clamped to 1, so a life above 1 holds full opacity before fading. Score
				// text with life 0 starts at 1 and lasts about 100 frames at 0.01 per frame.
				if(m_Part[t_ID2+7]>1.0f){
					p_Alpha(1.0f);
				}
				p_SetSize(t_fz,-3717.0f);
				m_J_R=255.0f;
				m_J_G=255.0f;
				m_J_B=255.0f;
				p_Ink((int)m_Part[t_ID2+8],1.0f);
				if(m_Part[t_ID2]>0.0f && m_Part[t_ID2]<10.0f){
					p_DrawImg(96,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,m_Part[t_ID2+9]);
				}
				if(m_Part[t_ID2]==16.0f){
					p_Ink((int)m_Part[t_ID2+8],1.0f);
					// Snaps the square to a 16-pixel screen grid.
					p_Rect((float)Math.floor((m_Part[t_ID2+1]-m_scrx)/16.0f)*16.0f,(float)Math.floor((m_Part[t_ID2+2]-m_scry)/16.0f)*16.0f,16.0f,16.0f);
				}
				if(m_Part[t_ID2]==99.0f){
					p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)m_Part[t_ID2+9]),1.0f,1.0f,0);
				}
				//Alpha removal
				if(m_Part[t_ID2]!=4.0f){
					m_Part[t_ID2+7]-=0.01f;
				}
				if(m_Part[t_ID2]==4.0f || m_Part[t_ID2]==16.0f){
					m_Part[t_ID2+7]-=0.003f;
				}
				if(m_Part[t_ID2+7]<0){
					m_Part[t_ID2]=0.0f;
				}
			}
		}
		p_ResetDraw();
		return 0;
	}
}
