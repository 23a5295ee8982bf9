/*
 * Checks the pH list screen against readings that store writes straight through DatabaseHelper.
 * The list shows newest first, 20 rows a page. Selecting the last shown row loads the next page.
 * Tapping a row opens its detail, and a long press followed by yes deletes it from both the
 * database and the adapter. An empty database shows the no-record text in place of the list.
 */
package com.drarorel;

import android.content.Intent;
import android.widget.ListView;

import com.drarorel.database.DatabaseHelper;
import com.drarorel.model.MyPh;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyPhListTest extends AppTest {

    private static final String[] READINGS = {"4.5", "5.0", "6.0", "7.0", "8.5"};

    /** Stores count readings a minute apart; the newest, listed first, is the last stored. */
    private static DatabaseHelper store(int count) {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        for (int i = 0; i < count; i++) {
            // Type alternates 1, 2 and the reading cycles through READINGS. With store(3), the
            // list runs i=2 "6.0", i=1 "5.0", i=0 "4.5", and type 2 (i=1) shows as urine.
            db.insertMyPh(new MyPh(null, 1 + i % 2, 1_600_000_000_000L + i * 60_000L,
                    READINGS[i % READINGS.length], 0, 0, i % 11, 0, 0, 0, "note " + i));
        }
        return db;
    }

    @Test
    public void scrollingToTheLastRowLoadsTheNextPage() {
        store(25);
        MyPHListActivity list = start(MyPHListActivity.class);
        ListView lv = list.findViewById(R.id.lvMyPh);
        // The first page holds 20 of the 25 rows.
        assertEquals(20, lv.getAdapter().getCount());

        // Row 19 is the last row of the first page. Selecting it starts the fetch of the remaining
        // 5, which runs in place while idle.
        lv.setSelection(19);
        idle();
        assertEquals(25, lv.getAdapter().getCount());
        // Index 24 is i=0, the oldest row, so its reading is READINGS[0].
        assertEquals("4.5", ((MyPh) lv.getAdapter().getItem(24)).getPhReading());
    }

    @Test
    public void nextPageAfterADeleteMissesNoRowAndJoinsTheListOnTheUiThread() {
        store(25);
        MyPHListActivity list = start(MyPHListActivity.class);
        ListView lv = list.findViewById(R.id.lvMyPh);
        // After "note 24" is deleted, the first page shows notes 23 to 5. The next page must begin
        // at note 4; an offset of 20 counted over the remaining rows would skip it.
        deleteFirstThenLoadNextPageWhileScrolling(lv);
        assertEquals("note 4", ((MyPh) lv.getAdapter().getItem(19)).getNotes());
        assertEquals("note 0", ((MyPh) lv.getAdapter().getItem(23)).getNotes());
    }

    @Test
    public void tapShowsTheReadingAndLongPressThenYesDeletesIt() {
        DatabaseHelper db = store(3);
        MyPHListActivity list = start(MyPHListActivity.class);
        ListView lv = list.findViewById(R.id.lvMyPh);

        clickItem(lv, 1);
        Intent open = started(list, MyPHDetailActivity.class);
        MyPHDetailActivity detail = start(MyPHDetailActivity.class, open);
        assertEquals("5.0", text(detail, R.id.tvReadingValue));
        assertEquals(detail.getString(R.string.urine), text(detail, R.id.tvpHType));
        assertEquals("note 1", text(detail, R.id.tvNotes));

        // Deleting the "5.0" row leaves "6.0" and "4.5", newest first, in the database and in the
        // adapter.
        deleteRow(lv, 1);
        List<MyPh> rows = db.getAllPH(0);
        assertEquals(2, rows.size());
        assertEquals("6.0", rows.get(0).getPhReading());
        assertEquals("4.5", rows.get(1).getPhReading());
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("4.5", ((MyPh) lv.getAdapter().getItem(1)).getPhReading());
        assertEquals(list.getString(R.string.ph_delete_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutReadingsTheNoRecordTextShows() {
        // No readings are stored, so the list view is hidden.
        MyPHListActivity list = start(MyPHListActivity.class);
        assertTrue(shown(list, R.id.tvNoRecord));
        assertFalse(shown(list, R.id.lvMyPh));
    }
}
