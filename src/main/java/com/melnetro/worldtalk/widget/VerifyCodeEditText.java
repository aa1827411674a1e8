/*
 * Edit text for a six-character code that hides the usual background and cursor and draws its own
 * layout: six underlines across the width, with one character centred above each. onMeasure
 * derives every drawing coordinate from the measured size and onDraw reads them. afterTextChanged
 * cuts input down to six characters and notifies the OnCodeInputListener once a full code is
 * present. Text selection actions go through VerifyCodeSelectionCallback.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import com.luck.picture.lib.R;

import app.util.RtlLayoutUtil;

/**
 * 输入6位验证码
 */
public class VerifyCodeEditText extends AppCompatEditText implements TextWatcher {

    private static final String LOG_TAG = VerifyCodeEditText.class.getSimpleName();

    private static final float LINE_WIDTH_DP = 0.5f;
    private static final int CODE_LENGTH = 6;

    //AuthCodePaint
    private Paint linePaint;
    private Paint textPaint;//文字画笔
    private Paint cursorPaint;

    private int viewWidth;
    private int viewHeight;
    private int spacing;

    private int halfLineWidth;//下划线半宽
    private int lineY;//下划线纵坐标
    private int centerY;
    private int topBound;
    private int bottomBound;
    private int textBaselineY;

    private int[] charX = new int[CODE_LENGTH];//记录每个下划线中点的横坐标

    private OnCodeInputListener codeInputListener;


    public VerifyCodeEditText(Context context) {
        this(context, null);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        setSelected(false);
        setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        setCustomSelectionActionModeCallback(new VerifyCodeSelectionCallback(this));

        // The number-only input type is applied only outside right-to-left layouts; in RTL the
        // default input type stays.
        if (!RtlLayoutUtil.isRtlLayout()){
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }


        // The view listens to its own edits to enforce the length and fire the listener.
        addTextChangedListener(this);

        // 0.5dp is rounded to the nearest pixel; for example, at density 3.0 the result is 1.5 +
        // 0.5 = 2 px.
        int lineWidthPx = dpToPx(getContext(), LINE_WIDTH_DP);

        linePaint = new Paint();

        linePaint.setStrokeWidth(lineWidthPx);
        linePaint.setColor(0xffD9D9D9);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xff333333);
        textPaint.setTextAlign(Paint.Align.CENTER);

        cursorPaint = new Paint();
        cursorPaint.setColor(getResources().getColor(R.color.colorAccent));

        requestFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Length is checked on the trimmed text, so surrounding spaces don't count toward six.
        String res = s.toString().trim();
        if(res.length() > CODE_LENGTH){
            // setText re-enters this method with exactly six characters, and that nested call
            // fires the listener. The outer call still holds the longer string, so it does not
            // fire again; for example, pasting 1234567 leaves 123456 and notifies once.
            setText(res.substring(0,CODE_LENGTH));
            //移动光标位置
            setSelection(CODE_LENGTH);
        }
        // Fires each time an edit leaves exactly six characters, so deleting and retyping one
        // digit notifies again.
        if(res.length() == CODE_LENGTH){
            if(codeInputListener != null){
                codeInputListener.onCodeInput(res);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String passwordString = "";
        Editable editable = getText();
        if (editable != null) passwordString = editable.toString();
        // All six underlines are drawn even when the text is empty; a character is drawn only for
        // slots below the text length.
        for(int i = 0;i < CODE_LENGTH;i++){
            canvas.drawLine(charX[i] - halfLineWidth, lineY, charX[i] + halfLineWidth, lineY, linePaint);
            if(i < passwordString.length()){
                canvas.drawText(String.valueOf(passwordString.charAt(i)), charX[i], textBaselineY, textPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Underline at 95% of height and text at 60% of height; for example, height 100 gives
        // lineY 95 and text size 60.
        lineY = (int) (viewHeight * 0.95f);
        centerY = viewHeight / 2;
        topBound = (int) (viewHeight * 0.1f);
        bottomBound = (int) (viewHeight * 0.9f);
        // Each slot is a sixth of the width and its underline spans 80% of it. For example, width
        // 600 gives slot centres 50, 150, …, 550 and a half-line of 40, so the first line runs
        // from 10 to 90.
        halfLineWidth = (int)((viewWidth * 1f/CODE_LENGTH/2) * 0.8);
        for(int i = 0;i < CODE_LENGTH;i++){
            charX[i] = (int) ((viewWidth * 1f/CODE_LENGTH/2) * (2 * i + 1));
        }

        textPaint.setTextSize(viewHeight * 0.6f);

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative, so subtracting half of it moves the baseline below the centre,
        // roughly centring the glyphs vertically.
        textBaselineY = (int) (centerY - metrics.ascent / 2);
    }


    private int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    public void setOnCodeInputListener(OnCodeInputListener listener) {
        codeInputListener = listener;
    }


    public interface OnCodeInputListener {
        void onCodeInput(String code);
    }
}
