/*
 * Checks user-entered strings (email, phone, password, IP address and web URL) against Android's
 * Patterns regexes or simple length rules. Each check returns false for null or blank input before
 * any pattern is applied.
 */
package com.sybelix.customer.utils;

import android.util.Patterns;

import com.torbeno.android.agnetty.utils.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidateUtil {

	/** 11位数字 */
    public static final Pattern digit13 = Pattern.compile("^\\d{11}$");
    
	public static boolean isEmail(String email) {
		boolean isEmail;
		if (StringUtil.isBlank(email)) {
			isEmail = false;
		} else {
			Pattern pattern = Patterns.EMAIL_ADDRESS;
			Matcher matcher = pattern.matcher(email);
			// find() succeeds when the pattern matches anywhere in the text, not only across the
			// whole string.
			isEmail = matcher.find();
		}
		return isEmail;
	}

	/**
	 * 是否是电话或手机号，小于等于11位
	 * 
	 * @see Patterns#PHONE
	 */
	public static boolean isPhone(String phone) {
		boolean isPhone = false;
		// Length is measured after trimming, but the pattern runs on the untrimmed text. A
		// 12-digit string fails here before any match is tried.
		if (!StringUtil.isBlank(phone) && phone.trim().length() <= 11) {
			isPhone = Patterns.PHONE.matcher(phone).find();
		}
		return isPhone;
	}
	/**
	 * 11位数字短号码
	 */
	public static boolean isSimplePhone(String phone) {
		boolean isPhone = false;
		if (!StringUtil.isBlank(phone) && phone.trim().length() == 11) {
			// Trimming first lets " 12345678901 " pass: 11 characters remain, and the pattern
			// requires exactly 11 digits.
			isPhone = digit13.matcher(phone.trim()).find();
		}
		return isPhone;
	}
	
	/**
	 * 是否是密码
	 * 
	 * @param isPassword
	 * @return 大于等于6位，小于等于30位
	 */
	public static boolean isPassword(String isPassword) {
		// Null counts as length 0 and fails. "abc123" has length 6 and passes, while a
		// 31-character string fails.
		int length = StringUtil.nullToEmpty(isPassword).length();
		return length >= 6 && length <= 30;
	}

	public static boolean isIpAddress(String address) {
		return StringUtil.isBlank(address) ? false : Patterns.IP_ADDRESS.matcher(address).find();
	}

	public static boolean isWebUrl(String url) {
		return StringUtil.isBlank(url) ? false : Patterns.WEB_URL.matcher(url).find();
	}

}
