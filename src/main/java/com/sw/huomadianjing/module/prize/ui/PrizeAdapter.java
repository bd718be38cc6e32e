/*
 * RecyclerView adapter that renders each prize row into item_prize_listview, filling the text
 * fields straight from the row behind fixed labels. Formatting of the expiry time and of the
 * status badge is handed back to PrizeFragment. The expiry and express lines are hidden when their
 * fields are empty.
 */
package com.sw.huomadianjing.module.prize.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.base.BaseRecyclerAdapter;
import com.sw.huomadianjing.base.BaseViewHolder;
import com.sw.huomadianjing.bean.PrizeList;

import java.util.List;

class PrizeAdapter extends BaseRecyclerAdapter<PrizeList.DataEntity.PrizeListEntity.Row> {
    final PrizeFragment fragment;

    PrizeAdapter(PrizeFragment fragment, Context context, List list, boolean enableLoadMore, RecyclerView.LayoutManager manager) {
        super(context, list, enableLoadMore, manager);
        this.fragment = fragment;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_prize_listview;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, PrizeList.DataEntity.PrizeListEntity.Row row) {
        holder.getTextView(R.id.tv_money).setText(row.prize);
        holder.getTextView(R.id.tv_account).setText("账号：" + row.accountRemark);
        holder.getTextView(R.id.tv_remark).setText("行为：" + row.prizeRemark);
        holder.getTextView(R.id.tv_creasteTime).setText(row.createTime);
        holder.getTextView(R.id.tv_owner).setText("发放方：" + row.targetTypeName);
        // Both branches set visibility explicitly because holders are recycled: a line hidden for
        // one row must be shown again when the holder is bound to a row that has a value.
        if (TextUtils.isEmpty(row.expireTime)) {
            holder.getTextView(R.id.tv_expireTime).setVisibility(View.GONE);
        } else {
            holder.getTextView(R.id.tv_expireTime).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_expireTime).setText("有效期：" + fragment.formatExpireTime(row.expireTime));
        }
        if (TextUtils.isEmpty(row.express)) {
            holder.getTextView(R.id.tv_express).setVisibility(View.GONE);
        } else {
            // Any 快递 already in the carrier name is removed before the suffix is added, so it
            // appears once. For example, express X快递 with orderNo 123 gives X快递： 123.
            holder.getTextView(R.id.tv_express).setText(row.express.replace("快递", "") + "快递： " + row.orderNo);
            holder.getTextView(R.id.tv_express).setVisibility(View.VISIBLE);
        }
        // The status badge's text, colour and arrow all depend on row.state and are set by the
        // fragment.
        fragment.bindStatus(holder.getTextView(R.id.tv_status), row);
    }
}
