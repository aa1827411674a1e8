/*
 * Shifts its child down two rows (item plus divider height) past the base offset and reports two
 * items. ChatChildBehavior therefore fades it in during the second of five gaps, and its collapsed
 * offset is three rows.
 */
package com.melnetro.worldtalk.ui.chat.rongim.behavior;

import android.content.Context;
import android.util.AttributeSet;

public class Chat3Behavior extends ChatChildBehavior{
    public Chat3Behavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getCollapsedOffset() {
        return (getItemHeight() + getDividerHeight()) * 3;
    }

    @Override
    protected int getOffsetTop() {
        return super.getOffsetTop() + (getItemHeight() + getDividerHeight()) * 2;
    }

    @Override
    public int getIndicatorId() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
