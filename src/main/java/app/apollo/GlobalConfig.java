/*
 * Holds the remote config as mutable public statics grouped by feature, with no locking on any
 * field. Addresses start as empty strings, string switches as "0", most numbers as 0 and lists as
 * empty ArrayLists, so screens can read them before a config arrives. Boxed Integer fields can
 * still be set to null, and readers such as UserAccessRules map null back to 0. The one method,
 * putRecentNumber, is synchronized on the class and keeps recentNumberCache ordered oldest to
 * newest, trimmed to recentCacheLimit.
 */
package app.apollo;

import com.melnetro.worldtalk.data.ChatPriceInfo;
import com.melnetro.worldtalk.data.LuckyPackageRule;
import com.melnetro.worldtalk.data.NumberMofMpeopleBean;
import com.melnetro.worldtalk.data.RecommendedRords;
import com.melnetro.worldtalk.data.SensitiveWordInfo;
import com.melnetro.worldtalk.data.ServerPrompt;
import com.melnetro.worldtalk.data.SystemHint;
import com.melnetro.worldtalk.data.WithdrawalAccountTypeInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Process-wide values of the remote config. ApolloModel copies each config key into these
 * statics; screens read them directly. Defaults hold until the first config is applied.
 */
public class GlobalConfig {

    // ---- addresses ----
    /** Buried point (analytics) address. */
    public static String API_BASE_URL = "";
    /** Translation server address. */
    public static String BACKUP_API_URL = "";
    /** Base address of the static images. */
    public static String COS_BASE_URL = "";
    /** Mobile pay web page. */
    public static String PAY_VIEW_URL = "";
    /** Server address; a change refreshes the api service. */
    public static String WEBSITE_URL = "";
    public static boolean API_ENV_FLAG = false;

    // ---- say hi / match quotas ----
    public static String maleFilter;
    public static String femaleFilter;
    /**
     * UserAccessRules.isFreeChatEligible picks one of these four by sex (1 is male, anything else
     * female) and by whether UserInfo.isChinese accepts the country; only "1" after trimming
     * counts as on, so " 1 " is on while null, "0" or "true" are off.
     */
    public static String freeMaleOverseas;
    public static String freeFemaleOverseas;
    public static String freeMaleChina;
    public static String freeFemaleChina;
    /**
     * getChatQuota reads maleQuota for sex 1 and femaleQuota otherwise, including when there is no
     * user info; a null here reads back as 0 through UserAccessRules.valueOf rather than failing
     * on unboxing.
     */
    public static Integer maleQuota = 0;
    public static Integer femaleQuota = 0;
    /**
     * getDefaultQuota chooses between these two with the same sex rule and the same null-to-0
     * mapping as the paid quotas above.
     */
    public static Integer maleDefaultQuota = 0;
    public static Integer femaleDefaultQuota = 0;
    public static Integer maxPhotos = 0;
    public static Integer maxVideos = 0;
    public static Integer vipQuota = 0;

    // ---- contact / ads ----
    public static String adSlotId;
    public static String supportNumber;
    public static String supportEmail;
    public static String lastNickname;
    public static String lastAvatarUrl;
    public static String lastSignature;
    public static boolean adVideoEnabled = false;

    // ---- translation ----
    public static Boolean reviewEnabled = false;
    public static Boolean pushEnabled = false;
    public static Integer brandColor = 0;
    public static String lastSearchQuery;
    public static Integer lastSelectedIndex = 0;
    public static Integer pendingRequestId = 0;
    public static Integer luckyPackageMin = 0;
    public static String sdkAppKey;
    public static String appSecretToken;

    // ---- official accounts ----
    public static String serviceCodeA;
    public static String serviceCodeB;
    public static String serviceCodeC;
    public static String serviceCodeD;
    public static String serviceCodeE;
    public static String serviceCodeF;
    /**
     * Same literal as Constant.IM_SUPPORT_TALK_ID, but the two are separate values, so changing
     * one leaves the other unchanged.
     */
    public static String serviceCodeG = "28888";
    public static String promoFlagA = "0";
    public static String promoFlagB = "0";

    // ---- repeated message report ----
    public static Integer recentCacheLimit = 0;
    public static int smsResendIntervalSec;
    public static Integer recentListLimit = 0;
    public static Integer codeExpireSec = 0;
    /** Last message sent to each target, oldest first. */
    public static LinkedHashMap<String, NumberMofMpeopleBean> recentNumberCache = new LinkedHashMap<>();

    // ---- comments / circle ----
    public static int shareMode;
    public static int defaultTabIndex;
    public static boolean isSwitchEnabled;
    public static int retryDelay;

    // ---- misc switches ----
    public static boolean featureEnabledA;
    public static boolean featureEnabledB;
    public static boolean featureEnabledC;
    public static boolean featureEnabledD;
    public static boolean featureEnabledE;
    public static boolean featureEnabledF;
    public static boolean featureEnabledG;
    public static boolean featureEnabledH;
    public static boolean featureEnabledI;
    public static boolean featureEnabledJ;
    public static boolean featureEnabledK;
    public static boolean featureEnabledL;
    public static boolean featureEnabledM;
    public static boolean featureEnabledN;
    public static boolean featureEnabledO;
    public static boolean featureEnabledP;
    public static boolean featureEnabledQ;
    public static boolean featureEnabledR;
    public static boolean featureEnabledS;
    public static boolean featureEnabledT;
    public static Boolean isDebugBuild = false;
    public static boolean hasPendingNotice;
    public static boolean isFirstLaunch;
    public static boolean useHeadThumb;
    public static int defaultSort;
    public static int retryCount;
    public static List<String> whitelist = new ArrayList<>();
    public static RecommendedRords recommendedRecord;
    /**
     * 5 * 60 * 1000 is 300000 ms, five minutes; the product is computed in int and only then
     * widened to long, which holds at this size but would overflow for spans past about 24 days.
     */
    public static long sessionTimeoutMs = 5 * 60 * 1000;
    public static Integer unreadCount = 0;
    public static String blockedTalkIds;
    /**
     * isRegionRestricted splits this on commas, trims each part and compares it with the user's
     * country ignoring case: with "JP, us" a country of "US" gives true. A null or empty value
     * gives false for every user.
     */
    public static String allowedRegions;
    public static Integer excludedSex = 0;
    public static Integer noFilterSex = 0;
    public static Integer pageStart = 0;
    public static int smsVerifyType;
    public static Integer minChatPrice = 0;
    public static Integer maxChatPrice = 0;
    public static Integer pollIntervalSec = 0;
    public static Integer luckyPackageMode = 0;
    public static Integer maxRetryTimes = 0;
    public static String cachedToken;
    public static int minPasswordLength;
    public static int maxPhoneLength;
    public static int minUsernameLength;
    public static int maxImageCount;
    public static int pageLimit;
    public static int loginAttempts;
    public static int requestCount;
    public static int eventCount;
    public static int mode;

    // ---- free chats / chat prices ----
    public static int maxRetries;
    public static int maxLoginFails;
    public static int smsCooldownSec;
    public static int codeLength;
    public static float commissionRate;
    public static int pendingCount;
    /**
     * Starts empty, like the other lists here, so screens can loop over it before the first config
     * without a null check; it is a plain shared ArrayList with no locking.
     */
    public static List<ChatPriceInfo> chatPrices = new ArrayList<>();
    public static double videoCallUsPrice;
    public static double audioCallUsPrice;
    public static double giftUsPrice;

    // ---- hints ----
    public static List<ServerPrompt> serverPrompts = new ArrayList<>();
    public static List<SystemHint> systemHints = new ArrayList<>();
    public static List<SystemHint> otherSystemHints = new ArrayList<>();
    public static List<SystemHint> chatHints = new ArrayList<>();
    public static List<SystemHint> walletHints = new ArrayList<>();
    public static List<SystemHint> defaultHints = new ArrayList<>();
    public static List<SensitiveWordInfo> sensitiveWords = new ArrayList<>();
    public static List<SensitiveWordInfo> sensitiveWordInfos = new ArrayList<>();

    // ---- lucky package / ads ----
    public static List<LuckyPackageRule> luckyPackageRules = new ArrayList<>();
    public static List<Integer> pendingTypeIds = new ArrayList<>();
    public static List<Integer> doneTypeIds = new ArrayList<>();

    // ---- login / regions ----
    public static List<String> cachedPhones = new ArrayList<>();
    public static List<String> restrictedUserIds = new ArrayList<>();
    public static List<String> blockedUserIds = new ArrayList<>();

    // ---- withdrawal ----
    public static List<WithdrawalAccountTypeInfo> withdrawalTypes = new ArrayList<>();
    public static List<String> reservedWords = new ArrayList<>();
    public static int maxTags;
    public static int maxNameLength;
    public static boolean autoRetryEnabled;
    public static String rechargeNotifyThreshold = "0";

    // ---- uploads ----
    public static int uploadProgress;
    public static int maxConcurrentUploads;
    public static int failedUploads;
    public static int successUploads;
    public static String cosBucketTokyo;
    public static String cosRegionTokyo;
    public static boolean useTokyoEndpoint;
    public static String cosSecretIdTokyo;
    public static String cosSecretKeyTokyo;
    public static String cosBucketShanghai;
    public static String cosRegionShanghai;
    public static boolean isOfflineMode;
    public static String cosSecretIdShanghai;
    public static String cosSecretKeyShanghai;

    /**
     * Records the last message sent to a target. The target moves to the newest end; once more
     * targets than recentCacheLimit are held, the oldest is dropped.
     */
    public static synchronized void putRecentNumber(String targetId, NumberMofMpeopleBean bean) {
        // Removing first moves an existing target to the newest end; LinkedHashMap keeps insertion
        // order, and a put on a key already present would leave it in its old place.
        recentNumberCache.remove(targetId);
        recentNumberCache.put(targetId, bean);
        // The limit is boxed, so null counts as 0; a limit of 0 or below skips trimming and the
        // cache keeps every target.
        int limit = recentCacheLimit == null ? 0 : recentCacheLimit;
        if (limit > 0) {
            // Key iteration runs oldest first, so the least recently updated targets go first:
            // with limit 2 and A, B held, putting C gives A, B, C and drops A, while putting A
            // again instead gives B, A.
            Iterator<String> it = recentNumberCache.keySet().iterator();
            while (recentNumberCache.size() > limit && it.hasNext()) {
                it.next();
                // Removing through the iterator keeps the walk valid; removing from the map
                // directly would make the next call to next throw ConcurrentModificationException.
                it.remove();
            }
        }
    }
}
