/*
 * Full-screen error dialog, built entirely in code, that says the payment client cannot be opened
 * and offers two steps: a panel with hints for an installed client, and a panel with a download
 * button. onCreate reads the display density, builds the views and places them in one
 * RelativeLayout using BELOW rules that point at fixed view ids. Once the content is set, it looks
 * up the back label and the download button by id and attaches DismissListener and
 * DownloadListener to them.
 */
package com.quararex.youni.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

/**
 * 出错提示dialog，引导安装Youni客户端，布局写死在代码中
 * 
 */
public class InstallDialog extends AlertDialog
{

	/**
	 * Short alias used for both RelativeLayout and LinearLayout params.
	 */
	public final static int MATCH_PARENT = LayoutParams.MATCH_PARENT;
	/**
	 * Size in sp applied to every text view and the button.
	 */
	public final static int TEXT_SIZE = 16;

	//颜色配置
	private final static int BACKGROUND_COLOR = 0xFFE8E8E8;//背景颜色
	private final static int PANEL_COLOR = 0xFFF6F6F6;//块的颜色
	private final static int TITLE_BAR_COLOR = 0xFF3898F2;
	private final static int TEXT_DARK_COLOR = 0xFF2D2D2D;
	private final static int GRAY_COLOR = 0xFFC8C8C8;
	private final static int BUTTON_COLOR = 0xFFFF9600;
	private final static int ERROR_COLOR = 0xFFF76754;//错误信息

	//定义的id值
	private final static int ERROR_TITLE_ID = 2;
	/**
	 * Together with titleBarId these ids run from 1 to 10 with no repeats. The BELOW rules and
	 * findViewById depend on them staying distinct within the content view.
	 */
	private final static int HINT_ID = 3;
	private final static int HINT_TITLE_ID = 4;
	private final static int STEP_ONE_LAYOUT_ID = 5;
	private final static int STEP_ONE_TEXT_ID = 6;
	private final static int STEP_ONE_DETAIL_ID = 7;
	private final static int STEP_TWO_LAYOUT_ID = 8;
	private final static int DOWNLOAD_BUTTON_ID = 9; // 下载按钮
	private final static int BACK_BUTTON_ID = 10; // 返回按钮
	
	/** 标题栏的id */
	private int titleBarId = 1;
	/** android 屏幕密度 */
	private float density = 1;

	public InstallDialog(Context context, int theme)
	{
		super(context, theme);
	}

	protected InstallDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener)
	{
		super(context, cancelable, cancelListener);
	}

	public InstallDialog(Context context)
	{
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Every dp size below is multiplied by this value and cut to int. For example, 25 dp at
		// density 1.5 gives 37.5, which becomes 37 px.
		density = this.getContext().getResources().getDisplayMetrics().density;
		// Makes the dialog window fill the screen, not just the default dialog size.
		super.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
		final RelativeLayout contentView = createRootLayout();
		RelativeLayout titleBar = createTitleBar();
		// The labels go into the bar before the bar is added to the root.
		addTitleBarLabels(titleBar);
		// Vertical position comes from the BELOW rules, not from the order of addView: title bar,
		// error title, cannot-open text, hint title, step one panel, step two panel.
		contentView.addView(titleBar);
		contentView.addView(createErrorTitleView());
		contentView.addView(createCannotOpenView());
		contentView.addView(createHintView());
		contentView.addView(createInstalledSection());
		contentView.addView(createDownloadSection());
		setContentView(contentView);
		
		// findViewById finds these ids only after setContentView. Setting a listener also makes
		// the plain TextView clickable.
		findViewById(BACK_BUTTON_ID).setOnClickListener(
				new DismissListener(this));
		findViewById(DOWNLOAD_BUTTON_ID).setOnClickListener(
				new DownloadListener(this));
	}

	private LinearLayout createInstalledSection()
	{
		LinearLayout ll = new LinearLayout(getContext());
		LayoutParams lp = new LayoutParams(MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Places the first panel under the hint title, id 4.
		lp.addRule(RelativeLayout.BELOW, HINT_TITLE_ID);
		ll.setLayoutParams(lp);
		ll.setBackgroundDrawable(new ColorDrawable(PANEL_COLOR));
		ll.setId(STEP_ONE_LAYOUT_ID);
		ll.setOrientation(LinearLayout.VERTICAL);
		
		TextView title = new TextView(getContext());
		android.widget.LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);		

		title.setLayoutParams(tlp);
		// Padding is in pixels, so the dp values are scaled by density, for example 25 dp at
		// density 2 gives 50 px.
		title.setPadding((int) (25 * density), (int) (10 * density), 0, (int) (18 * density));
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
		title.setText("1 已安装Youni客户端");
		title.setTextColor(TEXT_DARK_COLOR);
		title.setId(STEP_ONE_TEXT_ID );
		
		View divider = new View(getContext());
		// A line one dp tall, shifted 25 dp from the left, separates the step title from the
		// hints.
		android.widget.LinearLayout.LayoutParams dlp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) (1 * density));
		dlp.setMargins((int) (25 * density), 0, 0, 0);
		divider.setLayoutParams(dlp);
		divider.setBackgroundDrawable(new ColorDrawable(GRAY_COLOR));
		
		TextView hint = new TextView(getContext());
		android.widget.LinearLayout.LayoutParams hlp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);		

		hint.setLayoutParams(hlp);
		hint.setPadding((int) (25 * density), (int) (10 * density), 0, (int) (10 * density));
		hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
		hint.setText("检查网络是否正常？\n版本过低？需为4.5以上版本");
		hint.setTextColor(GRAY_COLOR);
		hint.setId(STEP_ONE_DETAIL_ID);
		
		
		ll.addView(title);
		ll.addView(divider);
		ll.addView(hint);
		return ll;
	}

	private LinearLayout createDownloadSection()
	{
		LinearLayout ll = new LinearLayout(getContext());
		LayoutParams lp = new LayoutParams(MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// A 15 dp gap above the second panel, which sits below the first panel, id 5.
		lp.setMargins(0, (int) (15 * density), 0, 0);
		lp.addRule(RelativeLayout.BELOW, STEP_ONE_LAYOUT_ID);
		ll.setLayoutParams(lp);
		ll.setBackgroundDrawable(new ColorDrawable(PANEL_COLOR));
		ll.setId(STEP_TWO_LAYOUT_ID);
		ll.setOrientation(LinearLayout.VERTICAL);
		
		TextView title = new TextView(getContext());
		android.widget.LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);		

		title.setLayoutParams(tlp);
		title.setPadding((int) (25 * density), (int) (10 * density), 0, (int) (15 * density));
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
		title.setText("2 为本机安装Youni客户端");
		title.setTextColor(TEXT_DARK_COLOR);
	
		Button button = new Button(getContext());
		android.widget.LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The side margins are scaled by density, but the bottom margin of 10 is in raw pixels.
		blp.setMargins((int) (25 * density), 0, (int) (25 * density), 10);
		blp.gravity = Gravity.CENTER;
		button.setLayoutParams(blp);
		button.setBackgroundDrawable(new ColorDrawable(BUTTON_COLOR));
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
		button.setTextColor(Color.WHITE);
		button.setId(DOWNLOAD_BUTTON_ID);
		button.setText("点击下载");
		
		ll.addView(title);
		ll.addView(button);
		return ll;
	}
	
	private TextView createErrorTitleView()
	{
		TextView tv = new TextView(getContext());
		// Fixed height of 30 dp, centred horizontally, 20 dp below the title bar.
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				(int) (30 * density));
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp.setMargins(0, (int) (20 * density), 0, 0);
		lp.addRule(RelativeLayout.BELOW, titleBarId);
		tv.setLayoutParams(lp);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
		tv.setText("出错啦!");
		tv.setTextColor(ERROR_COLOR);
		tv.setId(ERROR_TITLE_ID);
		return tv;
	}

	private TextView createCannotOpenView()
	{
		TextView tv = new TextView(getContext());
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				(int) (30 * density));
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp.setMargins(0, (int) (10 * density), 0, 0);
		// Placed under the error title, id 2; its own id 3 anchors the hint title.
		lp.addRule(RelativeLayout.BELOW, ERROR_TITLE_ID);
		tv.setLayoutParams(lp);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
		tv.setText("无法呼出当前手机的Youni客户端");
		tv.setTextColor(TEXT_DARK_COLOR);
		tv.setId(HINT_ID);
		return tv;
	}

	private TextView createHintView()
	{
		TextView tv = new TextView(getContext());
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp.setMargins((int) (25 * density), (int) (18 * density), 0,
				(int) (12 * density));
		// Placed under the cannot-open text, id 3, and held to the left edge with a 25 dp margin.
		lp.addRule(RelativeLayout.BELOW, HINT_ID);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		tv.setLayoutParams(lp);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
		tv.setText("你可以这么做:");
		tv.setTextColor(GRAY_COLOR);
		tv.setId(HINT_TITLE_ID);
		return tv;
	}
	
	/**
	 * 在title条上添加“返回”、“Youni支付”和“by盛付通”
	 */
	private void addTitleBarLabels(RelativeLayout rl)
	{
		// Each label positions itself with its own rules inside the bar, so the order of addView
		// does not matter.
		TextView backButton = createBackButton();
		TextView payLabel =  createPayLabel();
		TextView byLabel = createByLabel();
		rl.addView(backButton);
		rl.addView(payLabel);
		rl.addView(byLabel);
	}

	/**
	 * 生成标题条
	 */
	private RelativeLayout createTitleBar()
	{
		RelativeLayout rl = new RelativeLayout(getContext());
		// Bar is 50 dp tall; its id is the anchor for the error title below it.
		rl.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) (50 * density)));
		rl.setId(titleBarId);
		rl.setBackgroundDrawable(new ColorDrawable(TITLE_BAR_COLOR));
		return rl;
	}

	/**
	 * 生成页面根节点
	 */
	private RelativeLayout createRootLayout()
	{
		RelativeLayout rl = new RelativeLayout(getContext());
		rl.setBackgroundDrawable(new ColorDrawable(BACKGROUND_COLOR));
		rl.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		return rl;
	}

	private TextView createBackButton()
	{
		TextView tv = new TextView(getContext());
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Back label sits at the left edge, vertically centred, 15 dp in.
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		lp.setMargins((int) (15 * density), 0, 0, 0);
		
		tv.setLayoutParams(lp);
		tv.setTextColor(Color.WHITE);
		tv.setText("< 返回");
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
		tv.setId(BACK_BUTTON_ID);
		return tv;
	}
	
	public TextView createPayLabel()
	{
		TextView tv = new TextView(getContext());
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		// Centred in the bar, with a 15 dp right margin.
		lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		lp.setMargins(0, 0, (int) (15 * density), 0);
	
		
		tv.setLayoutParams(lp);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
		tv.setText("Youni支付");
		tv.setTextColor(Color.WHITE);
		return tv;
	}
	
	private TextView createByLabel()
	{
		TextView tv = new TextView(getContext());
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		tv.setLayoutParams(lp);
		// Changing margins after setLayoutParams still works because the view holds this same
		// params object until layout.
		lp.setMargins(0, 0, (int) (15 * density), 0);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
		tv.setText("by盛付通");
		tv.setTextColor(Color.WHITE);
		return tv;
	}

}
