package com.melnetro.worldtalk.greendao.gen.data;

/**
 * One of the user's own emotions (custom stickers). orderId is the table key and grows with each
 * insert, so ordering by it descending lists the newest first; moving emotions to the top deletes
 * and inserts them again. id is the emotion's id on the server.
 */
public class EmotionInfo {

    private Long orderId;
    private Long id;
    private String talkId;          // 所属用户
    private String emojiUrl;        // 表情地址
    private int type;               // 表情类型
    private int sort;
    private int width;
    private int height;

    /**
     * Screen state of the edit list; not stored.
     */
    private transient boolean editing;
    private transient boolean selected;

    public EmotionInfo(Long orderId, Long id, String talkId, String emojiUrl, int type, int sort,
                       int width, int height) {
        this.orderId = orderId;
        this.id = id;
        this.talkId = talkId;
        this.emojiUrl = emojiUrl;
        this.type = type;
        this.sort = sort;
        this.width = width;
        this.height = height;
    }

    public EmotionInfo() {
    }

    public Long getOrderId() {
        return this.orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTalkId() {
        return this.talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getEmojiUrl() {
        return this.emojiUrl;
    }

    public void setEmojiUrl(String emojiUrl) {
        this.emojiUrl = emojiUrl;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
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

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
