package cn.pk.mylibrary.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * List times shown relative to now. Inputs are server times (see Utils.getTime2); text that isn't
 * a time is returned unchanged.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** "03-05 14:30" within the current year, else "2023-03-05". */
    public static String getStringToDate1(String time) {
        Date d = Utils.parseDate(time);
        if (d == null) {
            return time == null ? "" : time;
        }
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        c.setTime(d);
        return new SimpleDateFormat(c.get(Calendar.YEAR) == year ? "MM-dd HH:mm" : "yyyy-MM-dd", Locale.CHINA).format(d);
    }

    /** "刚刚" (under a minute), "N分钟前", "N小时前" (under a day), "昨天", else as getStringToDate1. */
    public static String formatFriendly(String time) {
        Date d = Utils.parseDate(time);
        if (d == null) {
            return time == null ? "" : time;
        }
        long diff = System.currentTimeMillis() - d.getTime();
        if (diff < 60_000L) {
            return "刚刚";
        }
        if (diff < 3_600_000L) {
            return diff / 60_000L + "分钟前";
        }
        if (diff < 86_400_000L) {
            return diff / 3_600_000L + "小时前";
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        if (c.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "昨天";
        }
        return getStringToDate1(time);
    }
}
