/*
 * Shows one home tab as a three-column staggered grid fed by HomeContentPresenter, which calls
 * back into the view methods here. Banners load when the tab is first visible and are kept, so
 * each new first page can put the banner row back on top; pages are appended through loadData and
 * showUserList, with page, currentPage and cacheKey carrying the paging state between them. A call
 * runs through the blacklist listeners, checkWalletAndCall, showWallet and the presenter's order
 * request, ending in showLocation; selectedUser and callPending hold the call between those steps.
 * EventBus events reset the filter or scroll to the top.
 */
package com.melnetro.worldtalk.ui.main.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.BannerInfo;
import com.melnetro.worldtalk.data.HomeBannerWrapInfo;
import com.melnetro.worldtalk.data.HomeTabInfo;
import com.melnetro.worldtalk.data.HomeUserInfo;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.data.RequestHomeGoTopEvent;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.LazyMosbyFragment;
import com.melnetro.worldtalk.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import app.chat.event.HomeSearchEvent;
import app.util.BlacklistUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.util.ToastUtil;

/**
 * One tab of the home page: a three-column grid of users for the tab's region, with banners on
 * top. Tapping a card opens the profile; its call button checks both blacklists and the wallet,
 * then creates a video order and opens the call screen.
 */
public class HomeContentFragment extends LazyMosbyFragment<HomeContract.HomeContentView, HomeContentPresenter>
        implements HomeContract.HomeContentView {

    private static final String ARG_NAME = "nameStrId";
    private static final String ARG_COUNTRY = "country";
    private static final String ARG_ALLIANCE = "alliance";
    /**
     * Request code handed to the recharge dialog when the balance is too low for a call.
     */
    private static final int RECHARGE_REQUEST_CODE = 1111;

    @BindView(R.id.rv_home)
    RecyclerView mRvHome;
    @BindView(R.id.swipe_load_fragment_home)
    SwipeLoadLayout mSwipeLoadFragmentHome;

    StaggeredGridLayoutManager layoutManager;
    HomeContentAdapter adapter;
    /**
     * The adapter holds this same list object, so every change here must be followed by
     * notifyDataSetChanged to show.
     */
    List<HomeUserInfo> userList = new ArrayList<>();

    /**
     * The user whose call button was tapped last.
     */
    UserInfo selectedUser;

    /**
     * Page to request next; currentPage follows it for scroll loads, and loadedPageCount is the
     * last loaded page plus one.
     */
    int page = 1;
    int currentPage = 1;
    int loadedPageCount = 1;
    /**
     * Set to the page just loaded and reset to 0 by a new search filter; passed as the first
     * argument of every list request.
     */
    long cacheKey = 0;
    boolean isLoading = false;
    boolean isLoadingMore = false;
    /**
     * When true at the end of a successful load, showUserList clears it and requests the following
     * page at once; onRefreshComplete drops it.
     */
    boolean pendingLoadMore = false;

    /**
     * Row positions of the banner rows in the list shown last; banner click logging reports the
     * index into it.
     */
    private static final List<Integer> typeList = new ArrayList<>();

    private HomeTabInfo homeTabInfo;
    /**
     * Default filter of sex 2 and ages 18 to 72 until a HomeSearchEvent replaces it.
     */
    private int sex = 2;
    private int beginAge = 18;
    private int endAge = 72;
    private List<BannerInfo> banners;
    private MineWalletInfo wallet;
    /**
     * Set only by checkWalletAndCall, so a wallet that arrives for any other reason never starts a
     * call.
     */
    private boolean callPending = false;

    /**
     * Returns the static list itself, so all tab instances share it and it holds the banner
     * positions of whichever tab loaded last.
     */
    public static List<Integer> getTypeList() {
        return typeList;
    }

    public static HomeContentFragment newInstance(HomeTabInfo homeTabInfo) {
        HomeContentFragment fragment = new HomeContentFragment();
        Bundle args = new Bundle();
        // Only these three fields go into the arguments; initViews rebuilds the HomeTabInfo from
        // them, and without arguments the tab loads with a null country and tab key.
        args.putInt(ARG_NAME, homeTabInfo.getNameStrId());
        args.putString(ARG_COUNTRY, homeTabInfo.getCountry());
        args.putString(ARG_ALLIANCE, homeTabInfo.getAlliance());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_content;
    }

    @NonNull
    @Override
    public HomeContentPresenter createPresenter() {
        return new HomeContentPresenter(this);
    }

    @Override
    public void initViews() {
        Bundle args = getArguments();
        if (args != null) {
            homeTabInfo = new HomeTabInfo(args.getInt(ARG_NAME), args.getString(ARG_COUNTRY), args.getString(ARG_ALLIANCE));
        }
        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRvHome.setLayoutManager(layoutManager);
        adapter = new HomeContentAdapter(userList);
        mRvHome.setAdapter(adapter);
        mRvHome.addItemDecoration(new GridSpacingDecoration(this));
    }

    @Override
    public void initListeners() {
        mRvHome.addOnScrollListener(new LoadMoreScrollListener(this));
        mRvHome.addOnScrollListener(new ScrollDirectionListener(this));
        mSwipeLoadFragmentHome.setOnRefreshLoadListener(new HomeContentRefreshListener(this));
        adapter.setOnItemClickListener((a, view, position) -> {
            HomeUserInfo item = adapter.getItem(position);
            // Rows with no talk id open nothing.
            if (item == null || item.getTalkId() == null) return;
            PersonalInfoActivity.start(getActivity(), item.getTalkId(), 0, item.getHeadPortrait(), view, item);
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            HomeUserInfo item = adapter.getItem(position);
            if (item == null || item.getTalkId() == null) return;
            if (view.getId() == R.id.iv_home_item_call) {
                // Stored before the check because the blacklist callbacks carry no user;
                // checkWalletAndCall, showWallet and showLocation read it later.
                selectedUser = item;
                BlacklistUtils.sendBlacklistCheck(item.getTalkId(), new BlackListCheckListener(this));
            }
        });
        // Registered here and unregistered in onDestroyView, so events reach this tab only while
        // its view exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Left empty; the first request is sent from onFirstVisible instead.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        presenter.loadBanners();
        loadData(false);
    }

    /**
     * Requests the next page of this tab; a scroll load asks for currentPage, anything else for
     * page. Page 1 replaces the list.
     */
    void loadData(boolean isLoadMore) {
        // Example: after a scroll listener sets currentPage to 3, a scroll load asks for page 3; a
        // refresh with page 1 sets currentPage back to 1, so the two stay in step.
        if (isLoadMore) {
            page = currentPage;
        } else {
            currentPage = page;
        }
        isLoading = true;
        String country = homeTabInfo != null ? homeTabInfo.getCountry() : null;
        String tabKey = homeTabInfo != null ? homeTabInfo.getAlliance() : null;
        presenter.loadHomeList(cacheKey, page, sex, beginAge, endAge, country, tabKey, 0, !isLoadMore);
    }

    /**
     * Called once neither side has blacklisted the other: loads the wallet first, showWallet then
     * creates the order or opens the recharge dialog.
     */
    void checkWalletAndCall() {
        // Without a selected user there is nothing to call, so no wallet request is sent.
        if (selectedUser == null) return;
        callPending = true;
        presenter.loadWallet();
    }

    @Override
    public void showBanner(HomeBannerWrapInfo homeBannerWrapInfo) {
        if (homeBannerWrapInfo == null || homeBannerWrapInfo.banners == null || homeBannerWrapInfo.banners.isEmpty()) {
            return;
        }
        banners = homeBannerWrapInfo.banners;
        // Any old banner row is removed first, so a repeated banner response leaves exactly one
        // banner row, at position 0.
        removeBannerRows();
        userList.add(0, new HomeUserInfo(banners, 0));
        adapter.notifyDataSetChanged();
    }

    private void removeBannerRows() {
        for (int i = userList.size() - 1; i >= 0; i--) {
            if (userList.get(i).getItemType() == HomeUserInfo.TYPE_BANNER) {
                userList.remove(i);
            }
        }
    }

    @Override
    public void showUserList(List<HomeUserInfo> list, int nextPage, boolean showSwipeRefreshController, boolean loadMore, boolean isOverload) {
        isLoading = false;
        isLoadingMore = false;
        // Page 1 rebuilds the list from empty, putting the saved banner row back first so a
        // refresh keeps it.
        if (page == 1) {
            userList.clear();
            if (banners != null && !banners.isEmpty()) {
                userList.add(new HomeUserInfo(banners, 0));
            }
        }
        // Sorted on a copy so the presenter's list is left as it was.
        List<HomeUserInfo> users = new ArrayList<>(list);
        Collections.sort(users, new BannerIndexComparator(this));
        for (HomeUserInfo user : users) {
            // A placeholder row that carries a talk id is a real user, so it becomes a center card
            // and gets the user layout.
            if (user.getItemType() == HomeUserInfo.TYPE_EMPTY && user.getTalkId() != null) {
                user.setItemType(HomeUserInfo.TYPE_CENTER);
            }
        }
        userList.addAll(users);
        typeList.clear();
        for (int i = 0; i < userList.size(); i++) {
            if (userList.get(i).getItemType() == HomeUserInfo.TYPE_BANNER) {
                typeList.add(i);
            }
        }
        adapter.notifyDataSetChanged();
        // Example: loading page 2 leaves loadedPageCount at 3 and cacheKey at 2 for the next
        // request.
        loadedPageCount = page + 1;
        cacheKey = page;
        // More pages remain only when the next page is past this one and this page had users: page
        // 2 with nextPage 3 and 20 users passes 0 to both finish calls, while nextPage 2 or an
        // empty page passes 1.
        boolean hasMore = nextPage > page && !list.isEmpty();
        mSwipeLoadFragmentHome.finishRefresh(hasMore ? 0 : 1, 1);
        mSwipeLoadFragmentHome.finishLoadMore(hasMore ? 0 : 1, 1);
        if (pendingLoadMore) {
            pendingLoadMore = false;
            // Advances past the page just shown; loadData(false) then sets currentPage to match.
            page++;
            loadData(false);
        }
    }

    /**
     * Gets the order number and channel of the created video order and opens the call screen.
     */
    @Override
    public void showLocation(String orderNo, String channelName) {
        if (selectedUser == null) return;
        // The call screen takes the price, name and avatar from selectedUser and the order number
        // from the presenter.
        VideoCallActivity4.start(getActivity(), selectedUser.getTalkId(), orderNo, selectedUser.getOrderPrice(),
                selectedUser.getName(), selectedUser.getHeadPortrait());
    }

    @Override
    public void onRefreshComplete() {
        isLoading = false;
        isLoadingMore = false;
        // Clears every loading flag so a finished or failed refresh cannot block the next load,
        // and leaves both indicators in the state with more to load.
        pendingLoadMore = false;
        mSwipeLoadFragmentHome.finishRefresh(0, 1);
        mSwipeLoadFragmentHome.finishLoadMore(0, 1);
    }

    @Override
    public void showSortList(List<RechargeSortInfo> list) {
    }

    @Override
    public void showWallet(MineWalletInfo wallet) {
        // The wallet is kept on every call, even when no call is waiting.
        this.wallet = wallet;
        if (!callPending || selectedUser == null || wallet == null) return;
        callPending = false;
        // A balance equal to the price is enough: with a price of 60, a balance of 59 opens the
        // recharge dialog and a balance of 60 creates the order.
        if (wallet.blueDia < selectedUser.getOrderPrice()) {
            RechargeDialogActivity.startWithBlueDiamonds(getActivity(), RECHARGE_REQUEST_CODE, 10, wallet.blueDia);
        } else {
            presenter.requestVideoOrder(MyApp.getInstance().getUserInfo(), selectedUser);
        }
    }

    @Override
    public void showMessage2(String message) {
        ToastUtil.showShort(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeSearchEvent(HomeSearchEvent event) {
        // Only the tab on screen takes the new filter; the others keep theirs until shown.
        if (!isShown) return;
        sex = event.sex;
        beginAge = event.beginBirthday;
        endAge = event.endBirthday;
        // Going back to page 1 with key 0 makes showUserList clear the old results instead of
        // appending to them.
        page = 1;
        cacheKey = 0;
        loadData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestHomeGoTopEvent(RequestHomeGoTopEvent event) {
        if (homeTabInfo == null || event.mHomeTabInfo == null) return;
        // Tabs are matched by their name string id, so only the tab the event names scrolls up.
        if (homeTabInfo.getNameStrId() == event.mHomeTabInfo.getNameStrId()) {
            mRvHome.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
