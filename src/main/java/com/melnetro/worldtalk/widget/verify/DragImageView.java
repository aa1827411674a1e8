/*
 * A slide-to-fit puzzle widget. A SeekBar moves a puzzle block image across a cover image by
 * changing the block's left margin, and on release it reports that margin as a share of the cover
 * width to a listener. setImages stores three bitmaps and posts ImageLayoutTask, which sizes the
 * content box and the block once the view has been measured. resetDrag restores the movable thumb
 * and the cover image, and may play a one-time finger hint animation. showSuccess shows the
 * success bitmap and locks the bar. showFail locks the bar and posts ResetRunnable, which animates
 * the bar back to zero and then calls resetDrag.
 */
package com.melnetro.worldtalk.widget.verify;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

import app.util.PrefsUtil;

public final class DragImageView extends FrameLayout implements SeekBar.OnSeekBarChangeListener
{
    View contentView;      // 父控件
    ImageView blockView;
    SeekBar seekBar;

    ImageView fingerView;   // 提示滑动 view

    Bitmap blockBitmap;     // 拼图形状
    private ImageView coverView;        // 拼图背景
    private Bitmap coverBitmap;         // 拼图背景
    private View flashView;

    private Bitmap okBitmap;            // 验证通过后的背景

    /**
     * Screen width in pixels. It is used as the SeekBar maximum, so there is one progress step per
     * screen pixel, and the hint animation uses half of it as its peak progress.
     */
    int screenWidth;

    int coverWidth;
    int blockWidth;
    int seekBarWidth;
    int fingerWidth;

    private long touchStartTime;
    private float elapsedSeconds;

    /**
     * Set true by resetDrag and by ResetRunnable, and set false when a touch starts.
     */
    boolean canDrag;
    private DragListenner dragListener;

    private final int tipDurationMs = 3000; // 用户操作提示动画执行时间
    private final int resetDurationMs = 400;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view; showFail
     * posts ResetRunnable on it.
     */
    private Handler handler = new Handler();

    private Runnable resetRunnable  = new ResetRunnable(this);

    public DragImageView(Context context) {
        super(context);
        initViews();
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DragImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Widths are re-read on every change because ImageLayoutTask resizes the content after the
        // first layout. onStopTrackingTouch re-reads coverWidth before reporting.
        coverWidth = coverView.getMeasuredWidth();
        blockWidth = blockView.getMeasuredWidth();
        seekBarWidth = this.seekBar.getMeasuredWidth();
        fingerWidth = fingerView.getMeasuredWidth();

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) blockView.getLayoutParams();
        // Maps progress 0..max onto 0..(coverWidth - blockWidth), so the block's right edge stops
        // at the cover's right edge. For example, a 600 px cover, a 100 px block, max 1080 and
        // progress 540 give 500 * 540 / 1080 = 250. Multiplying before dividing keeps integer
        // precision.
        lp.leftMargin = (coverWidth - blockWidth) * progress / seekBar.getMax();
        blockView.setLayoutParams(lp);

        ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) fingerView.getLayoutParams();
        // The finger hint gets the same margin, so it moves in step with the block.
        lp1.leftMargin = (coverWidth - blockWidth) * progress / seekBar.getMax();
        fingerView.setLayoutParams(lp1);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
        // The start time feeds the elapsed-seconds value computed on release.
        touchStartTime = System.currentTimeMillis();
        canDrag = false;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        long endTime = System.currentTimeMillis();
        // Elapsed drag time in seconds; for example, 1250 ms becomes 1.25f.
        elapsedSeconds = (endTime - touchStartTime) / 1000f;
        float progress;
        if (dragListener != null)
        {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) blockView.getLayoutParams();
            coverWidth = coverView.getMeasuredWidth();
            // The margin is divided by the full cover width, not by the travel range, so the
            // result stays below 1 while the block has width. For example, margin 250 on a 600 px
            // cover gives about 0.417. A zero cover width gives NaN or Infinity.
            progress = lp.leftMargin * 1f / coverWidth;
            dragListener.onProgress(progress);
        }
    }

    public void setDragListenner(DragListenner dragListener) {
        this.dragListener = dragListener;
    }

    public interface DragListenner {
        public void onProgress(float progress);
    }

    /**
     * 播放用户操作提示的动画
     */
    private void playTipAnimation()
    {
        // The hint plays only while no flag is stored under a key that includes the current access
        // token, so it shows once per token. The flag is written right after the animator starts.
        if ((boolean)PrefsUtil.get(MyApp.getInstance(), "Key_ShowImageDragTipAnim" +MyApp.getInstance().getAccessToken(), false))
        {
            return;
        }
        // The bar is disabled while the hint drives its progress; TipAnimEndListener enables it
        // again and hides the finger.
        seekBar.setEnabled(false);
        fingerView.setVisibility(VISIBLE);
        // Goes from 0 to 1 and back to 0 over tipDurationMs, which TipAnimUpdateListener turns
        // into progress 0, then screenWidth / 2, then 0.
        ValueAnimator va = ValueAnimator.ofFloat(0, 1, 0);
        va.setDuration(tipDurationMs).start();
        PrefsUtil.put(MyApp.getInstance(), "Key_ShowImageDragTipAnim" +MyApp.getInstance().getAccessToken(), true);
        va.addUpdateListener(new TipAnimUpdateListener(this, va));
        va.addListener(new TipAnimEndListener(this));
    }


    private void initViews()
    {
        // Inflates drag_view into this FrameLayout; each findViewById below needs its id to exist
        // in that layout.
        inflate(getContext(), R.layout.drag_view, this);
        contentView = findViewById(R.id.drag_fl_content);
        coverView = findViewById(R.id.drag_iv_cover);
        blockView = findViewById(R.id.drag_iv_block);
        flashView = findViewById(R.id.drag_v_flash);
        fingerView = findViewById(R.id.image_finger);
        seekBar = findViewById(R.id.drag_sb);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        // The max equals the screen width in pixels, for example 1080, and onProgressChanged
        // divides by it to scale progress down to the travel range.
        seekBar.setMax(screenWidth);
        seekBar.setOnSeekBarChangeListener(this);
        // This runs before any bitmaps are set, so the cover is cleared with a null bitmap and the
        // hint may start at once.
        resetDrag();
    }

    /**
     * 拖动进度达到终点,成功
     */
    public void showSuccess() {
        coverView.setImageBitmap(okBitmap);
        seekBar.setEnabled(false);
        seekBar.setThumb(ContextCompat.getDrawable(getContext(), R.mipmap.drag_progressbar_ok));
    }

    /**
     * 拖动进度达到终点,失败
     */
    public void showFail()
    {
        seekBar.setEnabled(false);
        seekBar.setThumb(ContextCompat.getDrawable(getContext(), R.mipmap.drag_progressbar_fail));
        // The reset runs later, so the bar keeps the fail thumb and stays disabled until
        // ResetRunnable's animation ends and calls resetDrag.
        handler.post(resetRunnable);
    }

    /**
     * 成功失败结束后,重置 SeekBar
     */
    public void resetDrag()
    {
        int progress = seekBar.getProgress();
        seekBar.setEnabled(true);
        seekBar.setThumb(ContextCompat.getDrawable(getContext(), R.mipmap.drag_progressbar_move));
        flashView.setVisibility(View.GONE);
        coverView.setImageBitmap(coverBitmap);
        canDrag = true;
        // Every reset may try the hint again, but the stored flag limits it to once per access
        // token.
        playTipAnimation();
    }

    public void setImages(Bitmap coverBitmap, Bitmap blockBitmap, final Bitmap okBitmap, final float y) {
        this.coverBitmap = coverBitmap;
        this.blockBitmap = blockBitmap;
        this.okBitmap = okBitmap;
        coverView.setImageBitmap(coverBitmap);
        blockView.setImageBitmap(blockBitmap);
        // These are the cover's aspect ratio and the block's height as a share of the cover
        // height, which ImageLayoutTask scales to the measured width. For example, a 300x150 cover
        // with a 40 px tall block gives 2.0 and about 0.267.
        float ratio = coverBitmap.getWidth() * 1f / coverBitmap.getHeight();
        float blockHeightRatio = blockBitmap.getHeight() * 1f / coverBitmap.getHeight();
        adjustLayout(ratio, blockHeightRatio, y);
    }

    private void adjustLayout(final float ratio, final float blockHeightRatio, final float y) {
        // 动态调整布局， 宽度适应屏幕，高度自适应
        post(new ImageLayoutTask(this, ratio, blockHeightRatio, y));
    }

}
