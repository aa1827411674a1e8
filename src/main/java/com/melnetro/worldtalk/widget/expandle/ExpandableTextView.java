/*
 * Measures the text with a StaticLayout at the width passed to updateContent, not at the view's
 * current width, so a list row can be built before the view is measured. Short text is shown
 * plain. Longer text becomes a SpannableStringBuilder that ends in a clickable span; tapping it
 * flips state, rebuilds the text and then tells the listener. LinkMovementMethod is what lets the
 * span receive taps.
 */
package com.melnetro.worldtalk.widget.expandle;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.melnetro.worldtalk.huawei.R;

/**
 * Text that shows at most MAX_LINES lines with an "expand" link when it is longer, and the whole
 * text with a "shrink" link once expanded. The listener hears each toggle, so a list can remember
 * the state per row (updateContent takes it back: 1 = expanded, 0 = shrunk).
 */
public class ExpandableTextView extends AppCompatTextView {

    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;
    private static final int MAX_LINES = 4;
    /**
     * The ellipsis character plus a space, measured together with the expand label to reserve room
     * at the end of the last shown line.
     */
    private static final String ELLIPSIS = "\u2026 ";

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }

    private OnExpandListener expandListener;
    private CharSequence content = "";
    /**
     * Outer width in pixels from updateContent; render subtracts the padding from it.
     */
    private int contentWidth;
    private int state = STATE_SHRINK;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setExpandListener(OnExpandListener listener) {
        this.expandListener = listener;
    }

    public int getExpandState() {
        return state;
    }

    /** Shows text laid out for the given width (pixels) in the given state. */
    public void updateContent(CharSequence text, int width, int state) {
        this.content = text == null ? "" : text;
        this.contentWidth = width;
        this.state = state;
        render();
    }

    private void render() {
        int width = contentWidth - getPaddingLeft() - getPaddingRight();
        // A zero or negative width, as before the first updateContent or when the padding is wider
        // than the width, shows the whole text with no link.
        if (width <= 0) {
            setText(content);
            return;
        }
        TextPaint paint = getPaint();
        // Uses the view's own paint and line spacing, so the line breaks should match what this
        // TextView draws at that width.
        Layout layout = new StaticLayout(content, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        // Four lines or fewer fit whole, so no link is added in either state.
        if (layout.getLineCount() <= MAX_LINES) {
            setText(content);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (state == STATE_EXPAND) {
            builder.append(content).append(" ");
            appendLink(builder, getContext().getString(R.string.expandable_text_shrink), STATE_SHRINK);
        } else {
            String hint = getContext().getString(R.string.expandable_text_expand);
            float reserve = paint.measureText(ELLIPSIS + hint);
            // end is the offset just past the fourth line and lineStart is its first character;
            // only that line is trimmed.
            int end = layout.getLineEnd(MAX_LINES - 1);
            int lineStart = layout.getLineStart(MAX_LINES - 1);
            // Cut the last shown line until the ellipsis and the link fit after it.
            while (end > lineStart && paint.measureText(content, lineStart, end) + reserve > width) {
                // Example: with width 300, a last line measuring 280 and a reserve of 60,
                // characters are dropped one at a time until the line plus 60 is at most 300. If
                // the reserve alone is wider than the width, the loop stops at lineStart and only
                // the first three lines remain.
                end--;
            }
            CharSequence shown = content.subSequence(0, end);
            // A line break right before the cut would push the link onto a fifth line.
            while (shown.length() > 0 && shown.charAt(shown.length() - 1) == '\n') {
                shown = shown.subSequence(0, shown.length() - 1);
            }
            builder.append(shown).append(ELLIPSIS);
            appendLink(builder, hint, STATE_EXPAND);
        }
        setText(builder);
    }

    private void appendLink(SpannableStringBuilder builder, String label, final int target) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // state changes before render so the rebuild uses the new mode, and the listener
                // runs afterwards, when the text has already switched.
                state = target;
                render();
                if (expandListener != null) {
                    if (target == STATE_EXPAND) {
                        expandListener.onExpand(ExpandableTextView.this);
                    } else {
                        expandListener.onShrink(ExpandableTextView.this);
                    }
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The link uses this fixed colour whatever the text colour is, and it is not
                // underlined.
                ds.setColor(0xFF4A90E2);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
