/*
 * Switches call audio between the loudspeaker and the earpiece, driven by the proximity sensor.
 * startListening fetches the audio and sensor services and registers a ProximitySensorListener
 * built around this instance. Proximity changes arrive at onProximityChanged, which applies
 * setSpeakerOn when audio is ready and then notifies the optional onSpeakerListener. stopListening
 * unregisters the sensor listener.
 */
package app.picture.style;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;

import com.melnetro.worldtalk.app.MyApp;

/**
 * 使用audioManager切换扬声器和听筒
 * 使用传感器可以模拟听筒,实现贴耳功能
 */
public class SpeakerController {
    private AudioManager audioManager;
    private SensorManager sensorManager;

    public void stopListening() {
        //结束传感器监听
        if (sensorManager != null && sensorListener != null)
            sensorManager.unregisterListener(sensorListener);
    }

    private SensorEventListener sensorListener = new ProximitySensorListener(this);

    Sensor proximitySensor;
    private onSpeakerListener speakerListener;

    public void setSpeakerListener(onSpeakerListener listener) {
        // A null listener is ignored, so once a callback is set it cannot be cleared through this
        // method.
        if (listener != null)
            this.speakerListener = listener;

    }

    /**
     * Must run before any direct setSpeakerOn call, because audioManager is only assigned here.
     * onProximityChanged checks it for null instead.
     */
    public void startListening() {
        //初始化
        audioManager = (AudioManager) MyApp.getInstance().getSystemService(Context
                .AUDIO_SERVICE);
        sensorManager = (SensorManager) MyApp.getInstance().getSystemService(Context
                .SENSOR_SERVICE);
        //开始传感器监听

        if (sensorManager != null && sensorListener != null) {
            //获取距离传感器对象
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            sensorManager.registerListener(sensorListener, proximitySensor, SensorManager
                    .SENSOR_DELAY_NORMAL);
        }

    }

    public void setSpeakerOn(boolean isSpeakerOn) {
        if (isSpeakerOn) {
            audioManager.setSpeakerphoneOn(true);
            audioManager.setMode(AudioManager.MODE_NORMAL);
            // Re-applies the current music volume, so the level stays the same. Flag 0 shows no
            // volume UI.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager
                    .getStreamVolume(AudioManager.STREAM_MUSIC), 0);
        } else {
            audioManager.setSpeakerphoneOn(false);
            // Earpiece output uses communication mode on API 21 and later and in-call mode below
            // that. Both raise the voice-call stream to its maximum.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager
                                .getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                        0);
            } else {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager
                                .getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                        0);
            }
        }
    }

    /**
     * The proximity sensor changed: switches the output and tells the listener.
     */
    void onProximityChanged(boolean speakerOn) {
        if (audioManager != null) {
            setSpeakerOn(speakerOn);
        }
        if (speakerListener != null) {
            speakerListener.onSpeakerChanged(speakerOn);
        }
    }

    public interface onSpeakerListener {
        void onSpeakerChanged(boolean speakerOn);
    }

}
