/*
 * Subscribes upstream on the io scheduler, delivers on the main thread, and ends the stream at the
 * owner's ON_DESTROY.
 */
package app.net;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class LifecycleTransformer implements ObservableTransformer {
    final LifecycleOwner lifecycleOwner;

    LifecycleTransformer(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public ObservableSource apply(Observable observable) {
        // The ON_DESTROY binding is composed last, downstream of observeOn, so it cuts the stream
        // after items have already moved to the main thread.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle
                        .createLifecycleProvider(lifecycleOwner)
                        .bindUntilEvent(Lifecycle.Event.ON_DESTROY));
    }
}
