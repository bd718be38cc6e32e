/*
 * Formats epoch milliseconds as date text and parses date text back to milliseconds with
 * SimpleDateFormat, in the device's default time zone and locale. The parse helpers return 0
 * instead of throwing, and getVipLabel and isSameDay are built on them and on formatDateMillis. A
 * new formatter is created on each call, so no formatter object is shared between calls.
 */
package com.sw.huomadianjing.utils;

import android.text.TextUtils;

import com.facebook.stetho.common.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtils {

    public static final int SECONDS_PER_DAY = 60 * 60 * 24;
    /**
     * The 1000L makes the product a long: 86,400 seconds times 1000 gives 86,400,000 milliseconds
     * per day.
     */
    public static final long MILLIS_PER_DAY = SECONDS_PER_DAY * 1000L;

    // millis as text --> yyyy-MM-dd
    public static String formatDate(String datetime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // The text must be a decimal millisecond count; otherwise Long.valueOf throws
        // NumberFormatException, which is not caught here.
        calendar.setTimeInMillis(Long.valueOf(datetime));
        return formatter.format(calendar.getTime()).toString();
    }

    public static String formatMonthDay(long datetime) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(datetime);
        return formatter.format(calendar.getTime()).toString();
    }

    public static String formatMonthDayTime(long datetime) {
        // Zero is treated as no time and gives an empty string instead of the epoch date.
        if (datetime == 0) return "";
        SimpleDateFormat formatter = new SimpleDateFormat("MM.dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(datetime);
        return formatter.format(calendar.getTime()).toString();
    }

    public static String formatDateTime(long datetime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.valueOf(datetime));
        return formatter.format(calendar.getTime()).toString();
    }

    // millis --> yyyy-MM-dd
    public static String formatDateMillis(long timeMillis) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.valueOf(timeMillis));
        return formatter.format(calendar.getTime()).toString();
    }

    /**
     * A name containing 周卡 gives the date 7 days from now, and one containing 月卡 gives the date 30
     * days from now; 周卡 is checked first, and any other name comes back unchanged.
     */
    public static String getCardExpireDate(String cardName) {
        String label;
        if (cardName.contains("周卡")) {
            label = DateUtils.formatDateMillis(System.currentTimeMillis()
                    + DateUtils.MILLIS_PER_DAY * 7);
        } else if (cardName.contains("月卡")) {
            label = DateUtils.formatDateMillis(System.currentTimeMillis()
                    + DateUtils.MILLIS_PER_DAY * 30);
        } else {
            label = cardName;
        }
        return label;
    }

    public static String getVipLabel(String currentVipExpireDate, String preLabel) {
        String label = preLabel;
        if (!TextUtils.isEmpty(currentVipExpireDate)) {
            long currentVipInterval = System.currentTimeMillis();
            long vipExpireDateInterval = 0L;
            try {
                // parseDateTimeSeconds catches ParseException itself and returns 0, so a value
                // with no time part gives 0 here instead of reaching parseDate; this catch only
                // receives other exceptions.
                vipExpireDateInterval = parseDateTimeSeconds(currentVipExpireDate);
            } catch (Exception e) {
                vipExpireDateInterval = parseDate(currentVipExpireDate);
            }
            // An expiry in the past, or a 0 from a failed parse, leaves preLabel as the result.
            if (vipExpireDateInterval >= currentVipInterval) {
                if (vipExpireDateInterval == currentVipInterval) {
                    label = "VIP(<1天)";
                } else {
                    // Whole days are truncated and then shown plus one: 36 hours left gives
                    // 129,600,000 / 86,400,000 = 1, labelled VIP(2天), while anything under 24
                    // hours gives 0 and VIP(<1天).
                    int days = (int)((vipExpireDateInterval - currentVipInterval) / DateUtils.MILLIS_PER_DAY);
                    if (days == 0) {
                        label = "VIP(<1天)";
                    } else {
                        label = "VIP(" + String.valueOf(days + 1) + "天)";
                    }
                }
            }
        }
        return label;
    }

    /**
     * Returns 0 when the text does not match yyyy-MM-dd HH:mm; the two parsers below do the same
     * for their own patterns.
     */
    public static long parseDateMinute(String dateTime) {
        long time = 0;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static long parseDateTimeSeconds(String dateTime) {
        long time = 0;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static long parseDate(String date) {
        long time = 0;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * format current time by a certain rule
     * @param format    format rule, e.g:yyyy-MM-dd or yyyy-MM-dd hh:mm:ss
     * @return          formatted time
     */
    public static String formatCurrentTime(String format) {
        String date = "";
        try {
            // An empty or null format falls back to a 12-hour pattern (hh); an invalid pattern
            // makes the constructor throw IllegalArgumentException, which is caught below, and the
            // result is then empty.
            SimpleDateFormat formatter = new SimpleDateFormat(TextUtils.isEmpty(format) ? "yyyy-MM-dd hh:mm" : format);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            date = formatter.format(calendar.getTime()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("format current time failed, plz check your format's rule!");
        }
        return date;
    }

    public static String toShortDateTime(String dateTime) {
        // Expects the date and time separated by a space, turning yyyy-MM-dd HH:mm into MM.dd
        // HH:mm; text whose date part has fewer than three dash-separated parts is returned as is.
        String[] dates = dateTime.split(" ")[0].split("-");
        if (dates.length > 2) return dates[1] + "." + dates[2] + " " + dateTime.split(" ")[1];
        return dateTime;
    }

    public static String toDotDate(String dateTime) {
        // Keeps only the text before the first space and replaces its dashes with dots.
        return dateTime.split(" ")[0].replace("-", ".");
    }

    /**
     * 判断两个时间是否在同一天
     * @param t1 时间戳
     * @param t2 时间戳
     * @return 是否为同一天
     */
    public static boolean isSameDay(long t1, long t2) {
        // Compares the yyyy-MM-dd strings in the default time zone, so two instants one hour apart
        // across local midnight count as different days.
        return formatDateMillis(t1).equals(formatDateMillis(t2));
    }
}
