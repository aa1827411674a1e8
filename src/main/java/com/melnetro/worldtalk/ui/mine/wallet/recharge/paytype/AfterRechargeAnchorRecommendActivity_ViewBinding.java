/*
 * Binds the recommend screen's views by finding the toolbar, the list and the OK button in a
 * source view, storing them on the activity and attaching a click listener to the button. unbind
 * reverses all of this and may run only once.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class AfterRechargeAnchorRecommendActivity_ViewBinding implements Unbinder {
    private AfterRechargeAnchorRecommendActivity target;

    private View btnOkView;

    @UiThread
    public AfterRechargeAnchorRecommendActivity_ViewBinding(AfterRechargeAnchorRecommendActivity target) {
        // Searches from the window's decor view, so binding has to happen after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterRechargeAnchorRecommendActivity_ViewBinding(final AfterRechargeAnchorRecommendActivity target, View source) {
        this.target = target;

        target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", ToolbarView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rv, "field 'recyclerView'", RecyclerView.class);
        // The button is kept in a field so that unbind can detach its listener later.
        View view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.btn_ok, "method 'onClick'");
        this.btnOkView = view;
        view.setOnClickListener(new AnchorRecommendViewClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterRechargeAnchorRecommendActivity target = this.target;
        // A second unbind throws, because the first one sets target to null before clearing the
        // views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarView = null;
        target.recyclerView = null;
        this.btnOkView.setOnClickListener(null);
        this.btnOkView = null;
    }
}
