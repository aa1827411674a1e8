/*
 * Lets the user pick a payment method for one recharge item and drives the payment through the
 * presenter and a PayHandler. The item arrives as JSON and is parsed in afterInitView to fill the
 * price and order text, and initView shows and preselects rows by channel and handler. A tap on
 * the pay button runs submitPayment, which turns the selected row into a PayGateWayInfo for the
 * presenter. The presenter answers through the view callbacks, WeChat results come over EventBus
 * and handler results through onActivityResult. The success and failure paths end in
 * finishWithResult, which the caller reads back with isRechargeSuccess.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.data.WeChatPayRequestInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import app.apollo.GlobalConfig;
import app.chat.event.BooleanHolder;
import app.net.RxTransformers;
import app.util.GmsUtils;
import app.util.ImManager;
import app.util.LanguageUtils;
import app.util.PayCheckUtils;
import com.jakewharton.rxbinding3.view.RxView;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import w.huaweipay.HuaweiPayProvider;

import melnetro.basecode.PayHandler;
import melnetro.basecode.data.PayGateWayInfo;
import melnetro.basecode.data.WeChatPayResultEvent;
import melnetro.basecode.util.ToastUtil;

public class SelectPayTypeActivity extends MvpActivity<SelectPayTypeContract.SelectPayTypeView, SelectPayTypePresenter>
        implements SelectPayTypeContract.SelectPayTypeView {

    private static final String TAG = "SelectPayTypeActivity";

    private static final String EXTRA_ALL = "bundle_all";
    public static final String EXTRA_RECHARGE_SUCCESS = "bundle_recharge_success";

    @BindView(R.id.toolbar)
    ToolbarView mToolbar;

    @BindView(R.id.txt_price_tip)
    TextView mTxtPriceTip;

    @BindView(R.id.txt_price)
    TextView mTxtPrice;

    @BindView(R.id.txt_order_tip)
    TextView mTxtOrderTip;

    @BindView(R.id.img_drill)
    ImageView mImgDrill;

    @BindView(R.id.cyt)
    ConstraintLayout mCyt;

    @BindView(R.id.lyt_alipay)
    LinearLayout mLytAlipay;

    @BindView(R.id.lyt_wechat)
    LinearLayout mLytWechat;

    @BindView(R.id.lyt_google)
    LinearLayout mLytGoogle;

    @BindView(R.id.lyt_paypal)
    LinearLayout mLytPayPal;

    @BindView(R.id.lyt_paypal_h5)
    LinearLayout mLytPayPalH5;

    @BindView(R.id.txt_pay)
    TextView mTxtPay;

    @BindView(R.id.lyt_huawei)
    LinearLayout mLytHuaWei;

    /**
     * The rows that selectPayView treats as a single-choice group; the PayPal H5 row is not in it,
     * so its selected state never changes here.
     */
    private View[] payTypeViews;

    /**
     * Parsed from the launch intent in afterInitView; for types 11 and 31 its channelLocal and
     * orderType are overwritten there before submitPayment reads them.
     */
    private RechargeSortInfo rechargeInfo;

    /**
     * Assigned only in createPresenter and shared with the presenter; initView, submitPayment,
     * showPayRequest, onActivityResult and onDestroy all dereference it, so createPresenter must
     * run before any of them.
     */
    private PayHandler payHandler;

    /**
     * The item travels as a Gson JSON string under EXTRA_ALL and is parsed back in
     * afterInitView. The outcome comes back to the caller's onActivityResult under requestCode.
     */
    public static void start(Activity activity, RechargeSortInfo rechargeInfo, int requestCode) {
        Intent intent = new Intent(activity, SelectPayTypeActivity.class);
        intent.putExtra(EXTRA_ALL, MyApp.getInstance().getGson().toJson(rechargeInfo));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Always reports RESULT_OK; success or failure travels only in the EXTRA_RECHARGE_SUCCESS
     * boolean.
     */
    private void finishWithResult(boolean success) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RECHARGE_SUCCESS, success);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void afterInitView() {
        int strRes;
        // Chinese users get the Chinese price format string; the price value passed in is the same
        // either way.
        if (MyApp.getInstance().getUserInfo().isChinese()) {
            strRes = R.string.unit_dollar_input_chinese;
        } else {
            strRes = R.string.unit_dollar_input;
        }
        rechargeInfo = MyApp.getInstance().getGson().fromJson(getIntent().getStringExtra(EXTRA_ALL), RechargeSortInfo.class);
        // The presenter is given the item's code right after parsing, before the user has picked
        // any row.
        presenter.payWithIapSdk(rechargeInfo.code);
        String rechargePriceText = getString(strRes, rechargeInfo.getPrice());
        mTxtPrice.setText(rechargePriceText);
        // Clears any previous image first; only types 1 and 10 set a new one, the other listed
        // types hide the view, and unknown types leave the order tip and visibility as the layout
        // had them.
        mImgDrill.setImageResource(0);
        switch (rechargeInfo.type) {
            case 1:
                mImgDrill.setVisibility(View.VISIBLE);
                mImgDrill.setImageResource(R.mipmap.bg_pay_pink_diamond);
                mTxtOrderTip.setText(getString(R.string.recharge_pay_type_order_colon_input, String.valueOf(rechargeInfo.number)));
                break;
            case 2:
                mImgDrill.setVisibility(View.GONE);
                mTxtOrderTip.setText(getString(R.string.recharge_pay_type_order_colon_input, getString(R.string.dialog_vip_input_month_vip, rechargeInfo.number)));
                break;
            case 5:
                mImgDrill.setVisibility(View.GONE);
                mTxtOrderTip.setText(getString(R.string.recharge_pay_type_order_colon_input, getPayTypeText(rechargeInfo)));
                break;
            case 6:
                mImgDrill.setVisibility(View.GONE);
                mTxtOrderTip.setText(getString(R.string.recharge_pay_type_order_colon_input, "大礼包"));
                break;
            case 11:
                mImgDrill.setVisibility(View.GONE);
                mTxtOrderTip.setText(getString(R.string.recharge_pay_type_order_colon_input, MyApp.getInstance().getString(R.string.auth_bill)));
                // These values are what submitPayment later passes into PayGateWayInfo; type 31
                // below does the same with 31.
                rechargeInfo.channelLocal = 28;
                rechargeInfo.orderType = 28;
                break;
            case 31:
                mImgDrill.setVisibility(View.GONE);
                mTxtOrderTip.setText(getString(R.string.recharge_pay_type_order_colon_input, "门票"));
                rechargeInfo.orderType = 31;
                rechargeInfo.channelLocal = 31;
                break;
            case 10:
                mImgDrill.setVisibility(View.VISIBLE);
                mImgDrill.setImageResource(R.mipmap.bg_pay_blue_diamond);
                mTxtOrderTip.setText(getString(R.string.recharge_pay_type_order_colon_input, String.valueOf(rechargeInfo.number)));
                break;
            case 35:
                mImgDrill.setVisibility(View.GONE);
                mTxtOrderTip.setText(getString(R.string.recharge_pay_type_order_colon_input, getString(R.string.new_user_value_pack)));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // The pay button has no ButterKnife listener, so its clicks reach submitPayment only
        // through this subscription.
        addDisposable(RxView.clicks(mTxtPay)
                .compose(RxTransformers.throttleTransformer())
                .subscribe(unit -> submitPayment()));
    }

    public void submitPayment() {
        // -1 means no pay type is selected
        int payType = -1;
        // Rows are checked in this order and the first selected one wins; for example, with both
        // Google and Huawei selected the type is 3.
        if (mLytAlipay.isSelected()) {
            payType = 1;
        } else if (mLytWechat.isSelected()) {
            payType = 2;
        } else if (mLytGoogle.isSelected()) {
            payType = 3;
        } else if (mLytPayPal.isSelected()) {
            payType = 5;
        } else if (mLytPayPalH5.isSelected()) {
            payType = 7;
        } else if (mLytHuaWei.isSelected()) {
            payType = 6;
        }
        // With nothing selected, a tap sends no request and posts no event.
        if (payType != -1) {
            boolean isAli = payType == 1;
            // isSandbox() is the handler's domestic-channel flag (false for the Huawei handler).
            if (payHandler.isSandbox() && PayCheckUtils.isAlternatePayEnabled()) {
                // Example: Alipay (1) becomes 8, while WeChat (2) or any other selected type
                // becomes 9. isAli was captured before the remap, so it still marks Alipay.
                payType = isAli ? 8 : 9;
            }
            PayGateWayInfo gateWayInfo = new PayGateWayInfo(payType, getPayTypeText(rechargeInfo),
                    MyApp.getInstance().getAccessToken(), rechargeInfo.channelLocal, rechargeInfo.code, rechargeInfo.type,
                    rechargeInfo.orderType, getPayTypeText(rechargeInfo));
            gateWayInfo.setAli(isAli);
            // Only PayPal (5) is charged in usPrice; a type remapped to 8 or 9 above always uses
            // price.
            if (payType == 5) {
                gateWayInfo.setPrice(String.valueOf(rechargeInfo.usPrice));
            } else {
                gateWayInfo.setPrice(String.valueOf(rechargeInfo.price));
            }
            presenter.payWithGateway(gateWayInfo);
            EventBus.getDefault().post(new BooleanHolder(false));
        }
    }

    @Override
    public void showPayRequest(String json, int payType) {
        // Only WeChat (2) requests are acted on here. Gson returns null for null or empty JSON,
        // and the null check then skips the call.
        switch (payType) {
            case 2: {
                WeChatPayRequestInfo requestInfo = MyApp.getInstance().getGson().fromJson(json, WeChatPayRequestInfo.class);
                if (requestInfo != null) {
                    // The handler's seven-string entry point takes the WeChat pay request fields.
                    payHandler.reportEvent(requestInfo.appid, requestInfo.partnerid, requestInfo.prepayid, requestInfo.packageStr,
                            requestInfo.noncestr, requestInfo.timestamp, requestInfo.sign);
                }
                break;
            }
            default:

                break;
        }
    }

    @Override
    public void showSelectedPayType(String typeName) {
        if (rechargeInfo.localBuyVip) {
            AppCountInfoManage.addCashPayCount();
        } else {
            AppCountInfoManage.addDrillPayCount();
        }
        // Compared as BigDecimal: with a price of 68 and a threshold of 50 the support message is
        // sent, while a price equal to the threshold sends nothing.
        if (new BigDecimal(rechargeInfo.getPrice()).compareTo(new BigDecimal(GlobalConfig.rechargeNotifyThreshold)) > 0) {
            ImManager.sendSupportMessage("{" + typeName + "} 已充值" + rechargeInfo.getPrice() + "元");
        }
        // The recommendation screen is started before this one finishes with a success result.
        AfterRechargeAnchorRecommendActivity.start();
        finishWithResult(true);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mToolbar.setup(this, R.string.recharge_select_pay_type);
        // PayPal H5 is left out, so tapping another row never clears it.
        payTypeViews = new View[]{mLytAlipay, mLytWechat, mLytGoogle, mLytPayPal, mLytHuaWei};
        // The Google channel is checked before the handler, and it shows only the Google row,
        // already selected.
        if (GmsUtils.isGoogleChannel()) {
            mLytAlipay.setVisibility(View.GONE);
            mLytWechat.setVisibility(View.GONE);
            mLytPayPal.setVisibility(View.GONE);
            mLytHuaWei.setVisibility(View.GONE);
            mLytGoogle.setVisibility(View.VISIBLE);
            mLytGoogle.setSelected(true);
        } else if (payHandler.isEnabled()) {
            // isEnabled() is true for the Huawei handler: only Huawei pay is offered.
            mLytAlipay.setVisibility(View.GONE);
            mLytWechat.setVisibility(View.GONE);
            mLytPayPal.setVisibility(View.GONE);
            mLytHuaWei.setVisibility(View.VISIBLE);
            mLytHuaWei.setSelected(true);
            mLytGoogle.setVisibility(View.GONE);
        } else if (payHandler.isSandbox()) {
            mLytAlipay.setSelected(true);
            mLytPayPal.setVisibility(View.GONE);
            mLytHuaWei.setVisibility(View.GONE);
            mLytGoogle.setVisibility(View.GONE);
        } else {
            // Preselection follows the device locale, and the WeChat row is shown only when
            // GlobalConfig.defaultSort is 1.
            if (LanguageUtils.isChineseLocale()) {
                mLytAlipay.setSelected(true);
            } else {
                mLytPayPal.setSelected(true);
            }
            if (GlobalConfig.defaultSort == 1) {
                mLytWechat.setVisibility(View.VISIBLE);
            } else {
                mLytWechat.setVisibility(View.GONE);
            }
        }
        setLoadingCancelable(false);
    }

    @Override
    public void showPayFailed() {
        // Failure also returns RESULT_OK, with the success extra set to false.
        finishWithResult(false);
    }

    @Override
    public void showPayNotSupported() {
        // The Google row stays in payTypeViews, so selecting another row still unselects it, but
        // with its listener removed it can't be chosen again by tapping.
        mLytGoogle.setSelected(false);
        mLytGoogle.setEnabled(false);
        mLytGoogle.setOnClickListener(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter sees every result first; the handler's message is then checked separately.
        presenter.handleActivityResult(requestCode, resultCode, data);
        String s = payHandler.getResultMessage(requestCode, resultCode, data);
        // The message must split into exactly two comma-separated parts: "A,B" calls
        // verifyPayPalPayment with "A" and "B", while "A" or "A,B,C" fails. A null or empty
        // message is ignored.
        if (!TextUtils.isEmpty(s)) {
            String[] strArr = s.split(",");
            if (strArr.length == 2) {
                presenter.verifyPayPalPayment(strArr[0], strArr[1]);
            } else {
                showPayFailed();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, so the caller gets RESULT_CANCELED with no data and
        // isRechargeSuccess is false, unless a WeChat cancel has already set a result.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The handler is released before the superclass teardown, and EventBus is unregistered
        // last, undoing the register in initView.
        payHandler.release(this);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatPayResult(WeChatPayResultEvent event) {
        // 0 goes through the shared success path, -1 finishes as failed, -2 records a failed
        // result but keeps the screen open, and any other code is ignored.
        switch (event.resultCode) {
            case 0:
                ToastUtil.showShort(R.string.wechat_recharge_please_wait_moments);
                showSelectedPayType("微信");
                break;
            case -2:
                Intent intent = new Intent();
                intent.putExtra(EXTRA_RECHARGE_SUCCESS, false);
                setResult(RESULT_OK, intent);
                break;
            case -1:
                showPayFailed();
                break;
        }
    }

    @OnClick(R.id.lyt_alipay)
    public void selectAliPay() {
        selectPayView(mLytAlipay);
    }

    @OnClick(R.id.lyt_wechat)
    public void selectWechat() {
        selectPayView(mLytWechat);
    }

    @OnClick(R.id.lyt_google)
    public void selectGoogle() {
        selectPayView(mLytGoogle);
    }

    @OnClick(R.id.lyt_paypal)
    public void selectPayPal() {
        selectPayView(mLytPayPal);
    }

    @OnClick(R.id.lyt_paypal_h5)
    public void selectPayPalH5() {
        // PayPal H5 cannot be selected
    }

    @OnClick(R.id.lyt_huawei)
    public void selectHuaWei() {
        selectPayView(mLytHuaWei);
    }

    private void selectPayView(View selectedView) {
        // Makes the tapped row the only selected one among payTypeViews, whose states
        // submitPayment then reads.
        for (View payTypeView : payTypeViews) {
            payTypeView.setSelected(selectedView == payTypeView);
        }
    }

    @Override
    @androidx.annotation.NonNull
    public SelectPayTypePresenter createPresenter() {
        // HuaweiPayProvider supplies the handler for this activity; the same instance goes to the
        // presenter and is kept for the activity's own calls.
        payHandler = HuaweiPayProvider.getInstance(this);
        return new SelectPayTypePresenter(this, this, payHandler);
    }

    /**
     * Builds the order label from the item's type plus its code or number, returning null for any
     * code or number not listed. afterInitView shows it, and submitPayment sends it twice in
     * PayGateWayInfo. Example: type 1 with code "dia03" gives the third entry of drill_code_title.
     */
    public String getPayTypeText(RechargeSortInfo rechargeInfo) {
        Resources r = MyApp.getInstance().getResources();
        switch (rechargeInfo.type) {
            case 1: {
                String[] arr = r.getStringArray(R.array.drill_code_title);
                switch (this.rechargeInfo.code) {
                    case "dia0001":
                        return arr[0];
                    case "dia02":
                        return arr[1];
                    case "dia03":
                        return arr[2];
                    case "dia04":
                        return arr[3];
                    case "dia05":
                        return arr[4];
                    case "dia06":
                        return arr[5];
                }
            }
            break;
            case 2: {
                String[] arr = r.getStringArray(R.array.vip_code_title);
                switch (rechargeInfo.code) {
                    case "vip04":
                        return arr[0];
                    case "vip05":
                        return arr[1];
                    case "vip06":
                        return arr[2];
                }
            }
            break;
            case 5: {

                // Number 0 maps to the forever text, 7 and 90 to the day text formatted with that
                // number (for example 90 days), and 365 to the year text.
                switch (rechargeInfo.number) {
                    case 0:
                        return getString(R.string.mine_translate_forever);
                    case 7:
                    case 90:
                        return getString(R.string.mine_translate_day, rechargeInfo.number);
                    case 365:
                        return getString(R.string.mine_translate_year);
                }
            }
            break;
            case 6:
                return "大礼包";
            case 11:
                return getString(R.string.auth_bill);
            case 31:
                return "门票";
            case 10: {
                String[] arr = r.getStringArray(R.array.blue_drill_code_title);
                switch (this.rechargeInfo.code) {
                    case "dia11":
                        return arr[0];
                    case "dia12":
                        return arr[1];
                    case "dia13":
                        return arr[2];
                    case "dia14":
                        return arr[3];
                    case "dia15":
                        return arr[4];
                    case "dia16":
                        return arr[5];
                }
            }
            break;
            case 35:
                return getString(R.string.new_user_value_pack);
        }
        return null;
    }

    public static boolean isRechargeSuccess(Intent intent) {
        // A null intent or a missing extra both count as failure.
        return intent != null && intent.getBooleanExtra(EXTRA_RECHARGE_SUCCESS, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_pay_type;
    }
}
