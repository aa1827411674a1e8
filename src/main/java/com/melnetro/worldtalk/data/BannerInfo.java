/*
 * Public-field banner record with no methods, holding targeting and display settings; beginTime,
 * endTime, createTime and updateTime are boxed Longs, so they read as null when absent and must be
 * checked before unboxing.
 */
package com.melnetro.worldtalk.data;

public class BannerInfo {

    public long id;
    public String name;
    public String title;
    public String imageUrl;
    public String actionUrl;
    public int actionType;
    public int sort;
    public Long beginTime;
    public Long endTime;
    public int sex;
    public Long createTime;
    public Long updateTime;
    //系统类型：APP或H5 0-所有，1-app，2-H5
    public int systemType;
    //国家
    public String countrys;

    public String showTime; //次数7(星期),15(小时)
    public int frequency;//次数,*,

    public static final String COUNTRY_NO_CN = "NOCN";

    public String ageRange;//年龄 0-所有，0-0-最小年龄-1-最大年龄 0-0-17-2-35-age
    public int bannerIndex;
}
