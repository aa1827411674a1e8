/*
 * Clickable text span that opens its URL in the in-app WebActivity from the top activity. It draws
 * the link underlined, in white or in the blue link colour.
 */
package app.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.web.WebActivity;

class WebLinkSpan extends ClickableSpan {
    final boolean useWhiteText;
    final String url;

    WebLinkSpan(boolean useWhiteText, String url) {
        this.useWhiteText = useWhiteText;
        this.url = url;
    }

    @Override
    public void onClick(@androidx.annotation.NonNull View widget) {
        String url = this.url;
        if (url.startsWith("www.")) {
            url = "http://" + url;
        }
        WebActivity.start(ActivityStack.getTop(), url, "");
    }

    @Override
    public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
        // The default link style is applied first, and the colour and underline set below then
        // override it.
        super.updateDrawState(ds);
        if (useWhiteText) {
            ds.setColor(ContextCompat.getColor(MyApp.getInstance(), R.color.white));
        } else {
            ds.setColor(ContextCompat.getColor(MyApp.getInstance(), com.melnetro.worldtalk.huawei.R.color.blue_nomal));
        }
        ds.setUnderlineText(true);
    }
}
