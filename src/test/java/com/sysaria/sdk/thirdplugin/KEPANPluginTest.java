/*
 * Checks KEPANPlugin against ZCProxy, which records what reached it in static fields. JUnit builds
 * a new instance per test and setUp initializes its plugin, so answers starts with init's 10000;
 * answers are compared as code-and-data strings, where 10000 is success, 10001 failure and 10002
 * cancel.
 */
package com.sysaria.sdk.thirdplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sysaria.sdk.base.SDKBridge;
import com.sysaria.sdk.base.callback.IPluginCallback;
import com.sysaria.sdk.base.model.SZOrderInfo;
import com.sysaria.sdk.base.model.SZOrderResult;
import com.sysaria.sdk.base.model.SZRoleInfo;
import com.sysaria.sdk.external.SZSDK;
import com.zhengchong.zcgamesdk.ZCProxy;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class KEPANPluginTest implements IPluginCallback {

	private final Gson gson = new Gson();
	private final List<String> answers = new ArrayList<>();
	private final KEPANPlugin plugin = new KEPANPlugin();
	private Activity activity;

	@Override
	public void onFinished(int code, String data) {
		answers.add(code + " " + data);
	}

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(Activity.class);
		SZSDK.getInstance().init(activity);
		plugin.init(activity, this);
	}

	@Test
	public void initWithTheShippedConfigAnswersSuccess() {
		assertEquals(List.of("10000 null"), answers);
	}

	@Test
	public void loginAnswersTheSignedInAccountElseCancel() {
		// A never-initialized plugin answers 10001; the initialized one cancels with 10002 while
		// no account is signed in, then succeeds with the account as both uid and token.
		new KEPANPlugin().login(activity, this, null);
		plugin.login(activity, this, null);
		ZCProxy.signedInAccount = "player42";
		plugin.login(activity, this, null);
		assertEquals(List.of("10000 null", "10001 null", "10002 null", "10000 {\"uid\":\"player42\",\"token\":\"player42\"}"), answers);
	}

	@Test
	public void payTakesTheOrderOverTheRoleAndAnswersUnpaidUntilPaid() {
		// An uninitialized plugin and an unpaid channel each answer 10001; once paid, the answer
		// is 10000.
		SZSDK.getInstance().setRoleInfo(gson.fromJson("{roleName:'Role',coin:'50'}", SZRoleInfo.class));
		SZOrderInfo order = gson.fromJson("{itemId:'gem60',itemName:'60 gems',itemPrice:'6',roleName:'Buyer'}", SZOrderInfo.class);
		SZOrderResult result = gson.fromJson("{order_id:'o1',orderExt:{notify_url:'http://localhost/n'}}", SZOrderResult.class);
		new KEPANPlugin().pay(activity, this, order, result);
		plugin.pay(activity, this, order, result);
		ZCProxy.paid = true;
		plugin.pay(activity, this, order, result);
		assertEquals(List.of("10000 null", "10001 null", "10001 null", "10000 null"), answers);
		// The order's roleName Buyer wins over the role's Role, itemPrice 6 becomes order_amount,
		// notify_url becomes callback, and quantity, zone and role id get the values listed.
		assertEquals(JsonParser.parseString("{zone:'1区',zone_id:'1',role:'Buyer',role_id:'11',order:'o1',order_amount:'6',"
				+ "product_id:'gem60',product_name:'60 gems',product_quantity:'1',callback:'http://localhost/n'}"),
				gson.toJsonTree(ZCProxy.lastPayInfo));
	}

	@Test
	public void updateRoleInfoReportsOnlyType2WithDefaultsAndTheAppLabel() {
		// Type 1 leaves lastRoleInfo null; type 2 is reported, with roleServerId 7 as zone_id, the
		// app label as game_name and balance 0 for the missing coin.
		plugin.updateRoleInfo(true, gson.fromJson("{type:1}", SZRoleInfo.class), this);
		assertNull(ZCProxy.lastRoleInfo);
		plugin.updateRoleInfo(true, gson.fromJson("{type:2,roleServerId:7,roleName:'Hero',roleLevel:'30'}", SZRoleInfo.class), this);
		String label = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
		assertEquals(JsonParser.parseString("{role:'Hero',role_id:'11',game_name:'" + label
				+ "',zone:'1区',zone_id:'7',role_level:'30',balance:'0'}"), gson.toJsonTree(ZCProxy.lastRoleInfo));
	}

	@Test
	public void onlyALogoutThatTheChannelStartsReachesTheGameListener() {
		// Three answers: init, the plugin's own logout, and the floating-window sign-out through
		// SDKBridge's listener, so the plugin's logout yields one answer, not two.
		SDKBridge.setLogoutListener(this);
		plugin.logout(activity, this);
		ZCProxy.logoutFromFloatingWindow();
		assertEquals(List.of("10000 null", "10000 null", "10000 null"), answers);
	}

	@Test
	public void exitShowsTheChannelConfirmDialogElseFails() {
		// The uninitialized plugin answers 10001; the initialized one shows the channel's confirm
		// dialog and answers nothing until OK.
		new KEPANPlugin().exit(activity, this);
		plugin.exit(activity, this);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("10001 null", answers.get(1));
	}

	@Test
	public void lifecycleCallsReachTheChannelOnlyAfterInit() {
		// The uninitialized plugin's onResume is not forwarded, so only the later resume and stop
		// are recorded, in that order.
		new KEPANPlugin().onResume(activity);
		plugin.onResume(activity);
		plugin.onStop(activity);
		assertEquals(List.of("onZCResume", "onZCStop"), ZCProxy.lifecycleCalls);
	}
}
