/*
 * Interval consumer that, on each one-second tick, walks the manager's countdown map. It
 * decrements every bean, never letting one drop below zero, and passes the bean whose key equals
 * the manager's currentKey to the listener, if one is set.
 */
package app.picture.style;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import java.util.Map;

import melnetro.basecode.util.Logger;

class CountDownTick implements Consumer<Long> {
    final CountDownManager manager;

    CountDownTick(CountDownManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        Logger.log("ChatCountDownManager aLong:" + aLong);
        // A new iterator is taken on every tick and stored on the manager.
        manager.iterator = manager.countdowns.entrySet().iterator();
        while (manager.iterator.hasNext()) {

            Map.Entry<String, CountDownManager.ChatCountDownBean> entry = manager.iterator.next();
            CountDownManager.ChatCountDownBean bean = entry.getValue();
            bean.remaining -= 1;
            // Expired entries stay at 0 instead of going negative, and they remain in the map
            // until removed.
            bean.remaining = bean.remaining < 0 ? 0 : bean.remaining;
            // The bean is changed in place, so this writes the same object back.
            entry.setValue(bean);

            if (TextUtils.equals(entry.getKey(), manager.currentKey)) {
                if (manager.listener != null) {
                    manager.listener.onTick(bean);
                }
            }
        }
    }
}
