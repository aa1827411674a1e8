package com.melnetro.worldtalk.adapter.circle;

import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.data.MomentInfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Wraps a moment or a comment as a list entry, tagged with TYPE_MOMENT, TYPE_COMMENT or TYPE_REPLY
 * by the constructor chosen. The payload is kept as Object, and readers cast it according to
 * getItemType.
 */
public class CircleMultiItem implements MultiItemEntity {
    public static final int TYPE_MOMENT = 1;
    public static final int TYPE_COMMENT = 2;
    public static final int TYPE_REPLY = 3;

    private int itemType;

    private Object data;

    public CircleMultiItem(MomentInfo data) {
        this.itemType = TYPE_MOMENT;
        this.data = data;
    }

    /**
     * The boolean only selects this overload; its value is ignored, so false also produces
     * TYPE_REPLY.
     */
    public CircleMultiItem(CommentInfo data, boolean isReply) {
        this.itemType = TYPE_REPLY;
        this.data = data;
    }

    public CircleMultiItem(CommentInfo data) {
        this.itemType = TYPE_COMMENT;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Replaces the payload without changing the item type, so the new object must match the type
     * set at construction.
     */
    public void setData(Object data) {
        this.data = data;
    }
}
