/*
 * Binds each competition card in a RecyclerView list, filling bonus, status badge, entry fee,
 * title, area, time range, game logo and an entered marker. The item is read from MainPageView's
 * mCompetitionList by holder position rather than from the entity argument, and rewardPool is
 * rewritten in place. The rule, prize and rank text views send clicks to the parent, tagged with
 * the bound position, so the parent's onClick has to read that tag. Fee display and the entered
 * marker also depend on the stored preferences "vip" and "userId".
 */
package com.sw.huomadianjing.module.competition.widget

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import com.sw.huomadianjing.R
import com.sw.huomadianjing.base.BaseRecyclerAdapter
import com.sw.huomadianjing.base.BaseViewHolder
import com.sw.huomadianjing.bean.CompetitionList
import com.sw.huomadianjing.network.Enum.Game
import com.sw.huomadianjing.utils.DateUtils
import com.sw.huomadianjing.utils.PrefsUtils
import com.sw.huomadianjing.utils.TextViewStyleUtils

class CompetitionAdapter(private val parent: MainPageView, private val linearLayoutManager: RecyclerView.LayoutManager,
                         context: Context, items: List<CompetitionList.DataEntity.CompetitionListEntity>, mIsLoadMore: Boolean,
                         mLayoutManager: RecyclerView.LayoutManager)
    : BaseRecyclerAdapter<CompetitionList.DataEntity.CompetitionListEntity>(context, items, mIsLoadMore, mLayoutManager) {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_competition
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, entity: CompetitionList.DataEntity.CompetitionListEntity?) {
        // mCompetitionList must be non-null here, or the !! throws.
        val item = parent.mCompetitionList!![getItemPosition(holder)]
        // Writes back to the shared item, so later binds see the trimmed value; replace removes
        // every ".0", e.g. "5000.0" becomes "5000".
        if (item.rewardPool.endsWith(".0")) {
            item.rewardPool = item.rewardPool.replace(".0", "")
        }
        holder.getTextView(R.id.tv_bonus).text = "总奖金￥" + item.rewardPool
        // A state outside these four sets neither text nor background, so the recycled holder
        // keeps whatever it showed before.
        if ("Doing" == item.state) {
            // 设置比赛状态
            holder.getTextView(R.id.tv_status).text = "进行中"
            holder.getView(R.id.rl_status).setBackgroundResource(R.drawable.competition_status_doing)
        } else if ("Finish" == item.state) {
            holder.getTextView(R.id.tv_status).text = "已结束"
            holder.getView(R.id.rl_status).setBackgroundResource(R.drawable.competition_status_over)
        } else if ("Applying" == item.state) {
            holder.getTextView(R.id.tv_status).text = "报名中"
            holder.getView(R.id.rl_status).setBackgroundResource(R.drawable.competition_status_enter)
        } else if ("Notstart" == item.state) {
            holder.getTextView(R.id.tv_status).text = "  预告  "
            holder.getView(R.id.rl_status).setBackgroundResource(R.drawable.competition_status_notstart)
        }
        // 设置参赛费用
        var fee: String = ""
        // The cash fee comes first; a positive swBean price, when allowPaySwBean is set,
        // overwrites it, so a card shows at most one fee.
        if (item.money > 0) {
            fee = "报名费￥" + item.money
        }
        if (item.allowPaySwBean && item.swBean > 0) {
            fee = "报名费" + item.swBean + "顺豆"
        }
        val tvFee = holder.getTextView(R.id.tv_fee_tag)
        if (TextUtils.isEmpty(fee)) {
            tvFee.visibility = View.GONE
        } else {
            // Cuts at the first dot when the whole string ends in ".0", e.g. "报名费￥20.0" becomes
            // "报名费￥20".
            if (fee.endsWith(".0")) {
                fee = fee.substring(0, fee.indexOf("."))
            }
            tvFee.visibility = View.VISIBLE
            // The fee is free when the app waives it, or when it is vip-free and the stored vip
            // value is positive. The fee text and the space are struck through, and the trailing
            // two-character "免费" stays unstruck.
            if (item.appApplyFree || (item.vipFree && PrefsUtils.getInt("vip") > 0)) {
                val feeFree = fee + " 免费"
                tvFee.text = feeFree
                TextViewStyleUtils.strikeThroughColored(tvFee, 0, feeFree.length - 2)
                holder.getView(R.id.tv_fee_tag).setBackgroundResource(R.drawable.match_fee_tag_doing_bg)
            } else {
                tvFee.text = fee
                holder.getView(R.id.tv_fee_tag).setBackgroundResource(R.drawable.match_fee_tag_enter_bg)
            }
        }
        // 设置title
        holder.getTextView(R.id.tv_competition_name).text = item.matchName
        holder.getTextView(R.id.tv_match_place).text = item.areaName + "地区"
        holder.getTextView(R.id.tv_match_time).text = DateUtils.toShortDateTime(item.beginTime) + " - " + DateUtils.toShortDateTime(item.endTime)
        // Each tag holds the adapter position, so the parent's single click handler can tell which
        // card was tapped.
        holder.getTextView(R.id.tv_competition_rule).setOnClickListener(parent)
        holder.getTextView(R.id.tv_competition_rule).setTag(position)
        holder.getTextView(R.id.tv_competition_prize).setOnClickListener(parent)
        holder.getTextView(R.id.tv_competition_prize).setTag(position)
        holder.getTextView(R.id.tv_competition_rank).setOnClickListener(parent)
        holder.getTextView(R.id.tv_competition_rank).setTag(position)
        // Any other Game constant falls through to else, which leaves the previous logo and header
        // background on the recycled holder.
        when (Game.valueOf(item.gameId)) {
            Game.LOL -> {
                holder.getImageView(R.id.iv_logo).setImageResource(R.drawable.logo_lol)
                holder.getView(R.id.rl_head_bg).setBackgroundResource(R.drawable.match_item_up_lol_bg)
            }
            Game.KING_OF_GLORY -> {
                holder.getImageView(R.id.iv_logo).setImageResource(R.drawable.logo_king_of_glory)
                holder.getView(R.id.rl_head_bg).setBackgroundResource(R.drawable.match_item_up_king_of_glory_bg)
            }
            Game.TANK_WORLD -> {
                holder.getImageView(R.id.iv_logo).setImageResource(R.drawable.logo_tank)
                holder.getView(R.id.rl_head_bg).setBackgroundResource(R.drawable.match_item_up_tank_bg)
            }
            Game.THREE_HUNDRED_HEROS -> {
                holder.getImageView(R.id.iv_logo).setImageResource(R.drawable.logo_three_hundred)
                holder.getView(R.id.rl_head_bg).setBackgroundResource(R.drawable.match_item_up_three_hundred_bg)
            }
            Game.DREAM_THREE_KINGDOMS -> {
                holder.getImageView(R.id.iv_logo).setImageResource(R.drawable.logo_dream)
                holder.getView(R.id.rl_head_bg).setBackgroundResource(R.drawable.match_item_up_dream_bg)
            }
            else -> { }
        }
        // The entered marker shows only when a userId is stored and the item's curUserApply is
        // true, so users without a stored userId never see it.
        if (!TextUtils.isEmpty(PrefsUtils.getString("userId"))) {
            holder.getImageView(R.id.iv_had_enter).visibility = if (item.curUserApply) View.VISIBLE else View.GONE
        } else {
            holder.getImageView(R.id.iv_had_enter).visibility = View.GONE
        }
    }
}
