/*
 * Keeps countdowns per user, keyed by the current talk id plus a uid, and lowers them once a
 * second. start subscribes to a one-second interval observed on the main thread, and stop disposes
 * that subscription. On each tick, CountDownTick decrements every stored bean and forwards the
 * bean whose key equals currentKey to the single listener. setListener chooses which uid the
 * listener hears about. put, get, remove and contains all build the same composite key, so entries
 * stored under one talk id are not found after the talk id changes.
 */
package app.picture.style;

import com.melnetro.worldtalk.app.MyApp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class CountDownManager {

    public static class ChatCountDownBean {

        /**
         * Seconds left; each tick lowers it by one and stops it at 0.
         */
        public int remaining;

        public String label;

        public ChatCountDownBean(int remaining, String label) {
            this.remaining = remaining;
            this.label = label;
        }
    }

    private String buildKey(String uid) {

        // Plain concatenation with no separator: talk id "a1" and uid "42" give the key "a142".
        return MyApp.getInstance().getTalkId() + uid;
    }

    private static class SingleTonHoler {
        private static CountDownManager instance = new CountDownManager();
    }

    private CountDownManager() {
    }

    public void clearListener() {
        // Only the listener is cleared; currentKey and the ticking stay in place, so ticks
        // continue but notify nobody.
        listener = null;
    }

    public void start() {
        // This guard stops a second call from starting a second interval, which would double the
        // tick rate.
        if (subscription == null) {
            subscription = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CountDownTick(this));
        }
    }

    public void stop() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            // Nulled so that the next start creates a fresh subscription.
            subscription = null;
        }
    }

    public static CountDownManager getInstance() {
        return SingleTonHoler.instance;
    }

    private Disposable subscription;

    /**
     * A ConcurrentHashMap lets the tick's iteration run without ConcurrentModificationException
     * while entries are put or removed.
     */
    ConcurrentHashMap<String, ChatCountDownBean> countdowns = new ConcurrentHashMap();

    OnTimerCountDown listener;
    Iterator<Map.Entry<String, ChatCountDownBean>> iterator;
    /**
     * Composite key of the uid last passed to setListener; only the bean stored under this key
     * reaches the listener.
     */
    String currentKey;

    public int getRemaining(String uid) {
        String key = buildKey(uid);
        if (!countdowns.containsKey(key)) {
            return 0;
        }
        return countdowns.get(key).remaining;
    }


    public void setListener(String uid, OnTimerCountDown countDown) {

        currentKey = buildKey(uid);
        listener = countDown;
    }

    public void remove(String uid) {
        String key = buildKey(uid);
        if (countdowns.containsKey(key)) {
            countdowns.remove(key);
        }
    }

    public void put(String uid, ChatCountDownBean bean) {

        String key = buildKey(uid);

        countdowns.put(key, bean);
    }

    public boolean contains(String uid) {
        String key = buildKey(uid);
        return countdowns.containsKey(key);
    }


    public ChatCountDownBean get(String uid) {
        String key = buildKey(uid);
        if (!countdowns.containsKey(key)) {
            // An unknown uid gets a fresh zero bean that is not stored in the map, so changes to
            // it affect no countdown.
            return new ChatCountDownBean(0, "");
        }
        return countdowns.get(key);
    }


    public interface OnTimerCountDown {

        void onTick(ChatCountDownBean bean);
    }
}
