/*
 * Butter Knife binding for MyVipActivity: the constructor finds each annotated view by id under
 * the source view, stores it in the activity's fields, and attaches the debounced buy and back
 * listeners. unbind reverses this by clearing the fields and detaching both listeners, and it may
 * run only once. The toolbar title and back ids come from the picture library's R class, the rest
 * from the app's R.
 */
package com.melnetro.worldtalk.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class MyVipActivity_ViewBinding implements Unbinder {
    private MyVipActivity target;
    private View viewBuyVip;
    private View viewBack;

    @UiThread
    public MyVipActivity_ViewBinding(MyVipActivity target) {
        // The one-argument form binds against the window's decor view, so the content view must be
        // set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is missing or the view has another type, so the
        // layout and the fields must stay in step.
        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'textView'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.scroll_view_my_vip, "field 'mScrollView'", NestedScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rv_my_vip_func, "field 'mRecyclerView'", RecyclerView.class);
        target.ivHeadPortait = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.iv_head_portait, "field 'ivHeadPortait'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivVipStateIcon = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.iv_vip_state_icon, "field 'ivVipStateIcon'", ImageView.class);
        target.tvVipInfo = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_vip_info, "field 'tvVipInfo'", TextView.class);
        target.mRcvVipLevel = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rcv_vip_level, "field 'mRcvVipLevel'", RecyclerView.class);
        target.mTextAskHelp = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.text_ask_help, "field 'mTextAskHelp'", TextView.class);
        view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.txt_vip_buy, "method 'buyVIP'");
        // The listener views are kept so unbind can detach them.
        viewBuyVip = view;
        view.setOnClickListener(new BuyVipClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onBack'");
        viewBack = view;
        view.setOnClickListener(new BackClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        MyVipActivity target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.mScrollView = null;
        target.mRecyclerView = null;
        target.ivHeadPortait = null;
        target.tvName = null;
        target.ivVipStateIcon = null;
        target.tvVipInfo = null;
        target.mRcvVipLevel = null;
        target.mTextAskHelp = null;

        // Removing the listeners drops their references to this binding and to the activity.
        viewBuyVip.setOnClickListener(null);
        viewBuyVip = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
