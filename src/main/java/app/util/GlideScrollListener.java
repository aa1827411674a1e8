/*
 * Scroll listener that pauses Glide requests for the stored context while the RecyclerView is
 * moving and resumes them once it is idle.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

class GlideScrollListener extends RecyclerView.OnScrollListener {

    final Context context;

    GlideScrollListener(Context context) {
        this.context = context;
    }

    @Override
    public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 滑动时暂停Glide加载，停止滑动后恢复
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Resuming is skipped when the view's activity cannot be found or is destroyed, so
            // requests stay paused; pausing has no such check.
            Activity activity = ActivityStack.getActivityFromView(recyclerView);
            if (activity == null || activity.isDestroyed()) {
                return;
            }
            Glide.with(context).resumeRequests();
        } else {
            Glide.with(context).pauseRequests();
        }
    }
}
