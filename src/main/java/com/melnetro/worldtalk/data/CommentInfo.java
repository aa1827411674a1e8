/*
 * Serializable record of one comment. Besides its own text, author and translation, it holds the
 * comment it answers (the receive fields) and a nested receiveContentList of child CommentInfo
 * entries. It also keeps fields used for list display: isLoad, isMore, secondaryPage, level and
 * adapterPosition. All access goes through plain getters and setters with no checks, so callers
 * must keep values such as level and receiveContentList consistent with each other.
 */
package com.melnetro.worldtalk.data;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and any field
 * change alters it for instances serialized before that change.
 */
public class CommentInfo implements Serializable {

    /**
     * id, createTime, dynamicId and receiveCommentId are boxed Longs, so they may be null and must
     * be checked before unboxing; status and level are ints that default to 0.
     */
    private Long id;
    private String name;
    private String headPortrait;
    private String content;
    private Long createTime;
    private String country;
    private String talkId;
    private String transContent;
    private String url;

    private Long dynamicId;
    private String dynamicTalkId;
    private String oneLevelCommendTalkId;
    private Long receiveCommentId;
    private String receiveName;
    private String receiveHeadPortrait;
    private String receiveContent;
    private String receiveTalkId;

    /**
     * Holds child comments of this same type, so each child can carry its own list. It is null
     * until set, and the getter returns the same list, so adding to it changes this comment's
     * children directly.
     */
    private List<CommentInfo> receiveContentList;

    /**
     * Their accessors are isLoad/setLoad and isMore/setMore; both default to false.
     */
    private boolean isLoad;
    private boolean isMore;

    /**
     * Starts at 1 rather than 0, so a new comment reports page 1 for its child list until
     * setSecondaryPage changes it.
     */
    private int secondaryPage = 1;

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    /**
     * Defaults to -1 so that "not placed yet" is distinct from 0, the first row, until
     * setAdapterPosition is called.
     */
    private int adapterPosition = -1;//在adapter中的位置

    private int level;//评论的层级，0:最上层 1：更多下的次级《带More》

    private int status;

    private boolean showTrans;

    public String getReceiveHeadPortrait() {
        return receiveHeadPortrait;
    }

    public void setReceiveHeadPortrait(String receiveHeadPortrait) {
        this.receiveHeadPortrait = receiveHeadPortrait;
    }

    public String getReceiveContent() {
        return receiveContent;
    }

    public void setReceiveContent(String receiveContent) {
        this.receiveContent = receiveContent;
    }

    public Long getReceiveCommentId() {
        return receiveCommentId;
    }

    public void setReceiveCommentId(Long receiveCommentId) {
        this.receiveCommentId = receiveCommentId;
    }

    public boolean isShowTrans() {
        return showTrans;
    }

    public void setShowTrans(boolean showTrans) {
        this.showTrans = showTrans;
    }

    public Long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(Long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOneLevelCommendTalkId() {
        return oneLevelCommendTalkId;
    }

    public void setOneLevelCommendTalkId(String oneLevelCommendTalkId) {
        this.oneLevelCommendTalkId = oneLevelCommendTalkId;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<CommentInfo> getReceiveContentList() {
        return receiveContentList;
    }

    public void setReceiveContentList(List<CommentInfo> receiveContentList) {
        this.receiveContentList = receiveContentList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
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

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getTransContent() {
        return transContent;
    }

    public void setTransContent(String transContent) {
        this.transContent = transContent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDynamicTalkId() {
        return dynamicTalkId;
    }

    public void setDynamicTalkId(String dynamicTalkId) {
        this.dynamicTalkId = dynamicTalkId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceiveTalkId() {
        return receiveTalkId;
    }

    public void setReceiveTalkId(String receiveTalkId) {
        this.receiveTalkId = receiveTalkId;
    }

    public int getSecondaryPage() {
        return secondaryPage;
    }

    public void setSecondaryPage(int secondaryPage) {
        this.secondaryPage = secondaryPage;
    }

    public boolean isLoad() {
        return isLoad;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

}
