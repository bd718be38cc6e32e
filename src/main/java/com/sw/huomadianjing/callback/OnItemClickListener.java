package com.sw.huomadianjing.callback;

import android.view.View;

/**
 * Receives item clicks and long clicks together with the item's position.
 */
public interface OnItemClickListener {
	void onItemClick(View view, int position);
	void onItemLongClick(View view, int position);
}
