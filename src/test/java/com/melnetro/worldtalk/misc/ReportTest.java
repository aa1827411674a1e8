/*
 * Signs in, creates a user to report, and opens the report screen for them. It taps the add tile
 * and answers the picker that tile started with one small image file. It then submits and checks
 * that the newest report in the server store names that user and that the screen is finishing.
 */
package com.melnetro.worldtalk.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.report.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.Store;

/** A report with a proof image is uploaded and reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Test
    public void reportsAUserWithAProofImage() throws Exception {
        TestAccounts.signIn("13900000113", "secret113");
        Store.User rude = AppRunner.server().store.newUser();
        rude.profile.addProperty("name", "Rude Rob");
        Activity report = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), ReportActivity.class).putExtra("talkId", rude.talkId)));

        RecyclerView images = report.findViewById(R.id.rv_report_images);
        images.getLayoutManager().findViewByPosition(0).performClick(); // the "add" tile opens the picker
        File proof = new File(report.getCacheDir(), "proof.jpg");
        // The bytes are the JPEG start-of-image and end-of-image markers around three filler
        // bytes, so the file begins and ends the way a JPEG does.
        Files.write(proof.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(proof.getPath(), "image/jpeg", 10, 10));
        Intent result = new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked);
        // peekNextStartedActivityForResult supplies the request the add tile started, so the
        // result is matched to that request without running the picker.
        shadowOf(report).receiveResult(shadowOf(report).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, result);

        report.findViewById(R.id.btn_report).performClick();
        AppRunner.follow(report);
        List<JsonObject> reports = AppRunner.server().store.reports;
        // The last element is the one checked, so earlier reports in the list do not affect the
        // assert; with an empty list, get(-1) throws.
        assertEquals(rude.talkId, reports.get(reports.size() - 1).get("impeachTalkId").getAsString());
        assertTrue(report.isFinishing());
    }
}
