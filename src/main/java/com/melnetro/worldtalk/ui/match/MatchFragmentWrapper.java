package com.melnetro.worldtalk.ui.match;

import android.view.View;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.dialog.OpenVipOrVideoDialog;

/**
 * Click on the super-love button when no super love is left: offers VIP or a reward video that
 * gives one back.
 */
class MatchFragmentWrapper implements View.OnClickListener {
    final MatchFragment fragment;

    MatchFragmentWrapper(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() == null) return;
        OpenVipOrVideoDialog dialog = new OpenVipOrVideoDialog.Builder(fragment.getActivity())
                .setCancelable(true)
                .build();
        dialog.setListener(new NestedVipDialogListener(this));
        dialog.setTitle(fragment.getString(R.string.match_super_love_used_up));
        dialog.show();
    }
}
