/*
 * Holds one page of ChatExposureInfo entries plus the next page number.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class ChatExposureWrapInfo {
    public List<ChatExposureInfo> exposureDatas;
    public int nextPage;
}
