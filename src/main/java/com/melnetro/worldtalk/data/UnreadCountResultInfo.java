package com.melnetro.worldtalk.data;

/**
 * Result type of query_user_message_num: the unread count of the asked message type.
 */
public class UnreadCountResultInfo {
    public int num;
}
