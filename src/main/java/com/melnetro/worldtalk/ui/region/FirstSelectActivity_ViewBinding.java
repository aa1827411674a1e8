/*
 * Binds the first-select screen's flag image, region and language texts and next layout to the
 * activity's fields, and clears them again on unbind.
 */
package com.melnetro.worldtalk.ui.region;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class FirstSelectActivity_ViewBinding implements Unbinder {
    private FirstSelectActivity target;

    @UiThread
    public FirstSelectActivity_ViewBinding(FirstSelectActivity target) {
        // The one-argument form looks the views up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FirstSelectActivity_ViewBinding(FirstSelectActivity target, View source) {
        this.target = target;

        // Each butterknife lookup throws when the id is missing or the view has another type, so a
        // layout without one of these ids fails at bind time.
        target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_first_select_region, "field 'ivFlag'", ImageView.class);
        target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_first_select_region, "field 'tvRegion'", TextView.class);
        target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_first_select_language, "field 'tvLanguage'", TextView.class);
        target.llNext = Utils.findRequiredViewAsType(source, R.id.layout_first_step_next, "field 'llNext'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstSelectActivity target = this.target;
        // A second unbind throws, since the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFlag = null;
        target.tvRegion = null;
        target.tvLanguage = null;
        target.llNext = null;
    }
}
