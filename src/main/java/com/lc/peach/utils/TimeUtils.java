package com.lc.peach.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date conversions for message lists.
 */
public class TimeUtils {

    /**
     * Reduces a time to its day as digits "yyyyMMdd", so two days compare as whole numbers.
     * Accepts a Unix time in seconds (10 digits) or milliseconds (13 digits), or a date text
     * "yyyy-MM-dd", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd HH:mm:ss" (also with "/" or "."): both
     * "1577923200" and "2020-01-02 08:00:00" give "20200102". Other text gives "0".
     */
    public static String getTime3(String time) {
        if (TextUtil.isNull(time)) {
            return "0";
        }
        String value = time.trim();
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        if (value.matches("\\d{13}")) {
            return day.format(new Date(Long.parseLong(value)));
        }
        if (value.matches("\\d{1,10}")) {
            return day.format(new Date(Long.parseLong(value) * 1000L));
        }
        String normal = value.replace('/', '-').replace('.', '-');
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                return day.format(format.parse(normal));
            } catch (ParseException ignored) {
                // try the next, shorter pattern
            }
        }
        return "0";
    }
}
