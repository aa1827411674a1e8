/*
 * An error panel with a reload area. It inflates its layout into itself, shows the check-network
 * text only under a Chinese locale, and routes clicks on the reload area to a listener that is set
 * later.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.huawei.R;

import app.util.LanguageUtils;

public class LoadDataErrorView extends LinearLayout {
    private OnClickListener reloadListener;


    private View reloadLayout,checkNetText;


    public LoadDataErrorView(Context context) {
        this(context, null);
    }

    /**
     * Called from the constructor, so reloadListener has not been assigned yet when its null check
     * runs.
     */
    private void initView(Context context) {

        LayoutInflater.from(context).inflate(R.layout.widget_load_data_error, this, true);

        reloadLayout = findViewById(R.id.lyt_reload);

        checkNetText = findViewById(R.id.txt_check_net);

        if(reloadListener != null)
            bindReloadClick();

        if(LanguageUtils.isChineseLocale())
            checkNetText.setVisibility(VISIBLE);

        setBackgroundResource(R.color.colorPrimaryDark);
    }

    public void setOnReloadListener(OnClickListener listener) {
        this.reloadListener = listener;
        bindReloadClick();
    }


    /**
     * Unlike setOnReloadListener, this skips binding when the reload area has not been found yet.
     */
    public void setReloadListener(OnClickListener clickListener){
        reloadListener = clickListener;
        if(reloadLayout != null)
            bindReloadClick();
    }

    /**
     * The lambda reads reloadListener on each click, so a later listener replaces the earlier one
     * without rebinding.
     */
    public void bindReloadClick(){
        reloadLayout.setOnClickListener(v-> reloadListener.onClick(v));
    }


    public LoadDataErrorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadDataErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
