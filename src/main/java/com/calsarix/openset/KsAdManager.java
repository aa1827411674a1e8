/*
 * Loads and shows KsAdSDK ads in an Android app: reward videos, a splash screen, native feed ads
 * and a push feed ad. Each load method builds a KsScene from a slot id, usually resolved by
 * KsAdConfig for the current package. It then hands the SDK a listener object that holds this
 * manager, the activity and, for feed and splash loads, the target container. showRewardVideo and
 * showSplashAd take a loaded ad and put it on screen, and createNativeAdView inflates a
 * single-image layout, binds click and download listeners and loads images with Glide. The manager
 * is a lazy singleton, and initSdk should run before any load so the package-specific slot table
 * applies.
 */
package com.calsarix.openset;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.melnetro.worldtalk.huawei.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KsAdManager {


    private KsAdManager() {
    }

    /**
     * Holder idiom: the JVM creates instance when the holder class is first initialized, on the
     * first getInstance call, and class initialization runs once even across threads.
     */
    private static class SingleTonHoler {
        private static KsAdManager instance = new KsAdManager();
    }

    public static KsAdManager getInstance() {
        return SingleTonHoler.instance;
    }

    public void initSdk(Application application, boolean personAD) {
        KsAdConfig.initSdk(application, personAD);
    }

    // Name of the current process, via ActivityThread on API 21+ or the running process list before that
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String processName = "";
            try {
                Method declaredMethod = Class.forName("android.app.ActivityThread", false,
                        Application.class.getClassLoader()).getDeclaredMethod("currentProcessName");
                declaredMethod.setAccessible(true);
                // currentProcessName is static, so it is invoked with a null receiver. Any
                // reflection failure is swallowed and the empty name is returned.
                Object result = declaredMethod.invoke(null);
                if (result instanceof String) {
                    processName = (String) result;
                }
            } catch (Throwable e) {
            }
            return processName;
        }
        int myPid = android.os.Process.myPid();
        String processName = "";
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Finds this process by pid. If no entry matches, the empty string is returned.
        for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
            if (info.pid == myPid) {
                processName = info.processName;
                break;
            }
        }
        return processName;
    }

    public static void removeFromParent(View view) {
        if (view != null) {
            // The parent is cast to ViewGroup. A detached view has a null parent and is left as it
            // is.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
    }

    public void loadRewardVideoByLong(Activity activity, Long adSlotId, OnADVideoListener listener) {
        if (activity == null) return;
        Map<String, String> extraData = new HashMap<>();
        // Any requested orientation other than portrait gives 2, including unspecified (-1) and
        // landscape. Only portrait gives 1.
        int orientation = activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ?
                2 : 1;
        // The caller's slot id is used as given, unlike the String overload further down, which
        // ignores its id.
        KsScene scene = new KsScene.Builder(adSlotId)
                .setBackUrl("ksad://returnback")
                .screenOrientation(orientation).rewardCallbackExtraData(extraData)
                .build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new RewardVideoLoadListener2(this, listener, activity));
    }

    /**
     * Identical to startRewardVideo: both only delegate to loadRewardVideoByLong.
     */
    public void requestRewardVideo(Activity activity, Long adSlotId, OnADVideoListener listener) {
        loadRewardVideoByLong(activity, adSlotId, listener);
    }

    public void startRewardVideo(Activity activity, Long adSlotId, OnADVideoListener listener) {
        loadRewardVideoByLong(activity, adSlotId, listener);
    }

    public void loadRewardVideoN(Activity activity, OnADVideoListener listener) {
        // The String constant binds to the private String overload, which loads KsAdConfig's
        // reward slot and not AD_SLOT_N. The other lettered loaders that pass AdSlotConstants
        // strings take the same path.
        loadRewardVideoWithId(activity, AdSlotConstants.AD_SLOT_N, listener);
    }

    public  void  release(Activity activity){

    }
    /**
     * Asks for one config feed ad from the ID_FP slot. Index, activity, container and listener
     * travel with FeedInfoLoadListener.
     */
    public  void  loadFpAd(int index,Activity activity, FrameLayout container, OnADInfoListener listener){
        KsScene scene = new KsScene.Builder(
                KsAdConfig.getAdSlotId(KsAdConfig.ID_FP)).adNum(1).build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new FeedInfoLoadListener(this,listener,index,activity,container));
    }

    /**
     * Same request shape as loadFpAd, but on the ID_BANNER2 slot and with FeedAdLoadListener
     * receiving the result.
     */
    public void loadSecondBannerAd(int index,Activity activity, FrameLayout container, OnADInfoListener listener){
        KsScene scene = new KsScene.Builder(
                KsAdConfig.getAdSlotId(KsAdConfig.ID_BANNER2)).adNum(1).build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new FeedAdLoadListener(this,listener,index,activity,container));
    }

    /**
     * Makes the container visible and clears any earlier ad views from it.
     */
    public void resetContainer(Activity activity, FrameLayout container, OnADListener listener) {
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();
    }

    /**
     * Posting runs the runnable later from the container's UI message queue, not inside this call.
     * postFeedViewB does the same with PendingViewRunnable.
     */
    public void postFeedViewA(Activity activity, FrameLayout container, OnADInfoListener listener) {
        container.post(new CachedViewRunnable(this, container, listener));
    }
    public void postFeedViewB(Activity activity, FrameLayout container, OnADInfoListener listener) {
        container.post(new PendingViewRunnable(this, container, listener));
    }
    public void loadConfigFeedAd(Activity activity, FrameLayout container, OnADInfoListener listener) {
        // Shown before the load, unlike loadPushAd, which hides its container first. Uses
        // ID_SPLASH2, which KsAdConfig maps to 0 outside the huawei package.
        container.setVisibility(View.VISIBLE);
        KsScene scene = new KsScene.Builder(
                KsAdConfig.getAdSlotId(KsAdConfig.ID_SPLASH2)).adNum(1).build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new FeedLoadListener(this, container, activity));
    }

    public void loadRewardVideoM(Activity activity, OnADVideoListener listener) {
        loadRewardVideoWithId(activity, AdSlotConstants.AD_SLOT_M, listener);
    }
    //PUSH
    public void loadPushAd(Activity activity, FrameLayout container) {
        // A null container ends the call before any request. Otherwise the container is hidden
        // while the ad loads.
        if (container==null) return;
        container.setVisibility(View.GONE);
        KsScene scene = new KsScene.Builder(
                KsAdConfig.getAdSlotId(KsAdConfig.ID_PUSH)).adNum(1).build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new FeedLoadListenerAlt(this,container, activity));

    }
    public void loadRewardVideoQ(Activity activity, OnADVideoListener listener) {
        loadRewardVideoWithId(activity, AdSlotConstants.AD_SLOT_Q, listener);
    }
    public void loadRewardVideoP(Activity activity, OnADVideoListener listener) {
        loadRewardVideoWithId(activity, AdSlotConstants.AD_SLOT_P, listener);
    }
    public void loadByeRewardVideo(Activity activity, OnADVideoListener listener) {
        // Bye and the plain reward loader resolve a Long slot through KsAdConfig, so they take the
        // caller-slot path and not the String overload.
        loadRewardVideoByLong(activity, KsAdConfig.getAdSlotId(KsAdConfig.ID_BYE), listener);
    }
    public void loadRewardVideoJ(Activity activity, OnADVideoListener listener) {
        loadRewardVideoWithId(activity, AdSlotConstants.AD_SLOT_J, listener);
    }
    public void loadRewardVideoK(Activity activity, OnADVideoListener listener) {
        loadRewardVideoWithId(activity, AdSlotConstants.AD_SLOT_K, listener);
    }
    public void loadRewardVideo(Activity activity, OnADVideoListener listener) {
        loadRewardVideoByLong(activity, KsAdConfig.getAdSlotId(KsAdConfig.ID_REWARD), listener);
    }
    public void loadRewardVideoL(Activity activity, OnADVideoListener listener) {
        loadRewardVideoWithId(activity, AdSlotConstants.AD_SLOT_L, listener);
    }
    public void loadRewardVideoO(Activity activity, OnADVideoListener listener) {
        loadRewardVideoWithId(activity, AdSlotConstants.AD_SLOT_O, listener);
    }

    // Names used by the callers in other screens; each one goes to the matching loader above.
    public void loadRewardVideoSlotA(Activity activity, OnADVideoListener listener) {
        loadRewardVideo(activity, listener);
    }
    public void loadRewardVideoSlotC(Activity activity, OnADVideoListener listener) {
        loadRewardVideoWithId(activity, AdSlotConstants.AD_SLOT_C, listener);
    }
    public void loadRewardVideoSlotG(Activity activity, OnADVideoListener listener) {
        loadRewardVideoWithId(activity, AdSlotConstants.AD_SLOT_G, listener);
    }
    public void loadRewardVideoSlotJ(Activity activity, OnADVideoListener listener) {
        loadRewardVideoJ(activity, listener);
    }
    /**
     * A Long argument binds here and not to the private String overload, so the given id is the
     * one loaded.
     */
    public void loadRewardVideoWithId(Activity activity, Long adSlotId, OnADVideoListener listener) {
        loadRewardVideoByLong(activity, adSlotId, listener);
    }
    public void loadFeedAdByIndex(int index, Activity activity, FrameLayout container, OnADInfoListener listener) {
        loadFpAd(index, activity, container, listener);
    }
    public void loadFeedAdBySlot(int index, Activity activity, FrameLayout container, OnADInfoListener listener) {
        loadSecondBannerAd(index, activity, container, listener);
    }
    public void showFeedAdInLayout(Activity activity, FrameLayout container, OnADInfoListener listener) {
        loadConfigFeedAd(activity, container, listener);
    }

    // The given slot id is not used; the reward slot from KsAdConfig is always loaded
    private void loadRewardVideoWithId(Activity activity, String adslotId, OnADVideoListener listener) {
        if (activity == null) return;
        Map<String, String> extraData = new HashMap<>();
        int orientation = activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ?
                2 : 1;
        KsScene scene = new KsScene.Builder(KsAdConfig.getAdSlotId(KsAdConfig.ID_REWARD))
                .setBackUrl("ksad://returnback")
                .screenOrientation(orientation).rewardCallbackExtraData(extraData)
                .build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new RewardVideoLoadListener(this, listener, activity));
    }

    /**
     * A null activity is ignored.
     */
    public void openWelcome(Activity act) {
        if (act == null) {
            return;
        }
        WelcomeActivity.start(act);
        // Zero for both transition animations makes the switch to the welcome screen happen
        // without animation, and it applies to the launch just started.
        act.overridePendingTransition(0, 0);
    }


    private void sendRewardBroadcast(Activity act, String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        // Receivers in stopped packages are excluded, so only apps not in the stopped state get
        // the action.
        intent.addFlags(Intent.FLAG_EXCLUDE_STOPPED_PACKAGES);
        act.sendBroadcast(intent);
    }


    void showRewardVideo(Activity activity, @Nullable List<KsRewardVideoAd> ads, OnADVideoListener listener) {
        // A finishing activity, a null list or an empty list returns without showing anything or
        // calling the listener.
        if (activity.isFinishing()) return;
        if (ads == null || ads.isEmpty()) {
            return;
        }
        // Only the first ad is used. Listeners are attached before showRewardVideoAd so that
        // callbacks during playback reach them.
        KsRewardVideoAd mRewardVideoAd = ads.get(0);
        setRewardListeners(mRewardVideoAd, listener);
        mRewardVideoAd.showRewardVideoAd(activity, new KsVideoPlayConfig.Builder().showLandscape(false).build());
    }

    private void setRewardListeners(@NonNull KsRewardVideoAd mRewardVideoAd, OnADVideoListener listener) {
        // Each listener gets this manager, and the reward and play-again listeners also get the
        // caller's listener.
        mRewardVideoAd.setInnerAdInteractionListener(new RewardInnerAdListener(this));
        mRewardVideoAd.setRewardAdInteractionListener(new RewardVideoInteractionListener(this, listener));
        mRewardVideoAd.setRewardPlayAgainInteractionListener(new MoreVideoInteractionListener(this, listener));
    }


    /**
     * Adds the ad_image lookup on top of the base holder's views.
     */
    private static class AdSingleImageViewHolder extends AdBaseViewHolder {
        ImageView adImage;
        AdSingleImageViewHolder(Activity activity, View itemView) {
            super(itemView);
            adImage = itemView.findViewById(R.id.ad_image);
        }
    }

    static class AdBaseViewHolder {
        TextView adDesc;
        ImageView appIcon;
        TextView appTitle;
        TextView appDesc;
        TextView downloadBtn;
        ImageView dislikeBtn;
        ImageView logoIcon;
        TextView logoText;
        ViewGroup adContainer;

        /**
         * Looks up each view once by id. bindNativeAd later writes to these views without null
         * checks, so the inflated layout must contain every one of these ids.
         */
        AdBaseViewHolder(View itemView) {
            adDesc = itemView.findViewById(R.id.ad_desc);
            appIcon = itemView.findViewById(R.id.app_icon);
            appTitle = itemView.findViewById(R.id.app_title);
            appDesc = itemView.findViewById(R.id.app_desc);
            downloadBtn = itemView.findViewById(R.id.app_download_btn);
            dislikeBtn = itemView.findViewById(R.id.ad_dislike);

            logoIcon = itemView.findViewById(R.id.ksad_logo_icon);
            logoText = itemView.findViewById(R.id.ksad_logo_text);
            adContainer = itemView.findViewById(R.id.ad_container);
        }
    }

    public interface OnADListener {
        void onAdLoaded();

        void onAdFailed(String tag, String msg);

        void onClose();
    }

    public interface OnADInfoListener {
        void error(int position);

        void onAdShown(View v);

        void onAdClick(View v);

    }

    public interface OnADVideoListener {
        void onVideoStart();

        void onError();

        void close();

        void onVideoReward(String str);
    }


    /***启动屏专属***/
    public void loadSplashAd(Activity context, FrameLayout splashAdView, SplashAdCallback callBack) {
        // The scene turns off the mini window. The load result goes to SplashAdLoadListener with
        // the callback, the target view and the activity.
        KsScene scene = new KsScene.Builder(KsAdConfig.getAdSlotId(KsAdConfig.ID_SPLASH))
                .needShowMiniWindow(false).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new SplashAdLoadListener(this,    callBack,splashAdView, context));
    }

    void showSplashAd(Activity context, FrameLayout splashAdView, KsSplashScreenAd splashScreenAd,
                              SplashAdCallback callBack) {
        View view = splashScreenAd.getView(context, new SplashAdInteractionListener(this, callBack));
        // A finishing activity gets nothing attached. Otherwise earlier children are removed, so
        // the ad view is the container's only child and fills it.
        if (context.isFinishing()) return;
        splashAdView.removeAllViews();
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        splashAdView.addView(view);
    }

    /**
     * Maps 0, 1 and 2 to Chinese labels for watching the video, browsing the landing page and
     * using the app. Any other position gives the empty string.
     */
    String getSceneName(int position) {
        String log;
        switch (position) {
            case 0:
                log = "观看视频";
                break;
            case 1:
                log = "浏览落地页";
                break;
            case 2:
                log = "使用APP";
                break;
            default:
                log = "";
        }
        return log;
    }

    protected View createNativeAdView(Activity activity, ViewGroup parent, KsNativeAd feedAd) {
        // Inflates with attachToRoot false, so the caller must add the returned view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.native_item_single_image, parent, false);
        AdSingleImageViewHolder viewHolder = new AdSingleImageViewHolder(activity, view);
        bindNativeAd(activity, (ViewGroup) view, viewHolder, feedAd);
        // The image loads only when the list is non-empty and its first entry is non-null and
        // valid.
        if (feedAd.getImageList() != null && !feedAd.getImageList().isEmpty()) {
            KsImage image = feedAd.getImageList().get(0);
            if (image != null && image.isValid()) Glide.with(activity).load(image.getImageUrl()).into(viewHolder.adImage);
        }
        return view;
    }

    /**
     * Instance lists on the singleton, reachable from package classes such as the posted runnables
     * that receive this manager.
     */
    ArrayList<View>  cachedViews=new ArrayList<>();
    ArrayList<View>  pendingViews=new ArrayList<>();
    private void bindNativeAd(Activity activity, ViewGroup adContainer, AdBaseViewHolder viewHolder, KsNativeAd ad) {
        // registerViewForInteraction needs each clickable view mapped to a value. Here the
        // container, download button and main image use 1, and the icon and text views use 2.
        Map<View, Integer> clickViews = new HashMap<>();
        clickViews.put(viewHolder.adContainer, 1);
        clickViews.put(viewHolder.downloadBtn, 1);
        clickViews.put(viewHolder.appIcon, 2);
        clickViews.put(viewHolder.appTitle, 2);
        clickViews.put(viewHolder.adDesc, 2);
        clickViews.put(viewHolder.appDesc, 2);
        if (viewHolder instanceof AdSingleImageViewHolder) {
            clickViews.put(((AdSingleImageViewHolder) viewHolder).adImage, 1);
        }
        ad.registerViewForInteraction(activity, adContainer, clickViews,new NativeAdInteractionListener(this));
        // Logs the app name, package, version, developer, package size, privacy link, permission
        // info and its link, score and download-count text under the AppInfo tag.
        Log.d("AppInfo","应用名字 = "+ad.getAppName());
        Log.d("AppInfo","应用包名 = "+ad.getAppPackageName());
        Log.d("AppInfo","应用版本 = "+ad.getAppVersion());
        Log.d("AppInfo","开发者 = "+ad.getCorporationName());
        Log.d("AppInfo","包大小 = "+ad.getAppPackageSize());
        Log.d("AppInfo","隐私条款链接 = "+ad.getAppPrivacyUrl());
        Log.d("AppInfo","权限信息 = "+ad.getPermissionInfo());
        Log.d("AppInfo","权限信息链接 = "+ad.getPermissionInfoUrl());
        Log.d("AppInfo","应用评分 = "+ad.getAppScore());
        Log.d("AppInfo","app下载次数文案 = "+ad.getAppDownloadCountDes());

        viewHolder.adDesc.setText(ad.getAdDescription());
        String iconUrl = ad.getAppIconUrl();
        // TextUtils.isEmpty treats null and empty alike, so either one hides the icon.
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(activity).load(iconUrl).into(viewHolder.appIcon);
            viewHolder.appIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.appIcon.setVisibility(View.GONE);
        }
        viewHolder.downloadBtn.setText(ad.getActionDescription());
        // When the interaction type is 1, the title is the app name and a download listener is
        // set. Otherwise the title is the product name.
        if (ad.getInteractionType() == 1) {
            viewHolder.appTitle.setText(ad.getAppName());
            bindDownloadListener(viewHolder, ad);
        } else {
            viewHolder.appTitle.setText(ad.getProductName());
        }
        viewHolder.appDesc.setText(ad.getAdDescription());
        viewHolder.dislikeBtn.setOnClickListener(new NoopClickListener(this));
        String source = ad.getAdSource();
        // With no ad source, the logo text and icon are hidden and the text cleared. Otherwise the
        // logo is loaded from getAdSourceLogoUrl(1) and the source name is shown in grey.
        if (TextUtils.isEmpty(source)) {
            viewHolder.logoText.setVisibility(View.GONE);
            viewHolder.logoText.setText("");
            viewHolder.logoIcon.setVisibility(View.GONE);
        } else {
            Glide.with(activity).load(ad.getAdSourceLogoUrl(1)).into(viewHolder.logoIcon);
            viewHolder.logoText.setTextColor(0xFF9C9C9C);
            viewHolder.logoText.setText(source);
        }
    }

    private void bindDownloadListener(AdBaseViewHolder viewHolder, KsNativeAd ad) {
        ad.setDownloadListener(new AdDownloadListener(this, viewHolder, ad));
    }
    public interface ShowSplashADListener {

        /*
        * 广告点击
        * */
        void onClick();
        /*
         * 广告展示结束
         * */
        void onClose();
    }

}
