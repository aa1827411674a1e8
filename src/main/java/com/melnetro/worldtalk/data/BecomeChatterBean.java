/*
 * List item holding a count string and a title. Its itemType is set by the constructor and
 * returned by getItemType, and a BaseRecyclerViewAdapterHelper multi-type adapter uses that value
 * to pick the layout.
 */
package com.melnetro.worldtalk.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BecomeChatterBean implements MultiItemEntity {
    public int itemType;
    public String count;
    public String title;

    public BecomeChatterBean(int itemType, String count, String title) {
        this.itemType = itemType;
        this.count = count;
        this.title = title;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
