/*
 * Teal, underline-free clickable span that opens the wallet recharge page. A tap that is not
 * throttled starts WebActivity from the topmost activity, passing the payment URL and a localized
 * title as extras.
 */
package com.melnetro.worldtalk.adapter.message;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.web.WebActivity;

import app.apollo.GlobalConfig;
import app.util.ActivityStack;
import app.util.ClickThrottle;
import app.util.IpUtil;

import melnetro.basecode.util.Logger;

class WalletRechargeSpan extends ClickableSpan {

    final ChatMessageAdapter owner;

    WalletRechargeSpan(ChatMessageAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Taps that ClickThrottle reports as rapid are dropped before any activity is started.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        Logger.log("AddFriendEvent");
        Intent web = new Intent(ActivityStack.getTop(), WebActivity.class);
        // The URL is PAY_VIEW_URL followed by "?ip=" and the address from IpUtil. PAY_VIEW_URL
        // must therefore carry no query string of its own.
        web.putExtra("bundle_url", GlobalConfig.PAY_VIEW_URL + "?ip=" + IpUtil.getIpAddress());
        web.putExtra("bundle_title", MyApp.getInstance().getString(R.string.wallet_recharge));
        ActivityStack.getTop().startActivity(web);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super first applies the paint's link styling, which the next two lines replace with the
        // teal color and no underline.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#09C2AF"));
        ds.setUnderlineText(false);
    }
}
