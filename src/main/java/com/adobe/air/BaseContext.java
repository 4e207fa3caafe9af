/*
 * Turns the host activity's lifecycle steps and activity results into abstract extension hooks for
 * an FREContext subclass. The constructor registers this context with the shared wrapper for both
 * kinds of callback, and dispose unregisters it. Each callback first refreshes mActivity from
 * getActivity() and then calls the matching hook, so a subclass can read mActivity inside any
 * hook.
 */
package com.adobe.air;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;

/** Hands the host activity's steps and results to the subclass, with mActivity set. */
public abstract class BaseContext extends FREContext
		implements AndroidActivityWrapper.StateChangeCallback, AndroidActivityWrapper.ActivityResultCallback {

	protected Activity mActivity;
	/**
	 * One wrapper reference is used both to register in the constructor and to unregister in
	 * dispose.
	 */
	private final AndroidActivityWrapper wrapper = AndroidActivityWrapper.GetAndroidActivityWrapper();

	protected BaseContext() {
		wrapper.addActivityStateChangeListener(this);
		wrapper.addActivityResultListener(this);
	}

	@Override
	public void onActivityStateChanged(AndroidActivityWrapper.ActivityState state) {
		// This is refreshed before every hook rather than set in the constructor, so mActivity is
		// null until the first callback arrives.
		mActivity = getActivity();
		switch (state) {
			case STARTED: extensionOnStart(); break;
			case RESTARTED: extensionOnRestart(); break;
			case RESUMED: extensionOnResume(); break;
			case PAUSED: extensionOnPause(); break;
			case STOPPED: extensionOnStop(); break;
			case DESTROYED: extensionOnDestroy(); break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		mActivity = getActivity();
		extensionActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void dispose() {
		// Without these removals the wrapper would keep calling this context's hooks after it is
		// disposed.
		wrapper.removeActivityStateChangeListener(this);
		wrapper.removeActivityResultListener(this);
	}

	public abstract void extensionActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void extensionOnStart();

	public abstract void extensionOnRestart();

	public abstract void extensionOnResume();

	public abstract void extensionOnPause();

	public abstract void extensionOnStop();

	public abstract void extensionOnDestroy();
}
