/*
 * Connects InputPasswordDialogFragment to its inflated layout. The constructor finds six dot
 * images, the forgot-password text and the keypad RecyclerView, and sets click listeners on the
 * forgot-password text, the background view and the cancel image. unbind undoes all of this once:
 * it nulls the fragment's view fields and removes the three listeners. A second call throws.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melnetro.worldtalk.huawei.R;

public class InputPasswordDialogFragment_ViewBinding implements Unbinder {
    private InputPasswordDialogFragment target;
    /**
     * Held only so unbind can remove the click listener it was given.
     */
    private View forgetPasswordView;

    /**
     * The background and cancel views are not fields on the fragment, so these references are the
     * only way unbind can reach them.
     */
    private View viewBgView;

    private View cancelView;

    @UiThread
    public InputPasswordDialogFragment_ViewBinding(InputPasswordDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or has the wrong type. The message
        // uses the description string, so a layout change that drops a dot image fails here at
        // bind time.
        target.mImg1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_1, "field 'mImg1'", ImageView.class);
        target.mImg2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_2, "field 'mImg2'", ImageView.class);
        target.mImg3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_3, "field 'mImg3'", ImageView.class);
        target.mImg4 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_4, "field 'mImg4'", ImageView.class);
        target.mImg5 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_5, "field 'mImg5'", ImageView.class);
        target.mImg6 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_6, "field 'mImg6'", ImageView.class);
        // One lookup serves both the mTxtForgetPassword field and its click listener; castView
        // then checks that it is a TextView.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.txt_forget_password, "field 'mTxtForgetPassword' and method 'forgetPassword'");
        target.mTxtForgetPassword = butterknife.internal.Utils.castView(view, R.id.txt_forget_password, "field 'mTxtForgetPassword'", TextView.class);
        forgetPasswordView = view;
        // Each listener is given both this binding and the fragment.
        view.setOnClickListener(new ForgetPasswordClickListener(InputPasswordDialogFragment_ViewBinding.this, target));
        target.mRcv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);

        viewBgView = butterknife.internal.Utils.findRequiredView(source, R.id.view_bg, "method 'hide'");
        viewBgView.setOnClickListener(new DialogHideClickListener(InputPasswordDialogFragment_ViewBinding.this, target));
        cancelView = butterknife.internal.Utils.findRequiredView(source, R.id.img_cancel, "method 'hide'");
        cancelView.setOnClickListener(new DialogCancelClickListener(InputPasswordDialogFragment_ViewBinding.this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        InputPasswordDialogFragment target = this.target;
        // Guards against a second unbind; the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later unbind call fails fast.
        this.target = null;

        target.mImg1 = null;
        target.mImg2 = null;
        target.mImg3 = null;
        target.mImg4 = null;
        target.mImg5 = null;
        target.mImg6 = null;
        target.mTxtForgetPassword = null;
        target.mRcv = null;

        // Removing the listeners drops their references to the fragment and this binding.
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        viewBgView.setOnClickListener(null);
        viewBgView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
