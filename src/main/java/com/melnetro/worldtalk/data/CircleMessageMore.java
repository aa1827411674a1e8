/*
 * Marker list item with no data whose item type is always 1.
 */
package com.melnetro.worldtalk.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CircleMessageMore implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 1;
    }
}
