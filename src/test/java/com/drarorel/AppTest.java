package com.drarorel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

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
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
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
        list.performItemClick(list.getAdapter().getView(position, null, list), position,
                list.getAdapter().getItemId(position));
        idle();
    }

    /** The intent the activity started last, checked to open the given screen. */
    static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Picks a reading on the chart screen the activity started, and hands its result back. */
    static void pickReading(Activity caller, Class<? extends Activity> chart, int position) {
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

    static String text(Activity activity, int viewId) {
        return ((android.widget.TextView) activity.findViewById(viewId)).getText().toString();
    }

    static boolean shown(Activity activity, int viewId) {
        return activity.findViewById(viewId).getVisibility() == View.VISIBLE;
    }
}
