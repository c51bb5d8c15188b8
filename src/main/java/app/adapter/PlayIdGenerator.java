/*
 * Formats, parses and compares date texts with SimpleDateFormat in the device locale. The play id
 * is just the current time to the second. Parsing tries a fixed list of patterns and never throws:
 * unreadable text becomes null, 0 or an equal comparison. The duration helpers share
 * formatDuration's arithmetic, while formatTime builds a clock-style text on its own.
 */
package app.adapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers: the play id of a study session (the time it started, which the study
 * record sends as its start and end dates), date parsing and comparing, and duration texts.
 */
public final class PlayIdGenerator {
    /**
     * The pattern of play ids and of the first parse attempt.
     */
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY = "yyyy-MM-dd";
    /**
     * Milliseconds in 24 hours, used to turn a time difference into whole days.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private PlayIdGenerator() {
    }

    /**
     * The current time as yyyy-MM-dd HH:mm:ss.
     */
    public static String generate() {
        // The resolution is one second, so two sessions started within the same second get the
        // same id.
        return formatNow(DATE_TIME);
    }

    public static String getCurrentTime2() {
        return generate();
    }

    public static String formatNow(String pattern) {
        // Uses the device's default locale and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static String today() {
        return formatNow(DAY);
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss, yyyy-MM-dd HH:mm or yyyy-MM-dd; null when the text is none of
     * them.
     */
    public static Date parseDate(String text) {
        // The order matters: parse accepts a text that has trailing characters, so trying the
        // date-only pattern first would read a full date-time and drop its time. The longest
        // pattern therefore goes first.
        for (String pattern : new String[]{DATE_TIME, "yyyy-MM-dd HH:mm", DAY}) {
            Date date = parse(text, pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    /**
     * The time in milliseconds of a date text parseDate reads, or 0.
     */
    public static long parseDateMillis(String text) {
        Date date = parseDate(text);
        // 0 stands for null or unreadable text.
        return date == null ? 0 : date.getTime();
    }

    /**
     * Compares two date texts of the given pattern: negative when first is earlier, 0 when equal
     * or unreadable, positive when later.
     */
    public static int compareDates(String first, String second, String pattern) {
        Date a = parse(first, pattern);
        Date b = parse(second, pattern);
        // If either text fails to parse, the result is 0, the same as equal.
        return a == null || b == null ? 0 : a.compareTo(b);
    }

    /**
     * Whole days between two date texts, e.g. 2024-05-10 and 2024-05-01 give 9.
     */
    public static int daysBetween(String first, String second) {
        // abs makes the order of the arguments irrelevant, and integer division drops partial
        // days, so 36 hours gives 1.
        return (int) (Math.abs(parseDateMillis(first) - parseDateMillis(second)) / DAY_MILLIS);
    }

    /**
     * Seconds as days, hours and minutes, e.g. 90061 gives 1天1小时1分, and 1天1小时1分1秒 with
     * seconds; zero days and hours are left out.
     */
    public static String formatDuration(long seconds, boolean withSeconds) {
        StringBuilder builder = new StringBuilder();
        // For 90061, days is 1 and the remainder 3661 gives 1 hour.
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        if (days > 0) {
            builder.append(days).append("天");
        }
        if (hours > 0) {
            builder.append(hours).append("小时");
        }
        // Minutes are always written, even 0, so 3600 gives 1小时0分.
        builder.append(seconds % 3600 / 60).append("分");
        if (withSeconds) {
            builder.append(seconds % 60).append("秒");
        }
        return builder.toString();
    }

    /**
     * The time left, in seconds, before something opens, e.g. 3661 gives 1小时1分1秒.
     */
    public static String formatCountdown(int seconds) {
        return formatDuration(seconds, true);
    }

    /**
     * Seconds as HH:mm:ss, e.g. 3661 gives 01:01:01.
     */
    public static String formatTime(int seconds) {
        // Hours are not wrapped at 24, so 90000 gives 25:00:00.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    private static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // into the next year, so such text counts as unreadable.
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
