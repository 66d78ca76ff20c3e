/*
 * An FCM service that lets Braze take its own messages and hands every other push to the BelnoVex
 * listener, whose onMessage turns it into a system notification. The notification's tap intent
 * opens LandingActivity with the push id, mode, label and web link that PushManager extracts from
 * the data bundle. After showing the notification, the service sends action_alarm_status with true
 * through LocalBroadcastManager, which reaches only receivers in this process.
 */
package com.si.simembers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.braze.push.BrazeFirebaseMessagingService;
import com.belnovex.android.FingerNotification;
import com.belnovex.android.BelnoVexFcmListener;
import com.google.firebase.messaging.RemoteMessage;
import com.si.simembers.api.PushManager;

/**
 * BelnoVex and Braze both deliver through this one FCM service.
 */
public final class IntentService extends BelnoVexFcmListener {

    @Override
    public void onMessage(Context context, Bundle bundle) {
        Intent n = new Intent(this, LandingActivity.class);
        n.putExtra("extra_push", true);
        PushManager pushManager = PushManager.INSTANCE;
        n.putExtra("extra_push_id", pushManager.getMsgId(bundle));
        n.putExtra("extra_push_mode", pushManager.getMode(bundle));
        n.putExtra("extra_push_label", pushManager.getMsgLabel(bundle));
        n.putExtra("extra_push_web_link", pushManager.getWebLink(bundle));
        PendingIntent pi;
        // Android 12 (API 31) and later require an explicit mutability flag on PendingIntents, so
        // the flag set depends on the SDK level.
        if (Build.VERSION.SDK_INT >= 31) {
            // The request code comes from the clock, so each notification gets its own
            // PendingIntent instead of one carrying an earlier push's extras.
            pi = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), n, 201326592);
        } else {
            pi = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), n, 268435456);
        }

        FingerNotification notification = new FingerNotification(this);
        // A clock-based id keeps a new notification from replacing the previous one.
        notification.setNotificationIdentifier((int) System.currentTimeMillis());
        notification.setIcon(R.drawable.ic_push_noti);
        notification.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_push_noti_large));
        notification.setColor(-3355444);
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            notification.createChannel("siv_channel", "\uc54c\ub9bc");
        }

        notification.setVibrate(new long[]{0L, 500L, 600L, 1000L});
        notification.setLights(Color.parseColor("#ffff00ff"), 500, 500);
        notification.showNotification(bundle, pi);
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        Intent inAlarm = new Intent("action_alarm_status");
        inAlarm.putExtra("extra_alarm_status", true);
        lbm.sendBroadcast(inAlarm);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Braze messages are consumed here; everything else goes to BelnoVex and ends in
        // onMessage.
        if (!BrazeFirebaseMessagingService.Companion.handleBrazeRemoteMessage(this, remoteMessage)) {
            super.onMessageReceived(remoteMessage);
        }

    }
}
