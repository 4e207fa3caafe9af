// Stand-in for the game SDK.
package com.zqhy.sdk.callback;

public interface LoginCallBack {
	void onLoginSuccess(String uid, String username, String token);
	void onLoginFailure(String msg);
	void onLoginCancel();
}
