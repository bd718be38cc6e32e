// Stand-in for the Umeng share SDK's share board settings (com.umeng.socialize.shareboard), which no Maven registry serves.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public boolean titleVisible = true;
    public boolean cancelButtonVisible = true;
    public boolean indicatorVisible = true;

    public void setTitleVisibility(boolean visible) {
        titleVisible = visible;
    }

    public void setCancelButtonVisibility(boolean visible) {
        cancelButtonVisible = visible;
    }

    public void setIndicatorVisibility(boolean visible) {
        indicatorVisible = visible;
    }
}
