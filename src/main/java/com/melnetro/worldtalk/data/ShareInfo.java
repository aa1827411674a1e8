/*
 * Data carried to a share dialog: dialog title, share title, content, URL, icon, a media type
 * chosen from the constants, and an optional extra string.
 */
package com.melnetro.worldtalk.data;

/**
 * 分享的信息结构
 */
public class ShareInfo {


    /**
     * Allowed mediaType values.
     */
    public static final int SHARE_MEDIA_TYPE_INVITE_FRIENDS = 0;
    public static final int SHARE_MEDIA_TYPE_MOMENTS = 1;
    public static final int SHARE_MEDIA_TYPE_MOMENTS_OPTIONS = 2;
    public static final int SHARE_MEDIA_TYPE_ACTIVITY = 3;


    public int mediaType;
    /*
     * 对话框的标题
     */
    public String popTitle;
    /*
     * 分享标题
     */
    public String shareTitle;
    /*
     * 分享内容
     */
    public String shareContent;

    /*
     * 分享链接
     */
    public String shareUrl;

    /*
     * 分享图标
     */
    public String shareIcon;


    /*
     * 额外参数
     */
    public String extra;

    /**
     * Uses SHARE_MEDIA_TYPE_INVITE_FRIENDS as the media type when none is given.
     */
    public ShareInfo(String popTitle, String shareTitle, String shareContent, String shareUrl, String shareIcon) {
        this(popTitle, shareTitle, shareContent, shareUrl, shareIcon, SHARE_MEDIA_TYPE_INVITE_FRIENDS);
    }

    /**
     * Neither constructor sets extra, so it stays null until assigned.
     */
    public ShareInfo(String popTitle, String shareTitle, String shareContent, String shareUrl, String shareIcon, int mediaType) {
        this.popTitle = popTitle;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
        this.shareIcon = shareIcon;
        this.mediaType = mediaType;
    }
}
