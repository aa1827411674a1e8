/*
 * Fetches a call-error message defined by the server and shows it in a non-cancelable dialog on
 * the top activity. fetchCallError adds the saved language tag to the request URL and runs the
 * request on the io scheduler. On the main thread the response goes to ErrorPromptConsumer, which
 * calls showErrorDialog, and a failure goes to IgnoreErrorConsumer. The dialogShowing flag lets
 * only one dialog be opened at a time.
 */
package app.picture.style;

import android.app.Activity;

import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;

import app.util.ActivityStack;
import app.util.LanguageUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CallErrorManager {

    private static class SingleTonHoler {
        private static CallErrorManager instance = new CallErrorManager();
    }

    public static CallErrorManager getInstance() {
        return SingleTonHoler.instance;
    }

    /**
     * Marked volatile so that a write on one thread is seen by reads on other threads.
     */
    private volatile boolean dialogShowing = false;

    public void fetchCallError() {
        String url = ApiClient.getServerUrl() + "action/v1/call_error?language=" + LanguageUtils.getSavedLanguageTag();

        ApiClient.getService().fetchUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorPromptConsumer(this), new IgnoreErrorConsumer(this));
    }

    public void showErrorDialog(String title, String content, String prompt) {

        if (dialogShowing) {
            return;
        }
        // Set before the dialog is built so that a second response arriving in the meantime
        // returns early.
        dialogShowing = true;

        try {
            Activity activity = ActivityStack.getTop();

            new CommonDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(content)
                    .setKnowButton(prompt, new DialogCancelListener(this))
                    .setCancelable(false)
                    .create()
                    .show();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Cleared when building or showing the dialog throws, so a later response can try
            // again.
            dialogShowing = false;
        }
    }


    private CallErrorManager() {
    }
}
