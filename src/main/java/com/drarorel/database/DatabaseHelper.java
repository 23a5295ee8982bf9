/*
 * Keeps the app's local SQLite store: it creates five tables for the profile, pH readings, pH-pro
 * readings, hydration results and reminders, and it seeds ten default reminders when the database
 * is first created. It also offers insert, update, delete, list, count and average queries over
 * those tables. Callers build one helper from a Context, and each method fetches the database
 * itself through getReadableDatabase or getWritableDatabase. Several methods close that handle
 * before returning, so the next call reopens it. Range queries compare the stored dateTime with
 * startTime and endTime using an inclusive BETWEEN. The pH methods that take an int type treat 3
 * as all types and any other value as a filter on pHType.
 */
package com.drarorel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.drarorel.R;
import com.drarorel.model.Hydration;
import com.drarorel.model.MyPh;
import com.drarorel.model.MyPhPro;
import com.drarorel.model.MyProfile;
import com.drarorel.model.PhReading;
import com.drarorel.model.Reminder;
import com.drarorel.utility.CommanUtility;
import com.drarorel.utility.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends SQLiteOpenHelper, so the framework calls onCreate the first time MYPH.db is opened and
 * calls onUpgrade when DATABASE_VERSION rises above the version stored in the file.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	// Logcat tag
	private final String LOG = DatabaseHelper.class.getSimpleName();

	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "MYPH.db";

	// Table Prefix
	private static final String TABLE_PREFIX = "mp_";

	// Table Name
	public static final String TABLE_PROFILE = TABLE_PREFIX + "profile";
	/**
	 * Every table name carries the mp_ prefix, for example mp_pH here. Every query is built by
	 * concatenating these constants, so renaming one changes all the SQL that uses it.
	 */
	public static final String TABLE_PH = TABLE_PREFIX + "pH";
	public static final String TABLE_PH_PRO = TABLE_PREFIX + "pHPro";
	public static final String TABLE_HYDRATION = TABLE_PREFIX + "hydration";
	public static final String TABLE_REMINDER = TABLE_PREFIX + "reminder";

	// Common column names
	public static final String COLUMN_ID = "id";
	/**
	 * createdDate and modifiedDate are filled from CommanUtility.GetCurrentDateTime() on insert,
	 * and updateProfile refreshes only modifiedDate. getLastHydration sorts by createdDate as
	 * stored text.
	 */
	public static final String COLUMN_CREATED_DATE = "createdDate";
	public static final String COLUMN_MODIFIED_DATE = "modifiedDate";

	// mp_profile
	public static final String COLUMN_NAME = "name";
	public static final String COLUMN_EMAIL = "email";
	public static final String COLUMN_BIRTH_DATE = "birthDate";
	/**
	 * The columns from weight through exerciseType have the same names in mp_profile and
	 * mp_hydration. Because of this, getLastHydration can read a row from either table with
	 * identical column lookups.
	 */
	public static final String COLUMN_WEIGHT = "weight";
	public static final String COLUMN_GENDER_TYPE = "genderType";
	public static final String COLUMN_PREGNANCY_TYPE = "pregnancyType";
	public static final String COLUMN_BREAST_FEED_TYPE = "breastFeedType";
	public static final String COLUMN_ALTITUDE_TYPE = "altitudeType";
	public static final String COLUMN_CLIMATE_TYPE = "climateType";
	public static final String COLUMN_EXERCISE_TYPE = "exerciseType";
	/**
	 * The litre and ounce hydration results are stored as VARCHAR text on the profile row, not as
	 * numbers.
	 */
	public static final String COLUMN_HYDRATION_RESULT_LTR = "hydrationResultLtr";
	public static final String COLUMN_HYDRATION_RESULT_OZ = "hydrationResultOZ";
	/**
	 * Holds the output of Boolean.toString, either "true" or "false", which getMyProfile parses
	 * back with Boolean.valueOf.
	 */
	public static final String COLUMN_IS_SUBSCRIBE = "isSubScribe";
	public static final String COLUMN_WEIGHT_TYPE = "weightType";

	// mp_pH
	public static final String COLUMN_PH_TYPE = "pHType";
	/**
	 * dateTime is shared by mp_pH, mp_pHPro and mp_hydration. Reads use getLong, and each range
	 * query compares it numerically with BETWEEN. Stored values and the startTime/endTime
	 * arguments therefore need to use the same numeric timestamp unit.
	 */
	public static final String COLUMN_DATE_TIME = "dateTime";
	/**
	 * pHReading is a VARCHAR(5) column. avg() converts its text to a number, while GROUP BY and
	 * ORDER BY on it compare text.
	 */
	public static final String COLUMN_PH_READING = "pHReading";
	/**
	 * The tired, hungry, thirsty and healthy flags are INTEGER columns defaulting to 0. The avg
	 * queries turn them into fractions, for example flags 1, 0, 1 average to about 0.667.
	 */
	public static final String COLUMN_TIRED = "tired";
	public static final String COLUMN_HUNGRY = "hungry";
	public static final String COLUMN_THIRSTY = "thirsty";
	public static final String COLUMN_HEALTHY = "healthy";
	public static final String COLUMN_NOTES = "notes";

	// mp_pHPro
	public static final String COLUMN_SOLUTION_NAME = "solutionName";
	public static final String COLUMN_IMAGE_URL = "imageURL";
	public static final String COLUMN_PH_PRO_READING = "pHProReading";
	public static final String COLUMN_NOTE1 = "note1";
	public static final String COLUMN_NOTE2 = "note2";

	// mp_hydration
	public static final String COLUMN_HYDRATION_RESULT = "hydrationResult";

	// mp_reminder
	public static final String COLUMN_TYPE = "type";
	/**
	 * In mp_reminder, type 1 marks pH test reminders and type 2 marks drink-water reminders, as
	 * the two list methods filter. hour and minute hold the time of day, for example 12 and 30 for
	 * 12:30.
	 */
	public static final String COLUMN_HOUR = "hour";
	public static final String COLUMN_MINUTE = "minute";
	public static final String COLUMN_TITLE = "title";
	public static final String COLUMN_MESSAGE = "message";

	// Table Create Statement

	// TABLE_HYDRATION
	private static final String CREATE_TABLE_HYDRATION = " CREATE TABLE "
			+ TABLE_HYDRATION + "(" + COLUMN_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT"
			+ ", " + COLUMN_ALTITUDE_TYPE
			+ " INTEGER DEFAULT 1 "
			+ "," + COLUMN_WEIGHT + " VARCHAR(10) NULL " + ","
			+ COLUMN_WEIGHT_TYPE + " INTEGER DEFAULT 1 "
			+ "," + COLUMN_GENDER_TYPE + " INTEGER DEFAULT 0 "
			+ "," + COLUMN_PREGNANCY_TYPE + " INTEGER DEFAULT 0 "
			+ "," + COLUMN_BREAST_FEED_TYPE + " INTEGER DEFAULT 0 "
			+ "," + COLUMN_CLIMATE_TYPE + " INTEGER DEFAULT 1 "
			+ "," + COLUMN_EXERCISE_TYPE + " INTEGER DEFAULT 1 "
			+ "," + COLUMN_DATE_TIME + " VARCHAR(20) NULL " + ","
			+ COLUMN_HYDRATION_RESULT + " VARCHAR(10) NULL " + ","
			+ COLUMN_CREATED_DATE + " VARCHAR(30) NULL " + ","
			+ COLUMN_MODIFIED_DATE + " VARCHAR(30) NULL " + ")";

	// TABLE_PH
	private static final String CREATE_TABLE_PH = " CREATE TABLE "
			+ TABLE_PH + "(" + COLUMN_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT"
			+ ", " + COLUMN_PH_TYPE + " INTEGER DEFAULT 1 "
			+ "," + COLUMN_DATE_TIME + " VARCHAR(20) NULL " + ","
			+ COLUMN_PH_READING + " VARCHAR(5) NULL " + ","
			+ COLUMN_TIRED + " INTEGER DEFAULT 0 "
			+ "," + COLUMN_HUNGRY + " INTEGER DEFAULT 0 "
			+ "," + COLUMN_THIRSTY + " INTEGER DEFAULT 0 "
			+ "," + COLUMN_HEALTHY + " INTEGER DEFAULT 0 "
			+ "," + COLUMN_NOTES + " VARCHAR(1000) NULL " + ","
			+ COLUMN_CREATED_DATE + " VARCHAR(30) NULL " + ","
			+ COLUMN_MODIFIED_DATE + " VARCHAR(30) NULL " + ")";

	// TABLE_PH_PRO
	private static final String CREATE_TABLE_PH_PRO = " CREATE TABLE "
			+ TABLE_PH_PRO + "(" + COLUMN_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT" + ", "
			+ COLUMN_SOLUTION_NAME + " VARCHAR(30) NULL " + ","
			+ COLUMN_DATE_TIME + " VARCHAR(20) NULL " + ","
			+ COLUMN_IMAGE_URL + " VARCHAR(200) NULL " + ","
			+ COLUMN_PH_PRO_READING + " VARCHAR(5) NULL " + ","
			+ COLUMN_NOTE1 + " VARCHAR(1000) NULL " + ","
			+ COLUMN_NOTE2 + " VARCHAR(1000) NULL " + ","
			+ COLUMN_CREATED_DATE + " VARCHAR(30) NULL " + ","
			+ COLUMN_MODIFIED_DATE + " VARCHAR(30) NULL " + ")";

	// TABLE_PROFILE
	private static final String CREATE_TABLE_PROFILE = " CREATE TABLE "
			+ TABLE_PROFILE + "(" + COLUMN_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT" + ", "
			+ COLUMN_NAME + " VARCHAR(30) NULL " + ","
			+ COLUMN_EMAIL + " VARCHAR(30) NULL " + ","
			+ COLUMN_BIRTH_DATE + " VARCHAR(20) NULL " + ","
			+ COLUMN_WEIGHT + " VARCHAR(10) NULL " + ","
			+ COLUMN_WEIGHT_TYPE + " INTEGER DEFAULT 1 " + ","
			+ COLUMN_GENDER_TYPE + " INTEGER DEFAULT 0 "
			+ "," + COLUMN_PREGNANCY_TYPE + " INTEGER DEFAULT 0 "
			+ "," + COLUMN_BREAST_FEED_TYPE + " INTEGER DEFAULT 0 "
			+ "," + COLUMN_ALTITUDE_TYPE + " INTEGER DEFAULT 1 "
			+ "," + COLUMN_CLIMATE_TYPE + " INTEGER DEFAULT 1 "
			+ "," + COLUMN_EXERCISE_TYPE + " INTEGER DEFAULT 1 "
			+ "," + COLUMN_HYDRATION_RESULT_LTR + " VARCHAR(30) NULL " + ","
			+ COLUMN_HYDRATION_RESULT_OZ + " VARCHAR(30) NULL " + ","
			+ COLUMN_IS_SUBSCRIBE + " VARCHAR(30) NULL " + ","
			+ COLUMN_CREATED_DATE + " VARCHAR(30) NULL " + ","
			+ COLUMN_MODIFIED_DATE + " VARCHAR(30) NULL " + ")";

	// TABLE_REMINDER
	private static final String CREATE_TABLE_REMINDER = " CREATE TABLE "
			+ TABLE_REMINDER + "(" + COLUMN_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT" + ", "
			+ COLUMN_TYPE + " INTEGER DEFAULT 1," + COLUMN_HOUR + " INTEGER DEFAULT 0,"
			+ COLUMN_MINUTE + " INTEGER DEFAULT 0" + " ," + COLUMN_TITLE
			+ " VARCHAR(30)" + "," + COLUMN_MESSAGE + "  VARCHAR(100) NULL"
			+ ")";

	/**
	 * Kept so that getAllPH and getAllPHPro can pass it to PhReading when they compute each row's
	 * colours.
	 */
	private Context mContext;
	SessionManager session;

	/**
	 * super only records the name and version. The file is opened, and onCreate runs if it does
	 * not exist, on the first getReadableDatabase or getWritableDatabase call.
	 */
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

		mContext = context;
		session = new SessionManager(context);
	}

	/**
	 * Runs once, when MYPH.db does not yet exist. Tables are created in order and then seeded. Any
	 * exception is caught and dropped, so if one statement fails, the later tables and the seed
	 * rows are never created and the caller sees no error.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			// creating required Tables
			db.execSQL(CREATE_TABLE_PROFILE);
			// The pH table stores a type, the reading as text, four 0/1 flags and free notes per
			// row.
			db.execSQL(CREATE_TABLE_PH);
			// The pH-pro table stores a solution name, an image URL, a reading and two notes per
			// row.
			db.execSQL(CREATE_TABLE_PH_PRO);
			// Each hydration row is a snapshot of the same inputs the profile holds, plus the
			// caller's dateTime and the computed result. getLastHydration reads the newest one
			// back.
			db.execSQL(CREATE_TABLE_HYDRATION);
			// The reminder table has no createdDate or modifiedDate columns, unlike the other
			// four.
			db.execSQL(CREATE_TABLE_REMINDER);

			// insert default data
			defaultRecords(db);
		} catch (Exception e) {
		}
	}

	/**
	 * Seeds four type-1 reminders (9:00, 12:30, 16:00, 19:30) and six type-2 reminders (7:00,
	 * 9:00, 12:00, 15:00, 17:00, 20:00). Run from onCreate on the empty AUTOINCREMENT table, they
	 * receive ids 1 to 10 in that order.
	 */
	public void defaultRecords(SQLiteDatabase mDatabase) {

		try {
			// If any insert throws, setTransactionSuccessful is skipped and endTransaction in the
			// finally block rolls back the whole batch. The table therefore gets either all ten
			// rows or none.
			mDatabase.beginTransaction();
			String query = "";
			
			// The values are quoted strings. INTEGER affinity stores '9' and '0' in type, hour and
			// minute as numbers, while title and message keep these literal key strings.
			query = "INSERT INTO " + TABLE_REMINDER + " (" + COLUMN_TYPE + ","+COLUMN_HOUR+","+COLUMN_MINUTE+","+COLUMN_TITLE+","+COLUMN_MESSAGE + ") "+ "values('1','9','0','ph_test_reminder_title','ph_reminder_morning_msg');";
			mDatabase.execSQL(query);

			query = "INSERT INTO " + TABLE_REMINDER + " (" + COLUMN_TYPE + ","+COLUMN_HOUR+","+COLUMN_MINUTE+","+COLUMN_TITLE+","+COLUMN_MESSAGE + ") "+ "values('1','12','30','ph_test_reminder_title','ph_reminder_afternoon_msg');";
			mDatabase.execSQL(query);

			query = "INSERT INTO " + TABLE_REMINDER + " (" + COLUMN_TYPE + ","+COLUMN_HOUR+","+COLUMN_MINUTE+","+COLUMN_TITLE+","+COLUMN_MESSAGE + ") "+ "values('1','16','0','ph_test_reminder_title','ph_reminder_afternoon_msg');";
			mDatabase.execSQL(query);

			query = "INSERT INTO " + TABLE_REMINDER + " (" + COLUMN_TYPE + ","+COLUMN_HOUR+","+COLUMN_MINUTE+","+COLUMN_TITLE+","+COLUMN_MESSAGE + ") "+ "values('1','19','30','ph_test_reminder_title','ph_reminder_night_msg');";
			mDatabase.execSQL(query);
			
			query = "INSERT INTO " + TABLE_REMINDER + " (" + COLUMN_TYPE + ","+COLUMN_HOUR+","+COLUMN_MINUTE+","+COLUMN_TITLE+","+COLUMN_MESSAGE + ") "+ "values('2','7','0','drink_water_reminder_title','drink_reminder_morning_msg');";
			mDatabase.execSQL(query);
			
			query = "INSERT INTO " + TABLE_REMINDER + " (" + COLUMN_TYPE + ","+COLUMN_HOUR+","+COLUMN_MINUTE+","+COLUMN_TITLE+","+COLUMN_MESSAGE + ") "+ "values('2','9','0','drink_water_reminder_title','drink_reminder_day_msg');";
			mDatabase.execSQL(query);
			
			query = "INSERT INTO " + TABLE_REMINDER + " (" + COLUMN_TYPE + ","+COLUMN_HOUR+","+COLUMN_MINUTE+","+COLUMN_TITLE+","+COLUMN_MESSAGE + ") "+ "values('2','12','0','drink_water_reminder_title','drink_reminder_day_msg');";
			mDatabase.execSQL(query);
			
			query = "INSERT INTO " + TABLE_REMINDER + " (" + COLUMN_TYPE + ","+COLUMN_HOUR+","+COLUMN_MINUTE+","+COLUMN_TITLE+","+COLUMN_MESSAGE + ") "+ "values('2','15','0','drink_water_reminder_title','drink_reminder_day_msg');";
			mDatabase.execSQL(query);
			
			query = "INSERT INTO " + TABLE_REMINDER + " (" + COLUMN_TYPE + ","+COLUMN_HOUR+","+COLUMN_MINUTE+","+COLUMN_TITLE+","+COLUMN_MESSAGE + ") "+ "values('2','17','0','drink_water_reminder_title','drink_reminder_day_msg');";
			mDatabase.execSQL(query);
			
			query = "INSERT INTO " + TABLE_REMINDER + " (" + COLUMN_TYPE + ","+COLUMN_HOUR+","+COLUMN_MINUTE+","+COLUMN_TITLE+","+COLUMN_MESSAGE + ") "+ "values('2','20','0','drink_water_reminder_title','drink_reminder_night_msg');";
			mDatabase.execSQL(query);
			
			// Only marks the batch for commit; the commit itself happens in endTransaction.
			mDatabase.setTransactionSuccessful();

		} catch (Exception e) {
			Log.d("db error", e.toString());
			e.printStackTrace();
		} finally {
			mDatabase.endTransaction();
		}
	}

	/**
	 * Has no body. With DATABASE_VERSION at 1 the framework never calls it, and a higher version
	 * would leave existing tables exactly as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * getReadableDatabase returns the helper's shared instance, opening it if needed. Closing it
	 * here ends the connection that every other method reopens on its next call.
	 */
	public void closeDB() {
		SQLiteDatabase db = this.getReadableDatabase();
		if ((db != null) && (db.isOpen())) {
			db.close();
		}
	}

	/**
	 * Looks the name up in sqlite_master as a bound parameter. A null tableName becomes the text
	 * "null" through String.valueOf.
	 */
	public boolean isTableExists(String tableName) {
		SQLiteDatabase mDatabase = this.getReadableDatabase();
		if ((mDatabase == null) || (!mDatabase.isOpen())) {
			mDatabase = this.getReadableDatabase();
		}
		// getReadableDatabase normally hands back a writable handle. In that case the handle is
		// closed and fetched again, and the second fetch follows the same rules as the first.
		if (!mDatabase.isReadOnly()) {
			mDatabase.close();
			mDatabase = this.getReadableDatabase();
		}
		Cursor cursor = mDatabase.rawQuery(
				"SELECT name FROM sqlite_master WHERE type='table' AND name=?",
				new String[] { String.valueOf(tableName) });
		// Any matching row means the table exists. The cursor is closed on both paths, and the
		// database is left open.
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.close();
				return true;
			}
			cursor.close();
		}
		return false;
	}

	// insert data in profile table
	// Creating mp_profile
	public long insertProfile(MyProfile objMyProfile) {
		// Adds the whole profile as a new row and returns its id, or -1 when insert fails; the
		// handle is closed before returning. Each call adds another row, while getMyProfile and
		// getUserName read one row with LIMIT 1.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(COLUMN_NAME, objMyProfile.getName());
		values.put(COLUMN_EMAIL, objMyProfile.getEmail());
		values.put(COLUMN_BIRTH_DATE, objMyProfile.getBirthDay());
		values.put(COLUMN_WEIGHT_TYPE, objMyProfile.getWeightType());
		values.put(COLUMN_WEIGHT, objMyProfile.getWeight());
		values.put(COLUMN_GENDER_TYPE, objMyProfile.getGenderType());
		values.put(COLUMN_PREGNANCY_TYPE, objMyProfile.getPregnancyType());
		values.put(COLUMN_BREAST_FEED_TYPE,
				objMyProfile.getBreastFeedingType());
		values.put(COLUMN_ALTITUDE_TYPE, objMyProfile.getAltitudeType());
		values.put(COLUMN_CLIMATE_TYPE, objMyProfile.getClimateType());
		values.put(COLUMN_EXERCISE_TYPE, objMyProfile.getExerciseType());
		values.put(COLUMN_HYDRATION_RESULT_LTR, objMyProfile.getHydraResultLTR());
		values.put(COLUMN_HYDRATION_RESULT_OZ, objMyProfile.getHydraResultOZ());
		// Stored as text so that getMyProfile can turn it back into a boolean with
		// Boolean.valueOf.
		values.put(COLUMN_IS_SUBSCRIBE,Boolean.toString(objMyProfile.isSubscribe()));
		// Both timestamps are set to the current time on insert; later updates refresh only
		// modifiedDate.
		values.put(COLUMN_CREATED_DATE, CommanUtility.GetCurrentDateTime());
		values.put(COLUMN_MODIFIED_DATE, CommanUtility.GetCurrentDateTime());

		// insert row
		long userID = db.insert(TABLE_PROFILE, null, values);
		Log.d("userID", "" + userID);

		db.close();

		return userID;
	}

	// update mp_profile
	public int updateProfile(MyProfile objMyProfile) {
		// Matches the row by the profile id converted with String.valueOf and returns the number
		// of rows changed, which is 0 when no row has that id. createdDate is left out of the
		// values, so it keeps its insert time.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(COLUMN_NAME, objMyProfile.getName());
		values.put(COLUMN_EMAIL, objMyProfile.getEmail());
		values.put(COLUMN_BIRTH_DATE, objMyProfile.getBirthDay());
		values.put(COLUMN_WEIGHT_TYPE, objMyProfile.getWeightType());
		values.put(COLUMN_WEIGHT, objMyProfile.getWeight());
		values.put(COLUMN_GENDER_TYPE, objMyProfile.getGenderType());
		values.put(COLUMN_PREGNANCY_TYPE, objMyProfile.getPregnancyType());
		values.put(COLUMN_BREAST_FEED_TYPE,
				objMyProfile.getBreastFeedingType());
		values.put(COLUMN_ALTITUDE_TYPE, objMyProfile.getAltitudeType());
		values.put(COLUMN_CLIMATE_TYPE, objMyProfile.getClimateType());
		values.put(COLUMN_EXERCISE_TYPE, objMyProfile.getExerciseType());
		values.put(COLUMN_HYDRATION_RESULT_LTR, objMyProfile.getHydraResultLTR());
		values.put(COLUMN_HYDRATION_RESULT_OZ, objMyProfile.getHydraResultOZ());
		values.put(COLUMN_IS_SUBSCRIBE,Boolean.toString(objMyProfile.isSubscribe()));
		values.put(COLUMN_MODIFIED_DATE, CommanUtility.GetCurrentDateTime());

		// update row
		int rows_affect = db.update(TABLE_PROFILE, values, COLUMN_ID + " = ?",
				new String[] { String.valueOf(objMyProfile.getId()) });
		Log.d("rows_affect", "" + rows_affect);

		db.close();
		return rows_affect;
	}

	/**
	 * Records one hydration calculation with its inputs and the caller's dateTime, for later use
	 * by getAvgHydration and getLastHydration. Returns the new row id or -1, and closes the
	 * handle.
	 */
	public long insertHydration(Hydration objHydration) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(COLUMN_ALTITUDE_TYPE, objHydration.getAltitudeType());
		values.put(COLUMN_WEIGHT_TYPE, objHydration.getWeightType());
		values.put(COLUMN_WEIGHT, objHydration.getWeight());
		values.put(COLUMN_GENDER_TYPE, objHydration.getGenderType());
		values.put(COLUMN_PREGNANCY_TYPE, objHydration.getPregnancyType());
		values.put(COLUMN_BREAST_FEED_TYPE, objHydration.getBreastFeedingType());
		values.put(COLUMN_CLIMATE_TYPE, objHydration.getClimateType());
		values.put(COLUMN_EXERCISE_TYPE, objHydration.getExerciseType());
		values.put(COLUMN_DATE_TIME, objHydration.getDateTime());
		values.put(COLUMN_HYDRATION_RESULT, objHydration.getHydraResult());
		values.put(COLUMN_CREATED_DATE, CommanUtility.GetCurrentDateTime());
		values.put(COLUMN_MODIFIED_DATE, CommanUtility.GetCurrentDateTime());

		// insert row
		long hydraID = db.insert(TABLE_HYDRATION, null, values);
		Log.d("hydraID", "" + hydraID);

		db.close();

		return hydraID;
	}

	/**
	 * Returns null when mp_profile has no rows. Otherwise it fills a MyProfile from the first row
	 * and closes the database, which happens only in that case.
	 */
	public MyProfile getMyProfile() {
		MyProfile obj = null;
		// get reference of the database
		SQLiteDatabase db = this.getReadableDatabase();

		String selectQuery = "SELECT  * FROM " + TABLE_PROFILE + " LIMIT 1";
		Log.e(LOG, selectQuery);

		Cursor c = db.rawQuery(selectQuery, null);
		if (c != null) {
			if (c.getCount() > 0) {

				c.moveToFirst();
				obj = new MyProfile();
				obj.setId(c.getString(c.getColumnIndex(COLUMN_ID)));
				obj.setName(c.getString(c.getColumnIndex(COLUMN_NAME)));
				obj.setEmail(c.getString(c.getColumnIndex(COLUMN_EMAIL)));
				// birthDate is a VARCHAR column read with getLong, so SQLite converts the stored
				// text to an integer.
				obj.setBirthDay(c.getLong(c.getColumnIndex(COLUMN_BIRTH_DATE)));
				// weightType is an INTEGER column, read here as its text form.
				obj.setWeightType(c.getString(c.getColumnIndex(COLUMN_WEIGHT_TYPE)));
				obj.setWeight(c.getString(c.getColumnIndex(COLUMN_WEIGHT)));
				obj.setGenderType(c.getInt(c.getColumnIndex(COLUMN_GENDER_TYPE)));
				obj.setPregnancyType(c.getInt(c.getColumnIndex(COLUMN_PREGNANCY_TYPE)));
				obj.setBreastFeedingType(c.getInt(c.getColumnIndex(COLUMN_BREAST_FEED_TYPE)));
				obj.setAltitudeType(c.getInt(c.getColumnIndex(COLUMN_ALTITUDE_TYPE)));
				obj.setClimateType(c.getInt(c.getColumnIndex(COLUMN_CLIMATE_TYPE)));
				obj.setExerciseType(c.getInt(c.getColumnIndex(COLUMN_EXERCISE_TYPE)));
				obj.setHydraResultLTR(c.getString(c.getColumnIndex(COLUMN_HYDRATION_RESULT_LTR)));
				// Boolean.valueOf yields true only for "true", ignoring case; null or any other
				// text gives false.
				obj.setIsSubscribe(Boolean.valueOf(c.getString(c.getColumnIndex(COLUMN_IS_SUBSCRIBE))));
				obj.setHydraResultOZ(c.getString(c.getColumnIndex(COLUMN_HYDRATION_RESULT_OZ)));
				db.close();
			}
			c.close();
		}
		return obj;
	}
	
	/**
	 * Returns the newest hydration row by createdDate. When mp_hydration is empty it falls back to
	 * the first profile row, and it returns null when both tables are empty.
	 */
	public Hydration getLastHydration() {
		Hydration obj = null;
		// get reference of the database
		SQLiteDatabase db = this.getReadableDatabase();

		// createdDate holds text, so DESC follows the text order of the GetCurrentDateTime
		// strings.
		String selectQuery = "SELECT  * FROM " + TABLE_HYDRATION + " Order by " +COLUMN_CREATED_DATE+" DESC LIMIT 1";
		Log.e(LOG, selectQuery);

		Cursor c = db.rawQuery(selectQuery, null);
		// Records whether the cursor ended up on a profile row, so that later reads skip the
		// column handled differently for that table.
		boolean isProfile = false;
		if (c != null && c.getCount() > 0) {

			c.moveToFirst();
		}else{ //if hydration table is empty then get previous data from profile
			selectQuery = "SELECT  * FROM " + TABLE_PROFILE + " LIMIT 1";
			Log.e(LOG, selectQuery);

			// The hydration cursor is closed before the variable is reused for the profile query.
			c.close();
			c = db.rawQuery(selectQuery, null);
			if (c != null && c.getCount() > 0) {

				c.moveToFirst();
				isProfile = true;
			}else{
				c.close();
				return obj;
			}
		}
		obj = new Hydration();
		// The id comes from whichever table supplied the row, so in the fallback case it is a
		// profile id.
		obj.setId(c.getString(c.getColumnIndex(COLUMN_ID)));
		
		// The profile fallback sets altitude to 0 instead of reading the profile's own
		// altitudeType column.
		if(!isProfile){
			obj.setAltitudeType(c.getInt(c.getColumnIndex(COLUMN_ALTITUDE_TYPE)));
		}else{
			obj.setAltitudeType(0);
		}
		obj.setWeightType(c.getString(c.getColumnIndex(COLUMN_WEIGHT_TYPE)));
		obj.setWeight(c.getString(c.getColumnIndex(COLUMN_WEIGHT)));
		obj.setGenderType(c.getInt(c.getColumnIndex(COLUMN_GENDER_TYPE)));
		obj.setPregnancyType(c.getInt(c.getColumnIndex(COLUMN_PREGNANCY_TYPE)));
		obj.setBreastFeedingType(c.getInt(c.getColumnIndex(COLUMN_BREAST_FEED_TYPE)));
		obj.setClimateType(c.getInt(c.getColumnIndex(COLUMN_CLIMATE_TYPE)));
		obj.setExerciseType(c.getInt(c.getColumnIndex(COLUMN_EXERCISE_TYPE)));
		// Both the cursor and the database are closed on this path, but the null-return path above
		// closes only the cursor.
		c.close();
		db.close();
		return obj;
	}
	

	/**
	 * Returns the first profile row's name, or an empty string when mp_profile has no rows. The
	 * database is closed only when a row was found.
	 */
	public String getUserName() {
		String Name = "";
		// get reference of the database
		SQLiteDatabase db = this.getReadableDatabase();

		String selectQuery = "SELECT  * FROM " + TABLE_PROFILE + " LIMIT 1";
		Log.e(LOG, selectQuery);

		Cursor c = db.rawQuery(selectQuery, null);
		if (c != null) {
			if (c.getCount() > 0) {
				c.moveToFirst();

				Name = c.getString(c.getColumnIndex(COLUMN_NAME));
				db.close();
			}
			c.close();
		}
		return Name;
	}

	// insert data in mp_ph table
	public long insertMyPh(MyPh objMyPh) {
		// Adds one pH reading with its type, flags and notes. Returns the new row id or -1, and
		// closes the handle.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(COLUMN_PH_TYPE, objMyPh.getPhType());
		values.put(COLUMN_DATE_TIME, objMyPh.getDateTime());
		values.put(COLUMN_PH_READING, objMyPh.getPhReading());
		values.put(COLUMN_TIRED, objMyPh.getTired());
		values.put(COLUMN_HUNGRY, objMyPh.getHungry());
		values.put(COLUMN_THIRSTY, objMyPh.getThirsty());
		values.put(COLUMN_HEALTHY, objMyPh.getHealthy());
		values.put(COLUMN_NOTES, objMyPh.getNotes());
		values.put(COLUMN_CREATED_DATE, CommanUtility.GetCurrentDateTime());
		values.put(COLUMN_MODIFIED_DATE, CommanUtility.GetCurrentDateTime());

		// insert row
		long ID = db.insert(TABLE_PH, null, values);
		Log.d("ID", "" + ID);

		db.close();

		return ID;
	}

	// get All ph
	public List<MyPh> getAllPH(int offset) {
		// Returns one page of at most 20 pH readings, newest dateTime first. offset counts skipped
		// rows, so offset 0 gives rows 1–20 and offset 20 gives rows 21–40; an empty list means no
		// more pages.
		List<MyPh> objMyPh = new ArrayList<MyPh>();

		String selectQuery = "SELECT  * FROM " + TABLE_PH
				+ " Order by " + COLUMN_DATE_TIME
				+ " Desc Limit 20 offset " + offset;
		Log.i(LOG, selectQuery);

		// get reference of the db
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor c = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (c.moveToFirst()) {
			do {
				MyPh obj = new MyPh();
				obj.setId(c.getString(c.getColumnIndex(COLUMN_ID)));
				obj.setPhType(c.getInt(c.getColumnIndex(COLUMN_PH_TYPE)));
				obj.setDateTime(c.getLong(c.getColumnIndex(COLUMN_DATE_TIME)));
				obj.setPhReading(c.getString(c.getColumnIndex(COLUMN_PH_READING)));
				// PhReading.getpHReading maps the stored reading to an int array whose first two
				// entries become the row's two colours. It needs the mContext kept by the
				// constructor.
				int[] color = PhReading.getpHReading(mContext,c.getString(c.getColumnIndex(COLUMN_PH_READING)));
				obj.setColor1(color[0]);
				obj.setColor2(color[1]);
				obj.setTired(c.getInt(c.getColumnIndex(COLUMN_TIRED)));
				obj.setHungry(c.getInt(c.getColumnIndex(COLUMN_HUNGRY)));
				obj.setThirsty(c.getInt(c.getColumnIndex(COLUMN_THIRSTY)));
				obj.setHealthy(c.getInt(c.getColumnIndex(COLUMN_HEALTHY)));
				obj.setNotes(c.getString(c.getColumnIndex(COLUMN_NOTES)));
				objMyPh.add(obj);
			} while (c.moveToNext());
		}

		// Only the cursor is closed here; the database stays open for later calls.
		c.close();
		return objMyPh;
	}

	// insert data in mp_pHPro table
	public long insertMyPhPro(MyPhPro objMyPhPro) {
		// Adds one pH-pro reading with its solution name, image URL and two notes. Returns the new
		// row id or -1, and closes the handle.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(COLUMN_SOLUTION_NAME, objMyPhPro.getSolutionName());
		values.put(COLUMN_DATE_TIME, objMyPhPro.getDateTime());
		values.put(COLUMN_IMAGE_URL, objMyPhPro.getImageUrl());
		values.put(COLUMN_PH_PRO_READING, objMyPhPro.getPhReading());
		values.put(COLUMN_NOTE1, objMyPhPro.getNotes1());
		values.put(COLUMN_NOTE2, objMyPhPro.getNotes2());
		values.put(COLUMN_CREATED_DATE, CommanUtility.GetCurrentDateTime());
		values.put(COLUMN_MODIFIED_DATE, CommanUtility.GetCurrentDateTime());

		// insert row
		long ID = db.insert(TABLE_PH_PRO, null, values);
		Log.d("ID", "" + ID);

		db.close();

		return ID;
	}

	// delete Data from mp_ph by id
	public int deleteMyPh(String ID) {
		// Deletes by id passed as a bound argument and returns the number of rows removed, which
		// is 0 when no row matches. The handle stays open.
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete(TABLE_PH, COLUMN_ID + " = ?", new String[] { ID });
	}

	// delete Data from mp_pHPro by id
	public int deleteMyPhPro(String ID) {
		// Works like deleteMyPh but on mp_pHPro, returning the number of rows removed.
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete(TABLE_PH_PRO, COLUMN_ID + " = ?", new String[] { ID });
	}

	// get All ph Pro
	public List<MyPhPro> getAllPHPro(int offset) {
		// Pages mp_pHPro exactly like getAllPH: 20 rows per page, newest dateTime first, with
		// offset counting skipped rows.
		List<MyPhPro> objMyPhPro = new ArrayList<MyPhPro>();

		String selectQuery = "SELECT  * FROM " + TABLE_PH_PRO
				+ " Order by " + COLUMN_DATE_TIME
				+ " Desc Limit 20 offset " + offset;
		Log.i(LOG, selectQuery);

		// get reference of the db
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor c = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (c.moveToFirst()) {
			do {
				MyPhPro obj = new MyPhPro();
				obj.setId(c.getString(c.getColumnIndex(COLUMN_ID)));
				obj.setSolutionName(c.getString(c
						.getColumnIndex(COLUMN_SOLUTION_NAME)));
				obj.setDateTime(c.getLong(c.getColumnIndex(COLUMN_DATE_TIME)));
				obj.setImageUrl(c.getString(c.getColumnIndex(COLUMN_IMAGE_URL)));
				obj.setPhReading(c
						.getString(c.getColumnIndex(COLUMN_PH_PRO_READING)));
				// The pH-pro mapping yields four colour entries per reading, one more pair than
				// the plain pH mapping.
				int[] color = PhReading.getpHProReading(mContext,c.getString(c.getColumnIndex(COLUMN_PH_PRO_READING)));
				obj.setColor1(color[0]);
				obj.setColor2(color[1]);
				obj.setColor3(color[2]);
				obj.setColor4(color[3]);
				obj.setNotes1(c.getString(c.getColumnIndex(COLUMN_NOTE1)));
				obj.setNotes2(c.getString(c.getColumnIndex(COLUMN_NOTE2)));
				objMyPhPro.add(obj);

			} while (c.moveToNext());
		}

		c.close();
		return objMyPhPro;
	}

	// get Avg of all ph
	public String getAvgPh(Context context, long startTime, long endTime, int type) {

		// Type 3 leaves whereCause empty, so all pH types are averaged. Any other value appends an
		// equality filter, for example type 1 gives " AND pHType = 1".
		String whereCause = "";
		if(type == 3){
           
		}else{
			whereCause = " AND " + COLUMN_PH_TYPE + " = " + type ;
		}
		
		String avgPh = "";
		SQLiteDatabase db = this.getReadableDatabase();

		// ifnull turns the NULL that avg returns for zero matching rows into 0, and an aggregate
		// without GROUP BY returns one row. For example, readings 6.5 and 7.0 in the range give
		// 6.75 before CommanUtility.roundedDouble formats it.
		String selectQuery = "select " + "ifnull( avg(" + COLUMN_PH_READING
				+ " ),0) as " + COLUMN_PH_READING + " from " + TABLE_PH
				+ " where " + COLUMN_DATE_TIME + "  between " + startTime
				+ " and " + endTime+" "+whereCause;

		Log.e(LOG, selectQuery);

		Cursor c = db.rawQuery(selectQuery, null);
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			avgPh = CommanUtility.roundedDouble(c.getDouble(c.getColumnIndex(COLUMN_PH_READING)));
		} else {
			avgPh = context.getString(R.string.no_value);
		}
		
		c.close();
		return avgPh;
	}

	// get Avg of all ph
	public String getAvgPh(long startTime, long endTime, int type) {
		
		//type 3 takes all pH types, any other type filters by it
		String whereCause = "";
		if(type == 3){
           
		}else{
			whereCause = " AND " + COLUMN_PH_TYPE + " = " + type ;
		}
		
		// This overload has no ifnull and no rounding. With no rows in the range the average
		// column holds SQL NULL; otherwise the raw average text is returned, for example "6.75".
		String avgPh = "";
		SQLiteDatabase db = this.getReadableDatabase();

		String selectQuery = "select " + "avg(" + COLUMN_PH_READING + " ) as "
				+ COLUMN_PH_READING + " from " + TABLE_PH + " where "
				+ COLUMN_DATE_TIME + "  between " + startTime + " and "
				+ endTime+whereCause;

		Log.e(LOG, selectQuery);

		Cursor c = db.rawQuery(selectQuery, null);
		if (c != null) {
			if (c.getCount() > 0) {
				c.moveToFirst();
				avgPh = c.getString(c.getColumnIndex(COLUMN_PH_READING));
			}
			c.close();
		}
		return avgPh;
	}

	// count pH records between dates
	public int phRecordCount(long startTime, long endTime, int type) {
		//type 3 takes all pH types, any other type filters by it
		String whereCause = "";
		if(type == 3){
             
		}else{
			whereCause = " AND " + COLUMN_PH_TYPE + " = " + type ;
		}
		// count(*) counts every row in the range, including rows whose pHReading is NULL, with the
		// same type filter as getAvgPh.
		int count = 0;
		SQLiteDatabase db = this.getReadableDatabase();

		String selectQuery = "select " + "count( * ) as record  from "
				+ TABLE_PH + " where " + COLUMN_DATE_TIME + "  between "
				+ startTime + " and " + endTime+" "+whereCause;

		Log.e(LOG, selectQuery);

		Cursor c = db.rawQuery(selectQuery, null);
		if (c != null) {
			if (c.getCount() > 0) {
				c.moveToFirst();
				count = c.getInt(c.getColumnIndex("record"));
			}
			c.close();
		}
		return count;
	}
	
	// get all ph
		public List<MyPh> getAllAvgPh(long startTime, long endTime, int type) {
			
			//type 3 takes all pH types, any other type filters by it
			String whereCause = "";
			if(type == 3){
	             
			}else{
				whereCause = " AND " + COLUMN_PH_TYPE + " = " + type ;
			}
			
			// SELECT * with GROUP BY dateTime returns one row per distinct dateTime. When several
			// readings share a timestamp, SQLite takes the id and reading from one of them, so
			// duplicates collapse rather than being averaged.
			List<MyPh> objMyPh = new ArrayList<MyPh>();

			String selectQuery = "SELECT  * FROM " + TABLE_PH+" where "
					+ COLUMN_DATE_TIME + "  between " + startTime + " and "
					+ endTime+whereCause+" GROUP BY "+COLUMN_DATE_TIME;
			Log.i(LOG, selectQuery);

			// get reference of the db
			SQLiteDatabase db = this.getReadableDatabase();

			Cursor c = db.rawQuery(selectQuery, null);

			// looping through all rows and adding to list
			if (c.moveToFirst()) {
				do {
					MyPh obj = new MyPh();
					obj.setId(c.getString(c.getColumnIndex(COLUMN_ID)));
					obj.setDateTime(c.getLong(c.getColumnIndex(COLUMN_DATE_TIME)));
					obj.setPhReading(c.getString(c.getColumnIndex(COLUMN_PH_READING)));
					objMyPh.add(obj);
				} while (c.moveToNext());
			}

			c.close();
			return objMyPh;
		}
		
		// get all phPro
		public List<MyPhPro> getAllAvgPhPro(long startTime, long endTime) {

			// Same grouping as getAllAvgPh but over mp_pHPro, with no type filter.
			List<MyPhPro> objMyPhPro = new ArrayList<MyPhPro>();

			String selectQuery = "SELECT  * FROM " + TABLE_PH_PRO+" where "
					+ COLUMN_DATE_TIME + "  between " + startTime + " and "
					+ endTime+" GROUP BY "+COLUMN_DATE_TIME;
			Log.i(LOG, selectQuery);

			// get reference of the db
			SQLiteDatabase db = this.getReadableDatabase();

			Cursor c = db.rawQuery(selectQuery, null);

			// looping through all rows and adding to list
			if (c.moveToFirst()) {
				do {
					MyPhPro obj = new MyPhPro();
					obj.setId(c.getString(c.getColumnIndex(COLUMN_ID)));
					obj.setDateTime(c.getLong(c.getColumnIndex(COLUMN_DATE_TIME)));
					obj.setPhReading(c.getString(c.getColumnIndex(COLUMN_PH_PRO_READING)));
					objMyPhPro.add(obj);

				} while (c.moveToNext());
			}

			c.close();
			return objMyPhPro;
		}
	
	public int phProRecordCount(long startTime, long endTime) {
		// Counts every pH-pro row whose dateTime falls in the inclusive range; there is no type
		// filter.
		int count = 0;
		SQLiteDatabase db = this.getReadableDatabase();

		String selectQuery = "select " + "count( * ) as record  from "
				+ TABLE_PH_PRO + " where " + COLUMN_DATE_TIME + "  between "
				+ startTime + " and " + endTime;

		Log.e(LOG, selectQuery);

		Cursor c = db.rawQuery(selectQuery, null);
		if (c != null) {
			if (c.getCount() > 0) {
				c.moveToFirst();
				count = c.getInt(c.getColumnIndex("record"));
			}
			c.close();
		}
		return count;
	}
	
	public String getAvgPhPro(long startTime, long endTime) {
		// Returns the raw text of the average pH-pro reading in the range, with no ifnull and no
		// rounding.
		String avgPh = "";
		SQLiteDatabase db = this.getReadableDatabase();

		String selectQuery = "select " + "avg(" + COLUMN_PH_PRO_READING + " ) as "
				+ COLUMN_PH_PRO_READING + " from " + TABLE_PH_PRO + " where "
				+ COLUMN_DATE_TIME + "  between " + startTime + " and "
				+ endTime;

		Log.e(LOG, selectQuery);

		Cursor c = db.rawQuery(selectQuery, null);
		if (c != null) {
			if (c.getCount() > 0) {
				c.moveToFirst();
				avgPh = c.getString(c.getColumnIndex(COLUMN_PH_PRO_READING));
			}
			c.close();
		}
		return avgPh;
	}
	
	
	public int avgPhRecordCount(long startTime, long endTime) {
		// count(pHReading) skips NULL readings and ignores pH type. For example, five rows in
		// range with one NULL reading give 4 here, while phRecordCount with type 3 gives 5.
		int count = 0;
		SQLiteDatabase db = this.getReadableDatabase();

		String selectQuery = "select " + "count( "+COLUMN_PH_READING+" ) as record  from "
				+ TABLE_PH + " where " + COLUMN_DATE_TIME + "  between "
				+ startTime + " and " + endTime;

		Log.e(LOG, selectQuery);

		Cursor c = db.rawQuery(selectQuery, null);
		if (c != null) {
			if (c.getCount() > 0) {
				c.moveToFirst();
				count = c.getInt(c.getColumnIndex("record"));
			}
			c.close();
		}
		return count;
	}
	
	
	//get Avg tiredRecords
	public List<MyPh> getAvgTiredRecords(long startTime, long endTime) {

		// Groups the readings in the range by pHReading and averages the 0/1 tired flag per group,
		// ordered by reading. Grouping compares text, so "7" and "7.0" form separate groups, and
		// three rows at "7.0" with tired 1, 0, 1 give one entry of about 0.667.
		List<MyPh> objMyPh = new ArrayList<MyPh>();

		String selectQuery = "select avg("+COLUMN_TIRED+") as "+COLUMN_TIRED+", "
	               +COLUMN_PH_READING+" from "+TABLE_PH+" where "+
	               COLUMN_DATE_TIME+"  between "+startTime+" and "+
	               endTime+" group by "+COLUMN_PH_READING+ "  " +
	               " order by "+COLUMN_PH_READING;
		Log.i(LOG, selectQuery);

		// get reference of the db
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor c = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (c.moveToFirst()) {
			do {
				MyPh obj = new MyPh();
				obj.setPhReading(c.getString(c.getColumnIndex(COLUMN_PH_READING)));
				obj.setTired_f(c.getFloat(c.getColumnIndex(COLUMN_TIRED)));
				objMyPh.add(obj);
			} while (c.moveToNext());
		}

		c.close();
		return objMyPh;
	}
	
	// get Avg of all tired
		public String getAvgTired(long startTime, long endTime) {
			// Averages the tired flag over every pH row in the range, without a type filter, and
			// returns it as raw text, for example "0.5" when half the rows are marked.
			String avg = "";
			SQLiteDatabase db = this.getReadableDatabase();

			String selectQuery = "select " + "avg(" + COLUMN_TIRED + " ) as "
					+ COLUMN_TIRED + " from " + TABLE_PH + " where "
					+ COLUMN_DATE_TIME + "  between " + startTime + " and "
					+ endTime;

			Log.e(LOG, selectQuery);

			Cursor c = db.rawQuery(selectQuery, null);
			if (c != null) {
				if (c.getCount() > 0) {
					c.moveToFirst();
					avg = c.getString(c.getColumnIndex(COLUMN_TIRED));
				}
				c.close();
			}
			return avg;
		}
	
	//get Avg hungryRecords
		public List<MyPh> getAvgHungryRecords(long startTime, long endTime) {

			// Works like getAvgTiredRecords but averages the hungry flag per pHReading group.
			List<MyPh> objMyPh = new ArrayList<MyPh>();

			String selectQuery = "select avg("+COLUMN_HUNGRY+") as "+COLUMN_HUNGRY+", "
		               +COLUMN_PH_READING+" from "+TABLE_PH+" where "+
		               COLUMN_DATE_TIME+"  between "+startTime+" and "+
		               endTime+" group by "+COLUMN_PH_READING+ "  " +
		               " order by "+COLUMN_PH_READING;
			Log.i(LOG, selectQuery);

			// get reference of the db
			SQLiteDatabase db = this.getReadableDatabase();

			Cursor c = db.rawQuery(selectQuery, null);

			// looping through all rows and adding to list
			if (c.moveToFirst()) {
				do {
					MyPh obj = new MyPh();
					obj.setPhReading(c.getString(c.getColumnIndex(COLUMN_PH_READING)));
					obj.setHungry_f(c.getFloat(c.getColumnIndex(COLUMN_HUNGRY)));
					objMyPh.add(obj);
				} while (c.moveToNext());
			}

			c.close();
			return objMyPh;
		}
		
		// get Avg of all hungry
		public String getAvgHungry(long startTime, long endTime) {
			// Raw text average of the hungry flag over every pH row in the range.
			String avg = "";
			SQLiteDatabase db = this.getReadableDatabase();

			String selectQuery = "select " + "avg(" + COLUMN_HUNGRY + " ) as "
					+ COLUMN_HUNGRY + " from " + TABLE_PH + " where "
					+ COLUMN_DATE_TIME + "  between " + startTime + " and "
					+ endTime;

			Log.e(LOG, selectQuery);

			Cursor c = db.rawQuery(selectQuery, null);
			if (c != null) {
				if (c.getCount() > 0) {
					c.moveToFirst();
					avg = c.getString(c.getColumnIndex(COLUMN_HUNGRY));
				}
				c.close();
			}
			return avg;
		}
	
		//get Avg thirstyRecords
		public List<MyPh> getAvgThirstyRecords(long startTime, long endTime) {

			// Works like getAvgTiredRecords but averages the thirsty flag per pHReading group.
			List<MyPh> objMyPh = new ArrayList<MyPh>();

			String selectQuery = "select avg("+COLUMN_THIRSTY+") as "+COLUMN_THIRSTY+", "
		               +COLUMN_PH_READING+" from "+TABLE_PH+" where "+
		               COLUMN_DATE_TIME+"  between "+startTime+" and "+
		               endTime+" group by "+COLUMN_PH_READING+ "  " +
		               " order by "+COLUMN_PH_READING;
			Log.i(LOG, selectQuery);

			// get reference of the db
			SQLiteDatabase db = this.getReadableDatabase();

			Cursor c = db.rawQuery(selectQuery, null);

			// looping through all rows and adding to list
			if (c.moveToFirst()) {
				do {
					MyPh obj = new MyPh();
					obj.setPhReading(c.getString(c.getColumnIndex(COLUMN_PH_READING)));
					obj.setThirsty_f(c.getFloat(c.getColumnIndex(COLUMN_THIRSTY)));
					objMyPh.add(obj);
				} while (c.moveToNext());
			}

			c.close();
			return objMyPh;
		}
		
		// get Avg of all Thirsty
		public String getAvgThirsty(long startTime, long endTime) {
			// Raw text average of the thirsty flag over every pH row in the range.
			String avg = "";
			SQLiteDatabase db = this.getReadableDatabase();

			String selectQuery = "select " + "avg(" + COLUMN_THIRSTY + " ) as "
					+ COLUMN_THIRSTY + " from " + TABLE_PH + " where "
					+ COLUMN_DATE_TIME + "  between " + startTime + " and "
					+ endTime;

			Log.e(LOG, selectQuery);

			Cursor c = db.rawQuery(selectQuery, null);
			if (c != null) {
				if (c.getCount() > 0) {
					c.moveToFirst();
					avg = c.getString(c.getColumnIndex(COLUMN_THIRSTY));
				}
				c.close();
			}
			return avg;
		}
		
		//get Avg healthyRecords
		public List<MyPh> getAvgHealthyRecords(long startTime, long endTime) {

			// Works like getAvgTiredRecords but averages the healthy flag per pHReading group.
			List<MyPh> objMyPh = new ArrayList<MyPh>();

			String selectQuery = "select avg("+COLUMN_HEALTHY+") as "+COLUMN_HEALTHY+", "
		               +COLUMN_PH_READING+" from "+TABLE_PH+" where "+
		               COLUMN_DATE_TIME+"  between "+startTime+" and "+
		               endTime+" group by "+COLUMN_PH_READING+ "  " +
		               " order by "+COLUMN_PH_READING;
			Log.i(LOG, selectQuery);

			// get reference of the db
			SQLiteDatabase db = this.getReadableDatabase();

			Cursor c = db.rawQuery(selectQuery, null);

			// looping through all rows and adding to list
			if (c.moveToFirst()) {
				do {
					MyPh obj = new MyPh();
					obj.setPhReading(c.getString(c.getColumnIndex(COLUMN_PH_READING)));
					obj.setHealthy_f(c.getFloat(c.getColumnIndex(COLUMN_HEALTHY)));
					objMyPh.add(obj);
				} while (c.moveToNext());
			}

			c.close();
			return objMyPh;
		}
		
		// get Avg of all healthy
		public String getAvgHealthy(long startTime, long endTime) {
			// Raw text average of the healthy flag over every pH row in the range.
			String avg = "";
			SQLiteDatabase db = this.getReadableDatabase();

			String selectQuery = "select " + "avg(" + COLUMN_HEALTHY + " ) as "
					+ COLUMN_HEALTHY + " from " + TABLE_PH + " where "
					+ COLUMN_DATE_TIME + "  between " + startTime + " and "
					+ endTime;

			Log.e(LOG, selectQuery);

			Cursor c = db.rawQuery(selectQuery, null);
			if (c != null) {
				if (c.getCount() > 0) {
					c.moveToFirst();
					avg = c.getString(c.getColumnIndex(COLUMN_HEALTHY));
				}
				c.close();
			}
			return avg;
		}
		
		
		// get Avg of all hydrations
		public String getAvgHydration(long startTime, long endTime) {
			// hydrationResult holds text, which avg converts to numbers. Only a positive average
			// is formatted by CommanUtility.twoPlaceRoundedValue, so an average of 0 or less
			// leaves the empty string.
			String avgHydration = "";
			SQLiteDatabase db = this.getReadableDatabase();

			String selectQuery = "select " + "avg(" + COLUMN_HYDRATION_RESULT + " ) as "
					+ COLUMN_HYDRATION_RESULT + " from " + TABLE_HYDRATION + " where "
					+ COLUMN_DATE_TIME + "  between " + startTime + " and "
					+ endTime;

			Log.e(LOG, selectQuery);

			Cursor c = db.rawQuery(selectQuery, null);
			if (c != null) {
				if (c.getCount() > 0) {
					c.moveToFirst();
					Double avg = c.getDouble(c.getColumnIndex(COLUMN_HYDRATION_RESULT));
					if(avg > 0.0){
						avgHydration =  CommanUtility.twoPlaceRoundedValue(avg);
					}
				}
				c.close();
			}else{
				avgHydration = "";
			}
			return avgHydration;
		}
		
		//get Reminder
		public Reminder getReminder(int ID){
			
			// Reads one reminder by numeric id. Returns null when no row matches or when any
			// exception is thrown, and closes the database only when a row is found.
			Reminder reminder;
			try {
				// get reference of the database
				SQLiteDatabase db = this.getWritableDatabase();

				String selectQuery = "SELECT  * FROM " + TABLE_REMINDER
						+ " Where "+COLUMN_ID+" = " + ID;
				Log.e(LOG, selectQuery);

				Cursor c = db.rawQuery(selectQuery, null);

				if (c != null) {
					if (c.getCount() > 0) {

						// read the matching row
						c.moveToFirst();
						reminder = new Reminder();
						reminder.setId(c.getInt(c.getColumnIndex(COLUMN_ID)));
						reminder.setType(c.getInt(c.getColumnIndex(COLUMN_TYPE)));
						reminder.setHour(c.getInt(c.getColumnIndex(COLUMN_HOUR)));
						reminder.setMinute(c.getInt(c.getColumnIndex(COLUMN_MINUTE)));
						reminder.setNotifyTitle(c.getString(c.getColumnIndex(COLUMN_TITLE)));
						reminder.setNotifyMsg(c.getString(c.getColumnIndex(COLUMN_MESSAGE)));
						c.close();
						db.close();
						
						return reminder;
						
					}
					c.close();
				}
			} catch (Exception e) {
				return null;
			}
			return null;
		}
		
		// get ph reminders
		public List<Reminder> getAllPhReminders() {
			// Returns every type-1 (pH test) reminder, four rows after seeding. Returns an empty
			// list when none exist and null when any exception is thrown.
			List<Reminder> list = null;
			try {
				// get reference of the database
				SQLiteDatabase db = this.getWritableDatabase();
				// The list is created inside the try, so a failure before the query still makes
				// the method return null rather than an empty list.
				list = new ArrayList<Reminder>();

				String selectQuery = "SELECT  * FROM " + TABLE_REMINDER
						+ " Where "+COLUMN_TYPE+" = 1";
				Log.i(LOG, selectQuery);

				Cursor c = db.rawQuery(selectQuery, null);

				// looping through all rows and adding to list
				if (c.moveToFirst()) {
					do {
						Reminder obj = new Reminder();
						obj.setId(c.getInt(c.getColumnIndex(COLUMN_ID)));
						obj.setType(c.getInt(c.getColumnIndex(COLUMN_TYPE)));
						obj.setHour(c.getInt(c.getColumnIndex(COLUMN_HOUR)));
						obj.setMinute(c.getInt(c.getColumnIndex(COLUMN_MINUTE)));
						obj.setNotifyTitle(c.getString(c.getColumnIndex(COLUMN_TITLE)));
						obj.setNotifyMsg(c.getString(c.getColumnIndex(COLUMN_MESSAGE)));
						list.add(obj);
					} while (c.moveToNext());
				}
				c.close();

			} catch (Exception e) {
				return null;
			}
			return list;
		}
		
		// get drink water reminders
				public List<Reminder> getAllDrinkWaterReminder() {
					// Returns every type-2 (drink-water) reminder, six rows after seeding, with
					// the same empty-list and null contract as getAllPhReminders.
					List<Reminder> list = null;
					try {
						// get reference of the database
						SQLiteDatabase db = this.getWritableDatabase();
						list = new ArrayList<Reminder>();

						String selectQuery = "SELECT  * FROM " + TABLE_REMINDER
								+ " Where "+COLUMN_TYPE+" = 2";
						Log.i(LOG, selectQuery);

						Cursor c = db.rawQuery(selectQuery, null);

						// looping through all rows and adding to list
						if (c.moveToFirst()) {
							do {
								Reminder obj = new Reminder();
								obj.setId(c.getInt(c.getColumnIndex(COLUMN_ID)));
								obj.setType(c.getInt(c.getColumnIndex(COLUMN_TYPE)));
								obj.setHour(c.getInt(c.getColumnIndex(COLUMN_HOUR)));
								obj.setMinute(c.getInt(c.getColumnIndex(COLUMN_MINUTE)));
								obj.setNotifyTitle(c.getString(c.getColumnIndex(COLUMN_TITLE)));
								obj.setNotifyMsg(c.getString(c.getColumnIndex(COLUMN_MESSAGE)));
								list.add(obj);
							} while (c.moveToNext());
						}
						c.close();

					} catch (Exception e) {
						return null;
					}
					return list;
				}
		
}
