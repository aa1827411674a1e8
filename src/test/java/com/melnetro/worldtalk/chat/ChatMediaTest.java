package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.progress.ProgressRequestBody;
import com.melnetro.worldtalk.ui.chat.ChatActivity;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.VoiceMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import server.Store;

/** Pictures, videos and voice sent from the chat's input bar. */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest {

    /** Opens the chat with a new peer whose received messages are collected. */
    private static Activity openChat(String phone, List<Message> received) throws Exception {
        TestAccounts.signIn(phone, "secret12");
        Store.User peer = ChatUsers.newUser("Media Peer");
        ChatUsers.peer(peer, received);
        return AppRunner.follow(AppRunner.start(ChatActivity.createChatIntent(AppRunner.app(), peer.talkId, "Media Peer",
                "", "en", "US", "", -1, 1, Conversation.ConversationType.PRIVATE)));
    }

    /** Hands the picker's request a result: the file picked. */
    private static void pick(Activity chat, File file, String type) {
        Intent request = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(chat).receiveResult(request, Activity.RESULT_OK, new Intent().setDataAndType(Uri.fromFile(file), type));
    }

    /** A picture picked from the album goes up to the upload stand-in and reaches the peer as an image message. */
    @Test
    public void sendsPickedImage() throws Exception {
        List<Message> received = new ArrayList<>();
        Activity chat = openChat("13800000442", received);
        File picture = new File(chat.getCacheDir(), "beach.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // Robolectric can't draw a picture file into an ImageView (setImageURI: the JDK's FileDescriptor
        // is closed, then ImageDecoder has no decoder here), so the message list is kept from drawing.
        chat.findViewById(R.id.rcv_chat_message).setVisibility(View.GONE);
        chat.findViewById(R.id.iv_layout_chat_input_image).performClick();
        AppRunner.click(chat, chat.getString(R.string.chat_pick_from_album));
        pick(chat, picture, "image/jpeg");
        AppRunner.follow(chat);

        ImageMessage image = null;
        for (Message m : received) {
            if (m.getContent() instanceof ImageMessage) {
                image = (ImageMessage) m.getContent();
            }
        }
        assertTrue(received.toString(), image != null);
        String url = image.getMediaUrl().toString();
        assertTrue(url, url.startsWith("http://127.0.0.1"));
        assertTrue(url, AppRunner.server().store.files.keySet().stream().anyMatch(url::endsWith));
    }

    /** A video picked from the album goes up to the upload stand-in and reaches the peer as a file message. */
    @Test
    public void sendsPickedVideo() throws Exception {
        List<Message> received = new ArrayList<>();
        Activity chat = openChat("13800000443", received);
        File video = new File(chat.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[2048]);
        }

        chat.findViewById(R.id.rcv_chat_message).setVisibility(View.GONE);
        chat.findViewById(R.id.iv_layout_chat_input_video).performClick();
        AppRunner.click(chat, chat.getString(R.string.chat_pick_from_album));
        pick(chat, video, "video/mp4");
        AppRunner.follow(chat);

        FileMessage file = null;
        for (Message m : received) {
            if (m.getContent() instanceof FileMessage) {
                file = (FileMessage) m.getContent();
            }
        }
        assertTrue(received.toString(), file != null);
        String url = file.getMediaUrl().toString();
        assertTrue(url, url.startsWith("http://127.0.0.1"));
        assertTrue(url, AppRunner.server().store.files.keySet().stream().anyMatch(url::endsWith));
    }

    /** Held for a second and released on the record button, or held to the limit, a voice message reaches the peer. */
    @Test
    public void sendsVoiceMessage() throws Exception {
        List<Message> received = new ArrayList<>();
        Activity chat = openChat("13800000444", received);
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A microphone that gives silence at its real pace (8000 samples a second), as a device does.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size / 8);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });

        chat.findViewById(R.id.iv_layout_chat_input_voice).performClick();
        AppRunner.follow(chat);
        View record = chat.findViewById(R.id.voice_record_view);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(1300);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 1300, MotionEvent.ACTION_UP, 5, 5, 0));
        AppRunner.follow(chat);

        VoiceMessage voice = null;
        for (Message m : received) {
            if (m.getContent() instanceof VoiceMessage) {
                voice = (VoiceMessage) m.getContent();
            }
        }
        assertTrue(received.toString(), voice != null);
        assertTrue(String.valueOf(voice.getDuration()), voice.getDuration() >= 1);

        // Held to the one-minute limit, the recording is sent without a release.
        received.clear();
        record.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        AppRunner.follow(chat);
        assertTrue(received.toString(), received.stream().anyMatch(m -> m.getContent() instanceof VoiceMessage));
    }

    /** An upload body written again to a new sink, as OkHttp does on a retry or redirect, reaches that sink whole. */
    @Test
    public void uploadBodyWritesAgainToNewSink() throws Exception {
        ProgressRequestBody body = new ProgressRequestBody(RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3, 4}), null);
        for (int attempt = 0; attempt < 2; attempt++) {
            ByteArrayOutputStream received = new ByteArrayOutputStream();
            BufferedSink sink = Okio.buffer(Okio.sink(received));
            body.writeTo(sink);
            sink.close();
            assertEquals(4, received.size());
        }
    }

    /** A GIF picked from the album goes up to the upload stand-in and reaches the peer as a GIF message. */
    @Test
    public void sendsPickedGif() throws Exception {
        List<Message> received = new ArrayList<>();
        Activity chat = openChat("13800000445", received);
        File gif = new File(chat.getCacheDir(), "dance.gif");
        try (FileOutputStream out = new FileOutputStream(gif)) {
            out.write(new byte[]{'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, 0, 0, 0, ',', 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 'D', 1, 0, ';'});
        }

        chat.findViewById(R.id.rcv_chat_message).setVisibility(View.GONE);
        chat.findViewById(R.id.iv_layout_chat_input_image).performClick();
        AppRunner.click(chat, chat.getString(R.string.chat_pick_from_album));
        pick(chat, gif, "image/gif");
        AppRunner.follow(chat);

        GIFMessage sent = null;
        for (Message m : received) {
            if (m.getContent() instanceof GIFMessage) {
                sent = (GIFMessage) m.getContent();
            }
        }
        assertTrue(received.toString(), sent != null);
        String url = String.valueOf(sent.getMediaUrl());
        assertTrue(url, url.startsWith("http://127.0.0.1"));
    }

    /**
     * A voice message from a peer who speaks another language gets the to-text
     * button; the speech recognizer's stand-in answers with an error, so the row ends without text
     * and offers the button again.
     */
    @Test
    public void voiceToTextEndsOnRecognizerError() throws Exception {
        String me = TestAccounts.signIn("13800003444", "secret12");
        Store.User peer = ChatUsers.newUser("Voice Peer");
        peer.profile.addProperty("language", "vi");
        RongIMClient peerClient = ChatUsers.peer(peer, new ArrayList<>());
        File clip = new File(AppRunner.app().getCacheDir(), "hello.amr");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write("#!AMR\n".getBytes());
            out.write(new byte[32 * 100]);
        }
        peerClient.sendMessage(Conversation.ConversationType.PRIVATE, me, VoiceMessage.obtain(Uri.fromFile(clip), 2), null, null, null);
        // The server's answers (the peer's profile among them) wait until the history is drawn, as on a slow network.
        TestScheduler slowNetwork = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> slowNetwork);
        Activity chat = AppRunner.start(ChatActivity.createChatIntent(AppRunner.app(), peer.talkId,
                "Voice Peer", "", "vi", "VN", "", -1, 1, Conversation.ConversationType.PRIVATE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RxJavaPlugins.setIoSchedulerHandler(null);
        slowNetwork.triggerActions();
        AppRunner.follow(chat);

        RecyclerView rows = chat.findViewById(R.id.rcv_chat_message);
        View toText = rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.iv_item_chat_message_trans);
        assertEquals(View.VISIBLE, toText.getVisibility());
        toText.performClick();
        AppRunner.follow(chat);

        View row = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals(View.GONE, row.findViewById(R.id.fl_item_chat_message_voice_trans).getVisibility());
        assertTrue(row.findViewById(R.id.pb_item_chat_message).getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_item_chat_message_trans).getVisibility());
    }
}
