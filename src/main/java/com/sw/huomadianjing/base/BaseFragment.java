/*
 * A base Fragment that builds its view from the ActivityFragmentInject annotation, inflating the
 * view once and keeping it. When the view is recreated, the same rootView is handed back. For that
 * reason onDestroyView detaches it from its old parent instead of letting it go. As in
 * BaseActivity, the presenter is resumed and destroyed along with the fragment.
 */
package com.sw.huomadianjing.base;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sw.huomadianjing.annotation.ActivityFragmentInject;

public abstract class BaseFragment<T extends PresenterLifecycle> extends Fragment implements View.OnClickListener, ViewCallback {

    protected View rootView;
    public T presenter;
    /**
     * 布局文件id
     */
    protected int contentViewId;
    /**
     *  Toolbar
     */
    protected String titleText;
    protected int toolbarTitleId;
    protected TextView titleView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept in rootView, so inflation, initToolbar and initViews run only once per
        // fragment instance. After that, onCreateView returns the same view.
        if (rootView == null) {
            if (getClass().isAnnotationPresent(ActivityFragmentInject.class)) {
                ActivityFragmentInject inject = getClass().getAnnotation(ActivityFragmentInject.class);
                contentViewId = inject.contentViewId();
                toolbarTitleId = inject.toolbarTitle();
                // attachToRoot is false because the fragment manager adds the view to container
                // itself.
                rootView = inflater.inflate(contentViewId, container, false);
                initToolbar(rootView);
                initViews(rootView);
            } else {
                throw new RuntimeException("Class must add annotations of ActivityFragmentInitParams.class");
            }
        }
        return rootView;
    }

    private void initToolbar(View rootView) {
        // titleText must be set before onCreateView, for example in the subclass constructor, to
        // be shown. If only titleText is set, the -1 id finds no view and nothing is shown.
        if (toolbarTitleId != -1 || !TextUtils.isEmpty(titleText)) {
            titleView = rootView.findViewById(toolbarTitleId);
            if (titleView != null) {
                titleView.setText(titleText);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The kept rootView is removed from its old parent here. Adding a view that already has a
        // parent throws IllegalStateException the next time onCreateView returns it.
        ViewGroup viewGroup =  (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    public void initData() {

    }

    protected abstract void initViews(View rootView);

    /** The view made in onCreateView (the support library's Fragment lacks requireView). */
    public final View requireView() {
        if (rootView == null) {
            throw new IllegalStateException("Fragment " + this + " has no view");
        }
        return rootView;
    }

    /**
     * rootView must already exist, that is, onCreateView must have run.
     */
    protected void showSnackbar(String text) {
        Snackbar.make(rootView, text, Snackbar.LENGTH_SHORT).show();
    }

    protected void showSnackbar(int resId) {
        Snackbar.make(rootView, resId, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {

    }
}
