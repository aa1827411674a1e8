/*
 * Tests chat-history migration end to end, plus the zip helper it relies on. The main test has a
 * second account send a message through the IM client, runs the old-phone flow until the on-screen
 * QR code decodes, and empties the message table. It then runs the new-phone flow with the decoded
 * text as the scan result and checks that the message is back. Finally it zips the account folder
 * from the tools screen, empties the table again and unzips it. A second test checks that
 * same-named files in sibling folders stay apart in the archive.
 */
package com.melnetro.worldtalk.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.migrate.MigrateActivity;
import com.melnetro.worldtalk.ui.migrate.RecordMigrationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.util.ZipUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import server.Store;

/**
 * The old phone zips the IM's message database, uploads it and shows a QR code; the new
 * phone scans it, downloads and unzips the archive and imports its own messages into it.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrateChatTest {

    @Test
    public void movesTheChatHistoryByQrCode() throws Exception {
        Store.User friend = TestAccounts.account("13900002116", "secret2116");
        Activity settings = TestAccounts.signInToSettings("13900000116", "secret116");
        String me = AppRunner.server().store.findByPhone("13900000116").talkId;
        // A separate IM client, connected with a session for the friend, acts as the sender, so
        // the message lands in the signed-in account's own message database.
        RongIMClient other = new RongIMClient();
        other.connectClient(AppRunner.server().store.newSession(friend), null);
        other.sendMessage(Conversation.ConversationType.PRIVATE, me, TextMessage.obtain("hello from the old phone"), null, null, null);
        // Idling the main looper runs any queued main-thread work before the rows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        File storage = new File(AppRunner.app().getFilesDir(), "ik1qhw09ilyqp/" + me + "/storage");
        assertEquals(1, rows(storage, "hello from the old phone"));

        // The old phone: Settings -> "Migrate chat history"; "start" zips and uploads the history and shows the QR code.
        Activity oldPhone = migrate(settings);
        oldPhone.findViewById(R.id.text_go_auth).performClick();
        String scanned = null;
        // Up to 20 rounds, each following the screen and then trying to decode its image. decode
        // gives null while the drawable is missing or not yet a readable code. If every round
        // fails, scanned stays null and the later asserts are the ones that fail.
        for (int wait = 0; scanned == null && wait < 20; wait++) {
            // The zip and upload run in the background; the code shows once the upload has answered.
            AppRunner.follow(oldPhone);
            Object code = ((ImageView) oldPhone.findViewById(R.id.zxingImage)).getDrawable();
            scanned = code instanceof BitmapDrawable ? decode(((BitmapDrawable) code).getBitmap()) : null;
        }

        // The new phone holds no history yet; it scans the code with the scan screen it opens.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(storage.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Deleting every row gives the new phone no history, so the final count of 1 can only come
        // from the imported archive.
        db.delete("RCT_MESSAGE", null, null);
        db.close();
        // Camera and audio permissions are granted first, so the scan button opens the scan screen
        // rather than a permission request.
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity newPhone = migrate(settings);
        newPhone.findViewById(R.id.right_icon).performClick();
        Intent scan = shadowOf(newPhone).getNextStartedActivityForResult().intent;
        // The scan screen never runs; its started intent is answered with RESULT_OK and the
        // decoded text under SCAN_RESULT.
        shadowOf(newPhone).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", scanned));
        AppRunner.follow(newPhone);

        assertEquals(AppRunner.app().getString(R.string.Transferred), ((TextView) newPhone.findViewById(R.id.another)).getText().toString());
        assertTrue(newPhone.findViewById(R.id.restartPackage).isShown());
        assertEquals(1, rows(storage, "hello from the old phone"));

        // The tools screen zips the account's folder; after a loss its "unzip" puts the history back.
        Activity tools = Robolectric.buildActivity(MigrateActivity.class).setup().get();
        tools.findViewById(R.id.zipView).performClick();
        db = SQLiteDatabase.openDatabase(storage.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.delete("RCT_MESSAGE", null, null);
        db.close();
        tools.findViewById(R.id.jieyaView).performClick();
        assertEquals(1, rows(storage, "hello from the old phone"));
    }

    @Test
    public void zipsAFolderWhoseSubfoldersHoldFilesOfTheSameName() throws Exception {
        File account = java.nio.file.Files.createTempDirectory("account").toFile();
        for (String day : new String[]{"a", "b"}) {
            new File(account, "storage/" + day).mkdirs();
            java.nio.file.Files.write(new File(account, "storage/" + day + "/log").toPath(), day.getBytes());
        }
        // Each file is then looked up by its path inside the archive, such as storage/a/log, and
        // must hold its own folder's bytes, so two entries that are both named log cannot pass for
        // each other.
        ZipUtils.zipFolder(account.getPath() + "/", account.getPath() + ".zip", null);
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(account.getPath() + ".zip")) {
            assertEquals("a", new String(zip.getInputStream(zip.getEntry("storage/a/log")).readAllBytes()));
            assertEquals("b", new String(zip.getInputStream(zip.getEntry("storage/b/log")).readAllBytes()));
        }
    }

    /**
     * Taps the migrate row on the given settings screen, follows to the activity now on top, and
     * asserts that it is the record-migration screen before returning it.
     */
    private static Activity migrate(Activity settings) {
        AppRunner.click(settings, settings.getString(R.string.migrate_chat_history));
        Activity migrate = AppRunner.follow(settings);
        assertTrue(AppRunner.screen(migrate), migrate instanceof RecordMigrationActivity);
        return migrate;
    }

    /**
     * Counts RCT_MESSAGE rows whose content contains the text, using a LIKE pattern with % on both
     * sides. The database is opened read-only and closed in finally, so it is not left open
     * between the test's own deletes and the app's use of the same file.
     */
    private static int rows(File storage, String text) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(storage.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT count(*) FROM RCT_MESSAGE WHERE content LIKE ?", new String[]{"%" + text + "%"})) {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            db.close();
        }
    }

    /**
     * Copies the bitmap's ARGB pixels into an array, wraps them as a ZXing luminance source and
     * decodes them through HybridBinarizer. A ReaderException returns null, so the caller's loop
     * tries again on the next round.
     */
    private static String decode(Bitmap qr) {
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException notYet) {
            return null;
        }
    }
}
