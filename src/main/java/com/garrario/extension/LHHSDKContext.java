/*
 * Connects the AIR runtime to the game SDK's floating window and hands the runtime a single
 * function entry point. The extension returns one shared instance of this context. Its lifecycle
 * hooks show the float window on resume, hide it on stop and destroy it on destroy, and the other
 * hooks only log.
 */
package com.garrario.extension;

import android.content.Intent;
import android.util.Log;

import com.adobe.air.BaseContext;
import com.adobe.fre.FREFunction;
import com.zqhy.sdk.ui.FloatWindowManager;

import java.util.HashMap;
import java.util.Map;

public class LHHSDKContext extends BaseContext{
	private static final String TAG = "LHHSDKContext";
	
	
	/**
	 * Holder idiom: the JVM creates INSTANCE once, on the first getInstance call, so every caller
	 * shares one context.
	 */
	private static class LHHSDKContextHolder {
		private static final LHHSDKContext INSTANCE = new LHHSDKContext();
	}
	
	public static LHHSDKContext getInstance(){
		return LHHSDKContextHolder.INSTANCE;
	}
	
	private LHHSDKContext() {
		
	}
	
	@Override
	public Map<String, FREFunction> getFunctions() {
		// Only one name, "ANEUtils", is exposed to the AIR side, and it maps to the shared
		// LHHSDKFunction instance.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("ANEUtils", LHHSDKFunction.getInstance());
		return functionMap;
	}

	@Override
	public void extensionActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult call, requestCode:" + requestCode + " ,resultCode:" + resultCode);	
	}

	@Override
	public void extensionOnStart() {
		Log.i(TAG, "onStart call...");
	}

	@Override
	public void extensionOnRestart() {
		Log.i(TAG, "onReStart call...");
	}

	@Override
	public void extensionOnResume() {
		Log.i(TAG, "onResume call...");
		// Showing the float window here means it reappears each time the activity returns to the
		// foreground.
		FloatWindowManager.getInstance(mActivity.getApplicationContext()).showFloat();
	}

	@Override
	public void extensionOnPause() {
		Log.i(TAG, "onPause call...");
		// Passing 0 for both animations turns off the activity transition animation while pausing.
		mActivity.overridePendingTransition(0, 0);
	}

	@Override
	public void extensionOnStop() {
		Log.i(TAG, "onStop call...");
		FloatWindowManager.getInstance(mActivity).hideFloat();
	}

	@Override
	public void extensionOnDestroy() {
		Log.i(TAG, "onDestroy call...");
		FloatWindowManager.getInstance(mActivity).destroyFloat();
	}
	
}
