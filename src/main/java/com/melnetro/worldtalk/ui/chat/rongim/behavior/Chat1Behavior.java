/*
 * Shifts its child down four rows (item plus divider height) past the base offset and reports four
 * items. ChatChildBehavior therefore fades it in during the fourth of five gaps, and its collapsed
 * offset is five rows.
 */
package com.melnetro.worldtalk.ui.chat.rongim.behavior;

import android.content.Context;
import android.util.AttributeSet;

public class Chat1Behavior extends ChatChildBehavior{
    public Chat1Behavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getCollapsedOffset() {
        return (getItemHeight() + getDividerHeight()) * 5;
    }

    @Override
    protected int getOffsetTop() {
        return super.getOffsetTop() + (getItemHeight() + getDividerHeight()) * 4;
    }

    @Override
    public int getIndicatorId() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return 4;
    }
}
