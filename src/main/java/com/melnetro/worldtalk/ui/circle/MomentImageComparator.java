/*
 * Compares two images by their getSort values, returning 1 when the first value is larger and -1
 * otherwise, which gives ascending order.
 */
package com.melnetro.worldtalk.ui.circle;

import com.melnetro.worldtalk.data.ImageInfo;

import java.util.Comparator;

class MomentImageComparator implements Comparator<ImageInfo> {

    @Override
    public int compare(ImageInfo o1, ImageInfo o2) {
        if (o1.getSort() > o2.getSort()) {
            return 1;
        } else {
            return -1;
        }
    }
}
