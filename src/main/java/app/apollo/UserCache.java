/*
 * Holds process-wide user data: three user infos filled by the user-detail callbacks, and a
 * most-recent-first list of talk ids mirrored to AppSettings as comma-separated text. The list
 * belongs to one access token. Whenever AppSettings holds a different token, containsAndPromote
 * clears the list and records the new token, and both add and remove run that check before
 * changing the list.
 */
package app.apollo;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息缓存类
 */
public class UserCache {

    //第一路用户信息
    public static UserInfo firstUserInfo;
    //第二路用户信息
    public static UserInfo secondUserInfo;
    //第三路用户信息
    public static UserInfo thirdUserInfo;
    //关注的 talkId 列表
    public static ArrayList<String> recentTalkIds = new ArrayList<>();
    // 关注列表原始字符串（逗号分隔）
    public static String concernsText = null;

    /**
     * @Dec 将 talkId 加入列表头部并同步到 AppSettings；已存在时仅将其交换到列表头部
     */
    public static void addRecentTalkId(String talkId) {
        // A hit is moved to the front and not added again, so ids stay unique. For example, adding
        // c to [a,b,c] gives [c,b,a], and nothing is persisted.
        if (containsAndPromote(talkId)) {
            return;
        }
        recentTalkIds.add(0, talkId);
        AppSettings.setConcerns(joinIds(recentTalkIds));
    }

    /**
     * @Dec 从缓存列表中移除指定聊天对象 ID 并同步到持久化存储
     */
    public static void removeRecentTalkId(String talkId) {
        // The lookup swaps the id to the front before it is removed, so removing c from [a,b,c]
        // gives [b,a].
        if (!containsAndPromote(talkId)) {
            return;
        }
        recentTalkIds.remove(talkId);
        AppSettings.setConcerns(joinIds(recentTalkIds));
    }

    /** 将缓存 ID 列表序列化为逗号分隔字符串，与 AppSettings 中存储的格式一致 */
    private static String joinIds(List<String> ids) {
        if (ids != null && ids.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String id : ids) {
                sb.append(id).append(",");
            }
            // Drops the trailing comma, so [a,b] becomes "a,b"; a null or empty list gives an
            // empty string.
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        }
        return "";
    }

    /**
     * @Desc 清空内存列表和 AppSettings 中保存的关注列表
     */
    public static void clearRecentTalkIds() {
        recentTalkIds.clear();
        AppSettings.setConcerns("");
    }

    /**
     * @Desc 检查聊天对象是否已在缓存中，命中时将其交换到列表头部；
     *       当前用户变化时先清空上个用户的缓存
     */
    public static boolean containsAndPromote(String recentTalkId) {
        if (TextUtils.isEmpty(recentTalkId)) {
            return false;
        }
        // 当前用户与本地记录的用户不同时，清除上个用户残留的缓存数据
        final String accessToken = MyApp.getInstance().getAccessToken();
        // A token change wipes both the list and the stored text before returning false, so a
        // following add starts from an empty list.
        if (!TextUtils.equals(AppSettings.getConcernsTalkId(), accessToken)) {
            clearRecentTalkIds();
            AppSettings.setConcernsTalkId(accessToken);
            return false;
        }

        if (recentTalkIds == null || recentTalkIds.size() == 0) {
            return false;
        }

        for (int i = 0; i < recentTalkIds.size(); i++) {
            if (recentTalkId.equals(recentTalkIds.get(i))) {
                swapToFront(recentTalkIds, i);
                return true;
            }
        }
        return false;
    }

    /** 通过交换位置将列表中第 index 个元素提升到第 0 位 */
    private static void swapToFront(List<String> list, int index) {
        if (index == 0) {
            return;
        }
        String temp = list.get(0);
        list.set(0, list.get(index));
        list.set(index, temp);
    }

}
