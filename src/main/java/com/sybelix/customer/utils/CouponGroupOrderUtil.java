/*
 * Merges coupons that share an amount into one entry and returns those entries in ascending amount
 * order. For each amount it keeps the coupon whose end date string sorts first and sets that
 * coupon's count to the number of coupons with that amount. Null coupons are skipped, and a null
 * input gives an immutable empty list.
 */
package com.sybelix.customer.utils;

import com.sybelix.customer.data.bean.base.Coupon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponGroupOrderUtil {
	
	public static List<Coupon> groupAndOrder(List<Coupon> coupons) {
		return coupons == null ? Collections.<Coupon>emptyList() : orderByAmount(groupByAmountAndEarlyDate(coupons));
	}
	
	private static List<Coupon> groupByAmountAndEarlyDate(List<Coupon> coupons) {
		Map<Double, Coupon> double2couponsMap = new HashMap<Double, Coupon>();
		
		// Counts are written onto the caller's coupon objects. Example: amounts 5, 5, 10 with end
		// dates "b", "a", "c" return the second coupon with count 2, then the third with count 1.
		for(Coupon coupon : coupons) {
			if(coupon != null) {
				Double key = coupon.getAmount();
				Coupon value = double2couponsMap.get(key);
				if(value == null) {
					value = coupon;
					// A new group starts at 0 so the increment below brings it to 1.
					value.setCount(0);
				}
				
				int count = value.getCount();
				count++;
				
				// The running count moves to whichever coupon wins, since the winner can change as
				// the group grows.
				Coupon earlyDateCoupon = getEarlyDateCoupon(value, coupon);
				earlyDateCoupon.setCount(count);
				double2couponsMap.put(key, earlyDateCoupon);
			}
		}
		
		List<Coupon> ret = new ArrayList<Coupon>();
		
		// HashMap iteration order is arbitrary, which is why orderByAmount sorts afterwards.
		for(Coupon c : double2couponsMap.values()) {
			ret.add(c);
		}
		
		return ret;
	}
	
	private static Coupon getEarlyDateCoupon(Coupon c1, Coupon c2) {
		String d1 = c1.getEndDate();
		String d2 = c2.getEndDate();
		// Ties go to c2, the coupon just read; a null end date counts as earliest.
		return compareStr(d1, d2) < 0 ? c1 : (compareStr(d1, d2) > 0 ? c2 : c2);
	}
	
	private static int compareNullObj(Object d1, Object d2) {
		// Null sorts before non-null; two nulls, or two non-nulls, compare equal.
		return (d1 == null && d2 != null) ? -1 :
			(d1 != null && d2 == null) ? 1 : 0;
	}
	
	private static int compareStr(String s1, String s2) {// s1 < s2 : negative, s1 == s2 : 0, s1 > s2 : positive; null sorts first
		return containNull(s1, s2) ? compareNullObj(s1, s2) : s1.compareTo(s2);
	}
	
	private static boolean containNull(Object d1, Object d2) {
		return d1 == null || d2 == null;
	}
	
	private static List<Coupon> orderByAmount(List<Coupon> coupons) {
		
		Collections.sort(coupons , new Comparator<Coupon>() {

			public int compare(Coupon c1, Coupon c2) {
				
				if(containNull(c1, c2)) {
					return compareNullObj(c1, c2);
				}
				
				double d1 = c1.getAmount();
				double d2 = c2.getAmount();
				
				return Double.compare(d1, d2); 
			}
			
		});
		
		return coupons;
	}
}
