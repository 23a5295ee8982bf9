/*
 * Lists seven report categories and opens the report screen for the tapped one, passing its
 * numeric type and title. bindItems builds the list after mappingWidgets has found the ListView,
 * and the click listener reads back the same itemList by position.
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
import com.drarorel.model.Item;
import com.drarorel.utility.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class ReportListActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView ivBack;
    TextView tvTitle;
    Toolbar toolbar;
    SessionManager session;

    ListView lvItems;
    ItemAdapter objItemAdapter;
    List<Item> itemList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_list);

        session = new SessionManager(getApplicationContext());

        mappingWidgets();
        addListeners();
        bindItems();
    }

    private void mappingWidgets() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tvToolbarTitle);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvTitle.setText(getString(R.string.menu_item7));

        lvItems = (ListView) findViewById(R.id.lvItems);
    }


    /**
     * Rebuilds itemList from scratch on each call, so a second call replaces the adapter rather
     * than appending.
     */
    void bindItems() {
        itemList = new ArrayList<>();

        // Ids are the numeric strings "0" to "6" in list order, because the click handler converts
        // them with Integer.parseInt; a non-numeric id would throw there.
        itemList.add(new Item("0", getString(R.string.my_ph_saliva)));
        itemList.add(new Item("1", getString(R.string.my_ph_urine)));
        itemList.add(new Item("2", getString(R.string.my_ph_saliva_and_urine)));
        itemList.add(new Item("3", getString(R.string.tired)));
        itemList.add(new Item("4", getString(R.string.hungry)));
        itemList.add(new Item("5", getString(R.string.thirsty)));
        itemList.add(new Item("6", getString(R.string.healty)));

        objItemAdapter = new ItemAdapter(this, itemList);
        lvItems.setAdapter(objItemAdapter);
    }

    private void addListeners() {
        ivBack.setOnClickListener(this);

        lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent objIntent = new Intent(getApplicationContext(), ReportActivity.class);
                // Tapping the third row, for example, parses id "2" and sends graphType 2 with the
                // saliva-and-urine title.
                objIntent.putExtra("graphType",  Integer.parseInt(itemList.get(position).getId()));
                // The title is sent as text already resolved from the string resources, not as a
                // resource id.
                objIntent.putExtra("graphTitle",  itemList.get(position).getTitle());
                // Starts the report screen without expecting a result; this list stays beneath it
                // on the back stack.
                startActivity(objIntent);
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
