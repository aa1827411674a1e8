/*
 * Describes one local system emoji: its type, image URL, display width and height, list position
 * and a second type value. All fields are private and are set only through the six-argument
 * constructor or the setters, with no checks on size, URL or order.
 */
package com.melnetro.worldtalk.greendao.gen.data;

/**
 * 本地系统表情信息
 */
public class SysEmotionInfo {

    private int type;                       //表情类型
    private String emojiUrl;                //表情的Url
    private int width;                      //宽度
    private int height;                     //高度
    /**
     * Used as the sort position in a list; nothing here keeps values unique, so two entries may
     * share an index and their relative order is then left to the sorting code.
     */
    private int index;                      //列表排序

    private int allTypeEmotions;        //第二类型

    /**
     * Arguments follow field order; five of them are ints, so mixing up width, height or index
     * compiles without error.
     */
    public SysEmotionInfo(int type, String emojiUrl, int width, int height,
            int index, int allTypeEmotions) {
        this.type = type;
        this.emojiUrl = emojiUrl;
        this.width = width;
        this.height = height;
        this.index = index;
        this.allTypeEmotions = allTypeEmotions;
    }

    public SysEmotionInfo() {
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEmojiUrl() {
        return this.emojiUrl;
    }

    public void setEmojiUrl(String emojiUrl) {
        this.emojiUrl = emojiUrl;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getAllTypeEmotions() {
        return this.allTypeEmotions;
    }

    public void setAllTypeEmotions(int allTypeEmotions) {
        this.allTypeEmotions = allTypeEmotions;
    }
}
