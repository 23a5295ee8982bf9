/*
 * Reads the graph type and title from the launching intent, then bindReport fills two parallel
 * lists, labels and values, from the DatabaseHelper query for that type, together with an average
 * and the top of the scale. The pH cases label bars by date, use PH_MAX and set and show the
 * record count; the level cases label bars by pH reading and use LEVEL_MAX. The graph is shown
 * only when at least one value was collected; otherwise the no-record text takes its place.
 */
package com.drarorel;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.database.DatabaseHelper;
import com.drarorel.model.MyPh;
import com.drarorel.utility.CommanUtility;
import com.drarorel.utility.SessionManager;
import com.drarorel.widget.BarGraphView;

import java.util.ArrayList;
import java.util.List;

/**
 * One report from ReportListActivity, chosen by graphType: 0 to 2 graph the saliva, urine or all
 * pH readings by date; 3 to 6 graph the average tired, hungry, thirsty or healthy level for each
 * pH reading. Every stored reading up to now is included.
 */
public class ReportActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String EXTRA_GRAPH_TYPE = "graphType";
    public static final String EXTRA_GRAPH_TITLE = "graphTitle";

    /**
     * Top of the bar scale: 14 for pH graphs and 10 for the level graphs.
     */
    static final float PH_MAX = 14;
    static final float LEVEL_MAX = 10;

    ImageView ivBack;
    TextView tvTitle, tvNoRecord, tvAverage, tvCount;
    Toolbar toolbar;
    BarGraphView barGraph;

    SessionManager session;
    DatabaseHelper objDatabaseHelper;

    int graphType = 0;
    String graphTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        session = new SessionManager(getApplicationContext());
        objDatabaseHelper = new DatabaseHelper(getApplicationContext());

        // With no extra, type 0 is used, giving the saliva graph.
        graphType = getIntent().getIntExtra(EXTRA_GRAPH_TYPE, 0);
        graphTitle = getIntent().getStringExtra(EXTRA_GRAPH_TITLE);

        mappingWidgets();
        addListeners();
        bindReport();
    }

    private void mappingWidgets() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tvToolbarTitle);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvTitle.setText(graphTitle);

        barGraph = (BarGraphView) findViewById(R.id.barGraph);
        tvNoRecord = (TextView) findViewById(R.id.tvNoRecord);
        tvAverage = (TextView) findViewById(R.id.tvAverage);
        tvCount = (TextView) findViewById(R.id.tvCount);
    }

    private void addListeners() {
        ivBack.setOnClickListener(this);
    }

    void bindReport() {
        // Start 0 and end now cover every stored record.
        long startTime = 0;
        long endTime = System.currentTimeMillis();
        List<String> labels = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        String average;
        float max;

        switch (graphType) {
            case 0:
            case 1:
            case 2:
                // pH type 1 is saliva, 2 urine, and 3 takes every type.
                int phType = graphType + 1;
                for (MyPh obj : objDatabaseHelper.getAllAvgPh(startTime, endTime, phType)) {
                    // Date labels use the pattern "MMM d", so a reading on the fifth of March is
                    // labelled Mar 5.
                    labels.add(CommanUtility.GetFormatedDate(obj.getDateTime(), "MMM d"));
                    values.add(Float.valueOf(obj.getPhReading()));
                }
                average = objDatabaseHelper.getAvgPh(startTime, endTime, phType);
                max = PH_MAX;
                tvCount.setText(getString(R.string.report_count,
                        objDatabaseHelper.phRecordCount(startTime, endTime, phType)));
                tvCount.setVisibility(View.VISIBLE);
                break;
            case 3:
                for (MyPh obj : objDatabaseHelper.getAvgTiredRecords(startTime, endTime)) {
                    // The level graphs label each bar with the pH reading text of the record it
                    // averages.
                    labels.add(obj.getPhReading());
                    values.add(obj.getTired_f());
                }
                average = objDatabaseHelper.getAvgTired(startTime, endTime);
                max = LEVEL_MAX;
                break;
            case 4:
                for (MyPh obj : objDatabaseHelper.getAvgHungryRecords(startTime, endTime)) {
                    labels.add(obj.getPhReading());
                    values.add(obj.getHungry_f());
                }
                average = objDatabaseHelper.getAvgHungry(startTime, endTime);
                max = LEVEL_MAX;
                break;
            case 5:
                for (MyPh obj : objDatabaseHelper.getAvgThirstyRecords(startTime, endTime)) {
                    labels.add(obj.getPhReading());
                    values.add(obj.getThirsty_f());
                }
                average = objDatabaseHelper.getAvgThirsty(startTime, endTime);
                max = LEVEL_MAX;
                break;
            // Any type outside 0 to 5 falls through to the healthy graph.
            case 6:
            default:
                for (MyPh obj : objDatabaseHelper.getAvgHealthyRecords(startTime, endTime)) {
                    labels.add(obj.getPhReading());
                    values.add(obj.getHealthy_f());
                }
                average = objDatabaseHelper.getAvgHealthy(startTime, endTime);
                max = LEVEL_MAX;
                break;
        }

        // avg() gives null when no rows are in the range.
        tvAverage.setText(getString(R.string.report_average, average == null
                ? getString(R.string.no_value)
                : CommanUtility.roundedDouble(Double.parseDouble(average))));

        // labels and values are always appended together, so checking values alone tells whether
        // there is anything to draw.
        if (values.isEmpty()) {
            barGraph.setVisibility(View.GONE);
            tvNoRecord.setVisibility(View.VISIBLE);
        } else {
            // max fixes the scale of the bars, so graphs of the same kind stay comparable.
            barGraph.setData(labels, values, max);
            barGraph.setVisibility(View.VISIBLE);
            tvNoRecord.setVisibility(View.GONE);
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
