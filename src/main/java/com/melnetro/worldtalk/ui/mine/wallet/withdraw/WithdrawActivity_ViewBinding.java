/*
 * Connects WithdrawActivity to its views. The constructor looks up eleven views by id and sets the
 * apply button's click listener. The one-argument constructor searches the window's decor view.
 * unbind runs once and nulls every view field, removes the apply listener, and throws if called
 * again. The toolbar id comes from the imported library R, and the other ids come from the app's
 * own R.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class WithdrawActivity_ViewBinding implements Unbinder {
    private WithdrawActivity target;
    /**
     * Held only so unbind can remove the apply button's listener.
     */
    private View applyView;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Uses the activity's decor view as the root, so every id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
        this.target = target;

        // R here is the imported library class, so this uses that library's toolbar id; changing
        // the import changes which id is looked up.
        target.mToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
        target.mTxtBalance = butterknife.internal.Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_balance, "field 'mTxtBalance'", TextView.class);
        target.mTxtBalanceConvertible = butterknife.internal.Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_balance_convertible, "field 'mTxtBalanceConvertible'", TextView.class);
        target.mRcv = butterknife.internal.Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rcv, "field 'mRcv'", RecyclerView.class);
        target.mSpace = butterknife.internal.Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.space, "field 'mSpace'", Space.class);
        // One lookup serves both the mTxtApply field and its click listener; castView then checks
        // that it is a TextView.
        View view = butterknife.internal.Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.txt_apply, "field 'mTxtApply' and method 'applyWithDraw'");
        target.mTxtApply = butterknife.internal.Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.txt_apply, "field 'mTxtApply'", TextView.class);
        applyView = view;
        // The only listener set here. The listener is given this binding and the activity.
        view.setOnClickListener(new ApplyWithdrawClickListener(WithdrawActivity_ViewBinding.this, target));
        target.mTxtTip = butterknife.internal.Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_tip, "field 'mTxtTip'", TextView.class);
        target.mTxtCountNotEnought = butterknife.internal.Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_count_not_enough, "field 'mTxtCountNotEnought'", TextView.class);
        target.mTxtTipContent = butterknife.internal.Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_tip_content, "field 'mTxtTipContent'", TextView.class);
        target.mTxtNotAuthTip = butterknife.internal.Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_not_auth, "field 'mTxtNotAuthTip'", TextView.class);
        // Found without a type check, since the field is a plain View.
        target.mViewBGBottom = butterknife.internal.Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.view_bg_bottom, "field 'mViewBGBottom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawActivity target = this.target;
        // A second unbind throws because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields keeps the activity from holding views after unbind.
        target.mToolbar = null;
        target.mTxtBalance = null;
        target.mTxtBalanceConvertible = null;
        target.mRcv = null;
        target.mSpace = null;
        target.mTxtApply = null;
        target.mTxtTip = null;
        target.mTxtCountNotEnought = null;
        target.mTxtTipContent = null;
        target.mTxtNotAuthTip = null;
        target.mViewBGBottom = null;

        // Removing the listener drops its references to this binding and the activity.
        applyView.setOnClickListener(null);
        applyView = null;
    }
}
