/*
 * Shows one store item passed in through the launching Intent and lets the user open its purchase
 * page in a browser. onCreate takes the parcelable out of the Intent and leaves at once if it is
 * absent. It then looks up the views, attaches the click listener and fills the views, in that
 * order, because mappingWidgets already reads the item's title and bindStoreDetail needs the views
 * it found. The Buy Now button checks connectivity before firing a view Intent for the item's live
 * URL.
 */
package com.drarorel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.model.StoreItem;
import com.drarorel.utility.ConnectionDetector;

public class StoreDetailActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Key under which callers put the StoreItem parcelable; onCreate leaves the screen when the
     * Intent lacks it.
     */
    public static String EXTRA_STORE_ITEM = "objStoreItem";

    Toolbar toolbar;
    TextView tvTitle;
    ImageView ivBack;

    ImageView ivPhoto;
    TextView tvPrice;
    TextView tvCapacity;
    TextView tvDescription;
    Button btnBuyNow;

    ConnectionDetector objConnectionDetector;

    StoreItem objStoreItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);

        objConnectionDetector = new ConnectionDetector(StoreDetailActivity.this);

        Intent intent = getIntent();
        // The returns after each onBackPressed matter: without them onCreate would go on to
        // mappingWidgets with no item and fail on its title.
        if (intent != null) {
            if (intent.hasExtra(EXTRA_STORE_ITEM)) {
                objStoreItem = intent.getParcelableExtra(EXTRA_STORE_ITEM);
            } else {
                onBackPressed();
                return;
            }
        } else {
            onBackPressed();
            return;
        }

        // mappingWidgets reads objStoreItem's title, so a parcel that gives back null fails there
        // before the null check further down is reached.
        mappingWidgets();

        addListeners();

        if (objStoreItem != null) {
            bindStoreDetail();
        } else {
            onBackPressed();
        }
    }


    void bindStoreDetail() {
        // setImageResource takes a drawable resource id, so getImageURL yields an int resource id
        // here.
        ivPhoto.setImageResource(objStoreItem.getImageURL());
        tvPrice.setText(objStoreItem.getPrice());
        tvCapacity.setText(objStoreItem.getCapacity());

        Log.d("Disc","DD:"+objStoreItem.getDescription());
        // The description is parsed as HTML markup, so tags in it show as formatting instead of
        // raw text.
        tvDescription.setText(Html.fromHtml(objStoreItem.getDescription()));
    }

    private void mappingWidgets() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tvToolbarTitle);
        ivBack = (ImageView) findViewById(R.id.ivBack);

        tvTitle.setText(objStoreItem.getTitle());
        // Titles longer than 30 characters get 40 px left and 20 px right padding; a 31-character
        // title is padded, a 30-character one is not.
        if (objStoreItem.getTitle().length() > 30)
            tvTitle.setPadding(40, 0, 20, 0);


        ivPhoto = (ImageView) findViewById(R.id.ivPhoto);
        tvPrice = (TextView) findViewById(R.id.tvPrice);
        tvCapacity = (TextView) findViewById(R.id.tvCapacity);
        tvDescription = (TextView) findViewById(R.id.tvDescription);
        btnBuyNow = (Button) findViewById(R.id.btnBuyNow);
    }

    private void addListeners() {
        // Both views share this activity as their listener; onClick tells them apart by view id.
        ivBack.setOnClickListener(this);
        btnBuyNow.setOnClickListener(this);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.btnBuyNow:

                // The catch turns any failure while launching into a toast, for instance Uri.parse
                // throwing on a null live URL, or no app on the device handling the view Intent.
                try {
                    if (objConnectionDetector.isConnectingToInternet()) {

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(objStoreItem.getLiveUrl()));
                        startActivity(browserIntent);

                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_occurred), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
