/*
 * Holds one entry of the region list. The constructor used sets the type: a Region for a region
 * row, or a String for a header. RegionAdapter casts getData according to that type.
 */
package com.melnetro.worldtalk.adapter.region;

import com.melnetro.worldtalk.data.Region;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RegionItem implements MultiItemEntity {
    public static final int TYPE_REGION = 0;
    public static final int TYPE_HEAD = 1;

    private Object data;
    private int itemType;

    public RegionItem(Region data) {
        this.data = data;
        itemType = TYPE_REGION;
    }

    public RegionItem(String head) {
        this.data = head;
        itemType = TYPE_HEAD;
    }

    public Object getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * The new value must match the fixed item type, since RegionAdapter casts by type and a wrong
     * object would fail there.
     */
    public void setData(Object data) {
        this.data = data;
    }
}
