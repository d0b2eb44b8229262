package com.lc.peach.utils;

import java.nio.charset.Charset;

/**
 * Spells Chinese names by their pinyin initials, for the A-Z index of the logistics companies.
 */
public class Pinyin4jUtil {

    /**
     * GB2312 area/position codes where each initial's block of level-1 characters begins (the
     * characters are stored in pinyin order); the last value closes the final block.
     */
    private static final int[] BLOCK_START = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787,
            3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] INITIALS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm',
            'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    /**
     * Each common Chinese character becomes its lower-case pinyin initial and every other
     * character is kept: "顺丰速运" gives "sfsy", "EMS" stays "EMS". Null gives "".
     */
    public static String converterToSpell(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(initial(text.charAt(i)));
        }
        return builder.toString();
    }

    private static char initial(char c) {
        if (c < 0x80) {
            return c;
        }
        try {
            byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
            if (bytes.length < 2) {
                return c;
            }
            int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
            for (int i = 0; i < INITIALS.length; i++) {
                if (code >= BLOCK_START[i] && code < BLOCK_START[i + 1]) {
                    return INITIALS[i];
                }
            }
        } catch (Exception e) {
            // no GB2312 encoder: keep the character
        }
        return c;
    }
}
