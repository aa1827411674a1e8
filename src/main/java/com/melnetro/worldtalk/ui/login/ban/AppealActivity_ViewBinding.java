/*
 * Binds AppealActivity's view fields by id and wires the video button's click to seeVideo, then
 * undoes all of it in unbind. The one-argument constructor uses the window's decor view as the
 * search root, so it must run after the content view is set. Each lookup is required: a missing
 * view or a view of the wrong type throws, naming the quoted field in the message.
 */
package com.melnetro.worldtalk.ui.login.ban;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class AppealActivity_ViewBinding implements Unbinder {
    private AppealActivity target;

    /**
     * Kept here so unbind can still detach the click listener after the target's own field has
     * been nulled.
     */
    private View seeVideoView;

    @UiThread
    public AppealActivity_ViewBinding(AppealActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppealActivity_ViewBinding(final AppealActivity target, View source) {
        this.target = target;

        target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbarView'", ToolbarView.class);
        target.mEditInput = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.edit_input, "field 'mEditInput'", EditText.class);
        target.mTextNum = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.text_input_char_num, "field 'mTextNum'", TextView.class);
        target.mLayoutAppeal = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.layout_appeal, "field 'mLayoutAppeal'", ViewGroup.class);
        target.mLayoutCommitSucceed = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.layout_commit_succeed, "field 'mLayoutCommitSucceed'", ViewGroup.class);
        target.one = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.tv_appeal_step_one, "field 'one'");
        target.two = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.tv_appeal_step_two, "field 'two'");
        // One view serves as both the seeVideo field and the click source, so it is stored in both
        // places.
        View view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.iv_see_video, "field 'seeVideo' and method 'seeVideo'");
        target.seeVideo = view;
        seeVideoView = view;
        seeVideoView.setOnClickListener(new SeeVideoClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled before the fields, so a second unbind fails the null check and throws
        // instead of running twice.
        AppealActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbarView = null;
        target.mEditInput = null;
        target.mTextNum = null;
        target.mLayoutAppeal = null;
        target.mLayoutCommitSucceed = null;

        target.one = null;
        target.two = null;
        target.seeVideo = null;

        // Removing the listener drops SeeVideoClickListener's hold on the activity.
        seeVideoView.setOnClickListener(null);
        seeVideoView = null;
    }
}
