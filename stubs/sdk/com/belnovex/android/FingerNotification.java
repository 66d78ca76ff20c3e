// Stand-in for the push SDK's notification builder (vendor SDK, served by no registry): posts a
// received push (bundle keys "data.title", "data.message") as a notification. Only the members the
// app calls.
package com.belnovex.android;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

public class FingerNotification {
    private final Context context;
    private int identifier;
    private int icon;
    private Bitmap largeIcon;
    private int color;
    private String channelId = "default";
    private long[] vibrate;
    private int lightColor;
    private int lightOnMs;
    private int lightOffMs;

    public FingerNotification(Context context) {
        this.context = context;
    }

    public void setNotificationIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setLargeIcon(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Creates the channel (API 26+) and posts to it from now on. */
    public void createChannel(String id, String name) {
        channelId = id;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH));
    }

    public void setVibrate(long[] vibrate) {
        this.vibrate = vibrate;
    }

    public void setLights(int color, int onMs, int offMs) {
        this.lightColor = color;
        this.lightOnMs = onMs;
        this.lightOffMs = offMs;
    }

    public void showNotification(Bundle bundle, PendingIntent intent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon)
                .setLargeIcon(largeIcon)
                .setColor(color)
                .setContentTitle(bundle.getString("data.title"))
                .setContentText(bundle.getString("data.message"))
                .setContentIntent(intent)
                .setAutoCancel(true)
                .setLights(lightColor, lightOnMs, lightOffMs);
        if (vibrate != null) {
            builder.setVibrate(vibrate);
        }
        context.getSystemService(NotificationManager.class).notify(identifier, builder.build());
    }
}
