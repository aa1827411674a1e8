/*
 * Carries the moment id and image id of an unlocked image. Both are set once by the constructor.
 */
package com.melnetro.worldtalk.data;

public class UnlockImageSuccessEvent {
    public long dynamicID;
    public long imageID;

    public UnlockImageSuccessEvent(long dynamicID, long imageID) {
        this.dynamicID = dynamicID;
        this.imageID = imageID;
    }
}
