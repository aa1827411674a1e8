/*
 * Runs real-person verification, either as plain identity verification or as a chatter
 * application, depending on the toWhere extra. A face photo is taken with CameraActivity, cropped
 * to a square with UCrop, and shown as a preview; an optional new avatar can be picked with
 * PictureSelector. In chatter mode the cropped photo is uploaded at once, and the commit button
 * then submits the stored server path. In default mode the commit button uploads the face and
 * avatar together, and showUploadResult submits verification with the returned paths. The
 * presenter callbacks onAuthSucceed, onUserInfoUpdated and onAuthStatusChanged set RESULT_OK and
 * close the screen, or move on to a follow-up step.
 */
package com.melnetro.worldtalk.ui.mine.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.yalantis.ucrop.UCrop;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.FaceAuthInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.CameraActivity;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.chatter.askfor.AskForBecomeChatterPayActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import app.chat.event.EmptyMarkerSixteen;
import app.picture.style.NewUserValuePackManager;
import app.picture.style.PictureHelper;
import app.util.EventLogger;
import app.util.PermissionHelper;
import app.util.PrefsUtil;

import java.io.File;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

public class FaceAuthActivity extends MvpActivity<FaceAuthContract.FaceAuthView, FaceAuthPresenter> implements FaceAuthContract.FaceAuthView {
    /**
     * These are the values of the toWhere extra. Any value other than TO_WHERE_CHATTER is handled
     * as plain verification.
     */
    public static final int TO_WHERE_DEFAULT = 1;
    public static final int TO_WHERE_CHATTER = 2;

    /**
     * Request codes for the screens this activity starts for a result.
     */
    public static final int REQUEST_BECOME_CHATTER = 1002;
    public static final int REQUEST_CAMERA = 1003;
    public static final int REQUEST_SELECT_FACE = 1004;

    @BindView(R.id.img_face)
    ImageView mImgFace;
    @BindView(R.id.img_camera)
    ImageView mImgCamera;
    @BindView(R.id.card_view)
    CardView mCardView;
    @BindView(R.id.txt_commit)
    TextView mTxtCommit;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView mToolbarView;
    @BindView(R.id.image_auth_example)
    ImageView mImgAuthExample;
    @BindView(R.id.avatarImage)
    ImageView avatarImage;

    /**
     * Stays 0 only until initView reads the extra, which falls back to TO_WHERE_DEFAULT.
     */
    private int toWhere = 0;
    /**
     * Remote URL of the sample pose picked in initView. It is sent with every submission together
     * with the face photo.
     */
    private String exampleImageUrl;
    /**
     * Local path of the cropped face photo from UCrop, and the source for both the upload and the
     * preview.
     */
    private String uploadPath;
    /**
     * First server path returned by the chatter-mode upload. nextStep submits it.
     */
    private String chatterFacePath;


    private String newAvatarPath;//外界传来的头像avatar

    @Override
    protected void afterInitView() {
        // A non-empty newAvatarPath makes onAuthSucceed replace the profile avatar instead of
        // finishing straight away.
        newAvatarPath = getIntent().getStringExtra("newAvatarPath");
    }

    @Override
    public void showEmptyResult() {
        ToastUtil.showShort(R.string.publish_upload_error);
    }

    @Override
    public void onAuthSucceed() {
        // With no replacement avatar, success is broadcast with the avatar values gathered in
        // showUploadResult, and the local user is marked with ident status 1.
        if (TextUtils.isEmpty(newAvatarPath)) {
            EventBus.getDefault().post(new FaceAuthInfo(headPortraitPath, headPortraitUrl, avatarUpdated));
            MyApp.getInstance().getUserInfo().setIdentStatus(1);
            setResult(Activity.RESULT_OK);
            // The failure-tip flag is stored per user by appending the access token to the key.
            PrefsUtil.putValue(this, "Key_AuthFailureTips" + MyApp.getInstance().getAccessToken(), false);
            finish();
        } else {
            //有新头像，需要替换
            UserInfo userInfo = MyApp.getInstance().getUserInfo();
            userInfo.setHeadPortrait(newAvatarPath);
            userInfo.setIsUpdateHeadPortrait(2);
            // The screen stays open here. It finishes in onUserInfoUpdated.
            presenter.updateUserInfo(userInfo);
        }
    }

    @Override
    public void showUploadResult(List<String> paths) {

        // In chatter mode this is the photo upload done right after cropping. The preview loads
        // the local file, and only the first returned path is kept.
        if (toWhere == TO_WHERE_CHATTER) {
            chatterFacePath = paths.get(0);
            GlideHelper.getGlideRequests(this).load(uploadPath)
                    .centerCrop().into(mImgFace);
            mTxtCommit.setEnabled(true);
            mImgCamera.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(headPortraitPath)) {
                // No new avatar was picked, so the avatar fields are sent as null. The last
                // argument is 4 when the screen was opened with isMain, and 1 otherwise.
                presenter.submitAuth(paths.get(0), exampleImageUrl, null, null, getIntent().getBooleanExtra("isMain", false) ? 4 : 1);
            } else {
                avatarUpdated = true;
                // The returned list is expected to hold the face path first, then the avatar path
                // and URL. For example, with three entries, index 1 becomes the path and index 2
                // the URL. With one or two entries, both fall back to the user's current head
                // portrait.
                if (paths != null && paths.size() > 2) {
                    headPortraitPath = paths.get(1);
                    headPortraitUrl = paths.get(2);
                } else {
                    headPortraitPath = MyApp.getInstance().getUserInfo().getHeadPortraitWithSize();
                    headPortraitUrl = MyApp.getInstance().getUserInfo().getHeadPortraitWithSize();
                }
                presenter.submitAuth(paths.get(0), exampleImageUrl, headPortraitPath, headPortraitUrl, getIntent().getBooleanExtra("isMain", false) ? 4 : 1);
            }
        }
    }

    /**
     * 更新用户信息成功回调
     *
     * @param userInfo
     */
    @Override
    public void onUserInfoUpdated(UserInfo userInfo) {
        Logger.log("--auth", "更新用户信息成功回调");
        setResult(Activity.RESULT_OK);
        PrefsUtil.putValue(this, "Key_AuthFailureTips" + MyApp.getInstance().getAccessToken(), false);
        finish();
    }

    @Override
    public void onAuthStatusChanged(int status) {
        // Status 2 opens the pay screen, and its OK result is handled under
        // REQUEST_BECOME_CHATTER. Any other status finishes with OK straight away.
        if (status == 2) {
            AskForBecomeChatterPayActivity.start(this, REQUEST_BECOME_CHATTER);
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Package-private so AvatarPermissionListener can clear it. Empty or null means no avatar was
     * picked. It first holds the local pick and is replaced by the server path in
     * showUploadResult.
     */
    String headPortraitPath;
    private String headPortraitUrl;
    /**
     * Set only when an avatar goes with the submission, and then carried in the FaceAuthInfo
     * event.
     */
    private boolean avatarUpdated;

    //选择头像
    @OnClick(R.id.avatarImage)
    public void goAvatarImage() {
        PermissionHelper helper = new PermissionHelper(this);
        helper.setPermissions(PermissionHelper.getReadStorageCameraPermissions());
        helper.checkPermissions(new AvatarPermissionListener(this));

    }

    //选择图片
    @OnClick(R.id.img_face)
    public void goSelectFace() {
        PermissionHelper helper = new PermissionHelper(this);
        helper.setPermissions(PermissionHelper.getWriteCameraAudioPermissions());
        helper.checkPermissions(hasPermission -> {
            if (hasPermission) {
                // The last flag passed to CameraActivity is false on Android 7.0 (N) and below,
                // and true on newer versions. The result comes back under REQUEST_CAMERA.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                    CameraActivity.start(this, REQUEST_CAMERA, true, false);
                } else {
                    CameraActivity.start(this, REQUEST_CAMERA, true, true);
                }

            }
        });

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        toWhere = getIntent().getIntExtra("toWhere", TO_WHERE_DEFAULT);

        mToolbarView.setBackgroundColor(ContextCompat.getColor(this, com.luck.picture.lib.R.color.white));
        if (TO_WHERE_DEFAULT == toWhere) {
            mToolbarView.setupTitle(this, R.string.name12);
        } else {
            mToolbarView.setupTitle(this, R.string.chatter_permission_applicaion);
            mTxtCommit.setText(MyApp.getInstance().getString(R.string.commit));
        }


        // nextInt(100) yields 0 to 99, so even values pick the second sample and odd values the
        // first, each half the time. Chatter mode always uses the second sample. The drawable and
        // the URL sent to the server are kept in pairs.
        if (new Random().nextInt(100) % 2 == 0 || toWhere == TO_WHERE_CHATTER) {
            mImgAuthExample.setImageResource(R.mipmap.bg_auth_example2);
            exampleImageUrl = "http://cdn.example/img/ident2.png";
        } else {
            mImgAuthExample.setImageResource(R.mipmap.bg_auth_example1);
            exampleImageUrl = "http://cdn.example/img/ident1.png";
        }

        // Previews the user's current avatar until a new one is picked.
        GlideHelper.getGlideRequests(this).load(MyApp.getInstance().getUserInfo().getHeadPortraitWithSize()).into(avatarImage);
    }

    @OnClick(R.id.txt_commit)
    public void nextStep() {
        // In chatter mode the photo is already on the server, so only the stored path is
        // submitted. Otherwise the face and the chosen avatar are uploaded now.
        if (toWhere == TO_WHERE_CHATTER) {
            presenter.submitChatterAuth(chatterFacePath, exampleImageUrl);
        } else {
            //上传图片
            presenter.uploadAvatar(uploadPath, headPortraitPath);
        }
        Logger.log("--auth", "上传真人头像");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            // Code 101 carries the photo under the "path" extra and leads to cropping. Codes 103
            // and 104 only show a toast, and other codes are ignored.
            if (resultCode == 101) {
                if (data != null) {
                    String path = data.getStringExtra("path");
                    startCrop(path);
                } else {
                    ToastUtil.showShort(R.string.publish_camera_data_null);
                }

            } else if (resultCode == 103) {
                ToastUtil.showShort(R.string.publish_camera_error);
            } else if (resultCode == 104) {
                ToastUtil.showShort(R.string.publish_audio_permission_request);
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            // Default mode does not upload at this point. It previews the crop and enables the
            // commit button, so the upload waits for nextStep.
            Uri resultUri = UCrop.getOutput(data);
            uploadPath = resultUri.getPath();
            if (toWhere == TO_WHERE_CHATTER) {
                presenter.uploadImage(uploadPath);
            } else {
                GlideHelper.getGlideRequests(this).load(resultUri)
                        .centerCrop().into(mImgFace);
                mTxtCommit.setEnabled(true);
                mImgCamera.setVisibility(View.GONE);
            }

            Logger.log("--auth", "图片裁剪后回调：" + uploadPath);
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // A selection with zero or several items is ignored and keeps the previous avatar.
            if (selectList.size() != 1) {
                return;
            }
            LocalMedia media = selectList.get(0);
            PictureHelper.useAndroidQPath(media);
            // The path of a compressed copy is preferred, then the path of a cropped copy, then
            // the original path.
            String medisPath = media.getPath();
            if (media.isCompressed()) {
                // 在裁剪的情况下，如果开启了压缩，则取裁剪后的压缩图地址
                medisPath = media.getCompressPath();
            } else if (media.isCut()) {
                // 在裁剪的情况下，如果没有开启压缩，则取裁剪后的图地址
                medisPath = media.getCutPath();
            }
            headPortraitPath = medisPath;
            GlideHelper.getGlideRequests(this).load(medisPath).into(avatarImage);

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_BECOME_CHATTER) {
            // The pay screen returned OK, so this screen also reports OK to its caller.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened from the main flow, pressing back counts as skipping
        // verification. The skip is recorded, announced over EventBus and the new-user pack state
        // is reset before closing.
        if (getIntent().getBooleanExtra("isMain", false)) {
            AppSettings.faceAuthSkipped = true;
            EventLogger.trackAuthSkipped();
            EventBus.getDefault().post(new EmptyMarkerSixteen());
            NewUserValuePackManager.getInstance().reset();
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void startCrop(String path) {
        // The crop is a fixed 1:1 square that can be scaled and rotated. The free-style frame,
        // frame dragging, grid and bottom controls are off.
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(this, com.luck.picture.lib.R.color.bar_grey));
        options.setStatusBarColor(ContextCompat.getColor(this, com.luck.picture.lib.R.color.bar_grey));
        options.setToolbarWidgetColor(-1);
        options.setCircleDimmedLayer(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(false);
        options.setDragFrameEnabled(false);
        options.setScaleEnabled(true);
        options.setRotateEnabled(true);
        String title = getString(R.string.avatar_crop);
        options.setToolbarTitle(title);
        //隐藏底部工具
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);

        boolean isHttp = PictureMimeType.isHttp(path);
        String pictureType = PictureMimeType.getLastImgType(path);
        // A remote path is parsed as a URI, and a local path is wrapped as a file URI.
        Uri uri = isHttp ? Uri.parse(path) : Uri.fromFile(new File(path));
        // The crop output goes to the picture cache directory, named with the current time in
        // milliseconds plus the source image's type suffix, for example 12345.jpg, so each crop
        // gets its own file. The result returns under UCrop.REQUEST_CROP.
        UCrop.of(uri, Uri.fromFile(new File(PictureFileUtils.getDiskCacheDir(this), System.currentTimeMillis() + pictureType)))
                .withAspectRatio(1, 1)
                .withOptions(options)
                .start(FaceAuthActivity.this);
    }


    /**
     * Without the isMain extra, getBooleanExtra falls back to false, so back navigates normally
     * and firstIdent is 1.
     */
    public static void startForResult(Activity context, int requestCode, String newAvatarPath, int toWhere) {
        Intent intent = new Intent(context, FaceAuthActivity.class);
        intent.putExtra("newAvatarPath", newAvatarPath);
        intent.putExtra("toWhere", toWhere);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Activity context, int requestCode, String newAvatarPath, int toWhere, boolean isMain) {
        Intent intent = new Intent(context, FaceAuthActivity.class);
        intent.putExtra("newAvatarPath", newAvatarPath);
        intent.putExtra("toWhere", toWhere);
        intent.putExtra("isMain", isMain);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The fragment variants start the screen from the fragment, so the result is delivered to that
     * fragment's onActivityResult.
     */
    public static void startForResult(Fragment context, int requestCode, String newAvatarPath, int toWhere) {
        Intent intent = new Intent(context.getActivity(), FaceAuthActivity.class);
        intent.putExtra("newAvatarPath", newAvatarPath);
        intent.putExtra("toWhere", toWhere);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Fragment context, int requestCode, String newAvatarPath, int toWhere, boolean isMain) {
        Intent intent = new Intent(context.getActivity(), FaceAuthActivity.class);
        intent.putExtra("newAvatarPath", newAvatarPath);
        intent.putExtra("toWhere", toWhere);
        intent.putExtra("isMain", isMain);
        context.startActivityForResult(intent, requestCode);
    }

    @NonNull
    @Override
    public FaceAuthPresenter createPresenter() {
        return new FaceAuthPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_auth;
    }
}
