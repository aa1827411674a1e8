/*
 * Rotates the close icon in this notice row as the view it depends on slides, after the parent
 * behavior has moved the row itself. The icon turns from 180 degrees down to 0 as that view's
 * translation grows from one row step to the full scroll distance.
 */
package com.melnetro.worldtalk.ui.circleMsg.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melnetro.worldtalk.huawei.R;

public class NoticeBehavior extends NoticeChildBehavior {
    private float startOffset;
    private float range;
    private View iconView;

    public NoticeBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // startOffset is one row step (item height plus margin). range is the rest of the
        // content's full scroll distance, which is three steps.
        startOffset = NoticeChildBehavior.getItemHeight() + NoticeChildBehavior.getMargin();
        range = NoticeContentBehavior.getMaxScroll() - startOffset;
    }

    @Override
    protected int getMarginOffset() {
        return super.getMarginOffset();
    }

    @Override
    public float getScrollRange() {
        return NoticeChildBehavior.getItemHeight() + NoticeChildBehavior.getMargin();
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        super.onDependentViewChanged(parent, child, dependency);
        if (iconView==null){
            iconView = child.findViewById(R.id.iv_close_notice);
        }
        float translationValue = dependency.getTranslationY();
        // Example with a 110 px step, so range is 330: a translation of 275 gives progress 0.5 and
        // a 90-degree icon, 440 gives 0 degrees, and anything at or below 110 gives 180.
        float progress = translationValue<=startOffset?0:(translationValue - startOffset) / 1 / range;
        float rotateValue = (1 - progress) * 180F;
        iconView.setRotation(rotateValue);
        return true;
    }


}
