/*
 * Collects the profile details a new account still needs (nickname, sex, birthday, country,
 * language, an optional inviter ID and an avatar) and submits them through CompletePresenter. All
 * state lives in the shared UserInfo from MyApp. onCreate seeds it with defaults, and each picker
 * or result callback edits it in place and then re-runs updateCommitButton. Sex comes from the
 * inline buttons or from SelectSexActivity as an EventBus ScoreHolder; region and language return
 * through onActivityResult. A successful save records counters, binds the user and leaves through
 * EnterActivityUtils.
 */
package com.melnetro.worldtalk.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jakewharton.rxbinding3.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.Language;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.RespCode;
import com.melnetro.worldtalk.ui.BaseMvpActivity;
import com.melnetro.worldtalk.ui.EnterActivityUtils;
import com.melnetro.worldtalk.ui.region.LanguageActivity;
import com.melnetro.worldtalk.ui.region.RegionActivity;
import com.melnetro.worldtalk.widget.BirthdayPicker;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;

import app.chat.dialog.AvatarDialog;
import app.chat.event.ScoreHolder;
import app.net.RxTransformers;
import app.picture.style.PictureHelper;
import app.upload.UploadConfig;
import app.util.ClickThrottle;
import app.util.ConstellationUtils;
import app.util.DateUtils;
import app.util.EllipsisUtils;
import app.util.LanguageUtils;
import app.util.LoginHelper;
import app.util.PermissionHelper;
import app.util.RegionUtil;
import app.util.ScreenUtils;
import app.util.UserBinding;
import app.util.keyboard.KeyboardListener;
import app.util.keyboard.KeyboardWatcher;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

/**
 * 完善信息页
 */
public class CompleteActivity extends BaseMvpActivity<CompletePresenter> implements CompleteContract.View, KeyboardListener {
    private static final String TAG = CompleteActivity.class.getSimpleName();
    /**
     * Request codes that tell region and language results apart in onActivityResult; picture
     * selection uses PictureConfig.CHOOSE_REQUEST instead.
     */
    private static final int REQUEST_REGION = 1;
    private static final int REQUEST_LANGUAGE = 2;

    /**
     * Intent extra key that launch writes and onCreate reads to preset the avatar.
     */
    private static final String EXTRA_AVATAR_URL = "avatar_url";
    @BindView(R.id.lyt_content)
    View mContent;
    @BindView(R.id.tb_complete)
    ToolbarView mToolbarView;
    @BindView(R.id.et_complete_nicky)
    EditText etName;
    @BindView(R.id.et_complete_inviter_id)
    EditText etInviterID;

    @BindView(R.id.tv_complete_sex)
    TextView tvSex;
    @BindView(R.id.tv_complete_birthday)
    TextView tvBirth;
    @BindView(R.id.iv_complete_country)
    ImageView ivCountry;
    @BindView(R.id.tv_complete_country)
    TextView tvCountry;
    @BindView(R.id.btn_complete)
    TextView btnCommit;
    @BindView(R.id.ryt_bottom)
    ConstraintLayout mRytBottom;
    @BindView(R.id.ryt_invite_id)
    View mRytInviteID;
    @BindView(R.id.iv_select_man_bg)
    ImageView ivSelectManGg;
    @BindView(R.id.iv_select_woman_bg)
    ImageView ivSelectWomanGg;
    @BindView(R.id.lyt_key_broad)
    LinearLayout mLytKeyBroad;
    @BindView(R.id.tv_complete_language)
    TextView tvCompleteLanguage;
    @BindView(R.id.txt_invite_tip)
    TextView mTxtInviteTip;
    /**
     * Upload settings built once in onCreate and passed with each avatar path to
     * presenter.handleHeadPortrait.
     */
    private UploadConfig avatarUploadTarget;
    /**
     * Locale of the first region applied. Later regions never overwrite it, and onSaveSuccess
     * compares the final country against it.
     */
    private String countryLocale;
    /**
     * Current language code, kept so that a language result equal to it is ignored.
     */
    private String languageCode;
    /**
     * Shared profile from MyApp, edited in place by every picker and sent whole to the presenter.
     */
    private UserInfo userInfo;
    private KeyboardWatcher keyboardHelper;
    /**
     * Stays false until the user picks a sex by any route. While it is false, the sex does not
     * count as chosen and SelectSexActivity receives -1.
     */
    private boolean sexSelected = false;
    private boolean legacyFlag = false;
    /**
     * Null until a region is resolved. While it is null the commit button stays inactive and
     * validateAndSave stops at the first check.
     */
    private Region region;

    /**
     * A null or empty profilePhoto leaves the stored head portrait unchanged, because onCreate
     * checks the extra with TextUtils.isEmpty.
     */
    public static void launch(Context from, String profilePhoto) {
        Intent intent = new Intent(from, CompleteActivity.class);
        intent.putExtra(EXTRA_AVATAR_URL, profilePhoto);
        from.startActivity(intent);
    }

    /**
     * Delegates to ConstellationUtils; validateAndSave stores the result for the chosen birthday.
     */
    public static String getConstellation(Long birth) {
        return ConstellationUtils.getConstellation(birth);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so ScoreHolder events reach
        // onSelectSexEvent while this screen exists.
        EventBus.getDefault().register(this);
        mToolbarView.init(this, R.string.complete_user_info);
        avatarUploadTarget = UploadConfig.createFallbackConfig(getApplicationContext());
        userInfo = MyApp.getInstance().getUserInfo();
        // LoginHelper.startComplete receives the profile before any of the defaults below are
        // written into it.
        LoginHelper.startComplete(userInfo);
        String avatarUrl = getIntent().getStringExtra(EXTRA_AVATAR_URL);
        // An avatar URL passed by launch replaces the stored head portrait.
        if (!TextUtils.isEmpty(avatarUrl)) {
            userInfo.setHeadPortrait(avatarUrl);
        }
        showInviteTip();
        //init userinfo
        String nickName = userInfo.getName();
        if (!TextUtils.isEmpty(nickName)) {
            // A non-empty nickname is shortened by EllipsisUtils.ellipsize with a limit of 20
            // before it is shown.
            nickName = EllipsisUtils.ellipsize(nickName, 20);
        }
        // Runs before the text watchers are added, so this setText does not reach
        // CommitButtonWatcher. setNickname refreshes the button itself, and it stays inactive
        // because region is still null here.
        setNickname(nickName);
        keyboardHelper = new KeyboardWatcher(this);
        // An empty language falls back to the saved language tag, and languageCode mirrors
        // whatever ends up in the profile.
        if (TextUtils.isEmpty(userInfo.getLanguage())) {
            String languageTag = LanguageUtils.getSavedLanguageTag();
            userInfo.setLanguage(languageTag);
        }
        String language = RegionUtil.getLanguageName(CompleteActivity.this, userInfo.getLanguage());
        languageCode = userInfo.getLanguage();
        tvCompleteLanguage.setText(language);
        String country = userInfo.getCountry();
        // An empty country falls back to RegionUtil.getCountryCode and is written into the
        // profile.
        if (TextUtils.isEmpty(country)) {
            country = RegionUtil.getCountryCode();
            userInfo.setCountry(country);
        }
        // If no region matches the country, region stays null and the commit button stays inactive
        // until the user picks one.
        Region region2 = RegionUtil.getRegionByCountry(getApplicationContext(), country);
        if (region2 != null) {
            applyRegion(region2);
        }
        etName.addTextChangedListener(new EllipsisUtils.NickNameCheckTextWatch(etName));
        etName.addTextChangedListener(new CommitButtonWatcher(this));
        // The keyboard watcher is started through post on the content view rather than directly in
        // onCreate.
        mContent.post(() -> keyboardHelper.start());
        bindCommitButton();
        setLoadingCancelable(false);
        clearHints();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call and the keyboard watcher start in onCreate.
        EventBus.getDefault().unregister(this);
        keyboardHelper.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard listener is detached while paused and reattached in onResume, so
        // onKeyboardChanged runs only while this screen is resumed.
        keyboardHelper.setListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        keyboardHelper.setListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectSexEvent(ScoreHolder scoreHolder) {
        // Stores the event's score as the sex value through setSex. This path does not change the
        // male and female images.
        if (scoreHolder != null) {
            sexSelected = true;
            setSex(scoreHolder.getScore());
        }
    }

    @OnClick({R.id.tv_complete_language_layout, R.id.ll_complete_country, R.id.sex_layout, R.id.tv_complete_birthday_layout, R.id.iv_select_woman_bg, R.id.iv_select_man_bg})
    public void onViewClick(View view) {
        // Taps that ClickThrottle reports as rapid are dropped before any branch runs.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.sex_layout:
                //跳转选择性别页
                int sex = sexSelected ? userInfo.getSex() : -1;
                // Passes -1 until a sex has been chosen, and otherwise the profile's current sex.
                startActivity(new Intent(CompleteActivity.this, SelectSexActivity.class).putExtra("sex", sex));
                break;
            case R.id.ll_complete_country:
                selectCountry();
                break;
            case R.id.tv_complete_birthday_layout:
                showBirthdayPicker();
                break;
            case R.id.tv_complete_language_layout:
                selectLanguage();
                break;
            case R.id.iv_select_woman_bg:
                selectFemale();
                break;
            case R.id.iv_select_man_bg:
                selectMale();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.ryt_invite_id)
    public void showInviter() {
        etInviterID.requestFocus();
    }

    private void bindCommitButton() {
        // Commit clicks go through RxTransformers.throttleTransformer, and the subscription is
        // handed to addDisposable. The button stays clickable while styled inactive, so
        // validateAndSave can report what is missing.
        addDisposable(RxView.clicks(btnCommit)
                .compose(RxTransformers.throttleTransformer())
                .subscribe(unused -> {
                    validateAndSave();
                }));
    }

    private void clearHints() {
        // Outside a Chinese locale, the inviter, nickname and birthday hints are cleared.
        if (!LanguageUtils.isChineseLocale()) {
            etInviterID.setHint("");
            etName.setHint("");
            tvBirth.setHint("");
        }
    }

    private void selectMale() {
        sexSelected = true;
        ivSelectManGg.setImageResource(R.mipmap.complete_select_out);
        ivSelectWomanGg.setImageResource(R.mipmap.complete_unselect_out);
        // Male is stored as 1 and female as 0. setSex labels any value other than 1 as female.
        setSex(1);
    }

    private void selectFemale() {
        sexSelected = true;
        ivSelectWomanGg.setImageResource(R.mipmap.complete_select_out);
        ivSelectManGg.setImageResource(R.mipmap.complete_unselect_out);
        setSex(0);
    }

    private void setNickname(String nickname) {
        // A null or empty name is ignored, and the field keeps its current content.
        if (TextUtils.isEmpty(nickname)) {
            return;
        }
        this.etName.setText(nickname);
        // Places the cursor after the last character.
        this.etName.setSelection(nickname.length());
        updateCommitButton();
    }

    /**
     * Resets the button to its inactive style, then switches to the active style only when region,
     * country, trimmed nickname, birthday text and sex are all set. The checks mirror
     * validateAndSave and must stay in sync with it. The button stays clickable while inactive.
     */
    void updateCommitButton() {
        btnCommit.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_f3f3f3);
        btnCommit.setTextColor(ContextCompat.getColor(this, R.color.colorAccent1));
        if (region == null) {
            return;
        }
        if (TextUtils.isEmpty(userInfo.getCountry())) {
            return;
        }
        String nickname = etName.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            return;
        }
        if (TextUtils.isEmpty(tvBirth.getText().toString())) {
            return;
        }
        if (!sexSelected) {
            return;
        }
        //all section made select
        btnCommit.setTextColor(ContextCompat.getColor(this, R.color.text_dark));
        btnCommit.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_26ebd7);
    }

    /**
     * Runs the same five checks as updateCommitButton, in the same order, and shows a toast for
     * the first one that fails. For example, with region and country set and a nickname of only
     * spaces, the trim leaves it empty and the nickname toast shows. On success it writes the
     * trimmed inviter ID (possibly empty), the trimmed nickname, an empty individuality and the
     * birthday's constellation into the profile, then asks the presenter to save it.
     */
    private void validateAndSave() {
        if (region == null) {
            ToastUtil.showShort(R.string.first_select_null_region);
            return;
        }
        if (TextUtils.isEmpty(userInfo.getCountry())) {
            ToastUtil.showShort(R.string.complete_please_select_country);
            return;
        }
        String nickname = etName.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.showShort(R.string.complete_nicky_input);
            return;
        }
        if (TextUtils.isEmpty(tvBirth.getText().toString())) {
            ToastUtil.showShort(R.string.complete_please_select_birthday);
            return;
        }
        if (!sexSelected) {
            ToastUtil.showShort(R.string.complete_please_select_sex);
            return;
        }
        userInfo.setInviterTalkId(etInviterID.getText().toString().trim());
        userInfo.setName(nickname);
        userInfo.setIndividuality("");
        userInfo.setConstellation(getConstellation(userInfo.getBirthday()));
        presenter.updateUserInfo(userInfo);
    }

    /**
     * A non-empty path becomes the head portrait and is uploaded when both the presenter and the
     * upload config exist. An empty or null path hides the loading shown by onImageUrlReady and
     * shows an upload error.
     */
    final void onAvatarPathReady(String dlImagePath) {
        if (!TextUtils.isEmpty(dlImagePath)) {
            Logger.log(TAG, "DL Image path:" + dlImagePath);
            if (userInfo != null) {
                userInfo.setHeadPortrait(dlImagePath);
            }
            if (null != presenter && avatarUploadTarget != null) {
                presenter.handleHeadPortrait(avatarUploadTarget, dlImagePath);
            }
        } else {
            hideLoading();
            ToastUtil.showShort(R.string.complete_upload_head_error);
        }
    }

    private void showBirthdayPicker() {
        // Opens the picker on the stored birthday, with the start bound from
        // setStartToSeventyYearsAgo and the screen's display type. The picked time goes to
        // showBirthday.
        hideKeyboard();
        int displayType = ScreenUtils.getDisplayType(this);
        BirthdayPicker birthdayPicker = new BirthdayPicker(this);
        birthdayPicker.setSelectedTime(userInfo.getBirthday());
        birthdayPicker.setStartToSeventyYearsAgo();
        birthdayPicker.setDisplayType(displayType);
        birthdayPicker.show(this::showBirthday);
    }

    private void showAvatarDialog() {
        AvatarDialog avatarDialog = new AvatarDialog(this);
        avatarDialog.setOnOptionSelectListener(new AvatarDialogListener(this));
        avatarDialog.show();
    }

    private void selectCountry() {
        RegionActivity.start(CompleteActivity.this, REQUEST_REGION, false);
    }

    private void selectLanguage() {
        Intent intent = new Intent(CompleteActivity.this, LanguageActivity.class);
        startActivityForResult(intent, REQUEST_LANGUAGE);
    }

    /**
     * Sets region. Only for a non-null region does it record the first locale, write that locale
     * as the profile country and show the circle-cropped flag and the name; in every case the
     * button is re-evaluated.
     */
    private void applyRegion(Region newRegion) {
        this.region = newRegion;
        if (this.region != null) {
            //keep first locale
            if (TextUtils.isEmpty(countryLocale)) {
                countryLocale = this.region.getLocale();
            }
            this.userInfo.setCountry(newRegion.getLocale());
            Glide.with(this).load(newRegion.getFlag()).transform(new CircleCrop()).into(ivCountry);
            tvCountry.setText(newRegion.getName());
        }
        updateCommitButton();
    }

    private void showInviteTip() {
        String string = getString(R.string.complete_inviter_id_hint);
        // Expects the hint string to contain a '*'. That single character is replaced by the
        // diamond image aligned to the text baseline.
        int startIndex = string.indexOf("*");
        SpannableString spanString = new SpannableString(string);
        ImageSpan span = new ImageSpan(this, R.mipmap.ic_complete_diamond, DynamicDrawableSpan.ALIGN_BASELINE);
        spanString.setSpan(span, startIndex, startIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtInviteTip.setText(spanString);
    }

    private void showBirthday(long time) {
        // Both updateCommitButton and validateAndSave test this text for emptiness, while the
        // profile keeps the raw time value.
        String birthday = DateUtils.formatWithDefaultLocale(time, "yyyy/MM/dd");
        tvBirth.setText(birthday);
        userInfo.setBirthday(time);
        updateCommitButton();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            //图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only a single selected item is used; any other count leaves the avatar unchanged.
            if (selectList.size() == 1) {
                LocalMedia media = selectList.get(0);
                PictureHelper.useAndroidQPath(media);
                String url = media.getPath();
                // Path preference is the compressed file first, then the cropped file, otherwise
                // the original path as adjusted by PictureHelper.useAndroidQPath.
                if (media.isCompressed()) {
                    url = media.getCompressPath();
                } else if (media.isCut()) {
                    url = media.getCutPath();
                }
                onAvatarPathReady(url);
            }
        } else if (requestCode == REQUEST_REGION && resultCode == RESULT_OK) {
            // A missing Intent or region extra is ignored; the null-region return also skips the
            // final button refresh.
            if (data != null) {
                Region result = data.getParcelableExtra("region");
                if (result == null) {
                    return;
                }
                this.region = result;
                applyRegion(result);
            }
        } else if (requestCode == REQUEST_LANGUAGE) {
            // This branch does not check resultCode. It acts only on a non-null Intent carrying a
            // language.
            if (data == null) {
                return;
            }
            Language result = data.getParcelableExtra("language");
            if (result == null) {
                return;
            }
            // A null code or the current code is ignored, so an unchanged selection never calls
            // LanguageUtils.changeLanguage.
            if (result.getCode() == null || result.getCode().equals(languageCode)) {
                return;
            }
            languageCode = result.getCode();
            userInfo.setLanguage(languageCode);
            tvCompleteLanguage.setText(result.getName());
            LanguageUtils.changeLanguage(CompleteActivity.this, languageCode, false);
        }
        // Reached after every branch that does not return early, including unrelated request
        // codes.
        updateCommitButton();
    }

    @Override
    public void onSaveSuccess() {
        // The first-country counter is incremented only when the saved country equals
        // countryLocale; the inviter counter is incremented only when an inviter ID was entered.
        if (TextUtils.equals(userInfo.getCountry(), countryLocale)) {
            AppCountInfoManage.addRegisterAndCompleteInfoSelectSimpleCountryCount();
        }
        if (!TextUtils.isEmpty(userInfo.getInviterTalkId())) {
            AppCountInfoManage.addRegisterAndCompleteInviterIDCount();
        }
        AppCountInfoManage.addComleteLoginCount();
        // After the counters, the profile goes to LoginHelper.finishComplete, then to user binding
        // with the access token, time zone ID and country, and then the next screen opens.
        LoginHelper.finishComplete(userInfo);
        UserBinding.bindUserInfo(MyApp.getInstance().getAccessToken(), RegionUtil.getTimeZoneId(), userInfo.getCountry(), "");
        EnterActivityUtils.enter(this);
    }

    public void selectPic() {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        // Requests the storage-read and camera permissions; the outcome goes to
        // PermissionResultListener.
        permissionHelper.setPermissions(PermissionHelper.getReadStorageCameraPermissions());
        permissionHelper.checkPermissions(new PermissionResultListener(this));
    }

    @Override
    public void onImageUrlReady(String url) {
        // Loading is shown before AvatarFileLoader starts on a new thread with this activity and
        // the URL.
        showLoading();
        new Thread(new AvatarFileLoader(this, url)).start();
    }

    @Override
    protected CompletePresenter initPresenter() {
        return new CompletePresenter(this);
    }

    @Override
    public void onUploadSucceeded(String headPortrait) {
        // A successful upload stores the returned head portrait and saves the whole profile again.
        userInfo.setHeadPortrait(headPortrait);
        presenter.updateUserInfo(userInfo);
    }

    @Override
    public void onUploadError(int errorCode, String message) {
        // Shows the upload error text followed by the numeric code; for example, code 5 appends
        // "5".
        ToastUtil.showShort(getString(R.string.complete_upload_head_error) + String.valueOf(errorCode));
    }

    private void submitWithInviter(String dlImagePath, String nicky, String inviterTalkId) {
        userInfo.setInviterTalkId(inviterTalkId);
        userInfo.setName(nicky);
        userInfo.setConstellation(getConstellation(userInfo.getBirthday()));
        presenter.handleHeadPortrait(avatarUploadTarget, dlImagePath);
    }

    @Override
    public void onBackPressed() {
        // Does not call super. It marks the user as logged out and leaves through
        // EnterActivityUtils.
        LoginHelper.setLoggedIn(false);
        EnterActivityUtils.enter(this);
    }

    @Override
    public void onKeyboardChanged(int height, int type) {
        int rytBottomHeight = mRytBottom.getHeight();
        // A hidden keyboard resets the translation. A keyboard taller than the bottom bar lifts
        // the layout by the difference: a 200 px bar and an 800 px keyboard give a translation of
        // -600. A keyboard no taller than the bar leaves the translation unchanged.
        if (height == 0) {
            //键盘隐藏
            mLytKeyBroad.setTranslationY(0);
        } else if (height > rytBottomHeight) {
            mLytKeyBroad.setTranslationY(rytBottomHeight - height);
        }
    }

    @Override
    public void showError(int code, String error) {
        // Code 118 opens a dialog titled by RespCode. Skip clears the inviter field and profile
        // value and reruns validateAndSave, which then reads the empty field; retype clears the
        // field and focuses it.
        if (118 == code) {
            new CommonDialog.Builder(CompleteActivity.this)
                    .setTitle(RespCode.getErrorMessage(code))
                    .setConfirmButton(getString(R.string.complete_invite_code_error_skip), dialog -> {
                        dialog.dismiss();
                        etInviterID.setText("");
                        userInfo.setInviterTalkId("");
                        validateAndSave();
                    })
                    .setCancelButton(getString(R.string.complete_invite_code_error_retype), dialog -> {
                        dialog.dismiss();
                        etInviterID.setText("");
                        etInviterID.requestFocus();
                    })
                    .create()
                    .show();
        } else if (121 == code) {
            // Code 121 opens a tip dialog that clears the inviter field on confirm; its cancel
            // button gets empty text and no listener. Any other code shows nothing.
            new CommonDialog.Builder(CompleteActivity.this)
                    .setTitle(getString(R.string.complete_invite_tip))
                    .setConfirmListener((dialog) -> {
                        dialog.dismiss();
                        etInviterID.setText("");
                    })
                    .setCancelButton("", null)
                    .create()
                    .show();
        }
    }

    /**
     * Every sex choice passes through here: it stores the value, labels 1 as male and anything
     * else as female, and refreshes the commit button.
     */
    final void setSex(int sex) {
        userInfo.setSex(sex);
        int res = sex == 1 ? R.string.male : R.string.female;
        tvSex.setText(res);
        updateCommitButton();
    }
}
