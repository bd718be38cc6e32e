package com.sw.huomadianjing.module.wo.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.bean.UploadImageResult;
import com.sw.huomadianjing.bean.UserPersonalInfo;
import com.sw.huomadianjing.module.prize.widget.BankNumEditText;
import com.sw.huomadianjing.module.wo.presenter.AccountLoginPresenter;
import com.sw.huomadianjing.module.wo.presenter.UploadImagePresenter;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.sw.huomadianjing.utils.User;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * Form for the prize-claim identity: real name, ID card, payout way (Alipay or bank card) with its
 * account, mobile with its code, and an ID-card photo picked from the gallery and uploaded. mode 1
 * is the screen of its own (UserInfoFromActivity), 0 the prize submit screen. submit() saves the identity the first time and updates it after that.
 */
public class UserinfoFormView extends LinearLayout implements UserinfoView, View.OnClickListener,
        cn.finalteam.galleryfinal.f.OnHanlderResultCallback {
    /**
     * Package-private so AccountTypeListener and BankCardTextWatcher can relabel and refill them.
     */
    TextView payWayText;
    TextView accountNameText;
    BankNumEditText bankNumEdit;
    /** 1 Alipay, 0 bank card. */
    int accountType = 1;
    /** Unmasked stored account, used while the field shows its masked form. */
    String account = "";
    String inputHint = "请输入";
    String accountLabelFormat = "%s账号";
    private EditText realNameEdit;
    private EditText idCardEdit;
    private EditText mobileEdit;
    private EditText activeNoEdit;
    private ImageView idCardPicImage;
    private final Activity activity;
    private final int mode;
    private int winPrizeId;
    private String idCardPic = "";

    public UserinfoFormView(Activity activity, int mode) {
        super(activity);
        this.activity = activity;
        this.mode = mode;
        View view = LayoutInflater.from(activity).inflate(R.layout.view_userinfo_form, this, true);
        realNameEdit = (EditText) view.findViewById(R.id.et_real_name);
        idCardEdit = (EditText) view.findViewById(R.id.et_id_card);
        payWayText = (TextView) view.findViewById(R.id.tv_pay_way);
        accountNameText = (TextView) view.findViewById(R.id.tv_account_name);
        bankNumEdit = (BankNumEditText) view.findViewById(R.id.et_bank_num);
        mobileEdit = (EditText) view.findViewById(R.id.et_mobile);
        activeNoEdit = (EditText) view.findViewById(R.id.et_active_no);
        idCardPicImage = (ImageView) view.findViewById(R.id.iv_id_card_pic);
        payWayText.setOnClickListener(this);
        idCardPicImage.setOnClickListener(this);
        realNameEdit.setText(PrefsUtils.getString("realName"));
        idCardEdit.setText(PrefsUtils.getString("idCard"));
        mobileEdit.setText(PrefsUtils.getString("mobile"));
        idCardPic = PrefsUtils.getString("authIdCardPicture");
        new AccountTypeListener(this).a(TextUtils.isEmpty(PrefsUtils.getString("bankAccount")) ? "支付宝" : "银行卡");
    }

    @Override
    public void onClick(View v) {
        if (v == idCardPicImage) {
            cn.finalteam.galleryfinal.f.openGallerySingle(1, this);
            return;
        }
        cn.qqtheme.framework.picker.m picker = new cn.qqtheme.framework.picker.m(activity, new String[]{"支付宝", "银行卡"});
        picker.b(payWayText.getText().toString());
        picker.a(new AccountTypeListener(this));
        picker.i();
    }

    @Override
    public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
        new UploadImagePresenter(this, resultList.get(0).getPhotoPath());
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
        showToast(errorMsg);
    }

    public void setWinPrizeId(int winPrizeId) {
        this.winPrizeId = winPrizeId;
    }

    public void submit() {
        String typed = bankNumEdit.getText().toString();
        // A masked prefill stays as the stored account; a typed one is sent without its spaces.
        if (!typed.contains("*")) {
            account = typed.replace(" ", "");
        }
        // An identity already stored is updated, otherwise it is saved for the first time.
        new AccountLoginPresenter(this, User.INSTANCE.usrAuthed(),
                Integer.parseInt(PrefsUtils.getString("userId")),
                realNameEdit.getText().toString(), idCardEdit.getText().toString(),
                accountType, account, mobileEdit.getText().toString(),
                activeNoEdit.getText().toString(), idCardPic, "");
    }

    @Override
    public void onResult(UserPersonalInfo info) {
        if (info == null) return;
        showToast(TextUtils.isEmpty(info.message) ? (info.success ? "提交成功" : "提交失败") : info.message);
        if (info.success) {
            activity.finish();
        }
    }

    @Override
    public void onUploadImageResult(UploadImageResult result) {
        if (result.success && result.data != null) {
            idCardPic = result.data.fileName;
        }
    }

    @Override
    public void showToast(String message) {
        android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
