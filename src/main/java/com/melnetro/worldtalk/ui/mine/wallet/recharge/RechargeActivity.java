/*
 * Recharge screen that switches between pink and blue diamond top-ups, loads the package list and
 * balance through RechargePresenter, and hands the selected package to the pay-type screen. The
 * recharge type comes from the launching intent (pink by default) and is changed by the two tabs.
 * Every change runs refreshTypeUi, which restyles the page, requests the list for that type, and
 * shows or loads the balance. Packages arrive in showSortList; balances arrive in showWallet,
 * which is also fed by MineWalletPresenter.walletSubject. An OK payment result passes the result
 * intent back to the caller and closes the screen.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletPresenter;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;

import app.net.RxTransformers;
import app.picture.style.NewUserValuePackManager;
import app.util.ClickThrottle;
import app.util.DensityUtils;

import java.util.List;

import melnetro.basecode.util.Logger;

public class RechargeActivity extends MvpActivity<RechargeContract.RechargeView, RechargePresenter> implements RechargeContract.RechargeView, View.OnClickListener {
  /**
   * Request code for the pay-type screen; onActivityResult acts only on results that carry this
   * code.
   */
  public static final int REQUEST_CODE_PAY=1001;
  /**
   * Both type values are passed unchanged to requestRecharge and written into
   * RechargeSortInfo.orderType in recharge().
   */
  public static final int TYPE_PINK = 1;//粉钻充值
  public static final int TYPE_BLUE = 10;//蓝钻充值


  /**
   * Read from the appointBlueDiaNum intent extra with a default of 0, and passed to each new
   * RechargeSortAdapter.
   */
  protected int appointBlueDiaNum;//指定蓝钻数

  /**
   * The toolbar views are optional. When the toolbar title is absent, initView attaches no tab or
   * back listeners and refreshTypeUi skips the tab styling.
   */
  @BindView(com.luck.picture.lib.R.id.iv_toolbar_back)
  @Nullable
  View back;

  @BindView(com.luck.picture.lib.R.id.tv_toolbar_title)
  @Nullable
  TextView tvToolbarTitle;

  @BindView(R.id.image_diamond)
  ImageView mImageDiamond;

  @BindView(R.id.text_balance)
  TextView mTextBalance;

  @BindView(R.id.txt_price)
  TextView mTvPrice;

  @BindView(R.id.rcv)
  RecyclerView mRcv;

  @BindView(R.id.text_ask_help)
  TextView mTextAskHelp;

  @BindView(R.id.txt_recharge)
  TextView txtRecharge;

  @BindView(R.id.iv_question)
  TextView ivQuestion;

  @BindView(R.id.tv_chose_pink)
  @Nullable
  TextView tvChosePink;
  @BindView(R.id.tv_chose_blue)
  @Nullable
  TextView tvChoseBlue;

  @BindView(R.id.iv_recharge_top_bg)
  @Nullable
  ImageView ivRechargeTopBg;

  @BindView(R.id.ll_diamond_type_container)
  @Nullable
  View llDiamondTypeContainer;
  /**rcv间距*/
  protected RecyclerView.ItemDecoration itemDecoration;

  /**
   * Ensures the PinkUI condition is recorded at most once per activity instance, however often the
   * pink tab is refreshed.
   */
  boolean pinkUiReported;

  /**
   * 设置ask help的SpannableString
   */
  private void setupAskHelpText(){
    // LinkMovementMethod is required for clickable spans in this text to receive taps.
    mTextAskHelp.setMovementMethod(LinkMovementMethod.getInstance());
    String full = getString(R.string.recharge_ask_help_full);
    String serviceKey = getString(R.string.Online_service);
    // The service label replaces the #1 placeholder. The text resource must contain #1 so that
    // indexOf below finds the label.
    full=full.replace("#1",serviceKey);
    SpannableString spannableString = new SpannableString(full);
    //添加warn
    Drawable drawable = getResources().getDrawable(R.drawable.bg_ask_help_warn);
    // The bounds must be set before the drawable is wrapped in an ImageSpan, otherwise it has no
    // size; here they are 11dp square.
    drawable.setBounds(0, 0, DensityUtils.dp2px(this, 11), DensityUtils.dp2px(this, 11));
    // The warning image is drawn in place of the first two characters of the text.
    spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_CENTER), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    int indexOfService=full.indexOf(serviceKey);
    // Only the service label is tappable. For example, a 14-character label starting at index 20
    // makes characters 20 to 33 open the chat span.
    spannableString.setSpan(new ServiceChatSpan(this), indexOfService, indexOfService+serviceKey.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    mTextAskHelp.setText(spannableString);
  }



  /**全屏透明bar*/
  private void setStatusBarTransparent() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // The layout extends behind the status bar, which is made transparent. This is applied only
      // on API 23 and above.
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

  }


  /**刷新充值类型*/
  private void refreshTypeUi() {
    //设置ask help的text
    setupAskHelpText();
    if (rechargeType == TYPE_PINK) {//粉钻
      if (tvToolbarTitle != null) {
        tvToolbarTitle.setText(getString( R.string.video_call_trans_dialog_charge));
        ivRechargeTopBg.setBackgroundResource(R.mipmap.recharge_top_pink_bg);
        llDiamondTypeContainer.setBackgroundResource(R.mipmap.pink_select_type_container_bg);
        tvChosePink.setBackgroundResource(R.mipmap.pink_select_type_bg);
        tvChoseBlue.setBackgroundColor(Color.TRANSPARENT);
        tvChoseBlue.setSelected(false);
        tvChosePink.setSelected(true);
        tvChosePink.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.drawable.pink_select_bottom_bar);
        tvChoseBlue.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
      }
      if (!pinkUiReported){
        NewUserValuePackManager.getInstance().recordCondition(NewUserValuePackManager.ConditionPos.PinkUI);
        pinkUiReported = true;
      }
      mImageDiamond.setImageResource(R.mipmap.wallet_pink_icon);
      //主题色
      txtRecharge.setBackgroundResource(R.drawable.bg_wallet_withdraw_apply_pink);

    } else if (rechargeType == TYPE_BLUE) {//蓝钻充值
      if (tvToolbarTitle != null) {
        tvToolbarTitle.setText(getString( R.string.video_call_trans_dialog_charge));
        ivRechargeTopBg.setBackgroundResource(R.mipmap.recharge_top_bg);
        llDiamondTypeContainer.setBackgroundResource(R.mipmap.blue_select_type_container_bg);
        tvChosePink.setBackgroundColor(Color.TRANSPARENT);
        tvChoseBlue.setBackgroundResource(R.mipmap.blue_select_type_bg);
        tvChosePink.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        tvChoseBlue.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,R.drawable.blue_select_bottom_bar);
        tvChoseBlue.setSelected(true);
        tvChosePink.setSelected(false);
      }
      mImageDiamond.setImageResource(R.mipmap.wallet_blue_icon);
      //主题色
      txtRecharge.setBackgroundResource(R.drawable.bg_wallet_withdraw_apply);
    }
    // This static flag is set on every refresh, so a tab change sets it again.
    VideoCallActivity4.rechargeOpened =true;

    //请求界面数据
    super.presenter.requestRecharge(this.rechargeType);
    //若available balance有值则直接显示
    if (this.blueDiaNum==0){
      // A zero blueDiaNum is the default when no extra was passed, so the wallet is loaded.
      // Otherwise the passed number is shown directly without a request.
      super.presenter.loadWallet();
    }else {
      mTextBalance.setText(String.valueOf(this.blueDiaNum));
    }
  }


  /**
   * Starts the screen for a result, so the caller receives the intent this screen sets before it
   * finishes.
   */
  public static void start(Activity activity,int reqCode,int rechargeType) {
    Intent intent = new Intent(activity, RechargeActivity.class);
    intent.putExtra("rechargeType", rechargeType);
    activity.startActivityForResult(intent,reqCode);

  }

  @Override
  protected void initData() {
    // The subscription is handed to addDisposable. Each published wrapper's wallet goes to
    // showWallet, which picks the field by the current type.
    addDisposable(MineWalletPresenter.walletSubject
            .subscribe(wrapInfo -> showWallet(wrapInfo.wallet)));
  }


  @Override
  protected void initView() {
    // The extras must be read before refreshTypeUi runs at the end of this method, because it uses
    // rechargeType and blueDiaNum.
    this.rechargeType = getIntent().getIntExtra("rechargeType", TYPE_PINK);//默认是粉钻
    this.blueDiaNum = getIntent().getIntExtra("blueDiaNum", 0);
    this.appointBlueDiaNum = getIntent().getIntExtra("appointBlueDiaNum", 0);
    if (tvToolbarTitle != null) {
      // The tab and back listeners are attached only when the toolbar title view is present in the
      // layout.
      tvChosePink.setOnClickListener(this);
      tvChoseBlue.setOnClickListener(this);
      back.setOnClickListener(new FinishClickListener(this));
    }
    ivQuestion.setOnClickListener(new RecordClickListener(this));

    // Packages are laid out three per row, with a 4dp spacing decoration between them.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
    mRcv.setLayoutManager(gridLayoutManager);
    int margin = DensityUtils.dip2px(this, 4);
    itemDecoration = new RechargeItemDecoration(this, margin);
    mRcv.addItemDecoration(itemDecoration);
    setStatusBarTransparent();
    refreshTypeUi();

  }

  /**
   * Works like start but also passes a known balance, which refreshTypeUi shows instead of loading
   * the wallet when it is not zero.
   */
  public static void startWithBlueDia(Activity activity,int reqCode,int rechargeType,int blueDia) {
    Intent intent = new Intent(activity, RechargeActivity.class);
    intent.putExtra("rechargeType", rechargeType);
    intent.putExtra("blueDiaNum", blueDia);
    activity.startActivityForResult(intent,reqCode);

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Apart from the super call, results with other request codes and results that are not OK are
    // ignored.
    if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PAY) {//充值完成返回
      // The wallet is reloaded only when the pay-type screen reports success, but the result is
      // passed back and the screen closes for any OK result.
      if(SelectPayTypeActivity.isRechargeSuccess(data)){
        super.presenter.loadWallet();
      }
      //传回intent
      setResult(RESULT_OK,data);
      finish();
    }
  }

  @OnClick(R.id.txt_recharge)
  public void recharge() {
    //触发支付跳转,跳转携带RechargeSortInfo
    if(sortAdapter!=null&&sortAdapter.getItemCount()>0) {
      RechargeSortInfo sortInfo = sortAdapter.getSelectedItem();
      // The selected package is changed in place, with channelLocal set to 9 and orderType set to
      // the current type, before it is sent on.
      sortInfo.channelLocal = 9;
      sortInfo.orderType = this.rechargeType;
      // The pay count is incremented each time the pay-type screen is opened, whether or not a
      // payment follows.
      AppCountInfoManage.addRechargeDrillPayCount();
      SelectPayTypeActivity.start(this, sortInfo, REQUEST_CODE_PAY);
      Logger.log("orderType:" + this.rechargeType);
    }
  }

  @NonNull
  @Override
  public RechargePresenter createPresenter() {
    return new RechargePresenter(this);
  }

  @Override
  @SuppressLint("CheckResult")
  public void showSortList(List<RechargeSortInfo> list) {
    // A new adapter replaces the previous one for each list and is built with the current type and
    // appointBlueDiaNum.
    sortAdapter =new RechargeSortAdapter(list,this.rechargeType,this.appointBlueDiaNum);
    int unitResId;
    // The price format string depends on whether the user is Chinese. The lambda below reuses the
    // same resource for click updates.
    if (MyApp.getInstance().getUserInfo().isChinese()) {
      unitResId=R.string.unit_dollar_input_chinese;
    } else {
      unitResId=R.string.unit_dollar_input;
    }
    // The first package is preselected and its price is shown. An empty list leaves the price text
    // unchanged.
    if (list.size()>0) {
      list.get(0).selected=true;
      mTvPrice.setText(getString(unitResId, list.get(0).getPrice()));
    }
    // Each package click updates the price text. The subscription is tied to this activity's
    // lifecycle through lifecycleTransformer.
    sortAdapter.getClickSubject()
            .compose(RxTransformers.lifecycleTransformer(this))
            .subscribe(info -> mTvPrice.setText(getString(unitResId, info.getPrice())));
    mRcv.setAdapter(sortAdapter);
  }

  @Override
  public void showWallet(MineWalletInfo info) {
    // Pink shows totalPrice; any other type shows blueDia.
    if (this.rechargeType==TYPE_PINK) {
      mTextBalance.setText(String.valueOf(info.totalPrice));
    } else {
      mTextBalance.setText(String.valueOf(info.blueDia));
    }

  }

  @Override
  public void onClick(View v) {
    // Rapid repeated clicks are dropped before the type can change.
    if (ClickThrottle.isRapidClick()) {
      return;
    }
    // Only the two tabs are registered with this listener. An unknown id would leave the type
    // unchanged but still refresh the page.
    switch (v.getId()) {
      case R.id.tv_chose_pink:
        this.rechargeType=TYPE_PINK;
        break;
      case R.id.tv_chose_blue:
        this.rechargeType=TYPE_BLUE;
        break;
    }
    // Reselecting the current tab still restyles the page and requests the list again.
    refreshTypeUi();
  }
  @Override
  protected int getLayoutId() {
    return R.layout.activity_recharge;
  }
  /**
   * Set in initView and onClick; read by refreshTypeUi, showWallet, showSortList and recharge.
   */
  protected int rechargeType;//充值类型:粉钻或蓝钻,默认粉钻1，蓝钻10

  /***
   * RecyClerView的adapter
   */
  private RechargeSortAdapter sortAdapter;
  /***
   * 蓝钻数
   */
  private int blueDiaNum;

  @Override
  protected void afterInitView() {

  }
}
