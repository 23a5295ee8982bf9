package com.drarorel;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ReportTest extends AppTest {

    /** Enters a reading with the given tired level, dated daysAgo days back through the date picker. */
    private static void add(int typeButton, int position, int tired, int daysAgo) {
        AddPHActivity add = enterReading(start(AddPHActivity.class), typeButton, position);
        if (daysAgo > 0) {
            add.findViewById(R.id.edtDate).dispatchTouchEvent(
                    MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -daysAgo);
            picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
                    day.get(Calendar.DAY_OF_MONTH));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        ((SeekBar) add.findViewById(R.id.seekTired)).setProgress(tired);
        click(add, R.id.btnSubmit);
    }

    private static ReportActivity open(ReportListActivity reports, int row) {
        clickItem((ListView) reports.findViewById(R.id.lvItems), row);
        return start(ReportActivity.class, started(reports, ReportActivity.class));
    }

    /** What the graph draws: each bar's value and label, in order; one rect a bar. */
    private static List<String> bars(ReportActivity report) {
        Canvas canvas = new Canvas();
        report.findViewById(R.id.barGraph).draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            texts.add(drawn.getDrawnTextEvent(i).text);
        }
        assertEquals(texts.size() / 2, drawn.getRectPaintHistoryCount());
        return texts;
    }

    @Test
    public void phAndTiredReportsShowTheBarsAndAverageOfEnteredReadings() {
        add(R.id.btnSaliva, 4, 2, 1);
        add(R.id.btnSaliva, 8, 6, 0);
        add(R.id.btnUrine, 11, 10, 0);
        ReportListActivity reports = start(ReportListActivity.class);

        ReportActivity saliva = open(reports, 0);
        assertEquals(reports.getString(R.string.my_ph_saliva), text(saliva, R.id.tvToolbarTitle));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        SimpleDateFormat day = new SimpleDateFormat("MMM d");
        assertEquals(Arrays.asList("6", day.format(yesterday.getTime()),
                "7", day.format(Calendar.getInstance().getTime())), bars(saliva));
        assertEquals(saliva.getString(R.string.report_average, "6.5"), text(saliva, R.id.tvAverage));
        assertEquals(saliva.getString(R.string.report_count, 2), text(saliva, R.id.tvCount));

        ReportActivity tired = open(reports, 3);
        assertEquals(Arrays.asList("2", "6.0", "6", "7.0", "10", "8.0"), bars(tired));
        assertEquals(tired.getString(R.string.report_average, "6"), text(tired, R.id.tvAverage));
    }

    @Test
    public void withoutReadingsTheNoRecordTextShowsInsteadOfTheGraph() {
        ReportActivity report = open(start(ReportListActivity.class), 0);
        assertTrue(shown(report, R.id.tvNoRecord));
        assertFalse(shown(report, R.id.barGraph));
        assertEquals(report.getString(R.string.report_average, report.getString(R.string.no_value)),
                text(report, R.id.tvAverage));
    }
}
