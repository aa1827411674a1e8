package com.melnetro.worldtalk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.like.LikeListActivity;
import com.melnetro.worldtalk.ui.like.LikeListPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** The like list shows who liked me on its first tab and whom I liked on the second; its presenter serves the like-me listener. */
@RunWith(RobolectricTestRunner.class)
public class LikesTest {

    @Test
    public void showsWhoLikedMeAndWhomILiked() throws Exception {
        TestAccounts.signInScreen("13800000028", "secret12");
        Store.User me = AppRunner.server().store.findByPhone("13800000028");
        Store store = AppRunner.server().store;
        Store.User lily = TestAccounts.newUser("Lily Likes", 0);
        Store.User leo = TestAccounts.newUser("Leo Liked", 0);
        // store.likes maps a liker's talk id to the set of talk ids they liked; this records Lily
        // liking me.
        store.likes.computeIfAbsent(lily.talkId, k -> ConcurrentHashMap.newKeySet()).add(me.talkId);
        // This records me liking Leo, who belongs only on the second tab.
        store.likes.computeIfAbsent(me.talkId, k -> ConcurrentHashMap.newKeySet()).add(leo.talkId);

        Activity likes = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), LikeListActivity.class)));
        String screen = AppRunner.screen(likes);
        assertTrue(screen, screen.contains("Lily Likes"));
        // Leo must be absent from tab 0, since that tab lists only likes aimed at me.
        assertFalse(screen, screen.contains("Leo Liked"));

        ((TabLayout) likes.findViewById(R.id.tab_layout_like_list)).getTabAt(1).select();
        // The screen text is read again only after follow, once tab 1 is selected.
        AppRunner.follow(likes);
        screen = AppRunner.screen(likes);
        assertTrue(screen, screen.contains("Leo Liked"));

        // The like list presenter built for the like-me list hands who liked me to that listener.
        List<String> names = new ArrayList<>();
        new LikeListPresenter(new LikeListPresenter.OnLikeMeListener() {
            @Override
            public void onLoaded(List<UserInfo> users, int total, int nextPager) {
                users.forEach(u -> names.add(u.getName()));
            }

            @Override
            public void onError(String error) {
                names.add(error);
            }
        }).fetchLikeMe(20, 1, me.talkId);
        // The listener fills names only when the fetch answers, so follow runs before the list is
        // compared.
        AppRunner.follow(likes);
        // Exactly one entry: Lily's name. Leo, or any error text, would make the list differ.
        assertEquals(List.of("Lily Likes"), names);
    }
}
