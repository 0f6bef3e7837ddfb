package com.RenveRex.ArmyOfFlags;

// The c_MyApp class is split across several files, so some members used here are declared
// elsewhere. Those members are listed below with their signatures:
//   public final int p_Reload()
//   public final int p_Save()
//   public final float p_StickY(int t_fStick, int t_fController)
//   public final float p_StickX(int t_fStick, int t_fController)
//   public final int p_PlayKey(int t_fn, int t_fAllowStick, int t_fController)
//   public final int p_PlayKeyAll(int t_fn, int t_fAllowStick)
//   public final int p_ResetDraw()
//   public final int p_CLS2D(float t_fr, float t_fg, float t_fb, float t_fa)
//   public final int p_DoBG(int t_fr, int t_fg, int t_fb, float t_fa)
//   public final int p_SetSize(float t_fx, float t_fy)
//   public final int p_DrawImg(int t_fi, float t_fx, float t_fy, float t_ff)
//   public final int p_SetCol(float t_fr, float t_fg, float t_fb, float t_fa)
//   public final int p_Rect(float t_fx, float t_fy, float t_fw, float t_fh)
//   public final int p_Text(float t_fx, float t_fy, String t_ftxt, float t_fc, float t_fcy, int t_plusfont)
//   public final int p_Oval(float t_fx, float t_fy, float t_fw, float t_fh)
class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_GameMode = 0;
	int m_GameType = 0;
	int m_n = 0;
	int[] m_High = new int[150];
	int m_J_MusicPlaying = 0;
	int m_mx = 0;
	int m_my = 0;
	int m_mdAll = 0;
	int m_mdis = 0;
	int m_kdis = 0;
	float m_J_Scale_X = .0f;
	float m_J_Scale_Y = .0f;
	float m_J_A = .0f;
	int m_g = 0;
	int m_s = 0;
	int m_y = 0;
	int m_x = 0;
	int m_mcx = 0;
	int m_mcy = 0;
	int m_u = 0;
	float[] m_plr = new float[512];
	int m_Score = 0;
	int m_wr = 0;
	float m_scrx = .0f;
	float m_scry = .0f;
	float m_ControlX = .0f;
	float m_ControlY = .0f;
	float m_ControlY2 = .0f;
	float m_ControlX2 = .0f;
	float[] m_grid = new float[5000000];
	int m_ObMax = 0;
	float[] m_obj = new float[5100];
	int m_i = 0;
	int m_w = 0;
	int m_f = 0;
	float[] m_bul = new float[5100];
	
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
			// Copying from the bottom up avoids overwriting entries before they are moved. The old
			// tenth entry is dropped.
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
		// The recent list takes every score, ranked or not, with the oldest falling off slot 9.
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
		this.p_Rect(32.0f, 32.0f, bb_.g_jscrw - 64.0f, bb_.g_jscrh - 64.0f);
		
		// Draw the small red dots
		this.p_SetCol(255.0f, 0.0f, 0.0f, Float.parseFloat("0.4"));
		this.p_Oval(bb_.g_jscrw - 48.0f, bb_.g_jscrh - 16.0f, 3.0f, 3.0f);
		this.p_Oval(bb_.g_jscrw - 48.0f, bb_.g_jscrh - 16.0f, 2.0f, 2.0f);
		this.p_Oval(bb_.g_jscrw - 49.0f, bb_.g_jscrh - 17.0f, 1.0f, 1.0f);
		this.p_SetSize(3.0f, -3717.0f);
		this.p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
		this.p_SetSize(2.0f, -3717.0f);
		
		// Print the text
		this.m_x = 64;
		this.m_y = (int)((float)bb_.g_jscrh * Float.parseFloat("0.3"));
		this.p_SetSize(3.0f, -3717.0f);
		this.p_Text((float)this.m_x, (float)this.m_y, "Unexpected Quit", Float.parseFloat("0"), Float.parseFloat("1"), 0);
		this.m_y = this.m_y + 36;
		this.p_SetSize(2.0f, -3717.0f);
		this.p_Text((float)this.m_x, (float)this.m_y, "The player is trying to quit", Float.parseFloat("0"), Float.parseFloat("1"), 0);
		this.m_y = this.m_y + 20;
		this.p_Text((float)this.m_x, (float)this.m_y, "without using the lovely", Float.parseFloat("0"), Float.parseFloat("1"), 0);
		this.m_y = this.m_y + 20;
		this.p_Text((float)this.m_x, (float)this.m_y, "quit button on the Menu.", Float.parseFloat("0"), Float.parseFloat("1"), 0);
		this.m_y = this.m_y + 28;
		
		this.m_y = this.m_y + 18;
		this.p_Text((float)this.m_x, (float)this.m_y, "What should I do?", Float.parseFloat("0"), Float.parseFloat("1"), 0);
		this.m_y = this.m_y + 20;
		
		this.m_y = this.m_y + 18;
		this.p_Text((float)this.m_x, (float)this.m_y, "Hit \u00acK to Quit", Float.parseFloat("0"), Float.parseFloat("1"), 0);
		this.m_y = this.m_y + 20;
		this.p_Text((float)this.m_x, (float)this.m_y, "or \u00acJ to Ignore", Float.parseFloat("0"), Float.parseFloat("1"), 0);
		this.m_y = this.m_y + 20;
		
		// Check for input
		if (this.m_mdis == 0 && this.m_kdis == 0)
		{
			// Back to game mode 1
			if (this.p_PlayKeyAll(10, 1) != 0)
			{
				this.m_GameMode = 1;
				this.m_kdis = 1;
				this.m_mdis = 1;
			}
			
			// Quit on any of the other keys
			if (this.p_PlayKeyAll(11, 1) != 0 || this.p_PlayKeyAll(12, 1) != 0 || this.p_PlayKeyAll(99, 1) != 0)
			{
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
		// Using the smaller screen side keeps every ring on screen.
		if (bb_.g_jscrh < bb_.g_jscrw)
		{
			this.m_u = (int)(bb_.g_jscrh);
		}
		
		// Update the rotation angle
		this.m_wr = this.m_wr + 3;
		if (t_fn == 1)
		{
			// Draw the outer rotation
			this.m_n = 0;
			while (this.m_n <= 10)
			{
				// Alpha rises from 0 to 1 along 11 dots spaced 4 degrees apart, giving a fading
				// trail. The x position uses sin and the y position uses minus cos, so angle 0 is
				// straight up.
				this.p_SetCol(0.0f, 125.0f, 255.0f, (float)this.m_n / 10.0f);
				this.p_Oval(bb_.g_jscrw * 0.5f + (float)(Math.sin((double)((this.m_wr + this.m_n * 4)) * bb_std_lang.D2R)) * (float)this.m_u * Float.parseFloat("0.45"), bb_.g_jscrh * 0.5f - (float)(Math.cos((double)((this.m_wr + this.m_n * 4)) * bb_std_lang.D2R)) * (float)this.m_u * Float.parseFloat("0.45"), 16.0f, 16.0f);
				this.m_n = this.m_n + 1;
			}
		}
		
		// Draw the logo
		this.p_ResetDraw();
		this.p_SetSize(2.0f, -3717.0f);
		this.p_DrawImg(93, bb_.g_jscrw * 0.5f, bb_.g_jscrh * Float.parseFloat("0.48"), 0.0f);
		this.p_ResetDraw();
		if (t_fn == 1)
		{
			// Draw inner rotation
			this.m_n = 0;
			while (this.m_n <= 10)
			{
				this.p_SetCol(255.0f, 125.0f, 0.0f, (float)this.m_n / 10.0f);
				// This ring is offset 120 degrees, and the innermost one 240, so the three rings
				// stay evenly spread.
				this.p_Oval(bb_.g_jscrw * 0.5f + (float)(Math.sin((double)((this.m_wr + 120 + this.m_n * 4)) * bb_std_lang.D2R)) * (float)this.m_u * Float.parseFloat("0.4"), bb_.g_jscrh * 0.5f - (float)(Math.cos((double)((this.m_wr + 120 + this.m_n * 4)) * bb_std_lang.D2R)) * (float)this.m_u * Float.parseFloat("0.4"), 12.0f, 12.0f);
				this.m_n = this.m_n + 1;
			}
			
			// Draw innermost rotation
			this.m_n = 0;
			while (this.m_n <= 10)
			{
				this.p_SetCol(255.0f, 125.0f, 0.0f, (float)this.m_n / 10.0f);
				this.p_Oval(bb_.g_jscrw * 0.5f + (float)(Math.sin((double)((this.m_wr + 240 + this.m_n * 4)) * bb_std_lang.D2R)) * (float)this.m_u * Float.parseFloat("0.35"), bb_.g_jscrh * 0.5f - (float)(Math.cos((double)((this.m_wr + 240 + this.m_n * 4)) * bb_std_lang.D2R)) * (float)this.m_u * Float.parseFloat("0.35"), 8.0f, 8.0f);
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
				// 72 pixels of drag from the anchor is full deflection. For example, 36 pixels
				// right gives 0.5.
				this.m_ControlX = (float)(this.m_mx - this.m_mcx) / 72.0f;
				this.m_ControlY = (float)(this.m_my - this.m_mcy) / 72.0f;
				
				// Dead zone
				if (bb_math.g_Abs2(this.m_ControlX) < Float.parseFloat("0.1") && bb_math.g_Abs2(this.m_ControlY) < Float.parseFloat("0.1"))
				{
					this.m_ControlX = 0.0f;
					this.m_ControlY = 0.0f;
				}
				
				// How far away left are we?
				if (this.m_mx < this.m_mcx - 64)
				{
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
				this.m_mcx = this.m_mx;
				this.m_mcy = this.m_my;
			}
			
			// Draw the data
			this.p_SetCol(0.0f, 100.0f, 250.0f, Float.parseFloat("0.25"));
			this.p_Oval((float)this.m_mcx, (float)this.m_mcy, 12.0f, 12.0f);
			this.p_Oval((float)this.m_mx, (float)this.m_my, 8.0f, 8.0f);
		}
		
		// Check stick
		if (bb_math.g_Abs2(this.p_StickX(0, 0)) > Float.parseFloat("0.2") || bb_math.g_Abs2(this.p_StickY(0, 0)) > Float.parseFloat("0.2"))
		{
			this.m_ControlX = this.p_StickX(0, 0);
			this.m_ControlY = this.p_StickY(0, 0);
		}
		
		// UP key
		if (this.p_PlayKey(0, 0, 0) != 0)
		{
			// Holding the key ramps 0.15 per frame, so full deflection is reached after 7 frames
			// (1.05 is clamped to 1).
			this.m_ControlY2 = this.m_ControlY2 - Float.parseFloat("0.15");
			this.m_ControlY = this.m_ControlY2;
		}
		
		// UP key release
		if (this.p_PlayKey(0, 0, 0) == 0 && this.m_ControlY2 < 0.0f)
		{
			// Fall back to zero
			this.m_ControlY2 = this.m_ControlY2 + Float.parseFloat("0.2");
			if (this.m_ControlY2 > 0.0f)
			{
				this.m_ControlY2 = 0.0f;
			}
			
			this.m_ControlY = this.m_ControlY2;
		}
		
		// Down key
		if (this.p_PlayKey(8, 0, 0) != 0)
		{
			this.m_ControlY2 = this.m_ControlY2 + Float.parseFloat("0.15");
			this.m_ControlY = this.m_ControlY2;
		}
		
		// Down key release
		if (this.p_PlayKey(8, 0, 0) == 0 && this.m_ControlY2 > 0.0f)
		{
			// Fall back to zero
			this.m_ControlY2 = this.m_ControlY2 - Float.parseFloat("0.2");
			if (this.m_ControlY2 < 0.0f)
			{
				this.m_ControlY2 = 0.0f;
			}
			
			this.m_ControlY = this.m_ControlY2;
		}
		
		// Left key
		if (this.p_PlayKey(3, 0, 0) != 0)
		{
			this.m_ControlX2 = this.m_ControlX2 - Float.parseFloat("0.15");
			this.m_ControlX = this.m_ControlX2;
		}
		
		// Left key release
		if (this.p_PlayKey(3, 0, 0) == 0 && this.m_ControlX2 < 0.0f)
		{
			// Fall back to zero
			this.m_ControlX2 = this.m_ControlX2 + Float.parseFloat("0.2");
			if (this.m_ControlX2 > 0.0f)
			{
				this.m_ControlX2 = 0.0f;
			}
			
			this.m_ControlX = this.m_ControlX2;
		}
		
		// Right key
		if (this.p_PlayKey(5, 0, 0) != 0)
		{
			this.m_ControlX2 = this.m_ControlX2 + Float.parseFloat("0.15");
			this.m_ControlX = this.m_ControlX2;
		}
		
		// Right key release
		if (this.p_PlayKey(5, 0, 0) == 0 && this.m_ControlX2 > 0.0f)
		{
			// Fall back to zero
			this.m_ControlX2 = this.m_ControlX2 - Float.parseFloat("0.2");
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
		// The ramp values are clamped as well. Otherwise holding a key would build them past 1,
		// and release would take longer to return.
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
		if ((bb_math.g_Abs2(this.m_ControlX) > Float.parseFloat("0.05") || bb_math.g_Abs2(this.m_ControlY) > Float.parseFloat("0.05")) && bb_.g_DebugMode == 1)
		{
			this.p_SetCol(0.0f, 180.0f, 250.0f, Float.parseFloat("0.5"));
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
		// Adding half a cell (31 of 62, 26 of 52) before dividing picks the nearest cell. For
		// example, (100, 60) gives cell (131/62, 86/52) = (2, 1).
		int t_herey = (t_youry + 26) / 52;
		
		// Clear the grid
		for (int t_fx = 0; t_fx <= 127; t_fx = t_fx + 1)
		{
			for (int t_fy = 0; t_fy <= 127; t_fy = t_fy + 1)
			{
				// Each cell takes 10 floats, with 150 cells per row. Field 4 holds the distance,
				// field 5 a copy of it and field 9 the wall flag. Only the first 128 x 128 cells
				// are cleared.
				this.m_grid[((int)(t_fy * 150 + t_fx) * 10) + 4] = 0.0f;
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
				for (int t_fx = t_herex - t_fn; t_fx <= t_herex + t_fn; t_fx = t_fx + 1)
				{
					for (int t_fy = t_herey - t_fn; t_fy <= t_herey + t_fn; t_fy = t_fy + 1)
					{
						// Limit boundaries
						if (t_fx > 0 && t_fx < 127 && t_fy > 0 && t_fy < 127)
						{
							// Check for wall
							if (this.m_grid[((int)(t_fy * 150 + t_fx) * 10) + 9] == 0.0f && this.m_grid[((int)(t_fy * 150 + t_fx) * 10) + 4] == 0.0f)
							{
								// Calculate this area
								int t_fc = 0;
								if (this.m_grid[((int)(t_fy * 150 + (t_fx - 1)) * 10) + 4] == (float)(t_fn))
								{
									t_fc = 1;
								}
								if (this.m_grid[((int)(t_fy * 150 + (t_fx + 1)) * 10) + 4] == (float)(t_fn))
								{
									t_fc = 1;
								}
								if (this.m_grid[((int)((t_fy - 1) * 150 + t_fx) * 10) + 4] == (float)(t_fn))
								{
									t_fc = 1;
								}
								if (this.m_grid[((int)((t_fy + 1) * 150 + t_fx) * 10) + 4] == (float)(t_fn))
								{
									t_fc = 1;
								}
								
								// Success!
								if (t_fc == 1)
								{
									this.m_grid[((int)(t_fy * 150 + t_fx) * 10) + 4] = (float)(t_fn + 1);
								}
							}
							
							// Starting cell
							if (t_fn == 0)
							{
								this.m_grid[((int)(t_fy * 150 + t_fx) * 10) + 4] = 1.0f;
							}
							
							// Keep a copy of the distances and the largest one when mapping with 256 steps
							if (t_DoMax == 256)
							{
								this.m_grid[((int)(t_fy * 150 + t_fx) * 10) + 5] = this.m_grid[((int)(t_fy * 150 + t_fx) * 10) + 4];
								if (this.m_grid[((int)(t_fy * 150 + t_fx) * 10) + 4] > this.m_plr[25])
								{
									this.m_plr[25] = this.m_grid[((int)(t_fy * 150 + t_fx) * 10) + 4];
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
						this.p_DrawImg(2, this.m_obj[this.m_i + 1] - this.m_scrx, this.m_obj[this.m_i + 2] - this.m_scry, 14.0f);
					}
					
					// Object type 2
					if (this.m_obj[this.m_i] == 2.0f)
					{
						// Fade out with the timer
						this.m_J_A = this.m_obj[this.m_i + 7] / 60.0f;
						// The timer in field 7 gives full opacity at 60 and above. Alpha is put
						// back to 1 afterwards so later draws are not faded.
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
						if (this.m_obj[this.m_i] > 10.0f)
						{
							this.m_J_Scale_X = -0.5f;
						}
						
						// Face the other way when the matching player faces left
						if (this.m_obj[this.m_i] == 11.0f && this.m_plr[300] == -1.0f)
						{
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
		// Raising the top bound by 0.99 lets the floor reach t_fb itself. For example, p_Rand(0,
		// 2) gives 0, 1 or 2.
		return (int)(float)(Math.floor(bb_random.g_Rnd2(t_fa, Float.parseFloat("0.99") + t_fb)));
	}
	
	/**
	 * Draw player.
	 */
	public final int p_DrawPlr(float t_fy, int t_fn)
	{
		// Each player has 12 floats per field block: x at 100 + t_fu, y at 200 + t_fu and facing
		// at 300 + t_fu.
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
				this.m_s = this.p_Rand(0.0f, 2.0f);
			}
			
			// Use the second set of frames
			if (this.m_plr[98] >= t_fn + 1)
			{
				this.m_s = this.m_s + 4;
			}
			
			// Draw the player
			this.p_DrawImg(1, this.m_plr[t_fu + 100] - this.m_scrx, this.m_plr[t_fu + 200] - this.m_scry, (float)(this.m_s));
			
			// Store the grid position
			this.m_plr[11] = (float)(this.m_plr[1] / 62.0f);
			this.m_plr[12] = (float)(this.m_plr[2] / 52.0f);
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
				t_ff = t_fn * 10;
				// Jumping the counter to 500 ends the loop at the first free slot. This relies on
				// t_MaxObj staying below 500. The result is the array index (slot × 10), not the
				// slot number.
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
				// Jumping the counter to 500 ends the search at the first free slot. The return
				// value is the slot × 10.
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
		// The flag is cleared together with the music so later checks match what is actually
		// playing.
		this.m_J_MusicPlaying = 0;
		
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
					this.p_SetCol(255.0f, 255.0f, 0.0f, -3717.0f);
					this.p_Rect(this.m_bul[this.m_i + 1] - 3.0f - this.m_scrx, this.m_bul[this.m_i + 2] - this.m_scry, 6.0f, 2.0f);
					this.p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
				}
				
				// Bullet types 1 to 19
				if (this.m_bul[this.m_i] > 0.0f && this.m_bul[this.m_i] < 20.0f)
				{
					// Draw with a random colour
					this.p_SetCol(bb_random.g_Rnd2(100.0f, 2000.0f), bb_random.g_Rnd2(150.0f, 255.0f), 250.0f, -3717.0f);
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
}
