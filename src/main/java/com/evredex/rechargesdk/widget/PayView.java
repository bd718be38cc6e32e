/*
 * Shows the payment summary: item name, amount, an optional tip, and the chosen pay way with its
 * icon. Construction inflates the layout, routes the close, pay and pay-way-select views to one
 * PayViewClickListener, and then fills in the texts from RechargeContext's recharge data. The
 * chosen pay way comes from the hosting RechargeActivity's getSelectedItem. updateDefaultPayMode
 * can be called again later to show a different way.
 */
package com.evredex.rechargesdk.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredex.rechargesdk.activity.RechargeActivity;
import com.evredex.rechargesdk.entity.ItemInfo;
import com.evredex.rechargesdk.payment.RechargeContext;
import com.evredex.rechargesdk.utils.CommonUtils;
import com.evredex.rechargesdk.utils.Constants;
import com.evredex.rechargesdk.utils.ResourceUtils;

public class PayView extends LinearLayout{

	private ImageView closeImage;
	private TextView goodName;
	private TextView paywayName;
	private ImageView paywayIco;
	private TextView payMoney;
	private TextView activityInfo;
	private LinearLayout tipLayout;
	public RelativeLayout payTypeSelect;
	private LinearLayout payBtn;
	private ItemInfo oldItemInfo;
	/**
	 * Declared as any Activity, but initData and PayViewClickListener cast it to RechargeActivity,
	 * so the host must be one.
	 */
	Activity activity;
	
	public PayView(Activity activity, AttributeSet attrs){
		super(activity, attrs);
		this.activity = activity;
		init();
	}
	
	
	public PayView(Activity activity, AttributeSet attrs, int defStyle) {
		super(activity, attrs, defStyle);
		this.activity = activity;
		init();
	}


	public PayView(Activity activity) {
		super(activity);
		this.activity = activity;
		init();
	}

	/**
	 * Initialized after super() and before each constructor body, so it is ready when init() sets
	 * the click listeners.
	 */
	View.OnClickListener onClickListener = new PayViewClickListener(this);
	
	private void init(){
		View layout = LayoutInflater.from(activity).inflate(ResourceUtils.getResourceId(activity, "sw_view_pay", "layout"), null);
		closeImage = (ImageView) layout.findViewById(ResourceUtils.getResourceId(activity, "iv_close", "id"));
		goodName = (TextView) layout.findViewById(ResourceUtils.getResourceId(activity, "tv_good_name", "id"));
		paywayName = (TextView) layout.findViewById(ResourceUtils.getResourceId(activity, "tv_pay_way", "id"));
		paywayIco = (ImageView) layout.findViewById(ResourceUtils.getResourceId(activity, "iv_paytype_ico", "id"));
		payMoney = (TextView) layout.findViewById(ResourceUtils.getResourceId(activity, "tv_pay_money", "id"));
		activityInfo = (TextView) layout.findViewById(ResourceUtils.getResourceId(activity, "tv_activity_info", "id"));
		tipLayout = (LinearLayout) layout.findViewById(ResourceUtils.getResourceId(activity, "ll_tip", "id"));
		payTypeSelect = (RelativeLayout) layout.findViewById(ResourceUtils.getResourceId(activity, "rl_pay_type_select", "id"));
		payBtn = (LinearLayout) layout.findViewById(ResourceUtils.getResourceId(activity, "ll_pay_layout", "id"));
		
		closeImage.setOnClickListener(onClickListener);
		payBtn.setOnClickListener(onClickListener);
		payTypeSelect.setOnClickListener(onClickListener);
		
		addView(layout);
		// Must come after the findViewById calls, since it writes into the views they return.
		initData();
	}
	
	private void initData(){
		goodName.setText(RechargeContext.getInstance(activity).getRechargeData().getGoodName());
		// Concatenating with an empty string hands text to setText, so a numeric amount is never
		// taken as a string resource id.
		payMoney.setText("" + RechargeContext.getInstance(activity).getRechargeData().getMoney());
		
		String tip = RechargeContext.getInstance(activity).getRechargeData().getTip();
		// The tip block is only ever made visible here; an empty tip leaves it as the layout
		// declares it.
		if(!TextUtils.isEmpty(tip)){
			tipLayout.setVisibility(View.VISIBLE);
			activityInfo.setText(tip);
		}
		
		updateDefaultPayMode(((RechargeActivity)activity).getSelectedItem());
	}
	
	public void updateDefaultPayMode(ItemInfo selectedItem){
		// A null item only logs an error; the previous name and icon stay on screen.
		if(selectedItem==null)
			CommonUtils.log(Log.ERROR, "服务器没有返回默认的支付方式!");
		else {
			if(oldItemInfo==selectedItem)
				return;

			paywayName.setText(selectedItem.getName());
			// An unrecognized key updates the name but keeps whatever icon was shown before.
			String ico = null;
			if (Constants.PAYMODE_ALIPAY.equals(selectedItem.getKey())) {
				ico = "sw_ico_alipay";
			} else if (Constants.PAYMODE_WXPAY.equals(selectedItem.getKey())) {
				ico = "sw_ico_wechat";
			} else if (Constants.PAYMODE_MQQPAY.equals(selectedItem.getKey())) {
				ico = "sw_ico_qq";
			} else if (Constants.PAYMODE_BALANCE.equals(selectedItem.getKey())) {
				ico =  "sw_ico_balance";
			}
			if(ico!=null)
			paywayIco.setImageResource(ResourceUtils.getResourceId(activity, ico, "drawable"));
		}
	}
	
}
