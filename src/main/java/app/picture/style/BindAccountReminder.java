/*
 * Decides whether to open the bind-account dialog for a user who has neither an email nor a phone
 * on file, and only while the main screen is on top. checkAndShowBindDialog goes ahead only when
 * at least a minute has passed since reset last ran, no dialog has been opened since that reset,
 * and the prompt date saved in AppSettings differs from today's date key. Together these checks
 * allow at most one dialog per day. reset restarts the one-minute wait and rearms the dialog flag.
 */
package app.picture.style;

import android.app.Activity;
import android.text.TextUtils;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.ui.bind.BindAccountDialogActivity;
import com.melnetro.worldtalk.ui.main.MainActivity;

import app.util.ActivityStack;
import app.util.DateUtils;

/**
 * Internal guard for bind-account reminder dialog.
 */
public class BindAccountReminder {

    /**
     * Epoch millis of the last reset; it starts at 0, so before any reset the one-minute check
     * always passes.
     */
    private long lastShownTime;
    private boolean dialogShown = false;


    private static class Holder {
        public static BindAccountReminder instance = new BindAccountReminder();
    }

    public static BindAccountReminder getInstance() {
        return Holder.instance;
    }


    private BindAccountReminder(){

    }

    public void checkAndShowBindDialog() {

        long bindShowTime = System.currentTimeMillis() - lastShownTime;

        // For example, a reset at 10:00:00 followed by a call at 10:00:45 gives 45000, which is
        // below 60000, so the call returns.
        if ( bindShowTime < 60 * 1000) {
            return;
        }

        if (dialogShown) {
            return;
        }

        boolean hasBindEmail = !TextUtils.isEmpty(MyApp.getInstance().getUserInfo().getEmail());
        if (hasBindEmail) {
            return;
        }

        Activity top = ActivityStack.getTop();

        if (top instanceof MainActivity && TextUtils.isEmpty(MyApp.getInstance().getUserInfo().getPhone())) {

            boolean sameDay = TextUtils.equals(DateUtils.currentDateKey(), AppSettings.getBindPromptDate());
            if (!sameDay) {
                // Set before the activity starts so that repeated checks open nothing more until
                // reset clears it.
                dialogShown = true;
                BindAccountDialogActivity.start(top);
                // Saving today's date makes every later check on the same day skip the dialog.
                AppSettings.saveBindPromptDate();
            }
        }

    }

    public void reset() {
        lastShownTime = System.currentTimeMillis();
        dialogShown = false;
    }
}
