/*
 * Mutable holder for one pay activity: three image strings, a product code, a gifts string, a
 * talkId and two float prices. Each field has a plain getter and setter that store or return the
 * value unchanged, so nulls and any float pass through as set.
 */
package com.melnetro.worldtalk.data;

public class PayactivitysInfo {

    private String  popupImage;

    private String  closeImage;

    private String  buttonImage;

    /**
     * price and usPrice are independent floats; nothing here derives one from the other, so each
     * must be set on its own.
     */
    private float   price;

    private String  productCode;

    /**
     * gifts is one String, not a list, and this class does not parse it.
     */
    private String  gifts;

    private String  talkId;

    /**
     * usPrice is read back exactly as it was set; it is not rounded or formatted here.
     */
    private float   usPrice;

    public String getPopupImage() {
        return popupImage;
    }

    public void setPopupImage(String popupImage) {
        this.popupImage = popupImage;
    }

    public String getCloseImage() {
        return closeImage;
    }

    public void setCloseImage(String closeImage) {
        this.closeImage = closeImage;
    }

    public String getButtonImage() {
        return buttonImage;
    }

    public void setButtonImage(String buttonImage) {
        this.buttonImage = buttonImage;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getGifts() {
        return gifts;
    }

    public void setGifts(String gifts) {
        this.gifts = gifts;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public float getUsPrice() {
        return usPrice;
    }

    public void setUsPrice(float usPrice) {
        this.usPrice = usPrice;
    }
}
