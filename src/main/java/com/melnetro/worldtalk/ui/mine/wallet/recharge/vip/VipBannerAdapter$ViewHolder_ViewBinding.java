/*
 * Fills a banner ViewHolder's icon, title, text and container fields from its item view, and
 * clears them again in unbind.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class VipBannerAdapter$ViewHolder_ViewBinding implements Unbinder {

    private VipBannerAdapter.ViewHolder target;

    /**
     * All four lookups are required, so an item layout lacking any of these ids makes construction
     * throw.
     */
    @UiThread
    public VipBannerAdapter$ViewHolder_ViewBinding(VipBannerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mImgSkill = Utils.findRequiredViewAsType(source, R.id.img_skill, "field 'mImgSkill'", ImageView.class);
        target.mTxtSkill = Utils.findRequiredViewAsType(source, R.id.txt_skill, "field 'mTxtSkill'", TextView.class);
        target.mTxtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'mTxtInfo'", TextView.class);
        target.mLytContainer = Utils.findRequiredViewAsType(source, R.id.lyt_container, "field 'mLytContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipBannerAdapter.ViewHolder target = this.target;
        // Clearing target makes a second unbind throw instead of running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgSkill = null;
        target.mTxtSkill = null;
        target.mTxtInfo = null;
        target.mLytContainer = null;
    }
}
