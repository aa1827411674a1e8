/*
 * Event object carrying the HomeTabInfo given to its constructor, stored as is.
 */
package com.melnetro.worldtalk.data;

public class RequestHomeGoTopEvent {
    public HomeTabInfo mHomeTabInfo;

    public RequestHomeGoTopEvent(HomeTabInfo homeTabInfo){
        this.mHomeTabInfo = homeTabInfo;
    }
}
