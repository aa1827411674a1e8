/*
 * Comparator that orders ImageInfo objects by ascending getSort(), so an image with a larger sort
 * value comes later; CirclePresenter keeps a reference.
 */
package com.melnetro.worldtalk.ui.circle;

import com.melnetro.worldtalk.data.ImageInfo;

import java.util.Comparator;

/**
 * 对图片进行排序
 */
class ImageSortComparator implements Comparator<ImageInfo> {

    final CirclePresenter presenter;

    ImageSortComparator(CirclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(ImageInfo o1, ImageInfo o2) {
        // Example: sorts 3 and 1 give 1, placing the sort-3 image after the sort-1 image.
        if (o1.getSort() > o2.getSort()) {
            return 1;
        }
        return -1;
    }
}
