/*
 * Shows a grid of pH values, each with a pair of colours, lets the user tap one, and hands that
 * value and its colours back to the calling screen as an activity result. onCreate first restores
 * the previously chosen value from saved state or the launching intent. It then finds the views,
 * wires the listeners and builds the list. bindChart must run after mappingWidgets because it sets
 * the adapter on the grid found there. The adapter and onItemClick share phRadingList, so list
 * positions map directly to grid cells.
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

import com.drarorel.adapter.PhReadingChartAdapter;
import com.drarorel.model.PhReading;
import com.drarorel.utility.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class PHReadingChartActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Key used for the incoming intent extra, for the saved instance state and for the value
     * returned in the result intent.
     */
    public static final String EXTRA_SELECTED_VALUE = "selectedValue";

    ImageView ivBack;
    TextView tvTitle;
    Toolbar toolbar;
    SessionManager session;

    GridView gvPHReadingChart;
    PhReadingChartAdapter objPhReadingChartAdapter;
    List<PhReading> phRadingList;

    /**
     * Value to highlight when the grid is built; it is compared by exact string, so it must match
     * a label such as "5.75".
     */
    String selectedValue = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ph_reading_chart);

        session = new SessionManager(getApplicationContext());

        // On recreation the saved value takes precedence and the intent is not read again.
        if(savedInstanceState != null) {
            if(savedInstanceState.containsKey(EXTRA_SELECTED_VALUE))
                selectedValue = savedInstanceState.getString(EXTRA_SELECTED_VALUE);
        }
        else if(getIntent().hasExtra(EXTRA_SELECTED_VALUE)) {
            selectedValue = getIntent().getStringExtra(EXTRA_SELECTED_VALUE);
        }

        mappingWidgets();
        addListeners();
        bindChart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the highlight so that a rotation rebuilds the grid with the same cell marked.
        outState.putString(EXTRA_SELECTED_VALUE, selectedValue);
    }

    private void mappingWidgets() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tvToolbarTitle);
        tvTitle.setText(getString(R.string.ph_reading_title));
        ivBack = (ImageView) findViewById(R.id.ivBack);
        gvPHReadingChart = (GridView) findViewById(R.id.gvPHReadingChart);
    }


    void bindChart() {
        phRadingList = new ArrayList<>();

        // Entry i takes its colours from indices 2i and 2i+1, so the 14 readings need at least 28
        // ints in this resource; for example "5.75" is entry index 3 and reads indices 6 and 7.
        int[] ph_reading_color_array = getResources().getIntArray(R.array.ph_reading_color_array);
        // The last argument marks a cell as selected only when selectedValue equals its label
        // exactly, so "5" would not mark "5.0".
        phRadingList.add(new PhReading("1", "4.5", ph_reading_color_array[0], ph_reading_color_array[1], selectedValue.equals("4.5")));
        phRadingList.add(new PhReading("2", "5.0", ph_reading_color_array[2], ph_reading_color_array[3], selectedValue.equals("5.0")));
        phRadingList.add(new PhReading("3", "5.5", ph_reading_color_array[4], ph_reading_color_array[5], selectedValue.equals("5.5")));
        phRadingList.add(new PhReading("4", "5.75", ph_reading_color_array[6], ph_reading_color_array[7], selectedValue.equals("5.75")));
        phRadingList.add(new PhReading("5", "6.0", ph_reading_color_array[8], ph_reading_color_array[9], selectedValue.equals("6.0")));
        phRadingList.add(new PhReading("6", "6.25", ph_reading_color_array[10], ph_reading_color_array[11], selectedValue.equals("6.25")));
        phRadingList.add(new PhReading("7", "6.5", ph_reading_color_array[12], ph_reading_color_array[13], selectedValue.equals("6.5")));
        phRadingList.add(new PhReading("8", "6.75", ph_reading_color_array[14], ph_reading_color_array[15], selectedValue.equals("6.75")));
        phRadingList.add(new PhReading("9", "7.0", ph_reading_color_array[16], ph_reading_color_array[17], selectedValue.equals("7.0")));
        phRadingList.add(new PhReading("10", "7.25", ph_reading_color_array[18], ph_reading_color_array[19], selectedValue.equals("7.25")));
        phRadingList.add(new PhReading("11", "7.5", ph_reading_color_array[20], ph_reading_color_array[21], selectedValue.equals("7.5")));
        phRadingList.add(new PhReading("12", "8.0", ph_reading_color_array[22], ph_reading_color_array[23], selectedValue.equals("8.0")));
        phRadingList.add(new PhReading("13", "8.5", ph_reading_color_array[24], ph_reading_color_array[25], selectedValue.equals("8.5")));
        phRadingList.add(new PhReading("14", "9.0", ph_reading_color_array[26], ph_reading_color_array[27], selectedValue.equals("9.0")));

        // Two empty placeholder cells at the end of the grid
        phRadingList.add(new PhReading("15", "", 0, 0, false));
        phRadingList.add(new PhReading("16", "", 0, 0, false));

        objPhReadingChartAdapter = new PhReadingChartAdapter(this, phRadingList);


        gvPHReadingChart.setAdapter(objPhReadingChartAdapter);
    }

    private void addListeners() {
        ivBack.setOnClickListener(this);

        gvPHReadingChart.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks the tapped cell and refreshes the grid before the screen closes; position indexes
        // phRadingList directly because the adapter is built from that same list.
        phRadingList.get(position).setIsSelected(true);
        PhReading obj = phRadingList.get(position);
        objPhReadingChartAdapter.notifyDataSetChanged();

        // The caller reads the chosen value under EXTRA_SELECTED_VALUE and the two colours under
        // "selectedColor1" and "selectedColor2" in its activity-result callback.
        Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRA_SELECTED_VALUE, obj.getValue());
        resultIntent.putExtra("selectedColor1", obj.getColor1());
        resultIntent.putExtra("selectedColor2", obj.getColor2());


        setResult(RESULT_OK, resultIntent);
        finish();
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
