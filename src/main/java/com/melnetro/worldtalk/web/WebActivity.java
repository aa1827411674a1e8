/*
 * start packs the url and title into an intent and launches the screen, and onCreate reads both
 * extras once. The WebView gets two clients. PageClient shows the progress bar when a page starts
 * and hides it when the page finishes. ProgressClient feeds the bar and, unless a fixed title was
 * passed, copies each page title into the title bar. The back icon and the system back key share
 * onBackPressed.
 */
package com.melnetro.worldtalk.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseActivity;

/**
 * Shows a web page (agreements, recharge page, links from notifications) with a title bar. The
 * page and title come in the extras "bundle_url" and "bundle_title"; without a title the page's
 * own title is shown. Back goes back in the page history first.
 */
public class WebActivity extends BaseActivity {

    public static final String BUNDLE_URL = "bundle_url";
    public static final String BUNDLE_TITLE = "bundle_title";

    WebView webView;
    ProgressBar progressBar;
    TextView titleView;
    private boolean fixedTitle;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(BUNDLE_URL, url);
        intent.putExtra(BUNDLE_TITLE, title);
        // A context that is not an Activity, such as the application, has no task to join, so
        // FLAG_ACTIVITY_NEW_TASK is required to start the screen.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.pb_web);
        titleView = findViewById(R.id.tv_web_title);
        // The back icon takes the same path as the system back key, so it also steps back through
        // the page history first.
        findViewById(R.id.iv_web_back).setOnClickListener(v -> onBackPressed());

        String title = getIntent().getStringExtra(BUNDLE_TITLE);
        // A missing or empty title extra counts as no title, which lets the page's own titles
        // through.
        fixedTitle = !TextUtils.isEmpty(title);
        titleView.setText(fixedTitle ? title : "");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ProgressClient());

        String url = getIntent().getStringExtra(BUNDLE_URL);
        // Without a url the screen still opens, but the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any load and frees the WebView before the activity goes away; the null check
        // covers a destroy reached before the field was set.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    private class PageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shown again at each new page load, not only the first one.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }

    private class ProgressClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // WebView progress runs from 0 to 100.
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Null titles are ignored, and once a fixed title was given, every page title is
            // ignored.
            if (!fixedTitle && title != null) {
                titleView.setText(title);
            }
        }
    }
}
