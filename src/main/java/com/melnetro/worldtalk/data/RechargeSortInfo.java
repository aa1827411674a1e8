/*
 * Public-field recharge product. Its getters turn the float prices into display strings through
 * PriceFormatter and derive discount text from discounts.
 */
package com.melnetro.worldtalk.data;

import com.melnetro.worldtalk.widget.PriceFormatter;

import app.core.chat.util.DiscountCalculator;

public class RechargeSortInfo {
    public int orderType;
    public int channelLocal;
    public float originPrice;// 折扣前价格
    public float price;// 默认价格
    public float usPrice;//美国价格
    public String code;// 产品唯一标识
    public int number;// 产品数量
    public int discounts;
    public int type;


    public boolean localBuyVip = false;

    public boolean selected = false;

    public String getPrePrice(){
       return  PriceFormatter.format(originPrice);
    }

    public String getPrice(){
        return  PriceFormatter.format(price);
    }

    public String getUsPrice(){
        return  PriceFormatter.format(usPrice);
    }

    /**
     * A discounts value of 0 returns the literal "10". Any other value returns 10.0 minus
     * DiscountCalculator.calculate(discounts, 10.0, 1), printed as a double by String.valueOf.
     */
    public String getDiscounts() {
        return discounts == 0 ? "10" : String.valueOf(10.0 - DiscountCalculator.calculate(discounts,10.0,1));
    }

    public String getVIPDiscounts(){
        return String.valueOf(discounts);
    }

    /**
     * True for any code that contains VIP anywhere (case-sensitive); code must be non-null.
     */
    public boolean isBuyVip(){
        return code.contains("VIP");
    }
}
