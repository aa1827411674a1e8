/*
 * Declares the add-friend action and the view callback that reports a finished addition by talk
 * ID.
 */
package com.melnetro.worldtalk.ui.friends.add;

import app.mvp.LoadableView;

public interface FriendContract {
    interface IFriend {
        void addFriend(String downloadedHeadPath, String talkId);
    }

    interface FriendView extends LoadableView {
        void showFriendAdded(String talkId);
    }
}
