/*
 * A text view that puts a border on its compound drawables. Each non-null drawable given to
 * setCompoundDrawablesRelativeWithIntrinsicBounds is replaced with a two-layer LayerDrawable, with
 * the bg_flag_border drawable drawn over it.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.melnetro.worldtalk.huawei.R;

public class FlagTextView extends AppCompatTextView {
    public FlagTextView(Context context) {
        super(context);
    }

    public FlagTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlagTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The drawable is wrapped and mutated, so changes made to it here do not spread to other users
     * of the same resource. Layer 0 is the given drawable and layer 1 the border on top. A null
     * input returns null.
     */
    private LayerDrawable createFlagDrawable(Drawable drawable) {
        LayerDrawable flagDrawable = null;
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable);
            drawable = drawable.mutate();
            Drawable[] layers = new Drawable[2];
            layers[0] = drawable;
            layers[1] = getResources().getDrawable(R.drawable.bg_flag_border);

            flagDrawable = new LayerDrawable(layers);
        }
        return flagDrawable;
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(@Nullable Drawable start, @Nullable Drawable top, @Nullable Drawable end, @Nullable Drawable bottom) {
        // Null sides stay null, and each non-null side gets its own bordered LayerDrawable.
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start == null ? null : createFlagDrawable(start),
                top == null ? null : createFlagDrawable(top),
                end == null ? null : createFlagDrawable(end),
                bottom == null ? null : createFlagDrawable(bottom));
    }
}
