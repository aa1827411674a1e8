/*
 * Holds one record of per-user click counters for a day string, together with two creation
 * timestamps and the current user's talkId. The String constructor reads the clock for both
 * timestamps, copies talkId from the application's current user and leaves every counter at 0, so
 * callers add to the counters afterwards. The full constructor rebuilds a record from stored
 * values, and the no-arg constructor leaves all fields at Java defaults. Each counter is a public
 * field and also has a getter and setter, so callers may change it either way.
 */
package com.melnetro.worldtalk.greendao.gen.data;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;

/**
 * 新应用统计实体类
 */
public class NewAppCountInfo {

    /**
     * Boxed Long so a record can exist without an id: it is null after the String and no-arg
     * constructors and is only set by the full constructor or setId.
     */
    public Long id;
    public String time;            //天的时间
    public long timeStamp;         //时间戳
    public long timeStamp1H;       //1小时时间记录（时间戳）
    public String talkId;          //用户id
    public String  fieldString;    //备用

    public int vipMyOpenup;        //成为会员入口点击次数
    public int searchEdgeLove ;
    public int searchEdgeDislike;
    public int searchEdgeGobackClick;
    public int searchEdgeExposureClick;
    public int loveClick;              //喜爱按钮点击次数
    public int exposureClick;
    public int giftClick;              //礼物点击
    public int giftSuccess;            //礼物赠送成功

    /**
     * Starts a fresh record for the given day; id and fieldString stay null and all nine counters
     * start at 0.
     */
    public NewAppCountInfo(String time) {
        this.time = time;
        // timeStamp and timeStamp1H each read the clock separately, so they can differ by a
        // millisecond; both begin as the creation time.
        timeStamp = System.currentTimeMillis();
        timeStamp1H = System.currentTimeMillis();
        // If no current user is returned, talkId is left null instead of failing, so a record
        // created with no user carries no user id.
        UserInfo mUser = MyApp.getInstance().getUserInfo();
        if(mUser != null)
            talkId = mUser.getTalkId();
    }

    /**
     * Leaves id, time, talkId and fieldString null and every number at 0, for filling through
     * setters or the public fields.
     */
    public NewAppCountInfo() {
    }

    /**
     * Copies every value as given, with no checks; the nine int counters are positional and
     * adjacent, so passing two of them in swapped order still compiles and silently stores the
     * counts under the wrong fields.
     */
    public NewAppCountInfo(Long id,
                           String time,
                           long timeStamp,
                           long timeStamp1H,
                           String talkId,
                           String fieldString,
                           int vipMyOpenup,
                           int searchEdgeLove,
                           int searchEdgeDislike,
                           int searchEdgeGobackClick,
                           int searchEdgeExposureClick,
                           int loveClick,
                           int exposureClick,
                           int giftClick,
                           int giftSuccess) {
        this.id = id;
        this.time = time;
        this.timeStamp = timeStamp;
        this.timeStamp1H = timeStamp1H;
        this.talkId = talkId;
        this.fieldString = fieldString;
        this.vipMyOpenup = vipMyOpenup;
        this.searchEdgeLove = searchEdgeLove;
        this.searchEdgeDislike = searchEdgeDislike;
        this.searchEdgeGobackClick = searchEdgeGobackClick;
        this.searchEdgeExposureClick = searchEdgeExposureClick;
        this.loveClick = loveClick;
        this.exposureClick = exposureClick;
        this.giftClick = giftClick;
        this.giftSuccess = giftSuccess;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getTimeStamp1H() {
        return timeStamp1H;
    }

    /**
     * Overwrites the hourly record time on its own; nothing here keeps it in step with timeStamp.
     */
    public void setTimeStamp1H(long timeStamp1H) {
        this.timeStamp1H = timeStamp1H;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getFieldString() {
        return fieldString;
    }

    public void setFieldString(String fieldString) {
        this.fieldString = fieldString;
    }

    public int getVipMyOpenup() {
        return vipMyOpenup;
    }

    public void setVipMyOpenup(int vipMyOpenup) {
        this.vipMyOpenup = vipMyOpenup;
    }

    public int getSearchEdgeLove() {
        return searchEdgeLove;
    }

    public void setSearchEdgeLove(int searchEdgeLove) {
        this.searchEdgeLove = searchEdgeLove;
    }

    public int getSearchEdgeDislike() {
        return searchEdgeDislike;
    }

    public void setSearchEdgeDislike(int searchEdgeDislike) {
        this.searchEdgeDislike = searchEdgeDislike;
    }

    public int getSearchEdgeGobackClick() {
        return searchEdgeGobackClick;
    }

    public void setSearchEdgeGobackClick(int searchEdgeGobackClick) {
        this.searchEdgeGobackClick = searchEdgeGobackClick;
    }

    public int getSearchEdgeExposureClick() {
        return searchEdgeExposureClick;
    }

    public void setSearchEdgeExposureClick(int searchEdgeExposureClick) {
        this.searchEdgeExposureClick = searchEdgeExposureClick;
    }

    public int getLoveClick() {
        return loveClick;
    }

    public void setLoveClick(int loveClick) {
        this.loveClick = loveClick;
    }

    public int getExposureClick() {
        return exposureClick;
    }

    public void setExposureClick(int exposureClick) {
        this.exposureClick = exposureClick;
    }

    public int getGiftClick() {
        return giftClick;
    }

    public void setGiftClick(int giftClick) {
        this.giftClick = giftClick;
    }

    public int getGiftSuccess() {
        return giftSuccess;
    }

    public void setGiftSuccess(int giftSuccess) {
        this.giftSuccess = giftSuccess;
    }
}
