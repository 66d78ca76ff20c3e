/*
 * Listener that updateDeviceToken hands to getDeviceInfo after each token update; only on code 200
 * does it go on to request the device's tags, with no listener for that call.
 */
package com.belnovex.android;

import org.json.JSONObject;

class GCMDeviceRegistration$6 implements NetworkUtility.ObjectListener {
    public final GCMDeviceRegistration registration;

    public GCMDeviceRegistration$6(GCMDeviceRegistration registration) {
        this.registration = registration;
    }

    @Override
    public void onComplete(String code, String message, JSONObject jSONObject) {
        if (code.equals("200")) {
            // Passing null means the tag result reaches no caller.
            BelnoVexManager.getInstance(this.registration.context).getDeviceTag(null);
        }
    }

    @Override
    public void onError(String code, String message) {
    }
}
