/*
 * Pairs an icon resource id and a name string id with one of six SERVICE_TYPE codes, 1 through 6.
 */
package com.melnetro.worldtalk.data;

public class MyServiceInfo {

    public static final int SERVICE_TYPE_MEMBER = 1;//会员
    public static final int SERVICE_TYPE_TRANSLATE_BAG = 2;//翻译包
    public static final int SERVICE_TYPE_BECOME_CHATTER = 3;//成为主播
    public static final int SERVICE_TYPE_SETTING = 4;//设置
    public static final int SERVICE_TYPE_RECHARGE_ASK_HELP_CONTACT = 5;
    public static final int SERVICE_TYPE_GAME = 6;

    public int iconIdx;
    public int nameIdx;
    public int type;

    /**
     * resId is stored as iconIdx and stringId as nameIdx.
     */
    public MyServiceInfo(int resId, int stringId, int type) {
        this.iconIdx = resId;
        this.nameIdx = stringId;
        this.type = type;
    }
}
