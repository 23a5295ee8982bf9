/*
 * Shows a grid of pH readings, each with four colour swatches, lets the user pick one, and returns
 * the pick to the screen that started it. The reading that was selected before arrives as the
 * "selectedValue" extra, or comes back from saved state after the activity is recreated. bindChart
 * marks the matching grid cell as selected. A tap on any cell puts that cell's value and four
 * colours in the result intent with RESULT_OK and closes the screen.
 */
package com.drarorel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.adapter.PhProReadingChartAdapter;
import com.drarorel.model.PhReading;
import com.drarorel.utility.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class PHProReadingChartActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    ImageView ivBack;
    TextView tvTitle;
    Toolbar toolbar;
    GridView gvPHReadingChart;
    PhProReadingChartAdapter objPhProReadingChartAdapter;
    List<PhReading> phRadingList;
    /**
     * The same key is used for the incoming intent extra, the saved instance state and, as the
     * literal "selectedValue", the returned result.
     */
    public static final String EXTRA_SELECTED_VALUE = "selectedValue";
    /**
     * Starts empty so that, when no extra is given, no value from "0" to "14" matches and no cell
     * is marked selected.
     */
    String selectedValue = "";


    SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ph_reading_chart);

        // Session manager
        session = new SessionManager(getApplicationContext());

        // Saved state wins over the launching intent, so a selection kept across recreation is not
        // replaced by the original extra.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(EXTRA_SELECTED_VALUE)) {
                selectedValue = savedInstanceState.getString(EXTRA_SELECTED_VALUE);
            }
        } else {
            if (getIntent().hasExtra(EXTRA_SELECTED_VALUE)) {
                selectedValue = getIntent().getStringExtra(EXTRA_SELECTED_VALUE);
            }
        }

        mappingWidgets();
        addListeners();
        bindChart();


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current selection so that bindChart can mark the same cell again after the
        // activity is recreated.
        outState.putString(EXTRA_SELECTED_VALUE, selectedValue);

    }

    private void mappingWidgets() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tvToolbarTitle);

        // Setting Title for Activity
        tvTitle.setText(getString(R.string.ph_pro_reading_title));

        ivBack = (ImageView) findViewById(R.id.ivBack);
        gvPHReadingChart = (GridView) findViewById(R.id.gvPHReadingChart);
    }


    /**
     * Builds 16 grid cells: readings "0" to "14", and then one blank cell. Reading n takes colours
     * n*4 to n*4+3 from the resource array; for example, reading "3" uses indices 12, 13, 14 and
     * 15. The array therefore needs at least 60 entries, or building the grid throws
     * ArrayIndexOutOfBoundsException.
     */
    void bindChart() {
        phRadingList = new ArrayList<>();

        // four colours per reading, in reading order
        int[] ph_pro_reading_color_array = getResources().getIntArray(R.array.ph_pro_reading_color_array);

        // The last argument compares strings exactly, so a selectedValue of "3" marks only the
        // reading "3" cell, and a value such as "03" marks none.
        phRadingList.add(new PhReading("1", "0", ph_pro_reading_color_array[0], ph_pro_reading_color_array[1], ph_pro_reading_color_array[2], ph_pro_reading_color_array[3], selectedValue.equals("0")));
        phRadingList.add(new PhReading("2", "1", ph_pro_reading_color_array[4], ph_pro_reading_color_array[5], ph_pro_reading_color_array[6], ph_pro_reading_color_array[7], selectedValue.equals("1")));
        phRadingList.add(new PhReading("3", "2", ph_pro_reading_color_array[8], ph_pro_reading_color_array[9], ph_pro_reading_color_array[10], ph_pro_reading_color_array[11], selectedValue.equals("2")));
        phRadingList.add(new PhReading("4", "3", ph_pro_reading_color_array[12], ph_pro_reading_color_array[13], ph_pro_reading_color_array[14], ph_pro_reading_color_array[15], selectedValue.equals("3")));
        phRadingList.add(new PhReading("5", "4", ph_pro_reading_color_array[16], ph_pro_reading_color_array[17], ph_pro_reading_color_array[18], ph_pro_reading_color_array[19], selectedValue.equals("4")));
        phRadingList.add(new PhReading("6", "5", ph_pro_reading_color_array[20], ph_pro_reading_color_array[21], ph_pro_reading_color_array[22], ph_pro_reading_color_array[23], selectedValue.equals("5")));
        phRadingList.add(new PhReading("7", "6", ph_pro_reading_color_array[24], ph_pro_reading_color_array[25], ph_pro_reading_color_array[26], ph_pro_reading_color_array[27], selectedValue.equals("6")));
        phRadingList.add(new PhReading("8", "7", ph_pro_reading_color_array[28], ph_pro_reading_color_array[29], ph_pro_reading_color_array[30], ph_pro_reading_color_array[31], selectedValue.equals("7")));
        phRadingList.add(new PhReading("9", "8", ph_pro_reading_color_array[32], ph_pro_reading_color_array[33], ph_pro_reading_color_array[34], ph_pro_reading_color_array[35], selectedValue.equals("8")));
        phRadingList.add(new PhReading("10", "9", ph_pro_reading_color_array[36], ph_pro_reading_color_array[37], ph_pro_reading_color_array[38], ph_pro_reading_color_array[39], selectedValue.equals("9")));
        phRadingList.add(new PhReading("11", "10", ph_pro_reading_color_array[40], ph_pro_reading_color_array[41], ph_pro_reading_color_array[42], ph_pro_reading_color_array[43], selectedValue.equals("10")));
        phRadingList.add(new PhReading("12", "11", ph_pro_reading_color_array[44], ph_pro_reading_color_array[45], ph_pro_reading_color_array[46], ph_pro_reading_color_array[47], selectedValue.equals("11")));
        phRadingList.add(new PhReading("13", "12", ph_pro_reading_color_array[48], ph_pro_reading_color_array[49], ph_pro_reading_color_array[50], ph_pro_reading_color_array[51], selectedValue.equals("12")));
        phRadingList.add(new PhReading("14", "13", ph_pro_reading_color_array[52], ph_pro_reading_color_array[53], ph_pro_reading_color_array[54], ph_pro_reading_color_array[55], selectedValue.equals("13")));
        phRadingList.add(new PhReading("15", "14", ph_pro_reading_color_array[56], ph_pro_reading_color_array[57], ph_pro_reading_color_array[58], ph_pro_reading_color_array[59], selectedValue.equals("14")));
        // A blank last cell with no value, zero colours and no selection flag. It is still
        // clickable, and tapping it returns an empty value with zero colours.
        phRadingList.add(new PhReading("16", "", 0, 0, 0, 0, false));


        objPhProReadingChartAdapter = new PhProReadingChartAdapter(this, phRadingList);
        gvPHReadingChart.setAdapter(objPhProReadingChartAdapter);

    }

    private void addListeners() {
        ivBack.setOnClickListener(this);
        gvPHReadingChart.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // The selected flag is set and the adapter refreshed just before finish(), so the
        // highlight shows only briefly, if at all. Other cells keep whatever selection flag they
        // had.
        phRadingList.get(position).setIsSelected(true);

        PhReading obj = phRadingList.get(position);

        objPhProReadingChartAdapter.notifyDataSetChanged();

        // The caller reads the result under "selectedValue" and "selectedColor1" to
        // "selectedColor4"; the colours are sent as the int values taken from the resource array.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("selectedValue", obj.getValue());
        resultIntent.putExtra("selectedColor1", obj.getColor1());
        resultIntent.putExtra("selectedColor2", obj.getColor2());
        resultIntent.putExtra("selectedColor3", obj.getColor3());
        resultIntent.putExtra("selectedColor4", obj.getColor4());
        setResult(RESULT_OK, resultIntent);



        // Closes the screen right after the first tap, so only one reading can be picked each time
        // the screen is opened.
        finish();

    }


    @Override
    public void onClick(View view) {

        // Only the back icon is handled here; grid taps go to onItemClick instead.
        switch (view.getId()) {

            case R.id.ivBack:
                // Going back this way sets no result, so the caller gets the default cancelled
                // result and no selection data.
                onBackPressed();
                break;
        }// end of switch condition


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


}
