package com.drarorel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    @Test
    public void launcherOpensHomeWhoseMenuOpensEachScreen() {
        Context context = RuntimeEnvironment.getApplication();
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setPackage(context.getPackageName()), 0);
        assertEquals(1, launchers.size());
        assertEquals(HomeActivity.class.getName(), launchers.get(0).activityInfo.name);

        HomeActivity home = start(HomeActivity.class,
                new Intent(context, HomeActivity.class).putExtra("isFromInstruct", true));
        ListView menu = home.findViewById(R.id.lvItems);
        Class<?>[] screens = {MyPHListActivity.class, MyPHProListActivity.class,
                PHInformationActivity.class, HydrationCalculatorActivity.class, StoreActivity.class,
                ReminderActivity.class, ReportListActivity.class, ProfileActivity.class};
        assertEquals(screens.length, menu.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            clickItem(menu, i);
            started(home, screens[i]);
        }
    }
}
