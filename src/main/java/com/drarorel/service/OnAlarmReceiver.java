/*
 * Handles a fired reminder alarm: it looks up the reminder by the id carried in the intent, shows
 * its notification, then starts TaskButlerService so the alarms are set again. getPendingIntent
 * builds the broadcast intent that carries this id.
 */
package com.drarorel.service;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarorel.database.DatabaseHelper;
import com.drarorel.model.Reminder;

public class OnAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Sends the notification for the fired reminder and reschedules the alarms
        WakefulIntentService.acquireStaticLock(context);
        NotificationHelper notificationHelper = new NotificationHelper();
        // getExtras() returns null when the intent carries no extras, which makes this line throw.
        // If extras exist but the key is absent, getInt returns 0.
        int reminderId = intent.getExtras().getInt("REMINDER_ID");
        DatabaseHelper dbhelper = new DatabaseHelper(context);
        Reminder objReminder = dbhelper.getReminder(reminderId);
        notificationHelper.sendBasicNotification(context, objReminder);
        // The rescheduling pass recomputes every alarm. The reminder that just fired is now in the
        // past, so it moves to the next day.
        context.startService(new Intent(context, TaskButlerService.class));
    }

    /**
     * The request code equals the reminder id, so each reminder has its own PendingIntent.
     * FLAG_UPDATE_CURRENT refreshes the extras of an existing one instead of creating a duplicate.
     */
    PendingIntent getPendingIntent(Context context, int unique_id) {
        Intent intent = new Intent(context, OnAlarmReceiver.class);
        intent.putExtra("REMINDER_ID", unique_id);
        return PendingIntent.getBroadcast(context, unique_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
