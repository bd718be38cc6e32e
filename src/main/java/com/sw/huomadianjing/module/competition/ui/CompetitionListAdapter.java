/*
 * Binds one competition entry to the item_competition row layout. bindItem formats the prize pool
 * and the entry fee, maps the state string and the game id to a status label, badge and header
 * artwork, and shows the enrolled marker only for a signed-in user. The rule, prize and rank
 * buttons are routed to the owning fragment's onClick, with the row position stored as each
 * button's view tag so the fragment can find the entry again.
 */
package com.sw.huomadianjing.module.competition.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.base.BaseRecyclerAdapter;
import com.sw.huomadianjing.base.BaseViewHolder;
import com.sw.huomadianjing.bean.CompetitionList;
import com.sw.huomadianjing.callback.OnItemClickListener;
import com.sw.huomadianjing.network.Enum.Game;
import com.sw.huomadianjing.utils.DateUtils;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.sw.huomadianjing.utils.TextViewStyleUtils;

import java.util.List;

class CompetitionListAdapter extends BaseRecyclerAdapter<CompetitionList.DataEntity.CompetitionListEntity> {
    /**
     * Owning fragment; it is set as the click listener for every row's three buttons.
     */
    final CompetitionListFragment2 outer;

    CompetitionListAdapter(CompetitionListFragment2 outer, Context context, List<CompetitionList.DataEntity.CompetitionListEntity> data, boolean loadMore, RecyclerView.LayoutManager layoutManager) {
        super(context, data, loadMore, layoutManager);
        this.outer = outer;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_competition;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, CompetitionList.DataEntity.CompetitionListEntity item) {

        // Strips ".0" in place on the entity, so later binds of the same object see the stripped
        // value, e.g. "5000.0" becomes "5000". String.replace removes every ".0" occurrence, not
        // only the trailing one.
        if (item.rewardPool.endsWith(".0")) {
            item.rewardPool = item.rewardPool.replace(".0", "");
        }
        holder.getTextView(R.id.tv_bonus).setText("总奖金￥" + item.rewardPool);

        // States other than these four set nothing, so the row keeps the status text and
        // background its recycled holder last showed.
        if ("Doing".equals(item.state)) {
            holder.getTextView(R.id.tv_status).setText("进行中");
            holder.getView(R.id.rl_status).setBackgroundResource(R.drawable.competition_status_doing);
        } else if ("Finish".equals(item.state)) {
            holder.getTextView(R.id.tv_status).setText("已结束");
            holder.getView(R.id.rl_status).setBackgroundResource(R.drawable.competition_status_over);
        } else if ("Applying".equals(item.state)) {
            holder.getTextView(R.id.tv_status).setText("报名中");
            holder.getView(R.id.rl_status).setBackgroundResource(R.drawable.competition_status_enter);
        } else if ("Notstart".equals(item.state)) {
            holder.getTextView(R.id.tv_status).setText("  预告  ");
            holder.getView(R.id.rl_status).setBackgroundResource(R.drawable.competition_status_notstart);
        }

        // Fee text starts as the cash fee when it is positive. A positive bean fee that may be
        // paid with beans replaces it, e.g. money 20 and swBean 100 give "报名费100顺豆".
        String feeText = "";
        if (item.money > 0) {
            feeText = "报名费￥" + item.money;
        }

        // 可用顺豆支付时，显示顺豆报名费
        if (item.allowPaySwBean && item.swBean > 0) {
            feeText = "报名费" + item.swBean + "顺豆";
        }

        final TextView tag = holder.getTextView(R.id.tv_fee_tag);
        // No fee of either kind hides the tag entirely.
        if (TextUtils.isEmpty(feeText)) {
            tag.setVisibility(View.GONE);
        } else {

            // Cuts at the first dot to drop a trailing ".0", e.g. "报名费￥20.0" becomes "报名费￥20".
            if (feeText.endsWith(".0")) {
                feeText = feeText.substring(0, feeText.indexOf("."));
            }
            tag.setVisibility(View.VISIBLE);

            // Free when the match is free in the app, or when it is free for VIPs and the stored
            // vip value is above zero. The struck range stops two characters short of the end, so
            // the fee and the space are crossed out while the appended two-character free label
            // stays plain.
            if (item.appApplyFree || (item.vipFree && PrefsUtils.getInt("vip") > 0)) {  //显示免费

                feeText = feeText + " 免费";
                tag.setText(feeText);
                TextViewStyleUtils.strikeThroughColored(tag, 0, feeText.length() - 2);
                holder.getView(R.id.tv_fee_tag).setBackgroundResource(R.drawable.match_fee_tag_doing_bg);

            } else {  //显示报名费
                tag.setText(feeText);
                holder.getView(R.id.tv_fee_tag).setBackgroundResource(R.drawable.match_fee_tag_enter_bg);
            }
        }

        holder.getTextView(R.id.tv_competition_name).setText(item.matchName);
        holder.getTextView(R.id.tv_match_place).setText(item.areaName + "地区");
        holder.getTextView(R.id.tv_match_time).setText(DateUtils.toShortDateTime(item.beginTime) + " - " + DateUtils.toShortDateTime(item.endTime));

        // Holders are recycled, so the position tag is rewritten on every bind. The fragment's
        // onClick casts it back to int to pick the entry.
        holder.getTextView(R.id.tv_competition_rule).setOnClickListener(outer);
        holder.getTextView(R.id.tv_competition_rule).setTag(position);
        holder.getTextView(R.id.tv_competition_prize).setOnClickListener(outer);
        holder.getTextView(R.id.tv_competition_prize).setTag(position);
        holder.getTextView(R.id.tv_competition_rank).setOnClickListener(outer);
        holder.getTextView(R.id.tv_competition_rank).setTag(position);

        // A game id outside these five cases leaves the logo and header from the recycled holder.
        switch (Game.valueOf(item.gameId)) {
            case LOL:
                holder.getImageView(R.id.iv_logo).setImageResource(R.drawable.logo_lol);
                holder.getView(R.id.rl_head_bg).setBackgroundResource(R.drawable.match_item_up_lol_bg);
                break;
            case TANK_WORLD:
                holder.getImageView(R.id.iv_logo).setImageResource(R.drawable.logo_tank);
                holder.getView(R.id.rl_head_bg).setBackgroundResource(R.drawable.match_item_up_tank_bg);
                break;
            case THREE_HUNDRED_HEROS:
                holder.getImageView(R.id.iv_logo).setImageResource(R.drawable.logo_three_hundred);
                holder.getView(R.id.rl_head_bg).setBackgroundResource(R.drawable.match_item_up_three_hundred_bg);
                break;
            case DREAM_THREE_KINGDOMS:
                holder.getImageView(R.id.iv_logo).setImageResource(R.drawable.logo_dream);
                holder.getView(R.id.rl_head_bg).setBackgroundResource(R.drawable.match_item_up_dream_bg);
                break;
            case KING_OF_GLORY:
                holder.getImageView(R.id.iv_logo).setImageResource(R.drawable.logo_king_of_glory);
                holder.getView(R.id.rl_head_bg).setBackgroundResource(R.drawable.match_item_up_king_of_glory_bg);
                break;
        }

        // A nonempty stored userId counts as signed in; without one, the enrolled marker is always
        // hidden.
        if (!TextUtils.isEmpty(PrefsUtils.getString("userId"))) {
            holder.getImageView(R.id.iv_had_enter).setVisibility(item.curUserApply ? View.VISIBLE : View.GONE);
        } else {
            holder.getImageView(R.id.iv_had_enter).setVisibility(View.GONE);
        }
    }


}
