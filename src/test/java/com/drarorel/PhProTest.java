/*
 * Walks a pro reading through add, list, detail and delete. The list starts the add screen for a
 * result. The add screen gets its reading from the pro chart and its photo from a camera intent.
 * The test fakes that intent by writing a PNG to the intent's EXTRA_OUTPUT file. MediaScan is
 * registered as the "media" provider so that handing a file uri to the camera resolves. A second
 * test repeats the list-paging check with pro readings.
 */
package com.drarorel;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.drarorel.database.DatabaseHelper;
import com.drarorel.model.MyPhPro;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhProTest extends AppTest {

    /**
     * Stands in for the media provider: on SDK 30+ a file:// EXTRA_OUTPUT leaving the app is
     * scanned through it, and the scan hands the file's uri back.
     */
    public static class MediaScan extends ContentProvider {
        /**
         * The scanned path arrives as arg and is handed back as a file uri of that same path, so
         * the output still names the file the test later writes.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle result = new Bundle();
            result.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return result;
        }
        /**
         * The remaining overrides are inert: queries return no cursor, and insert, delete and
         * update change nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void readingWithPhotoIsAddedListedShownAndDeleted() throws Exception {
        // Registered before any screen starts, so the scan made while the camera is launched finds
        // the provider.
        Robolectric.setupContentProvider(MediaScan.class, "media");
        MyPHProListActivity list = start(MyPHProListActivity.class);
        click(list, R.id.ivAdd);
        // The add screen is started for a result, and the test hands that result back to the list
        // by hand further down.
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(AddPHProActivity.class.getName(), request.intent.getComponent().getClassName());
        AddPHProActivity add = start(AddPHProActivity.class, request.intent);

        ((EditText) add.findViewById(R.id.edtSolutionName)).setText("Lemon water");
        click(add, R.id.layoutPHReading);
        // Pro chart position 7 yields the reading "7", shown on the add screen once the result
        // arrives.
        pickReading(add, PHProReadingChartActivity.class, 7);
        assertEquals("7", text(add, R.id.tvSelectReading));

        click(add, R.id.ivPhoto);
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The path of the EXTRA_OUTPUT uri is where the screen expects the photo, so the test
        // writes a 120 by 90 PNG there as a camera would.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries no data intent, so the screen must decode the output file itself; the
        // 120 by 90 size checks that it did.
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        Bitmap shown = ((BitmapDrawable) ((ImageView) add.findViewById(R.id.ivPhoto))
                .getDrawable()).getBitmap();
        assertEquals(120, shown.getWidth());
        assertEquals(90, shown.getHeight());

        ((EditText) add.findViewById(R.id.edtNotes1)).setText("before dinner");
        click(add, R.id.btnSubmit);
        List<MyPhPro> rows = new DatabaseHelper(add).getAllPHPro(0);
        assertEquals(1, rows.size());
        assertEquals("Lemon water", rows.get(0).getSolutionName());
        assertEquals("7", rows.get(0).getPhReading());
        // The stored image URL is the absolute path of the written file, not a content uri.
        assertEquals(photo.getAbsolutePath(), rows.get(0).getImageUrl());
        assertEquals("before dinner", rows.get(0).getNotes1());
        assertTrue(add.isFinishing());

        // Handing the add screen's result code and intent to the list makes it reload, which
        // brings the new row into the adapter.
        shadowOf(list).receiveResult(request.intent, shadowOf(add).getResultCode(),
                shadowOf(add).getResultIntent());
        idle();
        ListView lv = list.findViewById(R.id.lvMyPhPro);
        assertEquals(1, lv.getAdapter().getCount());
        clickItem(lv, 0);
        MyPHProDetailActivity detail = start(MyPHProDetailActivity.class,
                started(list, MyPHProDetailActivity.class));
        assertEquals("Lemon water", text(detail, R.id.tvToolbarTitle));
        assertEquals("7", text(detail, R.id.tvReadingValue));
        assertTrue(shown(detail, R.id.ivPhoto));
        assertEquals("before dinner", text(detail, R.id.tvNotes1));

        // One delete empties both the database table and the adapter.
        deleteRow(lv, 0);
        assertEquals(0, new DatabaseHelper(add).getAllPHPro(0).size());
        assertEquals(0, lv.getAdapter().getCount());
    }

    @Test
    public void nextPageAfterADeleteMissesNoRowAndJoinsTheListOnTheUiThread() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Names carry the index, so the newest, "solution 24", lists first and the paging order
        // can be checked by name.
        for (int i = 0; i < 25; i++) {
            MyPhPro reading = new MyPhPro();
            reading.setSolutionName("solution " + i);
            reading.setDateTime(1_600_000_000_000L + i * 60_000L);
            reading.setPhReading(String.valueOf(i % 15));
            db.insertMyPhPro(reading);
        }
        MyPHProListActivity list = start(MyPHProListActivity.class);
        ListView lv = list.findViewById(R.id.lvMyPhPro);
        // After "solution 24" is deleted, the next page must start at "solution 4" (index 19) and
        // end at "solution 0" (index 23), just as in the plain pH list.
        deleteFirstThenLoadNextPageWhileScrolling(lv);
        assertEquals("solution 4", ((MyPhPro) lv.getAdapter().getItem(19)).getSolutionName());
        assertEquals("solution 0", ((MyPhPro) lv.getAdapter().getItem(23)).getSolutionName());
    }
}
