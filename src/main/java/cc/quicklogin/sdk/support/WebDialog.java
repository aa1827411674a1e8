/*
 * Builds its whole layout in code when the dialog is created: a 48dp bar with a back icon and a
 * one-line title, and below it a web view filling the rest of the screen. The title text is not
 * passed in; it follows the title of whatever page the web view loads. The back key steps back
 * through the web view's history before closing the dialog, and dismissing destroys the web view.
 */
package cc.quicklogin.sdk.support;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.auth.base.utils.ColorUtils;

/**
 * Full-screen dialog showing an agreement page: a title bar (back icon and the page's title) over
 * a web view. Colours may be colour resource ids or ARGB values.
 */
public class WebDialog extends Dialog {

    private final String url;
    private final int titleColor;
    private final int titleBarColor;
    private final Drawable backIcon;
    private final int textSize;

    private WebView webView;

    /**
     * A null backIcon leaves an empty but still clickable square; a textSize of zero or less keeps
     * the TextView's default size.
     */
    public WebDialog(Context context, String url, int titleColor, int titleBarColor, Drawable backIcon, int textSize) {
        super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        this.url = url;
        this.titleColor = titleColor;
        this.titleBarColor = titleBarColor;
        this.backIcon = backIcon;
        this.textSize = textSize;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which is why it comes ahead of building the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        // 48dp in pixels for this screen, used for both the bar height and the square back button;
        // at density 3 it is 144 px.
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(ColorUtils.resolveColor(context, titleBarColor));

        ImageView back = new ImageView(context);
        if (backIcon != null) {
            back.setImageDrawable(backIcon);
        }
        // The back icon closes the dialog at once, without stepping back through the page history
        // as the back key does.
        back.setOnClickListener(v -> dismiss());
        titleBar.addView(back, new LinearLayout.LayoutParams(barHeight, barHeight));

        TextView title = new TextView(context);
        title.setTextColor(ColorUtils.resolveColor(context, titleColor));
        if (textSize > 0) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        title.setSingleLine(true);
        // Zero width with weight 1 lets the title take all the bar space left of the back button.
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        webView = new WebView(context);
        // Setting a WebViewClient keeps link navigation inside this web view instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                title.setText(pageTitle);
            }
        });
        // Zero height with weight 1 makes the web view fill everything below the bar.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // A page with history goes back one step; only on the first page does back close the
        // dialog.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void dismiss() {
        // Nulling after destroy stops a second dismiss, or a later back press, from touching the
        // destroyed web view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.dismiss();
    }
}
