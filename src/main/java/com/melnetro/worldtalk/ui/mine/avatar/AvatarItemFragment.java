/*
 * Displays one album entry, image or video, from an AvatarInfo. newInstance serialises it to JSON
 * with the app's Gson, and initViews reads it back from the arguments together with an in-review
 * flag. When the flag is set, a blurred copy of the photo is loaded into the cover view and the
 * review container is shown. An entry with audit status 3 gets a violation overlay, and every
 * entry's status is posted on the EventBus as a RankHolder. Entries of photo type 3 go to the
 * video player; all others are loaded as images, with a placeholder chosen by position.
 */
package com.melnetro.worldtalk.ui.mine.avatar;

import melnetro.basecode.util.ToastUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.AvatarInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.BlurTransformation;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.MvpDelegateActivity;
import com.melnetro.worldtalk.widget.NoFullScreenCoverVideoPlayer;

import app.chat.event.RankHolder;
import app.chat.LocalImageUtil;
import app.mvp.BaseMvpPresenter;
import app.mvp.LoadableView;
import app.util.LanguageUtils;

import org.greenrobot.eventbus.EventBus;

public class AvatarItemFragment extends MvpDelegateActivity<LoadableView,BaseMvpPresenter<LoadableView>> {

    /**
     * Argument keys that newInstance writes and initViews reads, so both sides must use these
     * constants.
     */
    private static final String ARG_AVATAR_KEY = "bundle_avatar";
    private static final String ARG_IN_REVIEW_KEY = "bundle_isInReview";
    @BindView(R.id.img_avatar)
    ImageView mImgAvatar;
    @BindView(R.id.video_avatar)
    NoFullScreenCoverVideoPlayer mVideoAvatar;
    /**
     * Background behind the violation mark; its empty click listener consumes touches so they do
     * not reach the media underneath.
     */
    @BindView(R.id.view_violation_bg)
    View mViolationBG;
    @BindView(R.id.img_violation)
    View mViolation;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    /**
     * Shown only when the entry is opened with the in-review flag set.
     */
    @BindView(R.id.fl_under_review_container)
    View flUnderReviewContainer;
    @BindView(R.id.btn_in_review)
    View btnInReview;
    /**
     * Rebuilt from the JSON argument in initViews and null before that, so nothing may read it
     * earlier.
     */
    private AvatarInfo avatarInfo;
    private boolean inReview = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_avatar_item;
    }


    @NonNull
    @Override
    public BaseMvpPresenter<LoadableView> createPresenter() {
        // A plain base presenter is enough because this screen makes no requests of its own.
        return new BaseMvpPresenter<>(this);
    }


    public static AvatarItemFragment newInstance(AvatarInfo avatarInfo,boolean inReview) {
        Bundle args = new Bundle();
        // The entry travels as a JSON string, so only what Gson serialises reaches initViews.
        String avatarStr = MyApp.getInstance().getGson().toJson(avatarInfo);
        args.putString(ARG_AVATAR_KEY, avatarStr);
        args.putBoolean(ARG_IN_REVIEW_KEY,inReview);
        AvatarItemFragment fragment = new AvatarItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        String avatarStr = getArguments().getString(ARG_AVATAR_KEY);
        avatarInfo = MyApp.getInstance().getGson().fromJson(avatarStr, AvatarInfo.class);
        // Defaults to false when the flag is absent, so arguments without it show no review state.
        inReview = getArguments().getBoolean(ARG_IN_REVIEW_KEY,false);
        if (inReview){
            flUnderReviewContainer.setVisibility(View.VISIBLE);
            MultiTransformation multiTransformation = new MultiTransformation(new BlurTransformation(160, 1));
            RequestOptions options = new RequestOptions().fitCenter();
            // The blur is applied as a bitmap transformation, which is why the request below loads
            // asBitmap.
            RequestOptions bitMapBlurOption = RequestOptions.bitmapTransform( multiTransformation);
            // Only the blurred copy goes to imgCover; the normal image or video is still set up
            // further down, so both load for an entry under review.
            GlideHelper.getGlideRequests(this).asBitmap().fitCenter().
                    apply(bitMapBlurOption)
                    .load(avatarInfo.photoUrl).placeholder(R.mipmap.myself_emotion_placeholder).into(imgCover);
            LanguageUtils.getSavedLanguageTag();
        }else{
            flUnderReviewContainer.setVisibility(View.GONE);
        }
        // consume clicks on the violation overlay
        mViolationBG.setOnClickListener(v -> {
        });
        // auditStatus 3: photo marked as violation
        if (avatarInfo.auditStatus == 3){
            mViolationBG.setVisibility(View.VISIBLE);
            mViolation.setVisibility(View.VISIBLE);
        }else {
            mViolationBG.setVisibility(View.GONE);
            mViolation.setVisibility(View.GONE);
        }
        // The status is posted on every display, not only for violations, so subscribers also hear
        // about entries that are not flagged.
        EventBus.getDefault().post(new RankHolder(avatarInfo.auditStatus));
        // photoType 3: video
        if (avatarInfo.photoType == 3) {
            setupVideoPlayer();
        } else {
            // A thumbnail already stored locally is decoded here so it can serve as the
            // placeholder while the remote photo loads.
            Drawable cacheDrawable = null;
            if (avatarInfo.thumbnail != null && LocalImageUtil.exists(avatarInfo.thumbnail)) {
                cacheDrawable = Drawable.createFromPath(LocalImageUtil.getLocalPath(avatarInfo.thumbnail));
            }
            Drawable placeHolderDrawable;
            // Position 0 uses the local thumbnail, which stays null and gives no placeholder when
            // the file is absent. Every other position uses the fixed placeholder image. Example:
            // position 2 always gets the placeholder, even if its thumbnail exists locally.
            if (avatarInfo.position != 0)
                placeHolderDrawable = ContextCompat.getDrawable(MyApp.getInstance(), R.mipmap.myself_emotion_placeholder);
            else
                placeHolderDrawable = cacheDrawable;

            // Image and video views share the layout, so the unused one must be hidden explicitly;
            // setupVideoPlayer does the reverse.
            mVideoAvatar.setVisibility(android.view.View.GONE);
            mImgAvatar.setVisibility(android.view.View.VISIBLE);
            GlideHelper.getGlideRequests(this).load(avatarInfo.photoUrl).placeholder(placeHolderDrawable).centerCrop().into(mImgAvatar);

        }
    }

    /**
     * Shows the player instead of the image, with the thumbnail as cover and a fallback icon, sets
     * the video url through setUpLazy, and hides the player's title and back controls.
     */
    public void setupVideoPlayer() {
        mVideoAvatar.setVisibility(android.view.View.VISIBLE);
        mImgAvatar.setVisibility(android.view.View.GONE);
        mVideoAvatar.setCoverUrl(avatarInfo.thumbnail,R.mipmap.ic_launcher_ad);
        mVideoAvatar.setUpLazy(avatarInfo.photoUrl,  true, null, null, "");
        mVideoAvatar.getTitleTextView().setVisibility(android.view.View.GONE);
        mVideoAvatar.getBackButton().setVisibility(android.view.View.GONE);
        mVideoAvatar.getFullscreenButton().setOnClickListener(v -> mVideoAvatar.startWindowFullscreen(context, false, true));
        // The play tag is the class name, so every entry shown by this class shares one tag.
        mVideoAvatar.setPlayTag(currentClassName);
        //设置全屏动画
        mVideoAvatar.setAutoFullWithSize(false);
        // Turns off automatic fullscreen by video size, release on audio-focus loss, the
        // fullscreen animation and touch gestures on the player.
        mVideoAvatar.setReleaseWhenLossAudio(false);
        mVideoAvatar.setShowFullAnimation(false);
        mVideoAvatar.setIsTouchWiget(false);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void showMessage2(String message) {
        // Messages appear as short toasts.
        ToastUtil.showShort(message);
    }
}
