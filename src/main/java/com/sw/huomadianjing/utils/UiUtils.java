/*
 * View and window helpers for activities: placeholder views for empty, failed and loading states,
 * a colored status bar on KitKat and later, full-screen and orientation switches, drawable tinting
 * and tab layout sizing. setStatusBarPlaceholder tags the bar view it adds with id_status_bar_view
 * so that setStatusBarVisibility can find it later. Both status-bar padding methods expect the
 * activity's content view to be set already. fixInputMethodLeak clears InputMethodManager's
 * private view fields through reflection.
 */
package com.sw.huomadianjing.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sw.huomadianjing.R;

import java.lang.reflect.Field;

public class UiUtils {

    public static View createEmptyView(Activity activity, int imgId, String prompt) {
        // Inflated with a null parent, so the layout root's own layout_ attributes are dropped,
        // and whoever adds the view must supply its layout params.
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_empty_content, null);
        // An image id of 0 or an empty prompt keeps the image and text defined in the layout.
        if (imgId != 0) ((ImageView)emptyView.findViewById(R.id.iv_empty_logo)).setImageResource(imgId);
        if (!TextUtils.isEmpty(prompt)) ((TextView)emptyView.findViewById(R.id.tv_empty_prompt)).setText(prompt);
        return emptyView;
    }

    public static View createLoadFailedView(Context context, String info) {
        View failedView = LayoutInflater.from(context).inflate(R.layout.layout_loaded_failed, null);
        if (!TextUtils.isEmpty(info)) ((TextView)failedView.findViewById(R.id.tv_failed_info)).setText(info);
        return failedView;
    }

    public static View createLoadingView(Context context, String prompt) {
        View loadingView = LayoutInflater.from(context).inflate(R.layout.layout_loading_content, null);
        if (!TextUtils.isEmpty(prompt)) ((TextView)loadingView.findViewById(R.id.tv_loading_prompt)).setText(prompt);
        return loadingView;
    }

    /**
     * Inflates the same layout and applies the prompt the same way as createLoadingView.
     */
    public static View createLoadingContentView(Context context, String prompt) {
        View loadingView = LayoutInflater.from(context).inflate(R.layout.layout_loading_content, null);
        if (!TextUtils.isEmpty(prompt)) ((TextView)loadingView.findViewById(R.id.tv_loading_prompt)).setText(prompt);
        return loadingView;
    }

    public static void setStatusBarPlaceholder(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A translucent status bar lets content draw beneath it; the view added below then
            // paints the chosen color in that area.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            View statusBarView = createStatusBarView(activity, colorId);
            statusBarView.setId(R.id.id_status_bar_view);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            // Added straight to the decor view, so it overlays the top of the window instead of
            // pushing the content down; the next lines pad the content instead.
            decorView.addView(statusBarView);

            ViewGroup contentView = activity.findViewById(android.R.id.content);
            ViewGroup contentChild = (ViewGroup) contentView.getChildAt(0);
            // getChildAt(0) is the layout set with setContentView, so that call must come first;
            // fitsSystemWindows pads this layout by the status bar height, and clipToPadding keeps
            // its drawing out of that padding.
            contentChild.setFitsSystemWindows(true);
            contentChild.setClipToPadding(true);
        }
    }

    public static void setStatusBarVisibility(Activity activity, int visibility) {
        View view = activity.findViewById(R.id.id_status_bar_view);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static View createStatusBarView(Activity activity, int color) {

        // Reads the platform dimension status_bar_height; if it is not found, the id is 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = activity.getResources().getDimensionPixelSize(resId);

        View statusBarView = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight);
        statusBarView.setLayoutParams(params);
        // color is a color resource id resolved through getColor, not a color value.
        statusBarView.setBackgroundColor(activity.getResources().getColor(color));
        return statusBarView;
    }

    /**
     * 启用沉浸式状态栏
     * @param activity
     */
    public static void enableImmersiveStatusBar(Activity activity) {
        // Applies the same content padding as setStatusBarPlaceholder but adds no colored bar, so
        // whatever lies under the translucent status bar shows through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            ViewGroup contentView = activity.findViewById(android.R.id.content);
            ViewGroup contentChild = (ViewGroup) contentView.getChildAt(0);
            contentChild.setFitsSystemWindows(true);
            contentChild.setClipToPadding(true);
        }
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // wrap can return a different object than its argument, so callers must use the returned
        // drawable.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    public static void toggleOrientation(Activity activity) {
        // Any orientation other than landscape, including unspecified or sensor, switches to
        // landscape; only landscape switches to portrait.
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     *  Sets whether is full screen.
     *
     * @param fullScreen true if use full screen, else false
     */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            enterFullScreen(activity);
        } else {
            exitFullScreen(activity);
        }
    }

    /**
     *  Use the full screen of screen.
     */
    public static void enterFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     *  Exit the full screen of the screen.
     */
    public static void exitFullScreen(Activity activity) {
        WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
        // Clears FLAG_FULLSCREEN through the window attributes, and also clears
        // FLAG_LAYOUT_NO_LIMITS, which enterFullScreen never sets.
        attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(attr);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public static void fixInputMethodLeak(Context context) {
        // A null context or a missing input method service makes the method return without doing
        // anything.
        if (context == null) return;
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) return;

        // Each of these fields that holds a view belonging to the given context is set to null, so
        // the manager no longer refers to that view.
        String[] viewFieldNames = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        for (String viewFieldName : viewFieldNames) {
            try {
                Field field = inputMethodManager.getClass().getDeclaredField(viewFieldName);
                // A missing field throws NoSuchFieldException, which is printed before the loop
                // moves on to the next name.
                if (!field.isAccessible()) field.setAccessible(true);
                Object view = field.get(inputMethodManager);
                if (view != null && view instanceof View) {
                    // A view from another context ends the whole method at once and leaves the
                    // remaining fields untouched.
                    if (((View)view).getContext() == context) field.set(inputMethodManager, null);
                    else return;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public static void adjustTabLayoutMode(TabLayout tab) {
        int index = 0;
        int totalWidth = 0;

        // compute total child view's width
        while (index < tab.getChildCount()) {
            View child = tab.getChildAt(index);
            // measure(0, 0) passes UNSPECIFIED specs, so each direct child reports its natural
            // width regardless of the tab layout's own size.
            child.measure(0, 0);
            totalWidth += child.getMeasuredWidth();
            index++;
        }

        int windowWidth = DensityUtils.getScreenSize(tab.getContext()).x;
        // Example: children measuring 900 px in total against an x of 1080 from
        // DensityUtils.getScreenSize fit, so the tabs fill a fixed row; a total of 1200 px would
        // switch to centered scrolling.
        if (totalWidth <= windowWidth) {
            tab.setTabGravity(TabLayout.GRAVITY_FILL);
            tab.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tab.setTabGravity(TabLayout.GRAVITY_CENTER);
            tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }
}
