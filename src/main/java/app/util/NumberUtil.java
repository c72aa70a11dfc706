/*
 * Rounds values for money display and parses doubles with a fallback.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

abstract public class NumberUtil {

    public static BigDecimal toMoney(double input)
    {
        // valueOf goes through the double's shortest decimal string, so 2.675 rounds HALF_UP to
        // 2.68.
        return BigDecimal.valueOf(input).setScale(2, RoundingMode.HALF_UP);
    }

    public static double parseDouble(String str, double defaultValue) {
        try {
            return Double.valueOf(str);
        } catch (Exception e) {
            // Null, empty and malformed strings all fall back to defaultValue.
            return defaultValue;
        }

    }
}
