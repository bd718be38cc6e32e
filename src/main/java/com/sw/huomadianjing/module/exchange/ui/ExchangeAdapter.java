/*
 * Binds each exchange entry to an item_exchange_listview row: title, stock, image, price and an
 * action button styled by changeState. bindPrice picks one of three price layouts: beans only,
 * money only, or a blend of both. Entries with userType 1 are marked onlyVip while binding, which
 * switches to the VIP price and shows the VIP badge. Taps on the action button go through
 * ExchangeExchangeClickListener to ExchangeFragment.onExchangeClick.
 */
package com.sw.huomadianjing.module.exchange.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.base.BaseRecyclerAdapter;
import com.sw.huomadianjing.base.BaseViewHolder;
import com.sw.huomadianjing.bean.ExchangeList.DataEntity.ListEntity.ExchangeEntity;
import com.sw.huomadianjing.utils.ImageView.BitmapCacheLoader;

import java.util.List;

class ExchangeAdapter extends BaseRecyclerAdapter<ExchangeEntity> {
    /**
     * Host fragment, read by ExchangeExchangeClickListener to forward taps and used here for its
     * activity when resolving colors.
     */
    final ExchangeFragment fragment;
    ImageView icon;

    ExchangeAdapter(ExchangeFragment fragment, Context context, List<ExchangeEntity> data, boolean loadMoreEnabled, RecyclerView.LayoutManager layoutManager) {
        super(context, data, loadMoreEnabled, layoutManager);
        this.fragment = fragment;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_exchange_listview;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, final ExchangeEntity item) {
        TextView textView = holder.getTextView(R.id.tv_item_exchange_title);
        textView.setText(item.productName);

        // The flag is written into the entity and not cleared here, so it also drives bindPrice
        // below and the VIP check in ExchangeFragment.onExchangeClick.
        if (item.userType == 1) {
            // 只能VIP兑换
            item.onlyVip = true;
        }
        // Must come after the onlyVip marking, because bindPrice reads that flag to choose between
        // normal and VIP prices.
        bindPrice(holder, item);
        TextView stockView = holder.getTextView(R.id.tv_number);
        stockView.setText(item.stock);

        icon = (ImageView) holder.getView(R.id.iv_item_exchange_icon);
        // Resets the image to the failure drawable before BitmapCacheLoader.display is asked for
        // imageUrl, so a recycled row does not start from the previous item's picture.
        icon.setImageResource(R.drawable.product_load_failed);
        BitmapCacheLoader.getInstance().display(icon, item.imageUrl, 2);

        // Hidden for every row first, so only state-0 items with a non-empty fmtOperate show the
        // extra info, even in recycled rows.
        holder.getTextView(R.id.tv_blend_swbean_extra_info).setVisibility(View.GONE);
        // changeState判断是不是可以购买 1-可以，0-不可以
        switch (item.changeState) {
            // State 0 means the item cannot be exchanged now: the button gets the more_match_bg
            // background and news_text_color.
            case 0:
                holder.getTextView(R.id.tv_item_exchange_action).setBackgroundResource(R.drawable.more_match_bg);
                holder.getTextView(R.id.tv_item_exchange_action).setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.news_text_color));
                // 不可以购买的时候，就要显示有可能的描述信息
                if (!"".equals(item.fmtOperate)) {
                    holder.getTextView(R.id.tv_blend_swbean_extra_info).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tv_blend_swbean_extra_info).setText(item.fmtOperate);
                }
                break;
            // State 1 means the item can be exchanged: can_exchange_bg with shundou_text_color.
            case 1:
                holder.getTextView(R.id.tv_item_exchange_action).setBackgroundResource(R.drawable.can_exchange_bg);
                holder.getTextView(R.id.tv_item_exchange_action).setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.shundou_text_color));
                break;
            // Any other state only logs its value; the button styling is not touched.
            default:
                LogUtil.e("兑换又出现了一种状态：" + item.changeState + "");
                break;
        }
        LogUtil.e(item.productName + "--" + item.onlyVip);
        if (item.onlyVip) {
            holder.getImageView(R.id.iv_exchange_vip).setVisibility(View.VISIBLE);
        } else {
            holder.getImageView(R.id.iv_exchange_vip).setVisibility(View.GONE);
        }
        // A new listener is set on every bind, so the button always refers to the entry currently
        // shown in this row.
        holder.getTextView(R.id.tv_item_exchange_action).setOnClickListener(new ExchangeExchangeClickListener(this, item));
    }

    /**
     * Checks swBean, then money, then blendSwBean together with blendMoney, and the first match
     * wins. Example: swBean 100 with money 5 shows only 100 beans, and an onlyVip item shows
     * vipSwBean instead.
     */
    private void bindPrice(BaseViewHolder holder, ExchangeEntity item) {
        if (item.swBean > 0) {// 只能用顺豆
            holder.getView(R.id.tv_exchange_rmb_symbol).setVisibility(View.GONE);
            holder.getView(R.id.tv_item_exchange_need_rmb).setVisibility(View.GONE);
            holder.getView(R.id.tv_exchange_money).setVisibility(View.GONE);
            holder.getView(R.id.tv_exchange_sb).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_exchange_sb_symbol).setVisibility(View.VISIBLE);
            // 显示价格-如果是vip，显示vip的价格
            holder.getTextView(R.id.tv_exchange_sb).setText(String.valueOf(item.swBean));
            // Overwrites the normal price set just above, so VIP-only items display vipSwBean.
            if (item.onlyVip) {
                holder.getTextView(R.id.tv_exchange_sb).setText(String.valueOf(item.vipSwBean));
            }
        } else if (item.money > 0) {// 只能用钱
            holder.getView(R.id.tv_exchange_rmb_symbol).setVisibility(View.GONE);
            holder.getView(R.id.tv_item_exchange_need_rmb).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_exchange_money).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_exchange_sb).setVisibility(View.GONE);
            holder.getView(R.id.tv_exchange_sb_symbol).setVisibility(View.GONE);
            // 显示价格-如果是vip，显示vip的价格
            holder.getTextView(R.id.tv_item_exchange_need_rmb).setText(String.valueOf(item.money));
            if (item.onlyVip) {
                // vip价格
                holder.getTextView(R.id.tv_item_exchange_need_rmb).setText(String.valueOf(item.vipMoney));
            }
        } else if (item.blendSwBean > 0 && item.blendMoney > 0) {// 混合支付
            // Mixed payment needs both parts above zero; with blendSwBean 50 and blendMoney 3
            // every price view is visible, showing 50 beans and 3 money, and no VIP variant
            // applies.
            holder.getView(R.id.tv_exchange_rmb_symbol).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_item_exchange_need_rmb).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_exchange_money).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_exchange_sb).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_exchange_sb_symbol).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_exchange_sb).setText(String.valueOf(item.blendSwBean));
            holder.getTextView(R.id.tv_item_exchange_need_rmb).setText(String.valueOf(item.blendMoney));
            LogUtil.e(item.productName + "-" + item.blendSwBean + "-" + item.blendMoney);
        }
    }

}
