/*
 * Factory that shows a loading dialog for an activity as soon as the transformer is built, then
 * returns a LoadingTransformer that hides it when the stream ends.
 */
package app.net;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.widget.LoadingDialogHelper;

import io.reactivex.ObservableTransformer;

import java.lang.ref.WeakReference;

public class LoadingTransformers {
    public LoadingTransformers() {
    }

    public static <T> ObservableTransformer<T, T>  loadingTransformer(@NonNull Activity view, String loadingTips) {
        // Only a weak reference is passed on, so the transformer does not hold the activity.
        final WeakReference<Activity> activityRef = new WeakReference(view);
        LoadingDialogHelper loadingDialog = new LoadingDialogHelper();
        loadingDialog.showLoading(activityRef.get());

        return new LoadingTransformer(activityRef, loadingDialog);
    }

    public static <T> ObservableTransformer<T, T>  loadingTransformer(@NonNull Activity activity) {
        return loadingTransformer(activity, "loading...");
    }

}
