package com.RenveRex.ArmyOfFlags;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

// Stand-in for the game's house-call server, on 127.0.0.1. The game asks
// http://gamesite.example/housecall.php; the JVM's proxy settings (http.proxyHost/Port) bring that
// request here, and it answers with the gameID of the query it got.
public class c_HouseCallServer{
	static final int g_Port=18765;
	public static HttpServer g_Start(int t_port) throws IOException{
		HttpServer t_server=HttpServer.create(new InetSocketAddress("127.0.0.1",t_port),0);
		t_server.createContext("/housecall.php",t_exchange->{
			String t_gameID="";
			String t_query=t_exchange.getRequestURI().getRawQuery();
			for(String t_pair:bb_std_lang.split(t_query==null?"":t_query,"&")){
				if(t_pair.startsWith("gameID=")){
					t_gameID=t_pair.substring(7);
				}
			}
			byte[] t_reply=("OK gameID="+t_gameID+"\n").getBytes(StandardCharsets.UTF_8);
			t_exchange.sendResponseHeaders(200,t_reply.length);
			try(OutputStream t_out=t_exchange.getResponseBody()){
				t_out.write(t_reply);
			}
		});
		t_server.start();
		return t_server;
	}
	public static void main(String[] t_args) throws IOException{
		g_Start(g_Port);
		bb_std_lang.print("House-call stand-in on 127.0.0.1:"+g_Port);
	}
}
