/*
 * Shows the signed-in user's personal info. initViews adds a UserInfoView and builds a
 * UserInfoPresenter for the stored user id, and the result arrives through onResult. On success
 * the info is saved in User.INSTANCE and the view rebinds. On failure a toast appears, the cached
 * info is cleared and the host activity finishes.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.annotation.ActivityFragmentInject;
import com.sw.huomadianjing.base.BaseFragment;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.bean.UserPersonalInfo;
import com.sw.huomadianjing.module.wo.presenter.UserInfoPresenter;
import com.sw.huomadianjing.module.wo.view.GenericResultView;
import com.sw.huomadianjing.module.wo.view.UserInfoView;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.sw.huomadianjing.utils.User;

@ActivityFragmentInject(contentViewId = R.layout.fragment_userinfo, toolbarTitle = R.id.title)
public class UserInfoFragment extends BaseFragment implements GenericResultView<BaseResult> {

    private LinearLayout containerLayout;
    private LinearLayout userInfoView;

    @Override
    public void onResult(BaseResult baseResult) {
        // Every result passed here must be a UserPersonalInfo, or the cast throws
        // ClassCastException.
        showUserInfo((UserPersonalInfo) baseResult);
    }

    public static UserInfoFragment newInstance(String... title) {
        UserInfoFragment fragment = new UserInfoFragment();
        Bundle bundle = new Bundle();
        // Only the first title is kept, and calling with no arguments throws
        // ArrayIndexOutOfBoundsException.
        bundle.putString("title", title[0]);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            titleText = getArguments().getString("title");
        }
    }

    @Override
    protected void initViews(View rootView) {
        containerLayout = (LinearLayout) rootView.findViewById(R.id.container);
        // The view is held as a LinearLayout, so showUserInfo casts it back to UserInfoView to
        // call bindData.
        userInfoView = new UserInfoView(getActivity(), true);
        // The stored userId must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException.
        presenter = new UserInfoPresenter(this, Integer.valueOf(PrefsUtils.getString("userId")));
        containerLayout.addView(userInfoView);
    }

    public void showUserInfo(UserPersonalInfo userPersonalInfo) {
        if(userPersonalInfo.success) {
            User.INSTANCE.saveUserPersonalInfo(userPersonalInfo);
            ((UserInfoView)userInfoView).bindData();
        } else {
            // The server message is preferred, and the fixed fallback text is shown when that
            // message is null or empty.
            showToast(TextUtils.isEmpty(userPersonalInfo.message)?"获取认证信息失败":userPersonalInfo.message);
            User.INSTANCE.clearUserPersonalInfo();
            getActivity().finish();
        }
    }

}
