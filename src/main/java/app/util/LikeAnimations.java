/*
 * Plays two tap effects on a view. For each image frame in a list, it builds a ParticleSystem that
 * fires one particle from the target view. At the same time, the view scales from 0.3 past full
 * size and back to 1. The like effect spreads its particles over the full circle with downward
 * acceleration. The say-hi effect uses a narrower angle range and lets the caller listen to its
 * scale animation. Both effects pass the same 600 ms duration to every particle system and to the
 * scale animation.
 */
package app.util;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.plattysoft.leonids.ParticleSystem;
import com.melnetro.worldtalk.huawei.R;

import java.util.ArrayList;
import java.util.List;

public class LikeAnimations {

    // 定义点赞动画序列帧
    private static final int[] LIKE_FRAMES = {
            R.mipmap.moments_like_one,
            R.mipmap.moments_like_two,
            R.mipmap.moments_like_three,
            R.mipmap.moments_like_four,
            R.mipmap.moments_like_five,
            R.mipmap.moments_like_six,
            R.mipmap.moments_like_seven,
            R.mipmap.moments_like_eight,
            R.mipmap.moments_like_nine,
            R.mipmap.moments_like_ten,
            R.mipmap.moments_like_eleven,
            R.mipmap.moments_like_twelve,
            R.mipmap.moments_like_thirteen,
            R.mipmap.moments_like_fourteen,
            R.mipmap.moments_like_fifteen
    };

    // 定义打招呼动画序列帧
    private static final int[] SAY_HI_FRAMES = {
            R.mipmap.personal_say_hi_anim_0,
            R.mipmap.personal_say_hi_anim_1,
            R.mipmap.personal_say_hi_anim_2,
            R.mipmap.personal_say_hi_anim_3,
            R.mipmap.personal_say_hi_anim_4,
            R.mipmap.personal_say_hi_anim_5,
            R.mipmap.personal_say_hi_anim_6,
            R.mipmap.personal_say_hi_anim_7
    };

    /**
     * Passed to every ParticleSystem constructor and to both AnimatorSets, so particles and the
     * scale bounce share one timing.
     */
    private static final long DURATION = 600;

    // 1. 点赞动画：字符粒子 + 掉落效果
    public static void playLikeAnimation(Activity activity, View targetView) {
        // One system per frame, each capped at a single particle: 15 systems for the like frames.
        List<ParticleSystem> particles = new ArrayList<>();
        
        // 创建所有点赞字符的粒子
        for (int frame : LIKE_FRAMES) {
            ParticleSystem particle = createLikeParticle(activity, frame);
            particles.add(particle);
        }
        
        // 从指定view位置爆发，每个粒子系统发射一个粒子
        for (ParticleSystem particle : particles) {
            // Each oneShot emits one particle from the target view's position, so the 15 systems
            // give 15 particles, one per frame image.
            particle.oneShot( targetView, 1);
        }
        
        // 同时添加按钮缩放动画，增强视觉反馈
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView, View.SCALE_X, 0.3f, 1.2f, 1f);
        // The keyframes 0.3, 1.2 and 1 give a shrink, an overshoot and a settle on both axes,
        // ending at normal size so the view is not left scaled.
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView, View.SCALE_Y, 0.3f, 1.2f, 1f);
        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.playTogether(scaleX, scaleY);
        // The duration set here applies to both child animators.
        scaleSet.setDuration(DURATION);
        scaleSet.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleSet.start();
    }

    // 创建点赞粒子效果
    private static ParticleSystem createLikeParticle(Activity activity, int frameId) {
        // A maximum of 1 particle matches the single oneShot emission; speeds of 0.2–0.8 over
        // angles 0–360 scatter particles in every direction, and scale 1.2–2.4 draws each frame
        // larger than its source.
        return new ParticleSystem(activity, 1, frameId, DURATION)
                .setSpeedModuleAndAngleRange(0.2f, 0.8f, 0, 360)                 // 设置粒子速度范围和发射角度范围
                .setRotationSpeed(144.0f)            // 设置粒子旋转速度
                .setScaleRange(1.2f, 2.4f)                    // 设置粒子大小变化范围
                .setAcceleration(0.0009f, 90);  // 设置粒子加速度，使其向下掉落
    }

    // 2. 打招呼动画：字符粒子向上发射 + 缩放效果
    public static void playSayHiAnimation(Activity activity, View targetView, AnimatorListenerAdapter listener) {
        // Same structure as playLikeAnimation, but with the 8 say-hi frames, so 8 particles are
        // emitted.
        List<ParticleSystem> particles = new ArrayList<>();
        
        // 创建所有招呼字符的粒子
        for (int frame : SAY_HI_FRAMES) {
            ParticleSystem particle = createSayHiParticle(activity, frame);
            particles.add(particle);
        }
        
        // 从指定view位置爆发，每个粒子系统发射一个粒子
        for (ParticleSystem particle : particles) {
            particle.oneShot( targetView, 1);
        }
        
        // 同时添加按钮缩放动画，增强视觉反馈
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView, View.SCALE_X, 0.3f, 1.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView, View.SCALE_Y, 0.3f, 1.2f, 1f);
        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.playTogether(scaleX, scaleY);
        scaleSet.setDuration(DURATION);
        scaleSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // The listener is attached to the scale set, so its end callback fires when the 600 ms
        // scale animation ends, independent of the particles.
        scaleSet.addListener(listener);
        scaleSet.start();
    }

    // 创建打招呼粒子效果
    private static ParticleSystem createSayHiParticle(Activity activity, int frameId) {
        // Compared with the like particles, this uses a higher minimum speed, a 180–350 degree
        // range instead of the full circle, faster rotation, and a negative acceleration at 270
        // degrees.
        return new ParticleSystem(activity, 1, frameId, DURATION)
                .setSpeedModuleAndAngleRange(0.4f, 0.8f, 180, 350)                 // 设置粒子速度范围和发射角度范围
                .setRotationSpeed(220.0f)            // 设置粒子旋转速度
                .setScaleRange(1.2f, 2.4f)                    // 设置粒子大小变化范围
                .setAcceleration( -0.0009f, 270);  // 设置粒子加速度
    }
}
