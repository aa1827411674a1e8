package com.melnetro.worldtalk.data;

import e.e.a.a.a.c.c_2;

public class BecomeChatterBean implements c_2 {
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

    /**
     * Returns whatever the constructor or setItemType stored. Nothing checks it against a fixed
     * set of values.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
