package com.RenveRex.ArmyOfFlags;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_ShowScore=0;
    int m_EndofGame=0;
    int m_KeyPadMouse=0;
    int m_GameType=0;
    int m_n=0;
    int[] m_High=new int[150];
    int m_a=0;
    int m_ScreenshotMode=0;
    int m_mx=0;
    int m_my=0;
    float m_J_Scale_X=.0f;
    float m_J_Scale_Y=.0f;
    float m_dx=.0f;
    int m_g=0;
    int m_s=0;
    int m_m=0;
    int m_y=0;
    int m_x=0;
    int m_d=0;
    int m_u=0;
    float m_dy=.0f;
    int m_q=0;
    /**
     * Player state is kept by fixed slot: 1 and 2 are the position, 5 the facing, 21 to 24 the
     * visible tile window, 31 to 34 the per-member fire cooldowns and 97 the member count. Slots
     * 100-199, 200-299 and 300-399 are trails of x, y and facing, newest first.
     */
    float[] m_plr=new float[512];
    int m_Score=0;
    float m_scrx=.0f;
    float m_aimx=.0f;
    float m_scry=.0f;
    float m_aimy=.0f;
    float m_ControlX=.0f;
    float m_ControlY=.0f;
    /**
     * Each map cell takes 10 floats at (y*150+x)*10. Field 0 is the cell type, field 7 a countdown
     * timer and field 9 is 1.0 when the cell blocks movement. Rows are 150 cells apart, but only
     * columns and rows 0 to 127 are ever visited here.
     */
    float[] m_grid=new float[5000000];
    float[] m_obj=new float[5100];
    int m_i=0;
    int m_w=0;
    int m_v=0;
    int m_f=0;
    int m_b=0;
    /**
     * Returns the English ordinal for 1 to 30. Any other value, including 0 or a negative one,
     * returns an empty string.
     */
    public final String p_Nth(int t_fn){
        String t_fout="";
        int t_2=t_fn;
        if(t_2==1){
            t_fout="1st";
        }else{
            if(t_2==2){
                t_fout="2nd";
            }else{
                if(t_2==3){
                    t_fout="3rd";
                }else{
                    if(t_2==4){
                        t_fout="4th";
                    }else{
                        if(t_2==5){
                            t_fout="5th";
                        }else{
                            if(t_2==6){
                                t_fout="6th";
                            }else{
                                if(t_2==7){
                                    t_fout="7th";
                                }else{
                                    if(t_2==8){
                                        t_fout="8th";
                                    }else{
                                        if(t_2==9){
                                            t_fout="9th";
                                        }else{
                                            if(t_2==10){
                                                t_fout="10th";
                                            }else{
                                                if(t_2==11){
                                                    t_fout="11th";
                                                }else{
                                                    if(t_2==12){
                                                        t_fout="12th";
                                                    }else{
                                                        if(t_2==13){
                                                            t_fout="13th";
                                                        }else{
                                                            if(t_2==14){
                                                                t_fout="14th";
                                                            }else{
                                                                if(t_2==15){
                                                                    t_fout="15th";
                                                                }else{
                                                                    if(t_2==16){
                                                                        t_fout="16th";
                                                                    }else{
                                                                        if(t_2==17){
                                                                            t_fout="17th";
                                                                        }else{
                                                                            if(t_2==18){
                                                                                t_fout="18th";
                                                                            }else{
                                                                                if(t_2==19){
                                                                                    t_fout="19th";
                                                                                }else{
                                                                                    if(t_2==20){
                                                                                        t_fout="20th";
                                                                                    }else{
                                                                                        if(t_2==21){
                                                                                            t_fout="21st";
                                                                                        }else{
                                                                                            if(t_2==22){
                                                                                                t_fout="22nd";
                                                                                            }else{
                                                                                                if(t_2==23){
                                                                                                    t_fout="23rd";
                                                                                                }else{
                                                                                                    if(t_2==24){
                                                                                                        t_fout="24th";
                                                                                                    }else{
                                                                                                        if(t_2==25){
                                                                                                            t_fout="25th";
                                                                                                        }else{
                                                                                                            if(t_2==26){
                                                                                                                t_fout="26th";
                                                                                                            }else{
                                                                                                                if(t_2==27){
                                                                                                                    t_fout="27th";
                                                                                                                }else{
                                                                                                                    if(t_2==28){
                                                                                                                        t_fout="28th";
                                                                                                                    }else{
                                                                                                                        if(t_2==29){
                                                                                                                            t_fout="29th";
                                                                                                                        }else{
                                                                                                                            if(t_2==30){
                                                                                                                                t_fout="30th";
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
        return t_fout;
    }
    public final int p_ScoreDisplay(){
        // Moves the shown score a sixth of the way to the real score each call. For example, 0
        // against 600 becomes 100. Integer division gives a step of 0 once the gap is under 6, so
        // the snap below is needed or the display would stall short of the score.
        this.m_ShowScore-=(this.m_ShowScore-this.m_Score)/6;
        if(bb_math.g_Abs(this.m_ShowScore-this.m_Score)<6){
            this.m_ShowScore=this.m_Score;
        }
        if(this.m_ScreenshotMode!=1){
            this.p_ResetDraw();
            this.p_SetCol(100.0f,255.0f,100.0f,0.8f);
            this.p_SetSize(2.0f,-3717.0f);
            String t_txt=p_rstr(this.m_ShowScore,8,"0");
            this.p_Text(bb_.g_jscrw/2.0f,28.0f,t_txt,1.0f,1.0f,0);
            this.p_SetSize(1.0f,-3717.0f);
            this.p_SetCol(255.0f,255.0f,100.0f,0.8f);
            this.m_a=10;
            // Each game type owns 10 table entries starting at (m_GameType-1)*10, so m_GameType
            // must be 1 or more. 150 entries allow at most 15 types.
            this.m_b=this.m_High[(this.m_GameType-1)*10+9];
            for(this.m_m=9;this.m_m>=1;this.m_m+=-1){
                // The loop does not break, so the last match wins. The target becomes the entry
                // just above the lowest-numbered one that is beaten or empty. If none match, it
                // stays "11th" against entry 9.
                if(this.m_Score>this.m_High[(this.m_GameType-1)*10+this.m_m] || this.m_High[(this.m_GameType-1)*10+this.m_m]==0){
                    this.m_a=this.m_m-1;
                    this.m_b=this.m_High[(this.m_GameType-1)*10+(this.m_m-1)];
                }
            }
            this.p_SetSize(1.0f,-3717.0f);
            this.p_Text(bb_.g_jscrw/2.0f,10.0f,this.p_Nth(this.m_a+1)+" "+p_rstr(this.m_b,8,"0"),1.0f,1.0f,0);
            this.p_SetCol(255.0f,255.0f,255.0f,0.8f);
            this.m_x=(int)(bb_.g_jscrw/2.0f+64.0f);
            this.p_ResetDraw();
        }
        return 0;
    }
    public final int p_Game(){
        this.p_DoBG(0,120,0,-123.0f);
        // The camera closes a twelfth of its distance to the target each frame. The target is set
        // after this step, so it trails the player by one frame.
        this.m_dx=(this.m_scrx-this.m_aimx)/12.0f;
        this.m_dy=(this.m_scry-this.m_aimy)/12.0f;
        this.m_scrx-=this.m_dx;
        this.m_scry-=this.m_dy;
        this.p_AnalogueControl();
        this.p_ResetDraw();
        this.m_aimx=this.m_plr[1]-bb_.g_jscrw/2.0f;
        this.m_aimy=this.m_plr[2]-bb_.g_jscrh/2.0f;
        this.p_FindPath((int)this.m_plr[1],(int)this.m_plr[2],25);
        // Adding half a tile (31 by 26) before dividing picks the nearest tile of 62 by 52. For
        // example, x 3968 gives (3968+31)/62 = 64.
        this.m_x=(int)((this.m_plr[1]+31.0f)/62.0f);
        this.m_y=(int)((this.m_plr[2]+26.0f)/52.0f);
        // The window is 8 columns and 7 rows either side of the player, clamped to tiles 0 to 127.
        this.m_plr[21]=(float)(this.m_x-8);
        this.m_plr[22]=(float)(this.m_x+8);
        this.m_plr[23]=(float)(this.m_y-7);
        this.m_plr[24]=(float)(this.m_y+7);
        if(this.m_plr[21]<0.0f){
            this.m_plr[21]=0.0f;
        }
        if(this.m_plr[22]<0.0f){
            this.m_plr[22]=0.0f;
        }
        if(this.m_plr[23]<0.0f){
            this.m_plr[23]=0.0f;
        }
        if(this.m_plr[24]<0.0f){
            this.m_plr[24]=0.0f;
        }
        if(this.m_plr[21]>127.0f){
            this.m_plr[21]=127.0f;
        }
        if(this.m_plr[22]>127.0f){
            this.m_plr[22]=127.0f;
        }
        if(this.m_plr[23]>127.0f){
            this.m_plr[23]=127.0f;
        }
        if(this.m_plr[24]>127.0f){
            this.m_plr[24]=127.0f;
        }
        int t_win=0;
        // Objects and players are drawn once per visible row, before that row's tiles.
        for(this.m_y=(int)this.m_plr[23];this.m_y<=this.m_plr[24];this.m_y=this.m_y+1){
            this.m_dy=(float)(this.m_y*52)-this.m_scry;
            this.p_DrawObj(this.m_dy+8.0f);
            for(this.m_n=0;this.m_n<=this.m_plr[97]-1.0f;this.m_n=this.m_n+1){
                this.p_DrawPlr(this.m_dy+8.0f,this.m_n);
            }
            for(this.m_x=(int)this.m_plr[21];this.m_x<=this.m_plr[22];this.m_x=this.m_x+1){
                this.m_i=(this.m_y*150+this.m_x)*10;
                this.m_dx=(float)(this.m_x*62)-this.m_scrx;
                // Frame 0 to 6 steps every 60 ms. It is offset by tile position so that
                // neighbouring tiles are out of phase.
                this.m_v=((this.m_x+this.m_y)+bb_app.g_Millisecs()/60)%7;
                this.m_s=(int)this.m_grid[this.m_i];
                if(this.m_s>0 && this.m_s<10){
                    this.p_DrawImg(5,this.m_dx,this.m_dy,(float)(this.m_s-1));
                }
                if(this.m_s==10){
                    this.m_J_Scale_X=0.5f;
                    this.m_J_Scale_Y=0.5f;
                    this.p_DrawImg(2,this.m_dx,this.m_dy,(float)this.m_v);
                    this.m_J_Scale_X=1.0f;
                    this.m_J_Scale_Y=1.0f;
                }
                // Each frame the cell timer drops by 0.75 per game type, so higher game types
                // count down faster. Only type 17 turns into 18 when it runs out.
                if(this.m_s==17 || this.m_s==19 || this.m_s==20){
                    this.m_grid[this.m_i+7]=this.m_grid[this.m_i+7]-(float)this.m_GameType*0.75f;
                    if(this.m_grid[this.m_i+7]<1.0f && this.m_grid[this.m_i]==17.0f){
                        this.m_grid[this.m_i]=18.0f;
                    }
                    this.p_DrawImg(2,this.m_dx,this.m_dy,(float)(this.m_s-10));
                }
                if(this.m_s==21){
                    this.p_DrawImg(2,this.m_dx,this.m_dy,(float)(this.m_s-10));
                    t_win+=1;
                }
                if(this.m_s==18){
                    this.p_DrawImg(2,this.m_dx,this.m_dy,7.0f);
                    this.m_J_Scale_X=-1.0f;
                    this.p_DrawImg(2,this.m_dx-10.0f,this.m_dy+9.0f,14.0f);
                    this.m_J_Scale_X=1.0f;
                    // The timer is refilled every frame while the cell is 18, so on returning to
                    // 17 it starts again from 320 to 640. The spawn needs the player within 240 by
                    // 160 world units and a free object slot. Otherwise the cell stays 18 and
                    // tries again next frame.
                    this.m_grid[this.m_i+7]=this.p_Rand(320.0f,640.0f);
                    if(bb_math.g_Abs2(this.m_plr[1]-this.m_scrx-this.m_dx)<240.0f && bb_math.g_Abs2(this.m_plr[2]-this.m_scry-this.m_dy)<160.0f){
                        this.m_f=this.p_FreeObj(100);
                        if(this.m_f>-1){
                            this.p_SpawnBaddie(this.m_dx-10.0f+this.m_scrx,this.m_dy+9.0f+this.m_scry,1);
                            this.m_grid[this.m_i]=17.0f;
                        }
                    }
                }
            }
        }
        this.m_plr[31]=this.m_plr[31]-bb_random.g_Rnd2(0.5f,1.0f);
        this.m_plr[32]=this.m_plr[32]-bb_random.g_Rnd2(0.5f,1.0f);
        this.m_plr[33]=this.m_plr[33]-bb_random.g_Rnd2(0.5f,1.0f);
        this.m_plr[34]=this.m_plr[34]-bb_random.g_Rnd2(0.5f,1.0f);
        this.m_q=0;
        if(this.p_PlayKey(10,1,0)!=0 && this.m_plr[97]>0.0f){
            for(this.m_n=1;this.m_n<=4;this.m_n=this.m_n+1){
                // Member n fires only when its cooldown has gone below 0, it is alive (n <=
                // m_plr[97]) and n is above m_plr[98]. Its shot starts from the trail entry
                // (n-1)*12 behind the leader.
                if(this.m_plr[30+this.m_n]<0.0f && this.m_plr[97]>=(float)this.m_n && this.m_plr[98]<(float)this.m_n){
                    this.m_plr[30+this.m_n]=bb_random.g_Rnd2(10.0f,18.0f);
                    this.m_u=(this.m_n-1)*12;
                    this.p_Shoot(1,this.m_plr[100+this.m_u],this.m_plr[200+this.m_u]-3.0f,this.m_plr[300+this.m_u]);
                    this.m_q=1;
                }
            }
        }
        // The shot sound plays once per frame however many members fire.
        if(this.m_q==1){
            this.p_PlaySFX(21,bb_random.g_Rnd2(0.6f,1.5f),1.0f,0.0f);
        }
        this.m_dx=this.m_ControlX*2.5f;
        this.m_dy=this.m_ControlY*2.5f;
        if(this.m_plr[97]<1.0f){
            this.m_dx=0.0f;
            this.m_dy=0.0f;
            this.p_StopTune();
        }
        this.m_x=(int)((this.m_plr[1]+31.0f)/62.0f);
        this.m_y=(int)((this.m_plr[2]+26.0f)/52.0f);
        // m_a is the offset within the tile (0 to 61) and m_b the offset within the tile (0 to
        // 51). A move is blocked only within 15 or 10 units of a solid neighbour.
        this.m_a=(int)((this.m_plr[1]+31.0f)%62.0f);
        this.m_b=(int)((this.m_plr[2]+26.0f)%52.0f);
        // Neighbour lookups use x±1 and y±1, so the check is skipped on the outer tiles to keep
        // indexes in range.
        if(this.m_x>0 && this.m_y>0 && this.m_x<127 && this.m_y<127){
            if(this.m_dx<0.0f){
                if(this.m_a<15 && this.m_grid[9+10*(this.m_x-1+150*this.m_y)]==1.0f){
                    this.m_dx=0.0f;
                }
            }
            if(this.m_dx>0.0f){
                if(this.m_a>46 && this.m_grid[9+10*(this.m_x+1+150*this.m_y)]==1.0f){
                    this.m_dx=0.0f;
                }
            }
            if(this.m_dy<0.0f){
                if(this.m_b<10 && this.m_grid[9+10*(this.m_x+150*(this.m_y-1))]==1.0f){
                    this.m_dy=0.0f;
                }
            }
            if(this.m_dy>0.0f){
                if(this.m_b>41 && this.m_grid[9+10*(this.m_x+150*(this.m_y+1))]==1.0f){
                    this.m_dy=0.0f;
                }
            }
            // Diagonal moves into a solid corner cell are turned into a half-speed slide along one
            // axis. These checks run after the straight checks and see the speeds they left.
            if(this.m_dx<0.0f && this.m_dy<0.0f){
                if(this.m_a<15 && this.m_b<10){
                    if(this.m_grid[9+10*(this.m_x-1+150*(this.m_y-1))]==1.0f){
                        this.m_dx=-0.5f;
                        this.m_dy=0.0f;
                    }
                }
            }
            if(this.m_dx>0.0f && this.m_dy<0.0f){
                if(this.m_a>46 && this.m_b<10){
                    if(this.m_grid[9+10*(this.m_x+1+150*(this.m_y-1))]==1.0f){
                        this.m_dx=0.0f;
                        this.m_dy=-0.5f;
                    }
                }
            }
            if(this.m_dx<0.0f && this.m_dy>0.0f){
                if(this.m_a<15 && this.m_b>41){
                    if(this.m_grid[9+10*(this.m_x-1+150*(this.m_y+1))]==1.0f){
                        this.m_dx=0.0f;
                        this.m_dy=0.5f;
                    }
                }
            }
            if(this.m_dx>0.0f && this.m_dy>0.0f){
                if(this.m_a>46 && this.m_b>41){
                    if(this.m_grid[9+10*(this.m_x+1+150*(this.m_y+1))]==1.0f){
                        this.m_dx=0.5f;
                        this.m_dy=0.0f;
                    }
                }
            }
        }
        // Facing changes only above 0.5, so the half-speed corner slides never flip it.
        if(this.m_dx>0.5f){
            this.m_plr[5]=1.0f;
        }
        if(this.m_dx<-0.5f){
            this.m_plr[5]=-1.0f;
        }
        this.m_plr[1]=this.m_plr[1]+this.m_dx;
        this.m_plr[2]=this.m_plr[2]+this.m_dy;
        // Copies from the top down so that no entry is overwritten before it is moved. A zero
        // facing is stored as 1, so trail entries are always nonzero.
        for(this.m_n=98;this.m_n>=0;this.m_n=this.m_n+-1){
            this.m_plr[301+this.m_n]=this.m_plr[300+this.m_n];
            if(this.m_plr[301+this.m_n]==0.0f){
                this.m_plr[301+this.m_n]=1.0f;
            }
        }
        this.m_plr[300]=this.m_plr[5];
        if(this.m_plr[300]==0.0f){
            this.m_plr[300]=1.0f;
        }
        this.m_w=0;
        // The position trail advances only when the leader actually moved, so followers stand
        // still with it. The facing trail above shifts every frame.
        if(this.m_plr[100]!=this.m_plr[1] || this.m_plr[200]!=this.m_plr[2]){
            this.m_w=1;
            for(this.m_n=98;this.m_n>=0;this.m_n=this.m_n+-1){
                this.m_plr[101+this.m_n]=this.m_plr[100+this.m_n];
                this.m_plr[201+this.m_n]=this.m_plr[200+this.m_n];
            }
            this.m_plr[100]=this.m_plr[1];
            this.m_plr[200]=this.m_plr[2];
        }
        this.p_ResetDraw();
        this.p_SetRot(45.0f);
        if(this.m_KeyPadMouse==2){
            this.p_Text((float)this.m_mx,(float)this.m_my,"<-",0.0f,0.0f,0);
        }
        this.p_DrawBul();
        this.p_DoBul();
        this.p_DoObj();
        this.m_g=0;
        // 3968 is 64*62, the world x of column 64, so this zone spans about one and a half tiles
        // either side of the centre column.
        if(bb_math.g_Abs2(this.m_plr[1]-3968.0f)<96.0f){
            if(bb_math.g_Abs2(this.m_plr[2]-3360.0f)<52.0f){
                // The five fixed cells form a cross around tile (64,64): 96630 is (63,64), since
                // (64*150+63)*10 = 96630, and 98130, 98140, 98150 and 96650 are (63,65), (64,65),
                // (65,65) and (65,64). Each one turns from 20 to 21 at most once and uses up one
                // unit of m_plr[98].
                if(this.m_grid[96630]==20.0f && this.m_plr[98]>0.0f){
                    this.m_plr[98]=this.m_plr[98]-1.0f;
                    this.m_grid[96630]=21.0f;
                    this.m_d=0;
                    this.m_x=63;
                    this.m_y=64;
                    // Only the first entry in m_obj[0..100] holding 11 to 14 is taken, because m_d
                    // stops any further match. That entry becomes type 15 and is moved onto the
                    // cell that was just filled.
                    for(this.m_n=0;this.m_n<=100;this.m_n=this.m_n+1){
                        if(this.m_obj[this.m_n]==11.0f || this.m_obj[this.m_n]==12.0f || this.m_obj[this.m_n]==13.0f || this.m_obj[this.m_n]==14.0f){
                            if(this.m_d==0){
                                this.m_obj[this.m_n]=15.0f;
                                this.m_d=1;
                                this.m_g+=1;
                                this.m_obj[this.m_n+1]=(float)(this.m_x*62);
                                this.m_obj[this.m_n+2]=(float)(this.m_y*52);
                            }
                        }
                    }
                }
                if(this.m_grid[98130]==20.0f && this.m_plr[98]>0.0f){
                    this.m_plr[98]=this.m_plr[98]-1.0f;
                    this.m_grid[98130]=21.0f;
                    this.m_d=0;
                    this.m_x=63;
                    this.m_y=65;
                    for(this.m_n=0;this.m_n<=100;this.m_n=this.m_n+1){
                        if(this.m_obj[this.m_n]==11.0f || this.m_obj[this.m_n]==12.0f || this.m_obj[this.m_n]==13.0f || this.m_obj[this.m_n]==14.0f){
                            if(this.m_d==0){
                                this.m_obj[this.m_n]=15.0f;
                                this.m_d=1;
                                this.m_g+=1;
                                this.m_obj[this.m_n+1]=(float)(this.m_x*62);
                                this.m_obj[this.m_n+2]=(float)(this.m_y*52);
                            }
                        }
                    }
                }
                if(this.m_grid[98140]==20.0f && this.m_plr[98]>0.0f){
                    this.m_plr[98]=this.m_plr[98]-1.0f;
                    this.m_grid[98140]=21.0f;
                    this.m_d=0;
                    this.m_x=64;
                    this.m_y=65;
                    for(this.m_n=0;this.m_n<=100;this.m_n=this.m_n+1){
                        if(this.m_obj[this.m_n]==11.0f || this.m_obj[this.m_n]==12.0f || this.m_obj[this.m_n]==13.0f || this.m_obj[this.m_n]==14.0f){
                            if(this.m_d==0){
                                this.m_obj[this.m_n]=15.0f;
                                this.m_d=1;
                                this.m_g+=1;
                                this.m_obj[this.m_n+1]=(float)(this.m_x*62);
                                this.m_obj[this.m_n+2]=(float)(this.m_y*52);
                            }
                        }
                    }
                }
                if(this.m_grid[98150]==20.0f && this.m_plr[98]>0.0f){
                    this.m_plr[98]=this.m_plr[98]-1.0f;
                    this.m_grid[98150]=21.0f;
                    this.m_d=0;
                    this.m_x=65;
                    this.m_y=65;
                    for(this.m_n=0;this.m_n<=100;this.m_n=this.m_n+1){
                        if(this.m_obj[this.m_n]==11.0f || this.m_obj[this.m_n]==12.0f || this.m_obj[this.m_n]==13.0f || this.m_obj[this.m_n]==14.0f){
                            if(this.m_d==0){
                                this.m_obj[this.m_n]=15.0f;
                                this.m_d=1;
                                this.m_g+=1;
                                this.m_obj[this.m_n+1]=(float)(this.m_x*62);
                                this.m_obj[this.m_n+2]=(float)(this.m_y*52);
                            }
                        }
                    }
                }
                if(this.m_grid[96650]==20.0f && this.m_plr[98]>0.0f){
                    this.m_plr[98]=this.m_plr[98]-1.0f;
                    this.m_grid[96650]=21.0f;
                    this.m_d=0;
                    this.m_x=65;
                    this.m_y=64;
                    for(this.m_n=0;this.m_n<=100;this.m_n=this.m_n+1){
                        if(this.m_obj[this.m_n]==11.0f || this.m_obj[this.m_n]==12.0f || this.m_obj[this.m_n]==13.0f || this.m_obj[this.m_n]==14.0f){
                            if(this.m_d==0){
                                this.m_obj[this.m_n]=15.0f;
                                this.m_d=1;
                                this.m_g+=1;
                                this.m_obj[this.m_n+1]=(float)(this.m_x*62);
                                this.m_obj[this.m_n+2]=(float)(this.m_y*52);
                            }
                        }
                    }
                }
            }
        }
        if(this.m_g>0){
            // The bonus grows with the square of the cells filled this frame: 1 gives 250, 2 gives
            // 1000 and 4 gives 4000. The sound index is m_g+1.
            this.p_Gimme(this.m_g*this.m_g*250,3968.0f,3328.0f);
            if(this.m_g==1){
                this.p_PlaySFX(2,1.0f,1.0f,0.0f);
            }
            if(this.m_g==2){
                this.p_PlaySFX(3,1.0f,1.0f,0.0f);
            }
            if(this.m_g==3){
                this.p_PlaySFX(4,1.0f,1.0f,0.0f);
            }
            if(this.m_g==4){
                this.p_PlaySFX(5,1.0f,1.0f,0.0f);
            }
        }
        // A member is lost only before the level is won and before the game ends. m_plr[15] is
        // cleared even when no object slot is free, and in that case no member is lost. A type-3
        // object is left at the last member's trail position, and m_plr[98] is kept no higher than
        // the new count.
        if(this.m_plr[15]<-4.0f && this.m_plr[17]==0.0f){
            if(this.m_EndofGame==0){
                this.m_plr[15]=0.0f;
                this.m_f=this.p_FreeObj(100);
                if(this.m_f>-1){
                    this.m_obj[this.m_f]=3.0f;
                    this.m_obj[this.m_f+1]=this.m_plr[(int)(100.0f+(this.m_plr[97]-1.0f)*12.0f)];
                    this.m_obj[this.m_f+2]=this.m_plr[(int)(200.0f+(this.m_plr[97]-1.0f)*12.0f)];
                    this.m_plr[97]=this.m_plr[97]-1.0f;
                    if(this.m_plr[98]>this.m_plr[97]){
                        this.m_plr[98]=this.m_plr[97];
                    }
                }
            }
        }
        // With no members left, the game ends after 120 more frames.
        if(this.m_plr[97]<1.0f){
            this.m_plr[18]=this.m_plr[18]+1.0f;
            if(this.m_plr[18]>120.0f){
                this.m_EndofGame=1;
            }
        }
        // Counts only type-21 cells inside the drawn window. More than 4 means all five goal cells
        // are filled and in view.
        if(t_win>4){
            this.p_ResetDraw();
            this.m_plr[17]=this.m_plr[17]+1.0f;
            if(this.m_plr[17]==5.0f){
                this.p_StopTune();
            }
            if(this.m_plr[17]>300.0f){
                this.p_GetLevelA();
            }
            // The banner slides in from the left at 16 units per frame and rests from frame 45
            // onward. At frame 30, for example, x is -240. The tune stops at frame 5 and the next
            // level loads after frame 300.
            this.m_x=(int)((this.m_plr[17]-45.0f)*16.0f);
            if(this.m_x>0){
                this.m_x=0;
            }
            this.p_SetCol(0.0f,0.0f,0.0f,0.75f);
            this.p_Rect((float)this.m_x,bb_.g_jscrh/2.0f-32.0f,bb_.g_jscrw,64.0f);
            this.p_SetCol(255.0f,255.0f,255.0f,1.0f);
            this.p_SetSize(3.0f,-3717.0f);
            float t_t1=(float)this.m_x+bb_.g_jscrw/2.0f;
            this.p_Text(t_t1,bb_.g_jscrh/2.0f,"LEVEL COMPLETE",1.0f,1.0f,0);
        }
        this.p_DoParticles(1.0f);
        this.p_ScoreDisplay();
        return 0;
    }
}
