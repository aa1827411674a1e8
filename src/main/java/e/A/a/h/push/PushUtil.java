/*
 * Posts status-bar notifications on two channels: a high-importance one with default sound,
 * vibration and lights, and a low-importance silent one. The show methods wrap an intent to a
 * start screen in a PendingIntent and pass it to postNotification. Both post methods use one fixed
 * tag and id, so each new notification replaces the one shown, and cancelNotification removes
 * either kind. On Android 8 and later the channel is registered on every post; registering an
 * existing id again does not change its sound, vibration or importance.
 */
package e.A.a.h.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.SplashActivity;
import com.melnetro.worldtalk.ui.main.MainActivity;

import melnetro.basecode.util.Logger;

/**
 * 推送工具类
 */
public class PushUtil {

    private static final String TAG = "PushUtil";


    /**
     * 通知属性
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * Written into Notification.priority, where 2 equals PRIORITY_MAX; only devices below Android
     * 8 use it, since channels take over from there.
     */
    private static final int HIGH_PRIORITY = 2;
    private static final String CHANNEL_ID = "IM_PUSH_CHANNEL_ID";
    private static final String CHANNEL_NAME = "消息通知";
    private static final String SILENT_CHANNEL_ID = "IM_PUSH_SILENT_CHANNEL_ID";
    private static final String SILENT_CHANNEL_NAME = "消息通知-静音模式";

    private static int badgeCount;

    public static void resetBadgeCount() {
        badgeCount = 0;
    }

    /**
     * 取消通知标记
     */
    public void cancelNotification(){
        ((NotificationManager) MyApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(TAG, NOTIFICATION_ID);
    }

    /**
     * 打开Splash界面
     * @param title 标题
     * @param content 内容
     */
    public static void showSplashNotification(String title, String content){
        MyApp myApp = MyApp.getInstance();
        Intent intent = new Intent(myApp, SplashActivity.class);
        intent.putExtra("bundle_from", 1001);
        // With CLEAR_TOP and SINGLE_TOP, an existing instance of the screen is brought up and
        // given the intent instead of a new one being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = null;
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
        // there; older versions use FLAG_UPDATE_CURRENT so a matching PendingIntent gets the new
        // extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
             pendingIntent = PendingIntent.getActivity(myApp, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(myApp, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        postNotification(title,content,pendingIntent);
    }

    /**
     * 打开MainActivity,私聊界面
     * @param title 标题
     * @param content 内容
     */
    private void showMainNotification(String title, String content){
        // Built like showSplashNotification but targets the main screen and adds a page extra of
        // 2.
        MyApp myApp = MyApp.getInstance();
        Intent intent = new Intent(myApp, MainActivity.class);
        intent.putExtra("bundle_from",1001);
        intent.putExtra("bundle_to_page", 2);//到私聊界面
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(MyApp.getInstance(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(myApp, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        postNotification(title,content,pendingIntent);
    }


    /**
     * 发送正常info级别的推送到通知栏
     * @param title 标题
     * @param content 内容
     * @param pendingIntent 跳转意图
     */
    public static void postNotification(String title, String content, PendingIntent pendingIntent){
        Context context = MyApp.getInstance();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setTicker(title + ":" + content)
                .setWhen(System.currentTimeMillis())
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setSmallIcon(R.drawable.notification_icon_stroke)//图标
            ;

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            Logger.info(TAG, "NotificationManager is null.");
            return;
        }
        // Channels exist only from Android 8; there the channel's importance, not the builder
        // settings, decides how the notification alerts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        Notification notification = builder.build();
        // Tapping the notification dismisses it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.priority = HIGH_PRIORITY;
        // Same tag and id as every other post here, so this replaces whatever notification is
        // shown.
        notificationManager.notify(TAG, NOTIFICATION_ID, notification);
    }

    /**
     * 发送低优先级静音推送
     *
     * @param title 标题
     * @param content 内容
     * @param intent 跳转意图
     */
    public static void postSilentNotification(String title, String content, PendingIntent intent) {
        Context context = MyApp.getInstance();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, SILENT_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(intent)
                .setTicker(title + ":" + content)
                .setWhen(System.currentTimeMillis())
                .setDefaults(8)
                .setVibrate(new long[]{0L})
                .setSound(null)
                .setSmallIcon(R.drawable.notification_icon_stroke);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            Logger.info(TAG, "NotificationManager is null.");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance shows the notification without sound; lights, vibration and sound are
            // also switched off, which takes effect only the first time this id is registered.
            NotificationChannel channel = new NotificationChannel(SILENT_CHANNEL_ID, SILENT_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0L});
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        Notification notify = builder.build();
        notify.flags |= Notification.FLAG_AUTO_CANCEL;
        // -1 equals PRIORITY_LOW, used before Android 8.
        notify.priority = -1;//通知优先级
        notificationManager.notify(TAG, NOTIFICATION_ID, notify);
    }

}
