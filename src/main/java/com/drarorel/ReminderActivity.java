/*
 * Turns two groups of daily reminders on or off, pH tests and drinking water, and schedules or
 * cancels one alarm per stored reminder to match. onCreate loads both reminder lists from the
 * database once, attaches the switch listeners, and only then sets each switch from the saved
 * session flags. Each switch listener writes its flag to the session first and then walks its own
 * list. This keeps the session flag and the alarms changing together.
 */
package com.drarorel;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.database.DatabaseHelper;
import com.drarorel.model.Reminder;
import com.drarorel.service.TaskAlarm;
import com.drarorel.utility.SessionManager;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ReminderActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    ImageView ivBack;
    TextView tvTitle;
    Typeface sanfranciscoRegular;
    SwitchCompat switchPhTest, switchDrinkWater;

    SessionManager session;
    DatabaseHelper objDatabaseHelper;
    TaskAlarm objTaskAlarm;

    /**
     * Read once in onCreate, so the switches act on the reminder rows as they were when the screen
     * opened.
     */
    List<Reminder> objPhReminders, objWaterReminders;

    /**
     * Shared across reminders; each loop pass replaces it with a fresh instance set to the current
     * moment.
     */
    Calendar reminderCal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);

        session = new SessionManager(getApplicationContext());
        objDatabaseHelper = new DatabaseHelper(getApplicationContext());
        reminderCal = Calendar.getInstance(Locale.ENGLISH);

        objTaskAlarm = new TaskAlarm();

        objPhReminders = objDatabaseHelper.getAllPhReminders();
        objWaterReminders = objDatabaseHelper.getAllDrinkWaterReminder();

        mappingWidgets();
        addListeners();


        // The listeners are already attached at this point. If the stored flag differs from the
        // switch's current state, the listener runs and that group's alarms are set or cancelled
        // again each time the screen opens.
        switchPhTest.setChecked(session.isPhReminder());
        switchDrinkWater.setChecked(session.isDrinkWaterReminder());
    }

    private void mappingWidgets() {
        sanfranciscoRegular = Typeface.createFromAsset(getAssets(), "fonts/sanfranciscodisplay_regular_webfont.ttf");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tvToolbarTitle);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvTitle.setText(getString(R.string.menu_item6));

        switchPhTest = (SwitchCompat) findViewById(R.id.switchPhTest);
        switchDrinkWater = (SwitchCompat) findViewById(R.id.switchDrinkWater);

        switchPhTest.setTypeface(sanfranciscoRegular);
        switchDrinkWater.setTypeface(sanfranciscoRegular);
    }


    private void addListeners() {
        ivBack.setOnClickListener(this);

        switchPhTest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                session.setIsPhReminder(isChecked);
                if(isChecked) {

                    for (Reminder reminder : objPhReminders) {
                        reminderCal = Calendar.getInstance(Locale.ENGLISH);
                        // Builds today's date at the reminder's hour and minute, with seconds and
                        // milliseconds zeroed, so the alarm fires on the exact minute.
                        reminderCal.set(Calendar.HOUR_OF_DAY, reminder.getHour());
                        reminderCal.set(Calendar.MINUTE, reminder.getMinute());
                        reminderCal.set(Calendar.SECOND, 0);
                        reminderCal.set(Calendar.MILLISECOND, 0);
                        // Move to the next day until the reminder time lies in the future
                        while (System.currentTimeMillis() >= reminderCal.getTimeInMillis()) {
                            reminderCal.add(Calendar.DAY_OF_YEAR, 1);
                        }
                        // For example, at 09:00 a 07:30 reminder ends up at 07:30 tomorrow and a
                        // 21:00 one stays today; the reminder id passed here is the same id the
                        // off branch passes to cancelAlarm.
                        objTaskAlarm.setAlarm(ReminderActivity.this, reminderCal.getTimeInMillis(), reminder.getId());
                    }
                }
                else {
                    // Cancels using the same ids and the same list used when scheduling.
                    for (Reminder reminder : objPhReminders) {
                        objTaskAlarm.cancelAlarm(ReminderActivity.this, reminder.getId());
                    }
                }
            }
        });

        switchDrinkWater.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                session.setIsDrinkWaterReminder(isChecked);
                if(isChecked) {

                    for (Reminder reminder : objWaterReminders) {
                        reminderCal = Calendar.getInstance(Locale.ENGLISH);
                        reminderCal.set(Calendar.HOUR_OF_DAY, reminder.getHour());
                        reminderCal.set(Calendar.MINUTE, reminder.getMinute());
                        reminderCal.set(Calendar.SECOND, 0);
                        reminderCal.set(Calendar.MILLISECOND, 0);
                        // Same rule as the pH switch: a time at or before now moves forward one
                        // day at a time until it is later than now.
                        while (System.currentTimeMillis() >= reminderCal.getTimeInMillis()) {
                            reminderCal.add(Calendar.DAY_OF_YEAR, 1);
                        }
                        objTaskAlarm.setAlarm(ReminderActivity.this, reminderCal.getTimeInMillis(), reminder.getId());
                    }


                }
                else {
                    for (Reminder reminder : objWaterReminders) {
                        objTaskAlarm.cancelAlarm(ReminderActivity.this, reminder.getId());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
