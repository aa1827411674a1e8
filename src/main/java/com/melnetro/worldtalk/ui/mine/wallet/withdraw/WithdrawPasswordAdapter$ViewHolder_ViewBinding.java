/*
 * Fills a keypad cell's ViewHolder with its text and image views from the inflated item layout,
 * and clears both on unbind. A second unbind throws.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melnetro.worldtalk.huawei.R;

public class WithdrawPasswordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WithdrawPasswordAdapter.ViewHolder target;

    @UiThread
    public WithdrawPasswordAdapter$ViewHolder_ViewBinding(WithdrawPasswordAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if item_withdraw_password lacks the id or the view has the wrong
        // type.
        target.mTxt = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt, "field 'mTxt'", TextView.class);
        target.mImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawPasswordAdapter.ViewHolder target = this.target;
        // Only the first unbind passes this check, because it sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTxt = null;
        target.mImg = null;
    }
}
