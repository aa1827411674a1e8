/*
 * Connects CertificationActivity's annotated fields to views in the layout, and routes clicks on
 * the auth, commit and doubt views to onCheck through debouncing listeners. The constructor must
 * run after the layout is set, since findRequiredView fails when an id is absent. unbind later
 * clears every field and listener, and may be called only once.
 */
package com.melnetro.worldtalk.ui.certification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class CertificationActivity_ViewBinding implements Unbinder {
    private CertificationActivity target;

    /**
     * Kept only so unbind can detach the click listeners from the same three views.
     */
    private View viewGoAuth;
    private View viewCommit;
    private View viewDoubt;

    @UiThread
    public CertificationActivity_ViewBinding(CertificationActivity target) {
        // Searches the whole window through the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbarView'", ToolbarView.class);
        // The same view serves as the textGoAuth field and as the click source, so it is looked up
        // once and then cast.
        view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.text_go_auth, "field 'textGoAuth' and method 'onCheck'");
        target.textGoAuth = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.text_go_auth, "field 'textGoAuth'", TextView.class);
        viewGoAuth = view;
        view.setOnClickListener(new GoAuthClickListener(this,target));
        view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.text_commit, "field 'textCommit' and method 'onCheck'");
        target.textCommit = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.text_commit, "field 'textCommit'", TextView.class);
        viewCommit = view;
        view.setOnClickListener(new CommitClickListener(this, target));
        target.videoLayout = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.video_layout, "field 'videoLayout'", ConstraintLayout.class);
        // The doubt image has no field; it is held only in viewDoubt for its listener.
        view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.doubt_image, "method 'onCheck'");
        viewDoubt = view;
        view.setOnClickListener(new DoubtClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CertificationActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarView = null;
        target.textGoAuth = null;
        target.textCommit = null;
        target.videoLayout = null;

        viewGoAuth.setOnClickListener(null);
        viewGoAuth = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewDoubt.setOnClickListener(null);
        viewDoubt = null;
    }
}
