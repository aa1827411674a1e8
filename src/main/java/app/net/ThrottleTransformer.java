/*
 * Passes the first item, then drops the rest for 500 ms, e.g. items at 0, 200 and 600 ms keep 0
 * and 600.
 */
package app.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.concurrent.TimeUnit;

class ThrottleTransformer implements ObservableTransformer {

    @Override
    public ObservableSource apply(Observable upstream) {
        return upstream.throttleFirst(500, TimeUnit.MILLISECONDS);
    }

}
