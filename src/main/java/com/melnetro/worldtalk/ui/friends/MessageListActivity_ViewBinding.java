/*
 * Butterknife-style binder that fills MessageListActivity's toolbar, search RecyclerView and
 * SwipeLoadLayout fields by id lookup, and nulls them again in unbind. The one-argument
 * constructor searches the window's decor view, so it must run after the activity's content view
 * is set.
 */
package com.melnetro.worldtalk.ui.friends;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class MessageListActivity_ViewBinding implements Unbinder {
    private MessageListActivity activity;

    @UiThread
    public MessageListActivity_ViewBinding(MessageListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MessageListActivity_ViewBinding(MessageListActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view is of another type, so binding fails early instead of leaving a null field.
        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
        activity.mRcvMyFriendsSearch = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rcv_my_friends_search, "field 'mRcvMyFriendsSearch'", RecyclerView.class);
        activity.mSwipeLoadLayoutMyFriends = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.swipe_load_layout_my_friends_search, "field 'mSwipeLoadLayoutMyFriends'", SwipeLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageListActivity activity = this.activity;
        // Unbind works only once. The reference is cleared just below, so a second call reaches
        // this check and throws.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.mToolbar = null;
        activity.mRcvMyFriendsSearch = null;
        activity.mSwipeLoadLayoutMyFriends = null;
    }
}
