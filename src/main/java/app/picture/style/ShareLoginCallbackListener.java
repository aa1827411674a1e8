/*
 * Bridges the social SDK's auth callbacks to the helper's authListener: start, error and cancel
 * are forwarded without the platform and code, and completion passes the result map with the tag
 * given at construction. authListener is read at each callback and skipped when null.
 */
package app.picture.style;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class ShareLoginCallbackListener implements UMAuthListener {
    final ShareAuthHelper manager;

    final String tag;

    ShareLoginCallbackListener(ShareAuthHelper manager, String tag) {
        this.manager = manager;
        this.tag = tag;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        if (this.manager.authListener != null) this.manager.authListener.onStart();
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        if (this.manager.authListener != null) this.manager.authListener.onComplete(map, this.tag);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        if (this.manager.authListener != null) this.manager.authListener.onError(throwable);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        if (this.manager.authListener != null) this.manager.authListener.onCancel();
    }
}
