/*
 * Shows short toast messages through a shared instance that keeps, in a static field, the Context
 * from the most recent getInstance call. The plain toast methods build a fresh Toast per call. The
 * custom-view methods reuse a single Toast created with the first Context seen and inflate a
 * layout for each message. Callers go through getInstance before showing anything. Every method
 * shows nothing when the text is blank, the resource id is not positive, or no context is held.
 */
package com.sybelix.customer.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sybelix.customer.R;
import com.torbeno.android.agnetty.utils.StringUtil;

public class ToastUtil {

	/**
	 * Created once in getInstance and never replaced; only the custom-view methods use it.
	 */
	private static Toast mToast;
	private static ToastUtil mToastUtil;
	private static Context mContext;
	
	public static synchronized ToastUtil getInstance(Context context){
		// Overwritten on every call, so toasts use whichever Context was passed last.
		mContext = context;
		if(mToastUtil == null){
			mToastUtil = new ToastUtil();
		}
		
		if(mToast == null){
			mToast = new Toast(mContext);
		}
		
		return mToastUtil;
	}
	
	public void toast(int resId) {
		// Resource ids are positive, so 0 or a negative id is skipped rather than looked up.
		if (mContext != null && resId > 0) {
			Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
		}
	}

	public void toast(String text) {
		if (mContext != null && !StringUtil.isBlank(text)) {
			Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
		}
	}
	
	public void toast(int resId,int during) {
		// A negative duration shows nothing.
		if (mContext != null && resId > 0 && during >= 0) {
			Toast.makeText(mContext, resId, during).show();
		}
	}

	public void toast(String text,int during) {
		if (mContext != null && !StringUtil.isBlank(text) && during >= 0) {
			Toast.makeText(mContext, text, during).show();
		}
	}
	
	/**
	 * Same as toast(String) but centred on screen instead of the default position.
	 */
	public void toastMid(String text) {
		if (mContext != null && !StringUtil.isBlank(text)) {
			Toast toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	public void toastCustomView(String text) {
		if (mContext != null && !StringUtil.isBlank(text)) {
			// mContext must be an Activity here; any other Context type fails the cast with a
			// ClassCastException.
			View layout = ((Activity) mContext).getLayoutInflater().inflate(R.layout.include_toast_view, null);
			TextView toastTv = (TextView) layout.findViewById(R.id.toast_txt);
			toastTv.setText(text);
			// Gravity, duration and view are set again on every call because the same Toast object
			// is shared across calls.
			mToast.setGravity(Gravity.CENTER, 0, 0);
			mToast.setDuration(Toast.LENGTH_SHORT);
			mToast.setView(layout);
			mToast.show();
		}
	}
	
	public void toastCustomView(int resId) {
		if (mContext != null && resId > 0) {
			View layout = ((Activity) mContext).getLayoutInflater().inflate(R.layout.include_toast_view, null);
			TextView toastTv = (TextView) layout.findViewById(R.id.toast_txt);
			toastTv.setText(resId);
			mToast.setGravity(Gravity.CENTER, 0, 0);
			mToast.setDuration(Toast.LENGTH_SHORT);
			mToast.setView(layout);
			mToast.show();
		}
	}
}
