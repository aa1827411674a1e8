/*
 * Keeps a local greenDAO table of users the current account has greeted, scoped by the access
 * token stored as SelfTalkId. loadSayHiPage reads it newest first. addSayHiUser deletes any row
 * for the same target and then inserts a fresh one with the current time, so each target appears
 * once and moves to the top. Both add and remove post SayHiUserHolder events on EventBus, with
 * defaultCode and counter respectively.
 */
package app.picture.style;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.SayHiUserInfoDao;
import com.melnetro.worldtalk.greendao.gen.data.SayHiUserInfo;

import app.chat.event.SayHiUserHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SayHiRecordManager {
    /**
     * Page offsets are computed from this public mutable value, so changing it shifts every later
     * page.
     */
    public static int PAGE_SIZE = 15;

    private static SayHiUserInfoDao sayHiDao;

    public static SayHiRecordManager getInstance() {
        return SingleTonHoler.instance;
    }

    static {
        sayHiDao = MyApp.getInstance().getDaoSession().getSayHiUserInfoDao();
    }

    private static class SingleTonHoler {
        private static SayHiRecordManager instance = new SayHiRecordManager();
    }

    private SayHiRecordManager() {
    }

    /**
     * Pages are 1-based: page 1 gives offset 0 and page 2 gives offset 15. Page 0 is also treated
     * as the first page. An empty token returns null rather than an empty list.
     */
    public List<SayHiUserInfo> loadSayHiPage(int page) {
        if (page > 0) {
            page -= 1;
        }

        String talkId = MyApp.getInstance().getAccessToken();
        if (TextUtils.isEmpty(talkId)) {
            return null;
        }

        List<SayHiUserInfo> userInfos = sayHiDao
                .queryBuilder()
                .where(
                        SayHiUserInfoDao.Properties.SelfTalkId.eq(talkId))
                .offset(PAGE_SIZE * page)
                .limit(PAGE_SIZE)
                .orderDesc(SayHiUserInfoDao.Properties.CreateTime)
                .build()
                .list();
        return userInfos;
    }

    /**
     * A null user is ignored. Because removeSayHiUser posts its own event first, each add produces
     * a counter event followed by a defaultCode event.
     */
    public void addSayHiUser(UserInfo user) {
        if (user == null) return;

        String selfTalkId = MyApp.getInstance().getAccessToken();
        String targetTalkId = user.getTalkId();
        // 删除重复数据
        removeSayHiUser(targetTalkId);

        SayHiUserInfo userInfo = new SayHiUserInfo();
        userInfo.setLanguage(user.getLanguage());
        userInfo.setNationCode(user.getNationCode());
        userInfo.setSelfTalkId(selfTalkId);
        userInfo.setVip(user.getVip());
        userInfo.setTargetTalkId(targetTalkId);
        userInfo.setCountry(user.getCountry());
        // createTime drives the newest-first order in loadSayHiPage.
        userInfo.setCreateTime(System.currentTimeMillis());
        userInfo.setHeadPortrait(user.getHeadPortrait());
        userInfo.setLanguage(user.getLanguage());
        userInfo.setSex(user.getSex());
        userInfo.setName(user.getName());
        userInfo.setIdentStatus(user.getIdentStatus());
        sayHiDao.insert(userInfo);

        EventBus.getDefault().post(new SayHiUserHolder(SayHiUserHolder.defaultCode, userInfo));
    }

    /**
     * Deletes only rows matching both the current account and the target. The counter event
     * carries just the target id and is posted even when no row was deleted.
     */
    public void removeSayHiUser(String targetUserId) {
        String selfTalkId = MyApp.getInstance().getAccessToken();

        sayHiDao.queryBuilder()
                .where(SayHiUserInfoDao.Properties.SelfTalkId.eq(selfTalkId))
                .where(SayHiUserInfoDao.Properties.TargetTalkId.eq(targetUserId))
                .buildDelete().executeDeleteWithoutDetachingEntities();

        SayHiUserInfo userInfo = new SayHiUserInfo();
        userInfo.setTargetTalkId(targetUserId);
        EventBus.getDefault().post(new SayHiUserHolder(SayHiUserHolder.counter, userInfo));
    }
}
