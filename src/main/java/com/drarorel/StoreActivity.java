/*
 * Shows a fixed catalogue of store products in a grid and opens a detail screen for the tapped
 * product. bindItems pairs each product with an icon from a resource array by index and hands the
 * list to StoreAdapter. The grid's click listener fetches the product back from that adapter by
 * position. onCreate must call mappingWidgets before addListeners and bindItems, since both use
 * the grid it finds.
 */
package com.drarorel;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.adapter.StoreAdapter;
import com.drarorel.model.StoreItem;
import com.drarorel.utility.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class StoreActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView ivBack;
    TextView tvTitle;
    Toolbar toolbar;
    SessionManager session;

    GridView gvStoreItems;
    StoreAdapter objStoreAdapter;
    /**
     * Initialised here and replaced by bindItems, so it is never null once the activity exists,
     * but it only holds products after bindItems has run.
     */
    List<StoreItem> storeItemList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);

        session = new SessionManager(getApplicationContext());

        mappingWidgets();
        addListeners();
        bindItems();
    }

    private void mappingWidgets() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tvToolbarTitle);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvTitle.setText(getString(R.string.menu_item5));
        gvStoreItems = (GridView) findViewById(R.id.gvStoreItems);
    }


    /**
     * Builds a fresh list on each call, so calling it again does not duplicate products.
     */
    void bindItems() {
        storeItemList = new ArrayList<>();

        // Icons are read by positions 0 to 7, matching the order of the products below.
        // getResourceId returns -1 where the array has no resource at that index, so a shorter
        // array gives those products -1 as their icon.
        TypedArray storeIconArray = getResources().obtainTypedArray(R.array.store_icon_array);

        storeItemList.add(new StoreItem(storeIconArray.getResourceId(0, -1), "Fielding", "$15.97", "570 ml / 19 oz", "Water Infuser that will help you flavor water with your favorite fruits and vegetables. <br>\u2022\t" +
                "Double wall \u2013 no sweating<br>\u2022\t" +
                "BPA Free<br>\u2022\t" +
                "FREE recipe book<br>\u2022\t" +
                "BONUS motivational stickers<br>\u2022\t" +
                "Helps you reduce consumption of soft drinks<br>\u2022\t" +
                "Helps you reduce weight and improve your health.", "http://amzn.to/1O1KnSi"));

        storeItemList.add(new StoreItem(storeIconArray.getResourceId(1, -1), "Harvey", "$14.97", "950 ml / 32 oz", "Water infuser that will support your hydration needs everywhere. <br>\u2022\t" +
                "BPA Free<br>\u2022\t" +
                "FREE recipe book<br>\u2022\t" +
                "BONUS motivational stickers<br>\u2022\t" +
                "Helps you reduce consumption of soft drinks<br>\u2022\t" +
                "Helps you reduce weight and improve your health.", "http://amzn.to/1JSUS8T"));

        storeItemList.add(new StoreItem(storeIconArray.getResourceId(2, -1), "Buddy", "$16.97", "350 ml / 11.83 oz", "\u2022\tDouble wall insulated stainless 18/8 steel material<br>\u2022\t" +
                "BPA Free<br>\u2022\t" +
                "Attractive design with outstanding performance<br>\u2022\t" +
                "Keeps beverages cold for +24 hours<br>\u2022\t" +
                "Keeps beverages warm for +12  hours<br>\u2022\t" +
                "Bonus Flip n Sip sports cap", "http://amzn.to/1JSWn6R"));

        storeItemList.add(new StoreItem(storeIconArray.getResourceId(3, -1), "Pitt", "$21.97", "750 ml / 25 oz", "Double wall insulated stainless 18/8 steel material<br>\u2022\t" +
                "BPA Free<br>\u2022\t" +
                "Attractive design with outstanding performance<br>\u2022\t" +
                "Keeps beverages cold for +24 hours<br>\u2022\t" +
                "Keeps beverages warm for +12  hours<br>\u2022\t" +
                "Bonus Flip n Sip sports cap", "http://amzn.to/1JSWa3G"));

        // The strip products share nearly the same description; the 100 and 200 packs differ
        // mainly in icon index, name, price, count and link.
        storeItemList.add(new StoreItem(storeIconArray.getResourceId(4, -1), "My pH \u2013 100 pack (urine / saliva)", "$10.97", "100 strips", "pH strips that help you monitor pH through urine or saliva. <br>\u2022\t" +
                "pH Range 4.5 to 9.0<br>\u2022\t" +
                "Easy to carry plastic case so you can monitor on the go.<br>\u2022\t" +
                "Ultra-sensitive double sensor pads for accurate results <br>\u2022\t" +
                "FREE app to help you record and monitor the results. Loaded with an abundance of information. ", "http://amzn.to/1ilsZfk"));

        storeItemList.add(new StoreItem(storeIconArray.getResourceId(5, -1), "My pH \u2013 200 pack (urine / saliva)", "$16.97", "200 strips", "pH strips that help you monitor pH through urine or saliva. <br>\u2022\t" +
                "pH Range 4.5 to 9.0<br>\u2022\t" +
                "Easy to carry plastic case so you can monitor on the go.<br>\u2022\t" +
                "Ultra-sensitive double sensor pads for accurate results<br>\u2022\t" +
                "FREE app to help you record and monitor the results. Loaded with an abundance of information. ", "http://amzn.to/1ilt2aZ"));

        storeItemList.add(new StoreItem(storeIconArray.getResourceId(6, -1), "My pH PRO \u2013 100 pack (Universal)", "$10.97", "100 strips", "pH strips that help you monitor pH on most liquid solutions. <br>\u2022\t" +
                "pH Range 0 -14<br>\u2022\t" +
                "Easy to carry plastic case so you can monitor on the go.<br>\u2022\t" +
                "Ultra-sensitive 4 sensor pads for accurate results. <br>\u2022\t" +
                "FREE app to help you record and monitor the results. Loaded with an abundance of information.", "http://amzn.to/1JSZOGo"));

        storeItemList.add(new StoreItem(storeIconArray.getResourceId(7, -1), "My pH PRO \u2013 200 pack (Universal)", "$16.97", "200 strips", "pH strips that help you monitor pH on most liquid solutions. <br>\u2022\t" +
                "pH Range 0 -14<br>\u2022\t" +
                "Easy to carry plastic case so you can monitor on the go.<br>\u2022\t" +
                "Ultra-sensitive 4 sensor pads for accurate results. <br>\u2022\t" +
                "FREE app to help you record and monitor the results. Loaded with an abundance of information.", "http://amzn.to/1EEuKhi"));

        // The click handler asks this adapter, not storeItemList, for the tapped product.
        objStoreAdapter = new StoreAdapter(this, storeItemList);
        gvStoreItems.setAdapter(objStoreAdapter);
    }

    private void addListeners() {
        ivBack.setOnClickListener(this);

        gvStoreItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent objIntent = new Intent(getApplicationContext(), StoreDetailActivity.class);
                // The product object itself travels as an intent extra under
                // StoreDetailActivity.EXTRA_STORE_ITEM, so its type has to be one that Intent
                // extras can carry, such as Parcelable or Serializable.
                objIntent.putExtra(StoreDetailActivity.EXTRA_STORE_ITEM, objStoreAdapter.getItem(position));

                // With this flag, an existing StoreDetailActivity in the task is brought forward
                // instead of a second one being stacked. Android then delivers this intent to it
                // through onNewIntent rather than recreating it.
                objIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(objIntent);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only the back icon is handled; tapping it behaves like the system back button.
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
