/*
 * Listener passed by sendInstallApp for the setInstallApp request; both callbacks only hand the
 * code and message to showLog, and the JSON body is ignored.
 */
package com.belnovex.android;

import org.json.JSONObject;

class GCMDeviceRegistration$4 implements NetworkUtility.ObjectListener {
    public GCMDeviceRegistration$4() {
    }

    @Override
    public void onComplete(String code, String message, JSONObject jSONObject) {
        GCMConstants.showLog("setInstallApp onComplete code ::: " + code + "\nmsg ::: " + message);
    }

    @Override
    public void onError(String code, String message) {
        GCMConstants.showLog("setInstallApp onError code ::: " + code + "\nmsg ::: " + message);
    }
}
