package com.melnetro.worldtalk.data;

public class ChatExposureEndInfo {
    /**
     * Remaining exposure time in seconds; 0 or less means the exposure has ended.
     */
    public long exposureTime;
}
