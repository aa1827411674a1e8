package com.melnetro.worldtalk.rong;

/**
 * EventBus events posted by the IM glue about the chat message stream.
 */
public class ChatEvents {

    /**
     * Posted after a message's received status was stored; left is how many messages are still
     * waiting to be received.
     */
    public static class MessageLeftEvent {
        private final int left;

        public MessageLeftEvent(int left) {
            this.left = left;
        }

        public int getLeft() {
            return left;
        }
    }
}
