/*
 * Holds the data of one text chat order in fourteen private fields, each with a getter and setter
 * that store the value unchanged. The fields cover names and ids, language, order and product
 * codes, price, gift total, message counts and end time. Several field names match VideoOrderInfo
 * (body, talkId, name, language, the anchor fields, giftTotal), but this is a separate class with
 * no conversion between them. Unlike that class, it is built empty and filled through setters.
 */
package com.melnetro.worldtalk.data;

/**
 * 文字聊天的订单数据
 */
public class WordChatOrderInfo {

    private String anchorCountry;
    private String anchorName;
    private String anchorTalkId;
    private String body;
    /**
     * chatNum and isLocalChatMsgCount are both ints defaulting to 0. isLocalChatMsgCount holds a
     * number, not a boolean.
     */
    private int chatNum;
    /**
     * endTime is a long with no unit stated here and is 0 until set.
     */
    private long endTime;
    /**
     * giftTotal is kept as a String while productPrice is an int, so combining them needs an
     * explicit parse of giftTotal. Integer.parseInt rejects null or non-numeric text with a
     * NumberFormatException.
     */
    private String giftTotal;
    private int isLocalChatMsgCount;
    private String language;
    private String name;
    private String orderNo;
    private String productCode;
    private int productPrice;
    private String talkId;

    public String getAnchorCountry() {
        return anchorCountry;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getAnchorTalkId() {
        return anchorTalkId;
    }

    public String getBody() {
        return body;
    }

    public int getChatNum() {
        return chatNum;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getGiftTotal() {
        return giftTotal;
    }

    public int getIsLocalChatMsgCount() {
        return isLocalChatMsgCount;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getProductCode() {
        return productCode;
    }

    public int getProductPrice() {
        return productPrice;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setAnchorCountry(String anchorCountry) {
        this.anchorCountry = anchorCountry;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAnchorTalkId(String anchorTalkId) {
        this.anchorTalkId = anchorTalkId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setChatNum(int chatNum) {
        this.chatNum = chatNum;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGiftTotal(String giftTotal) {
        this.giftTotal = giftTotal;
    }

    public void setIsLocalChatMsgCount(int isLocalChatMsgCount) {
        this.isLocalChatMsgCount = isLocalChatMsgCount;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }
}
