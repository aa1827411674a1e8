/*
 * Shows a horizontal full-screen pager of chat images that opens from a tapped thumbnail and
 * shrinks back to it. start serialises the tapped item and the whole list to JSON extras, along
 * with the thumbnail's screen rectangle. onCreate binds the views, registers a layout listener and
 * fills the pager through ChatImageAdapter. Enter and exit each run four parallel 300 ms
 * ValueAnimators whose values go to separate listener objects, which is why the geometry fields
 * are package-private.
 */
package com.melnetro.worldtalk.ui.chat.image;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ChatImageInfo;
import com.melnetro.worldtalk.huawei.R;

import java.util.List;

import app.chat.event.NameHolder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageEmotionViewActivity extends Activity {
    private static final String EXTRA_ALL_URLS = "bundle_all_url";
    private static final String EXTRA_CURRENT_URL = "bundle_current_url";
    public static final int STATE_HIDING = 2;
    public static final int STATE_IDLE = 0;
    public static final int STATE_SHOWING = 1;
    private ChatImageInfo currentImage;
    private int currentIndex;
    private List<ChatImageInfo> images;
    @BindView(R.id.view_container)
    View mViewContainer;
    @BindView(R.id.vp_image_scan)
    ViewPager2 mViewPager;
    /**
     * Holds the thumbnail geometry in screen pixels, plus the scale and offset that map the
     * full-size pager onto it. runEnterAnimation reads startScaleX/Y, and runExitAnimation also
     * reads translateX/Y.
     */
    int startCenterX;
    int startCenterY;
    int startHeight;
    int startLeft;
    int startTop;
    int startWidth;
    float startScaleX;
    float startScaleY;
    float translateX;
    float translateY;
    float viewPagerHeight;
    float viewPagerWidth;

    @Override
    public void onBackPressed() {
        runExitAnimation();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_view);
        // Must run before the views are touched, because it is what fills mViewContainer and
        // mViewPager.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        EventBus.getDefault().register(this);
        // This is registered before the pager is filled, but it fires only after a layout pass,
        // when the pager has a measured width and height.
        this.mViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new EmotionLayoutListener(this));
        setupViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate; without it EventBus keeps a reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    public static void start(Activity activity, View view, ChatImageInfo chatImageInfo, List<ChatImageInfo> list) {
        // Does nothing when the tapped item's url is null or empty, or when the list has no items.
        if (!TextUtils.isEmpty(chatImageInfo.url) && list.size() != 0) {
            Intent intent = new Intent(activity, ImageEmotionViewActivity.class);
            int[] iArr = new int[2];
            Gson gson = MyApp.getInstance().getGson();
            // These are the screen coordinates of the thumbnail's top-left corner; with its size
            // they travel as the left, top, width and height extras.
            view.getLocationOnScreen(iArr);
            intent.putExtra(EXTRA_CURRENT_URL, gson.toJson(chatImageInfo));
            intent.putExtra(EXTRA_ALL_URLS, gson.toJson(list));
            intent.putExtra("left", iArr[0]);
            intent.putExtra("top", iArr[1]);
            intent.putExtra("height", view.getHeight());
            intent.putExtra("width", view.getWidth());
            activity.startActivity(intent);
            // Zero resources turn off the default window transition, leaving the pager's own enter
            // animation as the only motion.
            activity.overridePendingTransition(0, 0);
        }
    }

    @SuppressLint({"CheckResult"})
    private void setupViewPager() {
        Gson gson = MyApp.getInstance().getGson();
        Intent intent = getIntent();
        this.currentImage = gson.fromJson(intent.getStringExtra(EXTRA_CURRENT_URL), ChatImageInfo.class);
        // Both values come back from JSON as new objects, so the current item is found below by
        // comparing fields, not by reference.
        this.images = gson.fromJson(intent.getStringExtra(EXTRA_ALL_URLS), new ChatImageListTypeToken(this).getType());
        ChatImageAdapter chatImageAdapter = new ChatImageAdapter(this, this.images, new EmotionExitListener(this));
        this.mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        this.mViewPager.setAdapter(chatImageAdapter);
        // Tapping the image that was opened animates back to its thumbnail; other pages just close.
        chatImageAdapter.getClickSubject().subscribe(position -> {
            if (this.currentIndex == position) {
                runExitAnimation();
            } else {
                finish();
                overridePendingTransition(0, 0);
            }
        });
        int size = this.images.size();
        for (int i = 0; i < size; i++) {
            ChatImageInfo chatImageInfo = this.images.get(i);
            // url, urlLocal and local must all match. If no item matches, currentIndex stays 0 and
            // the first page opens. For example, if the tapped item equals the second of three,
            // currentIndex becomes 1.
            if (TextUtils.equals(chatImageInfo.url, this.currentImage.url) && TextUtils.equals(chatImageInfo.urlLocal, this.currentImage.urlLocal) && chatImageInfo.local == this.currentImage.local) {
                this.currentIndex = i;
                break;
            }
        }
        // false jumps straight to the page without a smooth scroll, so no paging motion overlaps
        // the enter animation.
        this.mViewPager.setCurrentItem(this.currentIndex, false);
    }

    final void runEnterAnimation() {
        // All four animators start together with the same 300 ms duration. They run from the
        // pager's current X and Y and the start scales to X 0, Y 0 and scale 1.
        ValueAnimator xAnimator = ValueAnimator.ofFloat(this.mViewPager.getX(), 0.0f);
        xAnimator.addUpdateListener(new EmotionPagerXUpdaterAlt(this));
        xAnimator.setDuration(300);
        xAnimator.start();
        ValueAnimator yAnimator = ValueAnimator.ofFloat(this.mViewPager.getY(), 0.0f);
        yAnimator.addUpdateListener(new EmotionPagerYUpdater(this));
        yAnimator.setDuration(300);
        yAnimator.start();
        ValueAnimator scaleYAnimator = ValueAnimator.ofFloat(this.startScaleY, 1.0f);
        scaleYAnimator.addUpdateListener(new EmotionPagerScaleYUpdater(this));
        scaleYAnimator.setDuration(300);
        scaleYAnimator.start();
        ValueAnimator scaleXAnimator = ValueAnimator.ofFloat(this.startScaleX, 1.0f);
        scaleXAnimator.addUpdateListener(new EmotionPagerScaleXUpdater(this));
        scaleXAnimator.setDuration(300);
        scaleXAnimator.start();
    }

    private void runExitAnimation() {
        // Runs the enter animation in reverse: from 0 and scale 1 to translateX, translateY and
        // the start scales. Only the scale-X animator gets an end listener, which is enough
        // because all four start together and share one duration.
        ValueAnimator xAnimator = ValueAnimator.ofFloat(0.0f, this.translateX);
        xAnimator.addUpdateListener(new EmotionPagerXUpdater(this));
        xAnimator.setDuration(300);
        xAnimator.start();
        ValueAnimator yAnimator = ValueAnimator.ofFloat(0.0f, this.translateY);
        yAnimator.addUpdateListener(new EmotionPagerYUpdaterAlt(this));
        yAnimator.setDuration(300);
        yAnimator.start();
        ValueAnimator scaleYAnimator = ValueAnimator.ofFloat(1.0f, this.startScaleY);
        scaleYAnimator.addUpdateListener(new EmotionPagerScaleYUpdaterAlt(this));
        scaleYAnimator.setDuration(300);
        scaleYAnimator.start();
        ValueAnimator scaleXAnimator = ValueAnimator.ofFloat(1.0f, this.startScaleX);
        scaleXAnimator.addUpdateListener(new EmotionPagerScaleXUpdaterAlt(this));
        scaleXAnimator.addListener(new EmotionExitEndListener(this));
        scaleXAnimator.setDuration(300);
        scaleXAnimator.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowImagEvent(NameHolder nameHolder) {
    }
}
