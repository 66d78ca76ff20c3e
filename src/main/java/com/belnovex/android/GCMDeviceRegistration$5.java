/*
 * Listener with empty callbacks, so any request reporting to it drops both completion and error.
 */
package com.belnovex.android;

import org.json.JSONObject;

class GCMDeviceRegistration$5 implements NetworkUtility.ObjectListener {
    public GCMDeviceRegistration$5() {
    }

    @Override
    public void onComplete(String code, String message, JSONObject jSONObject) {
    }

    @Override
    public void onError(String code, String message) {
    }
}
