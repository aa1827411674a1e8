// Stand-in for the Rong Cloud IM SDK (not served): the SDK's local message database, files/<appKey>/<userId>/storage (RCT_VERSION, RCT_MESSAGE), which chat migration zips, copies and imports.
package io.rong.imlib;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import io.rong.imlib.model.Message;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * Each kept message is written as one RCT_MESSAGE row, in the column order the migration screens
 * read by position. The in-memory hub stays what the client answers from.
 */
final class LocalStorage {

    /** Version the RCT_VERSION row reports (the migration compares it between two phones). */
    static final int SDK_VERSION = 2700;

    static Context context;
    static String appKey;

    private LocalStorage() {
    }

    static void init(Context ctx, String key) {
        context = ctx == null ? null : ctx.getApplicationContext();
        appKey = key;
    }

    /** Creates the user's database with its tables if it is not there yet. */
    static void open(String userId) {
        SQLiteDatabase db = database(userId);
        if (db != null) {
            db.close();
        }
    }

    /** Writes one message of the user's store as a row. */
    static void keep(String userId, Message m) {
        SQLiteDatabase db = database(userId);
        if (db == null) {
            return;
        }
        try {
            byte[] content = m.getContent() == null ? null : m.getContent().encode();
            MessageTag tag = m.getContent() == null ? null : m.getContent().getClass().getAnnotation(MessageTag.class);
            ContentValues row = new ContentValues();
            row.put("target_id", m.getTargetId());
            row.put("category_id", m.getConversationType() == null ? 0 : m.getConversationType().getValue());
            row.put("message_direction", m.getMessageDirection() == null ? 0 : m.getMessageDirection().getValue());
            row.put("read_status", m.getReceivedStatus() == null ? 0 : m.getReceivedStatus().getFlag());
            row.put("receive_time", m.getReceivedTime());
            row.put("send_time", m.getSentTime());
            row.put("clazz_name", m.getObjectName() != null ? m.getObjectName() : tag == null ? null : tag.value());
            row.put("content", content == null ? null : new String(content, StandardCharsets.UTF_8));
            row.put("send_status", m.getSentStatus() == null ? 0 : m.getSentStatus().getValue());
            row.put("sender_id", m.getSenderUserId());
            row.put("extra_content", m.getExtra());
            row.put("msg_cuid", m.getUId());
            db.insert("RCT_MESSAGE", null, row);
        } finally {
            db.close();
        }
    }

    /** Drops the rows of a message (by its UId) that the user deleted. */
    static void forget(String userId, String uid) {
        SQLiteDatabase db = uid == null ? null : database(userId);
        if (db != null) {
            db.delete("RCT_MESSAGE", "msg_cuid = ?", new String[]{uid});
            db.close();
        }
    }

    private static SQLiteDatabase database(String userId) {
        if (context == null || appKey == null || userId == null) {
            return null;
        }
        File file = new File(context.getFilesDir(), appKey + "/" + userId + "/storage");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS RCT_VERSION (id INTEGER PRIMARY KEY, database_version INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS RCT_MESSAGE (id INTEGER PRIMARY KEY AUTOINCREMENT, target_id TEXT,"
                + " category_id INTEGER, message_direction INTEGER, read_status INTEGER, receive_time INTEGER,"
                + " send_time INTEGER, clazz_name TEXT, content TEXT, send_status INTEGER, sender_id TEXT,"
                + " extra_content TEXT, extra_column1 TEXT, extra_column2 TEXT, extra_column3 TEXT, extra_column4 TEXT,"
                + " extra_column5 TEXT, extra_column6 TEXT, delete_time INTEGER DEFAULT 0, source TEXT, msg_cuid TEXT,"
                + " mute INTEGER DEFAULT 0, ext_support INTEGER DEFAULT 0, ext_msg TEXT, channel_id TEXT,"
                + " has_more INTEGER DEFAULT 0)");
        db.execSQL("INSERT OR IGNORE INTO RCT_VERSION (id, database_version) VALUES (1, ?)", new Object[]{SDK_VERSION});
        return db;
    }
}
