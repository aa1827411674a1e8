/*
 * Fills a CircleRewardAdapter2.ViewHolder's present image, price text and drill icon fields from
 * the item view, and nulls them again on unbind. Each lookup throws an exception naming the field
 * when the id is absent or the view has another type, so the second item layout must contain all
 * three ids.
 */
package com.melnetro.worldtalk.ui.circle.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class CircleRewardAdapter2$ViewHolder_ViewBinding implements Unbinder {
    private CircleRewardAdapter2.ViewHolder target;

    @UiThread
    public CircleRewardAdapter2$ViewHolder_ViewBinding(CircleRewardAdapter2.ViewHolder target, View source) {
        this.target = target;

        target.mImgPresent = Utils.findRequiredViewAsType(source, R.id.img_present, "field 'mImgPresent'", ImageView.class);
        target.mTxtDrillCount = Utils.findRequiredViewAsType(source, R.id.txt_drill_count, "field 'mTxtDrillCount'", TextView.class);
        target.mImgDrill = Utils.findRequiredViewAsType(source, R.id.img_drill, "field 'mImgDrill'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleRewardAdapter2.ViewHolder target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgPresent = null;
        target.mTxtDrillCount = null;
        target.mImgDrill = null;
    }
}
