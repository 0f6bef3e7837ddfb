package com.RenveRex.ArmyOfFlags;

/**
 * Main application object: runs the per-frame update for every game mode and receives the
 * completion callback of the HTTP GET held in m_get_req.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
    int m_KeyPadMouse = 0;
    String m_URLData = "N/A";
    c_HttpRequest m_get_req = null;
    int m_GotURL = 0;
    int m_GameMode = 0;
    float m_J_AX_Level = 0.0f;
    float m_J_AY_Level = 0.0f;
    int m_J_Loader = 0;
    int m_Paused = 0;

    int[] m_but = new int[20];
    int[] m_Set = new int[25];

    int m_fpsra = 0;
    float m_scaleX = 0.0f;
    float m_scaleY = 0.0f;
    int m_a = 0;

    int m_BankLoader = 0;
    int m_e = 0;
    int m_ScreenshotMode = 0;
    int m_J_MusicPlaying = 0;
    int m_lmsu = 0;
    int m_fpsu = 0;
    int m_fpsua = 0;
    int m_mx = 0;

    int m_mwx = 0;
    int m_my = 0;
    int m_mwy = 0;
    int m_md = 0;
    int m_mdAll = 0;
    int m_mdAll2 = 0;
    int[] m_td = new int[10];
    int[] m_tx = new int[10];
    int[] m_ty = new int[10];
    int m_mdis = 0;

    int m_mdel = 0;
    int m_kdis = 0;


    ///////// jGeneral vars ///////////
    int m_CreditsOn = 0;
    int m_OptionsOn = 0;
    int m_BadgesOn = 0;
    float m_BadgesIn = 0.0f;

    //////////////////////////////////////////////////////
/////// Level vars ///////////////////////////////
    int m_d = 0;
    float[] m_plr = new float[512];
    int m_LevLoader = 0;
    int m_f = 0;
    int m_EndofGame = 0;
    int m_OptionsIn = 0;

    //////////////////////////////////////////////////////

    int m_DPadX = 0;
    int m_DPadY = 0;
    float m_DPadZ = 0.0f;

    //acc controls //////////

    float m_J_AX = 0.0f;
    float m_J_AY = 0.0f;
    float m_J_AXU = 0.0f;
    float m_J_AYU = 0.0f;
    @Override
    public final int p_OnUpdate(){
        if(m_BankLoader==1){
            p_BankLoad();
        }
        
	if(bb_.g_isOuya==0){
            m_but[19] = bb_input.g_KeyHit(416);
        }
        if(bb_.g_isOuya==1){
            m_but[19] = bb_input.g_JoyHit(14,0)>0?1:0;
        }
        if (bb_input.g_KeyHit(112)!=0) {
            bb_.g_DebugMode =1 - bb_.g_DebugMode;
        }
        if (bb_input.g_KeyHit(113)!=0) {
            m_ScreenshotMode = 1- m_ScreenshotMode ;
        }
        if (bb_input.g_KeyHit(122)!=0) {
            p_FullscreenFlip();
        }
        if (bb_input.g_KeyHit(432)!=0) {
            bb_std_lang.error("");
        }
        bb_asyncevent.g_UpdateAsyncEvents();
        //pause or resume music with the pause state
        if (bb_.g_HasMusicStream==1) {
            // Music is paused or resumed every frame to follow m_Paused, only while the tune is
            // marked as playing.
            if (m_Paused!=0 && m_J_MusicPlaying==1) {
                bb_audio.g_PauseMusic();
            }
            if (m_Paused==0 && m_J_MusicPlaying==1) {
                bb_audio.g_ResumeMusic();
            }
        }
        //Fps
        if (bb_app.g_Millisecs() - m_lmsu >0) {
            m_fpsu = (int)(1000.0f/(bb_app.g_Millisecs() - m_lmsu));
        }
        // Running FPS average weighted 9:1 toward the old value. With an old value of 50 and a new
        // reading of 60 it becomes (450+60)/10 = 51.
        m_fpsua=(int)((m_fpsua*9 + m_fpsu)/10.0f);
        m_lmsu = bb_app.g_Millisecs();
        m_mwx = m_mx;
        m_mwy = m_my;
        float dBiX = 0.0f;
        dBiX = bb_.g_overscan;
        float dBiY = 0.0f;
        // Vertical overscan is the horizontal overscan scaled by aspect ratio. An overscan of 10
        // on a 1280x720 device gives 5.625.
        dBiY = dBiX*((float)bb_app.g_DeviceHeight()/(float)bb_app.g_DeviceWidth());
        m_mx = (int)((bb_input.g_MouseX() - dBiX)/m_scaleX);
        m_my = (int)((bb_input.g_MouseY() - dBiY)/m_scaleY);
        // When a press starts, the previous position is set to the current one, so the first frame
        // shows no drag jump.
        if (m_md==0 && bb_input.g_MouseDown(0)!=0) {
            m_mwx = m_mx;
            m_mwy = m_my;
        }
        m_mdAll = bb_input.g_MouseDown(0);
        m_mdAll2 = bb_input.g_MouseHit(0);
        // Touch slots are reset every frame. -3717 is the coordinate kept while a slot is not
        // down. Any touch counts as mouse-down for m_mdAll.
        for (int z = 0; z<=9; z = z + 1) {
            m_td[z] = 0;
            m_tx[z] = -3717;
            m_ty[z] = -3717;
            if (bb_input.g_TouchDown (z)!=0) {
                m_td[z] = 1;
                m_tx[z] = (int)((bb_input.g_TouchX(z) - dBiX)/m_scaleX);
                m_ty[z] = (int)((bb_input.g_TouchY(z) - dBiY)/m_scaleY);
                m_mdAll = 1;
            }
        }
        m_md = bb_input.g_MouseDown(0);
        if (m_mdAll==0) {
            m_mdis = 0;
        }
        if (m_mdel>0) {
            m_mdel = m_mdel - 1;
        }
        if (bb_.g_isOuya==1) {
            m_md = 0 ;
            m_mdAll = 0 ;
            m_mdis = 0 ;
            m_mdel = 0 ;
            m_KeyPadMouse = 1;
        }
            m_md = 0 ;
            m_mdAll = 0 ;
            m_mdis = 0 ;
            m_mdel = 0 ;
        // Key input is re-enabled only once none of these buttons or 99 are held, so one held key
        // cannot close several panels.
        if (p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0) {
            if (p_PlayKeyAll(99,1)==0) {
                m_kdis = 0;
            }
        }
        if (m_kdis==0 && m_mdis==0) {
            // Key 99 closes credits and badges. Options is left open here.
            if (p_PlayKeyAll(99,1)!=0 && (m_GameMode==1 && (m_CreditsOn==1 || m_OptionsOn==1 || m_BadgesOn==1))) {
                m_CreditsOn = 0;
                m_BadgesOn = 0;
                m_kdis = 1;
                m_mdis = 1;
            }
        }
        // While options is open, key and mouse input stay disabled for the other handlers.
        if (m_OptionsOn==1) {
            m_kdis = 1;
            m_mdis = 1;
        }
        if (m_J_Loader==0) {
            if (m_GameMode==1) {
                p_Menu();
            } else if (m_GameMode==2) {
                p_LoadMenu();
                p_PlaySFX(94+2,1.0f,1.0f,0.0f);
                // Mode 2 loads the menu and plays its sound for one frame, then switches to mode
                // 1.
                m_GameMode = 1;
            } else if (m_GameMode==4) {
                p_OuyaQuit();
            }else if (m_GameMode==5) {
                p_WaitStart(0);
            }else if(m_GameMode==10){
                 if(m_Paused==0){
                   // The game runs only before loading starts or once the fade-out begins past 90,
                   // so level setup stays hidden behind the black screen.
                   if(m_LevLoader>90 || m_LevLoader==0){
                    p_Game();
                    }
                 }
                if(m_Paused==0){
                    if (m_LevLoader>0) {
                        if (m_LevLoader<91){
                            // The screen is cleared only while p_Game is not drawing, which is up
                            // to frame 90.
                            p_CLS2D(0.0f,0.0f,0.0f,-1.0f);
                        }
                        float dAma = 1.0f;
                        // Fade alpha for the loading overlay. At m_LevLoader 91 it is about 0.97,
                        // at 105 it is 0.5 and at 120 it is 0. Below 90 the value goes above 1 and
                        // is clamped, so the screen stays fully covered.
                        dAma = (float)(m_LevLoader - 90)/30.0f;
                        dAma = 1.0f - dAma;
                        if (dAma>1.0f){
                            dAma = 1.0f;
                        }
                        if (dAma<0.0f){
                            dAma = 0.0f;
                        }
                        p_SetCol(0.0f,0.0f,0.0f,dAma);
                        p_Rect(-128.0f,-128.0f,bb_.g_jscrw+256.0f,bb_.g_jscrh+256.0f);
                        p_SetSize(4.0f,-3717.0f);
                        p_SetCol(255.0f,255.0f,255.0f,dAma);
                        p_Text(bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f -64.0f,"Prepare",1.0f,1.0f,0);
                        p_Text(bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f -32.0f,"for",1.0f,1.0f,0);
                        p_Text(bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f -0.0f,"Battle",1.0f,1.0f,0);
                        p_SetSize(3.0f,-3717.0f);
                        p_Text(bb_.g_jscrw/2.0f,bb_.g_jscrh*0.2f,"Army of Flags",1.0f,1.0f,0);
                        p_Text(bb_.g_jscrw/2.0f,bb_.g_jscrh*0.8f,"Level "+String.valueOf((int)m_plr[27]),1.0f,1.0f,0);
                        m_LevLoader = m_LevLoader + 1;
                        // Level data loads in stages on separate frames (5, 10, 15) rather than in
                        // one frame.
                        if (m_LevLoader==5){
                            p_GetLevB();
                        }
                        if (m_LevLoader==10){
                            p_GetLevC();
                        }
                        if (m_LevLoader==15){
                            p_GetLevD();
                        }
                        if (m_LevLoader==90){
                            p_PlayTune("Correctional",0);
                        }
                        // Past 120 the fade is done and loading ends.
                        if (m_LevLoader>120){
                            m_LevLoader = 0;
                        }

                    }
                }
                p_InGame();
            }else if(m_GameMode==11){
                p_LoadGame();
            }
            if (m_GameMode==10){
                if(m_EndofGame>0){
                   p_GameOver();
                }
            }
            if (m_GameMode==1||m_GameMode==2){
                p_GameOver();
            }
            // The option box keeps drawing while it slides out. m_OptionsIn ramps between 0 and
            // 30, one step per frame.
            if (m_OptionsOn==1 || m_OptionsIn>0){
                p_OptionBox();
            }
            if (m_OptionsOn==0){
                if (m_OptionsIn>0){
                    m_OptionsIn = m_OptionsIn - 1;
                }
            }
            if (m_OptionsOn==1){
                if (m_OptionsIn<30){
                    m_OptionsIn = m_OptionsIn + 1;
                }
            }
            if (m_BadgesOn==0){
                if (m_BadgesIn>0.0f){
                    // Each frame the badge panel eases out by 1/8 of the remaining distance, and
                    // snaps to 0 below 8 px. From 400 it moves to 350.
                    m_BadgesIn = m_BadgesIn-(m_BadgesIn-0.0f)/8.0f;
                    if (m_BadgesIn<8.0f){
                        m_BadgesIn = 0.0f;
                    }
                }
            }
            float ABy = 0.0f;
            // Slide-in target for the badge panel: 140 px short of the screen width, using the
            // same 1/8 easing and an 8 px snap.
            ABy = (float)bb_.g_jscrw-140.0f;
            if (m_BadgesOn==1) {
              if (m_BadgesIn<ABy) {
                 m_BadgesIn = m_BadgesIn-(m_BadgesIn-ABy)/8.0f;
                 if (bb_math.g_Abs2(m_BadgesIn-ABy)<8.0f) {
                    m_BadgesIn = ABy;
                 }
              }
            }
        }
        if (m_J_Loader>0){
            p_Loader();
        }


      if (bb_.g_iCadeControls == 1) { //iCade
        // Drains every queued character in one frame; GetChar returning 0 ends the loop. Each pair
        // of letters sets one button: the first letter holds it (2), the second releases it (0).
        do {
          m_a = bb_input.g_GetChar();
          if (m_a>0) {
            String b = String.valueOf((char)m_a);
            if(b.compareTo("W")==0 || b.compareTo("w")==0) {
              m_but[0] = 2;
            } else if (b.compareTo("E")==0 || b.compareTo("e")==0) {
              m_but[0] = 0;
            } else if (b.compareTo("X")==0 || b.compareTo("x")==0) {
              m_but[8] = 2;
            } else if (b.compareTo("Z")==0 || b.compareTo("z")==0) {
              m_but[8] = 0;
            } else if (b.compareTo("A")==0 || b.compareTo("a")==0) {
              m_but[3] = 2;
            } else if (b.compareTo("Q")==0 || b.compareTo("q")==0) {
              m_but[3] = 0;
            } else if (b.compareTo("D")==0 || b.compareTo("d")==0) {
              m_but[5] = 2;
            } else if (b.compareTo("C")==0 || b.compareTo("c")==0) {
              m_but[5] = 0;
            } else if (b.compareTo("Y")==0 || b.compareTo("y")==0) {
              m_but[13] = 2;
            } else if (b.compareTo("T")==0 || b.compareTo("t")==0) {
              m_but[13] = 0;
            } else if (b.compareTo("U")==0 || b.compareTo("u")==0) {
              m_but[14] = 2;
            } else if (b.compareTo("F")==0 || b.compareTo("f")==0) {
              m_but[14] = 0;
            } else if (b.compareTo("I")==0 || b.compareTo("i")==0) {
              m_but[15] = 2;
            } else if (b.compareTo("M")==0 || b.compareTo("m")==0) {
              m_but[15] = 0;
            } else if (b.compareTo("O")==0 || b.compareTo("o")==0) {
              m_but[16] = 2;
            } else if (b.compareTo("G")==0 || b.compareTo("g")==0) {
              m_but[16] = 0;
            } else if (b.compareTo("H")==0 || b.compareTo("h")==0) {
              m_but[10] = 2;
            } else if (b.compareTo("R")==0 || b.compareTo("r")==0) {
              m_but[10] = 0;
            } else if (b.compareTo("J")==0 || b.compareTo("j")==0) {
              m_but[11] = 2;
            } else if (b.compareTo("N")==0 || b.compareTo("n")==0) {
              m_but[11] = 0;
            } else if (b.compareTo("K")==0 || b.compareTo("k")==0) {
              m_but[12] = 2;
            } else if (b.compareTo("P")==0 || b.compareTo("p")==0) {
              m_but[12] = 0;
            } else if (b.compareTo("L")==0 || b.compareTo("l")==0) {
              m_but[17] = 2;
            } else if (b.compareTo("V")==0 || b.compareTo("v")==0) {
              m_but[17] = 0;
            }
          }
        } while (!(m_a==0));
      }//end iCade

        // Value 1 is a one-frame press from the on-screen buttons below, so it survives into the
        // next frame's mode logic and is cleared here afterwards. Value 2 is an iCade hold that
        // stays set until its release letter arrives.
        for (int z = 0; z<=18; z = z + 1) {
            if (m_but[z]==1) {
                m_but[z] = 0;
            }
        }
        if (bb_.g_OnScreenControls==1) {
            if (m_GameMode>5) {
                if (bb_.g_iCadeControls==0) {
                    // Clamps the saved pad settings. Position stays at least 32 px inside the
                    // screen. Size 8–25 gives a draw scale of 0.8–2.5.
                    if (m_Set[10]<32) {
                        m_Set[10] = 32;
                    }
                    if (m_Set[10]>bb_.g_jscrw-32.0f) {
                        m_Set[10] = (int)(bb_.g_jscrw-32.0f);
                    }
                    if (m_Set[11]<32) {
                        m_Set[11] = 32;
                    }
                    if (m_Set[11]>bb_.g_jscrh-32.0f) {
                        m_Set[11] = (int)(bb_.g_jscrh-32.0f);
                    }
                    if (m_Set[12]<8) {
                        m_Set[12] = 8;
                    }
                    if (m_Set[12]>25) {
                        m_Set[12] = 25;

                    }
                    m_DPadX = m_Set[10];
                    m_DPadY = (int)(bb_.g_jscrh-m_Set[11]);
                    m_DPadZ = (float)m_Set[12]/10.0f;
                    p_ResetDraw();
                    p_SetCol(255.0f,255.0f,255.0f,0.6f);
                    p_SetSize(m_DPadZ,-3717.0f);
                    // Direction buttons sit 32 px times the scale from the pad centre and are
                    // ignored while paused.
                    if (p_Button(94,m_DPadX-32.0f*m_DPadZ,m_DPadY,4)!=0) {
                        if (m_Paused==0) {
                            m_but[3] = 1;
                        }
                    }
                    if (p_Button(94,m_DPadX,m_DPadY-32.0f*m_DPadZ,1)!=0) {
                        if (m_Paused==0) {
                            m_but[0] = 1;
                        }
                    }
                    if (p_Button(94,m_DPadX,m_DPadY+32.0f*m_DPadZ,9)!=0) {
                        if (m_Paused==0) {
                            m_but[8] = 1;
                        }
                    }
                    if (p_Button(94,m_DPadX+32.0f*m_DPadZ,m_DPadY,6)!=0) {
                        if (m_Paused==0) {
                            m_but[5] = 1;
                        }
                    }
                    p_DrawImg(94,m_DPadX,m_DPadY,5.0f);
                    if (m_Paused>0) {
                        // while paused, drag the pad to move it and pinch with two touches to resize it
                        p_SetSize(3.0f,-3717.0f);
                        // Dragging moves the pad only while a single finger is down, so a pinch
                        // does not also move it.
                        if (p_Button0(94,m_DPadX,m_DPadY,0)!=0 && m_td[1]==0) {
                            m_Set[10] = m_tx[0];
                            m_Set[11] = (int)(bb_.g_jscrh - m_ty[0]);
                        }
                        // Lifting the second finger clears the baseline, so the next pinch does
                        // not jump.
                        if (m_td[1]==0) {
                            m_e = 0;
                            m_f = 0;
                        }
                        // Pinch resize. m_d is always minus the horizontal touch gap divided by
                        // 16, with integer division. The first two-finger frame only records the
                        // baseline (m_e=0). Spreading from 160 to 192 apart moves m_d from -10 to
                        // -12, so m_Set[12] grows by 2.
                        if (m_td[0]!=0 && m_td[1]!=0) {
                            m_d = m_tx[0] - m_tx[1];
                            if (m_tx[1]<m_tx[0]) {
                                m_d = m_tx[1] - m_tx[0];
                            }
                            m_d = (int)(m_d / 16);
                            if (m_e==1) {
                                m_Set[12] = m_Set[12] - (m_d - m_f);
                            }
                            m_f = m_d;
                            m_e = 1;
                        }
                    }
                    p_SetSize(1.5f*m_DPadZ,-3717.0f);
                    // The two action buttons mirror the pad's horizontal position from the right
                    // edge.
                    if (p_Button(94,(float)bb_.g_jscrw-(m_DPadX-24.0f*m_DPadZ),m_DPadY-24.0f*m_DPadZ,0)!=0) {
                        m_but[10] = 1;
                    }
                    if (p_Button(94,(float)bb_.g_jscrw-(m_DPadX+24.0f*m_DPadZ),m_DPadY+24.0f*m_DPadZ,0)!=0) {
                        m_but[11] = 1;
                    }
                }
            }
        }
        if (bb_.g_AccelerometerControls==1) {
            if (bb_.g_iCadeControls==0) {
                p_ResetDraw();
                p_SetSize(1.5f,-3717.0f);
                p_SetCol(255.0f,255.0f,255.0f,0.8f);

                // Tilt is measured relative to the calibrated level, not the absolute
                // accelerometer reading.
                m_J_AX = -(m_J_AX_Level - bb_input.g_AccelX());
                m_J_AY = -(m_J_AY_Level - bb_input.g_AccelY());
                // Smoothing closes a quarter of the gap each frame and snaps within 0.005, so the
                // value settles exactly.
                m_J_AXU = m_J_AXU-(m_J_AXU-m_J_AX)/4.0f;
                m_J_AYU = m_J_AYU-(m_J_AYU-m_J_AY)/4.0f;
                if (bb_math.g_Abs2 (m_J_AXU-m_J_AX)<0.005f) {
                    m_J_AXU = m_J_AX;
                }
                if (bb_math.g_Abs2 (m_J_AYU-m_J_AY)<0.005f) {
                    m_J_AYU = m_J_AY;
                }
                // This button sets the current tilt as the new level.
                if (p_Button(97,24.0f,(float)bb_.g_jscrh - 24.0f,7)!=0) {
                    m_J_AX_Level = bb_input.g_AccelX();
                    m_J_AY_Level = bb_input.g_AccelY();

                }
                p_SetCol(100.0f,255.0f,100.0f,0.6f);
                p_SetSize(1.0f,-3717.0f);
                // The indicator dot moves 20 px per unit of smoothed tilt.
                p_Oval(24.0f + m_J_AXU*20.0f,(float)bb_.g_jscrh - 24.0f + m_J_AYU*20.0f,4.0f,4.0f);
            }
        }
        // Under iCade, tilt is forced to zero so it cannot add to the pad input.
        if (bb_.g_iCadeControls==1) {
            m_J_AX = 0.0f;
            m_J_AXU = 0.0f;
            m_J_AY = 0.0f;
            m_J_AYU = 0.0f;
        }

        if (bb_.g_DebugMode==1){
           if (m_GameMode!=5){
                p_ResetDraw();
                if (bb_.g_AccelerometerControls==1){
                   if (bb_.g_iCadeControls==0){
                   p_Text(16.0f,(float)0.5f*bb_.g_jscrh,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f,0);
                   }
                }
                if (bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1){
                    p_Text(16.0f,(float)bb_.g_jscrh-16.0f,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f,0);
                }
           }
        }
     p_ShowBadges();
	return 0;
    }
    @Override
    public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
        // Only the request stored in m_get_req is handled; other completed requests are ignored.
        if(t_req==this.m_get_req){
            bb_std_lang.print( "Http GET complete! "+String.valueOf(t_req.p_Status()));
            this.m_GotURL=1;
            this.m_URLData=t_req.p_ResponseText();
            // Any non-empty response sets g_J_On_Able.
            if(this.m_URLData.compareTo("")!=0){
                bb_.g_J_On_Able=1;
            }
        }
    }

}
