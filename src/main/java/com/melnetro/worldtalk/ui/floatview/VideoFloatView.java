/*
 * Floating switch widget made of a background image, a white circle that animates between on and
 * off, and a hint text. setStatus picks the animation and whether to show the hint, and
 * SwitchAnimationListener changes the background when the animation ends. A short, small press
 * counts as a click that notifies ChangeStatusListener, while a drag moves the view within its
 * parent. Once the view has been dragged, setFixedBounds makes later layout passes keep that
 * position.
 */
package com.melnetro.worldtalk.ui.floatview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import melnetro.basecode.util.Logger;

public class VideoFloatView extends RelativeLayout {

    /**
     * Static, so the value written by any instance's setStatus is the one every instance sees.
     */
    public static int status = 1;
    ImageView switchBackground;
    private ImageView whiteCircle;
    private TextView floatText;
    private int savedLeft;
    private int savedTop;
    private int savedRight;
    private int savedBottom;
    private ChangeStatusListener statusListener;

    private boolean useSystemLayout = true;



    public VideoFloatView(Context context) {
        this(context, null);

    }

    private void showHint() {

        // Shakes the hint sideways twice over 1.5 s after a 0.2 s delay, finishing at 1.7 s. The
        // text is then hidden 3 s after the call.
        ObjectAnimator animator = ObjectAnimator.ofFloat(floatText, "translationX",-50, 0,-50,0);
        animator.setDuration(1500);
        animator.setStartDelay(200);
        animator.start();
        floatText.postDelayed(()->{
            floatText.setVisibility(GONE);
        },3000);
    }

    public VideoFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // After a drag, later layout passes move the view back to the saved left and top, so it
        // does not snap back to where the parent would put it.
        if (useSystemLayout) {
            super.onLayout(changed, l, t, r, b);
        } else {
            offsetLeftAndRight(savedLeft - l);
            offsetTopAndBottom(savedTop - t);
            super.onLayout(changed, savedLeft, savedTop, savedRight, savedBottom);
        }
    }

    /**
     * Only this method writes useSystemLayout, and it only sets it to false, so after the first
     * call every layout pass uses the saved bounds.
     */
    public void setFixedBounds(int l, int t, int r, int b) {
        useSystemLayout = false;
        savedLeft = l;
        savedTop = t;
        savedRight = r;
        savedBottom = b;
    }

    private int touchSlop = 4;
    private int screenWidth = 0;
    private int screenHeight = 0;

    long downTime;
    long upTime;

    float downX,downY;
    boolean pressed=false;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Screen size is read again on every event, so the drag limits follow the current display
        // metrics.
        screenHeight = MyApp.getInstance().getResources().getDisplayMetrics().heightPixels;
        screenWidth = MyApp.getInstance().getResources().getDisplayMetrics().widthPixels;
        Logger.debug("mVideoFloatView:"+getClass().getName());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed=true;
                downTime=System.currentTimeMillis();

                downX=event.getX();
                downY=event.getY();

                Logger.debug("ACTION_DOWN");
                break;
            case MotionEvent.ACTION_UP:
                upTime=System.currentTimeMillis();
                // A release counts as a click only within 200 ms of the press, and only when the
                // finger stayed within touchSlop on at least one axis.
                if ((upTime-downTime)<200){
                    if (Math.abs(downX-event.getX())<touchSlop||Math.abs(downY-event.getY())<touchSlop){
                        performClick();
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                Logger.debug("ACTION_MOVEX:"+(downX-event.getX())+"  NAP:"+touchSlop);
                Logger.debug("ACTION_MOVEY:"+(downY-event.getY()));
                // While the press is fresh, small movement is ignored. The first move past this
                // test clears pressed, so later moves skip the test and always drag.
                if ((Math.abs(downX-event.getX())<touchSlop||Math.abs(downY-event.getY())<touchSlop)&&pressed){
                    break;
                }
                pressed=false;

                int left, top, right, bottom;
                // Centres the new bounds on the finger in parent coordinates. With getLeft() 300,
                // event x 40 and width 120, lastX is 340, left is 280 and right is 400.
                int lastX = (int) (getLeft() + event.getX());
                int lastY = (int) (getTop() + event.getY());
                int halfWidth = getWidth();
                int halfHeight = getHeight();
                left = (lastX - halfWidth / 2);
                top = (lastY - halfHeight / 2);
                right = (lastX + halfWidth / 2);
                bottom = (lastY + halfHeight / 2);

                // A position that would cross any screen edge is dropped, leaving the view where
                // it was.
                if (left < 0 || top < 0 || right > screenWidth ||
                        bottom > screenHeight) {
                    break;
                }

                setFixedBounds(left, top, right, bottom);
                layout(left, top, right, bottom);
                Logger.debug("lastX:"+lastX+"; lastY:"+lastY);
                Logger.debug("ScreenW:"+screenWidth+"; ScreenH:"+screenHeight);

                return true;
        }
        return true;

    }

    @Override
    public boolean performClick() {
        // The status listener is told first; super then runs any OnClickListener set on the view,
        // such as the one FloatWindowManager adds.
        if (statusListener!=null){
            statusListener.onFloatClick();
        }
        return super.performClick();
    }

    public void setChangeStatusListener(ChangeStatusListener listener){
        this.statusListener=listener;
    }

    /**
     * Both shorter constructors end here, so the child views are inflated and found before any
     * other method uses them.
     */
    public VideoFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        init();

    }


    private void init() {


    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_float, this, true);
        switchBackground=findViewById(R.id.image_switch_bg);
        whiteCircle=findViewById(R.id.image_white_circle);
        floatText=findViewById(R.id.text_video_float);

    }


    /**
     * 0 hides the text and plays the switch-on animation;
     * 1 plays the switch-off animation and shows the hint when showText is set
     */
    public void setStatus(int status,boolean showText) {

        this.status=status;
        // Only status 1 with showText shows the hint, and only status 0 hides the text. Any other
        // value leaves the text unchanged but still plays the off animation.
        if (showText&&status==1){
            showHint();
        }
        if (status==0){
            floatText.setVisibility(GONE);
        }
        switchBackground.setVisibility(VISIBLE);
        whiteCircle.setVisibility(VISIBLE);

        if (status == 0) {
            playSwitchAnimation(true);
        } else {
            playSwitchAnimation(false);
        }
        invalidate();
    }

    private void playSwitchAnimation(boolean isOnStatus) {
        Animation switchAnimation;
        if (isOnStatus) {
            switchAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_switch_on);
        } else {
            switchAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_switch_off);
        }
        whiteCircle.startAnimation(switchAnimation);
        // The listener is attached right after the start call. The animation begins on the next
        // drawn frame, so its end callback still arrives and swaps the background.
        whiteCircle.getAnimation().setAnimationListener(new SwitchAnimationListener(this,isOnStatus));

    }

    public interface ChangeStatusListener{
         void onFloatClick();
    }
}
