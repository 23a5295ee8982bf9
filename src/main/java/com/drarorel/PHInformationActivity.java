/*
 * Shows a two-tab information screen: a list of pH articles and an expandable list of pH questions
 * with their answers, both built from data fixed in the code. onCreate finds the views and
 * registers the listeners first, then fills both lists, then calls typeSelection(1) so the
 * articles tab is the one shown. Tapping an article opens WebViewActivity with that article's
 * title, id and page address. The tab buttons switch the visible list. The toolbar icons go back
 * or open AddPHActivity.
 */
package com.drarorel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drarorel.adapter.ArticlesAdapter;
import com.drarorel.adapter.FAQAdapter;
import com.drarorel.model.Articles;
import com.drarorel.utility.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for its own tab buttons and toolbar icons, and onClick tells them
 * apart by view id.
 */
public class PHInformationActivity extends AppCompatActivity implements View.OnClickListener {


    ImageView ivBack, ivAdd;
    TextView tvTitle;
    Toolbar toolbar;
    ListView lvArticles;
    ExpandableListView elFAQ;
    Button btnArticles, btnFAQ;

    ArticlesAdapter objArticlesAdapter;
    FAQAdapter objFAQAdapter;
    /**
     * Written only by typeSelection, so it always matches the list typeSelection last made
     * visible.
     */
    int listType = 1;   // 1 for articles and 2 for FAQ

    /**
     * Backs the articles adapter directly, so a click position in lvArticles is also an index into
     * this list.
     */
    List<Articles> articlesList;
    /**
     * Keyed by the question text, so each question must be distinct; a repeated question would
     * replace the earlier answer list in the map.
     */
    HashMap<String, List<String>> listDataChild;
    /**
     * Sets the order in which questions appear; the adapter uses these strings to look up each
     * answer list in listDataChild.
     */
    List<String> listDataHeader;


    SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ph_information);


        // Session manager
        session = new SessionManager(getApplicationContext());


        // Must run before the steps below, because they use the view fields it assigns and would
        // throw NullPointerException on null views otherwise.
        mappingWidgets();
        addListeners();

        // Both bind methods set the visibility of the two lists, and bindFAQList runs last, so it
        // leaves the FAQ list showing. The typeSelection(1) call after them is what finally shows
        // the articles tab and marks its button as selected.
        bindArticles();
        bindFAQList();

        typeSelection(1);


    }


    /**
     * Keeps each view in a field so that the tab switching and the listeners can reach it later;
     * the toolbar title is set here once and never changed.
     */
    private void mappingWidgets() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tvToolbarTitle);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivAdd = (ImageView) findViewById(R.id.ivAdd);

        // Setting Title for Activity
        tvTitle.setText(getString(R.string.menu_item3));

        btnArticles = (Button) findViewById(R.id.btnArticles);
        btnFAQ = (Button) findViewById(R.id.btnFAQ);
        lvArticles = (ListView) findViewById(R.id.lvArticles);
        elFAQ = (ExpandableListView) findViewById(R.id.elFAQ);

    }

    /**
     * Selected list type change between ph article and FAQ
     *
     * @param typeID 1 for articles and 2 for FAQ
     */
    void typeSelection(int typeID) {

        // Only 1 and 2 are handled; any other value leaves listType, the button styles and the
        // list visibility as they were.
        switch (typeID) {

            case 1:
                listType = 1;

                // The text colour resources are swapped relative to the backgrounds: the selected
                // button gets tab2_de_active_color text on the active drawable, and the other
                // button gets tab2_active_color text.
                btnArticles.setBackgroundResource(R.drawable.tab2_left_corner_active);
                btnArticles.setTextColor(getResources().getColor(R.color.tab2_de_active_color));

                btnFAQ.setBackgroundResource(R.drawable.tab2_right_corner_deactive);
                btnFAQ.setTextColor(getResources().getColor(R.color.tab2_active_color));

                // Only one list is visible at a time; GONE also removes the hidden list from the
                // layout, so the visible one can use its space.
                lvArticles.setVisibility(View.VISIBLE);
                elFAQ.setVisibility(View.GONE);


                break;


            case 2:
                listType = 2;

                btnArticles.setBackgroundResource(R.drawable.tab2_left_corner_deactive);
                btnArticles.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnFAQ.setBackgroundResource(R.drawable.tab2_right_corner_active);
                btnFAQ.setTextColor(getResources().getColor(R.color.tab2_de_active_color));

                lvArticles.setVisibility(View.GONE);
                elFAQ.setVisibility(View.VISIBLE);


                break;

        }// end of switch condition

    }// end of typeSelection


    /**
     * Binding ph articles list with listview
     */
    void bindArticles() {
        // Creates a new list on every call, so calling this again replaces the adapter data rather
        // than adding to it.
        articlesList = new ArrayList<>();


            // Each entry holds an id, a display title and a page address, in that order; ids run
            // from "1" to "19" in display order, and the click handler passes all three to the web
            // view screen.
            articlesList.add(new Articles("1", "What is pH?", "http://articles.example/myph/what-is-ph.php"));

            articlesList.add(new Articles("2", "Should you care about your pH level?", "http://articles.example/myph/should-you-care-about-your-ph-level.php"));
            articlesList.add(new Articles("3", "Benefits of a balanced pH", "http://articles.example/myph/benefits-of-a-balanced-ph.php"));
            articlesList.add(new Articles("4", "How to measure?", "http://articles.example/myph/how-to-measure.php"));
            articlesList.add(new Articles("5", "How to balance your pH?", "http://articles.example/myph/how-to-balance-your-ph.php"));
            articlesList.add(new Articles("6", "What does alkalinity mean?", "http://articles.example/myph/what-does-alkalinity-mean.php"));
            articlesList.add(new Articles("7", "How to eat an alkaline diet?", "http://articles.example/myph/how-to-eat-an-alkaline-diet.php"));
            articlesList.add(new Articles("8", "Why is it important to be aware of your pH level?", "http://articles.example/myph/why-is-it-important-to-be-aware-of-your-ph-level.php"));
            articlesList.add(new Articles("9", "Is your body too acidic?", "http://articles.example/myph/is-your-body-too-acidic.php"));
            articlesList.add(new Articles("10", "What causes your body to be too acidic?", "http://articles.example/myph/what-causes-your-body-to-be-too-acidic.php"));
            articlesList.add(new Articles("11", "Health problems caused by too much acid in your body", "http://articles.example/myph/health-problems-caused-by-too-much-acid-in-your-body.php"));
            articlesList.add(new Articles("12", "Is your body too alkaline?", "http://articles.example/myph/is-your-body-too-alkaline.php"));
            articlesList.add(new Articles("13", "How to maintain proper pH?", "http://articles.example/myph/how-to-maintain-proper-ph.php"));
            articlesList.add(new Articles("14", "Things to consider in order to maintain a healthy pH level in your body", "http://articles.example/myph/things-to-consider-in-order-to-maintain-a-healthy-ph-level-in-your-body.php"));
            articlesList.add(new Articles("15", "How can you control your pH?", "http://articles.example/myph/how-can-you-control-your-ph.php"));
            articlesList.add(new Articles("16", "Acid forming vs. Alkaline forming foods", "http://articles.example/myph/acid-forming-vs-alkaline-forming-foods.php"));
            articlesList.add(new Articles("17", "How to balance your diet?", "http://articles.example/myph/how-to-balance-your-diet.php"));
            articlesList.add(new Articles("18", "Why is drinking water good for your pH?", "http://articles.example/myph/why-is-drinking-water-good-for-your-ph.php"));
            articlesList.add(new Articles("19", "How to stay hydrated to help keep your pH balanced?", "http://articles.example/myph/how-to-stay-hydrated-to-help-keep-your-pH-balanced.php"));




        // The adapter receives the same list instance that the click handler indexes, which keeps
        // rows and positions in line.
        objArticlesAdapter = new ArticlesAdapter(this, articlesList);
        lvArticles.setAdapter(objArticlesAdapter);

        // set initial visibility between two list
        lvArticles.setVisibility(View.VISIBLE);
        elFAQ.setVisibility(View.GONE);


    }// end of bind Ph Article list


    /**
     * Binding question answers with expandable list
     */
    private void bindFAQList() {
        // preparing list data
        listDataHeader = new ArrayList<>();
        // A HashMap keeps no order, so the display order comes only from listDataHeader.
        listDataChild = new HashMap<>();


        // Adding child data
        listDataHeader.add("Which is more accurate - urine or saliva?");
        // Each question gets a list with a single element, so it expands to exactly one answer
        // row.
        List<String> faqList = new ArrayList<>();
        faqList.add("In our opinion urine is more accurate and reflective of your pH level, but remember that urine is acidic anyway as representative of body waste, so reading will be in most cases more acidic than saliva.  A urine reading between 6.75 to 7.5 is neutral.  One reading is not accurate- you must take an average reading to properly assess your pH levels. ");
        // get(0) finds the question added just above only because it was the first one inserted.
        // If a question is inserted or removed in the middle, each later get(n) index must be
        // updated, or answers will attach to the wrong question.
        listDataChild.put(listDataHeader.get(0), faqList); // Header, Child data


        // Adding child data
        listDataHeader.add("How long should I wait to record the test for urine or saliva?");
        List<String> faqList1 = new ArrayList<>();
        faqList1.add("You must results of your urine sample immediately. Waiting minutes after you take sample to compare reading will give you an incorrect reading. ");
        listDataChild.put(listDataHeader.get(1), faqList1); // Header, Child data

        // Adding child data
        listDataHeader.add("What is an ideal pH level?");
        List<String> faqList2 = new ArrayList<>();
        faqList2.add("Based on the reading of a pH strip and in consideration of acidity in urine and saliva, a reading above 6.75 to 7.25 shows you are neutral leaning towards alkalinity. ");
        listDataChild.put(listDataHeader.get(2), faqList2); // Header, Child data

        // Adding child data
        listDataHeader.add("How often should I use test my pH");
        List<String> faqList3 = new ArrayList<>();
        faqList3.add("For saliva, preferably 2 hours after a meal, and if you are testing via urine, early morning - first visit to the bathroom, and at least the last one in the night. ");
        listDataChild.put(listDataHeader.get(3), faqList3); // Header, Child data

        // Adding child data
        listDataHeader.add("Does alkaline water help keep pH levels balanced?");
        List<String> faqList4 = new ArrayList<>();
        faqList4.add("Absolutely yes. Drinking alkaline water offsets a lot of the acidity already in the body, and acidic food and drinks we may be consuming. If you have access to alkaline water, you should drink it often. ");
        listDataChild.put(listDataHeader.get(4), faqList4); // Header, Child data

        // Adding child data
        listDataHeader.add("What are other alternatives to alkaline water?");
        List<String> faqList5 = new ArrayList<>();
        faqList5.add("Normal natural water in amounts based on your weight. Also eat a lot of green food. ");
        listDataChild.put(listDataHeader.get(5), faqList5); // Header, Child data

        // Adding child data
        listDataHeader.add("How to test with saliva? Best practice");
        List<String> faqList6 = new ArrayList<>();
        faqList6.add("Think of something acidic in your mouth, like a piece of lemon, and allow a lot of saliva to flow into your mouth. Swallow it, and then next batch of saliva, spit it into a spoon, and dip the pH strip into it, making sure both sensors become moist.  Wait 10 seconds and match against the color chart, and very important to record the reading for averaging your pH level. ");
        listDataChild.put(listDataHeader.get(6), faqList6); // Header, Child data

        // Adding child data
        listDataHeader.add("How to test your urine? Best practice");
        List<String> faqList7 = new ArrayList<>();
        faqList7.add("Urine is waste and already acidic, so don't be disappointed about a low reading. Take strip and hold it in front of urine stream just long enough to wet the two sensors, and wait 10 seconds. You must compare and record reading immediately, as color will vary once the urine dries. ");
        listDataChild.put(listDataHeader.get(7), faqList7); // Header, Child data

        // Adding child data
        listDataHeader.add("What does a very acidic reading mean? ");
        List<String> faqList8 = new ArrayList<>();
        faqList8.add("It is not a good sign, but it is probably a one time reading, and not your average. Your body cannot sustain so much acidity. If you get a reading this low, you should undertake to check your pH levels regularly. If low levels continue as an average, you should be very cautious. This might be a reflection of a sickness in your body or a very acidic diet.  This low levels will be accompanied by obvious symptoms, and you should consult a physician. ");
        listDataChild.put(listDataHeader.get(8), faqList8); // Header, Child data

        // Adding child data
        listDataHeader.add("What does a very alkaline reading mean?");
        List<String> faqList9 = new ArrayList<>();
        faqList9.add("It is not a good sign, but it is probably a one time reading, and not your average. Your body cannot sustain so much alkalinity. If you get a reading this high, you should undertake to check your pH levels regularly. If high levels continue as an average, you should be very cautiousand should consult a physician. ");
        listDataChild.put(listDataHeader.get(9), faqList9); // Header, Child data

        // Adding child data
        listDataHeader.add("Can I use Saliva /Urine strips to test other solutions? ");
        List<String> faqList10 = new ArrayList<>();
        faqList10.add("No, the formula used in the sensors are specially made to detect acidity levels for Urine an Saliva. If you want to test water, you should use universal test trips like my PH PRO testing strips.");
        listDataChild.put(listDataHeader.get(10), faqList10); // Header, Child data

        // Adding child data
        listDataHeader.add("Can I use Universal strips to test Saliva / Urine?");
        List<String> faqList11 = new ArrayList<>();
        faqList11.add("No, the formula used in the four sensors for the pH PRO strips are specially made to detect pH on solutions other than saliva and urine. If you want to test saliva or urine, try my PH 4.0-9.0 pH testing strips.");
        listDataChild.put(listDataHeader.get(11), faqList11); // Header, Child data

        // Adding child data
        listDataHeader.add("How often should I test? ");
        List<String> faqList12 = new ArrayList<>();
        faqList12.add("At least 3x's per day for a couple of days in order to obtain an average. You can definitely test more often, just remember the key word to your pH is 'average' results. It is very important that you record results in order to obtain an average. Use 'my pH' app to easily do this and view reports. ");
        listDataChild.put(listDataHeader.get(12), faqList12); // Header, Child data


        // The adapter takes the ordered question list and the question-to-answers map.
        objFAQAdapter = new FAQAdapter(this, listDataHeader, listDataChild);
        elFAQ.setAdapter(objFAQAdapter);

        // set initial visibility between two list
        elFAQ.setVisibility(View.VISIBLE);
        lvArticles.setVisibility(View.GONE);

    }// end of set Expandable List

    /**
     * Needs mappingWidgets to have run first. The four views send their clicks to onClick, and
     * article rows get their own handler below.
     */
    private void addListeners() {

        btnArticles.setOnClickListener(this);
        btnFAQ.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivAdd.setOnClickListener(this);

        lvArticles.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Uses position as an index into articlesList. Getting the item three times reads
                // the same entry each time, e.g. position 0 sends id "1" with the first article's
                // title and address. The address is read with getHtml and sent under the "url"
                // key.
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("title", articlesList.get(position).getTitle());
                intent.putExtra("id", articlesList.get(position).getId());
                intent.putExtra("url", articlesList.get(position).getHtml());
                startActivity(intent);
            }
        });


    }

    @Override
    public void onClick(View view) {

        // View ids tell apart the four registered views; a click from any other view does nothing.
        switch (view.getId()) {
            case R.id.btnArticles:
                // Routes the tab buttons through typeSelection, so listType, the button styles and
                // the list visibility change together.
                typeSelection(1);
                break;
            case R.id.btnFAQ:
                typeSelection(2);
                break;
            case R.id.ivBack:
                // Goes through the onBackPressed override, so the toolbar back icon behaves the
                // same as the system back key.
                onBackPressed();
                break;

            case R.id.ivAdd:

                Intent intent = new Intent(getApplicationContext(), AddPHActivity.class);
                // With this flag, an AddPHActivity already in the task is brought to the front
                // instead of a second copy being created on top of this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);

                break;
        }// end of switch condition


    }

    /**
     * Only delegates to the default behaviour, which finishes this screen and returns to the
     * previous one.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
