/*
 * Gathers the inputs that HydrationResultActivity works from: body weight with its unit, gender,
 * pregnancy and breast-feeding for women, altitude, climate and weekly exercise. Each choice is
 * held as an int code in a field, where 0 means unanswered. A matching selection method is the
 * only code that sets that field, and it also restyles that group of views. onCreate binds the
 * views, resets every group and then preloads the most recent Hydration from DatabaseHelper. On
 * Submit, checkValidation must pass before the fields are copied into a new Hydration, stamped
 * with the current time cut to the minute, and sent to the result screen as an Intent extra.
 */
package com.drarorel;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.database.DatabaseHelper;
import com.drarorel.model.Hydration;

import java.util.Calendar;
import java.util.Locale;

/**
 * The activity is its own click listener for every tappable view, so all taps go through onClick
 * and are told apart by view id.
 */
public class HydrationCalculatorActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    ImageView ivBack, ivMale, ivFemale, ivHumid, ivDry, ivCold;
    TextView tvTitle, tvMale, tvFemale, tvHumid, tvDry, tvCold;
    Button btnWeightKg, btnWeightLbs, btnPregYes, btnPregNo, btnAltitudeHigh, btnAltitudeLow, btnSubmit;
    Button btnFeedYes, btnFeedNo, btnEx1, btnEx2, btnEx3, btnEx4, btnEx5;
    RelativeLayout layoutMale, layoutFemale, layoutHumid, layoutDry, layoutCold;

    Typeface sanfranciscoRegular;

    /**
     * Opened in onCreate with the application context and used here only to read the last stored
     * Hydration.
     */
    DatabaseHelper objDatabaseHelper;
    EditText edtWeight;
    LinearLayout layoutFemaleOptions;

    /**
     * These codes are shared by onClick, the selection methods and checkValidation, and 0 means
     * unanswered in every group. Weight is 1 kg or 2 lbs. Gender is 1 male or 2 female. Pregnancy
     * and feed are 1 yes or 2 no. Altitude is 1 high or 2 low. Climate is 1 humid, 2 dry or 3
     * cold.
     */
    int weightType = 0, genderType = 0, pregnancyType = 0,feedType = 0,altitudeType = 0,climateType= 0;
    /**
     * Weekly exercise code from 1 to 5, one per button from btnEx1 to btnEx5, or 0 when none is
     * picked.
     */
    int exerciseType = 0;

    /**
     * Holds the record loaded by getLastHydration, and is replaced by a freshly built one each
     * time Submit passes validation.
     */
    Hydration objHydration;

    /**
     * On Create
     *
     * @param savedInstanceState Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before mappingWidgets runs, because findViewById finds
        // nothing before then.
        setContentView(R.layout.activity_hydration_calculator);

        // Created before getLastHydration runs at the end of onCreate, since that method reads
        // from it.
        objDatabaseHelper = new DatabaseHelper(getApplicationContext());

        // Views must be bound before listeners are attached and before the selection calls below
        // restyle them, because those calls dereference the view fields.
        mappingWidgets();
        addListeners();
        // Each selection starts at 0, so every toggle is drawn inactive and the female options
        // hidden until getLastHydration fills in the last calculation or the profile.
        weightSelection(0);
        genderSelection(0);
        pregnancySelection(0);
        feedSelection(0);
        altitudeSelection(0);
        climateSelection(0);
        exerciseSelection(0);
        // Runs last so that a stored record overrides the blank state just set; with no record
        // every field stays at 0 and the user must answer each group.
        getLastHydration();
    }


    /**
     * Mapping components and layout
     */
    private void mappingWidgets() {
        // Sanfrancisco font
        sanfranciscoRegular = Typeface.createFromAsset(getAssets(), "fonts/sanfranciscodisplay_regular_webfont.ttf");
        //Mapping widgets
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Each cast assumes the id has that widget type in activity_hydration_calculator, or
        // start-up fails with a ClassCastException. The toolbar title is set once here, and
        // nothing else in the activity changes it.
        tvTitle = (TextView) findViewById(R.id.tvToolbarTitle);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvTitle.setText(getString(R.string.hydration_calculator));

        btnWeightKg = (Button) findViewById(R.id.btnWeightKg);
        btnWeightLbs = (Button) findViewById(R.id.btnWeightLbs);
        layoutMale = (RelativeLayout) findViewById(R.id.layoutMale);
        layoutFemale = (RelativeLayout) findViewById(R.id.layoutFemale);
        ivMale = (ImageView) findViewById(R.id.ivMale);
        ivFemale = (ImageView) findViewById(R.id.ivFemale);
        tvMale = (TextView) findViewById(R.id.tvMale);
        tvFemale = (TextView) findViewById(R.id.tvFemale);
        btnPregYes = (Button) findViewById(R.id.btnPregYes);
        btnPregNo = (Button) findViewById(R.id.btnPregNo);
        btnFeedYes = (Button) findViewById(R.id.btnFeedYes);
        btnFeedNo = (Button) findViewById(R.id.btnFeedNo);
        btnAltitudeHigh = (Button) findViewById(R.id.btnAltitudeHigh);
        btnAltitudeLow = (Button) findViewById(R.id.btnAltitudeLow);
        layoutHumid = (RelativeLayout) findViewById(R.id.layoutHumid);
        layoutDry = (RelativeLayout) findViewById(R.id.layoutDry);
        layoutCold = (RelativeLayout) findViewById(R.id.layoutCold);
        ivHumid = (ImageView) findViewById(R.id.ivHumid);
        ivDry = (ImageView) findViewById(R.id.ivDry);
        ivCold = (ImageView) findViewById(R.id.ivCold);
        tvHumid = (TextView) findViewById(R.id.tvHumid);
        tvDry = (TextView) findViewById(R.id.tvDry);
        tvCold = (TextView) findViewById(R.id.tvCold);
        btnEx1 = (Button) findViewById(R.id.btnEx1);
        btnEx2 = (Button) findViewById(R.id.btnEx2);
        btnEx3 = (Button) findViewById(R.id.btnEx3);
        btnEx4 = (Button) findViewById(R.id.btnEx4);
        btnEx5 = (Button) findViewById(R.id.btnEx5);
        edtWeight = (EditText) findViewById(R.id.edtWeight);
        layoutFemaleOptions = (LinearLayout) findViewById(R.id.layoutFemaleOptions);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
    }


    /**
     * Add listeners
     */
    private void addListeners() {
        // Every view registered here needs a case in onClick; a view without a case in that switch
        // does nothing when tapped.
        ivBack.setOnClickListener(this);
        btnWeightKg.setOnClickListener(this);
        btnWeightLbs.setOnClickListener(this);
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
        btnSubmit.setOnClickListener(this);
    }

    /**
     * Get last hydration
     */
    void getLastHydration(){
        // A null result means nothing is stored and sends control to the reset branch.
        objHydration = objDatabaseHelper.getLastHydration();
        if(objHydration != null){
            // The stored unit must be the decimal text of an integer, the same form onClick writes
            // with Integer.toString, because parseInt throws NumberFormatException on anything
            // else.
            weightSelection(Integer.parseInt(objHydration.getWeightType()));
            // Weight is kept as the raw text the user typed, so it comes back exactly as entered,
            // decimals included.
            edtWeight.setText(objHydration.getWeight());
            // Gender is applied first, but the pregnancy and feed calls that follow set their
            // codes whether or not the female block is visible.
            genderSelection(objHydration.getGenderType());
            // Any stored code outside a group's range falls to that method's default branch and
            // shows as unanswered, so validation will ask for it again.
            pregnancySelection(objHydration.getPregnancyType());
            feedSelection(objHydration.getBreastFeedingType());
            altitudeSelection(objHydration.getAltitudeType());
            // Climate and exercise are restored the same way; for example, a stored climate of 3
            // lights the cold tab.
            climateSelection(objHydration.getClimateType());
            exerciseSelection(objHydration.getExerciseType());
        } else {
            // Repeats the reset done in onCreate, leaving every group unanswered when no earlier
            // calculation exists.
            weightSelection(0);
            genderSelection(0);
            pregnancySelection(0);
            feedSelection(0);
            altitudeSelection(0);
            climateSelection(0);
            exerciseSelection(0);
        }

    }

    /**
     * Check validation
     */
    private boolean checkValidation(){
        // Every check runs even after one fails, so the user sees all missing groups at once
        // instead of one per tap.
        boolean isValid = true;
        // Collects one line per missing selection. Weight problems are never added here; they are
        // shown as an error on the weight field instead.
        String validationMessage = "";

        // Weight validation
        if(edtWeight.getText().toString().equals("")){
            edtWeight.setError(getString(R.string.weight_is_required));
            isValid = false;
        }
        else {
            try {
                // Text that parses but is zero or negative, such as "0" or "-5", gets the same
                // invalid message as text that does not parse.
                if(Double.parseDouble(edtWeight.getText().toString())<=0.0){
                    edtWeight.setError(getString(R.string.invalid_weight));
                    isValid = false;
                }
            } catch (NumberFormatException e) { // such as a lone decimal point
                edtWeight.setError(getString(R.string.invalid_weight));
                isValid = false;
            }
        }

        // Weight type validation
        if(weightType ==0){
            // Each message ends with a newline so several can stack in one toast; the last newline
            // is trimmed before display.
            validationMessage += getString(R.string.wight_type_is_required)+"\n";
            isValid = false;
        }

        // Gender type validation
        if(genderType ==0){
            // Pregnancy and breast-feeding are checked only when gender is 2, so a male or
            // unanswered gender never asks for them.
            validationMessage += getString(R.string.gender_is_required)+"\n";
            isValid = false;
        }
        else if(genderType ==2){ // Female
            // The two female questions are checked separately, so a female user who answered
            // neither gets two lines, one for each.
            if(pregnancyType==0) { // Pregnancy type validation
                validationMessage += getString(R.string.pregnancy_is_required) + "\n";
                isValid = false;
            }
            if(feedType==0){ // Breast feeding type validation
                validationMessage += getString(R.string.breastfeeding_is_required)+"\n";
                isValid = false;
            }
        }

        // Altitude type validation
        if(altitudeType == 0){
            validationMessage += getString(R.string.altitude_is_required)+"\n";
            isValid = false;
        }

        // Climate type validation
        if(climateType == 0){
            validationMessage += getString(R.string.climate_is_required)+"\n";
            isValid = false;
        }

        // Exercise per week validation
        if(exerciseType == 0){
            validationMessage += getString(R.string.exercise_per_week_is_required)+"\n";
            isValid = false;
        }

        // Validation message
        if(!isValid && validationMessage.length() > 2){
            // The length test means a failure caused by weight alone, which leaves the text empty,
            // shows no toast and only the field error. For example, if gender and climate are
            // missing, the toast shows two lines, and substring drops the newline after the
            // climate line.
            Toast.makeText(getApplicationContext(), validationMessage.substring(0,validationMessage.length()-1), Toast.LENGTH_LONG).show();
        }
        // Logs the collected text under the tag "Error" on every call, including the empty text
        // when all checks pass.
        Log.d("Error","Err"+validationMessage);
        // True only when the weight parses to a positive number and every required group has a
        // non-zero code.
        return isValid;
    }


    /**
     * Handle back key
     */
    @Override
    public void onBackPressed() {
        // Keeps the default behaviour. The toolbar back icon also calls this method, so both paths
        // leave the screen the same way.
        super.onBackPressed();
    }


    /**
     * Handle on click
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {
        // Each case maps a tapped view to its selection code; these numbers define the codes held
        // in the fields and copied into Hydration.
        switch (v.getId()){
            case R.id.btnSubmit:
                // Nothing is built or launched when validation fails; the messages from
                // checkValidation are the only feedback.
                if(checkValidation()){
                    try{
                        // A new object is built each time, so the record loaded at start-up is not
                        // altered by later edits.
                        objHydration = new Hydration();
                        objHydration.setWeight(edtWeight.getText().toString());
                        // The weight unit is stored as text, the same form getLastHydration reads
                        // back with Integer.parseInt.
                        objHydration.setWeightType(Integer.toString(weightType));
                        objHydration.setAltitudeType(altitudeType);
                        objHydration.setGenderType(genderType);
                        // Pregnancy and feed codes are copied for every gender; for a male they
                        // hold whatever was last set, or 0 if never answered.
                        objHydration.setPregnancyType(pregnancyType);
                        objHydration.setBreastFeedingType(feedType);
                        objHydration.setClimateType(climateType);
                        objHydration.setExerciseType(exerciseType);
                        // The locale only affects calendar rules such as the first day of the
                        // week; the time itself is the current clock in the default time zone.
                        Calendar calDate = Calendar.getInstance(Locale.ENGLISH);
                        // Zeroing seconds and milliseconds cuts the time to the whole minute. A
                        // press 42.512 seconds past a minute is stored as that minute exactly, so
                        // submissions within the same minute share one timestamp.
                        calDate.set(Calendar.SECOND,0);
                        calDate.set(Calendar.MILLISECOND, 0);
                        objHydration.setDateTime(calDate.getTimeInMillis());

                        // Passing the object as an extra requires Hydration to be Serializable or
                        // Parcelable; the receiving activity reads it under EXTRA_HYDRATION.
                        Intent nIntent = new Intent(getApplicationContext(),HydrationResultActivity.class);
                        nIntent.putExtra(HydrationResultActivity.EXTRA_HYDRATION, objHydration);
                        // If a HydrationResultActivity is already in the task, it is brought to
                        // the front and gets the new intent through onNewIntent instead of a
                        // second copy being created.
                        nIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(nIntent);

                    }
                    catch (Exception e){
                        // Any exception while building the record or starting the activity lands
                        // here, so the user stays on this screen with a generic message.
                        Toast.makeText(getApplicationContext(), getString(R.string.error_occurred), Toast.LENGTH_LONG).show();
                    }
                }


                break;
            // This case and the ones after it only record a choice and restyle views; nothing is
            // calculated until Submit.
            case R.id.btnWeightKg:
                weightSelection(1);
                break;
            case R.id.btnWeightLbs:
                weightSelection(2);
                break;
            case R.id.layoutMale:
                genderSelection(1);
                break;
            case R.id.layoutFemale:
                // Switching to Female from male or unanswered clears both female answers so they
                // start blank; tapping Female while it is already selected keeps them.
                if(genderType !=2) {
                    pregnancySelection(0);
                    feedSelection(0);
                }
                // Runs after the reset, so the options block becomes visible with both of its
                // toggles already showing as unanswered.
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
            // Each exercise button passes its own position as the code, from 1 to 5.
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
            // Routed through onBackPressed so that any change to back handling also applies to
            // this icon.
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Handle weight selection
     *
     * @param type int
     */
    void weightSelection(int type){
        // Kg is the left-rounded tab and lbs the right one. The chosen tab gets the active
        // background and the other gets the deactive one, while any code other than 1 or 2 clears
        // both.
        switch (type){
            case 1:
                weightType = 1;
                btnWeightKg.setBackgroundResource(R.drawable.tab2_left_corner_active);
                btnWeightKg.setTextColor(getResources().getColor(R.color.tab2_de_active_color));
                btnWeightLbs.setBackgroundResource(R.drawable.tab2_right_corner_deactive);
                btnWeightLbs.setTextColor(getResources().getColor(R.color.tab2_active_color));
                break;
            case 2:
                weightType = 2;
                btnWeightKg.setBackgroundResource(R.drawable.tab2_left_corner_deactive);
                btnWeightKg.setTextColor(getResources().getColor(R.color.tab2_active_color));
                btnWeightLbs.setBackgroundResource(R.drawable.tab2_right_corner_active);
                btnWeightLbs.setTextColor(getResources().getColor(R.color.tab2_de_active_color));
                break;
            // Reached for 0 and for any unknown code, setting weightType to 0 so that validation
            // reports the unit as missing.
            default:
                weightType = 0;
                btnWeightKg.setBackgroundResource(R.drawable.tab2_left_corner_deactive);
                btnWeightKg.setTextColor(getResources().getColor(R.color.tab2_active_color));
                btnWeightLbs.setBackgroundResource(R.drawable.tab2_right_corner_deactive);
                btnWeightLbs.setTextColor(getResources().getColor(R.color.tab2_active_color));
                break;
        }
    }

    /**
     * Handle Gender selection
     *
     * @param type int
     */
    void genderSelection(int type){
        // Besides restyling the two tabs and their icons, this method decides whether the
        // pregnancy and breast-feeding block is shown.
        switch (type){
            case 1:
                genderType = 1;
                // Hides the female block but leaves pregnancyType and feedType unchanged.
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
                // Only code 2 shows the female block. This method does not reset the answers
                // inside it; onClick does that when the gender changes to female.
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
                // The unanswered state hides the female block, just as male does.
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
     * Handle pregnancy selection
     *
     * @param type int
     */
    void pregnancySelection(int type){
        // Yes is the left tab with code 1 and No is the right tab with code 2; any other code
        // clears both and sets pregnancyType to 0.
        switch (type){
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
     * Handle feed selection
     *
     * @param type int
     */
    void feedSelection(int type){
        // Laid out like pregnancy: Yes is code 1 on the left, No is code 2 on the right, and any
        // other code clears both.
        switch (type){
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
     * Handle altitude selection
     *
     * @param type int
     */
    void altitudeSelection(int type){
        // High is code 1 on the left tab and Low is code 2 on the right; unknown codes reset
        // altitudeType to 0.
        switch (type){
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
     * Handle climate selection
     *
     * @param type int
     */
    void climateSelection(int type){
        // Three tabs: humid uses the left-rounded background, dry the middle one and cold the
        // right one. Each case restyles all three views and icons so that only the chosen tab
        // looks selected.
        switch (type){
            case 1:
                climateType = 1;
                layoutHumid.setBackgroundResource(R.drawable.tab2_left_corner_active);
                tvHumid.setTextColor(getResources().getColor(R.color.tab2_de_active_color));
                ivHumid.setBackgroundResource(R.drawable.ic_humid_active);

                // The middle tab uses the no_corner drawables in every case, since only the two
                // end tabs are rounded.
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
     * Selects one of five exercise tabs, with the code equal to the button number. Every case
     * restyles all five buttons, so exactly one looks selected, or none for code 0.
     */
    void exerciseSelection(int type){
        // The first and last buttons use the left and right rounded drawables, and the three in
        // between use the no_corner ones.
        switch (type){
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
            // Handles 0 and any code outside 1 to 5, clearing exerciseType so that validation
            // reports exercise as missing.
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
}
