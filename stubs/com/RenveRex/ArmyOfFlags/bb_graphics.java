/*
 * Each draw call applies the last colour and alpha set, through g_Paint, to the shared g_Canvas.
 */
package com.RenveRex.ArmyOfFlags;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

// Stand-in for mojo's graphics module: Java2D drawing onto g_Canvas, the back buffer that c_Host
// (or a test) sets before each p_OnRender. Images are tinted by the current colour and alpha.
class bb_graphics{
	static Graphics2D g_Canvas;
	static int g_Red=255;
	static int g_Green=255;
	static int g_Blue=255;
	static float g_Alpha=1.0f;
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frames,int t_flags){
		try(InputStream t_in=bb_graphics.class.getResourceAsStream("/data/"+t_path)){
			if(t_in==null){
				return null;
			}
			return new c_Image(ImageIO.read(t_in),t_frameWidth,t_frameHeight,t_flags);
		}catch(IOException t_e){
			return null;
		}
	}
	public static c_Image g_CreateImage(int t_width,int t_height,int t_frames,int t_flags){
		return new c_Image(new BufferedImage(t_width*t_frames,t_height,BufferedImage.TYPE_INT_ARGB),t_width,t_height,t_flags);
	}
	static int g_Clamp(float t_value){
		return Math.max(0,Math.min(255,(int)t_value));
	}
	public static int g_SetColor(float t_red,float t_green,float t_blue){
		g_Red=g_Clamp(t_red);
		g_Green=g_Clamp(t_green);
		g_Blue=g_Clamp(t_blue);
		return 0;
	}
	public static int g_SetAlpha(float t_alpha){
		g_Alpha=Math.max(0.0f,Math.min(1.0f,t_alpha));
		return 0;
	}
	static void g_Paint(){
		g_Canvas.setColor(new Color(g_Red,g_Green,g_Blue));
		g_Canvas.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,g_Alpha));
	}
	public static int g_DrawRect(float t_x,float t_y,float t_width,float t_height){
		g_Paint();
		g_Canvas.fill(new Rectangle2D.Float(t_x,t_y,t_width,t_height));
		return 0;
	}
	public static int g_DrawEllipse(float t_x,float t_y,float t_xRadius,float t_yRadius){
		g_Paint();
		g_Canvas.fill(new Ellipse2D.Float(t_x-t_xRadius,t_y-t_yRadius,t_xRadius*2.0f,t_yRadius*2.0f));
		return 0;
	}
	public static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_Paint();
		g_Canvas.draw(new Line2D.Float(t_x1,t_y1,t_x2,t_y2));
		return 0;
	}
	// Rotation is in degrees, anticlockwise on screen; flag 1 draws the frame centred on (x, y).
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		g_Paint();
		AffineTransform t_place=new AffineTransform();
		t_place.translate(t_x,t_y);
		t_place.rotate(-Math.toRadians(t_rotation));
		t_place.scale(t_scaleX,t_scaleY);
		if((t_image.m_flags&1)!=0){
			// Because this shift is added last, it acts first on the image in its own pixels, so
			// the frame turns and scales about its centre.
			t_place.translate(-t_image.m_frameWidth/2.0,-t_image.m_frameHeight/2.0);
		}
		g_Canvas.drawImage(t_image.p_Frame(t_frame,(g_Red<<16)|(g_Green<<8)|g_Blue),t_place,null);
		return 0;
	}
}
