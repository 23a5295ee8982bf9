/*
 * Covers the first-run walkthrough. On a new install, home opens the instructions. Four Next taps
 * page through them, and the last tap finishes the screen. What opens next depends on whether a
 * profile is stored. Reading the instructions clears the session flag, so a later home start opens
 * nothing.
 */
package com.drarorel;

import android.app.Activity;

import com.drarorel.database.DatabaseHelper;
import com.drarorel.model.MyProfile;
import com.drarorel.utility.SessionManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InstructionTest extends AppTest {

    /** Opens the instructions as a new install's home screen does and pages through them. */
    private static InstructActivity readInstructions() {
        HomeActivity home = start(HomeActivity.class);
        InstructActivity instruct = start(InstructActivity.class, started(home, InstructActivity.class));
        // The first three taps move between pages without finishing or starting anything; the
        // fourth tap is the one that closes the screen.
        for (int page = 1; page < 4; page++) {
            click(instruct, R.id.btnNext);
        }
        assertFalse(instruct.isFinishing());
        assertNull(shadowOf(instruct).getNextStartedActivity());
        click(instruct, R.id.btnNext);
        assertTrue(instruct.isFinishing());
        return instruct;
    }

    @Test
    public void newInstallReadsInstructionsOnceThenFillsProfile() {
        Activity instruct = readInstructions();
        // With no stored profile, the instructions hand over to the profile form.
        started(instruct, ProfileActivity.class);
        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).showInstruction());

        // The flag is now false, so home starts no instructions again.
        HomeActivity again = start(HomeActivity.class);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void storedProfileSkipsProfileFormAfterInstructions() {
        // A profile row written straight into the database is enough to make the same walkthrough
        // start no screen afterwards.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).insertProfile(new MyProfile("0",
                "Ann", "", 0, "1", "60", 1, 0, 0, 1, 1, 1, "2.5", "84.5"));
        assertNull(shadowOf(readInstructions()).getNextStartedActivity());
    }
}
