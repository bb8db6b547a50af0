/*
 * Holds the app id and key that KEPANPlugin obtains from SZSDKHelper.getThirdConfig and passes to
 * ZCProxy.init; the class has no setters.
 */
package com.sysaria.sdk.thirdplugin;

public class KEPANConfig {

    private String app_id;
    private String app_key;

    public String getApp_id() {
        return app_id;
    }

    public String getApp_key() {
        return app_key;
    }

    @Override
    public String toString() {
        return "KEPANConfig{" +
                "app_id='" + app_id + '\'' +
                ", app_key='" + app_key + '\'' +
                '}';
    }
}
