package com.solvofen.zerorentsharing.utils;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * String, number, date and JSON helpers shared by the screens and adapters.
 */
public class StringUtils {
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * True for null, "" and blank text.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * The text before the first sep, e.g. "2024-05-01 10:00:00" and " " give "2024-05-01". Without
     * sep the whole text is returned; null gives "".
     */
    public static String stringFrontToString(String str, String sep) {
        if (str == null) {
            return "";
        }
        int index = str.indexOf(sep);
        return index < 0 ? str : str.substring(0, index);
    }

    /**
     * The text after the first sep, e.g. "12.50" and "." give "50". Without sep (or null) "".
     */
    public static String stringBehindToStr(String str, String sep) {
        if (str == null) {
            return "";
        }
        int index = str.indexOf(sep);
        return index < 0 ? "" : str.substring(index + sep.length());
    }

    /**
     * The text after the first marker, e.g. "index?itemId=88" and "itemId=" give "88". Without the
     * marker (or null) "".
     */
    public static String stringBehind(String str, String marker) {
        return stringBehindToStr(str, marker);
    }

    /**
     * Two decimals, rounded half up, without grouping, e.g. 3650 / 12 gives "304.17" and 12.5 gives
     * "12.50".
     */
    public static String getDouble(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * At most two decimals without trailing zeros, e.g. 5.0 gives "5" and 9.90 gives "9.9".
     */
    public static String formatDouble(double value) {
        BigDecimal decimal = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        if (decimal.signum() == 0) {
            return "0";
        }
        return decimal.toPlainString();
    }

    /**
     * Same form as formatDouble.
     */
    public static String doubleFormat(double value) {
        return formatDouble(value);
    }

    /**
     * Masks the middle four digits of an 11-digit number: "13812345678" gives "138****5678".
     * Other lengths are returned unchanged; null gives "".
     */
    public static String getMobile(String mobile) {
        if (mobile == null) {
            return "";
        }
        if (mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    public static int dip2px(Context context, double dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Draws a line through the text (struck-out original price).
     */
    public static void strikethroughToPrice(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public static boolean isContainLetter(String str) {
        return str != null && Pattern.compile("[a-zA-Z]").matcher(str).find();
    }

    /**
     * Serialises with Gson, so new Gson().fromJson reads the result back into the same class.
     */
    public static String clzToJson(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * Splits on the literal sep: "广东省/深圳市/南山区" and "/" give three parts. Null or empty text
     * gives an empty list.
     */
    public static List<String> strToList(String str, String sep) {
        if (str == null || str.length() == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(str.split(Pattern.quote(sep))));
    }

    /**
     * The whole text of an asset file (UTF-8); "" if it cannot be read.
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder builder = new StringBuilder();
        try (InputStream inputStream = context.getAssets().open(fileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getCurrentTime() {
        return calcuDateByDay(0);
    }

    /**
     * The date the given number of days after today, as "yyyy-MM-dd"; 0 is today.
     */
    public static String calcuDateByDay(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(calendar.getTime());
    }
}
