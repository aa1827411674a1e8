/*
 * One diamond product: code plus a unit price in diamonds.
 */
package com.melnetro.worldtalk.data;

public class PayDrillProductInfo {
    public String code;      // 产品编码
    public int unitPrice;    // 单价（钻石）
}
