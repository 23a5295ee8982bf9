package com.drarorel;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: each runs on a fresh install under Robolectric, with AsyncTasks run
 * in place so that a screen's background work is done once the main looper is idle.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void runAsyncTasksInPlace() {
        // Runs each AsyncTask on the calling thread as soon as it is executed, so only its result,
        // posted to the main looper, waits for idle(). This is set again before every test because
        // a test may swap the executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void idle() {
        // The main looper is paused, so posted work such as clicks' follow-ups and task results
        // runs only here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start, resume and visible. The idle() then runs
        // whatever those steps posted, such as the first page load.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Makes the device report no network connection. */
    static void offline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
    }

    static void clickItem(AdapterView<?> list, int position) {
        // getView with a null convertView builds a fresh row. The position is also passed as the
        // row's view position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position,
                list.getAdapter().getItemId(position));
        idle();
    }

    /** Long-presses the list's row at position and answers yes to the delete question. */
    static void deleteRow(ListView list, int position) {
        // Calls the listener directly instead of simulating a press, with the position also given
        // as the row id.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position),
                position, position);
        // The latest alert dialog must be the delete question the long-press just opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        idle();
    }

    /**
     * On a list showing the first page of 25 stored rows, deletes the first row, then scrolls to
     * the last, runs the page fetch that this starts, and pages up with the page-up key, as a
     * user still scrolling does, before the page reaches the UI thread; all 24 rows then show.
     */
    static void deleteFirstThenLoadNextPageWhileScrolling(ListView list) {
        // 25 rows stored, 20 shown; deleting one leaves 19 on screen.
        deleteRow(list, 0);
        assertEquals(19, list.getAdapter().getCount());
        List<Runnable> background = new ArrayList<>();
        // From here tasks are only queued, so the fetch can be run while its result has not yet
        // reached the UI thread.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        // Selecting row 18, the last shown, must start exactly one page fetch.
        list.setSelection(list.getAdapter().getCount() - 1);
        idle();
        assertEquals(1, background.size());
        background.get(0).run();
        // The key event runs before idle(), so the list changes while the fetched page is still
        // waiting to be delivered.
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PAGE_UP));
        idle();
        // 19 shown plus the 5 rows left of the 24 stored: the page started after the 19th row, not
        // the 20th.
        assertEquals(24, list.getAdapter().getCount());
    }

    /** The intent the activity started last, checked to open the given screen. */
    static Intent started(Activity activity, Class<?> screen) {
        // Takes the intent off the queue, so each started screen can be checked only once; with
        // none started the call below fails on null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Picks a reading on the chart screen the activity started, and hands its result back. */
    static void pickReading(Activity caller, Class<? extends Activity> chart, int position) {
        // The same request intent is passed back with the result so the caller can match it to its
        // request.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        Activity chartScreen = start(chart, request);
        clickItem((AdapterView<?>) chartScreen.findViewById(R.id.gvPHReadingChart), position);
        shadowOf(caller).receiveResult(request, shadowOf(chartScreen).getResultCode(),
                shadowOf(chartScreen).getResultIntent());
        idle();
    }

    /** On the add pH screen, taps a type button and picks the chart's reading at position. */
    static AddPHActivity enterReading(AddPHActivity add, int typeButton, int position) {
        click(add, typeButton);
        click(add, R.id.layoutPHReading);
        pickReading(add, PHReadingChartActivity.class, position);
        return add;
    }

    /** Touches the screen's time field and sets the picker that opens to hour:minute. */
    static void pickTime(Activity activity, int hour, int minute) {
        // The arguments are down time 0, event time 0, ACTION_DOWN, x 0, y 0, meta state 0. Only a
        // down is sent, so the picker must open on the touch down.
        activity.findViewById(R.id.edtTime).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The hour is on the 24-hour scale.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static String text(Activity activity, int viewId) {
        return ((android.widget.TextView) activity.findViewById(viewId)).getText().toString();
    }

    static boolean shown(Activity activity, int viewId) {
        return activity.findViewById(viewId).getVisibility() == View.VISIBLE;
    }
}
