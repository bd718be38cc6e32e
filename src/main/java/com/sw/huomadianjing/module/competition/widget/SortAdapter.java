/*
 * A BaseAdapter over a list of b items, where a null list becomes an empty one. Each row is a
 * TextView built in code and reused when convertView is already a TextView. getPositionForSection
 * scans the list from the top. getView styles a row as a header when d() equals b(), and otherwise
 * as a plain row.
 */
package com.sw.huomadianjing.module.competition.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.qqtheme.framework.picker.a_2.b;

/**
 * Rows of the city list, sorted by CityDataManager. A row whose name is its own letter is a
 * section header (A, B, ...) and is drawn as one.
 */
public class SortAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<b> list;

    public SortAdapter(Context context, ArrayList<b> list) {
        this.context = context;
        // With a null list, getCount returns 0 instead of throwing.
        this.list = list == null ? new ArrayList<b>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever the list changes.
        return position;
    }

    /** Position of the first row under the given letter, or -1 when none. */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            String letter = list.get(i).b();
            // The section is compared as a char code with the upper-cased first character of b().
            // Section 'A' (65) therefore also matches a value starting with "a".
            if (letter != null && letter.length() > 0 && Character.toUpperCase(letter.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused only when it is a TextView, and any other view gives a new one.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        b city = list.get(position);
        boolean header = city.d() != null && city.d().equals(city.b());
        // The padding is given in dp and converted to pixels: 4 dp for headers and 12 dp for other
        // rows.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, header ? 4 : 12, context.getResources().getDisplayMetrics());
        // Headers get 16 dp on the left and 4 dp on the other sides, while rows get 12 dp all
        // round. Padding and colours are set on every call because a reused view may have been
        // either kind.
        tv.setPadding(padding * (header ? 4 : 1), padding, padding, padding);
        tv.setText(city.d());
        tv.setTextColor(header ? Color.parseColor("#FF888888") : Color.parseColor("#FF222222"));
        tv.setBackgroundColor(header ? Color.parseColor("#FFEEEEEE") : Color.WHITE);
        return tv;
    }
}
