/*
 * Sends text or an image to a social platform's own app through an ACTION_SEND intent restricted
 * to that app's package, choosing the platform by a SHARE_MEDIA name. Each share call runs through
 * send, which reports onStart and then either one onError through fail (unknown name, app not
 * installed, intent not launchable) or onResult once the intent is started. The static methods
 * pass activity lifecycle steps to the Umeng SDK instance, and the listener, which may be null, is
 * the only instance state.
 */
package app.picture.style;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.FileUriExposedException;
import android.text.TextUtils;

import com.melnetro.worldtalk.data.ShareInfo;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

import app.util.AccountCheck;
import app.util.ChannelUtils;

/**
 * Sharing to social platforms. A share goes to the platform's app with a send intent; when the
 * app is not installed the listener gets an error. Type keys are SHARE_MEDIA names.
 */
public class ShareHelper {

    /**
     * Callbacks of one share; onResult means the intent was started, not that the user finished
     * sharing.
     */
    public interface UMShareListener {
        void onStart();

        void onResult();

        void onCancel();

        void onError(Throwable error);
    }

    /** Share platforms in the order of the share screens' icons. */
    private static final SHARE_MEDIA[] PLATFORMS = {
            SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA
    };

    private UMShareListener shareListener;

    /**
     * The names of PLATFORMS in icon order; each one is a valid typeKey for the share methods,
     * since send resolves keys with SHARE_MEDIA.valueOf.
     */
    public static String[] getPlatformNames() {
        String[] names = new String[PLATFORMS.length];
        for (int i = 0; i < PLATFORMS.length; i++) {
            names[i] = PLATFORMS[i].name();
        }
        return names;
    }

    /**
     * Third-party sharing and sign-in are hidden on the Huawei market build and for review
     * accounts.
     */
    public static boolean isShareBlocked() {
        return ChannelUtils.isLimitedChannel() || AccountCheck.isTargetAccount();
    }

    public static void initSdk(Activity activity) {
        UMShareAPI.get(activity);
    }

    public static void release(Activity activity) {
        UMShareAPI.get(activity).release();
    }

    public static void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    public void setShareListener(UMShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void shareWebPage(Activity activity, String title, String url, String description, String image, String typeKey) {
        String text = join(title, description, url);
        send(activity, typeKey, text, null);
    }

    public void shareInfo(ShareInfo info, Activity activity, String typeKey) {
        send(activity, typeKey, join(info.shareTitle, info.shareContent, info.shareUrl), null);
    }

    public void shareImage(Activity activity, String imagePath, String typeKey) {
        send(activity, typeKey, null, imagePath);
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    private static String packageOf(SHARE_MEDIA platform) {
        // WEIXIN and WEIXIN_CIRCLE share one package, as do QQ and QZONE; FACEBOOK and every other
        // constant fall through to the last package.
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            case FACEBOOK:
            default:
                return "com.facebook.katana";
        }
    }

    private void send(Activity activity, String typeKey, String text, String imagePath) {
        if (shareListener != null) {
            shareListener.onStart();
        }
        SHARE_MEDIA platform;
        try {
            // valueOf throws NullPointerException for a null key and IllegalArgumentException for
            // a name that is not a SHARE_MEDIA constant; both are reported as the same error.
            platform = SHARE_MEDIA.valueOf(typeKey);
        } catch (IllegalArgumentException | NullPointerException e) {
            fail(new IllegalArgumentException("Unknown share platform: " + typeKey));
            return;
        }
        // Checked before the intent is built, so a missing app is reported as an
        // IllegalStateException naming the platform rather than as an ActivityNotFoundException.
        if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
            fail(new IllegalStateException(platform.name() + " is not installed"));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(packageOf(platform));
        // An image path takes precedence over text: the intent then carries only the file URI as
        // EXTRA_STREAM and no text.
        if (imagePath != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            fail(e);
            return;
        } catch (FileUriExposedException e) {
            fail(e);
            return;
        }
        if (shareListener != null) {
            shareListener.onResult();
        }
    }

    private void fail(Throwable error) {
        if (shareListener != null) {
            shareListener.onError(error);
        }
    }
}
