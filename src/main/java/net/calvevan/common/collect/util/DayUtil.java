/*
 * Date-string helpers: formatDate turns a Date into yyyy-MM-dd, and getDaySection turns day
 * strings into start and end timestamps by appending fixed time-of-day suffixes.
 */
package net.calvevan.common.collect.util;

import com.we.core.common.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DayUtil {
    /**
     * 某天开始时间
     */
    public final static String DAY_STRAT = " 00:00:00";

    /**
     * 某天结束时间
     */
    public final static String DAY_END = " 23:59:59";

    /**
     * 时间格式化
     *
     * @param date
     * @return
     */
    public static String formatDate(Date date) {
        if (Util.isEmpty(date)) {
            return null;
        }
        // A new formatter is made on each call and formats in the JVM's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 根据日期获取开始时间和结束时间
     *
     * @param day
     * @return
     */
    public static DaySection getDaySection(String day) {
        // The day string is not validated, so "yyyy-MM-dd" input gives "yyyy-MM-dd 00:00:00" and
        // "yyyy-MM-dd 23:59:59".
        if (Util.isEmpty(day)) {
            return null;
        }
        DaySection date = new DaySection();
        date.setStartDay(day.concat(DAY_STRAT));
        date.setEndDay(day.concat(DAY_END));
        return date;
    }

    /**
     * Only sday is checked for emptiness; eday is concatenated as given.
     */
    public static DaySection getDaySection(String sday, String eday) {
        if (Util.isEmpty(sday)) {
            return null;
        }
        DaySection date = new DaySection();
        date.setStartDay(sday.concat(DAY_STRAT));
        date.setEndDay(eday.concat(DAY_END));
        return date;
    }
}
