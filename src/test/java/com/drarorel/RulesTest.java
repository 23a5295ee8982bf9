package com.drarorel;

import android.app.Activity;
import android.content.Context;

import com.drarorel.database.DatabaseHelper;
import com.drarorel.model.Hydration;
import com.drarorel.model.MyPh;
import com.drarorel.model.PhReading;
import com.drarorel.utility.CommanUtility;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class RulesTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final DatabaseHelper db = new DatabaseHelper(context);

    private String total(int altitude, String weightType, String weight, int pregnancy, int feeding,
                         int climate, int exercise) {
        return Hydration.calculateHydration(context, new Hydration(null, altitude, weightType,
                weight, 2, pregnancy, feeding, climate, exercise))[0];
    }

    @Test
    public void changeLanguageSwitchesToDutch() {
        CommanUtility.ChangeLanguage(context);
        assertEquals("nl", context.getResources().getConfiguration().locale.getLanguage());
        assertEquals("NL", context.getResources().getConfiguration().locale.getCountry());
    }

    @Test
    public void keyboardHidesWithNoFocusedView() {
        Activity screen = start(InstructActivity.class);
        screen.getWindow().getDecorView().clearFocus();
        CommanUtility.hideSoftKeyboard(screen);
    }

    @Test
    public void hydrationTotalAddsEachChoicesShare() {
        // weight share: lbs as is, kg times 2.253592, then * 0.5 * 0.0295735
        // lbs 10: 0.1479 + cold 0.2 + exercise(1) 0 = 0.35, singular unit
        assertEquals("0.35 ltr ", total(2, "2", "10", 2, 2, 3, 1));
        // kg 50: 1.6662 + altitude 1.0 + dry 0.5 + exercise(3) 0.45 = 3.62
        assertEquals("3.62 ltrs ", total(1, "1", "50", 2, 2, 2, 3));
        // lbs 150: 2.2180 + pregnant 0.25 + humid 0.35 + exercise(4) 0.55 = 3.37
        assertEquals("3.37 ltrs ", total(2, "2", "150", 1, 2, 1, 4));
        // lbs 150: 2.2180 + breast-feeding 0.5 + cold 0.2 + exercise(5) 0.66 = 3.58
        assertEquals("3.58 ltrs ", total(2, "2", "150", 2, 1, 3, 5));
    }

    private void reading(int type, long time, String value) {
        MyPh ph = new MyPh();
        ph.setPhType(type);
        ph.setDateTime(time);
        ph.setPhReading(value);
        db.insertMyPh(ph);
    }

    @Test
    public void phSummariesTakeOneTypeOrAllForType3() {
        long t = 1_700_000_000_000L;
        reading(1, t, "6.5");
        reading(2, t + 60_000, "8.0");
        assertEquals("6.5", db.getAvgPh(0, t * 2, 1));
        assertEquals("7.25", db.getAvgPh(0, t * 2, 3));
        assertEquals("8", db.getAvgPh(context, 0, t * 2, 2));
        assertEquals(1, db.phRecordCount(0, t * 2, 2));
        assertEquals(2, db.phRecordCount(0, t * 2, 3));
        List<MyPh> typed = db.getAllAvgPh(0, t * 2, 2);
        assertEquals(1, typed.size());
        assertEquals("8.0", typed.get(0).getPhReading());
        assertEquals(2, db.getAllAvgPh(0, t * 2, 3).size());
    }

    @Test
    public void phListComesInPagesOf20NewestFirst() {
        long t = 1_700_000_000_000L;
        for (int i = 0; i < 25; i++) {
            reading(1, t + i * 60_000L, "7.0");
        }
        List<MyPh> first = db.getAllPH(0), second = db.getAllPH(20);
        assertEquals(20, first.size());
        assertEquals(t + 24 * 60_000L, first.get(0).getDateTime());
        assertEquals(t + 5 * 60_000L, first.get(19).getDateTime());
        assertEquals(5, second.size());
        assertEquals(t, second.get(4).getDateTime());
    }

    @Test
    public void readingColoursComeFromTheChartOrAreZeroForAnUnknownValue() {
        assertArrayEquals(new int[]{0xFFFFA726, 0xFFFDD835}, PhReading.getpHReading(context, "5.5"));
        assertArrayEquals(new int[2], PhReading.getpHReading(context, "5"));
        assertArrayEquals(new int[]{0xFFEBA823, 0xFFE0CF34, 0xFFD5EB49, 0xFFAEE058},
                PhReading.getpHProReading(context, "3"));
        assertArrayEquals(new int[4], PhReading.getpHProReading(context, "7.0"));
    }
}
