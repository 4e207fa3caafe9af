/*
 * Entry class the AIR runtime uses to obtain this extension's context, always the same singleton.
 */
package com.garrario.extension;

import android.util.Log;

import com.adobe.air.BaseExtension;
import com.adobe.fre.FREContext;

public class LHHSDKExtension extends BaseExtension {
	private static final String TAG = "LHHSDKExtension";

	public LHHSDKExtension() {
	}

	@Override
	public FREContext createContext(String contextType) {
		Log.i(TAG, "createContext");
		// contextType is ignored, so every request gets the same LHHSDKContext.
		return LHHSDKContext.getInstance();
	}
	

}
