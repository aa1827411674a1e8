/*
 * Binds ChatActivity's view fields and click listeners from a root view, and clears them again in
 * unbind. The constructor looks up each required view by resource id and assigns it to the
 * activity. For the five clickable views it also keeps a private reference and installs a
 * debounced listener that routes clicks to onViewClick. unbind nulls the activity fields, detaches
 * those listeners and drops the references. It can succeed only once, because a second call finds
 * target null and throws.
 */
package com.melnetro.worldtalk.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set by the constructor and nulled by unbind, which treats null as
     * "already unbound".
     */
    private ChatActivity target;

    /**
     * Views that received click listeners, held only so unbind can detach those listeners.
     */
    private View view2131361866;
    private View view2131362025;
    private View view2131362029;
    private View view2131362063;
    private View view2131362064;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target) {
        // Uses the window's decor view as the lookup root, so the ids are searched in the whole
        // window. Call this after the content view is set, otherwise the required lookups find
        // nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        // Each findRequired* call throws if the id is missing under source. The quoted string
        // names the field or method in that error, which helps trace a layout mismatch.
        target.llAddFriendRequest = Utils.findRequiredView(source, R.id.ll_add_friend_request, "field 'llAddFriendRequest'");
        target.tvRequstAddFriendTitle = Utils.findRequiredViewAsType(source, R.id.tv_requst_add_friend_title, "field 'tvRequstAddFriendTitle'", TextView.class);
        View view;
        // The countdown container is both a field and a click target, so the same view is stored
        // on the activity and in the listener-holder field.
        view = Utils.findRequiredView(source, R.id.word_chat_count_down_container, "field 'wordChatCountDownContainer' and method 'onViewClick'");
        target.wordChatCountDownContainer = view;
        view2131362029 = view;
        view.setOnClickListener(new WordChatCountDownClickListener(this, target));
        target.tvWordChatCountDown = Utils.findRequiredViewAsType(source, R.id.tv_word_chat_count_down, "field 'tvWordChatCountDown'", TextView.class);
        target.textOppositeTimeImg = Utils.findRequiredViewAsType(source, R.id.text_opposite_time_img, "field 'textOppositeTimeImg'", ImageView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleview'", TextView.class);
        target.hintView = Utils.findRequiredViewAsType(source, R.id.hint_view, "field 'hintView'", TextView.class);
        target.hintView1 = Utils.findRequiredViewAsType(source, R.id.hint_view1, "field 'hintView1'", TextView.class);
        target.hintView2 = Utils.findRequiredViewAsType(source, R.id.hint_view2, "field 'hintView2'", TextView.class);
        target.errorLayout = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorLayout'");
        target.closeImage = Utils.findRequiredView(source, R.id.closeImage, "field 'closeImage'");
        // The next four views are click targets only. No activity field points at them, so the
        // reference kept here is what unbind uses to detach their listeners.
        view = Utils.findRequiredView(source, R.id.btn_add_friend, "method 'onViewClick'");
        view2131361866 = view;
        view.setOnClickListener(new AddFriendClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_add_to_black_list, "method 'onViewClick'");
        view2131362025 = view;
        view.setOnClickListener(new AddToBlackListClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_request_add_friend_container_close, "method 'onViewClick'");
        view2131362063 = view;
        view.setOnClickListener(new RequestCloseClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_agree_requst_add_friend, "method 'onViewClick'");
        view2131362064 = view;
        view.setOnClickListener(new AgreeRequestClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is read and cleared before anything else, so a repeated unbind throws instead of
        // clearing the activity a second time.
        ChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAddFriendRequest = null;
        target.tvRequstAddFriendTitle = null;
        target.wordChatCountDownContainer = null;
        target.tvWordChatCountDown = null;
        target.textOppositeTimeImg = null;
        target.emptyView = null;
        target.titleview = null;
        target.hintView = null;
        target.hintView1 = null;
        target.hintView2 = null;
        target.errorLayout = null;
        target.closeImage = null;

        // Setting the listeners to null releases their references to this binding and the
        // activity. The view references are then dropped as well.
        view2131362029.setOnClickListener(null);
        view2131362029 = null;
        view2131361866.setOnClickListener(null);
        view2131361866 = null;
        view2131362025.setOnClickListener(null);
        view2131362025 = null;
        view2131362063.setOnClickListener(null);
        view2131362063 = null;
        view2131362064.setOnClickListener(null);
        view2131362064 = null;
    }
}
