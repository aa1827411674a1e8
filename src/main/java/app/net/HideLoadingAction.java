/*
 * Run from doFinally in LoadingTransformer; it dismisses the shared dialog only while the weakly
 * held activity still exists and is not finishing.
 */
package app.net;

import android.app.Activity;

import io.reactivex.functions.Action;

class HideLoadingAction implements Action {
    final LoadingTransformer owner;

    HideLoadingAction(LoadingTransformer loadingTransformer) {
        this.owner = loadingTransformer;
    }

        @Override
        public void run() throws Exception {
            // get() returns null once the activity has been collected.
            Activity activity = (Activity) this.owner.activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                this.owner.loadingDialog.dismissLoading();
            }

        }
    }
