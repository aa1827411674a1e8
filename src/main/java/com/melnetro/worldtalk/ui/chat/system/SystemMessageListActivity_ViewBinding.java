/*
 * Finds the toolbar and a RecyclerView in a system message list screen's view tree, assigns them
 * to its fields and clears them on unbind. The one-argument constructor searches the activity
 * window's decor view, so the content view must already be set.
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

public class SystemMessageListActivity_ViewBinding implements Unbinder {

    private SystemMessageListActivity target;


    @UiThread
    public SystemMessageListActivity_ViewBinding(SystemMessageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemMessageListActivity_ViewBinding(SystemMessageListActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
        // Both lookups throw if the view is absent or has another type.
        target.mRcvMyFriendsSearch = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rcv_my_friends_search, "field 'mRcvMyFriendsSearch'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMessageListActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mToolbar = null;
        target.mRcvMyFriendsSearch = null;
    }
}
