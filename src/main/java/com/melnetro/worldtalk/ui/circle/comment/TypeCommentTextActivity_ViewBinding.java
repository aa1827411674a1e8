/*
 * Binds the comment activity's views. It finds the container, the status bar background and the
 * emoji input in the source view and assigns them to the activity's fields. It also routes the
 * container's click to hideComment. unbind undoes all of this once and cannot be called a second
 * time.
 */
package com.melnetro.worldtalk.ui.circle.comment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.emoji.EmojiInputView;

public class TypeCommentTextActivity_ViewBinding implements Unbinder {
    private TypeCommentTextActivity target;

    private View clickView;

    @UiThread
    public TypeCommentTextActivity_ViewBinding(TypeCommentTextActivity target) {
        // Without an explicit root, the window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TypeCommentTextActivity_ViewBinding(final TypeCommentTextActivity target, View source) {
        this.target = target;

        // findRequiredView fails with the given description if the id is missing. The found view
        // is kept in clickView so that unbind can later detach its listener.
        clickView = Utils.findRequiredView(source, R.id.fyt_container, "field 'mFytContainer' and method 'hideComment'");
        target.mFytContainer = Utils.castView(clickView, R.id.fyt_container, "field 'mFytContainer'", FrameLayout.class);
        clickView.setOnClickListener(new HideCommentClickListener(this, target));
        target.mImgStatusBarBG = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.view_status_bar_bg,
                "field 'mImgStatusBarBG'", ImageView.class);
        target.mEmojiInputView = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.emoji_input,
                "field 'mEmojiInputView'", EmojiInputView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TypeCommentTextActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mFytContainer = null;
        target.mImgStatusBarBG = null;
        target.mEmojiInputView = null;
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
