/*
 * Click handler that the view binding attaches to the outer container. Each debounced tap calls
 * the activity's hideComment, which closes the screen without an exit animation.
 */
package com.melnetro.worldtalk.ui.circle.comment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HideCommentClickListener extends DebouncingOnClickListener {

    final TypeCommentTextActivity_ViewBinding binding;
    final TypeCommentTextActivity activity;

    HideCommentClickListener(TypeCommentTextActivity_ViewBinding binding, TypeCommentTextActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.hideComment();
    }
}
