/*
 * Binds the call-type sheet's list and background views to fields on the activity, and wires a
 * background tap to the activity's hide method. unbind reverses this once: it clears the fields
 * and the click listener.
 */
package com.melnetro.worldtalk.ui.chat.option.chatselect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class ChatTypeOptionActivity_ViewBinding implements Unbinder {
    private ChatTypeOptionActivity target;
    private View viewBg;

    @UiThread
    public ChatTypeOptionActivity_ViewBinding(ChatTypeOptionActivity target) {
        // With no source view given, lookups run against the window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatTypeOptionActivity_ViewBinding(final ChatTypeOptionActivity target, View source) {
        this.target = target;

        View view;
        target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.view_bg, "field 'mBG' and method 'hide'");
        target.mBG = view;
        // Kept so unbind can detach the click listener after the target's fields are nulled.
        viewBg = view;
        view.setOnClickListener(new ChatTypeHideClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatTypeOptionActivity target = this.target;
        // Calling unbind a second time finds target null and throws, so bindings are cleared
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcv = null;
        target.mBG = null;

        viewBg.setOnClickListener(null);
        viewBg = null;
    }
}
