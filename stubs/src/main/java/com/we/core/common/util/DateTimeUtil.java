// Stand-in for the framework's DateTimeUtil (not served by any registry): the date helpers the project calls.
package com.we.core.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {

    public static Date yesterdayDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTime();
    }

    public static String nowStr(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    public static Date string2Time(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            throw ExceptionUtil.bEx("时间格式错误:" + text);
        }
    }
}
