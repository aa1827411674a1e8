/*
 * Opens ImageScanActivity when a banner page is tapped, passing the image list and moment id
 * captured at construction together with the tapped page index, so the viewer starts on that
 * image.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.content.Context;

import com.youth.banner.listener.OnBannerListener;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.ui.image.ImageScanActivity;

import java.util.List;

// Opens the image viewer at the clicked banner page
class BannerImageClickListener implements OnBannerListener {

    final MomentAdapter adapter;
    final Context context;
    final List images;
    final MomentInfo moment;

    BannerImageClickListener(MomentAdapter momentAdapter, Context context,
                              List list, MomentInfo momentInfo) {
        this.adapter = momentAdapter;
        this.context = context;
        this.images = list;
        this.moment = momentInfo;
    }

    /**
     * The list is the one given at construction, not re-read from the moment, so it must match the
     * banner's pages for the index to line up.
     */
    @Override
    public void OnBannerClick(Object obj, int position) {
        ImageScanActivity.start(this.context, this.images, this.moment.getId(), position, true);
    }
}
