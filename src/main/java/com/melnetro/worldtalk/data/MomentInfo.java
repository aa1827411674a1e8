/*
 * Describes one feed post with its author, media, counts and a short comment preview, and also
 * serves as a multi-type list item. Two separate codes live here. type holds the post kind that
 * getTypeName turns into a label. commemtType is set through setItemType, is what getItemType
 * reports to the list, and defaults to 0. Translation fields and showTransContent are plain state
 * filled in by callers. updateComment is the only method that changes the comment preview and the
 * count together.
 */
package com.melnetro.worldtalk.data;

import android.content.Context;

import com.melnetro.worldtalk.huawei.R;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 朋友圈 */
public class MomentInfo implements Serializable, MultiItemEntity {

    /**
     * MOMENTS_NOMAL, MOMENTS_RECOMMEND_ANCHOR and MOMENTS_AD_BANNER are values for the item type
     * read by getItemType, not for the type field; 0 is also the initial commemtType.
     */
    public static final int MOMENTS_NOMAL = 0;
    public static final int MOMENTS_RECOMMEND_ANCHOR = 1;//推荐主播
    public static final int MOMENTS_AD_BANNER = 2; // banner广告

    /**
     * Fixed value used by Java serialization. The nested CommentInfo, ImageInfo, VideoInfo and
     * AnchorInfo values must themselves be Serializable for writing an instance to succeed.
     */
    private static final long serialVersionUID = 8221045641866102366L;
    private List<CommentInfo> dynamicComments;  //留言数据
    /**
     * Post kind codes for the type field, starting at 1. getTypeName maps 2 and 3 and sends 1 and
     * every other value to the text label.
     */
    public static final int MOMENTS_TYPE_TXT = 0x01;//类型
    public static final int MOMENTS_TYPE_IMAGE = 0x02;
    public static final int MOMENTS_TYPE_VIDEO = 0x03;
    private long id;
    private String address; //发布的地点
    private int auditStatus;//审核状态
    private String content;//内容
    private String country;
    /**
     * Boxed, so getCreateTime may return null when no time was set.
     */
    private Long createTime;
    private String headPortrait; // 头像
    /**
     * Boxed and may read back as null, although setHotDynamic only accepts an int.
     */
    private Integer hotDynamic;// 热门
    private List<ImageInfo> images;// 图片
    private String language;//发布朋聊语言
    private String lat;//纬度
    private String lng;//经度

    private String name;// 名称
    private int sex; // 性别
    private String talkId;
    private VideoInfo video;
    private String transContent; // 翻译后内容
    private String transAddress;// 翻译后地址
    /**
     * Set only through its setter; it is not derived from whether transContent is present.
     */
    private boolean showTransContent; // 是否正在显示翻译内容

    public void setShowTransContent(boolean show) {
        this.showTransContent = show;
    }

    public boolean isShowTransContent() {
        return showTransContent;
    }

    public String getTransContent() {
        return transContent;
    }

    public void setTransContent(String transContent) {
        this.transContent = transContent;
    }

    public String getTransAddress() {
        return transAddress;
    }


    public void setTransAddress(String transAddress) {
        this.transAddress = transAddress;
    }

    /**
     * isConcern and isFriend are boxed. null means unknown, and isConcern() and isFriend() then
     * report false; 0 is the value that means yes.
     */
    private Integer isConcern;//0-关注
    private Integer isFriend;//是否是好友，0-好友
    private int isLaud;//是否点赞
    private int isReward;//是否打赏过
    private int isShow;
    private int isTop;//是否置顶
    private int rewardNum;
    private int laudRealNum;
    private int laudNum;//赞的数量
    private int commentNum;//评论数
    private int permission;//可见权限
    private int type;//类型
    private int commemtType = 0;// 用于评论item类型
    private int forwardNum;//转发数量
    /**
     * Public and also wrapped by getMedalCode and setMedalCode; both paths touch the same field.
     */
    public int medalCode;//勋章类型
    private int vip;
    private int identStatus;//认证状态
    private int headDynamicState;

    public VideoInfo getVideo() {
        return video;
    }

    public int getHeadDynamicState() {
        return headDynamicState;
    }

    public void setHeadDynamicState(int headDynamicState) {
        this.headDynamicState = headDynamicState;
    }

    public void setVideo(VideoInfo video) {
        this.video = video;
    }

    private List<AnchorInfo> anchors;

    public List<AnchorInfo> getAnchors() {
        return anchors;
    }

    public void setAnchors(List<AnchorInfo> anchors) {
        this.anchors = anchors;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getIdentStatus() {
        return identStatus;
    }

    public void setIdentStatus(int identStatus) {
        this.identStatus = identStatus;
    }
    public int getRewardNum() {
        return rewardNum;
    }
    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public int getLaudRealNum() {
        return laudRealNum;
    }

    public void setLaudRealNum(int laudRealNum) {
        this.laudRealNum = laudRealNum;
    }

    public int getIsReward() {
        return isReward;
    }

    public void setIsReward(int isReward) {
        this.isReward = isReward;
    }

    public int getMedalCode() {
        return medalCode;
    }

    public void setMedalCode(int medalCode) {
        this.medalCode = medalCode;
    }

    /**
     * 统计权重
     */
    public Long statisticalWeight;

    public int getForwardNum() {
        return forwardNum;
    }

    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public Integer getHotDynamic() {
        return hotDynamic;
    }

    public void setHotDynamic(int hotDynamic) {
        this.hotDynamic = hotDynamic;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Sets the list item type, not the post type; getType keeps returning the post kind.
     */
    public void setItemType(int commemtType) {
        this.commemtType = commemtType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }


    public List<CommentInfo> getDynamicComments() {
        return dynamicComments;
    }

    public void setDynamicComments(List<CommentInfo> dynamicComments) {
        this.dynamicComments = dynamicComments;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }


    public List<ImageInfo> getImages() {
        return images;
    }

    public void setImages(List<ImageInfo> images) {
        this.images = images;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }


    @Override
    public int getItemType() {
        return commemtType;
    }

    /**
     * Example: type 3 gives circle_type_video, while type 1, type 0 or any unknown code falls to
     * circle_type_text.
     */
    public String getTypeName(Context context) {
        switch (type) {
            case MOMENTS_TYPE_IMAGE:
                return context.getString(R.string.circle_type_image);
            case MOMENTS_TYPE_VIDEO:
                return context.getString(R.string.circle_type_video);
            default:
                return context.getString(R.string.circle_type_text);
        }
    }

    /** 是否好友 */
    public boolean isFriend() {
        // isFriend 0 gives true; 1 or null gives false.
        return isFriend != null && isFriend == 0;
    }

    /** 是否关注 */
    public boolean isConcern() {
        return isConcern != null && isConcern == 0;
    }

    public Integer getIsConcern() {
        return isConcern;
    }

    /**
     * Takes an int, so once a value is stored these setters cannot put back null.
     */
    public void setIsConcern(int isConcern) {
        this.isConcern = isConcern;
    }

    public Integer getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    /**
     * Keeps at most three preview comments, newest first, and raises commentNum by one; a null
     * comment changes nothing. Example: with five stored comments and commentNum 7, the list
     * becomes the new comment plus the first two old ones, and commentNum becomes 8.
     */
    public void updateComment(CommentInfo comment) {
        if (comment == null) return;

        if (dynamicComments == null) {
            dynamicComments = new ArrayList<>();
        } else if (dynamicComments.size() > 2) {
            // The first two are copied into a new list, so the add below does not touch the old
            // list.
            dynamicComments = new ArrayList<>(dynamicComments.subList(0, 2)); // 只取前2条评论
        }

        // When the list had two or fewer items, it is the same list object passed to
        // setDynamicComments or returned by getDynamicComments, so that caller sees the insert
        // too.
        dynamicComments.add(0, comment); // 添加最新的评论
        commentNum++; // 评论数+1
    }
}
