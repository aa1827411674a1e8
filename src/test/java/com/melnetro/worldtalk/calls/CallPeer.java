package com.melnetro.worldtalk.calls;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.ChatActivity;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import server.Store;

/** The other side of a call: its own IM client and call engine, and the server paths its app calls. */
final class CallPeer {

    final Store.User user;
    final RongIMClient im = new RongIMClient();
    final List<Message> received = new ArrayList<>();

    /** An anchor (userType 2) with the given per-minute price, online on its own IM client. */
    static CallPeer anchor(String name, int orderPrice) throws IOException {
        Store.User user = AppRunner.server().store.newUser();
        user.profile.addProperty("name", name);
        user.profile.addProperty("sex", 0);
        user.profile.addProperty("country", "TH");
        user.profile.addProperty("language", "en");
        user.profile.addProperty("birthday", 800000000000L);
        user.profile.addProperty("userType", 2);
        user.profile.addProperty("orderPrice", orderPrice);
        return new CallPeer(user);
    }

    CallPeer(Store.User user) throws IOException {
        this.user = user;
        im.setClientReceiveListener((message, left) -> received.add(message));
        im.connectClient(AppRunner.server().store.newSession(user), null);
    }

    /** The data of the last command of that name this side received, or null. */
    JSONObject command(String name) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).getContent() instanceof CommandMessage) {
                CommandMessage command = (CommandMessage) received.get(i).getContent();
                if (name.equals(command.getName())) {
                    return command.getData() == null || command.getData().isEmpty() ? new JSONObject() : JSON.parseObject(command.getData());
                }
            }
        }
        return null;
    }

    void send(String to, String name, String data) {
        im.sendMessage(Conversation.ConversationType.PRIVATE, to, CommandMessage.obtain(name, data), null, null, null);
    }

    /** Joins the call's channel with a video engine, as the peer's app does when it answers. */
    RtcEngine join(String channel) throws Exception {
        RtcEngine engine = RtcEngine.create(AppRunner.app(), "worldtalk-rtc", new IRtcEngineEventHandler() {
        });
        engine.enableVideo();
        engine.joinChannel(null, channel, "", 0);
        return engine;
    }

    /** Opens my chat with this side and taps the call's record in it, as a user would; gives the screen it opens. */
    Activity tapCallRecord(int userType) {
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity chat = AppRunner.follow(AppRunner.start(ChatActivity.createChatIntent(AppRunner.app(), user.talkId, user.profile.get("name").getAsString(),
                "", "en", "US", "", -1, userType, Conversation.ConversationType.PRIVATE)));
        ((View) chat.findViewById(R.id.item_chat_message_call_content).getParent()).performClick();
        return AppRunner.follow(chat);
    }

    /** A form post to the server stand-in, as the peer's app would send it. */
    String post(String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppRunner.server().baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
