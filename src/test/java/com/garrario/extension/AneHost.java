/*
 * Acts as the AIR runtime for Robolectric tests. Before each test it builds and resumes an
 * AppActivity, then initializes the extension and creates its context. call passes a job name and
 * JSON text to the context's ANEUtils function. It then drains the main looper, so answers the SDK
 * stub posts there have arrived before call returns. playing brings the extension to a logged-in
 * player with a role, and log condenses a tag's log for assertions.
 */
package com.garrario.extension;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.adobe.air.AppActivity;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Does the AIR runtime's part. */
@RunWith(RobolectricTestRunner.class)
public abstract class AneHost {
	static final String SDK = "LehihiGameSDKApi", INIT = "{\"gameAppId\":\"1001\",\"appKey\":\"key\"}";
	ActivityController<AppActivity> controller;
	FREContext context;

	@Before
	public void load() {
		// setup() creates, starts and resumes the activity, so the wrapper's activity is set
		// before the context exists.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		LHHSDKExtension extension = new LHHSDKExtension();
		extension.initialize();
		context = extension.createContext("");
	}

	FREObject call(String job, String params) {
		FREObject result = context.getFunctions().get("ANEUtils").call(context,
				new FREObject[] {FREObject.newObject(job), params == null ? null : FREObject.newObject(params)});
		shadowOf(getMainLooper()).idle();
		return result;
	}

	void playing() {
		call("sdkInitializeWithParams", INIT);
		call("sdkLogin", null);
		call("sdkSetRoleWithParams", "{\"roleId\":\"42\",\"roleName\":\"Hero\",\"roleLevel\":\"3\",\"zoneId\":\"7\"}");
	}

	/** The tag's log; an event shows as its name and "code". */
	static String log(String tag) {
		String log = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// For example, status event PayInit {"code":"1",...} becomes "PayInit 1". A message
			// that does not match, or whose code has more than one digit, is kept whole.
			log += item.msg.replaceFirst("status event (\\w+) .*\"code\":\"(\\d)\".*", "$1 $2") + "\n";
		}
		return log;
	}
}
