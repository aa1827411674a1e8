/*
 * ButterKnife binding for LikeListActivity. It binds the tab layout and the back button from the
 * given root, or from the window's decor view by default, and clears both fields on unbind.
 */
package com.melnetro.worldtalk.ui.like;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.worldtalk.huawei.R;

public class LikeListActivity_ViewBinding implements Unbinder {
    private LikeListActivity target;

    @UiThread
    public LikeListActivity_ViewBinding(LikeListActivity target) {
        // With the decor view as root, both views must be in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LikeListActivity_ViewBinding(LikeListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of another type, so a layout
        // without it fails at bind time.
        target.mTabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tab_layout_like_list, "field 'mTabLayout'", TabLayout.class);
        target.ivBack = butterknife.internal.Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.iv_toolbar_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LikeListActivity target = this.target;
        // target is cleared after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.ivBack = null;
    }
}
