/*
 * Stores and reads a few app settings: the registration phone, a login flag, a total item count,
 * and the province, city, district and detail address for orders. Each value sits under one fixed
 * string key and goes through PreferenceUtil. Every getter passes a default along with its key.
 * Each setter writes under the same key its getter reads, so renaming a key in one place orphans
 * the stored value. Some methods check the Context for null first and some do not.
 */
package com.sybelix.customer.utils;

import android.content.Context;

// accessor methods storing and fetching setting values
public class SettingUtil {

	

	/** 注册用手机号 */
	public static void setSetting_registerPhone(Context context, String val) {
		// The key "register_phone" must stay identical to the one in the getter below.
		PreferenceUtil.setSettingStr(context, "register_phone", val);
	}
	
	public static String getSetting_registerPhone(Context context) {
		// An empty string is the default passed for a phone that was never stored.
		return PreferenceUtil.getSettingStr(context, "register_phone", "");
	}
	/**
	 * 设置是否登录
	 */
	public static void setSetting_isLogin(Context context, boolean isLogin) {
		PreferenceUtil.setSettingBool(context, "is_login", isLogin);
	}
	/**
	 * 获取是否登录
	 */
	public static boolean getSetting_isLogin(Context context) {
		// false is passed as the default, so a user who never logged in reads as logged out.
		return PreferenceUtil.getSettingBool(context, "is_login", false);
	}
	
	public static int getSetting_totalItemCount(Context context) {
		// With a null context no lookup happens and 0 comes back. That is the same value as the
		// stored default, so callers cannot tell the two cases apart.
		if (context != null) {
			return PreferenceUtil.getSettingInt(context, "total_item_count", 0);
		}

		return 0;
	}

	public static void setSetting_totalItemCount(Context context, int val) {
		// A null context makes this call do nothing, so the count is not written.
		if (context != null) {
			PreferenceUtil.setSettingInt(context, "total_item_count", val);
		}
	}
	/**
	 * 订货，地址省id
	 */
	public static String getSetting_provinceId(Context context){
		// Returning "0" here matches the default below, so a missing context and an unset province
		// both read as "0".
		if (context == null) {
			return "0";
		}
		return PreferenceUtil.getSettingStr(context, "province_id", "0");
	}
	public static void setSetting_provinceId(Context context, String val){
		PreferenceUtil.setSettingStr(context, "province_id", val);
	}
	/**
	 * 订货，地址城市id
	 */
	public static String getSetting_cityId(Context context){
		// Same fallback as the province id: "0" with no context or no stored value.
		if (context == null) {
			return "0";
		}
		return PreferenceUtil.getSettingStr(context, "city_id", "0");
	}
	public static void setSetting_cityId(Context context, String val){
		PreferenceUtil.setSettingStr(context, "city_id", val);
	}
	/**
	 * 订货，地址区域id
	 */
	public static String getSetting_cantonId(Context context){
		// Same fallback as the province id: "0" with no context or no stored value.
		if (context == null) {
			return "0";
		}
		return PreferenceUtil.getSettingStr(context, "canton_id", "0");
	}
	public static void setSetting_cantonId(Context context, String val){
		PreferenceUtil.setSettingStr(context, "canton_id", val);
	}
	/**
	 * 订货，地址详细地址
	 */
	public static String getSetting_endSelAddress(Context context){
		// Without a context the address reads as empty, matching the stored default.
		if (context == null) {
			return "";
		}
		return PreferenceUtil.getSettingStr(context, "end_sel_address", "");
	}
	public static void setSetting_endSelAddress(Context context, String val){
		PreferenceUtil.setSettingStr(context, "end_sel_address", val);
	}
	
}
