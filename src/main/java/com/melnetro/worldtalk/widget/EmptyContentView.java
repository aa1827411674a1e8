/*
 * Shows an empty-state panel from an inflated layout holding an image, a message and an action
 * button. The constructor inflates that layout into this frame and, for right-to-left layouts,
 * moves the image's horizontal bias. The setters then fill in the image, the message or the
 * button, and the message and button setters also make their view visible.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.RtlLayoutUtil;

import com.melnetro.worldtalk.huawei.R;

public class EmptyContentView extends FrameLayout {

    private ImageView imageView;

    private TextView messageView;

    private Button actionButton;

    public EmptyContentView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        // attachToRoot true makes the inflated layout a child of this frame, which is why
        // findViewById on this view reaches the image, message and button.
        LayoutInflater.from(context).inflate(R.layout.layout_empty_content, this, true);
        imageView = findViewById(R.id.iv_layout_empty_content);
        if(RtlLayoutUtil.isRtlLayout()){
            // The cast holds only while the image sits directly in a ConstraintLayout in that
            // layout. The bias moves from the centred 0.5 to 0.35.
            ConstraintLayout.LayoutParams layoutParams= (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.horizontalBias= 0.35f;
        }
    }

    public void setImageRes(@DrawableRes int imageRes) {
        imageView.setImageResource(imageRes);
    }

    public void setMessage(String message) {
        // Looked up again on each call rather than in init. The view is made visible every time,
        // and nothing here hides it again.
        messageView = findViewById(R.id.tv_layout_empty_content);
        messageView.setVisibility(VISIBLE);
        messageView.setText(message);
    }

    public void setMessage(int message) {
        messageView = findViewById(R.id.tv_layout_empty_content);
        messageView.setVisibility(VISIBLE);
        messageView.setText(message);
    }

    /**
     * Wraps the listener in a View.OnClickListener. actionListener must not be null, because the
     * wrapper calls it without a check on every click.
     */
    public void setButton(int resId, final OnEmptyButtonClickListener actionListener) {
        setButton(resId, new OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onClick(v);
            }
        });
    }

    public void setButton(int resId, OnClickListener actionListener) {
        // Each call replaces the button's label and its click listener and makes the button
        // visible.
        actionButton = findViewById(R.id.btn_layout_empty_content);
        actionButton.setVisibility(VISIBLE);
        actionButton.setText(resId);
        actionButton.setOnClickListener(actionListener);
    }

    public interface OnEmptyButtonClickListener {
        void onClick(View view);
    }
}
