package com.melnetro.worldtalk.rong;

/**
 * Receives one page of the conversation list. isLoad is true when the page replaces what is
 * shown and false when it is appended.
 */
public interface ConversationLoadListener<T> {

    void onLoaded(T data, boolean isLoad);

    void onError();
}
