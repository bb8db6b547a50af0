/*
 * Adapts the ZCProxy game SDK to the platform's application, activity, login, pay and analytics
 * plugin interfaces. init reads KEPANConfig and registers one ZCSDKEventReceiver whose handlers
 * turn SDK events into IPluginCallback results, 10000 for success, 10001 for failure and 10002 for
 * cancel, sent to the callback saved by the latest init, login or pay call. initSuccess, set only
 * by that receiver, gates most ZCProxy calls made after init; while it is false, login, pay and
 * exit answer 10001 at once. isLogout and isFloatingSwitch together separate a logout the game
 * asked for from one that began inside the SDK.
 */
package com.sysaria.sdk.thirdplugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.sysaria.sdk.base.IActivity;
import com.sysaria.sdk.base.IAnalyticPlugin;
import com.sysaria.sdk.base.IApplication;
import com.sysaria.sdk.base.ILoginPlugin;
import com.sysaria.sdk.base.IPayPlugin;
import com.sysaria.sdk.base.SDKBridge;
import com.sysaria.sdk.base.SGameLog;
import com.sysaria.sdk.base.callback.IPluginCallback;
import com.sysaria.sdk.base.model.SZOrderInfo;
import com.sysaria.sdk.base.model.SZOrderResult;
import com.sysaria.sdk.base.model.SZPayChannelInfo;
import com.sysaria.sdk.base.model.SZRoleInfo;
import com.sysaria.sdk.external.SZSDK;
import com.sysaria.sdk.internal.IInternalUserCallback;
import com.sysaria.sdk.internal.InternalUserInfo;
import com.sysaria.sdk.internal.SZSDKHelper;
import com.zhengchong.zcgamesdk.ZCProxy;
import com.zhengchong.zcgamesdk.minterface.ZCSDKEventReceiver;
import com.zhengchong.zcgamesdk.model.GameRoleInfo;
import com.zhengchong.zcgamesdk.model.PayInfo;
import com.zhengchong.zcgamesdk.model.SubAccount;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KEPANPlugin
		implements
		IApplication,
		IActivity,
		ILoginPlugin,
		IPayPlugin,
		IAnalyticPlugin {

	private final String TAG = "KEPANPlugin";

	/**
	 * Callback from the latest login call; the SDK's login failure and cancel events report to it,
	 * and doLogin sends the uid and token through it on success.
	 */
	private IPluginCallback loginCallback;

	/**
	 * Callback from the latest pay call, which receives the SDK's pay success, failure and cancel
	 * events.
	 */
	private IPluginCallback payCallback;

	/**
	 * Created anew on each init and handed out by getPayChannelInfo, so it is null until init
	 * runs.
	 */
	private SZPayChannelInfo payChannelInfo;

	private IPluginCallback initCallback;

	private IPluginCallback exitCallback;

	private IPluginCallback logoutCallback;

	/**
	 * Set when the SDK reports a logout the game did not request; while true, login() only logs
	 * and returns. Cleared by onResume and by SDK login success or failure.
	 */
	private boolean isFloatingSwitch;

    /**
     * Activity given to init; updateRoleInfo uses it for the game name and the role report, so
     * that method needs init to have run first.
     */
    private Activity mActivity;

	/**
	 * Written only by the SDK's init success and failure handlers, so it stays false until the SDK
	 * answers and also when no config was found.
	 */
	boolean initSuccess;

	@Override
	public void onAppCreate(Application application) {
		SGameLog.e(TAG, "kepan application onCreate");
	}

	@Override
	public void onAppAttachBaseContext(Context context, Application application) {
		SGameLog.e(TAG, "kepan application attachBaseContext");
		// Forwards the base context to the SDK at application attach time, which comes before any
		// activity calls init.
		ZCProxy.attachBaseContext(context);
	}

	@Override
	public void onAppTerminate(Application application) {
		SGameLog.e(TAG, "kepan application onAppTerminate");
	}

	@Override
	public void onAppConfigurationChanged(Application application,
			Configuration newConfig) {
		SGameLog.e(TAG, "kepan application onAppConfigurationChanged");
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public void init(final Activity activity, IPluginCallback callback) {
        mActivity = activity;
		this.initCallback = callback;
		payChannelInfo = new SZPayChannelInfo();
		SGameLog.e(TAG, "kepan init()");
		final KEPANConfig keconfig = SZSDKHelper.getThirdConfig(activity,
				KEPANConfig.class);
		// With no config the SDK is never initialised, initSuccess stays false and later calls
		// fall back to their failure paths, yet the internal user callback below is still
		// registered.
		if (keconfig != null)
        {
			// Stays 0 unless the reported orientation is landscape; portrait, any other value, or
			// an exception while reading it all leave 0.
			int isLandscape = 0;
			try {
				int orientation = activity.getResources().getConfiguration().orientation;
				if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
					SGameLog.e(TAG,
							"kepan screen orientation LANDSCAPE");
					// The XOR below flips this for the SDK, so landscape sends 1 ^ 1 = 0 and the
					// default 0 sends 1.
					isLandscape = 1;
				} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
					SGameLog.e(TAG,
							"kepan screen orientation PORTRAIT");
				}
			} catch (Exception e) {
				SGameLog.e(TAG,
						"kepan screen orientation exception " + e.getMessage());
			}
			// 1 = portrait, 0 = landscape
			ZCProxy.init(activity, keconfig.getApp_id(), keconfig.getApp_key(),
					isLandscape ^ 1, new ZCSDKEventReceiver() {

						@Override
						public void onZCSDKExit() {
							// The SDK's exit confirmation ends the app outright: the process is
							// killed, then System.exit(0) is called.
							android.os.Process.killProcess(android.os.Process
									.myPid());
							System.exit(0);
						}

                        @Override
						public void onZCInitSuccess() {
							// The flag is set before the callback so code run from the init
							// callback already sees the SDK as ready.
							KEPANPlugin.this.initSuccess = true;
							SGameLog.e(TAG, "kepan init success");
							if (KEPANPlugin.this.initCallback != null) {
								KEPANPlugin.this.initCallback
										.onFinished(10000, null);
							}
						}

						@Override
						public void onZCInitFailed(String msg) {
							KEPANPlugin.this.initSuccess = false;
							SGameLog.e(TAG, "kepan init failed " + msg);
							if (KEPANPlugin.this.initCallback != null) {
								KEPANPlugin.this.initCallback
										.onFinished(10001, null);
							}
						}

						@Override
						public void onZCLoginSuccess(SubAccount subAccount) {
							SGameLog.e(TAG, "kepan login success");
							KEPANPlugin.this.isFloatingSwitch = false;
							// The sub-account id serves as both uid and token, so an id of 12345
							// gives {"uid":"12345","token":"12345"}.
							String account = subAccount.getId();
							doLogin(activity, account, account);
						}

						@Override
						public void onZCLoginFailed(String msg) {
							SGameLog.e(TAG, "kepan login failed " + msg);
							// Clearing the floating switch lets the next login() reach the SDK
							// again; the cancel handler below leaves it as it is.
							KEPANPlugin.this.isFloatingSwitch = false;
							if (KEPANPlugin.this.loginCallback != null) {
								KEPANPlugin.this.loginCallback.onFinished(
										10001, null);
							}
						}

						@Override
						public void onZCLoginCancel(String msg) {
							SGameLog.e(TAG, "kepan login cancel " + msg);
							if (KEPANPlugin.this.loginCallback != null) {
								KEPANPlugin.this.loginCallback.onFinished(
										10002, null);
							}
						}

						@Override
						public void onZCLogoutSuccess() {
							SGameLog.e(TAG, "kepan logout success");
							// isLogout set means logout() started this, so the event is swallowed
							// and the flag reset; otherwise the logout began inside the SDK, so
							// login() is blocked until the next resume and the platform is told
							// through SDKBridge.
							if (KEPANPlugin.this.isLogout) {
								KEPANPlugin.this.isLogout = false;
							} else {
								KEPANPlugin.this.isFloatingSwitch = true;
								SDKBridge.callSDKLogoutSuccess();
							}
						}

						@Override
						public void onZCPaySuccess() {
							SGameLog.e(TAG, "kepan pay success");
							if (KEPANPlugin.this.payCallback != null) {
								KEPANPlugin.this.payCallback
										.onFinished(10000, null);
							}
						}

						@Override
						public void onZCPayFailed(String msg) {
							SGameLog.e(TAG, "kepan pay failed " + msg);
							if (KEPANPlugin.this.payCallback != null) {
								KEPANPlugin.this.payCallback
										.onFinished(10001, null);
							}
						}

						@Override
						public void onZCPayCancel() {
							SGameLog.e(TAG, "kepan pay cancel");
							if (KEPANPlugin.this.payCallback != null) {
								KEPANPlugin.this.payCallback
										.onFinished(10002, null);
							}
						}

					});
		}

		// Registered whether or not a config was found; the callback only logs.
		SZSDK.getInstance().getInternalManager()
				.setUserCallback(new IInternalUserCallback() {
					@Override
					public void result(InternalUserInfo user) {
						SGameLog.e(TAG, "kepan user login success ");
                    }
				});
    }

	/**
	 * @param callback
	 *            退出结果回调
	 */
	@Override
	public void exit(Activity activity, IPluginCallback callback) {
		this.exitCallback = callback;
		// When the SDK is ready the exit is handed to ZCProxy.exitApp, whose exit event ends the
		// process; otherwise a non-null callback gets 10001 at once.
		if (this.initSuccess) {
			ZCProxy.exitApp(activity);
		} else if (callback != null) {
			callback.onFinished(10001, null);
		}
	}

	@Override
	public boolean isSupportPay(Activity activity) {
		return true;
	}

	/**
	 * 用于记录用户是否主动退出登录
	 */
	public boolean isLogout;

	@Override
	public void login(Activity activity, IPluginCallback callback,
			SZRoleInfo roleInfo) {
		this.loginCallback = callback;
		// Resetting isLogout means only a logout() made after this login marks the next SDK logout
		// event as requested by the game.
		this.isLogout = false;
		// With the floating switch set the call returns without a result; the stored callback
		// still receives any later SDK login event.
		if (this.isFloatingSwitch) {
			SGameLog.e(TAG, "kepan login floating switch");
		} else if (this.initSuccess) {
			ZCProxy.startLogin(activity);
		} else if (callback != null) {
			callback.onFinished(10001, null);
		}
	}

	/**
	 * Builds a JSON object with uid and token and reports it as 10000 to the login callback; a
	 * JSONException is only printed, and the callback is still called with whatever was put.
	 */
	private void doLogin(Activity activity, String uid, String token) {
		SGameLog.e(TAG, "kepan doLogin userId:" + uid + ", token:" + token);

		JSONObject data = new JSONObject();

		try {
			data.put("uid", uid);
			data.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (this.loginCallback != null) {
			this.loginCallback.onFinished(10000, data.toString());
	    }
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Permission results go to the SDK even before init has succeeded.
		ZCProxy.onZCRequestPermissionsResult(requestCode, permissions,
				grantResults);
	}

	@Override
	public void logout(Activity activity, IPluginCallback callback) {
		this.logoutCallback = callback;
		// isLogout is set before exitLogin so the SDK's logout success event is recognised as this
		// request and not passed to SDKBridge.
		this.isLogout = true;
		if (this.initSuccess) {
			ZCProxy.exitLogin(activity);
		}
		// The game gets 10000 right away, whether or not the SDK was ready, and the callback is
		// dropped afterwards.
		if (this.logoutCallback != null) {
			this.logoutCallback.onFinished(10000, null);
			this.logoutCallback = null;
		}
	}

    //用于上传数据
	public void updateRoleInfo(Boolean isLogin, SZRoleInfo roleInfo, IPluginCallback callback) {
		// A null role is ignored, and only type 2 is sent to the SDK.
		if (roleInfo == null) {
			return;
		}
		SGameLog.e(TAG, "kepan updateRoleInfo type:" + roleInfo.getType());
		if (roleInfo.getType() == 2) {
			SGameLog.e(TAG, "kepan updateRoleInfo 12 ");
			// Each empty field falls back to a fixed placeholder; a server id of 0 becomes zone id
			// "1", while 7 becomes "7".
			String sid = "";
			if (roleInfo.getRoleServerId() == 0) {
				sid = "1";
			} else {
				sid = roleInfo.getRoleServerId()+"";
		    }
			String roleName = "欧阳锋";
			if (!TextUtils.isEmpty(roleInfo.getRoleName())) {
				roleName = roleInfo.getRoleName();
			}
			String roleId = "11";
			if (!TextUtils.isEmpty(roleInfo.getRoleId())) {
				roleId = roleInfo.getRoleId();
			}
			String roleLevel = "1";
			if (!TextUtils.isEmpty(roleInfo.getRoleLevel())) {
				roleLevel = roleInfo.getRoleLevel();
			}
			String serverName = "1区";
			if (!TextUtils.isEmpty(roleInfo.getServerName())) {
				serverName = roleInfo.getServerName();
			}
			String vipLevel = "0";
			if (!TextUtils.isEmpty(roleInfo.getVipLevel())) {
				vipLevel = roleInfo.getVipLevel();
			}
			String balance = "0";
			if (!TextUtils.isEmpty(roleInfo.getCoin())) {
				balance = roleInfo.getCoin();
			}
			String partyName = "0";
			if (!TextUtils.isEmpty(roleInfo.getPartyName())) {
				partyName = roleInfo.getPartyName();
			}
			String partyId = "0";
			if (!TextUtils.isEmpty(roleInfo.getPartyId())) {
				partyId = roleInfo.getPartyId();
			}
			String ce = "0";
			if (!TextUtils.isEmpty(roleInfo.getCe())) {
				ce = roleInfo.getCe();
			}

			GameRoleInfo gameRoleInfo = new GameRoleInfo();
			gameRoleInfo.setRole(roleName);
			gameRoleInfo.setRole_id(roleId);
			// getGameName reads mActivity, which is set in init.
			gameRoleInfo.setGame_name(getGameName(mActivity));
			gameRoleInfo.setZone(serverName);
			gameRoleInfo.setZone_id(sid);
			gameRoleInfo.setRole_level(roleLevel);
			gameRoleInfo.setBalance(balance);
			// Before SDK init succeeds the built role info is dropped without any report.
			if (this.initSuccess) {
				ZCProxy.reportRoleInfo(mActivity, gameRoleInfo);
			}
		}
	}

	// 获取包名应用名称
	private String getGameName(Activity activity) {
		// Starts empty so a failed package lookup returns "" after logging the exception.
		String gameName = "";
		try {
			PackageManager packageManager = activity.getPackageManager();
			gameName = (String) packageManager.getPackageInfo(
					activity.getPackageName(), 0).applicationInfo.loadLabel(packageManager);
			SGameLog.e(TAG, "kepan getGameName " + gameName);
		} catch (Exception e) {
            SGameLog.e(TAG, "kepan getGameName exception " + e.getMessage());
		}
		return gameName;
    }

	@Override
	public void pay(Activity activity, IPluginCallback callback,
			SZOrderInfo orderInfo, SZOrderResult orderResult) {
		this.payCallback = callback;
		SGameLog.e(TAG, "kepan call pay " + Thread.currentThread().getName());
		// orderResult and its ext map must be non-null here; a missing notify_url entry gives a
		// null callback URL.
		Map<String, String> orderExt = orderResult.getOrderExt();
		String orderID = orderResult.getOrder_id();
		String callbackURL = orderExt.get("notify_url");
		String payMoney = orderInfo.getItemPrice();
		String productName = orderInfo.getItemName();
		String productID = orderInfo.getItemId();
		String sid = "";
		String serverName = "";
		String roleName = "";
		String roleID = "";
		String extends_info = "";

		// Fields come first from the stored role, with placeholders for empty values and server id
		// 0 mapped to "1", then any non-empty order field overrides them; with no stored role and
		// empty order fields they stay "". Example: stored server id 0 and order server id "5"
		// give zone id "5".
		SZRoleInfo roleInfo = SZSDK.getInstance().getRoleInfo();
		if (roleInfo != null) {
			if (roleInfo.getRoleServerId() == 0) {
				sid = "1";
			} else {
				sid =  roleInfo.getRoleServerId()+"";
			}
			serverName = roleInfo.getServerName();
			if (TextUtils.isEmpty(serverName)) {
				serverName = "1区";
			}
			roleID = roleInfo.getRoleId();
			if (TextUtils.isEmpty(roleID)) {
				roleID = "11";
			}
			roleName = roleInfo.getRoleName();
			if (TextUtils.isEmpty(roleName)) {
				roleName = "dd";
			}
			extends_info = roleInfo.getCoin();
			if (TextUtils.isEmpty(extends_info)) {
				extends_info = "0";
			}
		}

		if (!TextUtils.isEmpty(orderInfo.getServerId())) {
			sid = orderInfo.getServerId();
		}
		if (!TextUtils.isEmpty(orderInfo.getServerName())) {
			serverName = orderInfo.getServerName();
		}
		if (!TextUtils.isEmpty(orderInfo.getRoleId())) {
			roleID = orderInfo.getRoleId();
		}
		if (!TextUtils.isEmpty(orderInfo.getRoleName())) {
			roleName = orderInfo.getRoleName();
		}
		if (!TextUtils.isEmpty(orderInfo.getCoin())) {
			extends_info = orderInfo.getCoin();
		}

		PayInfo payInfo = new PayInfo();
		payInfo.setZone(serverName);
		payInfo.setZone_id(sid);
		payInfo.setRole(roleName);
		payInfo.setRole_id(roleID);
		payInfo.setOrder(orderID);
		payInfo.setOrder_amount(payMoney);
		payInfo.setProduct_id(productID);
		payInfo.setProduct_name(productName);
		payInfo.setProduct_quantity("1");// 数量恒定为1
		payInfo.setCallback(callbackURL);
		// Only a ready SDK starts the payment; otherwise a non-null callback gets 10001 and the
		// order is not sent.
		if (this.initSuccess) {
			ZCProxy.startPay(activity, payInfo);
		} else if (callback != null) {
			callback.onFinished(10001, null);
		}
	}

	@Override
	public void onCreate(Activity activity) {
		SGameLog.e(TAG, "kepan onCreate()");
	}

	@Override
	public void onStart(Activity activity) {
		SGameLog.e(TAG, "kepan onStart()");
	}

	@Override
	public void onResume(Activity activity) {
		SGameLog.e(TAG, "kepan onResume()");
		// Returning to the game clears the floating switch, so the next login() reaches the SDK
		// again.
		this.isFloatingSwitch = false;
		// Lifecycle events are forwarded only once the SDK has initialised.
		if (this.initSuccess) {
			ZCProxy.onZCResume();
		}
	}

	@Override
	public void onRestart(Activity activity) {
		if (this.initSuccess) {
			ZCProxy.onZCRestart();
		}
	}

	@Override
	public void onPause(Activity activity) {
		SGameLog.e(TAG, "kepan onPause()");
		if (this.initSuccess) {
			ZCProxy.onZCPause();
		}
	}

	@Override
	public void onStop(Activity activity) {
		SGameLog.e(TAG, "kepan onStop()");
		if (this.initSuccess) {
			ZCProxy.onZCStop();
		}
	}

	@Override
	public void onDestroy(Activity activity) {
		SGameLog.e(TAG, "kepan onDestroy()");
		if (this.initSuccess) {
			ZCProxy.onZCDestroy();
		}
	}

	@Override
	public SZPayChannelInfo getPayChannelInfo() {
		// Null until init has created it.
		return this.payChannelInfo;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void onAppLowMemory(Application application) {

	}

	@Override
	public void onAppTrimMemory(Application application, int level) {
	}

	@Override
	public void trackEvent(String event, Map<String, Object> params) {

	}
}
