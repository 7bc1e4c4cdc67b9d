/*
 * Missing SDK class (the ad status log), written from its caller MediaControlView: each status
 * is appended to the SharedPreferences "privanor" under "status_<id>" as "a,b,c;".
 */
package com.privanor.m.download;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefStore {
	public static void recordStatus(Context context, int id, int a, int b, int c) {
		SharedPreferences prefs = context.getSharedPreferences("privanor", Context.MODE_PRIVATE);
		String key = "status_" + id;
		prefs.edit().putString(key, prefs.getString(key, "") + a + "," + b + "," + c + ";").commit();
	}
}
