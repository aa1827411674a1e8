/*
 * On each click, opens a new comment popup for the target user over the content view, then
 * schedules the activity's popupShowRunnable 200 ms later.
 */
package com.melnetro.worldtalk.ui.mine;

import android.view.Gravity;
import android.view.View;

import com.melnetro.worldtalk.widget.popup.CommentPopupWindow;

class PopupClickListener implements View.OnClickListener {

    final PersonalInfoActivity activity;

    PopupClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click replaces the activity's popup reference; the earlier popup is not dismissed
        // here.
        activity.commentPopupWindow = new CommentPopupWindow(activity, activity.targetTalkId, null);
        activity.commentPopupWindow.showAtLocation(activity.vlContentView, Gravity.NO_GRAVITY, 0, 0);
        activity.vlContentView.postDelayed(activity.popupShowRunnable, 200);
    }
}
