package com.melnetro.worldtalk.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.melnetro.worldtalk.huawei.R;

/**
 * Title bar used at the top of most screens: a back button on the left, a centred title, and an
 * optional icon or text button on the right. Back calls the activity's onBackPressed unless a
 * left click listener replaces it (see ToolbarBackClickListener).
 */
public class ToolbarView extends FrameLayout {

    private ImageView backView;
    private TextView titleView;
    private ImageView rightIconView;
    private TextView rightTextView;
    private View lineView;

    /** Replaces the default back action when set. */
    View.OnClickListener backClickListener;

    public ToolbarView(Context context) {
        this(context, null);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_toolbar_view, this, true);
        backView = findViewById(R.id.iv_toolbar_back);
        titleView = findViewById(R.id.tv_toolbar_title);
        rightIconView = findViewById(R.id.right_icon);
        rightTextView = findViewById(R.id.tv_toolbar_btn_right);
        lineView = findViewById(R.id.toolbar_line);
        if (context instanceof Activity) {
            backView.setOnClickListener(new ToolbarBackClickListener(this, (Activity) context));
        }
    }

    /** Sets the title and makes back go to the given activity. */
    public void init(Activity activity, @StringRes int titleRes) {
        setup(activity, activity.getString(titleRes), false, true);
    }

    public void setup(Activity activity, @StringRes int titleRes) {
        init(activity, titleRes);
    }

    public void initTitle(Activity activity, @StringRes int titleRes) {
        init(activity, titleRes);
    }

    public void initWithTitle(Activity activity, @StringRes int titleRes) {
        init(activity, titleRes);
    }

    public void setupTitle(Activity activity, @StringRes int titleRes) {
        init(activity, titleRes);
    }

    public void setUpWithTitleRes(Activity activity, @StringRes int titleRes) {
        init(activity, titleRes);
    }

    public void setTitle(Activity activity, @StringRes int titleRes) {
        init(activity, titleRes);
    }

    /**
     * Sets the title, shows or hides the bottom divider line and the back button. Back goes to the
     * activity's onBackPressed.
     */
    public void setup(Activity activity, CharSequence title, boolean lineVisible, boolean backVisible) {
        titleView.setText(title);
        lineView.setVisibility(lineVisible ? VISIBLE : GONE);
        backView.setVisibility(backVisible ? VISIBLE : GONE);
        backView.setOnClickListener(new ToolbarBackClickListener(this, activity));
    }

    public void setUp(Activity activity, CharSequence title, boolean lineVisible, boolean backVisible) {
        setup(activity, title, lineVisible, backVisible);
    }

    public void setTitle(@StringRes int titleRes) {
        titleView.setText(titleRes);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setBackVisible(boolean visible) {
        backView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBackIcon(@DrawableRes int iconRes) {
        backView.setImageResource(iconRes);
    }

    /** Replaces the default back action. */
    public void setLeftClickListener(View.OnClickListener listener) {
        backClickListener = listener;
    }

    /** Sets the right icon and shows it. */
    public void setRightIcon(@DrawableRes int iconRes) {
        rightIconView.setImageResource(iconRes);
        rightIconView.setVisibility(VISIBLE);
    }

    public void setRightIconVisible(boolean visible) {
        rightIconView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void showRightIcon(boolean show) {
        setRightIconVisible(show);
    }

    /** Sets the right icon's action and shows the icon (the layout's add icon unless setRightIcon gave another). */
    public void setRightIconClickListener(View.OnClickListener listener) {
        rightIconView.setOnClickListener(listener);
        rightIconView.setVisibility(VISIBLE);
    }

    /** Sets the right text button and shows it. */
    public void setRightText(@StringRes int textRes) {
        rightTextView.setText(textRes);
        rightTextView.setVisibility(VISIBLE);
    }

    public void setRightText(CharSequence text) {
        rightTextView.setText(text);
        rightTextView.setVisibility(VISIBLE);
    }

    public void setRightTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    public void setRightTextVisible(boolean visible) {
        rightTextView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightTextClickListener(View.OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
    }
}
