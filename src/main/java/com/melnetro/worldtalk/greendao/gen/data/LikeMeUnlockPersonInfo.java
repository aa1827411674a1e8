package com.melnetro.worldtalk.greendao.gen.data;

/**
 * A "likes me" user unlocked by watching an ad: talkId is the own id, otherTalkId the unlocked
 * user.
 */
public class LikeMeUnlockPersonInfo {

    private Long id;
    private String talkId;
    private String otherTalkId;

    public LikeMeUnlockPersonInfo(Long id, String talkId, String otherTalkId) {
        this.id = id;
        this.talkId = talkId;
        this.otherTalkId = otherTalkId;
    }

    public LikeMeUnlockPersonInfo() {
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

    public String getOtherTalkId() {
        return this.otherTalkId;
    }

    public void setOtherTalkId(String otherTalkId) {
        this.otherTalkId = otherTalkId;
    }
}
