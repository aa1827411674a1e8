/*
 * Screen where the user picks an avatar in one of three modes taken from the launch intent:
 * MODE_REGISTER, MODE_FIX after a failed audit, or MODE_RESULT, which hands the picked path back
 * to the caller. The first tap on the complete button or on the head image requests permissions
 * and opens the picker. onActivityResult records the chosen file and, in MODE_REGISTER and
 * MODE_FIX, uploads it through the presenter. onHeadPortraitUploaded then shows the image and
 * switches the button to submit. A later tap sends the profile in the way the mode requires.
 */
package com.melnetro.worldtalk.ui.review;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.ui.EnterActivityUtils;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.information.edit.EditPersonalInformationContract;
import com.melnetro.worldtalk.ui.mine.information.edit.EditPersonalInformationPresenter;
import com.melnetro.worldtalk.widget.ToolbarView;

import app.net.RxTransformers;
import app.picture.style.PictureHelper;
import app.util.AvatarUtil;
import app.util.ClickThrottle;
import app.util.FileUtils;
import app.util.ImManager;
import app.util.PermissionHelper;
import com.alibaba.fastjson.JSON;
import melnetro.basecode.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UploadAvatarActivity extends MvpActivity<EditPersonalInformationContract.EditPersonalInformationView, EditPersonalInformationPresenter>
        implements EditPersonalInformationContract.EditPersonalInformationView {
    /**
     * Intent extra key for the mode; a missing extra reads as MODE_REGISTER.
     */
    private static final String BUNDLE_FLAG = "bundle_flag";
    public static final int MODE_REGISTER = 0;
    public static final int MODE_FIX = 1;
    public static final int MODE_RESULT = 2;
    public static final String BUNDLE_RESULT = "bundle_result";
    /**
     * Working profile edited by this screen and by SelectPicPermissionListener; its head portrait
     * is what gets submitted or returned.
     */
    UserInfo userInfo;
    /**
     * Set only by showHeadPortrait; while false, the complete button opens the picker instead of
     * submitting.
     */
    private boolean headPortraitSelected;
    @BindView(R.id.tb_complete)
    ToolbarView mTbComplete;
    @BindView(R.id.iv_complete_head)
    ShapeableImageView mIvCompleteHead;
    @BindView(R.id.btn_complete)
    TextView mBtnComplete;
    @BindView(R.id.txt_tip)
    TextView txt_tip;
    @BindView(R.id.imageView)
    ImageView imageView;
    private int mode;

    public static void start(Context context, int mode) {
        Intent intent = new Intent(context, UploadAvatarActivity.class);
        intent.putExtra(BUNDLE_FLAG, mode);
        context.startActivity(intent);
    }

    /**
     * With MODE_RESULT, the caller receives the picked path in its onActivityResult under
     * BUNDLE_RESULT for the given requestCode.
     */
    public static void startForResult(Activity activity, int mode, int requestCode) {
        Intent intent = new Intent(activity, UploadAvatarActivity.class);
        intent.putExtra(BUNDLE_FLAG, mode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_avatar;
    }

    @Override
    protected void afterInitView() {
        MyApp.getInstance().getUserInfo();
        // Edits go to the object from copyUserInfo, not to the one getUserInfo returns.
        this.userInfo = MyApp.getInstance().copyUserInfo();
        // Cleared so the empty check in completeUserinfo fails until a pick or an upload sets a
        // portrait.
        this.userInfo.setHeadPortrait(null);
        // mode is set in initView; if that has not run yet, mode is still 0, which is
        // MODE_REGISTER, and MODE_FIX is missed here.
        if (mode == MODE_FIX) {
            this.userInfo.setIsUpdate(2);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Any value other than the three constants falls through to the generic presenter calls in
        // onActivityResult and submitUserInfo.
        mode = getIntent().getIntExtra(BUNDLE_FLAG, MODE_REGISTER);
        int ourceId = mode == MODE_FIX ? R.string.review_result_fix_icon_nickname_title : R.string.register_set_head_portrait;
        mTbComplete.init(this, ourceId);
        // MODE_FIX adds a red notice that the earlier audit did not pass.
        if(mode == MODE_FIX){
            txt_tip.setTextColor(Color.parseColor("#F6695A"));
            txt_tip.setText(getString(R.string.audit_has_not_passed));

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker with exactly one item is used; anything else is
        // ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() == 1) {
                LocalMedia media = (LocalMedia) selectList.get(0);
                PictureHelper.useAndroidQPath(media);
                // A compressed path wins over a cropped one, which wins over the original. For
                // example, media that is both compressed and cut yields getCompressPath.
                String path = media.getPath();
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else if (media.isCut()) {
                    path = media.getCutPath();
                }
                userInfo.setHeadPortrait(path);
                // Register and fix modes upload the file with a thumbnail. Result mode shows the
                // pick, and other modes submit the profile directly.
                if (mode == MODE_REGISTER || mode == MODE_FIX) {
                    // The thumbnail is made from the same chosen path before upload;
                    // onHeadPortraitUploaded is the view callback that stores the returned values.
                    userInfo.setHeadPortraitThumb(FileUtils.getThumbnail(path));
                    presenter.uploadHeadPortrait(userInfo);
                } else if (mode == MODE_RESULT) {
                    showHeadPortrait(true);
                } else {
                    presenter.submitUserInfo(userInfo);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super. It disables AvatarUtil, logs out of IM and re-runs the entry
        // routing instead of the default back handling.
        AvatarUtil.setEnabled(false);
        ImManager.logout();
        EnterActivityUtils.enter(this);
    }

    @Override
    public void onHeadPortraitUploaded(UserInfo userInfo) {
        // Takes the portrait and thumbnail from the returned info, then shows them, which turns
        // the button into submit.
        this.userInfo.setHeadPortrait(userInfo.getHeadPortrait());
        this.userInfo.setHeadPortraitThumb(userInfo.getHeadPortraitThumb());
        showHeadPortrait(true);
    }

    @OnClick(R.id.btn_complete)
    public void completeUserinfo() {
        // The first tap opens the picker. Once showHeadPortrait(true) has run, taps go through the
        // throttle and the empty check before submitting.
        if (!headPortraitSelected)
            selectPic();
        else {
            if (ClickThrottle.isRapidClick()) {
                return;
            }
            if (TextUtils.isEmpty(userInfo.getHeadPortrait())) {
                ToastUtil.showShort(R.string.review_result_icon_nickname_not_null);
                return;
            }
            submitUserInfo();
        }
    }

    private void submitUserInfo() {
        // MODE_RESULT saves nothing itself; it returns the chosen path to the caller and closes.
        if (mode == MODE_RESULT) {
            Intent intent = new Intent();
            intent.putExtra(BUNDLE_RESULT, userInfo.getHeadPortrait());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (mode == MODE_REGISTER) {
            presenter.commitUserInfo(userInfo);
        } else if (mode == MODE_FIX) {
            presenter.updateHeadPortraitInfo(userInfo);
        } else {
            presenter.submitUserInfo(userInfo);
        }
    }

    @Override
    public boolean isPortraitEdited() {
        return true;
    }

    @Override
    public boolean isProfileEdited() {
        return false;
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        // Ignores the loaded data and clears the portrait, so a fresh pick is needed before
        // submitting.
        this.userInfo.setHeadPortrait(null);
    }

    @Override
    public void onUserInfoSaved(UserInfo userInfo) {
        // MODE_REGISTER checks ad status for the saved user's country and enters the app; other
        // modes just close. Both record an upload in the count.
        if (mode == MODE_REGISTER) {
            presenter.checkAdStatus(userInfo.getCountry());
            showHeadPortrait(true);
            AppCountInfoManage.addUploadHeadPortraitCount();
            EnterActivityUtils.enter(UploadAvatarActivity.this);
        } else {
            showHeadPortrait(true);
            AppCountInfoManage.addUploadHeadPortraitCount();
            finish();
        }
    }

    @OnClick(R.id.iv_complete_head)
    public void selectPic() {
        // Throttled separately from the submit path in completeUserinfo.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        // Asks for read-storage and camera permissions; SelectPicPermissionListener decides what
        // happens on grant or denial.
        PermissionHelper helper = new PermissionHelper(this);
        helper.setPermissions(PermissionHelper.getReadStorageCameraPermissions());
        helper.checkPermissions(new SelectPicPermissionListener(this));
    }

    final void showHeadPortrait(boolean hasHeadPortrait) {
        // Passing false only clears the flag; the image, button text and hidden hint image from an
        // earlier true call stay as they are.
        headPortraitSelected = hasHeadPortrait;
        if (hasHeadPortrait) {
            GlideHelper.getGlideRequests(this).load(userInfo.getHeadPortrait()).into(mIvCompleteHead);
            mBtnComplete.setText(R.string.complete);
            imageView.setVisibility(View.GONE);

        }
    }

    @Override
    @NonNull
    public EditPersonalInformationPresenter createPresenter() {
        return new EditPersonalInformationPresenter(this);
    }

    private void uploadHeadPortrait(String headPortrait) {

        try {
            byte[] bytes = FileUtils.readBytes(headPortrait);
            List<Byte> byteList = new ArrayList<>();
            for (byte value : bytes) {
                byteList.add(value);
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(byteList));

            ApiClient.getService().uploadImageBytes(requestBody).compose(RxTransformers.simpleTransformer())
                    .subscribe(new UploadHeadSubscriber(this), Throwable::printStackTrace);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
