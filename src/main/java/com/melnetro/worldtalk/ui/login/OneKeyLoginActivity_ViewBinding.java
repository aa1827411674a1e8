/*
 * Binds the one-key login screen's five view fields after the LoginUmengActivity binding has bound
 * its own, and clears them on unbind in the reverse order: this class first, then the superclass.
 * Each lookup uses findRequiredView, so a layout missing one of these ids fails when binding
 * instead of later.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class OneKeyLoginActivity_ViewBinding extends LoginUmengActivity_ViewBinding {
    private OneKeyLoginActivity target;

    /**
     * Binds against the decor view, so the activity's content view must already be set when this
     * runs.
     */
    @UiThread
    public OneKeyLoginActivity_ViewBinding(OneKeyLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OneKeyLoginActivity_ViewBinding(OneKeyLoginActivity target, View source) {
        // The superclass bindings are made first, so inherited fields are ready before this
        // class's own lookups.
        super(target, source);

        this.target = target;

        target.tvOneKeyPhone = Utils.findRequiredViewAsType(source, R.id.tv_one_key_phone, "field 'tvOneKeyPhone'", TextView.class);
        target.tvOneKeyName = Utils.findRequiredViewAsType(source, R.id.view1, "field 'tvOneKeyName'", TextView.class);
        target.btnOtherPone = Utils.findRequiredView(source, R.id.btn_other_pone, "field 'btnOtherPone'");
        target.tvOneKeyPhoneLayout = Utils.findRequiredView(source, R.id.tv_one_key_phone_layout, "field 'tvOneKeyPhoneLayout'");
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        OneKeyLoginActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, and target is cleared before
        // any field so a repeat call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOneKeyPhone = null;
        target.tvOneKeyName = null;
        target.btnOtherPone = null;
        target.tvOneKeyPhoneLayout = null;
        target.ivLogo = null;

        super.unbind();
    }
}
