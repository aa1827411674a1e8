/*
 * Fourth notice row: it is laid out three row steps below the first and starts moving up as soon
 * as the content leaves its full four-step translation.
 */
package com.melnetro.worldtalk.ui.circleMsg.behavior;

import android.content.Context;
import android.util.AttributeSet;

public class NoticeLikeBehavior extends NoticeChildBehavior {
    public NoticeLikeBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getMarginOffset() {
        return super.getMarginOffset()+3* (NoticeChildBehavior.getMargin()+NoticeChildBehavior.getItemHeight());
    }

    @Override
    public float getScrollRange() {
        return 4* (NoticeChildBehavior.getMargin()+NoticeChildBehavior.getItemHeight());
    }
}
