/*
 * A RecyclerView holder that finds child views by id and caches them in a SparseArray. As a
 * result, repeated binds do not search the item layout again. The typed getters cast the cached
 * view, and the setters return this so calls can be chained.
 */
package com.sw.huomadianjing.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sw.huomadianjing.widget.refresh.PacManRefreshHead;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    protected Context context;

    protected SparseArray<View> views;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        views = new SparseArray();
    }

    /**
     * The first lookup for an id searches itemView and stores the result. A null result is stored
     * too, but it reads back as null, so a missing id is searched again each time. The generic
     * cast is unchecked, so a wrong type fails with ClassCastException at the caller.
     */
    private <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getView(int id) {
        return findView(id);
    }

    /**
     * If the view with this id is not of the requested type, the cast throws ClassCastException.
     */
    public TextView getTextView(int id) {
        return (TextView) getView(id);
    }

    public Button getButton(int id) {
        return (Button) getView(id);
    }

    public ImageView getImageView(int id) {
        return (ImageView) getView(id);
    }

    public ImageButton getImageButton(int id) {
        return (ImageButton) getView(id);
    }

    public EditText getEditText(int id) {
        return (EditText) getView(id);
    }

    public PacManRefreshHead getRefreshWidget(int id) {
        return (PacManRefreshHead) getView(id);
    }

    /**
     * The view must be a TextView. A missing id leads to a NullPointerException here.
     */
    public BaseViewHolder setText(int id, String text) {
        ((TextView)findView(id)).setText(text);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int id, int resId) {
        findView(id).setBackgroundResource(resId);
        return this;
    }

    public BaseViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        findView(id).setOnClickListener(listener);
        return this;
    }
}
