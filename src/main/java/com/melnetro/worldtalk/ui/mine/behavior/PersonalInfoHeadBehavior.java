/*
 * Moves the child that follows the header up and down through its translationY, driven by nested
 * scrolls from the moments list. It clamps the offset between minTranslation and maxTranslation.
 * First layout finds the sibling views, derives sizes from the screen width, reports them to
 * sibling behaviors, puts the child at headerHeight and builds the animators. During scrolls,
 * onNestedPreScroll moves the child and consumes distance, scales a go-top button in or out, and
 * slides a gift view. onStopNestedScroll animates the child back to headerHeight through
 * slideUpAnimator, whose listener locks touch input meanwhile.
 */
package com.melnetro.worldtalk.ui.mine.behavior;

import androidx.core.view.ViewCompat;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.ViewLayerAnimatorListener;

import app.util.ActivityStack;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人页信息头部滑动行为管理
 */
public class PersonalInfoHeadBehavior extends CoordinatorLayout.Behavior {
    /**
     * 头部宽挂比
     */
    private static final float RATIO_BASE = 1.2f;
    /**
     * Used for the header and go-top animations; the gift animators add 100 ms, giving 600 ms.
     */
    private static final long ANIM_DURATION = 500;

    private TextView signatureView;

    /**
     * Upper clamp for the child's translationY; while it is still 0, onLayoutChild treats the
     * layout as the first one.
     */
    private int maxTranslation; // 最大偏移量
    private int minTranslation; // 最小偏移量
    /**
     * Resting translationY of the child; package-private so HeadAnimatorListener can compare
     * animated values against it.
     */
    int headerHeight;

    private View swipeLoadView;

    /**
     * Header width derived from the screen width divided by RATIO_BASE; maxTranslation and
     * headerHeight are both fractions of it.
     */
    private float scaleBase;

    RecyclerView recyclerView;
    /**
     * Animates the child's translationY; each run replaces its keyframes through
     * animateTranslation.
     */
    ObjectAnimator slideUpAnimator;

    private ObjectAnimator swipeLoadAnimator;

    /**
     * Created on the first pre-fling and used only to read the current fling velocity in
     * onNestedScroll; it never moves a view.
     */
    private OverScroller scroller;
    private float flingThreshold;
    private int pageHeight;

    /**
     * Scale 0 means the button is hidden and scale 1 means it is shown; the show and hide checks
     * compare these values exactly.
     */
    View shadowGoTopView;

    Animator shadowHideAnimator;

    private Animator shadowShowAnimator;
    private ObjectAnimator giftShowAnimator;
    private ObjectAnimator giftHideAnimator;

    private View placeholderView;
    private View giftView;
    /**
     * Sum of the large and huge margins in pixels; used for the go-top show threshold and the
     * swipe-load target position.
     */
    private int marginTotal;
    private int screenHeight;
    private View matchOptionsView;
    private int giftHeight;



    /**
     * Sibling behaviors that want the header sizes; collected from the parent's children the first
     * time sizes are dispatched.
     */
    private List<SupportResetMaxInitExtendListener> scrollListeners;
    /**
     * 覆盖偏移量
     */
    private int overlayOffset;

    /**
     * Receives the raw dy of every pre-scroll before this behavior consumes any of it.
     */
    private OnScrollListener scrollListener;
    private int visibleState;

    public PersonalInfoHeadBehavior() {
    }

    public PersonalInfoHeadBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDetachedFromLayoutParams() {
        super.onDetachedFromLayoutParams();

        if (slideUpAnimator != null) slideUpAnimator.cancel();
        if (shadowShowAnimator != null) shadowShowAnimator.cancel();
        if (shadowHideAnimator != null) shadowHideAnimator.cancel();
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, final View child, int layoutDirection) {
        try {
            // Any exception from the default child layout is dropped, so the setup below still
            // runs.
            parent.onLayoutChild(child, layoutDirection);
        } catch (Exception ignored) {

        }
        // Runs once, because maxTranslation becomes non-zero here; with a 1080 px wide screen,
        // scaleBase is 900, maxTranslation (int) 929.99997 = 929 and headerHeight (int) 720 = 720.
        if (maxTranslation == 0) {  // 首次加载处理
            screenHeight = MyApp.getInstance().getResources().getDisplayMetrics().heightPixels;
            signatureView = parent.findViewById(R.id.txt_signature);
            recyclerView = parent.findViewById(R.id.rcv_moments);
            swipeLoadView = parent.findViewById(R.id.swipe_load);
            giftView = parent.findViewById(R.id.fyt_sai_hi_gift);
            scaleBase = computeScaledWidth();
            maxTranslation = (int) (scaleBase * 1.0333333f);
            headerHeight = computeHeaderHeight();
            dispatchHeaderChange(parent);

            shadowGoTopView = parent.findViewById(R.id.shadow_go_top);
            shadowGoTopView.setScaleX(0f);
            shadowGoTopView.setScaleY(0f);

            matchOptionsView = parent.findViewById(R.id.lyt_personal_match_options);

            // Puts the child at its resting offset; hardware layers keep the frequent translation
            // changes cheap to redraw.
            child.setTranslationY(headerHeight);
            child.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            // Must follow the findViewById of shadowGoTopView and the computing of headerHeight,
            // since the animators target that view and that height.
            setupAnimators(parent, child);

            // Both values are placeholders; updateSwipeLoadPosition sets real start and end values
            // before each start.
            swipeLoadAnimator = ObjectAnimator.ofFloat(swipeLoadView, View.TRANSLATION_Y, 0, 0f);
            swipeLoadAnimator.setDuration(300);


            Resources resources = MyApp.getInstance().getResources();
            marginTotal = resources.getDimensionPixelOffset(R.dimen.margin_large) +
                    resources.getDimensionPixelOffset(R.dimen.margin_huge);
            pageHeight = resources.getDisplayMetrics().heightPixels;
            ViewConfiguration vc = ViewConfiguration.get(child.getContext());
            // A fling must go faster than 15 times the platform minimum fling velocity to keep
            // pulling the header in onNestedScroll.
            flingThreshold = vc.getScaledMinimumFlingVelocity() * 15;

            recyclerView.addOnScrollListener(new HeadScrollListener(this));
        }
        return true;
    }

    /**
     * Collects once every child of the parent whose behavior implements
     * SupportResetMaxInitExtendListener, then passes each the current maxTranslation and
     * headerHeight; an empty list is rebuilt on the next call.
     */
    private void dispatchHeaderChange(CoordinatorLayout parent) {
        if (scrollListeners == null || scrollListeners.size() == 0) {
            scrollListeners = new ArrayList<>();
            for (int i = 0, size = parent.getChildCount(); i < size; i++) {
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) parent.getChildAt(i).getLayoutParams()).getBehavior();
                if (behavior instanceof SupportResetMaxInitExtendListener)
                    scrollListeners.add((SupportResetMaxInitExtendListener) behavior);
            }
        }

        for (SupportResetMaxInitExtendListener l : scrollListeners) {
            l.onHeaderChanged(maxTranslation, headerHeight);
        }
    }

    /**
     * @return 宽度用屏幕宽挂比计算出来的头部原宽度
     */
    private static float computeScaledWidth() {
        return MyApp.getInstance().getResources().getDisplayMetrics().widthPixels / RATIO_BASE;
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target,
                                    float velocityX, float velocityY) {
        if (scroller == null)
            scroller = new OverScroller(coordinatorLayout.getContext());
        scroller.fling(0, 0, 0, (int) velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        return false;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy,
                                  @NonNull int[] consumed, int type) {

        if (scrollListener != null) {
            scrollListener.onScrolled(dy);
        }
        // Positive dy means the finger moves up, which lowers the child's translationY.
        boolean isUp = dy > 0;
        float translationY = child.getTranslationY();

        if (isUp) {
            if (translationY == minTranslation) {
                tryHideShadow(dy, translationY);
            }
        } else {
            /*
              1. 顶部缩放按钮 未显示, 向下滑动 偏移量达到minOffset 显示
              2. 顶部缩放按钮 已显示, 向上滑动 偏移量不为最小值时 隐藏按钮
             */
            if (!tryShowShadow(dy, translationY)) {
                if (translationY != minTranslation) {
                    tryHideShadow(dy, translationY);
                }
            }
            // Downward scrolls at the maximum offset, or at the minimum while the list can still
            // scroll toward its top, leave the whole distance to the list.
            if (translationY >= maxTranslation) {
                consumed[1] = 0;
                return;
            } else if (translationY <= minTranslation && recyclerView.canScrollVertically(-1)) { // 头部已到最小偏移且列表还能滑动时，由列表滑动
                consumed[1] = 0;
                return;
            }
        }
        // Example: at 720 with dy -50 the target is 770, within 929, so consumed[1] is -50 and the
        // list receives nothing.
        float translateY = translationY + (-dy);
        if (translateY > maxTranslation) translateY = maxTranslation;
        else if (translateY < minTranslation) translateY = minTranslation;
        consumed[1] = -(int) (translateY - translationY);
        child.setTranslationY(translateY);


        syncListPosition(child);
        // Upward movement slides the gift view out and downward movement slides it back in.
        if (dy!=0){
            if (isUp) {
                hideGift();
            } else {
                showGift();
            }
        }
    }

    /**
     * Starts the show animation only when the button is hidden, the child is at or above its
     * minimum, no show is running and the downward step is large; returns true once started.
     */
    private boolean tryShowShadow(int dy, float translationY) {
        /*
          1. 顶部缩放按钮 未显示, 向下滑动 偏移量达到minOffset 显示
         */
        if (shadowGoTopView.getScaleX() == 0 && translationY <= minTranslation && !shadowShowAnimator.isRunning() && isScrollEnough(dy))
        {
            // With margins of 16 and 32 px, marginTotal is 48, so a single downward step must
            // exceed 192 px.
            if (-dy > marginTotal * 4) {
                shadowShowAnimator.start();
                return true;
            }
        }
        return false;
    }

    /**
     * Requires more than 20 px in either direction, so small jitters do not toggle the go-top
     * button.
     */
    private boolean isScrollEnough(int dy) {
        return Math.abs(dy) > 20;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type) {
        if (dyUnconsumed == 0) {
            return;
        }
        // Any leftover distance makes the parent stop intercepting touches for the rest of this
        // gesture.
        coordinatorLayout.requestDisallowInterceptTouchEvent(true);
        // Type 0 is a touch scroll and positive leftovers move upward; neither is handled here.
        if (dyUnconsumed > 0 || type == 0) {
            return;
        }
        if (scroller != null && scroller.computeScrollOffset()) {
            if (Math.abs(scroller.getCurrVelocity()) < Math.abs(flingThreshold) || child.getTranslationY() >= maxTranslation) { // 速度不足，或者已达到最大值， 则交给系统处理
                // Stops the non-touch nested scroll on the list, which ends the fling for this
                // behavior.
                ViewCompat.stopNestedScroll(target, 1);
                return;
            }
            scrollHeaderBy(child, dyUnconsumed);
        } else {
            ViewCompat.stopNestedScroll(target, 1);
        }
    }

    @org.jetbrains.annotations.NotNull
    private ObjectAnimator createShowScaleAnimator(View shadowGoTopView) {
        PropertyValuesHolder valueHolderX, valueHolderY;
        valueHolderX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0, 1.0f);
        valueHolderY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0, 1.0f);
        return ObjectAnimator.ofPropertyValuesHolder(shadowGoTopView, valueHolderX, valueHolderY);
    }

    @org.jetbrains.annotations.NotNull
    private ObjectAnimator createHideScaleAnimator(View shadowGoTopView) {
        PropertyValuesHolder valueHolderX, valueHolderY;
        valueHolderX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0f);
        valueHolderY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0f);
        return ObjectAnimator.ofPropertyValuesHolder(shadowGoTopView, valueHolderX, valueHolderY);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target,
                                       int axes, int type) {
        if (giftView.getVisibility() == View.VISIBLE && giftShowAnimator == null) {
            giftHeight = giftView.getHeight();
            giftShowAnimator = ObjectAnimator.ofFloat(giftView, View.TRANSLATION_Y, giftHeight, 0);
            giftHideAnimator = ObjectAnimator.ofFloat(giftView, View.TRANSLATION_Y, 0, giftHeight);

            giftShowAnimator.addListener(new ViewLayerAnimatorListener(giftView));
            giftHideAnimator.addListener(new ViewLayerAnimatorListener(giftView));
            giftShowAnimator.setDuration(ANIM_DURATION+100);
            giftHideAnimator.setDuration(ANIM_DURATION+100);
        }
        // 仅响应竖直方向的嵌套滑动
        return (axes & 2) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target,
                                       int axes, int type) {
        if (type == 0) {
            if (scroller != null) scroller.forceFinished(true);
            if (slideUpAnimator != null) slideUpAnimator.cancel();
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        float translation = child.getTranslationY();
        if (translation > headerHeight && !(slideUpAnimator.isRunning())) {
            animateHeaderTo(translation);
        } else if(giftShowAnimator!=null){
            showGift();
        }
    }


    /**
     * Cancels any show, then animates from the current offset down to giftHeight, so an
     * interrupted slide continues without a jump; it does nothing while a hide is already running.
     */
    private void hideGift(){
        if (giftView.getVisibility() == View.VISIBLE && giftShowAnimator != null) {
            giftShowAnimator.cancel();
            if(giftView.getTranslationY()!=giftHeight) {
                if(!giftHideAnimator.isRunning()) {
                    giftHideAnimator.setFloatValues(giftView.getTranslationY(),giftHeight);
                    giftHideAnimator.start();
                }
            }
        }
    }
    /**
     * Mirror of hideGift that animates from the current offset back to 0.
     */
    private void showGift(){
        if (giftView.getVisibility() == View.VISIBLE && giftShowAnimator != null) {
            giftHideAnimator.cancel();
            if(giftView.getTranslationY()!=0) {
                if(!giftShowAnimator.isRunning()) {
                    giftShowAnimator.setFloatValues(giftView.getTranslationY(),0);
                    giftShowAnimator.start();
                }
            }

        }
    }
    /**
     * 获取能占用的显示高度
     */
    private int resolveChildHeight(View child) {
        // Returns the height reported by the hosting activity when it implements
        // SupportGetChildHeightListener, otherwise 0.
        Activity activity = ActivityStack.getActivityFromView(child);
        if (activity instanceof SupportGetChildHeightListener) {
            return ((SupportGetChildHeightListener) activity).getChildHeight();
        }
        return 0;
    }

    /**
     * Implemented by sibling behaviors to receive maxTranslation and headerHeight after first
     * layout.
     */
    public interface SupportResetMaxInitExtendListener {
        void onHeaderChanged(float maxTranslation, float translationY);
    }

    public interface SupportGetChildHeightListener {
        int getChildHeight();
    }

    private void scrollHeaderBy(View child, int dy) {
        // Example: offset 800 with dy -300 moves to 1100, clamped to 929; an offset already
        // outside the range is left untouched.
        int translationY = -dy;
        float offset = child.getTranslationY();
        if (offset < minTranslation || offset > maxTranslation) {
            return;
        }
        // 将位移量限制在最小最大值范围内
        float delta = androidx.core.math.MathUtils.clamp(offset + translationY, minTranslation, maxTranslation);
        if (offset != delta)
            child.setTranslationY(delta);
    }

    public void syncListPosition(@NonNull View child) {
        float translation = child.getTranslationY();
        if (translation != minTranslation) {
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (llm != null)
                llm.findFirstCompletelyVisibleItemPosition();
        }
    }

    public boolean tryHideShadow(int dy, float translationY) {
        // Starts the hide animation only when the button is fully shown, the child is at or below
        // its minimum, no hide is running and the step exceeds 20 px; returns true once started.
        if (shadowGoTopView.getScaleX() == 1 && translationY >= minTranslation && !shadowHideAnimator.isRunning() && isScrollEnough(dy)) {

            shadowHideAnimator.start();
            return true;
        }
        return false;
    }

    private void setupAnimators(CoordinatorLayout parent, final View child) {
        float translationY = child.getTranslationY();

        // A single target value animates from the child's current offset; later runs replace it
        // with explicit keyframes.
        slideUpAnimator = ObjectAnimator.ofFloat(child, View.TRANSLATION_Y, headerHeight);
        slideUpAnimator.addListener(new HeadAnimatorListener(this, parent, child));
        slideUpAnimator.setDuration(ANIM_DURATION);

        PropertyValuesHolder valueHolderX, valueHolderY;

        valueHolderX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1.0f);
        valueHolderY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1.0f);
        shadowShowAnimator = ObjectAnimator.ofPropertyValuesHolder(shadowGoTopView, valueHolderX, valueHolderY);
        shadowShowAnimator.setDuration(ANIM_DURATION);
        // The show and hide listeners switch the button's visibility at animation start and end
        // respectively.
        shadowShowAnimator.addListener(new ShadowShowListener(this));


        valueHolderX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0f);
        valueHolderY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0f);
        shadowHideAnimator = ObjectAnimator.ofPropertyValuesHolder(shadowGoTopView, valueHolderX, valueHolderY);
        shadowHideAnimator.setDuration(ANIM_DURATION);
        shadowHideAnimator.addListener(new ShadowHideListener(this));
    }

    /**
     * 将头部从当前位置动画回到初始高度
     */
    public void animateHeaderTo(float from) {
        animateTranslation(from, headerHeight);
    }

    /**
     * 控制位移
     */
    private void animateTranslation(float... values) {

        // The values are keyframes passed as one vararg list, so any number of stops plays within
        // the 500 ms duration.
        slideUpAnimator.setFloatValues(values);
        slideUpAnimator.start();
    }

    /**
     * 处理fling操作
     * false 的情况都不是fling
     */
    private boolean handleFling(View child, float velocityY) {
        // Only upward flings faster than 10000 px/s are handled here.
        boolean consumed = true;
        if (velocityY < -10000) { // 向上fling
            if (child.getTranslationY() == minTranslation) {
                recyclerView.scrollTo(0, 0);
                animateHeaderTo(child.getTranslationY());
            } else {
                // Example: at 600, the keyframes 600, 600, 929, 720 hold, then push down to the
                // maximum, then settle back at rest.
                animateTranslation(child.getTranslationY(), child.getTranslationY(), maxTranslation, headerHeight);
            }
        } else
            consumed = false;
        // Also reports true while the header animation runs, even for slower flings.
        return consumed || (slideUpAnimator != null && slideUpAnimator.isRunning());
    }


    private void setListEnabled(View child, boolean enabled) {
        recyclerView.setEnabled(enabled);
    }

    /**
     * 获取头部应该显示的高度
     */

    public static int computeHeaderHeight() {
        // Example: a scaleBase of 900 gives 720.
        return (int) (computeScaledWidth() * 0.8f);
    }

    public void updateSwipeLoadPosition(int keyboardHeight) {
        float translationY = swipeLoadView.getTranslationY();
        // Example: screen 2340, keyboard 900 and margins 48 give a target of 1392; the view
        // animates only when it is at or below that line, moving it up.
        float toValue = screenHeight - keyboardHeight - marginTotal;
        if (translationY >= toValue) {
            swipeLoadAnimator.setFloatValues(translationY, toValue);
            swipeLoadAnimator.start();
            return;
        }

    }

    /**
     * Only stores the offset.
     */
    public void setOverlayOffset(int newOffset) {
        if (newOffset != overlayOffset) {
            overlayOffset = newOffset;
        }
    }

    /**
     * Notified with every pre-scroll dy, before any clamping or consumption.
     */
    public interface OnScrollListener {
        void onScrolled(int dy);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }
}
