package cc.quicklogin.sdk.open;

import android.view.View;

/**
 * The url may be empty or null, because the spans call this without checking it.
 */
public interface OnLinkClickListener {
    /**
     * 点击回调
     *  @param view 点击的view
     * @param url  被点击的url
     */
    void onLinkClick(View view, String url);
}
