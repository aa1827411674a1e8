/*
 * Turns system push notifications into navigation, either directly or through a posted
 * notification. handleNotify is the tap path. It reports the id as read once. If MainActivity is
 * not in the stack, it stores the info as pending and restarts the app. Otherwise it parses
 * linkUrl as an integer link type and either switches the home tab or starts an activity from the
 * top activity. A non-numeric linkUrl makes parseInt throw, and the catch opens it as a web page
 * (pushType 2) or in the browser (pushType 1). handleNotifyJson builds the same targets but wraps
 * them in a notification. showPushNotification posts one that broadcasts the raw JSON. The two
 * JSON paths skip ids already in handledNotifyIds, which only handleNotify fills.
 */
package app.picture.style;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.SystemNotifyInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.ui.chat.audio.AudioCallActivity;
import com.melnetro.worldtalk.ui.chat.audio1.Audio1CallActivity;
import com.melnetro.worldtalk.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.worldtalk.ui.chat.video.video5.VideoCallActivity5;
import com.melnetro.worldtalk.ui.fans.FansListActivity;
import com.melnetro.worldtalk.ui.friends.MyFriendsActivity;
import com.melnetro.worldtalk.ui.main.MainActivity;
import com.melnetro.worldtalk.ui.mine.information.edit.EditPersonalInformationActivity;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletActivity;
import com.melnetro.worldtalk.ui.mine.wallet.income.detail.IncomeDetailActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.translate.MineTranslateActivity;
import com.melnetro.worldtalk.ui.publish.PublishActivity;
import com.melnetro.worldtalk.ui.set.SettingActivity;
import com.melnetro.worldtalk.ui.vip.MyVipActivity;
import com.melnetro.worldtalk.web.WebActivity;

import app.chat.event.IndexHolder;
import app.net.RxTransformers;
import e.A.a.h.push.PushUtil;
import app.util.ActivityStack;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class NotifyManager {
    /**
     * linkUrl carries one of these numbers as text. Types 1 to 5 map to the tab index one lower
     * (type 5 goes to TAB_4); types 6 to 15 open activities.
     */
    public static final int LINK_TYPE_1 = 1; // 首页第 1 个标签
    public static final int LINK_TYPE_2 = 2; // 首页第 2 个标签
    public static final int LINK_TYPE_3 = 3; // 首页第 3 个标签
    public static final int LINK_TYPE_4 = 4; // 首页第 4 个标签

    public static final int LINK_TYPE_5 = 5; // 首页第 5 个标签

    public static final int LINK_TYPE_6 = 6; // 发布
    public static final int LINK_TYPE_7 = 7; // 修改个人信息
    public static final int LINK_TYPE_8 = 8; // 粉丝列表 (type 2)
    public static final int LINK_TYPE_9 = 9; // 粉丝列表 (type 1)
    public static final int LINK_TYPE_10 = 10; // 收益明细
    public static final int LINK_TYPE_11 = 11; // 钱包
    public static final int LINK_TYPE_12 = 12; // VIP 中心
    public static final int LINK_TYPE_13 = 13; // 我的翻译
    public static final int LINK_TYPE_14 = 14; // 设置
    public static final int LINK_TYPE_15 = 15; // 朋友

    /**
     * Tab indices passed to navigateToTab, which posts them inside an IndexHolder event.
     */
    public static final int TAB_0 = 0;
    public static final int TAB_1 = 1;
    public static final int TAB_2 = 2;
    public static final int TAB_3 = 3;
    public static final int TAB_4 = 4;

    /**
     * Holds the last "type" extra written by setIntentTarget, shared across all callers; after
     * LINK_TYPE_8 it holds 2. It is left unchanged when no top activity exists.
     */
    public static int lastIntentType = 0;

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialisation makes that happen once.
     */
    private static class SingleTonHoler {
        private static NotifyManager instance = new NotifyManager();
    }

    /**
     * Set only by handleNotify when MainActivity is absent. It stays until a caller runs
     * clearPendingNotify; nothing in this class replays it.
     */
    private SystemNotifyInfo pendingNotify = null;

    public static NotifyManager getInstance() {
        return SingleTonHoler.instance;
    }

    public SystemNotifyInfo getPendingNotify() {
        return pendingNotify;
    }

    public void clearPendingNotify() {
        this.pendingNotify = null;
    }

    private NotifyManager() {

    }

    /**
     * A null info only restarts the app. Tab types return after navigateToTab because that method
     * does its own navigation; the other known types break out of the switch so the built intent
     * is started from the current top activity.
     */
    public void handleNotify(SystemNotifyInfo notifyInfo) throws Exception {
        if (notifyInfo == null) {
            ActivityStack.restartApp(MyApp.getInstance());
            return;
        }

        // 记录 notify.id
        if (!handledNotifyIds.contains(notifyInfo.getId())) {
            handledNotifyIds.add(notifyInfo.getId());
            markNotifyRead(notifyInfo.getId());
        }

        // Without MainActivity there is no home screen to switch tabs on, so the info is kept in
        // pendingNotify and the app is restarted instead.
        if (!ActivityStack.hasActivity(MainActivity.class)) {
            // MainTab not active, save notifyInfo first
            pendingNotify = notifyInfo;
            ActivityStack.restartApp(MyApp.getInstance());
        } else {
            try {
                Intent intent = new Intent();
                // Integer.parseInt throws NumberFormatException for a URL or a null linkUrl, which
                // routes control to the catch block below.
                switch (Integer.parseInt(notifyInfo.getLinkUrl())) {
                    case LINK_TYPE_5:
                        navigateToTab(TAB_4);
                        return;
                    case LINK_TYPE_1:
                        navigateToTab(TAB_0);
                        return;

                    case LINK_TYPE_2:
                        navigateToTab(TAB_1);
                        return;

                    case LINK_TYPE_3:
                        navigateToTab(TAB_2);
                        return;

                    case LINK_TYPE_4:
                        navigateToTab(TAB_3);
                        return;

                    case LINK_TYPE_10:
                        setIntentTarget(intent, IncomeDetailActivity.class, 0);
                        break;

                    case LINK_TYPE_6:
                        setIntentTarget(intent, PublishActivity.class, 0);
                        break;

                    case LINK_TYPE_8:
                        setIntentTarget(intent, FansListActivity.class, 2);
                        break;

                    case LINK_TYPE_9:
                        setIntentTarget(intent, FansListActivity.class, 1);
                        break;

                    case LINK_TYPE_7:
                        setIntentTarget(intent, EditPersonalInformationActivity.class, 0);
                        break;

                    case LINK_TYPE_11:
                        setIntentTarget(intent, MineWalletActivity.class, 0);
                        break;

                    case LINK_TYPE_12:
                        setIntentTarget(intent, MyVipActivity.class, 0);
                        break;

                    case LINK_TYPE_13:
                        setIntentTarget(intent, MineTranslateActivity.class, 0);
                        break;

                    case LINK_TYPE_14:
                        setIntentTarget(intent, SettingActivity.class, 0);
                        break;

                    case LINK_TYPE_15:
                        setIntentTarget(intent, MyFriendsActivity.class, 0);
                        break;

                    // A numeric type outside 1 to 15 does nothing.
                    default:
                        return;
                }

                Activity current = ActivityStack.getTop();
                current.startActivity(intent);
            } catch (Exception e) {
                // handle url or web url
                Intent intent = null;
                Activity current = ActivityStack.getTop();
                if (notifyInfo.getPushType() == 2) {
                    intent = new Intent(current, WebActivity.class);
                    intent.putExtra("bundle_url", notifyInfo.getLinkUrl());
                    intent.putExtra("bundle_title", notifyInfo.getTitle());
                } else if (notifyInfo.getPushType() == 1) {
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(notifyInfo.getLinkUrl()));
                }

                Activity top = ActivityStack.getTop();
                if (intent != null)
                    top.startActivity(intent);
            }
        }
    }

    /**
     * Unlike handleNotify, this neither records the id nor reports it read; it only skips ids
     * already handled. Tab types target MainActivity with a "type" extra equal to the tab index
     * instead of navigating at once, and every result goes to showNotificationWithIntent.
     */
    public void handleNotifyJson(String json) throws Exception {
        SystemNotifyInfo notifyInfo = MyApp.getInstance().getGson().fromJson(json, SystemNotifyInfo.class);
        try {
            Intent intent = new Intent();
            if (handledNotifyIds.contains(notifyInfo.getId())) {
                return;
            }

            switch (Integer.parseInt(notifyInfo.getLinkUrl())) {
                case LINK_TYPE_5:
                    // Type 5 becomes extra 4, matching TAB_4; types 1 to 4 follow the same
                    // one-lower rule.
                    setIntentTarget(intent, MainActivity.class, 4);
                    break;

                case LINK_TYPE_1:
                    setIntentTarget(intent, MainActivity.class, 0);
                    break;

                case LINK_TYPE_2:
                    setIntentTarget(intent, MainActivity.class, 1);
                    break;

                case LINK_TYPE_3:
                    setIntentTarget(intent, MainActivity.class, 2);
                    break;

                case LINK_TYPE_4:
                    setIntentTarget(intent, MainActivity.class, 3);
                    break;

                case LINK_TYPE_6:
                    setIntentTarget(intent, PublishActivity.class, 0);
                    break;

                case LINK_TYPE_8:
                    setIntentTarget(intent, FansListActivity.class, 2);
                    break;

                case LINK_TYPE_9:
                    setIntentTarget(intent, FansListActivity.class, 1);
                    break;

                case LINK_TYPE_7:
                    setIntentTarget(intent, EditPersonalInformationActivity.class, 0);
                    break;

                case LINK_TYPE_10:
                    setIntentTarget(intent, IncomeDetailActivity.class, 0);
                    break;

                case LINK_TYPE_11:
                    setIntentTarget(intent, MineWalletActivity.class, 0);
                    break;

                case LINK_TYPE_12:
                    setIntentTarget(intent, MyVipActivity.class, 0);
                    break;

                case LINK_TYPE_13:
                    setIntentTarget(intent, MineTranslateActivity.class, 0);
                    break;

                case LINK_TYPE_14:
                    setIntentTarget(intent, SettingActivity.class, 0);
                    break;

                case LINK_TYPE_15:
                    setIntentTarget(intent, MyFriendsActivity.class, 0);
                    break;

                default:
                    return;
            }

            showNotificationWithIntent(notifyInfo, intent);
        } catch (Exception e) {
            // handle url or web url
            Intent intent = null;
            Activity current = ActivityStack.getTop();
            if (notifyInfo.getPushType() == 2) {
                intent = new Intent(MyApp.getInstance(), WebActivity.class);
                intent.putExtra("bundle_url", notifyInfo.getLinkUrl());
                intent.putExtra("bundle_title", notifyInfo.getTitle());
            } else if (notifyInfo.getPushType() == 1) {
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(notifyInfo.getLinkUrl()));
            }

            showNotificationWithIntent(notifyInfo, intent);
        }
    }

    /**
     * Does nothing while any of the four call activities is in the stack, so a notification never
     * tears down an ongoing call. Otherwise it finishes all but the main activity, posts the tab
     * index on EventBus, and then restarts the app, in that order.
     */
    public void navigateToTab(int tabIndex) {
        if (!ActivityStack.hasActivity(AudioCallActivity.class)
                && !ActivityStack.hasActivity(Audio1CallActivity.class)
                && !ActivityStack.hasActivity(VideoCallActivity5.class)
                && !ActivityStack.hasActivity(VideoCallActivity4.class)) {
            // 没有视频通话
            ActivityStack.finishExceptMain();
            EventBus.getDefault().post(new IndexHolder(tabIndex));
            ActivityStack.restartApp(MyApp.getInstance());
        }
    }

    /**
     * Kept in memory only, so it is empty again after the process restarts; only handleNotify adds
     * ids, while handleNotifyJson and showPushNotification read it to skip.
     */
    public Set<Long> handledNotifyIds = new HashSet<>();

    /**
     * Null or empty messages are ignored. The id is reported read on arrival but not added to
     * handledNotifyIds, so a later handleNotify for the same id reports it again.
     */
    public void showPushNotification(String message) throws Exception {
        if (TextUtils.isEmpty(message))
            return;

        SystemNotifyInfo notifyInfo = MyApp.getInstance().getGson().fromJson(message, SystemNotifyInfo.class);

        if (handledNotifyIds.contains(notifyInfo.getId())) {
            return;
        }

        // 上报已读状态
        markNotifyRead(notifyInfo.getId());
        // send broadcast
        Intent intent = new Intent();
        // Tapping sends a broadcast with this action and the unparsed JSON under "data".
        intent.setAction("notify.click.action");
        intent.putExtra("data", message);

        // Request code 0 and the fixed action make every call match the same PendingIntent. With
        // FLAG_UPDATE_CURRENT the extras are replaced, so older notifications from this path
        // deliver the newest message. Android 12 (S) and later require an explicit mutability
        // flag, hence FLAG_IMMUTABLE.
        PendingIntent pi;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pi = PendingIntent.getBroadcast(MyApp.getInstance(),
                    0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pi = PendingIntent.getBroadcast(MyApp.getInstance(),
                    0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The user's sound setting picks between the normal and the silent notification.
        if (AppSettings.isNotificationSoundEnabled()) {
            PushUtil.postNotification(notifyInfo.getTitle(), notifyInfo.getContent(), pi);
        } else {
            PushUtil.postSilentNotification(notifyInfo.getTitle(), notifyInfo.getContent(), pi);
        }
    }

    /**
     * With no top activity the intent is left without a component and lastIntentType keeps its old
     * value.
     */
    private void setIntentTarget(Intent intent, Class<?> target, int type) {
        Activity activity = ActivityStack.getTop();
        if (activity == null)
            return;

        intent.setClass(activity, target);
        intent.putExtra("type", type);
        lastIntentType = type;
    }

    /**
     * If there is no top activity or no intent, only the title and content are shown via a splash
     * notification with no target. Otherwise the intent becomes a request-code-0 activity
     * PendingIntent, so as with the broadcast path a newer notification replaces the extras of an
     * older one aimed at the same activity.
     */
    public void showNotificationWithIntent(SystemNotifyInfo info, Intent intent) {
        String title = info.getTitle();
        String content = info.getContent();

        Activity activity = ActivityStack.getTop();

        if (activity == null || intent == null) {
            PushUtil.showSplashNotification(title, content);
        } else {
            // setFlags replaces all earlier flags; CLEAR_TOP finishes the activities above an
            // existing instance of the target.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pi;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pi = PendingIntent.getActivity(activity,
                        0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pi = PendingIntent.getActivity(activity,
                        0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            if (AppSettings.isNotificationSoundEnabled()) {
                PushUtil.postNotification(title, content, pi);
            } else {
                PushUtil.postSilentNotification(title, content, pi);
            }
        }
    }

    /**
     * Fire-and-forget: the request result goes to ResponseConsumer and callers do not wait for it.
     */
    public void markNotifyRead(Long notifyId) {
        // 标记推送通知已读
        ApiClient
                .getService()
                .updatePushNum(notifyId)
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new ResponseConsumer(this));
    }
}
