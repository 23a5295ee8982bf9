/*
 * Shows a single MyPhPro record received through the intent: an optional photo, the solution name
 * as title, date and time, the reading value, two notes and four colour blocks. onCreate builds
 * the image display options, looks up the views and wires the back button. It binds the record
 * only when the intent carries EXTRA_OBJ_MY_PH_PRO. Without that extra the views keep their layout
 * content and the title keeps the menu_item2 string.
 */
package com.drarorel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.model.MyPhPro;
import com.drarorel.utility.CommanUtility;
import com.drarorel.utility.SessionManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyPHProDetailActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    TextView tvTitle, tvDate, tvTime, tvReadingValue, tvNotes1, tvNotes2;
    ImageView ivBack;

    View block1, block2, block3, block4;
    ImageView ivPhoto;

    SessionManager session;
    MyPhPro objMyPhPro;
    /**
     * Intent key read here; MyPHProListActivity uses the same constant when it opens this screen.
     */
    public static final String EXTRA_OBJ_MY_PH_PRO = "objMyPhPro";

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ph_pro_detail);

        session = new SessionManager(getApplicationContext());

        // Universal Image Loader display options
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
        // The stub, empty-URI and error drawables cover loading, a missing URI and a failed load.
        // Results are cached in memory and on disk, and EXIF data is used to orient the photo.
        // ImageLoader is the library's shared instance.
        imageLoader = ImageLoader.getInstance();

        mappingWidgets();
        addListeners();

        Intent intent = getIntent();
        // Binding comes after mappingWidgets because bindMyPhProDetails writes to the looked-up
        // views.
        if (intent != null) {
            if (intent.hasExtra(EXTRA_OBJ_MY_PH_PRO)) {
                objMyPhPro = intent.getParcelableExtra(EXTRA_OBJ_MY_PH_PRO);
                bindMyPhProDetails();
            }
        }
    }

    private void mappingWidgets() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tvToolbarTitle);
        tvTitle.setText(getString(R.string.menu_item2));
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivPhoto = (ImageView) findViewById(R.id.ivPhoto);

        tvDate = (TextView) findViewById(R.id.tvDate);
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvReadingValue = (TextView) findViewById(R.id.tvReadingValue);
        tvNotes1 = (TextView) findViewById(R.id.tvNotes1);
        tvNotes2 = (TextView) findViewById(R.id.tvNotes2);

        block1 = (View) findViewById(R.id.block1);
        block2 = (View) findViewById(R.id.block2);
        block3 = (View) findViewById(R.id.block3);
        block4 = (View) findViewById(R.id.block4);
    }

    private void addListeners() {
        ivBack.setOnClickListener(this);
    }

    void bindMyPhProDetails() {
        if (objMyPhPro != null) {

            Log.d("IMAGE:", "Url:" + objMyPhPro.getImageUrl());
            if (objMyPhPro.getImageUrl() != null && objMyPhPro.getImageUrl().length() > 0) {
                String ImageUrl = "file://" + objMyPhPro.getImageUrl();
                imageLoader.displayImage(ImageUrl, ivPhoto, options);
            } else {
                ivPhoto.setVisibility(View.GONE);
            }

            tvTitle.setText(objMyPhPro.getSolutionName());
            // Names longer than 30 characters get extra left and right title padding, given in
            // pixels.
            if (objMyPhPro.getSolutionName().length() > 30) {
                tvTitle.setPadding(40, 0, 20, 0);
            }
            // The same timestamp is formatted twice: once as a month-day-year date, and once as
            // the hour, minutes and AM/PM marker.
            tvDate.setText(CommanUtility.GetFormatedDate(objMyPhPro.getDateTime(), "MMM d, yyyy"));
            tvTime.setText(CommanUtility.GetFormatedDate(objMyPhPro.getDateTime(), "h:mm aa"));
            tvReadingValue.setText(objMyPhPro.getPhReading());

            // Each note is shown through CommanUtility.notProvidedString, with this activity as
            // the context.
            tvNotes1.setText(CommanUtility.notProvidedString(this, objMyPhPro.getNotes1()));
            tvNotes2.setText(CommanUtility.notProvidedString(this, objMyPhPro.getNotes2()));

            // Each block's background takes the stored colour value as a packed colour int.
            block1.setBackgroundColor(objMyPhPro.getColor1());
            block2.setBackgroundColor(objMyPhPro.getColor2());
            block3.setBackgroundColor(objMyPhPro.getColor3());
            block4.setBackgroundColor(objMyPhPro.getColor4());
        }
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
