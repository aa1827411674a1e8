/*
 * Binds the message list activity's toolbar, list and swipe-refresh layout to its fields, and
 * unbind clears them again.
 */
package com.melnetro.worldtalk.ui.circleMsg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class CircleMsgActivity_ViewBinding implements Unbinder {
    private CircleMsgActivity target;

    @UiThread
    public CircleMsgActivity_ViewBinding(CircleMsgActivity target) {
        // Without an explicit root, views are looked up in the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleMsgActivity_ViewBinding(CircleMsgActivity target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type.
        target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.tb_circle_msg, "field 'mToolbarView'", ToolbarView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_circle_msg, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_load_circle_msg, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleMsgActivity target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarView = null;
        target.mRecyclerView = null;
        target.mSwipeLoadLayout = null;
    }
}
