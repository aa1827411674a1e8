/*
 * Keeps one publish draft (an image list, a video, publish info and a failed flag) in preferences
 * as JSON, under keys suffixed with the access token. Each save serialises with the app's Gson
 * instance and ignores null or empty input, so the previous value is kept. Each getter returns
 * null for a missing or empty value or on a parse failure. clearAll blanks every key so later
 * reads return null. savePublishItems splits a mixed item list into either images or one video
 * before saving.
 */
package app.picture.style;

import android.text.TextUtils;

import com.melnetro.worldtalk.adapter.publish.PublishItem;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.data.PublishInfo;
import com.melnetro.worldtalk.data.VideoInfo;

import app.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class PublishCache {
    /**
     * These keys are built once at class initialisation from the token at that moment; nothing
     * reassigns them, so a later token change in the same process keeps using the first account's
     * keys.
     */
    private static String IMAGES_KEY = "images_Info_key_" + MyApp.getInstance().getAccessToken();
    private static String VIDEO_KEY = "video_info_key_" + MyApp.getInstance().getAccessToken();
    private static String PUBLISH_INFO_KEY = "publish_info_key_" + MyApp.getInstance().getAccessToken();

    private static String PUBLISH_STATE_KEY = "publish_state_key_" + MyApp.getInstance().getAccessToken();

    /**
     * setValue changes the number on the shared constant itself, which both setPublishState and
     * getPublishState compare against.
     */
    public static enum PublishStateEnum {
        DEFAULT(0),
        SENDING(1),
        SUCCESS(2),
        FAILED(3);

        private int value = 0;

        private PublishStateEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * In-memory only; resetPublishState writes it, but getPublishState reads the stored
     * preference, not this field.
     */
    public PublishStateEnum publishState = PublishStateEnum.DEFAULT;

    private static class SingleTonHoler {
        private static PublishCache instance = new PublishCache();
    }

    /**
     * Only FAILED is stored as its own value; SUCCESS, SENDING and DEFAULT all store 0, and null
     * stores nothing.
     */
    public void setPublishState(PublishStateEnum state) {
        if (state == PublishStateEnum.SUCCESS || state == PublishStateEnum.SENDING || state == PublishStateEnum.DEFAULT) {
            PrefsUtil.put(MyApp.getInstance(), PUBLISH_STATE_KEY, Integer.valueOf(PublishStateEnum.DEFAULT.getValue()));
        } else if (state == PublishStateEnum.FAILED) {
            PrefsUtil.put(MyApp.getInstance(), PUBLISH_STATE_KEY, Integer.valueOf(PublishStateEnum.FAILED.getValue()));
        }

    }

    public static PublishCache getInstance() {
        return SingleTonHoler.instance;
    }

    private PublishCache() {

    }

    public void saveImages(List<ImageInfo> images) {
        if (images == null || images.size() <= 0) {
            return;
        }

        // The token subclass supplies the full generic List of ImageInfo type so Gson records the
        // element type.
        String json = MyApp.getInstance().getGson().toJson(images, new ImageListTokenForSave(this).getType());
        PrefsUtil.put(MyApp.getInstance(), IMAGES_KEY, json);
    }

    /**
     * Returns null when nothing was saved, after clearAll, or when the JSON does not parse.
     */
    public List<ImageInfo> getImages() {
        try {
            String json = (String) PrefsUtil.get(MyApp.getInstance(), IMAGES_KEY, "");
            if (TextUtils.isEmpty(json)) return null;

            List<ImageInfo> userInfos = MyApp.getInstance().getGson().fromJson(json, new ImageListTokenForLoad(this).getType());
            return userInfos;
        } catch (Exception e) {
            return null;
        }
    }

    public void saveVideoInfo(VideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }

        String json = MyApp.getInstance().getGson().toJson(videoInfo, VideoInfo.class);
        PrefsUtil.put(MyApp.getInstance(), VIDEO_KEY, json);
    }

    public VideoInfo getVideoInfo() {
        try {
            String json = (String) PrefsUtil.get(MyApp.getInstance(), VIDEO_KEY, "");
            if (TextUtils.isEmpty(json)) return null;

            VideoInfo videoInfo = MyApp.getInstance().getGson().fromJson(json, VideoInfo.class);
            return videoInfo;
        } catch (Exception e) {
            return null;
        }
    }

    public void savePublishInfo(PublishInfo publishInfo) {
        if (publishInfo == null) {
            return;
        }

        String json = MyApp.getInstance().getGson().toJson(publishInfo, PublishInfo.class);
        PrefsUtil.put(MyApp.getInstance(), PUBLISH_INFO_KEY, json);
    }

    public PublishInfo getPublishInfo() {
        try {
            String json = (String) PrefsUtil.get(MyApp.getInstance(), PUBLISH_INFO_KEY, "");
            if (TextUtils.isEmpty(json)) return null;

            PublishInfo videoInfo = MyApp.getInstance().getGson().fromJson(json, PublishInfo.class);
            return videoInfo;
        } catch (Exception e) {
            return null;
        }
    }

    public void resetPublishState() {
        this.publishState = PublishStateEnum.DEFAULT;
    }

    public PublishStateEnum getPublishState() {
        // The stored value is cast to Integer, so the key must hold a number. Only FAILED or
        // DEFAULT ever come back; for example, a stored 1 reads as DEFAULT.
        int state = (Integer) PrefsUtil.get(MyApp.getInstance(), PUBLISH_STATE_KEY, Integer.valueOf(PublishStateEnum.DEFAULT.getValue()));
        if (state == PublishStateEnum.FAILED.getValue()) {
            return PublishStateEnum.FAILED;
        } else {
            return PublishStateEnum.DEFAULT;
        }
    }

    /**
     * Empty strings make every getter above take its empty-string path and return null; the state
     * key goes back to 0.
     */
    public void clearAll() {
        PrefsUtil.put(MyApp.getInstance(), IMAGES_KEY, "");
        PrefsUtil.put(MyApp.getInstance(), VIDEO_KEY, "");
        PrefsUtil.put(MyApp.getInstance(), PUBLISH_INFO_KEY, "");
        PrefsUtil.put(MyApp.getInstance(), PUBLISH_STATE_KEY, Integer.valueOf(PublishStateEnum.DEFAULT.getValue()));
    }

    /**
     * Type-1 items are collected as images until the first type-2 video stops the loop. Images
     * take precedence: [image, video] saves one image and drops the video, while [video, image]
     * saves only the video. Other item types are skipped.
     */
    public void savePublishItems(List<PublishItem> data) {
        if (data == null || data.size() <= 0) {
            return;
        }

        VideoInfo videoInfo = null;
        List<ImageInfo> imageInfos = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            PublishItem item = data.get(i);
            if (item.getItemType() == 2) {
                // 视频
                videoInfo = (VideoInfo) item.getData();
                break;
            } else if (item.getItemType() == 1) {
                imageInfos.add((ImageInfo) item.getData());
            }
        }

        if (!imageInfos.isEmpty()) {
            for (ImageInfo info : imageInfos) {
                info.getType();
            }

            PublishCache.getInstance().saveImages(imageInfos);
        } else if (videoInfo != null) {
            PublishCache.getInstance().saveVideoInfo(videoInfo);
        }
    }
}
