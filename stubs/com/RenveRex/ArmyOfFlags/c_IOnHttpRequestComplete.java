package com.RenveRex.ArmyOfFlags;

// Stand-in for brl's IOnHttpRequestComplete: told when an HTTP request has finished.
interface c_IOnHttpRequestComplete{
	public void p_OnHttpRequestComplete(c_HttpRequest t_req);
}
