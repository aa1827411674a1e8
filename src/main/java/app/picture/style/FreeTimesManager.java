/*
 * Tracks how many free text chats the current user has used with each anchor and decides whether
 * another one is allowed. Counts live in the greenDAO WordChatFreeTimesInfo table, keyed by a
 * (talkId, anchorTalkId) pair. incrementFreeTimes and setFreeTimes keep one row per pair by
 * deleting the matching rows and inserting a single one, and getFreeTimes2 reads the row for the
 * current access token. The static checks compare that count with a GlobalConfig limit picked by
 * the user's sex: maxRetries when sex is 1, maxLoginFails otherwise. A type other than 2, or an
 * access token listed in GlobalConfig.restrictedUserIds, skips the limits.
 */
package app.picture.style;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.greendao.gen.WordChatFreeTimesInfoDao;
import com.melnetro.worldtalk.greendao.gen.data.WordChatFreeTimesInfo;

import app.apollo.GlobalConfig;

import java.util.List;

public class FreeTimesManager {

    private FreeTimesManager() {
    }

    private static class SingleTonHoler {
        private static FreeTimesManager INSTANCE = new FreeTimesManager();
    }

    /**
     * The single instance is built on the first call, when the holder class initializes.
     */
    public static FreeTimesManager getInstance() {
        return SingleTonHoler.INSTANCE;
    }


    /**
     * 是否开启文字免费次数
     */
    public static boolean isFreeChatEnabled() {
        // Counting is active only while GlobalConfig.eventCount is zero. Otherwise checkFreeChat
        // refuses limited users and incrementFreeTimes does nothing.
        return GlobalConfig.eventCount == 0;
    }

    public static boolean checkFreeChat(int type, String talkId) {
        //非副播
        if (2 != type)
            return true;
        //是否是名单
        if (isInBlockList(MyApp.getInstance().getAccessToken()))
            return true;
        //免费状态
        if (isFreeChatEnabled()) {
            //使用次数
            int freeTime2 = FreeTimesManager.getInstance().getFreeTimes2(talkId);
            //性别是男
            if (MyApp.getInstance().getUserInfo().getSex() == 1) {
                // The limit includes the used count itself: with maxRetries 3, a count of 3 still
                // returns true and only 4 returns false.
                if (GlobalConfig.maxRetries < freeTime2)
                    return false;
                return true;
            }
            //性别是女
            if (GlobalConfig.maxLoginFails < freeTime2)
                return false;
            return true;
        }
        // When counting is disabled, a limited user (type 2 and not listed) is refused outright.
        return false;
    }

    public static boolean isFreeTimesEqual(int type, String talkId) {
        //非副播
        if (2 != type)
            return false;
        //是否是名单
        if (isInBlockList(MyApp.getInstance().getAccessToken()))
            return false;
        //免费状态
        if (isFreeChatEnabled()) {
            //使用次数
            int freeTime2 = FreeTimesManager.getInstance().getFreeTimes2(talkId);
            //性别是男
            if (MyApp.getInstance().getUserInfo().getSex() == 1) {
                // True only at exact equality, for example maxRetries 3 with 3 used. Going past
                // the limit returns false, as do a type other than 2, listed users and disabled
                // counting.
                if (GlobalConfig.maxRetries == freeTime2)
                    return true;
                return false;
            }
            //性别是女
            if (GlobalConfig.maxLoginFails == freeTime2)
                return true;
            return false;
        }
        return false;
    }

    /**
     * Runs the same limit test as checkFreeChat but never consults isFreeChatEnabled, so disabled
     * counting does not block the user here.
     */
    public static boolean canUseFreeChat(int type, String talkId) {
        //非副播
        if (2 != type)
            return true;
        //是否是名单
        if (isInBlockList(MyApp.getInstance().getAccessToken()))
            return true;
        {
            //使用次数
            int freeTime2 = FreeTimesManager.getInstance().getFreeTimes2(talkId);
            //性别是男
            if (MyApp.getInstance().getUserInfo().getSex() == 1) {
                if (GlobalConfig.maxRetries < freeTime2)
                    return false;
                return true;
            }
            //性别是女
            if (GlobalConfig.maxLoginFails < freeTime2)
                return false;
            return true;
        }

    }

    /*剩余免费次数*/
    public static int remainingFreeTimes(int type, String talkId) {
        // Returns -1 when either limit equals 1000000, for any type other than 2, and for listed
        // tokens.
        if (GlobalConfig.maxRetries == 1000000 || GlobalConfig.maxLoginFails == 1000000)
            return -1;
        //非副播
        if (2 != type)
            return -1;
        //是否是名单
        if (isInBlockList(MyApp.getInstance().getAccessToken()))
            return -1;
        //使用次数
        int freeTime2 = FreeTimesManager.getInstance().getFreeTimes2(talkId);
        //性别是男
        if (MyApp.getInstance().getUserInfo().getSex() == 1) {
            {
                // No floor is applied: maxRetries 3 with 5 used returns -2.
                return GlobalConfig.maxRetries - freeTime2;
            }
        }
        //性别是女
        {
            return GlobalConfig.maxLoginFails - freeTime2;
        }

    }

    /*是否是禁止名单*/
    public static boolean isInBlockList(String talkId) {
        // Inside this class it is always called with the current access token.
        return GlobalConfig.restrictedUserIds.contains(talkId);
    }


    public void incrementFreeTimes(String talkId, String anchorTalkId) {
        if (!isFreeChatEnabled()) {
            return;
        }
        if (isInBlockList(MyApp.getInstance().getAccessToken())) return;
        // Looks up the row for the talkId argument. getFreeTimes2 looks up by the current access
        // token, so an increment shows up there only when talkId equals that token.
        List<WordChatFreeTimesInfo> infoList = MyApp.getInstance().getDaoSession().getWordChatFreeTimesInfoDao().queryBuilder().where(WordChatFreeTimesInfoDao.Properties.TalkId.eq(talkId), WordChatFreeTimesInfoDao.Properties.AnchorTalkId.eq(anchorTalkId)).list();
        if (infoList != null && infoList.size() > 0) {
            WordChatFreeTimesInfo info = infoList.get(0);
            // Example: a stored count of 2 is written back as 3.
            int times = info.getFreeTimes().intValue();
            info.setFreeTimes(times + 1);

            // Every matching row is deleted, which collapses any duplicates, before the updated
            // entity is inserted as the only row for this pair.
            MyApp.getInstance().getDaoSession().getWordChatFreeTimesInfoDao().queryBuilder().where(WordChatFreeTimesInfoDao.Properties.TalkId.eq(talkId), WordChatFreeTimesInfoDao.Properties.AnchorTalkId.eq(anchorTalkId)).buildDelete().executeDeleteWithoutDetachingEntities();
            MyApp.getInstance().getDaoSession().getWordChatFreeTimesInfoDao().insert(info);
        } else {
            //没记录的情况
            WordChatFreeTimesInfo info = new WordChatFreeTimesInfo();
            info.setTalkId(talkId);
            info.setAnchorTalkId(anchorTalkId);
            // A first use starts the count at 1.
            info.setFreeTimes(1);

            MyApp.getInstance().getDaoSession().getWordChatFreeTimesInfoDao().insert(info);
        }
    }

    public void setFreeTimes(String anchorTalkId, int times) {
        // Writes an absolute count for the current access token and the given anchor. Unlike
        // incrementFreeTimes, it also runs while counting is disabled.
        String talkId = MyApp.getInstance().getAccessToken();
        if (isInBlockList(MyApp.getInstance().getAccessToken())) return;
        List<WordChatFreeTimesInfo> infoList = MyApp.getInstance().getDaoSession().getWordChatFreeTimesInfoDao().queryBuilder().where(WordChatFreeTimesInfoDao.Properties.TalkId.eq(talkId), WordChatFreeTimesInfoDao.Properties.AnchorTalkId.eq(anchorTalkId)).list();
        if (infoList != null && infoList.size() > 0) {
            WordChatFreeTimesInfo info = infoList.get(0);
            info.setFreeTimes(times);

            MyApp.getInstance().getDaoSession().getWordChatFreeTimesInfoDao().queryBuilder().where(WordChatFreeTimesInfoDao.Properties.TalkId.eq(talkId), WordChatFreeTimesInfoDao.Properties.AnchorTalkId.eq(anchorTalkId)).buildDelete().executeDeleteWithoutDetachingEntities();
            MyApp.getInstance().getDaoSession().getWordChatFreeTimesInfoDao().insert(info);
        } else {
            //没记录的情况
            WordChatFreeTimesInfo info = new WordChatFreeTimesInfo();
            info.setTalkId(talkId);
            info.setAnchorTalkId(anchorTalkId);
            info.setFreeTimes(times);

            MyApp.getInstance().getDaoSession().getWordChatFreeTimesInfoDao().insert(info);
        }
    }


    public int  getFreeTimes2(String anchorTalkId) {
        String talkId = MyApp.getInstance().getAccessToken();
        List<WordChatFreeTimesInfo> infoList = MyApp.getInstance().getDaoSession().getWordChatFreeTimesInfoDao().queryBuilder().where(WordChatFreeTimesInfoDao.Properties.TalkId.eq(talkId), WordChatFreeTimesInfoDao.Properties.AnchorTalkId.eq(anchorTalkId)).list();
        // Only the first matching row is read. No row means nothing has been used yet, so the
        // result is 0.
        if (infoList != null && infoList.size() > 0) {
            WordChatFreeTimesInfo info = infoList.get(0);
            return info.getFreeTimes();
        } else {
            return 0;
        }
    }

    public void reset() {
    }
}
