// Stand-in for AndroidPicker's single-option picker (cn.qqtheme.framework.picker), which no Maven
// registry serves; it keeps the short names the app's code uses. A wheel of the given items with
// cancel and confirm: on confirm, the pick listener (a_2) and then the confirm listener (b) get the
// chosen item. b(String) preselects an item.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * The wheel is the platform NumberPicker, built once when the popup first shows, so a preselection
 * made after that is not applied. An item that matches none leaves the first selected, a repeated
 * item selects its last copy, and with no items confirm only closes.
 */
public class m extends cn.qqtheme.framework.a.a_2 {
    public interface a_2 {
        void a(String item);
    }

    public interface b {
        void a(String item);
    }

    private final String[] items;
    private String selected;
    private a_2 pickListener;
    private b confirmListener;

    public m(Activity activity, String[] items) {
        super(activity);
        this.items = items;
    }

    public void b(String item) {
        selected = item;
    }

    public void a(a_2 listener) {
        pickListener = listener;
    }

    public void a(b listener) {
        confirmListener = listener;
    }

    @Override
    protected View f() {
        final NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (items.length > 0) {
            wheel.setMinValue(0);
            wheel.setMaxValue(items.length - 1);
            wheel.setDisplayedValues(items);
            wheel.setWrapSelectorWheel(false);
            for (int i = 0; i < items.length; i++) {
                if (items[i].equals(selected)) {
                    wheel.setValue(i);
                }
            }
        }
        Button cancel = new Button(activity);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                j();
            }
        });
        Button confirm = new Button(activity);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                j();
                if (items.length == 0) {
                    return;
                }
                String item = items[wheel.getValue()];
                if (pickListener != null) {
                    pickListener.a(item);
                }
                if (confirmListener != null) {
                    confirmListener.a(item);
                }
            }
        });
        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(wheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
