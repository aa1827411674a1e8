/*
 * Binds the withdraw option row's two text views: the constructor looks each id up in the item
 * view and stores it in the holder's fields. unbind nulls those fields and drops the holder,
 * throwing IllegalStateException if it is called a second time.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class WithdrawSortAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WithdrawSortAdapter.ViewHolder target;

    @UiThread
    public WithdrawSortAdapter$ViewHolder_ViewBinding(WithdrawSortAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the
        // quoted field name appears in that error.
        target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'mTxtCount'", TextView.class);
        target.mTxtConvert = Utils.findRequiredViewAsType(source, R.id.txt_convert, "field 'mTxtConvert'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawSortAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes the null check above reject any repeat call.
        this.target = null;
        target.mTxtCount = null;
        target.mTxtConvert = null;
    }
}
