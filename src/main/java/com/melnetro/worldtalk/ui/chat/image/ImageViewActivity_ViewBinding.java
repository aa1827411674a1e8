package com.melnetro.worldtalk.ui.chat.image;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

/**
 * Assigns ImageViewActivity's pager and container fields by id from the given root, or from the
 * decor view in the one-argument form. findRequiredView throws an IllegalStateException naming the
 * field if a view is missing.
 */
public class ImageViewActivity_ViewBinding implements Unbinder {
    private ImageViewActivity target;

    @UiThread
    public ImageViewActivity_ViewBinding(ImageViewActivity imageViewActivity) {
        this(imageViewActivity, imageViewActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulls the fields and target; calling unbind twice throws because target is already null.
        ImageViewActivity imageViewActivity = this.target;
        if (imageViewActivity != null) {
            this.target = null;
            imageViewActivity.mViewPager = null;
            imageViewActivity.mViewContainer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public ImageViewActivity_ViewBinding(ImageViewActivity imageViewActivity, View view) {
        this.target = imageViewActivity;
        imageViewActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.vp_image_scan, "field 'mViewPager'", ViewPager2.class);
        imageViewActivity.mViewContainer = Utils.findRequiredView(view, R.id.view_container, "field 'mViewContainer'");
    }
}
