/*
 * Binds MyFriendsActivity's annotated fields to the views found by id and attaches a
 * ShowMyFriendClickListener to the cancel icon. The one-argument constructor searches the window's
 * decor view; the two-argument one fills each field from source. Butterknife's findRequired calls
 * throw when a view is absent or of the wrong type. unbind may run only once: it nulls every
 * field, detaches the click listener and throws IllegalStateException if called again.
 */
package com.melnetro.worldtalk.ui.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.UserFlagLinearLayout;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class MyFriendsActivity_ViewBinding implements Unbinder {
    private MyFriendsActivity target;

    /**
     * Kept so unbind can remove the click listener after target.mImgCancel has been set to null.
     */
    private View imgCancelView;

    @UiThread
    public MyFriendsActivity_ViewBinding(MyFriendsActivity target) {
        // Uses the whole window as the search root, so this must run after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFriendsActivity_ViewBinding(final MyFriendsActivity target, View source) {
        this.target = target;

        View view;
        // The toolbar id comes from the picture library's R class imported here, while every other
        // id comes from the app's own R. A layout lacking any of these ids fails at this point.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
        target.mRcvMyFriends = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rcv_my_friends, "field 'mRcvMyFriends'", RecyclerView.class);
        target.mRcvMyFriendsSearch = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rcv_my_friends_search, "field 'mRcvMyFriendsSearch'", RecyclerView.class);
        target.mSwipeLoadLayoutMyFriends = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.swipe_load_layout_my_friends, "field 'mSwipeLoadLayoutMyFriends'", SwipeLoadLayout.class);
        target.mSwipeLoadLayoutMyFriendsSearch = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.swipe_load_layout_my_friends_search, "field 'mSwipeLoadLayoutMyFriendsSearch'", SwipeLoadLayout.class);
        target.mLytInput = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.lyt_input, "field 'mLytInput'");
        target.mEditTextInput = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.edt_input, "field 'mEditTextInput'", EditText.class);
        // The description names both the field and the click method, so a missing-view error
        // covers both uses.
        view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.img_cancel, "field 'mImgCancel' and method 'showMyFriend'");
        target.mImgCancel = view;
        imgCancelView = view;
        // The listener holds both this binding and the target.
        view.setOnClickListener(new ShowMyFriendClickListener(this,target));
        target.mViewUser = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.ll_add_friend_user, "field 'mViewUser'");
        target.ivUserHead = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.iv_add_friend_user_head, "field 'ivUserHead'", ImageView.class);
        target.tvUserTalkId = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_add_friend_user_talk_id, "field 'tvUserTalkId'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_add_friend_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserInfo = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_add_friend_user_info, "field 'tvUserInfo'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_add_friend_user_status, "field 'tvStatus'", TextView.class);
        target.mUserFlagLinearLayout = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.user_flag_layout, "field 'mUserFlagLinearLayout'", UserFlagLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFriendsActivity target = this.target;
        // Clearing target before nulling the fields makes a second unbind fail fast instead of
        // clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRcvMyFriends = null;
        target.mRcvMyFriendsSearch = null;
        target.mSwipeLoadLayoutMyFriends = null;
        target.mSwipeLoadLayoutMyFriendsSearch = null;
        target.mLytInput = null;
        target.mEditTextInput = null;
        target.mImgCancel = null;
        target.mViewUser = null;
        target.ivUserHead = null;
        target.tvUserTalkId = null;
        target.tvUserName = null;
        target.tvUserInfo = null;
        target.tvStatus = null;
        target.mUserFlagLinearLayout = null;

        // Uses the saved view because target.mImgCancel was nulled above.
        imgCancelView.setOnClickListener(null);
        imgCancelView = null;
    }

}
