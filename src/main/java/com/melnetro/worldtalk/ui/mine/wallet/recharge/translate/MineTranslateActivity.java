/*
 * Shows the user's translation package status and its purchase options, and starts payment for the
 * chosen option. After views are set up, afterInitView asks the presenter for the status JSON and
 * then the price list. The presenter answers through two callbacks. showPayUrl parses createTime,
 * expirationTime and the day count into fields and picks one of three status layouts. showPrices
 * builds the option grid. The buy button hands the adapter's selected option to the pay-type
 * screen for a result, and a successful result triggers a fresh status load. showPayResult and
 * showPayFailed close the screen with a success flag.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.translate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.AfterRechargeAnchorRecommendActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.worldtalk.widget.CenteredImageSpan;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;

import app.picture.style.NewUserValuePackManager;
import app.util.DateUtils;
import app.util.DensityUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import flavor.config.ChannelConfig;

public class MineTranslateActivity extends MvpActivity<MineTranslateContract.MineTranslateView, MineTranslatePresenter> implements MineTranslateContract.MineTranslateView {

    /**
     * Matches the pay-type screen's answer in onActivityResult.
     */
    private static final int REQUEST_CODE_PAY = 1001;

    @BindView(R.id.instructions_1)
    TextView instructions1;
    @BindView(R.id.iv_item_circle_comment_head)
    ShapeableImageView imageView;
    @BindView(com.luck.picture.lib.R.id.tv_toolbar_title)
    TextView textView;
    //列表
    @BindView(R.id.rcv_translate_recharge_sort)
    RecyclerView mRechargeSortRcv;
    //VIP信息
    @BindView(R.id.text_notVIP)
    TextView mNotVIPText;
    @BindView(R.id.text_day_VIP)
    TextView mDayVIPText;
    @BindView(R.id.text_VIP_duration)
    TextView mVIPDurationText;
    @BindView(R.id.ll_vip_duration)
    LinearLayout mVIPDurationLayout;
    @BindView(R.id.text_VIP_invalid)
    TextView mVIPInvalidText;

    //协议
    @BindView(R.id.txt_contract)
    TextView mTxtContract;

    @BindView(R.id.text_go)
    TextView mGoBuyText;

    @BindView(R.id.text_ask_help)
    TextView mTextAskHelp;

    @BindView(R.id.ll_agreement_btn)
    LinearLayout mLayoutAgreementBtn;

    private MineTranslateAdapter adapter;
    /**
     * Package status from the last parsed status JSON. The fields start at zero and keep their old
     * values when a parse fails, so a zero createTime means no package was ever read.
     */
    private long createTime, expirationTime;
    private int vipDays;

    private void setupAskHelp() {
        // Without LinkMovementMethod the clickable span set below would not receive taps.
        mTextAskHelp.setMovementMethod(LinkMovementMethod.getInstance());
        String text = getString(R.string.recharge_ask_help_full);
        String consumerLine = getString(R.string.Online_service);
        // The service label's position is known only after #1 in the template is replaced by it.
        text = text.replace("#1", consumerLine);
        SpannableString spannableString = new SpannableString(text);
        Drawable drawable = getResources().getDrawable(R.drawable.bg_ask_help_warn);
        drawable.setBounds(0, 0, DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, 10));
        // The icon span covers the first two characters of the text, so the template must begin
        // with two characters for the icon to stand in for.
        spannableString.setSpan(new CenteredImageSpan(drawable), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // indexOf finds the first occurrence of the label, so only that occurrence becomes
        // clickable.
        int start = text.indexOf(consumerLine);
        spannableString.setSpan(new ChatServiceSpan(this), start, start + consumerLine.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextAskHelp.setText(spannableString);
    }

   private void setStatusBarTransparent(){
        // Applied only on API 23 and above; older devices keep their default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 布局延伸到状态栏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //状态栏透明
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
    /**
     * Launches with a plain startActivity, passing no extras.
     */
    public static  void start(Context context) {
        Intent intent = new Intent(context, MineTranslateActivity.class);
        context.startActivity(intent);
    }

    /**
     * The result code is RESULT_OK for both success and failure, so callers must read the
     * bundle_recharge_success extra to tell them apart.
     */
    private void finishWithResult(boolean result) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("bundle_recharge_success", result);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected void afterInitView() {
        //show Translate ConditionPos
        NewUserValuePackManager.getInstance().recordCondition(NewUserValuePackManager.ConditionPos.TransBagUI);

        // Loads the status before the price list for order type 5; the answers arrive separately
        // through showPayUrl and showPrices.
        presenter.loadPayUrl();
        presenter.loadPayPrices(5);
    }

    @Override
    protected void initData() {
        mGoBuyText.setOnClickListener(v -> {
            // Ignores taps until showPrices has supplied a non-empty list.
            if (adapter == null || adapter.getItems() == null || adapter.getItems().size() == 0)
                return;

            RechargeSortInfo info =adapter.getSelectedInfo();
            // Order type 5 matches the type passed to loadPayPrices and the translation case in
            // getSortTitle.
            info.orderType = 5;
            info.channelLocal = 9;
            // Every channel and device goes through the pay-type screen.
            SelectPayTypeActivity.start(this, info, REQUEST_CODE_PAY);
        });
    }

    @OnClick(com.luck.picture.lib.R.id.iv_toolbar_back)
    public void back() {
        finish();
    }

    @Override
    public void showPayResult() {
        // Counts the purchase and opens the recommendation screen before closing this one with a
        // success flag.
        AppCountInfoManage.addDrillPayCount();
        AfterRechargeAnchorRecommendActivity.start();
        finishWithResult(true);
    }


    /**
     * Request progress uses the plain loading indicator; showLoading below is this screen's
     * payment dialog.
     */
    @Override
    public void showLoading3() {
        super.showLoading();
    }

    @Override
    public void hideLoading3() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        // Inflated without a parent because the dialog hosts it as its custom view. The dialog is
        // cancelable, its cancel button has an empty label and a no-op listener, and confirm only
        // dismisses it.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_logout_verify1, null);
                new CommonDialog.Builder(this)
            .setCancelable(true)
            .setCancelButton("", new NoOpDialogListener(this))
            .setCustomView(view)
            .setConfirmListener(dialog -> {dialog.dismiss(); })
            .create()
            .show();
    }

    @Override
    protected void initView() {
        textView.setText(R.string.mine_translate_title);
        // The agreement row keeps its layout visibility unless the channel enables agreements.
        if(ChannelConfig.getInstance(this).isAgreementEnabled()){
            mLayoutAgreementBtn.setVisibility(View.VISIBLE);
            mTxtContract.setMovementMethod(LinkMovementMethod.getInstance());
            String translate = getString(R.string.translation_service_agreement);
            String renew = getString(R.string.automatic_renew_agreement);
            String about = getString(R.string.about_us_contract);
            // Each placeholder becomes the agreement name wrapped in 《》, and the whole text gets a
            // "3." prefix, so #1 turns into 《name》 at its original spot.
            about = "3."+about.replace("#1", "《" + translate + "》").replace("#2", "《" + renew + "》");
            SpannableString contractTxt = new SpannableString(about);
            // Searching for the bare names makes each span cover only the name inside its
            // brackets.
            int translateIndex = about.indexOf(translate);
            int renewIndex = about.indexOf(renew);
            contractTxt.setSpan(new TranslationServiceSpan(this), translateIndex, translateIndex + translate.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            contractTxt.setSpan(new RenewAgreementSpan(this), renewIndex, renewIndex + renew.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTxtContract.setText(contractTxt);
        }
        // The avatar URL comes from the logged-in user held by the application object.
        GlideHelper.getGlideRequests(this)
                .load(MyApp.getInstance().getUserInfo().getHeadPortraitWithSize())
                .into(imageView);

        setStatusBarTransparent();
    }

    @Override
    public void showPayFailed() {
        finishWithResult(false);
    }

    @Override
    public void showWallet(MineWalletInfo info) {

    }

    @Override
    public void showPayUrl(String url) {
        // The string is a JSON object whose "translation" entry holds the package status.
        JSONObject data = null;
        // A parse error or a missing "translation" entry throws here and is printed, leaving the
        // three fields with their previous values.
        try {
            data = JSON.parseObject(url);
            if (data != null) {
                 JSONObject   entry =   data.getJSONObject("translation");
                    createTime = entry.getLongValue("createTime");
                    expirationTime = entry.getLongValue("expirationTime");
                    vipDays = entry.getIntValue("number");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The help text is rebuilt on every status load.
        setupAskHelp();
        // A zero createTime means no package, so only the not-VIP text shows.
        if (createTime == 0) {
            mNotVIPText.setVisibility(View.VISIBLE);
            mVIPDurationLayout.setVisibility(View.GONE);
            mVIPInvalidText.setVisibility(View.GONE);
        } else if (createTime > 0 && expirationTime == 0) {
            // A set createTime with zero expiry is a permanent package. The not-VIP text is reused
            // for that message, and the day text, expiry text and buy button are hidden.
            mNotVIPText.setVisibility(View.VISIBLE);
            mVIPDurationLayout.setVisibility(View.GONE);
            mVIPInvalidText.setVisibility(View.GONE);
            mNotVIPText.setText(R.string.mine_translate_permanent_package_opened);
            mDayVIPText.setVisibility(View.GONE);
            mVIPDurationText.setVisibility(View.GONE);
            mGoBuyText.setVisibility(View.GONE);
        } else {
            // Any other case, including a negative createTime, is a dated package showing its
            // expiry date and day count.
            mNotVIPText.setVisibility(View.GONE);
            mVIPDurationLayout.setVisibility(View.VISIBLE);

            String vipExpire = MyApp.getInstance().getResources().getString(R.string.vip_to_date);
            // expirationTime is compared with currentTimeMillis below, so it is in milliseconds.
            String time = DateUtils.formatDate(expirationTime);
            mVIPDurationText.setText(vipExpire+"："+time);
            switch (vipDays) {
                case 7:
                    mDayVIPText.setText(R.string.mine_translate_7day_package_opened);
                    break;
                case 90:
                    mDayVIPText.setText(R.string.mine_translate_90day_package_opened);
                    break;
                case 365:
                    mDayVIPText.setText(R.string.mine_translate_1year_package_opened);
                    break;
                default:
                      // Other positive counts reuse the 7-day text with every "7" replaced. For
                      // example, vipDays 30 turns each 7 in that string into 30. A count of zero
                      // or less leaves the day text as it was.
                      if (vipDays > 0) {
                          String mDateValue =  getString(R.string.mine_translate_7day_package_opened);
                          mDateValue = mDateValue.replace("7", String.valueOf(vipDays));
                          mDayVIPText.setText(mDateValue);
                       }

                    break;
            }
            // Expiry is judged by the device clock. A future expirationTime keeps the normal
            // colors; otherwise the invalid label shows and both texts are dimmed to translucent
            // white.
            if (expirationTime > System.currentTimeMillis()) {
                mVIPInvalidText.setVisibility(View.GONE);
                mVIPDurationText.setTextColor(ContextCompat.getColor(this, R.color.mine_translate_date_valid));
                mDayVIPText.setTextColor(ContextCompat.getColor(this, com.luck.picture.lib.R.color.app_color_white));
            } else {
                mVIPInvalidText.setVisibility(View.VISIBLE);
                mDayVIPText.setTextColor(Color.parseColor("#7FFFFFFF"));
                mVIPDurationText.setTextColor(Color.parseColor("#7FFFFFFF"));
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the pay-type screen whose data reports success reloads the status,
        // which reruns showPayUrl with the new package.
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PAY:
                    if (SelectPayTypeActivity.isRechargeSuccess(data)) {
                        presenter.loadPayUrl();
                    }
                    break;
            }
        }
    }

    @NonNull
    @Override
    public MineTranslatePresenter createPresenter() {
        return new MineTranslatePresenter(this, this);
    }

    /**
     * Maps an item's type and code, or its number for translation, to a display title; an
     * unmatched type, code or number returns null. For example, type 10 with code dia13 gives the
     * third entry of blue_drill_code_title, and type 5 with number 90 formats mine_translate_day
     * with 90.
     */
    public String getSortTitle(RechargeSortInfo info) {
        Resources res = MyApp.getInstance().getResources();
        String title = null;
        switch (info.type) {
            case 1:     //钻石
                String[] diaNames = res.getStringArray(R.array.drill_code_title);
                switch (info.code) {
                    case "dia0001":
                        title = diaNames[0];
                        break;
                    case "dia02":
                        title = diaNames[1];
                        break;
                    case "dia03":
                        title = diaNames[2];
                        break;
                    case "dia04":
                        title = diaNames[3];
                        break;
                    case "dia05":
                        title = diaNames[4];
                        break;
                    case "dia06":
                        title = diaNames[5];
                        break;
                }
                break;
            case 10:    //蓝钻
                String[] blueNames = res.getStringArray(R.array.blue_drill_code_title);
                switch (info.code) {
                    case "dia11":
                        title = blueNames[0];
                        break;
                    case "dia12":
                        title = blueNames[1];
                        break;
                    case "dia13":
                        title = blueNames[2];
                        break;
                    case "dia14":
                        title = blueNames[3];
                        break;
                    case "dia15":
                        title = blueNames[4];
                        break;
                    case "dia16":
                        title = blueNames[5];
                        break;
                }
                break;
            case 2:     //VIP

                String[]  vipNames =   res.getStringArray(R.array.vip_code_title);

                switch (info.code) {
                    case "vip04":
                        title = vipNames[0];
                        break;
                    case "vip05":
                        title = vipNames[1];
                        break;
                    case "vip06":
                        title = vipNames[2];
                        break;
                }
                break;
            case 6:       //大礼包
                title = "大礼包";
                break;
            case 31:  //门票
                title = "门票";
                break;
            case 35:
                title = getString(R.string.new_user_value_pack);
                break;
            case 11: //认证费用
                title = getString(R.string.auth_bill);
                break;
            case 5:       //翻译
                switch (info.number) {
                    case 0:
                    title = getString(R.string.mine_translate_forever);
                        break;
                    case 7:
                           title = getString(R.string.mine_translate_day, info.number);
                        break;
                    case 90:
                           title = getString(R.string.mine_translate_day, info.number);
                        break;
                    case 365:
                        title = getString(R.string.mine_translate_year);
                        break;
                }
                break;
        }
        return title;
    }


    @Override
    public void showPrices(List<RechargeSortInfo> Info) {
        // One grid column per item puts all options in a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, Info.size());
        mRechargeSortRcv.setLayoutManager(layoutManager);
       // Each call replaces the adapter, so the buy button reads its selection from the latest
       // list.
       adapter = new MineTranslateAdapter(Info);
        mRechargeSortRcv.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_translate;
    }
}
