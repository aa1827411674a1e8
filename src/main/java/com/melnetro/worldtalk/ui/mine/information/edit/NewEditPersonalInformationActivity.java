/*
 * Loads the user's profile into the form, lets the pickers and the other screens change it in
 * place, and sends it to the presenter only when the nickname is valid. Language and interests are
 * picked in separate activities whose results come back through onActivityResult. The album
 * thumbnails come from a server query by talk id. Interest names come from a catalogue stored on
 * the device for the saved language. The screen closes with RESULT_OK in onUserInfoSaved.
 */
package com.melnetro.worldtalk.ui.mine.information.edit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.AllAvatarInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.data.AvatarInfo;
import com.melnetro.worldtalk.data.Language;
import com.melnetro.worldtalk.data.PersonalInformationExtraFlagInfo;
import com.melnetro.worldtalk.data.PersonalInformationExtraFlagInfoWrapInfo;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.manage.FlagAdnInterestingManager;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.PersonalInfoFlagInterestingAdapter;
import com.melnetro.worldtalk.ui.mine.information.flag.EditInterestingActivity;
import com.melnetro.worldtalk.ui.region.LanguageActivity;
import com.melnetro.worldtalk.ui.user.CompleteActivity;
import com.melnetro.worldtalk.widget.BirthdayPicker;
import com.melnetro.worldtalk.widget.ToolbarView;

import app.net.ApiCallback;
import app.net.RxTransformers;
import app.util.DateUtils;
import app.util.LanguageUtils;
import app.util.RegionUtil;

import java.util.ArrayList;
import java.util.List;

import e.A.a.location.LocationTool;

import melnetro.basecode.util.ToastUtil;

/**
 * Edits the profile fields: nickname, birthday (and with it the constellation), address (typed or
 * located), school, education, profession, language and interests. The album of the previous
 * screen shows as three thumbnails. Saving returns RESULT_OK.
 */
public class NewEditPersonalInformationActivity extends MvpActivity<EditPersonalInformationContract.EditPersonalInformationView, EditPersonalInformationPresenter>
        implements EditPersonalInformationContract.EditPersonalInformationView {

    /**
     * Request codes that route the results in onActivityResult (language, interests) and in
     * onRequestPermissionsResult (location).
     */
    private static final int REQUEST_LANGUAGE = 1001;
    private static final int REQUEST_INTEREST = 1002;
    private static final int REQUEST_LOCATION_PERMISSION = 1003;

    ToolbarView mToolbarView;
    TextView mTxtBirthday;
    EditText mEdtAddress;
    EditText mEdtSchool;
    TextView mTxtEducation;
    View mLytEducation;
    EditText mEdtProfession;
    TextView mTxtLanguage;
    ImageView mImgCountry;
    EditText mEdtNickname;
    View clAddressContainer;
    ImageView ivPic1;
    ImageView ivPic2;
    ImageView ivPic3;
    TextView txtCountry;
    RecyclerView mRcvInteresting;

    /**
     * Working profile that every picker and save write into; isProfileEdited compares it with the
     * profile MyApp holds.
     */
    private UserInfo userInfo;
    private PersonalInfoFlagInterestingAdapter interestAdapter;
    /**
     * Created on the first locate call that has the permission, reused afterwards, and stopped in
     * onDestroy.
     */
    private LocationTool locationTool;

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, NewEditPersonalInformationActivity.class), requestCode);
    }

    /**
     * The birthday picker's choice: sets the birthday and the constellation that goes with it.
     */
    public static void onBirthdayPicked(NewEditPersonalInformationActivity activity, Long time) {
        // Birthday and constellation are set together here, so the constellation follows each new
        // date.
        activity.userInfo.setBirthday(time);
        activity.userInfo.setConstellation(CompleteActivity.getConstellation(time));
        activity.mTxtBirthday.setText(DateUtils.formatDate(time));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_edit_personal_information;
    }

    @NonNull
    @Override
    public EditPersonalInformationPresenter createPresenter() {
        return new EditPersonalInformationPresenter(this);
    }

    @Override
    protected void initView() {
        // Every later read and write on this screen goes to this object; changes reach the server
        // only through save.
        userInfo = MyApp.getInstance().getUserInfoCopy();
        mToolbarView.setTitle(this, R.string.new_edit_personal_title);
        mToolbarView.setRightText(R.string.new_edit_personal_save);
        mToolbarView.setRightTextClickListener(v -> save());

        mEdtNickname.setText(userInfo.getName());
        // A user without a birthday keeps the label's default text.
        if (userInfo.getBirthday() != null) {
            mTxtBirthday.setText(DateUtils.formatDate(userInfo.getBirthday()));
        }
        mEdtAddress.setText(userInfo.getAddress());
        mEdtSchool.setText(userInfo.getSchool());
        mTxtEducation.setText(userInfo.getEducation());
        mEdtProfession.setText(userInfo.getProfession());
        mTxtLanguage.setText(RegionUtil.getLanguageName(this, userInfo.getLanguage()));
        // A known country code shows its flag and name; an unknown one shows the stored code and
        // leaves the flag image unset.
        Region region = RegionUtil.getInstance().getRegionMap().get(userInfo.getCountry());
        if (region != null) {
            mImgCountry.setImageResource(region.getFlag());
            txtCountry.setText(region.getName());
        } else {
            txtCountry.setText(userInfo.getCountry());
        }

        // Starts with an empty list; showInterests fills it from the profile.
        mRcvInteresting.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        interestAdapter = new PersonalInfoFlagInterestingAdapter(new ArrayList<>());
        mRcvInteresting.setAdapter(interestAdapter);
        showInterests();
        // Both the list and its container open the interest editor.
        mRcvInteresting.setOnClickListener(v -> editInterests());
        findViewById(R.id.lyt_interesting).setOnClickListener(v -> editInterests());
    }

    @Override
    protected void initData() {
        ApiClient.getService().queryUserPhotoAlbum(userInfo.getTalkId())
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new ApiCallback<AllAvatarInfo>() {
                    @Override
                    public void onSucceed(AllAvatarInfo data) {
                        super.onSucceed(data);
                        // A null response passes null, which hides all three thumbnails.
                        showAlbum(data == null ? null : data.photoAlbums);
                    }
                });
    }

    private void showAlbum(List<AvatarInfo> avatars) {
        // Only the first three photos are shown; with two photos the third view turns INVISIBLE
        // and keeps its space.
        ImageView[] pics = {ivPic1, ivPic2, ivPic3};
        for (int i = 0; i < pics.length; i++) {
            if (avatars != null && i < avatars.size()) {
                pics[i].setVisibility(View.VISIBLE);
                GlideHelper.getGlideRequests(this).load(avatars.get(i).photoUrl).centerCrop().into(pics[i]);
            } else {
                pics[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    private List<PersonalInformationExtraFlagInfo> allInterests() {
        PersonalInformationExtraFlagInfoWrapInfo wrapInfo = FlagAdnInterestingManager.getData(LanguageUtils.getSavedLanguageTag());
        // Falls back to an empty list, so callers never get null from this method.
        return wrapInfo == null || wrapInfo.interests == null ? new ArrayList<>() : wrapInfo.interests;
    }

    private void showInterests() {
        List<String> names = new ArrayList<>();
        // The adapter only receives names, so the list is rebuilt from userInfo each time the
        // interests change.
        for (PersonalInformationExtraFlagInfo info : userInfo.flagGetInterests(false, allInterests())) {
            names.add(info.name);
        }
        interestAdapter.updateNames(names);
    }

    private void editInterests() {
        // The editor's choice returns under REQUEST_INTEREST as JSON.
        EditInterestingActivity.start(this, REQUEST_INTEREST, false, userInfo.flagGetInterests(true, allInterests()), allInterests());
    }

    public void selectBirthDay() {
        BirthdayPicker picker = new BirthdayPicker(this);
        // The picker opens on the current birthday, and its choice is delivered to
        // PersonalInfoTimePickListener.
        picker.setSelectedTime(userInfo.getBirthday());
        picker.show(new PersonalInfoTimePickListener(this));
    }

    public void selectEducation() {
        final String[] items = getResources().getStringArray(R.array.education_list);
        new AlertDialog.Builder(this)
                .setItems(items, (dialog, which) -> {
                    // The text of the chosen entry, picked by its index, goes into both the
                    // profile and the label.
                    userInfo.setEducation(items[which]);
                    mTxtEducation.setText(items[which]);
                })
                .show();
    }

    public void selectLanguage() {
        // The chosen language returns under REQUEST_LANGUAGE.
        LanguageActivity.start(this, REQUEST_LANGUAGE, false);
    }

    /**
     * Fills the address from the device position; asks for the permission first.
     */
    public void locate() {
        // Only coarse access is checked, though both coarse and fine are requested; the method
        // returns here and runs again from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            return;
        }
        // Creating the tool once means repeated taps restart the same tool rather than stacking
        // new ones.
        if (locationTool == null) {
            locationTool = new LocationTool(this, new NewEditLocationListener(this));
        }
        locationTool.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, coarse location, decides; a denial does nothing and shows no
        // message.
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locate();
        }
    }

    private void save() {
        // The nickname is trimmed first, so "  " counts as empty: a toast is shown and nothing is
        // submitted.
        String name = mEdtNickname.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(R.string.new_edit_personal_name_empty);
            return;
        }
        userInfo.setName(name);
        // Address, school and profession may be empty; the birthday, education, language and
        // interests are already on userInfo.
        userInfo.setAddress(mEdtAddress.getText().toString().trim());
        userInfo.setSchool(mEdtSchool.getText().toString().trim());
        userInfo.setProfession(mEdtProfession.getText().toString().trim());
        // The screen closes later, in onUserInfoSaved.
        presenter.submitUserInfo(userInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one without data keeps the current values.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == REQUEST_LANGUAGE) {
            Language language = data.getParcelableExtra(LanguageActivity.EXTRA_LANGUAGE);
            if (language != null) {
                // The profile stores the language code, while the label shows its name.
                userInfo.setLanguage(language.getCode());
                mTxtLanguage.setText(language.getName());
            }
        } else if (requestCode == REQUEST_INTEREST) {
            String json = data.getStringExtra(EditInterestingActivity.EXTRA_EDIT_FLAG_INTERESTING_ALL);
            // Gson returns null for a missing extra, which skips the update.
            List<PersonalInformationExtraFlagInfo> list = MyApp.getInstance().getGson().fromJson(json, new NewEditExtraFlagListToken(this).getType());
            if (list != null) {
                List<String> codes = new ArrayList<>();
                for (PersonalInformationExtraFlagInfo info : list) {
                    codes.add(info.code);
                }
                // The interests are stored as comma-joined codes, e.g. codes a and b give "a,b";
                // an empty selection stores "" and clears them.
                userInfo.setInterest(TextUtils.join(",", codes));
                showInterests();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tool is still null if locate never got past the permission check.
        if (locationTool != null) {
            locationTool.stop();
        }
    }

    @Override
    public void onHeadPortraitUploaded(UserInfo userInfo) {
    }

    @Override
    public void onUserInfoSaved(UserInfo userInfo) {
        // The caller learns of the save only through RESULT_OK; no data is attached.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
    }

    @Override
    public boolean isProfileEdited() {
        // Only the nickname is compared, so a change to just the school reports the profile as not
        // edited.
        return !TextUtils.equals(userInfo.getName(), MyApp.getInstance().getUserInfo().getName());
    }

    @Override
    public boolean isPortraitEdited() {
        // This screen has no portrait control, so the portrait never counts as edited.
        return false;
    }
}
