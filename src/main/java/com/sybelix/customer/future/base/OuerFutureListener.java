/*
 * Context-bound future listener that leaves net-unavailable and exception reporting to
 * AgnettyFutureListener, then inspects the error code when the result holds an OuerException.
 */
package com.sybelix.customer.future.base;

import android.content.Context;

import com.torbeno.android.agnetty.future.core.AgnettyFutureListener;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

public class OuerFutureListener extends AgnettyFutureListener {
	
	public OuerFutureListener(Context context) {
		mContext = context;
	}

	@Override
	public void onNetUnavaiable(AgnettyResult result) {
		super.onNetUnavaiable(result);
	}

	@Override
	public void onException(AgnettyResult result) {
		super.onException(result);
		// isAssignableFrom also accepts subclasses of OuerException; a null result or exception is
		// skipped before the cast.
		if (result != null && result.getException() != null
				&& OuerException.class.isAssignableFrom(result.getException().getClass())) {
			OuerException oe = (OuerException) result.getException();
			if (!"NEED_LOGIN".equals(oe.getErrorCode()) && "NOT_LOGIN".equals(oe.getErrorCode())) {
			}
		}
	}

}
