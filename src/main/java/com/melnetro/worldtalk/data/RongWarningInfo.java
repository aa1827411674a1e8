package com.melnetro.worldtalk.data;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class RongWarningInfo {
    @PrimaryKey(autoGenerate = true)
    public long id;

    public String send_uid; // 发送消息的 id
    public String uid; // 自己的uid
    public String user_name; // 自己的用户名字

    /**
     * Room ignores this constructor and uses the three-argument one, which leaves id at 0 so an
     * insert generates it.
     */
    @Ignore
    public RongWarningInfo(long id, String send_uid, String uid, String user_name) {
        this.id = id;
        this.send_uid = send_uid;
        this.uid = uid;
        this.user_name = user_name;
    }

    public RongWarningInfo(String send_uid, String uid, String user_name) {
        this.send_uid = send_uid;
        this.uid = uid;
        this.user_name = user_name;
    }
}
