/*
 * Adds the loading dialog for the activity, then subscribes upstream on the io scheduler and
 * delivers on the main thread.
 */
package app.net;

import android.app.Activity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class ActivityLifecycleTransformer implements ObservableTransformer {

    final Activity activity;

    ActivityLifecycleTransformer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ObservableSource apply(Observable observable) {
        // Building the loading transformer shows the dialog as soon as apply runs, before anything
        // subscribes.
        return observable
                .compose(LoadingTransformers.loadingTransformer(this.activity))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }
}
