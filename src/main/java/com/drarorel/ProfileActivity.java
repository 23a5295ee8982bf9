/*
 * Shows and edits the user's profile: name, email, birthday, weight with a kg or lbs unit, gender
 * with pregnancy and breastfeeding answers for the female case, altitude, climate, weekly exercise
 * and a subscribe flag. onCreate maps the views, makes this activity the click listener for each
 * option, back and submit, and then init loads the stored profile from DatabaseHelper or starts a
 * blank one with id "0". Each tap goes through onClick to one of the *Selection methods, which
 * store a small integer code in a field and restyle that option group. Submit runs
 * checkValidation, copies the form into objProfile and computes hydration figures through
 * Hydration. It then either posts the data in AddEditProfileAsync and saves locally afterwards,
 * or, with no connection, saves locally at once. A new profile then restarts the task at
 * HomeActivity, and an edited one returns RESULT_OK to the caller.
 */
package com.drarorel;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.IntentCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.adapter.DropDownAdapter;
import com.drarorel.database.DatabaseHelper;
import com.drarorel.model.DropDown;
import com.drarorel.model.Hydration;
import com.drarorel.model.MyProfile;
import com.drarorel.utility.CommanUtility;
import com.drarorel.utility.ConnectionDetector;
import com.drarorel.utility.ConstantValues;
import com.drarorel.utility.JSONParser;
import com.drarorel.widget.LimitedRangeDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener itself, so one onClick switch on the view id handles every
 * button and option layout registered in addListeners.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener
{
    // Dialog ID

    static final int DATE_DIALOG_ID = 0;

    //Widgets
    Toolbar toolbar;
    /**
     * Text and icon views inside the gender and climate option layouts; the selection methods
     * recolour them together with their parent layout.
     */
    TextView tvTitle,tvMale,tvFemale,tvHumid,tvDry,tvCold;
    /**
     * ivBack closes the screen; the other icons swap between active and inactive drawables in
     * genderSelection and climateSelection.
     */
    ImageView ivBack,ivMale,ivFemale,ivHumid,ivDry,ivCold;

    /**
     * Two-way and five-way button groups; for each group only the matching selection method sets
     * their backgrounds and text colours.
     */
    Button btnPregYes,btnPregNo,btnFeedYes,btnFeedNo,btnAltitudeHigh,
            btnAltitudeLow,btnEx1,btnEx2,btnEx3,btnEx4,btnEx5,btnSubmit;

    /**
     * Holds the pregnancy and breastfeeding questions; genderSelection shows it only for code 2
     * and hides it for every other code.
     */
    LinearLayout layoutFemaleOptions;
    /**
     * Clickable gender and climate segments; their ids are the cases in onClick that call
     * genderSelection and climateSelection.
     */
    RelativeLayout layoutMale,layoutFemale,layoutHumid,layoutDry,layoutCold;

    /**
     * edtBirthDay receives text only from the date dialog, because its touch listener consumes
     * every touch.
     */
    EditText edtName,edtEmail,edtBirthDay,edtWeight;
    /**
     * When checked, this makes the email field required in checkValidation, and it is stored and
     * posted as the subscribe flag.
     */
    CheckBox cbIsSubScribe;
    /**
     * Filled in init with two entries, kg with id "1" at position 0 and lbs with id "2" at
     * position 1; bindUserValue relies on that order.
     */
    Spinner spnWeight;

    /**
     * Holds the chosen birthday. It starts as the current time in init, is overwritten by a stored
     * birthday in bindUserValue, and is updated by each date the dialog sets; the text of
     * edtBirthDay, not this value, decides whether a birthday is saved.
     */
    Calendar calDate;
    /**
     * Copies of calDate's year, month and day taken just before the date dialog opens, used as its
     * starting date.
     */
    int dyear, dmonth, dday;

    Typeface sanfranciscoRegular;

    // User details.
    int genderType=0,pregnancyType=0,feedType=0,climateType=0,exerciseType=0,altitudeType=0;

    // Internet connection detector
    ConnectionDetector objConnectionDetector;
    /**
     * Created in onCreate before init runs, because init reads the stored profile through it.
     */
    DatabaseHelper objDatabaseHelper;
    /**
     * The profile being edited. An id of "0" means it is not yet in the database, and onClick and
     * onPostExecute use that to choose between insert and update.
     */
    MyProfile objProfile;
    /**
     * Used only from doInBackground to POST the form fields and parse the reply into a JSONObject.
     */
    JSONParser jsonParser = new JSONParser();
    /**
     * Backs spnWeight; the async task reads the unit name from it by the spinner position, while
     * onClick stores the entry's id.
     */
    List<DropDown> weightList;
    /**
     * Adapter built in init over weightList and set on spnWeight.
     */
    DropDownAdapter dropDownAdapter;

    // Progress Dialog
    private ProgressDialog pDialog;
    /**
     * Reused field for the HomeActivity intent; only its component is taken to build the restart
     * intent.
     */
    Intent intent;

    /**
     * Set by the async task: requestSuccess is "true" or "false", and requestMessage holds the error
     * text.
     */
    private String requestSuccess = "";
    private String requestMessage = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before mappingWidgets looks up views,
        // listeners need the mapped views, and init needs both the views and objDatabaseHelper.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        objDatabaseHelper = new DatabaseHelper(getApplicationContext());
        // Checked in onClick to decide whether the profile is sent to the server before the local
        // save.
        objConnectionDetector = new ConnectionDetector(ProfileActivity.this);


        mappingWidgets();

        addListeners();

        init();
    }

    /**
     * Looks up every view from activity_profile and applies the bundled font to the birthday,
     * weight and subscribe views; any field used later stays null if this has not run.
     */
    private void mappingWidgets()
    {
        // Set Typeface
        sanfranciscoRegular = Typeface.createFromAsset(getAssets(), "fonts/sanfranciscodisplay_regular_webfont.ttf");

        //Mapping Toolbar
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        tvTitle= (TextView)findViewById(R.id.tvToolbarTitle);
        ivBack= (ImageView)findViewById(R.id.ivBack);
        // Default title for a new profile; init replaces it when a stored profile exists.
        tvTitle.setText(getString(R.string.profile_title));

        // Mapping Gender Option.
        layoutMale= (RelativeLayout) findViewById(R.id.layoutMale);
        layoutFemale= (RelativeLayout)findViewById(R.id.layoutFemale);

        ivMale= (ImageView)findViewById(R.id.ivMale);
        ivFemale= (ImageView)findViewById(R.id.ivFemale);
        tvMale= (TextView)findViewById(R.id.tvMale);
        tvFemale= (TextView)findViewById(R.id.tvFemale);

        // Mapping Pregnancy Option.
        btnPregYes= (Button)findViewById(R.id.btnPregYes);
        btnPregNo= (Button)findViewById(R.id.btnPregNo);

        // Mapping Feeding Option.
        btnFeedYes= (Button)findViewById(R.id.btnFeedYes);
        btnFeedNo= (Button)findViewById(R.id.btnFeedNo);

        // Mapping Climate Option.
        layoutHumid= (RelativeLayout) findViewById(R.id.layoutHumid);
        layoutDry= (RelativeLayout)findViewById(R.id.layoutDry);
        layoutCold= (RelativeLayout)findViewById(R.id.layoutCold);

        ivHumid= (ImageView)findViewById(R.id.ivHumid);
        ivDry= (ImageView)findViewById(R.id.ivDry);
        ivCold= (ImageView)findViewById(R.id.ivCold);
        tvHumid= (TextView)findViewById(R.id.tvHumid);
        tvDry= (TextView)findViewById(R.id.tvDry);
        tvCold= (TextView)findViewById(R.id.tvCold);

        // Mapping Exercise Option.
        btnEx1= (Button)findViewById(R.id.btnEx1);
        btnEx2= (Button)findViewById(R.id.btnEx2);
        btnEx3= (Button)findViewById(R.id.btnEx3);
        btnEx4= (Button)findViewById(R.id.btnEx4);
        btnEx5= (Button)findViewById(R.id.btnEx5);

        edtName = (EditText)findViewById(R.id.edtName);
        edtEmail = (EditText)findViewById(R.id.edtEmail);
        edtBirthDay = (EditText)findViewById(R.id.edtBirthDay);
        edtWeight = (EditText)findViewById(R.id.edtWeight);
        spnWeight= (Spinner) findViewById(R.id.spnWeight);
        layoutFemaleOptions= (LinearLayout)findViewById(R.id.layoutFemaleOptions);
        edtBirthDay.setTypeface(sanfranciscoRegular);
        edtWeight.setTypeface(sanfranciscoRegular);

        btnAltitudeHigh= (Button)findViewById(R.id.btnAltitudeHigh);
        btnAltitudeLow= (Button)findViewById(R.id.btnAltitudeLow);
        cbIsSubScribe= (CheckBox)findViewById(R.id.cbIsSubScribe);
        cbIsSubScribe.setTypeface(sanfranciscoRegular);

        btnSubmit= (Button)findViewById(R.id.btnSubmit);
    }

    /**
     * Wires every option view, back and submit to onClick, and gives the birthday field a touch
     * listener in place of a click listener.
     */
    private void addListeners()
    {
        ivBack.setOnClickListener(this);

        layoutMale.setOnClickListener(this);
        layoutFemale.setOnClickListener(this);

        btnPregYes.setOnClickListener(this);
        btnPregNo.setOnClickListener(this);

        btnFeedYes.setOnClickListener(this);
        btnFeedNo.setOnClickListener(this);

        btnAltitudeHigh.setOnClickListener(this);
        btnAltitudeLow.setOnClickListener(this);

        layoutHumid.setOnClickListener(this);
        layoutDry.setOnClickListener(this);
        layoutCold.setOnClickListener(this);

        btnEx1.setOnClickListener(this);
        btnEx2.setOnClickListener(this);
        btnEx3.setOnClickListener(this);
        btnEx4.setOnClickListener(this);
        btnEx5.setOnClickListener(this);

        edtBirthDay.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event)
            {
                // Only ACTION_DOWN opens the dialog, so one tap opens one dialog rather than one
                // per move or up event.
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    showDateDailog(DATE_DIALOG_ID);
                }
                // Returning true consumes all touch events, so the EditText never handles them
                // itself and its text can change only through the date dialog.
                return true;
            }
        });

        btnSubmit.setOnClickListener(this);
    }

    /**
     * Only DATE_DIALOG_ID is handled; any other id does nothing. The dialog opens on the date held
     * in calDate, so a birthday that was already chosen is shown again.
     */
    void showDateDailog(int DailogID) {
        switch (DailogID) {
            case DATE_DIALOG_ID:
                // calDate must already exist, which init ensures before any touch can arrive;
                // Calendar months are zero-based, so April is passed as 3.
                dyear = calDate.get(Calendar.YEAR);
                dmonth = calDate.get(Calendar.MONTH);
                dday = calDate.get(Calendar.DAY_OF_MONTH);
                LimitedRangeDatePickerDialog DtDailog = new LimitedRangeDatePickerDialog(
                        ProfileActivity.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Writes the picked date back into calDate, which onClick saves and the
                        // async task formats, and then shows it in the display format.
                        calDate.set(Calendar.YEAR, year);
                        calDate.set(Calendar.MONTH, monthOfYear);
                        calDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        edtBirthDay.setText(CommanUtility.GetFormatedDate(calDate.getTimeInMillis(), CommanUtility.DispDateFormate));

                    }

                }, dyear, dmonth, dday);

                DtDailog.setTitle(getString(R.string.date));
                // Not cancellable, so the back key and outside touches do not close it; only its
                // buttons do.
                DtDailog.setCancelable(false);
                // Cancel clears the birthday text. calDate keeps its last value, but with empty
                // text onClick stores a birthday of 0 and the task sends an empty bDay, so this is
                // how a birthday is removed.
                DtDailog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        edtBirthDay.setText("");
                        dialog.dismiss();
                    }
                });

                // The current moment is the latest selectable date, so a birthday cannot lie in
                // the future.
                Calendar maxDate = Calendar.getInstance(Locale.ENGLISH);
                DtDailog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());


                DtDailog.show();
                break;
        }

    }
    /**
     * Sets up the calendar and weight spinner and then loads the profile. Without a stored profile
     * it creates one with id "0" and resets every option group to code 0; otherwise it binds the
     * stored values and changes the title and button texts for editing.
     */
    private void init()
    {
        // Must be created before bindUserValue, which may overwrite it with the stored birthday,
        // and before the date dialog can open.
        calDate = Calendar.getInstance(Locale.ENGLISH);

        // Weight dropdown.
        weightList = new ArrayList<>();
        // The ids "1" and "2" are what objProfile stores as the weight type and what bindUserValue
        // compares against.
        weightList.add(new DropDown("1",getString(R.string.kg)));
        weightList.add(new DropDown("2",getString(R.string.lbs)));

        dropDownAdapter  = new DropDownAdapter(ProfileActivity.this,weightList);
        spnWeight.setAdapter(dropDownAdapter);


        // Decides the mode of the whole screen: null means first creation, anything else means
        // editing.
        objProfile=objDatabaseHelper.getMyProfile();

        if (objProfile==null)
        {
            objProfile = new MyProfile();
            // "0" marks the profile as not yet inserted; onClick and onPostExecute test for it to
            // call insertProfile rather than updateProfile.
            objProfile.setId("0");
            // Code 0 leaves every segment of each group inactive and each field at 0, so
            // checkValidation reports the group until the user picks an option.
            genderSelection(0);
            pregnancySelection(0);
            feedSelection(0);
            altitudeSelection(0);
            climateSelection(0);
            exerciseSelection(0);

        }
        else
        {
            bindUserValue();
            tvTitle.setText(getString(R.string.menu_item8));
            btnSubmit.setText(getString(R.string.save));

        }

    }

    /**
     * Copies the stored profile into the views and replays each stored option code through its
     * selection method, so both the fields and the styling match the profile.
     */
    void bindUserValue()
    {
        if (objProfile!=null) {

            cbIsSubScribe.setChecked(objProfile.isSubscribe());

            edtName.setText(objProfile.getName());
            // Focus is requested on name, email and then weight in turn, so focus ends on
            // edtWeight, the last one.
            edtName.requestFocus();

            edtEmail.setText(objProfile.getEmail());
            edtEmail.requestFocus();

            // A birthday of 0 means none was set, the same value onClick writes when the birthday
            // text is empty, so the field stays blank.
            if (objProfile.getBirthDay()>0)
            {
                calDate.setTimeInMillis(objProfile.getBirthDay());
                edtBirthDay.setText(CommanUtility.GetFormatedDate(calDate.getTimeInMillis(), CommanUtility.DispDateFormate));
            }

            // Any weight type other than "1" selects position 1, lbs. getWeightType must not
            // return null here, or equals throws.
            if (objProfile.getWeightType().equals("1")) {
                spnWeight.setSelection(0);
            } else {
                spnWeight.setSelection(1);
            }

            edtWeight.setText(objProfile.getWeight());
            edtWeight.requestFocus();


            // genderType
            genderSelection(objProfile.getGenderType());

            // pregnancy
            pregnancySelection(objProfile.getPregnancyType());

            // feeding
            feedSelection(objProfile.getBreastFeedingType());


            //altitude
            altitudeSelection(objProfile.getAltitudeType());

            // climate
            climateSelection(objProfile.getClimateType());

            //exercise
            exerciseSelection(objProfile.getExerciseType());
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
    /**
     * Dispatches every registered view by id: submit validates and saves, option views set their
     * group's code, and back closes the screen.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btnSubmit:

                // Nothing is copied or saved unless every check passes; checkValidation has
                // already marked the fields and shown a toast for the failures.
                if (checkValidation())
                {
                    objProfile.setName(edtName.getText().toString());
                    objProfile.setEmail(edtEmail.getText().toString());
                    // An empty birthday text stores 0 rather than the value still held in calDate.
                    if (edtBirthDay.getText().toString().length()>0) {
                        objProfile.setBirthDay(calDate.getTimeInMillis());
                    }
                    else
                    {
                        objProfile.setBirthDay(0);
                    }

                    // Stores the selected entry's id ("1" for kg, "2" for lbs), unlike the async
                    // task, which sends its display name.
                    objProfile.setWeightType(((DropDown) spnWeight.getSelectedItem()).getId());
                    objProfile.setWeight(edtWeight.getText().toString());

                    objProfile.setGenderType(genderType);
                    objProfile.setPregnancyType(pregnancyType);
                    objProfile.setBreastFeedingType(feedType);
                    objProfile.setAltitudeType(altitudeType);
                    objProfile.setClimateType(climateType);
                    objProfile.setExerciseType(exerciseType);
                    // All option codes are copied as they stand. After a switch from female to
                    // male, pregnancyType and feedType keep their earlier values here, while the
                    // server request sends No for both.
                    objProfile.setIsSubscribe(cbIsSubScribe.isChecked());

                    // calculate hydration.
                    String[] result = Hydration.calculateHydration(this, new Hydration("0", altitudeType, ((DropDown) spnWeight.getSelectedItem()).getId(), edtWeight.getText().toString(),
                            genderType, pregnancyType, feedType, climateType, exerciseType));

                    // Keeps only the text before the unit label, so if result[0] were a number
                    // followed by the ltr string, the stored value is that number plus any space
                    // before the label. If the label is missing, indexOf returns -1 and substring
                    // throws.
                    objProfile.setHydraResultLTR(result[0].substring(0, result[0].indexOf(getString(R.string.ltr))));
                    objProfile.setHydraResultOZ(result[1].substring(0, result[1].indexOf(getString(R.string.imperial_oz))));


                    // With a connection the local save waits until the server request has
                    // finished, in onPostExecute; without one it runs here at once with the same
                    // steps.
                    if (objConnectionDetector.isConnectingToInternet())
                    {
                        new AddEditProfileAsync().execute();
                    }
                    else
                    {

                        if (objProfile != null) {

                            // "0" is set only by init for a new profile, so this branch is the
                            // first creation and the else branch is an edit.
                            if (objProfile.getId().equals("0")) {

                                // A non-positive result from insertProfile shows nothing and keeps
                                // the screen open.
                                if (objDatabaseHelper.insertProfile(objProfile) > 0) {
                                    Toast.makeText(getApplicationContext(), getString(R.string.profile_create_success), Toast.LENGTH_LONG).show();

                                    // Call Home Screen.
                                    intent = new Intent(getApplicationContext(), HomeActivity.class);
                                    ComponentName cn = intent.getComponent();
                                    // makeRestartActivityTask builds an intent that clears the
                                    // current task and starts HomeActivity as its new root, so
                                    // pressing back does not return to this form.
                                    Intent mainIntent = IntentCompat.makeRestartActivityTask(cn);

                                    // HomeActivity receives this extra as true after a first
                                    // creation.
                                    mainIntent.putExtra("isFromInstruct", true);
                                    startActivity(mainIntent);
                                }


                            } else {

                                // A non-positive result from updateProfile shows nothing and
                                // leaves the screen open.
                                if (objDatabaseHelper.updateProfile(objProfile) > 0) {
                                    Toast.makeText(getApplicationContext(), getString(R.string.profile_update_success), Toast.LENGTH_LONG).show();

                                    Intent resultIntent = new Intent();
                                    // The edit path returns RESULT_OK with an empty intent to
                                    // whichever activity opened this screen, then closes it.
                                    setResult(Activity.RESULT_OK, resultIntent);
                                    finish();

                                }

                            }
                        }
                    }
                }

                break;

            // Choosing male does not reset pregnancyType or feedType; genderSelection only hides
            // their layout.
            case R.id.layoutMale:
                genderSelection(1);
                break;

            case R.id.layoutFemale:

                // Coming from male or from no choice, both female questions are reset to 0 so they
                // must be answered again; tapping female while it is already selected keeps the
                // answers.
                if (genderType!=2)
                {
                    pregnancySelection(0);
                    feedSelection(0);
                }

                genderSelection(2);
                break;

            case R.id.btnPregYes:
                pregnancySelection(1);
                break;

            case R.id.btnPregNo:
                pregnancySelection(2);
                break;

            case R.id.btnFeedYes:
                feedSelection(1);
                break;

            case R.id.btnFeedNo:
                feedSelection(2);
                break;

            case R.id.btnAltitudeHigh:
                altitudeSelection(1);
                break;

            case R.id.btnAltitudeLow:
                altitudeSelection(2);
                break;

            case R.id.layoutHumid:
                climateSelection(1);
                break;

            case R.id.layoutDry:
                climateSelection(2);
                break;

            case R.id.layoutCold:
                climateSelection(3);
                break;

            case R.id.btnEx1:
                exerciseSelection(1);
                break;

            case R.id.btnEx2:
                exerciseSelection(2);
                break;

            case R.id.btnEx3:
                exerciseSelection(3);
                break;

            case R.id.btnEx4:
                exerciseSelection(4);
                break;

            case R.id.btnEx5:
                exerciseSelection(5);
                break;
            // ivBack behaves exactly like the system back key.
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Codes: 1 makes the high button active, 2 the low button, and any other value clears both and
     * stores 0. Each case sets both buttons, so the previous choice never stays highlighted.
     */
    void altitudeSelection(int type)
    {
        switch (type)
        {
            case 1:
                altitudeType = 1;

                btnAltitudeHigh.setBackgroundResource(R.drawable.tab2_left_corner_active);
                btnAltitudeHigh.setTextColor(getResources().getColor(R.color.tab2_de_active_color));

                btnAltitudeLow.setBackgroundResource(R.drawable.tab2_right_corner_deactive);
                btnAltitudeLow.setTextColor(getResources().getColor(R.color.tab2_active_color));
                break;

            case 2:
                altitudeType = 2;

                btnAltitudeHigh.setBackgroundResource(R.drawable.tab2_left_corner_deactive);
                btnAltitudeHigh.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnAltitudeLow.setBackgroundResource(R.drawable.tab2_right_corner_active);
                btnAltitudeLow.setTextColor(getResources().getColor(R.color.tab2_de_active_color));
                break;

            default:
                altitudeType = 0;

                btnAltitudeHigh.setBackgroundResource(R.drawable.tab2_left_corner_deactive);
                btnAltitudeHigh.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnAltitudeLow.setBackgroundResource(R.drawable.tab2_right_corner_deactive);
                btnAltitudeLow.setTextColor(getResources().getColor(R.color.tab2_active_color));
                break;
        }
    }

    /**
     * Runs every check rather than stopping at the first failure, so all problems show at once.
     * Field problems are marked on the EditTexts with setError, while missing option groups are
     * joined into one toast message.
     */
    private boolean checkValidation() {

        boolean isValid = true;
        String errorMessage = "";
        // Trimmed, so a name of only spaces counts as empty; email is checked with trim too, but
        // weight below is not.
        if (edtName.getText().toString().trim().equals("")) {
            edtName.setError(getResources().getString(R.string.name_is_required));
            isValid = false;
        }
        // An empty email is accepted unless subscribe is checked, and then any earlier error on
        // the field is cleared; a non-empty email must pass isEmailValid whether or not subscribe
        // is checked.
        if (edtEmail.getText().toString().trim().equals("")) {
            if (cbIsSubScribe.isChecked()) {
                edtEmail.setError(getResources().getString(R.string.email_address_is_required));
                isValid = false;
            } else {
                edtEmail.setError(null);
            }
        } else if (!CommanUtility.isEmailValid(edtEmail.getText().toString())) {
            edtEmail.setError(getResources().getString(R.string.invalid_email));
            isValid = false;
        }

        if (edtWeight.getText().toString().equals("")) {
            edtWeight.setError(getString(R.string.weight_is_required));
            isValid = false;
        } else {
            // Text that Double.parseDouble cannot read, such as a lone decimal point, and zero
            // or negative values are rejected with invalid_weight.
            try {
                if (Double.parseDouble(edtWeight.getText().toString()) <= 0) {
                    edtWeight.setError(getString(R.string.invalid_weight));
                    isValid = false;
                }
            } catch (NumberFormatException e) {
                edtWeight.setError(getString(R.string.invalid_weight));
                isValid = false;
            }
        }


        // Gender 0 means none was picked. For male (1) the pregnancy and feeding codes are not
        // checked at all, and for female (2) both must be non-zero.
        if (genderType==0) {

            errorMessage += getString(R.string.gender_is_required)+"\n";

            isValid = false;
        }

        else if (genderType==2)
        {
            if (pregnancyType==0)
            {
                errorMessage+=getString(R.string.pregnancy_is_required)+"\n";
                isValid=false;
            }

            if (feedType==0)
            {
                errorMessage+=getString(R.string.breastfeeding_is_required)+"\n";
                isValid=false;
            }
        }


        if (altitudeType==0)
        {
            errorMessage+=getString(R.string.altitude_is_required)+"\n";
            isValid=false;
        }

        if (climateType==0)
        {
            errorMessage+=getString(R.string.climate_is_required)+"\n";
            isValid=false;
        }

        if (exerciseType==0)
        {
            errorMessage+=getString(R.string.exercise_per_week_is_required)+"\n";
            isValid=false;
        }

        if (!isValid)
        {
            // errorMessage gains text only from the option-group checks, each adding a string and
            // a newline, so it stays empty when only field errors occurred and no toast appears.
            // With "A\n" and "B\n" added the toast shows "A\nB", without the trailing newline.
            if (errorMessage.length() > 2) {
                Toast.makeText(getApplicationContext(), errorMessage.substring(0, errorMessage.length() - 1), Toast.LENGTH_LONG).show();
            }

        }
        return isValid;
    }

    /**
     * Codes: 1 male, 2 female, anything else clears both and stores 0. Only code 2 shows
     * layoutFemaleOptions; the segment background, label colour and icon are set for both sides in
     * every case.
     */
    void genderSelection(int type)
    {
        switch (type)
        {
            case 1:
                genderType = 1;
                layoutFemaleOptions.setVisibility(View.GONE);

                layoutMale.setBackgroundResource(R.drawable.tab2_left_corner_active);
                tvMale.setTextColor(getResources().getColor(R.color.tab2_de_active_color));
                ivMale.setBackgroundResource(R.drawable.ic_male_active);

                layoutFemale.setBackgroundResource(R.drawable.tab2_right_corner_deactive);
                tvFemale.setTextColor(getResources().getColor(R.color.tab2_active_color));
                ivFemale.setBackgroundResource(R.drawable.ic_female_de_active);
                break;

            case 2:
                genderType = 2;
                layoutFemaleOptions.setVisibility(View.VISIBLE);

                layoutMale.setBackgroundResource(R.drawable.tab2_left_corner_deactive);
                tvMale.setTextColor(getResources().getColor(R.color.tab2_active_color));
                ivMale.setBackgroundResource(R.drawable.ic_male_de_active);

                layoutFemale.setBackgroundResource(R.drawable.tab2_right_corner_active);
                tvFemale.setTextColor(getResources().getColor(R.color.tab2_de_active_color));
                ivFemale.setBackgroundResource(R.drawable.ic_female_active);
                break;

            default:
                genderType = 0;
                layoutFemaleOptions.setVisibility(View.GONE);

                layoutMale.setBackgroundResource(R.drawable.tab2_left_corner_deactive);
                tvMale.setTextColor(getResources().getColor(R.color.tab2_active_color));


                layoutFemale.setBackgroundResource(R.drawable.tab2_right_corner_deactive);
                tvFemale.setTextColor(getResources().getColor(R.color.tab2_active_color));
                ivFemale.setBackgroundResource(R.drawable.ic_female_de_active);

                ivMale.setBackgroundResource(R.drawable.ic_male_de_active);
                break;
        }
    }

    /**
     * Codes: 1 the yes button, 2 the no button, any other value clears both and stores 0;
     * checkValidation requires a non-zero code only when gender is 2.
     */
    void pregnancySelection(int type)
    {
        switch (type)
        {
            case 1:
                pregnancyType = 1;
                btnPregYes.setBackgroundResource(R.drawable.tab2_left_corner_active);
                btnPregYes.setTextColor(getResources().getColor(R.color.tab2_de_active_color));

                btnPregNo.setBackgroundResource(R.drawable.tab2_right_corner_deactive);
                btnPregNo.setTextColor(getResources().getColor(R.color.tab2_active_color));
                break;

            case 2:
                pregnancyType = 2;
                btnPregYes.setBackgroundResource(R.drawable.tab2_left_corner_deactive);
                btnPregYes.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnPregNo.setBackgroundResource(R.drawable.tab2_right_corner_active);
                btnPregNo.setTextColor(getResources().getColor(R.color.tab2_de_active_color));
                break;

            default:
                pregnancyType = 0;
                btnPregYes.setBackgroundResource(R.drawable.tab2_left_corner_deactive);
                btnPregYes.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnPregNo.setBackgroundResource(R.drawable.tab2_right_corner_deactive);
                btnPregNo.setTextColor(getResources().getColor(R.color.tab2_active_color));
                break;
        }

    }
    /**
     * Same scheme as pregnancySelection: 1 yes, 2 no, anything else 0 with both buttons inactive.
     */
    void feedSelection(int type)
    {
        switch (type)
        {
            case 1:
                feedType = 1;
                btnFeedYes.setBackgroundResource(R.drawable.tab2_left_corner_active);
                btnFeedYes.setTextColor(getResources().getColor(R.color.tab2_de_active_color));

                btnFeedNo.setBackgroundResource(R.drawable.tab2_right_corner_deactive);
                btnFeedNo.setTextColor(getResources().getColor(R.color.tab2_active_color));
                break;

            case 2:
                feedType = 2;
                btnFeedYes.setBackgroundResource(R.drawable.tab2_left_corner_deactive);
                btnFeedYes.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnFeedNo.setBackgroundResource(R.drawable.tab2_right_corner_active);
                btnFeedNo.setTextColor(getResources().getColor(R.color.tab2_de_active_color));
                break;

            default:
                feedType = 0;
                btnFeedYes.setBackgroundResource(R.drawable.tab2_left_corner_deactive);
                btnFeedYes.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnFeedNo.setBackgroundResource(R.drawable.tab2_right_corner_deactive);
                btnFeedNo.setTextColor(getResources().getColor(R.color.tab2_active_color));
                break;
        }
    }

    /**
     * Codes: 1 humid, 2 dry, 3 cold, anything else 0. The middle segment uses the no-corner
     * drawables, and every case resets all three layouts, labels and icons.
     */
    void climateSelection(int type)
    {
        switch (type)
        {
            case 1:
                climateType = 1;

                layoutHumid.setBackgroundResource(R.drawable.tab2_left_corner_active);
                tvHumid.setTextColor(getResources().getColor(R.color.tab2_de_active_color));
                ivHumid.setBackgroundResource(R.drawable.ic_humid_active);

                layoutDry.setBackgroundResource(R.drawable.tab2_no_corner_deactive);
                tvDry.setTextColor(getResources().getColor(R.color.tab2_active_color));
                ivDry.setBackgroundResource(R.drawable.ic_dry_de_active);

                layoutCold.setBackgroundResource(R.drawable.tab2_right_corner_deactive);
                tvCold.setTextColor(getResources().getColor(R.color.tab2_active_color));
                ivCold.setBackgroundResource(R.drawable.ic_cold_de_active);
                break;

            case 2:
                climateType = 2;

                layoutHumid.setBackgroundResource(R.drawable.tab2_left_corner_deactive);
                tvHumid.setTextColor(getResources().getColor(R.color.tab2_active_color));
                ivHumid.setBackgroundResource(R.drawable.ic_humid_de_active);

                layoutDry.setBackgroundResource(R.drawable.tab2_no_corner_active);
                tvDry.setTextColor(getResources().getColor(R.color.tab2_de_active_color));
                ivDry.setBackgroundResource(R.drawable.ic_dry_active);

                layoutCold.setBackgroundResource(R.drawable.tab2_right_corner_deactive);
                tvCold.setTextColor(getResources().getColor(R.color.tab2_active_color));
                ivCold.setBackgroundResource(R.drawable.ic_cold_de_active);
                break;

            case 3:
                climateType = 3;

                layoutHumid.setBackgroundResource(R.drawable.tab2_left_corner_deactive);
                tvHumid.setTextColor(getResources().getColor(R.color.tab2_active_color));
                ivHumid.setBackgroundResource(R.drawable.ic_humid_de_active);

                layoutDry.setBackgroundResource(R.drawable.tab2_no_corner_deactive);
                tvDry.setTextColor(getResources().getColor(R.color.tab2_active_color));
                ivDry.setBackgroundResource(R.drawable.ic_dry_de_active);

                layoutCold.setBackgroundResource(R.drawable.tab2_right_corner_active);
                tvCold.setTextColor(getResources().getColor(R.color.tab2_de_active_color));
                ivCold.setBackgroundResource(R.drawable.ic_cold_active);
                break;

            default:
                climateType = 0;

                layoutHumid.setBackgroundResource(R.drawable.tab2_left_corner_deactive);
                tvHumid.setTextColor(getResources().getColor(R.color.tab2_active_color));
                ivHumid.setBackgroundResource(R.drawable.ic_humid_de_active);

                layoutDry.setBackgroundResource(R.drawable.tab2_no_corner_deactive);
                tvDry.setTextColor(getResources().getColor(R.color.tab2_active_color));
                ivDry.setBackgroundResource(R.drawable.ic_dry_de_active);

                layoutCold.setBackgroundResource(R.drawable.tab2_right_corner_deactive);
                tvCold.setTextColor(getResources().getColor(R.color.tab2_active_color));
                ivCold.setBackgroundResource(R.drawable.ic_cold_de_active);
                break;
        }
    }

    /**
     * Codes 1 to 5 match btnEx1 to btnEx5, and anything else stores 0 with all five inactive; the
     * outer buttons use the corner drawables and the three inner ones the no-corner drawables.
     */
    void exerciseSelection(int type)
    {
        switch (type)
        {
            case 1:
                exerciseType = 1;
                btnEx1.setBackgroundResource(R.drawable.tab2_left_corner_active);
                btnEx1.setTextColor(getResources().getColor(R.color.tab2_de_active_color));

                btnEx2.setBackgroundResource(R.drawable.tab2_no_corner_deactive);
                btnEx2.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnEx3.setBackgroundResource(R.drawable.tab2_no_corner_deactive);
                btnEx3.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnEx4.setBackgroundResource(R.drawable.tab2_no_corner_deactive);
                btnEx4.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnEx5.setBackgroundResource(R.drawable.tab2_right_corner_deactive);
                btnEx5.setTextColor(getResources().getColor(R.color.tab2_active_color));
                break;

            case 2:
                exerciseType = 2;
                btnEx1.setBackgroundResource(R.drawable.tab2_left_corner_deactive);
                btnEx1.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnEx2.setBackgroundResource(R.drawable.tab2_no_corner_active);
                btnEx2.setTextColor(getResources().getColor(R.color.tab2_de_active_color));

                btnEx3.setBackgroundResource(R.drawable.tab2_no_corner_deactive);
                btnEx3.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnEx4.setBackgroundResource(R.drawable.tab2_no_corner_deactive);
                btnEx4.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnEx5.setBackgroundResource(R.drawable.tab2_right_corner_deactive);
                btnEx5.setTextColor(getResources().getColor(R.color.tab2_active_color));
                break;

            case 3:
                exerciseType = 3;
                btnEx1.setBackgroundResource(R.drawable.tab2_left_corner_deactive);
                btnEx1.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnEx2.setBackgroundResource(R.drawable.tab2_no_corner_deactive);
                btnEx2.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnEx3.setBackgroundResource(R.drawable.tab2_no_corner_active);
                btnEx3.setTextColor(getResources().getColor(R.color.tab2_de_active_color));

                btnEx4.setBackgroundResource(R.drawable.tab2_no_corner_deactive);
                btnEx4.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnEx5.setBackgroundResource(R.drawable.tab2_right_corner_deactive);
                btnEx5.setTextColor(getResources().getColor(R.color.tab2_active_color));
                break;

            case 4:
                exerciseType = 4;
                btnEx1.setBackgroundResource(R.drawable.tab2_left_corner_deactive);
                btnEx1.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnEx2.setBackgroundResource(R.drawable.tab2_no_corner_deactive);
                btnEx2.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnEx3.setBackgroundResource(R.drawable.tab2_no_corner_deactive);
                btnEx3.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnEx4.setBackgroundResource(R.drawable.tab2_no_corner_active);
                btnEx4.setTextColor(getResources().getColor(R.color.tab2_de_active_color));

                btnEx5.setBackgroundResource(R.drawable.tab2_right_corner_deactive);
                btnEx5.setTextColor(getResources().getColor(R.color.tab2_active_color));
                break;

            case 5:
                exerciseType = 5;
                btnEx1.setBackgroundResource(R.drawable.tab2_left_corner_deactive);
                btnEx1.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnEx2.setBackgroundResource(R.drawable.tab2_no_corner_deactive);
                btnEx2.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnEx3.setBackgroundResource(R.drawable.tab2_no_corner_deactive);
                btnEx3.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnEx4.setBackgroundResource(R.drawable.tab2_no_corner_deactive);
                btnEx4.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnEx5.setBackgroundResource(R.drawable.tab2_right_corner_active);
                btnEx5.setTextColor(getResources().getColor(R.color.tab2_de_active_color));
                break;

            default:
                exerciseType = 0;
                btnEx1.setBackgroundResource(R.drawable.tab2_left_corner_deactive);
                btnEx1.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnEx2.setBackgroundResource(R.drawable.tab2_no_corner_deactive);
                btnEx2.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnEx3.setBackgroundResource(R.drawable.tab2_no_corner_deactive);
                btnEx3.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnEx4.setBackgroundResource(R.drawable.tab2_no_corner_deactive);
                btnEx4.setTextColor(getResources().getColor(R.color.tab2_active_color));

                btnEx5.setBackgroundResource(R.drawable.tab2_right_corner_deactive);
                btnEx5.setTextColor(getResources().getColor(R.color.tab2_active_color));
                break;
        }
    }


    /**
     * Sends the profile to the server off the main thread. onPreExecute reads the views on the UI
     * thread into the task's fields, doInBackground builds and posts the parameters, and
     * onPostExecute saves locally and navigates, so a single execute call completes the submit.
     */
    class AddEditProfileAsync extends AsyncTask<String, String, String> {
        String userName;
        String userEmail;
        String bDay = "";
        String weight, weightType;
        String isSubscribe = "false";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The view values are read here, on the UI thread, because doInBackground runs on a
            // worker thread; the option codes, by contrast, are read there straight from the
            // activity's fields.
            userName = edtName.getText().toString();
            userEmail = edtEmail.getText().toString();
            bDay = edtBirthDay.getText().toString();
            weight = edtWeight.getText().toString();
            // Sends the unit's display name (the kg or lbs string), looked up by spinner position
            // in weightList.
            weightType = weightList.get(spnWeight.getSelectedItemPosition()).getName();

            if (edtBirthDay.getText().toString().length() > 0) {
                // Replaces the display text with a fixed yyyy-MM-dd form, for example 5 April 1990
                // becomes "1990-04-05"; an empty birthday text leaves bDay as "".
                bDay = CommanUtility.GetFormatedDate(calDate.getTimeInMillis(), "yyyy-MM-dd");
            }

            // Concatenation turns the boolean into "true" or "false".
            isSubscribe=cbIsSubScribe.isChecked()+"";

            // Not cancellable and not closed by outside touches, so the form cannot be changed or
            // submitted again until onPostExecute dismisses it.
            pDialog = new ProgressDialog(ProfileActivity.this);
            pDialog.setMessage(getText(R.string.wait));
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {
            // Building Parameters
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("deviceID", ConstantValues.Device));
            params.add(new BasicNameValuePair("userName", userName));
            params.add(new BasicNameValuePair("userEmail", userEmail));
            params.add(new BasicNameValuePair("bDay", bDay));
            params.add(new BasicNameValuePair("weight", weight));
            params.add(new BasicNameValuePair("weightType", weightType));

            // Any gender code other than 1 takes the female branch; checkValidation has already
            // made sure it is 2. Male always sends No for both questions.
            if (genderType == 1) {
                params.add(new BasicNameValuePair("gender", getString(R.string.male)));
                params.add(new BasicNameValuePair("pregnancy", "No"));
                params.add(new BasicNameValuePair("breastfeeding", "No"));
            } else {
                params.add(new BasicNameValuePair("gender", getString(R.string.female)));
                // Only code 1 sends Yes, and both 2 and 0 send No; breastfeeding follows the same
                // rule.
                if (pregnancyType == 1) {
                    params.add(new BasicNameValuePair("pregnancy", "Yes"));
                } else {
                    params.add(new BasicNameValuePair("pregnancy", "No"));
                }
                if (feedType == 1) {
                    params.add(new BasicNameValuePair("breastfeeding", "Yes"));
                } else {
                    params.add(new BasicNameValuePair("breastfeeding", "No"));
                }
            }

            // A code of 0 adds no altitude parameter at all. The same holds for climate and
            // exercise below, though validation allows only non-zero codes to reach this point.
            if (altitudeType == 1) {
                params.add(new BasicNameValuePair("altitude", getString(R.string.altitude1)));
            } else if (altitudeType == 2) {
                params.add(new BasicNameValuePair("altitude", getString(R.string.altitude2)));
            }


            if (climateType == 1) {
                params.add(new BasicNameValuePair("climate", getString(R.string.humid)));
            } else if (climateType == 2) {
                params.add(new BasicNameValuePair("climate", getString(R.string.dry)));
            } else if (climateType == 3) {
                params.add(new BasicNameValuePair("climate", getString(R.string.cold)));
            }

            // Codes 1 to 5 send the matching ex1 to ex5 string resource.
            if (exerciseType == 1) {
                params.add(new BasicNameValuePair("exPerWeek", getString(R.string.ex1)));
            } else if (exerciseType == 2) {
                params.add(new BasicNameValuePair("exPerWeek", getString(R.string.ex2)));
            } else if (exerciseType == 3) {
                params.add(new BasicNameValuePair("exPerWeek", getString(R.string.ex3)));
            } else if (exerciseType == 4) {
                params.add(new BasicNameValuePair("exPerWeek", getString(R.string.ex4)));
            } else if (exerciseType == 5) {
                params.add(new BasicNameValuePair("exPerWeek", getString(R.string.ex5)));
            }
            params.add(new BasicNameValuePair("isSubscribe", isSubscribe));

            System.out.println("--params---" + params + "---");
            // Posts the parameters to ConstantValues.ProfileUrl; a null return is treated as a
            // failed request.
            JSONObject json = jsonParser.makeHttpRequest(ConstantValues.ProfileUrl,
                    "POST", params);

            // Any non-null JSON counts as success; the reply's content is only logged, not
            // inspected.
            if (json != null) {
                try {
                    requestSuccess = "true";
                    Log.d("json", json.toString());

                } catch (Exception e) {
                    e.printStackTrace();
                    requestSuccess = "false";
                    // requestSuccess and requestMessage are fields of the activity, so their values
                    // remain after the task ends.
                    requestMessage = getString(R.string.error_occurred);
                }
            } else {
                requestSuccess = "false";
                requestMessage = getString(R.string.error_occurred);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // The dialog is checked before dismissing because it is null or closed if onPreExecute
            // did not show it.
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }

            // The local insert or update runs whatever the server returned. requestSuccess and
            // requestMessage are not read here, so the outcome on screen is the same as the offline
            // branch in onClick.
            if (objProfile != null) {

                // Same insert or update choice, messages and navigation as the offline branch in
                // onClick, based on objProfile's id.
                if (objProfile.getId().equals("0")) {

                    if (objDatabaseHelper.insertProfile(objProfile) > 0) {
                        Toast.makeText(getApplicationContext(), getString(R.string.profile_create_success), Toast.LENGTH_LONG).show();

                        // Call Home Screen.
                        intent = new Intent(getApplicationContext(), HomeActivity.class);
                        ComponentName cn = intent.getComponent();
                        // Restarts the task with HomeActivity as its root, as in onClick, so this
                        // activity is removed from the back stack.
                        Intent mainIntent = IntentCompat.makeRestartActivityTask(cn);

                        mainIntent.putExtra("isFromInstruct", true);
                        startActivity(mainIntent);
                    }


                } else {

                    if (objDatabaseHelper.updateProfile(objProfile) > 0) {
                        Toast.makeText(getApplicationContext(), getString(R.string.profile_update_success), Toast.LENGTH_LONG).show();

                        Intent resultIntent = new Intent();
                        // Reports RESULT_OK to the calling activity before closing, as the offline
                        // edit path does.
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();

                    }

                }
            }

        }

    }
}
