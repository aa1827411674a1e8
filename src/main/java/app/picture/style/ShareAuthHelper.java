package app.picture.style;

import android.app.Activity;

import com.melnetro.worldtalk.data.ThirdLoginInfo;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Third-party sign-in (WeChat, QQ, Weibo) through the Umeng share SDK. The outcome arrives on the
 * auth listener with the platform name (ThirdLoginInfo.WEIXIN, QQ, WEIBO).
 */
public class ShareAuthHelper {
    /** Login types, as the login screens number them. */
    public static final int TYPE_WECHAT = 18;
    public static final int TYPE_QQ = 19;
    public static final int TYPE_WEIBO = 20;

    public interface UMAuthListener {
        void onStart();

        void onComplete(Map<String, String> data, String platform);

        void onError(Throwable throwable);

        void onCancel();
    }

    private final Activity activity;
    UMAuthListener authListener;

    public ShareAuthHelper(Activity activity) {
        this.activity = activity;
    }

    public void setAuthListener(UMAuthListener authListener) {
        this.authListener = authListener;
    }

    /**
     * Signs in with the platform of the login type; other types are ignored. When the platform's
     * app is installed its earlier authorisation is dropped first, so the user picks the account
     * again.
     */
    public void authorizeByCode(int loginType) {
        SHARE_MEDIA platform;
        String platformName;
        switch (loginType) {
            case TYPE_WECHAT:
                platform = SHARE_MEDIA.WEIXIN;
                platformName = ThirdLoginInfo.WEIXIN;
                break;
            case TYPE_QQ:
                platform = SHARE_MEDIA.QQ;
                platformName = ThirdLoginInfo.QQ;
                break;
            case TYPE_WEIBO:
                platform = SHARE_MEDIA.SINA;
                platformName = ThirdLoginInfo.WEIBO;
                break;
            default:
                return;
        }
        UMShareAPI api = UMShareAPI.get(activity);
        if (api.isInstall(activity, platform)) {
            api.deleteOauth(activity, platform, new ThirdPartyLoginListener(this, platform, platformName));
        } else {
            onAuthComplete(platform, platformName);
        }
    }

    /**
     * The old authorisation is gone: asks the platform for the account.
     */
    void onAuthComplete(SHARE_MEDIA platform, String platformName) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new ShareLoginCallbackListener(this, platformName));
    }
}
