/*
 * Shows two CircleListFragment pages in a ViewPager, with the publish button, the publish-state
 * banners and a lucky-wheel entrance over them. The fragment is on EventBus from onCreate to
 * onDestroy. PublishInfoHolder events save the state to PublishCache, then redraw it through
 * showPublishState, which onViewCreated also calls to restore the cached state. A successful
 * publish tells both lists to reload. The pan request gets a PanInfoCallback holding this
 * fragment, which fills panInfo; the dialogs and the entrance button then read that field and do
 * nothing while it is null.
 */
package com.melnetro.worldtalk.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.data.PanInfo;
import com.melnetro.worldtalk.data.PublishInfo;
import com.melnetro.worldtalk.data.PublishWithTypeEvent;
import com.melnetro.worldtalk.data.VideoInfo;
import com.melnetro.worldtalk.adapter.publish.PublishItem;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.BaseFragment;
import com.melnetro.worldtalk.ui.main.ReSelectThirdTabEvent;
import com.melnetro.worldtalk.ui.main.home.HomeApiService;
import com.melnetro.worldtalk.ui.publish.PublishActivity;
import com.melnetro.worldtalk.ui.publish.PublishPresenter;
import com.melnetro.worldtalk.widget.CustomerTabLayout;
import com.melnetro.worldtalk.widget.dialog.SpinWheelDialog;
import com.melnetro.worldtalk.widget.dialog.SpringFestivalDialog;

import app.chat.event.PublishInfoHolder;
import app.picture.style.PublishCache;
import app.util.ClickThrottle;
import app.util.EventLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The moments tab of the main screen: a "follow" page and a "latest" page of CircleListFragment,
 * the publish button, the state of the moment being published (sending, failed with a resend
 * button, or a short success message) and the lucky-wheel activity entrance.
 */
public class CircleFragment extends BaseFragment {

    /**
     * How long the publish success message stays on screen.
     */
    private static final long MESSAGE_SHOW_TIME = 2000L;

    TextView tvMessage;
    ImageView ivPublish;
    CustomerTabLayout mTabLayout;
    ViewPager mViewPager;
    View flSendFailedContainer;
    View flSendingContainer;
    ImageView ivSendingIcon;
    RelativeLayout contentContainer;

    /**
     * Runs the hide-message runnable on the UI thread; its queue is cleared when the view is
     * destroyed and before each new success message.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The first running lucky-wheel activity, set by PanInfoCallback.
     */
    PanInfo panInfo;
    /**
     * currentPage defaults to 0, the follow page, and is the index used by refresh and by the hint
     * forwarding in setUserVisibleHint.
     */
    boolean pageVisible;
    int currentPage;

    /**
     * The order must match titles in onViewCreated: index 0 is follow, index 1 is latest.
     */
    private final List<CircleListFragment> pages = new ArrayList<>();
    private ImageView panEntrance;

    public static CircleFragment newInstance() {
        return new CircleFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without clearing, a recreated view would append two more pages, so getCount would return
        // 4 while titles has 2 entries and getPageTitle(2) would throw.
        pages.clear();
        pages.add(CircleListFragment.newInstance(CircleListFragment.TYPE_FOLLOW));
        pages.add(CircleListFragment.newInstance(CircleListFragment.TYPE_LATEST));
        int[] titles = {R.string.circle_tab_follow, R.string.circle_tab_latest};

        // getItem returns the instances already in pages rather than creating new ones, so refresh
        // and setUserVisibleHint act on the same fragments the pager shows.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        mViewPager.addOnPageChangeListener(new CirclePageChangeListener(this));
        mTabLayout.bindViewPager(mViewPager, false);

        ivPublish.setOnClickListener(v -> {
            // Drops rapid repeat taps, so a double tap cannot open two publish screens or log the
            // event twice.
            if (ClickThrottle.isRapidClick()) {
                return;
            }
            EventLogger.logSquarePublish();
            AppCountInfoManage.addPublicCircleEnterFromCircleFragment();
            startActivity(new Intent(context, PublishActivity.class));
        });
        tvMessage.setOnClickListener(new RefreshClickListener(this));

        // A failure saved before the app was closed still offers the resend button.
        showPublishState(PublishCache.getInstance().getPublishState(), null);
        loadPanInfo();
    }

    private void loadPanInfo() {
        // The request is registered through addDisposable; its result arrives in PanInfoCallback,
        // not here.
        addDisposable(new HomeApiService().fetchNearbyUsers(new PanInfoCallback(this)));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        pageVisible = isVisibleToUser;
        // Only the shown page gets true, and only while this tab is visible; e.g. visible with
        // currentPage 1 gives follow false and latest true. Pages not yet added are skipped.
        for (CircleListFragment page : pages) {
            if (page.isAdded()) {
                page.setUserVisibleHint(isVisibleToUser && pages.indexOf(page) == currentPage);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Removes a pending hide-message runnable so it cannot run against views of a destroyed
        // layout.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Events can still arrive between onDestroyView and here; showPublishState returns early
        // when flSendingContainer is null.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Scrolls the shown page to the top and reloads it.
     */
    void refresh() {
        // Bounds check keeps an out-of-range page index from throwing in pages.get.
        if (currentPage >= 0 && currentPage < pages.size()) {
            pages.get(currentPage).scrollToTopAndRefresh();
        }
    }

    void selectTab(int index) {
        // mViewPager is null before the view exists, so the call is skipped instead of throwing.
        if (mViewPager != null && index >= 0 && index < pages.size()) {
            mViewPager.setCurrentItem(index);
        }
    }

    /**
     * Sends the failed moment again from the draft the publish screen cached.
     */
    void reSend() {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        PublishInfo publishInfo = PublishCache.getInstance().getPublishInfo();
        MomentInfo moment = new MomentInfo();
        // With no cached PublishInfo the moment keeps no content, so it is sent only if media was
        // cached.
        if (publishInfo != null) {
            moment.setContent(publishInfo.getContent());
            moment.setAddress(publishInfo.getAddress());
            moment.setPermission(publishInfo.getPermission());
        }
        List<PublishItem> items = new ArrayList<>();
        List<ImageInfo> images = PublishCache.getInstance().getImages();
        VideoInfo videoInfo = PublishCache.getInstance().getVideoInfo();
        // Images take precedence: if both images and a video are cached, only the images are sent.
        if (images != null && !images.isEmpty()) {
            for (ImageInfo image : images) {
                items.add(new PublishItem(image));
            }
        } else if (videoInfo != null) {
            items.add(new PublishItem(videoInfo));
        }
        // No media and empty text means there is nothing to resend, so the cache is cleared and
        // every banner is hidden.
        if (items.isEmpty() && TextUtils.isEmpty(moment.getContent())) {
            // Nothing left to send.
            PublishCache.getInstance().clearAll();
            showPublishState(PublishCache.PublishStateEnum.DEFAULT, null);
            return;
        }
        // The presenter is built with null as its constructor argument; the sending banner updates
        // only when a later PublishInfoHolder event arrives.
        new PublishPresenter(null).publishMoment(moment, items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishStateChanged(PublishInfoHolder holder) {
        // The state is saved before it is drawn so that a view created later restores the same
        // banner in onViewCreated.
        PublishCache.getInstance().setPublishState(holder.state);
        showPublishState(holder.state, holder.reason);
        if (holder.state == PublishCache.PublishStateEnum.SUCCESS) {
            // Both lists reload the next time they are shown.
            EventBus.getDefault().post(new PublishWithTypeEvent(CircleListFragment.TYPE_LATEST));
            EventBus.getDefault().post(new PublishWithTypeEvent(CircleListFragment.TYPE_FOLLOW));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReselect(ReSelectThirdTabEvent event) {
        refresh();
    }

    private void showPublishState(PublishCache.PublishStateEnum state, String reason) {
        if (flSendingContainer == null) {
            return;
        }
        // Every call starts from a blank state: the spin stops and both banners hide, so going
        // from SENDING to FAILED stops the rotation. DEFAULT leaves everything hidden.
        ivSendingIcon.clearAnimation();
        flSendingContainer.setVisibility(View.GONE);
        flSendFailedContainer.setVisibility(View.GONE);
        switch (state) {
            case SENDING: {
                flSendingContainer.setVisibility(View.VISIBLE);
                // Rotates 0 to 360 degrees about the icon's center once per 1000 ms at a constant
                // rate, repeating until clearAnimation.
                RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(1000);
                rotate.setRepeatCount(Animation.INFINITE);
                rotate.setInterpolator(new LinearInterpolator());
                ivSendingIcon.startAnimation(rotate);
                break;
            }
            case FAILED:
                flSendFailedContainer.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                tvMessage.setText(R.string.circle_publish_success);
                tvMessage.setVisibility(View.VISIBLE);
                // Dropping the previous runnable first means two successes 1.5 s apart keep the
                // message up until 2 s after the second one, not the first.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new HideMessageRunnable(this), MESSAGE_SHOW_TIME);
                break;
            default:
                break;
        }
    }

    /**
     * The lucky-wheel popup (activity type 1).
     */
    void showPanDialog() {
        // Skips the popup when no activity was loaded or the host activity is gone or finishing,
        // since the dialog needs a live window.
        if (panInfo == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        SpinWheelDialog dialog = new SpinWheelDialog.Builder(context).setCancelable(true).create();
        dialog.setImageUrl(panInfo.getPopupImage());
        dialog.setClickListener(new LotteryWidgetClickListener(this));
        dialog.show();
    }

    /**
     * The spring festival popup (activity type 2).
     */
    void showPanActivityDialog() {
        // Same guard as showPanDialog; only the dialog type and its click listener differ.
        if (panInfo == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        SpringFestivalDialog dialog = new SpringFestivalDialog.Builder(context)
                .setImageUrl(panInfo.getPopupImage())
                .setCancelable(true)
                .create();
        dialog.setClickListener(new CircleClickListener(this));
        dialog.show();
    }

    /**
     * A small button over the lists that opens the lucky wheel.
     */
    void showPanEntrance() {
        if (contentContainer == null || panInfo == null) {
            return;
        }
        // The button is created and added once and then reused, so repeated calls never stack
        // views; only its image is reloaded. With a 48 px size the bottom margin is 24 px and the
        // end margin 12 px.
        if (panEntrance == null) {
            panEntrance = new ImageView(context);
            int size = getResources().getDimensionPixelSize(R.dimen.circle_pan_entrance_size);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            params.bottomMargin = size / 2;
            params.setMarginEnd(size / 4);
            contentContainer.addView(panEntrance, params);
            panEntrance.setOnClickListener(new LotteryViewClickListener(this));
        }
        panEntrance.setVisibility(View.VISIBLE);
        GlideHelper.getGlideRequests(context).load(panInfo.getButtonImage()).into(panEntrance);
    }
}
