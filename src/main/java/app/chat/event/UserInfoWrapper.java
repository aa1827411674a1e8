/*
 * Wraps one user record in a public field, keeping the reference passed in.
 */
package app.chat.event;

import com.melnetro.worldtalk.data.UserInfo;

public class UserInfoWrapper {

    public UserInfo user;

    public UserInfoWrapper(UserInfo user) {
        this.user = user;
    }
}
