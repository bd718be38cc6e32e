package com.sw.huomadianjing.base;

import android.view.View;

/**
 * A click listener for an item holder. It forwards each click to the adapter's
 * onItemClickListener, which must be set before a click arrives.
 */
class ViewHolderClickListener implements View.OnClickListener {

    final BaseRecyclerAdapter adapter;
    final BaseViewHolder holder;

    ViewHolderClickListener(BaseRecyclerAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is looked up through the adapter at each click, not fixed when the listener
        // is made.
        adapter.onItemClickListener.onItemClick(v, adapter.getItemPosition(holder));
    }

}
