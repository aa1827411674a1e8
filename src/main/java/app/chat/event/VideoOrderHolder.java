/*
 * Wraps one video order record in a public field, storing the reference passed to the constructor.
 */
package app.chat.event;

import com.melnetro.worldtalk.data.VideoOrderGrapChatInfo;

public class VideoOrderHolder {
    public VideoOrderGrapChatInfo videoOrder;

    public VideoOrderHolder(VideoOrderGrapChatInfo videoOrder) {
        this.videoOrder = videoOrder;
    }
}
