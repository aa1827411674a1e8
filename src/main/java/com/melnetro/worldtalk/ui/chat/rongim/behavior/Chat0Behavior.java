/*
 * Shifts its child down five rows (item plus divider height) past the base offset and reports five
 * items. ChatChildBehavior therefore fades it in during the last of five gaps, and its collapsed
 * offset is six rows.
 */
package com.melnetro.worldtalk.ui.chat.rongim.behavior;

import android.content.Context;
import android.util.AttributeSet;

public class Chat0Behavior extends ChatChildBehavior {
    public Chat0Behavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getCollapsedOffset() {
        return (getItemHeight() + getDividerHeight()) * 6;
    }

    @Override
    protected int getOffsetTop() {
        return super.getOffsetTop() + (getItemHeight() + getDividerHeight()) * 5;
    }

    @Override
    public int getIndicatorId() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return 5;
    }
}
