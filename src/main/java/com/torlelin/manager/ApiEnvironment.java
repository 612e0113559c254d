/*
 * Picks the server base URL from an index stored in the app's private shared preferences:
 * getEnvironment reads the index and getBaseUrl maps it to one of the fixed URL fields.
 */
package com.torlelin.manager;

import android.content.Context;

public class ApiEnvironment {

	public static String apiPath = "api/";
	public static String productionUrl = "https://domains.example/";
	public static String qa1Url = "http://qa1.staging.example/";
	public static String qa6Url = "http://qa6.staging.example/";
	public static String qa3Url = "http://qa3.staging.example/";
	public static String qa4Url = "http://qa4.staging.example/";
	public static String qa5Url = "http://qa5.staging.example/";
	public static String qa6BackupUrl = "http://qa6.staging.example/";
	public static String localhostUrl = "http://localhost/";
	public static int environmentIndex = 0;
	/**
	 * Set once when the class loads, as qa1Url plus apiPath; getBaseUrl neither reads nor changes
	 * it.
	 */
	public static String apiBaseUrl = qa1Url + apiPath;

	public static String getBaseUrl(Context context) {
		// Index 1, and any value outside 0 to 7 such as 8 or -1, yields productionUrl; no result
		// includes apiPath.
		switch (getEnvironment(context)) {
			case 0:
				return qa1Url;
			case 1:
				return productionUrl;
			case 2:
				return localhostUrl;
			case 3:
				return qa6Url;
			case 4:
				return qa3Url;
			case 5:
				return qa4Url;
			case 6:
				return qa5Url;
			case 7:
				return qa6BackupUrl;
			default:
				return productionUrl;
		}
	}

	public static int getEnvironment(Context context) {
		// With no stored "environment" key the result is 1, which getBaseUrl maps to
		// productionUrl.
		return context.getSharedPreferences("torlelin_prefs", Context.MODE_PRIVATE).getInt("environment", 1);
	}
}
