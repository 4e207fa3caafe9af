// Stand-in for the game SDK.
package com.zqhy.sdk.callback;

public interface GameDataReFreshCallBack {
	void reFreshOk();
	void reFreshFailure(String msg);
}
