// Stand-in for the Rong Cloud IM SDK (not served): records push tokens and notifications (no push service here).
package io.rong.push;

import android.content.Context;
import android.content.Intent;

import io.rong.push.notification.PushNotificationMessage;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private final Map<PushType, String> tokens = new EnumMap<>(PushType.class);
    private final List<PushNotificationMessage> arrived = new ArrayList<>();
    private final List<PushNotificationMessage> clicked = new ArrayList<>();
    private final List<String> rawData = new ArrayList<>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onReceiveToken(Context context, PushType pushType, String token) {
        tokens.put(pushType, token);
    }

    public synchronized void onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        // Arrivals, clicks and raw data are only appended to these lists; the stub shows no
        // notification and passes none on to the app's receiver.
        arrived.add(message);
    }

    public synchronized void onNotificationMessageClicked(Context context, Intent intent, PushType pushType, PushNotificationMessage message) {
        clicked.add(message);
    }

    public synchronized void onPushRawData(Context context, PushType pushType, String data) {
        rawData.add(data);
    }

    /** The last token recorded for the channel, or null. */
    public synchronized String getToken(PushType pushType) {
        return tokens.get(pushType);
    }
}
