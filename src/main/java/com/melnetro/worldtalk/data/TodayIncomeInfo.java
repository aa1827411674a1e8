/*
 * Holds today's income figures as strings for the private album, moments and gifts, each paired
 * with a convertible amount; the fields are public and start as "0".
 */
package com.melnetro.worldtalk.data;

/**
 * 今日收益
 */

public class TodayIncomeInfo {



    public String incomePrivatePhoto = "0";//隐私相册收益
    public String incomePrivatePhotoConvertible = "0";//隐私相册收益可转
    public String incomeMomentsCircle = "0";//朋友圈收益
    public String incomeMomentsCircleConvertible = "0";//朋友可转


    public String incomePresent = "0";//赠送礼物
    /**
     * Convertible gift income, paired with incomePresent like the other two pairs.
     */
    public String incomePresentConvertible = "0";
    public TodayIncomeInfo() {
    }

    /**
     * Sets all six fields in parameter order; passing null replaces the "0" default with null.
     */
    public TodayIncomeInfo(String incomePrivatePhoto, String incomePrivatePhotoConvertible, String incomeMomentsCircle, String incomeMomentsCircleConvertible, String incomePresent, String incomePresentConvertible) {
        this.incomePrivatePhoto = incomePrivatePhoto;
        this.incomePrivatePhotoConvertible = incomePrivatePhotoConvertible;
        this.incomeMomentsCircle = incomeMomentsCircle;
        this.incomeMomentsCircleConvertible = incomeMomentsCircleConvertible;
        this.incomePresent = incomePresent;
        this.incomePresentConvertible = incomePresentConvertible;
    }
}
