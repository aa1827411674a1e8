/*
 * Extends UserInfo with a boxed statisticalWeight, which is null until set, and an int type, each
 * behind a plain getter and setter.
 */
package com.melnetro.worldtalk.data;

public class AnchorInfo extends UserInfo{
    private Long statisticalWeight;

    public Long getStatisticalWeight() {
        return statisticalWeight;
    }

    public void setStatisticalWeight(Long statisticalWeight) {
        this.statisticalWeight = statisticalWeight;
    }

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
