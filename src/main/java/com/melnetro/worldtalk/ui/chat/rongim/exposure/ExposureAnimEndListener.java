/*
 * Runs when the avatar fly animation ends. It calls the optional OnChatExposureBoughtListener,
 * then removes the temporary avatar that playAvatarFlyAnimation added to the root FrameLayout.
 */
package com.melnetro.worldtalk.ui.chat.rongim.exposure;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

class ExposureAnimEndListener extends AnimatorListenerAdapter {

    final ChatExposureActivity.OnChatExposureBoughtListener listener;
    final FrameLayout layout;
    final CircleImageView avatarView;

    ExposureAnimEndListener(ChatExposureActivity.OnChatExposureBoughtListener listener, FrameLayout layout, CircleImageView avatarView) {
        this.listener = listener;
        this.layout = layout;
        this.avatarView = avatarView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The listener may be null, and in that case it is skipped, but the temporary view is
        // removed either way.
        if (listener != null) {
            listener.onAnimEnd();
        }
        layout.removeView(avatarView);
    }
}
