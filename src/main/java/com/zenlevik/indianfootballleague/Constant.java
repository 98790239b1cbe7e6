/*
 * Holds shared static values, including the base address that web API page names are appended to.
 */
package com.zenlevik.indianfootballleague;

import android.graphics.Bitmap;

public class Constant {
	static  final String SENDER_ID="YOUR_SENDER_ID";
	public static  String BASE_URL = "http://sportsfeed.example/webapi/";
	
	public static Bitmap bitmap;

}
