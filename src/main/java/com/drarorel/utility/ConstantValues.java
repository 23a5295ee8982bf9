/*
 * Static settings: server base path, API key, device type label and page size.
 */
package com.drarorel.utility;

public class ConstantValues {

	public static String ProfileUrl = "http://www.appdata-host.example/appdata/";
	public static String API_Key = "YOUR_API_KEY";
	public static String Device = "Android";
	public static final int PAGE_LIMIT = 20;

}
