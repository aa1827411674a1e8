/*
 * A square slot that stacks a center-cropped image under a grey "+" label, both filling the frame;
 * setMedia decides which of the two is seen. A slot counts as empty when it holds no media or its
 * media has no photoUrl, and the grid checks this before it handles a tap or a long press.
 */
package com.melnetro.worldtalk.widget.drag;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melnetro.worldtalk.data.AvatarInfo;

/**
 * One slot of DraggableSquareView: shows its photo (the thumbnail when there is one), or a "+"
 * while empty.
 */
public class DraggableItemView extends FrameLayout {

    private final ImageView imageView;
    private final TextView addView;
    private AvatarInfo media;

    public DraggableItemView(Context context) {
        this(context, null);
    }

    public DraggableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFF5F5F9);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView = new TextView(context);
        addView.setText("+");
        addView.setTextSize(28);
        addView.setTextColor(Color.GRAY);
        addView.setGravity(Gravity.CENTER);
        addView(addView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean isEmpty() {
        // A thumbnail alone does not fill a slot: media with a thumbnail but an empty photoUrl
        // still counts as empty.
        return media == null || TextUtils.isEmpty(media.photoUrl);
    }

    public AvatarInfo getMedia() {
        return media;
    }

    public void setMedia(AvatarInfo media) {
        this.media = media;
        if (isEmpty()) {
            // Clearing the drawable keeps the previous photo from lingering when a slot becomes
            // empty, for example after a swap.
            imageView.setImageDrawable(null);
            addView.setVisibility(VISIBLE);
        } else {
            addView.setVisibility(GONE);
            // Prefers thumbnail, then headPortraitThumb, and falls back to photoUrl, which isEmpty
            // has just shown to be non-empty.
            String url = !TextUtils.isEmpty(media.thumbnail) ? media.thumbnail
                    : !TextUtils.isEmpty(media.headPortraitThumb) ? media.headPortraitThumb : media.photoUrl;
            // Loading through the application context ties the request to the application's
            // lifecycle rather than to this view's activity.
            Glide.with(getContext().getApplicationContext()).load(url).into(imageView);
        }
    }
}
