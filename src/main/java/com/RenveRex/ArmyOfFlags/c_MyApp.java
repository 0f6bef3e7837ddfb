/*
 * Runs the whole game as one c_App subclass whose overrides of p_OnCreate, p_OnUpdate, p_OnRender,
 * p_OnSuspend and p_OnResume drive every other method. Each update, p_OnUpdate turns mouse, touch,
 * key, pad and tilt input into shared fields. It then steps m_J_Loader through p_Loader until all
 * assets are in, and afterwards branches on m_GameMode to the menu, level building, p_Game and the
 * pause, options and game-over overlays. Drawing methods such as p_DrawImg, p_Rect, p_Oval, p_Line
 * and p_Text only append 15-float records to m_sprt; p_OnRender replays them scaled to the device,
 * and p_CLS2D empties the list for the next frame. World state lives in flat float arrays with
 * fixed strides (m_grid, m_obj, m_bul, m_Part, m_plr), and settings, badges and scores persist as
 * one checksummed "|"-separated string written by p_Save and read by p_Load.
 */
package com.RenveRex.ArmyOfFlags;

/**
 * Implementing c_IOnHttpRequestComplete lets p_GetURL pass this object to c_HttpRequest as the
 * listener, so the reply arrives through p_OnHttpRequestComplete at the end of the class.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_TotalWords=0;
	int m_wlb=0;
	/**
	 * Chooses how prompts and the pointer are shown: p_Menu sets 2 when a game is started by touch
	 * or mouse (p_Game then draws an arrow at the pointer), 1 for pad or key play, and 0 when a
	 * keyboard action key started it; p_OnUpdate forces 1 whenever g_isOuya is 1, and p_Text reads
	 * it to pick key-pad icon frames.
	 */
	int m_KeyPadMouse=0;
	int m_J_Fullscreen=0;
	int m_FirstLoad_Jingle=0;
	int m_MenuSelect=0;
	float m_MenuScrollAim=0.0f;
	/**
	 * Body of the last completed reply. p_GetURL resets it to "N/A" before sending, so an old body
	 * is never read as the answer to a new request.
	 */
	String m_URLData="N/A";
	c_HttpRequest m_get_req=null;
	/**
	 * 0 while the request sent by p_GetURL is outstanding; p_OnHttpRequestComplete sets it to 1
	 * when the matching reply arrives.
	 */
	int m_GotURL=0;
	/**
	 * Only chains to the c_App constructor and returns this; every field is given its starting
	 * value in p_OnCreate instead.
	 */
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}

	/**
	 * Sends a GET to urlString with urlParams appended after "?", so the parameters must already
	 * be in key=value form joined by "&". A second call replaces m_get_req, and
	 * p_OnHttpRequestComplete then ignores any reply to the earlier request because it compares
	 * against this field.
	 */
	public final int p_GetURL(String urlString,String urlParams){
        m_URLData="N/A";
        this.m_get_req=(new c_HttpRequest().m_HttpRequest_new2("GET",urlString+"?"+urlParams,this));
        this.m_get_req.p_Send();
        bb_std_lang.print("Requesting URL");
		// Cleared only after p_Send has been called; the completion callback is the only shown
		// code that sets it back to 1.
		this.m_GotURL=0;
		return 0;
	}
	/**
	 * Selects what p_OnUpdate runs: 1 the menu, 2 record the finished game's score and return to
	 * the menu, 4 the quit dialog, 5 the end of a reload, 10 play, 11 build a new game.
	 * p_OnSuspend and p_OnResume treat any value above 9 as being in a game.
	 */
	int m_GameMode=0;
	/**
	 * Last device size seen. p_OnRender compares it with the current size each frame and restarts
	 * the loader when either side changes.
	 */
	int m_J_WW=0;
	int m_J_WH=0;
	/**
	 * Tilt rest level captured by the calibrate button in p_OnUpdate; the tilt in m_J_AX and
	 * m_J_AY is measured relative to it.
	 */
	float m_J_AX_Level=0.0f;
	float m_J_AY_Level=0.0f;
	/**
	 * Colour and alpha that p_OnRender fills the whole device with before replaying the queued
	 * records; p_CLS2D sets them.
	 */
	float m_J_CLS_R=0.0f;
	float m_J_CLS_G=0.0f;
	float m_J_CLS_B=0.0f;
	float m_J_CLS_A=0.0f;
	/**
	 * Image resolution factor, 1, 2 or 4: p_LoadImg multiplies the frame size by it, and
	 * m_J_RetinaD (its reciprocal) scales images back down when drawn, so every level shows images
	 * at the same virtual size.
	 */
	int m_J_Retina=0;
	float m_J_RetinaD=0.0f;
	/**
	 * Images by slot ID (0 to 99). p_OnRender skips a record whose slot is still null, so drawing
	 * an image before p_Loader has reached its step draws nothing rather than failing.
	 */
	c_Image[] m_img=new c_Image[100];
	/**
	 * Three ints per image slot, at ID*3, ID*3+1 and ID*3+2: width and height in loaded pixels,
	 * then the frame count. For example, slot 90 (the font) uses indices 270 to 272.
	 */
	int[] m_imgd=new int[300];
	/**
	 * Appends the resolution suffix and ".png" to the name and loads a strip of frames. At level
	 * 2, p_LoadImg(5,"trees",68,68,9,1) loads "trees-hd.png" cut into 136 by 136 frames and stores
	 * 136, 136 and 9 at m_imgd[15] to [17].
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
        // The stored size includes the resolution factor; p_Button and p_Button0 multiply it by
        // m_J_RetinaD to get back to virtual pixels for hit testing.
        this.m_imgd[p_imageID*3]=p_width*this.m_J_Retina;
        this.m_imgd[(p_imageID*3)+1]=p_height*this.m_J_Retina;
        this.m_imgd[(p_imageID*3)+2]=p_frames;
        return 0;
	}
	/**
	 * Slot of the loaded font image. p_Text reads its advance and line height from m_imgd at
	 * m_J_Font*3 and m_J_Font*3+1.
	 */
	int m_J_Font=0;
	/**
	 * Loads a font sheet through the same suffix rules as p_LoadImg and makes it the font p_Text
	 * uses.
	 */
	public final int p_LoadFont(int p_imageID,String p_name,int p_fontWidth,int p_fontHeight) {
        if(this.m_J_Retina==2){
            p_name+="-hd";
        }
        if(this.m_J_Retina==4){
            p_name+="-hd2";
        }
        p_name+=".png";
        // The sheet is cut into 128 cells of 16 by 16 base pixels, whatever advance is passed in;
        // p_Text draws a character with code c as frame c-32.
        this.m_img[p_imageID]=bb_graphics.g_LoadImage2(p_name,16*this.m_J_Retina,16*this.m_J_Retina,128,1);
        // Unlike in p_LoadImg, the stored width and height are not multiplied by m_J_Retina. They
        // are character spacing in virtual pixels for p_Text, for example 7 and 10 for the font
        // loaded by p_Reload.
        this.m_imgd[p_imageID*3]=p_fontWidth;
        this.m_imgd[(p_imageID*3)+1]=p_fontHeight;
        this.m_imgd[(p_imageID*3)+2]=128;
        this.m_J_Font=p_imageID;
        return 0;
	}
	/**
	 * Step counter for p_Loader. At 0 the loader is idle and p_OnUpdate runs the current game
	 * mode; from 1 to 19 it is loading. p_OnRender sets it back to 1 whenever the device size
	 * changes.
	 */
	int m_J_Loader=0;
	/**
	 * Resets the clear colour to opaque black, picks the resolution level from the device size,
	 * loads the logo and font, and sets m_J_Loader to 1 so p_OnUpdate starts stepping p_Loader on
	 * its next call.
	 */
	public final int p_Reload(){
		this.m_J_CLS_R=0.0f;
		this.m_J_CLS_G=0.0f;
		this.m_J_CLS_B=0.0f;
		this.m_J_CLS_A=1.0f;

        // Pick the image resolution from the device size
        this.m_J_Retina=1;
        this.m_J_RetinaD=1.0f;
        // The second test overrides the first, so a 1024 by 768 device gets level 2 (draw factor
        // 0.5) and a 1920 by 1080 device gets level 4 (0.25). A device at or below 630 on both
        // sides stays at 1.
        if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630) {
            this.m_J_Retina=2;
            this.m_J_RetinaD=0.5f;
        };
        if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230) {
            this.m_J_Retina=4;
            this.m_J_RetinaD=0.25f;
        };
        // When g_UseHDImages is 0, base-size images are used whatever the device size.
        if(bb_.g_UseHDImages==0) {
            this.m_J_Retina=1;
            this.m_J_RetinaD=1.0f;
        };
        // The logo and font are loaded here, ahead of the stepped loader, because p_Loader draws
        // the loading screen through p_WaitStart on every step, and that screen needs slot 93 and
        // the font.
        this.p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
        this.p_LoadFont(90,"fonts/shadow_editundo",7,10);

        this.m_J_Loader=1;
		return 0;
	}
	/**
	 * 1-based game type. Its ten best scores are at m_High[(type-1)*10] to +9 and its ten most
	 * recent 30 entries later. p_Menu sets it from the wheel selection, clamped to 1..3.
	 */
	int m_GameType=0;
	/**
	 * Slide-in offset for the menu, counting up from -32 to 0. Each unit moves the logo 12 pixels,
	 * the side bar 8 and the cog 12.
	 */
	int m_MenuIn=0;
	int m_ToSprites=0;
	/**
	 * m_Paused is 1 while the pause panel shows. m_PausedMove gives its slide direction (1 in, -1
	 * out), and m_PausedIn is its position, which p_PauseMenu moves 24 pixels per frame.
	 */
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	/**
	 * Badge notices on screen: the badge ID in each slot and a frame counter that p_ShowBadges
	 * advances; a counter of 0 means the slot is empty.
	 */
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	/**
	 * One flag per badge ID. p_Save packs them into 8 ints of 32 bits, and p_Load unpacks them.
	 */
	boolean[] m_Badge=new boolean[256];
	/**
	 * Virtual button states read by p_PlayKey. Value 1 comes from the on-screen controls and is
	 * cleared each update, while 2 comes from the p_iCade character reader and stays until a
	 * release character arrives. Index 19 is a one-update back signal.
	 */
	int[] m_but=new int[20];
	/**
	 * Saved settings: [5] sound mode, [10] and [11] on-screen pad position, [12] pad size in
	 * tenths, [14] screen margin when g_isOuya is 1.
	 */
	int[] m_Set=new int[25];
	/**
	 * Score tables: for game type t, the ten best at (t-1)*10 and the ten most recent at
	 * (t-1)*10+30.
	 */
	int[] m_High=new int[150];
	/**
	 * Maps p_PlaySFX's rotating slot to an audio channel; p_OnCreate fills it with the identity
	 * 0..32.
	 */
	int[] m_chan=new int[33];
	/**
	 * Parses the saved string into three sections: 25 settings and a checksum, 8 badge words and
	 * their sum, then per game type 20 score fields and a checksum. A section is read only when
	 * enough fields remain, and a section whose checksum fails is reset. Every field read must be
	 * an integer string; Integer.parseInt throws otherwise, and nothing here catches it.
	 */
	public final int p_Load() {
        String input=bb_app.g_LoadState();
        int checkSum=0;
        String[] settingsLoad=bb_std_lang.split(input,"|");
        int offset=0;
        // The raw saved string is printed only in debug mode.
        if(bb_.g_DebugMode==1) {
            bb_std_lang.print(input);
        };
        int total;
        // The settings section is read when the split gives more than 24 fields; otherwise the
        // defaults set by p_OnCreate stay.
        if(bb_std_lang.length(settingsLoad)>24) {
            for(int index=0;index<=24;index+=1){
                this.m_Set[index]=Integer.parseInt(settingsLoad[index].trim());
                // Each setting is weighted by its index, matching p_Save. With only m_Set[5]=1 and
                // m_Set[10]=64 nonzero the sum is 5 + 640 = 645; m_Set[0] never affects it.
                checkSum=checkSum+(this.m_Set[index]*index);
            }
            offset+=25;
            // The checksum is the field right after the 25 settings, at index 25.
            total=Integer.parseInt(settingsLoad[offset].trim());
            offset+=1;
            if(checkSum==total) {
                bb_std_lang.print("Settings Loaded");
            };
            if(checkSum!=total) {
                bb_std_lang.print("Settings Checksum Invalid");
                for(int index=0;index<=24;index+=1){
                    this.m_Set[index]=0;
                }
                // On a mismatch all settings go to 0 except sound mode 1, the same default
                // p_OnCreate uses.
                this.m_Set[5]=1;
            }
        };                    
        // These floors apply whether or not the settings loaded. Pad coordinates below 64 become
        // 64, and a pad size below 8 becomes 10; p_OnUpdate later clamps the size to 8..25.
        if(this.m_Set[10]<64) {
            this.m_Set[10]=64;
        };
        if(this.m_Set[11]<64) {
            this.m_Set[11]=64;
        };
        if(this.m_Set[12]<8) {
            this.m_Set[12]=10;
        };

        // An unset margin (below 1) starts at 64. Under g_isOuya the saved margin is applied at
        // once; otherwise the margin is forced off and the setting stored as 1.
        if(this.m_Set[14]<1) {
	        this.m_Set[14]=64;
        }
        if(bb_.g_isOuya==1) {
	        bb_.g_overscan=(float)(this.m_Set[14]);
        }
        if(bb_.g_isOuya==0) {
	        this.m_Set[14]=1;
	        bb_.g_overscan=0.0f;
        }
        // Reached with offset 26 when the settings section was read. The badge section needs its 8
        // words plus the sum after them.
        if(bb_std_lang.length(settingsLoad)>offset+8) {
            checkSum=0;
            int bitIndex;
            for(int index=0;index<=7;index+=1){
                total=Integer.parseInt(settingsLoad[offset+index].trim());
                for(bitIndex=0;bitIndex<=31;bitIndex+=1){
                    // Bit b of word w sets badge w*32+b; a word of 5 in position 0 sets badges 0
                    // and 2. Word values can be negative when bit 31 is set, and the
                    // shift-and-mask still recovers that bit.
                    this.m_Badge[(index*32)+bitIndex]=(((total>>bitIndex)&1)!=0);
                }
                // A plain sum of the words. Java int overflow wraps in exactly the same way in
                // p_Save, so large words still match.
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
        // One score block per game type 1 to 3, each read only if 21 more fields remain.
        for(int difficulty=0;difficulty<=2;difficulty+=1){				
            if(bb_std_lang.length(settingsLoad)>offset+10*2) {
	            checkSum=0;
	            int index;
	            for(index=0;index<=9;index+=1){
	                this.m_High[index+(difficulty*10)]=Integer.parseInt(settingsLoad[(index*2)+offset].trim());
	                // Best scores are weighted by rank+4 and recent ones by type+rank+3, the same
	                // weights p_Save uses. For type index 1 at rank 0, that is best*4 + recent*4.
	                checkSum=checkSum+(this.m_High[index+(difficulty*10)]*(index+4));
	                this.m_High[index+30+(difficulty*10)]=Integer.parseInt(settingsLoad[(index*2)+offset+1].trim());
	                checkSum=checkSum+(this.m_High[index+30+(difficulty*10)]*(difficulty+index+3));
	            }
	            offset+=10*2;
	            total=Integer.parseInt(settingsLoad[offset].trim());
	            offset+=1;
	            // Only this game type's 20 entries are cleared on a mismatch; other blocks keep
	            // what they loaded.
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
	/**
	 * Sets menu defaults, sends the optional status request, records the device size and calls
	 * p_Reload to start the loader. It then clears the badge, button, settings and score arrays
	 * before p_Load, so saved values override the cleared ones and not the other way round.
	 */
	@Override public final int p_OnCreate(){
		this.m_TotalWords=0;
		this.m_wlb=0;
		// Under g_isOuya the margin starts at 64 and key-pad prompts are used; p_Load below may
		// replace the margin with the saved m_Set[14].
		if(bb_.g_isOuya==1) {
	    	bb_.g_overscan=64.0f;
	    	this.m_KeyPadMouse=1;
        }
		this.m_J_Fullscreen=0;
        this.m_FirstLoad_Jingle=0;
        this.m_MenuSelect=1;
        // p_Menu places item d at angle d*32+48+scroll degrees, so an aim of -32 for item 1
        // settles that item at 48 degrees, the spot the wheel treats as selected.
        this.m_MenuScrollAim=-((float)(this.m_MenuSelect)*32.0f);
        if(bb_.g_J_On_Allow==1) {
	        // The request goes out only when g_J_On_Allow is 1; a non-empty reply later sets
	        // g_J_On_Able to 1.
	        this.p_GetURL("http://gamesite.example/housecall.php","hello=1&gameID="+String.valueOf(bb_.g_GameNum));
        }
        // Frame-counted timers elsewhere, such as the 120-frame level intro and the 240-frame
        // badge notice, are measured at this rate of 60.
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
        // m_PausedMove of -1 with m_PausedIn at -64 is the fully hidden pause panel.
        this.m_PausedMove=-1;
        this.m_PausedIn=-64;
        // These loops use the shared field m_n as their counter, as many methods do. No method can
        // rely on m_n keeping its value across a call to another method.
        for(m_n=0;m_n<=14;m_n+=1){
            this.m_BadgeGet[m_n]=0;
            this.m_BadgeTick[m_n]=0;
        }
        // Only the first 128 badge flags are cleared here; p_Load then overwrites all 256 when its
        // badge section passes its check.
        for(m_n=0;m_n<=127;m_n+=1){
            this.m_Badge[m_n]=false;
        }
        for(m_n=0;m_n<=18;m_n+=1){
            this.m_but[m_n]=0;
        }
        for(m_n=0;m_n<=24;m_n+=1){
            this.m_Set[m_n]=0;
        }
        // Sound mode 1 plays both effects and music when a music stream exists.
        this.m_Set[5]=1;
        for(m_n=0;m_n<=30;m_n+=1){
            this.m_High[m_n]=0;
        }
        // Must come after the clearing loops above, or the saved values would be wiped.
        this.p_Load();
        for(m_n=0;m_n<=32;m_n+=1){
            this.m_chan[m_n]=m_n;
        }
        return 0;
	}
	/**
	 * Render-side timing: the last render time, the instant rate and its running average, which
	 * the debug text and the badges panel show.
	 */
	int m_lmsr=0;
	int m_fpsr=0;
	int m_fpsra=0;
	/**
	 * Device pixels per virtual pixel, recomputed every render. p_OnUpdate divides pointer
	 * positions by it, so input always uses the scale from the previous render.
	 */
	float m_scaleX=0.0f;
	float m_scaleY=0.0f;
	int m_r=0;
	/**
	 * 1 for landscape and 0 for portrait, judged on the virtual size; p_PauseMenu and p_OptionBox
	 * move buttons when it is 0.
	 */
	int m_Orientation=0;
	/**
	 * Next free float index in m_sprt and always a multiple of 15; p_CLS2D resets it to 0, which
	 * empties the queue.
	 */
	int m_sprtup=0;
	/**
	 * Draw queue of 2500 records of 15 floats: type or image ID, x, y, rotation, two scale or size
	 * values, frame, alpha, colour in 10 to 12, blend in 13.
	 */
	float[] m_sprt=new float[7500*5];
	/**
	 * Measures the render rate and fills the whole device with the clear colour. It then works out
	 * one uniform scale from the device to the virtual screen, sets g_jscrw and g_jscrh to the
	 * virtual size, and replays the queued records with that scale and the screen margin.
	 */
	@Override public final int p_OnRender(){
        if(bb_app.g_Millisecs()-this.m_lmsr>0) {
            // The positive-gap test avoids dividing by zero when two renders share a millisecond;
            // a 16 ms gap gives 62 frames per second.
            this.m_fpsr=(int)(1000.0f/((float)(bb_app.g_Millisecs()-this.m_lmsr)));
        };
        // Keeps nine tenths of the old average: an average of 60 and a new reading of 50 give 59.
        this.m_fpsra=(int)(((float)(this.m_fpsra*9)+(float)(this.m_fpsr))/10.0f);
        this.m_lmsr=bb_app.g_Millisecs();
        bb_graphics.g_SetColor(this.m_J_CLS_R,this.m_J_CLS_G,this.m_J_CLS_B);
        bb_graphics.g_SetAlpha(this.m_J_CLS_A);
        // The fill overlaps each edge by a pixel so no uncleared border remains after rounding.
        bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
        bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
        bb_graphics.g_SetAlpha(1.0f);
		// A size change restarts p_Loader from step 1, which recomputes the resolution level and
		// reloads the images at the new size.
		if(this.m_J_WW!=bb_app.g_DeviceWidth() || this.m_J_WH!=bb_app.g_DeviceHeight()) {
			this.m_J_Loader=1;
			this.m_J_WW=bb_app.g_DeviceWidth();
			this.m_J_WH=bb_app.g_DeviceHeight();
		}
		if(this.m_J_WW==1920 && this.m_J_WH!=1080) {
		}
        float multi=1.0f;
        // On portrait devices the virtual size is treated as 1.5 times larger, which makes the
        // scale smaller and shows more of the world.
        if(bb_app.g_DeviceHeight()>bb_app.g_DeviceWidth()){ 
            multi=1.5f;    
        }
        // The margin is taken off both sides before scaling, while the rscale values ignore it and
        // set the virtual screen size. For example, with a raw size of 640 by 360, a 1280 by 800
        // landscape device with no margin gives 2.0 and about 2.22.
        m_scaleX=(float)(bb_app.g_DeviceWidth()-(bb_.g_overscan*2))/((float)(bb_.g_rawscrw)*multi);
        m_scaleY=(float)(bb_app.g_DeviceHeight()-(bb_.g_overscan*2))/((float)(bb_.g_rawscrh)*multi);
        float rscaleX=(float)(bb_app.g_DeviceWidth())/((float)(bb_.g_rawscrw)*multi);
        float rscaleY=(float)(bb_app.g_DeviceHeight())/((float)(bb_.g_rawscrh)*multi);
        m_r=1;
        // The last two tests override this one whenever the scales differ, so the larger scale
        // always wins; this test only decides the axis when they are equal, and then both values
        // are the same.
        if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)) {
            m_r=2;
        }
        if(m_scaleX>m_scaleY) {
            m_r=1;
        }
        if(m_scaleY>m_scaleX) {
            m_r=2;
        }
        // Both axes take the chosen scale. In the 1280 by 800 example the Y scale of 2.22 wins,
        // g_jscrw becomes 1280/2.22 = 576 and g_jscrh 360, so the virtual screen is narrower than
        // the raw width.
        if(m_r==2) {
            m_scaleX=m_scaleY;
            rscaleX=rscaleY;
            // rscaleX has just been set to rscaleY, so both sizes are divided by the chosen scale.
            bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/rscaleX;
            bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/rscaleX;
        }
        if(m_r==1) {
            m_scaleY=m_scaleX;
            bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/rscaleX;
            bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/rscaleX;		
        }
        // Every drawing method uses g_jscrw and g_jscrh as the screen, so these two are the only
        // screen sizes that code needs to read.
        this.m_Orientation=1;
        if(bb_.g_jscrh>bb_.g_jscrw){ 
            this.m_Orientation=0;    
        };
        // The vertical margin follows the device's aspect ratio: a margin of 64 on a 1920 by 1080
        // device gives 36.
        float overscanY=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
        if(m_sprtup>0) {
            // Each sprite entry is 15 floats; negative type codes mark rectangles, ellipses and lines
            for(int spriteIndex=0;spriteIndex<=m_sprtup-15;spriteIndex+=15){
                // Alpha and colour come from slots 7 and 10 to 12, so each record keeps the draw
                // state that was current when it was queued.
                bb_graphics.g_SetAlpha(m_sprt[spriteIndex+7]);
                bb_graphics.g_SetColor(m_sprt[spriteIndex+10],m_sprt[spriteIndex+11],m_sprt[spriteIndex+12]);
                float spriteType=m_sprt[spriteIndex];
                // The three negative codes are rectangles, ellipses and lines. For rectangles and
                // ellipses slots 4 and 5 are a size in virtual pixels, while a line stores its end
                // point there. Neither gets the m_J_RetinaD factor that images need.
                if(spriteType==-3717) {
                    bb_graphics.g_DrawRect(m_sprt[spriteIndex+1]*this.m_scaleX+bb_.g_overscan,m_sprt[spriteIndex+2]*this.m_scaleY+overscanY,m_sprt[spriteIndex+4]*this.m_scaleX,m_sprt[spriteIndex+5]*this.m_scaleY);
                }else if(spriteType==-3716) {
                    bb_graphics.g_DrawEllipse(m_sprt[spriteIndex+1]*this.m_scaleX+bb_.g_overscan,m_sprt[spriteIndex+2]*this.m_scaleY+overscanY,m_sprt[spriteIndex+4]*this.m_scaleX,m_sprt[spriteIndex+5]*this.m_scaleY);
                }else if(spriteType==-3715) {
                    bb_graphics.g_DrawLine(m_sprt[spriteIndex+1]* this.m_scaleX+bb_.g_overscan,m_sprt[spriteIndex+2]*this.m_scaleY+overscanY,m_sprt[spriteIndex+4]*this.m_scaleX+bb_.g_overscan,m_sprt[spriteIndex+5]*this.m_scaleY+overscanY);
                }else if(m_sprt[spriteIndex]>-1.0f && this.m_img[(int)(m_sprt[spriteIndex])]!=null) {				        	
                    bb_graphics.g_DrawImage2(this.m_img[(int)(m_sprt[spriteIndex])],m_sprt[spriteIndex+1]*this.m_scaleX+bb_.g_overscan,m_sprt[spriteIndex+2]*this.m_scaleY+overscanY,m_sprt[spriteIndex+3],m_sprt[spriteIndex+4]*this.m_scaleX*this.m_J_RetinaD,m_sprt[spriteIndex+5]*this.m_scaleY*this.m_J_RetinaD,(int)(m_sprt[spriteIndex+6]));
                }
            }
        }
        // Leaves half alpha and white set after the replay.
        bb_graphics.g_SetAlpha(0.5f);
        bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
        return 0;
	}
	/**
	 * Current draw state, copied into each record by p_DrawImg, p_Rect, p_Oval and p_Line.
	 * p_ResetDraw restores the defaults: scale 1, rotation 0, white, alpha 1, blend 1.
	 */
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
	/**
	 * 1 hides the score display; a key hit in p_OnUpdate toggles it.
	 */
	int m_ScreenshotMode=0;
	/**
	 * 1 while a tune started by p_PlayTune is on; p_OnUpdate pauses or resumes the music only
	 * while this is 1.
	 */
	int m_J_MusicPlaying=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	/**
	 * Pointer position in virtual pixels, and its position on the previous update.
	 */
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	/**
	 * m_md is the raw mouse button, m_mdAll is 1 when the mouse or any touch is down, and m_mdAll2
	 * is this update's mouse hit.
	 */
	int m_md=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	/**
	 * Ten touch points in virtual pixels. An inactive point has m_td 0 and coordinates of -3717,
	 * which lie outside any area tested.
	 */
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	/**
	 * Press latches: once an action uses a touch or key, m_mdis or m_kdis is set to 1, so holding
	 * the input does not repeat the action. p_OnUpdate clears m_mdis when nothing is touched and
	 * m_kdis when no tracked function is held. A value of -1 marks a drag in p_Menu.
	 */
	int m_mdis=0;
	int m_mdel=0;
	int m_kdis=0;
	/**
	 * Overlay flags. While any is 1, the menu wheel ignores input.
	 */
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	/**
	 * Target and current background colour. p_DoBG moves each current value one eighth of the way
	 * to its target per call.
	 */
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
	/**
	 * How far the badge panel has slid in. p_OnUpdate eases it toward jscrw-140 or back to 0, and
	 * p_Menu widens the side bar by it.
	 */
	float m_BadgesIn=0.0f;
	float m_BarWide=0.0f;
	/**
	 * Set when a tap selects a wheel item, so the same press cannot also launch it; p_Menu clears
	 * it once m_mdis returns to 0.
	 */
	int m_MenuTap=0;
	float m_dx=0.0f;
	/**
	 * Which menu area has focus: 0 the options cog, 1 the item wheel, 2 the side bar. Left and
	 * right step through them in p_Menu.
	 */
	int m_CogOpt=1;
	c_Sound[] m_sfx=new c_Sound[100];
	/**
	 * Last slot used by p_PlaySFX, cycling through 0 to 23.
	 */
	int m_LChan=0;
	int m_g=0;
	int m_t=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	/**
	 * Wheel momentum added to the scroll target each frame, and the current wheel angle easing
	 * toward m_MenuScrollAim.
	 */
	float m_MenuAccel=0.0f;
	float m_MenuScroll=0.0f;
	int m_y=0;
	int m_x=0;
	float m_CogSpin=0.0f;
	/**
	 * Drag anchor in virtual pixels, -1 while no drag is in progress; used by the wheel drag in
	 * p_Menu and by the virtual stick in p_AnalogueControl.
	 */
	int m_mcx=0;
	int m_mcy=0;
	int m_d=0;
	int m_u=0;
	float m_cx=0.0f;
	float m_cy=0.0f;
	float m_dy=0.0f;
	int m_q=0;
	/**
	 * Army and scratch values: [1] and [2] the leader's position, [5] its facing, and 100 to 399
	 * trails of x, y and facing. [15] counts hits taken, [17] and [18] are the win and defeat
	 * timers, [25] the largest path distance, [27] the level number, [31] to [34] shot cooldowns,
	 * [97] the members left and [98] the flags carried. In the menu, [21] and [22] time the key
	 * repeat instead.
	 */
	float[] m_plr=new float[512];
	int m_BadgeSel=0;
	/**
	 * Badges-panel credit scroll: a fraction in pixels and the index of the line at the centre.
	 */
	float m_credscrA=0.0f;
	int m_credscrB=0;
	int m_Score=0;
	int m_wr=0;
	/**
	 * Frame counter of the level intro. p_GetLevelA sets it to 1; p_OnUpdate advances it, builds
	 * the level at frames 5, 10 and 15, starts the tune at 90 and resets it to 0 after 120.
	 */
	int m_LevLoader=0;
	/**
	 * Camera top-left in world pixels and the point it eases toward, which keeps the leader
	 * mid-screen.
	 */
	float m_scrx=0.0f;
	float m_aimx=0.0f;
	float m_scry=0.0f;
	float m_aimy=0.0f;
	/**
	 * p_AnalogueControl's output, each in -1..1. ControlX2 and ControlY2 are the key-driven ramps
	 * that carry over between frames.
	 */
	float m_ControlX=0.0f;
	float m_ControlY=0.0f;
	float m_ControlY2=0.0f;
	float m_ControlX2=0.0f;
	/**
	 * Level grid: rows 150 cells wide with 10 floats per cell at (y*150+x)*10. Slot 0 is the tile,
	 * 4 the path distance from p_FindPath, 5 a copy of the level-build distance, 7 a timer and 9
	 * the wall flag. The shown code uses cells 0 to 127 on each axis.
	 */
	float[] m_grid=new float[5000000];
	/**
	 * Highest object slot the update and draw loops visit; p_LoadGame sets it to 100.
	 */
	int m_ObMax=0;
	/**
	 * Objects, 10 floats each: type, x, y, walk target x and y, facing or animation frame, unused
	 * slot 6, timer, speed factor, distance threshold. Type 0 marks a free slot.
	 */
	float[] m_obj=new float[5100];
	int m_i=0;
	int m_w=0;
	int m_v=0;
	int m_f=0;
	/**
	 * Bullets with the same 10-float stride; the shown code uses slots 0 to 100. Slot 0 is the
	 * type, 1 and 2 the position, 3 the x velocity and 7 the life.
	 */
	float[] m_bul=new float[5100];
	int m_b=0;
	int m_h=0;
	int m_j=0;
	/**
	 * Multiplies every enemy's own speed factor; p_GetLevelA sets it to 0.5.
	 */
	float m_EnemySpeed=0.0f;
	/**
	 * Highest particle slot in use; p_ResetParticles accepts new values only from 1 to 499.
	 */
	int m_MostParticles=250;
	/**
	 * Particles, 10 floats each: type, position, velocity, angle, spin, life (also used as alpha),
	 * Ink colour and frame or number.
	 */
	float[] m_Part=new float[5100];
	/**
	 * Set to 1 by defeat or by the pause menu's quit; p_OnUpdate then runs p_GameOver while the
	 * game mode is 10.
	 */
	int m_EndofGame=0;
	/**
	 * Half-width, in cells, of the square around the base where p_GetLevB may dig.
	 */
	int m_MaxSize=16;
	/**
	 * Score as shown on screen, easing toward m_Score.
	 */
	int m_ShowScore=0;
	int m_p=0;
	/**
	 * Name of the last tune asked for, so p_PlayTune("-1") can restart it.
	 */
	String m_LastTune="";
	/**
	 * Highlighted pause entry for key play: -1 quit, 0 resume, 1 options.
	 */
	int m_PausedMenu=0;
	int m_o=0;
	/**
	 * Angles and sizes of the pause screen's line pattern; up, down, left and right change
	 * m_PauseWave and m_PausePulse.
	 */
	float m_PauseRot=0.0f;
	float m_PauseRotB=0.0f;
	float m_PausePulse=25.0f;
	float m_PauseRotC=0.0f;
	float m_PauseWave=25.0f;
	/**
	 * 102 points of the pause pattern's trail, as x, y pairs; each frame every point moves to the
	 * next pair's place, and the newest goes in at index 202.
	 */
	float[] m_PauseBit=new float[512];
	/**
	 * -1 when the player quit from the pause menu, which makes p_GameOver print "Quit Game".
	 */
	int m_EndReason=0;
	int m_MostStars=100;
	float[] m_Star=new float[5100];
	/**
	 * Game-over overlay counter: it rises while the game ends, then falls back to 0 on the menu.
	 */
	int m_Ending=0;
	/**
	 * Slide position of the options box, 0 hidden to 30 fully shown, moved by 1 per update in
	 * p_OnUpdate.
	 */
	int m_OptionsIn=0;
	/**
	 * The options box's own press latches. p_OptionBox keeps m_kdis and m_mdis at 1 so screens
	 * beneath it ignore input.
	 */
	int m_Okdis=0;
	int m_Omdis=0;
	int m_OptionsSelect=0;
	int m_ToTileNum=0;
	/**
	 * On-screen pad centre in virtual pixels and its scale (m_Set[12] in tenths).
	 */
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=0.0f;
	/**
	 * Tilt relative to the rest level, and the smoothed copies used to draw the tilt dot.
	 */
	float m_J_AX=0.0f;
	float m_J_AY=0.0f;
	float m_J_AXU=0.0f;
	float m_J_AYU=0.0f;
	/**
	 * Flag 1 enables keyboard input for the character-based controller and empties the pending
	 * characters, so earlier typing is not read as button changes. Flag 0 disables it and clears
	 * virtual buttons 0 to 18.
	 */
	public final int p_iCade(int flag) {
        if(flag==1) {
            bb_input.g_EnableKeyboard();
            bb_.g_iCadeControls=1;
            // Drain any pending key presses
            do{
                this.m_a=bb_input.g_GetChar();
            }while(!(this.m_a==0));
        }
        if(flag==0) {
            bb_input.g_DisableKeyboard();
            bb_.g_iCadeControls=0;
            for(int index=0;index<=18;index+=1){
                this.m_but[index]=0;
            }
        }
        return 0;
	}
	/**
	 * Writes settings, badges and scores in the layout p_Load reads, each value followed by "|":
	 * 25 settings and their weighted sum, 8 packed badge words and their sum, then ten (best,
	 * recent) pairs per group, each group followed by its checksum.
	 */
	public final int p_Save(){
		String t_out="";
		int t_sum=0;
		// Weight t_fn per setting, as in p_Load.
		for(int t_fn=0;t_fn<=24;t_fn=t_fn+1){
			t_out=t_out+String.valueOf(m_Set[t_fn])+"|";
			t_sum+=m_Set[t_fn]*t_fn;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		for(int t_fw=0;t_fw<=7;t_fw=t_fw+1){
			int t_fv=0;
			for(int t_fb=0;t_fb<=31;t_fb=t_fb+1){
				// Builds each 32-flag word bit by bit; flag 31 lands in the sign bit, so a word
				// can be written as a negative number.
				t_fv+=(m_Badge[t_fw*32+t_fb]?1:0)<<t_fb;
			}
			t_out=t_out+String.valueOf(t_fv)+"|";
			t_sum+=t_fv;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		// Pieces are collected in a c_StringStack and joined once, rather than growing a string 40
		// times per group.
		c_StringStack t_buf=new c_StringStack().m_StringStack_new2();
		// Eight groups are written. p_Load reads back the first three, whose weights match these.
		for(int t_fg=0;t_fg<=7;t_fg=t_fg+1){
			for(int t_fh=0;t_fh<=9;t_fh=t_fh+1){
				t_buf.p_Push7(String.valueOf(m_High[t_fg*10+t_fh]));
				t_buf.p_Push7("|");
				// The best score is weighted by rank+4 and the recent one by group+rank+3, the
				// same weights p_Load checks.
				t_sum+=m_High[t_fg*10+t_fh]*(t_fh+4);
				t_buf.p_Push7(String.valueOf(m_High[t_fg*10+t_fh+30]));
				t_buf.p_Push7("|");
				t_sum+=m_High[t_fg*10+t_fh+30]*(t_fg+t_fh+3);
			}
			t_buf.p_Push7(String.valueOf(t_sum));
			t_buf.p_Push7("|");
			t_sum=0;
		}
		String t_result=t_buf.p_Join("");
		t_out=t_out+t_result;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		// The whole string replaces the previous saved state in one call.
		bb_app.g_SaveState(t_out);
		return 0;
	}
	/**
	 * Disables the keyboard reader and clears the virtual buttons, puts a running game into the
	 * paused state with the panel fully in, slows updates to 5 per second and saves everything.
	 */
	@Override
	public final int p_OnSuspend(){
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		// In a game, the panel is placed fully in at once rather than sliding, so the game stays
		// paused on return.
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	/**
	 * Restores the pause state the same way as p_OnSuspend and returns to 60 updates per second.
	 * The game stays paused until the player resumes from the pause menu.
	 */
	@Override
	public final int p_OnResume(){
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		// Because both suspend and resume call p_iCade(0), g_iCadeControls is always 0 after a
		// resume, even if it was on before.
		p_iCade(0);
		return 0;
	}
	/**
	 * Returns 0 without doing anything; p_OnUpdate calls it while m_BankLoader is 1, and p_Loader
	 * calls it after its last step.
	 */
	public final int p_BankLoad(){
		return 0;
	}
	public final int p_FullscreenFlip(){
		// Flag 1 asks the host for full screen; 0 gives the window back at its earlier size.
		m_J_Fullscreen=1-m_J_Fullscreen;
		bb_app.g_SetDeviceWindow(bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight(),m_J_Fullscreen);
		return 0;
	}
	/**
	 * A controller index of -1 means keyboard only, so the stick reads as centred.
	 */
	public final float p_StickY(int t_fStick,int t_fController){
		if(t_fController>-1){
			return bb_input.g_JoyY(t_fStick,t_fController);
		}
		return 0.0f;
	}
	public final float p_StickX(int t_fStick,int t_fController){
		if(t_fController>-1){
			return bb_input.g_JoyX(t_fStick,t_fController);
		}
		return 0.0f;
	}
	/**
	 * Returns 1 while a logical function is active on the keyboard, on pad t_fController or
	 * through the virtual buttons in m_but. Functions 0, 3, 5 and 8 are the directions
	 * (p_AnalogueControl treats them as up, left, right and down), 10 to 15 action buttons, and 98
	 * and 99 back commands. With t_fController -1 only keys and virtual buttons count.
	 */
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				if(t_fn==0){
					// && binds tighter than ||, so t_fAllowStick only gates the stick term; keys,
					// pad buttons and virtual buttons count either way. The stick must pass 0.4 in
					// the function's direction.
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[0]!=0){
						return 1;
					}else{
						return 0;
					}
				}else{
					if(t_fn==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[3]!=0){
							return 1;
						}else{
							return 0;
						}
					}else{
						if(t_fn==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || p_StickX(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[5]!=0){
								return 1;
							}else{
								return 0;
							}
						}else{
							if(t_fn==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || p_StickY(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[8]!=0){
									return 1;
								}else{
									return 0;
								}
							}else{
								if(t_fn==10){
									// Function 10 fires in p_Game and confirms in menus; 11 and 12
									// are further confirm buttons in the menu and the quit dialog.
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
										return 1;
									}else{
										return 0;
									}
								}else{
									if(t_fn==11){
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
											return 1;
										}else{
											return 0;
										}
									}else{
										if(t_fn==12){
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
												return 1;
											}else{
												return 0;
											}
										}else{
											if(t_fn==13){
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
													return 1;
												}else{
													return 0;
												}
											}else{
												if(t_fn==14){
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
														return 1;
													}else{
														return 0;
													}
												}else{
													if(t_fn==15){
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
															return 1;
														}else{
															return 0;
														}
													}else{
														// Function 98 differs from 99 only when g_isOuya is
														// 1, where it ignores pad button 7.
														if(t_fn==98){
															if(bb_.g_isOuya==0){
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																	return 1;
																}else{
																	return 0;
																}
															}else{
																if(bb_.g_isOuya==1){
																	if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0){
																		return 1;
																	}else{
																		return 0;
																	}
																}
															}
														}else{
															// Function 99 is the back command: it opens and
															// closes the pause panel, closes the options box,
															// and ends the app from the menu when g_isOuya is 0.
															if(t_fn==99){
																if(bb_.g_isOuya==0){
																	if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																		return 1;
																	}else{
																		return 0;
																	}
																}else{
																	if(bb_.g_isOuya==1){
																		if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0){
																			return 1;
																		}else{
																			return 0;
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
			// With the character reader on, letter keys are not checked, since those characters
			// set m_but through the reader in p_OnUpdate instead.
			if(bb_.g_iCadeControls==1){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || m_but[0]!=0){
						return 1;
					}else{
						return 0;
					}
				}else{
					if(t_fn==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || m_but[3]!=0){
							return 1;
						}else{
							return 0;
						}
					}else{
						if(t_fn==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || m_but[5]!=0){
								return 1;
							}else{
								return 0;
							}
						}else{
							if(t_fn==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || m_but[8]!=0){
									return 1;
								}else{
									return 0;
								}
							}else{
								if(t_fn==10){
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
										return 1;
									}else{
										return 0;
									}
								}else{
									if(t_fn==11){
										if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
											return 1;
										}else{
											return 0;
										}
									}else{
										if(t_fn==12){
											if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
												return 1;
											}else{
												return 0;
											}
										}else{
											if(t_fn==13){
												if(bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
													return 1;
												}else{
													return 0;
												}
											}else{
												if(t_fn==14){
													if(bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
														return 1;
													}else{
														return 0;
													}
												}else{
													if(t_fn==15){
														if(bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
															return 1;
														}else{
															return 0;
														}
													}else{
														// In this mode function 98 has no branch, so it
														// falls through to the final return 0.
														if(t_fn==99){
															if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																return 1;
															}else{
																return 0;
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
		// Keyboard-only path, used by p_Menu and p_AnalogueControl, which pass controller 0 or -1.
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || m_but[0]!=0){
						return 1;
					}else{
						return 0;
					}
				}else{
					if(t_fn==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || m_but[3]!=0){
							return 1;
						}else{
							return 0;
						}
					}else{
						if(t_fn==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || m_but[5]!=0){
								return 1;
							}else{
								return 0;
							}
						}else{
							if(t_fn==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || m_but[8]!=0){
									return 1;
								}else{
									return 0;
								}
							}else{
								if(t_fn==10){
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
										return 1;
									}else{
										return 0;
									}
								}else{
									if(t_fn==11){
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
											return 1;
										}else{
											return 0;
										}
									}else{
										if(t_fn==12){
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
												return 1;
											}else{
												return 0;
											}
										}else{
											if(t_fn==13){
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || m_but[13]!=0){
													return 1;
												}else{
													return 0;
												}
											}else{
												if(t_fn==14){
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || m_but[14]!=0){
														return 1;
													}else{
														return 0;
													}
												}else{
													if(t_fn==15){
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || m_but[15]!=0){
															return 1;
														}else{
															return 0;
														}
													}else{
														if(t_fn==99){
															if(bb_.g_isOuya==0){
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																	return 1;
																}else{
																	return 0;
																}
															}else{
																// With no controller under g_isOuya, back is only
																// the virtual button that p_OnUpdate sets from a pad
																// hit.
																if(bb_.g_isOuya==1){
																	return m_but[19];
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
			if(bb_.g_iCadeControls==1){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || m_but[0]!=0){
						return 1;
					}else{
						return 0;
					}
				}else{
					if(t_fn==3){
						if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0){
							return 1;
						}else{
							return 0;
						}
					}else{
						if(t_fn==5){
							if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0){
								return 1;
							}else{
								return 0;
							}
						}else{
							if(t_fn==8){
								if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0){
									return 1;
								}else{
									return 0;
								}
							}else{
								if(t_fn==10){
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
										return 1;
									}else{
										return 0;
									}
								}else{
									if(t_fn==11){
										if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
											return 1;
										}else{
											return 0;
										}
									}else{
										if(t_fn==12){
											if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
												return 1;
											}else{
												return 0;
											}
										}else{
											if(t_fn==13){
												// Functions 13 to 15 come only from virtual buttons
												// here and return the raw value, which may be 2;
												// callers only compare with 0.
												return m_but[13];
											}else{
												if(t_fn==14){
													return m_but[14];
												}else{
													if(t_fn==15){
														return m_but[15];
													}else{
														if(t_fn==99){
															if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																return 1;
															}else{
																return 0;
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
		// Reached for any function number without a branch, such as 16 and 17, which p_OnUpdate
		// and p_OptionBox also poll.
		return 0;
	}
	/**
	 * Sums p_PlayKey over controllers 0 to 3, so the result is a count, not a flag. A held virtual
	 * button adds to every one of the four calls, so callers only test for nonzero.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fout=0;
		for(int t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1){
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
	public final int p_ResetDraw(){
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=0.0f;
		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		m_J_A=1.0f;
		m_J_Blend=1;
		return 0;
	}
	/**
	 * Starts a new frame: the clip covers the virtual screen, the clear colour changes only if
	 * t_fr is above -3717, the draw state is reset and the queue emptied. Anything queued earlier
	 * in the same update is dropped, so this must run before the frame's drawing.
	 */
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_ClipA=0.0f;
		m_J_ClipB=0.0f;
		m_J_ClipC=bb_.g_jscrw;
		m_J_ClipD=bb_.g_jscrh;
		if(t_fr>-3717.0f){
			m_J_CLS_R=t_fr;
			m_J_CLS_G=t_fg;
			m_J_CLS_B=t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
	/**
	 * Eases the background one eighth of the way toward the target colour per call; a component of
	 * -123 keeps its old target. From 0 toward 80 the red goes 10, 18.75, 26.4 and so on. Alpha
	 * -123 means 1, and other alphas are clamped to 0..1 before p_CLS2D starts the frame.
	 */
	public final int p_DoBG(int t_fr,int t_fg,int t_fb,float t_fa){
		if(t_fr>-123){
			m_bgraim=(float)t_fr;
		}
		if(t_fg>-123){
			m_bggaim=(float)t_fg;
		}
		if(t_fb>-123){
			m_bgbaim=(float)t_fb;
		}
		m_bgr-=(m_bgr-m_bgraim)/8.0f;
		m_bgg-=(m_bgg-m_bggaim)/8.0f;
		m_bgb-=(m_bgb-m_bgbaim)/8.0f;
		if(t_fa==-123.0f){
			t_fa=1.0f;
		}
		if(t_fa<0.0f){
			t_fa=0.0f;
		}
		if(t_fa>1.0f){
			t_fa=1.0f;
		}
		p_CLS2D(m_bgr,m_bgg,m_bgb,t_fa);
		return 0;
	}
	/**
	 * One value gives a uniform scale; a second value above -3717 sets Y on its own.
	 */
	public final int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X=t_fx;
		m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f){
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	public final int p_Alpha(float t_fa){
		m_J_A=t_fa;
		return 0;
	}
	/**
	 * Queues one image draw at the given virtual position and frame, with the current scale,
	 * rotation, colour, alpha and blend.
	 */
	public final int p_DrawImg(int t_fi,float t_fx2,float t_fy2,float t_ff){
		// The start index is always a multiple of 15, so starts up to 37485 pass and the buffer
		// holds 2500 records. Later draws are silently dropped until CLS2D resets m_sprtup.
		if(m_sprtup<=37485){
			m_sprt[m_sprtup]=(float)t_fi;
			m_sprt[m_sprtup+1]=t_fx2;
			m_sprt[m_sprtup+2]=t_fy2;
			// The frame is stored as a float and cast to int by p_OnRender, so an animation
			// counter of 3.6 from p_DrawObj draws frame 3.
			m_sprt[m_sprtup+6]=t_ff;
			m_sprt[m_sprtup+4]=m_J_Scale_X;
			m_sprt[m_sprtup+5]=m_J_Scale_Y;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)m_J_Blend;
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Colour always changes; alpha changes only when t_fa is above -3717, which lets callers keep
	 * the current alpha.
	 */
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		if(t_fa>-3717.0f){
			m_J_A=t_fa;
		}
		return 0;
	}
	/**
	 * Queues a filled rectangle from its top-left corner. Rotation is stored but p_OnRender's
	 * rectangle call does not use it.
	 */
	public final int p_Rect(float t_fx5,float t_fy5,float t_fw5,float t_fh5){
		if(m_sprtup<=37485){
			m_sprt[m_sprtup]=-3717.0f;
			m_sprt[m_sprtup+1]=t_fx5;
			m_sprt[m_sprtup+2]=t_fy5;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_fw5;
			m_sprt[m_sprtup+5]=t_fh5;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)m_J_Blend;
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Returns 1 if any held touch point lies strictly inside the rectangle with top-left (t_fx,
	 * t_fy); points on the edges do not count.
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
	/**
	 * Plays only in sound modes 1 and 2 and only when the effect is loaded. Each call takes the
	 * next of 24 slots and stops whatever that slot was playing, so at most 24 effects overlap and
	 * the 25th cuts the oldest.
	 */
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		if((m_Set[5]==1 || m_Set[5]==2) && m_sfx[t_fs]!=null){
			// Starting from 0 the slots go 1, 2 ... 23, 0, so the two range checks below never
			// change the value.
			m_LChan=(m_LChan+1) % 24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
			// t_fpitch is passed as the channel rate, so 1 plays at normal speed and the 0.6 to
			// 1.5 values used for shots vary the pitch.
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
		}
		return 0;
	}
	/**
	 * Same test as p_MouseIn but for a box centred on (t_fx, t_fy): a 64 by 64 box around x 100
	 * accepts touches with x between 68 and 132, ends excluded.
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
	 * Right-aligns a number in t_fd characters padded with t_ftxt: p_rstr(42,8,"0") builds nine
	 * zeros, appends "42" and keeps the last 8 characters, giving "00000042". A number longer than
	 * t_fd keeps only its last t_fd digits.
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
	/**
	 * Draws a string through the font sheet, rotated by m_J_Rot. A first pass measures the width,
	 * then a second pass places each glyph. t_fc aligns along the text (0 starts at x, 1 centres,
	 * 2 ends at x) and t_fcy across it (0 shifts down half a line, 1 none, 2 up half). t_plusfont
	 * draws from an image slot that many above the font.
	 */
	public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy,int t_plusfont){
		// The leading space has code 0 and is never drawn, but in the second pass it still moves
		// the pen one advance before the first glyph.
		String s=" "+t_ftxt;
		int t_fl=0;
		int t_fwt=0;
		int t_fn=0;
		// This pass covers the space and all but the last character, which is as many advances as
		// t_ftxt has characters.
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
			// The running width is truncated to an int after each glyph; a few letters get
			// narrower or wider advances than the font's own.
			t_fwt=(int)(t_fwt+(m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
		}
		float alignY = t_fcy-1;
		// Shifts the start back along the text direction by t_fc half-widths: at rotation 0, t_fc
		// 1 and a width of 70 move the start 35 pixels left.
		float originX = t_fx+(float)(Math.sin((-m_J_Rot-90)*bb_std_lang.D2R) * t_fwt * (t_fc/2));
		float originY = t_fy-(float)(Math.cos((-m_J_Rot-90)*bb_std_lang.D2R) * t_fwt * (t_fc/2));
		// Shifts the start across the text by half a line per step of t_fcy away from 1, using the
		// font's line height times m_J_Scale_Y.
		float penX0 = originX + (float)(Math.sin(-m_J_Rot*bb_std_lang.D2R) * (m_imgd[m_J_Font*3+1]*m_J_Scale_Y) * (alignY/2));
		float penY0 = originY - (float)(Math.cos(-m_J_Rot*bb_std_lang.D2R) * (m_imgd[m_J_Font*3+1]*m_J_Scale_Y) * (alignY/2));
		float t_fsx = penX0, t_fsy = penY0;
		float penX = penX0, penY = penY0;

		// The drawing pass runs over every character, including the last one that the measuring
		// pass left out.
		for(t_fn=0;t_fn<=(s.length())-1;t_fn=t_fn+1){
			int t_fv=(int)((s.charAt(t_fn))-32);
			float t_fw=0;
			if(t_fv==140){ // include a key pad character tile...
				t_fn=t_fn+1;
				t_fw=4.0f;
				t_fv=s.charAt(t_fn);
				switch (t_fv) {
					case 74:
						t_fv=96;
						// With m_KeyPadMouse 1, for 200 ms of every 500 the icon swaps to a second
						// frame, which makes it blink.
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
				// With m_KeyPadMouse 0 (keyboard play) the icon set 16 frames further on is used.
				if(m_KeyPadMouse==0){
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
			if(s.charAt(t_fn)=='\\' && t_fn+1<s.length() && s.charAt(t_fn+1)=='n'){ // carriage return
				t_fn=t_fn+1;
				t_fv=-32;
				t_fl=t_fl+1;
				// The pen restarts from the first line's start, t_fl line heights down (height
				// plus this character's width adjustment) and one advance along, which skips the
				// leading-space column.
				penX = t_fsx + (float)(Math.sin((-m_J_Rot+180)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+t_fw)*m_J_Scale_Y*t_fl)) +
					(float)(Math.sin((-m_J_Rot+90)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X));
				penY = t_fsy - (float)(Math.cos((-m_J_Rot+180)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+t_fw)*m_J_Scale_Y*t_fl)) -
					(float)(Math.cos((-m_J_Rot+90)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X));
			}
			// Only codes 1 to 127 are drawn, as frame code-32 of the font; a newline sets -32, so
			// it is neither drawn nor advanced past.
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
	/**
	 * Stores the negated angle, and every queuing method copies m_J_Rot as is; p_DrawObj and
	 * p_Menu spin images by passing growing angles here.
	 */
	public final int p_SetRot(float t_fr){
		m_J_Rot=-t_fr;
		return 0;
	}
	/**
	 * Returns 1 if any held touch lies within a circle centred on (t_fx, t_fy) whose radius
	 * squared is (w/2)^2 + (h/2)^2. For 64 by 64 that is 2048, a radius of about 45 pixels; for 52
	 * by 52 about 37.
	 */
	public final int p_MouseIn_Radius(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fo=0;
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
	/**
	 * Sets the draw colour from palette entry t_fn (1 to 9; 0 and anything else give grey 0.3)
	 * times brightness t_fd, scaled to 0..255 and clamped. Ink(2,1) gives 255, 127.5, 25.5. Alpha
	 * is left alone.
	 */
	public final int p_Ink(int t_fn,float t_fd){
		float t_fr=.0f;
		float t_fg=.0f;
		float t_fb=.0f;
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
	/**
	 * Queues an ellipse with the same layout as p_Rect; slots 4 and 5 hold its width and height in
	 * virtual pixels.
	 */
	public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
		if(m_sprtup<=37500-15){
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
	/**
	 * Queues a line; p_OnRender adds the screen margin to both ends, so lines line up with images
	 * and rectangles.
	 */
	public final int p_Line(float t_fx1,float t_fy1,float t_fx2,float t_fy2){
		if(m_sprtup<=37485){
			// -3715 marks a line, with its end point in the scale slots.
			m_sprt[m_sprtup]=-3715.0f;
			m_sprt[m_sprtup+1]=t_fx1;
			m_sprt[m_sprtup+2]=t_fy1;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_fx2;
			m_sprt[m_sprtup+5]=t_fy2;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)m_J_Blend;
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Every ID maps to a "name|detail" string with exactly one "|", so p_BadgeName and
	 * p_BadgeDetail can always take parts 0 and 1 of the split.
	 */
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
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
	}
	public final String p_BadgeDetail(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
	}

	/**
	 * Draws and runs the main menu for one frame: the logo, the side bar with score lists, a
	 * rotating item wheel around a cog, and the options and badges entries. Touch, drag, keys and
	 * pads move focus and selection, and a launch either opens an overlay or sets m_GameMode to 11
	 * to start a game.
	 */
	public final int p_Menu(){
		// Eases the background toward dark green each frame, starting a new frame through p_CLS2D.
		this.p_DoBG(0,80,0,-123.0f);
		if(m_MenuIn<0){
			// Truncating toward zero means -32 + 0.25 gives -31, so the slide-in rises by 1 per
			// frame and reaches 0 after 32 frames.
			m_MenuIn=(int)(m_MenuIn+0.25f);
		}
		m_BarWide=140.0f+m_BadgesIn;
		// Back ends the app when g_isOuya is 0; when it is 1, back opens the quit dialog in mode 4
		// instead. Both need the latches free, so a back press that closed an overlay does not
		// also quit.
		if(m_kdis==0 && m_mdis==0 && this.p_PlayKeyAll(99,1)!=0 && bb_.g_isOuya==0){
			bb_std_lang.error("");
		}
		if(m_kdis==0 && m_mdis==0 && (this.p_PlayKeyAll(98,1)!=0 || bb_input.g_KeyDown(27)!=0) && bb_.g_isOuya==1){
			m_GameMode=4;
			m_kdis=1;
			m_mdis=1;
		}
		// The tap-select lock is dropped only after the pointer has been released.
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
		// The logo slides down from above as m_MenuIn rises and sits 55% of the way across the
		// space left of the bar.
		this.p_DrawImg(98,(bb_.g_jscrw-m_BarWide)*0.55f,80.0f+((float)(m_MenuIn))*12.0f,0.0f);
		p_ResetDraw();
		// Left edge of the side bar, which slides in from the right; it also grows left as the
		// badges panel widens m_BarWide.
		m_dx=bb_.g_jscrw-m_BarWide-((float)(m_MenuIn))*8.0f;
		this.p_SetCol(255.0f,255.0f,255.0f,0.2f);
		if(m_CogOpt==2){
			this.p_SetCol(255.0f,255.0f,255.0f,1.0f);
		}
		// A 3-pixel divider left of the bar, then the bar itself, both brighter while the bar has
		// focus and both reaching 128 pixels above the screen.
		this.p_Rect(m_dx-2.0f,-128.0f,3.0f,bb_.g_jscrh+128.0f);
		this.p_SetCol(0.0f,0.0f,0.0f,0.45f);
		if(m_CogOpt==2){
			this.p_SetCol(0.0f,0.0f,0.0f,0.75f);
		}
		this.p_Rect(m_dx,-128.0f,m_BarWide+32.0f,bb_.g_jscrh+128.0f);
		// The first touch on the side bar only selects it (m_CogOpt 2). A touch while it is
		// already selected, further down, opens the badges panel.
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
		// Play icon near the bottom of the bar; it disappears (alpha 0) while focus is elsewhere.
		this.p_DrawImg(97,bb_.g_jscrw-m_BarWide/2.0f,bb_.g_jscrh-48.0f,3.0f);
		// A tap within the 128 by 128 box around it launches the wheel's current item, but only
		// while no overlay is open.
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
		// Score lists for the selected type: m_t is one line's height in virtual pixels, and m_l
		// is how many lines fit in the space below 90 pixels in the top half. With jscrh 360 and a
		// 10-pixel font at scale 1.5 that is 90/15 = 6, so "Top 6".
		if(m_GameType>0){
			this.p_SetCol(255.0f,200.0f,100.0f,1.0f);
			this.p_SetSize(1.5f,-3717.0f);
			m_g=(m_GameType-1)*10;
			m_t=(int)(((float)(m_imgd[m_J_Font*3+1]))*m_J_Scale_Y);
			m_s=(int)(bb_.g_jscrh-90.0f-bb_.g_jscrh/2.0f);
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
				// Each score is right-aligned in 11 characters, and the lines are joined with the
				// backslash-n sequence that p_Text treats as a new line.
				t_ftxto=t_ftxto+"\\n"+this.p_rstr(m_High[m_g+m_m],11," ");
			}
			// Lists are hidden while credits or options show.
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_MenuSelect<4){
				this.p_Text(20.0f+(bb_.g_jscrw-m_BarWide-((float)(m_MenuIn))*4),60.0f,t_ftxto,0.0f,0.0f,0);
			}
			this.p_SetCol(200.0f,255.0f,100.0f,1.0f);
			this.p_SetSize(1.5f,-3717.0f);
			// Moves from the best-score list to the recent list of the same type.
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
		// Drag momentum pushes the wheel's target, losing a quarter each frame and stopping below
		// 1, so a flick of 40 adds roughly 160 degrees in total.
		if(m_MenuAccel!=0.0f){
			m_MenuScrollAim+=m_MenuAccel;
			m_MenuAccel*=0.75f;
			if(bb_math.g_Abs2(m_MenuAccel)<1.0f){
				m_MenuAccel=0.0f;
			}
		}
		// The wheel turns an eighth of the remaining angle per frame and snaps once within half a
		// degree.
		if(m_MenuScrollAim!=m_MenuScroll){
			m_MenuScroll-=(m_MenuScroll-m_MenuScrollAim)/8.0f;
			if(bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<0.5f){
				m_MenuScroll=m_MenuScrollAim;
			}
		}
		// Cog centre near the bottom-left, sliding in with m_MenuIn.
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
				// The cog spins only while it has focus; the three gear layers below turn at 1, -2
				// and 4 times that angle.
				m_CogSpin=(m_CogSpin+0.3f)%360.0f;
			}
			this.p_SetRot(m_CogSpin);
			this.p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
			this.p_SetRot(-m_CogSpin*2.0f);
			this.p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
			this.p_SetRot(m_CogSpin*4.0f);
			this.p_DrawImg(95,(float)(m_x),(float)(m_y),10.0f);
			// A tap on the cog opens options directly, whatever has focus.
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
			// The drag anchor is dropped whenever nothing is pressed, so each new press starts a
			// fresh drag.
			if(m_mdAll==0){
				m_mcx=-1;
			}
			// Drags count anywhere in a 500 by 500 box around the cog except the cog itself, and
			// only while m_mdis is below 1.
			if(this.p_MouseIn_Centered((float)(m_x),(float)(m_y),500.0f,500.0f)!=0 && this.p_MouseIn_Centered((float)(m_x),(float)(m_y),64.0f,64.0f)==0 && m_mdis<1){
				if(m_mcx==-1){
					m_mcx=m_mx;
					m_mcy=m_my;
				}
				if(m_mcx>-1){
					// Horizontal and vertical drag both count, at a quarter scale, into a momentum
					// clamped to ±40. Once a drag passes 1 unit, m_mdis becomes -1. That still
					// lets the drag continue (<1) but blocks the launch tap below, which needs 0.
					m_dx=((float)(m_mcx-m_mx+(m_mcy-m_my)))*0.25f;
					// Both axes count, at a quarter scale: dragging 40 pixels right over one frame
					// adds -10 to the momentum.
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
			// g_MenuSet holds label and caption pairs, so the item count is half its length.
			int t_topmen=bb_std_lang.length(bb_.g_MenuSet)/2;
			// Items above this bound are shown: normally 0 to 2, and under g_isOuya also item -1,
			// the exit item.
			int t_MenuExit=-1;
			if(bb_.g_isOuya==1){
				t_MenuExit=-2;
			}
			m_e=m_MenuSelect;
			p_ResetDraw();
			// Only the selected item and three on each side are visited, and of those only items
			// in range are drawn.
			for(m_d=m_MenuSelect-3;m_d<=m_MenuSelect+3;m_d=m_d+1){
				if(m_d>t_MenuExit && m_d<3){
					// Java % keeps the sign of the left side, so item -1 gives m_u of -1. That is
					// safe only because the label lookup below runs for m_d>-1, and the caption
					// further down needs m_MenuSelect>-1.
					m_u=m_d%t_topmen;
					// Angle of item d in degrees: 32 per item plus the scroll. The selected item
					// sits at 48 once the scroll reaches -32 times its index.
					m_cx=((float)(m_d*32)+48.0f+m_MenuScroll);
					// Bulge that lifts items near 45 degrees outward: an item at 48 gets
					// (45-3)*1.5 = 63 extra radius, one at 80 gets 15, and anything 45 or more
					// degrees away gets 0.
					m_cy=bb_math.g_Abs2(m_cx-45.0f);
					if(m_cy>45.0f){
						m_cy=45.0f;
					}
					m_cy=45.0f-m_cy;
					m_cy*=1.5f;
					// While the wheel has momentum, running past the ends pushes it back: item 2
					// outside 30..200 degrees pushes +4, and item 0 inside 60..200 pushes -4.
					if(bb_math.g_Abs2(m_MenuAccel)>0.05f){
						if((m_cx<30.0f || m_cx>200.0f) && m_d==2){
							m_MenuAccel=4.0f;
						}
						if(m_cx>60.0f && m_cx<200.0f && m_d==0){
							m_MenuAccel=-4.0f;
						}
						// An item passing through 30..60 degrees becomes selected with a click,
						// unless a tap-select is in progress and the item is next to it.
						if(m_cx>30.0f && m_cx<60.0f && m_d!=m_e && (m_MenuTap==0 || bb_math.g_Abs(m_MenuSelect-m_d)>1)){
							m_MenuSelect=m_d;
							this.p_PlaySFX(99,1.0f,1.0f,0.0f);
						}
					}
					// Position on a circle of radius 116 plus the bulge around the cog, with the
					// angle measured clockwise from straight up.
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
						// Labels are the even entries of g_MenuSet and captions the odd ones, so
						// item u has its label at 2u and its caption at 2u+1.
						this.p_Text(m_dx,m_dy,bb_.g_MenuSet[m_u*2],1.0f,1.0f,0);
					}
					// Item -1 (exit) draws as a tinted icon instead of a label; the -3717 alphas
					// leave the alpha unchanged.
					if(m_d==-1){
						this.p_SetSize(m_J_Scale_X*2.0f,-3717.0f);
						this.p_SetCol(255.0f,180.0f,180.0f,((float)(-3717)));
						this.p_DrawImg(97,m_dx,m_dy,1.0f);
						this.p_SetCol(255.0f,255.0f,255.0f,((float)(-3717)));
					}
					if(m_d==m_MenuSelect){
						// Index of the caption shown for the selected item when the screen is
						// wide.
						m_q=m_u*2+1;
					}
					// A tap on the item that is already selected launches it, but only once the
					// scroll is within 2 of its aim. A tap on another item (the check after this) only selects it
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
					// A tap within about 37 pixels of a different item selects it and turns the
					// wheel to it; m_mdis -1 still allows dragging.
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
			// Key repeat for up and down: m_plr[21] counts frames down and [22] holds the next
			// delay. With neither held they reset to 0 and 30; p_Game reuses these two entries as
			// its cell window.
			if(this.p_PlayKey(0,1,0)==0 && this.p_PlayKey(8,1,0)==0){
				m_plr[21]=0.0f;
				m_plr[22]=30.0f;
			}
			// While held, the countdown falls one per frame, and below 0 it frees the key latch so
			// the next step can fire.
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
				// Each step sets the countdown to the delay and cuts the delay by 12 (floor 3):
				// steps come about 31, 19 and 7 frames apart, then every 4.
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
			// Left and right move focus among cog (0), wheel (1) and side bar (2), one step per
			// press.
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
			// Any of the three confirm buttons launches whatever has focus, once the key latch is
			// free.
			if((this.p_PlayKey(10,1,0)!=0 || this.p_PlayKey(11,1,0)!=0 || this.p_PlayKey(12,1,0)!=0) && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				t_Play=1;
				this.p_PlaySFX(98,1.0f,1.0f,0.0f);
				m_kdis=1;
			}
			// This runs after the high score lists are drawn, so the lists show the new selection
			// one frame later. Item -1 maps to type 1.
			m_GameType=m_MenuSelect+1;
			if(m_GameType<1){
				m_GameType=1;
			}
			if(m_GameType>3){
				m_GameType=3;
			}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				// Launches by focus: 0 opens options, 1 starts the selected item, 2 opens the
				// badges panel.
				if(t_Play==1 && m_CogOpt==0){
					m_OptionsOn=1;
					m_mdis=1;
					this.p_PlaySFX(99,1.0f,1.0f,0.0f);
					m_CogOpt=0;
					m_kdis=1;
				}
				if(t_Play==1 && m_CogOpt==1){
					// Launching the exit item ends the app.
					if(m_MenuSelect==-1){
						bb_std_lang.error("");
					}
					// Records how the game was started, for prompts and the pointer arrow: touch
					// gives 2, pad 1, and keyboard confirm keys 0.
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
					// Mode 11 makes p_OnUpdate call p_LoadGame on its next pass, which builds the
					// first level.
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
		// The logo on the bar grows slightly while the bar has focus.
		this.p_DrawImg(93,bb_.g_jscrw-m_BarWide/2.0f,32.0f,0.0f);
		p_ResetDraw();
		if(m_BadgesOn==0){
			m_BadgeSel=0;
		}
		// Badges panel: the credits scroll up 0.3 pixels per frame (1.8 with up or down held), and
		// each 16 pixels advances the centre line by one.
		if(m_BadgesOn==1){
			m_credscrA-=0.3f;
			if(this.p_PlayKeyAll(8,1)!=0 || this.p_PlayKeyAll(0,1)!=0){
				m_credscrA-=1.5f;
			}
			if(m_credscrA<-16.0f){
				m_credscrA=m_credscrA+16.0f;
				m_credscrB++;
			}
			// Lines wrap modulo the length minus one, and a negative remainder is moved up into
			// range.
			m_t=bb_std_lang.length(bb_.g_CreditText)-1;
			for(m_n=-3;m_n<=4;m_n=m_n+1){
				// Lines fade with distance from the panel's middle: one 28 pixels off is fully
				// clear, one 12 pixels off fully solid.
				float t_fp=bb_math.g_Abs2((((float)(m_n*16))+m_credscrA)/40.0f)-0.3f;
				if(t_fp<0.0f){
					t_fp=0.0f;
				}
				if(t_fp>1.0f){
					t_fp=1.0f;
				}
				this.p_Alpha(1.0f-t_fp);
				m_m=(m_n+m_credscrB)%m_t;
				if(m_m<0){
					m_m=m_t+m_m;
				}
				this.p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-160.0f),bb_.g_jscrh/2.0f+24.0f-24.0f*t_fp+((float)(m_n*16))+m_credscrA,bb_.g_CreditText[m_m],0.8f,0.8f,0);
			}
			p_ResetDraw();
			this.p_SetSize(1.0f,-3717.0f);
			m_y=16;
			// Right-aligned at jscrw-BarWide+jscrw-20, which lands 20 pixels from the right edge
			// once the panel is fully open and BarWide equals jscrw.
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
			// Eleven translucent circles orbit with the credit scroll, coloured by palette entries
			// 0 to 10.
			for(m_n=0;m_n<=10;m_n=m_n+1){
				this.p_Ink(m_n,1.0f);
				this.p_Alpha(0.3f);
				float t_dx=bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-150.0f)+(float)Math.sin(((float)(m_credscrB)+-m_credscrA/16.0f+((float)(m_n*6)))*4.0f * bb_std_lang.D2R)*100.0f;
				float t_dy=bb_.g_jscrh/2.0f+-(float)Math.cos(((float)(m_credscrB)+-m_credscrA/16.0f+((float)(m_n*6)))*4.0f * bb_std_lang.D2R)*100.0f;
				p_Oval(t_dx,t_dy,32.0f,32.0f);
			}
			// Any confirm button or touch closes the panel once both latches are free.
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
	
	/**
	 * Post a score (does nothing on this platform).
	 */
	public final int p_GC_PostScore(int t_fn, int t_fs)
	{
		return 0;
	}
	
	/**
	 * Post badges (does nothing on this platform).
	 */
	public final int p_GC_Badges()
	{
		return 0;
	}
	
	/**
	 * Update the high score tables with the current score.
	 */
	public final int p_LoadMenu()
	{
		// Calculate the base score index to compare against
		this.m_g = (this.m_GameType - 1) * 10;
		
		// Reset the ranking index
		this.m_u = -1;
		
		// Loop through the top 10
		this.m_n = 0;
		// Strict comparison means a tie does not rank: with best scores 500, 300, 100, a score of
		// 300 first beats index 2 and becomes third, pushing 100 down.
		while (this.m_n <= 9)
		{
			// Check if the player scored higher
			if (this.m_Score > this.m_High[this.m_g + this.m_n] && this.m_u == -1)
			{
				// Store his rank
				this.m_u = this.m_n;
			}
			
			this.m_n = this.m_n + 1;
			
		}
		
		// If the player got a rank...
		if (this.m_u > -1)
		{
			// Push the other scores down the stack
			this.m_n = 9;
			// Shifting from the bottom up copies each entry down before it is overwritten, and the
			// tenth score drops off.
			while (this.m_n >= this.m_u + 1)
			{
				this.m_High[this.m_g + this.m_n] = this.m_High[this.m_g + (this.m_n - 1)];
				this.m_n = this.m_n - 1;
			}
			
			// Store his score
			this.m_High[this.m_g + this.m_u] = this.m_Score;
		}
		
		// Post the best score
		this.p_GC_PostScore(this.m_GameType, this.m_High[this.m_g]);
		
		// Post any player badges
		this.p_GC_Badges();
		
		// Move on to the table of recent scores
		this.m_g = this.m_g + 30;
		
		// Push the recent scores down the stack
		this.m_n = 9;
		// The recent list always takes the score, whatever it is, dropping the oldest of its ten.
		while (this.m_n >= 1)
		{
			this.m_High[this.m_g + this.m_n] = this.m_High[this.m_g + (this.m_n - 1)];
			this.m_n = this.m_n - 1;
		}
		
		// Store his score
		this.m_High[this.m_g] = this.m_Score;
		
		// Call the save game engine
		this.p_Save();
		
		// Return to main loop
		return 0;
	}
	
	/**
	 * Handle quit requests.
	 */
	public final int p_OuyaQuit()
	{
		// Draw the dialog box
		this.p_CLS2D(220.0f, 220.0f, 200.0f, -1.0f);
		this.p_SetCol(0.0f, 0.0f, 128.0f, -3717.0f);
		// A navy panel inset 32 pixels on every side; an alpha of -3717 keeps the 1 left by
		// p_CLS2D's draw-state reset.
		this.p_Rect(32.0f, 32.0f, bb_.g_jscrw - 64.0f, bb_.g_jscrh - 64.0f);
		
		// Draw the small red dots
		this.p_SetCol(255.0f, 0.0f, 0.0f, 0.4f);
		this.p_Oval(bb_.g_jscrw - 48.0f, bb_.g_jscrh - 16.0f, 3.0f, 3.0f);
		this.p_Oval(bb_.g_jscrw - 48.0f, bb_.g_jscrh - 16.0f, 2.0f, 2.0f);
		this.p_Oval(bb_.g_jscrw - 49.0f, bb_.g_jscrh - 17.0f, 1.0f, 1.0f);
		this.p_SetSize(3.0f, -3717.0f);
		this.p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
		this.p_SetSize(2.0f, -3717.0f);
		
		// Print the text
		this.m_x = 64;
		this.m_y = (int)(bb_.g_jscrh * 0.3f);
		this.p_SetSize(3.0f, -3717.0f);
		this.p_Text((float)this.m_x, (float)this.m_y, "Unexpected Quit", 0.0f, 1.0f, 0);
		this.m_y = this.m_y + 36;
		this.p_SetSize(2.0f, -3717.0f);
		this.p_Text((float)this.m_x, (float)this.m_y, "The player is trying to quit", 0.0f, 1.0f, 0);
		this.m_y = this.m_y + 20;
		this.p_Text((float)this.m_x, (float)this.m_y, "without using the lovely", 0.0f, 1.0f, 0);
		this.m_y = this.m_y + 20;
		this.p_Text((float)this.m_x, (float)this.m_y, "quit button on the Menu.", 0.0f, 1.0f, 0);
		this.m_y = this.m_y + 28;
		
		this.m_y = this.m_y + 18;
		this.p_Text((float)this.m_x, (float)this.m_y, "What should I do?", 0.0f, 1.0f, 0);
		this.m_y = this.m_y + 20;
		
		this.m_y = this.m_y + 18;
		this.p_Text((float)this.m_x, (float)this.m_y, "Hit \u00acK to Quit", 0.0f, 1.0f, 0);
		this.m_y = this.m_y + 20;
		this.p_Text((float)this.m_x, (float)this.m_y, "or \u00acJ to Ignore", 0.0f, 1.0f, 0);
		this.m_y = this.m_y + 20;
		
		// Check for input
		if (this.m_mdis == 0 && this.m_kdis == 0)
		{
			// Back to game mode 1
			if (this.p_PlayKeyAll(10, 1) != 0)
			{
				// Setting both latches stops the same press from also acting in p_Menu on the next
				// update.
				this.m_GameMode = 1;
				this.m_kdis = 1;
				this.m_mdis = 1;
			}
			
			// Quit on any of the other keys
			if (this.p_PlayKeyAll(11, 1) != 0 || this.p_PlayKeyAll(12, 1) != 0 || this.p_PlayKeyAll(99, 1) != 0)
			{
				// Quits through the same bb_std_lang.error("") call as the other exit paths.
				bb_std_lang.error("");
			}
		}
		
		// Return to main loop
		return 0;
	}
	
	/**
	 * Wait while loading.
	 */
	public final int p_WaitStart(int t_fn)
	{
		// Clear the screen
		this.p_DoBG(0, 0, 0, -123.0f);
		
		// Set default radius
		this.m_u = (int)(bb_.g_jscrw);
		// The ring radius follows the shorter side: on a 640 by 360 virtual screen the outer ring
		// runs 360*0.45 = 162 pixels from the centre.
		if (bb_.g_jscrh < bb_.g_jscrw)
		{
			this.m_u = (int)(bb_.g_jscrh);
		}
		
		// Update the rotation angle
		this.m_wr = this.m_wr + 3;
		// Eleven dots per ring, 4 degrees apart, with alpha rising from 0 to 1 along the ring so
		// each reads as a tail; m_wr moves 3 degrees per call.
		if (t_fn == 1)
		{
			// Draw the outer rotation
			this.m_n = 0;
			while (this.m_n <= 10)
			{
				this.p_SetCol(0.0f, 125.0f, 255.0f, (float)this.m_n / 10.0f);
				this.p_Oval(bb_.g_jscrw * 0.5f + (float)(Math.sin((this.m_wr + this.m_n * 4) * bb_std_lang.D2R)) * (float)this.m_u * 0.45f, bb_.g_jscrh * 0.5f - (float)(Math.cos((this.m_wr + this.m_n * 4) * bb_std_lang.D2R)) * (float)this.m_u * 0.45f, 16.0f, 16.0f);
				this.m_n = this.m_n + 1;
			}
		}
		
		// Draw the logo
		this.p_ResetDraw();
		this.p_SetSize(2.0f, -3717.0f);
		this.p_DrawImg(93, bb_.g_jscrw * 0.5f, bb_.g_jscrh * 0.48f, 0.0f);
		this.p_ResetDraw();
		if (t_fn == 1)
		{
			// Draw inner rotation
			this.m_n = 0;
			while (this.m_n <= 10)
			{
				this.p_SetCol(255.0f, 125.0f, 0.0f, (float)this.m_n / 10.0f);
				// The inner rings start 120 and 240 degrees round from the outer one.
				this.p_Oval(bb_.g_jscrw * 0.5f + (float)(Math.sin((this.m_wr + 120 + this.m_n * 4) * bb_std_lang.D2R)) * (float)this.m_u * 0.4f, bb_.g_jscrh * 0.5f - (float)(Math.cos((this.m_wr + 120 + this.m_n * 4) * bb_std_lang.D2R)) * (float)this.m_u * 0.4f, 12.0f, 12.0f);
				this.m_n = this.m_n + 1;
			}
			
			// Draw innermost rotation
			this.m_n = 0;
			while (this.m_n <= 10)
			{
				this.p_SetCol(255.0f, 125.0f, 0.0f, (float)this.m_n / 10.0f);
				this.p_Oval(bb_.g_jscrw * 0.5f + (float)(Math.sin((this.m_wr + 240 + this.m_n * 4) * bb_std_lang.D2R)) * (float)this.m_u * 0.35f, bb_.g_jscrh * 0.5f - (float)(Math.cos((this.m_wr + 240 + this.m_n * 4) * bb_std_lang.D2R)) * (float)this.m_u * 0.35f, 8.0f, 8.0f);
				this.m_n = this.m_n + 1;
			}
		}
		
		// Print loading
		this.p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
		this.p_SetSize(1.0f, -3717.0f);
		this.p_Text(bb_.g_jscrw * 0.5f, (float)bb_.g_jscrh - 32.0f, "Loading...", 1.0f, 1.0f, 0);
		
		// Proceed to the game
		if (t_fn == 0)
		{
			// t_fn 0 finishes: back to the menu, and p_Reload sets m_J_Loader to 1, so p_OnUpdate
			// runs the full loader again before the menu shows.
			this.m_mdis = 1;
			this.m_GameMode = 1;
			this.p_Reload();
			
			// Set the update rate
			bb_app.g_SetUpdateRate(60);
		}
		
		// Return to main loop
		return 0;
	}
	
	/**
	 * Handle analogue controls.
	 */
	public final int p_AnalogueControl()
	{
		// Reset X and Y
		this.m_ControlX = 0.0f;
		this.m_ControlY = 0.0f;
		
		// Reset the anchor unless we're holding down the mouse button
		if (this.m_mdAll == 0)
		{
			this.m_mcx = -1;
		}
		
		// Proceed if we're holding down the mouse button
		if (this.m_mdAll > 0)
		{
			// Calculate the current position
			if (this.m_mcx > -1)
			{
				// Offset from the anchor in units of 72 virtual pixels: a finger 36 pixels right
				// gives 0.5, and 72 or more gives 1 after the final clamp.
				this.m_ControlX = (float)(this.m_mx - this.m_mcx) / 72.0f;
				this.m_ControlY = (float)(this.m_my - this.m_mcy) / 72.0f;
				
				// Dead zone
				if (bb_math.g_Abs2(this.m_ControlX) < 0.1f && bb_math.g_Abs2(this.m_ControlY) < 0.1f)
				{
					// The dead zone is 0.1 on both axes, about 7 pixels.
					this.m_ControlX = 0.0f;
					this.m_ControlY = 0.0f;
				}
				
				// How far away left are we?
				if (this.m_mx < this.m_mcx - 64)
				{
					// Beyond 64 pixels the anchor creeps 4 pixels per frame toward the finger, so
					// it trails the finger instead of staying fixed.
					this.m_mcx = this.m_mcx - 4;
				}
				
				// How far away right are we?
				if (this.m_mx > this.m_mcx + 64)
				{
					this.m_mcx = this.m_mcx + 4;
				}
				
				// How far up are we?
				if (this.m_my < this.m_mcy - 64)
				{
					this.m_mcy = this.m_mcy - 4;
				}
				
				// How far down are we?
				if (this.m_my > this.m_mcy + 64)
				{
					this.m_mcy = this.m_mcy + 4;
				}
			}
			
			// Set anchor on first press
			if (this.m_mcx < 0)
			{
				// Set after the offset test, so the first pressed frame yields 0 and movement
				// begins on the next one.
				this.m_mcx = this.m_mx;
				this.m_mcy = this.m_my;
			}
			
			// Draw the data
			this.p_SetCol(0.0f, 100.0f, 250.0f, 0.25f);
			this.p_Oval((float)this.m_mcx, (float)this.m_mcy, 12.0f, 12.0f);
			this.p_Oval((float)this.m_mx, (float)this.m_my, 8.0f, 8.0f);
		}
		
		// Check stick
		if (bb_math.g_Abs2(this.p_StickX(0, 0)) > 0.2f || bb_math.g_Abs2(this.p_StickY(0, 0)) > 0.2f)
		{
			// A stick past 0.2 on either axis replaces the touch values entirely.
			this.m_ControlX = this.p_StickX(0, 0);
			this.m_ControlY = this.p_StickY(0, 0);
		}
		
		// UP key
		if (this.p_PlayKey(0, 0, 0) != 0)
		{
			// Keys ramp 0.15 per frame and fall back 0.2 per frame once released: holding right
			// reaches 1 in 7 frames, and letting go returns to 0 in 5. Key values override touch
			// and stick on their axis.
			this.m_ControlY2 = this.m_ControlY2 - 0.15f;
			this.m_ControlY = this.m_ControlY2;
		}
		
		// UP key release
		if (this.p_PlayKey(0, 0, 0) == 0 && this.m_ControlY2 < 0.0f)
		{
			// Fall back to zero
			this.m_ControlY2 = this.m_ControlY2 + 0.2f;
			if (this.m_ControlY2 > 0.0f)
			{
				this.m_ControlY2 = 0.0f;
			}
			
			this.m_ControlY = this.m_ControlY2;
		}
		
		// Down key
		if (this.p_PlayKey(8, 0, 0) != 0)
		{
			this.m_ControlY2 = this.m_ControlY2 + 0.15f;
			this.m_ControlY = this.m_ControlY2;
		}
		
		// Down key release
		if (this.p_PlayKey(8, 0, 0) == 0 && this.m_ControlY2 > 0.0f)
		{
			// Fall back to zero
			this.m_ControlY2 = this.m_ControlY2 - 0.2f;
			if (this.m_ControlY2 < 0.0f)
			{
				this.m_ControlY2 = 0.0f;
			}
			
			this.m_ControlY = this.m_ControlY2;
		}
		
		// Left key
		if (this.p_PlayKey(3, 0, 0) != 0)
		{
			this.m_ControlX2 = this.m_ControlX2 - 0.15f;
			this.m_ControlX = this.m_ControlX2;
		}
		
		// Left key release
		if (this.p_PlayKey(3, 0, 0) == 0 && this.m_ControlX2 < 0.0f)
		{
			// Fall back to zero
			this.m_ControlX2 = this.m_ControlX2 + 0.2f;
			if (this.m_ControlX2 > 0.0f)
			{
				this.m_ControlX2 = 0.0f;
			}
			
			this.m_ControlX = this.m_ControlX2;
		}
		
		// Right key
		if (this.p_PlayKey(5, 0, 0) != 0)
		{
			this.m_ControlX2 = this.m_ControlX2 + 0.15f;
			this.m_ControlX = this.m_ControlX2;
		}
		
		// Right key release
		if (this.p_PlayKey(5, 0, 0) == 0 && this.m_ControlX2 > 0.0f)
		{
			// Fall back to zero
			this.m_ControlX2 = this.m_ControlX2 - 0.2f;
			if (this.m_ControlX2 < 0.0f)
			{
				this.m_ControlX2 = 0.0f;
			}
			
			this.m_ControlX = this.m_ControlX2;
		}
		
		// Keep it between -1 and 1
		if (this.m_ControlX < -1.0f)
		{
			this.m_ControlX = -1.0f;
		}
		if (this.m_ControlX > 1.0f)
		{
			this.m_ControlX = 1.0f;
		}
		if (this.m_ControlY < -1.0f)
		{
			this.m_ControlY = -1.0f;
		}
		if (this.m_ControlY > 1.0f)
		{
			this.m_ControlY = 1.0f;
		}
		// The ramps are clamped too, so holding a key longer never stores more than 1.
		if (this.m_ControlX2 < -1.0f)
		{
			this.m_ControlX2 = -1.0f;
		}
		if (this.m_ControlX2 > 1.0f)
		{
			this.m_ControlX2 = 1.0f;
		}
		if (this.m_ControlY2 < -1.0f)
		{
			this.m_ControlY2 = -1.0f;
		}
		if (this.m_ControlY2 > 1.0f)
		{
			this.m_ControlY2 = 1.0f;
		}
		
		// Show the control direction in debug mode
		if ((bb_math.g_Abs2(this.m_ControlX) > 0.05f || bb_math.g_Abs2(this.m_ControlY) > 0.05f) && bb_.g_DebugMode == 1)
		{
			this.p_SetCol(0.0f, 180.0f, 250.0f, 0.5f);
			this.p_Oval(bb_.g_jscrw - 64.0f, bb_.g_jscrh - 64.0f, 12.0f, 12.0f);
			this.p_Oval(bb_.g_jscrw - 64.0f + this.m_ControlX * 52.0f, bb_.g_jscrh - 64.0f + this.m_ControlY * 52.0f, 8.0f, 8.0f);
		}
		
		// Reset the draw data
		this.p_ResetDraw();
		
		// Return to the main loop
		return 0;
	}
	
	/**
	 * Build a distance map on the grid, spreading out from the given position.
	 */
	public final int p_FindPath(int t_yourx, int t_youry, int t_DoMax)
	{
		// Calculate the grid cell of the position
		int t_herex = (t_yourx + 31) / 62;
		// (v + half a cell) / cell picks the nearest cell for positions of 0 and up, since cell n
		// is centred at n*62, n*52: x 3998 gives 64 and 3999 gives 65.
		int t_herey = (t_youry + 26) / 52;
		
		// Clear the grid
		for (int t_fx = 0; t_fx <= 127; t_fx = t_fx + 1)
		{
			for (int t_fy = 0; t_fy <= 127; t_fy = t_fy + 1)
			{
				// Only distances in slot 4 are cleared, for cells 0 to 127 on each axis; walls in
				// slot 9 and the copy in slot 5 stay.
				this.m_grid[((t_fy * 150 + t_fx) * 10) + 4] = 0.0f;
			}
		}
		
		// Debugging
		if (bb_.g_DebugMode == 1 && (t_herex < 0 || t_herey < 0 || t_herex > 127 || t_herey > 127))
		{
			bb_std_lang.print("Your Exceeds Limit");
		}
		
		// Wrong boundaries
		else if (bb_.g_DebugMode == 0 && (t_herex < 0 || t_herey < 0 || t_herex > 127 || t_herey > 127))
		{
		}
		
		// All good
		else
		{
			// Spread out one step further on each pass
			for (int t_fn = 0; t_fn <= t_DoMax; t_fn = t_fn + 1)
			{
				// Pass n scans the square of radius n around the start, which holds every cell n
				// steps away. An open, unvisited cell next to one holding n gets n+1, so each
				// reached cell ends with its step count plus 1 and unreached cells keep 0.
				for (int t_fx = t_herex - t_fn; t_fx <= t_herex + t_fn; t_fx = t_fx + 1)
				{
					for (int t_fy = t_herey - t_fn; t_fy <= t_herey + t_fn; t_fy = t_fy + 1)
					{
						// Limit boundaries
						if (t_fx > 0 && t_fx < 127 && t_fy > 0 && t_fy < 127)
						{
							// Check for wall
							if (this.m_grid[((t_fy * 150 + t_fx) * 10) + 9] == 0.0f && this.m_grid[((t_fy * 150 + t_fx) * 10) + 4] == 0.0f)
							{
								// Calculate this area
								int t_fc = 0;
								// Cells 0 and 127 are never written, so the reads at x-1, x+1, y-1
								// and y+1 stay inside the cleared area.
								if (this.m_grid[((t_fy * 150 + (t_fx - 1)) * 10) + 4] == (float)(t_fn))
								{
									t_fc = 1;
								}
								if (this.m_grid[((t_fy * 150 + (t_fx + 1)) * 10) + 4] == (float)(t_fn))
								{
									t_fc = 1;
								}
								if (this.m_grid[(((t_fy - 1) * 150 + t_fx) * 10) + 4] == (float)(t_fn))
								{
									t_fc = 1;
								}
								if (this.m_grid[(((t_fy + 1) * 150 + t_fx) * 10) + 4] == (float)(t_fn))
								{
									t_fc = 1;
								}
								
								// Success!
								if (t_fc == 1)
								{
									this.m_grid[((t_fy * 150 + t_fx) * 10) + 4] = (float)(t_fn + 1);
								}
							}
							
							// Starting cell
							if (t_fn == 0)
							{
								// The start cell gets 1 after the neighbour test, so it holds 1
								// even if it is a wall.
								this.m_grid[((t_fy * 150 + t_fx) * 10) + 4] = 1.0f;
							}
							
							// Keep a copy of the distances and the largest one when mapping with 256 steps
							if (t_DoMax == 256)
							{
								// p_GetLevC runs the 256-step map from the base; the copy goes to
								// slot 5 and the largest distance to m_plr[25], which p_GetLevC
								// zeroes before the call.
								this.m_grid[((t_fy * 150 + t_fx) * 10) + 5] = this.m_grid[((t_fy * 150 + t_fx) * 10) + 4];
								if (this.m_grid[((t_fy * 150 + t_fx) * 10) + 4] > this.m_plr[25])
								{
									this.m_plr[25] = this.m_grid[((t_fy * 150 + t_fx) * 10) + 4];
								}
							}
						}
					}
				}
			}
		}
		
		// Return to main loop
		return 0;
	}
	
	/**
	 * Draw all object data.
	 */
	public final int p_DrawObj(float t_fy)
	{
		// Add the scrolling offset
		t_fy = t_fy + this.m_scry;
		
		// Loop through all objects
		this.m_n = 0;
		// p_Game calls this once per visible row with that row's screen y plus 8; adding m_scry
		// turns it back into world y. Only objects whose y lies from 53 above to 1 below that line
		// are drawn, which layers them with the tile rows.
		while (this.m_n <= this.m_ObMax)
		{
			// Draw
			if (this.m_obj[this.m_n * 10] > 0.0f)
			{
				// Calculate index in array
				this.m_i = this.m_n * 10;
				
				// Is the object in this row?
				if (this.m_obj[this.m_i + 2] < t_fy + 1.0f && this.m_obj[this.m_i + 2] > t_fy - 53.0f)
				{
					// Reset scaling
					this.m_J_Scale_X = 1.0f;
					
					// Check for X axis flip (value is negative)
					if (this.m_obj[this.m_i + 5] < 0.0f)
					{
						this.m_J_Scale_X = -1.0f;
					}
					
					// Object type 1
					if (this.m_obj[this.m_i] == 1.0f)
					{
						// A live enemy, frame 14 of the sheet in slot 2, flipped by the facing
						// p_DoObj stores in slot 5.
						this.p_DrawImg(2, this.m_obj[this.m_i + 1] - this.m_scrx, this.m_obj[this.m_i + 2] - this.m_scry, 14.0f);
					}
					
					// Object type 2
					if (this.m_obj[this.m_i] == 2.0f)
					{
						// Fade out with the timer
						this.m_J_A = this.m_obj[this.m_i + 7] / 60.0f;
						// A dying enemy: p_DoObj starts its timer at 120 and counts down, so it
						// stays solid for 60 frames and then fades, 30 left giving alpha 0.5.
						if (this.m_J_A < 0.0f)
						{
							this.m_J_A = 0.0f;
						}
						if (this.m_J_A > 1.0f)
						{
							this.m_J_A = 1.0f;
						}
						
						this.p_DrawImg(2, this.m_obj[this.m_i + 1] - this.m_scrx, this.m_obj[this.m_i + 2] - this.m_scry, 18.0f);
						this.m_J_A = 1.0f;
					}
					
					// Object type 3
					if (this.m_obj[this.m_i] == 3.0f)
					{
						// The marker p_Game leaves where a member of the army was lost, frame 7 of
						// the player sheet.
						this.p_DrawImg(1, this.m_obj[this.m_i + 1] - this.m_scrx, this.m_obj[this.m_i + 2] - this.m_scry, 7.0f);
					}
					
					// Object type 10
					if (this.m_obj[this.m_i] == 10.0f)
					{
						// Scale down by half
						this.m_J_Scale_X = 0.5f;
						this.m_J_Scale_Y = 0.5f;
						
						// Cycle through the frames
						this.m_obj[this.m_i + 5] = (this.m_obj[this.m_i + 5] + 0.3f) % 7.0f;
						// A loose flag: its frame counter in slot 5 rises 0.3 per drawn frame and
						// wraps below 7, so frames 0 to 6 cycle about every 23 draws. Objects
						// outside the drawn rows do not animate.
						this.p_DrawImg(2, this.m_obj[this.m_i + 1] - this.m_scrx, this.m_obj[this.m_i + 2] - this.m_scry, this.m_obj[this.m_i + 5]);
						
						// Reset the scaling
						this.m_J_Scale_X = 1.0f;
						this.m_J_Scale_Y = 1.0f;
					}
					
					// Object types 11 to 19
					if (this.m_obj[this.m_i] > 10.0f && this.m_obj[this.m_i] < 20.0f)
					{
						// Scale all by half
						this.m_J_Scale_X = 0.5f;
						this.m_J_Scale_Y = 0.5f;
						// Inside this block the type is above 10, so the scale is -0.5 unless a
						// carrier check below resets it.
						if (this.m_obj[this.m_i] > 10.0f)
						{
							this.m_J_Scale_X = -0.5f;
						}
						
						// Face the other way when the matching player faces left
						if (this.m_obj[this.m_i] == 11.0f && this.m_plr[300] == -1.0f)
						{
							// Types 11 to 14 follow members 0 to 3, whose facing is at
							// m_plr[300+12k]; type 15, a planted flag, keeps -0.5.
							this.m_J_Scale_X = 0.5f;
						}
						if (this.m_obj[this.m_i] == 12.0f && this.m_plr[312] == -1.0f)
						{
							this.m_J_Scale_X = 0.5f;
						}
						if (this.m_obj[this.m_i] == 13.0f && this.m_plr[324] == -1.0f)
						{
							this.m_J_Scale_X = 0.5f;
						}
						if (this.m_obj[this.m_i] == 14.0f && this.m_plr[336] == -1.0f)
						{
							this.m_J_Scale_X = 0.5f;
						}
						
						// Cycle through the frames
						this.m_obj[this.m_i + 5] = (this.m_obj[this.m_i + 5] + 0.3f) % 7.0f;
						this.p_DrawImg(2, this.m_obj[this.m_i + 1] - this.m_scrx, this.m_obj[this.m_i + 2] - this.m_scry - 4.0f, this.m_obj[this.m_i + 5]);
						
						// Reset the scaling
						this.m_J_Scale_X = 1.0f;
						this.m_J_Scale_Y = 1.0f;
					}
				}
			}
			
			this.m_n = this.m_n + 1;
		}
		
		// Reset scaling
		this.m_J_Scale_X = 1.0f;
		
		// Return to main loop
		return 0;
	}
	
	/**
	 * Random whole number from t_fa up to and including t_fb.
	 */
	public final int p_Rand(float t_fa, float t_fb)
	{
		// Adding 0.99 makes the top value reachable: p_Rand(0,3) floors a value in [0, 3.99) to
		// 0..3, and p_Rand(-3,9) gives -3..9 because Math.floor rounds negatives down.
		return (int)Math.floor(bb_random.g_Rnd2(t_fa, 0.99f + t_fb));
	}
	
	/**
	 * Draw player.
	 */
	public final int p_DrawPlr(float t_fy, int t_fn)
	{
		// Member t_fn reads the trail at offset t_fn*12, so member 1 stands where the leader was
		// 12 moves ago; p_Game shifts positions only on frames the leader moves.
		int t_fu = t_fn * 12;
		
		// Add the scrolling offset
		t_fy = t_fy + this.m_scry;
		
		// Is the player in this row?
		if (this.m_plr[t_fu + 200] < t_fy + 1.0f && this.m_plr[t_fu + 200] > t_fy - 53.0f)
		{
			// Reset scaling
			this.m_J_Scale_X = 1.0f;
			
			// Check for X axis flip (value is negative)
			if (this.m_plr[t_fu + 300] < 0.0f)
			{
				this.m_J_Scale_X = -1.0f;
			}
			
			// Select the frame
			this.m_s = 0;
			
			// Random frame
			if (this.m_w == 1)
			{
				// m_w is 1 on frames the leader moved, which picks frames 0 to 2 at random for a
				// walking look; standing members keep frame 0.
				this.m_s = this.p_Rand(0.0f, 2.0f);
			}
			
			// Use the second set of frames
			if (this.m_plr[98] >= t_fn + 1)
			{
				// The first m_plr[98] members carry flags and use frames 4 and up; with 2 flags,
				// members 0 and 1 do.
				this.m_s = this.m_s + 4;
			}
			
			// Draw the player
			this.p_DrawImg(1, this.m_plr[t_fu + 100] - this.m_scrx, this.m_plr[t_fu + 200] - this.m_scry, (float)(this.m_s));
			
			// Store the grid position
			this.m_plr[11] = this.m_plr[1] / 62.0f;
			this.m_plr[12] = this.m_plr[2] / 52.0f;
		}
		
		// Reset scaling
		this.m_J_Scale_X = 1.0f;
		
		// Return to main loop
		return 0;
	}
	
	/**
	 * Find an unused object.
	 */
	public final int p_FreeObj(int t_MaxObj)
	{
		// Default position (-1 for none)
		int t_ff = -1;
		
		// Loop through the objects
		for (int t_fn = 0; t_fn <= t_MaxObj; t_fn = t_fn + 1)
		{
			// Found a free one, so run away
			if (this.m_obj[t_fn * 10] == 0.0f)
			{
				// Returns the float index (slot*10) of the first free slot. Setting t_fn to 500
				// ends the loop, since callers pass at most 100.
				t_ff = t_fn * 10;
				t_fn = 500;
			}
		}
		
		// Return index value
		return t_ff;
	}
	
	/**
	 * Spawn a new object.
	 */
	public final int p_SpawnBaddie(float t_fx, float t_fy, int t_ft)
	{
		// Search object data and find a free one
		int t_ff = this.p_FreeObj(this.m_ObMax);
		
		// Did we find one?
		if (t_ff > -1)
		{
			// Store new object
			this.m_obj[t_ff] = (float)(t_ft);
			this.m_obj[t_ff + 1] = t_fx;
			this.m_obj[t_ff + 2] = t_fy;
			
			// Default values
			this.m_obj[t_ff + 3] = -1.0f;
			// -1 in slots 3 and 4 means no walk target; p_DoObj moves only toward targets above
			// -1. With no free slot nothing is spawned, and the caller is not told.
			this.m_obj[t_ff + 4] = -1.0f;
			this.m_obj[t_ff + 5] = -1.0f;
			
			// Random values
			this.m_obj[t_ff + 8] = bb_random.g_Rnd2(1.0f, 4.5f);
			this.m_obj[t_ff + 9] = bb_random.g_Rnd2(0.0f, 3.0f);
		}
		
		// Return to main loop
		return 0;
	}
	
	/**
	 * Find an unused bullet.
	 */
	public final int p_FreeBul(int t_MaxBul)
	{
		// Default position (-1 for none)
		int t_ff = -1;
		
		// Loop through the bullets
		for (int t_fn = 0; t_fn <= t_MaxBul; t_fn = t_fn + 1)
		{
			// Found a free one, so run away
			if (this.m_bul[t_fn * 10] == 0.0f)
			{
				t_ff = t_fn * 10;
				t_fn = 500;
			}
		}
		
		// Return index value
		return t_ff;
	}
	
	/**
	 * Fire a bullet.
	 */
	public final int p_Shoot(int t_plr, float t_fx, float t_fy, float t_fd)
	{
		// Search bullet data and find a free one
		this.m_f = this.p_FreeBul(100);
		
		// Did we find one?
		if (this.m_f > -1)
		{
			// Set the bullet type
			this.m_bul[this.m_f] = 21.0f;
			
			// Store the start X coordinate
			this.m_bul[this.m_f + 1] = t_fx;
			
			// Store the start Y coordinate
			this.m_bul[this.m_f + 2] = t_fy;
			
			// Store the bullet X velocity
			this.m_bul[this.m_f + 3] = 4.0f * t_fd;
			
			// Default Y velocity
			this.m_bul[this.m_f + 4] = 0.0f;
			
			// Life count
			this.m_bul[this.m_f + 7] = 60.0f;
		}
		
		// Return to main loop
		return 0;
	}
	
	/**
	 * Stop playing the music.
	 */
	public final int p_StopTune()
	{
		// Stop the music
		bb_audio.g_StopMusic();
		// Cleared so that p_OnUpdate stops pausing and resuming the music with the pause state.
		this.m_J_MusicPlaying = 0;
		
		// Return to main loop
		return 0;
	}
	
	/**
	 * Play a tune from music/; "-1" plays the last one again.
	 */
	public final int p_PlayTune(String t_name, int t_flags)
	{
		// "-1" replays the last tune, which is how p_OptionBox restarts music after the sound mode
		// changes.
		if (t_name.compareTo("-1") == 0)
		{
			t_name = this.m_LastTune;
		}
		// The name is remembered even when music is off, so turning music on later can start it.
		this.m_LastTune = t_name;
		
		// Only the settings with music (1 SFX + Music, 3 Music) play it
		if (bb_.g_HasMusicStream == 1 && (this.m_Set[5] == 1 || this.m_Set[5] == 3))
		{
			// Plays "music/<name>.ogg"; flags 1 from p_LoadGame and 0 for the level tune are
			// passed through unchanged.
			bb_audio.g_PlayMusic("music/" + t_name + ".ogg", t_flags);
			this.m_J_MusicPlaying = 1;
		}
		
		// Return to main loop
		return 0;
	}
	
	/**
	 * Draw all bullet data.
	 */
	public final int p_DrawBul()
	{
		// Loop through the bullets
		this.m_n = 0;
		// Bullets are drawn before p_Game calls p_DoBul, so each appears where it was at the end
		// of the previous frame.
		while (this.m_n <= 100)
		{
			// Draw
			if (this.m_bul[this.m_n * 10] > 0.0f)
			{
				// Calculate index in array
				this.m_i = this.m_n * 10;
				
				// Bullet types 20 to 29
				if (this.m_bul[this.m_i] > 19.0f && this.m_bul[this.m_i] < 30.0f)
				{
					// The army's shots draw as 6 by 2 yellow bars centred on x; enemy shots get a
					// random bluish colour every frame, which makes them flicker.
					this.p_SetCol(255.0f, 255.0f, 0.0f, -3717.0f);
					this.p_Rect(this.m_bul[this.m_i + 1] - 3.0f - this.m_scrx, this.m_bul[this.m_i + 2] - this.m_scry, 6.0f, 2.0f);
					this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
				}
				
				// Bullet types 1 to 19
				if (this.m_bul[this.m_i] > 0.0f && this.m_bul[this.m_i] < 20.0f)
				{
					// Draw with a random colour
					this.p_SetCol(bb_random.g_Rnd2(100.0f, 200.0f), bb_random.g_Rnd2(150.0f, 255.0f), 250.0f, -3717.0f);
					this.p_Rect(this.m_bul[this.m_i + 1] - 3.0f - this.m_scrx, this.m_bul[this.m_i + 2] - this.m_scry, 6.0f, 2.0f);
					this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
				}
			}
			
			this.m_n = this.m_n + 1;
		}
		
		// Reset scaling
		this.m_J_Scale_X = 1.0f;
		
		// Return to main loop
		return 0;
	}
	/**
	 * Moves every bullet, removes those that enter a wall cell or run out of life, and checks
	 * enemy shots against the first four members, playing one hit sound if anything was struck
	 * this frame.
	 */
	public final int p_DoBul()
	{
		m_h=0;
		m_j=0;
		m_n=0;
		while(m_n<=100){
			m_i=m_n*10;
			if(m_bul[m_i+0]>0.0f){
				// Only x changes; slot 4, set to 0 by both shooters, is not applied.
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
				// Only enemy shots (type 1) hurt the army, and only within 8 pixels on both axes
				// of member k's trail position, while the army still has more than k members.
				if(m_bul[m_i]==1.0f){
					//radius = 8
					if(bb_math.g_Abs2(m_bul[m_i+1]-m_plr[100])<8.0f && bb_math.g_Abs2(m_bul[m_i+2]-m_plr[200])<8.0f){
						if(m_bul[m_i]==1.0f && m_plr[97]>0.0f){
							// Each hit adds -1 to a shared counter; p_Game takes away the rearmost
							// member after five hits, whichever members were struck.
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
		if(m_h==1){
			this.p_PlaySFX(this.p_Rand(23.0f,26.0f),bb_random.g_Rnd2(0.6f,1.4f),1.0f,0.0f);
		}
		return 0;
	}
	/**
	 * Returns the float index of the highest free particle slot up to m_MostParticles, or -1 when
	 * every slot is busy, in which case p_AddParticle does nothing.
	 */
	public final int p_FreeParticle()
	{
		int t_fc=-1;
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
			// Life starts at t_flife+1 and doubles as alpha, which p_DoParticles clamps to 1;
			// p_Gimme's life of 0 gives 1, fading out over about 100 frames.
			m_Part[t_ff+7]=(float)(t_flife+1);
			//color
			m_Part[t_ff+8]=(float)(t_fparam2);
			m_Part[t_ff+9]=(float)(t_fparam);
		}
		return 0;
	}
	/**
	 * Adds to the score and floats the amount as a number particle (type 99) that rises a quarter
	 * pixel per frame in palette colour 3.
	 */
	public final int p_Gimme(int t_fScore,float t_fx,float t_fy)
	{
		m_Score+=t_fScore;
		p_AddParticle(99,t_fx,t_fy,0.0f,-0.25f,t_fScore,3,0);
		return 0;
	}
	/**
	 * Updates every object up to m_ObMax: enemies wander toward the army along the path map, walk
	 * to their targets, shoot and die; flags are picked up, follow their carriers and drop when
	 * the carrier is lost. One shot sound plays if any enemy fired.
	 */
	public final int p_DoObj()
	{
		m_q=0;
		m_n=0;
		while(m_n<=m_ObMax){
			m_i=m_n*10;
			// Enemy logic. m_dx and m_dy are its screen position, used below to allow shooting
			// only on screen.
			if(m_obj[0+m_i]==1.0f){
				m_x=(int)((m_obj[1+m_i]+31.0f)/62.0f);
				m_y=(int)((m_obj[2+m_i]+26.0f)/52.0f);
				m_dx=m_obj[1+m_i]-m_scrx;
				m_dy=m_obj[2+m_i]-m_scry;
				int t_ax=-1;
				int t_ay=-1;
				// Neighbour lookups need a cell strictly inside 1..126.
				if(m_y>0 && m_x>0 && m_y<127 && m_x<127){
					// A neighbour qualifies if it is open, no farther from the leader than this
					// cell and farther than the enemy's threshold, and each qualifying one is
					// taken with a 10% chance, first come. Cells beyond the 25-step map hold 0, so
					// enemies there find no such neighbour.
					m_s=(int)(m_grid[(m_y*150+m_x)*10+4]+1.0f);
					if(m_s>0){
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
					// With a 15% chance per frame, cells one step farther away also qualify, which
					// makes the walk wander.
					if(bb_random.g_Rnd2(0.0f,20.0f)<3.0f){
						m_s=(int)(m_grid[(m_y*150+m_x)*10+4]+2.0f);
						if(m_s>0 && t_ax==-1){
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
				
				// A chosen cell becomes the target only 30% of the time, at a random point inside
				// it, so enemies drift rather than march.
				if(t_ax>-1 && bb_random.g_Rnd2(0.0f,10.0f)<3.0f){
					m_obj[3+m_i]=(float)(t_ax*62+p_Rand(-28.0f,28.0f));
					m_obj[4+m_i]=(float)(t_ay*52+p_Rand(-24.0f,24.0f));
				}
				// Rarely, about once every 300 frames, the enemy picks a new speed factor.
				if(bb_random.g_Rnd2(0.0f,600.0f)<2.0f){
					m_obj[8+m_i]=bb_random.g_Rnd2(1.0f,4.5f);
				}
				// Each axis steps by speed factor times m_EnemySpeed toward its target, and the
				// target is dropped within 4 pixels; with factor 2 and speed 0.5 that is 1 pixel
				// per frame.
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
				// The shot timer rises 0.7 to 2 per frame. Once past 20, there is a 1-in-15 chance
				// per frame to fire, only while the enemy is more than 32 pixels inside the screen
				// edges and the level is not won.
				if(m_obj[7+m_i]>20.0f && bb_random.g_Rnd2(0.0f,30.0f)<2.0f && m_dx>32.0f && m_dy>32.0f && m_dx<bb_.g_jscrw-32.0f && m_dy<bb_.g_jscrh-32.0f && m_plr[17]==0.0f){
					m_f=this.p_FreeBul(100);
					if(m_f>-1){
						//Variables for the shot bullet
						m_obj[7+m_i]=0.0f;
						m_bul[0+m_f]=1.0f;
						m_bul[1+m_f]=m_obj[1+m_i];
						m_bul[2+m_f]=m_obj[2+m_i];
						// The shot goes sideways at 2.5 times the facing, so p_DoBul moves it 5
						// pixels per frame for 69 frames.
						m_bul[3+m_f]=m_obj[5+m_i]*2.5f;
						m_bul[4+m_f]=0.0f;
						m_bul[5+m_f]=m_obj[5+m_i];
						m_bul[7+m_f]=70.0f-1.0f;
						m_q=1;
					}
				}
				m_j=0;
				// Any army shot within 12 pixels on both axes kills the enemy for 25 points; it
				// then becomes type 2 with a timer of 120, so later shots in the loop no longer
				// match it.
				for(m_e=0;m_e<=100;m_e=m_e+1){
					if(m_bul[m_e*10+0]>19.0f && m_bul[m_e*10+0]<30.0f){
						if(m_obj[0+m_i]==1.0f && bb_math.g_Abs2(m_bul[m_e*10+1]-m_obj[1+m_i])<12.0f && bb_math.g_Abs2(m_bul[m_e*10+2]-m_obj[2+m_i])<12.0f){
							m_bul[m_e*10]=0.0f;
							p_Gimme(25,m_obj[1+m_i],m_obj[2+m_i]);
							m_obj[0+m_i]=2.0f;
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
				// The dying timer counts down to free the slot after 120 frames.
				m_obj[7+m_i]-=1.0f;
				if(m_obj[7+m_i]<1.0f){
					m_obj[0+m_i]=0.0f;
				}
			}
			if(m_obj[0+m_i]==10.0f){
				// A loose flag is picked up when the leader comes within 24 pixels on both axes
				// and some member has no flag yet; it becomes type 10 plus the new count, so the
				// first flag taken goes to member 0.
				if(bb_math.g_Abs2(m_obj[1+m_i]-m_plr[1])<24.0f && bb_math.g_Abs2(m_obj[2+m_i]-m_plr[2])<24.0f && m_plr[98]<m_plr[97]){
					m_plr[98]+=1.0f;
					this.p_PlaySFX(6,1.0f,1.0f,0.0f);
					m_obj[0+m_i]=10.0f+m_plr[98];
				}
			}
			if(m_obj[0+m_i]==11.0f){
				// Carried flags sit 6 pixels behind their member's facing. If the army shrinks
				// below that member, the flag drops where it is and becomes loose again.
				m_obj[1+m_i]=m_plr[100]-m_plr[300]*6.0f;
				m_obj[2+m_i]=m_plr[200];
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
	/**
	 * Seeds the generator, or uses the clock when given -37171650, then discards 21 values so
	 * nearby seeds do not start with similar numbers.
	 */
	public final int p_SeedRnd(int t_fseed)
	{
		bb_random.g_Seed=t_fseed;
		if(t_fseed==-37171650){
			bb_random.g_Seed=bb_app.g_Millisecs();
		}
		for(int t_fn=0;t_fn<=20;t_fn=t_fn+1){
			bb_random.g_Rnd2(0.0f,10.0f);
		}
		return 0;
	}
	/**
	 * Starts a new level: counts it, seeds from the clock, starts the intro sequence, resets the
	 * army to 4 members with no flags, hits or timers, clears the first 101 objects and bullets,
	 * and fills the grid with random tiles.
	 */
	public final int p_GetLevelA()
	{
		m_plr[27]+=1.0f;
		this.p_SeedRnd(bb_app.g_Millisecs());
		// From here p_OnUpdate builds the rest of the level over the next frames through
		// p_GetLevB, p_GetLevC and p_GetLevD.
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
				// Tiles -3 to 9: the 9 positive values (about 9 in 13 cells) are trees and walls,
				// and p_GetLevB then digs paths through them.
				m_grid[(m_y*150+m_x)*10+0]=(float)(this.p_Rand(-3.0f,9.0f));
				// A 10-cell border always gets a positive tile, so it is always wall.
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
	public final int p_GetLevB()
	{
		//dig connected paths out from the base cell (64,64), within m_MaxSize cells of it
		for(int t_walk=0;t_walk<=15;t_walk=t_walk+1){
			// Each of the 16 walks starts at the base and takes 64 random one-cell steps; steps
			// that would leave the ±m_MaxSize square are skipped, so with 16 all digging lies in
			// cells 48 to 80 and joins the base.
			m_x=64;
			m_y=64;
			for(int t_step=0;t_step<=63;t_step=t_step+1){
				m_s=p_Rand(0.0f,3.0f);
				if(m_s==0 && m_x<64+m_MaxSize){
					m_x+=1;
				}
				if(m_s==1 && m_x>64-m_MaxSize){
					m_x-=1;
				}
				if(m_s==2 && m_y<64+m_MaxSize){
					m_y+=1;
				}
				if(m_s==3 && m_y>64-m_MaxSize){
					m_y-=1;
				}
				// The 10-cell border stays solid.
				if(m_x>9 && m_y>9 && m_x<118 && m_y<118){
					m_grid[(m_y*150+m_x)*10+0]=0.0f;
					m_grid[(m_y*150+m_x)*10+9]=0.0f;
				}
			}
		}
		//the base and its five empty flag sockets
		m_grid[(64*150+64)*10+0]=0.0f;
		m_grid[(64*150+64)*10+9]=0.0f;
		// Each entry is a cell's float index ((y*150+x)*10): 96630 is cell (63,64), 98130 (63,65),
		// 98140 (64,65), 98150 (65,65) and 96650 (65,64), the same cells p_Game fills. Tile 20
		// draws an empty socket, and the wall flag is cleared.
		for(int t_socket : new int[]{96630,98130,98140,98150,96650}){
			m_grid[t_socket]=20.0f;
			m_grid[t_socket+9]=0.0f;
		}
		//the army starts at the base, facing right, its trails on the leader
		m_plr[1]=3968.0f;
		// 3968 and 3328 are cell (64,64) times the 62 by 52 cell size, the centre of the base.
		m_plr[2]=3328.0f;
		m_plr[5]=1.0f;
		// Filling all 100 trail entries with the start puts every member on the leader until it
		// moves.
		for(m_n=0;m_n<=99;m_n=m_n+1){
			m_plr[100+m_n]=m_plr[1];
			m_plr[200+m_n]=m_plr[2];
			m_plr[300+m_n]=m_plr[5];
		}
		// The camera is snapped rather than eased, so the level does not open with a scroll.
		m_aimx=m_plr[1]-bb_.g_jscrw/2.0f;
		m_aimy=m_plr[2]-bb_.g_jscrh/2.0f;
		m_scrx=m_aimx;
		m_scry=m_aimy;
		return 0;
	}
	public final int p_GetLevC()
	{
		//distances from the base, the largest in m_plr[25]
		m_plr[25]=0.0f;
		// Maps distances from the base over 256 steps, far enough to reach every dug cell.
		this.p_FindPath(3968,3328,256);
		//five flags on reached open cells in the far half, one per cell, in object slots 0 to 4
		m_n=0;
		// Five flags go on reached, open cells more than half the largest distance from the base,
		// not on sockets and not on top of each other. The objects were just cleared, so
		// p_SpawnBaddie puts them in slots 0 to 4, and p_Game relies on that. After 100001 failed
		// tries fewer may be placed.
		for(int t_try=0;t_try<=100000 && m_n<5;t_try=t_try+1){
			m_x=p_Rand(1.0f,126.0f);
			m_y=p_Rand(1.0f,126.0f);
			m_i=(m_y*150+m_x)*10;
			if(m_grid[m_i+9]==0.0f && m_grid[m_i+4]>m_plr[25]/2.0f && m_grid[m_i]!=20.0f){
				m_s=0;
				for(m_f=0;m_f<m_n;m_f=m_f+1){
					if(m_obj[m_f*10+1]==(float)(m_x*62) && m_obj[m_f*10+2]==(float)(m_y*52)){
						m_s=1;
					}
				}
				if(m_s==0){
					this.p_SpawnBaddie((float)(m_x*62),(float)(m_y*52),10);
					m_n+=1;
				}
			}
		}
		return 0;
	}
	public final int p_GetLevD()
	{
		//sleeping enemy camps on reached open cells away from the base, more on later levels
		m_s=(int)(3.0f+m_plr[27]*2.0f);
		if(m_s>30){
			m_s=30;
		}
		m_n=0;
		for(int t_try=0;t_try<=100000 && m_n<m_s;t_try=t_try+1){
			m_x=p_Rand(1.0f,126.0f);
			m_y=p_Rand(1.0f,126.0f);
			m_i=(m_y*150+m_x)*10;
			// Camps need an open cell more than 8 steps from the base, not already a camp or
			// socket. Tile 17 is a sleeping camp whose timer starts at 320 to 640.
			if(m_grid[m_i+9]==0.0f && m_grid[m_i+4]>8.0f && m_grid[m_i]!=17.0f && m_grid[m_i]!=20.0f){
				m_grid[m_i]=17.0f;
				m_grid[m_i+7]=(float)(p_Rand(320.0f,640.0f));
				m_n+=1;
			}
		}
		return 0;
	}
	/**
	 * Moves, spins, fades and draws every live particle up to m_MostParticles, at scale t_fz,
	 * freeing each one once its life drops below 0.
	 */
	public final int p_DoParticles(float t_fz)
	{
		p_ResetDraw();
		for(int t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			int t_ID2=t_apart*10;
			if(m_Part[t_ID2]>0.0f){
				m_Part[t_ID2+1]+=m_Part[t_ID2+3];
				m_Part[t_ID2+2]+=m_Part[t_ID2+4];
				m_Part[t_ID2+5]+=m_Part[t_ID2+6];
				// Number particles (type 99) stay upright whatever their spin.
				p_SetRot(m_Part[t_ID2+5]);
				//text particle
				if(m_Part[t_ID2]==99.0f){
					this.p_SetRot(0.0f);
				}
				if(m_Part[t_ID2]==2.0f){
					// Type 2 falls under gravity 0.2 with 5% horizontal drag per frame; type 3
					// bounces upward with a random speed once its y passes the value in slot 5.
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
				// Life is the alpha, capped at 1.
				p_Alpha(m_Part[t_ID2+7]);
				if(m_Part[t_ID2+7]>1.0f){
					p_Alpha(1.0f);
				}
				p_SetSize(t_fz,-3717.0f);
				m_J_R=255.0f;
				m_J_G=255.0f;
				m_J_B=255.0f;
				// Slot 8 picks the palette colour through p_Ink at full brightness.
				p_Ink((int)m_Part[t_ID2+8],1.0f);
				if(m_Part[t_ID2]>0.0f && m_Part[t_ID2]<10.0f){
					// Types 1 to 9 draw frame slot 9 of the particle sheet; type 16 a 16-pixel
					// square snapped to a 16-pixel screen grid.
					p_DrawImg(96,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,m_Part[t_ID2+9]);
				}
				if(m_Part[t_ID2]==16.0f){
					p_Ink((int)m_Part[t_ID2+8],1.0f);
					p_Rect((float)Math.floor((m_Part[t_ID2+1]-m_scrx)/16.0f)*16.0f,(float)Math.floor((m_Part[t_ID2+2]-m_scry)/16.0f)*16.0f,16.0f,16.0f);
				}
				if(m_Part[t_ID2]==99.0f){
					p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)m_Part[t_ID2+9]),1.0f,1.0f,0);
				}
				//Alpha removal
				if(m_Part[t_ID2]!=4.0f && m_Part[t_ID2]!=16.0f){
					// Most types lose 0.01 life per frame (about 100 frames from 1); types 4 and
					// 16 lose 0.003 (about 333 frames).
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
    /**
     * Ordinal text for 1 to 30; any other value gives "".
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
        // Eases the shown score toward the real one with int division, then snaps within 6: from 0
        // toward 25 it shows 4, 7 and then 25.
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
            // Finds the place just above the current score: with best scores 1000, 800, 600, 400
            // and zeros, a score of 700 shows "2nd 00000800". Beating every entry shows first
            // place and the top score, and ranking below a full table shows "11th".
            this.m_a=10;
            this.m_b=this.m_High[(this.m_GameType-1)*10+9];
            for(this.m_m=9;this.m_m>=1;this.m_m+=-1){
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
    /**
     * Runs one frame of play. It moves the camera, reads controls, maps paths from the leader and
     * draws the visible rows of tiles, objects and members, updating camps as it goes. It then
     * fires, moves the army with wall sliding, updates trails, runs bullets and objects, handles
     * flag delivery, member loss, defeat and victory, and draws particles and the score.
     */
    public final int p_Game(){
        this.p_DoBG(0,120,0,-123.0f);
        // The camera closes a twelfth of the gap each frame toward the previous frame's aim, which
        // is reset below from the leader's new position.
        this.m_dx=(this.m_scrx-this.m_aimx)/12.0f;
        this.m_dy=(this.m_scry-this.m_aimy)/12.0f;
        this.m_scrx-=this.m_dx;
        this.m_scry-=this.m_dy;
        this.p_AnalogueControl();
        this.p_ResetDraw();
        this.m_aimx=this.m_plr[1]-bb_.g_jscrw/2.0f;
        this.m_aimy=this.m_plr[2]-bb_.g_jscrh/2.0f;
        // Each frame maps 25 steps around the leader, which is what enemies read in p_DoObj to
        // close in.
        this.p_FindPath((int)this.m_plr[1],(int)this.m_plr[2],25);
        this.m_x=(int)((this.m_plr[1]+31.0f)/62.0f);
        this.m_y=(int)((this.m_plr[2]+26.0f)/52.0f);
        // The visible window is 17 columns by 15 rows around the leader's cell, clamped to 0..127.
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
        // Rows go top to bottom; in each row, objects and members are queued before the tiles, and
        // later rows draw over earlier ones.
        for(this.m_y=(int)this.m_plr[23];this.m_y<=this.m_plr[24];this.m_y=this.m_y+1){
            this.m_dy=(float)(this.m_y*52)-this.m_scry;
            this.p_DrawObj(this.m_dy+8.0f);
            for(this.m_n=0;this.m_n<=this.m_plr[97]-1.0f;this.m_n=this.m_n+1){
                this.p_DrawPlr(this.m_dy+8.0f,this.m_n);
            }
            for(this.m_x=(int)this.m_plr[21];this.m_x<=this.m_plr[22];this.m_x=this.m_x+1){
                this.m_i=(this.m_y*150+this.m_x)*10;
                this.m_dx=(float)(this.m_x*62)-this.m_scrx;
                // Animation frame for tile 10, changing every 60 ms and offset by cell position so
                // neighbours differ.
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
                if(this.m_s==17 || this.m_s==19 || this.m_s==20){
                    // Camp timers tick only in visible cells, by 0.75 per frame per game type: at
                    // type 2 a 320 to 640 timer lasts 213 to 427 frames. Sockets (20) tick too,
                    // harmlessly.
                    this.m_grid[this.m_i+7]=this.m_grid[this.m_i+7]-(float)this.m_GameType*0.75f;
                    if(this.m_grid[this.m_i+7]<1.0f && this.m_grid[this.m_i]==17.0f){
                        this.m_grid[this.m_i]=18.0f;
                    }
                    this.p_DrawImg(2,this.m_dx,this.m_dy,(float)(this.m_s-10));
                }
                if(this.m_s==21){
                    this.p_DrawImg(2,this.m_dx,this.m_dy,(float)(this.m_s-10));
                    // Counts filled sockets in the window; sockets are filled only near the base,
                    // so all five are in view when this passes 4.
                    t_win+=1;
                }
                // An awake camp spawns an enemy at its door once the leader is within about 240 by
                // 160 pixels, then goes back to sleep; while awake its timer is re-rolled every
                // frame.
                if(this.m_s==18){
                    this.p_DrawImg(2,this.m_dx,this.m_dy,7.0f);
                    this.m_J_Scale_X=-1.0f;
                    this.p_DrawImg(2,this.m_dx-10.0f,this.m_dy+9.0f,14.0f);
                    this.m_J_Scale_X=1.0f;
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
        // Each member's shot cooldown falls 0.5 to 1 per frame.
        this.m_plr[31]=this.m_plr[31]-bb_random.g_Rnd2(0.5f,1.0f);
        this.m_plr[32]=this.m_plr[32]-bb_random.g_Rnd2(0.5f,1.0f);
        this.m_plr[33]=this.m_plr[33]-bb_random.g_Rnd2(0.5f,1.0f);
        this.m_plr[34]=this.m_plr[34]-bb_random.g_Rnd2(0.5f,1.0f);
        this.m_q=0;
        if(this.p_PlayKey(10,1,0)!=0 && this.m_plr[97]>0.0f){
            for(this.m_n=1;this.m_n<=4;this.m_n=this.m_n+1){
                // Member n-1 fires if it exists, is not carrying a flag (the first m_plr[98]
                // members carry) and its cooldown is below 0; a new cooldown of 10 to 18 frames
                // follows.
                if(this.m_plr[30+this.m_n]<0.0f && this.m_plr[97]>=(float)this.m_n && this.m_plr[98]<(float)this.m_n){
                    this.m_plr[30+this.m_n]=bb_random.g_Rnd2(10.0f,18.0f);
                    this.m_u=(this.m_n-1)*12;
                    this.p_Shoot(1,this.m_plr[100+this.m_u],this.m_plr[200+this.m_u]-3.0f,this.m_plr[300+this.m_u]);
                    this.m_q=1;
                }
            }
        }
        if(this.m_q==1){
            this.p_PlaySFX(21,bb_random.g_Rnd2(0.6f,1.5f),1.0f,0.0f);
        }
        // Full deflection moves the leader 2.5 pixels per frame. With no members left it stops
        // moving and the music stops.
        this.m_dx=this.m_ControlX*2.5f;
        this.m_dy=this.m_ControlY*2.5f;
        if(this.m_plr[97]<1.0f){
            this.m_dx=0.0f;
            this.m_dy=0.0f;
            this.p_StopTune();
        }
        this.m_x=(int)((this.m_plr[1]+31.0f)/62.0f);
        this.m_y=(int)((this.m_plr[2]+26.0f)/52.0f);
        // Offset within the cell, 0 to 61 across and 0 to 51 down, measured from the cell's
        // rounded centre minus half a cell.
        this.m_a=(int)((this.m_plr[1]+31.0f)%62.0f);
        this.m_b=(int)((this.m_plr[2]+26.0f)%52.0f);
        if(this.m_x>0 && this.m_y>0 && this.m_x<127 && this.m_y<127){
            if(this.m_dx<0.0f){
                // Movement is blocked only near the side facing a wall: within 15 pixels of the
                // left edge when a wall lies left, within 16 of the right edge when one lies
                // right, and 10 top and bottom.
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
            // Moving diagonally into a wall corner turns into a half-speed slide along one axis
            // instead of a stop.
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
        // Facing changes only for clear horizontal movement above 0.5, so slight drift keeps the
        // old facing.
        if(this.m_dx>0.5f){
            this.m_plr[5]=1.0f;
        }
        if(this.m_dx<-0.5f){
            this.m_plr[5]=-1.0f;
        }
        this.m_plr[1]=this.m_plr[1]+this.m_dx;
        this.m_plr[2]=this.m_plr[2]+this.m_dy;
        // The facing trail shifts every frame, replacing 0 with 1, so members turn around even
        // while standing.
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
        // Positions shift only when the leader moved, so the 12-entry spacing between members is
        // counted in moves, not frames.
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
        // The pointer arrow shows only when the game was started by touch or mouse.
        if(this.m_KeyPadMouse==2){
            this.p_Text((float)this.m_mx,(float)this.m_my,"<-",0.0f,0.0f,0);
        }
        this.p_DrawBul();
        this.p_DoBul();
        this.p_DoObj();
        this.m_g=0;
        // Delivery zone: within 96 pixels of the base's x and 52 pixels of a point 32 pixels below
        // its centre.
        if(bb_math.g_Abs2(this.m_plr[1]-3968.0f)<96.0f){
            if(bb_math.g_Abs2(this.m_plr[2]-3360.0f)<52.0f){
                // Each empty socket takes one carried flag, so carrying three into the zone plants
                // three in the same frame.
                if(this.m_grid[96630]==20.0f && this.m_plr[98]>0.0f){
                    this.m_plr[98]=this.m_plr[98]-1.0f;
                    this.m_grid[96630]=21.0f;
                    this.m_d=0;
                    this.m_x=63;
                    this.m_y=64;
                    // Flags sit in the first object slots (p_GetLevC uses 0 to 4), so scanning the
                    // first 101 floats reaches their type fields. The first carried flag found
                    // becomes planted type 15 at the socket's cell.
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
            // Planting g flags at once scores g*g*250: one gives 250, two 1000, four 4000.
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
        // After five hits the rearmost member is lost: a marker object takes its place, the army
        // shrinks by one, and the carried count is cut to fit.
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
        // Two seconds after the army is gone, the game ends.
        if(this.m_plr[97]<1.0f){
            this.m_plr[18]=this.m_plr[18]+1.0f;
            if(this.m_plr[18]>120.0f){
                this.m_EndofGame=1;
            }
        }
        // With all five sockets filled, the win timer runs: the tune stops at frame 5, the banner
        // slides in 16 pixels per frame and settles at frame 45, and the next level starts after
        // 300.
        if(t_win>4){
            this.p_ResetDraw();
            this.m_plr[17]=this.m_plr[17]+1.0f;
            if(this.m_plr[17]==5.0f){
                this.p_StopTune();
            }
            if(this.m_plr[17]>300.0f){
                this.p_GetLevelA();
            }
            this.m_x=(int)((this.m_plr[17]-45.0f)*16.0f);
            if(this.m_x>0){
                this.m_x=0;
            }
            this.p_SetCol(0.0f,0.0f,0.0f,0.75f);
            this.p_Rect((float)this.m_x,bb_.g_jscrh/2.0f-32.0f,bb_.g_jscrw,64.0f);
            this.p_SetCol(255.0f,255.0f,255.0f,1.0f);
            this.p_SetSize(3.0f,-3717.0f);
            this.p_Text((float)this.m_x+bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,"LEVEL COMPLETE",1.0f,1.0f,0);
        }
        this.p_DoParticles(1.0f);
        this.p_ScoreDisplay();
        return 0;
    }
	/**
	 * Draws the pause panel for one frame and handles its buttons, keys and line pattern; the game
	 * underneath is not updated while m_Paused is 1.
	 */
	public final int p_PauseMenu(){
		// Keeps the current background colour and just restarts the frame.
		p_DoBG(-123,-123,-123,-123.0f);
		p_ResetDraw();
		// The overlay darkens as the panel slides in: at m_PausedIn 180 on a 360-high screen,
		// alpha is 180/288, about 0.63.
		p_SetCol(0.0f,0.0f,0.0f,(float)(bb_math.g_Abs(m_PausedIn))/(bb_.g_jscrh*0.8f));
		p_Rect(0.0f,0.0f,bb_.g_jscrw,bb_.g_jscrh);
		// Slides in 24 pixels per frame up to half the screen height, possibly overshooting by up
		// to 23.
		if(m_PausedMove==1 && m_PausedIn<bb_.g_jscrh/2.0f){
			m_PausedIn=m_PausedIn+24;
		}
		if(m_PausedMove==-1  && m_PausedIn>-64){
			m_PausedIn=m_PausedIn-24;
		}
		// Once slid out past -32, the pause ends and play resumes.
		if(m_PausedMove==-1  && m_PausedIn<-32){
			m_Paused=0;
		}
		p_ResetDraw();
		float t_fx=((float)(bb_.g_jscrw)/2.0f)+96.0f;
		float t_fy=(float)(bb_.g_jscrh)/2.0f;
		float t_fd=(float)(bb_.g_jscrh)*0.45f;
		// Pattern radius: 45% of the height or of the width minus 96, whichever is smaller.
		if(((float)(bb_.g_jscrw)-96.0f)*0.45f<t_fd){
			t_fd=((float)(bb_.g_jscrw)-96.0f)*0.45f;
		}
		m_PauseRot=(m_PauseRot+1.0f) % 360.0f;
		m_PauseRotB=(m_PauseRotB+m_PausePulse) % 360.0f;
		m_PauseRotC=(m_PauseRotC+1.5f) % 360.0f;
		// The point orbits a centre right of the screen middle at radius d minus wave, with a
		// small circle of radius wave added that turns at the pulse rate.
		t_fx=t_fx+(float)(Math.sin(m_PauseRot*bb_std_lang.D2R))*(t_fd-m_PauseWave);
		t_fy=t_fy-(float)(Math.cos(m_PauseRot*bb_std_lang.D2R))*(t_fd-m_PauseWave);
		t_fx=t_fx+(float)(Math.sin(m_PauseRotB*bb_std_lang.D2R))*m_PauseWave;
		t_fy=t_fy-(float)(Math.cos(m_PauseRotB*bb_std_lang.D2R))*m_PauseWave;
		// Up and down change the wave radius and left and right the pulse; the same keys also move
		// the highlighted entry below.
		if(p_PlayKeyAll(0,1)!=0){
			m_PauseWave=m_PauseWave-1.0f;
		}
		if(p_PlayKeyAll(8,1)!=0){
			m_PauseWave=m_PauseWave+1.0f;
		}
		if(m_PauseWave<0.0f){
			m_PauseWave=0.0f;
		}
		if(m_PauseWave>t_fd){
			m_PauseWave=t_fd;
		}
		if(p_PlayKeyAll(3,1)!=0){
			m_PausePulse=m_PausePulse-0.25f;
		}
		if(p_PlayKeyAll(5,1)!=0){
			m_PausePulse=m_PausePulse+0.25f;
		}
		if(m_PausePulse<0.0f){
			m_PausePulse=0.0f;
		}
		if(m_PausePulse>128.0f){
			m_PausePulse=128.0f;
		}
		p_SetCol(100.0f,255.0f,100.0f,0.8f);
		p_Text((float)(bb_.g_jscrw)-8.0f,(float)(bb_.g_jscrh)-8.0f,String.valueOf((int)(m_PauseWave))+":"+String.valueOf((int)(m_PausePulse)),2.0f,2.0f,0);
		m_PauseBit[202]=t_fx;
		m_PauseBit[203]=t_fy;
		m_n=0;
		// Draws the 101-segment trail twice, half a pixel apart, coloured from the sine and cosine
		// of each segment's angle, then shifts each point to its successor's place.
		while(m_n<=100){
			m_r=(int)((float)(m_n)+(float)(Math.sin((m_PauseRotC+(float)(m_n*2))*bb_std_lang.D2R))*m_n);
			if(m_r<0){
				m_r=0;
			}
			if(m_r>255){
				m_r=255;
			}
			m_g=(int)((float)(m_n)+(float)(Math.cos((m_PauseRotC+(float)(m_n*2))*bb_std_lang.D2R))*m_n);
			if(m_g<0){
				m_g=0;
			}
			if(m_g>255){
				m_g=255;
			}
			m_b=(int)((float)(m_n)-(float)(Math.cos((m_PauseRotC+(float)(m_n*2))*bb_std_lang.D2R))*m_n);
			if(m_b<0){
				m_b=0;
			}
			if(m_b>255){
				m_b=255;
			}
			p_SetCol((float)(m_r),(float)(m_g),(float)(m_b),1.0f);
			p_Line(m_PauseBit[m_n*2],m_PauseBit[m_n*2+1],m_PauseBit[m_n*2+2],m_PauseBit[m_n*2+3]);
			p_Line(m_PauseBit[m_n*2]-0.5f,m_PauseBit[m_n*2+1]-0.5f,m_PauseBit[m_n*2+2]-0.5f,m_PauseBit[m_n*2+3]-0.5f);
			m_PauseBit[m_n*2]=m_PauseBit[m_n*2+2];
			m_PauseBit[m_n*2+1]=m_PauseBit[m_n*2+3];
			m_n=m_n+1;
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(4.0f,-3717.0f);
		p_Text(96.0f+(float)(bb_.g_jscrw)/2.0f,(float)(bb_.g_jscrh)/2.0f,"PAUSED",1.0f,1.0f,0);
		p_ResetDraw();
		if(bb_.g_isOuya==1){
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)(bb_.g_jscrw)/2.0f,m_PausedIn-150,"¬U <      Overscan      > ¬O",1.0f,1.0f,0);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect((float)(bb_.g_jscrw)/2.0f-128.0f,(float)(m_PausedIn-154),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			// Slider marker: x = centre - 132 + margin*2.67, so a margin of 96 sits near the right
			// end of the 256-pixel bar.
			p_Rect((float)(bb_.g_jscrw)/2.0f-132.0f+(float)(m_Set[14])*2.67f,(float)(m_PausedIn-158),8.0f,16.0f);
			// Tapping the bar flips the margin between its ends: above 1 it goes to 1, and any
			// value below 32, including that new 1, then goes to 96.
			if(p_MouseIn_Centered((float)(bb_.g_jscrw)/2.0f,(float)(m_PausedIn-158),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			// Buttons 14 and 15 step the margin by 16, clamped to 1..96 and applied immediately.
			if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
				m_Set[14]=m_Set[14]-16;
				m_kdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
				m_Set[14]=m_Set[14]+16;
				m_kdis=1;
			}
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		// 0 when the panel is fully in; the buttons at x = 64 - t_py slide in from the left with
		// it.
		float t_py=(float)(bb_.g_jscrh)/2.0f-(float)(m_PausedIn);
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)(64.0f-t_py);
		m_y=196;
		// The resume button (frame 3) slides the panel out; the pause then ends in the slide-out
		// check above.
		if(p_Button(97,(float)(m_x),(float)(m_y),3)!=0 && m_mdis==0){
			m_Paused=1;
			m_PausedMove=-1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_PausedMenu==0){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=1;
				m_PausedMove=-1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(0,1)!=0 && m_kdis==0){
				m_PausedMenu=-1;
				m_kdis=1;
				p_PlaySFX(99,0.8f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(8,1)!=0 && m_kdis==0){
				m_PausedMenu=1;
				m_kdis=1;
				p_PlaySFX(99,1.2f,0.5f,0.0f);
			}
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)(64.0f-t_py);
		m_y=96;
		// In portrait, quit and options move to a row above the panel's edge, 96 pixels either
		// side of centre.
		if(m_Orientation==0){
			m_x=(int)((float)(bb_.g_jscrw)/2.0f-96.0f);
			m_y=m_PausedIn-96;
		}
		// Quitting ends the pause at once, with the panel hidden, and flags the game over with
		// reason -1.
		if(p_Button(97,(float)(m_x),(float)(m_y),1)!=0 && m_mdis==0){
			m_Paused=0;
			m_PausedMove=-1;
			m_PausedIn=-64;
			m_EndofGame=1;
			m_EndReason=-1;
			m_mdis=1;
			p_PlaySFX(98,0.5f,0.5f,0.0f);
		}
		if(m_PausedMenu==-1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=0;
				m_PausedMove=-1;
				m_PausedIn=-64;
				m_EndofGame=1;
				m_EndReason=-1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,0.5f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(8,1)!=0 && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(99,0.8f,0.5f,0.0f);
			}
		}
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)(64.0f-t_py);
		m_y=296;
		if(m_Orientation==0){
			m_x=(int)((float)(bb_.g_jscrw)/2.0f+96.0f);
			m_y=m_PausedIn-96;
		}
		// The options cog spins only while the options box is closed.
		if(m_OptionsOn==0){
			m_CogSpin=m_CogSpin+0.2f;
		}
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		if(p_Button(95,(float)(m_x),(float)(m_y),10)!=0 && m_mdis==0){
			m_OptionsOn=1;
			m_mdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_PausedMenu==1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_OptionsOn=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(0,1)!=0 && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(99,0.8f,0.5f,0.0f);
			}
		}
		// Back closes the pause panel as resume does.
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}
	/**
	 * Runs every frame of mode 10: keeps the menu slide reset for the return, opens the pause
	 * panel on back (or button 13 under g_isOuya) or on a tap of the pause icon, and draws the
	 * panel while paused.
	 */
	public final int p_InGame(){
		p_ResetDraw();
		m_MenuIn=-32;
		// && binds tighter than ||, so button 13 counts only when g_isOuya is 1, while back counts
		// always.
		if((p_PlayKeyAll(99,1)!=0 || p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1) && m_Paused==0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=1;
			m_PausedMenu=0;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_ScreenshotMode==0){
			// The pause icon is faint unless the game was started by touch or mouse.
			if(m_KeyPadMouse!=2){
				p_Alpha(0.2f);
			}
			if(p_Button(97,16.0f,16.0f,0)!=0 && m_Paused==0){
				m_Paused=1;
				m_PausedMove=1;
				m_mdis=1;
				m_PausedMenu=0;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			p_Alpha(1.0f);
		}
		if(m_Paused==1){
			p_PauseMenu();
		}
		return 0;
	}
	public final int p_ResetObj(){
		int t_fn=0;
		while(t_fn<=5099){
			m_obj[t_fn]=0.0f;
			t_fn=t_fn+1;
		}
		return 0;
	}
	/**
	 * Clears all 5,000,000 floats on every new game, including cells the levels never use.
	 */
	public final int p_ResetGrid(){
		int t_fn=0;
		while(t_fn<=4999999){
			m_grid[t_fn]=0.0f;
			t_fn=t_fn+1;
		}
		return 0;
	}
	/**
	 * Randomizes the star field and reseeds from the clock; counts outside 1..499 keep the old
	 * m_MostStars.
	 */
	public final int p_ResetStars(int t_newfigure){
		int t_astar=0;
		p_SeedRnd(bb_app.g_Millisecs());
		if(t_newfigure>0 && t_newfigure<500){
			m_MostStars=t_newfigure;
		}
		t_astar=0;
		while(t_astar<=m_MostStars){
			m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
			m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,(float)(bb_.g_jscrw)+8.0f);
			m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,(float)(bb_.g_jscrh)+8.0f);
			m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
			m_Star[t_astar*10+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Star[t_astar*10+6]=bb_random.g_Rnd2(-0.5f,0.5f);
			t_astar=t_astar+1;
		}
		return 0;
	}
	public final int p_ResetParticles(int t_newfigure){
		int t_apart=0;
		if(t_newfigure>0 && t_newfigure<500){
			m_MostParticles=t_newfigure;
		}
		t_apart=0;
		while(t_apart<=m_MostParticles){
			m_Part[t_apart*10]=0.0f;
			t_apart=t_apart+1;
		}
		return 0;
	}
	public final int p_ResetPlayers(){
		int t_fn=0;
		while(t_fn<=499){
			m_plr[t_fn]=0.0f;
			t_fn=t_fn+1;
		}
		return 0;
	}
	/**
	 * Resets objects, grid, stars, particles, army, score, pause and ending state, and the camera,
	 * so a new game never inherits anything from the last one.
	 */
	public final int p_FlushGame(){
		p_ResetObj();
		p_ResetGrid();
		p_ResetStars(100);
		p_ResetParticles(250);
		p_ResetPlayers();
		m_Paused=0;
		m_Score=0;
		m_EndofGame=0;
		m_Ending=0;
		m_EndReason=0;
		m_scrx=0.0f;
		m_scry=0.0f;
		m_aimx=0.0f;
		m_aimy=0.0f;
		return 0;
	}
	/**
	 * Starts a new game: mode 10, the opening tune, a full reset, 101 object slots, then
	 * p_GetLevelA, whose intro sequence p_OnUpdate plays over the next 120 frames.
	 */
	public final int p_LoadGame(){
		m_GameMode=10;
		p_PlayTune("testmusic",1);
		p_FlushGame();
		m_ObMax=100;
		p_GetLevelA();
		return 0;
	}
	public final String p_MyNth(){
		String t_fout="";
		m_n=0;
		m_m=0;
		while(m_m<=9){
			// m_High holds 10 scores per game type, and m_GameType is 1-based, so type 2 reads
			// m_High[10..19]. The first slot the score beats gives the place, as p_LoadMenu ranks
			// it, and no place returns "". The result is also left in m_n and is read by p_GameOver.
			if(m_Score>m_High[(m_GameType-1)*10+m_m] && m_n==0){
				m_n=m_m+1;
			}
			m_m=m_m+1;
		}
		int t_3=m_n;
		if(t_3==1){
			t_fout="1st!";
		}else if(t_3==2){
			t_fout="2nd";
		}else if(t_3==3){
			t_fout="3rd";
		}else if(t_3==4){
			t_fout="4th";
		}else if(t_3==5){
			t_fout="5th";
		}else if(t_3==6){
			t_fout="6th";
		}else if(t_3==7){
			t_fout="7th";
		}else if(t_3==8){
			t_fout="8th";
		}else if(t_3==9){
			t_fout="9th";
		}else if(t_3==10){
			t_fout="10th";
		}
		return t_fout;
	}
	/**
	 * Draws the game-over overlay while m_Ending is above 0. In mode 10 it counts up, and at 90 it
	 * switches to mode 2 (record the score and return to the menu) at 75; in modes 1 and 2 it
	 * counts down 2 per frame, fading out over about 38 frames.
	 */
	public final int p_GameOver(){
		float t_floaty=0.0f;
		if(m_Ending>0){
			// Both latches stay set while the overlay shows, so the menu ignores input until it
			// has faded.
			m_kdis=1;
			m_mdis=1;
			// Alpha grows by 1/40 per frame up to 0.7; the bars and words slide in 12 pixels per
			// frame, stopping at 45% of the height.
			t_floaty=(float)(m_Ending)/40.0f;
			if(t_floaty>0.7f){
				t_floaty=0.7f;
			}
			p_SetCol(0.0f,0.0f,0.0f,t_floaty);
			p_Rect(-1.0f,-1.0f,(float)(bb_.g_jscrw)+2.0f,(float)(bb_.g_jscrh)+2.0f);
			m_y=m_Ending*12;
			if((float)(m_y)>(float)(bb_.g_jscrh)*0.45f){
				m_y=(int)((float)(bb_.g_jscrh)*0.45f);
			}
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,0.0f,0.5f);
			p_Rect(-1.0f,(float)(bb_.g_jscrh)*0.45f-8.0f,m_y*2,16.0f);
			p_SetCol(255.0f,128.0f,0.0f,0.5f);
			p_Rect((float)(bb_.g_jscrw)-(float)(m_y*2),(float)(bb_.g_jscrh)*0.55f-8.0f,m_y*2+1,16.0f);
			p_ResetDraw();
			p_SetSize(4.0f,-3717.0f);
			p_SetCol(255.0f,180.0f,180.0f,1.0f);
			// A quit from the pause menu shows "Quit Game" instead of "GAME OVER".
			if(m_EndReason==-1){
				p_Text(0.35f*(float)(bb_.g_jscrw),(float)(m_y),"Quit",1.0f,1.0f,0);
				p_Text(0.65f*(float)(bb_.g_jscrw),(float)(bb_.g_jscrh)-(float)(m_y),"Game",1.0f,1.0f,0);
			}else{
				p_Text(0.35f*(float)(bb_.g_jscrw),(float)(m_y),"GAME",1.0f,1.0f,0);
				p_Text(0.65f*(float)(bb_.g_jscrw),(float)(bb_.g_jscrh)-(float)(m_y),"OVER",1.0f,1.0f,0);
			}
			// Called once for its side effect: m_n, the place the score earns, decides whether the
			// banner shows.
			p_MyNth();
			if(m_n>0){
				p_SetSize(1.0f,-3717.0f);
				p_SetCol(0.0f,125.0f,255.0f,0.5f);
				p_Rect((float)(bb_.g_jscrw)*0.35f,(float)(bb_.g_jscrh)-(float)(m_y)/1.5f-16.0f,(float)(bb_.g_jscrw)*0.3f,32.0f);
				p_SetSize(2.0f,-3717.0f);
				p_SetCol(100.0f,255.0f,100.0f,1.0f);
				p_Text((float)(bb_.g_jscrw)*0.5f,(float)(bb_.g_jscrh)-(float)(m_y)/1.5f,"New Highscore\\n           "+p_MyNth(),0.5f,2.0f,0);
			}
		}
		if(m_GameMode==10){
			m_Ending=m_Ending+1;
			if(m_Ending==90){
				m_GameMode=2;
				m_Ending=75;
				if(bb_.g_HasMusicStream==1){
					p_StopTune();
				}
			}
		}
		if(m_GameMode<10){
			m_Ending=m_Ending-2;
			if(m_Ending<0){
				m_Ending=0;
			}
		}
		return 0;
	}
	/**
	 * Draws the row's rectangle and returns 1 if any held touch falls inside it widened by 6
	 * pixels left and top and 12 right and bottom.
	 */
	public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh){
		p_Rect(t_fx,t_fy,t_fw,t_fh);
		int t_fo=0;
		int t_fn=0;
		t_fn=0;
		while(t_fn<=9){
			if(m_td[t_fn]!=0 && (float)(m_tx[t_fn])>t_fx-6.0f && (float)(m_ty[t_fn])>t_fy-6.0f && (float)(m_tx[t_fn])<t_fx+t_fw+12.0f && (float)(m_ty[t_fn])<t_fy+t_fh+12.0f){
				t_fo=1;
			}
			t_fn=t_fn+1;
		}
		return t_fo;
	}
	/**
	 * Draws the options box and handles its rows: back, margin (g_isOuya only), sound mode,
	 * character-reader controller (non-g_isOuya only) and quit (g_isOuya while not paused). It
	 * then moves the highlighted row and, on closing, saves the settings.
	 */
	public final int p_OptionBox(){
		p_ResetDraw();
		if(bb_.g_isOuya==1){
			// Under g_isOuya, corner marks are drawn at the screen edges, which shows where the
			// margin puts them.
			p_Rect(0.0f,0.0f,16.0f,8.0f);
			p_Rect(0.0f,0.0f,8.0f,16.0f);
			p_Rect(0.0f,(float)(bb_.g_jscrh)-8.0f,16.0f,8.0f);
			p_Rect(0.0f,(float)(bb_.g_jscrh)-16.0f,8.0f,16.0f);
			p_Rect((float)(bb_.g_jscrw)-16.0f,0.0f,16.0f,8.0f);
			p_Rect((float)(bb_.g_jscrw)-8.0f,0.0f,8.0f,16.0f);
			p_Rect((float)(bb_.g_jscrw)-16.0f,(float)(bb_.g_jscrh)-8.0f,16.0f,8.0f);
			p_Rect((float)(bb_.g_jscrw)-8.0f,(float)(bb_.g_jscrh)-16.0f,8.0f,16.0f);
		}
		// Forcing both shared latches keeps the menu or pause panel beneath from reacting; the box
		// uses its own latches instead.
		m_kdis=1;
		m_mdis=1;
		// While sliding, its own latches stay set too, so the press that opened it cannot act on a
		// row.
		if(m_OptionsIn!=30){
			m_Okdis=1;
			m_Omdis=1;
		}
		p_SetCol(150.0f,75.0f,0.0f,0.85f);
		// The panel drops from 720 pixels below its place, 24 per step of m_OptionsIn.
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
		// Back also closes the box, saving first.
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
		// A touch selects the row; when the row is selected, any action button activates it too.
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
		// With a music stream the mode cycles 0 Off, 1 Effects and Music, 2 Effects, 3 Music.
		// Moving to 0 or 2 stops the tune, and moving to 1 or 3 during a game restarts the last
		// one. Without a stream it toggles between 0 and 1.
		if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
			if(bb_.g_HasMusicStream==1){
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
			// Toggling the character-reader controller also clears all 20 virtual buttons, so no
			// half-read press stays held.
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				bb_.g_iCadeControls=1-bb_.g_iCadeControls;
				p_iCade(bb_.g_iCadeControls);
				m_Okdis=1;
				m_Omdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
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
		// On the back row, button 15, 10 or 11 also closes the box and saves.
		if(m_Okdis==0 && ((p_PlayKeyAll(15,1)!=0) || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0) && m_OptionsSelect==0){
			m_Okdis=1;
			m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_Save();
		}
		// Up or left and down or right step the selection between 0 and the last row counted in
		// m_o.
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
		// The row latch resets when the pointer lifts, and the key latch when no tracked function
		// is held.
		if(m_mdAll==0){
			m_Omdis=0;
		}
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0){
			if(p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
				m_Okdis=0;
			}
		}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Pads the number to three digits: 5 loads "sfx/005.wav", 21 "sfx/021.wav" and 100
	 * "sfx/100.wav".
	 */
	public final int p_LoadSFX(int t_fs){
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
	/**
	 * Creates a blank image of the given size, records its size with one frame and remembers the
	 * slot in m_ToTileNum.
	 */
	public final int p_ReserveImg(int t_fi,int t_width,int t_height){
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_CreateImage(t_width,t_height,1,1);
		m_imgd[t_fi*3]=t_width;
		m_imgd[t_fi*3+1]=t_height;
		m_imgd[t_fi*3+2]=1;
		m_ToTileNum=t_fi;
		return 0;
	}
	// Loads one batch of assets per call, stepping m_J_Loader until everything is loaded.
	public final int p_Loader(){
		// The resolution level is recomputed on every step, because p_OnRender restarts the loader
		// after a size change.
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
						// The start-up jingle plays once per run, on the first pass of this step;
						// its sound was loaded in step 1.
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
																					// Past step 19 the loader goes idle; since it is now
																					// 0, the increment below is skipped.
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
		// Every step also draws the spinning loading screen.
		p_WaitStart(1);
		return 0;
	}
	/**
	 * Draws the image and returns 1 only when touch point 0 is inside its box and the pointer is
	 * down. The box is the image's size in virtual pixels times the current scale, e.g. 96 by 96
	 * for the 32-pixel pad icon at scale 3.
	 */
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		int t_fn=0;
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		return (m_tx[t_fn]>t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && m_mdAll>0 ? 1 : 0);
	}
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		// As p_Button0, but any of the 10 touch points that is down counts, so the D-pad works
		// beside a second finger.
		return p_MouseIn_Centered(t_fx,t_fy,(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X,(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y);
	}
	/**
	 * Slides badge notices in and out from the left edge, stacked 34 pixels apart up from the
	 * bottom of the screen.
	 */
	public final int p_ShowBadges(){
		p_ResetDraw();
		m_w=160;
		for(m_b=0;m_b<=12;m_b=m_b+1){
			if(m_BadgeTick[m_b]>0){
				m_BadgeTick[m_b]=m_BadgeTick[m_b]+1;
				// A notice slides in 16 pixels per frame and is fully in by tick 10; from tick 231
				// it slides back, and it is cleared after 240 ticks, 4 seconds at 60 updates per
				// second.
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
				// Only badge IDs below 64 have an icon in the sheet in slot 80.
				if(m_BadgeGet[m_b]<64){
					p_SetSize(0.5f,-3717.0f);
					p_DrawImg(80,(float)(m_x+(m_w-16)),(float)(bb_.g_jscrh-(m_b+1)*34+16),(float)(m_BadgeGet[m_b]));
					p_SetSize(1.0f,-3717.0f);
				}
			}
		}
		return 0;
	}
    /**
     * Runs each update: reads the special keys, pointer, touches and virtual buttons, then
     * releases the latches. With the loader idle it runs the current mode and its overlays;
     * otherwise it steps the loader. It then draws the on-screen pad, tilt control, debug text and
     * badge notices.
     */
    @Override
    public final int p_OnUpdate(){
        if(m_BankLoader==1){
            p_BankLoad();
        }
        
	if(bb_.g_isOuya==0){
            // Back arrives as a one-update pulse: a key hit, or pad button 14 under g_isOuya.
            m_but[19] = bb_input.g_KeyHit(416);
        }
        if(bb_.g_isOuya==1){
            m_but[19] = bb_input.g_JoyHit(14,0)>0?1:0;
        }
        // Key hits toggle debug mode, screenshot mode and full screen; a fourth key hit ends the
        // app.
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
            // Music follows the pause state every frame, but only for music started through
            // p_PlayTune.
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
        m_fpsua=(int)((m_fpsua*9 + m_fpsu)/10.0f);
        m_lmsu = bb_app.g_Millisecs();
        m_mwx = m_mx;
        m_mwy = m_my;
        float overscanX = bb_.g_overscan;
        float overscanY = overscanX*((float)bb_app.g_DeviceHeight()/(float)bb_app.g_DeviceWidth());
        // Reverses p_OnRender's transform: with no margin and scale 2, a mouse x of 400 is virtual
        // x 200.
        m_mx = (int)((bb_input.g_MouseX() - overscanX)/m_scaleX);
        m_my = (int)((bb_input.g_MouseY() - overscanY)/m_scaleY);
        // On a fresh press the previous position is set to the current one, so the first pressed
        // frame reports no movement.
        if (m_md==0 && bb_input.g_MouseDown(0)!=0) {
            m_mwx = m_mx;
            m_mwy = m_my;
        }
        m_mdAll = bb_input.g_MouseDown(0);
        m_mdAll2 = bb_input.g_MouseHit(0);
        // Inactive touch points are parked at -3717, and any active touch also counts as the
        // pointer being down.
        for (int z = 0; z<=9; z = z + 1) {
            m_td[z] = 0;
            m_tx[z] = -3717;
            m_ty[z] = -3717;
            if (bb_input.g_TouchDown (z)!=0) {
                m_td[z] = 1;
                m_tx[z] = (int)((bb_input.g_TouchX(z) - overscanX)/m_scaleX);
                m_ty[z] = (int)((bb_input.g_TouchY(z) - overscanY)/m_scaleY);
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
        // Under g_isOuya, pointer input is ignored entirely and key-pad prompts are forced.
        if (bb_.g_isOuya==1) {
            m_md = 0 ;
            m_mdAll = 0 ;
            m_mdis = 0 ;
            m_mdel = 0 ;
            m_KeyPadMouse = 1;
        }
        // The key latch frees only when none of the tracked functions, including back, is held.
        if (p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0) {
            if (p_PlayKeyAll(99,1)==0) {
                m_kdis = 0;
            }
        }
        if (m_kdis==0 && m_mdis==0) {
            // In the menu, back closes credits and badges; the options box handles its own back.
            if (p_PlayKeyAll(99,1)!=0 && (m_GameMode==1 && (m_CreditsOn==1 || m_OptionsOn==1 || m_BadgesOn==1))) {
                m_CreditsOn = 0;
                m_BadgesOn = 0;
                m_kdis = 1;
                m_mdis = 1;
            }
        }
        if (m_OptionsOn==1) {
            m_kdis = 1;
            m_mdis = 1;
        }
        // Modes run only while the loader is idle.
        if (m_J_Loader==0) {
            if (m_GameMode==1) {
                p_Menu();
            } else if (m_GameMode==2) {
                // Records the finished game's score, plays a sound and returns to the menu in the
                // same update.
                p_LoadMenu();
                p_PlaySFX(94+2,1.0f,1.0f,0.0f);
                m_GameMode = 1;
            } else if (m_GameMode==4) {
                p_OuyaQuit();
            }else if (m_GameMode==5) {
                p_WaitStart(0);
            }else if(m_GameMode==10){
                 if(m_Paused==0){
                   // During the intro, play runs only after frame 90, so the level built at frames
                   // 5 to 15 is not drawn while incomplete.
                   if(m_LevLoader>90 || m_LevLoader==0){
                    p_Game();
                    }
                 }
                if(m_Paused==0){
                    if (m_LevLoader>0) {
                        if (m_LevLoader<91){
                            p_CLS2D(0.0f,0.0f,0.0f,-1.0f);
                        }
                        // The intro text is solid until frame 90, then fades over 30 frames: frame
                        // 105 gives alpha 0.5 over the now-running game.
                        float fadeAlpha = 1.0f - (float)(m_LevLoader - 90)/30.0f;
                        if (fadeAlpha>1.0f){
                            fadeAlpha = 1.0f;
                        }
                        if (fadeAlpha<0.0f){
                            fadeAlpha = 0.0f;
                        }
                        p_SetCol(0.0f,0.0f,0.0f,fadeAlpha);
                        p_Rect(-128.0f,-128.0f,bb_.g_jscrw+256.0f,bb_.g_jscrh+256.0f);
                        p_SetSize(4.0f,-3717.0f);
                        p_SetCol(255.0f,255.0f,255.0f,fadeAlpha);
                        p_Text(bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f -64.0f,"Prepare",1.0f,1.0f,0);
                        p_Text(bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f -32.0f,"for",1.0f,1.0f,0);
                        p_Text(bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f -0.0f,"Battle",1.0f,1.0f,0);
                        p_SetSize(3.0f,-3717.0f);
                        p_Text(bb_.g_jscrw/2.0f,bb_.g_jscrh*0.2f,"Army of Flags",1.0f,1.0f,0);
                        p_Text(bb_.g_jscrw/2.0f,bb_.g_jscrh*0.8f,"Level "+String.valueOf((int)m_plr[27]),1.0f,1.0f,0);
                        // The counter advances after drawing, so the first frame shows the intro
                        // before any building starts.
                        m_LevLoader = m_LevLoader + 1;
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
                        if (m_LevLoader>120){
                            m_LevLoader = 0;
                        }

                    }
                }
                // Runs in every mode-10 update, so pause works during the intro as well.
                p_InGame();
            }else if(m_GameMode==11){
                p_LoadGame();
            }
            if (m_GameMode==10){
                if(m_EndofGame>0){
                   // In mode 10 the game-over overlay runs only once the game has ended; in modes
                   // 1 and 2 it always runs, to fade out.
                   p_GameOver();
                }
            }
            if (m_GameMode==1||m_GameMode==2){
                p_GameOver();
            }
            // The box is drawn while open and while sliding out.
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
                    // The badges panel closes by easing an eighth per frame and snapping to 0
                    // below 8, or opens toward jscrw-140 with the same easing.
                    m_BadgesIn = m_BadgesIn-(m_BadgesIn-0.0f)/8.0f;
                    if (m_BadgesIn<8.0f){
                        m_BadgesIn = 0.0f;
                    }
                }
            }
            float badgesAim = bb_.g_jscrw-140.0f;
            if (m_BadgesOn==1) {
              if (m_BadgesIn<badgesAim) {
                 m_BadgesIn = m_BadgesIn-(m_BadgesIn-badgesAim)/8.0f;
                 if (bb_math.g_Abs2(m_BadgesIn-badgesAim)<8.0f) {
                    m_BadgesIn = badgesAim;
                 }
              }
            }
        }
        if (m_J_Loader>0){
            p_Loader();
        }


      if (bb_.g_iCadeControls == 1) { //iCade
        // Reads every pending character: each controller button has one letter for press (2, held)
        // and another for release (0), mapped onto the same virtual buttons as the keyboard
        // functions.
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

        // Value 1 from the on-screen buttons lasts one update, so a touch must be held for its
        // button to repeat; the reader's value 2 persists.
        for (int z = 0; z<=18; z = z + 1) {
            if (m_but[z]==1) {
                m_but[z] = 0;
            }
        }
        if (bb_.g_OnScreenControls==1) {
            if (m_GameMode>5) {
                if (bb_.g_iCadeControls==0) {
                    // The pad is kept at least 32 pixels inside the screen, with its size limited
                    // to 0.8..2.5 times; its y is stored as a distance from the bottom.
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
                    // Four arrows sit 32 pixels (times the pad size) from the centre; while paused
                    // they do not press anything, so the pad can be moved instead.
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
                        // While paused, dragging the pad with one finger moves it.
                        if (p_Button0(94,m_DPadX,m_DPadY,0)!=0 && m_td[1]==0) {
                            m_Set[10] = m_tx[0];
                            m_Set[11] = (int)(bb_.g_jscrh - m_ty[0]);
                        }
                        if (m_td[1]==0) {
                            m_e = 0;
                            m_f = 0;
                        }
                        // A pinch resizes the pad: m_d is minus the finger gap in 16-pixel units.
                        // Spreading from 160 to 192 pixels takes m_d from -10 to -12 and raises
                        // the size by 2.
                        if (m_td[0]!=0 && m_td[1]!=0) {
                            m_d = m_tx[0] - m_tx[1];
                            if (m_tx[1]<m_tx[0]) {
                                m_d = m_tx[1] - m_tx[0];
                            }
                            m_d = m_d / 16;
                            if (m_e==1) {
                                m_Set[12] = m_Set[12] - (m_d - m_f);
                            }
                            m_f = m_d;
                            m_e = 1;
                        }
                    }
                    p_SetSize(1.5f*m_DPadZ,-3717.0f);
                    // Two action buttons are mirrored onto the right side of the screen.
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

                // Tilt is read relative to the calibrated rest level and smoothed by a quarter per
                // frame, snapping within 0.005.
                m_J_AX = -(m_J_AX_Level - bb_input.g_AccelX());
                m_J_AY = -(m_J_AY_Level - bb_input.g_AccelY());
                m_J_AXU = m_J_AXU-(m_J_AXU-m_J_AX)/4.0f;
                m_J_AYU = m_J_AYU-(m_J_AYU-m_J_AY)/4.0f;
                if (bb_math.g_Abs2 (m_J_AXU-m_J_AX)<0.005f) {
                    m_J_AXU = m_J_AX;
                }
                if (bb_math.g_Abs2 (m_J_AYU-m_J_AY)<0.005f) {
                    m_J_AYU = m_J_AY;
                }
                // The button at the bottom left recalibrates: the current tilt becomes the new
                // rest level.
                if (p_Button(97,24.0f,(float)bb_.g_jscrh - 24.0f,7)!=0) {
                    m_J_AX_Level = bb_input.g_AccelX();
                    m_J_AY_Level = bb_input.g_AccelY();

                }
                p_SetCol(100.0f,255.0f,100.0f,0.6f);
                p_SetSize(1.0f,-3717.0f);
                p_Oval(24.0f + m_J_AXU*20.0f,(float)bb_.g_jscrh - 24.0f + m_J_AYU*20.0f,4.0f,4.0f);
            }
        }
        // With the character-reader controller on, tilt is zeroed every frame.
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
                   p_Text(16.0f,0.5f*bb_.g_jscrh,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f,0);
                   }
                }
                if (bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1){
                    p_Text(16.0f,(float)bb_.g_jscrh-16.0f,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f,0);
                }
           }
        }
     // Badge notices are queued last, so they draw over everything else.
     p_ShowBadges();
	return 0;
    }
    @Override
    public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
        // Replies to anything but the latest request from p_GetURL are ignored.
        if(t_req==this.m_get_req){
            bb_std_lang.print( "Http GET complete! "+String.valueOf(t_req.p_Status()));
            this.m_GotURL=1;
            this.m_URLData=t_req.p_ResponseText();
            // Any non-empty reply body sets g_J_On_Able to 1; an empty one leaves it unchanged.
            if(this.m_URLData.compareTo("")!=0){
                bb_.g_J_On_Able=1;
            }
        }
    }

}
