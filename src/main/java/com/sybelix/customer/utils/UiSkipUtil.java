/*
 * Starts activities through a single enum constant used as the shared instance, optionally passing
 * one extra value. Some overloads build an Intent for a target class; others launch an Intent
 * supplied by the caller. The request-code variants start the activity for a result and so need an
 * Activity as the context.
 */
package com.sybelix.customer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

/**
 * 界面跳转,数据传递
 */

public enum UiSkipUtil {
	
	INSCANCE;

	public void showActivity(Context context, Class<?> cls) {
		Intent intent = new Intent(context, cls);
		// FLAG_ACTIVITY_PREVIOUS_IS_TOP is set only in this overload and the Serializable one; the
		// int and String overloads launch with no flags.
		intent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
		context.startActivity(intent);
	}

	public void showActivity(Context context, Class<?> cls, String key,
			int intDate) {
		Intent intent = new Intent(context, cls);
		intent.putExtra(key, intDate);
		context.startActivity(intent);
	}

	public void showActivity(Context context, Class<?> cls, String key,
			String strDate) {
		Intent intent = new Intent(context, cls);
		intent.putExtra(key, strDate);
		context.startActivity(intent);
	}

	public void showActivity(Context context, Class<?> cls, String key,
			Serializable value) {
		Intent intent = new Intent(context, cls);
		intent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
		// The value goes into a Bundle, so the receiving activity reads it back under the same key
		// with getSerializableExtra or from getExtras.
		Bundle mBundle = new Bundle();
		mBundle.putSerializable(key, value);
		intent.putExtras(mBundle);
		context.startActivity(intent);
	}

	public void showActivity(Context context, Intent intent) {
		context.startActivity(intent);
	}

	/**
	 * The context is cast to Activity, and the result arrives in that Activity's onActivityResult
	 * with this requestCode.
	 */
	public void showActivity(Context context, Intent intent, int requestCode) {
		((Activity) context).startActivityForResult(intent, requestCode);
	}

	public void showActivity(Context context, Class<?> cls, Intent intent, int requestCode) {
		((Activity) context).startActivityForResult(intent, requestCode);
	}

}
