// Stand-in for Leonids (com.plattysoft.leonids, not served): ParticleSystem.
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;

/**
 * Particle effect over an activity. This stand-in keeps the settings but draws no particles:
 * oneShot returns at once and leaves the screen unchanged.
 */
public class ParticleSystem {

    private final Activity activity;
    private final int maxParticles;
    private final int drawableRedId;
    private final long timeToLive;
    private float speedMin, speedMax;
    private int minAngle, maxAngle;
    private float rotationSpeed;
    private float minScale, maxScale;
    private float acceleration;
    private int accelerationAngle;

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableRedId = drawableRedId;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        return this;
    }

    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
        return this;
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    /** Would emit numParticles from the centre of emitter; nothing is drawn here. */
    public void oneShot(View emitter, int numParticles) {
    }
}
