package com.melnetro.worldtalk.data;

public class SystemHint {

    /**
     * The hint text last chosen for the current language. Shared by all instances.
     */
    public static String curContent;

    public String language;
    public String content;
}
