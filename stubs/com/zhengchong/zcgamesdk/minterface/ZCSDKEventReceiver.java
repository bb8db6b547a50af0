// Stand-in for the channel SDK's event receiver: the channel's sign-in and billing SDK can't be had here.
package com.zhengchong.zcgamesdk.minterface;

import com.zhengchong.zcgamesdk.model.SubAccount;

public interface ZCSDKEventReceiver {

	void onZCSDKExit();

	void onZCInitSuccess();

	void onZCInitFailed(String msg);

	void onZCLoginSuccess(SubAccount subAccount);

	void onZCLoginFailed(String msg);

	void onZCLoginCancel(String msg);

	void onZCLogoutSuccess();

	void onZCPaySuccess();

	void onZCPayFailed(String msg);

	void onZCPayCancel();
}
