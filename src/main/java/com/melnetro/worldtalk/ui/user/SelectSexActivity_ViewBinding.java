/*
 * Connects SelectSexActivity to its layout. The constructor copies five required views into the
 * activity's fields and puts debounced click listeners on the man and woman layouts, both of which
 * end in onCheck. unbind() clears the fields and listeners, and it can run only once: a second
 * call throws.
 */
package com.melnetro.worldtalk.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class SelectSexActivity_ViewBinding implements Unbinder {
  private SelectSexActivity target;

  /**
   * Kept so that unbind() can remove the listener from the man layout.
   */
  private View leftClickListenerCheck1;

  /**
   * Kept so that unbind() can remove the listener from the woman layout.
   */
  private View leftClickListenerCheck2;

  @UiThread
  public SelectSexActivity_ViewBinding(SelectSexActivity target) {
    // Views are looked up from the window's decor view, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSexActivity_ViewBinding(final SelectSexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that failure.
    target.womanImage = Utils.findRequiredViewAsType(source, R.id.woman_image, "field 'womanImage'", ImageView.class);
    target.manImage = Utils.findRequiredViewAsType(source, R.id.man_image, "field 'manImage'", ImageView.class);
    target.manText = Utils.findRequiredViewAsType(source, R.id.man_text, "field 'manText'", TextView.class);
    target.womanText = Utils.findRequiredViewAsType(source, R.id.woman_text, "field 'womanText'", TextView.class);
    target.tb_complete = Utils.findRequiredViewAsType(source, R.id.tb_complete, "field 'tb_complete'", ToolbarView.class);
    // Each layout gets its own listener object, but both call onCheck, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.iv_select_man_layout, "method 'onCheck'");
    leftClickListenerCheck1 = view;
    view.setOnClickListener(new ManLayoutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_select_woman_layout, "method 'onCheck'");
    leftClickListenerCheck2 = view;
    view.setOnClickListener(new WomanLayoutClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared right after the check, so a repeated unbind() fails the check and throws
    // IllegalStateException.
    this.target = null;

    target.womanImage = null;
    target.manImage = null;
    target.manText = null;
    target.womanText = null;
    target.tb_complete = null;

    // Removing the listeners stops later clicks from reaching the released activity.
    leftClickListenerCheck1.setOnClickListener(null);
    leftClickListenerCheck1 = null;
    leftClickListenerCheck2.setOnClickListener(null);
    leftClickListenerCheck2 = null;
  }
}
