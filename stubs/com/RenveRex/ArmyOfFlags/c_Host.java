/*
 * Swing's timer fires on the event dispatch thread, as the input listeners do, so updates never
 * overlap input. Each call into the app goes through g_Guard.
 */
package com.RenveRex.ArmyOfFlags;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import javax.swing.Timer;

// Stand-in for mojo's desktop host: an AWT window that runs the app. It calls bb_.bbMain, then
// p_OnCreate, then at the update rate p_OnUpdate and p_OnRender into a back buffer, which it shows.
public class c_Host extends Canvas{
	static c_App g_App;
	BufferedImage m_back;
	Timer m_timer;
	Frame m_frame;
	Rectangle m_windowed;
	public static void main(String[] t_args) throws Exception{
		EventQueue.invokeAndWait(()->new c_Host().p_Open());
	}
	// bb_std_lang.error("") asks to quit: exit 0. Anything else uncaught is a fault: exit 1.
	static void g_Guard(Runnable t_step){
		try{
			t_step.run();
		}catch(Throwable t_e){
			if(t_e instanceof RuntimeException && "".equals(t_e.getMessage())){
				System.exit(0);
			}
			t_e.printStackTrace();
			System.exit(1);
		}
	}
	static int g_Key(int t_code){
		// Java reports Enter as 10 and Delete as 127; the game reads them as 13 and 46.
		if(t_code==KeyEvent.VK_ENTER){
			return 13;
		}
		if(t_code==KeyEvent.VK_DELETE){
			return 46;
		}
		return t_code;
	}
	void p_Open(){
		Frame t_frame=m_frame=new Frame("Flag-carrying army game");
		setPreferredSize(new Dimension(960,540));
		setFocusTraversalKeysEnabled(false);
		t_frame.add(this);
		t_frame.pack();
		t_frame.setResizable(true);
		t_frame.setLocationRelativeTo(null);
		t_frame.setVisible(true);
		requestFocus();
		addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent t_e){
				if(g_Key(t_e.getKeyCode())<512){
					bb_input.g_KeyEvent(g_Key(t_e.getKeyCode()),true);
				}
			}
			public void keyReleased(KeyEvent t_e){
				if(g_Key(t_e.getKeyCode())<512){
					bb_input.g_KeyEvent(g_Key(t_e.getKeyCode()),false);
				}
			}
			public void keyTyped(KeyEvent t_e){
				if(t_e.getKeyChar()!=KeyEvent.CHAR_UNDEFINED){
					bb_input.g_CharEvent(t_e.getKeyChar());
				}
			}
		});
		MouseAdapter t_mouse=new MouseAdapter(){
			public void mousePressed(MouseEvent t_e){
				requestFocus();
				bb_input.g_TouchEvent(0,t_e.getX(),t_e.getY(),true);
			}
			public void mouseReleased(MouseEvent t_e){
				bb_input.g_TouchEvent(0,t_e.getX(),t_e.getY(),false);
			}
			public void mouseMoved(MouseEvent t_e){
				bb_input.g_TouchEvent(0,t_e.getX(),t_e.getY(),bb_input.g_TouchIsDown[0]);
			}
			public void mouseDragged(MouseEvent t_e){
				mouseMoved(t_e);
			}
		};
		addMouseListener(t_mouse);
		addMouseMotionListener(t_mouse);
		t_frame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent t_e){
				// Closing only sends key 432 as a press then a release, and the next update sees
				// it as a hit.
				bb_input.g_KeyEvent(432,true);
				bb_input.g_KeyEvent(432,false);
			}
			public void windowIconified(WindowEvent t_e){
				g_Guard(()->g_App.p_OnSuspend());
			}
			public void windowDeiconified(WindowEvent t_e){
				g_Guard(()->g_App.p_OnResume());
			}
		});
		p_SyncSize();
		g_Guard(()->{
			bb_.bbMain();
			g_App.p_OnCreate();
		});
		m_timer=new Timer(1000/bb_app.g_UpdateRate,t_e->g_Guard(this::p_Tick));
		m_timer.start();
	}
	void p_SyncSize(){
		bb_app.g_Width=Math.max(1,getWidth());
		bb_app.g_Height=Math.max(1,getHeight());
	}
	// Full screen keeps the windowed bounds, and the window takes them back after it.
	void p_FollowWindow(){
		int[] t_asked=bb_app.g_WindowAsked;
		bb_app.g_WindowAsked=null;
		GraphicsDevice t_screen=m_frame.getGraphicsConfiguration().getDevice();
		boolean t_full=t_screen.getFullScreenWindow()==m_frame;
		if(t_asked[2]==1 && !t_full){
			m_windowed=m_frame.getBounds();
			// AWT changes decoration only on a frame that is not displayable, so the frame is
			// disposed first.
			m_frame.dispose();
			m_frame.setUndecorated(true);
			t_screen.setFullScreenWindow(m_frame);
		}else if(t_asked[2]!=1 && t_full){
			t_screen.setFullScreenWindow(null);
			m_frame.dispose();
			m_frame.setUndecorated(false);
			m_frame.setBounds(m_windowed);
			m_frame.setVisible(true);
		}else if(t_asked[2]!=1){
			setPreferredSize(new Dimension(t_asked[0],t_asked[1]));
			m_frame.pack();
		}
		requestFocus();
	}
	void p_Tick(){
		m_timer.setDelay(1000/bb_app.g_UpdateRate);
		if(bb_app.g_WindowAsked!=null){
			p_FollowWindow();
		}
		p_SyncSize();
		g_App.p_OnUpdate();
		bb_input.g_EndUpdate();
		if(m_back==null || m_back.getWidth()!=bb_app.g_Width || m_back.getHeight()!=bb_app.g_Height){
			m_back=new BufferedImage(bb_app.g_Width,bb_app.g_Height,BufferedImage.TYPE_INT_RGB);
		}
		Graphics2D t_canvas=m_back.createGraphics();
		bb_graphics.g_Canvas=t_canvas;
		g_App.p_OnRender();
		t_canvas.dispose();
		repaint();
	}
	public void update(Graphics t_g){
		paint(t_g);
	}
	public void paint(Graphics t_g){
		if(m_back!=null){
			t_g.drawImage(m_back,0,0,null);
		}
	}
}
