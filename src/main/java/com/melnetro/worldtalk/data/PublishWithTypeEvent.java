package com.melnetro.worldtalk.data;

public class PublishWithTypeEvent {
    /**
     * The list type the moment was published to.
     */
    public int type;

    public PublishWithTypeEvent(int type) {
        this.type = type;
    }
}
