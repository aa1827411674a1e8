/*
 * Checks the footprint count on my own profile, then the share screen it opens. The test writes a
 * country-to-count map straight into store.footprints for my talkId. The profile shows how many
 * countries there are. Tapping the Facebook share option must still write the footprint image
 * file, even though no app is started to receive the share.
 */
package com.melnetro.worldtalk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.share.FootPrintSharedActivity;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import app.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/**
 * My profile counts the countries I chatted with; sharing the footprint draws it into an
 * image (no share app is installed here, so the share itself ends in its error path).
 */
@RunWith(RobolectricTestRunner.class)
public class FootprintTest {

    @Test
    public void countsCountriesAndMakesShareImage() throws Exception {
        TestAccounts.signInScreen("13800000088", "secret12");
        Store.User me = AppRunner.server().store.findByPhone("13800000088");
        ConcurrentHashMap<String, Long> countries = new ConcurrentHashMap<>();
        countries.put("US", 1L);
        // The profile counts map entries, not the values: US 1 and FR 2 give "2", not 3.
        countries.put("FR", 2L);
        AppRunner.server().store.footprints.put(me.talkId, countries);

        // My own talkId is passed, so this is my profile page, which has the footprint layout.
        Activity profile = AppRunner.follow(AppRunner.start(
                PersonalInfoActivity.createIntent(AppRunner.app(), me.talkId, 0, "", null, null)));
        assertEquals("2", ((TextView) profile.findViewById(R.id.tv_personal_footprint_count)).getText().toString());

        profile.findViewById(R.id.lyt_personal_footprint).performClick();
        Activity share = AppRunner.follow(profile);
        assertEquals(FootPrintSharedActivity.class, share.getClass());
        // The "Facebook" label may not be clickable itself, so the loop climbs parents until it
        // finds the view that has the click listener.
        View facebook = AppRunner.find(share.getWindow().getDecorView(), "Facebook");
        while (!facebook.hasOnClickListeners()) {
            facebook = (View) facebook.getParent();
        }
        facebook.performClick();
        AppRunner.follow(share);
        // The image is read from FileUtils' path for FOOT_PRINT_IMAGE_FILE; its size being above
        // zero shows the drawing was written.
        File image = new File(FileUtils.getFilePath(FootPrintSharedActivity.FOOT_PRINT_IMAGE_FILE));
        assertTrue(image.length() > 0);
        // No activity starts, because the share finds no app to take it.
        assertNull(shadowOf(share).getNextStartedActivity());
    }
}
