/*
 * Wraps one visitor user record in a public field, keeping the reference passed in.
 */
package app.chat.event;

import com.melnetro.worldtalk.data.VisitorUserInfo;

public class VisitorHolder {

    public VisitorUserInfo visitor;

    public VisitorHolder(VisitorUserInfo visitor) {
        this.visitor = visitor;
    }
}
