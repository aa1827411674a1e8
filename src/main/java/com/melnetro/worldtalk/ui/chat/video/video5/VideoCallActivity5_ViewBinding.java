/*
 * Binds three views of VideoCallActivity5 to its fields and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the search root, so it has to run after
 * the content view is set.
 */
package com.melnetro.worldtalk.ui.chat.video.video5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.VideoCallView5;
import com.melnetro.worldtalk.widget.VideoChatInputView;

public class VideoCallActivity5_ViewBinding implements Unbinder {
    private VideoCallActivity5 activity;

    @UiThread
    public VideoCallActivity5_ViewBinding(VideoCallActivity5 activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public VideoCallActivity5_ViewBinding(VideoCallActivity5 activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change shows up as a failure at bind time.
        activity.mVideoCallView5 = Utils.findRequiredViewAsType(source, R.id.video_call_view, "field 'mVideoCallView5'", VideoCallView5.class);
        activity.mChatInputView = Utils.findRequiredViewAsType(source, R.id.input_panel, "field 'mChatInputView'", VideoChatInputView.class);
        activity.localIamgeView = Utils.findRequiredViewAsType(source, R.id.local_iamge_view, "field 'localIamgeView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCallActivity5 target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling activity before clearing the fields makes a second unbind call hit the
        // IllegalStateException above.
        activity = null;

        target.mVideoCallView5 = null;
        target.mChatInputView = null;
        target.localIamgeView = null;
    }
}
