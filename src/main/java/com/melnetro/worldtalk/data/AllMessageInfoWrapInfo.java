package com.melnetro.worldtalk.data;

import java.util.List;

public class AllMessageInfoWrapInfo {

    /**
     * Counters of the message tab and the latest interaction messages, as one object.
     */
    public InformNum informNum;

    public static class InformNum {
        public int friendNum;       // 好友申请数
        public int visitantNum;     // 访客数
        public int loveNum;         // 喜欢我的数
        public int systemInfoNum;   // 系统消息数
        public List<InteractionMessageInfo> interactionMessages;
    }
}
