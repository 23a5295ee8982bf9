/*
 * Static helpers for an Android app: hiding the soft keyboard, checking and normalising strings,
 * converting between date strings, Calendars and epoch times, saving an HTTP download to a file,
 * decoding a downsampled bitmap, and formatting numbers. No method keeps state between calls; the
 * only statics are the public date patterns and the bitmap size limit. Date helpers build a new
 * SimpleDateFormat on each call and, except getParseDateStr, use the device's default time zone.
 * The string checks share one rule: null, "" and "null" in any case count as empty.
 */
package com.drarorel.utility;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.drarorel.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommanUtility {

	/**
	 * Public, non-final date patterns for callers; a reassignment is seen by every later reader.
	 */
	public static String DispDateFormate = "dd/MM/yyyy";
	public static String DispDateFormate1 = "dd MMM yyyy";
	public static String DispDateFormate2 = "yyyy-MM-dd";

	/**
	 * Only the view's window token is used, so any view attached to the window will do;
	 * HIDE_NOT_ALWAYS keeps a keyboard that was shown with SHOW_FORCED.
	 */
	public static void hideKeyboard(Context ctx, View view) {
		InputMethodManager in = (InputMethodManager) ctx
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		in.hideSoftInputFromWindow(view.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public static void hideSoftKeyboard(Activity activity) {
		InputMethodManager inputMethodManager = (InputMethodManager) activity
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		// Every view of the window shares the decor view's token, which is there with or
		// without a focused view.
		inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView()
				.getWindowToken(), 0);
	}

	public static boolean isEmailValid(String email) {
		boolean isValid = false;
		String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
		CharSequence inputStr = email;
		Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(inputStr);
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}

	public static String CapsFirstCharacter(String input) {
		String newStr = "";
		try {
			// "hello" becomes "Hello"; null or "" makes charAt throw, which is swallowed, so the
			// result is "".
			newStr = Character.toUpperCase(input.charAt(0)) + input.substring(1);
		} catch (Exception e) {
		}
		return newStr;
	}

	public static Calendar DateToCalendar(long TimeInMillis) {
		// Locale.ENGLISH selects calendar rules only; the time zone stays the device default.
		Calendar cal = Calendar.getInstance(Locale.ENGLISH);
		cal.setTimeInMillis(TimeInMillis);
		return cal;
	}

	public static String GetCurrentDateTime(){
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		return dateFormat.format(date);
	}

	public static String getParseDateStr(Date date){
		String dateStr = null;
	    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
	    // Formatting in UTC is what makes the appended literal Z accurate, giving an ISO-8601 UTC
	    // time with milliseconds.
	    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	    
	    // A null date makes the logging call throw first; the exception is caught and null is
	    // returned.
	    try {
	    	Log.d("simpleDateFormat.format(date)", simpleDateFormat.format(date));
			dateStr = simpleDateFormat.format(date) + "Z";
		} catch (Exception e) {
			e.printStackTrace();
		}
	    
		return dateStr;
	}

	
	
	/**
	 * Parses the text as local midnight and returns epoch milliseconds; a parse failure or null
	 * input returns 0, the same value as the epoch itself.
	 */
	public static long GetYMDtoLong(String DateStr) {
		long date = 0;
		try {
			DateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
			Date dt = dateformat.parse(DateStr);
			Calendar cal = Calendar.getInstance(Locale.ENGLISH);
			cal.setTime(dt);
			date = cal.getTimeInMillis();
		} catch (Exception e) {

		}
		return date;
	}
	
	public static long getTimestamp(String datestr, String DateFormat){
		long date = 0;
		try {
			DateFormat dateformat = new SimpleDateFormat(DateFormat);
			Date dt = dateformat.parse(datestr);
			Calendar cal = Calendar.getInstance(Locale.ENGLISH);
			cal.setTime(dt);
			// Dividing by 1000 truncates to whole epoch seconds, unlike GetYMDtoLong, which
			// returns milliseconds; failures return 0.
			date = cal.getTimeInMillis() / 1000;
		} catch (Exception e) {

		}
		return date;
	}

	public static String GetFormatedDate(long timemilisecond) {
		DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
		Date date = new Date(timemilisecond);
		return formatter.format(date);
	}

	public static String GetFormatedDate(long timemilisecond, String formate) {
		DateFormat formatter = new SimpleDateFormat(formate);
		Date date = new Date(timemilisecond);
		return formatter.format(date);
	}

	public static int[] GetDateArray(long timemilisecond, String formate) {
		int date[] = new int[3];
		SimpleDateFormat formatter = new SimpleDateFormat(formate);
		Calendar c = Calendar.getInstance(Locale.ENGLISH);
		try {
			c.setTimeInMillis(timemilisecond);
			// Array order is day, month, year; month is Calendar's zero-based value, so March
			// gives 2.
			date[0] = c.get(Calendar.DAY_OF_MONTH);
			date[1] = c.get(Calendar.MONTH);
			date[2] = c.get(Calendar.YEAR);
		} catch (Exception e) {
			e.printStackTrace();
			date = null;
		}
		return date;
	}

	/**
	 * Same array order as the long overload, but text that does not parse with the given pattern
	 * yields null instead of an array.
	 */
	public static int[] GetDateArray(String datestr, String formate) {
		int date[] = new int[3];
		DateFormat dateformat = new SimpleDateFormat(formate);
		try {
			Date dt = dateformat.parse(datestr);
			Calendar cal = Calendar.getInstance(Locale.ENGLISH);
			cal.setTime(dt);
			date[0] = cal.get(Calendar.DAY_OF_MONTH);
			date[1] = cal.get(Calendar.MONTH);
			date[2] = cal.get(Calendar.YEAR);
		} catch (Exception e) {
			e.printStackTrace();
			date = null;
		}
		return date;
	}

	public static Calendar getCalDate(String datestr, String formate) {
		DateFormat dateformat = new SimpleDateFormat(formate);
		Calendar cal = null;
		try {
			Date dt = dateformat.parse(datestr);
			cal = Calendar.getInstance(Locale.ENGLISH);
			cal.setTime(dt);
		} catch (Exception e) {
			e.printStackTrace();

		}
		return cal;
	}

	public static String GetFormatedTime(long timemilisecond) {
		// 12-hour clock with an AM/PM marker whose text follows the default locale.
		DateFormat formatter = new SimpleDateFormat("hh:mm a");
		Date date = new Date(timemilisecond);
		return formatter.format(date);
	}

	public static String GetFormatedDateWithDay(long timemilisecond) {
		DateFormat formatter = new SimpleDateFormat("EEEE, dd MMMM yyyy");
		Date date = new Date(timemilisecond);
		return formatter.format(date);
	}

	public static String NullString(String Str) {
		try {
			// Null, "" and "null" in any case, such as "NULL", all become ""; other strings pass
			// through unchanged.
			if (Str == null || Str.equals("") || Str.equalsIgnoreCase("null")) {
				Str = "";
			}

		} catch (Exception e) {
			Str = "";
		}
		return Str;
	}

	public static long NullLong(String Str) {
		long temp = 0;
		try {
			if (Str == null || Str.equals("") || Str.equalsIgnoreCase("null")) {
				temp = 0;
			} else {

				// Text that is not a valid long, such as "12a" or a value past Long.MAX_VALUE,
				// throws NumberFormatException, which is swallowed so 0 is returned.
				temp = Long.parseLong(Str);
			}

		} catch (Exception e) {

		}
		return temp;
	}

	/**
	 * Saves the body of an HTTP GET to DirPath/Filename; every error is only logged, so a caller
	 * learns the outcome only by checking whether the file exists.
	 */
	public static void downloadImagesToSdCard(String downloadUrl,
			String DirPath, String Filename) {
		try {

			URL url = new URL(downloadUrl);

			Log.d("downloadUrl", downloadUrl);
			File myDir;
			myDir = new File(DirPath);
			if (!myDir.exists()) {
				myDir.mkdirs();
				Log.d("Makedir", "dir");
			}

			File file = new File(myDir, Filename);

			// An existing file is never downloaded again, so a changed image under the same name
			// keeps the old copy.
			if (file.exists()) {
				return;
			}

			URLConnection ucon;

			ucon = url.openConnection();

			InputStream inputStream = null;
			// The cast assumes an http or https URL; any other scheme throws ClassCastException,
			// which the general catch absorbs.
			HttpURLConnection httpConn = (HttpURLConnection) ucon;
			httpConn.setRequestMethod("GET");
			httpConn.connect();

			if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				inputStream = httpConn.getInputStream();

			}

			// nothing to save, and an empty file would block later downloads
			if (inputStream == null) {
				return;
			}

			FileOutputStream fos = new FileOutputStream(file);

			// Content-Length is -1 when the server omits it; it is only logged, never used to end
			// the loop.
			int totalSize = httpConn.getContentLength();
			int downloadedSize = 0;

			byte[] buffer = new byte[1024];
			int bufferLength = 0;

			while ((bufferLength = inputStream.read(buffer)) > 0) {
				fos.write(buffer, 0, bufferLength);
				downloadedSize += bufferLength;

				Log.i("Progress:", "downloadedSize:" + downloadedSize
						+ "totalSize:" + totalSize);

			}

			fos.close();
			inputStream.close();
			httpConn.disconnect();

			Log.d("test", "Image Saved in sdcard.." + file.getAbsolutePath());

		} catch (IOException io) {
			io.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();

		}

	}

	private static int IMAGESIZE = 70;

	public static Bitmap decodeFile(String path) {
		Bitmap image = null;
		try {
			// decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, o);
			int scale = 1;
			// Doubles the sample size while one more halving keeps both edges at least IMAGESIZE:
			// for 1000x600, scale goes 1, 2, 4, 8 and stops because 1000/8/2 = 62 is under 70, so
			// the bitmap decodes at about 125x75.
			while (o.outWidth / scale / 2 >= IMAGESIZE
					&& o.outHeight / scale / 2 >= IMAGESIZE) {
				scale *= 2;
			}
			// decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			image = BitmapFactory.decodeFile(path, o2);

		} catch (Throwable e) {
			e.printStackTrace();
			image = null;
		}

		return image;

	}

	public static String GetFloatRondedValue(Double Value) {
		String Result = "";
		try {
			DecimalFormat numberformat;
			// The many optional fraction digits print no exponent and no trailing zeros, so 2.50
			// gives "2.5" and 3.0 gives "3"; a null Value makes format throw, leaving "".
			numberformat = new DecimalFormat("0.#####################################################");
			Result = new BigDecimal(numberformat.format(Value))
					.toPlainString();

		} catch (Exception e) {
			Log.d("Round Error", e.toString());
		}
		return Result;
	}
	
	public static String twoPlaceRoundedValue(Double Value) {
		String Result = "";
		try {
			DecimalFormat numberformat;
			// "#.00" always prints two rounded decimals but no integer digit; the BigDecimal round
			// trip restores it, so 0.5 gives ".50" and then "0.50".
			numberformat = new DecimalFormat("#.00");
			Result = new BigDecimal(numberformat.format(Value))
					.toPlainString();

		} catch (Exception e) {
			Log.d("Round Error", e.toString());
		}
		return Result;
	}

	public static String GetFinanceRoundedValue(Double Value) {
		String Result = "";
		try {
			DecimalFormat numberformat;
			// No fraction digits: the value rounds to a whole number in DecimalFormat's default
			// half-even mode, so 2.5 gives "2" and 3.5 gives "4".
			numberformat = new DecimalFormat("################");
			Result = new BigDecimal(numberformat.format(Value))
					.toPlainString();

		} catch (Exception e) {
			Log.d("Round Error", e.toString());
		}
		return Result;
	}

	public static String GetNumericFormater(Double Value) {
		String Result = "";
		try {
			DecimalFormat numberformat;
			// DecimalFormat uses only the last grouping interval, here three, so 1234567.0 prints
			// "1,234,567"; fractions are rounded off, and there is no BigDecimal pass because the
			// separators would not parse.
			numberformat = new DecimalFormat("##,##,##,##,##,##,###");
			Result = numberformat.format(Value);

		} catch (Exception e) {
			Log.d("formate Error", e.toString());
		}
		return Result;
	}

	public static void ChangeLanguage(Context cxt) {
		// Hard-coded locale: Dutch as spoken in the Netherlands.
		String currentLang = "nl";
		Resources res = cxt.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = new Locale(currentLang, "NL");
		// Changes the Resources configuration in place, so only resources looked up afterwards use
		// the new locale; views already inflated keep their text.
		res.updateConfiguration(conf, dm);
	}

	public static boolean stringChecker(String Str) {
		boolean temp = false;
		try {
			if (Str != null && !Str.equals("")
					&& !Str.equalsIgnoreCase("null")) {
				temp = true;
			}

		} catch (Exception e) {

		}
		return temp;
	}

	public static boolean isPackageExisted(Context context, String targetPackage) {
		PackageManager pm = context.getPackageManager();
		List<ApplicationInfo> packages = pm
				.getInstalledApplications(0);
		for (ApplicationInfo packageInfo : packages) {
			if (packageInfo.packageName.equals(targetPackage))
				return true;
		}
		return false;
	}

	public static float dipToPixels(Context context, float dipValue) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Multiplies by the display density: 16 dp at density 2.0 gives 32.0 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
				metrics);
	}

	public static String notProvidedString(Context ctx, String Str) {
		try {
			if (Str == null || Str.equals("")
					|| Str.equalsIgnoreCase("null")) {
				Str = ctx.getString(R.string.not_provided);
			}

		} catch (Exception e) {
			Str = ctx.getString(R.string.not_provided);
		}
		return Str;
	}

	public static String roundedDouble(Double Value) {
		String Result = "";
		try {
			DecimalFormat numberformat;
			// Up to two decimals with trailing zeros dropped: 2.456 gives "2.46", 2.0 gives "2",
			// and 0.5 gives ".5", which BigDecimal turns into "0.5".
			numberformat = new DecimalFormat("#.##");
			Result = new BigDecimal(numberformat.format(Value)).toPlainString();

		} catch (Exception e) {
			Log.d("Round Error", e.toString());
		}
		return Result;
	}

	public static String roundedFloat(Float Value) {
		String Result = "";
		try {
			DecimalFormat numberformat;
			numberformat = new DecimalFormat("#.##");
			Result = new BigDecimal(numberformat.format(Value)).toPlainString();

		} catch (Exception e) {
			Log.d("Round Error", e.toString());
		}
		return Result;
	}
}
