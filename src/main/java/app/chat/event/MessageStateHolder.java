/*
 * Wraps a messaging-library Message with four independent status flags that callers read and
 * change through accessors. A new holder starts visible, with read, deleted and sent all false.
 * setMessage swaps the wrapped message without resetting any flag, so a caller reusing a holder
 * must clear the flags itself if they belong to the old message. No setter changes any other flag.
 */
package app.chat.event;

import io.rong.imlib.model.Message;

public class MessageStateHolder {

    private boolean visible = true;
    private boolean read;
    private boolean deleted;
    private boolean sent;
    private Message message;

    public MessageStateHolder(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isRead() {
        return read;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isSent() {
        return sent;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

}
