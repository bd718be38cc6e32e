/*
 * Game-account field for prize exchange that offers the user's bound accounts as choices. Accounts
 * come first from a local greenDAO row keyed by userId plus gameId and stored in List.toString
 * form. If that row is missing or unusable, a StringListPresenter is built with this view as its
 * GameAccountCallback, and onAccountsBound fills and caches the list. A single account is filled
 * in and locked. Several accounts leave the arrow visible and, when editable is true, keep the
 * field clickable for choosing.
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

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.app.AppConstants;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.greendao.City2;
import com.sw.huomadianjing.greendao.GameAccountDao;
import com.sw.huomadianjing.module.prize.presenter.StringListPresenter;
import com.sw.huomadianjing.utils.DialogUtils2;
import com.sw.huomadianjing.utils.PrefsUtils;

import java.util.List;

/**
 * 游戏账号绑定
 */

public class QqAccountView extends LinearLayout implements View.OnClickListener, GameAccountCallback {
    private Context context;
    EditText accountInput;
    private ImageView arrowIcon;
    private cn.qqtheme.framework.picker.m gameAccountPicker;
    /**
     * Starts empty so that onClick shows the no-accounts toast before anything is loaded.
     */
    private String[] accounts = new String[0];
    private PresenterLifecycle requestTask;
    private de.greenrobot.dao.query.Query accountQuery;
    private String presetAccount;
    private int gameId;
    private int catalog;
    private boolean editable;

    /**
     * The XML constructors leave presetAccount null and editable false, so they always call
     * loadAccounts.
     */
    public QqAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public QqAccountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public QqAccountView(Context context, String presetAccount, int gameId, int catalog,boolean editable) {
        super(context);
        this.context = context;
        this.presetAccount = presetAccount;
        this.gameId = gameId;
        this.catalog = catalog;
        this.editable = editable;
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_submit_qq_info, null);
        accountInput = (EditText) view.findViewById(R.id.et_qq);
        arrowIcon = (ImageView) view.findViewById(R.id.iv_account_arrow);

        accountInput.setOnClickListener(this);
        arrowIcon.setOnClickListener(this);

        // A preset account is shown read-only; the arrow keeps its listener but becomes invisible.
        if (!TextUtils.isEmpty(presetAccount)) {
            accountInput.setText(presetAccount);
            accountInput.setOnClickListener(null);
            arrowIcon.setVisibility(INVISIBLE);
        }

        // Loading still runs for an editable preset, and its results override the preset. One
        // stored account replaces the text; several re-enable the field's click and show the
        // arrow.
        if (editable||TextUtils.isEmpty(presetAccount)){
            loadAccounts();
        }

        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private void loadAccounts() {
        //查询游戏兑换账号
        accountQuery = AppHelper.getInstance().getDaoSession().getGameAccountDao().queryBuilder().where(GameAccountDao.Properties.USER_ID.eq(PrefsUtils.getString("userId") + gameId), new de.greenrobot.dao.query.WhereCondition[0]).build();
        List<City2> accountRows = accountQuery.list();
        if (accountRows.isEmpty()) {
            //本地还没有绑定的游戏账号,需要网络查询
            requestTask = new StringListPresenter(this, AppConstants.currentUserId, catalog);
        } else {
            String games = accountRows.get(0).getCityCode();
            LogUtil.e("game account get from local == == " + games);
            // The stored value is in List.toString form, so the brackets are cut. The string must
            // be at least two characters, or substring throws.
            String result = games.substring(1, games.length() - 1);
            // An inner string that is empty, as stored for an empty list [], counts as no
            // accounts.
            if (TextUtils.isEmpty(result.replace(",", " "))) {
                requestTask = new StringListPresenter(this, AppConstants.currentUserId, catalog);
            } else {
                // Splitting on commas keeps List.toString's spaces: [a, b] yields the items a and
                // a space-prefixed b.
                accounts = games.substring(1, games.length() - 1).split(",");
                //当检查到已经绑定的数据出错时,重新请求绑定的账号信息
                if(accounts.length<1||TextUtils.isEmpty(accounts[0])){
                    requestTask = new StringListPresenter(this, AppConstants.currentUserId, catalog);
                }else {
                    if (accounts.length == 1) {
                        accountInput.setText(accounts[0]);
                        accountInput.setOnClickListener(null);
                        arrowIcon.setVisibility(INVISIBLE);
                    } else {
                        if (!editable){
                            accountInput.setOnClickListener(null);
                        }else {
                            accountInput.setOnClickListener(this);
                        }
                        arrowIcon.setVisibility(VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Trimming turns a picked space-prefixed item back into its plain text.
     */
    public String getGameAccount() {
        return accountInput.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_qq:
            case R.id.iv_account_arrow:
                // Each click builds a new m from the current accounts, so results that arrive
                // later are included. context must be an Activity, or the cast throws
                // ClassCastException.
                if (accounts.length == 0) {
                    Toast.makeText(context, "没有绑定的账号", Toast.LENGTH_SHORT).show();
                } else {
                    gameAccountPicker = new cn.qqtheme.framework.picker.m((Activity) context, accounts);
                    gameAccountPicker.a(new QqAccountPickListener(this));
                    gameAccountPicker.i();
                }
                break;
        }
    }

    @Override
    public void onAccountsLoaded(List<String> accounts) {
    }

    /**
     * 游戏账号查询完成,要填充账号到指定的宫格,并存储到本地
     */
    @Override
    public void onAccountsBound(List<String> games) {
        // A null or empty result shows a one-button dialog asking the user to bind a game account
        // first. Any exception from showing it is printed and swallowed.
        if (games == null || games.isEmpty()) {
            try {
                DialogUtils2.showOneButtonDialog(context, "兑换提醒", "请先绑定英雄联盟游戏账号再进行兑换！", "我知道了", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The list is copied into accounts and cached as games.toString(), such as [a, b],
            // under the userId plus gameId name, so loadAccounts reads it next time.
            accounts = new String[games.size()];
            accounts = games.toArray(accounts);
            City2 accountRow = new City2();
            accountRow.setCityName(PrefsUtils.getString("userId") + gameId);
            accountRow.setCityCode(games.toString());
            LogUtil.e("exchange games.toString()----" + games.toString());
            AppHelper.getInstance().getDaoSession().getGameAccountDao().insertOrReplace(accountRow);
            // As in loadAccounts, a single account replaces the field text even over a preset.
            if (accounts.length == 1) {
                accountInput.setText(accounts[0]);
                arrowIcon.setVisibility(INVISIBLE);
                accountInput.setOnClickListener(null);
            } else {
                if (!editable){
                    accountInput.setOnClickListener(null);
                }else {
                    accountInput.setOnClickListener(this);
                }
                arrowIcon.setVisibility(VISIBLE);
            }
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
}
