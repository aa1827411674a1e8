/*
 * Lays out a RecyclerView as a stack of cards centred on each other. The card at adapter position
 * 0 is added last so that it sits on top, and each deeper card is scaled using CardConfig's step.
 * Only the top card gets a touch hook: a SwipeTouchLayout gets CardSwipeListener, and any other
 * view gets CardTouchListener. Either one hands the card's ViewHolder to
 * CardTouchHelper.startSwipe once the finger moves. touchDownX and touchDownY are shared with
 * CardTouchListener and hold where the current touch began. Every layout pass scraps all views and
 * rebuilds the whole stack.
 */
package com.melnetro.worldtalk.widget.swipecard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.widget.swipecard.helper.CardTouchHelper;

public class CardLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Package-visible so the touch listeners can map a touched view back to its ViewHolder.
     */
    final RecyclerView mRecyclerView;

    private CardConfig config;

    /**
     * Shared with both listeners, which call its startSwipe to begin dragging the top card.
     */
    final CardTouchHelper host;

    public CardLayoutManager(@NonNull CardTouchHelper host, CardConfig config) {
        mRecyclerView = host.getRecyclerView();
        this.host = host;
        this.config = config;
    }

    /**
     * 布局摆放处理，所有摆放的操作都定义在此
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //先将视图暂时detach，而后布局需要添加的view，会在后面重新attach上。这样做的好处是移除无效的view。
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        int visibleCount = config.getVisibleCount();
        float mPercentage = config.getScaleStep();
        // With more items than visible cards, visibleCount + 1 views are laid out (positions 3
        // down to 0 with the default of 3). Every one of them must be a SwipeTouchLayout, or
        // layout throws.
        if (itemCount > visibleCount) {
            // Counting down means the top card is added last, so it is drawn above the others and
            // is first in line for touches.
            for (int position = visibleCount; position >= 0; position--) {
                View itemView = recycler.getViewForPosition(position);
                if (!(itemView instanceof SwipeTouchLayout)) {
                    throw new IllegalArgumentException("pls use SwipeTouchLayout as root on your item xml");
                }
                itemView.setClickable(true);
                addView(itemView);
                // Measuring with no used space lets each card take its own wrap-content size.
                measureChildWithMargins(itemView, 0, 0);
                //布局itemView
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(itemView);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(itemView);
                layoutDecoratedWithMargins(itemView, widthSpace / 2, heightSpace / 2,
                        widthSpace / 2 + getDecoratedMeasuredWidth(itemView),
                        heightSpace / 2 + getDecoratedMeasuredHeight(itemView));
                //进行缩放
                if (position == visibleCount) {
                    // The offset is position - 1. With step 0.05, position 3 gives 1.1 x 0.9.
                    // Cards between use position itself, so position 1 gives 1.05 x 0.95.
                    float scale = (position - 1) * mPercentage;
                    itemView.setScaleX(1 + scale);
                    itemView.setScaleY(1 - scale);
                } else if (position > 0) {
                    float scale = position * mPercentage;
                    itemView.setScaleX(1 + scale);
                    itemView.setScaleY(1 - scale);
                } else {
                    ((SwipeTouchLayout) itemView).setSwipeTouchListener(swipeListener);
                }
            }
        } else {
            // With itemCount at or below visibleCount, every item is shown and the root-type check
            // is dropped. With 0 items the loop body never runs, so the layout stays empty.
            for (int position = itemCount - 1; position >= 0; position--) {
                View itemView = recycler.getViewForPosition(position);
                itemView.setClickable(true);
                addView(itemView);
                measureChildWithMargins(itemView, 0, 0);
                //布局itemView
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(itemView);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(itemView);
                layoutDecoratedWithMargins(itemView, widthSpace / 2, heightSpace / 2,
                        widthSpace / 2 + getDecoratedMeasuredWidth(itemView),
                        heightSpace / 2 + getDecoratedMeasuredHeight(itemView));
                //进行缩放
                if (position > 0) {
                    // Each level down gets wider and shorter by one step. With 3 items and a step
                    // of 0.05, position 2 becomes 1.1 x 0.9 and position 1 becomes 1.05 x 0.95.
                    float scale = position * mPercentage;
                    itemView.setScaleX(1 + scale);
                    itemView.setScaleY(1 - scale);
                } else {
                    if (itemView instanceof SwipeTouchLayout) {
                        ((SwipeTouchLayout) itemView).setSwipeTouchListener(swipeListener);
                    } else {
                        // A top card that is not a SwipeTouchLayout falls back to the plain touch
                        // listener, which tracks the slop itself.
                        itemView.setOnTouchListener(touchListener);
                    }
                }
            }
        }

    }

    //开始触碰的初始位置
    float touchDownX, touchDownY;
    /**
     * One instance is shared by every top card this manager lays out, and it reads and writes
     * touchDownX and touchDownY above.
     */
    private final View.OnTouchListener touchListener = new CardTouchListener(this);


    /**
     * Created once per manager and handed to whichever SwipeTouchLayout is at position 0 in each
     * pass.
     */
    private SwipeTouchLayout.SwipeTouchListener swipeListener = new CardSwipeListener(this);

    /**
     * 返回RecyclerView.LayoutParams，Item的宽高设置
     *
     * @return RecyclerView.LayoutParams
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // With wrap-content, a card smaller than the RecyclerView leaves room that
        // onLayoutChildren splits evenly to centre it.
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );
    }

}
