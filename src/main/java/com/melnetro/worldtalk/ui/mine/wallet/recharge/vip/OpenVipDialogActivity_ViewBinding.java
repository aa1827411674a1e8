/*
 * Extends the parent binding for OpenVipDialogActivity: after the parent binds the shared views,
 * it binds the container and close icon to clickOutSize and rebinds the buy button. unbind clears
 * these extra bindings first and then calls the parent's unbind, which clears the shared ones.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.vip;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class OpenVipDialogActivity_ViewBinding extends OpenVipActivity_ViewBinding {

    private OpenVipDialogActivity dialogTarget;
    private View viewContainer;
    private View viewClose;
    private View viewDialogVipBuy;

    @UiThread
    public OpenVipDialogActivity_ViewBinding(OpenVipDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpenVipDialogActivity_ViewBinding(final OpenVipDialogActivity target, View source) {
        // The parent binds the shared fields first, so the views inherited from OpenVipActivity
        // are ready before the dialog-only ones.
        super(target, source);
        this.dialogTarget = target;

        View view = Utils.findRequiredView(source, R.id.fyt_container, "field 'mContainer' and method 'clickOutSize'");
        target.mContainer = view;
        viewContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOutSize();
            }
        });
        view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.iv_dialog_open_vip_close, "field 'mImgClose' and method 'clickOutSize'");
        target.mImgClose = view;
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOutSize();
            }
        });
        // setOnClickListener replaces the listener the parent put on the same button; either one
        // calls buyVIP, which dispatches to the dialog's override.
        view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.txt_vip_buy, "method 'buyVIP'");
        viewDialogVipBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buyVIP();
            }
        });
    }

    @Override
    public void unbind() {
        OpenVipDialogActivity target = this.dialogTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.dialogTarget = null;

        target.mContainer = null;
        target.mImgClose = null;

        viewContainer.setOnClickListener(null);
        viewContainer = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewDialogVipBuy.setOnClickListener(null);
        viewDialogVipBuy = null;
        // Called last, so the parent still holds its own target and detaches its listeners,
        // including on the shared buy button.
        super.unbind();
    }
}
