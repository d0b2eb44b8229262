/*
 * Stand-in for the helper library's number formatting, written from the app's calls: prices with
 * two decimals.
 */
package com.zcx.helper.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class UtilFormat {

    private static final UtilFormat INSTANCE = new UtilFormat();

    private UtilFormat() {
    }

    public static UtilFormat getInstance() {
        return INSTANCE;
    }

    /** 12.5f -> "12.50", 0.015f -> "0.02" (half up, on the float's decimal text). */
    public String formatPrice(float price) {
        return new BigDecimal(Float.toString(price)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The price in a text, 0 when it is empty or not a number. */
    public float getFloatPrice(String price) {
        try {
            return Float.parseFloat(price.trim());
        } catch (Exception e) {
            return 0f;
        }
    }
}
