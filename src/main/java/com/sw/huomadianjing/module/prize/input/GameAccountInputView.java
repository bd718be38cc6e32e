/*
 * Compound input for choosing a game account and a recharge server, each from a string array.
 * initViews inflates the layout, then fills servers and accounts from local database rows that
 * hold a List.toString() text. When a cache row is missing or empty, it creates a
 * StringListPresenter with this view as the callback instead. onAccountsLoaded and onAccountsBound
 * replace the arrays, write them back to the cache, and auto-fill the account when there is only
 * one. onClick opens a chooser over one array, whose listener writes the choice into gameAccount
 * or rechargeServer for the getters to read.
 */
package com.sw.huomadianjing.module.prize.input;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.app.AppConstants;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.greendao.City2;
import com.sw.huomadianjing.greendao.GameAccountDao;
import com.sw.huomadianjing.greendao.GameServerDao;
import com.sw.huomadianjing.greendao.Province;
import com.sw.huomadianjing.module.prize.presenter.StringListPresenter;
import com.sw.huomadianjing.network.Enum.Game;
import com.sw.huomadianjing.utils.PrefsUtils;

import java.util.List;

public class GameAccountInputView extends LinearLayout implements View.OnClickListener, GameAccountCallback {

    private String initialAccount;
    /**
     * When true, or when initialAccount is empty, the cached accounts are loaded and account
     * clicks may open a chooser.
     */
    private boolean editable;
    /**
     * Package-visible so AccountPickListener and ServerPickListener can write the chosen text into
     * them.
     */
    EditText accountInput,serverInput;
    private Context context;
    private ImageView serverArrow,accountArrow;
    /**
     * Both arrays start empty, so the length checks in onClick work before any data arrives.
     */
    String[] servers = new String[0];
    String[] accounts = new String[0];
    /**
     * Current selections, set by initViews, the callbacks and the pick listeners; they stay null
     * until something is chosen.
     */
    String gameAccount,
            rechargeServer;
    /**
     * Holds only the last presenter created in initViews.
     */
    private PresenterLifecycle presenter;
    private int gameId,gameType;

    public GameAccountInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * gameType 2 and 12 replace the passed gameId with a fixed Game id before initViews runs, so
     * both cache queries use the replaced id.
     */
    public GameAccountInputView(Context context, int gameId, int gameType, String initialAccount, boolean editable) {
        super(context);
        this.context = context;
        this.gameId = gameId;
        this.gameType = gameType;
        this.initialAccount = initialAccount;
        this.editable = editable;

        if (gameType == 2){
            this.gameId = Game.LOL.getGameId();
        }
        if (gameType == 12){
            this.gameId = Game.DREAM_THREE_KINGDOMS.getGameId();
        }
        initViews();
    }

    public GameAccountInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public void initViews() {
        //初始化布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_submit_game_money_info, null);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // 初始化控件
        accountInput = view.findViewById(R.id.et_account);
        serverInput = view.findViewById(R.id.et_account_server);
        serverArrow = view.findViewById(R.id.iv_server_arrow);
        accountArrow = view.findViewById(R.id.iv_account_arrow);

        serverArrow.setOnClickListener(this);
        accountArrow.setOnClickListener(this);
        serverInput.setOnClickListener(this);
        accountInput.setOnClickListener(this);


        // Server cache lookup by game id; the provinceCode of the first matching row holds the
        // list text.
        query = AppHelper.getInstance().getDaoSession().getGameServerDao().queryBuilder().where(GameServerDao.Properties.GAME_ID.eq(gameId)).build();
        List<Province> serverRows = query.list();
        // With no cached row, servers stays empty and a presenter is created with -1 where the
        // account path passes a user id.
        if (serverRows.isEmpty()) {
            presenter = new StringListPresenter(this, -1,gameType);

        } else {
                String serverList = serverRows.get(0).getProvinceCode();
            com.facebook.stetho.common.LogUtil.e(gameId+":game server get from local == == "+serverList);
                // The cached value is a List.toString(). For example, "[s1, s2]" becomes "s1, s2"
                // and then "s1" and "s2".
                serverList =  serverList.substring(1,serverList.length()-1);
                // The stored text needs at least two characters for the bracket strip above; a
                // cached "[]" leaves an empty string, so the list is fetched again rather than
                // shown empty.
                if (TextUtils.isEmpty(serverList)) {
                    presenter = new StringListPresenter(this, -1,gameType);
                } else {
                    // Splitting on ", " matches the List.toString() separators, so "s1, s2" gives
                    // "s1" and "s2" with no spaces.
                    servers = serverList.split(", ");
                }

        }

        // A given initial account is shown at once, and its arrow is hidden.
        if (!TextUtils.isEmpty(initialAccount)) {
            accountInput.setText(initialAccount);
            gameAccount = initialAccount.trim();
            accountArrow.setVisibility(INVISIBLE);
        }

        // 读取本地缓存的绑定账号，没有缓存时向服务器请求
            if (editable || TextUtils.isEmpty(initialAccount)) {
            // The account cache key is the stored userId text joined with gameId, e.g. "42" and 7
            // give "427".
            query = AppHelper.getInstance().getDaoSession().getGameAccountDao().queryBuilder().where(GameAccountDao.Properties.USER_ID.eq(PrefsUtils.getString("userId")+gameId)).build();
            List<City2> gameAccounts = query.list();
            if (gameAccounts.isEmpty()) {
                // Here the presenter gets AppConstants.currentUserId instead of -1.
                presenter = new StringListPresenter(this, AppConstants.currentUserId,gameType);
            } else {
                String accountName = gameAccounts.get(0).getCityCode();
                com.facebook.stetho.common.LogUtil.e("game account get from local == == "+accountName);
                // Strips the brackets; like the server text, it needs at least two characters.
                accountName =  accountName.substring(1,accountName.length()-1);

                if (TextUtils.isEmpty(accountName.replace(",", " "))){
                    presenter = new StringListPresenter(this, AppConstants.currentUserId,gameType);
                }else {
                    // Splitting on "," alone means "[a, b]" yields "a" and " b"; the leading space
                    // stays in the array and is removed only by trim when stored as gameAccount.
                    accounts = accountName.split(",");
                    // An empty first entry, as from text that starts with a comma, also triggers a
                    // fetch.
                    if (accounts.length < 1 || TextUtils.isEmpty(accounts[0])) {
                        presenter = new StringListPresenter(this, AppConstants.currentUserId,gameType);
                    } else if (accounts.length == 1) {
                        // A single account is filled in and the field's click listener removed, so
                        // no chooser opens for it.
                        accountInput.setText(accounts[0]);
                        gameAccount = accounts[0].trim();
                        accountInput.setOnClickListener(null);
                        accountArrow.setVisibility(INVISIBLE);
                    } else {
                        // With several accounts, the arrow is shown so one can be chosen in
                        // onClick.
                        accountArrow.setVisibility(VISIBLE);
                    }
                }
            }

        }
    }

    /**
     * These callback hooks are left empty, so this view shows no messages or loading state.
     */
    @Override
    public void showToast(String message) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shared by both cache lookups in initViews; each build replaces the previous query.
     */
    de.greenrobot.dao.query.Query query;
    /**
     * 获取游戏服务器
     * @param gameServers
     */
    @Override
    public void onAccountsLoaded(List<String> gameServers) {

        // Sizing the array first lets toArray fill it instead of allocating a new one.
        servers = new String[gameServers.size()];
        servers = gameServers.toArray(servers);

            // Caches the list as its toString() text with gameId in provinceName, the bracketed
            // form that initViews parses back.
            Province serverRow = new Province();
            serverRow.setProvinceName(gameId+"");
            serverRow.setProvinceCode(gameServers.toString());
            AppHelper.getInstance().getDaoSession().getGameServerDao().insertOrReplace(serverRow);


    }

    /**
     * 获取游戏账号
     * @param gameAccounts
     */
    @Override
    public void onAccountsBound(List<String> gameAccounts) {
        accounts = new String[gameAccounts.size()];
        accounts = gameAccounts.toArray(accounts);

            // Stored under the same userId+gameId text that initViews queries, with the list's
            // toString() as the value, written via insertOrReplace.
            City2 accountRow = new City2();
            accountRow.setCityName(PrefsUtils.getString("userId")+gameId);
            accountRow.setCityCode(gameAccounts.toString());

            com.facebook.stetho.common.LogUtil.e("exchange games.toString()----"+gameAccounts.toString());
            AppHelper.getInstance().getDaoSession().getGameAccountDao().insertOrReplace(accountRow);

            // Same single-account auto-fill as initViews; an empty list leaves the arrow visible,
            // and clicks then show the no-account toast.
            if (accounts.length==1){
                accountInput.setText(accounts[0]);
                gameAccount = accounts[0].trim();
                accountInput.setOnClickListener(null);
                accountArrow.setVisibility(INVISIBLE);
            }else {
                accountArrow.setVisibility(VISIBLE);
            }
    }

    public String getGameAccount() {
        return gameAccount;
    }

    public String getRechargeServer() {
        return rechargeServer;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_account_arrow:
            case R.id.et_account:
                // With a fixed initial account and editable false, account clicks do nothing.
                if (TextUtils.isEmpty(initialAccount) || editable) {
                    if (accounts.length==0){
                        Toast.makeText(context, "没有绑定的账号", Toast.LENGTH_SHORT).show();
                    }else {
                        // Casts context to Activity, so this view must be created with an Activity
                        // context.
                        picker = new cn.qqtheme.framework.picker.m((Activity) context, accounts);
                        picker.a(new AccountPickListener(this));

                        picker.i();
                    }
                }
                break;

            case R.id.iv_server_arrow:
            case R.id.et_account_server:
                // Server clicks are not gated by editable; an empty array only shows a toast.
                if (servers.length==0){
                    Toast.makeText(context, "没有对应的服务器", Toast.LENGTH_SHORT).show();
                }else {
                picker = new cn.qqtheme.framework.picker.m((Activity) context, servers);

                // ServerPickListener writes the choice into serverInput and rechargeServer.
                picker.a(new ServerPickListener(this));

                picker.i();
            }
                break;
        }
    }

    cn.qqtheme.framework.picker.m picker;

}
