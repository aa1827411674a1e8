/*
 * Keeps the moment IDs the current user has liked, both in a static in-memory map keyed by access
 * token and in a private SharedPreferences file under a key suffixed with that token. getLikes
 * loads a token's list once and then returns that same mutable list. addLike appends to it, trims
 * it and writes it back as one comma-joined string.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 定义一个类专门用来管理动态点赞的数据，
 * 提供简单的接口给外界使用，方便外界使用和后期管理IO
 */
public class MomentLikeCache {

    private static final String PREFS_NAME = "sp_key_moments_like";
    private static SharedPreferences prefs;

    private static final String SEPARATOR = ","; //分隔符

    private static final String KEY_LIKE_ID = "sp_key_moments_like_id";

    public static HashMap<String, List<String>> likesByUser = new HashMap<>();

    /**
     * 获取动态缓存数据
     */
    public static List<String> getLikes() {
        //从本地文件按照固定的SEPARATOR解析文件解析返回
        initPrefs();
        String userId = MyApp.getInstance().getAccessToken();
        // Loaded once per token, after which calls return the cached list without rereading
        // preferences.
        if (likesByUser.get(userId) == null) {
            likesByUser.put(userId, loadLikes());
        }
        return likesByUser.get(userId);
    }

    private static String readLikeString() {
        initPrefs();
        return prefs.getString(getLikeKey(), "");
    }

    private static String getLikeKey() {
        return keyForUser(KEY_LIKE_ID);
    }

    //从SharedPreferences加载动态点赞
    private static List<String> loadLikes() {
        initPrefs();
        List<String> likes = new ArrayList<>();
        String likeString = readLikeString();
        if (!TextUtils.isEmpty(likeString)) {
            // The saved form ends with a separator, e.g. "a,b,", and split drops the trailing
            // empty piece, giving [a, b]. An empty string yields an empty list.
            likes.addAll(Arrays.asList(likeString.split(SEPARATOR)));
        }
        return likes;
    }

    private static SharedPreferences getPrefs() {
        initPrefs();
        return prefs;
    }

    private static void initPrefs() {
        if (prefs == null) {
            prefs = MyApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }

    private static String keyForUser(String key) {
        return key + "_" + MyApp.getInstance().getAccessToken();
    }

    /**
     * 添加动态点赞数据到SharedPreferences
     */
    public static void addLike(String newLikeId) {
        initPrefs();
        List<String> like = getLikes();
        // Adds to the cached list in place with no duplicate check, so adding an ID twice stores
        // it twice.
        like.add(newLikeId);

        trimLikes(like);

        StringBuilder likesString = new StringBuilder();
        for (String s : like) {
            likesString.append(s).append(SEPARATOR);
        }
        prefs.edit().putString(getLikeKey(), likesString.toString()).apply();
    }

    /**
     * 设置上限，达到200条数据时删除最早的100条
     */
    private static void trimLikes(List<String> like) {
        int maxSize = 200;
        // Checked after each add, so the list reaches 200, drops its oldest 100 and keeps the
        // newest 100.
        if (like.size() >= maxSize) {
            like.subList(0, maxSize / 2).clear();
        }
    }
}
