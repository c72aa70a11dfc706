/*
 * Enumerates mobile operator codes plus an UNKNOWN entry; each constant carries the string that
 * getValue returns.
 */
package com.torbeno.android.agnetty.base.enums;

public enum EOperatorType {
	OPERATOR_UNKNOWN("UNKNOWN"),
	OPERATOR_CMCC("CMCC"), OPERATOR_CTC("CTC"), OPERATOR_CUC("CUC");
	
	private String mValue;
	
	private EOperatorType(String value) {
		mValue = value;
	}
	
	public String getValue() {
		return mValue;
	}
}
