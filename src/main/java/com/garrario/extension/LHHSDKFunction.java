/*
 * Bridges AIR-side calls to the game SDK for init, login, role reporting, payment and exit.
 * Results come back asynchronously through SDK callbacks, and "PayInit", "PayLogin" and
 * "PayLogout" events are sent to the AIR side through disPatchEventWithParams. Every sdk method
 * returns null. Login stores the user name and token, and setRole stores the role and server
 * fields. Pay and submitRoleData read those fields, so the expected order is init, then login,
 * then setRole, before pay or exit.
 */
package com.garrario.extension;

import android.util.Log;

import com.adobe.air.BaseFunction;
import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.GameDataReFreshCallBack;
import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.callback.LocalExitCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.model.GameDataParams;
import com.zqhy.sdk.model.PayParams;
import com.zqhy.sdk.platform.LehihiGameSDKApi;

import java.util.HashMap;

public class LHHSDKFunction extends BaseFunction {

	private static final String TAG = "LHHSDKFunction";

	/**
	 * Restarts login when the account is switched; sdkLogin never reads its params, so passing
	 * null is fine. It is registered only in onInitSuccess.
	 */
	ReLoginCallBack reLoginCallBack = new ReLoginCallBack(){
		@Override
		public void onReLogin() {
			Log.i(TAG, "enter sdkLogin ...//切换账号 cp需要在这里再次调用登录接口");
			sdkLogin(null);
		}
	};
	
	/**
	 * Null until a login succeeds, and pay and submitRoleData send them as they are.
	 */
	private String userName;
	private String userToken;

	/**
	 * Kept as strings from setRole, and submitRoleData parses serverId, roleId and roleLevel as
	 * numbers.
	 */
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String serverId;
	private String serverName ;

	/**
	 * Becomes true only in onInitSuccess, so after a failure a later init call tries the SDK
	 * again.
	 */
	private boolean isInitSuccess=false;
	/**
	 * Picks op 1 for the first setRole and op 2 for every later one; nothing shown resets it.
	 */
	private boolean isSendRoleData=false;//是否已回传过角色数据

	private static class LHHSDKFunctionHolder {
		private static final LHHSDKFunction INSTANCE = new LHHSDKFunction();
	}

	public static LHHSDKFunction getInstance() {
		return LHHSDKFunctionHolder.INSTANCE;
	}

	private LHHSDKFunction() {
	}

	@Override
	protected String sdkInitializeWithParams(HashMap<String, Object> params)
	{
		Log.i(TAG, "enter sdkInitializeWithParams ...");

		// On a repeat init the SDK is not called again, and success with code "1" is sent straight
		// back.
		if(isInitSuccess){
			HashMap<String, Object> callBackMap = new HashMap<String, Object>();
			callBackMap.put("code", "1");
			callBackMap.put("msg", "初始化成功!");
			this.disPatchEventWithParams("PayInit", callBackMap);
		}else{
			// sdk初始化
			int appId = Integer.parseInt((String) params.get("gameAppId"));// 游戏appid
			String appKey = (String) params.get("appKey");// 游戏appkey

			// gameAppId must be a decimal string, because a missing or non-numeric value makes
			// parseInt throw before init runs.
			LehihiGameSDKApi.getInstance().init(mActivity,
					appId,
					appKey,
					new InitCallBack() {
						@Override
						public void onInitSuccess() {
							// 初始化成功
							Log.i(TAG, "sdk onInitSuccess ...");
							isInitSuccess=true;

							HashMap<String, Object> callBackMap = new HashMap<String, Object>();
							callBackMap.put("code", "1");
							callBackMap.put("msg", "初始化成功!");
							// The outer this is named because this runs inside the anonymous
							// callback.
							LHHSDKFunction.this.disPatchEventWithParams("PayInit", callBackMap);

							//注册切换用户的监听回调
							LehihiGameSDKApi.getInstance().registerReLoginCallBack(reLoginCallBack);
						}
						@Override
						public void onInitFailure(String msg) {
							Log.i(TAG, "sdk onInitFailure ...");
							HashMap<String, Object> callBackMap = new HashMap<String, Object>();
							callBackMap.put("code", "0");
							callBackMap.put("msg", "初始化失败!");
							LHHSDKFunction.this.disPatchEventWithParams("PayInit", callBackMap);
						}
					});
			// This registration runs right after the init request, whatever its outcome. On
			// re-login it reports op 3 for the previous role, then sends "PayLogout" with code
			// "1".
			LehihiGameSDKApi.getInstance().registerReLoginCallBack(new ReLoginCallBack(){
				@Override
				public void onReLogin() {
					//提交上次登录的账号信息
					submitRoleData(3);
					Log.i(TAG, "sdk onReLogin ");
					HashMap<String, Object> callBackMap = new HashMap<String, Object>();
					callBackMap.put("code", "1");
					callBackMap.put("msg", "用户注销登录!");
					LHHSDKFunction.this.disPatchEventWithParams("PayLogout", callBackMap);
				}
			});
		}

		return null;
	}

	// sdk登陆
	@Override
	protected String sdkLogin(HashMap<String, Object> params)
	{
		Log.i(TAG, "enter sdkLogin ...");
		// Failure and cancel are only logged, so the AIR side gets no event for them.
		LehihiGameSDKApi.getInstance().login(mActivity, new LoginCallBack() {

			@Override
			public void onLoginSuccess(String uid, String username, String token) {

				Log.i(TAG, "sdk onLoginSuccess: "+uid);

				// Kept for later payment and role reports.
				userName=username;
				userToken=token;

				HashMap<String, Object> callBackMap = new HashMap<>();
				callBackMap.put("code", "1");
				callBackMap.put("msg", "登陆成功!");
				callBackMap.put("userId", uid);
				callBackMap.put("userName", userName);
				callBackMap.put("token", token);
				// The payload has the keys code, msg, userId, userName and token.
				LHHSDKFunction.this.disPatchEventWithParams("PayLogin", callBackMap);
			}

			@Override
			public void onLoginFailure(String msg) {
				Log.i(TAG, "sdk onLoginFailure: "+msg);
			}
			@Override
			public void onLoginCancel() {
				Log.i(TAG, "sdk onLoginCancel: ");
			}
		});

		return null;
	}

	// sdk登出
	@Override
	protected String sdkLogout(HashMap<String, Object> params) {
		// Nothing reaches the SDK here, and the AIR side learns of logouts only through the
		// re-login "PayLogout" event.
		Log.i(TAG, "enter sdkLogout ...");
		return null;
	}

	// 设置玩家的游戏区服角色信息
	@Override
	protected String sdkSetRoleWithParams(HashMap<String, Object> params) {
		Log.i(TAG, "enter sdkSetRoleWithParams ...");
		//保存区服角色信息
		roleId=(String) params.get("roleId");
		roleName=(String) params.get("roleName");
		roleLevel=(String) params.get("roleLevel");
		// The caller's zoneId and zoneName become serverId and serverName.
		serverId=(String)params.get("zoneId");
		serverName=(String)params.get("zoneName");
		// For example, two setRole calls report op 1 and then op 2.
		if(isSendRoleData){//提交角色数据
			submitRoleData(2);
		}else{
			submitRoleData(1);
			isSendRoleData=true;
		}
		return null;
	}

	//创建角色
	@Override
	protected String sdkCreateRole(HashMap<String, Object> params)
	{
		Log.i(TAG, "enter sdkCreateRole ...");
		return null;
	}

	// sdk支付
	@Override
	protected String sdkPayWithParams(HashMap<String, Object> params)
	{
		Log.i(TAG, "enter sdkPayWithParams ...");

		// customInfo is passed through unchanged as extendsinfo.
		String attach = (String) params.get("customInfo");//透传参数
		String amount = (String) params.get("amount");
		String productName = (String) params.get("productName");

		PayParams payer=new PayParams();
		payer.extendsinfo=attach;
		payer.username=userName;
		payer.token=userToken;
		payer.serverid=serverId;
		// amount must be a numeric string such as "6.00", which gives 6.0. A null or non-numeric
		// value throws here, before pay is called.
		payer.amount=Float.valueOf(amount);
		payer.role_id=roleId;
		payer.role_name=roleName;
		payer.product_name=productName;
		payer.servername=serverName;

		// The outcome is only logged, and no event is sent to the AIR side.
		LehihiGameSDKApi.getInstance().pay(mActivity,payer, new PayCallBack() {
			@Override
			public void onPaySuccess(String msg) {
				Log.i(TAG, "sdk onPaySuccess:"+msg);

			}
			@Override
			public void onPayFailure(String msg) {
				Log.i(TAG, "sdk onPayFailure:"+msg);
			}
			@Override
			public void onPayCancel() {
				Log.i(TAG, "sdk onPayCancel:");
			}
		});

		return null;
	}

	//退出游戏
	@Override
	protected String sdkExitGame(HashMap<String, Object> params)
	{
		Log.i(TAG, "enter sdkExitGame ...");
		// Only onExit acts: it reports op 3, finishes the activity and ends the process. Continue
		// and cancel do nothing.
		LehihiGameSDKApi.getInstance().exit(mActivity, 0, new ExitCallBack() {
			@Override
			public void onExit() {
				//提交最后一次区服信息
				submitRoleData(3);

				Log.i(TAG, "sdk onExit:");
				mActivity.finish();
				// Killing the process right after finish means nothing runs after the exit.
				android.os.Process.killProcess(android.os.Process.myPid());
			}
			@Override
			public void onContinueGame() {
			}
			@Override
			public void onCancel() {
			}
		}, (LocalExitCallBack) null);

		return null;
	}

	//提交角色数据 游戏区服角色信息  1:调用setRole时sdk回传  2:当角色的属性变化时回传  3:当角色退出游戏回传
	private void submitRoleData(int op)
	{
		// If a field is missing, for example roleId before any setRole, Long.valueOf throws
		// NumberFormatException. The catch logs it and no data is sent.
		try {
			GameDataParams gdParams = new GameDataParams();
			gdParams.setUsername(userName);
			gdParams.setToken(userToken);
			// For example, serverId "12" becomes 12. roleId is parsed as a Long, so ids beyond int
			// range still fit.
			gdParams.setServerid(Integer.valueOf(serverId));
			gdParams.setServername(serverName);
			gdParams.setRole_id(Long.valueOf(roleId));
			gdParams.setRole_name(roleName);
			gdParams.setGame_level(Integer.valueOf(roleLevel));
			gdParams.setOp(op);
			LehihiGameSDKApi.getInstance().reFreshGameData(mActivity, gdParams, new GameDataReFreshCallBack() {
				@Override
				public void reFreshOk() {
					Log.i(TAG, "sdk reFreshOK:");
				}
				@Override
				public void reFreshFailure(String msg) {
					Log.i(TAG, "sdk reFreshFailure:"+msg);
				}
			});
		}catch(Exception err){
			err.printStackTrace();
			Log.i(TAG, "sdk reFreshFailure:err=="+err);
		}
	}

}
