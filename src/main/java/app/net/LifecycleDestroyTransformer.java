/*
 * Ties a stream to the owner's lifecycle so it ends at ON_DESTROY, without changing schedulers.
 */
package app.net;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * 跟随生命周期
 */
class LifecycleDestroyTransformer implements ObservableTransformer {
    final LifecycleOwner lifecycleOwner;

    LifecycleDestroyTransformer(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public ObservableSource apply(Observable observable) {
        // Each apply call builds a new lifecycle provider from the stored owner and binds only to
        // ON_DESTROY, not to the matching lifecycle event.
        return observable
                .compose(AndroidLifecycle
                        .createLifecycleProvider(lifecycleOwner)
                        .bindUntilEvent(Lifecycle.Event.ON_DESTROY));
    }
}
