package app.util;

import com.melnetro.worldtalk.data.HomeTabInfo;
import com.melnetro.worldtalk.huawei.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The region tabs of the home page, in tab order. The alliance is the region key the home list
 * is queried with.
 */
public class HomeTabFactory {

    public static List<HomeTabInfo> getHomeTabs() {
        List<HomeTabInfo> tabs = new ArrayList<>();
        tabs.add(new HomeTabInfo(R.string.home_tab_sa, null, "SA"));
        tabs.add(new HomeTabInfo(R.string.home_tab_kkc, null, "KKC"));
        tabs.add(new HomeTabInfo(R.string.home_tab_eu, null, "EU"));
        tabs.add(new HomeTabInfo(R.string.home_tab_ua_ru, null, "UA_RU"));
        tabs.add(new HomeTabInfo(R.string.home_tab_cls, null, "CLS"));
        tabs.add(new HomeTabInfo(R.string.home_tab_rests, null, "RESTS"));
        return tabs;
    }
}
