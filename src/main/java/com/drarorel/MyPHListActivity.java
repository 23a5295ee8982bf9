/*
 * Lists saved MyPh records from DatabaseHelper.getAllPH one page at a time in a LoadMoreListView.
 * bindMyPh resets the offset, list and adapter and starts a getMyPhHistoryAsync task, and the
 * list's load-more callback starts another task while isLastPage is false. Each task reads a page
 * in doInBackground, where it also advances the shared currentRecord and sets isLastPage. Its
 * onPostExecute then appends the page and refreshes or creates the adapter. Tapping a row opens
 * MyPHDetailActivity, a long press offers deletion, and a RESULT_OK answer from AddPHActivity
 * reloads from the first page.
 */
package com.drarorel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.adapter.MyPhAdapter;
import com.drarorel.database.DatabaseHelper;
import com.drarorel.model.MyPh;
import com.drarorel.utility.ConstantValues;
import com.drarorel.utility.SessionManager;
import com.drarorel.widget.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

public class MyPHListActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    TextView tvTitle;
    ImageView ivBack, ivAdd;

    LoadMoreListView lvMyPh;
    TextView tvNoRecord;

    SessionManager session;
    DatabaseHelper objDatabaseHelper;

    //Load more vars
    int page_size = ConstantValues.PAGE_LIMIT;
    /**
     * Becomes true once a fetch returns fewer than page_size rows; while it holds, the load-more
     * callback starts no further fetch.
     */
    boolean isLastPage = false;
    /**
     * Offset passed to getAllPH; it advances by page_size after every fetch, including the one
     * that marks the last page, and goes back one for each deleted row.
     */
    int currentRecord = 0;

    /**
     * Null until the first onPostExecute after bindMyPh builds it from mypHList.
     */
    MyPhAdapter objMyPhAdapter;
    List<MyPh> mypHList;

    /**
     * Request code for AddPHActivity; onActivityResult reloads only when this code returns with
     * RESULT_OK.
     */
    static final int ADD_PH_REQUEST = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ph_list);

        objDatabaseHelper = new DatabaseHelper(getApplicationContext());
        session = new SessionManager(getApplicationContext());
        mappingWidgets();
        addListeners();

        // Runs after mappingWidgets and addListeners because onPostExecute writes to lvMyPh and
        // tvNoRecord.
        bindMyPh();
    }

    private void mappingWidgets() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tvToolbarTitle);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivAdd = (ImageView) findViewById(R.id.ivAdd);

        tvTitle.setText(getString(R.string.menu_item1));

        //--Listview
        lvMyPh = (LoadMoreListView) findViewById(R.id.lvMyPh);
        tvNoRecord = (TextView) findViewById(R.id.tvNoRecord);
    }

    /**
     * Starts over from offset 0. Nulling the adapter makes the next onPostExecute bind a new
     * adapter to the new empty list, rather than notify one built on the old list.
     */
    void bindMyPh() {
        currentRecord = 0;
        mypHList = new ArrayList<>();
        objMyPhAdapter = null;
        new getMyPhHistoryAsync().execute();
    }

    private void addListeners() {
        ivAdd.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        lvMyPh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), MyPHDetailActivity.class);
                intent.putExtra("objMyPh", mypHList.get(position));
                startActivity(intent);
            }
        });

        lvMyPh.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.d("load", "older records");
                // Skips the query once the final short page has been read.
                if (!isLastPage) {
                    new getMyPhHistoryAsync().execute();
                }
            }
        });

        lvMyPh.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int pos, long id) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(MyPHListActivity.this);
                alertBuilder.setMessage(getString(R.string.delete_ask_message));
                alertBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The row leaves the list only when the delete reports at least one
                        // affected row; otherwise nothing changes and no message shows.
                        if (objDatabaseHelper.deleteMyPh(mypHList.get(pos).getId()) > 0) {
                            Toast.makeText(
                                    getApplicationContext(),
                                    getString(R.string.ph_delete_success), Toast.LENGTH_LONG
                            ).show();
                            mypHList.remove(pos);
                            // The rows behind it move up one, so the next page starts one earlier.
                            currentRecord--;
                            objMyPhAdapter.notifyDataSetChanged();
                        }
                    }
                });

                alertBuilder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Canceled.
                        dialog.cancel();
                    }
                });
                alertBuilder.show();
                // Returning true marks the long press as handled, so the item click listener is
                // not also called.
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //Check which request we're responding to
        if (requestCode == ADD_PH_REQUEST) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                bindMyPh();
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivAdd:
                Intent intent = new Intent(getApplicationContext(), AddPHActivity.class);
                // With this flag an AddPHActivity already in the task is brought to the front
                // instead of a second one being started.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivityForResult(intent, ADD_PH_REQUEST);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Loads one page off the UI thread, then applies it on the UI thread. currentRecord and
     * isLastPage are written in doInBackground and read later by onPostExecute and the load-more
     * callback.
     */
    class getMyPhHistoryAsync extends AsyncTask<String, String, String> {
        List<MyPh> mypHListTmp;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {
            mypHListTmp = objDatabaseHelper.getAllPH(currentRecord);
            // This sets isLastPage only for an empty first page. The size check below sets it true
            // again for any short page, so only a full page leaves it false.
            if (currentRecord == 0 && mypHListTmp.size() == 0) {
                isLastPage = true;
                Log.d("isLastPage", "isLastPage:" + isLastPage);
            } else {
                isLastPage = false;
                Log.d("isLastPage", "isLastPage:" + isLastPage);
            }

            // A full page means more rows may follow. With a page size of 10, a first fetch of 10
            // rows moves currentRecord to 10 and keeps isLastPage false. A second fetch of 4 rows
            // moves it to 20 and sets isLastPage, so no third fetch starts.
            if (mypHListTmp.size() == page_size) {
                currentRecord = currentRecord + page_size;
                Log.d("currentRecord", "" + currentRecord);
            } else {
                isLastPage = true;
                currentRecord = currentRecord + page_size;
                Log.d("LastPage", "" + currentRecord);
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The page joins the adapter's list here on the UI thread, just before the adapter is
            // told of it.
            mypHList.addAll(mypHListTmp);
            Log.d("SIZE:", "SIZE:" + mypHList.size());
            try {
                // Null means bindMyPh just reset the list, so a new adapter is bound. Otherwise
                // the page was appended to the list the existing adapter was built on.
                if(objMyPhAdapter == null) {
                    objMyPhAdapter = new MyPhAdapter(MyPHListActivity.this, mypHList);
                    lvMyPh.setAdapter(objMyPhAdapter);
                    lvMyPh.setEmptyView(tvNoRecord);
                } else {
                    objMyPhAdapter.notifyDataSetChanged();
                }

                lvMyPh.onLoadMoreComplete(isLastPage);

                // Shows tvNoRecord in place of the list whenever the adapter holds no rows.
                if (objMyPhAdapter == null || objMyPhAdapter.getCount() <= 0) {
                    lvMyPh.setVisibility(View.GONE);
                    tvNoRecord.setVisibility(View.VISIBLE);
                } else {
                    lvMyPh.setVisibility(View.VISIBLE);
                    tvNoRecord.setVisibility(View.GONE);
                }

            } catch (Exception ex) {
            }
        }

        @Override
        protected void onCancelled() {
            // A cancelled task never reaches onPostExecute, so the list is told here that the load
            // has ended.
            lvMyPh.onLoadMoreComplete(isLastPage);
        }
    }
}
