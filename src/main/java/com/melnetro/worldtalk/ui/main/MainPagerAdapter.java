/*
 * Supplies the main screen's pages: four when the user info says circle is hidden, otherwise five,
 * always in the order home, chat, circle if present, match, me. A fragment is looked up in an
 * in-memory cache by tag, then in the FragmentManager, and is built new only when both miss;
 * instantiateItem also caches whatever the base adapter returns. titleResIds, tagArray and
 * fragmentTags are filled together in the constructor and must keep the same order and length,
 * because getCount, getTitleRes, getTag and getItem all index them by the same position.
 */
package com.melnetro.worldtalk.ui.main;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.rongim.RongIMConversationChatFragment;
import com.melnetro.worldtalk.ui.circle.CircleFragment;
import com.melnetro.worldtalk.ui.main.home.HomeFragment;
import com.melnetro.worldtalk.ui.main.me.MeFragment;
import com.melnetro.worldtalk.ui.match.MatchFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private static final String HOME_TAG = HomeFragment.class.getSimpleName();
    private static final String MATCH_TAG = MatchFragment.class.getSimpleName();
    private static final String CIRCLE_TAG = CircleFragment.class.getSimpleName();
    private static final String CHAT_TAG = RongIMConversationChatFragment.class.getSimpleName();
    private static final String ME_TAG = MeFragment.class.getSimpleName();

    private FragmentManager fragmentManager;
    /**
     * Keyed by the simple class name tags; clear empties it, after which fragments are fetched or
     * made again.
     */
    private Map<String, Fragment> fragmentCache;

    private int[] titleResIds;
    private String[] tagArray;
    /**
     * Holds the same tags as tagArray, as a list for getItem; match and me are appended after the
     * branch for both layouts.
     */
    private ArrayList<String> fragmentTags = new ArrayList<String>();

    @SuppressLint("WrongConstant")
    public MainPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
        fragmentCache = new HashMap<>();

        // Decided once here, so a later change to this setting only alters the tab count in a new
        // adapter.
        if (MyApp.getInstance().getUserInfo().isNotShowCircle()) {
            titleResIds = new int[]{
                    R.string.tab_main_home,
                    R.string.tab_main_chat,
                    R.string.tab_main_match,
                    R.string.tab_main_me
            };
            tagArray = new String[]{
                    HOME_TAG,
                    CHAT_TAG,
                    MATCH_TAG,
                    ME_TAG
            };
            fragmentTags.clear();
            fragmentTags.add(HOME_TAG);
            fragmentTags.add(CHAT_TAG);

        } else {
            titleResIds = new int[]{
                    R.string.tab_main_home,
                    R.string.tab_main_chat,
                    R.string.tab_main_circle,
                    R.string.tab_main_match,
                    R.string.tab_main_me
            };
            tagArray = new String[]{
                    HOME_TAG,
                    CHAT_TAG,
                    CIRCLE_TAG,
                    MATCH_TAG,
                    ME_TAG
            };

            fragmentTags.clear();
            fragmentTags.add(HOME_TAG);
            fragmentTags.add(CHAT_TAG);
            fragmentTags.add(CIRCLE_TAG);

        }
        fragmentTags.add(MATCH_TAG);
        fragmentTags.add(ME_TAG);

    }

    private Fragment getOrCreateFragment(String tag) {

        // Only a miss reaches the manager; on a hit the same instance is returned every time.
        if (fragmentCache.get(tag) == null) {
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment == null) {
                if (HOME_TAG.equals(tag)) {
                    fragment = HomeFragment.newInstance();
                } else if (CIRCLE_TAG.equals(tag)) {
                    fragment = CircleFragment.newInstance();
                } else if (CHAT_TAG.equals(tag)) {
                    fragment = RongIMConversationChatFragment.newInstance();
                } else if (MATCH_TAG.equals(tag)) {
                    fragment = MatchFragment.newInstance();
                } else {
                    // Any tag other than the four checked above, an unknown one included, gets a
                    // MeFragment.
                    fragment = MeFragment.newInstance();
                }
            }
            fragmentCache.put(tag, fragment);
        }
        return fragmentCache.get(tag);
    }

    public boolean handleChatText(String text) {
        if (fragmentCache != null) {
            // Returns false when the chat page has not been fetched or instantiated yet, or after
            // clear; otherwise the chat fragment decides.
            Fragment fragment = fragmentCache.get(CHAT_TAG);
            if (fragment != null) {
                return ((RongIMConversationChatFragment) fragment).handleText(text);
            }
        }
        return false;
    }

    public int getTitleRes(int position) {
        // position must be below getCount; there is no bounds check here.
        return titleResIds[position];
    }

    public void clear() {
        if (fragmentCache != null) {
            fragmentCache.clear();
        }
    }

    @Override
    public int getCount() {
        return titleResIds.length;
    }

    @Override
    public Fragment getItem(int position) {
        String tag = null;
        try{
            // An out-of-range position throws inside get, the trace is printed and tag stays null,
            // so with five tabs position 7 returns the home fragment.
            tag = fragmentTags.get(position);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getOrCreateFragment(TextUtils.isEmpty(tag) ? HOME_TAG : tag);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may return a fragment the manager already holds instead of one from getItem. It is
        // cached under the page tag for this position unless that tag is already cached.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String tag = getTag(position);
        if (fragmentCache.get(tag) == null) {
            fragmentCache.put(tag, fragment);
        }
        return fragment;
    }

    public String getTag(int position) {
        // Like getTitleRes, this throws ArrayIndexOutOfBoundsException for a position at or past
        // getCount.
        return tagArray[position];
    }
}
