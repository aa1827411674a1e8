/*
 * Holds one unit of work over the database: for each of the seventeen tables it keeps its own copy
 * of the table's DaoConfig and the Dao built on that copy. The constructor clones each template
 * config from the DaoMaster map and gives the clone an identity scope of the requested type. It
 * then builds the Dao from the clone with this session as owner and registers the Dao under its
 * entity class. That registry lets the inherited generic methods route an entity to its Dao, while
 * the getters hand out the typed Daos directly, and clear empties every cached entity in the
 * session's scopes.
 */
package com.melnetro.worldtalk.greendao.gen;

import com.melnetro.worldtalk.data.ChatInfo;
import com.melnetro.worldtalk.greendao.gen.data.AddFriendsTipsInfo;
import com.melnetro.worldtalk.greendao.gen.data.AppCountInfo;
import com.melnetro.worldtalk.greendao.gen.data.AppLiveInfo;
import com.melnetro.worldtalk.greendao.gen.data.DayTaskProgressInfo;
import com.melnetro.worldtalk.greendao.gen.data.EmotionInfo;
import com.melnetro.worldtalk.greendao.gen.data.FlagAndInterestingInfo;
import com.melnetro.worldtalk.greendao.gen.data.LikeMeUnlockPersonInfo;
import com.melnetro.worldtalk.greendao.gen.data.LockNewFunctionInfo;
import com.melnetro.worldtalk.greendao.gen.data.NewAppCountInfo;
import com.melnetro.worldtalk.greendao.gen.data.RongUserInfo;
import com.melnetro.worldtalk.greendao.gen.data.SayHiInfo;
import com.melnetro.worldtalk.greendao.gen.data.SayHiUserInfo;
import com.melnetro.worldtalk.greendao.gen.data.ShieldInfo;
import com.melnetro.worldtalk.greendao.gen.data.SysEmotionInfo;
import com.melnetro.worldtalk.greendao.gen.data.UserProfileInfo;
import com.melnetro.worldtalk.greendao.gen.data.WordChatFreeTimesInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;

public class DaoSession extends AbstractDaoSession {

    /**
     * One Dao per table, created once in the constructor and returned unchanged by the getters for
     * the whole life of the session.
     */
    private final ChatInfoDao chatInfoDao;
    private final AddFriendsTipsInfoDao addFriendsTipsInfoDao;
    private final AppCountInfoDao appCountInfoDao;
    private final AppLiveInfoDao appLiveInfoDao;
    private final DayTaskProgressInfoDao dayTaskProgressInfoDao;
    private final EmotionInfoDao emotionInfoDao;
    private final FlagAndInterestingInfoDao flagAndInterestingInfoDao;
    private final LikeMeUnlockPersonInfoDao likeMeUnlockPersonInfoDao;
    private final LockNewFunctionInfoDao lockNewFunctionInfoDao;
    private final NewAppCountInfoDao newAppCountInfoDao;
    private final RongUserInfoDao rongUserInfoDao;
    private final SayHiInfoDao sayHiInfoDao;
    private final SayHiUserInfoDao sayHiUserInfoDao;
    private final ShieldInfoDao shieldInfoDao;
    private final SysEmotionInfoDao sysEmotionInfoDao;
    private final UserProfileInfoDao userProfileInfoDao;
    private final WordChatFreeTimesInfoDao wordChatFreeTimesInfoDao;

    /**
     * These are the session's own copies of the master's configs and they hold the identity
     * scopes, so clear works through these fields.
     */
    private final DaoConfig chatInfoDaoConfig;
    private final DaoConfig addFriendsTipsInfoDaoConfig;
    private final DaoConfig appCountInfoDaoConfig;
    private final DaoConfig appLiveInfoDaoConfig;
    private final DaoConfig dayTaskProgressInfoDaoConfig;
    private final DaoConfig emotionInfoDaoConfig;
    private final DaoConfig flagAndInterestingInfoDaoConfig;
    private final DaoConfig likeMeUnlockPersonInfoDaoConfig;
    private final DaoConfig lockNewFunctionInfoDaoConfig;
    private final DaoConfig newAppCountInfoDaoConfig;
    private final DaoConfig rongUserInfoDaoConfig;
    private final DaoConfig sayHiInfoDaoConfig;
    private final DaoConfig sayHiUserInfoDaoConfig;
    private final DaoConfig shieldInfoDaoConfig;
    private final DaoConfig sysEmotionInfoDaoConfig;
    private final DaoConfig userProfileInfoDaoConfig;
    private final DaoConfig wordChatFreeTimesInfoDaoConfig;

    /**
     * daoConfigMap needs an entry for every Dao class used below, as DaoMaster's constructor
     * supplies; a missing key makes get return null and the clone after it throw a
     * NullPointerException. The type argument sets caching for all seventeen Daos alike.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's template in the map as it was, and the identity scope set
        // next is attached only to this session's copy.
        chatInfoDaoConfig = daoConfigMap.get(ChatInfoDao.class).clone();
        // IdentityScopeType.Session creates an entity cache for this table; with None no cache is
        // kept, so every load builds a fresh object.
        chatInfoDaoConfig.initIdentityScope(type);

        addFriendsTipsInfoDaoConfig = daoConfigMap.get(AddFriendsTipsInfoDao.class).clone();
        addFriendsTipsInfoDaoConfig.initIdentityScope(type);

        appCountInfoDaoConfig = daoConfigMap.get(AppCountInfoDao.class).clone();
        appCountInfoDaoConfig.initIdentityScope(type);

        appLiveInfoDaoConfig = daoConfigMap.get(AppLiveInfoDao.class).clone();
        appLiveInfoDaoConfig.initIdentityScope(type);

        dayTaskProgressInfoDaoConfig = daoConfigMap.get(DayTaskProgressInfoDao.class).clone();
        dayTaskProgressInfoDaoConfig.initIdentityScope(type);

        emotionInfoDaoConfig = daoConfigMap.get(EmotionInfoDao.class).clone();
        emotionInfoDaoConfig.initIdentityScope(type);

        flagAndInterestingInfoDaoConfig = daoConfigMap.get(FlagAndInterestingInfoDao.class).clone();
        flagAndInterestingInfoDaoConfig.initIdentityScope(type);

        likeMeUnlockPersonInfoDaoConfig = daoConfigMap.get(LikeMeUnlockPersonInfoDao.class).clone();
        likeMeUnlockPersonInfoDaoConfig.initIdentityScope(type);

        lockNewFunctionInfoDaoConfig = daoConfigMap.get(LockNewFunctionInfoDao.class).clone();
        lockNewFunctionInfoDaoConfig.initIdentityScope(type);

        newAppCountInfoDaoConfig = daoConfigMap.get(NewAppCountInfoDao.class).clone();
        newAppCountInfoDaoConfig.initIdentityScope(type);

        rongUserInfoDaoConfig = daoConfigMap.get(RongUserInfoDao.class).clone();
        rongUserInfoDaoConfig.initIdentityScope(type);

        sayHiInfoDaoConfig = daoConfigMap.get(SayHiInfoDao.class).clone();
        sayHiInfoDaoConfig.initIdentityScope(type);

        sayHiUserInfoDaoConfig = daoConfigMap.get(SayHiUserInfoDao.class).clone();
        sayHiUserInfoDaoConfig.initIdentityScope(type);

        shieldInfoDaoConfig = daoConfigMap.get(ShieldInfoDao.class).clone();
        shieldInfoDaoConfig.initIdentityScope(type);

        sysEmotionInfoDaoConfig = daoConfigMap.get(SysEmotionInfoDao.class).clone();
        sysEmotionInfoDaoConfig.initIdentityScope(type);

        userProfileInfoDaoConfig = daoConfigMap.get(UserProfileInfoDao.class).clone();
        userProfileInfoDaoConfig.initIdentityScope(type);

        // Each table repeats the same clone-then-initIdentityScope pair, and the order among
        // tables does not matter because no block reads another table's config.
        wordChatFreeTimesInfoDaoConfig = daoConfigMap.get(WordChatFreeTimesInfoDao.class).clone();
        wordChatFreeTimesInfoDaoConfig.initIdentityScope(type);

        // The Daos are built only after every config is cloned and scoped, because each Dao takes
        // its config at construction and reads its identity scope from it. Passing this lets the
        // Dao reach its owning session.
        chatInfoDao = new ChatInfoDao(chatInfoDaoConfig, this);
        addFriendsTipsInfoDao = new AddFriendsTipsInfoDao(addFriendsTipsInfoDaoConfig, this);
        appCountInfoDao = new AppCountInfoDao(appCountInfoDaoConfig, this);
        appLiveInfoDao = new AppLiveInfoDao(appLiveInfoDaoConfig, this);
        dayTaskProgressInfoDao = new DayTaskProgressInfoDao(dayTaskProgressInfoDaoConfig, this);
        emotionInfoDao = new EmotionInfoDao(emotionInfoDaoConfig, this);
        flagAndInterestingInfoDao = new FlagAndInterestingInfoDao(flagAndInterestingInfoDaoConfig, this);
        likeMeUnlockPersonInfoDao = new LikeMeUnlockPersonInfoDao(likeMeUnlockPersonInfoDaoConfig, this);
        lockNewFunctionInfoDao = new LockNewFunctionInfoDao(lockNewFunctionInfoDaoConfig, this);
        newAppCountInfoDao = new NewAppCountInfoDao(newAppCountInfoDaoConfig, this);
        rongUserInfoDao = new RongUserInfoDao(rongUserInfoDaoConfig, this);
        sayHiInfoDao = new SayHiInfoDao(sayHiInfoDaoConfig, this);
        sayHiUserInfoDao = new SayHiUserInfoDao(sayHiUserInfoDaoConfig, this);
        shieldInfoDao = new ShieldInfoDao(shieldInfoDaoConfig, this);
        sysEmotionInfoDao = new SysEmotionInfoDao(sysEmotionInfoDaoConfig, this);
        userProfileInfoDao = new UserProfileInfoDao(userProfileInfoDaoConfig, this);
        wordChatFreeTimesInfoDao = new WordChatFreeTimesInfoDao(wordChatFreeTimesInfoDaoConfig, this);

        // This map is keyed by entity class, and inherited generic calls such as insert or load
        // use it to pick the Dao. ChatInfo is imported from a different package than the other
        // entities, so that import decides which class those calls match for chat rows.
        registerDao(ChatInfo.class, chatInfoDao);
        registerDao(AddFriendsTipsInfo.class, addFriendsTipsInfoDao);
        registerDao(AppCountInfo.class, appCountInfoDao);
        registerDao(AppLiveInfo.class, appLiveInfoDao);
        registerDao(DayTaskProgressInfo.class, dayTaskProgressInfoDao);
        registerDao(EmotionInfo.class, emotionInfoDao);
        registerDao(FlagAndInterestingInfo.class, flagAndInterestingInfoDao);
        registerDao(LikeMeUnlockPersonInfo.class, likeMeUnlockPersonInfoDao);
        registerDao(LockNewFunctionInfo.class, lockNewFunctionInfoDao);
        registerDao(NewAppCountInfo.class, newAppCountInfoDao);
        registerDao(RongUserInfo.class, rongUserInfoDao);
        registerDao(SayHiInfo.class, sayHiInfoDao);
        registerDao(SayHiUserInfo.class, sayHiUserInfoDao);
        registerDao(ShieldInfo.class, shieldInfoDao);
        registerDao(SysEmotionInfo.class, sysEmotionInfoDao);
        registerDao(UserProfileInfo.class, userProfileInfoDao);
        registerDao(WordChatFreeTimesInfo.class, wordChatFreeTimesInfoDao);
    }

    /**
     * Empties the entity cache of every table, so later loads read rows from the database again
     * instead of returning objects cached earlier; the Daos and configs stay usable afterwards.
     */
    public void clear() {
        chatInfoDaoConfig.clearIdentityScope();
        addFriendsTipsInfoDaoConfig.clearIdentityScope();
        appCountInfoDaoConfig.clearIdentityScope();
        appLiveInfoDaoConfig.clearIdentityScope();
        dayTaskProgressInfoDaoConfig.clearIdentityScope();
        emotionInfoDaoConfig.clearIdentityScope();
        flagAndInterestingInfoDaoConfig.clearIdentityScope();
        likeMeUnlockPersonInfoDaoConfig.clearIdentityScope();
        lockNewFunctionInfoDaoConfig.clearIdentityScope();
        newAppCountInfoDaoConfig.clearIdentityScope();
        rongUserInfoDaoConfig.clearIdentityScope();
        sayHiInfoDaoConfig.clearIdentityScope();
        sayHiUserInfoDaoConfig.clearIdentityScope();
        shieldInfoDaoConfig.clearIdentityScope();
        sysEmotionInfoDaoConfig.clearIdentityScope();
        userProfileInfoDaoConfig.clearIdentityScope();
        wordChatFreeTimesInfoDaoConfig.clearIdentityScope();
    }

    /**
     * The getters return the instances built in the constructor, so a caller may keep a returned
     * Dao for as long as it uses this session.
     */
    public AddFriendsTipsInfoDao getAddFriendsTipsInfoDao() {
        return addFriendsTipsInfoDao;
    }

    public AppCountInfoDao getAppCountInfoDao() {
        return appCountInfoDao;
    }

    public AppLiveInfoDao getAppLiveInfoDao() {
        return appLiveInfoDao;
    }

    public ChatInfoDao getChatInfoDao() {
        return chatInfoDao;
    }

    public DayTaskProgressInfoDao getDayTaskProgressInfoDao() {
        return dayTaskProgressInfoDao;
    }

    public EmotionInfoDao getEmotionInfoDao() {
        return emotionInfoDao;
    }

    public FlagAndInterestingInfoDao getFlagAndInterestingInfoDao() {
        return flagAndInterestingInfoDao;
    }

    public LikeMeUnlockPersonInfoDao getLikeMeUnlockPersonInfoDao() {
        return likeMeUnlockPersonInfoDao;
    }

    public LockNewFunctionInfoDao getLockNewFunctionInfoDao() {
        return lockNewFunctionInfoDao;
    }

    public NewAppCountInfoDao getNewAppCountInfoDao() {
        return newAppCountInfoDao;
    }

    public RongUserInfoDao getRongUserInfoDao() {
        return rongUserInfoDao;
    }

    public SayHiInfoDao getSayHiInfoDao() {
        return sayHiInfoDao;
    }

    public SayHiUserInfoDao getSayHiUserInfoDao() {
        return sayHiUserInfoDao;
    }

    public ShieldInfoDao getShieldInfoDao() {
        return shieldInfoDao;
    }

    public SysEmotionInfoDao getSysEmotionInfoDao() {
        return sysEmotionInfoDao;
    }

    public UserProfileInfoDao getUserProfileInfoDao() {
        return userProfileInfoDao;
    }

    /**
     * A new table needs a Dao field, a config field, the clone and scope step, construction, a
     * registerDao call and a getter here, plus its entries in DaoMaster.
     */
    public WordChatFreeTimesInfoDao getWordChatFreeTimesInfoDao() {
        return wordChatFreeTimesInfoDao;
    }
}
