// Stand-in for the AIR runtime: the app's activity, which tells the wrapper's listeners each step.
package com.adobe.air;

import static com.adobe.air.AndroidActivityWrapper.ActivityState.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AppActivity extends Activity {
	private final AndroidActivityWrapper wrapper = AndroidActivityWrapper.GetAndroidActivityWrapper();

	private void changeState(AndroidActivityWrapper.ActivityState state) {
		for (AndroidActivityWrapper.StateChangeCallback listener : wrapper.stateListeners) {
			listener.onActivityStateChanged(state);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wrapper.activity = this;
	}

	@Override
	protected void onStart() {
		super.onStart();
		changeState(STARTED);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		changeState(RESTARTED);
	}

	@Override
	protected void onResume() {
		super.onResume();
		changeState(RESUMED);
	}

	@Override
	protected void onPause() {
		super.onPause();
		changeState(PAUSED);
	}

	@Override
	protected void onStop() {
		super.onStop();
		changeState(STOPPED);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		changeState(DESTROYED);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (AndroidActivityWrapper.ActivityResultCallback listener : wrapper.resultListeners) {
			listener.onActivityResult(requestCode, resultCode, data);
		}
	}
}
