/*
 * Holds a draft moment's text, address and an int permission, each behind a plain getter and
 * setter. Values are stored as given, with no length or range check. The permission stays 0 until
 * it is set.
 */
package com.melnetro.worldtalk.data;

/**
 * Draft of a moment kept while publishing.
 */
public class PublishInfo {
    private String content;
    private String address;
    private int permission;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }
}
