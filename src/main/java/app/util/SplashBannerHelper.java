package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.BannerInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.web.WebActivity;

import java.util.Collections;

import app.net.RxTransformers;

/**
 * The splash banner: fetched from the server at start, the first applicable one is kept in prefs
 * for the next start. Banner actions open a web page or an app link.
 */
public class SplashBannerHelper {
    private static final String KEY_BANNER = "splash_banner_info";

    /** Action type that opens the link in the phone's browser. */
    public static final int ACTION_BROWSER = 2;

    public static void fetchBanner() {
        ApiClient.getService()
                .querySplashScreens()
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new SplashBannerHandler());
    }

    public static BannerInfo loadBanner() {
        String json = (String) PrefsUtil.get(MyApp.getInstance(), KEY_BANNER, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return MyApp.getInstance().getGson().fromJson(json, BannerInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveBanner(BannerInfo bannerInfo) {
        PrefsUtil.put(MyApp.getInstance(), KEY_BANNER, bannerInfo == null ? "" : MyApp.getInstance().getGson().toJson(bannerInfo));
    }

    public static void resetStoredBanner() {
        PrefsUtil.put(MyApp.getInstance(), KEY_BANNER, "");
    }

    /**
     * A stored banner exists and still applies to the user now.
     */
    public static boolean shouldShowBanner() {
        BannerInfo banner = loadBanner();
        return banner != null && !BannerValidator.validate(Collections.singletonList(banner)).isEmpty();
    }

    /**
     * Web links open in the app's web page (or the browser for ACTION_BROWSER); other links are
     * app links handled by a screen of this app. Null when there is nothing to open.
     */
    public static Intent buildActionIntent(Context context, BannerInfo bannerInfo) {
        if (bannerInfo == null || TextUtils.isEmpty(bannerInfo.actionUrl)) {
            return null;
        }
        String url = bannerInfo.actionUrl.trim();
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            if (bannerInfo.actionType == ACTION_BROWSER) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                return intent;
            }
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra(WebActivity.BUNDLE_URL, url);
            intent.putExtra(WebActivity.BUNDLE_TITLE, bannerInfo.title);
            return intent;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return null;
        }
        return intent;
    }
}
