package com.RenveRex.ArmyOfFlags;

import java.util.concurrent.ConcurrentLinkedQueue;

// Stand-in for brl's asyncevent module: hands each finished request to its listener on the
// game's thread.
class bb_asyncevent{
	static ConcurrentLinkedQueue<c_HttpRequest> g_Finished=new ConcurrentLinkedQueue<c_HttpRequest>();
	public static int g_UpdateAsyncEvents(){
		c_HttpRequest t_req;
		while((t_req=g_Finished.poll())!=null){
			t_req.m_onComplete.p_OnHttpRequestComplete(t_req);
		}
		return 0;
	}
}
