/*
 * Carries a publish state from PublishCache and an optional reason string, which the one-argument
 * constructor leaves null.
 */
package app.chat.event;

import app.picture.style.PublishCache;

public class PublishInfoHolder {

    public PublishCache.PublishStateEnum state;

    public String reason;

    public PublishInfoHolder(PublishCache.PublishStateEnum state) {
        this.state = state;
    }

    public PublishInfoHolder(PublishCache.PublishStateEnum state, String reason) {
        this.state = state;
        this.reason = reason;
    }

}
