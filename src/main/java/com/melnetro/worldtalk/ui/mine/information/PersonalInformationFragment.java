/*
 * Shows a user's personal details and interest chips. The user record reaches this class as JSON
 * in its arguments. initViews decodes the record, decides whether it is the viewer's own profile,
 * and calls bindUserInfo to fill the text rows and build a fresh chip adapter. On the viewer's own
 * profile, the add icon launches the interest editor and its result replaces the chip data, while
 * the delete icon toggles the adapter's delete mode. isEnabled then sends changed interests
 * through the presenter, and onUserInfoSaved closes the host activity. Updates posted on EventBus
 * as UserInfoWrapper rebind the screen between initViews and onDestroyView.
 */
package com.melnetro.worldtalk.ui.mine.information;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.PersonalInformationExtraFlagInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpDelegateActivity;
import com.melnetro.worldtalk.ui.mine.information.flag.EditInterestingActivity;
import com.melnetro.worldtalk.ui.mine.information.flag.FlagInterestingCache;
import com.melnetro.worldtalk.ui.mine.information.flag.PersonalInfoInterestingAdapter;

import app.chat.event.UserInfoWrapper;
import app.util.ConditionChecker;
import app.util.DateUtils;
import app.util.RegionUtil;
import app.util.TimeUtil;

import melnetro.basecode.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonalInformationFragment
        extends MvpDelegateActivity<PersonalInformationContract.PersonalInformationView, PersonalInformationPresenter>
        implements PersonalInformationContract.PersonalInformationView, ConditionChecker {

    private static final int REQUEST_CODE_PRIMARY = 1001;
    /**
     * onActivityResult matches this code to tell an interest-editor result apart from others.
     */
    private static final int REQUEST_CODE_EDIT_INTEREST = 1002;

    /**
     * Replaced on every bindUserInfo call. It holds the current, possibly edited, chip list that
     * isEnabled compares with interest.
     */
    private PersonalInfoInterestingAdapter interestingAdapter;

    /**
     * Argument keys. The user record is stored as a JSON string written by the app-wide Gson
     * instance.
     */
    private static final String BUNDLE_KEY_USER_INFO = "bundle_user_info";
    private static final String BUNDLE_KEY_FROM_MATCH = "bundle_from_match";
    private UserInfo userInfo;
    /**
     * True when the app's access token equals the profile's talkId. It must be set before
     * bindUserInfo, which uses it to choose between the birthday and age rows.
     */
    private boolean isSelfProfile;
    /**
     * Latch that stops isEnabled from submitting more than once per instance.
     */
    private boolean interestSubmitted;
    private String individuality;
    /**
     * Saved interest codes, turned into "" when null, so isEnabled can compare them without null
     * checks.
     */
    private String interest;

    @BindView(R.id.lyt_first)
    View mLytFirst;
    @BindView(R.id.txt_type_interesting)
    TextView mTxtTypeInteresting;
    @BindView(R.id.img_add_interesting)
    ImageView mImgAddInteresting;
    @BindView(R.id.img_delete_interesting)
    ImageView mImgDeleteInteresting;
    @BindView(R.id.line_flag_divider)
    View mLineFlag;
    @BindView(R.id.cyt_flag)
    View mCytFlag;
    @BindView(R.id.rcv_interesting)
    RecyclerView mRcvInteresting;
    @BindView(R.id.txt_type_second)
    TextView mTxtTypeSecond;
    @BindView(R.id.view_bg_first)
    View mViewBgFirst;
    @BindView(R.id.txt_content_first)
    TextView mTxtContentFirst;
    @BindView(R.id.txt_content_second)
    TextView mTxtContentSecond;
    @BindView(R.id.txt_content_constellation)
    TextView mTxtContentConstellation;
    @BindView(R.id.txt_content_address)
    TextView mTxtContentAddress;
    @BindView(R.id.txt_content_school)
    TextView mTxtContentSchool;
    @BindView(R.id.txt_content_education)
    TextView mTxtContentEducation;
    @BindView(R.id.txt_content_profession)
    TextView mTxtContentProfession;
    @BindView(R.id.txt_content_company)
    TextView mTxtContentCompany;

    /**
     * Serialises the user so the bundle holds only a String and a boolean.
     */
    public static PersonalInformationFragment newInstanceWithMatchFlag(UserInfo userInfo, boolean fromMatch) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_USER_INFO, MyApp.getInstance().getGson().toJson(userInfo));
        bundle.putBoolean(BUNDLE_KEY_FROM_MATCH, fromMatch);
        PersonalInformationFragment fragment = new PersonalInformationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static PersonalInformationFragment newInstance(UserInfo userInfo) {
        return newInstanceWithMatchFlag(userInfo, false);
    }

    @Override
    public void initViews() {
        // Chips wrap at five per row. Nested scrolling is turned off so the list scrolls with its
        // parent instead of on its own.
        mRcvInteresting.setLayoutManager(ChipsLayoutManager.newBuilder(context).setMaxViewsInRow(5).build());
        mRcvInteresting.setNestedScrollingEnabled(false);

        // Registration happens before the early return, so the unregister in onDestroyView always
        // has a matching registration.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // With no arguments, nothing is bound and both userInfo and interestingAdapter stay null.
        if (bundle == null) return;
        userInfo = MyApp.getInstance().getGson()
                .fromJson(bundle.getString(BUNDLE_KEY_USER_INFO), UserInfo.class);
        individuality = userInfo.getIndividuality();
        if (individuality == null) individuality = "";
        interest = userInfo.getInterest();
        if (interest == null) interest = "";
        isSelfProfile = MyApp.getInstance().getAccessToken().equals(userInfo.getTalkId());
        bindUserInfo(userInfo);
        // On the viewer's own profile, the edit icons are shown and the first row is hidden. That
        // row otherwise shows the profile's language.
        if (isSelfProfile) {
            mImgAddInteresting.setVisibility(View.VISIBLE);
            mImgDeleteInteresting.setVisibility(View.VISIBLE);
            mLytFirst.setVisibility(View.GONE);
            mTxtTypeSecond.setText(R.string.personal_info_birthday);
        } else {
            mImgAddInteresting.setVisibility(View.GONE);
            mImgDeleteInteresting.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initListeners() {
    }

    /**
     * Nothing but interests is edited on this screen, so the profile and portrait checks both
     * report false.
     */
    @Override
    public boolean isProfileEdited() {
        return false;
    }

    @Override
    public boolean isPortraitEdited() {
        return false;
    }

    // Submits the edited interests once, when they differ from the saved ones.
    @Override
    public boolean isEnabled() {
        // Another user's profile never submits.
        if (!isSelfProfile) return false;
        String codes = interestingAdapter.getCodesString();
        // The two strings joined together are empty only when both are empty. Traces: interest ""
        // with codes "" gives false; "a,b" with "a,b" gives false; "" with "x" gives true; "a"
        // with "" gives true.
        boolean interestChanged = !TextUtils.isEmpty(codes + interest)
                && (TextUtils.isEmpty(interest) || !interest.equals(interestingAdapter.getCodesString()));
        if (interestSubmitted || !interestChanged) {
            return false;
        } else {
            // The latch and the new interest value are set before the submit call, so a repeat
            // call returns false even while that submission is still in flight.
            interestSubmitted = true;
            userInfo.setInterest(interestingAdapter.getCodesString());
            presenter.submitUserInfo(userInfo);
            return true;
        }
    }

    @OnClick({R.id.img_add_interesting})
    public void addInteresting() {
        // Passes in the current chips and the cached full interest catalogue. The editor returns
        // under REQUEST_CODE_EDIT_INTEREST.
        EditInterestingActivity.startFromFragment(this, REQUEST_CODE_EDIT_INTEREST, false, interestingAdapter.getData(), FlagInterestingCache.getCachedInfo().interests);
    }

    @Override
    public void onUserInfoSaved(UserInfo userInfo) {
        Activity activity = getActivity();
        // Skips finishing when there is no host activity or when it is already finishing.
        if (activity == null || activity.isFinishing()) return;
        activity.finish();
    }

    @Override
    public void onHeadPortraitUploaded(UserInfo userInfo) {
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        // Any loaded-user callback shows the upload-error toast. The record it receives is not
        // used.
        ToastUtil.showShort(R.string.complete_upload_info_error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before the intent is read.
        if (resultCode != Activity.RESULT_OK) return;
        // Key under which the editor returns the full chip list as JSON.
        String bundleKey = "bundle_edit_flag_interesting_all";
        List<PersonalInformationExtraFlagInfo> extraFlagInfoList = MyApp.getInstance()
                .getGson()
                .fromJson(
                        data.getStringExtra(bundleKey),
                        new PersonalInformationExtraFlagListToken(this).getType()
                );
        // Only the edit-interest code is handled. Other codes parse the extra and then discard it.
        switch (requestCode) {
            case REQUEST_CODE_EDIT_INTEREST:
                // Swapping the data here is what lets isEnabled see the new codes, since it reads
                // them from this adapter.
                interestingAdapter.replaceData(extraFlagInfoList);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration made in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onUserInfoChane(UserInfoWrapper userInfoWrapper) {
        // Rebinding builds a new adapter from the updated record, so chip edits not yet submitted
        // are dropped.
        userInfo = userInfoWrapper.user;
        bindUserInfo(userInfo);
    }

    @OnClick({R.id.img_delete_interesting})
    public void toggleDeleteInteresting() {
        interestingAdapter.toggleDeleteMode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_infomation;
    }

    @Override
    @NonNull
    public PersonalInformationPresenter createPresenter() {
        return new PersonalInformationPresenter(this);
    }

    /**
     * Fills the rows from a user record. The viewer's own profile shows the formatted birthday.
     * Other profiles show the language name and the years since birth. The chip adapter is built
     * from the field this.userInfo, which both callers set before calling.
     */
    private void bindUserInfo(UserInfo userInfo) {
        if (isSelfProfile) {
            String date = DateUtils.formatDate(userInfo.getBirthday().longValue());
            mTxtTypeSecond.setText(R.string.personal_info_birthday);
            mTxtContentSecond.setText(date);
        } else {
            String language = RegionUtil.getLanguageName(MyApp.getInstance(), userInfo.getLanguage());
            mTxtContentFirst.setText(language);
            mTxtTypeSecond.setText(R.string.personal_info_age);
            mTxtContentSecond.setText(TimeUtil.yearsSince(userInfo.getBirthday()));
        }
        mTxtContentConstellation.setText(userInfo.getConstellation());
        mTxtContentAddress.setText(userInfo.getAddress());
        mTxtContentSchool.setText(userInfo.getSchool());
        mTxtContentEducation.setText(userInfo.getEducation());
        mTxtContentProfession.setText(userInfo.getProfession());
        mTxtContentCompany.setText(userInfo.getCorporation());
        // Chips come from the user's interests, resolved against the cached interest catalogue.
        interestingAdapter = new PersonalInfoInterestingAdapter(
                this.userInfo.flagGetInterests(false, FlagInterestingCache.getCachedInfo().interests)
        );
        mRcvInteresting.setAdapter(interestingAdapter);
    }

    @Override
    public void showMessage2(String message) {
        ToastUtil.showShort(message);
    }
}
