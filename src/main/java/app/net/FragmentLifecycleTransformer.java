package app.net;

import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class FragmentLifecycleTransformer implements ObservableTransformer {
    final RxFragment fragment;

    FragmentLifecycleTransformer(RxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ObservableSource apply(Observable observable) {
        // The binding from fragment.bindToLifecycle() is applied before scheduling; subscribeOn still moves
        // subscription to io, and observeOn delivers on the main thread.
        return observable
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
