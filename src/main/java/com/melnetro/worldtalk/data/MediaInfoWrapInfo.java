/*
 * Holds one page of MediaInfo photos with the next page number and total.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class MediaInfoWrapInfo {
    public List<MediaInfo> photos;
    public int nextPage;
    public int total;
}
