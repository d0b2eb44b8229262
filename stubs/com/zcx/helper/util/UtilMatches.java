/*
 * Stand-in for the helper library's text checks, written from the app's calls.
 */
package com.zcx.helper.util;

import java.util.regex.Pattern;

public final class UtilMatches {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private UtilMatches() {
    }

    /** An 11-digit mainland mobile number starting 13-19. */
    public static boolean checkMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean checkEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
