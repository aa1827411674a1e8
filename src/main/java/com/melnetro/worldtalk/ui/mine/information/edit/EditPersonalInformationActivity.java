/*
 * Screen where the signed-in user edits the introduce text and an ordered grid of avatar photos
 * and videos, with links to birthday editing, face authentication and a media list. It works on a
 * copy of the app's user and loads the album through the presenter. Picked, captured or cropped
 * media return through onActivityResult and are uploaded; the presenter's upload callbacks then
 * add the URLs to the grid. On back it compares the copy and the grid with the stored user and the
 * loaded album. If either changed it hands the save to the presenter and finishes on
 * onSaveFinished; otherwise it simply closes.
 */
package com.melnetro.worldtalk.ui.mine.information.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.yalantis.ucrop.UCrop;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.AvatarInfo;
import com.melnetro.worldtalk.data.FaceAuthInfo;
import com.melnetro.worldtalk.data.Language;
import com.melnetro.worldtalk.data.PersonalInformationExtraFlagInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.CameraActivity;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.main.Condition;
import com.melnetro.worldtalk.ui.main.ConditionListener;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;
import com.melnetro.worldtalk.ui.mine.auth.FaceAuthActivity;
import com.melnetro.worldtalk.ui.mine.photo.MyMediaActivity;
import com.melnetro.worldtalk.ui.user.CompleteActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.drag.DraggableItemView;
import com.melnetro.worldtalk.widget.drag.DraggableSquareView;

import app.chat.dialog.PublishDialog;
import app.picture.style.PictureHelper;
import app.upload.UploadConfig;
import app.util.PermissionHelper;
import app.util.MediaUtils;
import app.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.util.ToastUtil;

public class EditPersonalInformationActivity extends MvpActivity<EditPersonalInfoAndAvatarContract.EditPersonalInfoAndAvatarView, EditPersonalInfoAndAvatarPresenter>
        implements EditPersonalInfoAndAvatarContract.EditPersonalInfoAndAvatarView, ConditionListener {

    private static final int REQUEST_LANGUAGE = 1001;
    private static final int REQUEST_PICK_AVATAR = 1004;
    /**
     * Also passed to CameraActivity. Its results use their own result codes, 101 to 104, instead
     * of RESULT_OK.
     */
    private static final int REQUEST_CAMERA = 1003;
    private static final int REQUEST_SELECT_MEDIA = 835;

    /**
     * Used only by updateSignatureCount to show how many characters remain.
     */
    private static final int MAX_INTRODUCE_LENGTH = 50;


    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView mToolbarView;
    @BindView(R.id.edt_personal_signature)
    EditText mEdtPersonalSignature;
    @BindView(R.id.txt_count)
    TextView mTxtCount;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.drag_squire)
    DraggableSquareView mDraggableSquareView;
    @BindView(R.id.certification_layout)
    ConstraintLayout certificationLayout;
    @BindView(R.id.lyt_birthday)
    View mLytBirthday;
    @BindView(R.id.certification_view)
    TextView certificationView;

    /**
     * Photo URLs of the album as loaded, in order and without empty URLs; hasAvatarChanged
     * compares the grid against this list.
     */
    private List<String> originalAvatarPaths = new ArrayList<>();

    /**
     * Set through accept. While it reports valid, onBackPressed updates the status fields but
     * neither saves nor closes.
     */
    private Condition backPressHandler;

    /**
     * Working copy of the app's user. initView fills it if null, and each onResume replaces it
     * with a fresh copy.
     */
    private UserInfo userInfo;
    private boolean isStarted;

    /**
     * Created once in initView and passed to every upload call.
     */
    private UploadConfig uploadHelper;

    /**
     * Set by showPickSourceDialog. It selects the picker type and the camera flag, and is passed
     * to the grid with each uploaded item.
     */
    private int pickSource;


    /**
     * Opens a square, non-free-style crop with the toolbar and grid styled here. The result
     * returns as UCrop.REQUEST_CROP and is uploaded from onActivityResult.
     */
    private void startCrop(String outPutPath) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(this, com.luck.picture.lib.R.color.bar_grey));
        options.setStatusBarColor(ContextCompat.getColor(this, com.luck.picture.lib.R.color.bar_grey));
        options.setToolbarWidgetColor(Color.WHITE);
        options.setCircleDimmedLayer(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(false);
        options.setDragFrameEnabled(false);
        options.setScaleEnabled(true);
        options.setRotateEnabled(true);
        options.setToolbarTitle(getString(R.string.avatar_crop));
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);

        boolean isHttp = PictureMimeType.isHttp(outPutPath);
        String suffix = PictureMimeType.getLastImgType(outPutPath);

        // An http path is parsed as a URI; anything else is treated as a local file.
        Uri source = isHttp ? Uri.parse(outPutPath) : Uri.fromFile(new File(outPutPath));
        // The output goes to the picture cache directory, named by the current time in
        // milliseconds plus the source image's suffix.
        Uri target = Uri.fromFile(new File(PictureFileUtils.getDiskCacheDir(this), System.currentTimeMillis() + suffix));

        UCrop.of(source, target)
                .withAspectRatio(1, 1)
                .withOptions(options)
                .start(EditPersonalInformationActivity.this);
    }

    /**
     * The camera opens only when the permission is granted; a denial does nothing. pickSource == 0
     * is passed as a boolean flag.
     */
    private void checkCameraPermission() {
        PermissionHelper helper = new PermissionHelper(this);
        helper.setPermissions(PermissionHelper.cameraPermissions());
        helper.request(granted -> {
            if (granted) {
                CameraActivity.start(EditPersonalInformationActivity.this, REQUEST_CAMERA, pickSource == 0, false);
            }
        });
    }

    /**
     * Order counts as a change. Example: loaded [a, b] with the grid now [b, a] has equal sizes
     * but differs at index 0, so this returns true.
     */
    private boolean hasAvatarChanged() {
        List<AvatarInfo> allMedia = mDraggableSquareView.getAllMedia();
        if (allMedia.size() != originalAvatarPaths.size())
            return true;
        int size = allMedia.size();
        for (int i = 0; i < size; i++) {
            if (!TextUtils.equals(allMedia.get(i).photoUrl, originalAvatarPaths.get(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This result is handled whatever the result code, as long as data is present.
        if (requestCode == REQUEST_SELECT_MEDIA) {
            if (data != null) {
                List<String> selectedPaths = data.getStringArrayListExtra("array");
                handleSelectedPaths(selectedPaths);
            }
        }
        else if (requestCode == REQUEST_CAMERA) {
            // 101 returns a photo path that goes to cropping first; 102 returns a video that is
            // uploaded directly; 103 and 104 only show a message.
            if (resultCode == 101) {
                if (data != null) {
                    String path = data.getStringExtra("path");
                    startCrop(path);
                } else {
                    ToastUtil.showShort(R.string.publish_camera_data_null);
                }
            }
            else if (resultCode == 102) {
                if (data != null) {
                    String path = data.getStringExtra("path");
                    String firstFramePath = data.getStringExtra("firstFramePath");
                    // When the camera supplies no first frame, a thumbnail is generated from the
                    // video file.
                    if (TextUtils.isEmpty(firstFramePath)) {
                        firstFramePath = FileUtils.getVideoThumbnail(EditPersonalInformationActivity.this, path);
                    }
                    presenter.uploadVideo(uploadHelper, path, firstFramePath);
                } else {
                    ToastUtil.showShort(R.string.publish_camera_data_null);
                }
            }
            else if (resultCode == 103) {
                ToastUtil.showShort(R.string.publish_camera_error);
            } else if (resultCode == 104) {
                ToastUtil.showShort(R.string.publish_audio_permission_request);
            }
            // Returning here keeps camera results out of the RESULT_OK switch below.
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_LANGUAGE: {
                    if (data != null) {
                        Language language = data.getParcelableExtra("language");
                        boolean translate = data.getBooleanExtra("language_local", false);
                        onLanguageChanged(language, translate);
                    }
                    break;
                }
                case PictureConfig.CHOOSE_REQUEST: {
                    List<LocalMedia> selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // Only a single selection is used; any other count ends handling.
                    if (selectedMedia.size() != 1)
                        return;
                    LocalMedia localMedia = selectedMedia.get(0);
                    // Called before reading paths, so that getPath returns a usable path.
                    PictureHelper.useAndroidQPath(localMedia);
                    if (PictureMimeType.isVideo(localMedia.getPictureType())) {
                        String videoThumbPath = FileUtils.getVideoThumbnail(EditPersonalInformationActivity.this,
                                localMedia.getPath());
                        MediaUtils.getVideoSize(localMedia.getPath());
                        presenter.uploadVideo(uploadHelper, localMedia.getPath(), videoThumbPath);
                    } else {
                        String path = localMedia.getPath();
                        // Upload prefers the compressed file, then the cropped one, and falls back
                        // to the original path.
                        if (localMedia.isCompressed()) {
                            path = localMedia.getCompressPath();
                        } else if (localMedia.isCut()){
                            path = localMedia.getCutPath();
                        }
                        presenter.uploadImage(uploadHelper, path);
                    }
                    break;
                }
                case UCrop.REQUEST_CROP: {
                    Uri resultUri = UCrop.getOutput(data);
                    String resultPath = resultUri.getPath();
                    presenter.uploadImage(uploadHelper, resultPath);
                    break;
                }
            }
        }
    }

    final void updateSignatureCount() {
        String introduce = mEdtPersonalSignature.getText().toString();
        // Trimmed length is subtracted from 50. Example: "  hello " gives "45/50", empty text
        // gives "50/50", and 60 characters gives "-10/50".
        int count = MAX_INTRODUCE_LENGTH - (TextUtils.isEmpty(introduce) ? 0 : introduce.trim().length());
        mTxtCount.setText(count + "/" + MAX_INTRODUCE_LENGTH);
    }


    /**
     * A missing constellation is filled in from the birthday before display. Loading the album
     * here eventually calls showAvatarList.
     */
    private void bindUserInfo() {
        mEdtPersonalSignature.setText(userInfo.getIntroduce());
        if (TextUtils.isEmpty(userInfo.getConstellation()) && userInfo.getBirthday() != null) {
            userInfo.setConstellation(CompleteActivity.getConstellation(userInfo.getBirthday()));
        }
        refreshLanguage();
        loadUserInfo();
        refreshIntroduce();
    }

    private void loadUserInfo() {
        presenter.loadAlbums(userInfo.getTalkId());
    }

    @Override
    protected void initData() {
        mEdtPersonalSignature.addTextChangedListener(new IntroduceTextWatcher(this));
        // Stores the current introduce text on the copy before the preview opens, so the preview
        // shows the unsaved text and grid.
        mToolbarView.setRightTextClickListener(v -> {
            saveIntroduce();
            PersonalInfoActivity.start(EditPersonalInformationActivity.this, userInfo, mDraggableSquareView.getAllMedia());
        });

        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
        });

    }

    /**
     * Returns the grid's media in display order.
     */
    public List<AvatarInfo> getSelectedAvatars() {
        return mDraggableSquareView.getAllMedia();
    }

    /**
     * The picker opens only when storage permission is granted, using the type chosen in
     * showPickSourceDialog.
     */
    public void checkGalleryPermission() {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.setPermissions(PermissionHelper.storagePermissions());
        permissionHelper.request(granted -> {
            if (granted) {
                PictureHelper.openPickerByType(EditPersonalInformationActivity.this, pickSource);
            }
        });
    }

    /**
     * Only the language code is stored on the working copy.
     */
    private void onLanguageChanged(Language result, boolean translate) {
        userInfo.setLanguage(result.getCode());
        refreshLanguage();
    }

    private void onBirthdaySelected(Long birthday) {

    }

    /**
     * thumbUrl goes in the third argument here; onHeadUploaded passes it in the second.
     */
    @Override
    public void onPhotoUploaded(String url, String thumbUrl) {
        mDraggableSquareView.addMedia(url, "", thumbUrl, pickSource);
    }

    /**
     * Signals RESULT_OK to the caller before closing.
     */
    @Override
    public void onUserInfoSaved(UserInfo userInfo) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean isPortraitEdited() {
        return isStarted;
    }

    @Override
    public void onHeadPortraitUploaded(UserInfo userInfo) {

    }

    /**
     * Clears the loading indicator shown for the upload.
     */
    @Override
    public void onUploadError() {
        hideLoading3();
    }

    @Override
    public void onHeadUploaded(String url, String thumbUrl) {
        mDraggableSquareView.addMedia(url, thumbUrl, "", pickSource);
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {

    }

    /**
     * Only the name is compared, between the working copy and the stored user.
     */
    @Override
    public boolean isProfileEdited() {
        return !TextUtils.equals(userInfo.getName(), MyApp.getInstance().getUserInfo().getName());
    }

    private void refreshIntroduce() {
    }

    private void refreshLanguage() {
    }

    private void refreshAvatars() {
    }

    private void refreshOther() {
    }

    /**
     * Records the loaded URLs as the baseline for change detection, then places each item in the
     * grid at its index.
     */
    @Override
    public void showAvatarList(List<AvatarInfo> list) {
        originalAvatarPaths.clear();
        if (list != null) {
            // Only one item is dropped. Example: 7 items become 6, but 8 become 7.
            if (list.size() > 6) {
                list.remove(list.size() - 1);
            }
        }
        for (AvatarInfo avatarInfo : list) {
            if (!TextUtils.isEmpty(avatarInfo.photoUrl)) {
                originalAvatarPaths.add(avatarInfo.photoUrl);
            }
        }
        int index = 0;
        for (AvatarInfo media : list) {
            mDraggableSquareView.setMedia(list, media, index, false);
            index++;
        }
    }

    public void onAvatarsEmpty() {
    }

    private void handleSelectedPaths(List<String> paths) {
        if (paths == null)
            return;
    }

    /**
     * Takes a user copy if none is set, and registers on EventBus (unregistered in onDestroy). It
     * then builds the upload config before binding, because binding starts album loading.
     */
    @Override
    protected void initView() {
        getWindow().setBackgroundDrawable(null);

        if (userInfo == null) {
            userInfo = MyApp.getInstance().getUserInfoCopy();
        }
        EventBus.getDefault().register(this);
        mToolbarView.init(this, com.melnetro.worldtalk.huawei.R.string.me_info_edit);
        mToolbarView.setRightIconVisible(true);
        mToolbarView.setRightIcon(com.melnetro.worldtalk.huawei.R.mipmap.preview_personal_info_bg);
        uploadHelper = UploadConfig.createFallbackConfig(getApplicationContext());
        bindUserInfo();
        updateSignatureCount();
        refreshAvatars();

        // Status 0 and 5 leave certification tappable with different prompts. Status 1 and 3 show
        // in-progress and 2 shows completed, both not tappable. Any other value leaves the layout
        // as inflated.
        if (userInfo.getIdentStatus() == 0) {
            certificationLayout.setEnabled(true);
            certificationView.setText(getString(R.string.complete_the_real_person));
        } else if (userInfo.getIdentStatus() == 5) {
            certificationLayout.setEnabled(true);
            certificationView.setText(getString(R.string.real_person_authentication));
        } else if (userInfo.getIdentStatus() == 1 || userInfo.getIdentStatus() == 3) {
            certificationLayout.setEnabled(false);
            certificationView.setText(getString(R.string.during_the_certi));
        } else if (userInfo.getIdentStatus() == 2) {
            certificationLayout.setEnabled(false);
            certificationView.setText(getString(R.string.completed_real));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_personal_information;
    }

    @Override
    public void onSaveFailed() {
    }

    /**
     * Example: only the introduce changed gives saveInfoAndAvatars(userInfo, empty list), a
     * profile-only save. Only the grid changed gives (null, media), an album-only save. Both
     * changed saves both. Nothing changed closes the screen directly.
     */
    @Override
    public void onBackPressed() {
        saveIntroduce();
        UserInfo mUserInfo = MyApp.getInstance().getUserInfo();
        boolean introduceChanged = isIntroduceChanged(mUserInfo, userInfo);
        boolean avatarChanged = hasAvatarChanged();

        // A status of "3" marks a field that differs from the stored user and "2" one that does
        // not; the name field is treated the same way below.
        if (!TextUtils.equals(mUserInfo.getIntroduce(), userInfo.getIntroduce())) {
            userInfo.setIntroduceStatus("3");
        } else {
            userInfo.setIntroduceStatus("2");
        }
        if (!TextUtils.equals(mUserInfo.getName(), userInfo.getName())) {
            userInfo.setNameStatus("3");
        } else {
            userInfo.setNameStatus("2");
        }

        if (avatarChanged) {
            userInfo.setIsUpdateHeadPortrait(2);
        }
        // The status fields are already set on the copy before this check, so they stay updated
        // even when back is blocked.
        if (backPressHandler != null && backPressHandler.isValid()) return;
        if (introduceChanged || avatarChanged) {
            presenter.saveInfoAndAvatars(introduceChanged ? userInfo : null,
                    avatarChanged ? mDraggableSquareView.getAllMedia() : new ArrayList<>());
        } else {
            super.onBackPressed();
        }
    }

    private boolean isIntroduceChanged(UserInfo mUserInfo, UserInfo newUserInfo) {
        return !TextUtils.equals(mUserInfo.getIntroduce(), newUserInfo.getIntroduce());
    }

    @Override
    protected void afterInitView() {
    }

    /**
     * Status 0, 5, 1 and 3 all open face authentication with the same arguments; 2 and other
     * values do nothing.
     */
    @OnClick(R.id.certification_layout)
    public void onCertificationLayout() {
        if (userInfo.getIdentStatus() == 0) {
            FaceAuthActivity.startForResult(this, 1003, null, 1);
        } else if (userInfo.getIdentStatus() == 5) {
            FaceAuthActivity.startForResult(this, 1003, null, 1);
        } else if (userInfo.getIdentStatus() == 1 || userInfo.getIdentStatus() == 3) {
            FaceAuthActivity.startForResult(this, 1003, null, 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(FaceAuthInfo faceAuthInfo) {
        if (faceAuthInfo.isAdd()) {
            mDraggableSquareView.addMedia(faceAuthInfo.getImageUrl(), "", faceAuthInfo.getHeadPortraitThumb(), 0);
        }
        certificationLayout.setEnabled(false);
        certificationView.setText(getString(R.string.during_the_certi));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replaces the working copy on each resume, including after returning from another screen.
        userInfo = MyApp.getInstance().getUserInfoCopy();
    }

    @OnClick(R.id.lyt_birthday)
    public void selectBirthDay() {
        NewEditPersonalInformationActivity.startForResult(EditPersonalInformationActivity.this, 100001);
    }

    @OnClick(R.id.personal_album_list)
    public void startMyMedia() {
        MyMediaActivity.start(this, 0, 0,
                0, MyApp.getInstance().getTalkId(), null);
    }


    /**
     * The album choice opens the gallery and the camera choice the camera; other choices are ignored.
     */
    public void showPickSourceDialog(int pickSource) {
        // Stored before the dialog opens, because the permission callbacks and the upload
        // callbacks read it later.
        this.pickSource = pickSource;

        PublishDialog dialog = new PublishDialog(this, "publish");
        // Touching outside does not dismiss the dialog.
        dialog.setCanceledOutside(false);
        dialog.setOnChoiceListener(choice -> {
            if (PublishDialog.SELECT_ALBUM == choice) {
                checkGalleryPermission();
            } else if (PublishDialog.SELECT_CAMERA == choice) {
                checkCameraPermission();
            }
        });
        dialog.display();
    }

    @NonNull
    @Override
    public EditPersonalInfoAndAvatarPresenter createPresenter() {
        return new EditPersonalInfoAndAvatarPresenter(this);
    }

    /**
     * Trimmed text is stored, matching the trimmed length shown by updateSignatureCount.
     */
    private void saveIntroduce() {
        userInfo.setIntroduce(mEdtPersonalSignature.getText().toString().trim());
    }

    /**
     * No extras are passed; the screen takes its user from the app in initView.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, EditPersonalInformationActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResultFromFragment(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), EditPersonalInformationActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    public void addMediaView(DraggableItemView itemView) {
        mDraggableSquareView.addMediaView(itemView);
    }

    /**
     * Finishes in every case, including the call with null arguments after an album-only save
     * fails.
     */
    @Override
    public void onSaveFinished(UserInfo ui, List<AvatarInfo> avatars) {
        finish();
    }

    /**
     * Receives the condition that can block saving and closing on back.
     */
    @Override
    public void accept(Condition condition) {
        backPressHandler = condition;
    }

    @Nullable
    private List<PersonalInformationExtraFlagInfo> parseInterestFlags(@NonNull Intent data) {
        Gson gson = MyApp.getInstance().getGson();
        String json = data.getStringExtra("bundle_edit_flag_interesting_all");
        List<PersonalInformationExtraFlagInfo> list = gson.fromJson(json, new PersonalInformationExtraFlagListToken(this).getType());
        return list;
    }
}
