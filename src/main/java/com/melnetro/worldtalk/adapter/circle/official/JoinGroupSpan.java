/*
 * Clickable span for the join-group label in official account text: a tap opens the QQ group
 * through OfficialAccountHelper.openQqGroup, and it draws in the accent color with no underline.
 */
package com.melnetro.worldtalk.adapter.circle.official;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.app.MyApp;

class JoinGroupSpan extends ClickableSpan {

    final Context context;

    JoinGroupSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View v) {
        OfficialAccountHelper.openQqGroup(context);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // The color is resolved from the application instance, not the stored context, and R here
        // is the picture library's resource class.
        ds.setColor(ContextCompat.getColor(MyApp.getInstance(), R.color.colorAccent));
        ds.setUnderlineText(false);
    }
}
