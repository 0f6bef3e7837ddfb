package com.RenveRex.ArmyOfFlags;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_TotalWords=0;
	int m_wlb=0;
	int m_KeyPadMouse=0;
	int m_J_Fullscreen=0;
	int m_FirstLoad_Jingle=0;
	int m_MenuSelect=0;
	float m_MenuScrollAim=0.0f;
	String m_URLData="N/A";
	c_HttpRequest m_get_req=null;
	int m_GotURL=0;
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}

	public final int p_GetURL(String urlString,String urlParams){
        m_URLData="N/A";
        // urlParams is appended after '?' as given, so the caller must supply it already encoded.
        this.m_get_req=(new c_HttpRequest().m_HttpRequest_new2("GET",urlString+"?"+urlParams,this));
        this.m_get_req.p_Send();
        bb_std_lang.print("Requesting URL");
		this.m_GotURL=0;
		return 0;
	}
	int m_GameMode=0;
	int m_J_WW=0;
	int m_J_WH=0;
	float m_J_AX_Level=0.0f;
	float m_J_AY_Level=0.0f;
	float m_J_CLS_R=0.0f;
	float m_J_CLS_G=0.0f;
	float m_J_CLS_B=0.0f;
	float m_J_CLS_A=0.0f;
	int m_J_Retina=0;
	float m_J_RetinaD=0.0f;
	c_Image[] m_img=new c_Image[100];
	int[] m_imgd=new int[300];
	/**
	 * m_imgd holds three ints per slot, width, height and frames, so slots run 0-99. Sizes are
	 * multiplied by Retina; Retina 2 and 32x32 loads "name-hd.png" and stores 64,64.
	 */
	public final int p_LoadImg(int p_imageID,String p_name,int p_width,int p_height,int p_frames,int p_flags) {
        if(this.m_J_Retina==2){
            p_name+="-hd";
        }
        if(this.m_J_Retina==4){
            p_name+="-hd2";
        }
        p_name+=".png";
        this.m_img[p_imageID]=null;
        this.m_img[p_imageID]=bb_graphics.g_LoadImage2(p_name,p_width*this.m_J_Retina,p_height*this.m_J_Retina,p_frames,p_flags);
        this.m_imgd[p_imageID*3]=p_width*this.m_J_Retina;
        this.m_imgd[(p_imageID*3)+1]=p_height*this.m_J_Retina;
        this.m_imgd[(p_imageID*3)+2]=p_frames;
        return 0;
	}
	int m_J_Font=0;
	public final int p_LoadFont(int p_imageID,String p_name,int p_fontWidth,int p_fontHeight) {
        if(this.m_J_Retina==2){
            p_name+="-hd";
        }
        if(this.m_J_Retina==4){
            p_name+="-hd2";
        }
        p_name+=".png";
        // Fonts always load as 128 cells of 16x16 times Retina, but m_imgd keeps the unscaled
        // glyph size given by the caller.
        this.m_img[p_imageID]=bb_graphics.g_LoadImage2(p_name,16*this.m_J_Retina,16*this.m_J_Retina,128,1);
        this.m_imgd[p_imageID*3]=p_fontWidth;
        this.m_imgd[(p_imageID*3)+1]=p_fontHeight;
        this.m_imgd[(p_imageID*3)+2]=128;
        this.m_J_Font=p_imageID;
        return 0;
	}
	int m_J_Loader=0;
	public final int p_Reload(){
		this.m_J_CLS_R=0.0f;
		this.m_J_CLS_G=0.0f;
		this.m_J_CLS_B=0.0f;
		this.m_J_CLS_A=1.0f;

        // Pick the image resolution from the device size
        this.m_J_Retina=1;
        this.m_J_RetinaD=1.0f;
        // The 1230 test below overrides this one; 1280x720 gets Retina 4 and RetinaD 0.25.
        // g_UseHDImages 0 forces 1 regardless.
        if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630) {
            this.m_J_Retina=2;
            this.m_J_RetinaD=0.5f;
        };
        if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230) {
            this.m_J_Retina=4;
            this.m_J_RetinaD=0.25f;
        };
        if(bb_.g_UseHDImages==0) {
            this.m_J_Retina=1;
            this.m_J_RetinaD=1.0f;
        };
        this.p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
        this.p_LoadFont(90,"fonts/shadow_editundo",7,10);

        this.m_J_Loader=1;
		return 0;
	}
	int m_GameType=0;
	int m_MenuIn=0;
	int m_ToSprites=0;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	boolean[] m_Badge=new boolean[256];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int[] m_High=new int[150];
	int[] m_chan=new int[33];
	/**
	 * Save layout, '|'-separated integers: 25 settings, their checksum, then 8 badge words, their
	 * checksum, then one block per difficulty of 20 scores and a checksum. A later group is read
	 * only if every earlier group was present, because offset advances only inside each group.
	 */
	public final int p_Load() {
        String input=bb_app.g_LoadState();
        int checkSum=0;
        String[] settingsLoad=bb_std_lang.split(input,"|");
        int offset=0;
        if(bb_.g_DebugMode==1) {
            bb_std_lang.print(input);
        };
        int total;
        if(bb_std_lang.length(settingsLoad)>24) {
            for(int index=0;index<=24;index+=1){
                this.m_Set[index]=Integer.parseInt(settingsLoad[index].trim());
                // Each setting is weighted by its index, so values 0,0,0,0,0,1,0... give checksum
                // 5.
                checkSum=checkSum+(this.m_Set[index]*index);
            }
            offset+=25;
            total=Integer.parseInt(settingsLoad[offset].trim());
            offset+=1;
            if(checkSum==total) {
                bb_std_lang.print("Settings Loaded");
            };
            // A bad checksum resets settings to the same defaults p_OnCreate sets: all zero except
            // Set[5]=1.
            if(checkSum!=total) {
                bb_std_lang.print("Settings Checksum Invalid");
                for(int index=0;index<=24;index+=1){
                    this.m_Set[index]=0;
                }
                this.m_Set[5]=1;
            }
        };                    
        if(this.m_Set[10]<64) {
            this.m_Set[10]=64;
        };
        if(this.m_Set[11]<64) {
            this.m_Set[11]=64;
        };
        if(this.m_Set[12]<8) {
            // Values below 8 become 10, not 8.
            this.m_Set[12]=10;
        };

        if(this.m_Set[14]<1) {
	        this.m_Set[14]=64;
        }
        // Set[14] is the stored overscan only on Ouya; elsewhere it is forced to 1 and overscan to
        // 0, overriding p_OnCreate.
        if(bb_.g_isOuya==1) {
	        bb_.g_overscan=(float)(this.m_Set[14]);
        }
        if(bb_.g_isOuya==0) {
	        this.m_Set[14]=1;
	        bb_.g_overscan=0.0f;
        }
        if(bb_std_lang.length(settingsLoad)>offset+8) {
            checkSum=0;
            int bitIndex;
            for(int index=0;index<=7;index+=1){
                total=Integer.parseInt(settingsLoad[offset+index].trim());
                for(bitIndex=0;bitIndex<=31;bitIndex+=1){
                    // Bit b of word i sets Badge[i*32+b], so 8 words hold 256 flags; word 1 = 5
                    // sets Badge[32] and Badge[34].
                    this.m_Badge[(index*32)+bitIndex]=(((total>>bitIndex)&1)!=0);
                }
                // This checksum is the plain sum of the eight words.
                checkSum=checkSum+total;
            }
            offset+=8;
            total=Integer.parseInt(settingsLoad[offset].trim());
            offset+=1;
            if(checkSum==total) {
                bb_std_lang.print("Badges Loaded");
            };
            if(checkSum!=total) {
                bb_std_lang.print("Badge Checksum Invalid");
                for(bitIndex=0;bitIndex<=255;bitIndex+=1){
                    this.m_Badge[bitIndex]=false;
                }               
            }
        };			 
        for(int difficulty=0;difficulty<=2;difficulty+=1){				
            if(bb_std_lang.length(settingsLoad)>offset+10*2) {
	            checkSum=0;
	            int index;
	            for(index=0;index<=9;index+=1){
	                // Fields alternate: even ones fill High[d*10+i], odd ones High[30+d*10+i].
	                // Weights are (i+4) and (d+i+3), so for d=1, i=0 both weigh 4.
	                this.m_High[index+(difficulty*10)]=Integer.parseInt(settingsLoad[(index*2)+offset].trim());
	                checkSum=checkSum+(this.m_High[index+(difficulty*10)]*(index+4));
	                this.m_High[index+30+(difficulty*10)]=Integer.parseInt(settingsLoad[(index*2)+offset+1].trim());
	                checkSum=checkSum+(this.m_High[index+30+(difficulty*10)]*(difficulty+index+3));
	            }
	            offset+=10*2;
	            total=Integer.parseInt(settingsLoad[offset].trim());
	            offset+=1;
	            // Only this difficulty's 20 entries are cleared; other blocks keep their loaded
	            // values.
	            if(checkSum!=total) {
	                for(index=0;index<=9;index+=1){
	                    this.m_High[index+(difficulty*10)]=0;
	                    this.m_High[index+30+(difficulty*10)]=0;
	                }
		        }						
	        }			
        }
        bb_std_lang.print("Highscores Loaded");
        return 0;
	}
	@Override public final int p_OnCreate(){
		this.m_TotalWords=0;
		this.m_wlb=0;
		if(bb_.g_isOuya==1) {
	    	bb_.g_overscan=64.0f;
	    	this.m_KeyPadMouse=1;
        }
		this.m_J_Fullscreen=0;
        this.m_FirstLoad_Jingle=0;
        this.m_MenuSelect=1;
        // Each menu row is 32 units, so row 1 aims at -32.
        this.m_MenuScrollAim=-((float)(this.m_MenuSelect)*32.0f);
        if(bb_.g_J_On_Allow==1) {
	        this.p_GetURL("http://gamesite.example/housecall.php","hello=1&gameID="+String.valueOf(bb_.g_GameNum));
        }
        this.m_GameMode=1;
        bb_app.g_SetUpdateRate(60);
        this.m_J_WW=bb_app.g_DeviceWidth();
        this.m_J_WH=bb_app.g_DeviceHeight();
        this.m_J_AX_Level=0.0f;
        this.m_J_AY_Level=0.0f;
        this.p_Reload();
        this.m_GameType=2;
        this.m_MenuIn=-32;
        this.m_ToSprites=50;
        this.m_Paused=0;
        this.m_PausedMove=-1;
        this.m_PausedIn=-64;
        for(m_n=0;m_n<=14;m_n+=1){
            this.m_BadgeGet[m_n]=0;
            this.m_BadgeTick[m_n]=0;
        }
        for(m_n=0;m_n<=127;m_n+=1){
            this.m_Badge[m_n]=false;
        }
        for(m_n=0;m_n<=18;m_n+=1){
            this.m_but[m_n]=0;
        }
        // Defaults go in before p_Load so a missing or short save leaves them in place.
        for(m_n=0;m_n<=24;m_n+=1){
            this.m_Set[m_n]=0;
        }
        this.m_Set[5]=1;
        for(m_n=0;m_n<=30;m_n+=1){
            this.m_High[m_n]=0;
        }
        this.p_Load();
        for(m_n=0;m_n<=32;m_n+=1){
            this.m_chan[m_n]=m_n;
        }
        return 0;
	}
	int m_lmsr=0;
	int m_fpsr=0;
	int m_fpsra=0;
	float m_scaleX=0.0f;
	float m_scaleY=0.0f;
	int m_r=0;
	int m_Orientation=0;
	int m_sprtup=0;
	float[] m_sprt=new float[7500*5];
	@Override public final int p_OnRender(){
        // Skipped when no time has passed, to avoid dividing by zero.
        if(bb_app.g_Millisecs()-this.m_lmsr>0) {
            this.m_fpsr=(int)(1000.0f/((float)(bb_app.g_Millisecs()-this.m_lmsr)));
        };
        // Running average weighted 9:1; 50 average and 60 new gives 51.
        this.m_fpsra=(int)(((float)(this.m_fpsra*9)+(float)(this.m_fpsr))/10.0f);
        this.m_lmsr=bb_app.g_Millisecs();
        bb_graphics.g_SetColor(this.m_J_CLS_R,this.m_J_CLS_G,this.m_J_CLS_B);
        bb_graphics.g_SetAlpha(this.m_J_CLS_A);
        // Overdraws one pixel past every edge so no border is left uncleared.
        bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
        bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
        bb_graphics.g_SetAlpha(1.0f);
		if(this.m_J_WW!=bb_app.g_DeviceWidth() || this.m_J_WH!=bb_app.g_DeviceHeight()) {
			this.m_J_Loader=1;
			this.m_J_WW=bb_app.g_DeviceWidth();
			this.m_J_WH=bb_app.g_DeviceHeight();
		}
		if(this.m_J_WW==1920 && this.m_J_WH!=1080) {
		}
        float multi=1.0f;
        // In portrait the reference size grows by 1.5, which shrinks both scales.
        if(bb_app.g_DeviceHeight()>bb_app.g_DeviceWidth()){ 
            multi=1.5f;    
        }
        // Scale is the usable width or height, minus overscan on both sides, over the reference
        // size; 1280 wide, no overscan, over 640 gives 2.0.
        m_scaleX=(float)(bb_app.g_DeviceWidth()-(bb_.g_overscan*2))/((float)(bb_.g_rawscrw)*multi);
        m_scaleY=(float)(bb_app.g_DeviceHeight()-(bb_.g_overscan*2))/((float)(bb_.g_rawscrh)*multi);
        float rscaleX=(float)(bb_app.g_DeviceWidth())/((float)(bb_.g_rawscrw)*multi);
        float rscaleY=(float)(bb_app.g_DeviceHeight())/((float)(bb_.g_rawscrh)*multi);
        m_r=1;
        if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)) {
            m_r=2;
        }
        // The larger axis scale wins and is applied to both axes, so content keeps its aspect and
        // fills the screen on the other axis. The Abs2 test only decides when the two are equal.
        if(m_scaleX>m_scaleY) {
            m_r=1;
        }
        if(m_scaleY>m_scaleX) {
            m_r=2;
        }
        if(m_r==2) {
            m_scaleX=m_scaleY;
            rscaleX=rscaleY;
            // jscrw and jscrh are the device size in reference units, using the scale without
            // overscan removed.
            bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/rscaleX;
            bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/rscaleX;
        }
        if(m_r==1) {
            m_scaleY=m_scaleX;
            bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/rscaleX;
            bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/rscaleX;		
        }
        this.m_Orientation=1;
        if(bb_.g_jscrh>bb_.g_jscrw){ 
            this.m_Orientation=0;    
        };
        // Horizontal overscan scaled by height/width; 64 on 1920x1080 gives 36.
        float overscanY=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
        if(m_sprtup>0) {
            // Each sprite entry is 15 floats; negative type codes mark rectangles, ellipses and lines
            for(int spriteIndex=0;spriteIndex<=m_sprtup-15;spriteIndex+=15){
                // Entry layout: [0] type or image slot, [1],[2] position, [3] fourth DrawImage2
                // argument, [4],[5] size or line end point, [6] frame, [7] alpha, [10..12] colour.
                bb_graphics.g_SetAlpha(m_sprt[spriteIndex+7]);
                bb_graphics.g_SetColor(m_sprt[spriteIndex+10],m_sprt[spriteIndex+11],m_sprt[spriteIndex+12]);
                float spriteType=m_sprt[spriteIndex];
                if(spriteType==-3717) {
                    bb_graphics.g_DrawRect(m_sprt[spriteIndex+1]*this.m_scaleX+bb_.g_overscan,m_sprt[spriteIndex+2]*this.m_scaleY+overscanY,m_sprt[spriteIndex+4]*this.m_scaleX,m_sprt[spriteIndex+5]*this.m_scaleY);
                }else if(spriteType==-3716) {
                    bb_graphics.g_DrawEllipse(m_sprt[spriteIndex+1]*this.m_scaleX+bb_.g_overscan,m_sprt[spriteIndex+2]*this.m_scaleY+overscanY,m_sprt[spriteIndex+4]*this.m_scaleX,m_sprt[spriteIndex+5]*this.m_scaleY);
                }else if(spriteType==-3715) {
                    bb_graphics.g_DrawLine(m_sprt[spriteIndex+1]* this.m_scaleX+bb_.g_overscan,m_sprt[spriteIndex+2]*this.m_scaleY+overscanY,m_sprt[spriteIndex+4]*this.m_scaleX+bb_.g_overscan,m_sprt[spriteIndex+5]*this.m_scaleY+overscanY);
                }else if(m_sprt[spriteIndex]>-1.0f && this.m_img[(int)(m_sprt[spriteIndex])]!=null) {				        	
                    // RetinaD undoes the Retina pixel multiplier so -hd images draw at the same
                    // on-screen size.
                    bb_graphics.g_DrawImage2(this.m_img[(int)(m_sprt[spriteIndex])],m_sprt[spriteIndex+1]*this.m_scaleX+bb_.g_overscan,m_sprt[spriteIndex+2]*this.m_scaleY+overscanY,m_sprt[spriteIndex+3],m_sprt[spriteIndex+4]*this.m_scaleX*this.m_J_RetinaD,m_sprt[spriteIndex+5]*this.m_scaleY*this.m_J_RetinaD,(int)(m_sprt[spriteIndex+6]));
                }
            }
        }
        // Alpha is left at 0.5 when the frame ends.
        bb_graphics.g_SetAlpha(0.5f);
        bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
        return 0;
	}
	float m_J_Scale_Y=0.0f;
	float m_J_Rot=0.0f;
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	float m_J_A=0.0f;
	int m_J_Blend=0;
	int m_a=0;
	int m_BankLoader=0;
	c_DataBuffer m_BankFile=null;
	int m_BankLoaded=0;
	int m_e=0;
	int[] m_WordBank=new int[5];
	int m_wlbyte=0;
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_mdel=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	float m_bgraim=0.0f;
	float m_bggaim=0.0f;
	float m_bgbaim=0.0f;
	float m_bgr=0.0f;
	float m_bgg=0.0f;
	float m_bgb=0.0f;
	float m_J_ClipA=0.0f;
	float m_J_ClipB=0.0f;
	float m_J_ClipC=0.0f;
	float m_J_ClipD=0.0f;
	float m_J_Scale_X=0.0f;
	float m_BadgesIn=0.0f;
	float m_BarWide=0.0f;
	int m_MenuTap=0;
	float m_dx=0.0f;
	int m_CogOpt=1;
	c_Sound[] m_sfx=new c_Sound[100];
	int m_LChan=0;
	int m_g=0;
	int m_t=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	float m_MenuAccel=0.0f;
	float m_MenuScroll=0.0f;
	int m_y=0;
	int m_x=0;
	float m_CogSpin=0.0f;
	int m_mcx=0;
	int m_mcy=0;
	int m_d=0;
	int m_u=0;
	float m_cx=0.0f;
	float m_cy=0.0f;
	float m_dy=0.0f;
	int m_q=0;
	float[] m_plr=new float[512];
	int m_BadgeSel=0;
	float m_credscrA=0.0f;
	int m_credscrB=0;
	int m_Score=0;
	int m_wr=0;
	int m_LevLoader=0;
	float m_scrx=0.0f;
	float m_aimx=0.0f;
	float m_scry=0.0f;
	float m_aimy=0.0f;
	float m_ControlX=0.0f;
	float m_ControlY=0.0f;
	float m_ControlY2=0.0f;
	float m_ControlX2=0.0f;
	float[] m_grid=new float[5000000];
	int m_ObMax=0;
	float[] m_obj=new float[5100];
	int m_i=0;
	int m_w=0;
	int m_v=0;
	int m_f=0;
	float[] m_bul=new float[5100];
	int m_b=0;
	int m_h=0;
	int m_j=0;
	float m_EnemySpeed=0.0f;
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	int m_EndofGame=0;
	int m_MaxSize=16;
	int m_ShowScore=0;
	int m_p=0;
	String m_LastTune="";
	int m_PausedMenu=0;
	int m_o=0;
	float m_PauseRot=0.0f;
	float m_PauseRotB=0.0f;
	float m_PausePulse=25.0f;
	float m_PauseRotC=0.0f;
	float m_PauseWave=25.0f;
	float[] m_PauseBit=new float[512];
	int m_EndReason=0;
	int m_MostStars=100;
	float[] m_Star=new float[5100];
	int m_Ending=0;
	int m_OptionsIn=0;
	int m_Okdis=0;
	int m_Omdis=0;
	int m_OptionsSelect=0;
	int m_ToTileNum=0;
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=0.0f;
	float m_J_AX=0.0f;
	float m_J_AY=0.0f;
	float m_J_AXU=0.0f;
	float m_J_AYU=0.0f;
	public final int p_iCade(int flag) {
        if(flag==1) {
            bb_input.g_EnableKeyboard();
            bb_.g_iCadeControls=1;
            // Drain any pending key presses
            do{
                this.m_a=bb_input.g_GetChar();
            }while(!(this.m_a==0));
        }
        // Any flag other than 0 or 1 changes nothing.
        if(flag==0) {
            bb_input.g_DisableKeyboard();
            bb_.g_iCadeControls=0;
            for(int index=0;index<=18;index+=1){
                this.m_but[index]=0;
            }
        }
        return 0;
	}
}
