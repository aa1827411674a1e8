/*
 * Collects eight string values (version, path, wifi name, ip, md5, talk id, platform and SDK
 * version), each with a getter and setter that store the value as given, with no validation.
 */
package com.melnetro.worldtalk.data;

/**
 * WifiData
 */
public class WifiData {

    private String version;
    private String path;
    private String wifiName;
    private String ip;
    /**
     * md5 is stored exactly as supplied; nothing here computes it or checks it against path.
     */
    private String md5;
    private String talkId;
    /**
     * platform is the only field with a preset, "Android", so it is non-null from construction
     * unless setPlatform replaces it. The other seven strings start null.
     */
    private String platform = "Android";
    private String sdkVersion;

    public String getIp() {
        return ip;
    }

    public String getMd5() {
        return md5;
    }

    public String getPath() {
        return path;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getTalkId() {
        return talkId;
    }

    public String getVersion() {
        return version;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }
}
