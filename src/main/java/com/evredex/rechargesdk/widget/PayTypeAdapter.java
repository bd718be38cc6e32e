/*
 * Binds the list of payment ways to reusable rows and keeps one checked row in step with state
 * shared on PayTypeView. Until the view's isClicked flag is set, a row whose first business item
 * carries a default pay mode gets the check mark. After the first click, the adapter's
 * selectedPosition decides which row is marked. oldSelectView on PayTypeView tracks the marked
 * row, and a row click both moves the mark and calls showPayView on the activity.
 */
package com.evredex.rechargesdk.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredex.rechargesdk.entity.BussItemInfo;
import com.evredex.rechargesdk.entity.ItemInfo;
import com.evredex.rechargesdk.utils.Constants;
import com.evredex.rechargesdk.utils.ResourceUtils;

import java.util.List;

class PayTypeAdapter extends BaseAdapter {

	final PayTypeView payTypeView;
	/**
	 * Rows index straight into this list, both when binding and inside each click handler.
	 */
	List<ItemInfo> dataList;
	/**
	 * -1 means no row is chosen yet. It is set by a server default while nothing has been clicked,
	 * or by a click.
	 */
	private int selectedPosition = -1;

	public PayTypeAdapter(PayTypeView view, List<ItemInfo> dataList) {
		payTypeView = view;
		this.dataList = dataList;
	}

	public int getCount() {
		return dataList.size();
	}

	public ItemInfo getItem(int position) {
		return dataList == null ? null : dataList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemInfo item = getItem(position);
		PayTypeViewHolder holder;
		// Child views are inflated and looked up only for a new row; a recycled row reuses the
		// holder stored in its tag.
		if (convertView == null) {
			holder = new PayTypeViewHolder(payTypeView);
			convertView = LayoutInflater.from(payTypeView.activity).inflate(ResourceUtils.getResourceId(payTypeView.activity, "sw_paytype_item", "layout"), null);
			holder.layout = (RelativeLayout) convertView.findViewById(ResourceUtils.getResourceId(payTypeView.activity, "rl_paytype_item", "id"));
			holder.logo = (ImageView) convertView.findViewById(ResourceUtils.getResourceId(payTypeView.activity, "iv_paytype_logo", "id"));
			holder.name = (TextView) convertView.findViewById(ResourceUtils.getResourceId(payTypeView.activity, "tv_paytype_name", "id"));
			holder.prompt = (TextView) convertView.findViewById(ResourceUtils.getResourceId(payTypeView.activity, "tv_paytype_tip", "id"));
			holder.checkImage = (ImageView) convertView.findViewById(ResourceUtils.getResourceId(payTypeView.activity, "iv_paytype_check", "id"));
			holder.shade = convertView.findViewById(ResourceUtils.getResourceId(payTypeView.activity, "view_shade", "id"));
			convertView.setTag(holder);
		} else {
			holder = (PayTypeViewHolder) convertView.getTag();
		}
		holder.name.setText(item.getName());
		// The first three modes share one prompt built from the item name. A key matching none of
		// the four modes leaves a recycled row's previous icon and prompt in place.
		if (Constants.PAYMODE_ALIPAY.equals(item.getKey())) {
			holder.logo.setImageResource(payTypeView.activity.getResId("sw_ico_alipay", "drawable"));
			holder.prompt.setText((new StringBuilder("推荐")).append(item.getName()).append("用户使用").toString());
		} else if (Constants.PAYMODE_WXPAY.equals(item.getKey())) {
			holder.logo.setImageResource(payTypeView.activity.getResId("sw_ico_wechat", "drawable"));
			holder.prompt.setText((new StringBuilder("推荐")).append(item.getName()).append("用户使用").toString());
		} else if (Constants.PAYMODE_MQQPAY.equals(item.getKey())) {
			holder.logo.setImageResource(payTypeView.activity.getResId("sw_ico_qq", "drawable"));
			holder.prompt.setText((new StringBuilder("推荐")).append(item.getName()).append("用户使用").toString());
		} else if (Constants.PAYMODE_BALANCE.equals(item.getKey())) {
			holder.logo.setImageResource(payTypeView.activity.getResId("sw_ico_balance", "drawable"));
			holder.prompt.setText("使用示例钱包余额支付");
			holder.name.setText((new StringBuilder("账户余额：¥")).append(item.getBussItemList().get(0).getCashUseableBalance()).append("元").toString());
		}
		List<BussItemInfo> bussItemList = item.getBussItemList();
		if (bussItemList != null && bussItemList.size() > 0) {
			BussItemInfo bussItemInfo = bussItemList.get(0);
			// The server default marks a row only until the first click. After that the selected
			// position is rebound below, so scrolling keeps the chosen row marked.
			if (!payTypeView.isClicked) {
				String payMode = bussItemInfo.getDefaultPayMode();
				if (TextUtils.isEmpty(payMode)) {
					// INVISIBLE rather than GONE, so the row keeps its space either way.
					holder.checkImage.setVisibility(View.INVISIBLE);
					if (payTypeView.oldSelectView == convertView)
						payTypeView.oldSelectView = null;
				} else {
					holder.checkImage.setVisibility(View.VISIBLE);
					payTypeView.oldSelectView = convertView;
					selectedPosition = position;
				}
			}
			// A non-empty promotion replaces the prompt set above and turns it orange; otherwise
			// the prompt stays as set and is grey.
			if (!TextUtils.isEmpty(bussItemInfo.getPromotion())) {
				holder.prompt.setText(bussItemInfo.getPromotion());
				holder.prompt.setTextColor(payTypeView.activity.getResources().getColor(payTypeView.activity.getResId("sw_text_orange", "color")));
			} else {
				holder.prompt.setTextColor(payTypeView.activity.getResources().getColor(payTypeView.activity.getResId("sw_text_gray", "color")));
			}
		}
		// Once clicked, every bound row is re-marked from selectedPosition, so a recycled view
		// that showed the old choice is cleared.
		if (payTypeView.isClicked) {
			if (position == selectedPosition) {
				holder.checkImage.setVisibility(View.VISIBLE);
				// Here the tracked view is the clickable layout, the same object the click handler
				// receives as v.
				payTypeView.oldSelectView = holder.layout;
			} else {
				holder.checkImage.setVisibility(View.INVISIBLE);
				if (payTypeView.oldSelectView == convertView || payTypeView.oldSelectView == holder.layout)
					payTypeView.oldSelectView = null;
			}
		}
		// A balance row is usable only at index 0. Anywhere else, for example at position 2, it is
		// disabled, shaded and given a fixed prompt.
		if (Constants.PAYMODE_BALANCE.equals(item.getKey()) && position != 0) {
			holder.prompt.setText("余额不足");
			holder.layout.setEnabled(false);
			holder.shade.setVisibility(View.VISIBLE);
		} else {
			holder.shade.setVisibility(View.INVISIBLE);
			holder.layout.setEnabled(true);
		}
		// A new listener is set on every bind so that it captures the current position, which
		// matters for recycled rows.
		holder.layout.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View v) {
				// Set even when clicks are disabled, which moves all later binds onto the
				// selectedPosition path.
				payTypeView.isClicked = true;
				// The else below pairs with the inner test, so with clicks disabled nothing else
				// happens.
				if (payTypeView.clickEnabled)
					if (v == payTypeView.oldSelectView) {
						payTypeView.activity.showPayView(dataList.get(position));
					} else {
						if (payTypeView.oldSelectView != null)
							payTypeView.oldSelectView.findViewById(ResourceUtils.getResourceId(payTypeView.activity, "iv_paytype_check", "id")).setVisibility(View.INVISIBLE);
						v.findViewById(ResourceUtils.getResourceId(payTypeView.activity, "iv_paytype_check", "id")).setVisibility(View.VISIBLE);
						payTypeView.activity.showPayView(dataList.get(position));
						payTypeView.oldSelectView = v;
						selectedPosition = position;
					}
			}

		});
		return convertView;
	}

}
