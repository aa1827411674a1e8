/*
 * Pairs a messaging-library Message with its int position and a selected flag, all public and set
 * together by the single constructor.
 */
package app.chat.event;

import io.rong.imlib.model.Message;

public class MessageSelectionHolder {

    public Message message;

    public int position;

    public boolean selected;

    public MessageSelectionHolder(Message message, int position, boolean selected) {
        this.message = message;
        this.position = position;
        this.selected = selected;
    }

}
