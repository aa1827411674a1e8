/*
 * Adds subscribe and finally callbacks that share this transformer's weak activity reference and
 * loading dialog, so the dialog can be dismissed without keeping the activity alive.
 */
package app.net;

import com.melnetro.worldtalk.widget.LoadingDialogHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.lang.ref.WeakReference;

class LoadingTransformer implements ObservableTransformer {
    final WeakReference activityRef;
    final LoadingDialogHelper loadingDialog;

    LoadingTransformer(WeakReference reference, LoadingDialogHelper loadingDialog) {
        this.activityRef = reference;
        this.loadingDialog = loadingDialog;
    }


    /**
     * The two doOnSubscribe consumers run in the order written, DisposeConsumer and then
     * LoadingConsumer.
     */
    @Override
    public ObservableSource apply(Observable observable) {
         // The dialog is dismissed on completion, error or disposal; each runs
         // HideLoadingAction.
         return observable.doOnSubscribe(new DisposeConsumer(this)).doFinally(new HideLoadingAction(this)).doOnSubscribe(new LoadingConsumer(this));
    }
}
