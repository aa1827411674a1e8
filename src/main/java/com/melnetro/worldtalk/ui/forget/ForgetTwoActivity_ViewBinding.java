/*
 * Binds the four ForgetTwoActivity fields marked @BindView by looking up each id under a root view
 * and casting it to the field's type, and clears them again on unbind. The one-argument
 * constructor uses the window's decor view as that root, so it needs the content view already set.
 */
package com.melnetro.worldtalk.ui.forget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.VerifyCodeEditText;

public class ForgetTwoActivity_ViewBinding implements Unbinder {
    private ForgetTwoActivity target;

    @UiThread
    public ForgetTwoActivity_ViewBinding(ForgetTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetTwoActivity_ViewBinding(ForgetTwoActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name when the id is missing or the view has a
        // different type.
        target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.tb_register_two, "field 'mToolbarView'", ToolbarView.class);
        target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.vc_register_two, "field 'mCodeEditText'", VerifyCodeEditText.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_register_two_code_send, "field 'tvSend'", TextView.class);
        target.tvRegainCode = Utils.findRequiredViewAsType(source, R.id.tv_register_two_regain_code, "field 'tvRegainCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetTwoActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing again;
        // after that each bound field is set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbarView = null;
        target.mCodeEditText = null;
        target.tvSend = null;
        target.tvRegainCode = null;
    }
}
