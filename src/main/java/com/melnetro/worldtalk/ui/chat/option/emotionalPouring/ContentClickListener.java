/*
 * Routes a click on the view_content area to the activity's hide method, which finishes the screen
 * without setting a result, so tapping that area dismisses it.
 */
package com.melnetro.worldtalk.ui.chat.option.emotionalPouring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContentClickListener extends DebouncingOnClickListener {
    final EmptionPouringOptionActivity_ViewBinding binding;
    final EmptionPouringOptionActivity activity;

    ContentClickListener(EmptionPouringOptionActivity_ViewBinding binding,
            EmptionPouringOptionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.hide(view);
    }
}
