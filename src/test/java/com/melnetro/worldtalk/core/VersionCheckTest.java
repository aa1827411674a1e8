/*
 * A Robolectric test that stores a newer release on the server, signs in, and checks the home
 * tab's update bar text. It then taps "Update now" and checks that the first DownloadManager
 * request uses the release's downloadUrl.
 */
package com.melnetro.worldtalk.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    /** A newer release on the server shows the update bar on the home tab; "Update now" downloads its package. */
    @Test
    public void newerReleaseOffersUpdateAndDownloadsIt() throws Exception {
        JsonObject release = new JsonObject();
        release.addProperty("version", "V9.1.0");
        release.addProperty("type", "2");
        release.addProperty("content", "Faster chats");
        // The download URL points at the test server's base URL.
        release.addProperty("downloadUrl", AppRunner.server().baseUrl() + "download/worldtalk-9.1.0.apk");
        AppRunner.server().store.releases.put("", release);

        Activity main = TestAccounts.signInScreen("13800000005", "secret123");
        TextView bar = main.findViewById(R.id.update_title_home);
        // The bar text is update_title_new_version formatted with the release's version string.
        assertEquals(main.getString(R.string.update_title_new_version, "V9.1.0"), bar.getText().toString());

        bar.performClick();
        // Tapping the bar opens a prompt, and its "Update now" button starts the download.
        AppRunner.click(main, main.getString(R.string.update_title_now));
        DownloadManager manager = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // Request 0 is the first download the app queued, and its URI must equal the release's
        // downloadUrl exactly.
        assertEquals(release.get("downloadUrl").getAsString(),
                shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());
    }
}
