package com.melnetro.worldtalk.data;

/**
 * A grab-chat order passed between users as command message data (JSON).
 */
public class VideoOrderGrapChatInfo {
    /**
     * The sender, filled in just before the message is sent.
     */
    public IMUserInfo userInfo;
}
