/*
 * Serializable user model carrying account, profile, relation and review-state fields, most
 * exposed through plain getters and setters. A few getters derive values. getName and getRemark
 * strip line breaks and write the stripped text back into the field. The avatar getters fall back
 * to headPortrait or build sized URLs through ImageUtils, and getConstellation computes its value
 * from birthday. The tag helpers build short display lists from profession, school, education and
 * corporation, from interest codes resolved against FlagInterestingCache, and from the stored
 * constellation field.
 */
package com.melnetro.worldtalk.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.app.MyApp;
import app.util.ChannelUtils;
import app.util.ContextUtils;
import app.util.ImageUtils;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.information.flag.FlagInterestingCache;
import com.melnetro.worldtalk.ui.user.CompleteActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfo implements Serializable {

    /**
     * Fixed serialVersionUID; changing it makes Java serialization reject instances written with
     * the old value.
     */
    private static final long serialVersionUID = 3120592968825093251L;

    public static final int USER_TYPE_NORMAL = 1;//普通用户
    public static final int USER_TYPE_ANCHOR = 2;//主播

    /**
     * Regex matching one line break of any common form; getName and getRemark replace each match
     * with nothing, so "Ann\r\nLee" becomes "AnnLee" with no space left between the parts.
     */
    public static final String MATCH_RULE_FILTER_ENTER = "(\r\n|\r|\n|\n\r)";

    private String profession;
    private String corporation;
    private String education;
    private String school;
    private String interest;

    private Long birthday;
    private String address;
    private String individuality;
    private String constellation;

    /**
     * Exact, case-sensitive match, so "cn" gives false; null gives false because equals is called
     * on the literal.
     */
    public static boolean isChinese(String country) {
        return "CN".equals(country);
    }

    /**
     * True when talkId parses as a Java int: "12345" and "+12" pass, while null, "", " 12",
     * letters and values past 2147483647 throw and return false.
     */
    public static boolean isWorldTalkUser(String talkId) {
        try {
            Integer.parseInt(talkId);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Binding is allowed only while no phone is stored; null and empty both count as none.
     */
    public boolean canBind() {
        return TextUtils.isEmpty(getPhone());
    }

    /**
     * Fills the list in a fixed order and stops at the first checkpoint where it holds three or
     * more entries, so it may return more than three. Example: with profession and school set and
     * interests "a,b" both found in the cache, the size goes 2, then 4, and the list returns
     * before the constellation is added.
     */
    public List<String> flagGetHomeShowFlags() {
        List<String> mList = new ArrayList<>();
        if (!TextUtils.isEmpty(profession)) {
            mList.add(profession);
        }
        if (!TextUtils.isEmpty(school)) {
            mList.add(school);
        }
        if (!TextUtils.isEmpty(education)) {
            mList.add(education);
        }
        if (!TextUtils.isEmpty(corporation)) {
            mList.add(corporation);
        }
        // The first four fields alone can give four entries; the list is not trimmed to three.
        if (mList.size() >= 3) {
            return mList;
        }
        List<PersonalInformationExtraFlagInfo> flagList = flagGetFlagData();
        for (PersonalInformationExtraFlagInfo flag : flagList) {
            mList.add(flag.name);
        }
        if (mList.size() >= 3) {
            return mList;
        }
        // Uses the constellation field set through setConstellation, not the birthday-derived
        // value from getConstellation.
        if (!TextUtils.isEmpty(constellation)) {
            mList.add(constellation);
        }
        return mList;
    }

    @NonNull
    private List<PersonalInformationExtraFlagInfo> flagGetFlagData() {
        List<PersonalInformationExtraFlagInfo> interests = new ArrayList<>();
        if(!TextUtils.isEmpty(interest)) {
            String[] interestTransCode = interest.split(",");
            if (FlagInterestingCache.getCachedInfo() != null && FlagInterestingCache.getCachedInfo().interests != null) {
                for (String transCode : interestTransCode) {
                    for (PersonalInformationExtraFlagInfo aFlagDbInfo : FlagInterestingCache.getCachedInfo().interests) {
                        if (transCode.equals(aFlagDbInfo.code)) {
                            interests.add(aFlagDbInfo);
                            break;
                        }
                    }
                    // Checked after each code, which caps the result at three flags.
                    if (interests.size() == 3) {
                        break;
                    }
                }
            }
        }
        return interests;
    }

    /**
     * Resolves every interest code against the given list, without the three-item cap, and wraps
     * each match in a new PersonalInformationExtraFlagInfo carrying isEditStatus; output order
     * follows the codes in interest. flagDbInfoList is read only when interest is non-empty, and
     * then it must not be null.
     */
    public List<PersonalInformationExtraFlagInfo> flagGetInterests(boolean isEditStatus, List<PersonalInformationExtraFlagInfo> flagDbInfoList) {
        List<PersonalInformationExtraFlagInfo> interests = new ArrayList<>();
        if(interest!=null && !TextUtils.isEmpty(interest)) {
            String[] interestTransCode = this.interest.split(",");
            for (String transCode : interestTransCode) {
                for (PersonalInformationExtraFlagInfo aFlagDbInfo : flagDbInfoList) {
                    if (transCode.equals(aFlagDbInfo.code)) {
                        PersonalInformationExtraFlagInfo flagInfo = new PersonalInformationExtraFlagInfo(aFlagDbInfo, isEditStatus);
                        interests.add(flagInfo);
                        break;
                    }
                }
            }
        }
        return interests;
    }

    /**
     * Returns only the names of up to three cached interest flags; unlike flagGetHomeShowFlags, it
     * adds no profession, school or constellation.
     */
    public List<String> flagGetMatchShowFlags() {
        List<PersonalInformationExtraFlagInfo> flagList = flagGetFlagData();
        List<String> mList = new ArrayList<>();
        for (PersonalInformationExtraFlagInfo flag : flagList) {
            mList.add(flag.name);
        }
        return mList;
    }

    public static final int ANCHOR_TYPE_NOT = 1;
    public static final int ANCHOR_TYPE_NORMAL = 2;
    public static final int ANCHOR_TYPE_DELETE = 3;
    /**
     * Account status as an int; no values for it are defined in this class.
     */
    private int status;//账户状态
    public int getAnchorType() {//是否主播, 1=非主播, 2=正常主播, 3=已删除
        return anchorType;
    }

    private int anchorType;//是否主播, 1=非主播, 2=正常主播, 3=已删除
    /**
     * Starts at 0 for a new instance; isUpdate starts at 1 and isLogin at -1.
     */
    private int userStatus = 0;//在线状态
    private int isUpdate = 1;//是否需要提示用户更新信息
    private int isLogin = -1;
    private int concernCount;//关注数
    private int attentionCount;//粉丝数
    private int vip;//vip标志
    private int medalCode;//勋章code

    private String identPhoto;
    /**
     * The client version and the system type "1" have fixed defaults, and channel is taken from
     * ChannelUtils each time an instance is constructed; all three are public and can be
     * overwritten.
     */
    public String version = "V5.9.5";
    public String channel = ChannelUtils.getBuriedPointChannel();//埋点
    public String systemType = "1";//手机系统标识,1代表Android
    public String brokerId;

    private int sex;
    private long createTime;//创建时间
    /** 手机号码  */
    private String phone;
    /** 密码  */
    private String password;
    /** 用户昵称  */
    private String name;
    /** 头像路径  */
    private String headPortrait;
    /** 个人介绍 */
    private String introduce;
    /**
     * Both review-state strings start as "2" until set.
     */
    private String introduceStatus = "2";//个人介绍审核状态
    private String nameStatus = "2";//名字审核状态
    private String talkId;
    /** 国家  */
    private String country;
    /** 语言  */
    private String language;
    /** 邮箱  */
    private String email;
    /** 平台  */
    private String platform;
    private String imei;//设备唯一标识


    private boolean hasWithdrawPassword;
    private int orderPrice;
    private boolean notShowCircle;

    /** 是否认证  */
    private int identStatus;
    /** 暴露数(聊豆)  */
    private int exposureNum;
    /** 特殊爱心数  */
    private int superLoveNum;
    /** 头像显示路径  */
    private String headPortraitRead;
    /** 略缩图头像显示路径  */
    private String headPortraitThumb;

    /** 用户类型，1=普通用户，2=主播  */
    private int userType;

    private String remark;  // 备注
    /**
     * These relation flags start at -1 until set. They are boxed Integers, yet getIsConcern
     * returns an int, so isConcern must not be null when read.
     */
    private Integer isFans = -1; // 是否是粉丝
    private Integer isConcern = -1; // 是否被我关注了
    private Integer isFriend = -1; // 是否是好友
    private Integer isUpdateHeadPortrait = -1;// 是否允许更改头像
    private String inviterTalkId;//输入的邀请码
    private long updateTime;


    /**
     * Default width passed to ImageUtils.wrapUrlWithSize by the no-argument
     * getHeadPortraitWithSize.
     */
    public static final int AVATAR_SIZE = 140;
    public static final String AVATAR_DEFAULT_MALE = "http://cdn.example/my-image/default/male.png";
    public static final String AVATAR_DEFAULT_FEMALE = "http://cdn.example/my-image/default/female.png";

    public UserInfo() {
    }

    public String getAddress() {
        return address;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public Long getBirthday() {
        return birthday;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public String getChannel() {
        return channel;
    }

    public int getConcernCount() {
        return concernCount;
    }

    /**
     * Ignores the stored constellation field and derives the value from birthday through
     * CompleteActivity on every call.
     */
    public String getConstellation() {
        return CompleteActivity.getConstellation(birthday);
    }

    public String getCorporation() {
        return corporation;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Applies the static country check to this user's country.
     */
    public boolean isChinese() {
        return isChinese(country);
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getEducation() {
        return education;
    }

    public int getExposureNum() {
        return exposureNum;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getHeadPortraitRead() {
        // 值为 NULL_key 时使用原头像
        if ("NULL_key".equals(headPortraitRead)) {
            return headPortrait;
        }
        // Any other value, including null, is returned as stored.
        return headPortraitRead;
    }

    public String getHeadPortraitThumb() {
        // 值为 NULL_key 时使用原头像
        if ("NULL_key".equals(headPortraitThumb))
            return headPortrait;
        // As in getHeadPortraitRead, values other than "NULL_key", null included, pass through.
        return headPortraitThumb;
    }

    /**
     * Uses AVATAR_SIZE, so the sized URL asks for width 140.
     */
    public String getHeadPortraitWithSize() {
        return getHeadPortraitWithSize(AVATAR_SIZE);
    }

    public String getHeadPortraitWithSize(float width) {
        return getHeadPortraitWithSize(width, false);
    }

    /**
     * Returns null when no avatar is set. With isOriginalCircle true and the app context alive,
     * the URL goes through wrapUrlPlain. In every other case it goes through wrapUrlWithSize with
     * the width cut to an int, so 140.7f requests 140.
     */
    public String getHeadPortraitWithSize(float width, boolean isOriginalCircle) {
        if (headPortrait == null)
            return null;

        if (isOriginalCircle && ContextUtils.isContextAlive(MyApp.getInstance())) {
            String headPortrait = this.headPortrait;
            headPortrait = ImageUtils.wrapUrlPlain(headPortrait);
            return headPortrait;
        }
        String headPortrait = this.headPortrait;
        headPortrait = ImageUtils.wrapUrlWithSize(headPortrait, (int) width);
        return headPortrait;
    }

    public String getIdentPhoto() {
        return identPhoto;
    }

    public int getIdentStatus() {
        return identStatus;
    }

    public String getImei() {
        return imei;
    }

    public String getIndividuality() {
        return individuality;
    }

    public String getInterest() {
        return interest;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getIntroduceStatus() {
        return introduceStatus;
    }

    public String getInviterTalkId() {
        return inviterTalkId;
    }
    /**
     * Unboxes isConcern into an int; setIsConcern takes an int, so it never stores null itself.
     */
    public int getIsConcern() {
        return isConcern;
    }

    public Integer getIsFans() {
        return isFans;
    }

    public Integer getIsFriend() {
        return isFriend;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public Integer getIsUpdateHeadPortrait() {
        return isUpdateHeadPortrait;
    }

    public String getLanguage() {
        return language;
    }

    public int getMedalCode() {
        return medalCode;
    }

    /**
     * Strips line breaks and saves the result back into name, so the first read changes the field:
     * "A\nB" becomes "AB". Null and empty names are returned unchanged.
     */
    public String getName() {
        if (!TextUtils.isEmpty(name)) {
            name = name.replaceAll(MATCH_RULE_FILTER_ENTER, "");
        }
        return name;
    }

    public String getNameStatus() {
        return nameStatus;
    }

    /**
     * Example: name "Ann" and remark "Bo\n" give "Ann(Bo)", and remark is rewritten to "Bo". A
     * null name with a remark yields "null(Bo)" through string concatenation.
     */
    public String getNameWithRemark() {
        String name = getName();
        // 有备注显示 名字(备注)
        if (!TextUtils.isEmpty(remark)) {
            remark = remark.replaceAll(MATCH_RULE_FILTER_ENTER, "");
            return name + "(" + remark + ")";
        } else {
            return name;
        }
    }

    public String getNationCode() {
        return nationCode;
    }

    public int getOrderPrice() {
        return orderPrice;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfession() {
        return profession;
    }

    /**
     * Same line-break stripping and write-back as getName, applied to remark.
     */
    public String getRemark() {
        if (!TextUtils.isEmpty(remark)) {
            remark = remark.replaceAll(MATCH_RULE_FILTER_ENTER, "");
        }
        return remark;
    }

    /**
     * Falls back to getName when the stripped remark is null or empty; both calls may rewrite
     * their fields.
     */
    public String getRemarkWhenEmptyReturnName() {
        String remark = getRemark();
        if (TextUtils.isEmpty(remark)) {
            return getName();
        } else {
            return remark;
        }
    }

    public String getSchool() {
        return school;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public int getSuperLoveNum() {
        return superLoveNum;
    }

    public String getSystemType() {
        return systemType;
    }

    public String getTalkId() {
        return talkId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public int getUserType() {
        return userType;
    }

    public String getVersion() {
        return version;
    }

    public int getVip() {
        return vip;
    }

    public boolean isHasWithdrawPassword() {
        return hasWithdrawPassword;
    }

    public boolean isNotShowCircle() {
        return notShowCircle;
    }

    /**
     * Setters here assign the value as given, with no checks or trimming.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAnchorType(int anchorType) {
        this.anchorType = anchorType;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setConcernCount(int concernCount) {
        this.concernCount = concernCount;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setExposureNum(int exposureNum) {
        this.exposureNum = exposureNum;
    }

    public void setHasWithdrawPassword(boolean hasWithdrawPassword) {
        this.hasWithdrawPassword = hasWithdrawPassword;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setHeadPortraitRead(String headPortraitRead) {
        this.headPortraitRead = headPortraitRead;
    }

    public void setHeadPortraitThumb(String headPortraitThumb) {
        this.headPortraitThumb = headPortraitThumb;
    }

    public void setIdentPhoto(String identPhoto) {
        this.identPhoto = identPhoto;
    }

    public void setIdentStatus(int identStatus) {
        this.identStatus = identStatus;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIndividuality(String individuality) {
        this.individuality = individuality;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIntroduceStatus(String introduceStatus) {
        this.introduceStatus = introduceStatus;
    }

    public void setInviterTalkId(String inviterTalkId) {
        this.inviterTalkId = inviterTalkId;
    }

    /**
     * The int argument is boxed into the Integer field.
     */
    public void setIsConcern(int isConcern) {
        this.isConcern = isConcern;
    }

    public void setIsFans(Integer isFans) {
        this.isFans = isFans;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setIsUpdateHeadPortrait(Integer isUpdateHeadPortrait) {
        this.isUpdateHeadPortrait = isUpdateHeadPortrait;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMedalCode(int medalCode) {
        this.medalCode = medalCode;
    }

    /**
     * Stores line breaks as given; getName removes them on read.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setNameStatus(String nameStatus) {
        this.nameStatus = nameStatus;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public void setNotShowCircle(boolean notShowCircle) {
        this.notShowCircle = notShowCircle;
    }

    public void setOrderPrice(int orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    /**
     * Stored raw; getRemark and getNameWithRemark strip line breaks later.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuperLoveNum(int superLoveNum) {
        this.superLoveNum = superLoveNum;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVip(int vip) {

        this.vip = vip;
    }



    /**
     * Both branches return R.mipmap.place_holder_home, so every sex value gets the same
     * placeholder.
     */
    public static int getPlaceHolder(int sex) {
        // 头像占位
        if (sex == 1) {
            return R.mipmap.place_holder_home;
        } else {
            return R.mipmap.place_holder_home;
        }
    }

    /**
     * Passes this instance's sex to the static version above.
     */
    public int getPlaceHolder(){
        return getPlaceHolder(this.sex);
    }

    /**
     * Backs getNationCode and setNationCode, declared above; null until set.
     */
    private String nationCode;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Overrides the "V5.9.5" default set at construction.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
