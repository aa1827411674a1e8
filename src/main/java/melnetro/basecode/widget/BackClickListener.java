/*
 * Click listener that answers any click by calling the activity's onBackPressed, making the
 * clicked view act as a back button.
 */
package melnetro.basecode.widget;

import android.app.Activity;
import android.view.View;

import com.melnetro.worldtalk.widget.ToolbarView;

class BackClickListener implements View.OnClickListener {
    final ToolbarView toolbar;
    final Activity activity;

    BackClickListener(ToolbarView toolbar, Activity activity) {
        this.toolbar = toolbar;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
