/*
 * Checks that drawing in reference-screen units is scaled onto the window, and that a new window
 * size makes the next render start the loader again.
 */
package com.RenveRex.ArmyOfFlags;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DrawTest{
	@TempDir Path m_dir;

	@Test void renderScalesTheReferenceScreenAndANewSizeReloads(){
		c_MyApp t_app=Game.boot(m_dir,1280,720);
		assertEquals(4,t_app.m_J_Retina);
		t_app.m_J_Loader=0;
		t_app.p_CLS2D(0.0f,0.0f,255.0f,1.0f);
		t_app.p_SetCol(255.0f,0.0f,0.0f,1.0f);
		// Scaled by 2, the 20x10 rect at (100,50) covers pixels x 200 to 239 and y 100 to 119,
		// while (242,101) and (150,75) keep the blue clear colour.
		t_app.p_Rect(100.0f,50.0f,20.0f,10.0f);
		BufferedImage t_back=Game.render(t_app);
		assertEquals(2.0f,t_app.m_scaleX);
		assertEquals(640.0f,bb_.g_jscrw);
		assertEquals(0xff0000,t_back.getRGB(201,101)&0xffffff);
		assertEquals(0xff0000,t_back.getRGB(238,118)&0xffffff);
		assertEquals(0x0000ff,t_back.getRGB(242,101)&0xffffff);
		assertEquals(0x0000ff,t_back.getRGB(150,75)&0xffffff);
		assertEquals(0,t_app.m_J_Loader);

		bb_app.g_Width=960;
		bb_app.g_Height=540;
		Game.render(t_app);
		assertEquals(1,t_app.m_J_Loader);
	}
}
