/*
 * Keeps the app's remote configuration in static GlobalConfig state. refresh first applies a
 * cached copy, taken from preferences or else from the ApolloConfig.json file. It then requests
 * the config for the current app version and serial number on an IO thread and delivers the result
 * on the main thread to ConfigRefreshConsumer. applyRemoteConfig stores a fetched JSON string,
 * reapplies it and bumps RecommendConfig.configVersion. Both paths go through parseConfigJson,
 * which records serialNum and appVersion and copies keys of the nested config object into
 * GlobalConfig fields, lists and the emotion database. It may also repoint the API service.
 * Callers post UpdateApolloConfigEvent after a successful parse.
 */
package app.apollo;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ChatPriceInfo;
import com.melnetro.worldtalk.data.LuckyPackageRule;
import com.melnetro.worldtalk.data.RecommendedRords;
import com.melnetro.worldtalk.data.SensitiveWordInfo;
import com.melnetro.worldtalk.data.ServerPrompt;
import com.melnetro.worldtalk.data.SystemHint;
import com.melnetro.worldtalk.data.UpdateApolloConfigEvent;
import com.melnetro.worldtalk.data.WithdrawalAccountTypeInfo;
import com.melnetro.worldtalk.greendao.gen.data.SysEmotionInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.ui.chat.video.recommend.config.RecommendConfig;
import com.melnetro.worldtalk.utils.version.PackageUtils;

import app.chat.event.UpdateThirdPartEvent;
import app.util.ActivityStack;
import app.util.FileUtils;
import app.util.PrefsUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.Logger;

/**
 * Eager singleton reached through getInstance. The static serialNum and appVersion are shared by
 * every caller and feed each request.
 */
public class ApolloModel {
    public static final String releaseKey = "Apollo_release_Key";

    /**
     * 本地缓存的远程配置 key
     */
    public static final String configKey = "Apollo_config_Key";

    /**
     * 版本更新开关
     */
    public static final String versionUpdateKey = "Switch_version_update_key";

    /**
     * Serial of the config last parsed, read from its top-level JSON. "-1" is what refresh sends
     * when the installed version no longer matches appVersion.
     */
    public static String serialNum = "-1";

    /**
     * Version string the applied config was issued for, taken from the config JSON. refresh
     * compares it with "V" plus the installed version name.
     */
    public static String appVersion = "";

    public volatile boolean ready = false;

    /**
     * Set by refresh before the request goes out. While it is true, later refresh calls return at
     * once.
     */
    public volatile boolean fetching = false;

    public static ApolloModel instance = new ApolloModel();

    private ApolloModel() {
    }

    public static ApolloModel getInstance() {
        return instance;
    }

    /**
     * Synchronized, so only one caller can see fetching as false and set it. loadCachedConfig runs
     * before the version check because it restores serialNum and appVersion from the cached JSON,
     * which the check and the request below use.
     */
    public synchronized void refresh() {
        if (fetching) {
            return;
        }
        fetching = true;
        loadCachedConfig();
        Logger.log("ApolloModel", "ApolloModel currentThread:" + Thread.currentThread());
        // Example: version name 2.3.1 gives release "V2.3.1". If the cached appVersion is
        // "V2.3.0", serialNum is reset to "-1", so the request carries "-1" instead of the older
        // version's serial.
        final String release = "V" + PackageUtils.getVersionName(MyApp.getInstance());
        if (!TextUtils.equals(release, appVersion)) {
            serialNum = "-1";
        }
        // The network call runs on the IO scheduler, and ConfigRefreshConsumer receives the
        // outcome on the Android main thread.
        ApiClient
                .getService()
                .queryProjectConfig(release, serialNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfigRefreshConsumer(ApolloModel.this));
    }

    /**
     * The preferences copy wins. The bundled ApolloConfig.json is read only when preferences hold
     * nothing. Any parse exception is logged and swallowed here, so a corrupt cache does not stop
     * refresh from going on to the network request.
     */
    private void loadCachedConfig() {
        String configJson = (String) PrefsUtil.get(MyApp.getInstance(), configKey, "");
        if (TextUtils.isEmpty(configJson)) {
            configJson = FileUtils.readFile("ApolloConfig.json");
        }
        if (!TextUtils.isEmpty(configJson)) {
            try {
                parseConfigJson(configJson);
                // Posted only after parsing finished without throwing. A failed parse posts
                // nothing.
                EventBus.getDefault().post(new UpdateApolloConfigEvent());
            } catch (Exception e) {
                Logger.error("---------------" + e.getMessage());
            }
        }
    }

    /**
     * Caches the fetched config, applies it and notifies listeners.
     */
    void applyRemoteConfig(String configJson) {
        try {
            // The string is stored before it is parsed. JSON that then fails to parse is still
            // cached and will be parsed again by the next loadCachedConfig.
            PrefsUtil.put(MyApp.getInstance(), configKey, configJson);
            parseConfigJson(configJson);
            // Reached only when parseConfigJson did not throw. An exception skips both the version
            // bump and the event.
            RecommendConfig.configVersion++;
            EventBus.getDefault().post(new UpdateApolloConfigEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs. Whatever config was applied earlier stays in effect.
     */
    void onConfigError(Throwable e) {
        Logger.error("ApolloModel", e.getMessage());
    }

    /**
     * An empty string changes nothing. Without a nested "config" object, only serialNum and
     * appVersion are updated. Inside config, absent keys read with getString or getInteger give
     * null and with getIntValue give 0, so those fields are overwritten. Fields behind containsKey
     * checks keep their earlier values. Any exception thrown here ends parsing at that point,
     * leaving later fields untouched, and propagates to the caller.
     */
    private void parseConfigJson(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        JSONObject json = JSON.parseObject(content);
        // Both top-level values are kept as they were when their keys are absent.
        if (json.containsKey("serialNum")) {
            serialNum = json.getString("serialNum");
        }

        if (json.containsKey("appVersion")) {
            appVersion = json.getString("appVersion");
        }
        JSONObject config = json.getJSONObject("config");
        if (config == null) {
            return;
        }
        GlobalConfig.maleFilter = config.getString("dynamic_state_icon");
        GlobalConfig.femaleFilter = config.getString("only_use_google_pay");
        GlobalConfig.freeMaleOverseas = config.getString("overseas_man");
        GlobalConfig.freeFemaleOverseas = config.getString("overseas_woman");
        GlobalConfig.freeMaleChina = config.getString("mainland_man");
        GlobalConfig.freeFemaleChina = config.getString("mainland_woman");
        GlobalConfig.maleQuota = config.getInteger("say_hi_max_num_man");
        GlobalConfig.femaleQuota = config.getInteger("say_hi_max_num_woman");
        GlobalConfig.maleDefaultQuota = config.getInteger("say_hi_default_num_man");
        GlobalConfig.femaleDefaultQuota = config.getInteger("say_hi_default_num_woman");
        GlobalConfig.adSlotId = config.getString("QQ_group");
        GlobalConfig.supportNumber = config.getString("Official_ID");
        GlobalConfig.supportEmail = config.getString("Official_Email");
        GlobalConfig.reviewEnabled = config.getBoolean("open_azure_trans");
        GlobalConfig.pushEnabled = config.getBoolean("open_android_baidu_trans");
        // A Game_centre value of 1 turns featureEnabledT on. Any other value, or a missing key
        // read as 0, turns it off.
        boolean lock = config.getIntValue("Game_centre") == 1;
        GlobalConfig.featureEnabledT = lock;
        GlobalConfig.defaultSort = config.getIntValue("WeChat_Pay");
        // An empty client_maintenance becomes "{}", so the parse further down yields an empty
        // object and the defaults after it apply.
        String maintenanceConfig = config.getString("client_maintenance");
        if (TextUtils.isEmpty(maintenanceConfig)) {
            maintenanceConfig = "{}";
        }
        String stateIcons = config.getString("message_validation");
        GlobalConfig.COS_BASE_URL = config.getString("baseImageUrl");
        // Falls back to a built-in default base address when baseImageUrl is missing or empty.
        if (TextUtils.isEmpty(GlobalConfig.COS_BASE_URL)) {
            GlobalConfig.COS_BASE_URL = "https://assets.example/res/";
        }

        // message_validation holds a nested JSON string. An empty one is parsed as {}, so the
        // reads below give null from getInteger and 0 from getIntValue instead of throwing.
        JSONObject rongSencodeGconfig = JSON.parseObject(TextUtils.isEmpty(stateIcons) ? "{}" : stateIcons);
        GlobalConfig.recentCacheLimit = rongSencodeGconfig.getInteger("message_count");//消息条数
        GlobalConfig.smsResendIntervalSec = rongSencodeGconfig.getIntValue("time_interval");//时间间隔

        String rongGdno = config.getString("Comment_report");

        GlobalConfig.shareMode = config.getIntValue("Comment_moderation");
        GlobalConfig.defaultTabIndex = config.getIntValue("Sliding_popup");
        // Only the value 1 enables the switch. A missing key reads as 0.
        GlobalConfig.isSwitchEnabled = config.getIntValue("Comment_switch") == 1;

        // Comment_report is another nested JSON string handled the same way. Its values are read
        // further down into recentListLimit and codeExpireSec.
        JSONObject rongConmileGdno = JSON.parseObject(TextUtils.isEmpty(rongGdno) ? "{}" : rongGdno);

        JSONArray arrayLogWhite = config.getJSONArray("UploadLog");
        GlobalConfig.retryCount = config.getIntValue("TimeIntervalForRequestingTheNumberOfUnread");
        // whitelist keeps its previous list when UploadLog is absent.
        if (arrayLogWhite != null) GlobalConfig.whitelist = arrayLogWhite.toJavaList(String.class);

        GlobalConfig.hasPendingNotice = config.getIntValue("Android_Unlock_permissions") == 1;

        String recommendRords = config.getString("Recommended_words1");
        // Parsed with the app's Gson rather than fastjson. A missing key passes null, and Gson
        // then returns null, so recommendedRecord becomes null.
        GlobalConfig.recommendedRecord = MyApp.getInstance().getGson().fromJson(recommendRords, RecommendedRords.class);

        GlobalConfig.recentListLimit = rongConmileGdno.getInteger("message_count");//消息条数
        GlobalConfig.codeExpireSec = rongConmileGdno.getInteger("time_interval");//时间间隔

        JSONObject clientMaintenanceJson = JSON.parseObject(maintenanceConfig);
        GlobalConfig.serviceCodeG = clientMaintenanceJson.getString("official_number");
        GlobalConfig.promoFlagA = clientMaintenanceJson.getString("RMB");
        GlobalConfig.promoFlagB = clientMaintenanceJson.getString("Dollar");
        // Missing or empty RMB and Dollar values default to "0", and an empty official_number gets
        // a fixed fallback code, so these fields are never left empty after this point.
        if (TextUtils.isEmpty(GlobalConfig.promoFlagA)) {
            GlobalConfig.promoFlagA = "0";
        }
        if (TextUtils.isEmpty(GlobalConfig.promoFlagB)) {
            GlobalConfig.promoFlagB = "0";
        }
        if (TextUtils.isEmpty(GlobalConfig.serviceCodeG)) {
            GlobalConfig.serviceCodeG = "28888";
        }

        // chat_exposure is given in minutes and stored in milliseconds. For example, "5" gives 5 ×
        // 60 × 1000 = 300000. A missing or non-numeric value makes Long.valueOf throw, which stops
        // the rest of the parse.
        GlobalConfig.sessionTimeoutMs = Long.valueOf(config.getString("chat_exposure")) * 60 * 1000;
        GlobalConfig.serviceCodeC = config.getString("official_mainland");
        GlobalConfig.serviceCodeD = config.getString("official_overseas");
        GlobalConfig.serviceCodeE = config.getString("official_activity");
        GlobalConfig.serviceCodeF = config.getString("official_pay");
        GlobalConfig.isDebugBuild = config.getBoolean("open_cos_cdn");
        GlobalConfig.maxPhotos = config.getInteger("search_love_max_num_man");
        GlobalConfig.maxVideos = config.getInteger("search_love_max_num_woman");
        GlobalConfig.brandColor = config.getInteger("translation_min_id");
        GlobalConfig.lastSearchQuery = config.getString("translation_country");
        GlobalConfig.lastSelectedIndex = config.getInteger("translation_sex");
        GlobalConfig.pendingRequestId = config.getInteger("translation_free_num");
        GlobalConfig.unreadCount = config.getInteger("chat_video_state");
        GlobalConfig.API_BASE_URL = config.getString("buried_point_address");

        GlobalConfig.blockedTalkIds = config.getString("android_audit_id");
        GlobalConfig.allowedRegions = config.getString("android_black_ip");
        GlobalConfig.excludedSex = config.getInteger("android_block_sex");
        GlobalConfig.noFilterSex = config.getInteger("android_userInfo_sendGift_isBlue");

        // Read now but applied only near the end, at the WEBSITE_URL comparison, after the other
        // fields are set.
        String systemAddress = config.getString("system_address");
        String server_test = config.getString("server_prompt_test"); // 服务器提示测试
        if (!TextUtils.isEmpty(server_test)) {
            server_test.replace('[', '{');
            server_test.replace(']', '}');
        }
        GlobalConfig.serverPrompts = JSON.parseArray(server_test, ServerPrompt.class);

        GlobalConfig.vipQuota = config.getInteger("anchor_hi_number");

        // 系统提示数据
        String system_test = config.getString("system_hint_test");
        if (!TextUtils.isEmpty(server_test)) {
            server_test.replace('[', '{');
            server_test.replace(']', '}');
        }
        GlobalConfig.systemHints = JSON.parseArray(system_test, SystemHint.class);

        // Both hint lists change only when their key exists and is non-empty. A value that cannot
        // be converted to SystemHint objects is logged and the old list kept.
        if (config.containsKey("Customer_Service_Tips") && !TextUtils.isEmpty(config.getString("Customer_Service_Tips"))) {
            try {
                GlobalConfig.chatHints = config.getJSONArray("Customer_Service_Tips").toJavaList(SystemHint.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 聊天我的，提示信息（客服端）
        if (config.containsKey("Broker_chat_main_customer_service_reply") && !TextUtils.isEmpty(config.getString("Broker_chat_main_customer_service_reply"))) {
            try {
                GlobalConfig.walletHints = config.getJSONArray("Broker_chat_main_customer_service_reply").toJavaList(SystemHint.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String sensitive_words = config.getString("safety_hint");  // 敏感词
        // An empty safety_hint leaves both word fields unchanged. Otherwise both fields end up
        // pointing to the same list object.
        if (!TextUtils.isEmpty(sensitive_words)) {
            sensitive_words.replace('[', '{');
            sensitive_words.replace(']', '}');
            GlobalConfig.sensitiveWords = JSON.parseArray(sensitive_words, SensitiveWordInfo.class);
            // The chat list reads the same words under sensitiveWordInfos.
            GlobalConfig.sensitiveWordInfos = GlobalConfig.sensitiveWords;
        }

        GlobalConfig.pageStart = config.getInteger("verification_code");
        GlobalConfig.lastNickname = config.getString("ad_phone");
        GlobalConfig.lastAvatarUrl = config.getString("ad_vx");
        GlobalConfig.lastSignature = config.getString("ad_email");
        // config is passed along because each name listed in "emojis" is itself a key of config
        // holding that group's data.
        saveEmojis(config.getString("emojis"), config);

        GlobalConfig.minChatPrice = config.getInteger("voice_price");

        //服务器地址
        if (!TextUtils.equals(systemAddress, GlobalConfig.WEBSITE_URL)) {
            GlobalConfig.WEBSITE_URL = systemAddress;
            ApiClient.refreshService();
            ActivityStack.detachPresenters();
        }

        parseChatPrice(config);

        GlobalConfig.pollIntervalSec = config.getInteger("chat_num");
        GlobalConfig.maxChatPrice = config.getInteger("anchor_waiting_time");
        GlobalConfig.PAY_VIEW_URL = config.getString("mobile_pay_url");

        GlobalConfig.luckyPackageMode = config.getInteger("open_umeng_tips");
        // Present rules replace the whole list. An absent key keeps the old rules.
        if (config.containsKey("Lucky_package_rules")) {
            JSONArray jsonArray_rule = config.getJSONArray("Lucky_package_rules");
            List<LuckyPackageRule> rules = jsonArray_rule.toJavaList(LuckyPackageRule.class);
            GlobalConfig.luckyPackageRules.clear();
            GlobalConfig.luckyPackageRules.addAll(rules);
        }

        if (config.containsKey("chat_translate_open")) {
            GlobalConfig.luckyPackageMin = config.getInteger("chat_translate_open");
        }

        // The list is cleared first, so an empty array leaves it empty. Each entry's index is
        // multiplied by 3 before it is stored, so index 2 becomes 6. Entries without an index are
        // skipped.
        if (config.containsKey("adv_home")) {
            GlobalConfig.pendingTypeIds.clear();
            JSONArray jsonArraySplash = config.getJSONArray("adv_home");
            for (int i = 0; i < jsonArraySplash.size(); i++) {
                JSONObject currentSplash = jsonArraySplash.getJSONObject(i);
                Integer index = currentSplash.getInteger("index");
                if (index != null) {
                    index = index * 3;
                    GlobalConfig.pendingTypeIds.add(index);
                }
            }
        }

        // Same pattern as adv_home, but indexes are stored unscaled.
        if (config.containsKey("adv_dynamic_new")) {
            GlobalConfig.doneTypeIds.clear();
            JSONArray jsonArraySplash = config.getJSONArray("adv_dynamic_new");
            for (int i = 0; i < jsonArraySplash.size(); i++) {
                JSONObject currentSplash = jsonArraySplash.getJSONObject(i);
                Integer index = currentSplash.getInteger("index");
                if (index != null) {
                    GlobalConfig.doneTypeIds.add(index);
                }
            }
        }

        if (config.containsKey("after_app_in_background_time_show_ad")) {
            GlobalConfig.maxRetryTimes = config.getInteger("after_app_in_background_time_show_ad");
        }

        if (config.containsKey("UserHeadPortraitThumbFromServer")) {
            GlobalConfig.featureEnabledA = config.getBoolean("UserHeadPortraitThumbFromServer");
        }
        if (config.containsKey("UserHeadPortraitFromServer")) {
            GlobalConfig.featureEnabledB = config.getBoolean("UserHeadPortraitFromServer");
        }

        // Only when this key exists does parseBannedNationalities run and reset blockedUserIds.
        if (config.containsKey("Register_a_permanently_blocked_rules")) {
            JSONObject regionRules = config.getJSONObject("Register_a_permanently_blocked_rules");
            parseBannedNationalities(regionRules);
        }

        // Switch_version_update works as a token. When it matches the value saved under
        // versionUpdateKey, FuncSwitchManager loads its locally stored switches. Otherwise it
        // fetches them, and the new token is saved right after fetchSwitches is called without
        // waiting for its result. A later parse with the same token then takes the local path.
        if (config.containsKey("Switch_version_update")) {
            FuncSwitchManager manager = new FuncSwitchManager();

            GlobalConfig.cachedToken = config.getString("Switch_version_update").trim();
            if (TextUtils.equals(GlobalConfig.cachedToken, readVersionUpdateSwitch())) {
                manager.loadLocalSwitches();
            } else {
                manager.fetchSwitches();

                writeVersionUpdateSwitch(GlobalConfig.cachedToken);
            }
        }

        GlobalConfig.minPasswordLength = config.getIntValue("phoneNumber_abroad_minLength");
        GlobalConfig.maxPhoneLength = config.getIntValue("phoneNumber_abroad_maxLength");
        GlobalConfig.sdkAppKey = config.getString("ANDROID_XUNFEI_ASR_APPID");
        GlobalConfig.BACKUP_API_URL = config.getString("translate_url");

        GlobalConfig.maxRetries = config.getIntValue("Number_of_free_chats_for_men");
        GlobalConfig.maxLoginFails = config.getIntValue("Number_of_free_chats_for_women");
        GlobalConfig.smsCooldownSec = config.getIntValue("Number_of_Messages_To_Unlock_More_Functions");

        GlobalConfig.codeLength = config.getIntValue("Text_chat_price");
        GlobalConfig.commissionRate = config.getFloatValue("Text_chat_price_1");
        GlobalConfig.pageLimit = config.getIntValue("qiangdan_Countdown");
        // From here on, most keys are guarded by containsKey, so a config without them keeps the
        // values set by an earlier parse.
        if (config.containsKey("qiangdan_Connecting")) {
            GlobalConfig.minUsernameLength = config.getIntValue("qiangdan_Connecting");
        }

        if (config.containsKey("qiangdan_Failed")) {
            GlobalConfig.maxImageCount = config.getIntValue("qiangdan_Failed");
        }

        if (config.containsKey("Dynamic_Circle_Use_Thumbnail_From_Server")) {
            GlobalConfig.retryDelay = config.getIntValue("Dynamic_Circle_Use_Thumbnail_From_Server");
        }

        if (config.containsKey("ChatImageUploadToRong")) {
            GlobalConfig.pendingCount = config.getIntValue("ChatImageUploadToRong");
        }

        if (config.containsKey("Minimum_withdrawal_amount")) {
            GlobalConfig.maxTags = config.getIntValue("Minimum_withdrawal_amount");
        }

        if (config.containsKey("Estimated_remittance_time")) {
            GlobalConfig.maxNameLength = config.getIntValue("Estimated_remittance_time");
        }

        if (config.containsKey("Withdrawal_switch_Android")) {
            GlobalConfig.autoRetryEnabled = config.getIntValue("Withdrawal_switch_Android") == 1;
        }

        if (config.containsKey("microsoft_key_1")) {
            GlobalConfig.appSecretToken = config.getString("microsoft_key_1");
        }

        // Each of these four helpers catches its own exceptions, so a malformed section is skipped
        // and parsing continues with the remaining keys.
        parseChatFileUploadConfig(config);
        parseNormalUploadConfig(config);
        parseWithdrawButtons(config);
        parseWithdrawalAccountTypes(config);

        if (config.containsKey("Chat_icon_main_switch")) {
            GlobalConfig.loginAttempts = config.getIntValue("Chat_icon_main_switch");
        }
        parseOfficialConfiguration(config);

        if (config.containsKey("Chat_main_button_display")) {
            GlobalConfig.requestCount = config.getIntValue("Chat_main_button_display");
        }

        if (config.containsKey("FreeChatMsgCountRecordLocation")) {
            GlobalConfig.eventCount = config.getIntValue("FreeChatMsgCountRecordLocation");
        }

        // Runs last and posts its own UpdateThirdPartEvent. This is separate from the
        // UpdateApolloConfigEvent the callers post after this method returns.
        parseThirdPartyLoginButtons(config);
    }

    /**
     * Replaces cachedPhones with the array contents and then posts UpdateThirdPartEvent. If the key is
     * absent or reading fails, the list is unchanged and no event is posted.
     */
    private void parseThirdPartyLoginButtons(JSONObject config) {
        try {
            if (config.containsKey("Third_party_login_button")) {
                JSONArray array = config.getJSONArray("Third_party_login_button");

                List<String> nationalities = array.toJavaList(String.class);
                // The list is cleared only after the array converted successfully, so a conversion
                // failure keeps the old entries.
                GlobalConfig.cachedPhones.clear();
                for (String cationality : nationalities) {
                    GlobalConfig.cachedPhones.add(cationality);
                }

                EventBus.getDefault().post(new UpdateThirdPartEvent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same replace-on-presence pattern as the third-party buttons, filling restrictedUserIds but
     * posting no event. An absent key or a failed conversion leaves the list as it was.
     */
    private void parseOfficialConfiguration(JSONObject config) {
        try {
            if (config.containsKey("Official_configuration")) {
                JSONArray array = config.getJSONArray("Official_configuration");

                List<String> nationalities = array.toJavaList(String.class);
                GlobalConfig.restrictedUserIds.clear();
                for (String cationality : nationalities) {
                    GlobalConfig.restrictedUserIds.add(cationality);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early when the section is absent. The two location values are written before
     * cos_info is read, so a missing cos_info throws after them. Those two stay updated while the
     * bucket fields keep their old values. The two credential fields change only when their keys
     * are present.
     */
    private void parseChatFileUploadConfig(JSONObject root) {
        if (!root.containsKey("chat_file_upload_location_config")) return;

        try {
            JSONObject chat_file_upload_location_config = root.getJSONObject("chat_file_upload_location_config");
            GlobalConfig.uploadProgress = chat_file_upload_location_config.getIntValue("chat_file_upload_location_default");
            GlobalConfig.maxConcurrentUploads = chat_file_upload_location_config.getIntValue("chat_file_upload_location");

            JSONObject cos_info = chat_file_upload_location_config.getJSONObject("cos_info");
            GlobalConfig.cosBucketTokyo = cos_info.getString("cos_name");
            GlobalConfig.cosRegionTokyo = cos_info.getString("area");
            GlobalConfig.useTokyoEndpoint = cos_info.getBooleanValue("accelerate");
            if (cos_info.containsKey("cos_secretId"))
                GlobalConfig.cosSecretIdTokyo = cos_info.getString("cos_secretId");
            if (cos_info.containsKey("cos_secretKey"))
                GlobalConfig.cosSecretKeyTokyo = cos_info.getString("cos_secretKey");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors parseChatFileUploadConfig for the normal upload section, with the same order of
     * writes and the same partial-update behavior on failure.
     */
    private void parseNormalUploadConfig(JSONObject root) {
        if (!root.containsKey("normal_file_upload_location_config")) return;

        try {
            JSONObject chat_file_upload_location_config = root.getJSONObject("normal_file_upload_location_config");
            GlobalConfig.failedUploads = chat_file_upload_location_config.getIntValue("normal_file_upload_location_default");
            GlobalConfig.successUploads = chat_file_upload_location_config.getIntValue("normal_file_upload_location");

            JSONObject cos_info = chat_file_upload_location_config.getJSONObject("cos_info");
            GlobalConfig.cosBucketShanghai = cos_info.getString("cos_name");
            GlobalConfig.cosRegionShanghai = cos_info.getString("area");
            GlobalConfig.isOfflineMode = cos_info.getBooleanValue("accelerate");
            if (cos_info.containsKey("cos_secretId"))
                GlobalConfig.cosSecretIdShanghai = cos_info.getString("cos_secretId");
            if (cos_info.containsKey("cos_secretKey"))
                GlobalConfig.cosSecretKeyShanghai = cos_info.getString("cos_secretKey");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures are ignored without logging, leaving withdrawalTypes as it was.
     */
    private void parseWithdrawalAccountTypes(JSONObject root) {
        try {
            if (root.containsKey("Withdrawal_account_type")) {
                List<WithdrawalAccountTypeInfo> types = root.getJSONArray("Withdrawal_account_type").toJavaList(WithdrawalAccountTypeInfo.class);
                GlobalConfig.withdrawalTypes.clear();
                GlobalConfig.withdrawalTypes.addAll(types);
            }
        } catch (Exception e) {

        }
    }

    /**
     * reservedWords is replaced only once a non-null list is obtained. Any exception is logged and
     * the old words kept.
     */
    private void parseWithdrawButtons(JSONObject root) {
        try {
            if (root.containsKey("Withdraw_button")) {
                List<String> types = root.getJSONArray("Withdraw_button").toJavaList(String.class);
                if (types == null) return;

                GlobalConfig.reservedWords.clear();
                GlobalConfig.reservedWords.addAll(types);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a non-empty list replaces chatPrices, so a missing or empty chat_price array keeps the
     * previous prices.
     */
    private void parseChatPrice(JSONObject config) {
        if (config == null) return;
        JSONArray array = config.getJSONArray("chat_price");
        if (array != null) {
            List<ChatPriceInfo> datas = array.toJavaList(ChatPriceInfo.class);
            if (datas != null && datas.size() > 0) {
                GlobalConfig.chatPrices.clear();
                GlobalConfig.chatPrices.addAll(datas);
            }
        }
    }

    /**
     * Stores the last applied Switch_version_update token so the next parse can tell whether it
     * changed.
     */
    private void writeVersionUpdateSwitch(String register_a_permanently_blocked_rule) {
        PrefsUtil.put(MyApp.getInstance(), versionUpdateKey, register_a_permanently_blocked_rule);
    }

    /**
     * Returns the saved token, or the default when none has been stored.
     */
    private String readVersionUpdateSwitch() {
        String config = (String) PrefsUtil.get(MyApp.getInstance(), versionUpdateKey, "");
        return config;
    }

    /**
     * The list is cleared even when Banned_nationality is missing, so a rules object without that
     * key empties blockedUserIds. Empty or null entries are skipped.
     */
    private void parseBannedNationalities(JSONObject root) {
        GlobalConfig.blockedUserIds.clear();
        if (root.containsKey("Banned_nationality")) {
            JSONArray array = root.getJSONArray("Banned_nationality");
            for (int i = 0; i < array.size(); i++) {
                String node = array.getString(i);
                if (!TextUtils.isEmpty(node)) {
                    GlobalConfig.blockedUserIds.add(node);
                }
            }
        }
    }

    /**
     * emotion_codes is a comma-separated list of config keys, each holding a JSON array of
     * emotions. All stored rows are deleted first, then groups are loaded in order. Each row gets
     * its group's position and the total count of split parts. Example: "a,,b" splits into 3
     * parts, so size is 3, while only a and b are stored, with indexes 0 and 1. One try covers the
     * whole method, so a failure keeps the groups already inserted and loads none after it.
     */
    private void saveEmojis(String emotion_codes, JSONObject config) {
        if (TextUtils.isEmpty(emotion_codes)) return;
        try {
            String[] refs = emotion_codes.trim().split(",");
            int size = refs.length;

            // 先删除旧数据
            MyApp.getInstance().getDaoSession().getSysEmotionInfoDao().deleteAll();

            int index = 0;
            for (String ref : refs) {
                // Empty parts are skipped without using up an index.
                if (TextUtils.isEmpty(ref)) continue;
                // at most five emotion groups are stored
                if (index == 5) break;
                String emotionString = config.getString(ref);
                // EmotionListType supplies the generic list type Gson needs to build a List of
                // SysEmotionInfo.
                List<SysEmotionInfo> datas = MyApp.getInstance().getGson().fromJson(emotionString, new EmotionListType(this).getType());
                for (SysEmotionInfo sysEmotionInfo : datas) {
                    sysEmotionInfo.setIndex(index);
                    sysEmotionInfo.setAllTypeEmotions(size);
                }
                index++;
                // Each group's rows are written in one transaction after their index and group
                // count are set.
                MyApp.getInstance().getDaoSession().getSysEmotionInfoDao().insertInTx(datas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
