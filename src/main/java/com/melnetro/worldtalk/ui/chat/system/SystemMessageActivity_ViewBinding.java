/*
 * Looks up the system message screen's toolbar, list and swipe layout in a view tree, stores them
 * in the activity's fields, and clears them again on unbind. The one-argument constructor uses the
 * activity window's decor view as that tree, so it must run after the content view is set.
 */
package com.melnetro.worldtalk.ui.chat.system;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class SystemMessageActivity_ViewBinding implements Unbinder {

    private SystemMessageActivity target;


    @UiThread
    public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // hold all three views.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeLoadLayout = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.swipe_load_layout, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMessageActivity target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mSwipeLoadLayout = null;
    }
}
