/*
 * Shifts its child down one row (item plus divider height) past the base offset and reports one
 * item. ChatChildBehavior therefore fades it in during the first of five gaps, and its collapsed
 * offset is two rows.
 */
package com.melnetro.worldtalk.ui.chat.rongim.behavior;

import android.content.Context;
import android.util.AttributeSet;

public class Chat4Behavior extends ChatChildBehavior{
    public Chat4Behavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getCollapsedOffset() {
        return (getItemHeight() + getDividerHeight()) * 2;
    }

    @Override
    protected int getOffsetTop() {
        return super.getOffsetTop()
                + (getItemHeight() + getDividerHeight());
    }

    @Override
    public int getIndicatorId() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
