/*
 * Wraps one visitor user record in a public field, storing the reference as given.
 */
package app.chat.event;

import com.melnetro.worldtalk.data.VisitorUserInfo;

public class VisitorInfoHolder {

    public VisitorUserInfo visitor;

    public VisitorInfoHolder(VisitorUserInfo visitor) {
        this.visitor = visitor;
    }

}
