/*
 * Backs a view pager with the given image list: the page count is the list size, and each page is
 * a new ImageScanItemFragment built from the ImageInfo at that position, so the list must not
 * change size while the pager shows it.
 */
package com.melnetro.worldtalk.ui.image.scan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnetro.worldtalk.data.ImageInfo;

import java.util.List;

public class ImageScanPagerAdapter extends FragmentPagerAdapter {

    private List<ImageInfo> images;


    public ImageScanPagerAdapter(FragmentManager fm, List<ImageInfo> images) {
        super(fm);
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Fragment getItem(int position) {
        return ImageScanItemFragment.newInstance(images.get(position));
    }
}
