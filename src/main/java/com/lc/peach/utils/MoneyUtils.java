package com.lc.peach.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats prices for display: a smaller currency sign and decimals, struck-through old prices,
 * badges, and the amount conversions the payment requests need.
 */
public class MoneyUtils {

    /**
     * Size of the sign and the decimals when the caller gives none.
     */
    private static final float DEFAULT_PROPORTION = 0.75f;

    /**
     * "¥12.50" with the sign and ".50" at 0.75 of the text size.
     */
    public static SpannableString setMoneyAndSymbol(String money) {
        return setMoneyAndSymbol(money, DEFAULT_PROPORTION);
    }

    /**
     * "¥12.50" with the sign and the decimals (".50") drawn at proportion of the text size; the
     * whole-yuan part keeps the full size.
     */
    public static SpannableString setMoneyAndSymbol(String money, float proportion) {
        String text = money == null ? "" : money;
        SpannableString span = new SpannableString(text);
        shrinkSymbol(span, text, proportion);
        shrinkDecimals(span, text, proportion);
        return span;
    }

    /**
     * "¥12.50" with only the sign drawn at proportion of the text size.
     */
    public static SpannableString setMoneyAndSymbol2(String money, float proportion) {
        String text = money == null ? "" : money;
        SpannableString span = new SpannableString(text);
        shrinkSymbol(span, text, proportion);
        return span;
    }

    /**
     * Sale price form used by the goods grids: the sign is drawn at proportion of the text size.
     */
    public static SpannableString setSalemoney(String money, float proportion) {
        return setMoneyAndSymbol2(money, proportion);
    }

    /**
     * Same as setMoneyAndSymbol2; used for coupon amounts.
     */
    public static SpannableString setSymbol(String money, float proportion) {
        return setMoneyAndSymbol2(money, proportion);
    }

    /**
     * A bare amount such as "12.50" with its decimals drawn at proportion of the text size.
     */
    public static SpannableString setMoney2(String money, float proportion) {
        String text = money == null ? "" : money;
        SpannableString span = new SpannableString(text);
        shrinkDecimals(span, text, proportion);
        return span;
    }

    /**
     * Order total line such as "合计: ¥12.50": the label up to and including the colon is drawn
     * dark grey at 0.8 of the size, the amount after it keeps the view's own colour.
     */
    public static SpannableString setMoney3(String text, Context context) {
        String value = text == null ? "" : text;
        SpannableString span = new SpannableString(value);
        int colon = Math.max(value.indexOf(':'), value.indexOf('：'));
        if (colon >= 0) {
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, colon + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new RelativeSizeSpan(0.8f), 0, colon + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Colours the middle of text: from index start up to endCut characters before its end, in
     * the colour resource colorRes. "返积分20点" with 3 and 1 colours "20".
     */
    public static SpannableString setMiddleRedColor(Context context, String text, int start, int endCut, int colorRes) {
        String value = text == null ? "" : text;
        SpannableString span = new SpannableString(value);
        int end = value.length() - endCut;
        if (start >= 0 && end > start) {
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Strikes through the text of an original (old) price.
     */
    public static void setLine(TextView textView) {
        if (textView == null) {
            return;
        }
        textView.getPaint().setFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Drops zero decimals: "12.00" gives "12", "12.50" gives "12.5"; other text comes back as
     * it is ("" for null).
     */
    public static String clearD(String money) {
        if (money == null) {
            return "";
        }
        try {
            BigDecimal value = new BigDecimal(money.trim()).stripTrailingZeros();
            return value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
        } catch (Exception e) {
            return money;
        }
    }

    /**
     * Replaces every from with to, e.g. "2020-01-02" with "-" and "." gives "2020.01.02".
     */
    public static String ChangeLineToPoint(String text, String from, String to) {
        if (text == null) {
            return "";
        }
        return text.replace(from, to);
    }

    /**
     * WeChat Pay takes whole fen: "12.5" yuan gives 1250. Empty or bad text gives 0.
     */
    public static int getWXPrice(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).multiply(new BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).intValue();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Shows view when count is above 0, hides it (GONE) otherwise.
     */
    public static void setGoodsVisible(View view, int count) {
        if (view != null) {
            view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Unread/cart badge: hidden for 0 or less, the count up to 99, "99+" above.
     */
    public static void setmessage(TextView textView, int count) {
        if (textView == null) {
            return;
        }
        if (count <= 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    private static void shrinkSymbol(SpannableString span, String text, float proportion) {
        int sign = text.indexOf('¥');
        if (sign >= 0) {
            span.setSpan(new RelativeSizeSpan(proportion), sign, sign + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static void shrinkDecimals(SpannableString span, String text, float proportion) {
        int point = text.lastIndexOf('.');
        if (point >= 0 && point < text.length()) {
            span.setSpan(new RelativeSizeSpan(proportion), point, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
