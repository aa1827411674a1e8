/*
 * Swaps an exposure avatar's picture partway through its flip animation. The adapter attaches one
 * instance to each item's ROTATION_X animator and reads the animated value on every frame. Once
 * the value passes 180 and the item's new icon is not yet shown, it copies iconNew into the head
 * portrait. It then refreshes the holder's VIP, online and auth badges and loads the new avatar
 * with Glide at the adapter's avatarSize.
 */
package com.melnetro.worldtalk.ui.chat.rongim.exposure;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.melnetro.worldtalk.data.ChatExposureInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;

import app.util.ActivityStack;

class AvatarRotateListener implements ValueAnimator.AnimatorUpdateListener {
    final ChatExposureAdapter adapter;
    final ChatExposureInfo info;
    final ChatExposureAdapter.ViewHolder holder;

    AvatarRotateListener(ChatExposureAdapter adapter,ChatExposureInfo info, ChatExposureAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Items with no head portrait never swap, and the guard below calls equals on this value,
        // so an empty or null portrait must stop here.
        if (TextUtils.isEmpty(info.getHeadPortrait())) {
            return;
        }
        // The value is the rotation in degrees, from 0 to 360. The equality check makes the swap
        // run once per animation, because after setHeadPortrait(iconNew) every later frame sees
        // the two values as equal.
        float percent = (float) animation.getAnimatedValue();
        if (percent > 180 && !info.getHeadPortrait().equals(info.iconNew)) {
            //有可能activity已经pause甚至destroy。
            Activity activity = ActivityStack.getActivityFromView(holder.itemView);
            // Checking the activity from the item view stops a Glide load into a destroyed screen.
            if (activity == null || activity.isDestroyed()) {
                return;
            }

            info.setHeadPortrait(info.iconNew);
            holder.mImg.setRotationX(0f);
            if (info.getVip() > 0){
                holder.mImgVIP.setVisibility(View.VISIBLE);
                holder.mImgVIP.setImageResource(R.mipmap.ic_vip_exposure_year);
                if (info.getVip() >= 12){
                    holder.mImgVIP.setImageResource(R.mipmap.ic_vip_exposure_year);
                }
            } else {
                holder.mImgVIP.setVisibility(View.INVISIBLE);
            }
            holder.mOnlineImg.setVisibility(info.getIsLogin() == 0 ? View.VISIBLE : View.GONE);
            holder.mImgAuth.setVisibility(info.getIdentStatus() == 2 ? View.VISIBLE : View.GONE);
            GlideHelper.getGlideRequests(holder.itemView).load(info.getHeadPortraitWithSize(adapter.avatarSize)).into(holder.mImg);
        }
    }
}
