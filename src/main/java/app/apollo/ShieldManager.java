/*
 * Keeps the local block list in the ShieldInfo greenDAO table. fetchBlackLists requests the list
 * for the current access token and lets ShieldListCallback replace the table. blockTalkId and
 * unblockTalkId edit single rows, and loadBlockedTalkIds reads every blocked id into a set for
 * lookups.
 */
package app.apollo;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.greendao.gen.ShieldInfoDao;
import com.melnetro.worldtalk.greendao.gen.data.ShieldInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.net.RxTransformers;

import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 黑名单管理类
 */
public class ShieldManager {

    /**
     * Resolved when the class first loads, so MyApp's DAO session must already exist at that
     * point.
     */
    private static ShieldInfoDao shieldDao = MyApp.getInstance().getDaoSession().getShieldInfoDao();

    /**
     * @Desc 从数据库读取所有被屏蔽的 talkId 到 Set
     */
    public static Set<String> loadBlockedTalkIds() {
        // Duplicate rows for one id collapse into a single set entry, and an empty table gives an
        // empty set.
        Set<String> blockedSet = new HashSet<>();
        List<ShieldInfo> items = MyApp.getInstance().getDaoSession().getShieldInfoDao().queryBuilder().list();
        for (ShieldInfo item : items) {
            blockedSet.add(item.getBlackTalkId());
        }
        return blockedSet;
    }

    /**
     * @Desc 拉取黑名单列表，成功后全量替换本地数据库中的记录
     */
    public static void fetchBlackLists() {
        // Passes null and 1 as the remaining query arguments; the result is handled only by
        // ShieldListCallback.
        ApiClient.getService().queryBlackList(MyApp.getInstance().getAccessToken(), null, 1).compose(RxTransformers.simpleTransformer()).subscribe(new ShieldListCallback());
    }

    public static void unblockTalkId(String talkId) {
        MyApp.getInstance().getDaoSession().getShieldInfoDao()
                .queryBuilder()
                .where(ShieldInfoDao.Properties.BlackTalkId.eq(talkId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public static void blockTalkId(String talkId) {
        // Deletes any existing row for this id first, so blocking twice still leaves exactly one
        // row, stamped with the current access token.
        MyApp.getInstance().getDaoSession().getShieldInfoDao()
                .queryBuilder()
                .where(ShieldInfoDao.Properties.BlackTalkId.eq(talkId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();

        ShieldInfo shieldInfo = new ShieldInfo();
        shieldInfo.setBlackTalkId(talkId);
        shieldInfo.setTalkId(MyApp.getInstance().getAccessToken());
        MyApp.getInstance().getDaoSession().getShieldInfoDao().insert(shieldInfo);
    }

}
