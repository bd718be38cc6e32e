/*
 * Inflates the pay-type layout into this LinearLayout, fills its list with RechargeContext's pay
 * ways through PayTypeAdapter, and wires up the back image. The adapter and its click handler read
 * and write the package-private fields activity, oldSelectView, clickEnabled and isClicked
 * directly, so these fields serve as shared selection state.
 */
package com.evredex.rechargesdk.widget;

import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evredex.rechargesdk.activity.RechargeActivity;
import com.evredex.rechargesdk.entity.ItemInfo;
import com.evredex.rechargesdk.payment.RechargeContext;
import com.evredex.rechargesdk.utils.ResourceUtils;

public class PayTypeView extends LinearLayout {

	private ListView payTypeListView; 
	RechargeActivity activity;
	View oldSelectView;
	private int pos = -1;
	boolean clickEnabled = true;
	boolean isClicked = false;
	public ImageView backBtn;

	public PayTypeView(RechargeActivity activity, AttributeSet attrs){
		super(activity, attrs);
		this.activity = activity;
		init();
	}

	public PayTypeView(RechargeActivity activity, ItemInfo itemInfo) {
		super(activity);
		this.activity = activity;
		init();
	}


	public PayTypeView(RechargeActivity activity, AttributeSet attrs, int defStyle) {
		super(activity, attrs, defStyle);
		this.activity = activity;
		init();
	}

	/**
	 * Field initializers run after super() and before the constructor body, so this listener
	 * already exists when init() attaches it.
	 */
	OnClickListener onClickListener  = new PayTypeBackClickListener(this);
	private void init(){
		isClicked = false;
		View layout = LayoutInflater.from(activity).inflate(ResourceUtils.getResourceId(activity, "sw_view_paytype", "layout"), null);
		backBtn = (ImageView) layout.findViewById(ResourceUtils.getResourceId(activity, "iv_back", "id"));
		payTypeListView = (ListView) layout.findViewById(ResourceUtils.getResourceId(activity, "paytype_list", "id"));
		PayTypeAdapter adapter = new PayTypeAdapter(this, RechargeContext.getInstance(activity).getPayWays());

		payTypeListView.setAdapter(adapter);
		backBtn.setOnClickListener(onClickListener);
		this.addView(layout);
	}


	public int getPosition(){
		return pos;
	}

	/**
	 * When false, row clicks still set isClicked but no longer move the mark or open the pay view.
	 */
	public void setItemClickEnabled(boolean enabled){
		clickEnabled = enabled;
	}
}
