/*
 * Wraps one visitor user record, as visitorProfile, in a public field that stores the reference
 * the constructor received.
 */
package app.chat.event;

import com.melnetro.worldtalk.data.VisitorUserInfo;

public class VisitorProfileHolder {

    public VisitorUserInfo visitorProfile;

    public VisitorProfileHolder(VisitorUserInfo visitorProfile) {
        this.visitorProfile = visitorProfile;
    }
}
