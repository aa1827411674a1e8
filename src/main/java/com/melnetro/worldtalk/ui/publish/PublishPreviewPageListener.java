/*
 * Keeps the preview activity's title in step with the pager: after the base listener runs, each
 * newly selected page position is passed to updateTitle.
 */
package com.melnetro.worldtalk.ui.publish;

import androidx.viewpager.widget.ViewPager;

class PublishPreviewPageListener extends ViewPager.SimpleOnPageChangeListener {

    final PublishPreviewActivity activity;

    PublishPreviewPageListener(PublishPreviewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        activity.updateTitle(position);
    }
}
