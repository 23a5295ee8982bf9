/*
 * Posts and cancels status-bar notifications for reminders. The reminder id serves as the
 * notification id, and it also serves as the request code of the PendingIntent that reopens
 * HomeActivity. Because the ids are the same, cancelNotification(context, id) removes exactly what
 * sendBasicNotification posted for that reminder.
 */
package com.drarorel.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.IntentCompat;

import com.drarorel.HomeActivity;
import com.drarorel.R;
import com.drarorel.model.Reminder;

public class NotificationHelper {

    /**
     * Any exception stops the method without posting anything. This includes an unknown resource
     * name, where getIdentifier returns 0 and getString then throws, and a null reminder.
     */
    public void sendBasicNotification(Context context, Reminder objReminder) {
        try {
            // bPlaySound is fixed at true, so setDefaults below always receives DEFAULT_ALL.
            boolean bPlaySound = true;
            // The reminder stores resource names rather than text.
            int titleResourceid = context.getResources().getIdentifier(objReminder.getNotifyTitle(), "string", context.getPackageName());
            int msgResourceid = context.getResources().getIdentifier(objReminder.getNotifyMsg(), "string", context.getPackageName());
            String sTitle = context.getResources().getString(titleResourceid);
            String sMsg = context.getResources().getString(msgResourceid);
            // This drawable is later cast to BitmapDrawable for the large icon. If it is not a
            // bitmap, the cast throws and the catch ends the method.
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_launcher);
            int iconRes;
            // On Lollipop and later, the small icon depends on the reminder type: type 1 gets the
            // pH icon, and every other type gets the hydrate icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (objReminder.getType() == 1) {// normal pH reminder
                    iconRes = R.drawable.ic_average_ph;
                } else {// drink water reminder
                    iconRes = R.drawable.ic_hydrate;
                }
            } else {
                iconRes = R.drawable.ic_launcher;
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setAutoCancel(true)
                    .setContentIntent(getPendingIntent(context, objReminder.getId()))
                    .setContentTitle(sTitle)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(sMsg))
                    .setContentText(sMsg)
                    .setDefaults(bPlaySound ? Notification.DEFAULT_ALL : Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                    .setSmallIcon(iconRes)
                    .setLargeIcon(((BitmapDrawable) drawable).getBitmap())
                    .setTicker(sMsg)
                    .setWhen(System.currentTimeMillis());

            Notification notification = builder.getNotification();
            NotificationManager notificationManager = getNotificationManager(context);
            // Reusing the reminder id means a new notification for the same reminder replaces the
            // one already shown.
            notificationManager.notify(objReminder.getId(), notification);
        } catch (Exception e) {

        }
    }

    /**
     * makeRestartActivityTask builds an intent that clears the task and starts HomeActivity as its
     * root. Using a distinct request code per reminder keeps one PendingIntent per reminder
     * instead of sharing a single one.
     */
    PendingIntent getPendingIntent(Context context, int ReminderID) {
        Intent intent = new Intent(context, HomeActivity.class);
        ComponentName cn = intent.getComponent();
        Intent mainIntent = IntentCompat.makeRestartActivityTask(cn);
        mainIntent.putExtra("FromTitleBar", true);
        return PendingIntent.getActivity(context, ReminderID, mainIntent, 0);
    }

    NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void cancelNotification(Context context, int ReminderID) {
        NotificationManager notificationManager = getNotificationManager(context);
        notificationManager.cancel(ReminderID);

    }

}
