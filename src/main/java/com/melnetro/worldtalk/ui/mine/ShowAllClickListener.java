/*
 * Toggles the folded text: when the button's text equals the show-all label, setShowAll(true) is
 * called, otherwise setShowAll(false), so the result depends only on the label the button shows
 * now.
 */
package com.melnetro.worldtalk.ui.mine;

import android.text.TextUtils;
import android.view.View;

import com.melnetro.worldtalk.huawei.R;

class ShowAllClickListener implements View.OnClickListener {

    final PersonalInfoActivity activity;

    ShowAllClickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String showAllLabel = activity.getResources().getString(R.string.show_all);
        boolean showAll = TextUtils.equals(activity.showAllView.getText().toString(), showAllLabel);
        activity.setShowAll(showAll);
    }
}
