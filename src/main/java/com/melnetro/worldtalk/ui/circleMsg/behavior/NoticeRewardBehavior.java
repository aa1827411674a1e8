/*
 * Second notice row: it is laid out one row step below the first and, with a two-step range, moves
 * up once the content translation is under two steps.
 */
package com.melnetro.worldtalk.ui.circleMsg.behavior;

import android.content.Context;
import android.util.AttributeSet;

public class NoticeRewardBehavior extends NoticeChildBehavior {
    public NoticeRewardBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getScrollRange() {
        return 2* (NoticeChildBehavior.getMargin()+NoticeChildBehavior.getItemHeight());
    }
    @Override
    protected int getMarginOffset() {
        return super.getMarginOffset()+NoticeChildBehavior.getMargin() + NoticeChildBehavior.getItemHeight();
    }

}
