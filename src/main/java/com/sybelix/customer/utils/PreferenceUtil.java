/*
 * Thin wrappers that read and write typed values in the app's default SharedPreferences. Each
 * getter returns the given default when the key is absent. Each setter opens a new editor, stores
 * one value and commits it, returning whether the write succeeded.
 */
package com.sybelix.customer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferenceUtil {

	/**
	 * Reading a key that was stored with a different type throws ClassCastException, as
	 * SharedPreferences does.
	 */
	public static int getSettingInt(Context context, String var, int defaultval) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(var, defaultval);
	}
	
	public static String getSettingStr(Context context, String var, String defaultval) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(var, defaultval);
	}

	public static boolean getSettingBool(Context context, String var, boolean defaultval) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(var, defaultval);
	}
	
	public static long getSettingLong(Context context, String var, long defaultval) {
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(var, defaultval);
	}
	
	public static boolean setSettingStr(Context context, String var, String val) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putString(var, val);
		// commit blocks the calling thread until the value is written and returns false if the
		// write fails.
		return editor.commit();
	}
	
	public static boolean setSettingBool(Context context, String var, boolean val) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean(var, val);
		return editor.commit();
	}
	
	public static boolean setSettingInt(Context context, String var, int val) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putInt(var, val);
		return editor.commit();
	}
	
	public static boolean setSettingLong(Context context, String var, long val) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putLong(var, val);
		return editor.commit();
	}
}
