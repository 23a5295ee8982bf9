/*
 * Shows one InstructFragment at a time, with page counting from 1 to PAGE_COUNT as btnNext is
 * tapped. Each tap before the last replaces the container's fragment with the next page. A tap on
 * the last page clears the session's show-instruction flag, so HomeActivity stops opening this
 * screen; it then opens ProfileActivity only when getMyProfile returns null, and finishes.
 */
package com.drarorel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.database.DatabaseHelper;
import com.drarorel.utility.SessionManager;

/**
 * Walks through the four instruction pages; after the last one the instructions are turned off
 * and, when no profile exists yet, ProfileActivity is opened.
 */
public class InstructActivity extends AppCompatActivity implements View.OnClickListener {

    static final int PAGE_COUNT = 4;

    ImageView ivBack;
    TextView tvTitle;
    Toolbar toolbar;
    Button btnNext;

    SessionManager session;
    DatabaseHelper objDatabaseHelper;

    /**
     * 1-based page number; it is also the id passed to InstructFragment.newInstance.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruct);

        session = new SessionManager(getApplicationContext());
        objDatabaseHelper = new DatabaseHelper(getApplicationContext());

        mappingWidgets();
        addListeners();
        showPage(page);
    }

    private void mappingWidgets() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tvToolbarTitle);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvTitle.setText(getString(R.string.instruction_title));

        btnNext = (Button) findViewById(R.id.btnNext);
    }

    private void addListeners() {
        ivBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    /**
     * replace keeps only the current page in the container, and since nothing is added to the back
     * stack, back leaves the screen instead of stepping to an earlier page.
     */
    void showPage(int itemId) {
        getFragmentManager().beginTransaction()
                .replace(R.id.layoutInstructContainer, InstructFragment.newInstance(itemId))
                .commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                if (page < PAGE_COUNT) {
                    page++;
                    showPage(page);
                } else {
                    // Cleared before finishing, so the instructions are not shown again.
                    session.setShowInstruction(false);
                    if (objDatabaseHelper.getMyProfile() == null) {
                        startActivity(new Intent(getApplicationContext(), ProfileActivity.class));
                    }
                    finish();
                }
                break;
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
