/*
 * Tests reminder scheduling through the shadow AlarmManager while the default time zone is set so
 * that it is about 10:30 now. Each switch on the reminder screen sets or cancels its own group of
 * alarms: pH test ids 1 to 4 and drink water ids 5 to 10. Firing an alarm's saved intent through
 * OnAlarmReceiver posts a notification and starts TaskButlerService. After boot, OnBootReceiver
 * takes a wake lock and starts the butler, which reschedules the groups that are on and releases
 * the lock.
 */
package com.drarorel;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.drarorel.service.OnAlarmReceiver;
import com.drarorel.service.OnBootReceiver;
import com.drarorel.service.TaskButlerService;
import com.drarorel.service.WakefulIntentService;
import com.drarorel.utility.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReminderTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private TimeZone zone;

    /** A time zone where it is now about 10:30, between the reminders, so some fall tomorrow. */
    @Before
    public void halfPastTen() {
        zone = TimeZone.getDefault();
        // 37,800,000 ms is 10.5 h. floorMod gives the offset in [0, day) that moves now to 10:30;
        // for 08:00 UTC now, that is 2.5 h.
        long day = 86_400_000L, offset = Math.floorMod(37_800_000L - System.currentTimeMillis(), day);
        // Offsets of half a day or more are shifted back a day, so they stay within zone range:
        // 22:00 UTC gives 12.5 h, which becomes -11.5 h.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset < day / 2 ? offset : offset - day),
                "HalfPastTen"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** The scheduled alarms by the reminder id they carry, each checked to wake in the future. */
    private Map<Integer, ScheduledAlarm> alarms() {
        // The TreeMap sorts by id, so keySet prints in ascending order for the string compares.
        Map<Integer, ScheduledAlarm> byId = new TreeMap<>();
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(
                Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // Every alarm must be a wall-clock wakeup set in the future, so a reminder earlier
            // than 10:30 must fall on the next day.
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
            // An alarm without a REMINDER_ID extra would be keyed -1.
            byId.put(shadowOf(alarm.operation).getSavedIntent()
                    .getIntExtra("REMINDER_ID", -1), alarm);
        }
        return byId;
    }

    private void assertStartedButler() {
        assertEquals(TaskButlerService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void switchesSetAndCancelOneAlarmPerReminderAndAFiredAlarmNotifies() {
        ReminderActivity screen = start(ReminderActivity.class);
        click(screen, R.id.switchPhTest);
        // Turning the pH switch on sets exactly reminders 1 to 4.
        assertEquals("[1, 2, 3, 4]", alarms().keySet().toString());
        click(screen, R.id.switchDrinkWater);
        assertEquals("[1, 2, 3, 4, 5, 6, 7, 8, 9, 10]", alarms().keySet().toString());
        click(screen, R.id.switchPhTest);
        // Switching pH off cancels only its four alarms and leaves drink water alone.
        assertEquals("[5, 6, 7, 8, 9, 10]", alarms().keySet().toString());
        click(screen, R.id.switchPhTest); // on again, to fire one of its alarms

        // Reminder 1 wakes at 9:00, which is already past at 10:30, so alarms() has checked that
        // it falls tomorrow.
        ScheduledAlarm morning = alarms().get(1);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(morning.getTriggerAtMs());
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));

        // The saved intent is delivered straight to the receiver, as the alarm would deliver it.
        new OnAlarmReceiver().onReceive(app, shadowOf(morning.operation).getSavedIntent());
        Notification notice = shadowOf((NotificationManager) app.getSystemService(
                Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals(app.getString(R.string.ph_test_reminder_title),
                notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.ph_reminder_morning_msg),
                notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertStartedButler();
    }

    @Test
    public void bootReschedulesTheGroupsThatAreOn() {
        // a fresh process after boot: no wake lock made yet
        ReflectionHelpers.setStaticField(WakefulIntentService.class, "lockStatic", null);
        // Only the pH group is marked on, so only its alarms should come back.
        new SessionManager(app).setIsPhReminder(true);

        new OnBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertStartedButler();
        // The receiver holds a wake lock while the service is pending.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());

        // Running the service's intent reschedules the pH group and then releases the lock.
        Robolectric.buildIntentService(TaskButlerService.class).create().handleIntent();
        assertEquals("[1, 2, 3, 4]", alarms().keySet().toString());
        assertFalse(lock.isHeld());
    }
}
