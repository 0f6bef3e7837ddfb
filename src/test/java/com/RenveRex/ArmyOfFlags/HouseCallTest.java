/*
 * Checks the request the app sends at start. awaitReply runs an update every 10 ms until m_GotURL
 * is set or 500 tries pass, and the test then reads the reply and g_J_On_Able.
 */
package com.RenveRex.ArmyOfFlags;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HouseCallTest{
	@TempDir Path m_dir;

	static void awaitReply(c_MyApp t_app) throws InterruptedException{
		for(int t_n=0;t_n<500 && t_app.m_GotURL==0;t_n++){
			Thread.sleep(10);
			t_app.p_OnUpdate();
		}
	}

	@Test void theReplyOfTheStandInSetsUrlDataAndOnAble() throws Exception{
		// g_J_On_Able is static and outlives each app, so each test clears it first.
		bb_.g_J_On_Able=0;
		// The server is started on the port named by the http.proxyPort property.
		HttpServer t_server=c_HouseCallServer.g_Start(Integer.parseInt(System.getProperty("http.proxyPort")));
		try{
			c_MyApp t_app=Game.boot(m_dir,640,360);
			awaitReply(t_app);
			assertEquals(1,t_app.m_GotURL);
			assertEquals("OK gameID="+bb_.g_GameNum+"\n",t_app.m_URLData);
			assertEquals(1,bb_.g_J_On_Able);
		}finally{
			t_server.stop(0);
		}
	}

	@Test void withNoServerTheRequestCompletesEmptyAndOnAbleStaysOff() throws Exception{
		bb_.g_J_On_Able=0;
		c_MyApp t_app=Game.boot(m_dir,640,360);
		awaitReply(t_app);
		assertEquals(1,t_app.m_GotURL);
		assertEquals(0,bb_.g_J_On_Able);
	}
}
