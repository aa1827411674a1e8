package com.melnetro.worldtalk.data;

import e.e.a.a.a.c.c_2;

/**
 * Carries no data, and its item type is always 1.
 */
public class CircleMessageMore implements c_2 {
    @Override
    public int getItemType() {
        return 1;
    }
}
