/*
 * Hosts the recharge screen. onCreate shows a loading dialog and starts a thread that queries the
 * pay ways, and RechargeMessageHandler then builds a bottom popup holding a PayView.
 * showPayTypeView and showPayView swap a PayTypeView and the PayView inside contentLayout with
 * slide animations. startSelectedPay checks the needed app is installed, disables the pay buttons
 * (starting the timeout countdown) and creates the order on a thread. startPay then gives the
 * order body to a PayChannel. Outcomes reach PayResultCallback directly or through EventBus
 * events, and most end in closeRecharge.
 */
package com.evredex.rechargesdk.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evredex.rechargesdk.pay.channel.AliPayChannel;
import com.evredex.rechargesdk.pay.channel.QQPayChannel;
import com.evredex.rechargesdk.pay.channel.WeChatDirectPayChannel;
import com.evredex.rechargesdk.pay.channel.WeChatPayChannel;
import com.evredex.rechargesdk.pay.api.PayCallback;
import com.evredex.rechargesdk.pay.api.PayChannel;
import com.evredex.rechargesdk.entity.BussItemInfo;
import com.evredex.rechargesdk.entity.ItemInfo;
import com.evredex.rechargesdk.entity.PaywayResult;
import com.evredex.rechargesdk.interfaces.SWCallbackListener;
import com.evredex.rechargesdk.interfaces.VoidAction;
import com.evredex.rechargesdk.payment.RechargeContext;
import com.evredex.rechargesdk.utils.CommonUtils;
import com.evredex.rechargesdk.utils.Constants;
import com.evredex.rechargesdk.utils.DeviceInfoUtils;
import com.evredex.rechargesdk.utils.Logger;
import com.evredex.rechargesdk.utils.PackageUtils;
import com.evredex.rechargesdk.utils.PlatformUtils;
import com.evredex.rechargesdk.utils.ResourceUtils;
import com.evredex.rechargesdk.widget.PayTypeView;
import com.evredex.rechargesdk.widget.PayView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

import de.greenrobot.event.EventBus;

import java.util.Iterator;
import java.util.List;

/**
 * 支付activity
 *
 */
public class RechargeActivity extends FragmentActivity {
    /**
     * Prefix of every log line, set in onCreate as [platform/user]. It is static, so each new
     * instance's onCreate overwrites it for all instances.
     */
    static String logPrefix;
    /**
     * Reset to 1 in onCreate; buildLogContent post-increments it once per line.
     */
    static int logSequence;
    LinearLayout contentLayout;
    /**
     * Shown by onCreate; dismissLoading nulls it after dismissing it.
     */
    Dialog loadingDialog;
    PopupWindow popupWindow;
    PayView payView;
    PayTypeView payTypeView;
    /**
     * Host-supplied listener that OrderCreateThread asks for an order; it must be set before
     * paying.
     */
    public static SWCallbackListener callbackListener;
    /**
     * Current pay way. Its own key selects the app check in startSelectedPay, and its first
     * sub-item's key selects the channel in startPay.
     */
    ItemInfo selectedItem;
    /**
     * False while a payment is in progress; CountdownTask and onKeyDown read it.
     */
    boolean payButtonsEnabled = true;
    /**
     * Seconds left before the payment timeout; starts at and resets to 10.
     */
    long countdownSeconds = 10L;
    /**
     * Set by setPayButtonsEnabled(false) and run by CountdownTask when the count reaches zero.
     */
    VoidAction timeoutListener;
    /**
     * Handler() binds to the looper of the constructing thread.
     */
    Handler countdownHandler;
    Handler resultHandler;
    Animation.AnimationListener animationListener;
    PayCallback payCallback;
    /**
     * A single CountdownTask instance, reposted for every tick.
     */
    Runnable countdownTask;

    /**
     * Handlers and callbacks exist from construction, before onCreate starts any thread that posts
     * to resultHandler.
     */
    public RechargeActivity() {
        countdownHandler = new Handler();
        resultHandler = new RechargeMessageHandler(this);
        animationListener = new PayTypeAnimationListener(this);
        payCallback = new PayResultCallback(this);
        countdownTask = new CountdownTask(this);
    }

    /**
     * Switches the pay view between its idle and paying states. false starts the countdown, shows
     * the progress bar and sets the paying label; true hides the bar and restores the pay label.
     * Enabling does not cancel a posted tick; that tick sees the flag and resets. payView must
     * already exist, since all the views are looked up on it.
     */
    void setPayButtonsEnabled(boolean enabled)
    {
        View view;
        TextView textview;
        if(!enabled)
        {
            // start the payment timeout countdown
            timeoutListener = new PayTimeoutCallback(this);
            // The zero-delay post runs only after this method has stored false below, so the first
            // tick decrements rather than resets.
            countdownHandler.postDelayed(countdownTask, 0L);
        }
        payButtonsEnabled = enabled;
        view = payView.findViewById(getResId("rl_pay_type_select", "id"));
        view.setEnabled(enabled);
        view = payView.findViewById(getResId("iv_close", "id"));
        view.setEnabled(enabled);
        view = payView.findViewById(getResId("ll_pay_layout", "id"));
        view.setEnabled(enabled);
        view = payView.findViewById(getResId("progressBar", "id"));
        int visibility;
        String label;
        // The progress bar shows only while disabled.
        if(enabled)
        {
            visibility = View.GONE;
        } else
        {
            visibility = View.VISIBLE;
        }
        view.setVisibility(visibility);
        textview = (TextView)payView.findViewById(getResId("tv_pay", "id"));
        if(enabled)
        {
            label = "\u7ACB\u5373\u652F\u4ED8";
        } else
        {
            label = "\u652F\u4ED8\u4E2D...";
        }
        textview.setText(label);
    }

    /**
     * Builds one log line as prefix, [brand/model/deviceId], [sequence], optional [tag] and then
     * the content, and also writes it to the info log. Example: with sequence 3, tag "Pay-SUCCESS"
     * and null content it returns "<prefix> [brand/model/id] [3] [Pay-SUCCESS] ". A null tag adds
     * nothing, and every call uses up one sequence number.
     */
    static String buildLogContent(String tag, String content)
    {
        String header = (new StringBuilder(String.valueOf((new StringBuilder(String.valueOf(logPrefix))).append(" [").append(android.os.Build.BRAND).append("/").append(android.os.Build.MODEL).append("/").append(DeviceInfoUtils.getDeviceId()).append("]").toString()))).append(" [").append(logSequence++).append("]").toString();
        String tagPart;
        if(tag != null)
        {
            tagPart = (new StringBuilder(" [")).append(tag).append("] ").toString();
        } else
        {
            tagPart = "";
        }
        String line;
        if(content == null)
        {
            content = "";
        }
        line = (new StringBuilder(String.valueOf(header))).append(tagPart).append(content).toString();
        Logger.info((new StringBuilder("upload log content:")).append(line).toString());
        return line;
    }

    /**
     * Resolves resources by name through ResourceUtils instead of R constants.
     */
    public final int getResId(String name, String defType)
    {
        return ResourceUtils.getResourceId(this, name, defType);
    }

    /**
     * Runs on PayWayQueryThread. A null query result is replaced with code -100, which the handler
     * treats as a network error, so message 1 here always carries a non-null PaywayResult.
     */
    public final void fetchPayWay()
    {
        PaywayResult payWayResult= RechargeContext.getInstance(this).fetchPayWays();
        if(payWayResult == null)
        {
            payWayResult= new PaywayResult();
            payWayResult.setCode("-100");
            payWayResult.setMsg("\u7F51\u7EDC\u95EE\u9898");
        }
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = payWayResult;
        resultHandler.sendMessage(msg);
    }

    /**
     * Switches the popup back to the pay view. A non-null item becomes the selection and updates
     * the view's default pay mode; a null item keeps the current selection. payTypeView must
     * exist, because it is animated out.
     */
    public final void showPayView(ItemInfo item)
    {
        if(payView == null)
        {
            payView = new PayView(this);
        }
        if(item != null)
        {
            if(selectPayMode(item))
            {
                payView.updateDefaultPayMode(item);
            }
            String payMode;
            if(selectedItem != null)
            {
                payMode = selectedItem.getBussItemList().get(0).getKey();
            } else
            {
                payMode = "";
            }
            uploadLog("OnClickSelectPay", (new StringBuilder("payMode=")).append(payMode).toString());
        }
        Animation slideOut = AnimationUtils.loadAnimation(this, getResId("slide_out_right", "anim"));
        slideOut.setAnimationListener(animationListener);
        Animation slideIn = AnimationUtils.loadAnimation(this, getResId("slide_in_left", "anim"));
        slideIn.setAnimationListener(animationListener);
        payTypeView.setAnimation(slideOut);
        payView.setAnimation(slideIn);
        contentLayout.removeAllViews();
        contentLayout.addView(payView);
    }

    /**
     * Called for message 2. It maps the selected pay way's first sub-item key to one of four
     * PayChannels and passes it the order body with payCallback. An unknown key instead re-enables
     * the buttons and shows an error toast.
     */
    public final void startPay(String orderBody)
    {
        PayChannel channel;
        String channelKey = selectedItem.getBussItemList().get(0).getKey();
        if(channelKey.equals(Constants.PAYMODE_SUBCHANNEL_ALIPAY))
        {
            channel = new AliPayChannel();
        } else
        if(channelKey.equals(Constants.PAYMODE_SUBCHANNEL_MQQPAY))
        {
            channel = new QQPayChannel();
        } else
        if(channelKey.equals(Constants.PAYMODE_SUBCHANNEL_WXPAY_PUFA))
        {
            channel = new WeChatPayChannel();
        } else
        if(channelKey.equals(Constants.PAYMODE_SUBCHANNEL_WXPAY_ORIGINAL))
        {
            channel = new WeChatDirectPayChannel();
        } else
        {
            channel = null;
        }
        if(channel != null)
        {
            channel.pay(this, orderBody, payCallback);
        } else
        {
            setPayButtonsEnabled(true);
            Toast.makeText(this, "\u9009\u62E9\u7684\u652F\u4ED8\u65B9\u5F0F\u6709\u8BEF", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Creates the PayTypeView on first use, seeded with the selection at that moment, and reuses
     * it afterwards; it then slides in over the pay view.
     */
    public final void showPayTypeView()
    {
        if(payTypeView == null)
        {
            payTypeView = new PayTypeView(this, selectedItem);
        }
        Animation slideIn = AnimationUtils.loadAnimation(this, getResId("slide_in_right", "anim"));
        slideIn.setAnimationListener(animationListener);
        payTypeView.setAnimation(slideIn);
        Animation slideOut = AnimationUtils.loadAnimation(this, getResId("slide_out_left", "anim"));
        slideOut.setAnimationListener(animationListener);
        payView.setAnimation(slideOut);
        contentLayout.removeAllViews();
        contentLayout.addView(payTypeView);
    }

    /**
     * Hands tag and content to a new CompatibilityLogThread and returns at once, so logs from
     * separate calls may finish in any order.
     */
    public final void uploadLog(String tag, String content)
    {
        (new CompatibilityLogThread(this, tag, content)).start();
    }

    /**
     * Sets selectedItem and reports whether a pay way is available. A non-null item is taken as
     * is. For null, the first pay way with any sub-item carrying a non-empty default mode wins;
     * failing that, an earlier selection is kept, and otherwise the first pay way is used.
     * Example: with pay ways [A, B] where only B has a default, B is chosen. With no selection and
     * a null or empty list, the activity closes and false is returned.
     */
    public final boolean selectPayMode(ItemInfo item)
    {
        if(item == null)
        {
            // prefer the first item that carries a default pay mode
            List<ItemInfo> payWays = RechargeContext.getInstance(this).getPayWays();
            if(payWays != null) for(ItemInfo payWay : payWays)
            {
                Iterator<BussItemInfo> iterator = payWay.getBussItemList().iterator();
                while(iterator.hasNext())
                {
                    if(!TextUtils.isEmpty(iterator.next().getDefaultPayMode()))
                    {
                        selectedItem = payWay;
                        return true;
                    }
                }
            }
        } else
        {
            selectedItem = item;
        }
        if(selectedItem == null)
        {
            List<ItemInfo> list = RechargeContext.getInstance(this).getPayWays();
            if(list == null || list.size() <= 0)
            {
                CommonUtils.log(Log.ERROR, "\u670D\u52A1\u5668\u6CA1\u6709\u8FD4\u56DE\u6B63\u786E\u7684\u652F\u4ED8\u65B9\u5F0F");
                Toast.makeText(this, "\u8BF7\u81F3\u5C11\u8FD4\u56DE\u4E00\u79CD\u652F\u4ED8\u65B9\u5F0F", Toast.LENGTH_SHORT).show();
                closeRecharge();
                return false;
            }
            CommonUtils.log(Log.ERROR, "\u670D\u52A1\u5668\u6CA1\u6709\u8FD4\u56DE\u9ED8\u8BA4\u7684\u652F\u4ED8\u65B9\u5F0F,\u9009\u53D6\u7B2C\u4E00\u9879\u4F5C\u4E3A\u9ED8\u8BA4\u65B9\u5F0F");
            selectedItem = RechargeContext.getInstance(this).getPayWays().get(0);
        }
        return true;
    }

    /**
     * Dismisses the dialog only while it is showing, then drops the reference. Exceptions from
     * dismiss are printed and ignored.
     */
    final void dismissLoading()
    {
        try
        {
            if(loadingDialog != null && loadingDialog.isShowing())
            {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Ends the flow: drops the loading dialog and popup, logs the close, calls
     * RechargeContext.wake and finishes without a transition animation. Callers include the pay
     * callbacks, error paths and the back key.
     */
    public final void closeRecharge()
    {
        dismissLoading();
        uploadLog("OnClickClose", null);
        if(popupWindow != null && popupWindow.isShowing())
        {
            popupWindow.dismiss();
        }
        RechargeContext.getInstance(this).wake();
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Pay action. For each app-based pay way it checks the app's package has a non-empty version
     * name, and shows a toast and stops if it does not. Balance pay needs no check, and any other
     * key is refused.
     */
    public final void startSelectedPay()
    {
        if(selectedItem != null)
        {
            if(Constants.PAYMODE_ALIPAY.equals(selectedItem.getKey()))
            {
                Logger.debug("----alipay----");
                String versionName = PackageUtils.getInstalledVersionName(this, "com.eg.android.AlipayGphone");
                if(TextUtils.isEmpty(versionName))
                {
                    uploadLog("Ali-APP-not-install", null);
                    Toast.makeText(this, "\u60A8\u5C1A\u672A\u5B89\u88C5\u652F\u4ED8\u5B9D\uFF0C\u8BF7\u4E0B\u8F7D\u5B89\u88C5\u6216\u4F7F\u7528\u5176\u4ED6\u4ED8\u6B3E\u65B9\u5F0F", Toast.LENGTH_LONG).show();
                    return;
                }
                uploadLog("Ali-APP-installed", (new StringBuilder("version:")).append(versionName).toString());
            } else
            if(Constants.PAYMODE_MQQPAY.equals(selectedItem.getKey()))
            {
                Logger.debug("----qq-pay----");
                String versionName = PackageUtils.getInstalledVersionName(this, "com.tencent.mobileqq");
                if(TextUtils.isEmpty(versionName))
                {
                    uploadLog("QQ-APP-not-install", null);
                    Toast.makeText(this, "\u60A8\u5C1A\u672A\u5B89\u88C5\u624B\u673AQQ\uFF0C\u8BF7\u4E0B\u8F7D\u5B89\u88C5\u6216\u4F7F\u7528\u5176\u4ED6\u4ED8\u6B3E\u65B9\u5F0F", Toast.LENGTH_LONG).show();
                    return;
                }
                uploadLog("QQ-APP-installed", (new StringBuilder("version:")).append(versionName).toString());
            } else
            if(Constants.PAYMODE_WXPAY.equals(selectedItem.getKey()))
            {
                Logger.debug("----wechat-pay----");
                String versionName = PackageUtils.getInstalledVersionName(this, "com.tencent.mm");
                if(TextUtils.isEmpty(versionName))
                {
                    uploadLog("Wechat-APP-not-install", null);
                    Toast.makeText(this, "\u60A8\u5C1A\u672A\u5B89\u88C5\u5FAE\u4FE1\uFF0C\u8BF7\u4E0B\u8F7D\u5B89\u88C5\u6216\u4F7F\u7528\u5176\u4ED6\u4ED8\u6B3E\u65B9\u5F0F", Toast.LENGTH_LONG).show();
                    return;
                }
                uploadLog("Wechat-APP-installed", (new StringBuilder("version:")).append(versionName).toString());
            } else
            if(Constants.PAYMODE_BALANCE.equals(selectedItem.getKey()))
            {
                Logger.debug("----\u4F59\u989D\u652F\u4ED8----");
                uploadLog("Balance-Pay", null);
            } else
            {
                Logger.debug("----\u6682\u4E0D\u652F\u6301\u8BE5\u79CD\u652F\u4ED8\u65B9\u5F0F----");
                Toast.makeText(this, "\u6682\u4E0D\u652F\u6301\u8BE5\u79CD\u652F\u4ED8\u65B9\u5F0F", Toast.LENGTH_SHORT).show();
                uploadLog("No-Support-PayType", null);
                return;
            }
            String payMode;
            if(selectedItem != null)
            {
                payMode = selectedItem.getBussItemList().get(0).getKey();
            } else
            {
                payMode = "";
            }
            uploadLog("OnClickPay", (new StringBuilder("payMode=")).append(payMode).toString());
            // From here the buttons stay disabled until a pay callback, the timeout, message 2 or
            // 3 failing, or a false Boolean event enables them again.
            setPayButtonsEnabled(false);
            (new OrderCreateThread(this)).start();
        } else
        {
            Toast.makeText(this, "\u6CA1\u6709\u6536\u5230\u9ED8\u8BA4\u7684\u652F\u4ED8\u65B9\u5F0F!", Toast.LENGTH_SHORT).show();
        }
    }

    public final ItemInfo getSelectedItem()
    {
        return selectedItem;
    }

    /**
     * Restores the 10-second start value; it does not remove a tick already posted.
     */
    protected final void resetCountdown()
    {
        countdownSeconds = 10L;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(getResId("sw_transplate_page", "layout"));
        // Pairs with the unregister in onDestroy; the onEventMainThread methods are the
        // subscribers.
        EventBus.getDefault().register(this);
        logPrefix = (new StringBuilder("[")).append(PlatformUtils.getPlatformName()).append("/").append(Constants.userName).append("]").toString();
        logSequence = 1;
        LayoutInflater layoutinflater = LayoutInflater.from(this);
        View view = layoutinflater.inflate(getResId("sw_progressdialog", "layout"), null);
        LinearLayout linearlayout = (LinearLayout)view.findViewById(getResId("sw_loadinglayout", "id"));
        ImageView imageview = (ImageView)view.findViewById(getResId("sw_loadingImageView", "id"));
        TextView textview = (TextView)view.findViewById(getResId("sw_id_tv_loadingmsg", "id"));
        Animation animation = AnimationUtils.loadAnimation(this, getResId("sw_loading_animation", "anim"));
        imageview.startAnimation(animation);
        textview.setText("\u6570\u636E\u52A0\u8F7D\u4E2D...");
        loadingDialog = new Dialog(this, getResId("loading_dialog", "style"));
        // Not cancelable, so the back key cannot dismiss it; message 1 dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(linearlayout, new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingDialog.show();
        (new PayWayQueryThread(this)).start();
        (new SdkShutdownThread(this)).start();
    }

    @Override
    protected void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Maps errCode from a PayResp event: ERR_OK to success, ERR_USER_CANCEL to cancel and ERR_COMM
     * to failure. Any other code is ignored, leaving the buttons disabled until the countdown
     * times out.
     */
    public void onEventMainThread(PayResp payresp)
    {
        if(payresp != null)
        {
            int errCode = payresp.errCode;
            if(errCode == BaseResp.ErrCode.ERR_OK)
            {
                payCallback.onSuccess();
            } else
            if(errCode == BaseResp.ErrCode.ERR_USER_CANCEL)
            {
                payCallback.onCancel();
            } else
            if(errCode == BaseResp.ErrCode.ERR_COMM)
            {
                payCallback.onFailure();
            }
        }
    }

    /**
     * isSuccess maps to success and retCode -1 to cancel; every other response counts as failure,
     * and a null event is ignored.
     */
    public void onEventMainThread(PayResponse payresponse)
    {
        if(payresponse != null)
        {
            if(payresponse.isSuccess())
            {
                payCallback.onSuccess();
                return;
            }
            if(payresponse.retCode == -1)
            {
                payCallback.onCancel();
                return;
            } else
            {
                payCallback.onFailure();
                return;
            }
        } else
        {
            return;
        }
    }

    /**
     * Only false acts, by re-enabling the pay buttons and dropping the loading dialog; true is
     * ignored.
     */
    public void onEventMainThread(Boolean success)
    {
        if(!success.booleanValue())
        {
            setPayButtonsEnabled(true);
            dismissLoading();
        }
    }

    /**
     * Returns true for every key. While paying, back does nothing. Otherwise back returns from the
     * pay-type view to the pay view by clicking its back button, or closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if(payButtonsEnabled)
        {
            // With the pay-type list shown, back steps back to the pay view.
            if(keyCode == KeyEvent.KEYCODE_BACK && payTypeView != null && payTypeView.isShown())
            {
                payTypeView.backBtn.performClick();
            } else
            if(keyCode == KeyEvent.KEYCODE_BACK)
            {
                closeRecharge();
            }
        }
        return true;
    }

}
