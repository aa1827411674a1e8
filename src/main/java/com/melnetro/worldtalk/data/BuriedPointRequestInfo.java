package com.melnetro.worldtalk.data;

/**
 * One statistic item sent to the buried point address, as Gson JSON.
 */
public class BuriedPointRequestInfo {
    public int itemId;          // 统计项 id
    public String itemName;     // 统计项名称
    public int type;            // 统计项类型
    public String imei;
    public String version;
    public String channel;
    public String timeType;     // 统计周期："1H" 或 "24H"
    public long timeStamp;
    public String talkId;
    public int valueType;       // 1 次数，2 时长
    public int value;
    public String country;

    public BuriedPointRequestInfo(int itemId, String itemName, int type, String imei, String version,
                                  String channel, String timeType, long timeStamp, String talkId,
                                  int valueType, int value, String country) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.type = type;
        this.imei = imei;
        this.version = version;
        this.channel = channel;
        this.timeType = timeType;
        this.timeStamp = timeStamp;
        this.talkId = talkId;
        this.valueType = valueType;
        this.value = value;
        this.country = country;
    }

    /**
     * For the counters of NewAppCountInfo, which are named by a field name only.
     */
    public BuriedPointRequestInfo(String itemName, String timeType, long timeStamp, String talkId,
                                  int valueType, int value) {
        this.itemName = itemName;
        this.timeType = timeType;
        this.timeStamp = timeStamp;
        this.talkId = talkId;
        this.valueType = valueType;
        this.value = value;
    }
}
