/*
 * Holds a video order's number and its channel name.
 */
package com.melnetro.worldtalk.data;

public class VideoOrderResultInfo {
    public String orderNo;
    public String channelName;
}
