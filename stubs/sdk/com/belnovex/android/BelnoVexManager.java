// Stand-in for the push SDK's entry point (vendor SDK, served by no registry): registers the device,
// keeps the member identity and the opt-in flags, reads the push history and reports a push as read,
// each through the push server URLs of GCMConstants. Only the members the app calls.
package com.belnovex.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;

import java.util.HashMap;

import org.json.JSONObject;

public class BelnoVexManager {
    public static final String SDK_VERSION = "1.0";
    private static BelnoVexManager instance;

    private final Context context;
    private final GCMDeviceRegistration registration;

    private BelnoVexManager(Context context) {
        this.context = context;
        this.registration = new GCMDeviceRegistration(context);
    }

    public static synchronized BelnoVexManager getInstance(Context context) {
        if (instance == null) {
            instance = new BelnoVexManager(context.getApplicationContext());
        }
        return instance;
    }

    /** The push type of a received push ("data.mode"). */
    public static String getPushMode(Bundle bundle) {
        return bundle.getString("data.mode");
    }

    /** The message tag of a received push ("data.msgtag"). */
    public static String getMessageId(Bundle bundle) {
        return bundle.getString("data.msgtag");
    }

    /** The label code of a received push ("data.lcode"). */
    public static String getMessageLabel(Bundle bundle) {
        return bundle.getString("data.lcode");
    }

    /** Registers the device, or refreshes its token when it already has an index. */
    public void setDevice(NetworkUtility.ObjectListener listener) {
        if (!registration.validateOrReport(GCMConstants.getPushAppId(context), "400", "no app key", listener)
                || !registration.validateOrReport(GCMConstants.getProjectToken(context), "400", "no push token", listener)) {
            return;
        }
        String versionName = "";
        int versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (Exception e) {
            GCMConstants.showLog("setDevice " + e);
        }
        int timezone = SPUtility.getTimezoneOffsetMinutes();
        int country = registration.preferences.getInt("COUNTRY_CD", 0);
        if (GCMConstants.getDeviceIDX(context).isEmpty()) {
            registration.registerDevice(versionName, versionCode, Build.VERSION.RELEASE, timezone, country, SDK_VERSION, listener);
        } else {
            registration.updateDeviceToken(versionName, versionCode, Build.VERSION.RELEASE, timezone, country, SDK_VERSION, false, listener);
        }
    }

    /** Ties the device to a member number. */
    public void setIdentity(String identity, NetworkUtility.ObjectListener listener) {
        HashMap params = deviceParams();
        params.put("identity", identity);
        request(GCMConstants.setIdentityUrl, params, "IDENTITY", identity, listener);
    }

    /** Turns all pushes on or off. */
    public void setPushEnable(boolean enable, NetworkUtility.ObjectListener listener) {
        HashMap params = deviceParams();
        params.put("isa", enable ? "Y" : "N");
        request(GCMConstants.setBePushUrl, params, "ENABLE", enable, listener);
    }

    /** Turns advertising pushes on or off. */
    public void setAdvertisePushEnable(boolean enable, NetworkUtility.ObjectListener listener) {
        HashMap params = deviceParams();
        params.put("isa", enable ? "Y" : "N");
        request(GCMConstants.setBeAdPushUrl, params, "AD_ENABLE", enable, listener);
    }

    public void getDeviceInfo(NetworkUtility.ObjectListener listener) {
        request(GCMConstants.getDeviceInfoUrl, deviceParams(), null, null, listener);
    }

    public void getDeviceTag(NetworkUtility.ObjectListener listener) {
        request(GCMConstants.getTagListUrl, deviceParams(), null, null, listener);
    }

    /** The pushes sent to this device ("pushList"). */
    public void getPushList(NetworkUtility.ObjectListener listener) {
        request(GCMConstants.getPushListUrl, deviceParams(), null, null, listener);
    }

    /** Reports the push as opened. */
    public void checkPush(String msgTag, String mode, String label, NetworkUtility.ObjectListener listener) {
        HashMap params = deviceParams();
        params.put("msgtag", msgTag);
        params.put("mode", mode);
        params.put("lcode", label);
        request(GCMConstants.checkPushUrl, params, null, null, listener);
    }

    private HashMap deviceParams() {
        HashMap params = new HashMap();
        params.put("appid", GCMConstants.getPushAppId(context));
        params.put("appkey", GCMConstants.getPushAppSecretKey(context));
        params.put("device_idx", GCMConstants.getDeviceIDX(context));
        params.put("device_type", "A");
        return params;
    }

    /** Posts params; on code 200 keeps value under prefKey (when given), then tells the listener. */
    private void request(String url, HashMap params, String prefKey, Object value, NetworkUtility.ObjectListener listener) {
        if (!registration.validateOrReport(GCMConstants.getDeviceIDX(context), "404", "device not registered", listener)) {
            return;
        }
        new NetworkUtility(context).post(url, params, new NetworkUtility.ObjectListener() {
            @Override
            public void onComplete(String code, String message, JSONObject json) {
                if (prefKey != null && "200".equals(code)) {
                    registration.savePreference(prefKey, value);
                }
                if (listener != null) {
                    listener.onComplete(code, message, json);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        });
    }
}
