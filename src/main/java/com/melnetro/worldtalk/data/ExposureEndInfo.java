package com.melnetro.worldtalk.data;

public class ExposureEndInfo {
    /**
     * End of the exposure as a timestamp in milliseconds; 0 when there is none.
     */
    public long endTime;
}
