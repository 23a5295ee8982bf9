/*
 * Tests the profile form against a local ProfileServer. Before each test its URL replaces the
 * static ConstantValues.ProfileUrl, and afterwards the saved URL is put back. Creating a profile
 * posts its fields, stores the profile in the database and restarts home with the instruct extra.
 * This holds even when the server is stopped or the device is offline. Bad input stores and sends
 * nothing. Editing a stored profile saves it, posts it and finishes the form with RESULT_OK.
 */
package com.drarorel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.drarorel.database.DatabaseHelper;
import com.drarorel.model.MyProfile;
import com.drarorel.profileserver.ProfileServer;
import com.drarorel.utility.ConstantValues;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {

    static final String EMAIL = "ann@example.com";

    Context context = RuntimeEnvironment.getApplication();
    ProfileServer server;
    /**
     * JUnit builds a new instance for each test, so this keeps the URL as it was before
     * startServer changes it.
     */
    String profileUrl = ConstantValues.ProfileUrl;

    @Before
    public void startServer() throws Exception {
        server = new ProfileServer();
        // The form reads this static field, so its upload goes to the local server.
        ConstantValues.ProfileUrl = server.url();
    }

    @After
    public void stopServer() {
        // The URL is put back first, so later tests never see a stopped server's address.
        ConstantValues.ProfileUrl = profileUrl;
        server.stop();
    }

    /** Fills the create form as a woman at low altitude would, and submits it. */
    private static ProfileActivity submitNew(String email) {
        ProfileActivity form = start(ProfileActivity.class);
        ((EditText) form.findViewById(R.id.edtName)).setText("Ann");
        ((EditText) form.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) form.findViewById(R.id.edtWeight)).setText("150");
        ((Spinner) form.findViewById(R.id.spnWeight)).setSelection(1);
        // btnSubmit comes last, so every choice is set when the form submits.
        for (int id : new int[]{R.id.layoutFemale, R.id.btnPregNo, R.id.btnFeedNo,
                R.id.btnAltitudeLow, R.id.layoutHumid, R.id.btnEx2, R.id.cbIsSubScribe,
                R.id.btnSubmit}) {
            click(form, id);
        }
        return form;
    }

    private MyProfile stored() {
        return new DatabaseHelper(context).getMyProfile();
    }

    private void assertSavedAndHomeRestarted(Activity form) {
        assertEquals("Ann", stored().getName());
        assertTrue(started(form, HomeActivity.class)
                .getBooleanExtra(HomeActivity.EXTRA_IS_FROM_INSTRUCT, false));
    }

    @Test
    public void createSendsProfileToServerStoresItAndRestartsHome() {
        ProfileActivity form = submitNew(EMAIL);

        // server.profile returns the fields posted for an email, or null when nothing arrived for
        // it.
        Map<String, String> sent = server.profile(EMAIL);
        assertEquals("Ann", sent.get("userName"));
        assertEquals("150", sent.get("weight"));
        assertEquals(context.getString(R.string.lbs), sent.get("weightType"));
        assertEquals(context.getString(R.string.female), sent.get("gender"));
        assertEquals(context.getString(R.string.altitude2), sent.get("altitude"));
        assertEquals(context.getString(R.string.humid), sent.get("climate"));
        assertEquals(context.getString(R.string.ex2), sent.get("exPerWeek"));
        assertEquals("true", sent.get("isSubscribe"));

        MyProfile profile = stored();
        assertEquals(EMAIL, profile.getEmail());
        // Spinner position 1 is stored as weight type "2". Female, no pregnancy and low altitude
        // store 2, humid stores 1 and exercise 2 stores 2.
        assertEquals("2", profile.getWeightType());
        assertEquals("150", profile.getWeight());
        assertEquals(2, profile.getGenderType());
        assertEquals(2, profile.getPregnancyType());
        assertEquals(2, profile.getAltitudeType());
        assertEquals(1, profile.getClimateType());
        assertEquals(2, profile.getExerciseType());
        assertTrue(profile.isSubscribe());
        assertSavedAndHomeRestarted(form);
    }

    @Test
    public void stoppedServerStillSavesProfileLocally() {
        // The server is stopped before submitting, so the upload fails, yet the profile is still
        // saved and home restarted.
        server.stop();
        assertSavedAndHomeRestarted(submitNew(EMAIL));
    }

    @Test
    public void offlineSavesProfileWithoutServer() {
        // With no active network, the form saves locally and the server never gets the profile.
        offline();
        assertSavedAndHomeRestarted(submitNew(EMAIL));
        assertNull(server.profile(EMAIL));
    }

    @Test
    public void invalidEmailOrWeightStoresAndSendsNothing() {
        // This address gets the invalid-email error before anything is stored, started or sent.
        ProfileActivity form = submitNew("ann@example");
        assertEquals(context.getString(R.string.invalid_email),
                ((EditText) form.findViewById(R.id.edtEmail)).getError().toString());
        assertNull(stored());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertNull(server.profile("ann@example"));

        ((EditText) form.findViewById(R.id.edtEmail)).setText(EMAIL);
        ((EditText) form.findViewById(R.id.edtWeight)).setText(".");
        click(form, R.id.btnSubmit);
        assertEquals(context.getString(R.string.invalid_weight),
                ((EditText) form.findViewById(R.id.edtWeight)).getError().toString());
        assertNull(stored());
        assertNull(server.profile(EMAIL));
    }

    @Test
    public void editShowsStoredProfileAndSavesChanges() {
        long birthDay = 631152000000L;
        // The profile is inserted with weight type "1", altitude 1, climate 3 and exercise 5,
        // values the form does not change below.
        new DatabaseHelper(context).insertProfile(new MyProfile("0", "Bob", EMAIL, birthDay, "1",
                "80", 1, 0, 0, 1, 3, 5, "3.1", "104.8"));
        ProfileActivity form = start(ProfileActivity.class);
        assertEquals("Bob", text(form, R.id.edtName));
        assertEquals(EMAIL, text(form, R.id.edtEmail));
        assertEquals("80", text(form, R.id.edtWeight));
        // Weight type "1" selects spinner position 0, the reverse of position 1 becoming "2" when
        // creating.
        assertEquals(0, ((Spinner) form.findViewById(R.id.spnWeight)).getSelectedItemPosition());
        // With a stored profile, the form is in edit mode and the submit button reads save.
        assertEquals(context.getString(R.string.save), text(form, R.id.btnSubmit));

        ((EditText) form.findViewById(R.id.edtName)).setText("Rob");
        click(form, R.id.btnSubmit);

        MyProfile profile = stored();
        assertEquals("Rob", profile.getName());
        // Fields left alone keep their inserted values through the save.
        assertEquals(birthDay, profile.getBirthDay());
        assertEquals(1, profile.getAltitudeType());
        assertEquals(3, profile.getClimateType());
        assertEquals(5, profile.getExerciseType());
        // Altitude type 1 is posted as the altitude1 label.
        assertEquals(context.getString(R.string.altitude1), server.profile(EMAIL).get("altitude"));
        // An edit finishes the form with RESULT_OK instead of restarting home.
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }
}
