/*
 * Builds the competition sign-up form with account, server and role fields. With no role data it
 * lets the user pick an account and a server from pickers. Accounts come from a local greenDAO
 * cache keyed by user id plus game id, or else from AccountBindPresenter, whose results arrive in
 * showGameAccount and refill that cache; servers arrive in showServers after GameServerPresenter
 * is created. Once an account and a nonzero server id are both set, submitApply creates a
 * GameAccountPresenter, and showRoleName fills or clears the role. With role data, the fields are
 * prefilled from it and no click listeners are attached.
 */
package com.sw.huomadianjing.module.competition.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.bean.CompetitionList;
import com.sw.huomadianjing.bean.GameAccount;
import com.sw.huomadianjing.bean.GameServerById;
import com.sw.huomadianjing.bean.WZRYRole;
import com.sw.huomadianjing.greendao.City2;
import com.sw.huomadianjing.greendao.GameAccountDao;
import com.sw.huomadianjing.module.competition.presenter.GameAccountPresenter;
import com.sw.huomadianjing.module.competition.presenter.GameServerPresenter;
import com.sw.huomadianjing.module.wo.presenter.AccountBindPresenter;
import com.sw.huomadianjing.module.wo.view.GameAccountView;
import com.sw.huomadianjing.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplyCompetitionView extends LinearLayout implements View.OnClickListener, ServerListView, GameAccountView {

    private Context context;
    private LinearLayout serverRow;
    private LinearLayout accountRow;
    private ImageView accountArrow;
    private ImageView serverArrow;
    EditText accountInput;
    EditText serverInput;
    EditText roleInput;
    /**
     * Starts empty rather than null so the length check in onClick works before any account is
     * loaded.
     */
    private String[] accounts = {};
    /**
     * Stays null until showServers runs; onClick checks for both null and empty.
     */
    private String[] serverNames;
    private boolean unusedFlag;
    /**
     * Holds whichever picker was opened last, for servers or for accounts.
     */
    cn.qqtheme.framework.picker.m accountPicker;
    /**
     * Filled by showServers and searched by name in ServerPickListener to turn a picked name into
     * an id.
     */
    List<GameServerById.Data> servers = new ArrayList<>();
    private PresenterLifecycle presenter;
    private CompetitionList.DataEntity.CompetitionListEntity competition;
    /**
     * True when role data was passed in; selects the prefilled branch in initViews.
     */
    private boolean isBound;
    private TextView titleView;
    String account;
    String serverId;
    String serverName;
    private String roleName;
    private WZRYRole.Data roleData;
    /**
     * Zero means no server has been picked yet, and submitApply refuses to run while it is zero.
     */
    int serverIdNum;
    private de.greenrobot.dao.query.Query accountQuery;

    public ApplyCompetitionView(Context context, CompetitionList.DataEntity.CompetitionListEntity competition, WZRYRole.Data roleData) {
        super(context);
        this.context = context;
        this.competition = competition;
        this.isBound = roleData != null;
        this.roleData = roleData;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_apply_competition, null);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleView = view.findViewById(R.id.tv_account_key);
        accountInput = view.findViewById(R.id.et_account);
        serverInput = view.findViewById(R.id.et_account_server);
        roleInput = view.findViewById(R.id.et_role_value);
        accountArrow = view.findViewById(R.id.iv_account_arrow);
        serverArrow = view.findViewById(R.id.iv_server_arrow);
        serverRow = view.findViewById(R.id.ll_server);
        accountRow = view.findViewById(R.id.ll_account);
        if (!isBound) {
            titleView.setText("游戏账号 ");
            accountArrow.setOnClickListener(this);
            serverArrow.setOnClickListener(this);
            serverRow.setOnClickListener(this);
            accountRow.setOnClickListener(this);
            serverInput.setOnClickListener(this);
            accountInput.setOnClickListener(this);

            loadLocalAccounts();

            requestServers();
        } else {
            titleView.setText("参赛设备 ");
            // The account field shows the device, while the account value kept for getmAccount is
            // roleData.account.
            accountInput.setText(roleData.device);
            serverInput.setText(roleData.serverName);
            roleInput.setText(roleData.roleName);

            account = roleData.account;
            serverId = roleData.serverId;
            serverName = roleData.serverName;
            roleName = roleData.roleName;
        }
    }

    //加载本地game accounts，没有时从服务器获取
    private void loadLocalAccounts() {
        // The key is the userId preference string with the game id appended, e.g. "12" and 3 give
        // "123"; showGameAccount writes its cache under the same key.
        accountQuery = AppHelper.getInstance().getDaoSession().getGameAccountDao().queryBuilder()
                .where(GameAccountDao.Properties.USER_ID.eq(PrefsUtils.getString("userId") + competition.gameId), new de.greenrobot.dao.query.WhereCondition[0])
                .build();
        List<City2> list = accountQuery.list();
        // An empty cache list and a cached "[]" (an empty account list) both fall through to
        // fetching accounts from the server.
        if (!list.isEmpty() && !"[]".equals(list.get(0).getCityCode())) {
            String accountString = list.get(0).getCityCode();
            LogUtil.e(competition.gameId + "------game account get from local == == " + accountString);

            // The cache holds List.toString output, so "[a, b]" loses its brackets and splits into
            // "a" and " b"; the leading space is why account values are trimmed.
            accounts = accountString.substring(1, accountString.length() - 1).split(",");
            // With exactly one account it is filled in at once and the arrow is hidden, since
            // there is nothing to choose.
            if (accounts.length == 1) {
                accountInput.setText(accounts[0]);
                account = accounts[0].trim();
                accountArrow.setVisibility(INVISIBLE);
            } else {
                accountArrow.setVisibility(VISIBLE);
            }
        } else {
            // Integer.parseInt throws NumberFormatException if the stored userId is not a number.
            presenter = new AccountBindPresenter(this, Integer.parseInt(PrefsUtils.getString("userId")), competition.gameId);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_server:
            case R.id.et_account_server:
            case R.id.iv_server_arrow:
                if (serverNames == null || serverNames.length == 0) {
                    Toast.makeText(context, "没有对应的服务器", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The cast requires the view's context to be an Activity, otherwise a
                // ClassCastException is thrown.
                accountPicker = new cn.qqtheme.framework.picker.m((Activity) context, serverNames);
                accountPicker.a(new ServerPickListener(this));
                accountPicker.i();
                // The server picker gets two listeners: ServerPickListener records the choice and
                // ServerConfirmListener calls submitApply.
                accountPicker.a(new ServerConfirmListener(this));
                break;
            case R.id.ll_account:
            case R.id.iv_account_arrow:
            case R.id.et_account:
                if (accounts.length == 0) {
                    Toast.makeText(context, "没有绑定的账号", Toast.LENGTH_SHORT).show();
                    return;
                }

                accountPicker = new cn.qqtheme.framework.picker.m((Activity) context, accounts);
                // The account picker only gets AccountPickListener, which itself calls submitApply
                // after storing the account.
                accountPicker.a(new AccountPickListener(this));
                accountPicker.i();
                accountPicker.h();

                break;
        }
    }

    private void requestServers() {
        presenter = new GameServerPresenter(this, competition.gameId);
    }

    final void submitApply() {
        // Both an account and a server are needed, so whichever is picked first does nothing until
        // the other is chosen.
        if (!TextUtils.isEmpty(account) && serverIdNum != 0) {
            account = account.trim();
            presenter = new GameAccountPresenter(this, Integer.parseInt(PrefsUtils.getString("userId")), account, serverIdNum, competition.gameId);
        }
    }

    /**
     * In prefilled mode these getters return values copied from roleData; in picker mode they stay
     * null until the matching choice or lookup sets them.
     */
    public String getmAccount() {
        return account;
    }

    public String getmServerId() {
        return serverId;
    }

    public String getmServerName() {
        return serverName;
    }

    public String getmRole() {
        return roleName;
    }

    @Override
    public void showServers(List<GameServerById.Data> serverByIds) {
        // The names array is rebuilt on each call, while servers is only appended to.
        serverNames = new String[serverByIds.size()];
        for (int i = 0; i < serverByIds.size(); i++) {
            serverNames[i] = serverByIds.get(i).name;
            servers.add(serverByIds.get(i));
        }
    }

    @Override
    public void showRoleName(String name, boolean fetchSuccess) {
        // On failure, name holds the message shown in the dialog, and the role is reset to "" so
        // getmRole returns an empty string.
        if (fetchSuccess) {
            roleInput.setText(name);
            roleName = name;
        } else {
            roleName = "";
            roleInput.setText("");
            com.sw.huomadianjing.utils.DialogUtils2.showOneButtonDialog(context, "报名提醒", name, "我知道了", new ReportDialogListener(this));
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showGameAccount(GameAccount gameAccount) {
        List<String> accountNames = new ArrayList<>();
        for (GameAccount.DataEntity entity : gameAccount.list) {
            accountNames.add(entity.account);
        }

        accounts = new String[accountNames.size()];
        // Converts into the sized array so accounts matches the fetched list exactly, including
        // being empty when none came back.
        accounts = accountNames.toArray(accounts);
        // 设置缓存game account
        City2 accountCache = new City2();
        // Uses the same userId plus gameId key that loadLocalAccounts queries.
        accountCache.setCityName(PrefsUtils.getString("userId") + competition.gameId);
        // Stores List.toString output, e.g. "[a, b]", which loadLocalAccounts parses back; an
        // empty list is stored as "[]".
        accountCache.setCityCode(accountNames.toString());
        LogUtil.e("detail games.toString()----" + accountNames.toString());

        AppHelper.getInstance().getDaoSession().getGameAccountDao().insertOrReplace(accountCache);

        // Same single-account rule as in loadLocalAccounts.
        if (accounts.length == 1) {
            accountInput.setText(accounts[0]);
            account = accounts[0].trim();
            accountArrow.setVisibility(INVISIBLE);
        } else {
            accountArrow.setVisibility(VISIBLE);
        }
    }

}
