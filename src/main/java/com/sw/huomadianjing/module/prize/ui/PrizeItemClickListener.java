/*
 * Decides what a tap on a prize row does from its state, targetType and prizeType, then calls
 * PrizeFragment's note dialog, direct submit or SubmitActivity path. The tapped row is first
 * stored in fragment.selectedRow, which onUserInfoLoaded later reuses. Taps that
 * ClickUtils.isFastClick reports as too fast are ignored.
 */
package com.sw.huomadianjing.module.prize.ui;

import android.text.TextUtils;
import android.view.View;

import com.sw.huomadianjing.bean.PrizeList;
import com.sw.huomadianjing.callback.SimpleOnItemClickListener;
import com.sw.huomadianjing.network.Enum.PriceState;
import com.sw.huomadianjing.network.Enum.UsrPersonalInfoState;
import com.sw.huomadianjing.utils.ClickUtils;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.sw.huomadianjing.utils.User;

class PrizeItemClickListener extends SimpleOnItemClickListener {
    final PrizeFragment fragment;

    PrizeItemClickListener(PrizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (!ClickUtils.isFastClick()) {
            final PrizeList.DataEntity.PrizeListEntity.Row row = fragment.adapter.getData().get(position);
            fragment.selectedRow = row;
            // For a claimable row, targetType 1 or 5 shows the note dialog with barName.
            // Otherwise, prizeType 1 submits directly once User.usrAuthed is true, and prizeTypes
            // 6, 8, 9, 10 and 11 show the dialog with empty content.
            if (row.state == PriceState.CAN_GET.getIndex()) {
                switch (row.targetType) {
                    case 1:
                    case 5:
                        fragment.showNoteDialog(row.barName);
                        return;
                    default:
                        switch (row.prizeType) {
                            case 1:
                                if (User.INSTANCE.usrAuthed()) {
                                    fragment.submitPrizeInfo(row);
                                    return;
                                }
                                // A prizeType 1 row whose user is not authed leaves the inner
                                // switch here, as do unlisted prizeTypes, and opens SubmitActivity
                                // below.
                                break;
                            case 6:
                                fragment.showNoteDialog("");
                                return;
                            case 8:
                                fragment.showNoteDialog("");
                                return;
                            case 9:
                                fragment.showNoteDialog("");
                                return;
                            case 10:
                                fragment.showNoteDialog("");
                                return;
                            case 11:
                                fragment.showNoteDialog("");
                                return;
                        }
                        fragment.openSubmitActivity(row);
                        break;
                }
            }

            if (row.state == PriceState.REINPUT.getIndex()) {
                // A missing or empty authState preference becomes -1; otherwise the stored string
                // is parsed as an integer.
                int authState = !TextUtils.isEmpty(PrefsUtils.getString("authState")) ? Integer.valueOf(PrefsUtils.getString("authState")) : -1;
                // Only a prizeType 1 row whose verification is in progress is held back with a
                // toast; any other REINPUT row reopens SubmitActivity.
                if (UsrPersonalInfoState.IN_VERIFY.getStateCode() == authState && 1 == row.prizeType) {
                    fragment.showToast("审核中，稍后再来~");
                } else {
                    fragment.openSubmitActivity(row);
                }
            }
        }
    }
}
