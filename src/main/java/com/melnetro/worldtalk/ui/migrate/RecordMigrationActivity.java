/*
 * Drives the receiving side of chat-history migration. A scanned QR code gives a remote path and
 * an MD5. After account and SDK-version checks, the zip is downloaded from COS storage into the
 * files dir, checked against that MD5, and extracted into the account's folder. RCT_MESSAGE rows
 * from the database under "/copy/" are then merged into the extracted one. When extraction or
 * import fails, the zip under "/copy/" is extracted over the folder instead. Once restartText is
 * visible, back and the toolbar's left button relaunch the app and kill the process.
 */
package com.melnetro.worldtalk.ui.migrate;

import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.gson.JsonSyntaxException;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.WifiData;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.loading.QMUILoadingView;

import app.upload.SessionCredentialProvider;
import app.upload.UploadConfig;
import app.chat.event.EmptyMarkerSixteen;
import app.chat.event.SizeRangeHolder;
import app.picture.style.NewUserValuePackManager;
import app.util.ImManager;
import app.util.Md5Utils;
import app.util.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.util.Logger;

/**
 * The migration screen is driven by SizeRangeHolder events delivered on the main thread.
 * getWidth() is the step code that selects the branch in onMigrateEvent. Code 3 hands the hash,
 * the extraction and the import to a plain thread, which posts its view updates back.
 */
public class RecordMigrationActivity extends BaseActivity {

    ToolbarView toolbar;

    Group group1;
    Group group2;
    ImageView rightIcon;

    ImageView zxingImage;

    QMUILoadingView loadingView;

    private ImageView phoneFinishImage;
    TextView goAuthText;
    private TextView restartText;
    private View phone2View;
    private View phone1View;




    TextView statusText;
    TextView hintText;
    TextView errorText;



    /**
     * Expected MD5 of the backup zip, taken from the scanned QR code and compared against the
     * downloaded file in the code 3 branch.
     */
    private String md5Value;
    /**
     * copiedDatabase is the merge source under "/copy/" and importDatabase is the extracted
     * destination. Both are closed and reopened on every code 4 event.
     */
    private SQLiteDatabase copiedDatabase;
    /**
     * Opened in onCreate from the current account's folder and read only by readSdkVersion.
     */
    private SQLiteDatabase storageDatabase;
    private SQLiteDatabase importDatabase;
    private ObjectAnimator alphaAnimator;
    /**
     * Stops onActivityResult from acting twice on one scan. It is reset before each scanner
     * launch.
     */
    private boolean scanHandled = false;
    /**
     * Only 6 is assigned in this class, while the back handlers test for 1.
     */
    int migrateState;

    private void startWorker() {
        // Runs CompressMigrationDataTask on a plain thread, not an executor, so nothing here waits
        // for it or cancels it.
        new Thread(new CompressMigrationDataTask(this)).start();
    }

    /**
     * Created lazily by ensureCosHelper on the first download.
     */
    UploadConfig cosHelper;

    private void downloadBackup(String remotePath) {
        ensureCosHelper();
        // The zip is saved as <token>.zip in the same directory that the code 3 branch hashes and
        // unzipBackup extracts. The three listeners report progress, the final result and state
        // changes.
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder().setRegion(cosHelper.getRegion()).setAccelerate(cosHelper.isAccelerate()).isHttps(true).builder();
        CosXmlService cosXmlService = new CosXmlService(MyApp.getInstance(), serviceConfig, new SessionCredentialProvider(cosHelper.getSecretId(),cosHelper.getSecretKey()));
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        COSXMLTask cosxmlTask = transferManager.download(MyApp.getInstance(), cosHelper.getBucketName(), remotePath, getFilesDir().getPath() + "/ik1qhw09ilyqp/", MyApp.getInstance().getAccessToken() + ".zip");
        cosxmlTask.setCosXmlProgressListener(new UploadProgressListener(this));
        cosxmlTask.setCosXmlResultListener(new DownloadResultListener(this));
        cosxmlTask.setTransferStateListener(new TransferStateLogger(this));
    }

    /**
     * Runs on a worker thread. Success calls onMigrateEvent(4) directly on it, not through
     * EventBus. On a ZipException it calls restoreFromCopy, then shows the error and raises code 8
     * on the main thread.
     */
    final void unzipBackup() {
        try {
            // Extracts into a folder named after the access token, next to the zip.
            new net.lingala.zip4j.core.ZipFile(getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getAccessToken() + ".zip").extractAll(getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getAccessToken(), new net.lingala.zip4j.model.UnzipParameters());
            onMigrateEvent(new SizeRangeHolder(4, 1));
        } catch (net.lingala.zip4j.exception.ZipException e) {
            e.printStackTrace();
            restoreFromCopy();
            runOnUiThread(() -> {
                statusText.setText(e.getMessage());
                hintText.setText(getString(R.string.File_decompression_failed));
                onMigrateEvent(new SizeRangeHolder(8, 1));
            });
        }
    }

    private void ensureCosHelper() {
        if (cosHelper == null) {
            // Falls back to UploadConfig's fallback configuration when no config has been set.
            cosHelper = UploadConfig.createFallbackConfig(MyApp.getInstance());
        }
    }

    private void restoreFromCopy() {
        try {
            // Extracts "/copy/<token>.zip" into the same folder unzipBackup targets. A failure
            // here is only printed, so callers go on to report their own error.
            new net.lingala.zip4j.core.ZipFile(getFilesDir().getPath() + "/copy/" + MyApp.getInstance().getAccessToken() + ".zip").extractAll(getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getAccessToken(), new net.lingala.zip4j.model.UnzipParameters());
        } catch (net.lingala.zip4j.exception.ZipException e) {
            e.printStackTrace();
        }
    }


    private String readSdkVersion() {
        ContentValues version = new ContentValues();
        try {
            // Each row overwrites the same key, so the last row's column 1 wins. With no rows,
            // getAsInteger returns null, toString throws, and the catch returns "2700". Any other
            // failure, such as a missing table, returns "2700" too.
            Cursor c = storageDatabase.rawQuery("SELECT * FROM RCT_VERSION ", null);
            try {
            if (c.moveToFirst()) {
                while (true) {
                    version.put("sdk_version", c.getInt(1));
                    if (!c.moveToNext()) {
                        break;
                    }
                }
            }
            } finally {
                c.close();
            }
            return version.getAsInteger("sdk_version").toString();
        } catch (Exception e) {
            return "2700";
        }
    }


    /**
     * View.GONE makes these views also give up their layout space.
     */
    final void hideAllViews() {
        phone2View.setVisibility(View.GONE);
        phone1View.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        hintText.setVisibility(View.GONE);
        goAuthText.setVisibility(View.GONE);
    }

    private void showProgressViews() {
        phone2View.setVisibility(View.VISIBLE);
        phone1View.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.VISIBLE);
    }

    /**
     * View.INVISIBLE keeps the layout space so the finish image does not shift the
     * layout.
     */
    private void showFinishViews() {
        phone2View.setVisibility(View.INVISIBLE);
        phone1View.setVisibility(View.INVISIBLE);
        rightIcon.setVisibility(View.INVISIBLE);
        phoneFinishImage.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.VISIBLE);
    }

    /**
     * The scanner starts only when every requested permission is granted. Request code 10007 is
     * the one onActivityResult checks.
     */
    final void requestScanPermission() {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.setPermissions(PermissionHelper.getCameraAndAudioPermissions());

        permissionHelper.checkPermissions(isAllGranted -> {
            if (isAllGranted) {
                scanHandled = false;
                Intent intent = new Intent(RecordMigrationActivity.this, RecordCaptureActivity.class);
                startActivityForResult(intent, 10007);
            }
        });
    }

    // Imports messages page by page (10 rows each); skips messages that already exist.
    private void importMessages(int from) {
        // Only columns 1 to 20 are copied here, by fixed position. The source column order must
        // match these indexes.
        List<ContentValues> values = new ArrayList<ContentValues>();
        try {
            for (; ; from++) {
                Cursor cursor = copiedDatabase.rawQuery("SELECT * FROM RCT_MESSAGE Limit 10 Offset " + 10 * from, null);
                try {
                if (cursor.moveToFirst()) {
                    while (true){
                        ContentValues value = new ContentValues();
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
                        values.add(value);
                        if (!cursor.moveToNext()){
                            break;
                        }
                    }
                }
                } finally {
                    cursor.close();
                }
                for (ContentValues value : values) {
                    if (!hasImportedMessage(value.getAsString("target_id"), value.getAsString("send_time"))) {
                        // Inserts pass a fresh ContentValues built from the page entry.
                        ContentValues valuesCopy = new ContentValues(value);
                        importDatabase.insertOrThrow("RCT_MESSAGE", null, valuesCopy);
                    }
                }
                // A short page, including an empty one, is the only path that shows the done text.
                if (values.size() != 10) {
                    runOnUiThread(() -> {
                        statusText.setText(getString(R.string.Transferred));
                        hintText.setText(getString(R.string.All_the_migrated_chat_records_have_been_imported_and_are_available_after_restarting_the_app));
                        restartText.setVisibility(View.VISIBLE);
                    });
                    break;
                }
                // Clearing keeps the size check per page. Without it, a second full page would
                // make the list hold 20, so the check would end the loop early.
                values.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The copy is put back before the restart text shows, so a restart cannot cut it short.
            restoreFromCopy();
            runOnUiThread(() -> {
                rightIcon.setImageResource(R.mipmap.record_error);
                statusText.setText(e.getMessage());
                hintText.setText("");
                restartText.setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // scanHandled is set before any parsing, so a repeat delivery of the same result is
        // ignored even if parsing throws.
        if (requestCode == 10007 && resultCode == RESULT_OK && scanHandled == false) {
            scanHandled = true;
            String result = data.getStringExtra("SCAN_RESULT");
            Logger.log("------------>>" + result);
            if (!TextUtils.isEmpty(result)) {
                try {
                    WifiData wifiData = MyApp.getInstance().getGson().fromJson(result, WifiData.class);
                    if (wifiData == null) {
                        return;
                    }
                    String path = wifiData.getPath();
                    // A missing path or MD5 shows the "non-current account" error and stops the
                    // flow before any download.
                    if (TextUtils.isEmpty(path) || TextUtils.isEmpty(wifiData.getMd5())) {
                        md5Value = wifiData.getMd5();
                        hintText.setText("");
                        rightIcon.setImageResource(R.mipmap.record_error);
                        statusText.setText(getString(R.string.Non_current_account_being_migrated_cannot_be_linked));
                        goAuthText.setVisibility(View.GONE);
                        return;
                    }
                    md5Value = wifiData.getMd5();
                    // talkId must equal this device's access token, which is the value
                    // buildQrContent writes on the sending side.
                    if (!TextUtils.isEmpty(wifiData.getTalkId()) && wifiData.getTalkId().equals(MyApp.getInstance().getAccessToken())) {
                        // Both sides use readSdkVersion, so two devices that both fall back to
                        // "2700" still match.
                        String sdkVersion = readSdkVersion();
                        if (TextUtils.isEmpty(sdkVersion) || !sdkVersion.equals(wifiData.getSdkVersion())) {
                            hintText.setText("");
                            statusText.setText(getString(R.string.The_database_version_numbers_of_the));
                            rightIcon.setImageResource(R.mipmap.record_error);
                            goAuthText.setVisibility(View.GONE);
                        } else {
                            downloadBackup(wifiData.getPath());
                        }
                    } else {
                        hintText.setText("");
                        rightIcon.setImageResource(R.mipmap.record_error);
                        statusText.setText(getString(R.string.Non_current_account_being_migrated_cannot_be_linked));
                        goAuthText.setVisibility(View.GONE);
                    }
                } catch (JsonSyntaxException e) {
                    rightIcon.setImageResource(R.mipmap.record_error);
                    hintText.setText("");
                    statusText.setText(getString(R.string.The_QR_code_of_the_non_current_application_cannot_be_linked));
                    goAuthText.setVisibility(View.GONE);
                }
            } else {
                rightIcon.setImageResource(R.mipmap.record_error);
                hintText.setText("");
                statusText.setText(getString(R.string.The_QR_code_of_the_non_current_application_cannot_be_linked));
                goAuthText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before startWorker, so events posted by the worker have a subscriber.
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_record_migration);
        toolbar = findViewById(com.luck.picture.lib.R.id.toolbar);
        toolbar.setup(this, getString(R.string.migrate_chat_history), false, true);
        toolbar.setRightIcon(R.mipmap.zxing_image);
        toolbar.setLeftClickListener(v -> {
            // With restartText visible, the launcher intent is started with clear-task flags and
            // the process is killed, so the app comes back up reading the imported data.
            if (restartText.getVisibility() == View.VISIBLE) {
                Intent mStartActivity = getPackageManager().getLaunchIntentForPackage(getPackageName());
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mStartActivity);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } else {
                // In state 1, the restart flag is set, EmptyMarkerSixteen is posted and the pack
                // manager is reset before leaving.
                if (migrateState == 1) {
                    AppSettings.restartRequired = true;
                    EventBus.getDefault().post(new EmptyMarkerSixteen());
                    NewUserValuePackManager.getInstance().reset();
                }
                onBackPressed();
            }
        });
        this.statusText = this.findViewById(R.id.another);
        restartText = findViewById(R.id.restartPackage);
        hintText = this.findViewById(R.id.wifiView);
        group1 = findViewById(R.id.group1);
        group2 = findViewById(R.id.group2);
        rightIcon = findViewById(butterknife.R.id.right_icon);
        zxingImage = findViewById(R.id.zxingImage);
        loadingView = findViewById(R.id.qmuiloading);
        goAuthText = findViewById(R.id.text_go_auth);
        phone2View = findViewById(R.id.phone2);
        phone1View = findViewById(R.id.phone1);
        errorText = findViewById(R.id.text_error);
        loadingView.stopAnimation();
        phoneFinishImage = findViewById(R.id.phone_finish);
        toolbar.setRightIconClickListener(new RecordMigrationActionClick(this));
        // Mode 0 is the private mode. The path is built from the current access token, so it reads
        // the logged-in account's data.
        storageDatabase = openOrCreateDatabase(getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getAccessToken() + "/storage", 0, null);
        findViewById(R.id.text_go_auth).setOnClickListener(new CompressAndUploadClick(this));
        // Started after all views are bound, because its events update those views.
        startWorker();
        restartText.setOnClickListener(new RestartAppClick(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
        if (storageDatabase != null) {
            storageDatabase.close();
        }
        if (copiedDatabase != null) {
            copiedDatabase.close();
        }
        if (importDatabase != null) {
            importDatabase.close();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key. A repeat count of 0 ignores auto-repeats from a held key.
        // The handling mirrors the toolbar's left button and returns true to consume the event.
        if (keyCode == 4 && event.getRepeatCount() == 0) {
            if (restartText.getVisibility() == View.VISIBLE) {
                Intent mStartActivity = getPackageManager().getLaunchIntentForPackage(getPackageName());
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mStartActivity);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } else {
                if (migrateState == 1) {
                    AppSettings.restartRequired = true;
                    EventBus.getDefault().post(new EmptyMarkerSixteen());
                    NewUserValuePackManager.getInstance().reset();
                }
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMigrateEvent(SizeRangeHolder event) {
        // Code 3: the download is finished. The MD5 is computed off the main thread. An empty
        // expected value, a null hash or a mismatch (case ignored) shows an error and raises code
        // 8. Only a match logs out and extracts.
        if (event.getWidth() == 3) {
            showFinishViews();
            statusText.setText(getString(R.string.Transferred));
            hintText.setText(getString(R.string.Processing_data));
            new Thread(() -> {
                String downloadedMd5 = Md5Utils.md5File(new File(getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getAccessToken() + ".zip"));
                if (TextUtils.isEmpty(md5Value) || downloadedMd5 == null || !md5Value.equalsIgnoreCase(downloadedMd5)) {
                    runOnUiThread(() -> {
                        rightIcon.setImageResource(R.mipmap.record_error);
                        hintText.setText(getString(R.string.File_decompression_failed));
                        onMigrateEvent(new SizeRangeHolder(8, 1));
                    });
                    return;
                }
                ImManager.logout();
                unzipBackup();
            }).start();
        } else if (event.getWidth() == 4) {
            // Code 4: extraction succeeded. Previous handles are closed first, so reopening does
            // not leave old connections open.
            if (copiedDatabase != null) {
                copiedDatabase.close();
            }
            if (importDatabase != null) {
                importDatabase.close();
            }
            copiedDatabase = openOrCreateDatabase(getFilesDir().getPath() + "/copy/" + MyApp.getInstance().getAccessToken() + "/storage", 0, null);
            try {
                importDatabase = openOrCreateDatabase(getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getAccessToken() + "/storage", 0, null);
                importMessages(0);
            } catch (Exception e) {
                restoreFromCopy();
            }
        } else if (event.getWidth() == 5 || event.getWidth() == 1) {
            // Codes 5 and 1: both groups are hidden and the progress views are shown.
            showProgressViews();
            group1.setVisibility(View.GONE);
            group2.setVisibility(View.GONE);
            // The alpha fades 1 to 0 over 500 ms, and a repeat count of -1 loops forever. Each
            // code 5 or 1 event cancels the previous animator and starts a new one.
            if (alphaAnimator != null) {
                alphaAnimator.cancel();
            }
            alphaAnimator = ObjectAnimator.ofFloat(rightIcon, "alpha", 1f, 0f);
            alphaAnimator.setDuration(500);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.start();
        } else if (event.getWidth() == 6) {
            // Code 6: the send side is finished, and the screen asks the user to import on the
            // other device.
            migrateState = 6;
            statusText.setText(getString(R.string.Transferred));
            hintText.setText(getString(R.string.Please_import_chat_history_from_another_device));
            showFinishViews();
        } else if (event.getWidth() == 2) {
            // Code 2: transfer progress. A height of 0 shows plain text. Otherwise the percent is
            // startTime * 100 / endTime, so 250 of 1000 gives "25/100%". endTime must be non-zero
            // on this path. Multiplying first, as a long, keeps integer division from dropping to
            // 0.
            goAuthText.setVisibility(View.INVISIBLE);
            if (event.getHeight() == 0) {
                statusText.setText(getString(R.string.transfering));
            } else {
                long rate = (event.getStartTime() * 100L) / event.getEndTime();
                statusText.setText(getString(R.string.transfering) + rate + "/100%");
            }
            hintText.setText(getString(R.string.To_link_well_please_keep_the_screen_on));
        } else if (event.getWidth() == 7) {
            // Code 7: the devices are not on the same Wi-Fi hotspot.
            statusText.setText(getString(R.string.To_link_well_please_keep_the_screen_on));
            rightIcon.setImageResource(R.mipmap.record_error);
            hintText.setText(getString(R.string.The_migration_account_is_not_linked_to_the_same_WiFi_hotspot_and_cannot_be_linked));
        } else if (event.getWidth() == 8) {
            // Code 8: shows the error text, and clicking it runs DismissPanelClick.
            errorText.setVisibility(View.VISIBLE);
            errorText.setOnClickListener(new DismissPanelClick(this));
        }
    }

    // True if the import database already holds a message with this send time and target id.
    private boolean hasImportedMessage(String targetId,String sendTime) {
        boolean result=false;
        // Bound arguments carry both values. Any matching row makes the result true.
        Cursor targetCursor = importDatabase.rawQuery("select * from RCT_MESSAGE where send_time = ? and target_id = ?", new String[]{sendTime, targetId});
        for (targetCursor.moveToFirst(); !targetCursor.isAfterLast(); targetCursor.moveToNext()) {
            result=true;
        }
        targetCursor.close();
        return result;
    }

    /**
     * Builds the QR payload on the sending side. It sets exactly the fields onActivityResult
     * checks: talkId, SDK version, path and MD5.
     */
    final String buildQrContent(String fileName, String md5) {
        WifiData data = new WifiData();
        data.setTalkId(MyApp.getInstance().getAccessToken());
        data.setSdkVersion(readSdkVersion());
        data.setPath(fileName);
        data.setMd5(md5);
        return MyApp.getInstance().getGson().toJson(data);
    }

}
