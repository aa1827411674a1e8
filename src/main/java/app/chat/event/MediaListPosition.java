/*
 * Pairs a media list with an int position; nothing checks that the position falls inside the
 * list's bounds.
 */
package app.chat.event;

import com.melnetro.worldtalk.data.MediaInfo;

import java.util.List;

public class MediaListPosition {
    public List<MediaInfo> mediaList;
    public int position;

    public MediaListPosition(List<MediaInfo> mediaList, int position) {
        this.mediaList = mediaList;
        this.position = position;
    }

}
