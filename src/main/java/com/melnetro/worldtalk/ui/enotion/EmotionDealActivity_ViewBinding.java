/*
 * Binds the views of EmotionDealActivity by id from a source view into the activity's fields. It
 * wires three click targets, the manage, move-to-top and delete buttons, to debouncing listeners
 * that all call the activity's onClick. The clickable views are kept in fields so that unbind can
 * detach their listeners; unbind also nulls every bound field and may run only once.
 */
package com.melnetro.worldtalk.ui.enotion;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class EmotionDealActivity_ViewBinding implements Unbinder {
  private EmotionDealActivity target;

  private View viewManagerEmotion;
  private View viewMoveToTop;
  private View viewDelete;

  @UiThread
  public EmotionDealActivity_ViewBinding(EmotionDealActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmotionDealActivity_ViewBinding(final EmotionDealActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when a required view is missing.
    target.rvEmotions = Utils.findRequiredViewAsType(source, R.id.rv_emotions, "field 'rvEmotions'", RecyclerView.class);
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.tl_emotion_toolbar, "field 'toolbarView'", ToolbarView.class);
    // A view that is both a field and a click target is found once, cast to its field type, stored
    // for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_manager_emotion, "field 'tvManagerEmotion' and method 'onClick'");
    target.tvManagerEmotion = Utils.castView(view, R.id.tv_manager_emotion, "field 'tvManagerEmotion'", TextView.class);
    viewManagerEmotion = view;
    view.setOnClickListener(new ManageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_move_to_top, "field 'tvMoveToTop' and method 'onClick'");
    target.tvMoveToTop = Utils.castView(view, R.id.tv_move_to_top, "field 'tvMoveToTop'", TextView.class);
    viewMoveToTop = view;
    view.setOnClickListener(new MoveToTopClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DeleteClickListener(this, target));
    target.tvMoveToTopContainer = Utils.findRequiredView(source, R.id.tv_move_to_top_container, "field 'tvMoveToTopContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EmotionDealActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEmotions = null;
    target.toolbarView = null;
    target.tvManagerEmotion = null;
    target.tvMoveToTop = null;
    target.tvDelete = null;
    target.tvMoveToTopContainer = null;

    viewManagerEmotion.setOnClickListener(null);
    viewManagerEmotion = null;
    viewMoveToTop.setOnClickListener(null);
    viewMoveToTop = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
