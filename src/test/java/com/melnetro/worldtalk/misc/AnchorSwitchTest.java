/*
 * An account whose profile has identStatus 2 signs in and opens SettingActivity. The switch is
 * found by the row label "Go online as anchor": switchOf climbs to the list row and findSwitch
 * searches it for a visible SwitchButton. The first tap must set the store's userType to "2" and
 * the app's user info type to 2. The second tap must set the store back to "1".
 */
package com.melnetro.worldtalk.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.kyleduo.switchbutton.SwitchButton;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.ui.set.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** An approved anchor goes on line and off line again with the settings' anchor switch. */
@RunWith(RobolectricTestRunner.class)
public class AnchorSwitchTest {

    @Test
    public void goesOnAndOffLine() throws Exception {
        Store.User anchor = TestAccounts.account("13900000070", "secret70");
        // identStatus is set on the store's user before sign-in.
        anchor.profile.addProperty("identStatus", 2);
        TestAccounts.signIn("13900000070", "secret70");
        Activity settings = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), SettingActivity.class)));
        SwitchButton online = switchOf(AppRunner.find(settings.getWindow().getDecorView(), "Go online as anchor"));
        assertNotNull(AppRunner.screen(settings), online);

        online.performClick();
        AppRunner.follow(settings);
        // The store holds userType as text, so "2" is compared as a string while the app's user
        // info gives an int.
        assertEquals("2", anchor.get("userType"));
        assertEquals(2, MyApp.getInstance().getUserInfo().getUserType());

        online.performClick();
        AppRunner.follow(settings);
        assertEquals("1", anchor.get("userType"));
    }

    /** The shown switch in the list row of a label. */
    private static SwitchButton switchOf(View label) {
        View row = label;
        // Climbs until the parent is the RecyclerView, so row ends as that list's direct child,
        // the whole row.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return findSwitch((ViewGroup) row);
    }

    private static SwitchButton findSwitch(ViewGroup group) {
        // Depth-first in child order: the first SwitchButton whose own visibility is VISIBLE wins,
        // so a hidden switch earlier in the row is passed over.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof SwitchButton && child.getVisibility() == View.VISIBLE) {
                return (SwitchButton) child;
            }
            // A nested match is found once to test for it, then searched again to return it; both
            // searches give the same view.
            if (child instanceof ViewGroup && findSwitch((ViewGroup) child) != null) {
                return findSwitch((ViewGroup) child);
            }
        }
        // Null means the group holds no visible switch, and the assertNotNull in the test reports
        // it.
        return null;
    }
}
