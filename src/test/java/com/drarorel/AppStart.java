/*
 * Launches the app's launcher activity under Robolectric the way the system would, then reports
 * what appears. start resolves the activity, drives it to resumed and lets queued main-thread work
 * run. It then prints the visible texts through printTexts and renders the decor view into a PNG.
 */
package com.drarorel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarorel.profileserver.ProfileServer;
import com.drarorel.utility.ConstantValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the app under Robolectric, its host here, as a launcher
 * does, prints the texts its first screen shows and saves a screenshot to target/screen.png.
 * The profile server stand-in is started and ConstantValues.ProfileUrl pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ProfileServer server = new ProfileServer();
        // Set before any activity is created, so code that reads ProfileUrl at startup already
        // sees this server's address.
        ConstantValues.ProfileUrl = server.url();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Takes the first matching activity. If no activity is registered as a launcher, get(0)
        // throws.
        ResolveInfo info = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(context, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        // Runs the messages posted during startup, so any texts or navigation they cause are
        // included in the report.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + activity.getClass().getSimpleName() + ", showing:");
        printTexts(root);
        // Only reports a start the launcher activity requested, such as a redirect to another
        // screen; that activity is not run.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null) {
            System.out.println("and it opened " + next.getComponent().getShortClassName());
        }
        // Uses the decor view's laid-out size. Native graphics mode makes draw produce real pixels
        // for the PNG.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
        server.stop();
    }

    static void printTexts(View view) {
        // Both INVISIBLE and GONE views are skipped along with their whole subtree, so hidden text
        // is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
