/*
 * Routes one FREFunction entry point to named handler methods. call reads args[0] as a method name
 * and args[1] as a JSON object, and flattens that object into a map of strings. It then finds the
 * method by reflection and invokes it on this instance, wrapping a non-null String result in an
 * FREObject. Handlers send later results through disPatchEventWithParams, which uses the context
 * saved by call.
 */
package com.adobe.air;

import android.app.Activity;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/** args[0] names an sdk* method, args[1] (optional) holds its params as a JSON object. */
public abstract class BaseFunction implements FREFunction {
	private static final String TAG = "BaseFunction";

	protected Activity mActivity;
	private FREContext context;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			this.context = context;
			mActivity = context.getActivity();
			HashMap<String, Object> params = new HashMap<String, Object>();
			// A missing or null second argument becomes an empty object, so the handler gets an
			// empty map instead of an error.
			JSONObject json = new JSONObject(args.length > 1 && args[1] != null ? args[1].getAsString() : "{}");
			for (Iterator<String> keys = json.keys(); keys.hasNext();) {
				String key = keys.next();
				// Every value is read with getString, so handlers receive strings and must parse
				// any numbers themselves.
				params.put(key, json.getString(key));
			}
			// The lookup is on BaseFunction, so only a method declared here that takes a single
			// HashMap can be named. invoke still runs the subclass override. An unknown name
			// throws NoSuchMethodException, which is caught below.
			String result = (String) BaseFunction.class.getDeclaredMethod(args[0].getAsString(), HashMap.class)
					.invoke(this, params);
			return result == null ? null : FREObject.newObject(result);
		} catch (Exception e) {
			// Any failure, including an exception thrown inside a handler, is logged and returns
			// null, the same as a handler returning null.
			Log.e(TAG, "call failed", e);
			return null;
		}
	}

	protected void disPatchEventWithParams(String code, HashMap<String, Object> params) {
		// The params travel as JSON text in the event's level field. context is null until call
		// has run once.
		context.dispatchStatusEventAsync(code, new JSONObject(params).toString());
	}

	protected abstract String sdkInitializeWithParams(HashMap<String, Object> params);

	protected abstract String sdkLogin(HashMap<String, Object> params);

	protected abstract String sdkLogout(HashMap<String, Object> params);

	protected abstract String sdkSetRoleWithParams(HashMap<String, Object> params);

	protected abstract String sdkCreateRole(HashMap<String, Object> params);

	protected abstract String sdkPayWithParams(HashMap<String, Object> params);

	protected abstract String sdkExitGame(HashMap<String, Object> params);
}
