/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a relative phrase. parseDateTime yields a Joda
 * DateTime, and formatRelativeTime takes its distance from now in milliseconds, chooses a unit by
 * threshold and appends one of the suffix constants to a whole count. The to* helpers truncate
 * through chained integer division, with months fixed at 30 days and years at 365.
 */
package com.dalviria.easyandroid.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.joda.time.DateTime;

public class DateTimeUtil {

    private static final String ONE_DAY_AGO = "天前";
    private static final String ONE_HOUR_AGO = "小时前";
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_SECOND_AGO = "秒前";
    private static final String ONE_YEAR_AGO = "年前";

    private static final long ONE_MINUTE = 60000L;

    private static final long ONE_HOUR = 3600000L;

    private static final long ONE_DAY = 86400000L;

    private static final long ONE_WEEK = 604800000L;

    private static final String FORMATE_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * SimpleDateFormat built this way uses the default time zone and locale; text that throws
     * ParseException yields null.
     */
    public static DateTime parseDateTime(String dateTime) {
        DateTime result = null;
        try {
            result = new DateTime(new SimpleDateFormat(FORMATE_DATE_TIME).parse(dateTime));
        } catch (ParseException e) {
        }
        return result;
    }

    public static String formatRelativeTime(String sourceDate) {
        long duration = 1;
        String format;
        DateTime d = parseDateTime(sourceDate);
        DateTime now = new DateTime();
        long timeDelta = now.getMillis()  - d.getMillis();
        // A future time gives a negative delta and lands here; because a count below 1 keeps
        // duration's starting value of 1, it prints 1 with ONE_SECOND_AGO.
        if (timeDelta < 1 * ONE_MINUTE) {
            long seconds = toSeconds(timeDelta);
            duration = seconds > 0 ? seconds : duration;
            format = duration + ONE_SECOND_AGO;
        } else if (timeDelta < 45 * ONE_MINUTE) {
            long minutes = toMinutes(timeDelta);
            duration = minutes > 0 ? minutes : duration;
            format = duration + ONE_MINUTE_AGO;
        } else if (timeDelta < 24 * ONE_HOUR) {
            long hours = toHours(timeDelta);
            duration = hours > 0 ? hours : duration;
            format = duration + ONE_HOUR_AGO;
        } else if (timeDelta < 30 * ONE_DAY) {
            long days = toDays(timeDelta);
            duration = days > 0 ? days : duration;
            format = duration + ONE_DAY_AGO;
        } else if (timeDelta < 48 * ONE_WEEK) {
            long months = toMonths(timeDelta);
            duration = months > 0 ? months : duration;
            format = duration + ONE_MONTH_AGO;
        } else {
            long years = toYears(timeDelta);
            duration = years > 0 ? years : duration;
            format = duration + ONE_YEAR_AGO;
        }
        return format;
    }

    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toDays(date) / 365L;
    }
}
