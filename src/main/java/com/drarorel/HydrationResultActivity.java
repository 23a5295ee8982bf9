/*
 * Shows a computed hydration plan. onCreate takes the Hydration parcel from the launching intent
 * and runs Hydration.calculateHydration to get an array of display strings. It stores the litre
 * total on the object, saves it through DatabaseHelper, and then init lays the strings out. Views
 * must be mapped before init reads them, and init must not run without a parcel, since result
 * would still be null. Each span helper shrinks and italicises the unit part of a value, found by
 * searching for a unit string resource, and onClick handles going back, sharing, or restarting the
 * task at HomeActivity.
 */
package com.drarorel;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.IntentCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.database.DatabaseHelper;
import com.drarorel.model.Hydration;

public class HydrationResultActivity extends AppCompatActivity implements View.OnClickListener {

	// Constant for Intent Extra
	public static final String EXTRA_RESULT = "result";
	public static String EXTRA_HYDRATION = "objHydration";

	// Declaration of UI Objects
	Toolbar toolbar;
	TextView tvTitle;
	ImageView ivBack, ivShare;
	TextView tvResult1, tvResult2, tvResult3, tvDisclaim;
	TextView tvLiterMrng, tvOZMrng, tvGlassMrng, tvTitleMrng, tvTitleAftr,
			tvLiterAftr, tvOZAftr, tvGlassAftr, tvTitleEvng, tvLiterEvng,
			tvOZEvng, tvGlassEvng, tvTitleNight,  tvLiterNight, tvOZNight,
			tvGlassNight;

	Button btnBack;

	// Display values computed by Hydration.calculateHydration, laid out in init()
	String[] result;

	/**
	 * Input read from the intent extra; its hydraResult is set here before the object is inserted
	 * into the database.
	 */
	Hydration objHydration;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hydration_result);

		// get references of ui components
		mappingWidgets();

		addListeners();

		// Get Hydration
		Intent intent = getIntent();
		// A missing intent or extra sends the user back and returns at once, so init never runs
		// with a null result array.
		if (intent != null) {
			if (intent.hasExtra(EXTRA_HYDRATION)) {
				objHydration = intent
						.getParcelableExtra(EXTRA_HYDRATION);

				// The array must hold at least 18 strings, indexes 0 to 17, because init reads
				// each of them.
				result = Hydration.calculateHydration(this,objHydration);
				// Stores the litre figure of the total, cut at its unit as ProfileActivity does.
				objHydration.setHydraResult(result[0].substring(0, result[0].indexOf(getString(R.string.ltr))));
				// Saving happens before the views are filled. If result[0] lacks the litre unit
				// string, indexOf gives -1 and the substring call above throws before this insert
				// is reached.
				new DatabaseHelper(getApplicationContext()).insertHydration(objHydration);
			} else {
				onBackPressed();
				return;
			}
		} else {
			onBackPressed();
			return;
		}

		init();
	}

	private void mappingWidgets() {

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		tvTitle = (TextView) findViewById(R.id.tvToolbarTitle);
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivShare = (ImageView) findViewById(R.id.ivShare);
		tvTitle.setText(getString(R.string.result));

		btnBack = (Button) findViewById(R.id.btnBack);

		// textviews for hydration result
		tvResult1 = (TextView) findViewById(R.id.tvResult1);
		tvResult2 = (TextView) findViewById(R.id.tvResult2);
		tvResult3 = (TextView) findViewById(R.id.tvResult3);

		tvDisclaim = (TextView) findViewById(R.id.tvDisclaim);
		tvDisclaim.setTypeface(tvDisclaim.getTypeface(), Typeface.ITALIC);

		// Morning view

		tvTitleMrng = (TextView) findViewById(R.id.tvTitleMrng);
		tvLiterMrng = (TextView) findViewById(R.id.tvLiterMrng);
		tvOZMrng = (TextView) findViewById(R.id.tvOZMrng);
		tvGlassMrng = (TextView) findViewById(R.id.tvGlassMrng);

		// After noon view

		tvTitleAftr = (TextView) findViewById(R.id.tvTitleAftr);
		tvLiterAftr = (TextView) findViewById(R.id.tvLiterAftr);
		tvOZAftr = (TextView) findViewById(R.id.tvOZAftr);
		tvGlassAftr = (TextView) findViewById(R.id.tvGlassAftr);

		// Evening view

		tvTitleEvng = (TextView) findViewById(R.id.tvTitleEvng);
		tvLiterEvng = (TextView) findViewById(R.id.tvLiterEvng);
		tvOZEvng = (TextView) findViewById(R.id.tvOZEvng);
		tvGlassEvng = (TextView) findViewById(R.id.tvGlassEvng);

		// Night View

		tvTitleNight = (TextView) findViewById(R.id.tvTitleNight);
		tvLiterNight = (TextView) findViewById(R.id.tvLiterNight);
		tvOZNight = (TextView) findViewById(R.id.tvOZNight);
		tvGlassNight = (TextView) findViewById(R.id.tvGlassNight);

	}

	/**
	 * Fixed index layout: 0 to 5 are three pairs for the summary rows, each shown as "first =
	 * second". 6 to 17 are four groups of litre, ounce and glass strings for morning, afternoon,
	 * evening and night, so morning uses 6, 7, 8 and night uses 15, 16, 17.
	 */
	void init() {

		spanText(tvResult1, result[0], result[1]);

		spanText(tvResult2, result[2], result[3]);

		spanText(tvResult3, result[4], result[5]);

		spanText(tvLiterMrng, result[6]);
		spanOz(tvOZMrng, result[7]);
		spanGlass(tvGlassMrng, result[8]);

		spanText(tvLiterAftr,result[9]);
		spanOz(tvOZAftr, result[10]);
		spanGlass(tvGlassAftr, result[11]);

		spanText(tvLiterEvng,result[12]);
		spanOz(tvOZEvng,result[13]);
		spanGlass(tvGlassEvng, result[14]);

		spanText(tvLiterNight, result[15]);

		spanOz(tvOZNight, result[16]);
		spanGlass(tvGlassNight, result[17]);
	}

	/**
	 * Styles everything from the first occurrence of the litre unit string to the end at half size
	 * in italics; with a value of length 8 whose unit starts at index 4, characters 4 to 7 are
	 * styled. If the unit is missing, indexOf gives -1 and setSpan rejects the range with an
	 * exception.
	 */
	TextView spanText(TextView tvResult, String value) {

		// span the textview on base of string, from the liter unit to the end
		Spannable span = new SpannableString(value);
		StyleSpan iss = new StyleSpan(Typeface.ITALIC);
		int start = span.toString().indexOf(getString(R.string.ltr));
		int end = span.toString().length();
		span.setSpan(new RelativeSizeSpan(0.5f), start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(iss, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tvResult.setText(span);
		return tvResult;
	}

	/**
	 * Same styling as the one-value spanText, but the range starts at the ounce unit string, so
	 * the value must contain it.
	 */
	TextView spanOz(TextView tvResult, String value) {

		// span for oz
		Spannable span = new SpannableString(value);
		StyleSpan iss = new StyleSpan(Typeface.ITALIC);
		int start = span.toString().indexOf(getString(R.string.oz));
		int end = span.toString().length();
		span.setSpan(new RelativeSizeSpan(0.5f), start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(iss, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tvResult.setText(span);
		return tvResult;
	}

	/**
	 * Joins the two values with " = " and styles two ranges: from the litre unit up to the
	 * separator, and from the imperial ounce string to the end. With value1 of length 6 whose unit
	 * starts at 4, the first range is 4 to 6, and the separator keeps normal style. Two StyleSpan
	 * objects are needed because setting the same span object again only moves it.
	 */
	TextView spanText(TextView tvResult, String value1, String value2) {

		// span the textview on base of string
		String result = value1 + " = " + value2;
		SpannableStringBuilder span = new SpannableStringBuilder(result);
		StyleSpan iss = new StyleSpan(Typeface.ITALIC);
		StyleSpan iss2 = new StyleSpan(Typeface.ITALIC);

		int start = result.indexOf(getString(R.string.ltr));
		int end = result.indexOf(" = ");
		span.setSpan(new RelativeSizeSpan(0.5f), start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(iss, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		int start2 = result.indexOf(
				getString(R.string.imperial_oz));
		int end2 = result.length();

		span.setSpan(new RelativeSizeSpan(0.5f), start2, end2,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(iss2, start2, end2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tvResult.setText(span);
		return tvResult;
	}

	/**
	 * Starts the range at the plural glass string when the value contains it, otherwise at the
	 * singular one, then styles from there to the end as the other helpers do.
	 */
	TextView spanGlass(TextView tvResult, String value) {
		// Writes each glass value to the debug log under the tag "value".
		Log.d("value", value);
		Spannable span = new SpannableString(value);

		StyleSpan iss = new StyleSpan(Typeface.ITALIC);
		int start;
		if (value.contains(getString(R.string.glasses))) {
			start = span.toString().indexOf(getString(R.string.glasses));
		} else {

			start = span.toString().indexOf(getString(R.string.glass));
		}

		int end = span.toString().length();

		span.setSpan(new RelativeSizeSpan(0.5f), start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(iss, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		tvResult.setText(span);

		return tvResult;
	}

	private void addListeners() {
		btnBack.setOnClickListener(this);
		ivBack.setOnClickListener(this);
		ivShare.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		// The restart-task intent clears the current task so HomeActivity becomes its root, and it
		// carries the isFromInstruct flag set to true.
		case R.id.btnBack:
			Intent intent = new Intent(getApplicationContext(),
					HomeActivity.class);
			ComponentName cn = intent.getComponent();
			Intent mainIntent = IntentCompat.makeRestartActivityTask(cn);
			mainIntent.putExtra("isFromInstruct", true);
			startActivity(mainIntent);

			break;

		case R.id.ivBack:
			onBackPressed();
			break;

		// Shares the result message followed by a store link built from this app's package name.
		// Html.fromHtml followed by toString turns any markup or entities in the message into
		// plain text.
		case R.id.ivShare:
			String shareBody = getString(R.string.hydration_result_share_message)		
					+ "\nhttps://play.google.com/store/apps/details?id="
					+ getApplicationContext().getPackageName();

			Intent sharingIntent = new Intent();
			sharingIntent.setAction(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_TEXT,
					Html.fromHtml(shareBody).toString()
					);
			startActivity(Intent.createChooser(sharingIntent,
					getString(R.string.share_using)));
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
