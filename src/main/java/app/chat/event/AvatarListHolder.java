/*
 * Wraps a list of avatar records, keeping the same list reference the caller passed in.
 */
package app.chat.event;

import com.melnetro.worldtalk.data.AvatarInfo;

import java.util.List;

public class AvatarListHolder {

    public List<AvatarInfo> avatarList;

    public AvatarListHolder(List<AvatarInfo> avatarList) {
        this.avatarList = avatarList;
    }

}
