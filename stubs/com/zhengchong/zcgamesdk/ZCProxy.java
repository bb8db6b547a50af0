// Stand-in for the channel's sign-in and billing SDK (see the README); keeps what reached it for checks.
package com.zhengchong.zcgamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.zhengchong.zcgamesdk.minterface.ZCSDKEventReceiver;
import com.zhengchong.zcgamesdk.model.GameRoleInfo;
import com.zhengchong.zcgamesdk.model.PayInfo;
import com.zhengchong.zcgamesdk.model.SubAccount;

import java.util.ArrayList;
import java.util.List;

public class ZCProxy {

	public static String signedInAccount;
	public static boolean paid;
	public static PayInfo lastPayInfo;
	public static GameRoleInfo lastRoleInfo;
	public static final List<String> lifecycleCalls = new ArrayList<>();

	private static ZCSDKEventReceiver receiver;

	public static void attachBaseContext(Context context) {
	}

	public static void init(Activity activity, String appId, String appKey, int portrait, ZCSDKEventReceiver eventReceiver) {
		receiver = eventReceiver;
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
			receiver.onZCInitFailed("app id or key is empty");
		} else {
			receiver.onZCInitSuccess();
		}
	}

	public static void startLogin(Activity activity) {
		if (signedInAccount == null) {
			receiver.onZCLoginCancel("no account signed in");
		} else {
			receiver.onZCLoginSuccess(new SubAccount(signedInAccount));
		}
	}

	public static void exitLogin(Activity activity) {
		receiver.onZCLogoutSuccess();
	}

	// a sign-out from the channel's floating window
	public static void logoutFromFloatingWindow() {
		receiver.onZCLogoutSuccess();
	}

	public static void startPay(Activity activity, PayInfo payInfo) {
		lastPayInfo = payInfo;
		if (paid) {
			receiver.onZCPaySuccess();
		} else {
			receiver.onZCPayFailed("unpaid");
		}
	}

	public static void reportRoleInfo(Activity activity, GameRoleInfo roleInfo) {
		lastRoleInfo = roleInfo;
	}

	public static void exitApp(Activity activity) {
		new AlertDialog.Builder(activity)
				.setTitle("退出游戏")
				.setMessage("确定退出游戏吗？")
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						receiver.onZCSDKExit();
					}
				})
				.show();
	}

	public static void onZCRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	public static void onZCResume() {
		lifecycleCalls.add("onZCResume");
	}

	public static void onZCRestart() {
		lifecycleCalls.add("onZCRestart");
	}

	public static void onZCPause() {
		lifecycleCalls.add("onZCPause");
	}

	public static void onZCStop() {
		lifecycleCalls.add("onZCStop");
	}

	public static void onZCDestroy() {
		lifecycleCalls.add("onZCDestroy");
	}
}
