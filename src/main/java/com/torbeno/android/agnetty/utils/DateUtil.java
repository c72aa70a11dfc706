/*
 * Formats and inspects dates with SimpleDateFormat in the default locale. Each call creates its
 * own formatter, so none is shared across threads. The parsing helpers turn bad input into null or
 * false instead of throwing.
 */
package com.torbeno.android.agnetty.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting helpers.
 */
public class DateUtil {

    private DateUtil() {
    }

    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Day of week of a "yyyy-MM-dd" date, 1 (Sunday) to 7, or null if it doesn't parse.
     */
    public static Integer parseDateToWeekday(String date) {
        try {
            Calendar c = Calendar.getInstance();
            // The parse is lenient by default, so out-of-range parts roll over rather than fail. A
            // null date throws, and the catch turns that into null.
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date));
            return c.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True when the time the given number of hours after date is before noon.
     */
    public static boolean isMorning(Date date, int hours) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // The addition carries across midnight. For example, 23:00 plus 2 hours gives 01:00, which
        // counts as morning. Negative hours move backwards.
        c.add(Calendar.HOUR_OF_DAY, hours);
        return c.get(Calendar.HOUR_OF_DAY) < 12;
    }

    /**
     * True when the given time of day ("HH:mm") is before noon.
     */
    public static boolean isMorning(String date, String time) {
        return isMorning(time);
    }

    private static boolean isMorning(String time) {
        try {
            // A null time throws NullPointerException, which the catch turns into false, as it
            // does for unparsable text.
            Date d = new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(time);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            // "11:59" gives hour 11, which is true. "12:00" gives hour 12, which is false.
            return c.get(Calendar.HOUR_OF_DAY) < 12;
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }
}
