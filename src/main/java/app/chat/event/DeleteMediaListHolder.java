/*
 * Wraps a list of media-deletion records, storing the caller's list reference without copying it.
 */
package app.chat.event;

import com.melnetro.worldtalk.data.DeleteMediaInfo;

import java.util.List;

public class DeleteMediaListHolder {
    public List<DeleteMediaInfo> deleteMediaList;

    public DeleteMediaListHolder(List<DeleteMediaInfo> deleteMediaList) {
        this.deleteMediaList = deleteMediaList;
    }
}
