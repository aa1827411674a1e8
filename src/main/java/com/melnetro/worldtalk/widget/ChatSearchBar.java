/*
 * A search bar with two forms. In hint form it shows only a label and forwards taps on the whole
 * bar to a click listener. In edit form it shows an EditText that reports each text change, and a
 * search key press, to an OnSearchInputListener. The cancel icon shows only while there is text
 * and clears the field when tapped.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnetro.worldtalk.huawei.R;

import app.config.ResourceStyleables;

public class ChatSearchBar extends RelativeLayout implements TextWatcher, View.OnClickListener,
        TextView.OnEditorActionListener {

    private static final String TAG = "ChatSearchBar";

    /**
     * Receives the full text after each edit, and the trimmed query when the keyboard's search
     * action is pressed.
     */
    public interface OnSearchInputListener {

        void onSearchTextChanged(String query);

        void onSearchSubmitted(String query);

    }

    private OnClickListener searchBarClickListener;
    private EditText searchEditText;
    private ImageView cancelButton;
    private TextView searchHintText;
    private OnSearchInputListener searchInputListener;

    public ChatSearchBar(Context context) {
        this(context, null);
    }

    public ChatSearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatSearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                ResourceStyleables.styleable.ChatSearchBar);
        // Reads the first attribute of the ChatSearchBar styleable, defaulting to hint form when
        // it is absent.
        boolean asHint = typedArray.getBoolean(0, true);
        typedArray.recycle();


        LayoutInflater.from(context).inflate(R.layout.layout_chat_search_bar, this, true);
        searchEditText = findViewById(R.id.et_search_bar);
        searchEditText.addTextChangedListener(this);
        searchEditText.setOnEditorActionListener(this);
        cancelButton = findViewById(R.id.iv_search_bar_cancel);
        cancelButton.setOnClickListener(this);
        searchHintText = findViewById(R.id.txt_search_bar);
        if (asHint) {
            searchHintText.setVisibility(VISIBLE);
            searchEditText.setVisibility(GONE);
            // The lambda reads searchBarClickListener at tap time, so the listener may be set
            // after construction. Until then, taps do nothing.
            setOnClickListener(v -> {
                if (searchBarClickListener != null) {
                    searchBarClickListener.onClick(v);
                }
            });
        }
    }

    public void setEditFocused(boolean isFocused) {
        if (isFocused) {
            searchEditText.requestFocus();
        } else {
            // Making the bar itself focusable gives focus somewhere to go when the field clears
            // it.
            setFocusable(true);
            setFocusableInTouchMode(true);
            searchEditText.clearFocus();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // text stays null only when there is no Editable. In that case the listener receives null,
        // not an empty string.
        String text = null;
        if (s != null) {
            text = s.toString();
        }

        if (text == null || text.isEmpty()) {
            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift as
            // text appears.
            cancelButton.setVisibility(INVISIBLE);
        } else {
            cancelButton.setVisibility(VISIBLE);
        }

        if (searchInputListener != null) {
            searchInputListener.onSearchTextChanged(text);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search_bar_cancel) {
            // Clearing the field passes through afterTextChanged, which hides the icon and reports
            // empty text to the listener.
            searchEditText.setText("");
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (searchInputListener != null) {
                String query = searchEditText.getText().toString().trim();
                searchInputListener.onSearchSubmitted(query);
            }
            // The search action is consumed even with no listener set. Other actions fall through
            // to the default handling.
            return true;
        }
        return false;
    }

    public void setHintText(int resid) {
        searchEditText.setHint(resid);
        searchHintText.setHint(resid);
    }

    public void setOnClickSearchBarListener(OnClickListener listener) {
        this.searchBarClickListener = listener;
    }

    public void setOnSearchInputListener(OnSearchInputListener listener) {
        searchInputListener = listener;
    }

    /**
     * Writes to both the field and the label, so the text shows in either form.
     */
    public void setText(String text) {
        searchEditText.setText(text);
        searchHintText.setText(text);
    }
}
