package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnetro.worldtalk.huawei.R;

public class TransparentEmptyContentView extends ConstraintLayout {
    public TransparentEmptyContentView(Context context) {
        this(context,null);
    }

    public TransparentEmptyContentView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TransparentEmptyContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates the transparent layout with attach set to true, so it becomes this view's
        // child.
        LayoutInflater.from(context).inflate(R.layout.layout_empty_content_transparent, this, true);
    }
}
