/*
 * Adds image records to moments in the store and opens those moments from the moments feed. The
 * first test checks that a two-image moment opens a full-screen pager with two pages, exactly one
 * of them locked. The second gives the signed-in user a balance and the store's payment key, taps
 * the lock, and confirms the dialog. It then checks the balance drop, the lock going away and the
 * spend record's target.
 */
package com.melnetro.worldtalk.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.image.ImageScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.RsaUtil;

import java.util.Base64;

import server.Store;

/**
 * A moment's images full screen from the feed; another's private image is shown locked.
 * (Unlocking asks for the photo product (query_product_price) and pays through trade_gateway: both are
 * the wallet part's server paths.)
 */
@RunWith(RobolectricTestRunner.class)
public class ImageScanTest {

    /**
     * Builds one image record for a moment. The URL sits under the address in the worldtalk.server
     * system property, with sort in the file name, so each image of a moment gets its own URL. The
     * size is fixed at 600 by 800, isPay starts at 0, and the caller picks type: 1 for the public
     * photo and 2 for the private one.
     */
    private static JsonObject image(Store store, String owner, long momentId, int type, int sort) {
        JsonObject image = new JsonObject();
        image.addProperty("id", store.nextCircleId.incrementAndGet());
        image.addProperty("dynamicId", momentId);
        image.addProperty("talkId", owner);
        image.addProperty("url", System.getProperty("worldtalk.server") + "upload/image/p" + sort + ".jpg");
        image.addProperty("type", type);
        image.addProperty("sort", sort);
        image.addProperty("isPay", 0);
        image.addProperty("width", 600);
        image.addProperty("height", 800);
        return image;
    }

    @Test
    public void browsesImagesFullScreen() throws Exception {
        Store store = AppRunner.server().store;
        long id = CircleUsers.momentOf("Iris", "two photos");
        JsonObject moment = store.moments.get(id);
        String owner = moment.get("talkId").getAsString();
        JsonArray images = new JsonArray();
        images.add(image(store, owner, id, 1, 1));
        images.add(image(store, owner, id, 2, 2));
        moment.add("images", images);
        // The moment's type is switched from momentOf's 1 to 2 together with adding its images.
        moment.addProperty("type", 2);
        TestAccounts.signIn(TestAccounts.newUser("Ann", 0));
        Activity main = CircleUsers.momentsTab();
        RecyclerView grid = CircleUsers.row(main.getWindow().getDecorView(), "two photos").findViewById(R.id.rv_item_circle);
        // The row's own image grid shows one cell per image.
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(0).findViewById(R.id.view_container).performClick();
        Activity scan = AppRunner.follow(main);

        assertTrue(AppRunner.screen(scan), scan instanceof ImageScanActivity);
        ViewPager pager = CircleUsers.findPager(scan.getWindow().getDecorView());
        assertEquals(2, pager.getAdapter().getCount());
        // Both pages are expected among the pager's children once the second page is current,
        // which the count check below relies on.
        pager.setCurrentItem(1);
        AppRunner.follow(scan);
        // The public photo shows as it is; the other's private photo shows under its lock.
        int locked = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page counts as locked when its lock icon is VISIBLE; only the type-2 image of
            // another user should be.
            if (pager.getChildAt(i).findViewById(R.id.iv_layout_image_scan_lock).getVisibility() == View.VISIBLE) {
                locked++;
            }
        }
        assertEquals(2, pager.getChildCount());
        assertEquals(1, locked);
    }

    /** Another's private image opened from the feed is unlocked for blue diamonds and shown. */
    @Test
    public void unlocksPrivateImageFromFeed() throws Exception {
        Store store = AppRunner.server().store;
        long id = CircleUsers.momentOf("Ines", "a locked photo");
        JsonObject moment = store.moments.get(id);
        JsonArray images = new JsonArray();
        images.add(image(store, moment.get("talkId").getAsString(), id, 2, 1));
        moment.add("images", images);
        moment.addProperty("type", 2);
        Store.User me = TestAccounts.newUser("Una", 0);
        TestAccounts.signIn(me);
        // Trades are encrypted for this server stand-in's key.
        RsaUtil.PUBLIC_KEY = Base64.getEncoder().encodeToString(store.payKeys.getPublic().getEncoded());
        // Index 1 of the balance pair holds the blue diamonds: 50 now and 30 expected after the
        // unlock, so the unlock should cost 20.
        store.balances.put(me.talkId, new int[]{0, 50});
        Activity main = CircleUsers.momentsTab();
        // With one image, the tap goes to the row's rv_item_image_full view instead of the grid
        // used for two images.
        CircleUsers.row(main.getWindow().getDecorView(), "a locked photo").findViewById(R.id.rv_item_image_full).performClick();
        Activity scan = AppRunner.follow(main);
        // The lock view is kept, so the check after paying looks at the same page's icon.
        View lock = CircleUsers.findPager(scan.getWindow().getDecorView()).getChildAt(0).findViewById(R.id.iv_layout_image_scan_lock);
        assertEquals(View.VISIBLE, lock.getVisibility());

        lock.performClick();
        AppRunner.follow(scan);
        // The confirm button of the dialog that opens on the lock tap starts the payment.
        AppRunner.dialog().findViewById(R.id.txt_confirm).performClick();
        AppRunner.follow(scan);

        assertEquals(30, store.balances.get(me.talkId)[1]);
        assertEquals(View.GONE, lock.getVisibility());
        // The spending names the photo's owner.
        assertEquals(moment.get("talkId").getAsString(), store.consumes.get(store.consumes.size() - 1).get("toTalkId").getAsString());
    }
}
