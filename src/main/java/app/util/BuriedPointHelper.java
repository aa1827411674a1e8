/*
 * Runs analytics record writes on a dedicated background thread. init builds the single instance,
 * whose constructor starts a HandlerThread and stores its Handler in a static field, then starts
 * the upload service as a foreground service. The add and update methods post database work to
 * that handler and drop it silently if init has not run yet.
 */
package app.util;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.core.content.ContextCompat;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.greendao.gen.manage.AppLiveInfoManage;
import com.melnetro.worldtalk.service.BuriedPointService;

public class BuriedPointHelper {

    /**
     * The static handler is assigned inside the instance constructor, so it exists only after the
     * first init call.
     */
    private BuriedPointHelper() {
        HandlerThread thread = new HandlerThread("buriedPoint");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private static Handler handler;

    private static BuriedPointHelper instance;

    /**
     * The method is not synchronized; the null check stops repeated calls on one thread from
     * starting a second thread or service.
     */
    public static void init() {
        if (instance == null) {
            instance = new BuriedPointHelper();
            instance.setup();
        }
    }

    public static void addLiveInfoRecord() {
        if (handler != null) {
            handler.post(AppLiveInfoManage::addNewAppLiveInfoRecord);
        }
    }

    public static void updateLiveInfoRecord() {
        if (handler != null) {
            handler.post(AppLiveInfoManage::updateAppLiveInfoRecord);
        }
    }

    /**
     * Queues an empty task; the argument is not used.
     */
    public static void postEmpty(int i) {
        handler.post(() -> {});
    }

    /**
     * Starts the upload service; it sends the stored counters on each upload broadcast.
     */
    private void setup() {
        ContextCompat.startForegroundService(MyApp.getInstance(),
                new Intent(MyApp.getInstance(), BuriedPointService.class));
    }

    public static void placeholder() {}

}
