// Stand-in for AndroidPicker's popup base class (cn.qqtheme.framework), which no Maven registry
// serves; it keeps the short names the app's code uses: f() makes the content view, i() shows the
// popup, h() tells whether it shows, j() closes it.
package cn.qqtheme.framework.a;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class a_2 {
    protected final Activity activity;
    private Dialog dialog;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    /** The content of the popup. */
    protected abstract View f();

    /** Whether the popup shows. */
    public boolean h() {
        return dialog != null && dialog.isShowing();
    }

    /** Shows the popup at the bottom of the screen, made the first time. */
    public void i() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(f());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    /** Closes the popup. */
    public void j() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
