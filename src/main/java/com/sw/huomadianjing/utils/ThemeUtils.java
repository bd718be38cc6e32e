/*
 * Resolves one attribute from the context's theme as a colour or a ColorStateList, recycling the
 * TypedArray once the value is read.
 */
package com.sw.huomadianjing.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class ThemeUtils {
    public static int getThemeColor(Context context, int attrRes) {
        int[] attrs = {attrRes};
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);
        // Returns 0 when the attribute has no colour value in the theme.
        int color = ta.getColor(0, 0);
        ta.recycle();
        return color;
    }

    public static ColorStateList getThemeColorStateList(Context context, int attrRes) {
        ColorStateList colorStateList = null;
        int[] attrs = {attrRes};
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);
        colorStateList = ta.getColorStateList(0);

        ta.recycle();
        return colorStateList;
    }

}
