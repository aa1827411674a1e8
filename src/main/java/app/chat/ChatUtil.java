/*
 * Static helpers that link RongIMClient messages to the chat screen's caller-owned MessageEntity
 * lists. Incoming messages are wrapped as entities and flagged when they come more than three
 * minutes after a neighbour or contain a word from WordsRepo.sensitiveWords. Lock-feature custom
 * messages are deleted from storage for users that LockNewFunctionManager does not find eligible.
 * Message extras are built and read as fastjson objects under the translation and recognition
 * keys, and parse failures give null, false, 0 or empty slots rather than exceptions. Other
 * helpers open the video and image viewers, format voice durations and scale dimensions.
 */
package app.chat;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.apollo.GlobalConfig;
import app.apollo.WordsRepo;
import app.picture.style.LockNewFunctionManager;
import app.util.DateFormatter;
import app.util.MediaUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ChatImageInfo;
import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.data.MessageEntity;
import com.melnetro.worldtalk.data.VideoMessageExtra;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.rong.CustomEmotionMessage;
import com.melnetro.worldtalk.rong.RongIMCustomMessage;
import com.melnetro.worldtalk.ui.chat.VideoViewActivity;
import com.melnetro.worldtalk.ui.chat.image.ImageEmotionViewActivity;
import com.melnetro.worldtalk.ui.chat.image.ImageViewActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandNotificationMessage;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

public class ChatUtil {
    public static final String TAG = "ChatUtil";
    /** 视频 文件类型, e.g. fileType="video" */
    public static final String VIDEO_FILE_TYPE = "video";

    /** 翻译内容的 key e.g. translation:"翻译见鬼了" */
    private static final String TRANSLATION_KEY = "translation";

    /** 语音识别内容的 key e.g. recognition:"这是翻译出来的东西" */
    private static final String RECOGNITION_KEY = "recognition";

    /**
     * 构建翻译的JSON信息 e.g. {'translation' : 'jskldfjslf'}
     */
    public static String buildTranslationJson(String translation) {
        // Null or empty input gives null so no extra is attached; otherwise e.g. "hi" becomes a
        // one-key object {"translation":"hi"}.
        if (!TextUtils.isEmpty(translation)) {
            JSONObject node = new JSONObject();
            node.put(TRANSLATION_KEY, translation);
            return node.toString();
        }
        return null;
    }

    /** 构建语音识别和翻译信息的JSON */
    public static String buildRecognitionJson(String recognition,
            String translation) {
        // Both parts must be non-empty. A recognition without a translation, or the reverse, gives
        // null rather than a partial object.
        if (!TextUtils.isEmpty(recognition) && !TextUtils.isEmpty(translation)) {
            JSONObject node = new JSONObject();
            node.put(RECOGNITION_KEY, recognition);
            node.put(TRANSLATION_KEY, translation);
            return node.toString();
        }
        return null;
    }

    /** 判断是否为视频文件 */
    public static boolean isVideoFile(String extraJson) {
        if (!TextUtils.isEmpty(extraJson)) {
            try {
                // Malformed JSON is caught below and counts as not a video. The constant is
                // compared first, so a missing fileType key (null from getString) simply compares
                // false.
                JSONObject node = JSON.parseObject(extraJson);
                if (VIDEO_FILE_TYPE.equals(node.getString("fileType")))
                    return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /** 判断是否为视频文件消息类型 */
    public static boolean isVideoFileMessage(Message message) {
        // The instanceof test also rejects null content, so the cast below cannot fail.
        if (message == null || !(message.getContent() instanceof FileMessage))
            return false;
        FileMessage fileMessage = (FileMessage) message.getContent();
        return isVideoFile(fileMessage.getExtra());
    }

    public static boolean isTextMessage(Message message) {
        return message != null && message.getContent() instanceof TextMessage;
    }

    /**
     * 获取文本消息的内容
     */
    public static String getTextContent(Message message) {
        // Gives null both for a null message and for any non-text content.
        return isTextMessage(message) ? ((TextMessage) message.getContent())
                .getContent() : null;
    }

    /** 判断定制化消息中是否包含语音识别 */
    public static boolean hasRecognition(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            try {
                // True whenever the key exists, even if its value is null or empty;
                // parseRecognitionTranslation reads the actual values.
                return JSON.parseObject(extra).containsKey(RECOGNITION_KEY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /** 解析文本消息的翻译内容 */
    public static String parseTranslation(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject node = JSON.parseObject(extra);
                // getString would give null for a missing key anyway; both paths end in null for
                // absent translations.
                if (node.containsKey(TRANSLATION_KEY))
                    return node.getString(TRANSLATION_KEY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /** 获取视频时长 */
    public static long getVideoDuration(String extra) {
        // Falls back to 0 whenever parseVideoExtra yields null, including on unparsable extra.
        final VideoMessageExtra videoExtra = parseVideoExtra(extra);
        return videoExtra != null ? videoExtra.getDuration() : 0L;
    }

    /** 获取视频信息 */
    public static VideoMessageExtra parseVideoExtra(String extra) {
        try {
            // Parse failures are printed and turned into null, so callers must null-check the
            // result.
            return JSON.parseObject(extra, VideoMessageExtra.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 解析语音识别和翻译内容 static String[]{识别，翻译} */
    public static String[] parseRecognitionTranslation(String extra) {
        // The array always has length two, with index 0 for recognition and index 1 for
        // translation. A slot stays null when extra is empty, unparsable or lacks that key.
        String[] data = new String[2];
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject node = JSON.parseObject(extra);
                data[0] = node.getString(RECOGNITION_KEY);
                data[1] = node.getString(TRANSLATION_KEY);
            } catch (Exception e) {
                // 读取翻译识别结果失败
                e.printStackTrace();
            }
        }
        return data;
    }

    public static Uri toUri(String url) {
        return Uri.parse((url.startsWith("http://") || url.startsWith("https://") || url
                .startsWith("file://")) ? url : "file://" + url);
    }

    /**
     * 添加消息到显示的列表中。 如果消息中包含敏感词，则标识它
     * @param mData 消息总列表
     * @param message 消息
     * @param app 用户信息
     */
    public static void addMessage(@NonNull List<MessageEntity> mData,
                                          Message message, IMUserInfo app) {
        // The entity is appended at the tail, so the time gap is measured against the current last
        // entry.
        MessageEntity model = new MessageEntity(message);
        long time = model.getShowTime();
        // 3 * 60 * 1000 is three minutes in milliseconds. For example, a previous entry at 0 and
        // this one at 200000 gives 200000 > 180000, so the flag is set; the first entry of an
        // empty list is always flagged.
        if (mData.isEmpty()
                || time
                - ((MessageEntity) mData.get(mData.size() - 1))
                .getShowTime() > 3 * 60 * 1000) {
            model.isDurationEnough = true;
        }
        // The match is a case-insensitive substring test. The first hit sets the flag and stops
        // the loop, and empty words are skipped because every string contains the empty string.
        if (message.getContent()instanceof TextMessage) {
            if (WordsRepo.sensitiveWords != null) {
                for (String word : WordsRepo.sensitiveWords) {
                    if (!TextUtils.isEmpty(word)
                            && ((TextMessage) message.getContent()).getContent()
                            .toLowerCase().contains(word
                                    .toLowerCase())) {
                        model.isSensitiveWords = true;
                        break;
                    }
                }
            }
        }

        // Eligibility is checked only after the model is built, so the time and word flags are
        // computed even for a message that is then dropped.
        boolean isHasAccessNewFunctionAuthority = LockNewFunctionManager.getInstance().isEligibleUser(app);


        // An unknown or null custom type string is not a lock message. For users
        // who are not eligible, a lock message is never shown and is deleted from storage. mData
        // is not changed, so the callback posts the previous last entry.
        if(message.getContent() instanceof RongIMCustomMessage && RongIMCustomMessage.Type.LOCK_MORE_FUNCTION.name().equals(((RongIMCustomMessage) message.getContent()).getType())
                && !isHasAccessNewFunctionAuthority){
            deleteMessage(message.getMessageId(),mData);
            return ;
        }

        // Reached only for messages that are not lock messages, or for eligible users.
        mData.add(model);

    }

    /** 清空会话 */
    public static void deleteConversationMessages(Conversation.ConversationType conversationType, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        // Removes every message of the conversation from storage; DeleteMessagesCallback forwards
        // the outcome to callback, which may be null.
        RongIMClient.getInstance().deleteMessages(conversationType,targetId,new DeleteMessagesCallback(callback));

    }

    /**
     * 添加[正在翻译]消息到显示的列表中。
     */
    public static void addTranslatingMessage(@NonNull List<MessageEntity> mData,
                                             Message message, IMUserInfo app, boolean isTranslating) {
        // Follows the same steps as addMessage, except that isTranslating is copied onto the
        // entity first. A lock message for an ineligible user is deleted and never added.
        MessageEntity model = new MessageEntity(message);
        model.isTranslating = isTranslating;

        long time = model.getShowTime();
        if (mData.isEmpty()
                || time
                - ((MessageEntity) mData.get(mData.size() - 1))
                .getShowTime() > 3 * 60 * 1000) {
            model.isDurationEnough = true;
        }
        if (message.getContent()instanceof TextMessage) {
            if (WordsRepo.sensitiveWords != null) {
                for (String word : WordsRepo.sensitiveWords) {
                    if (!TextUtils.isEmpty(word)
                            && ((TextMessage) message.getContent()).getContent()
                            .toLowerCase().contains(word
                                    .toLowerCase())) {
                        model.isSensitiveWords = true;
                        break;
                    }
                }
            }
        }

        boolean isHasAccessNewFunctionAuthority = LockNewFunctionManager.getInstance().isEligibleUser(app);


        if(message.getContent() instanceof RongIMCustomMessage && RongIMCustomMessage.Type.LOCK_MORE_FUNCTION.name().equals(((RongIMCustomMessage) message.getContent()).getType())
                && !isHasAccessNewFunctionAuthority){
            deleteMessage(message.getMessageId(),mData);
            return ;
        }

        mData.add(model);

    }

    /** 删除锁提醒 */
    public static void deleteLockMessage(List<MessageEntity> mData, IMUserInfo app) {
        try {

            // Nothing is deleted while the list holds at most GlobalConfig.smsCooldownSec entries.
            // With a value of 5, for example, a list of 5 returns here and a list of 6 continues.
            if(mData.size() <= GlobalConfig.smsCooldownSec)
                return ;

            // Eligible users keep their lock messages.
            if(LockNewFunctionManager.getInstance().isEligibleUser(app))
                return ;


            // Only the first lock message found is deleted from storage, and mData keeps its
            // entry. Any exception is printed and swallowed.
            for(int i = 0;i<mData.size();i++){
                if(mData.get(i).mMessage.getContent() instanceof RongIMCustomMessage
                        && RongIMCustomMessage.Type.LOCK_MORE_FUNCTION.name().equals(((RongIMCustomMessage)mData.get(i).mMessage.getContent()).getType())){
                    deleteMessage(mData.get(i).mMessage.getMessageId(),mData);
                    return ;

                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /** 删除消息，成功后通过EventBus发送列表中的最后一条消息 */
    public static void deleteMessage(int msgId, List<MessageEntity> msgList) {
        // The single id is wrapped in an array for the batch delete API. The callback reads
        // msgList only on success, so it posts whatever entry is last at that moment.
        int[] msgIds = {msgId};
        RongIMClient.getInstance().deleteMessages(
                msgIds,
                new LastMessagePostCallback(msgList));

    }

    /** 删除消息 */
    public static void deleteMessage(int msgId) {
        // A null list makes LastMessagePostCallback post nothing after the delete.
        deleteMessage(msgId, null);
    }

    /**
     * 添加消息列表
     *
     * @return 添加的消息数量 【相当于消息列表增加的Item数】
     */
    public static int addMessages(@NonNull List<MessageEntity> mData,
                                          List<Message> messages, IMUserInfo app){
        // 记录配显示的消息数
        int size = 0;
        // Messages are walked in order and each is inserted at index 0, so the batch lands
        // reversed in front of the existing entries; e.g. [a, b] added to [c] gives [b, a, c].
        for (int i = 0; i < messages.size(); i++) {
            // Command notifications are neither shown nor counted in the returned size.
            if (messages.get(i).getContent() instanceof CommandNotificationMessage) {
                continue;
            }
            MessageEntity model = new MessageEntity(messages.get(i));
            long time = model.getShowTime();
            // The gap is tested against the current head before inserting, and it flags that old
            // head, not the new model: if the head is over three minutes later than this message,
            // the head is marked.
            if (mData.size() > 0
                    && (mData.get(0).getShowTime() - time) > 3 * 60 * 1000)
                mData.get(0).isDurationEnough = true;

            if (messages.get(i).getContent()instanceof TextMessage) {
                if (WordsRepo.sensitiveWords != null) {
                    for (String word : WordsRepo.sensitiveWords) {
                        // Empty words are skipped, and null or empty text content never matches.
                        if (TextUtils.isEmpty(word))
                            continue;
                        String content = ((TextMessage) messages.get(i)
                                .getContent()).getContent();
                        if (!TextUtils.isEmpty(content)
                                && content.toLowerCase().contains(word
                                .toLowerCase())) {
                            model.isSensitiveWords = true;
                            break;
                        }
                    }
                }
            }
            mData.add(0, model);
            size++;
        }
        // The final head has no earlier neighbour to compare with, so it is always flagged.
        if (!mData.isEmpty()) {// 处理首条消息
            mData.get(0).isDurationEnough = true;
        }
        // The count covers every non-command message; lock messages are not filtered in this batch
        // path.
        return size;
    }

    public static VideoMessageExtra buildVideoExtra(String localPath,
                                                    String videoUrl, int duration) {
        // Width and height come from the local file at localPath, while videoUrl is stored as the
        // thumbnail URL.
        MediaUtils.MediaSize size = MediaUtils.getVideoSize(localPath);

        VideoMessageExtra extra = new VideoMessageExtra();
        extra.setFileType(ChatUtil.VIDEO_FILE_TYPE);
        extra.setThumbUrl(videoUrl);
        extra.setHeight(size.height);
        extra.setWidth(size.width);
        extra.setDuration(duration);

        return extra;
    }

    /**
     * 打开由融云提供的文件消息（视频）
     */
    public static void openFileMessage(Context context, @NonNull MessageContent content) {
        // Non-file content is only logged and ignored.
        if (!(content instanceof FileMessage)) {
            Logger.warn(TAG, "当前消息非文件类型");
            return;
        }

        FileMessage fileMessage = (FileMessage) content;
        // The local copy is used only when its path names an existing regular file; otherwise the
        // remote media URL is used, and the viewer receives null when that is also absent. The
        // flag passed is true with the local path and false with the remote one.
        if (isVideoFile(fileMessage.getExtra())) {
            Uri fileUri = fileMessage.getLocalPath();
            if (fileUri != null) {
                File file = new File(fileUri.getPath());
                if (file.isFile() && file.exists()) {
                    VideoViewActivity.start(context, fileUri.toString(), true);
                    return;
                }
            }
            Uri remoteUri = fileMessage.getMediaUrl();
            VideoViewActivity.start(context, remoteUri == null ? null : remoteUri.toString(), false);
        } else {
            Logger.warn(TAG, "暂不支持当前文件类型");
        }
    }

    /** 根据 message生成 ChatImageInfo并播放Gif */
    public static void showGifImage(Activity act, View clickView, GIFMessage message, List<MessageEntity> data){
        // Null arguments return silently without a toast.
        if(act == null || clickView == null || message == null){
            return;
        }

        ChatImageInfo imageInfo = toGifImageInfo(message);

        boolean canShow = false;
        List<ChatImageInfo> imageInfos = new ArrayList<>();
        // Display needs a non-empty url, and toGifImageInfo fills url only from the media URL. The
        // viewer list holds just this one GIF.
        if(!TextUtils.isEmpty(imageInfo.url)){
            canShow = true;
            imageInfos.add(imageInfo);
        }
        if(imageInfos.size() == 0 || !canShow){
            ToastUtil.showShort(R.string.error_data);
            return;
        }

        ImageViewActivity.start(act, clickView, imageInfo, imageInfos);
    }

    /** 根据 message生成 ChatImageInfo并显示自定义Emoji图片 */
    public static void showEmotionImage(Activity act, View clickView, CustomEmotionMessage message, List<MessageEntity> data){
        if(act == null || clickView == null || message == null){
            return;
        }


        // Only the remote URL is used, with no local path and the local flag false.
        ChatImageInfo imageInfo = new ChatImageInfo(message.getRemoteUrl(),null,false);

        boolean canShow = false;
        List<ChatImageInfo> imageInfos = new ArrayList<>();
        if(!TextUtils.isEmpty(imageInfo.url)){
            canShow = true;
            imageInfos.add(imageInfo);
        }
        if(imageInfos.size() == 0 || !canShow){
            ToastUtil.showShort(R.string.error_data);
            return;
        }

        ImageEmotionViewActivity.start(act, clickView, imageInfo, imageInfos);
    }

    /**
     * url is taken only from the media URL, and path only from an existing local file. Each
     * defaults to an empty string, and the third argument is true exactly when a local file was
     * found.
     */
    private static ChatImageInfo toGifImageInfo(GIFMessage message) {
        Uri localUri = message.getLocalUri();
        String url = "";
        if(message.getMediaUrl()!=null){
            url = message.getMediaUrl().toString();
        }
        String path = "";
        if(localUri!=null){
            File file = new File(localUri.getPath());
            if(file.isFile() && file.exists()){
                path = localUri.getPath();
            }
        }
        return new ChatImageInfo(url, path, !TextUtils.isEmpty(path));
    }

    /** 根据 message生成 ChatImageInfo并用ImageViewActivity播放图片 */
    public static void showImage(Activity act, View clickView,
                                 ImageMessage message, List<MessageEntity> data) {
        if(act == null || clickView == null || message == null){
            return;
        }

        // Unlike the GIF path, the viewer list is rebuilt from every image message in data. data
        // must therefore be non-null once the url check passes, and a data list with no images
        // ends in the error toast.
        ChatImageInfo imageInfo = toImageMessageInfo(message);

        boolean canShow = false;
        List<ChatImageInfo> imageInfos = new ArrayList<>();
        if(!TextUtils.isEmpty(imageInfo.url)){
            canShow = true;
            imageInfos = toImageInfos(data);
        }
        if(imageInfos.size() == 0 || !canShow){
            ToastUtil.showShort(R.string.error_data);
            return;
        }

        ImageViewActivity.start(act, clickView, imageInfo, imageInfos);
    }

    private static List<ChatImageInfo> toImageInfos(List<MessageEntity> data) {
        List<ChatImageInfo> imageInfos = new ArrayList<>();
        for (MessageEntity messageInfoModel : data) {
            ChatImageInfo info = toEntityImageInfo(messageInfoModel);
            if (info != null){
                imageInfos.add(info);
            }
        }
        return imageInfos;
    }

    /**
     * Null entities, null messages and non-image content give null, and toImageInfos drops these.
     */
    private static ChatImageInfo toEntityImageInfo(MessageEntity model) {
        if (model == null || model.mMessage == null || model.mMessage.getContent() == null) {
            return null;
        }
        MessageContent content = model.mMessage.getContent();
        if (content instanceof ImageMessage) {
            return toImageMessageInfo((ImageMessage) content);
        }
        return null;
    }

    /**
     * 融云消息转Chat图片信息
     */
    private static ChatImageInfo toImageMessageInfo(ImageMessage im) {
        // An existing local file replaces the remote URL in url and also sets bitmapStr. When a
        // local uri is present but no file exists there, bitmapStr still holds its path while url
        // stays remote, so the local flag is true in both cases.
        Uri imageUri = im.getLocalUri();
        String url = "";
        if(im.getMediaUrl()!=null){
            url = im.getMediaUrl().toString();
        }
        String bitmapStr = imageUri == null ? null : imageUri.getPath();
        if(imageUri!=null){
            File file = new File(imageUri.getPath());
            if(file.isFile() && file.exists()){
                url = imageUri.getPath();
                bitmapStr = url;
            }
        }
        // When a thumbnail uri exists, its path is passed as an extra fourth argument.
        if(im.getThumUri()!=null){
            imageUri = im.getThumUri();
            return new ChatImageInfo(url, bitmapStr, !TextUtils.isEmpty(bitmapStr),imageUri.getPath());
        }

        return new ChatImageInfo(url, bitmapStr, !TextUtils.isEmpty(bitmapStr));
    }

    /**
     * 格式化语音时长显示  e.g. 0"
     * @param duration 时长
     * @param isSent true:已发送  false:已接收
     */
    public static String formatVoiceDuration(long duration, boolean isSent){
        StringBuilder space = new StringBuilder("");
        long count = duration / 10;
        for (int i = 0; i < count; i++) {
            space.append("");
        }
        // The padding goes before the number for sent messages and after it for received ones;
        // e.g. 12 becomes 12 followed by a double-quote mark.
        if(isSent){
            return space.toString()+ duration + "\"";
        }else{
            return duration + "\"" + space.toString();
        }
    }

    /** 判断消息是否为发送出去的消息 */
    public static boolean isSentMessage(Message message){
        return message != null && message.getMessageDirection() == Message.MessageDirection.SEND;
    }


    /**
     * 判断是否是 对应的CustomType
     */
    public static boolean isCustomType(MessageContent content, RongIMCustomMessage.Type toCompareType){
        // Non-custom content and a custom message with a null type both give false.
        if(content instanceof RongIMCustomMessage){
            String type = ((RongIMCustomMessage) content).getType();
            if(type != null && type.equals(toCompareType.toString())){
                return true;
            }
            return false;
        }
        return false;
    }

    public static String getGreetingText(Message message){
        // Reads the language from the current user info, so getUserInfo() must not return null
        // here.
        String targetLanguage = MyApp.getInstance().getUserInfo().getLanguage();
        // 获取该语言的问候语
        String greeting = DateFormatter.getLocalizedString(MyApp.getInstance(), targetLanguage, R.string.chat_message_hi);
        String builtInEnglishGreeting = DateFormatter.getLocalizedString(MyApp.getInstance(), "en", R.string.chat_message_hi);
        // 如果语言不是英语，但问候语与英语的相同，则使用翻译内容，否则显示该语言的问候语
        if(!"en".equals(targetLanguage) && TextUtils.equals(greeting, builtInEnglishGreeting)){
            return parseTranslation(message.getExtra());
        }

        return greeting;
    }

    public static String getTranslationText(RongIMCustomMessage message){
            // Falls back to the default chat_message_hi string when data is unparsable, lacks
            // translation or holds an empty value. The exception is dropped without printing.
            try {
                JSONObject node = JSON
                        .parseObject(message.getData());
                String msg = node.getString("translation");
                if (!TextUtils.isEmpty(msg)) {
                    return msg;
                }else
                    return MyApp.getInstance().getString(R.string.chat_message_hi);
            } catch (Exception e) {

            }
        return MyApp.getInstance().getString(R.string.chat_message_hi);
    }

    public static String getSourceText(RongIMCustomMessage message){
        // Mirrors getTranslationText but reads the sourceText key, with the same chat_message_hi
        // fallback.
        try {
            JSONObject node = JSON
                    .parseObject(message.getData());
            String msg = node.getString("sourceText");
            if (!TextUtils.isEmpty(msg)) {
                return msg;
            } else
                return MyApp.getInstance().getString(R.string.chat_message_hi);
        } catch (Exception e) {

        }
        return MyApp.getInstance().getString(R.string.chat_message_hi);
    }

    /** 对尺寸按比例进行缩放 */
    public static int scaleDimension(int originalSize, int originalMaxSize, int maxSize) {
        // Any non-positive input returns maxSize unchanged. Otherwise, e.g. (300, 600, 200) gives
        // 300 * 200 / 600 = 100; the product is computed in float so it cannot overflow int, and
        // the cast truncates.
        if(originalSize <= 0 || originalMaxSize <= 0 || maxSize <= 0) return maxSize;
        return (int)(1.f * originalSize * maxSize / originalMaxSize);
    }

    /** 按比例对尺寸进行反向缩放 */
    public static int inverseScaleDimension(int originalSize, int originalMaxSize, int maxSize){
        if(originalSize <= 0 || originalMaxSize <= 0 || maxSize <= 0) return maxSize;
        // Applies the inverse ratio: e.g. (300, 600, 200) gives 600 * 200 / 300 = 400.
        // Non-positive inputs again return maxSize.
        return (int)(1.f * originalMaxSize * maxSize / originalSize);
    }
}
