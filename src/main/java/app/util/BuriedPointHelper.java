package app.util;

import android.os.Handler;
import android.os.HandlerThread;

import com.melnetro.worldtalk.greendao.gen.manage.AppLiveInfoManage;

public class BuriedPointHelper {

    /**
     * Starts a background thread whose looper backs the static handler, so record work runs off
     * the caller's thread.
     */
    private BuriedPointHelper() {
        HandlerThread thread = new HandlerThread("buriedPoint");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private static Handler handler;

    private static BuriedPointHelper instance;

    public static void init() {
        // Only the first call creates the thread. Later calls do nothing.
        if (instance == null) {
            instance = new BuriedPointHelper();
            instance.setup();
        }
    }

    public static void addLiveInfoRecord() {
        // Before init the handler is null and the record is dropped.
        if (handler != null) {
            handler.post(AppLiveInfoManage::addNewAppLiveInfoRecord);
        }
    }

    public static void updateLiveInfoRecord() {
        if (handler != null) {
            handler.post(AppLiveInfoManage::updateAppLiveInfoRecord);
        }
    }

    public static void postEmpty(int i) {
        handler.post(() -> {});
    }

    private void setup() {

    }

    public static void placeholder() {}

}
