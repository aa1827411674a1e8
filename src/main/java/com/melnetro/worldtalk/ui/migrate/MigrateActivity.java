/*
 * Hosts a screen of buttons, each wired to a listener built with this activity, that run single
 * migration steps: zipping the account folder, copying or restoring data, opening the databases,
 * and starting the local service or the text sender. No code in this class opens targetDatabase or
 * sourceDatabase. Both must be open before copyMessages runs, and onDestroy closes whichever is
 * non-null. copyMessages reads RCT_MESSAGE from the source in pages and inserts each row the
 * target lacks, matched by send time and target id.
 */
package com.melnetro.worldtalk.ui.migrate;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseActivity;

import app.util.ContextUtils;

import java.util.ArrayList;
import java.util.List;

public class MigrateActivity extends BaseActivity {
    private TextView startService;
    EditText ipEditText;

    SQLiteDatabase targetDatabase;
    SQLiteDatabase sourceDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_migrate);
        // The label shows the device's local address from ContextUtils and also acts as the button
        // that starts the service.
        this.startService= findViewById(R.id.startService);
        findViewById(R.id.zipView).setOnClickListener(new ZipButtonListener(this));
        findViewById(R.id.copyView).setOnClickListener(new CopyMigrationDataClick(this));
        findViewById(R.id.jieyaView).setOnClickListener(new RestoreBackupDataClick(this));
        findViewById(R.id.messageView).setOnClickListener(new OpenMigrationDatabasesClick(this));
        startService.setText(ContextUtils.getLocalAddress(this));
        startService.setOnClickListener(new StartZipServiceClick(this));
        ipEditText= findViewById(R.id.ip_editext);
        findViewById(R.id.clientService).setOnClickListener(new StartSendInputTextClick(this));
    }

    // True if the target database already holds a message with this send time and target id.
    private boolean hasMessage(String targetId,String sendTime) {
        boolean result=false;
        // Bound arguments carry both values, so they are never spliced into the SQL text. The loop
        // only sets the flag when at least one row matches, and the cursor is closed before
        // returning.
        Cursor targetCursor = targetDatabase.rawQuery("select * from RCT_MESSAGE where send_time = ? and target_id = ?", new String[]{sendTime, targetId});
        for (targetCursor.moveToFirst(); !targetCursor.isAfterLast(); targetCursor.moveToNext()) {
            result=true;
        }
        targetCursor.close();
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either database may still be null here if the user never ran the step that opens it.
        if (sourceDatabase!=null){
            sourceDatabase.close();
        }
        if (targetDatabase!=null){
            targetDatabase.close();
        }
    }

    // Copies messages page by page (10 rows each) until a page comes back short.
    final void copyMessages(int from){
        // from is a page index, not a row offset: the query skips 10 * from rows, so from = 2
        // reads rows 20 to 29.
        for (; ; from++) {
            List<ContentValues> values = new ArrayList<ContentValues>();
            Cursor cursor = sourceDatabase.rawQuery("SELECT * FROM RCT_MESSAGE Limit 10 Offset " + 10 * from, null);
            // An empty page leaves values empty, so nothing is inserted and the size check below
            // ends the loop.
            if (cursor.moveToFirst()) {
                while (true){
                    ContentValues value = new ContentValues();
                    // Columns are read by fixed position starting at index 1, so the source
                    // table's column order must match these indexes. Column 0 is not copied.
                    value.put("target_id", cursor.getString(1));
                    value.put("category_id", cursor.getInt(2));
                    value.put("message_direction", cursor.getInt(3));
                    value.put("read_status", cursor.getInt(4));
                    value.put("receive_time", cursor.getLong(5));
                    value.put("send_time", cursor.getLong(6));
                    value.put("clazz_name", cursor.getString(7));
                    value.put("content", cursor.getString(8));
                    value.put("send_status", cursor.getInt(9));
                    value.put("sender_id", cursor.getString(10));
                    value.put("extra_content", cursor.getString(11));
                    value.put("extra_column1", cursor.getString(12));
                    value.put("extra_column2", cursor.getString(13));
                    value.put("extra_column3", cursor.getString(14));
                    value.put("extra_column4", cursor.getString(15));
                    value.put("extra_column5", cursor.getString(16));
                    value.put("extra_column6", cursor.getString(17));
                    value.put("delete_time", cursor.getLong(18));
                    value.put("source", cursor.getString(19));
                    value.put("msg_cuid", cursor.getString(20));
                    value.put("mute", cursor.getLong(21));
                    value.put("ext_support", cursor.getLong(22));
                    value.put("ext_support", cursor.getLong(22));
                    value.put("ext_msg", cursor.getString(23));
                    value.put("channel_id", cursor.getString(24));
                    value.put("has_more", cursor.getInt(25));
                    values.add(value);
                    if (!cursor.moveToNext()){
                        break;
                    }
                }
            }
            // The page cursor is closed before inserting, so only the cursor opened by hasMessage
            // is open during the inserts.
            cursor.close();
            for (ContentValues value : values) {
                if (!hasMessage(value.getAsString("target_id"), value.getAsString("send_time"))) {
                    // insertOrThrow throws SQLException on a failed insert. Nothing here catches
                    // it, so the copy stops partway through the page.
                    targetDatabase.insertOrThrow("RCT_MESSAGE", null, value);
                }
            }
            // A full page means more rows may follow. With 20 source rows, pages 0 and 1 are full
            // and page 2 comes back empty, which ends the loop.
            if (values.size() != 10) {
                break;
            }
        }
    }

}
