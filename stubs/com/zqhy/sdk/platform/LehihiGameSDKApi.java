// Stand-in for the game SDK. Answers are posted to the main looper, as after a network round trip.
package com.zqhy.sdk.platform;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zqhy.sdk.callback.*;
import com.zqhy.sdk.model.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class LehihiGameSDKApi {
	private static final String TAG = "LehihiGameSDKApi";
	private static final LehihiGameSDKApi INSTANCE = new LehihiGameSDKApi();
	public final List<ReLoginCallBack> reLoginCallBacks = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean initialized;
	private int lastUid;

	public static LehihiGameSDKApi getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, int appId, String appKey, InitCallBack callBack) {
		Log.i(TAG, "init appId=" + appId);
		handler.post(() -> {
			initialized = appId > 0 && appKey != null && !appKey.isEmpty();
			if (initialized) {
				callBack.onInitSuccess();
			} else {
				callBack.onInitFailure("bad app id or key");
			}
		});
	}

	public void registerReLoginCallBack(ReLoginCallBack callBack) {
		reLoginCallBacks.add(callBack);
	}

	public void login(Activity activity, LoginCallBack callBack) {
		handler.post(() -> {
			if (initialized) {
				lastUid++;
				callBack.onLoginSuccess("" + lastUid, "guest" + lastUid, UUID.randomUUID().toString());
			} else {
				callBack.onLoginFailure("not initialized");
			}
		});
	}

	public void pay(Activity activity, PayParams params, PayCallBack callBack) {
		Log.i(TAG, "pay user=" + params.username + " token=" + params.token + " server=" + params.serverid
				+ " role=" + params.role_id + " " + params.role_name + " product=" + params.product_name
				+ " amount=" + params.amount);
		handler.post(() -> callBack.onPayFailure("unpaid"));
	}

	public void reFreshGameData(Activity activity, GameDataParams params, GameDataReFreshCallBack callBack) {
		Log.i(TAG, "reFreshGameData op=" + params.op + " user=" + params.username + " server=" + params.serverid
				+ " role=" + params.role_id + " " + params.role_name + " level=" + params.game_level);
		handler.post(() -> {
			if (params.username != null && params.token != null) {
				callBack.reFreshOk();
			} else {
				callBack.reFreshFailure("not logged in");
			}
		});
	}

	public void exit(Activity activity, int type, ExitCallBack callBack, LocalExitCallBack localCallBack) {
		handler.post(callBack::onExit);
	}
}
