/*
 * Starts TaskButlerService whenever this receiver gets a broadcast, so alarms are rebuilt from the
 * database after the device boots.
 */
package com.drarorel.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * This Receiver service re-starts the TaskButlerService
 */
public class OnBootReceiver extends BroadcastReceiver {

    /**
     * start the TaskButlerService
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The lock is taken before startService, in the same order OnAlarmReceiver uses.
            WakefulIntentService.acquireStaticLock(context);
            context.startService(new Intent(context, TaskButlerService.class));
            Log.d("OnBootReceiver", "TaskButlerService");
        } catch (Exception e) {
            // Failures are only logged, and the receiver returns normally.
            Log.d("OnBootReceiver", e.toString());
        }

    }

}
