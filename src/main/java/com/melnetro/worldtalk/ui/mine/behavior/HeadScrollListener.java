/*
 * Scroll listener that the header behavior attaches to the moments list once, on first layout. It
 * holds that behavior, but its onScrolled only calls the base implementation.
 */
package com.melnetro.worldtalk.ui.mine.behavior;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class HeadScrollListener extends RecyclerView.OnScrollListener{
    final PersonalInfoHeadBehavior behavior;

    HeadScrollListener(PersonalInfoHeadBehavior personalInfoHeadBehavior) {
        this.behavior = personalInfoHeadBehavior;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

    }

}
