/*
 * Switches the call audio route from proximity readings and hands the result to SpeakerController.
 */
package app.picture.style;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Ear to the phone (proximity sensor covered): earpiece; away from the ear: speaker.
 */
class ProximitySensorListener implements SensorEventListener {
    final SpeakerController controller;

    ProximitySensorListener(SpeakerController controller) {
        this.controller = controller;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == null || event.sensor.getType() != Sensor.TYPE_PROXIMITY) {
            return;
        }
        float distance = event.values[0];
        // A reading at the sensor's maximum range counts as away: with a range of 5.0, 5.0 turns
        // the speaker on and 0.0 turns it off.
        boolean speakerOn = distance >= event.sensor.getMaximumRange();
        controller.onProximityChanged(speakerOn);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
