/*
 * Serializable record of one reply entry with a fixed serialVersionUID. It holds the author,
 * content, an isLaud value and a laudNum count, ids linking it to a dynamic and a comment, the
 * comment it answers, and a translation with a flag for showing it. Fields are private and reached
 * only through plain getters and setters.
 */
package com.melnetro.worldtalk.data;

import java.io.Serializable;

public class CommentSubInfo implements Serializable {
    /**
     * Fixed so that instances serialized earlier still deserialize after compatible field changes;
     * changing this value breaks reading them.
     */
    private static final long serialVersionUID = 5632377267979057570L;

    private long id;
    private String name;
    private String content;
    private int replyLevel;
    /**
     * isLaud is an int, not a boolean, so its accessors are getIsLaud/setIsLaud and any int value
     * is stored unchanged.
     */
    private int isLaud;
    private int laudNum;
    private String headPortrait;
    private String talkId;
    /**
     * dynamicId and dynamicCommentId are primitive longs that read 0 when unset, while
     * receiveCommentId is a boxed Long that reads null, so a missing replied-to id must be checked
     * for null, not 0.
     */
    private long dynamicId;
    private long dynamicCommentId;
    private Long receiveCommentId;
    private String receiveName;
    private String receiveTalkId;
    /**
     * transContent is stored apart from content, and showTransContent only records a choice;
     * neither setter touches the original content.
     */
    private String transContent;
    private boolean showTransContent;

    public void setTransContent(String transContent) {
        this.transContent = transContent;
    }

    public boolean isShowTransContent() {
        return showTransContent;
    }

    public void setShowTransContent(boolean showTransContent) {
        this.showTransContent = showTransContent;
    }

    public String getTransContent() {
        return transContent;
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public long getDynamicCommentId() {
        return dynamicCommentId;
    }

    public void setDynamicCommentId(long dynamicCommentId) {
        this.dynamicCommentId = dynamicCommentId;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getReplyLevel() {
        return replyLevel;
    }

    public void setReplyLevel(int replyLevel) {
        this.replyLevel = replyLevel;
    }

    public int getIsLaud() {
        return isLaud;
    }

    public void setIsLaud(int isLaud) {
        this.isLaud = isLaud;
    }

    public int getLaudNum() {
        return laudNum;
    }

    public void setLaudNum(int laudNum) {
        this.laudNum = laudNum;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public Long getReceiveCommentId() {
        return receiveCommentId;
    }

    public void setReceiveCommentId(Long receiveCommentId) {
        this.receiveCommentId = receiveCommentId;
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
}
