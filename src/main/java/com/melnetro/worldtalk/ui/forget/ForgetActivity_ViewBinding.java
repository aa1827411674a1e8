/*
 * Butter Knife binding for ForgetActivity. The constructor finds the confirm button, eye icon and
 * password field in the given root, casts each one and assigns it to the activity, failing if any
 * view is missing or has another type. unbind clears those fields and nulls its target, so a
 * second call throws. Click listeners are not set here; the activity attaches them itself in
 * onCreate.
 */
package com.melnetro.worldtalk.ui.forget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class ForgetActivity_ViewBinding implements Unbinder {
    private ForgetActivity target;

    @Override
    @CallSuper
    public void unbind() {
        ForgetActivity forgetActivity = this.target;
        if (forgetActivity != null) {
            this.target = null;
            forgetActivity.mButton = null;
            forgetActivity.ivEye = null;
            forgetActivity.etInput = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public ForgetActivity_ViewBinding(ForgetActivity forgetActivity) {
        // Uses the window's decor view as the root, so binding must run after the content view is
        // set.
        this(forgetActivity, forgetActivity.getWindow().getDecorView());
    }

    @UiThread
    public ForgetActivity_ViewBinding(ForgetActivity target, View view) {
        this.target = target;
        target.mButton = Utils.findRequiredViewAsType(view, R.id.btn_register, "field 'mButton'", ImageView.class);
        target.ivEye = Utils.findRequiredViewAsType(view, R.id.iv_register_eye, "field 'ivEye'", ImageView.class);
        target.etInput = Utils.findRequiredViewAsType(view, R.id.et_register_password, "field 'etInput'", EditText.class);
    }
}
