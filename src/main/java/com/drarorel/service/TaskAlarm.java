package com.drarorel.service;

import android.app.AlarmManager;
import android.content.Context;

/**
 * Sets and cancels the one-shot alarm of each reminder, which broadcasts to OnAlarmReceiver with
 * the reminder id.
 */
public class TaskAlarm {

    public void setAlarm(Context context, long timeMillis, int reminderId) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP takes epoch milliseconds and wakes the device. Setting again with an equal
        // PendingIntent replaces the earlier alarm.
        am.set(AlarmManager.RTC_WAKEUP, timeMillis, new OnAlarmReceiver().getPendingIntent(context, reminderId));
    }

    public void cancelAlarm(Context context, int reminderId) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancels only an alarm whose PendingIntent equals this one, so pass the reminderId used
        // in setAlarm.
        am.cancel(new OnAlarmReceiver().getPendingIntent(context, reminderId));
    }
}
