/*
 * Parses query-style text such as id=5&name=a%20b by splitting items on '&', splitting each item
 * on '=', and URL-decoding the value as UTF-8. parseArgs(Intent) reads the "args" extra and writes
 * each pair back onto that same intent as a string extra, while parseArgs(String) collects the
 * pairs into an ArrayMap.
 */
package com.dalviria.easyandroid.util;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

public class ArgsParseUtils {

	public ArgsParseUtils() {

	}

	public static Intent parseArgs(Intent intent) {
		// Any exception, for example a malformed % escape rejected by URLDecoder, ends parsing;
		// pairs already added stay on the intent, which is returned.
		try {
			if (intent != null && intent.hasExtra("args")) {
				String args = intent.getStringExtra("args");
				if (!TextUtils.isEmpty(args)) {
					if (args.contains("&")) {
						String[] arr = args.split("&");
						for (int i = 0; arr != null && i < arr.length; i++) {
							parseItem(intent, arr[i]);
						}
					} else {
						parseItem(intent, args);
					}
				}
			}
		} catch (Exception e) {
		}
		return intent;
	}

	private static void parseItem(Intent intent, String item) {
		if (!TextUtils.isEmpty(item) && item.contains("=")) {
			// Only the text between the first and second '=' is kept, so a=b=c stores b, and a=
			// splits to [a] and stores an empty string; a later duplicate key overwrites the
			// earlier one.
			String[] entry = item.split("=");
			if (entry != null && entry.length > 1) {
				try {
					intent.putExtra(entry[0], URLDecoder.decode(entry[1], "UTF-8") + "");
				} catch (UnsupportedEncodingException e) {
					intent.putExtra(entry[0], entry[1] + "");
				}
			} else if (entry != null && entry.length > 0) {
				intent.putExtra(entry[0], "");
			}
		}
	}

	public static ArrayMap<String, String> parseArgs(String args) {
		ArrayMap<String, String> params = new ArrayMap<>();
		// There is no catch on this path, so a malformed escape propagates to the caller.
		if (!TextUtils.isEmpty(args)) {
			if (args.contains("&")) {
				String[] arr = args.split("&");
				for (int i = 0; arr != null && i < arr.length; i++) {
					parseItem(params, arr[i]);
				}
			} else {
				parseItem(params, args);
			}
		}
		return params;
	}

	private static void parseItem(Map<String, String> params, String item) {
		if (!TextUtils.isEmpty(item) && item.contains("=")) {
			String[] entry = item.split("=");
			if (entry != null && entry.length > 1) {
				try {
					params.put(entry[0], URLDecoder.decode(entry[1], "UTF-8") + "");
				} catch (UnsupportedEncodingException e) {
					params.put(entry[0], entry[1] + "");
				}
			} else if (entry != null && entry.length > 0) {
				params.put(entry[0], "");
			}
		}
	}
}
