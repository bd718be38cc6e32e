package com.sw.huomadianjing.callback;

import android.view.View;

/**
 * Gives both callbacks empty bodies, so a subclass overrides only the one it needs.
 */
public abstract class SimpleOnItemClickListener implements OnItemClickListener {

	@Override
	public void onItemLongClick(View view, int position) {

	}

	@Override
	public void onItemClick(View view, int position) {

	}
}
