package com.melnetro.worldtalk.data;

/**
 * The newest app version from query_system_version. type "1" is a small update, "2" a middle
 * one and "3" a required one.
 */
public class VersionInfo {
    public String version;
    public String type;
    public String content;
    public String downloadUrl;
}
