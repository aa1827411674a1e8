/*
 * Maps animation progress x to an elastic ease-out curve: a sine wave with the given period,
 * damped by 2^(-10x) and shifted up by 1, so it starts at 0 (sin(-π/2) = -1) and overshoots before
 * settling near 1.
 */
package com.melnetro.worldtalk.widget.animation;

import android.view.animation.Interpolator;

public class ElasticOutInterpolator implements Interpolator {
    private float period;

    public ElasticOutInterpolator(float period) {
        this.period = period;
    }

    @Override
    public float getInterpolation(float x) {
        return (float)(Math.pow(2, -10 * x) * Math.sin((x - period / 4) * (2 * Math.PI) / period) + 1);
    }
}
