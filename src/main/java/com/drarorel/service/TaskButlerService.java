/*
 * Rebuilds the reminder alarms from the database. For each enabled category (pH or drink-water),
 * it sets every reminder's alarm for the next occurrence of its hour and minute. For a disabled
 * category, it cancels those alarms. Alarms are keyed by reminder id through TaskAlarm, so running
 * the service again replaces earlier alarms instead of adding more.
 */
package com.drarorel.service;

import android.content.Intent;
import android.util.Log;

import com.drarorel.database.DatabaseHelper;
import com.drarorel.model.Reminder;
import com.drarorel.utility.SessionManager;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TaskButlerService extends WakefulIntentService {
    /**
     * Both fields are recreated at the start of every onHandleIntent call.
     */
    DatabaseHelper dbhelper;
    SessionManager session;

    public TaskButlerService() {
        super("TaskButlerService");
    }

    // Schedules or cancels the reminder alarms according to the session settings
    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            dbhelper = new DatabaseHelper(this);
            session = new SessionManager(this);
            Calendar calendarSetAlarm = Calendar.getInstance(Locale.ENGLISH);
            TaskAlarm objTaskAlarm = new TaskAlarm();

            // Both lists are loaded whatever the switches say, because a disabled category still
            // needs its ids in order to cancel them.
            List<Reminder> objPhReminders = dbhelper.getAllPhReminders();
            List<Reminder> objDrinkWaterReminders = dbhelper.getAllDrinkWaterReminder();

            /*
            * Schedule ph reminders
            * */
            if (session.isPhReminder()) {
                for (Reminder objReminder : objPhReminders) {
                    calendarSetAlarm = Calendar.getInstance(Locale.ENGLISH);
                    calendarSetAlarm.set(Calendar.HOUR_OF_DAY, objReminder.getHour());
                    calendarSetAlarm.set(Calendar.MINUTE, objReminder.getMinute());
                    calendarSetAlarm.set(Calendar.SECOND, 0);
                    calendarSetAlarm.set(Calendar.MILLISECOND, 0);
                    // Rolls the date forward one day until the time is strictly in the future. For
                    // example, an 08:00 reminder checked at 09:30 is set for 08:00 tomorrow. A
                    // time equal to now also moves a day.
                    while (System.currentTimeMillis() >= calendarSetAlarm.getTimeInMillis()) {
                        calendarSetAlarm.add(Calendar.DAY_OF_YEAR, 1);

                    }
                    // The reminder id identifies the alarm, so this replaces any alarm already set
                    // for the same reminder.
                    objTaskAlarm.setAlarm(TaskButlerService.this, calendarSetAlarm.getTimeInMillis(),
                            objReminder.getId());
                }


            } else {
                // Cancelling uses the same ids that setAlarm used.
                for (Reminder objReminder : objPhReminders)
                    objTaskAlarm.cancelAlarm(TaskButlerService.this, objReminder.getId());
            }

            /*
            * Schedule drink water reminders
            * */
            if (session.isDrinkWaterReminder()) {
                for (Reminder objReminder : objDrinkWaterReminders) {
                    calendarSetAlarm = Calendar.getInstance(Locale.ENGLISH);
                    calendarSetAlarm.set(Calendar.HOUR_OF_DAY, objReminder.getHour());
                    calendarSetAlarm.set(Calendar.MINUTE, objReminder.getMinute());
                    calendarSetAlarm.set(Calendar.SECOND, 0);
                    calendarSetAlarm.set(Calendar.MILLISECOND, 0);
                    // Same next-occurrence rule as the pH loop.
                    while (System.currentTimeMillis() >= calendarSetAlarm.getTimeInMillis()) {
                        calendarSetAlarm.add(Calendar.DAY_OF_YEAR, 1);
                    }
                    objTaskAlarm.setAlarm(TaskButlerService.this, calendarSetAlarm.getTimeInMillis(),
                            objReminder.getId());
                }

            } else {
                for (Reminder objReminder : objDrinkWaterReminders)
                    objTaskAlarm.cancelAlarm(TaskButlerService.this, objReminder.getId());
            }
        } catch (Exception ex) {
            Log.d("error reminder Service", ex.toString());
            // Returning here skips super.onHandleIntent. The superclass step therefore runs only
            // when the whole scheduling pass succeeds.
            return;
        }
        super.onHandleIntent(intent);
    }
}
