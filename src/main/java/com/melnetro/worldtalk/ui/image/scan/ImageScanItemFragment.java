/*
 * Shows one image from an ImageInfo passed as JSON in the arguments. A private image is one of
 * type 2 that belongs to another user. If it is paid, it shows a fixed placeholder; otherwise it
 * shows a blurred preview, and taps post ShowUnlockImageEvent. Other images load through Glide
 * into the PhotoView. Long images (height at least three times the width) instead download through
 * ImageLoadTask into the SubsamplingScaleImageView. A matching UnlockImageSuccessEvent reloads the
 * page through the same two paths, and an unlocked long image also starts the countdown timer.
 * When the tile animation ends, the hosting activity is closed.
 */
package com.melnetro.worldtalk.ui.image.scan;

import android.app.Activity;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.yalantis.starwars.TilesFrameLayout;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.data.MediaInfo;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.PayDrillProductInfoWrapInfo;
import com.melnetro.worldtalk.data.ShowUnlockImageEvent;
import com.melnetro.worldtalk.data.UnlockImageSuccessEvent;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.BlurTransformation;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.BaseFragment;
import com.melnetro.worldtalk.ui.MvpDelegateActivity;

import app.chat.event.LabelKindHolder;
import app.util.ImageLoadTask;
import app.util.ImageUtils;
import app.util.TickTimer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.util.Logger;

/**
 * 图片滑动页面
 */
public class ImageScanItemFragment extends MvpDelegateActivity<ImageScanContract.ImageScanView, ImageScanPresenter>
        implements ImageScanContract.ImageScanView, View.OnClickListener {


    /**
     * 图片的浏览倒数时间
     */
    private static final int SPLASH_DURATION = 5000;

    /**
     * The key under which newInstance stores the ImageInfo JSON and initViews reads it back.
     */
    private static final String ARG_IMAGE = "bundle_all";

    private ImageInfo imageInfo;

    /**
     * Built with a 5000 ms total and a 1000 ms tick; it is started only by showImage after an
     * unlock and cancelled in onDestroyView.
     */
    TickTimer countDownTimer = new ScanSplashTimer(this, SPLASH_DURATION, 1000);

    @BindView(R.id.iv_layout_image_scan_lock)
    ImageView            mIvLayoutImageScanLock;
    @BindView(R.id.photo_view_image_splash)
    PhotoView            mPhotoViewImageSplash;
    @BindView(R.id.scale_image_view)
    SubsamplingScaleImageView mScaleImageView;
    @BindView(R.id.tiles_frame_layout)
    TilesFrameLayout          mTilesFrameLayout;
    @BindView(R.id.tv_image_splash_time)
    TextView                  mTvImageSplashTime;
    @BindView(R.id.card_count_down)
    View                      mCard;
    @BindView(R.id.iv_loading)
    ImageView                 loadingImageView;

    /**
     * Attached only to the full-image load in loadImage.
     */
    private RequestListener<Drawable> loadListener = new ScanLoadFailureListener(this);

    private boolean isLongImage() {
        // Uses the quotient of the two getters: 1080x3240 gives 3 and counts as long, while
        // 1080x3239 gives 2 and does not.
        return imageInfo != null && imageInfo.getHeight() / imageInfo.getWidth() >= 3;
    }

    /**
     * Loads the full image into the PhotoView, with a second request for the same URL as its
     * thumbnail, and shows the animated loading indicator. It first clears any retry tap left on
     * the countdown text.
     */
    private void loadImage() {
        String url = imageInfo.getUrl();
        url = ImageUtils.wrapUrlPlain(url);
        // This path applies both URL wrappers, while loadLongImage applies only wrapUrlPlain.
        url = ImageUtils.wrapUrl(url);

        RequestBuilder<Drawable> rb = Glide.with(getContext()).load(url);
        loadingImageView.setVisibility(View.VISIBLE);
        GlideHelper.getGlideRequests(getContext())
                .load(R.raw.loading)
                .into(loadingImageView);
        mTvImageSplashTime.setOnClickListener(null);
        GlideHelper.getGlideRequests(this)
                .load(url)
                .thumbnail(rb)
                .listener(loadListener)
                .into(mPhotoViewImageSplash);
    }

    private void sendImagePath() {
        // Images of type 2 are never sent.
        if (imageInfo != null && imageInfo.getType() != 2) {
            Logger.log(BaseFragment.currentClassName, "发送图片路径");
            // Posts the URL with kind 2 on the default EventBus for whichever subscriber handles
            // it.
            LabelKindHolder holder = new LabelKindHolder(imageInfo.getUrl(), 2);
            EventBus.getDefault().post(holder);
        }
    }

    /**
     * fromUnlock travels through OnImageLoadListener to showImage, where it decides whether the
     * countdown starts and which flag a retry tap reuses.
     */
    private void loadLongImage(boolean fromUnlock) {
        mTvImageSplashTime.setOnClickListener(null);
        loadingImageView.setVisibility(View.VISIBLE);
        GlideHelper.getGlideRequests(getContext())
                .load(R.raw.loading)
                .into(loadingImageView);

        // The listener holds this page only weakly, so a running download does not keep it alive.
        AsyncTask<String, Integer, String> task = new ImageLoadTask(new OnImageLoadListener(this, fromUnlock));
        // Each call creates a new cached thread pool for this task instead of using AsyncTask's
        // default serial executor.
        ExecutorService executor = Executors.newCachedThreadPool();
        String url = imageInfo.getUrl();
        url = ImageUtils.wrapUrlPlain(url);
        task.executeOnExecutor(executor, url);
    }

    @Override
    public void loadData() {
        mTvImageSplashTime.setText(R.string.image_splash_loading);
    }

    @Override
    public void initListeners() {
        final ImageScanItemFragment fragment = this;
        // When the tile animation finishes, the hosting activity is closed unless it is already
        // finishing.
        mTilesFrameLayout.setOnAnimationFinishedListener(() -> {
            Activity activity = fragment.getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        });
        // Returning false leaves the long press unconsumed after the path is posted.
        mPhotoViewImageSplash.setOnLongClickListener(view -> {
            sendImagePath();
            return false;
        });
        mScaleImageView.setOnLongClickListener(view -> {
            sendImagePath();
            return false;
        });
    }

    @Override
    public void initViews() {
        // Paired with unregister in onDestroy; registering here lets unlock events reach this page
        // once its views exist.
        EventBus.getDefault().register(this);
        String json = getArguments().getString(ARG_IMAGE);
        // Every later method reads imageInfo, so initViews has to run before any of them.
        imageInfo = MyApp.getInstance().getGson().fromJson(json, ImageInfo.class);
        boolean isPrivate = false;
        // An image counts as private only when it is type 2 and its talkId differs from the
        // current access token, so the owner sees their own images normally.
        if (imageInfo.getType() == 2) {
            if (!imageInfo.getTalkId().equals(MyApp.getInstance().getAccessToken())) {
                isPrivate = true;
            }
        }
        if (isPrivate) {
            // The parent's size is copied onto the lock image so that it covers the whole page.
            ViewGroup.LayoutParams mParams = ((ViewGroup) mIvLayoutImageScanLock.getParent()).getLayoutParams();
            // When isPay is 1, only a fixed placeholder is shown, the photo is hidden, and no tap
            // handler is set.
            if (imageInfo.getIsPay() == 1) {
                mIvLayoutImageScanLock.setVisibility(View.VISIBLE);
                mPhotoViewImageSplash.setVisibility(View.GONE);
                mIvLayoutImageScanLock.getLayoutParams().width = mParams.width;
                mIvLayoutImageScanLock.getLayoutParams().height = mParams.height;
                mIvLayoutImageScanLock.setScaleType(ImageView.ScaleType.FIT_XY);
                mIvLayoutImageScanLock.setImageResource(R.mipmap.unlock_destory);
            } else {
                // Otherwise both views are visible: a blurred copy of the image loads under the
                // lock, and a tap on either view counts a private-photo click and posts
                // ShowUnlockImageEvent with this image.
                mIvLayoutImageScanLock.setVisibility(View.VISIBLE);
                mPhotoViewImageSplash.setVisibility(View.VISIBLE);
                String url = imageInfo.getUrl();
                url = ImageUtils.wrapUrlPlain(url);
                url = ImageUtils.wrapUrl(url);

                RequestBuilder<Drawable> rb = Glide.with(getContext()).load(url);
                loadingImageView.setVisibility(View.VISIBLE);
                GlideHelper.getGlideRequests(getContext())
                        .load(R.raw.loading)
                        .into(loadingImageView);
                GlideHelper.getGlideRequests(this)
                        .load(url)
                        .addListener(new ScanLoadingHideListener(this))
                        .transform(new BlurTransformation(25, 20))
                        .thumbnail(rb)
                        .into(mPhotoViewImageSplash);
                mPhotoViewImageSplash.setOnClickListener(view -> {
                    AppCountInfoManage.addPrivatePhotoClickCount();
                    EventBus.getDefault().post(new ShowUnlockImageEvent(imageInfo));
                });

                mIvLayoutImageScanLock.setOnClickListener(view -> {
                    AppCountInfoManage.addPrivatePhotoClickCount();
                    EventBus.getDefault().post(new ShowUnlockImageEvent(imageInfo));
                });
            }
        } else {
            mIvLayoutImageScanLock.setVisibility(View.GONE);
            // Long images are shown in the scale view, which loads the file in pieces. Short
            // images are shown in the PhotoView.
            if (isLongImage()) {
                mPhotoViewImageSplash.setVisibility(View.INVISIBLE);
                mScaleImageView.setVisibility(View.VISIBLE);

                loadLongImage(false);
            } else {
                String url = imageInfo.getUrl();
                url = ImageUtils.wrapUrlPlain(url);
                url = ImageUtils.wrapUrl(url);
                RequestBuilder<Drawable> rb = Glide.with(getContext()).load(url);
                loadingImageView.setVisibility(View.VISIBLE);
                GlideHelper.getGlideRequests(getContext())
                        .load(R.raw.loading)
                        .into(loadingImageView);
                mPhotoViewImageSplash.setVisibility(View.VISIBLE);
                mScaleImageView.setVisibility(View.INVISIBLE);
                GlideHelper.getGlideRequests(this)
                        .load(url)
                        .addListener(new ScanLoadingHideListenerB(this))
                        .thumbnail(rb)
                        .into(mPhotoViewImageSplash);
            }
        }
    }

    @Override
    public void onUnlocked(long dynamicID, long imageID) {

    }

    @Override
    public void showMessage2(String message) {
        showToast(message);
    }

    @Override
    public void showProduct(PayDrillProductInfoWrapInfo o) {

    }


    @Override
    public void showWallet(MineWalletInfo mineWalletInfos) {
    }

    @Override
    public void onClick(View view) {
        // Only the countdown text triggers a reload here.
        if (view == mTvImageSplashTime) {
            loadImage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so that it cannot fire after the views are gone.
        countDownTimer.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The tile animation view is paused and resumed along with the page.
        mTilesFrameLayout.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mTilesFrameLayout.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnlockImageSuccessEvent(UnlockImageSuccessEvent event) {
        // Both ids must match, so unlock events for other pages in the pager are ignored.
        if (event.dynamicID == imageInfo.getDynamicId() &&
                event.imageID == imageInfo.getId()) {

            // The countdown card is shown and the lock is removed before the full image reloads.
            mCard.setVisibility(View.VISIBLE);
            mIvLayoutImageScanLock.setVisibility(View.GONE);

            if (isLongImage()) {
                loadLongImage(true);
            } else {
                loadImage();
            }
        }
    }

    /**
     * The ImageInfo is stored as Gson JSON and parsed back in initViews.
     */
    public static ImageScanItemFragment newInstance(ImageInfo info) {
        Bundle arg = new Bundle();
        arg.putString(ARG_IMAGE, MyApp.getInstance().getGson().toJson(info));
        ImageScanItemFragment fragment = new ImageScanItemFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @NonNull
    @Override
    public ImageScanPresenter createPresenter() {
        return new ImageScanPresenter(this);
    }

    @Override
    public void showPhotos(List<MediaInfo> mediaInfos, int totalCount, int totalPages) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_image_scan_item;
    }

    static class OnImageLoadListener implements ImageLoadTask.OnImageLoadListener {

        /**
         * If the page is collected before the download ends, onResult drops the result.
         */
        private WeakReference<ImageScanItemFragment> fragmentRef;

        private boolean fromUnlock;

        public OnImageLoadListener(ImageScanItemFragment fragment, boolean fromUnlock) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.fromUnlock = fromUnlock;
        }

        @Override
        public void onResult(boolean result, String file) {
            if (fragmentRef.get() != null) {
                fragmentRef.get().showImage(result, file, fromUnlock);
            }
        }
    }

    public void showImage(boolean result, String file, boolean fromUnlock) {
        // Guards against a download that finishes after the page is detached or its views are
        // cleared.
        if (!isDetached() && loadingImageView != null) {
            loadingImageView.setVisibility(View.GONE);
            if (result) {

                // ImageLoadTask supplies the starting zoom for this file; the view starts at the
                // top-left corner with no rotation.
                float initScale = ImageLoadTask.getScaleForScreen(context, file);
                ImageViewState state = new ImageViewState(initScale, new PointF(0, 0), 0);
                mScaleImageView.setImage(ImageSource.uri(file), state);
                if (mScaleImageView != null) {
                    mScaleImageView.setVisibility(View.VISIBLE);
                }
                if (mPhotoViewImageSplash != null) {
                    mPhotoViewImageSplash.setVisibility(View.INVISIBLE);
                }
                // The countdown runs only when the load followed an unlock.
                if (fromUnlock) {
                    countDownTimer.start();
                }
            } else {
                //加载失败
                mTvImageSplashTime.setText(R.string.image_splash_load_failed);
                // A tap retries through the long-image path with the same fromUnlock value.
                mTvImageSplashTime.setOnClickListener(view -> loadLongImage(fromUnlock));
            }
        }
    }

}
