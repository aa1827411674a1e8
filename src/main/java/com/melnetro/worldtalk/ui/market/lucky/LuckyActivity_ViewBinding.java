/*
 * Binds LuckyActivity's annotated fields to views in its layout, attaches click listeners for the
 * five ids in its onClick annotation, and undoes all of this in unbind. The one-argument
 * constructor binds against the window's decor view, and the two-argument one does the lookups.
 * Each lookup throws with a message naming the field if the view is missing or of the wrong type.
 * Ids for the toolbar title and back button come from the picture library's R class imported here;
 * all others use the app's R. The five clickable views are kept in fields so that unbind can
 * detach their listeners.
 */
package com.melnetro.worldtalk.ui.market.lucky;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class LuckyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private LuckyActivity target;

  private View revZhuanshiView;

  private View revFanyiView;

  private View toolbarBackView;

  private View awardView;

  private View goToRuleView;

  @UiThread
  public LuckyActivity_ViewBinding(LuckyActivity target) {
    // Binding against the decor view lets every view in the activity's window be found by id.
    this(target,target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyActivity_ViewBinding(final LuckyActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the view is found once, cast to the field type where a
    // field exists, kept for unbind, then given its listener.
    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'textView'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.scroll_view_my_vip, "field 'mScrollView'", NestedScrollView.class);
    target.rvDay = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rv_day, "field 'rvDay'", RecyclerView.class);
    target.rvDayTask = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rv_day_task, "field 'rvDayTask'", RecyclerView.class);
    target.tvHasAlreadyDoneTitle = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_has_already_done_title, "field 'tvHasAlreadyDoneTitle'", TextView.class);
    target.tvHasDoneDays = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_has_done_days, "field 'tvHasDoneDays'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_day, "field 'tvDay'", TextView.class);
    target.todayTaskProgress = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.progressbar2, "field 'todayTaskProgress'", ProgressBar.class);
    target.tvDayProgress = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_day_progress, "field 'tvDayProgress'", TextView.class);
    target.tvAllDayNum = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_all_dayNum, "field 'tvAllDayNum'", TextView.class);
    target.tvAllDayTitle = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_all_day_title, "field 'tvAllDayTitle'", TextView.class);
    target.ivLeftCircle = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.iv_left_circle, "field 'ivLeftCircle'", ImageView.class);
    target.ivRightCircle = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.iv_right_circle, "field 'ivRightCircle'", ImageView.class);
    target.llDiamondContainer = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.ll_diamond_container, "field 'llDiamondContainer'");
    target.tvZuanshiDetail = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_zuanshi_detail, "field 'tvZuanshiDetail'", TextView.class);
    // The message names both the field and the click method, so an error for a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.tv_rev_zhuanshi, "field 'tvRrevZhuanshi' and method 'onClick'");
    target.tvRrevZhuanshi = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.tv_rev_zhuanshi, "field 'tvRrevZhuanshi'", TextView.class);
    revZhuanshiView = view;
    // Each listener is built from this binding and the target activity.
    view.setOnClickListener(new ClaimDiamondClickListener(this,target));
    target.ivMedalZhuanshi = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.iv_medal_zhuanshi, "field 'ivMedalZhuanshi'", ImageView.class);
    target.llTranslateContainer = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.ll_translate_container, "field 'llTranslateContainer'");
    target.tvFanyiDetail = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_fanyi_detail, "field 'tvFanyiDetail'", TextView.class);
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.tv_rev_fanyi, "field 'tvRevFanyi' and method 'onClick'");
    target.tvRevFanyi = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.tv_rev_fanyi, "field 'tvRevFanyi'", TextView.class);
    revFanyiView = view;
    view.setOnClickListener(new ClaimTranslateClickListener(this, target));
    target.ivMedalFanyi = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.iv_medal_fanyi, "field 'ivMedalFanyi'", ImageView.class);
    target.tvNoMore = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_no_more, "field 'tvNoMore'", TextView.class);
    target.tvDoneDetaile = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_done_detaile, "field 'tvDoneDetaile'", TextView.class);
    // The back, award and rule views have no field in the activity. They are only found, kept here
    // and given listeners.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    toolbarBackView = view;
    view.setOnClickListener(new LuckyBackClickListener(this, target));
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.tv_award, "method 'onClick'");
    awardView = view;
    view.setOnClickListener(new AwardRecordClickListener(this, target));
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.tv_go_to_rule, "method 'onClick'");
    goToRuleView = view;
    view.setOnClickListener(new LuckyRuleClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.mScrollView = null;
    target.rvDay = null;
    target.rvDayTask = null;
    target.tvHasAlreadyDoneTitle = null;
    target.tvHasDoneDays = null;
    target.tvDay = null;
    target.todayTaskProgress = null;
    target.tvDayProgress = null;
    target.tvAllDayNum = null;
    target.tvAllDayTitle = null;
    target.ivLeftCircle = null;
    target.ivRightCircle = null;
    target.llDiamondContainer = null;
    target.tvZuanshiDetail = null;
    target.tvRrevZhuanshi = null;
    target.ivMedalZhuanshi = null;
    target.llTranslateContainer = null;
    target.tvFanyiDetail = null;
    target.tvRevFanyi = null;
    target.ivMedalFanyi = null;
    target.tvNoMore = null;
    target.tvDoneDetaile = null;

    // Each kept view must still be non-null here. The constructor sets all five, and only this
    // method clears them.
    revZhuanshiView.setOnClickListener(null);
    revZhuanshiView = null;
    revFanyiView.setOnClickListener(null);
    revFanyiView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    awardView.setOnClickListener(null);
    awardView = null;
    goToRuleView.setOnClickListener(null);
    goToRuleView = null;
  }
}
