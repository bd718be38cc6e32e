/*
 * Builds coloured or struck-through SpannableStrings and masks account strings for display.
 * maskAccount sorts its input as a mobile number (isMobileNumber), an email (contains "@") or
 * anything else, and passes it to maskMiddle or maskLastFour to match. maskEmail is a separate
 * masking rule for emails alone.
 */
package com.sw.huomadianjing.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import com.facebook.stetho.common.LogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 替换文本框中的部分字符串
 */

public class MaskUtils {

    /**
     * 改变指定 start 和 end 的字体颜色
     *
     * @param text  文本
     * @param start 开始位置
     * @param end   结束位置
     * @param color 文本字体颜色
     */
    public static SpannableString colorText(String text, int start, int end, int color) {
        SpannableString s = new SpannableString(text);
        // start and end must satisfy 0 <= start <= end <= text length or setSpan throws. The
        // exclusive flags keep text inserted at either edge outside the span.
        s.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * 给指定 start 和 end 的字符串添加删除线
     *
     * @param text  文本
     * @param start 开始位置
     * @param end   结束位置
     */
    public static SpannableString strikeText(String text, int start, int end) {
        SpannableString s = new SpannableString(text);
        s.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }


    /**
     * 邮箱替换@前面的字符串
     *
     * @param email 邮箱
     */
    public static String maskEmail(String email) {
        String[] split = email.split("@");
        StringBuilder mask = new StringBuilder();

        if (split[0].length() > 4) {
            mask.append(split[0].substring(0, split[0].length() - 4) + "****@");
            mask.append(split[1]);
        }


        return mask != null && mask.toString().length() > 0 ? mask.toString() : email;
    }


    /**
     * 手机号：保留前3位和后4位，中间替换；
     * 邮箱：只替换@前面的部分，保留前3位；
     * 否则将后四位替换为****
     */
    public static String maskAccount(String account) {
        String masked = null;
        if (isMobileNumber(account)) {
            // Keeps the first three and last four characters, so "13812345678" becomes
            // "138****5678".
            masked = MaskUtils.maskMiddle(account, 3, 4);
        } else {
            if (account.contains("@")) {
                String[] split = account.split("@");//分割@之前的字符串
                masked = MaskUtils.maskMiddle(split[0], 3, 0) + "@" + account.split("@")[1];
            } else {
                LogUtil.e("当前支付宝账号既不是手机号也不是邮箱：" + account);
                masked = MaskUtils.maskLastFour(account);
            }
        }
        return masked;
    }
    /**
     * 判断是否是手机号
     * @param account 账号
     */
    public static boolean isMobileNumber(String account) {
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        //电话号码
        Pattern phone_pat = Pattern.compile("^[1][3,4,5,7,8][0-9]{9}$");
        // matches() tests the whole string: 11 characters made of a leading 1, one character from
        // the class, then nine digits.
        Matcher matcher = phone_pat.matcher(account);

        return matcher.matches();
    }
    /**
     * 从字符串中间部分替换  失败就原样返回
     * @param origin        原始字符串
     * @param leftKeepNum   左边保持的位数
     * @param rightKeepNum  右边保持的位数
     *
     */
    public static String maskMiddle(String origin, int leftKeepNum, int rightKeepNum) {

        // The length test ignores spaces, and a string that is too short comes back with its
        // spaces intact. Otherwise spaces are dropped from the result, so "138 1234 5678" with (3,
        // 4) gives "138****5678".
        if (origin.replace(" ", "").length() >= leftKeepNum + rightKeepNum) {
            //去除字符串空格
            origin = origin.replace(" ", "");

            StringBuilder mask = new StringBuilder();

            //规则：保留前leftKeep位，保留后rightKeep位，中间每位用*表示
            mask.append(origin.substring(0, leftKeepNum));
            for (int index = 0; index < origin.length() - leftKeepNum - rightKeepNum; index++) {
                mask.append("*");
            }
            mask.append(origin.substring(origin.length() - rightKeepNum, origin.length()));
            return mask.toString();
        }
        return origin;
    }

    /**
     * 替换后四位 改为****
     *
     * @param number 手机号
     */
    public static String maskLastFour(String number) {
        // Strings of four characters or fewer come back unchanged, and "12345" becomes "1****".
        if (number.length() > 4) {
            return number.substring(0, number.length() - 4) + "****";
        } else {
            return number;
        }
    }

}
