/*
 * Handles the reply to an online-time upload: errors are only logged, and a reply is parsed
 * through the reporter and turned into an anti-addiction dialog on the login plugin according to
 * is_popup.
 */
package com.sysaria.sdk.external.util;

import com.sysaria.sdk.base.SGameLog;
import com.sysaria.sdk.external.SZSDK;
import com.sysaria.sdk.external.api.INetworkListener;
import com.sysaria.sdk.external.plugin.AntiAddictionLoginPlugin;
import com.sysaria.sdk.external.model.OnlineTimeResult;

import org.json.JSONObject;

class OnlineTimeListener implements INetworkListener {
    /**
     * Used to parse the reply and, for is_popup 1, to stop the reporter's timer.
     */
    final GameDurationReporter reporter;

    OnlineTimeListener(GameDurationReporter gameDurationReporter) {
        this.reporter = gameDurationReporter;
    }

    @Override
    public void onError(int code, String msg) {
        SGameLog.i("online time upload data onError:" + msg);
    }

    @Override
    public void onFinished(JSONObject response) {
        SGameLog.e("online time upload data response: " + response.toString());
        OnlineTimeResult onlineTime = this.reporter.parseOnlineTime(response);
        int isPopup = onlineTime.getIsPopup();
        boolean forced = false;
        // is_popup 0 means no server dialog; a locally built notice is shown only when the login
        // plugin has popupPending set, and clearing the flag afterwards limits it to one showing.
        // Its text is the first resource string, the duration, a fixed unit suffix and the second
        // string, so a duration of "90" sits between the two texts.
        if (isPopup == 0) {
            SGameLog.e("GameDurationReporter", "online time upload is_popup 0 don't play dialog");
            AntiAddictionLoginPlugin loginPlugin = SZSDK.getInstance().getLoginPlugin();
            if (loginPlugin != null && loginPlugin.popupPending) {
                String title = ResourceUtils.getString("title_antiaddiction");
                String textOne = ResourceUtils.getString("text_antiaddiction_one" );
                String textTwo = ResourceUtils.getString("text_antiaddiction_two");
                loginPlugin.showAntiAddictionDialog(title,
                        textOne + onlineTime.getDuration()+"\u5206\u949f" + textTwo, false);
                loginPlugin.popupPending = false;
            }
        } else {
            // Any non-zero value shows the server's title and message; only 1 also stops the timer
            // and makes the dialog forced, so a value such as 2 gives an unforced dialog while
            // timing continues.
            if (isPopup == 1) {
                this.reporter.timer.stop();
            }
            AntiAddictionLoginPlugin loginPlugin = SZSDK.getInstance().getLoginPlugin();
            if (loginPlugin != null) {
                String title = onlineTime.getTitle();
                String msg = onlineTime.getMsg();
                if (isPopup == 1) {
                    forced = true;
                }
                loginPlugin.showAntiAddictionDialog(title, msg, forced);
            }
        }
    }

}
