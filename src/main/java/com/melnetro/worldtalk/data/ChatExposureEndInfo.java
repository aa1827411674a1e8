package com.melnetro.worldtalk.data;

public class ChatExposureEndInfo {
    /**
     * Milliseconds since the latest exposure began; 0 or less when there is none.
     */
    public long exposureTime;
}
