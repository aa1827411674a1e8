/*
 * Butter Knife binding for LuckyRuleActivity. The constructors find the rule and bottom TextViews
 * in the given root and store them in the activity's fields. unbind clears those fields and the
 * target.
 */
package com.melnetro.worldtalk.ui.market.lucky;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class LuckyRuleActivity_ViewBinding implements Unbinder {
  private LuckyRuleActivity target;

  @UiThread
  public LuckyRuleActivity_ViewBinding(LuckyRuleActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyRuleActivity_ViewBinding(LuckyRuleActivity target, View source) {
    this.target = target;

    target.tvActivityRule = Utils.findRequiredViewAsType(source, R.id.tv_activity_rule, "field 'tvActivityRule'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyRuleActivity target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivityRule = null;
    target.tvBottom = null;
  }
}
