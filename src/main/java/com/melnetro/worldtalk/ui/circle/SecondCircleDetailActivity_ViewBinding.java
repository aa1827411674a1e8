/*
 * Binds SecondCircleDetailActivity's list, refresh layout and emoji input by id, and wires the
 * back view to the activity's back() through BackClickListener. Lookups throw when an id is
 * missing or has another type, so the layout must contain all four ids. unbind clears the fields
 * and the click listener, and may run only once.
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.emoji.EmojiInputView;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class SecondCircleDetailActivity_ViewBinding implements Unbinder {
    private SecondCircleDetailActivity target;
    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View backButton;

    @UiThread
    public SecondCircleDetailActivity_ViewBinding(SecondCircleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecondCircleDetailActivity_ViewBinding(SecondCircleDetailActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_circle_detail, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_load_circle_detail, "field 'mRefreshLayout'", SwipeLoadLayout.class);
        target.mEmojiInputView = Utils.findRequiredViewAsType(source, R.id.emoji_input, "field 'mEmojiInputView'", EmojiInputView.class);
        // findRequiredView skips the type cast because only a click listener is attached to this
        // view.
        View backButton = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        this.backButton = backButton;
        backButton.setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SecondCircleDetailActivity target = this.target;
        // A second call throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mEmojiInputView = null;

        // Removing the listener drops the BackClickListener, which holds both this binding and the
        // activity.
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
