/*
 * Search field built from an inflated layout with an edit text and a clear icon; the bar itself is
 * the field's text watcher and the icon's click listener. Every text change ends in
 * afterTextChanged, which shows the icon only while there is text and forwards the new text to the
 * registered OnSearchInputListener. Tapping the icon empties the field, which in turn hides the
 * icon and sends the listener an empty string.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;

import com.melnetro.worldtalk.huawei.R;

/**
 * 搜索栏自定义控件
 */
public class SearchBar extends RelativeLayout implements TextWatcher, View.OnClickListener {

    private static final String TAG = "SearchBar";
    private EditText editText;
    private ImageView clearButton;
    private OnSearchInputListener listener;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Attaching to this makes the inflated views children of the bar, which is why the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_search_bar, this, true);
        editText = findViewById(R.id.et_search_bar);
        clearButton = findViewById(R.id.iv_search_bar_cancel);
        editText.addTextChangedListener(this);
        clearButton.setOnClickListener(this);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 文字改变，更新cancel
     *
     * @param s 输入内容
     */
    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable counts as empty; in that case the listener receives null rather than an
        // empty string.
        String text = s != null ? s.toString() : null;
        if (text == null || text.isEmpty()) {
            // INVISIBLE keeps the icon's space in the layout while it is hidden.
            clearButton.setVisibility(INVISIBLE);
        } else {
            clearButton.setVisibility(VISIBLE);
        }
        // Without a listener, a text change only updates the icon.
        if (listener != null) {
            listener.onSearchTextChanged(text);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search_bar_cancel) {
            editText.setText("");
        }
    }

    /**
     * 设置提示语
     *
     * @param hintId 提示语资源id
     */
    public void setHintText(@StringRes int hintId) {
        editText.setHint(hintId);
    }


    public void setOnSearchInputListener(OnSearchInputListener l) {
        this.listener = l;
    }


    /**
     * 搜索框聚焦或取消聚焦
     */
    public void setFocus(boolean focus) {
        if (focus) {
            editText.requestFocus();
        } else {
            // The bar is made focusable first so it can take the focus the field gives up.
            setFocusable(true);
            setFocusableInTouchMode(true);
            editText.clearFocus();
        }
    }

    /**
     * 输入框监听回调
     */
    public interface OnSearchInputListener {
        void onSearchTextChanged(String text);
    }
}
