/*
 * Static helpers for gift codes. They map a code to its position in GIFT_CODE or to a number
 * parsed from the code, turn that position into one of three animation drawables, and tell blue
 * gifts apart. They also play a frame animation over a whole activity window and remove it when
 * done. getPresentID relies on getGiftIndex, and the drawable it returns is the kind showFrameAnim
 * expects.
 */
package com.melnetro.worldtalk.data;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnetro.worldtalk.huawei.R;

import app.chat.event.EmptyEventNotifier;

import org.greenrobot.eventbus.EventBus;

public class RewardGiftInfo {

    /**
     * getGiftIndex returns positions in this array, so order matters: gift01 is 0 and gift11 is 8.
     */
    private static final String[] GIFT_CODE = new String[]{"gift01", "gift02", "gift03", "gift04", "gift05", "gift06", "gift07", "gift08", "gift11", "gift12", "gift13"};

    /**
     * Only three animations; getPresentID falls back to the first for a gift beyond them.
     */
    private static final int[] GIFT_ANCHOR = new int[]{R.drawable.anim_video_gift_kiss, R.drawable.anim_video_gift_hug, R.drawable.anim_video_gift_diamond};

    /**
     * Type values that getGiftIndex understands; any other type makes it return -1.
     */
    public static final int REWARD_CIRCLE = 0;
    public static final int REWARD_GIFT_ANCHOR = 4;

    public String code; // 礼物唯一标识
    public String imageUrl; // 礼物图片
    public boolean mSelected;
    public int price; // 礼物价格（钻石数量）
    public String name; // 礼物名称
    public float usPrice; // 美元价格

    public interface onFrameAnimEndListener {
        void onAnimEnd();
    }


    /**
     * True only for exactly gift11, gift12 or gift13; null or empty gives false.
     */
    public static boolean isBlueDiamond(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }

        switch (code) {
            case "gift11":
            case "gift12":
            case "gift13":
                return true;
            default:
                return false;
        }
    }

    /**
     * Posts a new EmptyEventNotifier on the default EventBus for its subscribers.
     */
    public static void showGif(Activity ctx, int resId) {
        EventBus.getDefault().post(new EmptyEventNotifier());
    }

    /**
     * animResId must name an animation-list drawable, or the cast to AnimationDrawable throws
     * ClassCastException. This method adds a view, so it must run on the main thread.
     */
    public static void showFrameAnim(Activity ctx, int animResId, onFrameAnimEndListener listener) {
        final ImageView imageView = new ImageView(ctx);
        imageView.setBackgroundResource(animResId);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final ViewGroup viewGroup = (ViewGroup) ctx.getWindow().getDecorView();

        viewGroup.addView(imageView);
        /* 解析AnimationDrawable */
        AnimationDrawable frameAnim = (AnimationDrawable) imageView.getBackground();
        /* 累加所有帧的时长，动画结束后移除视图 */
        int numOfFrames = frameAnim.getNumberOfFrames();
        // Worked case: three frames of 100 ms each give 300 ms before the removal runs.
        int duration = 0;
        for (int i = 0; i < numOfFrames; i++) {
            duration += frameAnim.getDuration(i);
        }

        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewGroup.removeView(imageView);
                if (listener != null) {
                    listener.onAnimEnd();
                }
            }
        }, duration);
        frameAnim.start();
    }

    public static int getPresentID(String code) {
        return getPresentID(code, 0);
    }

    /**
     * For REWARD_CIRCLE, gift02 gives index 1 and so the hug drawable, while gift05 gives 4 and so
     * falls back to the kiss drawable.
     */
    public static int getPresentID(String code, int type) {
        int index = getGiftIndex(code, type);
        // A lookup result of -1, or an index past the animations, falls back to the first one.
        return GIFT_ANCHOR[index == -1 || index >= GIFT_ANCHOR.length ? 0 : index];
    }

    public static int getGiftIndex(String code, int type) {
        if (type == REWARD_CIRCLE) {
            for (int i = 0; i < GIFT_CODE.length; i++) {
                if (GIFT_CODE[i].equals(code)) {
                    return i;
                }
            }
        } else if (type == REWARD_GIFT_ANCHOR) {
            // Parses the text after the fifth character and subtracts one, so gift03 gives 2. A
            // null, shorter or non-numeric code throws.
            return Integer.parseInt(code.substring(5)) - 1;
        }
        return -1;
    }

    /**
     * Parses the text after the fourth character, so gift11 and gift14 count as blue and gift08
     * does not. Any failure (null, short or non-numeric code) prints a stack trace and returns
     * false.
     */
    public static boolean isBlueGift(String code) {
        try {
            return Integer.parseInt(code.substring(4)) > 10;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
