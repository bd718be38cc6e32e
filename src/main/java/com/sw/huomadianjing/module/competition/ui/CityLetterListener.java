/*
 * Scrolls the city list to the section picked on the SideBar letter index, with "↑" jumping to the
 * top row.
 */
package com.sw.huomadianjing.module.competition.ui;

import com.sw.huomadianjing.module.competition.widget.SideBar;

class CityLetterListener implements SideBar.OnLetterChangedListener {
    final CityListActivity activity;
    CityLetterListener(CityListActivity cityListActivity) {
        this.activity = cityListActivity;
    }

    @Override
    public void onLetterChanged(String letter) {

        if (letter.equals("↑")) {
            activity.cityListView.setSelection(0);
        }

        // The adapter returns -1 when no section starts with that letter, and the list then stays
        // where it is; otherwise it lands one row past the section position, so a section at 4
        // selects row 5.
        int position = activity.cityAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            activity.cityListView.setSelection(position + 1);
        }
    }
}
