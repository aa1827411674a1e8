/*
 * Keeps a process-wide, in-memory history of analytics event names and passes each name to
 * Logger.log under the EventLogger tag. Every public log or track method goes through record,
 * which appends to one shared synchronized list and then logs. As a result, the list holds events
 * in the order the appends happened, even across threads. Readers get that history through
 * getRecordedEvents as a separate copy, so later events never change a list already handed out.
 */
package app.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import melnetro.basecode.util.Logger;

/**
 * Analytics points of the app. Each event is logged and recorded in memory (no analytics service
 * here); getRecordedEvents gives the names in the order they happened.
 */
public class EventLogger {
    private static final String TAG = "EventLogger";
    /**
     * Shared by all methods for the life of the class. The synchronized wrapper lets record append
     * from any thread without extra locking.
     */
    private static final List<String> recorded = Collections.synchronizedList(new ArrayList<>());

    public static List<String> getRecordedEvents() {
        // The copy is made while holding the list's own lock, so a record running on another
        // thread cannot interleave with it. The caller may change or keep the returned list
        // without touching the shared history.
        synchronized (recorded) {
            return new ArrayList<>(recorded);
        }
    }

    /**
     * Single funnel for every event: appending before logging means a name is already in the
     * history when its log line is written.
     */
    private static void record(String event) {
        recorded.add(event);
        Logger.log(TAG, event);
    }

    /**
     * Records the caller's name exactly as given; unlike the fixed methods below, nothing is added
     * to it.
     */
    public static void logEvent(Context context, String event) {
        record(event);
    }

    public static void logEventWithContext(Context context, String event) {
        record(event);
    }

    /**
     * Builds the name from both numbers, so index 2 at position 5 records "home_banner_2_5".
     */
    public static void logHomeBanner(int index, int position) {
        record("home_banner_" + index + "_" + position);
    }

    /**
     * From here on, each method records a fixed name: its own name without the log prefix, written
     * in snake case. For example, logChatWindowSend records "chat_window_send". A search for an
     * event name therefore leads to its method.
     */
    public static void logAboutUsMinor() {
        record("about_us_minor");
    }

    public static void logChatExposureBuy() {
        record("chat_exposure_buy");
    }

    public static void logChatExposureClose() {
        record("chat_exposure_close");
    }

    public static void logChatExposureRecharge() {
        record("chat_exposure_recharge");
    }

    public static void logChatExposureUsers() {
        record("chat_exposure_users");
    }

    public static void logChatMessageUserList() {
        record("chat_message_user_list");
    }

    public static void logChatSearchFriend() {
        record("chat_search_friend");
    }

    public static void logChatWindowEmoji() {
        record("chat_window_emoji");
    }

    public static void logChatWindowGift() {
        record("chat_window_gift");
    }

    public static void logChatWindowImage() {
        record("chat_window_image");
    }

    public static void logChatWindowLanguage() {
        record("chat_window_language");
    }

    public static void logChatWindowPhoto() {
        record("chat_window_photo");
    }

    public static void logChatWindowSend() {
        record("chat_window_send");
    }

    public static void logChatWindowTranslate() {
        record("chat_window_translate");
    }

    public static void logChatWindowVideo() {
        record("chat_window_video");
    }

    public static void logCodeLoginEnterCode() {
        record("code_login_enter_code");
    }

    public static void logEmailRegisterEnterCode() {
        record("email_register_enter_code");
    }

    public static void logEmailRegisterLogin() {
        record("email_register_login");
    }

    public static void logEmailRegisterNext() {
        record("email_register_next");
    }

    public static void logEmailRegisterPhone() {
        record("email_register_phone");
    }

    public static void logHomeEuropeAmerica() {
        record("home_europe_america");
    }

    public static void logHomeFilterAny() {
        record("home_filter_any");
    }

    public static void logHomeFilterFemale() {
        record("home_filter_female");
    }

    public static void logHomeFilterMale() {
        record("home_filter_male");
    }

    public static void logHomeHkTw() {
        record("home_hk_tw");
    }

    public static void logHomeJapanKorea() {
        record("home_japan_korea");
    }

    public static void logHomeOther() {
        record("home_other");
    }

    public static void logHomeSoutheastAsia() {
        record("home_southeast_asia");
    }

    public static void logHomeUkraine() {
        record("home_ukraine");
    }

    public static void logMomentCircleComment() {
        record("moment_circle_comment");
    }

    public static void logMomentCircleLike() {
        record("moment_circle_like");
    }

    public static void logMomentHideTranslation() {
        record("moment_hide_translation");
    }

    public static void logMomentProfile() {
        record("moment_profile");
    }

    public static void logMomentProfileComment() {
        record("moment_profile_comment");
    }

    public static void logMomentProfileLike() {
        record("moment_profile_like");
    }

    public static void logMomentViewTranslation() {
        record("moment_view_translation");
    }

    public static void logPageSelected() {
        record("page_selected");
    }

    public static void logPhoneRegisterEmail() {
        record("phone_register_email");
    }

    public static void logPhoneRegisterEnterCode() {
        record("phone_register_enter_code");
    }

    public static void logPhoneRegisterLogin() {
        record("phone_register_login");
    }

    public static void logPhoneRegisterNext() {
        record("phone_register_next");
    }

    public static void logPopupUpgrade() {
        record("popup_upgrade");
    }

    public static void logRegisterEmailBack() {
        record("register_email_back");
    }

    public static void logRegisterPhoneBack() {
        record("register_phone_back");
    }

    public static void logSeekDislike() {
        record("seek_dislike");
    }

    public static void logSeekExposure() {
        record("seek_exposure");
    }

    public static void logSeekLike() {
        record("seek_like");
    }

    public static void logSeekUndo() {
        record("seek_undo");
    }

    public static void logSettingsBlacklistRemove() {
        record("settings_blacklist_remove");
    }

    public static void logSettingsPasswordConfirm() {
        record("settings_password_confirm");
    }

    public static void logSettingsPhone() {
        record("settings_phone");
    }

    public static void logSplashSkip() {
        record("splash_skip");
    }

    public static void logSquareCommunity() {
        record("square_community");
    }

    public static void logSquareFollow() {
        record("square_follow");
    }

    public static void logSquarePublish() {
        record("square_publish");
    }

    public static void logVersionUpgradeClose() {
        record("version_upgrade_close");
    }

    public static void logVersionUpgradeUpgrade() {
        record("version_upgrade_upgrade");
    }

    /**
     * Follows the same naming rule, but drops the track prefix instead of log.
     */
    public static void trackAuthSkipped() {
        record("auth_skipped");
    }
}
