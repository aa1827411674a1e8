/*
 * Lets a view take part in nested scrolling by accepting each start whose axes include vertical.
 * All other callbacks keep CoordinatorLayout.Behavior's default handling.
 */
package com.melnetro.worldtalk.ui.circleMsg.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public class NoticeSpaceContentBehavior extends CoordinatorLayout.Behavior {
    public NoticeSpaceContentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return (axes&ViewCompat.SCROLL_AXIS_VERTICAL)!=0;
    }

}
