/*
 * Connects OpenVipActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each view by id: required ones must exist, optional ones may come back
 * null. It also attaches debounced listeners that call buyVIP and buyFreeVIP. unbind reverses all
 * of this exactly once, nulling the fields and detaching the listeners it kept references to.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class OpenVipActivity_ViewBinding implements Unbinder {
    private OpenVipActivity target;

    private View viewVipBuy;
    private View viewVipBuyFree;

    @UiThread
    public OpenVipActivity_ViewBinding(OpenVipActivity target) {
        // With no explicit root, views are searched from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing or the view has the wrong type, so the
        // layout must contain these views.
        target.mRcvBanner = Utils.findRequiredViewAsType(source, R.id.rcv_banner, "field 'mRcvBanner'", RecyclerView.class);
        target.mRcvVipLevel = Utils.findRequiredViewAsType(source, R.id.rcv_vip_level, "field 'mRcvVipLevel'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txt_vip_buy, "field 'mTxtVipBuy' and method 'buyVIP'");
        target.mTxtVipBuy = Utils.castView(view, R.id.txt_vip_buy, "field 'mTxtVipBuy'", TextView.class);
        viewVipBuy = view;
        // A debouncing listener ignores repeat taps that arrive before the first click is handled,
        // so one tap starts at most one payment flow.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buyVIP();
            }
        });
        target.mTvDialogOpenVipOr = Utils.findRequiredViewAsType(source, R.id.tv_dialog_open_vip_or, "field 'mTvDialogOpenVipOr'", TextView.class);
        target.mTextAskHelp = Utils.findRequiredViewAsType(source, R.id.text_ask_help, "field 'mTextAskHelp'", TextView.class);
        // Optional lookups return null when absent, which is why showPrice checks these fields.
        target.tvVipName = Utils.findOptionalViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
        target.tvVipPrePrice = Utils.findOptionalViewAsType(source, R.id.tv_vip_pre_price, "field 'tvVipPrePrice'", TextView.class);
        target.tvVipPrice = Utils.findOptionalViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lyt_vip_buy_free, "method 'buyFreeVIP'");
        viewVipBuyFree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buyFreeVIP();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenVipActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcvBanner = null;
        target.mRcvVipLevel = null;
        target.mTxtVipBuy = null;
        target.mTvDialogOpenVipOr = null;
        target.mTextAskHelp = null;
        target.tvVipName = null;
        target.tvVipPrePrice = null;
        target.tvVipPrice = null;

        // The listeners are detached through the saved views, since the field mTxtVipBuy was
        // already nulled above.
        viewVipBuy.setOnClickListener(null);
        viewVipBuy = null;
        viewVipBuyFree.setOnClickListener(null);
        viewVipBuyFree = null;
    }
}
