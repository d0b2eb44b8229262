package com.lc.peach.utils;

/**
 * Small text checks shared by the screens and the request bases.
 */
public class TextUtil {

    /**
     * True for null, for text that is empty after trimming and for the literal "null" that the
     * server sends for missing values.
     */
    public static boolean isNull(String text) {
        if (text == null) {
            return true;
        }
        String trimmed = text.trim();
        return trimmed.length() == 0 || trimmed.equalsIgnoreCase("null");
    }
}
