package com.melnetro.worldtalk.data;

/**
 * A user card of the match page, read from the "users" list.
 */
public class MatchUserInfo extends UserInfo {
}
