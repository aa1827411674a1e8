/*
 * Binds GrapChatActivity's views and click handlers. The constructor looks up each required view
 * under the given root, stores it in the activity's fields and attaches a debounced click action
 * that calls back into the activity; unbind undoes this. Clickable views are also kept in this
 * object's own fields, because unbind clears the activity's fields and still needs the views to
 * remove their listeners. Binding must happen once, and unbinding at most once after it.
 */
package com.melnetro.worldtalk.ui.chat.grapChat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

/**
 * 抢聊
 */

public class GrapChatActivity_ViewBinding implements Unbinder {

  private GrapChatActivity target;

  private View manContainerView;
  private View womanContainerView;

  @UiThread
  public GrapChatActivity_ViewBinding(GrapChatActivity target) {
    // The window's decor view serves as the root, so every bound id must be found inside the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrapChatActivity_ViewBinding(final GrapChatActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is missing; the quoted text
    // names the field or method in that error.
    target.mToolbar =  Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    View view;
    // Both country containers get separate actions that call the same onSelectCountry.
    view =  Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.ll_container_global, "field 'llContainerGlobal' and method 'onSelectCountry'");
    target.llContainerGlobal =  view;
    globalContainerView = view;
    view.setOnClickListener(new GlobalCountryClickAction(this, target));

    view =  Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.ll_container_china, "field 'llContainerChina' and method 'onSelectCountry'");
    target.llContainerChina =  view;
    chinaContainerView = view;
    view.setOnClickListener(new ChinaCountryClickAction(this, target));

    view =  Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.ll_container_man, "field 'llContainerMan' and method 'onSelectSex'");
    target.llContainerMan =  view;
    manContainerView = view;
    view.setOnClickListener(new ManSexClickAction(this, target));

    view =  Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.ll_container_woman, "field 'llContainerWoman' and method 'onSelectSex'");
    target.llContainerWoman =  view;
    womanContainerView = view;
    view.setOnClickListener(new WomanSexClickAction(this, target));

    target.tvJoinNum =  Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_join_num, "field 'tvJoinNum'", TextView.class);
    target.ivGrapChatBg =  Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.iv_grap_chat_bg, "field 'ivGrapChatBg'", ImageView.class);

    // The join button is stored only here, not on the activity, so this binding alone can clear
    // its listener.
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.tv_grap_chat, "method 'onClick'");
    grapChatButton = view;
    view.setOnClickListener(new JoinClickAction(this, target));
  }

  @Override
  @androidx.annotation.CallSuper public void unbind() {
    GrapChatActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.llContainerGlobal = null;
    target.llContainerChina = null;
    target.llContainerMan = null;
    target.llContainerWoman = null;
    target.tvJoinNum = null;
    target.ivGrapChatBg = null;

    // Removing the listeners drops the views' references to the click actions, each of which holds
    // the activity.
    globalContainerView.setOnClickListener(null);
    globalContainerView = null;
    chinaContainerView.setOnClickListener(null);
    chinaContainerView = null;
    manContainerView.setOnClickListener(null);
    manContainerView = null;
    womanContainerView.setOnClickListener(null);
    womanContainerView = null;
    grapChatButton.setOnClickListener(null);
    grapChatButton = null;
  }

  /**
   * These three fields, together with the man and woman container fields above, are the views
   * whose listeners unbind clears.
   */
  private View globalContainerView;
  private View chinaContainerView;
  private View grapChatButton;
}
