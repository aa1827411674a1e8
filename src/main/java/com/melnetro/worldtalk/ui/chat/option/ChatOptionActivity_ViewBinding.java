/*
 * Binds the chat option screen's list, background and content views to fields on the activity, and
 * wires a background tap to the activity's hide method. unbind reverses this once: it clears the
 * fields and the click listener.
 */
package com.melnetro.worldtalk.ui.chat.option;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class ChatOptionActivity_ViewBinding implements Unbinder {
    private ChatOptionActivity target;
    private View viewBg;

    @UiThread
    public ChatOptionActivity_ViewBinding(ChatOptionActivity target) {
        // With no source view given, lookups run against the window's decor view, so the
        // activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatOptionActivity_ViewBinding(final ChatOptionActivity target, View source) {
        this.target = target;

        View view;
        target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.view_bg, "field 'mBG' and method 'hide'");
        target.mBG = view;
        // Kept so unbind can still detach the click listener after the target's own fields are
        // nulled.
        viewBg = view;
        view.setOnClickListener(new HideClickListener(this, target));
        target.mViewContent = Utils.findRequiredView(source, R.id.view_content, "field 'mViewContent'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatOptionActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcv = null;
        target.mBG = null;
        target.mViewContent = null;

        viewBg.setOnClickListener(null);
        viewBg = null;
    }
}
