package com.lc.peach.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * "Last updated" time of the pull-to-refresh header. The pattern holds one %s that receives
 * the time, written relative to now: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm"
 * earlier this year and "yyyy-MM-dd" before that. With "更新于 %s" a refresh at 09:05 today
 * reads "更新于 09:05".
 */
public class DynamicTimeFormat extends SimpleDateFormat {

    private final String pattern;

    public DynamicTimeFormat(String pattern) {
        super("HH:mm", Locale.CHINA);
        this.pattern = pattern;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String text;
        if (sameDay(now, then)) {
            text = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        } else {
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            if (sameDay(yesterday, then)) {
                text = "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
            } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
                text = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
            } else {
                text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
            }
        }
        return toAppendTo.append(pattern == null ? text : String.format(Locale.CHINA, pattern, text));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
