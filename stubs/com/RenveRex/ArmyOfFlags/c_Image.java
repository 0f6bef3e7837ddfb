package com.RenveRex.ArmyOfFlags;

import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.util.HashMap;

// Stand-in for mojo's Image: a strip of frames, left to right, in one Java2D image.
class c_Image{
	BufferedImage m_pixels;
	int m_frameWidth;
	int m_frameHeight;
	int m_flags;
	HashMap<Long,BufferedImage> m_tinted=new HashMap<Long,BufferedImage>();
	c_Image(BufferedImage t_pixels,int t_frameWidth,int t_frameHeight,int t_flags){
		m_pixels=t_pixels;
		m_frameWidth=Math.max(1,Math.min(t_frameWidth,t_pixels.getWidth()));
		m_frameHeight=Math.max(1,Math.min(t_frameHeight,t_pixels.getHeight()));
		m_flags=t_flags;
	}
	// A frame past the end of the strip repeats from the first.
	BufferedImage p_Frame(int t_frame,int t_rgb){
		int t_count=Math.max(1,m_pixels.getWidth()/m_frameWidth);
		// Negative frames wrap as well (-1 gives the last frame), whereas mojo's debug build stops
		// with an invalid-frame error for any out-of-range frame.
		int t_index=Math.floorMod(t_frame,t_count);
		long t_key=((long)t_index<<24)|t_rgb;
		BufferedImage t_out=m_tinted.get(t_key);
		if(t_out==null){
			t_out=m_pixels.getSubimage(t_index*m_frameWidth,0,m_frameWidth,m_frameHeight);
			if(t_rgb!=0xffffff){
				float[] t_scale={((t_rgb>>16)&255)/255.0f,((t_rgb>>8)&255)/255.0f,(t_rgb&255)/255.0f,1.0f};
				BufferedImage t_copy=new BufferedImage(m_frameWidth,m_frameHeight,BufferedImage.TYPE_INT_ARGB);
				t_copy.getGraphics().drawImage(t_out,0,0,null);
				t_out=new RescaleOp(t_scale,new float[4],null).filter(t_copy,null);
			}
			if(m_tinted.size()>256){
				m_tinted.clear();
			}
			m_tinted.put(t_key,t_out);
		}
		return t_out;
	}
}
