/*
 * Wraps a list of media-deletion records, keeping the exact list reference passed to the
 * constructor.
 */
package app.chat.event;

import com.melnetro.worldtalk.data.DeleteMediaInfo;

import java.util.List;

public class DeleteMediaBatchHolder {
    public List<DeleteMediaInfo> deleteMediaList;

    public DeleteMediaBatchHolder(List<DeleteMediaInfo> deleteMediaList) {
        this.deleteMediaList = deleteMediaList;
    }
}
