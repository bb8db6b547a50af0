/*
 * Keeps one shared reporter that drives a DurationTimer and sends online-time uploads. The
 * constructor builds the timer and gives it a DurationTimerCallback holding this reporter; start,
 * pause, resume and stop log and forward to that timer, and stop also clears the paused and
 * started flags. uploadOnlineTime sends an OnlineTimeRequest through the SDK data manager with an
 * OnlineTimeListener, which later calls parseOnlineTime on the reply and may stop the timer
 * through its package-private field.
 */
package com.sysaria.sdk.external.util;

import com.sysaria.sdk.base.SGameLog;
import com.sysaria.sdk.external.SZSDK;
import com.sysaria.sdk.external.SZSDKInitHelper;
import com.sysaria.sdk.external.model.OnlineTimeRequest;
import com.sysaria.sdk.external.model.OnlineTimeResult;
import com.sysaria.sdk.utils.JSONUtils;

import org.json.JSONObject;

public class GameDurationReporter {

    private static GameDurationReporter instance = null;
    /**
     * Package-private so OnlineTimeListener can stop it when the server answers with is_popup 1.
     */
    DurationTimer timer;
    private boolean paused;
    private boolean started;

    /**
     * Needs SZSDK already set up, since both its init helper and its data manager are fetched
     * here; the reply arrives later in OnlineTimeListener, not as a return value.
     */
    void uploadOnlineTime() {
        SZSDKInitHelper sdkInitHelper = SZSDK.getInstance().getSdkInitHelper();
        OnlineTimeRequest onlineTimeRequest = new OnlineTimeRequest();

        sdkInitHelper.fillCommonParams(onlineTimeRequest);

        SZSDK.getInstance().getSdkDataManager().uploadOnlineTime(onlineTimeRequest, new OnlineTimeListener(this));
    }

    private GameDurationReporter() {
        resetState();
        timer = new DurationTimer();
        timer.setCallback(new DurationTimerCallback(this));
    }

    public void resume() {
        SGameLog.e("GameDurationReporter", "resumeTimer");
        timer.resume();
    }

    public void start() {
        SGameLog.e("GameDurationReporter","startTimer");
        timer.start();
    }

    public void stop() {
        SGameLog.e("GameDurationReporter", "stopTimer");
        timer.stop();
        this.paused = false;
        this.started = false;
    }

    public void pause() {
        SGameLog.e("GameDurationReporter", "pauseTimer");
        timer.pause();
    }

    public void onPopupState(int state) {
    }

    public static GameDurationReporter getInstance() {
        if (instance == null) {
            instance = new GameDurationReporter();
        }
        return instance;
    }

    /**
     * Always returns a new result, even for a null response, where the fields keep their defaults;
     * is_popup is read as an int and the other four fields as strings.
     */
    OnlineTimeResult parseOnlineTime(JSONObject response){
        OnlineTimeResult onlineTimeResult = new OnlineTimeResult();
        if (response != null) {
            onlineTimeResult.setIsPopup(JSONUtils.getInt(response,"is_popup"));
            onlineTimeResult.setDuration(JSONUtils.getString(response, "duration"));
            onlineTimeResult.setSurplus(JSONUtils.getString(response, "surplus"));
            onlineTimeResult.setTitle(JSONUtils.getString(response, "title"));
            onlineTimeResult.setMsg(JSONUtils.getString(response, "msg"));
        }
        return onlineTimeResult;
    }

    public void onTick(long time) {
        resetState();
    }

    private void resetState() {
    }

}
