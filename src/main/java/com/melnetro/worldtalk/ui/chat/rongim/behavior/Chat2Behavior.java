/*
 * Shifts its child down three rows (item plus divider height) past the base offset and reports
 * three items. ChatChildBehavior therefore fades it in during the third of five gaps, and its
 * collapsed offset is four rows.
 */
package com.melnetro.worldtalk.ui.chat.rongim.behavior;

import android.content.Context;
import android.util.AttributeSet;

public class Chat2Behavior extends ChatChildBehavior{
    public Chat2Behavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getCollapsedOffset() {
        return (getItemHeight() + getDividerHeight()) * 4;
    }

    @Override
    protected int getOffsetTop() {
        return super.getOffsetTop() + (getItemHeight() + getDividerHeight()) * 3;
    }

    @Override
    public int getIndicatorId() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
