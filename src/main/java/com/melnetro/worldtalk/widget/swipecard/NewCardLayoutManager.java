/*
 * Stacks RecyclerView items as cards centred on each other, with adapter position 0 added last so
 * that it sits on top. Each deeper card is scaled by CardConfig's step, and each scale is logged
 * through Logger. Only position 0 gets touch handling, through the NewCardSwipeListener or
 * NewCardTouchListener instances built with this manager, and touchDownX and touchDownY stay
 * package-visible for them. Each layout pass scraps all views and rebuilds the stack.
 */
package com.melnetro.worldtalk.widget.swipecard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.widget.swipecard.helper.CardTouchHelper;

import melnetro.basecode.util.Logger;

public class NewCardLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Package-visible so the listeners built below can reach the RecyclerView.
     */
    final RecyclerView mRecyclerView;

    private CardConfig config;

    /**
     * Kept package-visible next to mRecyclerView, for the listener instances built with this
     * manager.
     */
    final CardTouchHelper host;

    public NewCardLayoutManager(@NonNull CardTouchHelper host, CardConfig config) {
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
        // With more items than visible cards, visibleCount + 1 views are laid out, and each one
        // must be a SwipeTouchLayout or layout throws.
        if (itemCount > visibleCount) {
            // Counting down adds the top card last, so it is drawn above the rest.
            for (int position = visibleCount; position >= 0; position--) {
                View itemView = recycler.getViewForPosition(position);
                if (!(itemView instanceof SwipeTouchLayout)) {
                    throw new IllegalArgumentException("pls use SwipeTouchLayout as root on your item xml");
                }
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
                if (position == visibleCount) {
                    // The bottom card is scaled by its own position. With a step of 0.05, position
                    // 3 gives 0.15, so the card becomes 1.15 x 0.85.
                    float scale = position * mPercentage;
                    float scaleX = 1 + scale;
                    float scaleY = 1 - scale;
                    Logger.log("----------3--->>>scale x= " + scaleX + "  y = " + scaleY);
                    itemView.setScaleX(scaleX);
                    itemView.setScaleY(scaleY);
                } else if (position > 0) {
                    // Middle cards use the same formula: position 2 gives 1.1 x 0.9 and position 1
                    // gives 1.05 x 0.95.
                    float scale = position * mPercentage;
                    float scaleX = 1 + scale;
                    float scaleY = 1 - scale;
                    Logger.log("----------4--->>>scale x= " + scaleX + "  y = " + scaleY);
                    itemView.setScaleX(scaleX);
                    itemView.setScaleY(scaleY);
                } else {
                    // Only position 0 is given the swipe listener in this pass.
                    Logger.log("----------5--->>>position = " + position);
                    ((SwipeTouchLayout) itemView).setSwipeTouchListener(swipeListener);
                }
            }
        } else {
            // With itemCount at or below visibleCount, every item is shown and the root-type check
            // is dropped. With 0 items nothing is laid out.
            for (int position = itemCount - 1; position >= 0; position--) {
                Logger.log("----------2--->>>position = " + position);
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
                    // With 3 items, position 2 is the deepest card and becomes 1.1 x 0.9.
                    float scale = position * mPercentage;
                    itemView.setScaleX(1 + scale);
                    itemView.setScaleY(1 - scale);
                } else {
                    if (itemView instanceof SwipeTouchLayout) {
                        ((SwipeTouchLayout) itemView).setSwipeTouchListener(swipeListener);
                    } else {
                        // A top card that is not a SwipeTouchLayout gets the plain touch listener
                        // instead.
                        itemView.setOnTouchListener(touchListener);
                    }
                }
            }
        }

    }

    //开始触碰的初始位置
    float touchDownX, touchDownY;

    /**
     * One instance is shared by every top card this manager lays out.
     */
    private final View.OnTouchListener touchListener = new NewCardTouchListener(this);

    private SwipeTouchLayout.SwipeTouchListener swipeListener = new NewCardSwipeListener(this);

    /**
     * 返回RecyclerView.LayoutParams，Item的宽高设置
     *
     * @return RecyclerView.LayoutParams
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // With wrap-content, a card smaller than the RecyclerView leaves space that the layout
        // pass splits evenly to centre it.
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );
    }
}
