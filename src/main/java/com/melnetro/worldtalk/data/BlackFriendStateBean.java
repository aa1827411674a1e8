package com.melnetro.worldtalk.data;

/**
 * Blacklist state sent to the other side as command message data.
 */
public class BlackFriendStateBean {
    private boolean blackFriend;

    public boolean isBlackFriend() {
        return blackFriend;
    }

    public void setBlackFriend(boolean blackFriend) {
        this.blackFriend = blackFriend;
    }
}
