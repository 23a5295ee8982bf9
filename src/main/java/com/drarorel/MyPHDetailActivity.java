/*
 * Shows the details of one saved pH reading passed in as a MyPh parcel. The screen holds its date
 * in the toolbar title, sample type, value, four self-rated scores with word labels, notes and two
 * colour blocks. onCreate maps views and the back listener first, then binds only if the extra is
 * present. Without it, the screen keeps its layout defaults and the menu title.
 */
package com.drarorel;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.model.MyPh;
import com.drarorel.utility.CommanUtility;
import com.drarorel.utility.SessionManager;

public class MyPHDetailActivity extends AppCompatActivity implements
		View.OnClickListener {
	public static final String EXTRA_OBJ_MY_PH = "objMyPh";

	// UI Components
	Toolbar toolbar;
	TextView tvTitle;
	ImageView ivBack;

	TextView tvpHType, tvReadingValue, tvNotes, tvTired, tvHungry, tvThirsty,tvHealthy;
	View block1, block2;

	MyPh objMyPh;

	SessionManager session;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_ph_detail);

		session = new SessionManager(getApplicationContext());

		mappingWidgets();
		addListeners();

		Intent intent = getIntent();
		if (intent != null) {
			if (intent.hasExtra(EXTRA_OBJ_MY_PH)) {

				// bindMyPhDetails reads this field, so it must be set before that call.
				objMyPh = intent.getParcelableExtra(EXTRA_OBJ_MY_PH);

				bindMyPhDetails();
			}
		}
	}

	private void mappingWidgets() {

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		tvTitle = (TextView) findViewById(R.id.tvToolbarTitle);
		tvTitle.setText(getString(R.string.menu_item1));
		ivBack = (ImageView) findViewById(R.id.ivBack);

		tvpHType = (TextView) findViewById(R.id.tvpHType);
		tvReadingValue = (TextView) findViewById(R.id.tvReadingValue);

		tvTired = (TextView) findViewById(R.id.tvTired);
		tvHungry = (TextView) findViewById(R.id.tvHungry);
		tvThirsty = (TextView) findViewById(R.id.tvThirsty);
		tvHealthy = (TextView) findViewById(R.id.tvHealthy);
		tvNotes = (TextView) findViewById(R.id.tvNotes);

		block1 = (View) findViewById(R.id.block1);
		block2 = (View) findViewById(R.id.block2);
	}

	private void addListeners() {
		ivBack.setOnClickListener(this);
	}

	void bindMyPhDetails() {
		if (objMyPh != null) {
			// Replaces the menu title set in mappingWidgets with the reading's date and time in
			// the given pattern.
			tvTitle.setText(CommanUtility.GetFormatedDate(objMyPh.getDateTime(),
					"EEE, MMM d, yyyy 'at' h:mm aa"));
			// Type 1 shows the saliva label; any other value shows urine.
			tvpHType
					.setText(objMyPh.getPhType() == 1 ? getString(R.string.saliva) : getString(R.string.urine));
			tvReadingValue.setText(objMyPh.getPhReading());

			String result, label;
			Spannable span;
			StyleSpan iss;
			int start, end;

			// tired

			int tired = objMyPh.getTired();
			// The int is compared with doubles, so the bands are 3 and below for not tired, 4 to 6
			// for sort of tired, and 7 and up for very tired. Negative values fall in the first
			// band. The same bands are used for hungry, thirsty and healthy below.
			if (tired < 3.33) {
				label = getString(R.string.not_tired);
			} else if (tired < 6.67) {
				label = getString(R.string.sort_of_tired);
			} else {
				label = getString(R.string.very_tired);
			}
			// Builds text such as "5(label) " and styles it from the opening bracket to the end at
			// 0.7 size in italics. The leading int holds no bracket, so indexOf finds the one
			// added here and never returns -1.
			result = tired + "(" + label + ") ";
			span = new SpannableString(result);
			iss = new StyleSpan(Typeface.ITALIC);
			start = span.toString().indexOf("(");
			end = span.toString().length();
			span.setSpan(new RelativeSizeSpan(0.7f), start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(iss, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			tvTired.setText(span);

			// hungry
			int hungry = objMyPh.getHungry();
			if (hungry < 3.33) {
				label = getString(R.string.not_hungry);
			} else if (hungry < 6.67) {
				label = getString(R.string.sort_of_hungry);
			} else {
				label = getString(R.string.very_hungry);
			}
			result = hungry + "(" + label + ") ";
			span = new SpannableString(result);
			iss = new StyleSpan(Typeface.ITALIC);
			start = span.toString().indexOf("(");
			end = span.toString().length();
			span.setSpan(new RelativeSizeSpan(0.7f), start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(iss, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			tvHungry.setText(span);

			// Thirsty
			int Thirsty = objMyPh.getThirsty();
			if (Thirsty < 3.33) {
				label = getString(R.string.not_thirsty);
			} else if (Thirsty < 6.67) {
				label = getString(R.string.sort_of_thirsty);
			} else {
				label = getString(R.string.very_thirsty);
			}

			result = Thirsty + "(" + label + ") ";
			span = new SpannableString(result);
			iss = new StyleSpan(Typeface.ITALIC);
			start = span.toString().indexOf("(");
			end = span.toString().length();
			span.setSpan(new RelativeSizeSpan(0.7f), start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(iss, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			tvThirsty.setText(span);
			// Healthy
			int Healthy = objMyPh.getHealthy();
			if (Healthy < 3.33) {
				label = getString(R.string.not_healthy);
			} else if (Healthy < 6.67) {
				label = getString(R.string.sort_of_healthy);
			} else {
				label = getString(R.string.very_healthy);
			}

			result = Healthy + "(" + label + ") ";
			span = new SpannableString(result);
			iss = new StyleSpan(Typeface.ITALIC);
			start = span.toString().indexOf("(");
			end = span.toString().length();
			span.setSpan(new RelativeSizeSpan(0.7f), start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(iss, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			tvHealthy.setText(span);
			tvNotes.setText(CommanUtility.notProvidedString(this,
					objMyPh.getNotes()));

			// The colour values are applied directly as ARGB ints.
			block1.setBackgroundColor(objMyPh.getColor1());
			block2.setBackgroundColor(objMyPh.getColor2());
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.ivBack:
			onBackPressed();
			break;

		default:
			break;
		}
	}



	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
