/*
 * Binds ImageEmotionViewActivity's two view fields by id. The two-argument constructor finds
 * vp_image_scan as a ViewPager2 and view_container in the given root; the one-argument form uses
 * the window's decor view as that root. findRequiredView throws an IllegalStateException naming
 * the field when a view is absent.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class ImageEmotionViewActivity_ViewBinding implements Unbinder {
    private ImageEmotionViewActivity target;

    @UiThread
    public ImageEmotionViewActivity_ViewBinding(ImageEmotionViewActivity imageEmotionViewActivity) {
        this(imageEmotionViewActivity, imageEmotionViewActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clears the fields and the target so the views can be released; a second call finds
        // target null and throws.
        ImageEmotionViewActivity imageEmotionViewActivity = this.target;
        if (imageEmotionViewActivity != null) {
            this.target = null;
            imageEmotionViewActivity.mViewPager = null;
            imageEmotionViewActivity.mViewContainer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public ImageEmotionViewActivity_ViewBinding(ImageEmotionViewActivity imageEmotionViewActivity, View view) {
        this.target = imageEmotionViewActivity;
        imageEmotionViewActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.vp_image_scan, "field 'mViewPager'", ViewPager2.class);
        imageEmotionViewActivity.mViewContainer = Utils.findRequiredView(view, R.id.view_container, "field 'mViewContainer'");
    }
}
