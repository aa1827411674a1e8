/*
 * Third notice row: it is laid out two row steps below the first and, with a three-step range,
 * moves up once the content translation drops below three steps.
 */
package com.melnetro.worldtalk.ui.circleMsg.behavior;

import android.content.Context;
import android.util.AttributeSet;

public class NoticeCommentBehavior extends NoticeChildBehavior {
    public NoticeCommentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getScrollRange() {
        return 3* (NoticeChildBehavior.getMargin()+NoticeChildBehavior.getItemHeight());
    }

    @Override
    protected int getMarginOffset() {
        return super.getMarginOffset()+2* (NoticeChildBehavior.getMargin()+NoticeChildBehavior.getItemHeight());
    }

}
