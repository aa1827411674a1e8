/*
 * Maps animation progress to a rise-then-fall curve. A sine climbs from 0 to 1 over the first
 * third, then a squared sine falls back to 0 over the remaining two thirds.
 */
package com.melnetro.worldtalk.widget;

import android.animation.TimeInterpolator;

public class SineBounceInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        int itemCount = 3;
        // 第二段绘制持续的比例，[0, 1]
        float secondPercent = 0.6666666f;
        // 总时长
        float duration = itemCount * 2;
        float inputDuration = input * duration;

        // Progress is scaled to 6 units, so the first segment covers roughly 0 to 2. For example,
        // input 0.25 gives 1.5, and sin(π/2·(1.5−1))·0.5+0.5 ≈ 0.85.
        if (inputDuration >= 0 && inputDuration < (1 - secondPercent) * duration) {
            float firstDuration = duration * 0.33333334f;
            return (float) (Math.sin(
                    3.1416f / firstDuration * (inputDuration - firstDuration / 2 - 0)) *
                    0.5 + 0.5);
        } else if (inputDuration >= (1 - secondPercent) * duration && inputDuration < duration) {
            return (float) Math.pow(Math.sin(
                    3.1416f / (secondPercent * duration) * (inputDuration - 2.6666667f * duration / 2 - 0)) *
                    0.5 + 0.5, 2);
        } else {
            // Negative input, and input of 1 or more, land here.
            return 0;
        }
    }
}
