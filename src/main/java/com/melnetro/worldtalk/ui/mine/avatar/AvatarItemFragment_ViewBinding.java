/*
 * Binds the views of AvatarItemFragment by id from a source view and clears them again. The
 * constructor looks up each required view, casting it where the field has a specific type, and
 * fails if a view is missing. unbind nulls the same seven fields and may run only once.
 */
package com.melnetro.worldtalk.ui.mine.avatar;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.NoFullScreenCoverVideoPlayer;

public class AvatarItemFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks bindings that were already
     * released.
     */
    private AvatarItemFragment fragment;

    @UiThread
    public AvatarItemFragment_ViewBinding(AvatarItemFragment fragment, View source) {
        this.fragment = fragment;
        // The description string is used in the error raised when the id is missing or the view
        // has the wrong type.
        fragment.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", ImageView.class);
        fragment.mVideoAvatar = Utils.findRequiredViewAsType(source, R.id.video_avatar, "field 'mVideoAvatar'", NoFullScreenCoverVideoPlayer.class);
        fragment.mViolationBG = Utils.findRequiredView(source, R.id.view_violation_bg, "field 'mViolationBG'");
        fragment.mViolation = Utils.findRequiredView(source, R.id.img_violation, "field 'mViolation'");
        fragment.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
        fragment.flUnderReviewContainer = Utils.findRequiredView(source, R.id.fl_under_review_container, "field 'flUnderReviewContainer'");
        fragment.btnInReview = Utils.findRequiredView(source, R.id.btn_in_review, "field 'btnInReview'");
    }

    @CallSuper
    @Override
    public void unbind() {
        // The field is read into a local and then nulled first, so a second unbind throws instead
        // of clearing again.
        AvatarItemFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        // Clearing the references drops the target's links to the views while the target object
        // itself lives on.
        target.mImgAvatar = null;
        target.mVideoAvatar = null;
        target.mViolationBG = null;
        target.mViolation = null;
        target.imgCover = null;
        target.flUnderReviewContainer = null;
        target.btnInReview = null;
    }
}
