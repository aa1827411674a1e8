/*
 * Base behavior for the stacked notice rows. Each row is laid out at its own offset below the top
 * and pushed up out of view as the view with id swipe_load_circle_msg slides upward. A subclass
 * sets each row's offset and its scroll range, which is the dependency translation below which the
 * row starts to move up.
 */
package com.melnetro.worldtalk.ui.circleMsg.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

public abstract class NoticeChildBehavior extends CoordinatorLayout.Behavior {

    private float threshold;
    protected boolean expanded;

    protected int margin;

    protected int itemHeight;

    public NoticeChildBehavior() {
    }

    protected int getMarginOffset() {
        return margin;
    }

    public NoticeChildBehavior(Context context, AttributeSet attrs) {
        super(context,attrs);
        // threshold is read once here from the subclass range. The subclasses compute that range
        // only from the static dimension helpers, so it does not rely on their own fields.
        threshold = getScrollRange();
    }

    public static int getItemHeight() {
        return MyApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.circle_msg_type_item_height);
    }

    public static int getMargin() {
        return MyApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.margin_small);
    }

    public abstract float getScrollRange();


    public void setExpanded(boolean expand) {
        expanded = expand;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency.getId()==R.id.swipe_load_circle_msg;

    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        float translationY = dependency.getTranslationY();

        // The row lifts by however far the dependency is below the threshold. Example with a 330
        // px threshold: a dependency at 200 moves the row up 130 px, and one at 400 leaves it in
        // place.
        if (translationY<=threshold){
            child.setTranslationY(-(threshold -translationY));
        }else {
            child.setTranslationY(0);
        }

        return true;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        // margin doubles as the first-layout flag. The row is laid out and shifted down by its
        // offset once, and later layout passes keep that position.
        if (margin==0){
            margin = getMargin();
            itemHeight = getItemHeight();
            parent.onLayoutChild(child, layoutDirection);
            child.offsetTopAndBottom(getMarginOffset());
        }
        return true;
    }
}
