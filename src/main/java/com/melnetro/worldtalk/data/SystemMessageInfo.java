/*
 * Public-field record of one system message: ids, text, image, time, jump type and read state.
 */
package com.melnetro.worldtalk.data;

public class SystemMessageInfo {
    public long id;                             // 系统消息id
    public String talkId;                       // 当前对象talkId
    public String title;                        // 系统消息标题
    public String info;                         // 系统消息描述
    public String imageUrl;                     // 图片地址
    public long createTime;                     // 时间戳
    public int type;                            // 跳转类型

    public int infoType;                        // 消息类型
    /**
     * Two read markers coexist: noticeRead defaults to true and isRead is an int defaulting to 0.
     * Nothing here keeps them in step.
     */
    public boolean noticeRead = true;   // 是否已读
    public int isRead;//是否已读
    public int lastRedPointShowCount; //红点显示次数
}
