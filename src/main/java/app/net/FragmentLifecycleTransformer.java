package app.net;

import com.trello.rxlifecycle3.components.support.c_2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class FragmentLifecycleTransformer implements ObservableTransformer {
    final c_2 fragment;

    FragmentLifecycleTransformer(c_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public ObservableSource apply(Observable observable) {
        // The binding from fragment.ta() is applied before scheduling; subscribeOn still moves
        // subscription to io, and observeOn delivers on the main thread.
        return observable
                .compose(fragment.ta())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
