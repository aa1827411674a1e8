/*
 * Debounced click listener that calls MyFriendsActivity.showMyFriend no matter which view was
 * clicked; the binding reference is kept but not used here.
 */
package com.melnetro.worldtalk.ui.friends;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowMyFriendClickListener extends DebouncingOnClickListener {
    final MyFriendsActivity_ViewBinding binding;
    final MyFriendsActivity target;

    ShowMyFriendClickListener(MyFriendsActivity_ViewBinding binding, MyFriendsActivity myFriendsActivity) {
        this.binding = binding;
        this.target = myFriendsActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.showMyFriend();
    }
}
