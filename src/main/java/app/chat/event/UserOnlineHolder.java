/*
 * Pairs an IM user record with an online flag, both public and set together at construction.
 */
package app.chat.event;

import com.melnetro.worldtalk.data.IMUserInfo;

public class UserOnlineHolder {

    public IMUserInfo user;

    public boolean online;

    public UserOnlineHolder(IMUserInfo user, boolean online) {
        this.user = user;
        this.online = online;
    }

}
