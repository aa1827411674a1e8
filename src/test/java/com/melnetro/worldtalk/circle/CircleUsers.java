/*
 * Helpers shared by the circle tests: some prepare state, such as Wi-Fi or a moment in the store,
 * and the rest search a view tree depth first. shown and row skip any subtree that is not VISIBLE,
 * so hidden tabs or pages that carry the same id or text are never matched; findPager makes no
 * such check. momentsTab starts MainActivity at once, so the test must sign its user in before
 * calling it. momentOf and the tests' own builders draw their ids from the store's one counter.
 */
package com.melnetro.worldtalk.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.main.MainActivity;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import server.Store;

/** Moments, Wi-Fi and view look-ups for the circle tests (whose user signs in with TestAccounts). */
public final class CircleUsers {

    private CircleUsers() {
    }

    /** The device is on a Wi-Fi network with internet access (Robolectric's default network has none). */
    public static void onWifi() {
        ConnectivityManager manager = (ConnectivityManager) AppRunner.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Both the internet capability and the Wi-Fi transport are attached to the handle of the
        // network that is active now, so asking the manager about the active network reports Wi-Fi
        // with internet.
        Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** The main screen of the signed-in user, on the moments tab. */
    static Activity momentsTab() {
        Activity main = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), MainActivity.class)));
        ((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(2).select();
        return AppRunner.follow(main);
    }

    /** A text moment another user published, held by the server stand-in. */
    static long momentOf(String name, String text) throws Exception {
        Store store = AppRunner.server().store;
        // The author is a fresh user, so the moment never belongs to the user a test signs in
        // afterwards.
        Store.User user = store.newUser();
        user.profile.addProperty("name", name);
        JsonObject moment = new JsonObject();
        // The id comes from the store's shared counter, so moments, comments and images made in
        // one test never share an id.
        long id = store.nextCircleId.incrementAndGet();
        moment.addProperty("id", id);
        moment.addProperty("talkId", user.talkId);
        moment.addProperty("name", name);
        moment.addProperty("content", text);
        // Type 1 is the text moment; tests that attach images or a video change it to 2 or 3.
        moment.addProperty("type", 1);
        moment.addProperty("createTime", System.currentTimeMillis());
        moment.addProperty("hotDynamic", 0);
        store.moments.put(id, moment);
        return id;
    }

    /** The first shown view with the id under root. */
    static View shown(View root, int id) {
        // A view that is not VISIBLE ends the search for its whole subtree, even when its own id
        // matches.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Children are tried in order and the first hit is returned, so the result is the
            // earliest match in depth-first order.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown list row (a RecyclerView's child) that holds a text, or null. */
    static View row(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only a RecyclerView's direct children count as rows. The returned view is the whole row,
        // not the matching TextView, so callers can look up the row's other views with
        // findViewById.
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (holds(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
        }
        // When no direct child holds the text, the search still goes down into every child, so a
        // list nested inside a row is tried as well.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean holds(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // contentEquals compares the whole text: "nice" does not match a TextView showing "nice
        // one", and a styled text still matches on its characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first ViewPager under root. */
    static androidx.viewpager.widget.ViewPager findPager(View root) {
        // Unlike shown and row, this search does not check visibility, so a hidden pager can be
        // returned.
        if (root instanceof androidx.viewpager.widget.ViewPager) {
            return (androidx.viewpager.widget.ViewPager) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                androidx.viewpager.widget.ViewPager found = findPager(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
