/*
 * Connects the activity's annotated fields to views found under a root view and wires five
 * debouncing click listeners, all calling the activity's hide method. The one-argument constructor
 * uses the window's decor view as that root. References to each clickable view are kept so unbind
 * can detach their listeners. unbind may run only once, and afterwards the activity's view fields
 * are null.
 */
package com.melnetro.worldtalk.ui.chat.option.emotionalPouring;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class EmptionPouringOptionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private EmptionPouringOptionActivity target;

  private View buyBgView;

  private View buyButtonView;

  private View closeView;

  private View continueBuyCloseView;

  private View contentView;

  @UiThread
  public EmptionPouringOptionActivity_ViewBinding(EmptionPouringOptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with the quoted description if the id is missing or the view has the wrong
   * type, so the layout must contain every id listed here.
   */
  @UiThread
  public EmptionPouringOptionActivity_ViewBinding(final EmptionPouringOptionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.emotion_pouring_buy_bg, "field 'emotionPouringBuyBg' and method 'hide'");
    target.emotionPouringBuyBg = view;
    buyBgView = view;
    view.setOnClickListener(new BuyBackgroundClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'hide'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    buyButtonView = view;
    view.setOnClickListener(new BuyButtonClickListener(this, target));
    target.tvEmotionPouringTitle = Utils.findRequiredViewAsType(source, R.id.tv_emotion_pouring_title, "field 'tvEmotionPouringTitle'", TextView.class);
    target.tvEmotionPouringContinueBuyTitle = Utils.findRequiredViewAsType(source, R.id.tv_emotion_pouring_continue_buy_title, "field 'tvEmotionPouringContinueBuyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'hide'");
    target.ivClose = view;
    closeView = view;
    view.setOnClickListener(new CloseButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_continue_buy_close, "field 'ivContinueBuyClose' and method 'hide'");
    target.ivContinueBuyClose = view;
    continueBuyCloseView = view;
    view.setOnClickListener(new ContinueBuyCloseClickListener(this, target));
    // view_content has no field on the activity; it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.view_content, "method 'hide'");
    contentView = view;
    view.setOnClickListener(new ContentClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptionPouringOptionActivity target = this.target;
    // A second call fails here rather than dereferencing the cleared view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
    target.emotionPouringBuyBg = null;
    target.btnBuy = null;
    target.tvEmotionPouringTitle = null;
    target.tvEmotionPouringContinueBuyTitle = null;
    target.ivClose = null;
    target.ivContinueBuyClose = null;

    // Detaching the listeners drops their references to the activity.
    buyBgView.setOnClickListener(null);
    buyBgView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    continueBuyCloseView.setOnClickListener(null);
    continueBuyCloseView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
