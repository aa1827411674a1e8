/*
 * Shows a user's profile and drives it through PersonInfoPresenter. initView reads the talk id,
 * source type and optional user from the intent, builds the header as the first row of the moments
 * list and wires every button. initData asks the presenter for photos, the full user and its
 * state, and for other users also the wallet and the say-hi product, then loads the first page of
 * moments. The presenter answers through the PersonInfoView methods at the end, which fill the
 * header, album, counts and ban cover or start chats and calls. Contact buttons pass a click
 * throttle and a blacklist check first, and match buttons end the screen with a result for the
 * caller.
 */
package com.melnetro.worldtalk.ui.mine;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.calsarix.openset.KsAdManager;
import com.melnetro.worldtalk.adapter.circle.MomentAdapter;
import com.melnetro.worldtalk.adapter.circle.MomentAdapter2;
import com.melnetro.worldtalk.app.ExecutableTask;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.AvatarInfo;
import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.data.FootPrintInfo;
import com.melnetro.worldtalk.data.MediaInfo;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.data.PayDrillProductInfoWrapInfo;
import com.melnetro.worldtalk.data.PersonalInformationExtraFlagInfo;
import com.melnetro.worldtalk.data.PersonalInformationExtraFlagInfoWrapInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.UserinfoThreeToOneWrapInfo;
import com.melnetro.worldtalk.greendao.gen.manage.FlagAdnInterestingManager;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.retrofit.RespCode;
import com.melnetro.worldtalk.retrofit.ResponseUtil;
import com.melnetro.worldtalk.rong.VideoCallUtil2;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.chat.ChatActivity;
import com.melnetro.worldtalk.ui.chat.audio.AudioCallActivity;
import com.melnetro.worldtalk.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.worldtalk.ui.circle.CircleDetailActivity;
import com.melnetro.worldtalk.ui.circle.CircleListFragment;
import com.melnetro.worldtalk.ui.mine.chatTypeOption.ChatTypeOptionActivity;
import com.melnetro.worldtalk.ui.mine.gift.PersonalRewardActivity;
import com.melnetro.worldtalk.ui.mine.gift.PersonalRewardActivity2;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.worldtalk.widget.CircleRectView;
import com.melnetro.worldtalk.widget.popup.CommentPopupWindow;
import com.melnetro.worldtalk.widget.dialog.OpenVipOrVideoDialog;
import com.melnetro.worldtalk.widget.dialog.SayHiTipsDialog;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import app.net.ApiCallback;
import app.net.RxTransformers;
import app.picture.style.MatchKeyManager;
import app.apollo.GlobalConfig;
import app.util.BlacklistUtils;
import app.util.ClickThrottle;
import app.util.LanguageUtils;
import app.util.RegionUtil;
import app.util.SayHiManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.picture.style.event.MakeFootPrintImageEndEvent;
import app.picture.style.event.MakeFootPrintImageEvent;
import app.util.FileUtils;

import com.melnetro.worldtalk.share.FootPrintSharedActivity;

import melnetro.basecode.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.util.ToastUtil;

/**
 * A user's profile, opened from lists, chats and moments: the photo album on top, name, basic
 * info, interests and the user's moments below. For other users the bottom bar offers say hi,
 * chat (text, voice or video) and a video call; opened from the match screen, pass, like and
 * super love buttons appear. Results: RESULT_OK with the match choice when one was made.
 */
public class PersonalInfoActivity extends MvpActivity<PersonInfoContract.PersonInfoView, PersonInfoPresenter>
        implements PersonInfoContract.PersonInfoView {

    /**
     * Intent extra keys read in initView; the start methods require only a non-empty talk id, the
     * others may be missing.
     */
    public static final String EXTRA_TALK_ID = "talkId";
    public static final String EXTRA_SOURCE_TYPE = "sourceType";
    public static final String EXTRA_HEAD_PORTRAIT = "headPortrait";
    public static final String EXTRA_USER_INFO = "userInfo";
    /**
     * Album URLs for the own-profile preview; when present they replace the album right after the
     * header is drawn.
     */
    public static final String EXTRA_MEDIA = "media";
    /**
     * Result extras of the match buttons: the choice and the user as JSON.
     */
    public static final String RESULT_MATCH_STATUS = "bundle_match_result_status";
    public static final String RESULT_MATCH_USER = "bundle_match_result_user";
    /**
     * Values of RESULT_MATCH_STATUS written by editState.
     */
    public static final int MATCH_RESULT_LIKE = 1;
    public static final int MATCH_RESULT_PASS = 2;
    public static final int MATCH_RESULT_SUPER_LOVE = 3;

    /**
     * Request codes of screens started from here; onActivityResult acts on REQUEST_CHAT_TYPE and
     * REQUEST_VIP.
     */
    private static final int REQUEST_CHAT_TYPE = 1010;
    private static final int REQUEST_VIP = 1003;
    private static final int REQUEST_GIFT = 1011;
    /**
     * sourceType of profiles opened from the match and like lists: the match buttons show.
     */
    private static final int SOURCE_MATCH = 4;

    // ---- bound by PersonalInfoActivity_ViewBinding ----
    View mLytOption;
    View mLytCancel;
    View mFytToolbar;
    View mShadowTop;
    View mShadowGoTop;
    View mViewBG;
    /**
     * Ban cover, hidden in initView and shown by showEmpty; its touches go to
     * ConsumeTouchListener.
     */
    ConstraintLayout rlBanCoverontainer;
    ImageView ivBanFlag;
    ImageView ivCoverHeadPoratait;
    ImageView ivBgWhiteBan;
    /**
     * Pass, like and super love buttons; visible only on another user's profile opened with
     * SOURCE_MATCH.
     */
    View mLytOtherUserOptions;
    View mImgMatchPass;
    View mImgMatchLike;
    /**
     * Super-love count label, written by setStep.
     */
    TextView mTxtLightCount;
    ImageView mImgMatchLight;
    View mViewPass;
    View mViewLight;
    View mSpacePass;
    View mSpaceLight;
    ImageView ivBanCover;
    LinearLayout mFytSayHiGiveGiftChat;
    ImageView mHomeVideoButton;
    ImageView mImgSayHiGiftIcon;
    ImageView mViewPrePeople;
    ImageView mViewNextPeople;
    CoordinatorLayout vlContentView;
    ImageView imgTypeHi;
    CircleRectView mImgAvatar;
    ViewPager2 mViewPager;
    ImageView mImgOption;
    SwipeLoadLayout mSwipeLoadLayout;
    RecyclerView mRcvMoments;
    /**
     * Whole bottom contact area; hidden on the own profile, for a banned user and when the user is
     * not found.
     */
    View mFytSayHIBottomAll;
    ImageView realPerson;

    // ---- looked up in initView ----
    View mViewBottomBar;
    View extraView;
    View dialogAnchor;
    /**
     * measureView holds the header's translate button and minWidthView its show-original button;
     * prepareTextLayout shows one of the two depending on showingTranslation.
     */
    View measureView;
    TextView minWidthView;
    TextView pageIndexView;
    TextView showAllView;
    View textResultLayout;
    TextView textResultView;
    View textProgressView;
    View textErrorView;
    View textLoadingLayout;
    private TextView nameView;
    private TextView talkIdView;
    private TextView followView;
    private ImageView flagView;
    private FrameLayout adContainer;
    /**
     * Basic info lines (sex, constellation, address, education, school, profession), filled by
     * showInfoLines.
     */
    private PersonalInfoBaseInfoAdapter baseInfoAdapter;
    /** The footprint count in the header (which is not in the window until the list lays it out). */
    private TextView footprintCountView;
    private PersonalInfoFlagInterestingAdapter interestAdapter;
    private AvatarPagerAdapter avatarAdapter;

    // ---- state ----
    UserInfo userInfo;
    /**
     * Id of the profile shown; set once in initView, while userInfo is replaced whenever the
     * presenter loads a user.
     */
    String targetTalkId;
    /**
     * 0 when the extra is missing; only SOURCE_MATCH turns on the match buttons.
     */
    int sourceType;
    int chatType;
    boolean isSayHi;
    /**
     * Cleared by finishLoading after every moment request, whether it succeeded or not.
     */
    boolean isLoadingMore;
    boolean commentClickDisabled;
    float mAvatarTranslationY;
    float swipeLayoutTranslationY;
    ExecutableTask pendingTask;
    SayHiTipsDialog sayHiTipsDialog;
    CommentPopupWindow commentPopupWindow;
    MomentAdapter2 momentAdapter;
    LinearLayoutManager layoutManager;
    final PageHelper pageHelper = new PageHelper();
    final Runnable popupShowRunnable = new ShowAvatarRunnable(this);
    private SayHiManager sayHiManager;
    private MineWalletInfo wallet;
    private boolean isConcerned;
    /**
     * Super loves left, as the server counts them.
     */
    private int lightCount;
    /**
     * True while translated text is wanted; set by translateInfo and showTranslateResult, cleared
     * by showOriginalInfo, and read by showPhotos and prepareTextLayout.
     */
    private boolean showingTranslation;

    /**
     * Paging of the user's moments, ten a page.
     */
    static class PageHelper {
        /**
         * The 1-based page last asked for; loadMomentList moves it, and steps it back when a
         * load-more fails.
         */
        private int page = 1;
        /**
         * Becomes false once a page returns fewer than ten moments; finishLoading reports it to
         * the refresh layout.
         */
        private boolean hasMore = true;

        boolean hasMore() {
            return hasMore;
        }

        int getPage() {
            return page;
        }
    }

    // ---- starting ----

    public static Intent createIntent(Context context, String talkId, int sourceType, String headPortrait, View sharedView, UserInfo userInfo) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        intent.putExtra(EXTRA_TALK_ID, talkId);
        intent.putExtra(EXTRA_SOURCE_TYPE, sourceType);
        intent.putExtra(EXTRA_HEAD_PORTRAIT, headPortrait);
        // Without a user extra, initView builds a stub user from the talk id and head portrait.
        if (userInfo != null) {
            intent.putExtra(EXTRA_USER_INFO, userInfo);
        }
        // Starting from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context, String talkId, int sourceType, String headPortrait, View sharedView, UserInfo userInfo) {
        // Nothing opens without a context or with an empty talk id, and the caller gets no signal.
        if (context == null || TextUtils.isEmpty(talkId)) return;
        context.startActivity(createIntent(context, talkId, sourceType, headPortrait, sharedView, userInfo));
    }

    public static void start(Activity activity, String talkId, int sourceType, String headPortrait, View sharedView, UserInfo userInfo, int requestCode) {
        if (activity == null || TextUtils.isEmpty(talkId)) return;
        activity.startActivityForResult(createIntent(activity, talkId, sourceType, headPortrait, sharedView, userInfo), requestCode);
    }

    /**
     * Preview of my own profile while editing it, with the album as it is being edited.
     */
    public static void start(Activity activity, UserInfo userInfo, List<?> media) {
        // Source type 0 keeps the match buttons hidden; the preview is of the own user's profile.
        Intent intent = createIntent(activity, userInfo.getTalkId(), 0, userInfo.getHeadPortrait(), null, userInfo);
        // Album items become URL strings: MediaInfo gives url, AvatarInfo gives photoUrl, any
        // other non-null item its toString, and nulls are skipped. Example: [MediaInfo a, null,
        // AvatarInfo b] gives [a, b].
        ArrayList<String> urls = new ArrayList<>();
        if (media != null) {
            for (Object item : media) {
                if (item instanceof MediaInfo) {
                    urls.add(((MediaInfo) item).url);
                } else if (item instanceof AvatarInfo) {
                    urls.add(((AvatarInfo) item).photoUrl);
                } else if (item != null) {
                    urls.add(String.valueOf(item));
                }
            }
        }
        intent.putStringArrayListExtra(EXTRA_MEDIA, urls);
        activity.startActivity(intent);
    }

    public static void startWithTransition(Context context, String talkId, int sourceType, String headPortrait, View sharedView, UserInfo userInfo) {
        // Both variants build the same intent as start; sharedView is only passed along.
        start(context, talkId, sourceType, headPortrait, sharedView, userInfo);
    }

    public static void startWithSharedView(Context context, String talkId, int sourceType, String headPortrait, View sharedView, UserInfo userInfo) {
        start(context, talkId, sourceType, headPortrait, sharedView, userInfo);
    }

    public static void startForResult(Fragment fragment, String talkId, int requestCode, UserInfo userInfo) {
        if (fragment.getContext() == null || TextUtils.isEmpty(talkId)) return;
        // Uses SOURCE_MATCH, so the match buttons show and editState's result comes back to this
        // fragment's onActivityResult under requestCode.
        fragment.startActivityForResult(createIntent(fragment.getContext(), talkId, SOURCE_MATCH, null, null, userInfo), requestCode);
    }

    public static void launch(Fragment fragment, String talkId, int requestCode, UserInfo userInfo) {
        startForResult(fragment, talkId, requestCode, userInfo);
    }

    // ---- set-up ----

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @NonNull
    @Override
    public PersonInfoPresenter createPresenter() {
        return new PersonInfoPresenter(this);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        targetTalkId = intent.getStringExtra(EXTRA_TALK_ID);
        sourceType = intent.getIntExtra(EXTRA_SOURCE_TYPE, 0);
        userInfo = (UserInfo) intent.getSerializableExtra(EXTRA_USER_INFO);
        // A stub carries only the id and head portrait, so the header and avatar can draw before
        // initData's queries answer.
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.setTalkId(targetTalkId);
            userInfo.setHeadPortrait(intent.getStringExtra(EXTRA_HEAD_PORTRAIT));
        }
        // The say-hi manager gets the presenter and this view; its wallet and product arrive later
        // through showWallet and showProduct.
        sayHiManager = new SayHiManager(presenter, this);

        mViewBottomBar = findViewById(R.id.lyt_personal_bottom_bar);
        extraView = findViewById(R.id.fl_personal_extra);
        dialogAnchor = findViewById(R.id.view_personal_dialog_anchor);
        pageIndexView = findViewById(R.id.tv_personal_page_index);
        adContainer = findViewById(R.id.fl_personal_ad);

        layoutManager = new LinearLayoutManager(this);
        mRcvMoments.setLayoutManager(layoutManager);
        // The header above the moments: name, basic info, interests, translation.
        View header = LayoutInflater.from(this).inflate(R.layout.item_personal_info_header, mRcvMoments, false);
        // These views live in the header, which the moment adapter shows as its first row after
        // addHeaderView below.
        nameView = header.findViewById(R.id.tv_personal_name);
        talkIdView = header.findViewById(R.id.tv_personal_talk_id);
        footprintCountView = header.findViewById(R.id.tv_personal_footprint_count);
        followView = header.findViewById(R.id.tv_personal_follow);
        flagView = header.findViewById(R.id.iv_personal_flag);
        measureView = header.findViewById(R.id.tv_personal_translate);
        minWidthView = header.findViewById(R.id.tv_personal_show_original);
        showAllView = header.findViewById(R.id.tv_personal_show_all);
        textResultLayout = header.findViewById(R.id.lyt_personal_text_result);
        textResultView = header.findViewById(R.id.tv_personal_text_result);
        textProgressView = header.findViewById(R.id.pb_personal_text);
        textErrorView = header.findViewById(R.id.tv_personal_text_error);
        textLoadingLayout = header.findViewById(R.id.lyt_personal_text_loading);
        RecyclerView baseInfoList = header.findViewById(R.id.rcv_personal_base_info);
        baseInfoList.setLayoutManager(new LinearLayoutManager(this));
        // Nine empty slots until showInfoLines supplies the six real lines.
        baseInfoAdapter = new PersonalInfoBaseInfoAdapter(new String[9]);
        baseInfoList.setAdapter(baseInfoAdapter);
        RecyclerView interestList = header.findViewById(R.id.rcv_personal_interest);
        interestList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        interestAdapter = new PersonalInfoFlagInterestingAdapter(new ArrayList<>());
        interestList.setAdapter(interestAdapter);

        measureView.setOnClickListener(v -> translateInfo());
        minWidthView.setOnClickListener(v -> showOriginalInfo());
        // Posted, so MinWidthRunnable runs later on the main thread rather than during initView.
        measureView.post(new MinWidthRunnable(this));
        showAllView.setOnClickListener(new ShowAllClickListener(this));
        // Sends the current follow state; setEditable later receives the state before the change
        // and flips the label.
        followView.setOnClickListener(v -> presenter.showStatus(isConcerned, targetTalkId));
        header.findViewById(R.id.lyt_personal_footprint).setOnClickListener(new FootPrintClickListener(this));
        talkIdView.setOnLongClickListener(new MineLongClickListener(this));
        // Unregistered in onDestroy.
        EventBus.getDefault().register(this);

        // The header becomes the list's first row; pull-to-refresh and load-more both go through
        // loadMomentList.
        momentAdapter = new MomentAdapter2(new MediaClickListener(), 3);
        momentAdapter.addHeaderView(header);
        momentAdapter.setCommentClickListener(new CommentClickListener(this));
        momentAdapter.setOnItemClickListener(new MomentClickListener(this));
        mRcvMoments.setAdapter(momentAdapter);
        mRcvMoments.addOnScrollListener(new LoadMoreScrollListener(this));

        avatarAdapter = new AvatarPagerAdapter(this, new ArrayList<>());
        mViewPager.setAdapter(avatarAdapter);
        mViewPager.registerOnPageChangeCallback(new PageChangeListener(this));

        // isMine is computed once here; the own profile hides every contact, option and follow
        // view.
        boolean isMine = isMine();
        // Match buttons need both another user and SOURCE_MATCH; a profile opened any other way
        // never shows them.
        mLytOtherUserOptions.setVisibility(!isMine && sourceType == SOURCE_MATCH ? View.VISIBLE : View.GONE);
        mFytSayHIBottomAll.setVisibility(isMine ? View.GONE : View.VISIBLE);
        mImgOption.setVisibility(isMine ? View.GONE : View.VISIBLE);
        followView.setVisibility(isMine ? View.GONE : View.VISIBLE);
        rlBanCoverontainer.setVisibility(View.GONE);
        rlBanCoverontainer.setOnTouchListener(new ConsumeTouchListener(this));

        // Each contact button passes ClickThrottle, then a blacklist check; BlockCheckListener
        // leads through BlacklistStatusCallback to the video call, and BlackListCheckListener to
        // the chat-type choice.
        mHomeVideoButton.setOnClickListener(v -> {
            if (ClickThrottle.isRapidClick()) return;
            BlacklistUtils.sendBlacklistCheck(targetTalkId, new BlockCheckListener(this));
        });
        mFytSayHiGiveGiftChat.setOnClickListener(v -> {
            if (ClickThrottle.isRapidClick()) return;
            BlacklistUtils.sendBlacklistCheck(targetTalkId, new BlackListCheckListener(this));
        });
        imgTypeHi.setOnClickListener(v -> {
            if (ClickThrottle.isRapidClick()) return;
            // The greeting uses its own check listener, BlackListListener.
            BlacklistUtils.sendBlacklistCheck(targetTalkId, new BlackListListener(this));
        });
        mImgSayHiGiftIcon.setOnClickListener(v -> {
            if (ClickThrottle.isRapidClick()) return;
            // The gift icon: priced in blue diamonds when the config's android_userInfo_sendGift_isBlue
            // (GlobalConfig.noFilterSex) is 1, else in gold.
            if (Integer.valueOf(1).equals(GlobalConfig.noFilterSex)) {
                // Comparing through Integer.valueOf(1).equals also handles a null config value,
                // which takes the gold path.
                PersonalRewardActivity2.startForResult(this, targetTalkId, REQUEST_GIFT, MyApp.getInstance().getGson().toJson(userInfo));
            } else {
                PersonalRewardActivity.start(this, targetTalkId);
            }
        });
        mViewPrePeople.setVisibility(View.GONE);
        mViewNextPeople.setVisibility(View.GONE);
        mShadowGoTop.setVisibility(View.GONE);

        mSwipeLoadLayout.setOnRefreshLoadListener(new com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener() {
            @Override
            public void onRefresh(@NonNull com.melnetro.worldtalk.widget.refresh.RefreshLoadController controller) {
                // Pull-down reloads from page 1, pull-up asks for the next page.
                loadMomentList(true, false);
            }

            @Override
            public void onLoadMore(@NonNull com.melnetro.worldtalk.widget.refresh.RefreshLoadController controller) {
                loadMomentList(false, true);
            }
        });
        // Draws whatever the intent supplied, a full user or the stub, then the preview album if
        // there is one.
        showUser(userInfo);
        showPreviewMedia(intent.getStringArrayListExtra(EXTRA_MEDIA));
    }

    @Override
    protected void initData() {
        // Each answer comes back through one of the view methods below.
        presenter.loadPhotos(targetTalkId);
        presenter.loadUserById(targetTalkId);
        presenter.queryUserState(userInfo);
        // Wallet and say-hi product are only used for contacting someone else, so they are fetched
        // only for other users.
        if (!isMine()) {
            // Visits of other users' profiles are recorded once per presenter.
            presenter.deleteMoment(targetTalkId);
            presenter.hideLoading();
            presenter.loadWallet();
            presenter.requestProduct();
        }
        // First moment page; the presenter's combined user answer may also bring moments, which
        // showUserInfo applies only while on page 1.
        loadMomentList(true, false);
        KsAdManager.getInstance().postFeedViewA(this, adContainer, new EmptyAdListener(this));
    }

    private boolean isMine() {
        // TextUtils.equals treats two nulls as equal, so with no talk id and no access token the
        // profile counts as the own one.
        return TextUtils.equals(targetTalkId, MyApp.getInstance().getAccessToken());
    }

    private void showPreviewMedia(List<String> urls) {
        // Null or empty keeps the current album; each URL becomes one AvatarInfo page.
        if (urls == null || urls.isEmpty()) return;
        List<AvatarInfo> avatars = new ArrayList<>();
        for (String url : urls) {
            avatars.add(new AvatarInfo(url));
        }
        showAvatarList(avatars);
    }

    /**
     * Fills the header from the user; the album and moments come with showUserInfo.
     */
    private void showUser(UserInfo user) {
        // The region flag, interests and avatar keep their previous values when their source is
        // missing.
        if (user == null) return;
        nameView.setText(user.getName());
        talkIdView.setText(getString(R.string.me_talk_id, user.getTalkId()));
        com.melnetro.worldtalk.data.Region region = RegionUtil.getInstance().getRegionMap().get(user.getCountry());
        if (region != null) {
            flagView.setImageResource(region.getFlag());
        }
        // The real-person mark shows only for ident status 2.
        realPerson.setVisibility(user.getIdentStatus() == 2 ? View.VISIBLE : View.GONE);
        // isConcern 1 means followed; any other value shows the follow label.
        isConcerned = user.getIsConcern() == 1;
        followView.setText(isConcerned ? R.string.personal_info_followed : R.string.personal_info_follow);
        // showInfoLines reads the userInfo field, not this parameter, so callers set the field
        // first, as both showUserInfo methods do.
        showInfoLines(null);
        // Interest names come from the cached list for the saved language; with nothing cached,
        // the chips stay as they were.
        PersonalInformationExtraFlagInfoWrapInfo wrapInfo = FlagAdnInterestingManager.getData(LanguageUtils.getSavedLanguageTag());
        if (wrapInfo != null) {
            List<String> names = new ArrayList<>();
            for (PersonalInformationExtraFlagInfo info : user.flagGetInterests(false, wrapInfo.interests)) {
                names.add(info.name);
            }
            interestAdapter.updateNames(names);
        }
        if (!TextUtils.isEmpty(user.getHeadPortrait())) {
            // The same head portrait fills the round avatar and the picture on the ban cover.
            GlideHelper.getGlideRequests(this).load(user.getHeadPortrait()).into(mImgAvatar);
            GlideHelper.getGlideRequests(this).load(user.getHeadPortrait()).into(ivCoverHeadPoratait);
        }
    }

    /**
     * Basic info lines; lines (translated, in buildInfoLines order) replace the user's own values
     * when given.
     */
    private void showInfoLines(List<String> lines) {
        List<String> items = new ArrayList<>();
        String introduce;
        // Translated lines hold the six info values followed by the introduction, so at least
        // seven are needed. Example: seven lines give items lines[0..5] and the introduction
        // lines[6]; six or fewer, or null, fall back to the user's own values.
        if (lines != null && lines.size() > 6) {
            items.addAll(lines.subList(0, 6));
            introduce = lines.get(6);
        } else {
            // Sex 0 shows female, any other value male.
            items.add(getString(userInfo.getSex() == 0 ? R.string.female : R.string.male));
            items.add(userInfo.getConstellation());
            items.add(userInfo.getAddress());
            items.add(userInfo.getEducation());
            items.add(userInfo.getSchool());
            items.add(userInfo.getProfession());
            introduce = userInfo.getIntroduce();
        }
        baseInfoAdapter.updateItems(items);
        // A null introduction becomes empty text; ShowTextRunnable is posted to the text view, so
        // it runs on the main thread after this call returns.
        textResultView.post(new ShowTextRunnable(this, introduce == null ? "" : introduce, false));
    }

    // ---- actions (listeners and binding) ----

    void translateInfo() {
        if (userInfo == null) return;
        // The flag is set before the request, so a later showPhotos passes the translated lines
        // on.
        showingTranslation = true;
        textLoadingLayout.setVisibility(View.VISIBLE);
        textProgressView.setVisibility(View.VISIBLE);
        presenter.loadUserInfo(userInfo);
    }

    void showOriginalInfo() {
        // With the flag cleared, any later showPhotos passes null and the user's own values come
        // back.
        showingTranslation = false;
        presenter.loadMoments(targetTalkId);
    }

    void prepareTextLayout() {
        // Translate shows while the own text is shown, and show-original while the translation is
        // shown.
        measureView.setVisibility(showingTranslation ? View.GONE : View.VISIBLE);
        minWidthView.setVisibility(showingTranslation ? View.VISIBLE : View.GONE);
    }

    /**
     * true shows the whole introduction, false folds it to three lines.
     */
    void setShowAll(boolean showAll) {
        textResultView.setMaxLines(showAll ? Integer.MAX_VALUE : 3);
        showAllView.setText(showAll ? R.string.show_less : R.string.show_all);
        // The toggle shows only for introductions over 60 characters. Example: 45 characters hide
        // it and 61 show it, whatever showAll is.
        showAllView.setVisibility(textResultView.getText().length() > 60 ? View.VISIBLE : View.GONE);
    }

    void onClickOption() {
        if (isMine()) return;
        // The product is requested again before the report menu opens.
        presenter.requestProduct();
        new ReportOptionClickListener(this).onClick(mImgOption);
    }

    /**
     * The option menu: report the user.
     */
    void onOptionClick() {
        com.melnetro.worldtalk.ui.report.ReportActivity.start(this, targetTalkId);
    }

    void cancel() {
        // The background fades from opaque to clear over 200 ms; ExitAnimatorListener reacts when
        // the fade ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mViewBG, View.ALPHA, 1f, 0f);
        animator.setDuration(200);
        animator.addListener(new ExitAnimatorListener(this));
        animator.start();
    }

    void goTop() {
        mRcvMoments.scrollToPosition(0);
    }

    /**
     * Pass, like or super love from the match buttons; the list that opened this profile gets the
     * choice back (bundle_match_result_status 1 like, 2 pass, 3 super love, with the user as JSON
     * in bundle_match_result_user) and sends it.
     */
    void editState(View view) {
        if (ClickThrottle.isRapidClick()) return;
        // Expects the own user to be loaded in MyApp; vip above 0 skips both key checks below.
        boolean vip = MyApp.getInstance().getUserInfo().getVip() > 0;
        int status;
        if (view == mImgMatchPass) {
            status = MATCH_RESULT_PASS;
        } else if (view == mImgMatchLike) {
            // A like without VIP needs at least one Match_Like key; otherwise the VIP-or-video
            // dialog opens and no result is set.
            if (!vip && MatchKeyManager.getInstance().getCount(MatchKeyManager.MatchKeyEnum.Match_Like) <= 0) {
                showVipDialog(new VipDialogClickListener(this));
                return;
            }
            status = MATCH_RESULT_LIKE;
        } else {
            // A super love without VIP needs either super loves left on the server count or a
            // Match_Light key. Example: lightCount 0 with two keys goes ahead; lightCount 0 with
            // no keys opens the dialog. Any view other than pass or like counts as super love.
            if (!vip && lightCount <= 0 && MatchKeyManager.getInstance().getCount(MatchKeyManager.MatchKeyEnum.Match_Light) <= 0) {
                showVipDialog(new VipOptionClickListener(this));
                return;
            }
            status = MATCH_RESULT_SUPER_LOVE;
        }
        Intent data = new Intent();
        data.putExtra(RESULT_MATCH_STATUS, status);
        // The user goes back as JSON from the app's Gson, together with the status, and the screen
        // closes.
        data.putExtra(RESULT_MATCH_USER, MyApp.getInstance().getGson().toJson(userInfo));
        setResult(RESULT_OK, data);
        finish();
    }

    private void showVipDialog(OpenVipOrVideoDialog.OnClickLisenter listener) {
        // A cancelable dialog without a title; the given listener handles the VIP and reward-video
        // choices.
        OpenVipOrVideoDialog dialog = new OpenVipOrVideoDialog.Builder(this).setCancelable(true).build();
        dialog.setListener(listener);
        dialog.show();
    }

    void showRewardVideo() {
        // Both reward videos show the loading dialog first and differ only in the ad listener they
        // pass.
        showLoading3();
        KsAdManager.getInstance().loadRewardVideoN(this, new LikeAdListener(this));
    }

    void showRewardVideoForMatch() {
        showLoading3();
        KsAdManager.getInstance().loadRewardVideoN(this, new LightAdListener(this));
    }

    void onLightUnlocked() {
        ToastUtil.showShort(R.string.match_reward_received);
    }

    /**
     * Both blacklist checks passed: text, voice or video is chosen next.
     */
    void showChatTypeOptions() {
        // The other user's order price is handed on; the choice comes back as the result code
        // under REQUEST_CHAT_TYPE.
        ChatTypeOptionActivity.launch(this, REQUEST_CHAT_TYPE, userInfo.getOrderPrice());
    }

    void startTextChat() {
        ChatActivity.launchChat(this, userInfo);
    }

    void startVoiceChat() {
        // Voice and video both need enough blue diamonds first; voice goes to checkVideoOrder,
        // video to updateUserInfoPair.
        if (!hasEnoughDiamonds()) return;
        presenter.checkVideoOrder(MyApp.getInstance().getUserInfo(), userInfo);
    }

    void startVideoChat() {
        if (!hasEnoughDiamonds()) return;
        presenter.updateUserInfoPair(MyApp.getInstance().getUserInfo(), userInfo);
    }

    private boolean hasEnoughDiamonds() {
        // Without a loaded wallet the check passes. Example: blueDia 50 with order price 80 opens
        // recharge through RechargeClickListener item 0 and stops; blueDia 80 lets the call go
        // ahead.
        if (wallet != null && wallet.blueDia < userInfo.getOrderPrice()) {
            new RechargeClickListener(this).onItemSelected(0);
            return false;
        }
        return true;
    }

    /**
     * Greets the user; message null sends the default greeting.
     */
    void sayHi(String message) {
        // The raw message, possibly null, and the resolved content are both passed, and the
        // content also gives the length; the wallet is set again right before sending.
        String content = TextUtils.isEmpty(message) ? getString(R.string.personal_info_say_hi_default) : message;
        showLoading3();
        sayHiManager.setWalletInfo(wallet);
        // renderData is the target's language: the greeting is sent in it (translated when it differs).
        sayHiManager.sayHi(1, targetTalkId, message, content, content.length(), userInfo.getLanguage(), content, new SayHiListener(this, message));
    }

    void showLabel(String label) {
        // A chosen label is sent as the greeting text.
        sayHi(label);
    }

    void onSayHiSuccess(boolean withMessage) {
        // Records that a greeting went out during this visit.
        isSayHi = true;
        ToastUtil.showShort(withMessage ? R.string.personal_info_say_hi_sent_message : R.string.personal_info_say_hi_sent);
    }

    void hideLoadingDialog() {
        hideLoading3();
    }

    void onEnterAnimationEnd() {
        // Both steps are posted to a view, so each runs later on the main thread rather than
        // inside the current callback.
        mImgAvatar.post(new ShowPagerRunnable(this));
    }

    void onAvatarShown() {
        mViewPager.post(new ActionRunnable(this));
    }

    void loadMomentList(boolean refresh, boolean loadMore) {
        // refresh resets to page 1 and load-more advances; with both false the current page is
        // asked again. Example: on page 2 a load-more asks for page 3, and a failure steps back to
        // 2.
        if (refresh) {
            pageHelper.page = 1;
        } else if (loadMore) {
            pageHelper.page++;
        }
        String me = MyApp.getInstance().getAccessToken();
        // Ten moments per page, sent with the own access token, the target id and the own user's
        // country.
        ApiClient.getService().queryDynamicStatesByUser(10, pageHelper.page, me, targetTalkId,
                MyApp.getInstance().getUserInfo().getCountry())
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new ApiCallback<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject data) {
                        super.onSucceed(data);
                        List<MomentInfo> moments = ResponseUtil.getList(data, "dynamicStates", MomentInfo.class);
                        // A full page means more may follow: 10 moments keep hasMore true, 7 end
                        // it.
                        pageHelper.hasMore = moments.size() >= 10;
                        // The second argument is true only for page 1.
                        momentAdapter.setMoments(moments, pageHelper.page == 1);
                        finishLoading();
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        super.onFailed(errorCode, msg);
                        // Only a failed load-more steps the page back, so the next pull asks for
                        // the same page again.
                        if (!refresh && loadMore) {
                            pageHelper.page--;
                        }
                        finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!refresh && loadMore) {
                            pageHelper.page--;
                        }
                        finishLoading();
                    }
                });
    }

    private void finishLoading() {
        isLoadingMore = false;
        // Refresh and load-more are both ended on every outcome, with the hasMore state passed to
        // each.
        mSwipeLoadLayout.finishRefresh(pageHelper.hasMore ? 0 : 1, 1);
        mSwipeLoadLayout.finishLoadMore(pageHelper.hasMore ? 0 : 1, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHAT_TYPE) {
            // The chat-type screen's result code is passed on as the chosen type.
            new PersonalInfoChatTypeListener(this).onTypeSelected(resultCode);
        } else if (requestCode == REQUEST_VIP) {
            // Coming back from the VIP screen only ends the presenter's loading state.
            presenter.hideLoading();
        }
    }

    /**
     * Clicks inside the moment rows.
     */
    private class MediaClickListener implements MomentAdapter.OnMediaClickListener {
        @Override
        public void onImageClick(int position, int imagePosition) {
            CircleListFragment.showImageScan(position, imagePosition, PersonalInfoActivity.this, momentAdapter, false, 0);
        }

        @Override
        public void onCommentViewClick(int accessId, View view, CommentInfo item, int imagePosition) {
        }

        @Override
        public void onCommentReplyClick(int accessId, CommentInfo item, int secondaryIndex, CommentInfo commentInfo) {
        }

        @Override
        public void onMomentClick(int position) {
            // getItem may return null for a position outside the moments, and such taps are
            // ignored.
            MomentInfo info = momentAdapter.getItem(position);
            if (info != null) {
                CircleDetailActivity.start(PersonalInfoActivity.this, info.getId(), userInfo);
            }
        }
    }

    // ---- view contract ----

    @Override
    public void showUserInfo(UserinfoThreeToOneWrapInfo info) {
        if (info == null) return;
        // The combined answer may carry the user, the album and moments; each part is applied only
        // when present.
        if (info.user != null) {
            userInfo = info.user;
            showUser(userInfo);
        }
        if (info.photoAlbums != null && !info.photoAlbums.isEmpty()) {
            showAvatarList(info.photoAlbums);
        } else if (userInfo != null && !TextUtils.isEmpty(userInfo.getHeadPortrait())) {
            List<AvatarInfo> avatars = new ArrayList<>();
            avatars.add(new AvatarInfo(userInfo.getHeadPortrait()));
            showAvatarList(avatars);
        }
        // Moments in this answer are applied only while the list is still on page 1.
        if (info.dynamicStates != null && pageHelper.page == 1) {
            momentAdapter.setMoments(info.dynamicStates, true);
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        if (userInfo == null) return;
        this.userInfo = userInfo;
        showUser(userInfo);
    }

    @Override
    public void showAvatarCount(int errorCode) {
        // Only USER_NOT_FOUND changes anything: the contact area is removed.
        if (errorCode == RespCode.USER_NOT_FOUND) {
            mFytSayHIBottomAll.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAvatarList(List<AvatarInfo> result) {
        if (result == null) return;
        // The page label starts at "1", or is empty for an empty album.
        avatarAdapter.setAvatars(result, false);
        pageIndexView.setText(result.isEmpty() ? "" : "1");
        mViewPager.setVisibility(View.VISIBLE);
    }

    /**
     * The video order is created: the call screen opens.
     */
    @Override
    public void showUserDetail(String orderNo, String channelName) {
        // The call screen gets the other user's id, price, name and head portrait along with the
        // new order number.
        VideoCallActivity4.start(this, userInfo.getTalkId(), orderNo, userInfo.getOrderPrice(), userInfo.getName(), userInfo.getHeadPortrait());
    }

    /**
     * The voice order is created: the voice call screen opens.
     */
    @Override
    public void showMomentDetail(String orderNo, String channelName) {
        // The callee is built as a Rong user; a null head portrait becomes an empty URI, and the
        // order details travel in its extra.
        io.rong.imlib.model.UserInfo callee = new io.rong.imlib.model.UserInfo(userInfo.getTalkId(), userInfo.getName(),
                Uri.parse(userInfo.getHeadPortrait() == null ? "" : userInfo.getHeadPortrait()));
        callee.setExtra(VideoCallUtil2.buildOrderCallInfo(userInfo, orderNo, userInfo.getOrderPrice(), false, channelName));
        AudioCallActivity.start(this, callee);
    }

    /**
     * Free chat bought: the chat opens.
     */
    @Override
    public void showLoading(boolean isShow) {
        // Only true opens the chat; false does nothing.
        if (isShow) {
            startTextChat();
        }
    }

    /**
     * The untranslated info lines.
     */
    @Override
    public void showPhotos(List<String> lines) {
        // prepareTextLayout switches the buttons first; the lines are used only while a
        // translation is wanted, otherwise the user's own values show.
        prepareTextLayout();
        showInfoLines(showingTranslation ? lines : null);
    }

    @Override
    public void showTranslateResult(List<String> lines) {
        // A translation result switches to translated mode even if show-original was pressed in
        // between.
        showingTranslation = true;
        showInfoLines(lines);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView; without it EventBus would keep delivering events
        // to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * FootPrintSharedActivity (on top of this profile) asks for the footprint image: the footprint
     * row is drawn into its image file, then the share goes on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMakeFootPrintImage(MakeFootPrintImageEvent event) {
        // The footprint row is the count view's parent. Bitmap.createBitmap rejects zero sizes, so
        // each side is at least 1 pixel; before layout the image is 1 by 1.
        View footprint = (View) footprintCountView.getParent();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, footprint.getWidth()), Math.max(1, footprint.getHeight()), Bitmap.Config.ARGB_8888);
        footprint.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(FileUtils.getFilePath(FootPrintSharedActivity.FOOT_PRINT_IMAGE_FILE))) {
            // Written as JPEG at quality 90 into the footprint image file that the sharing screen
            // names.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Logger.log("PersonalInfoActivity", "footprint image: " + e.getMessage());
        }
        // The end event is posted whether or not the file was written.
        EventBus.getDefault().post(new MakeFootPrintImageEndEvent());
    }

    @Override
    public void showFootPrints(List<FootPrintInfo> footprintInfos) {
        // A null list counts as 0 footprints.
        footprintCountView.setText(String.valueOf(footprintInfos == null ? 0 : footprintInfos.size()));
    }

    /**
     * The user is banned: the cover hides the profile.
     */
    @Override
    public void showEmpty() {
        rlBanCoverontainer.setVisibility(View.VISIBLE);
        // The contact area hides with the cover; hideEmpty removes only the cover.
        mFytSayHIBottomAll.setVisibility(View.GONE);
    }

    @Override
    public void hideEmpty() {
        rlBanCoverontainer.setVisibility(View.GONE);
    }

    /**
     * Super loves left.
     */
    @Override
    public int getEditState() {
        // Returns the count last set through setStep.
        return lightCount;
    }

    @Override
    public void setStep(int step) {
        // Negative counts show as 0. Example: -3 gives 0, 5 gives 5.
        lightCount = Math.max(0, step);
        mTxtLightCount.setText(String.valueOf(lightCount));
    }

    /**
     * The follow state changed; enabled is the state before the change.
     */
    @Override
    public void setEditable(boolean wasConcerned) {
        // Example: true, followed before the change, now shows the follow label.
        isConcerned = !wasConcerned;
        followView.setText(isConcerned ? R.string.personal_info_followed : R.string.personal_info_follow);
    }

    @Override
    public void refreshView() {
        ToastUtil.showShort(R.string.personal_info_super_love_sent);
    }

    @Override
    public void showFriendAdded(String talkId) {
        ToastUtil.showShort(R.string.personal_info_friend_request_sent);
    }

    @Override
    public void showMatchOption(int option) {
    }

    @Override
    public void showErrorToast(String errorMsg) {
        ToastUtil.showShort(errorMsg);
    }

    @Override
    public void showNotFound(String errorMsg) {
        ToastUtil.showShort(errorMsg);
        mFytSayHIBottomAll.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void showPhotos(List<MediaInfo> photos, int nextPage, int total) {
    }

    @Override
    public void onHeadUploaded(String localPath, String url) {
    }

    @Override
    public void onPhotoUploaded(String url, String thumb) {
    }

    @Override
    public void onUploadError() {
    }

    @Override
    public void showProduct(PayDrillProductInfoWrapInfo wrapInfo) {
        // Only a say-hi product is kept; a missing one leaves the manager's previous product in
        // place.
        if (wrapInfo != null && wrapInfo.getSayHiProduct() != null) {
            sayHiManager.setProductInfo(wrapInfo.getSayHiProduct());
        }
    }

    @Override
    public void showWallet(MineWalletInfo wallet) {
        // The wallet feeds hasEnoughDiamonds and the say-hi manager.
        this.wallet = wallet;
        sayHiManager.setWalletInfo(wallet);
    }
}
