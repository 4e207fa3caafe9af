// Stand-in for the game SDK.
package com.zqhy.sdk.callback;

public interface PayCallBack {
	void onPaySuccess(String msg);
	void onPayFailure(String msg);
	void onPayCancel();
}
