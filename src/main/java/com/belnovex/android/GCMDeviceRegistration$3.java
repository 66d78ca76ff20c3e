package com.belnovex.android;

import org.json.JSONObject;

/**
 * Logs only on code 200. Other codes and all errors are ignored.
 */
class GCMDeviceRegistration$3 implements NetworkUtility.ObjectListener {
    @Override
    public void onComplete(String code, String message, JSONObject jSONObject) {
        if (code.equals("200")) {
            GCMConstants.showLog("푸시 수신 여부 : false");
        }
    }

    @Override
    public void onError(String code, String message) {
    }
}
