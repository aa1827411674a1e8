/*
 * A deferred layout step that fits the puzzle to the measured content width. The content height
 * comes from the cover's aspect ratio, and the block's height, width and top offset are scaled
 * from that height. It runs through post so that the measured width is ready.
 */
package com.melnetro.worldtalk.widget.verify;

import android.view.ViewGroup;

class ImageLayoutTask implements Runnable
{
    final DragImageView owner;
    final float ratio;
    final float blockHeightRatio;
    final float y;

    ImageLayoutTask(DragImageView owner, float ratio, float blockHeightRatio, float y)
    {
        this.owner = owner;
        this.ratio = ratio;
        this.blockHeightRatio = blockHeightRatio;
        this.y = y;
    }

    @Override
    public void run()
    {
        int contentWidth = owner.contentView.getMeasuredWidth();
        // For example, width 600 and ratio 2.0 give a height of 300.
        int contentHeight = (int) (contentWidth / ratio);

        ViewGroup.LayoutParams contentLp = owner.contentView.getLayoutParams();
        contentLp.width = contentWidth;
        contentLp.height = contentHeight;
        owner.contentView.setLayoutParams(contentLp);

        ViewGroup.MarginLayoutParams blockLp = (ViewGroup.MarginLayoutParams) owner.blockView.getLayoutParams();
        blockLp.height = (int) (contentHeight * blockHeightRatio);
        // 保持拼图图片长宽比不变
        blockLp.width = blockLp.height * owner.blockBitmap.getWidth() / owner.blockBitmap.getHeight();
        // y is a fraction of the content height; for example, 0.4 of 300 px places the block 120
        // px from the top.
        blockLp.topMargin = (int) (contentHeight * y);

        owner.blockView.setLayoutParams(blockLp);
    }
}
