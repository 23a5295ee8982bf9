/*
 * Exercises the pH information screen. Its articles tab is a list whose rows open WebViewActivity
 * with an id and a URL extra. The FAQ tab swaps visibility to an expandable list of questions. The
 * add icon opens the add pH screen brought to front, and a reading chosen there is stored on
 * submit.
 */
package com.drarorel;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.drarorel.database.DatabaseHelper;
import com.drarorel.model.MyPh;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhInformationTest extends AppTest {

    @Test
    public void articleOpensInWebViewWithItsUrl() {
        PHInformationActivity info = start(PHInformationActivity.class);
        assertTrue(shown(info, R.id.lvArticles));
        assertFalse(shown(info, R.id.elFAQ));
        // Position 3 is the fourth article, which carries id "4".
        clickItem((ListView) info.findViewById(R.id.lvArticles), 3);

        Intent intent = started(info, WebViewActivity.class);
        String url = "http://articles.example/myph/how-to-measure.php";
        assertEquals("4", intent.getStringExtra(WebViewActivity.EXTRA_ID));
        assertEquals(url, intent.getStringExtra(WebViewActivity.EXTRA_URL));

        WebViewActivity article = start(WebViewActivity.class, intent);
        assertEquals("How to measure?", text(article, R.id.tvToolbarTitle));
        // The shadow WebView records the last URL loaded, which proves the screen loaded its URL
        // extra.
        assertEquals(url, shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void faqTabShowsTheQuestions() {
        PHInformationActivity info = start(PHInformationActivity.class);
        click(info, R.id.btnFAQ);
        assertTrue(shown(info, R.id.elFAQ));
        assertFalse(shown(info, R.id.lvArticles));

        ExpandableListView faq = info.findViewById(R.id.elFAQ);
        ExpandableListAdapter questions = faq.getExpandableListAdapter();
        // The FAQ has 13 question groups, and the last, at index 12, has a single answer child.
        assertEquals(13, questions.getGroupCount());
        TextView first = questions.getGroupView(0, false, null, faq).findViewById(R.id.tvQuestion);
        assertEquals("Which is more accurate - urine or saliva?", first.getText().toString());
        assertEquals(1, questions.getChildrenCount(12));
    }

    @Test
    public void addIconOpensAddPhWhoseReadingIsStored() {
        PHInformationActivity info = start(PHInformationActivity.class);
        click(info, R.id.ivAdd);

        Intent intent = started(info, AddPHActivity.class);
        // The flag is tested as a bit, since the intent may carry other flags too.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        // enterReading taps saliva, opens the chart and picks position 8, which the stored row
        // shows as "7.0".
        AddPHActivity add = enterReading(start(AddPHActivity.class, intent), R.id.btnSaliva, 8);
        click(add, R.id.btnSubmit);

        // The submitted reading is the only row in the database.
        List<MyPh> rows = new DatabaseHelper(add).getAllPH(0);
        assertEquals(1, rows.size());
        assertEquals("7.0", rows.get(0).getPhReading());
    }
}
