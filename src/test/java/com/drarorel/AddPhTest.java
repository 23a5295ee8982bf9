/*
 * Robolectric tests of the pH entry flow, built on AppTest's start, click, text, enterReading and
 * pickTime helpers. They check what a submit writes through DatabaseHelper and the result and
 * toast the activity leaves behind. They also check the time text on both add screens and how the
 * chart grid adapter redraws a recycled cell.
 */
package com.drarorel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import com.drarorel.database.DatabaseHelper;
import com.drarorel.model.MyPh;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddPhTest extends AppTest {

    @Test
    public void submitStoresTypeReadingLevelsAndNotes() {
        AddPHActivity add = enterReading(start(AddPHActivity.class), R.id.btnUrine, 8);
        assertEquals("7.0", text(add, R.id.tvSelectReading));
        int[] levels = {R.id.seekTired, R.id.seekHungry, R.id.seekThirsty, R.id.seekHealthy};
        // Progress 3 + 2 * i sets the four sliders to 3, 5, 7 and 9, the values checked against
        // the stored row below.
        for (int i = 0; i < levels.length; i++) {
            ((SeekBar) add.findViewById(levels[i])).setProgress(3 + 2 * i);
        }
        ((EditText) add.findViewById(R.id.edtNotes)).setText("after breakfast");
        click(add, R.id.btnSubmit);

        List<MyPh> rows = new DatabaseHelper(add).getAllPH(0);
        assertEquals(1, rows.size());
        MyPh row = rows.get(0);
        assertEquals(2, row.getPhType());
        assertEquals("7.0", row.getPhReading());
        int[] colours = add.getResources().getIntArray(R.array.ph_reading_color_array);
        // The stored colour pair is expected to be entries 16 and 17 of ph_reading_color_array for
        // the reading 7.0.
        assertEquals(colours[16], row.getColor1());
        assertEquals(colours[17], row.getColor2());
        assertEquals(3, row.getTired());
        assertEquals(5, row.getHungry());
        assertEquals(7, row.getThirsty());
        assertEquals(9, row.getHealthy());
        assertEquals("after breakfast", row.getNotes());
        // The stored time must fall on a whole minute, with seconds and milliseconds cut off, and
        // must lie within two minutes of now.
        assertEquals(0, row.getDateTime() % 60000);
        assertTrue(Math.abs(System.currentTimeMillis() - row.getDateTime()) < 120000);
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals(add.getString(R.string.ph_insert_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedTimeShowsTwoDigitMinutesOnBothAddScreens() {
        for (Class<? extends Activity> screen : List.of(AddPHActivity.class, AddPHProActivity.class)) {
            Activity add = start(screen);
            // Hour 21 must show as 9 with the pm string, and minute 5 must be padded to 05.
            pickTime(add, 21, 5);
            assertEquals("9:05 " + add.getString(R.string.pm), text(add, R.id.edtTime));
        }
    }

    @Test
    public void chartCellReusedForAnUnselectedReadingLosesTheHighlight() {
        for (Class<? extends Activity> chart : List.of(PHReadingChartActivity.class,
                PHProReadingChartActivity.class)) {
            Activity screen = start(chart, new Intent(RuntimeEnvironment.getApplication(), chart)
                    .putExtra(PHReadingChartActivity.EXTRA_SELECTED_VALUE, "7.0"));
            GridView grid = screen.findViewById(R.id.gvPHReadingChart);
            BaseAdapter cells = (BaseAdapter) grid.getAdapter();
            View cell = null;
            // One view is passed back in for every position, as a recycling list would do, so by
            // the end it has already been drawn for the selected value 7.0. The test expects the
            // final cell to have dropped that highlight colour.
            for (int i = 0; i < cells.getCount(); i++) {
                cell = cells.getView(i, cell, grid);
            }
            assertNotEquals(screen.getColor(R.color.selected_ph_background_color),
                    ((ColorDrawable) cell.getBackground()).getColor());
        }
    }

    @Test
    public void submitWithoutTypeAndReadingStoresNothing() {
        AddPHActivity add = start(AddPHActivity.class);
        click(add, R.id.btnSubmit);

        assertEquals(0, new DatabaseHelper(add).getAllPH(0).size());
        assertFalse(add.isFinishing());
        // Both missing fields are reported in one toast, type first, joined by a newline, and the
        // activity stays open.
        assertEquals(add.getString(R.string.type_is_required) + "\n"
                + add.getString(R.string.ph_reading_is_required), ShadowToast.getTextOfLatestToast());
    }
}
