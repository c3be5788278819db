package app.base.channel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats, re-formats and labels date strings with SimpleDateFormat patterns.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Formats a time in milliseconds, e.g. (0, "yyyy-MM-dd") gives "1970-01-01" in UTC.
     */
    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Re-formats {@code value} from {@code fromPattern} to {@code toPattern}, e.g.
     * ("2020/01/02 10:20:30", "yyyy/MM/dd HH:mm:ss", "HH:mm") gives "10:20". A value that does not
     * parse is returned unchanged ("" for null).
     */
    public static String convertDateFormat(String value, String fromPattern, String toPattern) {
        Date date = parse(value, fromPattern);
        if (date == null) {
            return value == null ? "" : value;
        }
        return new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
    }

    /**
     * "今天", "昨天" or "前天" when {@code datetime} falls on today, yesterday or the day before by the
     * device clock; "" for any other day or a value that does not parse.
     */
    public static String getRelativeDayLabel(String datetime, String pattern) {
        Date date = parse(datetime, pattern);
        if (date == null) {
            return "";
        }
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        clearTime(day);
        Calendar today = Calendar.getInstance();
        clearTime(today);
        // Whole days between the two midnights; rounding absorbs a daylight-saving hour.
        long days = Math.round((today.getTimeInMillis() - day.getTimeInMillis()) / (24d * 60 * 60 * 1000));
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "昨天";
        } else if (days == 2) {
            return "前天";
        }
        return "";
    }

    private static Date parse(String value, String pattern) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
