/*
 * Lists saved MyPhPro records from DatabaseHelper.getAllPHPro one page at a time in a
 * LoadMoreListView. bindMyPhPro clears the offset, list and adapter and starts a
 * getMyPhProHistoryAsync task. Later pages are requested by the list's load-more callback until
 * isLastPage is set. Each task fetches in doInBackground, where it also moves currentRecord and
 * isLastPage. Its onPostExecute appends rows and binds or refreshes the adapter. A tap opens
 * MyPHProDetailActivity, a long press asks to delete, and a RESULT_OK answer from AddPHProActivity
 * reloads from the start.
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

import com.drarorel.adapter.MyPhProAdapter;
import com.drarorel.database.DatabaseHelper;
import com.drarorel.model.MyPhPro;
import com.drarorel.utility.ConstantValues;
import com.drarorel.utility.SessionManager;
import com.drarorel.widget.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

public class MyPHProListActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    TextView tvTitle;
    ImageView ivBack, ivAdd;

    LoadMoreListView lvMyPhPro;
    TextView tvNoRecord;

    SessionManager session;
    DatabaseHelper objDatabaseHelper;

    //Load more vars
    int page_size = ConstantValues.PAGE_LIMIT;
    /**
     * Set when a fetch comes back with fewer than page_size rows; from then on the load-more
     * callback does not query again.
     */
    boolean isLastPage = false;
    /**
     * Offset for getAllPHPro; it grows by page_size after each fetch, even the last, and goes
     * back one for each deleted row.
     */
    int currentRecord = 0;

    /**
     * Stays null until the first onPostExecute following bindMyPhPro creates it over myPhProList.
     */
    MyPhProAdapter objMyPhProAdapter;
    List<MyPhPro> myPhProList;

    /**
     * Request code sent with AddPHProActivity; only this code together with RESULT_OK triggers a
     * reload.
     */
    static final int ADD_PH_PRO_REQUEST = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ph_pro_list);

        session = new SessionManager(getApplicationContext());
        objDatabaseHelper = new DatabaseHelper(getApplicationContext());
        mappingWidgets();
        addListeners();

        // Comes last in onCreate because the task's onPostExecute needs lvMyPhPro and tvNoRecord
        // already looked up.
        bindMyPhPro();
    }

    private void mappingWidgets() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tvToolbarTitle);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivAdd = (ImageView) findViewById(R.id.ivAdd);

        tvTitle.setText(getString(R.string.menu_item2));

        //--Listview
        lvMyPhPro = (LoadMoreListView) findViewById(R.id.lvMyPhPro);
        tvNoRecord = (TextView) findViewById(R.id.tvNoRecord);
    }

    /**
     * Resets paging to offset 0. Dropping the adapter forces the next onPostExecute to bind a
     * fresh one to the new empty list, rather than notify an adapter built on the discarded list.
     */
    void bindMyPhPro() {
        currentRecord = 0;
        myPhProList = new ArrayList<>();
        objMyPhProAdapter = null;
        new getMyPhProHistoryAsync().execute();
    }

    private void addListeners() {
        ivAdd.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        lvMyPhPro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), MyPHProDetailActivity.class);
                // Sends the tapped record under the key that MyPHProDetailActivity checks for in
                // onCreate.
                intent.putExtra(MyPHProDetailActivity.EXTRA_OBJ_MY_PH_PRO, myPhProList.get(position));
                startActivity(intent);
            }
        });

        lvMyPhPro.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.d("load", "older records");
                // After the final short page no more queries are made, however often the end of
                // the list is reached.
                if (!isLastPage) {
                    new getMyPhProHistoryAsync().execute();
                }
            }
        });

        lvMyPhPro.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int pos, long id) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(MyPHProListActivity.this);
                alertBuilder.setMessage(getString(R.string.delete_ask_message));
                alertBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The entry is removed and the offset moved back only if the delete
                        // reports at least one affected row.
                        if (objDatabaseHelper.deleteMyPhPro(myPhProList.get(pos).getId()) > 0) {
                            Toast.makeText(
                                    getApplicationContext(),
                                    getString(R.string.ph_pro_delete_success), Toast.LENGTH_LONG
                            ).show();
                            myPhProList.remove(pos);
                            // The rows behind it move up one, so the next page starts one earlier.
                            currentRecord--;
                            objMyPhProAdapter.notifyDataSetChanged();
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
                // True consumes the long press, so the item click listener does not also run.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivAdd:
                Intent intent = new Intent(getApplicationContext(), AddPHProActivity.class);
                // An AddPHProActivity already in the task is moved to the front instead of being
                // started again.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivityForResult(intent, ADD_PH_PRO_REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //Check which request we're responding to
        if (requestCode == ADD_PH_PRO_REQUEST) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                bindMyPhPro();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Fetches a page on a background thread and applies it on the UI thread. doInBackground writes
     * currentRecord and isLastPage; onPostExecute and the load-more callback read them.
     */
    class getMyPhProHistoryAsync extends AsyncTask<String, String, String> {
        List<MyPhPro> mypHProListTmp;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {
            mypHProListTmp = objDatabaseHelper.getAllPHPro(currentRecord);
            // An empty first page is flagged here. Any short page is flagged again below, so
            // isLastPage ends false only after a full page.
            if (currentRecord == 0 && mypHProListTmp.size() == 0) {
                isLastPage = true;
                Log.d("isLastPage", "isLastPage:" + isLastPage);
            } else {
                isLastPage = false;
                Log.d("isLastPage", "isLastPage:" + isLastPage);
            }

            // Only a full page suggests more rows. With a page size of 10, fetches of 10 and then
            // 4 rows take currentRecord from 0 to 10 to 20. The second fetch sets isLastPage,
            // which stops further loads.
            if (mypHProListTmp.size() == page_size) {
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
            myPhProList.addAll(mypHProListTmp);
            Log.d("SIZE:", "SIZE:" + myPhProList.size());
            try {
                // A null adapter means bindMyPhPro has just run, so a new adapter is built and
                // bound. Otherwise the rows were appended to the list the current adapter was
                // built on, and it is notified.
                if(objMyPhProAdapter == null) {
                    objMyPhProAdapter = new MyPhProAdapter(MyPHProListActivity.this, myPhProList);
                    lvMyPhPro.setAdapter(objMyPhProAdapter);
                    lvMyPhPro.setEmptyView(tvNoRecord);
                } else {
                    objMyPhProAdapter.notifyDataSetChanged();
                }

                // Ends the list's loading state and passes on whether further pages exist.
                lvMyPhPro.onLoadMoreComplete(isLastPage);

                if (objMyPhProAdapter == null || objMyPhProAdapter.getCount() <= 0) {
                    lvMyPhPro.setVisibility(View.GONE);
                    tvNoRecord.setVisibility(View.VISIBLE);
                } else {
                    lvMyPhPro.setVisibility(View.VISIBLE);
                    tvNoRecord.setVisibility(View.GONE);
                }

            } catch (Exception ex) {
            }
        }

        @Override
        protected void onCancelled() {
            // onPostExecute is skipped for a cancelled task, so the loading state is ended here
            // instead.
            lvMyPhPro.onLoadMoreComplete(isLastPage);
        }
    }
}
