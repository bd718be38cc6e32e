/*
 * Restyles TextView text by copying it into a plain String, wrapping that in a new SpannableString
 * with one or two spans and setting it back; two string normalisers sit alongside. Because
 * toString() drops earlier spans, calling two of these styling methods in a row keeps only the
 * last one's styling. setTextSizeAndColor applies size and colour in one pass.
 */
package com.sw.huomadianjing.utils;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewStyleUtils {

    /**
     * 设置每个span的属性
     *
     * @param tv        文本
     * @param start     开始位置
     * @param end       结束位置
     * @param textSizePxInt     文字大小
     */
    public static void setTextSize(TextView tv, int start, int end, int textSizePxInt){
        // 获取TextView中的内容
        String content = tv.getText().toString();
        // 创建一个SpannableString对象
        SpannableString sp = new SpannableString(content);

        // AbsoluteSizeSpan(int) takes the size in pixels. start and end must lie within the text
        // or setSpan throws.
        sp.setSpan(new AbsoluteSizeSpan(textSizePxInt), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 将sp装载TextView
        tv.setText(sp);


    }

    /**
     *  设置每个span的属性
     */
    public static void setTextColor(TextView tv, int start, int end, int color){
        // 获取TextView中的内容
        String content = tv.getText().toString();
        // 创建一个SpannableString对象
        SpannableString sp = new SpannableString(content);

        sp.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 将sp装载TextView
        tv.setText(sp);


    }


    /**
     * 设置每个span的属性
     *
     * @param tv        文本
     * @param start     开始位置
     * @param end       结束位置
     * @param textSizePxInt     文字大小
     */
    public static void setTextSizeAndColor(TextView tv, int start, int end, int textSizePxInt ,int color){
        // 获取TextView中的内容
        String content = tv.getText().toString();
        // 创建一个SpannableString对象
        SpannableString sp = new SpannableString(content);

        // The false argument means the size is in pixels, as in setTextSize.
        sp.setSpan(new AbsoluteSizeSpan(textSizePxInt,false),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(color),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 将sp装载TextView
        tv.setText(sp);


    }

    /**
     * 文字下划线
     */
    public static void underline(TextView textView) {
        if (textView.getText() != null) {
            String value = textView.getText().toString();
            SpannableString spannableString = new SpannableString(value);
            spannableString.setSpan(new UnderlineSpan(), 0, value.length(), 0);
            textView.setText(spannableString);
            // 下划线
            spannableString.setSpan(new UnderlineSpan(), 0, value.length(), 0);
        } else {
            // setFlags replaces the paint's whole flag set rather than adding to it, so flags set
            // earlier are cleared.
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    /**
     * 清除文字 paintFlag
     */
    public static void clearPaintFlags(TextView target) {
        // Clears every paint flag, which undoes underline or strike-through set as paint flags
        // along with any other flag.
        target.getPaint().setFlags(0);
    }


    //全角转半角的方法
    public static String toHalfWidth(String fullWidthText) {
        char[] chars = fullWidthText.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '\u3000') {
                chars[i] = ' ';
            } else if (chars[i] > '\uff00' && chars[i] < '\uff5f') {
                // Full-width forms U+FF01 to U+FF5E sit 65248 (0xFEE0) above ASCII U+0021 to
                // U+007E, so U+FF01 becomes '!'. The ideographic space U+3000 becomes a plain
                // space, and other characters are left as they are.
                chars[i] -= 65248;
            }
        }
        return new String(chars);
    }

    /**
     * 统一两种不规范标点符号样式
     */
    public static String normalizePunctuation(String input) {
        // replaceAll treats its first argument as a regex, but these full-width marks are not
        // metacharacters and match literally. For example, "【通知】！" becomes "[通知]!".
        String result = input.replaceAll("【", "[");
        result = result.replaceAll("】", "]");
        result = result.replaceAll("！", "!");
        result = result.replaceAll("：", ":");
        result = result.replaceAll("（", "(");
        result = result.replaceAll("）", ")");
        Pattern pattern = Pattern.compile("[『』]");
        Matcher matcher = pattern.matcher(result);
        result = matcher.replaceAll("");
        // trim() strips only characters up to U+0020, so a leading or trailing full-width space
        // stays.
        return result.trim();
    }

    /**
     * 添加删除线
     */
    public static void strikeThrough(TextView textView, int start, int end) {
        if (textView.getText() != null) {
            String value = textView.getText().toString();
            SpannableString spannableString = new SpannableString(value);
            // An end of 0 or one past the text means "to the end", so with 10 characters, start 2
            // and end 0 strike characters 2 to 9.
            if (end == 0||end>=value.length()) {
                end = value.length();
            }
            spannableString.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * 添加删除线
     */
    public static void strikeThroughColored(TextView textView, int start, int end) {
        if (textView.getText() != null) {
            String value = textView.getText().toString();
            SpannableString spannableString = new SpannableString(value);
            if (end == 0||end>=value.length()) {
                end = value.length();
            }
            spannableString.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The colour span starts at 0 regardless of start, so text before start is coloured
            // but not struck.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#98F789")),0,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannableString);
        } else {
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
