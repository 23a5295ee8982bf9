/*
 * Wraps one private SharedPreferences file holding five boolean flags: whether to show
 * instructions, two reminder switches and two first-time markers. The constructor opens the file
 * and keeps one Editor. Each setter puts its value and commits it synchronously, so a read right
 * after returns the new value. Getters give defaults when a key is absent: true for the
 * instruction flag and both first-time markers, false for both reminders.
 */
package com.drarorel.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {
	// Shared Preferences
	SharedPreferences pref;
	// Editor for Shared preferences
	SharedPreferences.Editor editor;

	// Context
	Context _context;

	// Shared pref mode
	int PRIVATE_MODE = Context.MODE_PRIVATE;

	// Shared preferences file name
	private static final String PREF_NAME = "myPh";
	
	private static String SHOW_INSTRUCTION = "showInstruction";
	private static String IS_PH_REMINDER = "isPhReminder";
	private static String IS_DRINK_WATER_REMINDER = "isDrinkWaterReminder";
	private static String IS_PH_EXCESS_FIRST_TIME = "isPhExcessFirstTime";
	private static String IS_PH_PRO_EXCESS_FIRST_TIME = "isPhProExcessFirstTime";
	
	// Constructor
	public SessionManager(Context context) {
		this._context = context;
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		// Every setter reuses this one editor; commit blocks the calling thread until the write
		// reaches storage, so setters on the main thread do file I/O.
		editor = pref.edit();
	}
	
	public boolean showInstruction() {
		return pref.getBoolean(SHOW_INSTRUCTION, true);
	}
	
	public void setShowInstruction(boolean isShow) {
		editor.putBoolean(SHOW_INSTRUCTION, isShow);
		editor.commit();
	}
	
	public boolean isPhReminder() {
		return pref.getBoolean(IS_PH_REMINDER, false);
	}
	
	public void setIsPhReminder(boolean isPhReminder) {
		editor.putBoolean(IS_PH_REMINDER, isPhReminder);
		editor.commit();
	}
	
	public boolean isDrinkWaterReminder() {
		return pref.getBoolean(IS_DRINK_WATER_REMINDER, false);
	}
	
	public boolean isPhExcessFirstTime() {
		return pref.getBoolean(IS_PH_EXCESS_FIRST_TIME, true);
	}
	
	public void setIsPhExcessFirstTime(boolean isFirstTime) {
		editor.putBoolean(IS_PH_EXCESS_FIRST_TIME, isFirstTime);
		editor.commit();
	}
	
	public boolean isPhProExcessFirstTime() {
		return pref.getBoolean(IS_PH_PRO_EXCESS_FIRST_TIME, true);
	}
	
	public void setIsPhProExcessFirstTime(boolean isFirstTime) {
		editor.putBoolean(IS_PH_PRO_EXCESS_FIRST_TIME, isFirstTime);
		editor.commit();
	}
	
	public void setIsDrinkWaterReminder(boolean isDrinkWaterReminder) {
		editor.putBoolean(IS_DRINK_WATER_REMINDER, isDrinkWaterReminder);
		editor.commit();
	}
}
