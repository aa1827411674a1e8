/*
 * Runs the home screen: a tab bar with a view pager of child pages, plus a slide-down filter panel
 * for sex and age. The panel keeps one set of search parameters per tab and broadcasts them on
 * submit. Paid activities appear as a once-per-day dialog and a draggable overlay button. Views
 * are found in onViewInflated; tabs, listeners and the EventBus subscription are set up in
 * onFirstVisible, and the subscription is dropped in onDestroyView. Visibility hints and
 * resume/pause both feed a show-time counter, while searchParamsByTab and selectedTabIndex are
 * public statics shared by every instance.
 */
package com.melnetro.worldtalk.ui.main.home;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jalvinor.twowayslider.TwoWaySlider;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.data.HomeTabInfo;
import com.melnetro.worldtalk.data.PayactivitysInfo;
import com.melnetro.worldtalk.data.ReSelectHomeTabEvent;
import com.melnetro.worldtalk.data.RequestHomeGoTopEvent;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.LazyMvpFragment;
import com.melnetro.worldtalk.utils.version.DownloadUtils;
import com.melnetro.worldtalk.widget.CustomerTabLayout;
import com.melnetro.worldtalk.widget.UpdateTitle;
import com.melnetro.worldtalk.widget.dialog.AwardBagDialog;
import com.melnetro.worldtalk.widget.luckpan.DraggableSvgaButton;
import com.melnetro.worldtalk.widget.popup.HomeSexPopupWindow;

import app.chat.event.CheckedHolder;
import app.chat.event.VersionInfoUpdatedEvent;
import app.chat.event.HomeSearchEvent;
import app.mvp.BasePresenter;
import app.picture.style.UmengHelper;
import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.HomeTabFactory;
import app.util.PrefsUtil;
import app.util.ClickThrottle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.util.Logger;

public class HomeFragment extends LazyMvpFragment<BasePresenter> implements View.OnClickListener,HomeSexPopupWindow.OnHomeSexSelectListener {


    @BindView(R.id.rl_search_select_container_main)
    RelativeLayout rlSearchSelectContainerMain;
    @BindView(R.id.rl_search_select_container)
    View rl_search_select_container;
    @BindView(R.id.tv_age_middle)
    TextView tvAgeMiddle;
    @BindView(R.id.age_seekbar)
    TwoWaySlider ageSeekbar;
    /**
     * Never assigned within this class. setUserVisibleHint shows the dialog and overlay only once
     * it is non-null, and showMainDialog reads only its first entry.
     */
    List<PayactivitysInfo> payActivities;
    @BindView(R.id.content_container)
    RelativeLayout contentContainer;
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * Static, so every instance shares it. restoreSearchSelection and the submit branch use it as
     * the key into searchParamsByTab.
     */
    public static int selectedTabIndex = 0;

    /**
     * Zero means no timing is in progress; see recordShowDuration.
     */
    private long showStartTime; // 首页显示开始时间

    private HomeApiService bannerRequest;

    private static final int REQUEST_CODE = 1001;

    ImageView moreButton;

    /**
     * 已选择的性别
     */
    private int selectedSex =2;

    /**
     * 起始年龄
     */
    int beginBirthday = 18;
    /**
     * 结束年龄
     */
    int endBirthday = 72;

    private UpdateTitle updateTitle;

    /**
     * Mirrors the last value passed to setUserVisibleHint.
     */
    boolean userVisible = false;

    private void updateVersionInfo() {
        // The title gets version info here only when a newer version is reported, whereas
        // VersionInfoUpdatedEvent later sets it unconditionally.
        if (new DownloadUtils(super.context).hasNewVersion()) {
            updateTitle.setVersionInfo(AppSettings.getVersionInfo());
        }
    }

    private void clearSexSelection() {
        tvSelectMan.setSelected(false);
        tvSelectWoman.setSelected(false);
        tvSelectAll.setSelected(false);
    }

    @BindView(R.id.btn_select_man)
    TextView tvSelectMan;
    @BindView(R.id.btn_select_woman)
    TextView tvSelectWoman;
    @BindView(R.id.btn_all)
    TextView tvSelectAll;


    /**
     * In dp; converted to pixels each time the panel animates.
     */
    int searchPanelHeight = 250;


    private void loadHomeBanners() {
        // Users of type 2 skip this request, and showOverlay and showMainDialog return early for
        // the same type.
        if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
            return;
        }

        bannerRequest = new HomeApiService();
        // Requests page 1. The PayActivitiesCallback holds this fragment so it can deliver the
        // result.
        bannerRequest.fetchFilteredUsers(1, new PayActivitiesCallback(HomeFragment.this));
    }


    private ViewPager viewPager;

    final void hideSearchPanel() {
        ObjectAnimator valueAnimator = new ObjectAnimator();
        // Animates from the panel height in pixels down to 0 over 300 ms, slowing toward the end.
        // Both the update listener and the end listener receive this fragment.
        valueAnimator.setIntValues(DensityUtils.dp2px(getContext(), searchPanelHeight), 0);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new SearchContainerAlphaUpdater(this));

        valueAnimator.addListener(new SearchPanelHideListener(HomeFragment.this));
        valueAnimator.start();
    }

    private void showSearchPanel() {
        // Restores the current tab's saved filter first, so the buttons match that tab before the
        // panel opens.
        restoreSearchSelection();
        // Background colour and full alpha are reset on every show, so the container starts from
        // the same look whatever an earlier hide left on it.
        rl_search_select_container.setBackgroundColor(Color.parseColor("#4C000000"));
        rl_search_select_container.setAlpha(1f);
        rl_search_select_container.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = rlSearchSelectContainerMain.getLayoutParams();
        // The inner panel starts at height 0. The animator then runs from 0 up to
        // searchPanelHeight in pixels, with SearchContainerHeightUpdater receiving each value.
        layoutParams.height = 0;
        rlSearchSelectContainerMain.setLayoutParams(layoutParams);
        ObjectAnimator valueAnimator = new ObjectAnimator();
        valueAnimator.setIntValues(0, DensityUtils.dp2px(getContext(), searchPanelHeight));
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new SearchContainerHeightUpdater(this));
        valueAnimator.start();

    }

    final void restoreSearchSelection() {
        //先置为全部未选, 然后开始新的选择
        this.clearSexSelection();

        // When the current tab has no saved params, the fields keep their last values rather than
        // resetting to defaults.
        if(searchParamsByTab.get(selectedTabIndex)!=null){
            MainSearchParam  mainSearchParam = searchParamsByTab.get(selectedTabIndex);
            this.selectedSex = mainSearchParam.sex;
            this.beginBirthday = mainSearchParam.beginBirthday;
            this.endBirthday = mainSearchParam.endBirthday;
        }

        // Sex codes map to buttons as 0 woman, 1 man, and anything else all, so the default 2
        // selects all.
        if (selectedSex == 0) {
            tvSelectWoman.setSelected(true);
        } else if (selectedSex == 1) {
            tvSelectMan.setSelected(true);
        } else {
            tvSelectAll.setSelected(true);
        }
    }


    /**
     * Holds one MainSearchParam per pager page index. setupTabs rebuilds it with defaults, and
     * submit overwrites the current tab's entry.
     */
    public static Map<Integer, MainSearchParam> searchParamsByTab = new HashMap<>();

    private void setupTabs() {
        // Every page's fragment stays alive, because the offscreen limit below is the page count
        // plus one, e.g. 4 for 3 pages.
        HomeTabPagerAdapter adapter = new HomeTabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        //每个Keyitem配备一个查询参数
        int count = viewPager.getAdapter().getCount();
        // Clearing first drops params for page indexes that no longer exist. With 3 pages the map
        // ends with keys 0, 1 and 2, each holding sex 2 and ages 18 to 72.
        searchParamsByTab.clear();
        for (int index = 0; index < count; index++) {
            searchParamsByTab.put(index, new MainSearchParam());
        }

        // Posted to the tab layout's message queue, so page 0 is selected only after this setup
        // method has returned.
        tabLayout.post(() -> {
            viewPager.setCurrentItem(0);
            tabLayout.setCurrentSelected(0);
        });


        //设置Fragment缓存
        viewPager.setOffscreenPageLimit(adapter.getCount() + 1);

        tabLayout.bindViewPager(viewPager, false);
        tabLayout.setOnClickItemLisener(new CategoryTabClickListener(this));

        // Created once per fragment instance and reused if setupTabs runs again.
        if (tabSelectedListener == null) {
            tabSelectedListener=new HomeTabSelectedListener(this);
        }

        tabLayout.addTabSelectListener(tabSelectedListener);

    }

    private CustomerTabLayout tabLayout;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starting stamps the current time; stopping adds the elapsed milliseconds and clears the
     * stamp. For example, start at 10000 and stop at 13500 adds 3500. A stop with no running start
     * is ignored, so a pause that follows a hide does not count the same span again.
     */
    private void recordShowDuration(boolean isShow) {
        if (isShow) {
            showStartTime = System.currentTimeMillis();
        } else {
            if (showStartTime != 0) {
                int showDuration = (int) (System.currentTimeMillis() - showStartTime);
                AppCountInfoManage.addHomeFragmentShowTime(showDuration);
                showStartTime = 0;
            }
        }
    }

    private boolean popupShowing = false;

    final void showOverlay() {
        if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
            return;
        }


        if (getActivity() == null) return;

        // popupShowing is only ever set to true, so the overlay button is attached at most once
        // per fragment instance.
        if(popupShowing){
           return;
        }
        popupShowing = true;

        // The returned view is kept so onBecomeChatterEvent can hide or show it.
        popupView = DraggableSvgaButton.attach(
                getActivity(), contentContainer, new RechargeClickListener(HomeFragment.this)
        );

    }

    private AwardBagDialog mainDialog;

    final void showMainDialog() {

        if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
            return;
        }

        if (getActivity() != null) {
            // The dialog is built once and then reused. onDestroyView drops it, so a recreated
            // view builds a fresh one.
            if (mainDialog == null) {
                if (payActivities != null && payActivities.size() > 0) {

                    // Today's key is stored before the dialog is shown, and setUserVisibleHint
                    // compares against it to skip a second showing on the same day.
                    PrefsUtil.put(MyApp.getInstance(),mainDialogKey, DateUtils.currentDateKey());

                    mainDialog = new AwardBagDialog.Builder(getActivity())
                            .setCancelable(true)
                            .setShowClose(MyApp.getInstance().getUserInfo().getSex() == 1)
                            .setActivityImageUrl(payActivities.get(0).getPopupImage())
                            .setCloseImageUrl(payActivities.get(0).getCloseImage())
                            .build();
                    mainDialog.setClickListener(new PayActivityClickListener(HomeFragment.this));
                }
            }
        }

        // An existing dialog is shown again even if payActivities has changed since it was built.
        if (mainDialog != null) {
            mainDialog.show();
        }
    }

    private void toggleSearchPanel() {
        if (rl_search_select_container.getVisibility() == View.VISIBLE) {
            hideSearchPanel();
        } else {
            showSearchPanel();
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @OnClick({R.id.btnSubmit, R.id.btn_select_man, R.id.img_delete, R.id.btn_select_woman, R.id.btn_all, R.id.rl_search_select_container})
    public void onViewClick(View view) {
        // The sex buttons only change the pending selection; nothing is saved until btnSubmit.
        switch (view.getId()) {
            case R.id.btn_select_man:

                selectedSex = 1;
                // 刷新性别选择按钮
                clearSexSelection();
                tvSelectMan.setSelected(true);

                break;
            case R.id.btn_select_woman:

                selectedSex = 0;
                // 刷新性别选择按钮
                clearSexSelection();
                tvSelectWoman.setSelected(true);
                break;
            case R.id.btn_all:
                selectedSex = 2;
                // 刷新性别选择按钮
                clearSexSelection();
                tvSelectAll.setSelected(true);
                break;
            case R.id.img_delete:
            // Tapping the container itself closes the panel the same way the delete icon does.
            case R.id.rl_search_select_container:
                hideSearchPanel();
                break;

            case R.id.btnSubmit:
                // Saves a fresh param object under the current tab index and posts a
                // HomeSearchEvent with the same values, then closes the panel.
                MainSearchParam mainSearchParam = new MainSearchParam();
                mainSearchParam.sex=selectedSex;
                mainSearchParam.beginBirthday=beginBirthday;
                mainSearchParam.endBirthday=endBirthday;
                searchParamsByTab.put(selectedTabIndex,mainSearchParam);

                //保存状态，并发布
                EventBus.getDefault().post( new HomeSearchEvent(selectedSex, beginBirthday, endBirthday));
                hideSearchPanel();
                break;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every visibility change starts or stops the show-time counter.
        recordShowDuration(isVisibleToUser);
        this.userVisible = isVisibleToUser;

        // Compared with the stored date key, so the dialog appears at most once per day for the
        // key built from the access token.
        boolean todayDialogShowed=TextUtils.equals((String) PrefsUtil.get(MyApp.getInstance(),mainDialogKey, ""),DateUtils.currentDateKey());

        if(isVisibleToUser){
            // Nothing is shown until payActivities is assigned. A non-null but empty list still
            // attaches the overlay, yet builds no dialog.
            if(payActivities!=null){
                if(!todayDialogShowed){
                    showMainDialog();
                }
                showOverlay();
            }
        }

    }

    @Override
    protected void onViewInflated(View view) {
        ButterKnife.bind(view);
        this.moreButton = view.findViewById(R.id.iv_home_more_selection);
        tabLayout = view.findViewById(R.id.tab_layout_home);
        viewPager = view.findViewById(R.id.view_pager);
        updateTitle = view.findViewById(R.id.update_title_home);

        // Banners are requested as soon as the views are found, before the fragment is first
        // visible.
        loadHomeBanners();
    }

    @Override
    protected boolean shouldPreloadData() {
        return true;
    }

    @Override
    public void onFirstVisible() {

        super.onFirstVisible();
        // Tabs, listeners and the EventBus registration are set up here, and onDestroyView
        // unregisters the subscription.
        setupTabs();
        moreButton.setOnClickListener(this);
        clearSexSelection();

        ageSeekbar.setOnSeekBarChangeListener(new AgeRangeSliderListener(this));

        // The @Subscribe methods below receive events only after this registration.
        EventBus.getDefault().register(this);

        updateVersionInfo();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public void onInvisible() {
        super.onInvisible();
        // Leaving the page starts the hide animation whether or not the panel is open.
        hideSearchPanel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1001 is logged; nothing else is done with it.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            Logger.log("onActivityResult", "onActivityResult");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Cleared so the dialog, built with this view's activity, is rebuilt rather than reused
        // after the view is recreated.
        mainDialog = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the show-time counter and resuming restarts it, alongside the page
        // analytics end and start calls.
        recordShowDuration(false);
        UmengHelper.endPage("首页");
    }

    @Override
    public void onResume() {
        super.onResume();
        recordShowDuration(true);
        UmengHelper.startPage("首页");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTitle(VersionInfoUpdatedEvent event) {
        updateTitle.setVersionInfo(AppSettings.getVersionInfo());

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReSelectHomeTabEvent(ReSelectHomeTabEvent event) {

        // The pager's current page index picks the tab info from HomeTabFactory, so the two lists
        // must be in the same order.
        int index = viewPager.getCurrentItem();
        EventBus.getDefault().post(new RequestHomeGoTopEvent((HomeTabInfo) HomeTabFactory.getHomeTabs().get(index)));
    }

    private View popupView;

    /**
     * @param event 成为主播事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBecomeChatterEvent(CheckedHolder event) {
        // A checked event marks the user with anchor type 2 and saves the user info.
        if (event.checked) {
            MyApp.getInstance().getUserInfo().setAnchorType(2);
            AppSettings.saveUserInfo(MyApp.getInstance().getUserInfo());
        }

        if (popupView != null) {
            // The overlay button is hidden while checked and shown otherwise.
            popupView.setVisibility(event.checked ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // Rapid repeat clicks are dropped before any handling.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        // Only the more button is handled here, and it opens or closes the filter panel.
        if (view == moreButton) {
            toggleSearchPanel();
        }
    }

    /**
     * Left empty; sex choices arrive through onViewClick instead.
     */
    @Override
    public void onSexSelected(int sex) {
    }


    /**
     * Per-tab filter values. The defaults match the fragment's own starting values of sex 2 and
     * ages 18 to 72.
     */
    public static class MainSearchParam {
        public int sex = 2;
        public int beginBirthday = 18;
        public int endBirthday = 72;

        @Override
        public String toString() {
            return "MainSearchParam{" +
                    "sex=" + sex +
                    ", beginBirthday=" + beginBirthday +
                    ", endBirthday=" + endBirthday +
                    '}';
        }
    }

    /**
     * Built once when the fragment is constructed, from the access token at that moment plus a
     * fixed suffix, so each token keeps its own once-per-day record.
     */
    String mainDialogKey = MyApp.getInstance().getAccessToken()+"isShowMainActivityDialog" ;


}
