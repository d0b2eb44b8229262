package com.lc.peach.utils;

import com.blankj.utilcode.util.ToastUtils;

import java.util.regex.Pattern;

/**
 * Mobile number checks and display forms.
 */
public class PhoneUtils {

    /**
     * Mainland mobile numbers: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for a valid mobile number. Otherwise it shows its own toast, "请输入手机号" for empty
     * input and "请输入正确的手机号" for anything else, and returns false.
     */
    public static boolean checkPhone(String phone) {
        if (TextUtil.isNull(phone)) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        if (!MOBILE.matcher(phone.trim()).matches()) {
            ToastUtils.showShort("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Cleans a number picked from the contacts: spaces and dashes are dropped and a leading
     * +86 or 86 country code is removed, so "+86 138-0013-8000" gives "13800138000".
     */
    public static String formatPhoneNum(String phone) {
        if (phone == null) {
            return "";
        }
        String digits = phone.replaceAll("[\\s\\-()]", "");
        if (digits.startsWith("+86")) {
            digits = digits.substring(3);
        } else if (digits.startsWith("86") && digits.length() == 13) {
            digits = digits.substring(2);
        }
        return digits;
    }

    /**
     * Hides the middle four digits of an 11-digit number: "13800138000" gives "138****8000".
     * Shorter or missing numbers are returned as they are ("" for null).
     */
    public static String getAsteriskPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
