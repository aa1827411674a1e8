/*
 * Describes one wheel activity: its time window, images, product code, share texts, an action list
 * and a wheel type. Each field has a plain getter and setter with no checks, so values come back
 * exactly as last stored.
 */
package com.melnetro.worldtalk.data;

import java.util.ArrayList;

public class PanInfo {
    /**
     * Values for type. A new instance has type 0, which matches neither constant until a value is
     * stored.
     */
    public static final int TYPE_LOTTERY = 1; // 正常转盘
    public static final int TYPE_SPRING_FESTIVAL = 2; // 春节转盘

    /**
     * begin_time and end_time are longs with no ordering enforced, and their accessors keep the
     * underscore names.
     */
    private long begin_time;
    private String actityName;
    private String buttonImage;// 转盘按钮图片
    private String describe;
    private long end_time;
    /**
     * A single String; this class does not split or parse it.
     */
    private String gifts;
    private String homeImage;
    /**
     * A list of the loActionsInfo type that stays null until setLoActions stores one.
     */
    private ArrayList<loActionsInfo> loActions;
    private String popupImage;// 弹窗图片
    private String productCode;// 产品code
    private String shareDescribe;
    private String shareImage;
    private String shareTitle;
    private String shareUrl;
    private int type; // 转盘类型：TYPE_LOTTERY / TYPE_SPRING_FESTIVAL


    public String getActityName() {
        return actityName;
    }

    public long getBegin_time() {
        return begin_time;
    }

    public String getButtonImage() {
        return buttonImage;
    }

    public String getDescribe() {
        return describe;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getGifts() {
        return gifts;
    }

    public String getHomeImage() {
        return homeImage;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public ArrayList<loActionsInfo> getLoActions() {
        return loActions;
    }

    public String getPopupImage() {
        return popupImage;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getShareDescribe() {
        return shareDescribe;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Callers comparing against TYPE_LOTTERY or TYPE_SPRING_FESTIVAL must also handle 0 and any
     * other value, since nothing limits what is stored.
     */
    public int getType() {
        return type;
    }

    public void setActityName(String actityName) {
        this.actityName = actityName;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public void setButtonImage(String buttonImage) {
        this.buttonImage = buttonImage;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setGifts(String gifts) {
        this.gifts = gifts;
    }

    public void setHomeImage(String homeImage) {
        this.homeImage = homeImage;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list change this
     * object too.
     */
    public void setLoActions(ArrayList<loActionsInfo> loActions) {
        this.loActions = loActions;
    }

    public void setPopupImage(String popupImage) {
        this.popupImage = popupImage;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setShareDescribe(String shareDescribe) {
        this.shareDescribe = shareDescribe;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
}
