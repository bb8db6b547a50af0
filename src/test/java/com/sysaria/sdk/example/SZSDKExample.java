/*
 * Runs the SDK end to end under Robolectric as a game would: a local online-time server,
 * SZSDK.init on a test activity, then KEPANPlugin through attach, init, resume, login, role
 * report, pay and logout, printing each callback. It then starts GameDurationReporter, plays five
 * 5-minute ticks printing the latest dialog after each, and ends with exit.
 */
package com.sysaria.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.sysaria.sdk.base.SDKBridge;
import com.sysaria.sdk.base.callback.IPluginCallback;
import com.sysaria.sdk.base.model.SZOrderInfo;
import com.sysaria.sdk.base.model.SZOrderResult;
import com.sysaria.sdk.base.model.SZRoleInfo;
import com.sysaria.sdk.external.SZSDK;
import com.sysaria.sdk.external.util.GameDurationReporter;
import com.sysaria.sdk.server.OnlineTimeServer;
import com.sysaria.sdk.thirdplugin.KEPANPlugin;
import com.zhengchong.zcgamesdk.ZCProxy;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

// The game's and the plug-in loader's part, run with: mvn -q test -Dtest=SZSDKExample
@RunWith(RobolectricTestRunner.class)
public class SZSDKExample implements IPluginCallback {

	@Override
	public void onFinished(int code, String data) {
		System.out.println("callback: " + code + " " + data);
	}

	private static void printLatestDialog() {
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		System.out.println("dialog: " + dialog.getTitle() + " | " + dialog.getMessage());
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		// With 5 minutes counted per upload against a 25-minute limit, the remainder goes 20, 15,
		// 10, 5, 0, so the answers are 0, 2, 2, 2 and finally 1.
		HttpServer server = OnlineTimeServer.start(18080, 25);
		Activity activity = Robolectric.setupActivity(Activity.class);
		SZSDK.getInstance().init(activity);
		SDKBridge.setLogoutListener(this);

		KEPANPlugin plugin = new KEPANPlugin();
		plugin.onAppAttachBaseContext(activity, activity.getApplication());
		plugin.init(activity, this);
		plugin.onResume(activity);
		// Set before login, since ZCProxy answers a cancel while no account is signed in.
		ZCProxy.signedInAccount = "player1001";
		plugin.login(activity, this, null);
		SZRoleInfo role = new Gson().fromJson("{type:2,roleServerId:3,serverName:'三区',roleId:'r1001',roleName:'侠客',roleLevel:'12',coin:'88'}", SZRoleInfo.class);
		plugin.updateRoleInfo(true, role, this);
		SZSDK.getInstance().setRoleInfo(role);
		// ZCProxy.paid stays false here, so pay answers failure.
		plugin.pay(activity, this, new Gson().fromJson("{itemId:'gem60',itemName:'60钻石',itemPrice:'6.00'}", SZOrderInfo.class),
				new Gson().fromJson("{order_id:'o1001',orderExt:{notify_url:'http://localhost:18080/notify'}}", SZOrderResult.class));
		plugin.logout(activity, this);

		GameDurationReporter.getInstance().start();
		for (int tick = 0; tick < 5; tick++) {
			int shown = ShadowDialog.getShownDialogs().size();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
			// The upload runs on a real thread, so after the clock jump this waits up to 300 × 10
			// ms for a new dialog; if none comes, the previous one is printed again.
			for (int i = 0; i < 300 && ShadowDialog.getShownDialogs().size() == shown; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			printLatestDialog();
		}
		// Shows the channel's exit dialog; no exit callback follows, since its OK button is never
		// clicked.
		plugin.exit(activity, this);
		printLatestDialog();
		server.stop(0);
	}
}
