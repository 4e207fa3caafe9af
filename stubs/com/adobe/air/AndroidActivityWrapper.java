// Stand-in for the AIR runtime.
package com.adobe.air;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class AndroidActivityWrapper {
	public enum ActivityState { STARTED, RESTARTED, RESUMED, PAUSED, STOPPED, DESTROYED }

	public interface StateChangeCallback {
		void onActivityStateChanged(ActivityState state);
	}

	public interface ActivityResultCallback {
		void onActivityResult(int requestCode, int resultCode, Intent data);
	}

	private static final AndroidActivityWrapper INSTANCE = new AndroidActivityWrapper();
	final List<StateChangeCallback> stateListeners = new ArrayList<>();
	final List<ActivityResultCallback> resultListeners = new ArrayList<>();
	Activity activity;

	public static AndroidActivityWrapper GetAndroidActivityWrapper() {
		return INSTANCE;
	}

	public Activity getActivity() {
		return activity;
	}

	public void addActivityStateChangeListener(StateChangeCallback listener) {
		stateListeners.add(listener);
	}

	public void removeActivityStateChangeListener(StateChangeCallback listener) {
		stateListeners.remove(listener);
	}

	public void addActivityResultListener(ActivityResultCallback listener) {
		resultListeners.add(listener);
	}

	public void removeActivityResultListener(ActivityResultCallback listener) {
		resultListeners.remove(listener);
	}
}
