/*
 * Records one pH measurement and saves it as a MyPh row through DatabaseHelper. The user picks a
 * sample type (saliva or urine), a date and time, a reading chosen on a separate chart screen,
 * four 0–10 sliders and free-text notes. onCreate binds the views, attaches listeners and then
 * runs init, which fills in the current date and time and resets the sliders. Date and time edits
 * go into the shared calDate, while the reading and its two colors come back from
 * PHReadingChartActivity through onActivityResult. Submit checks type, date, time and reading,
 * stores the record and, on success, finishes with RESULT_OK.
 */
package com.drarorel;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.drarorel.database.DatabaseHelper;
import com.drarorel.model.MyPh;
import com.drarorel.utility.CommanUtility;
import com.drarorel.utility.SessionManager;

import java.util.Calendar;
import java.util.Locale;

public class AddPHActivity extends AppCompatActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    /**
     * Dialog selectors passed to showDateDailog: touching the date field opens 0, touching the
     * time field opens 1.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    /**
     * Request code sent when the chart screen is launched; onActivityResult ignores results
     * carrying any other code.
     */
    static final int PH_READING_CHART_REQUEST = 101;
    /**
     * Holds the record's date and time. Both pickers write into it and submit reads its millis, so
     * it is the single source of the saved timestamp.
     */
    Calendar calDate;
    /**
     * Snapshot of calDate, used only to set the date picker's starting selection.
     */
    int year, month, day;
    /**
     * Hour and minute used to start the time picker and to write the first time text.
     */
    int hrs, mnt;
    String timeS;
    /**
     * True when the system 12/24 setting is neither null nor "12". It decides both the picker's
     * clock mode and the format of timeFilled's text.
     */
    boolean is24h = false;
    SessionManager session;
    EditText edtDate, edtTime, edtNotes;
    Toolbar toolbar;
    TextView tvTitle;ImageView ivBack;
    /**
     * phType 0 means no sample type has been chosen yet, and validation rejects it; 1 is saliva
     * and 2 is urine, as set by phSelection.
     */
    Button btnSaliva, btnUrine, btnSubmit;int phType = 0;
    RelativeLayout layoutPHReading;
    LinearLayout layoutSelectedChart;
    View block1, block2;
    SeekBar seekTired, seekHungry, seekThirsty, seekHealthy;
    TextView tvTiredV1, tvTiredV2, tvHungryV1, tvHungryV2, tvThirstyV1,
            tvThirstyV2, tvHealthyV1, tvHealthyV2, tvSelectReading;

    Typeface sanfranciscoRegular;

    DatabaseHelper objDatabaseHelper;

    /**
     * Reading text returned by the chart screen. The empty string means none has been chosen,
     * which checkValidation rejects. Both colors stay 0 until a result arrives.
     */
    String selectedValue = "";
    int selectedColor1 = 0, selectedColor2 = 0;
    /**
     * Extra keys used in both directions: the current value goes out with the chart request, and
     * the value and two colors are read back from its result.
     */
    public static final String EXTRA_SELECTED_VALUE = "selectedValue";
    public static final String EXTRA_SELECTED_COLOR1 = "selectedColor1";
    public static final String EXTRA_SELECTED_COLOR2 = "selectedColor2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ph);
        session = new SessionManager(getApplicationContext());
        objDatabaseHelper = new DatabaseHelper(getApplicationContext());

        // Order matters here. addListeners must run before init, because init's slider progress
        // changes only redraw the thumbs if the seek-bar listener is already attached.
        mappingWidgets();addListeners();init();
    }

    private void mappingWidgets() {
        // Font loaded once and reused by the date and time fields and by every thumb redraw in
        // onProgressChanged.
        sanfranciscoRegular = Typeface.createFromAsset(getAssets(),
                "fonts/sanfranciscodisplay_regular_webfont.ttf");toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tvToolbarTitle);
        tvTitle.setText(getString(R.string.add_ph));
        ivBack = (ImageView) findViewById(R.id.ivBack);

        btnSaliva = (Button) findViewById(R.id.btnSaliva);
        btnUrine = (Button) findViewById(R.id.btnUrine);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        edtDate = (EditText) findViewById(R.id.edtDate);
        edtTime = (EditText) findViewById(R.id.edtTime);
        edtNotes = (EditText) findViewById(R.id.edtNotes);
        layoutPHReading = (RelativeLayout) findViewById(R.id.layoutPHReading);
        layoutSelectedChart = (LinearLayout) findViewById(R.id.layoutSelectedChart);
        tvSelectReading = (TextView) findViewById(R.id.tvSelectReading);
        block1 = findViewById(R.id.block1);
        block2 = findViewById(R.id.block2);

        seekTired = (SeekBar) findViewById(R.id.seekTired);
        seekHungry = (SeekBar) findViewById(R.id.seekHungry);
        seekThirsty = (SeekBar) findViewById(R.id.seekThirsty);
        seekHealthy = (SeekBar) findViewById(R.id.seekHealthy);
        tvTiredV1 = (TextView) findViewById(R.id.tvTiredV1);
        tvTiredV2 = (TextView) findViewById(R.id.tvTiredV2);
        tvHungryV1 = (TextView) findViewById(R.id.tvHungryV1);
        tvHungryV2 = (TextView) findViewById(R.id.tvHungryV2);
        tvThirstyV1 = (TextView) findViewById(R.id.tvThirstyV1);
        tvThirstyV2 = (TextView) findViewById(R.id.tvThirstyV2);
        tvHealthyV1 = (TextView) findViewById(R.id.tvHealthyV1);
        tvHealthyV2 = (TextView) findViewById(R.id.tvHealthyV2);

        edtDate.setTypeface(sanfranciscoRegular);
        edtTime.setTypeface(sanfranciscoRegular);
    }

    void init() {
        // Date Init
        calDate = Calendar.getInstance(Locale.ENGLISH);
        timeS = Settings.System.getString(getContentResolver(),
                Settings.System.TIME_12_24);
        // For example, "24" gives true, "12" gives false, and a device with no stored value (null)
        // falls back to the 12-hour format.
        is24h = timeS != null && !timeS.equals("12");

        // Starts with neither tab highlighted and phType 0, so the user must tap one before
        // submitting.
        phSelection(0);

        // Each slider runs from 0 to 10 inclusive; these values are later stored as tired, hungry,
        // thirsty and healthy.
        seekTired.setMax(10);
        seekHungry.setMax(10);
        seekThirsty.setMax(10);
        seekHealthy.setMax(10);

        // Change the progress and back so the thumbs get drawn with their value
        seekTired.setProgress(1);
        seekHungry.setProgress(1);
        seekThirsty.setProgress(1);
        seekHealthy.setProgress(1);

        // Setting 0 directly would not notify the listener, since progress is already 0. The
        // detour through 1 forces two onProgressChanged calls, and the second one draws "0".
        seekTired.setProgress(0);
        seekHungry.setProgress(0);
        seekThirsty.setProgress(0);
        seekHealthy.setProgress(0);

        hrs = calDate.get(Calendar.HOUR_OF_DAY);
        // The starting date and time are those of the moment the screen is created.
        mnt = calDate.get(Calendar.MINUTE);edtDate.setText(CommanUtility.GetFormatedDate(
                calDate.getTimeInMillis(), CommanUtility.DispDateFormate));
        timeFilled(hrs, mnt);
    }

    private void addListeners() {
        ivBack.setOnClickListener(this);

        layoutPHReading.setOnClickListener(this);

        btnSaliva.setOnClickListener(this);
        btnUrine.setOnClickListener(this);

        // Returning true consumes every touch, so the field never takes focus or shows a keyboard.
        // Only the press (ACTION_DOWN) opens the picker; later events of the same gesture are
        // ignored.
        edtDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showDateDailog(DATE_DIALOG_ID);
                }
                return true;
            }
        });

        edtTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showDateDailog(TIME_DIALOG_ID);
                }
                return true;
            }
        });

        seekTired.setOnSeekBarChangeListener(this);
        seekHungry.setOnSeekBarChangeListener(this);
        seekThirsty.setOnSeekBarChangeListener(this);
        seekHealthy.setOnSeekBarChangeListener(this);

        btnSubmit.setOnClickListener(this);
    }

    /**
     * Rebuilds the thumb image on every progress change so it shows the current number. The
     * decoded resource is copied as a mutable ARGB_8888 bitmap because a Canvas can only draw into
     * a mutable one.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_point);
        Bitmap bmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas c = new Canvas(bmp);
        String text = Integer.toString(seekBar.getProgress());
        Paint p = new Paint();
        p.setTextSize(21);
        p.setTypeface(sanfranciscoRegular);
        p.setColor(getResources().getColor(
                R.color.ph_reading_seekbar_text_color));

        // Centers the text. x is half the leftover width, and y shifts the vertical center by half
        // of descent plus ascent (ascent is negative). For example, a 40 px tall bitmap with
        // ascent -16 and descent 4 gives a baseline of 20 - (-12 / 2) = 26.
        int width = (int) p.measureText(text);
        int yPos = (int) ((c.getHeight() / 2) - ((p.descent() + p.ascent()) / 2));
        c.drawText(text, (bmp.getWidth() - width) / 2, yPos, p);
        // A fresh drawable is set on every change, so the thumb always shows the latest value.
        seekBar.setThumb(new BitmapDrawable(getResources(), bmp));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Opens the picker for the given id, starting from the values in calDate; any other id does
     * nothing.
     */
    void showDateDailog(int DailogID) {
        switch (DailogID) {
            case DATE_DIALOG_ID:

                year = calDate.get(Calendar.YEAR);
                month = calDate.get(Calendar.MONTH);
                day = calDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog DtDailog = new DatePickerDialog(this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Only year, month and day change here, so the hour and minute
                                // already in calDate are kept. monthOfYear is zero-based, like
                                // Calendar.MONTH.
                                calDate.set(Calendar.YEAR, year);
                                calDate.set(Calendar.MONTH, monthOfYear);
                                calDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                edtDate.setText(CommanUtility.GetFormatedDate(
                                        calDate.getTimeInMillis(),
                                        CommanUtility.DispDateFormate));
                            }
                        }, year, month, day);
                DtDailog.setTitle(getString(R.string.date));
                // Back presses and outside touches do not close the dialog; the negative button is
                // the only way to close it without choosing a date.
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

                hrs = calDate.get(Calendar.HOUR_OF_DAY);
                mnt = calDate.get(Calendar.MINUTE);

                TimePickerDialog timedialog= new TimePickerDialog(this,
                        new TimePickerDialog.OnTimeSetListener() {@Override
                            public void onTimeSet(TimePicker view,
                                                  int hourOfDay, int minute) {
                                // Only hour and minute change, so the chosen date is kept. The
                                // field text is then rebuilt from the same values.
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

    void timeFilled(int hrs, int mnt) {
        // In 24-hour mode the hour is not padded; for example, hour 14 and minute 7 give "14" +
        // separator + "07".
        String minutes = String.format(Locale.ENGLISH, "%02d", mnt);
        String Time = "";
        if (is24h) {
            Time = String.valueOf(hrs) + getString(R.string.time_separator)
                    + minutes;
        } else {
            // Converts HOUR_OF_DAY (0 to 23) to 12-hour form: 13 to 23 become 1 to 11 PM, 12 stays
            // 12 PM, and 0 becomes 12 AM. Minutes take two digits, so 9:05 shows as "9:05".
            if (hrs > 12) {
                Time = String.valueOf(hrs - 12)
                        + getString(R.string.time_separator)
                        + minutes + " " + getString(R.string.pm);
            } else if (hrs > 0 && hrs < 12) {
                Time = String.valueOf(hrs) + getString(R.string.time_separator)
                        + minutes + " " + getString(R.string.am);
            } else if (hrs == 12) {
                Time = "12" + getString(R.string.time_separator)
                        + minutes + " " + getString(R.string.pm);
            } else if (hrs == 0) {
                Time = "12" + getString(R.string.time_separator)
                        + minutes + " " + getString(R.string.am);
            }
        }
        edtTime.setText(Time);
    }

    /**
     * 1 highlights saliva, 2 highlights urine, and any other value clears both. phType is set to
     * the matching code so that validation and the saved record agree with what is highlighted.
     */
    void phSelection(int type) {
        switch (type) {
            case 1:
                phType = 1;
                btnSaliva
                        .setBackgroundResource(R.drawable.tab2_left_corner_active);
                btnSaliva.setTextColor(getResources().getColor(
                        R.color.tab2_de_active_color));
                btnUrine.setBackgroundResource(R.drawable.tab2_right_corner_deactive);
                btnUrine.setTextColor(getResources().getColor(
                        R.color.tab2_active_color));
                break;
            case 2:
                phType = 2;
                btnSaliva
                        .setBackgroundResource(R.drawable.tab2_left_corner_deactive);
                btnSaliva.setTextColor(getResources().getColor(
                        R.color.tab2_active_color));
                btnUrine.setBackgroundResource(R.drawable.tab2_right_corner_active);
                btnUrine.setTextColor(getResources().getColor(
                        R.color.tab2_de_active_color));
                break;
            default:
                phType = 0;
                btnSaliva
                        .setBackgroundResource(R.drawable.tab2_left_corner_deactive);
                btnSaliva.setTextColor(getResources().getColor(
                        R.color.tab2_active_color));
                btnUrine.setBackgroundResource(R.drawable.tab2_right_corner_deactive);
                btnUrine.setTextColor(getResources().getColor(
                        R.color.tab2_active_color));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {case R.id.btnSaliva:
                phSelection(1);
                break;
            case R.id.btnUrine:
                phSelection(2);
                break;
            case R.id.layoutPHReading:
                // Sends the current reading so the chart screen can start from it; the new choice
                // comes back in onActivityResult.
                Intent intent = new Intent(this, PHReadingChartActivity.class);
                intent.putExtra(EXTRA_SELECTED_VALUE, selectedValue);
                startActivityForResult(intent, PH_READING_CHART_REQUEST);
                break;
            case R.id.btnSubmit:
                if (checkValidation()) {
                    MyPh objMyPh = new MyPh();
                    objMyPh.setPhType(phType);
                    // Seconds and milliseconds are zeroed so the saved time is exactly the minute
                    // shown, without the seconds of the moment the screen opened.
                    calDate.set(Calendar.SECOND, 0);
                    calDate.set(Calendar.MILLISECOND, 0);
                    objMyPh.setDateTime(calDate.getTimeInMillis());
                    objMyPh.setPhReading(selectedValue);
                    objMyPh.setTired(seekTired.getProgress());
                    objMyPh.setHungry(seekHungry.getProgress());
                    objMyPh.setThirsty(seekThirsty.getProgress());
                    objMyPh.setHealthy(seekHealthy.getProgress());
                    objMyPh.setNotes(edtNotes.getText().toString());

                    // A positive return counts as a successful insert. The toast, RESULT_OK and
                    // finish happen only then; otherwise the screen stays open with the user's
                    // input.
                    if (objDatabaseHelper.insertMyPh(objMyPh) > 0) {
                        Toast.makeText(getApplicationContext(), getString(R.string.ph_insert_success), Toast.LENGTH_LONG).show();
                        Intent resultIntent = new Intent();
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
     * Collects one message for each missing item (type, date, time, reading) instead of stopping
     * at the first, so the user sees every problem in a single toast.
     */
    private boolean checkValidation() {
        boolean isValid = true;
        String errorMessage = "";
        if (phType == 0) {
            errorMessage += getString(R.string.type_is_required) + "\n";
            isValid = false;
        }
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
            // Show Error Message
            if (errorMessage.length() > 2) {
                // Every message ends with "\n", so cutting the last character removes the trailing
                // newline.
                Toast.makeText(getApplicationContext(),errorMessage.substring(0, errorMessage.length() - 1),
                        Toast.LENGTH_LONG).show();
            }
        }
        return isValid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to the chart request changes state; a cancelled chart screen
        // leaves the earlier reading and colors as they were.
        if (requestCode == PH_READING_CHART_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    selectedValue = data.getStringExtra(EXTRA_SELECTED_VALUE);
                    selectedColor1 = data.getIntExtra(EXTRA_SELECTED_COLOR1, 0);
                    selectedColor2 = data.getIntExtra(EXTRA_SELECTED_COLOR2, 0);
                    // The chart block stays hidden until the first reading arrives, then shows the
                    // value text and its two color swatches.
                    layoutSelectedChart.setVisibility(View.VISIBLE);
                    tvSelectReading.setText(selectedValue);
                    block1.setBackgroundColor(selectedColor1);
                    block2.setBackgroundColor(selectedColor2);
                } catch (Exception ex) {

                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
