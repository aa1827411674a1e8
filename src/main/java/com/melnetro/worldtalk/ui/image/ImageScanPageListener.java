/*
 * Forwards each ViewPager page selection to the owning ImageScanActivity by calling its
 * onImagePageSelected with the newly selected position.
 */
package com.melnetro.worldtalk.ui.image;

import androidx.viewpager.widget.ViewPager;

class ImageScanPageListener extends ViewPager.SimpleOnPageChangeListener {

    final ImageScanActivity activity;

    ImageScanPageListener(ImageScanActivity imageScanActivity) {
        this.activity = imageScanActivity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        activity.onImagePageSelected(position);
    }

}
