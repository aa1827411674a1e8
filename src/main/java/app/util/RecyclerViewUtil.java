package app.util;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * Common RecyclerView settings.
 */
public class RecyclerViewUtil {

    /**
     * Pauses image loading while the list scrolls.
     */
    public static void attachScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new GlideScrollListener(recyclerView.getContext()));
    }

    /**
     * No flash when an item is rebound after a change.
     */
    public static void disableItemAnimations(RecyclerView recyclerView) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }
}
