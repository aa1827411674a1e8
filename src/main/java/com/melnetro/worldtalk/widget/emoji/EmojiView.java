/*
 * Custom view that draws emoji strings on its own canvas in a grid of seven columns and reports
 * taps to a listener. setEmojis inserts a marker at index 6, the last cell of the first row, and
 * onDraw paints a backspace bitmap there in place of text. onMeasure derives the cell width from
 * the given width and the cell height from either a fixed total height or the text size. Both
 * onDraw and indexAt use these cell sizes, so a touch maps back to the cell that was drawn there.
 */
package com.melnetro.worldtalk.widget.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnetro.worldtalk.huawei.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoji表情
 */
public class EmojiView extends FrameLayout {
    private static final String TAG = EmojiView.class.getSimpleName();
    /**
     * Holds index 6 so that later emojis shift one cell to the right, and onDraw never paints it
     * as text.
     */
    private static final String DELETE_CHAR = "delete_char";

    /** 删除按钮位置 */
    private static final int DELETE_POSITION = 6;

    private List<String> emojis;
    private Paint paint;
    private int width;
    private int cellWidth;

    /**
     * Row count, used to split a fixed height into rows or to build the total height from the cell
     * height.
     */
    public int verticalNum = 5;

    /** 字体大小 */
    private int textSize;

    /** 固定高度 */
    private int fixedHeight;
    /** 是否固定高度 */
    private boolean heightFixed = false;

    private static final int COLUMN_COUNT = 7;

    private final static int EMOJI_PER_PAGE = 18;

    private int cellHeight;
    private OnEmojiViewListener listener;
    private Bitmap deleteIcon;
    private Rect deleteRect;

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        if(emojis == null) return;

        int hStartOffset = cellWidth / 2, vStartOffset = cellHeight / 2;
        // '-asc'使文字能够竖直居中显示
        int vOffsetFix = (int)((paint.getFontMetrics().ascent + paint.getFontMetrics().descent) / 2);
        for(int position = 0; position < emojis.size(); position++){
            // draw emoji at the center
            if (position != DELETE_POSITION){
                // Text is drawn centred at the middle of its cell, e.g. position 9 is column 2,
                // row 1, so left = 2 × cellWidth + cellWidth / 2.
                int left = cellWidth * (position % COLUMN_COUNT) + hStartOffset;
                int top = cellHeight * (position / COLUMN_COUNT) + vStartOffset - vOffsetFix;
                canvas.drawText(emojis.get(position), left, top, paint);
            }
        }

        // Draw delete icon
        int deleteLeft = cellWidth * DELETE_POSITION + hStartOffset;
        // The icon is drawn at its own pixel size and centred on column 6 of row 0, the cell that
        // the text loop skips.
        int deleteTop = cellHeight * 0 + vStartOffset;
        deleteRect.left = deleteLeft - deleteIcon.getWidth() / 2;
        deleteRect.right = deleteRect.left + deleteIcon.getWidth();
        deleteRect.top = deleteTop - deleteIcon.getHeight() / 2;
        deleteRect.bottom = deleteRect.top + deleteIcon.getHeight();
        canvas.drawBitmap(deleteIcon, null, deleteRect, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        // The width is rounded down to a multiple of seven, e.g. 1080 px gives 1078 / 7 = 154 px
        // per cell and a text size of (int)(154 / 2.5) = 61.
        cellWidth = (width - (width % COLUMN_COUNT)) / 7;
        textSize = (int)(cellWidth / 2.5f);
        paint.setTextSize(textSize);

        // With a fixed height, the rows share it. Otherwise each row is twice the text size, e.g.
        // 122 px × 5 rows = 610 px, and that total is stored in fixedHeight.
        if(heightFixed){
            cellHeight = fixedHeight / verticalNum;
        }else{
            cellHeight = textSize * 2;
            fixedHeight = cellHeight * verticalNum;
        }

        // The height spec is ignored, and fixedHeight alone sets the measured height.
        setMeasuredDimension(width, fixedHeight);
    }

    /**
     * Column plus row times seven, e.g. x = 400, y = 130 with 154 × 122 cells gives 2 + 1 × 7 = 9.
     */
    private int indexAt(int x, int y){
        return  (x / cellWidth ) +  (y / cellHeight) * COLUMN_COUNT;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int)event.getX();
        int y = (int)event.getY();

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // A tap is resolved only when the finger lifts, using the point where it left the
                // screen.
                int index = indexAt(x, y);
                if(listener != null){
                    // This is tested before the range check, so tapping slot 6 deletes even when
                    // the list is too short to hold the marker.
                    if(index == DELETE_POSITION){
                        listener.onDeleteClick();
                    }else if(index < 0 || index >= (emojis.size())){
                        Log.d(TAG, "Illegal emoji index :" + index);
                    }else{
                        listener.onEmojiClick(emojis.get(index));
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                break;
        }
        // Returning true claims the gesture from ACTION_DOWN onward, so ACTION_UP reaches this
        // view.
        return true;
    }

    public void setEmojiViewListener(OnEmojiViewListener listener){
        this.listener = listener;
    }

    public EmojiView(@NonNull Context context) {
        this(context, null);
    }

    public EmojiView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // A FrameLayout skips onDraw by default, so drawing has to be enabled for the grid to
        // appear.
        setWillNotDraw(false);
        emojis = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        deleteRect = new Rect();
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_emoji_back_space);
    }

    /**
     * Appends to the current list. The marker is inserted only when there are more than six
     * entries, e.g. 20 emojis become 21 entries, and the emoji that was at index 6 moves to index
     * 7.
     */
    public void setEmojis(List<String> emojis){
        this.emojis.addAll(emojis);
        if (this.emojis.size() > 6){
            this.emojis.add(6,DELETE_CHAR);
        }
        postInvalidate();
    }

    public interface OnEmojiViewListener{
        void onEmojiClick(String emoji);
        void onDeleteClick();
    }

    /**
     * The fixed height takes effect in the next onMeasure pass.
     */
    public void setFixedHeight(int fixedHeight) {
        this.fixedHeight = fixedHeight;
        this.heightFixed = true;
        invalidate();
    }

    public void setVertivalNum(int num) {
        this.verticalNum = num;
    }

    public void setRows(int x, int y) {
        this.verticalNum = x;
    }

    public int getVertivalNum() {
        return verticalNum;
    }
}
