/*
 * Null-safe conversions between boxed numbers, strings and BigDecimal. Each getter or parser with
 * a default returns that default for null or unparsable input, and the one-argument getters
 * delegate with a default of zero. twoDecimalDouble instead rounds a double to two decimal places.
 */
package com.melnevik.store.core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtil {

    public static Long getLongValue(Integer value) {
        return getLongValue(value, 0L);
    }

    public static Long getLongValue(Long value) {
        return getLongValue(value, 0L);
    }

    public static BigDecimal getBigDecimalValue(BigDecimal value) {
        return getBigDecimalValue(value, 0L);
    }

    public static BigDecimal getBigDecimalValue(BigDecimal value, Long defaultValue) {
        if (value == null) {
            // defaultValue is unboxed here, so it must be non-null whenever value is null.
            return BigDecimal.valueOf(defaultValue);
        }
        return value;
    }

    public static Long getLongValue(Integer value, Long defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        return value.longValue();
    }

    public static Long getLongValue(Long value, Long defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    public static int getIntValue(Long value) {
        return getIntValue(value, 0);
    }

    public static int getIntValue(Long value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        // Narrowing keeps only the low 32 bits with no range check: 3000000000L becomes
        // -1294967296.
        return value.intValue();
    }


    public static int getIntValue(Integer value) {
        return getIntValue(value, 0);
    }


    public static int getIntValue(Integer value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    /**
     * The parameter res doubles as the fallback: if parsing throws for any reason, including null
     * or text like "abc", the untouched default is returned.
     */
    public static double toDouble(String value, double res) {
        try {
            res = Double.valueOf(value);
        } catch (Exception e) {
        }
        return res;
    }

    public static int toInt(String value, int res) {
        try {
            res = Integer.valueOf(value);
        } catch (Exception e) {
        }
        return res;
    }

    public static Double getDouble(Double value, double res) {
        if (value == null) {
            return res;
        }
        return value;
    }

    /**
     * BigDecimal.valueOf goes through the double's shortest decimal string, so 2.675 rounds
     * half-up to 2.68 rather than the 2.67 its exact binary value would give.
     */
    public static BigDecimal twoDecimalDouble(double value) {
        BigDecimal old = BigDecimal.valueOf(value);
        return old.setScale(2, RoundingMode.HALF_UP);
    }
}
