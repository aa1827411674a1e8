package com.melnetro.worldtalk.chat;

import com.melnetro.worldtalk.AppRunner;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

import server.Store;

/** Peers for the chat tests: other accounts on their own IM clients (the app's user signs in with TestAccounts). */
final class ChatUsers {

    private ChatUsers() {
    }

    /** Another account with its own IM client; received messages are collected in the list. */
    static RongIMClient peer(Store.User user, List<Message> received) throws Exception {
        RongIMClient client = new RongIMClient();
        client.setClientReceiveListener((message, left) -> received.add(message));
        client.connectClient(AppRunner.server().store.newSession(user), null);
        return client;
    }

    /** The texts of the received text messages, in order. */
    static List<String> texts(List<Message> received) {
        List<String> texts = new java.util.ArrayList<>();
        for (Message m : received) {
            if (m.getContent() instanceof io.rong.message.TextMessage) {
                texts.add(((io.rong.message.TextMessage) m.getContent()).getContent());
            }
        }
        return texts;
    }

    static Store.User newUser(String name) throws Exception {
        Store.User user = AppRunner.server().store.newUser();
        user.profile.addProperty("name", name);
        return user;
    }
}
