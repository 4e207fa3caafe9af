// Stand-in for the game SDK.
package com.zqhy.sdk.ui;

import android.content.Context;
import android.util.Log;

import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.platform.LehihiGameSDKApi;

public class FloatWindowManager {
	private static final FloatWindowManager INSTANCE = new FloatWindowManager();

	public static FloatWindowManager getInstance(Context context) {
		return INSTANCE;
	}

	public void showFloat() {
		log("shown");
	}

	public void hideFloat() {
		log("hidden");
	}

	public void destroyFloat() {
		log("destroyed");
	}

	private void log(String state) {
		Log.i("FloatWindowManager", "float window " + state);
	}

	// The player's tap on "switch account".
	public void switchAccount() {
		for (ReLoginCallBack callBack : LehihiGameSDKApi.getInstance().reLoginCallBacks) {
			callBack.onReLogin();
		}
	}
}
