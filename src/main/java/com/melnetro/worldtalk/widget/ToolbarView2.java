package com.melnetro.worldtalk.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.melnetro.worldtalk.huawei.R;

/**
 * Plain title bar: back always goes to the activity (Toolbar2BackClickListener), no right button.
 */
public class ToolbarView2 extends FrameLayout {

    private TextView titleView;

    public ToolbarView2(Context context) {
        this(context, null);
    }

    public ToolbarView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_toolbar_view, this, true);
        titleView = findViewById(R.id.tv_toolbar_title);
    }

    public void init(Activity activity, @StringRes int titleRes) {
        titleView.setText(titleRes);
        findViewById(R.id.iv_toolbar_back).setOnClickListener(new Toolbar2BackClickListener(this, activity));
    }
}
