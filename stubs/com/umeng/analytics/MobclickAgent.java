// Stand-in for Umeng analytics (not served): pages and events are recorded and do nothing else.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static PageMode pageMode = PageMode.AUTO;
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> PAGES = Collections.synchronizedList(new ArrayList<>());

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static PageMode getPageCollectionMode() {
        return pageMode;
    }

    public static void onPageStart(String pageName) {
        PAGES.add("start:" + pageName);
    }

    public static void onPageEnd(String pageName) {
        PAGES.add("end:" + pageName);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        EVENTS.add(eventId);
    }

    /** Event ids recorded so far, in order (for tests). */
    public static List<String> getEvents() {
        return new ArrayList<>(EVENTS);
    }

    /** Page starts and ends recorded so far, as "start:name" / "end:name" (for tests). */
    public static List<String> getPages() {
        return new ArrayList<>(PAGES);
    }
}
