/*
 * Drives the hydration calculator end to end. fill starts the calculator, types a weight and taps
 * one button for each choice. Submitting either opens the result screen or leaves an error on the
 * weight field. A good submit stores the result for the home screen's average and keeps the
 * inputs, so the next calculator start shows them again.
 */
package com.drarorel;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.drarorel.database.DatabaseHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HydrationTest extends AppTest {

    /** Picks 70 kg, male, high altitude, humid, exercise 2 (or everything but the weight). */
    private static HydrationCalculatorActivity fill(String weight) {
        // start idles the main looper after setup, so the taps below reach a fully created screen.
        HydrationCalculatorActivity calc = start(HydrationCalculatorActivity.class);
        ((EditText) calc.findViewById(R.id.edtWeight)).setText(weight);
        // Each tap selects one option. The first test reads these back as 1 for weight, gender,
        // altitude and climate and 2 for exercise, so btnEx2 maps to 2.
        for (int id : new int[]{R.id.btnWeightKg, R.id.layoutMale, R.id.btnAltitudeHigh,
                R.id.layoutHumid, R.id.btnEx2}) {
            click(calc, id);
        }
        return calc;
    }

    @Test
    public void calculationIsShownStoredReusedAndAveragedOnHome() {
        Context context = RuntimeEnvironment.getApplication();
        HydrationCalculatorActivity calc = fill("70");
        click(calc, R.id.btnSubmit);
        // started checks that the next started intent targets the result screen; the test then
        // opens that screen with the same intent itself.
        Intent result = started(calc, HydrationResultActivity.class);

        // 70 * 2.253592 * 0.5 * 0.0295735 = 2.3326 + altitude 1.0 + humid 0.35 + exercise 0.4
        // = 4.0826 -> 4.08 ltrs; 4.08 * 35.1951 = 143.60 imp oz
        HydrationResultActivity shown = start(HydrationResultActivity.class, result);
        assertEquals("4.08 ltrs  = 143.60 imp oz ", text(shown, R.id.tvResult1));
        // The range from 0 to now holds only this one calculation, so the average equals its litre
        // figure.
        assertEquals("4.08", new DatabaseHelper(context).getAvgHydration(0, System.currentTimeMillis()));

        // A second start reads the stored inputs back into the weight text and the choice fields.
        HydrationCalculatorActivity again = start(HydrationCalculatorActivity.class);
        assertEquals("70", text(again, R.id.edtWeight));
        assertEquals(1, again.weightType);
        assertEquals(1, again.genderType);
        assertEquals(1, again.altitudeType);
        assertEquals(1, again.climateType);
        assertEquals(2, again.exerciseType);

        // Home gets the isFromInstruct extra set to true, the same extra the profile form sets
        // when it restarts home.
        HomeActivity home = start(HomeActivity.class,
                new Intent(context, HomeActivity.class).putExtra("isFromInstruct", true));
        assertEquals("4.08", text(home, R.id.tvAvgHydration));
    }

    @Test
    public void missingOrUnreadableWeightStopsTheCalculation() {
        HydrationCalculatorActivity calc = fill("");
        click(calc, R.id.btnSubmit);
        // A null next intent means submit opened no result screen.
        assertNull(shadowOf(calc).getNextStartedActivity());
        assertEquals(calc.getString(R.string.weight_is_required),
                ((EditText) calc.findViewById(R.id.edtWeight)).getError().toString());

        ((EditText) calc.findViewById(R.id.edtWeight)).setText(".");
        click(calc, R.id.btnSubmit);
        assertNull(shadowOf(calc).getNextStartedActivity());
        assertEquals(calc.getString(R.string.invalid_weight),
                ((EditText) calc.findViewById(R.id.edtWeight)).getError().toString());
    }

    @Test
    public void resultWithoutAHydrationClosesAtOnce() {
        // Started with no calculation in its intent, the result screen is already finishing once
        // setup ends.
        assertTrue(start(HydrationResultActivity.class).isFinishing());
    }
}
