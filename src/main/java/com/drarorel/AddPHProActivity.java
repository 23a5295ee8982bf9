/*
 * Records one pH Pro reading and saves it through DatabaseHelper.insertMyPhPro. onCreate binds the
 * views, attaches listeners and then calls init, which seeds calDate with the current moment and
 * fills the date and time fields. calDate is the one shared timestamp: the date and time dialogs
 * each write their part into it, and submit zeroes its seconds and stores its millis. The reading
 * and the photo come back through onActivityResult from PHProReadingChartActivity and the camera,
 * filling selectedValue, the four colours and imageUrl. Submit reads these after checkValidation
 * passes, and on a successful insert the screen returns RESULT_OK and closes.
 */
package com.drarorel;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.drarorel.database.DatabaseHelper;
import com.drarorel.model.MyPhPro;
import com.drarorel.utility.CommanUtility;
import com.drarorel.utility.SessionManager;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/**
 * Adds one pH Pro reading: solution name, date and time, a reading picked from the pH Pro chart,
 * an optional photo and two notes.
 */
public class AddPHProActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Dialog ids passed to showDateDailog to choose between the date picker and the time picker.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    /**
     * Request codes that onActivityResult uses to tell the chart result from the camera result.
     */
    static final int PH_PRO_READING_CHART_REQUEST = 103;
    static final int CAMERA_REQUEST = 104;
    /**
     * The date and time being edited; both pickers change its fields in place and submit stores
     * its millis, so the two text fields only display what this holds.
     */
    Calendar calDate;
    /**
     * Copies of calDate's fields, refreshed just before a picker opens and used only as its
     * starting values.
     */
    int year, month, day;
    int hrs, mnt;
    /**
     * Raw system 12/24-hour setting; init reads it once, and it may be null when the setting was
     * never set.
     */
    String timeS;
    boolean is24h = false;
    SessionManager session;
    EditText edtSolutionName, edtDate, edtTime, edtNotes1, edtNotes2;
    Toolbar toolbar;
    TextView tvTitle, tvSelectReading;
    ImageView ivBack, ivPhoto;
    Button btnSubmit;
    RelativeLayout layoutPHReading;
    LinearLayout layoutSelectedChart;
    View block1, block2, block3, block4;

    Typeface sanfranciscoRegular;

    DatabaseHelper objDatabaseHelper;

    /**
     * Empty means no reading has been chosen yet, which checkValidation rejects.
     */
    String selectedValue = "";
    /**
     * Chart colours returned with the reading; they stay 0 until the chart screen returns a
     * result.
     */
    int selectedColor1 = 0, selectedColor2 = 0, selectedColor3 = 0, selectedColor4 = 0;
    /**
     * Where the camera writes the photo; its path becomes imageUrl once the capture succeeds.
     */
    File photoFile;
    /**
     * Stays empty until a capture succeeds, so a record saved without a photo stores an empty
     * path.
     */
    String imageUrl = "";
    /**
     * Extra keys shared with PHProReadingChartActivity: the current value goes out, and the value
     * plus four colours come back.
     */
    public static final String EXTRA_SELECTED_VALUE = "selectedValue";
    public static final String EXTRA_SELECTED_COLOR1 = "selectedColor1";
    public static final String EXTRA_SELECTED_COLOR2 = "selectedColor2";
    public static final String EXTRA_SELECTED_COLOR3 = "selectedColor3";
    public static final String EXTRA_SELECTED_COLOR4 = "selectedColor4";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ph_pro);
        session = new SessionManager(getApplicationContext());
        objDatabaseHelper = new DatabaseHelper(getApplicationContext());

        // Order matters: init writes into edtDate and edtTime through timeFilled, so
        // mappingWidgets must bind those views first.
        mappingWidgets();
        addListeners();
        init();
    }

    private void mappingWidgets() {
        // The typeface loaded here is applied only to the date and time fields.
        sanfranciscoRegular = Typeface.createFromAsset(getAssets(),
                "fonts/sanfranciscodisplay_regular_webfont.ttf");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tvToolbarTitle);
        tvTitle.setText(getString(R.string.add_ph_pro));
        ivBack = (ImageView) findViewById(R.id.ivBack);

        edtSolutionName = (EditText) findViewById(R.id.edtSolutionName);
        edtDate = (EditText) findViewById(R.id.edtDate);
        edtTime = (EditText) findViewById(R.id.edtTime);
        edtNotes1 = (EditText) findViewById(R.id.edtNotes1);
        edtNotes2 = (EditText) findViewById(R.id.edtNotes2);
        ivPhoto = (ImageView) findViewById(R.id.ivPhoto);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        layoutPHReading = (RelativeLayout) findViewById(R.id.layoutPHReading);
        layoutSelectedChart = (LinearLayout) findViewById(R.id.layoutSelectedChart);
        tvSelectReading = (TextView) findViewById(R.id.tvSelectReading);
        block1 = findViewById(R.id.block1);
        block2 = findViewById(R.id.block2);
        block3 = findViewById(R.id.block3);
        block4 = findViewById(R.id.block4);

        edtDate.setTypeface(sanfranciscoRegular);
        edtTime.setTypeface(sanfranciscoRegular);
    }

    void init() {
        calDate = Calendar.getInstance(Locale.ENGLISH);
        timeS = Settings.System.getString(getContentResolver(),
                Settings.System.TIME_12_24);
        // Same rule as AddPHActivity: only an unset or "12" setting gives 12-hour display.
        is24h = timeS != null && !timeS.equals("12");

        hrs = calDate.get(Calendar.HOUR_OF_DAY);
        mnt = calDate.get(Calendar.MINUTE);
        // Shows today's date at start; the date picker later replaces it with the same format.
        edtDate.setText(CommanUtility.GetFormatedDate(
                calDate.getTimeInMillis(), CommanUtility.DispDateFormate));
        timeFilled(hrs, mnt);
    }

    private void addListeners() {
        ivBack.setOnClickListener(this);
        layoutPHReading.setOnClickListener(this);
        ivPhoto.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        // The date field acts as a button: ACTION_DOWN opens the picker, and returning true for
        // every event consumes the touch, so the EditText's own touch handling, which would focus
        // it and raise the keyboard, does not run.
        edtDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showDateDailog(DATE_DIALOG_ID);
                }
                return true;
            }
        });

        // Same as the date field, but opens the time picker.
        edtTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showDateDailog(TIME_DIALOG_ID);
                }
                return true;
            }
        });
    }

    void showDateDailog(int DailogID) {
        switch (DailogID) {
            case DATE_DIALOG_ID:
                // The picker opens at the date already held in calDate, not at today, so reopening
                // shows the last choice.
                year = calDate.get(Calendar.YEAR);
                month = calDate.get(Calendar.MONTH);
                day = calDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog DtDailog = new DatePickerDialog(this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Only year, month and day change, so a time picked earlier is
                                // kept. monthOfYear is zero-based like Calendar.MONTH, so it is
                                // set as given.
                                calDate.set(Calendar.YEAR, year);
                                calDate.set(Calendar.MONTH, monthOfYear);
                                calDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                edtDate.setText(CommanUtility.GetFormatedDate(
                                        calDate.getTimeInMillis(),
                                        CommanUtility.DispDateFormate));
                            }
                        }, year, month, day);
                DtDailog.setTitle(getString(R.string.date));
                // Back and outside taps do not close it; only the set button or the Cancel button
                // below do, and Cancel just dismisses, leaving calDate unchanged.
                DtDailog.setCancelable(false);
                DtDailog.setButton(DialogInterface.BUTTON_NEGATIVE,
                        getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                DtDailog.show();
                break;
            case TIME_DIALOG_ID:
                // Seeds the time picker from calDate so it opens at the time currently shown.
                hrs = calDate.get(Calendar.HOUR_OF_DAY);
                mnt = calDate.get(Calendar.MINUTE);

                // The picker opens in 24-hour or 12-hour mode from is24h, matching the way
                // timeFilled shows the result.
                TimePickerDialog timedialog = new TimePickerDialog(this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view,
                                                  int hourOfDay, int minute) {
                                // Only hour and minute change; seconds and milliseconds keep the
                                // values captured at init until submit zeroes them.
                                calDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                calDate.set(Calendar.MINUTE, minute);
                                timeFilled(hourOfDay, minute);
                            }
                        }, hrs, mnt, is24h);
                timedialog.setTitle(getString(R.string.time));
                timedialog.show();
                break;
        }
    }

    /**
     * Formats the time as AddPHActivity does: "H:mm" in 24-hour mode, otherwise "h:mm AM/PM" with
     * 0 shown as 12 AM and 12 as 12 PM.
     */
    void timeFilled(int hrs, int mnt) {
        // Minutes are always two digits while hours are not padded, so 9 and 5 give 9, the
        // separator and 05.
        String minutes = String.format(Locale.ENGLISH, "%02d", mnt);
        String Time;
        if (is24h) {
            Time = hrs + getString(R.string.time_separator) + minutes;
        } else {
            // Example: hrs 13 gives 13 % 12 = 1 and, since 13 is not below 12, PM, so 13:05 shows
            // as 1, the separator, 05 and PM.
            int hour12 = hrs % 12 == 0 ? 12 : hrs % 12;
            Time = hour12 + getString(R.string.time_separator)
                    + minutes + " "
                    + getString(hrs < 12 ? R.string.am : R.string.pm);
        }
        edtTime.setText(Time);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutPHReading:
                Intent intent = new Intent(this, PHProReadingChartActivity.class);
                // The current selection goes to the chart so it can show it; it is empty on the
                // first visit.
                intent.putExtra(EXTRA_SELECTED_VALUE, selectedValue);
                startActivityForResult(intent, PH_PRO_READING_CHART_REQUEST);
                break;
            case R.id.ivPhoto:
                // Each tap names a new timestamped file in the app's external pictures directory.
                // Because EXTRA_OUTPUT asks the camera to write the full image there,
                // onActivityResult reads the file rather than the returned intent.
                photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "ph_pro_" + System.currentTimeMillis() + ".jpg");
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
                break;
            case R.id.btnSubmit:
                // Nothing is saved while a required field is missing; checkValidation has already
                // shown why.
                if (checkValidation()) {
                    MyPhPro objMyPhPro = new MyPhPro();
                    // Validation trims the name, but the text is stored as typed.
                    objMyPhPro.setSolutionName(edtSolutionName.getText().toString());
                    // Seconds and milliseconds are zeroed to match the minute precision shown.
                    calDate.set(Calendar.SECOND, 0);
                    calDate.set(Calendar.MILLISECOND, 0);
                    objMyPhPro.setDateTime(calDate.getTimeInMillis());
                    objMyPhPro.setImageUrl(imageUrl);
                    objMyPhPro.setPhReading(selectedValue);
                    objMyPhPro.setNotes1(edtNotes1.getText().toString());
                    objMyPhPro.setNotes2(edtNotes2.getText().toString());

                    // A return above zero counts as success; otherwise the screen stays open and
                    // shows no message.
                    if (objDatabaseHelper.insertMyPhPro(objMyPhPro) > 0) {
                        Toast.makeText(getApplicationContext(), getString(R.string.ph_pro_insert_success), Toast.LENGTH_LONG).show();
                        Intent resultIntent = new Intent();
                        // RESULT_OK tells the screen that started this one that a record was
                        // added.
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                }
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Collects every missing field into one message, one per line. The photo is optional.
     */
    private boolean checkValidation() {
        boolean isValid = true;
        String errorMessage = "";
        // Only the name is trimmed, so a name made only of spaces fails this check.
        if (edtSolutionName.getText().toString().trim().equals("")) {
            errorMessage += getString(R.string.solution_name_is_required) + "\n";
            isValid = false;
        }
        // Date and time are filled by init and the pickers, so these checks fail only if those
        // fields end up empty.
        if (edtDate.getText().toString().equals("")) {
            errorMessage += getString(R.string.date_is_required) + "\n";
            isValid = false;
        }
        if (edtTime.getText().toString().equals("")) {
            errorMessage += getString(R.string.time_is_required) + "\n";
            isValid = false;
        }
        if (selectedValue.equals("")) {
            errorMessage += getString(R.string.ph_reading_is_required) + "\n";
            isValid = false;
        }

        if (!isValid) {
            // substring removes the trailing newline. With the name and the reading missing, the
            // toast shows those two messages on two lines with nothing after them. When isValid is
            // false, errorMessage holds at least one line, so length - 1 is never negative.
            Toast.makeText(getApplicationContext(), errorMessage.substring(0, errorMessage.length() - 1),
                    Toast.LENGTH_LONG).show();
        }
        return isValid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PH_PRO_READING_CHART_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing colour extra reads as 0. The four colours paint block1 to block4, so
                // the form shows the chosen chart entry next to its value.
                selectedValue = data.getStringExtra(EXTRA_SELECTED_VALUE);
                selectedColor1 = data.getIntExtra(EXTRA_SELECTED_COLOR1, 0);
                selectedColor2 = data.getIntExtra(EXTRA_SELECTED_COLOR2, 0);
                selectedColor3 = data.getIntExtra(EXTRA_SELECTED_COLOR3, 0);
                selectedColor4 = data.getIntExtra(EXTRA_SELECTED_COLOR4, 0);
                layoutSelectedChart.setVisibility(View.VISIBLE);
                tvSelectReading.setText(selectedValue);
                block1.setBackgroundColor(selectedColor1);
                block2.setBackgroundColor(selectedColor2);
                block3.setBackgroundColor(selectedColor3);
                block4.setBackgroundColor(selectedColor4);
            }
        } else if (requestCode == CAMERA_REQUEST) {
            // When the capture is cancelled, imageUrl keeps any earlier photo's path.
            if (resultCode == Activity.RESULT_OK) {
                // photoFile is the file named on the ivPhoto tap, which the camera has now
                // written; its path becomes imageUrl and the decoded bitmap is shown in ivPhoto.
                imageUrl = photoFile.getAbsolutePath();
                ivPhoto.setImageBitmap(CommanUtility.decodeFile(imageUrl));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
