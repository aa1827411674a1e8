package com.melnetro.worldtalk.widget.drag;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.melnetro.worldtalk.data.AvatarInfo;
import com.melnetro.worldtalk.ui.mine.information.edit.EditPersonalInformationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Square grid of six photo slots: the first (the head portrait) takes the top-left 2x2 cells, the
 * others fill the right column and the bottom row. Filled slots come first. Tapping an empty slot
 * asks the editing screen for a new photo (the first slot takes pictures only, the others also
 * video); a long press on a filled slot drags it onto another filled slot to swap their order.
 */
public class DraggableSquareView extends ViewGroup {

    public static final int MAX_COUNT = 6;

    private final List<DraggableItemView> items = new ArrayList<>();
    private DraggableItemView dragging;
    private float downX;
    private float downY;

    public DraggableSquareView(Context context) {
        this(context, null);
    }

    public DraggableSquareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableSquareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (int i = 0; i < MAX_COUNT; i++) {
            addMediaView(new DraggableItemView(context));
        }
    }

    /** Adds a slot at the end of the grid (at most MAX_COUNT are laid out). */
    public void addMediaView(DraggableItemView itemView) {
        items.add(itemView);
        addView(itemView);
        itemView.setOnClickListener(v -> onItemClick((DraggableItemView) v));
        itemView.setOnLongClickListener(v -> {
            DraggableItemView item = (DraggableItemView) v;
            if (item.isEmpty()) {
                return false;
            }
            dragging = item;
            item.bringToFront();
            item.setAlpha(0.8f);
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        });
    }

    private void onItemClick(DraggableItemView item) {
        if (!item.isEmpty()) {
            return;
        }
        Activity activity = findActivity();
        if (activity instanceof EditPersonalInformationActivity) {
            ((EditPersonalInformationActivity) activity).showPickSourceDialog(items.indexOf(item) == 0 ? 0 : 1);
        }
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The media of the filled slots, in slot order. */
    public List<AvatarInfo> getAllMedia() {
        List<AvatarInfo> list = new ArrayList<>();
        for (DraggableItemView item : items) {
            if (!item.isEmpty()) {
                item.getMedia().position = list.size();
                list.add(item.getMedia());
            }
        }
        return list;
    }

    /** Puts a newly uploaded photo or video into the first empty slot. */
    public void addMedia(String url, String thumbnail, String headPortraitThumb, int photoType) {
        for (DraggableItemView item : items) {
            if (item.isEmpty()) {
                AvatarInfo info = new AvatarInfo(url, photoType);
                info.thumbnail = thumbnail;
                info.headPortraitThumb = headPortraitThumb;
                info.isLocalNewObj = true;
                item.setMedia(info);
                return;
            }
        }
    }

    /** Shows media in slot index; the whole list is passed along but only media is used. */
    public void setMedia(List<AvatarInfo> list, AvatarInfo media, int index, boolean animate) {
        if (index >= 0 && index < items.size()) {
            items.get(index).setMedia(media);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        int action = ev.getActionMasked();
        if (dragging != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            onTouchEvent(ev);
            return true;
        }
        return dragging != null || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragging == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragging.setTranslationX(event.getX() - downX);
                dragging.setTranslationY(event.getY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                DraggableItemView target = itemAt(event.getX(), event.getY());
                if (target != null && target != dragging && !target.isEmpty()) {
                    AvatarInfo moved = dragging.getMedia();
                    dragging.setMedia(target.getMedia());
                    target.setMedia(moved);
                }
                dragging.setTranslationX(0);
                dragging.setTranslationY(0);
                dragging.setAlpha(1f);
                dragging = null;
                requestLayout();
                return true;
        }
        return true;
    }

    private DraggableItemView itemAt(float x, float y) {
        for (DraggableItemView item : items) {
            if (item != dragging && x >= item.getLeft() && x < item.getRight() && y >= item.getTop() && y < item.getBottom()) {
                return item;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = (width - getPaddingLeft() - getPaddingRight()) / 3;
        for (int i = 0; i < items.size(); i++) {
            int size = i == 0 ? cell * 2 : cell;
            items.get(i).measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, cell * 3 + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = (r - l - getPaddingLeft() - getPaddingRight()) / 3;
        // Cell (column, row) of each slot: the big one, the right column, then the bottom row.
        int[][] cells = {{0, 0}, {2, 0}, {2, 1}, {2, 2}, {1, 2}, {0, 2}};
        for (int i = 0; i < items.size(); i++) {
            View item = items.get(i);
            if (i >= cells.length) {
                item.layout(0, 0, 0, 0);
                continue;
            }
            int left = getPaddingLeft() + cells[i][0] * cell;
            int top = getPaddingTop() + cells[i][1] * cell;
            item.layout(left, top, left + item.getMeasuredWidth(), top + item.getMeasuredHeight());
        }
    }
}
