/*
 * One helper that builds the express slot label by placing the hour count before a fixed suffix.
 */
package net.tsz.afinal.utils;

/**
 * Text helpers for the delivery slot picker.
 */
public class Utils {

    private Utils() {
    }

    /** The express slot's label: delivery within the given number of hours. */
    public static String gethour(int hours) {
        return hours + "小时内送达";
    }
}
