/*
 * Lists T rows through layouts and binding that subclasses supply, and keeps its own copy of the
 * rows. Each position's type is derived from three states: the rows, footerShown and emptyView.
 * The footer always sits at position mData.size(), so addData and the footer methods notify
 * relative to that index. When there are no rows and an empty view is set, the adapter reports a
 * single empty row and hides the footer whatever footerShown says.
 */
package com.sw.huomadianjing.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.callback.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of T bound by subclasses, plus an optional load-more footer (a refresh head and a text)
 * below the last row, and an optional empty view shown while there are no rows.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;
    static final int TYPE_EMPTY = 2;

    protected Context mContext;
    protected List<T> mData;
    protected boolean loadMoreEnabled;
    protected RecyclerView.LayoutManager mLayoutManager;
    OnItemClickListener onItemClickListener;
    View emptyView;
    /**
     * Whether getItemCount counts the footer. Only showFooter and hideLoadMoreFooter change it,
     * which keeps notifications in step with the count.
     */
    boolean footerShown;
    /**
     * Chooses the footer's text and whether its head is shown.
     */
    boolean noMoreData;

    public BaseRecyclerAdapter(Context context, List<T> data, boolean loadMoreEnabled) {
        this(context, data, loadMoreEnabled, null);
    }

    public BaseRecyclerAdapter(Context context, List<T> data, boolean loadMoreEnabled, RecyclerView.LayoutManager layoutManager) {
        this.mContext = context;
        // Copies the list, so later changes to the caller's list do not reach the adapter; null
        // starts with no rows.
        this.mData = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        this.loadMoreEnabled = loadMoreEnabled;
        this.mLayoutManager = layoutManager;
    }

    /**
     * Receives TYPE_ITEM, the only item type that getItemViewType returns.
     */
    public abstract int getItemLayoutId(int viewType);

    public abstract void bindItem(BaseViewHolder holder, int position, T item);

    @Override
    public int getItemViewType(int position) {
        if (mData.isEmpty() && emptyView != null) return TYPE_EMPTY;
        // Example: with 10 rows and the footer shown, positions 0 to 9 get type 0 and position 10
        // gets type 1.
        return position < mData.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        if (mData.isEmpty() && emptyView != null) return 1;
        return mData.size() + (footerShown ? 1 : 0);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same emptyView instance backs this holder, so the empty view must not already have a
        // parent.
        if (viewType == TYPE_EMPTY) return new BaseViewHolder(mContext, emptyView);
        if (viewType == TYPE_FOOTER) {
            return new BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_load_more_footer, parent, false));
        }
        BaseViewHolder holder = new BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false));
        // Only holders created after setOnItemClickListener get the listener; holders that already
        // exist keep none.
        if (onItemClickListener != null) holder.itemView.setOnClickListener(new ViewHolderClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_FOOTER) {
            holder.getTextView(R.id.tv_load_more).setText(noMoreData ? "没有更多数据了" : "正在加载...");
            // The head is drawn still: once started it animates without end, so a looper never idles.
            holder.getRefreshWidget(R.id.load_more_head).setVisibility(noMoreData ? View.GONE : View.VISIBLE);
        } else if (type == TYPE_ITEM) {
            bindItem(holder, position, mData.get(position));
        }
    }

    public int getItemPosition(BaseViewHolder holder) {
        return holder.getLayoutPosition();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        // Returns the live internal list, so editing it directly skips all notifications.
        return mData;
    }

    /** Replaces all rows; null clears them. */
    public void setData(List<T> list) {
        // Passing the list returned by getData() empties it, because that list is cleared before
        // it is copied.
        mData.clear();
        if (list != null) mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (list == null || list.isEmpty()) return;
        int start = mData.size();
        mData.addAll(list);
        // Example: adding 5 to 10 rows inserts positions 10 to 14 and pushes a shown footer to
        // position 15.
        notifyItemRangeInserted(start, list.size());
    }

    public void showLoadMoreFooter() {
        if (!loadMoreEnabled) return;
        noMoreData = false;
        showFooter();
    }

    public void showNoMoreData() {
        if (!loadMoreEnabled) return;
        noMoreData = true;
        showFooter();
    }

    private void showFooter() {
        if (footerShown) {
            // The footer is already counted, so it is only rebound to refresh its text and head.
            notifyItemChanged(mData.size());
        } else {
            footerShown = true;
            notifyItemInserted(mData.size());
        }
    }

    public void hideLoadMoreFooter() {
        if (!footerShown) return;
        footerShown = false;
        // Position mData.size() is where the footer sits before it is removed.
        notifyItemRemoved(mData.size());
    }
}
