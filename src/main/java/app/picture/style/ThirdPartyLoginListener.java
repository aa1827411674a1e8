/*
 * Passes only successful auth to the helper: completion calls onAuthComplete with the platform and
 * login key captured at construction, ignoring the SDK's result map. Start, error and cancel do
 * nothing, so a failed or cancelled auth never reaches the helper.
 */
package app.picture.style;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class ThirdPartyLoginListener implements UMAuthListener {
    final ShareAuthHelper manager;

    final SHARE_MEDIA platform;

    final String loginKey;

    ThirdPartyLoginListener(ShareAuthHelper manager, SHARE_MEDIA platform, String loginKey) {
        this.manager = manager;
        this.platform = platform;
        this.loginKey = loginKey;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        this.manager.onAuthComplete(this.platform, this.loginKey);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
    }
}
