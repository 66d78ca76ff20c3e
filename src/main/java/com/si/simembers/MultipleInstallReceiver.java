/*
 * Hands every broadcast it receives to a new AppsFlyer SingleInstallBroadcastReceiver with the
 * same context and intent.
 */
package com.si.simembers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.appsflyer.SingleInstallBroadcastReceiver;

public final class MultipleInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        (new SingleInstallBroadcastReceiver()).onReceive(context, intent);
    }
}
