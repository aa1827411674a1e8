/*
 * Butter Knife binding for EditInterestingActivity. The constructors look up each required view
 * under the activity's decor view, or under a given root, and assign it to the activity's fields.
 * unbind nulls those fields again. findRequiredViewAsType throws when a view is missing or has the
 * wrong type, naming the field in the message.
 */
package com.melnetro.worldtalk.ui.mine.information.flag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class EditInterestingActivity_ViewBinding implements Unbinder {
    private EditInterestingActivity target;

    @UiThread
    public EditInterestingActivity_ViewBinding(EditInterestingActivity target) {
        // The one-argument form binds against the whole window, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditInterestingActivity_ViewBinding(EditInterestingActivity target, View source) {
        this.target = target;

        // The toolbar id comes from the picture library's R class, matching mToolbar's @BindView.
        // The other ids come from the app's own R.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
        target.mTxtSelected = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_selected, "field 'mTxtSelected'", TextView.class);
        target.mTxtTip = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_tip, "field 'mTxtTip'", TextView.class);
        target.mRcvSelected = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rcv_selected, "field 'mRcvSelected'", RecyclerView.class);
        target.mRcvCanSelect = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rcv_can_select, "field 'mRcvCanSelect'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EditInterestingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any second unbind hits the guard above.
        this.target = null;

        target.mToolbar = null;
        target.mTxtSelected = null;
        target.mTxtTip = null;
        target.mRcvSelected = null;
        target.mRcvCanSelect = null;
    }
}
