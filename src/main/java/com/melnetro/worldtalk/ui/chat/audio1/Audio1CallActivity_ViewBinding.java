/*
 * ButterKnife-style binder for the audio call activity. The constructor finds two required views
 * in the source view and stores them in the activity's fields. `unbind` nulls those fields and
 * drops the target, so the binder can be used only once.
 */
package com.melnetro.worldtalk.ui.chat.audio1;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.AudioCallView;
import com.melnetro.worldtalk.widget.VideoChatInputView;

public class Audio1CallActivity_ViewBinding implements Unbinder {
    private Audio1CallActivity target;

    @UiThread
    public Audio1CallActivity_ViewBinding(Audio1CallActivity target) {
        // By default it searches the window's decor view, so the activity's content view must be
        // set before the binder is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Audio1CallActivity_ViewBinding(Audio1CallActivity target, View source) {
        this.target = target;

        target.video_call_view = Utils.findRequiredViewAsType(source, R.id.video_call_view, "field 'video_call_view'", AudioCallView.class);
        target.mChatInputView = Utils.findRequiredViewAsType(source, R.id.input_panel, "field 'mChatInputView'", VideoChatInputView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Audio1CallActivity target = this.target;
        // A second `unbind` throws instead of silently nulling fields twice, because the first
        // call already cleared `target`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.video_call_view = null;
        target.mChatInputView = null;
    }
}
