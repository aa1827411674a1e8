/*
 * Opens the share sheet with serialized share info and checks both ends of its list. Tapping the
 * first platform ends with the sheet finishing, and tapping the last item copies the link to the
 * clipboard and also finishes the sheet. open prepares the app and starts the sheet; tap clicks
 * one row by adapter position and then follows the sheet.
 */
package com.melnetro.worldtalk.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.data.ShareInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.share.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The share sheet offers the platforms (the SDK stand-in answers "cancelled") and "copy link". */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private static Activity open() {
        // A user here has accepted the first-run agreement, which starts the app's services.
        com.melnetro.worldtalk.app.MyApp.getInstance().initApp();
        ShareInfo info = new ShareInfo("Invite friends", "WorldTalk", "Chat with the world", "https://worldtalk.example/invite", "");
        // ShareInfo travels as a Gson JSON string under the bundle_share_info extra, the same key
        // LuckyTasksTest uses for this screen.
        Intent intent = new Intent(AppRunner.app(), ShareActivity.class).putExtra("bundle_share_info", new Gson().toJson(info));
        return AppRunner.start(intent);
    }

    private static void tap(Activity share, int position) {
        RecyclerView items = share.findViewById(R.id.rcv);
        // findViewByPosition returns null for a row that is not laid out, so a position with no
        // view on screen makes this line throw.
        items.getLayoutManager().findViewByPosition(position).performClick();
        AppRunner.follow(share);
    }

    @Test
    public void sharesOrCopiesTheLink() {
        Activity share = open();
        tap(share, 0);
        assertTrue("a cancelled share closes the sheet", share.isFinishing());

        // A fresh sheet is opened because the first one is already finishing.
        share = open();
        RecyclerView items = share.findViewById(R.id.rcv);
        // The last adapter position is the copy-link item, which the clipboard check below relies
        // on.
        tap(share, items.getAdapter().getItemCount() - 1);
        ClipboardManager clipboard = (ClipboardManager) AppRunner.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://worldtalk.example/invite", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(share.isFinishing());
    }
}
