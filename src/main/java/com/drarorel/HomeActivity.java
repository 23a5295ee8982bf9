/*
 * Builds the home menu once in onCreate and refreshes the summary in onResume, so the name and
 * averages pick up records added on other screens when the user comes back. Each menu Item carries
 * a numeric string id, which onItemClick parses to choose the Activity to start. On creation the
 * instruction screen is opened while the session still asks for instructions, unless this launch
 * came from InstructActivity with EXTRA_IS_FROM_INSTRUCT set to true.
 */
package com.drarorel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drarorel.adapter.ItemAdapter;
import com.drarorel.database.DatabaseHelper;
import com.drarorel.model.Item;
import com.drarorel.utility.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Start screen: the user's name, the average pH and hydration, and the menu of the app's screens.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Boolean extra; when true, onCreate does not open InstructActivity again.
     */
    public static final String EXTRA_IS_FROM_INSTRUCT = "isFromInstruct";

    ImageView ivBack;
    TextView tvTitle, tvUserName, tvAvgPh, tvAvgHydration;
    Toolbar toolbar;
    SessionManager session;
    DatabaseHelper objDatabaseHelper;

    ListView lvItems;
    ItemAdapter objItemAdapter;
    List<Item> itemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        session = new SessionManager(getApplicationContext());
        objDatabaseHelper = new DatabaseHelper(getApplicationContext());

        mappingWidgets();
        addListeners();
        bindItems();

        // The extra is checked first, so the session is only asked when this launch did not come
        // from the instructions.
        if (!getIntent().getBooleanExtra(EXTRA_IS_FROM_INSTRUCT, false) && session.showInstruction()) {
            startActivity(new Intent(getApplicationContext(), InstructActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, unlike bindItems, so the averages stay current
        // after other screens save data.
        bindSummary();
    }

    private void mappingWidgets() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tvToolbarTitle);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvTitle.setText(getString(R.string.app_name));

        tvUserName = (TextView) findViewById(R.id.tvUserName);
        tvAvgPh = (TextView) findViewById(R.id.tvAvgPh);
        tvAvgHydration = (TextView) findViewById(R.id.tvAvgHydration);
        lvItems = (ListView) findViewById(R.id.lvItems);
    }

    void bindItems() {
        itemList = new ArrayList<>();

        // The ids select the screen opened in onItemClick.
        itemList.add(new Item("1", getString(R.string.menu_item1)));
        itemList.add(new Item("2", getString(R.string.menu_item2)));
        itemList.add(new Item("3", getString(R.string.menu_item3)));
        itemList.add(new Item("4", getString(R.string.menu_item4)));
        itemList.add(new Item("5", getString(R.string.menu_item5)));
        itemList.add(new Item("6", getString(R.string.menu_item6)));
        itemList.add(new Item("7", getString(R.string.menu_item7)));
        itemList.add(new Item("8", getString(R.string.menu_item8)));

        objItemAdapter = new ItemAdapter(this, itemList);
        lvItems.setAdapter(objItemAdapter);
    }

    void bindSummary() {
        // The range runs from epoch 0 to now, so every record saved up to this moment is counted.
        long now = System.currentTimeMillis();
        tvUserName.setText(objDatabaseHelper.getUserName());
        tvAvgPh.setText(objDatabaseHelper.getAvgPh(getApplicationContext(), 0, now, 3));
        tvAvgHydration.setText(objDatabaseHelper.getAvgHydration(0, now));
    }

    private void addListeners() {
        ivBack.setOnClickListener(this);

        lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Class<?> screen = null;
                // The switch uses the tapped item's id rather than its position, so each entry
                // opens the same screen even if itemList is reordered.
                switch (Integer.parseInt(itemList.get(position).getId())) {
                    case 1:
                        screen = MyPHListActivity.class;
                        break;
                    case 2:
                        screen = MyPHProListActivity.class;
                        break;
                    case 3:
                        screen = PHInformationActivity.class;
                        break;
                    case 4:
                        screen = HydrationCalculatorActivity.class;
                        break;
                    case 5:
                        screen = StoreActivity.class;
                        break;
                    case 6:
                        screen = ReminderActivity.class;
                        break;
                    case 7:
                        screen = ReportListActivity.class;
                        break;
                    case 8:
                        screen = ProfileActivity.class;
                        break;
                }
                startActivity(new Intent(getApplicationContext(), screen));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
