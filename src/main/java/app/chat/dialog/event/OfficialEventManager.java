package app.chat.dialog.event;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.melnetro.worldtalk.data.OfficialEventInfo;
import com.melnetro.worldtalk.data.OfficialEventShowInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the official events the server sent last and how often each was shown, and picks the one
 * that may be shown now.
 */
public final class OfficialEventManager {

    private static final List<OfficialEventInfo> events = new ArrayList<>();
    private static final Map<String, OfficialEventShowInfo> shown = new HashMap<>();

    private OfficialEventManager() {
    }

    /**
     * Replaces the events with the JSON array (or a single object) text. Text that is not JSON
     * leaves the list empty.
     */
    public static synchronized void update(String json) {
        events.clear();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            String text = json.trim();
            if (text.startsWith("[")) {
                List<OfficialEventInfo> list = JSON.parseArray(text, OfficialEventInfo.class);
                if (list != null) {
                    events.addAll(list);
                }
            } else if (text.startsWith("{")) {
                OfficialEventInfo info = JSON.parseObject(text, OfficialEventInfo.class);
                if (info != null) {
                    events.add(info);
                }
            }
        } catch (Exception e) {
            events.clear();
        }
    }

    /**
     * The first event of this type whose time window holds now and that was shown fewer than
     * maxCount times (no limit when maxCount is 0). The event returned is counted as shown.
     */
    public static synchronized OfficialEventInfo findShowableEventByType(String type) {
        long now = System.currentTimeMillis();
        for (OfficialEventInfo info : events) {
            if (!TextUtils.equals(type, info.getType())) {
                continue;
            }
            if (info.getBeginTime() > 0 && now < info.getBeginTime()) {
                continue;
            }
            if (info.getEndTime() > 0 && now > info.getEndTime()) {
                continue;
            }
            String key = info.getType() + ":" + info.getActivityName();
            OfficialEventShowInfo showInfo = shown.get(key);
            if (showInfo == null) {
                showInfo = new OfficialEventShowInfo();
                shown.put(key, showInfo);
            }
            if (info.getMaxCount() > 0 && showInfo.getLastShowCount() >= info.getMaxCount()) {
                continue;
            }
            showInfo.setLastShowCount(showInfo.getLastShowCount() + 1);
            showInfo.setLastShowTime(now);
            return info;
        }
        return null;
    }
}
