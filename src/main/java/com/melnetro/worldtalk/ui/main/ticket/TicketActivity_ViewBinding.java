/*
 * Links TicketActivity's view fields to the views in its layout and connects the pay button to
 * onPay; unbind undoes this. Each lookup uses ButterKnife's required-view helpers, which throw
 * when an id is missing or a view has the wrong type, so the layout must keep these ids and types.
 */
package com.melnetro.worldtalk.ui.main.ticket;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class TicketActivity_ViewBinding implements Unbinder {
  private TicketActivity target;

  private View payClickView;

  @UiThread
  public TicketActivity_ViewBinding(TicketActivity target) {
    // Binds against the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketActivity_ViewBinding(TicketActivity target, View source) {
    this.target = target;

    target.mSVGAKninghtood = Utils.findRequiredViewAsType(source, R.id.mSVGAKninghtood, "field 'mSVGAKninghtood'", SVGAImageView.class);
    View payView = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onPay'");
    target.tvPay = Utils.castView(payView, R.id.tv_pay, "field 'tvPay'", TextView.class);
    // The pay view is kept so that unbind can remove its click listener later.
    payClickView = payView;
    payView.setOnClickListener(new PayClickListener(this, target));

    target.toolbarView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbarView'", ToolbarView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'tvJoinNum'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TicketActivity target = this.target;
    // unbind clears target, which spends the binding, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSVGAKninghtood = null;
    target.tvPay = null;
    target.toolbarView = null;
    target.tvDes = null;
    target.tvJoinNum = null;

    payClickView.setOnClickListener(null);
    payClickView = null;
  }
}
