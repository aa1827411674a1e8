/*
 * Serializable, adapter-ready record for one message entry: private fields behind getters and
 * setters, with a fixed item type of 0 that sets it apart from CircleMessageMore, whose item type
 * is 1.
 */
package com.melnetro.worldtalk.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/********************
 * 动态消息
 *
 *************************/
public class CircleMessageInfo implements Serializable, MultiItemEntity {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * field changes; changing this value makes them fail to deserialize.
     */
    private static final long serialVersionUID = 6912267470713680527L;
    private long id;
    /**
     * commentId and dynamicCommentId are separate fields with separate accessors; setting one does
     * not change the other.
     */
    private long commentId;//评论ID
    private String name;
    private String headPortrait;
    private String content;
    /**
     * createTime is a boxed Long and may be null, while id, commentId, dynamicCommentId and
     * dynamicId are primitive longs that default to 0 when unset.
     */
    private Long createTime;
    private String country;
    private String talkId;

    private String url;
    private long dynamicCommentId;
    /**
     * type is a plain int with no range check, so values outside the 1 to 5 listed beside it are
     * stored unchanged.
     */
    private int type;   //1：动态点赞	2：我的评论	3 ：评论回复	4：系统消息  5：礼物
    private long dynamicId;

    private String receiveTalkId;   //被点赞用户ID
    private String receiveTalkName;
    private String giftCode;

    /**
     * translation and showTrans are kept apart from content, so setting a translation leaves the
     * original content untouched.
     */
    private String translation;
    private boolean showTrans;
    private int laudNum;//同一个人点赞次数

    /**
     * Always 0 whatever the type field holds, so every message kind maps to one adapter item type;
     * CircleMessageMore uses 1.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public int getLaudNum() {
        return laudNum;
    }

    public void setLaudNum(int laudNum) {
        this.laudNum = laudNum;
    }

    public boolean isShowTrans() {
        return showTrans;
    }

    public void setShowTrans(boolean showTrans) {
        this.showTrans = showTrans;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getReceiveTalkId() {
        return receiveTalkId;
    }

    public void setReceiveTalkId(String receiveTalkId) {
        this.receiveTalkId = receiveTalkId;
    }

    public String getReceiveTalkName() {
        return receiveTalkName;
    }

    public void setReceiveTalkName(String receiveTalkName) {
        this.receiveTalkName = receiveTalkName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public long getDynamicCommentId() {
        return dynamicCommentId;
    }

    public void setDynamicCommentId(long dynamicCommentId) {
        this.dynamicCommentId = dynamicCommentId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }
}
