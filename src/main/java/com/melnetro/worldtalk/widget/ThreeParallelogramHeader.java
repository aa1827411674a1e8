package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * Pull-to-refresh header showing ThreeParallelogramLoadView, animated while refreshing.
 */
public class ThreeParallelogramHeader extends InternalAbstract implements RefreshHeader {

    private final ThreeParallelogramLoadView loadView;

    public ThreeParallelogramHeader(Context context) {
        this(context, null);
    }

    public ThreeParallelogramHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeParallelogramHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        loadView = new ThreeParallelogramLoadView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(loadView, lp);
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 1) {
            loadView.setColor(colors[1]);
        } else if (colors.length > 0) {
            loadView.setColor(colors[0]);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        loadView.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        loadView.stop();
        return 0;
    }
}
