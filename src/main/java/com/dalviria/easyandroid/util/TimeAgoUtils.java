package com.dalviria.easyandroid.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;

public class TimeAgoUtils {
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static final String SUFFIX_SECOND = "秒前";
    private static final String SUFFIX_MINUTE = "分钟前";
    private static final String SUFFIX_HOUR = "小时前";
    private static final String SUFFIX_DAY = "天前";
    private static final String SUFFIX_MONTH = "月前";
    private static final String SUFFIX_YEAR = "年前";

    private static final long MINUTE_MILLIS = 60 * 1000;
    private static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;
    private static final long WEEK_MILLIS = 7 * DAY_MILLIS;

    /**
     * Returns null when the text is null or does not match DATE_PATTERN; parsing uses the device's default
     * time zone.
     */
    public static DateTime parseDate(String createTime) {
        DateTime data = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
            Date date = sdf.parse(createTime);
            data = new DateTime(date);
        } catch (ParseException | NullPointerException e) {

        }
        return data;
    }

    /**
     * Buckets: under 1 min seconds, under 45 min minutes, under 24 h hours, under 30 days days,
     * under 336 days months, else years. Each count is at least 1, so 50 minutes gives 0 hours and
     * shows "1小时前", and a future time shows "1秒前". Text that parseDate can't read gives null.
     */
    public static String getTimeAgo(String createTime) {
        DateTime creationTime = parseDate(createTime);
        if (creationTime == null) {
            return null;
        }
        DateTime now = DateTime.now();
        long diff = now.getMillis() - creationTime.getMillis();
        String datePhrase;
        if (diff < MINUTE_MILLIS) {
            long second = millisToSeconds(diff);
            datePhrase = (second > 0 ? second : 1) + SUFFIX_SECOND;
        } else if (diff < MINUTE_MILLIS * 45) {
            long m = millisToMinutes(diff);
            datePhrase = (m > 0 ? m : 1) + SUFFIX_MINUTE;
        } else if (diff < HOUR_MILLIS * 24) {
            long m = millisToHours(diff);
            datePhrase = (m > 0 ? m : 1) + SUFFIX_HOUR;
        } else if (diff < DAY_MILLIS * 30) {
            long m = millisToDays(diff);
            datePhrase = (m > 0 ? m : 1) + SUFFIX_DAY;
        } else if (diff < DAY_MILLIS * 336) {
            long m = millisToMonths(diff);
            datePhrase = (m > 0 ? m : 1) + SUFFIX_MONTH;
        } else {
            long m = millisToYears(diff);
            datePhrase = (m > 0 ? m : 1) + SUFFIX_YEAR;
        }
        return datePhrase;
    }

    private static long millisToSeconds(long diff) {
        return diff / 1000;
    }

    private static long millisToMinutes(long diff) {
        return millisToSeconds(diff) / 60;
    }

    private static long millisToHours(long diff) {
        return millisToMinutes(diff) / 60;
    }

    private static long millisToDays(long diff) {
        return millisToHours(diff) / 24;
    }

    /**
     * A month counts as 30 days, so 335 days gives 11 months; 336 to 364 days give 0 years, shown
     * as 1.
     */
    private static long millisToMonths(long diff) {
        return millisToDays(diff) / 30;
    }

    private static long millisToYears(long diff) {
        return millisToDays(diff) / 365;
    }
}
