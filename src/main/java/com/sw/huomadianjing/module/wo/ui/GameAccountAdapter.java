/*
 * Binds game-account entries into the rows of a recycler list. BaseRecyclerAdapter calls
 * getItemLayoutId and bindItem for each row. bindItem chooses the row's background and game name
 * from the entry's numeric game id. It then shows the account masked, with a per-game choice
 * between e-mail and last-four masking.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.base.BaseRecyclerAdapter;
import com.sw.huomadianjing.base.BaseViewHolder;
import com.sw.huomadianjing.bean.GameAccount;
import com.sw.huomadianjing.network.Enum.Game;
import com.sw.huomadianjing.utils.MaskUtils;

import java.util.List;

class GameAccountAdapter extends BaseRecyclerAdapter<GameAccount.DataEntity> {

    final GameAccountsActivity hostActivity;

    /**
     * The context, list, load-more flag and layout manager all go unchanged to
     * BaseRecyclerAdapter, and only the host activity is kept here.
     */
    GameAccountAdapter(GameAccountsActivity activity, Context context, List list, boolean loadMoreEnabled, RecyclerView.LayoutManager layoutManager) {
        super(context, list, loadMoreEnabled, layoutManager);
        this.hostActivity = activity;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every row uses this one layout whatever the view type, so all games share the same
        // rl_bg, tv_game_name and tv_value views.
        return R.layout.adapter_game_account;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, GameAccount.DataEntity data) {
        // gameId arrives as a string and is parsed to an int before Game.valueOf maps it. For
        // example, "12" becomes 12, but a non-numeric id such as "abc" makes Integer.parseInt
        // throw NumberFormatException. The account must be non-null, because several cases below
        // call contains on it.
        switch(Game.valueOf(Integer.parseInt(data.gameId))) {
            // LOL, EASY_CATCH_FISH and DREAM_THREE_KINGDOMS always use maskLastFour, even when the
            // account contains '@'.
            case LOL:
                holder.getView(R.id.rl_bg).setBackgroundResource(R.drawable.bg_game_account_lol);
                holder.getTextView(R.id.tv_game_name).setText(Game.LOL.getGameName());
                holder.getTextView(R.id.tv_value).setText("游戏账号:"+ MaskUtils.maskLastFour(data.account));
                break;
            case EASY_CATCH_FISH:
                holder.getView(R.id.rl_bg).setBackgroundResource(R.drawable.bg_game_account_easy_catch_fish);
                holder.getTextView(R.id.tv_game_name).setText(Game.EASY_CATCH_FISH.getGameName());
                holder.getTextView(R.id.tv_value).setText("游戏账号:"+MaskUtils.maskLastFour(data.account));
                break;
            case DREAM_THREE_KINGDOMS:
                holder.getView(R.id.rl_bg).setBackgroundResource(R.drawable.bg_game_account_dream);
                holder.getTextView(R.id.tv_game_name).setText(Game.DREAM_THREE_KINGDOMS.getGameName());
                holder.getTextView(R.id.tv_value).setText("游戏账号:"+MaskUtils.maskLastFour(data.account));
                break;
            // From TANK_WORLD through DOTAII, each case picks maskEmail or maskLastFour by testing
            // for '@'. Apart from KING_OF_GLORY, these cases differ only in background drawable
            // and game name.
            case TANK_WORLD:
                holder.getView(R.id.rl_bg).setBackgroundResource(R.drawable.bg_game_account_tank);
                holder.getTextView(R.id.tv_game_name).setText(Game.TANK_WORLD.getGameName());
                // accounts containing '@' are masked as e-mail addresses
                if(data.account.contains("@")) {
                    holder.getTextView(R.id.tv_value).setText("游戏账号:"+MaskUtils.maskEmail(data.account));
                } else {
                    holder.getTextView(R.id.tv_value).setText("游戏账号:"+MaskUtils.maskLastFour(data.account));
                }
                break;
            case OVER_WATCH:
                holder.getView(R.id.rl_bg).setBackgroundResource(R.drawable.bg_game_account_overwatch);
                holder.getTextView(R.id.tv_game_name).setText(Game.OVER_WATCH.getGameName());
                if(data.account.contains("@")) {
                    holder.getTextView(R.id.tv_value).setText("游戏账号:"+MaskUtils.maskEmail(data.account));
                } else {
                    holder.getTextView(R.id.tv_value).setText("游戏账号:"+MaskUtils.maskLastFour(data.account));
                }
                break;
            case THREE_HUNDRED_HEROS:
                holder.getView(R.id.rl_bg).setBackgroundResource(R.drawable.bg_game_account_three_hundred);
                holder.getTextView(R.id.tv_game_name).setText(Game.THREE_HUNDRED_HEROS.getGameName());
                if(data.account.contains("@")) {
                    holder.getTextView(R.id.tv_value).setText("游戏账号:"+MaskUtils.maskEmail(data.account));
                } else {
                    holder.getTextView(R.id.tv_value).setText("游戏账号:"+MaskUtils.maskLastFour(data.account));
                }
                break;
            case MAGIC_HEROS:
                holder.getView(R.id.rl_bg).setBackgroundResource(R.drawable.bg_game_account_magic_heros);
                holder.getTextView(R.id.tv_game_name).setText(Game.MAGIC_HEROS.getGameName());
                if(data.account.contains("@")) {
                    holder.getTextView(R.id.tv_value).setText("游戏账号:"+MaskUtils.maskEmail(data.account));
                } else {
                    holder.getTextView(R.id.tv_value).setText("游戏账号:"+MaskUtils.maskLastFour(data.account));
                }
                break;
            // KING_OF_GLORY is the only case with a different prefix and a second line. The text
            // is "QQ账号:", the masked account, a newline, then zoneName and serviceName joined by
            // '/'. For example, zone "A" and server "B" end the text with "A/B".
            case KING_OF_GLORY:
                holder.getView(R.id.rl_bg).setBackgroundResource(R.drawable.bg_game_account_king_of_glory);
                holder.getTextView(R.id.tv_game_name).setText(Game.KING_OF_GLORY.getGameName());
                if(data.account.contains("@")) {
                    holder.getTextView(R.id.tv_value).setText("QQ账号:"+MaskUtils.maskEmail(data.account)+"\n"+data.zoneName+"/"+data.serviceName);
                } else {
                    holder.getTextView(R.id.tv_value).setText("QQ账号:"+MaskUtils.maskLastFour(data.account)+"\n"+data.zoneName+"/"+data.serviceName);
                }
                break;
            case DOTAII:
                holder.getView(R.id.rl_bg).setBackgroundResource(R.drawable.bg_game_account_dota_ii);
                holder.getTextView(R.id.tv_game_name).setText(Game.DOTAII.getGameName());
                if(data.account.contains("@")) {
                    holder.getTextView(R.id.tv_value).setText("游戏账号:"+MaskUtils.maskEmail(data.account));
                } else {
                    holder.getTextView(R.id.tv_value).setText("游戏账号:"+MaskUtils.maskLastFour(data.account));
                }
                break;
            // Any other Game value leaves the row's background and texts exactly as bindItem found
            // them.
            default:
                break;
        }
    }

}
