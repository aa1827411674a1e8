/*
 * Binds the activity's views and click handlers: the constructor looks up five required views,
 * stores them in the activity's fields and installs debounced listeners on the send-code and
 * confirm views, and unbind reverses all of it. Unbind works once; a second call throws because
 * target is already null.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.forgetpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class ForgetWithdrawPasswordActivity_ViewBinding implements Unbinder {
    private ForgetWithdrawPasswordActivity target;
    private View sendCodeView;
    private View confirmView;

    @UiThread
    public ForgetWithdrawPasswordActivity_ViewBinding(ForgetWithdrawPasswordActivity target) {
        // Searches from the window's decor view, so the layout must already be set on the activity
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetWithdrawPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Target is cleared first, so the null check above catches any repeat call.
            this.target = null;
            target.mToolbar = null;
            target.mTxtTip = null;
            target.mEdtCode = null;
            target.mTxtSendCode = null;
            target.mTxtConfirm = null;
            // Listeners are removed so the views no longer hold listeners that reference the
            // activity.
            this.sendCodeView.setOnClickListener(null);
            this.sendCodeView = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
        }
    }

    @UiThread
    public ForgetWithdrawPasswordActivity_ViewBinding(final ForgetWithdrawPasswordActivity target, View source) {
        this.target = target;
        // The toolbar id comes from the imported picture library R, the other ids from the app's
        // R; a missing view or wrong type fails here.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
        target.mTxtTip = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_tip, "field 'mTxtTip'", TextView.class);
        target.mEdtCode = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.edt_code, "field 'mEdtCode'", EditText.class);
        View view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.txt_send_code, "field 'mTxtSendCode' and method 'sendVerifyCode'");
        target.mTxtSendCode = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.txt_send_code, "field 'mTxtSendCode'", TextView.class);
        this.sendCodeView = view;
        view.setOnClickListener(new SendCodeClickListener(this,target));
        view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.txt_confirm, "field 'mTxtConfirm' and method 'confirm'");
        target.mTxtConfirm = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.txt_confirm, "field 'mTxtConfirm'", TextView.class);
        this.confirmView = view;
        view.setOnClickListener(new ConfirmClickListener(this,target));
    }
}
