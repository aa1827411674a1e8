package com.melnetro.worldtalk.data;

public class SystemNoticeInfo {

    /**
     * True while a notice dialog is on screen. Shared by all instances.
     */
    public static boolean isDialog;

    public long id;
    public int type;
    public int infoType;
    public String title;
    public String content;
}
