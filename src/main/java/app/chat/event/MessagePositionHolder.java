/*
 * Pairs a messaging-library Message with an int position, both public and set at construction.
 */
package app.chat.event;

import io.rong.imlib.model.Message;

public class MessagePositionHolder {

    public Message message;

    public int position;

    public MessagePositionHolder(Message message, int position) {
        this.message = message;
        this.position = position;
    }
}
