// Stand-in for the push SDK's FCM service (vendor SDK, served by no registry): hands each FCM data
// message to onMessage as a Bundle, and keeps a new FCM token as the device token and registers it.
package com.belnovex.android;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public abstract class BelnoVexFcmListener extends FirebaseMessagingService {
    public abstract void onMessage(Context context, Bundle bundle);

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        onMessage(this, bundle);
    }

    @Override
    public void onNewToken(String token) {
        SPUtility.getInstance(this).prefs.edit().putString("belnovex_project_token", token).apply();
        BelnoVexManager.getInstance(this).setDevice(null);
    }
}
