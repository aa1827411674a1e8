/*
 * Extends UserInfo with fields for a pending display change.
 */
package com.melnetro.worldtalk.data;

public class ChatExposureInfo extends UserInfo {
    public boolean shouldShowAnim;

    public String iconNew;//用于最新更换的头像
    public int vipNew;

    public long statisticalWeight;

    /**
     * Sets shouldShowAnim and keeps the new portrait and vip in iconNew and vipNew, leaving the
     * inherited values untouched, while talkId and identStatus overwrite the inherited ones.
     */
    public void replaceInfo(String headPortrait, String talkId, int vip, int identStatus) {
        shouldShowAnim = true;
        iconNew = headPortrait;
        vipNew = vip;
        setTalkId(talkId);
        setIdentStatus(identStatus);
    }

    public void replaceInfo(ChatExposureInfo chatExposureInfo) {
        replaceInfo(chatExposureInfo.getHeadPortrait(), chatExposureInfo.getTalkId(),
                chatExposureInfo.getVip(), chatExposureInfo.getIdentStatus());
    }
}
