/*
 * Click handler for the seven-day task dialog. It opens LuckyActivity from the activity captured
 * at construction, which is the activity the dialog was shown on.
 */
package app.picture.style;

import android.app.Activity;

import com.melnetro.worldtalk.ui.market.lucky.LuckyActivity;
import com.melnetro.worldtalk.widget.dialog.LuckDayTaskDialog;

class LuckyOpenListener implements LuckDayTaskDialog.OnClickLisenter {
    final LuckyTaskManager owner;
    final Activity activity;

    LuckyOpenListener(LuckyTaskManager manager, Activity activity) {
        owner = manager;
        this.activity = activity;
    }

    @Override
    public void onClick() {
        LuckyActivity.start(activity);
    }
}
