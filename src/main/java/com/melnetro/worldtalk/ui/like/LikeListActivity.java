package com.melnetro.worldtalk.ui.like;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.R;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ChangeHomeLikeMeEvent;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.ui.BaseMvpActivity;

import app.chat.event.EnabledHolder;
import app.mvp.BasePresenter;
import app.net.RxTransformers;
import app.util.StatusBarUtils;
import app.util.TabStyleListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LikeListActivity extends BaseMvpActivity implements View.OnClickListener, TabLayout.BaseOnTabSelectedListener {

    private static final String TAG = "LikeListActivity";

    private static final String EXTRA_BUNDLE_INDEX = "bundle_index";
    private static final String EXTRA_LIKE_ME_COUNT = "bundle_like_me_count";

    /**
     * Tab positions in mTabLayout; onTabSelected maps each one to its fragment tag.
     */
    private static final int TAB_LIKE_ME = 0;
    private static final int TAB_I_LIKE = 1;

    /**
     * Tags are the fragments' simple class names, which lets showTab compare a tag with
     * currentFragment's class.
     */
    private static final String LIKE_ME_FRAGMENT_TAG = LikeMeFragment.class.getSimpleName();
    private static final String I_LIKE_FRAGMENT_TAG = ILikeListFragment.class.getSimpleName();

    @BindView(com.melnetro.worldtalk.huawei.R.id.tab_layout_like_list)
    TabLayout mTabLayout;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivBack;

    /**
     * One fragment per tag, so each tab keeps a single instance across switches.
     */
    private HashMap<String, Fragment> fragmentCache;
    /**
     * Fragment now shown; null until the first tab is shown.
     */
    private Fragment currentFragment;

    /**
     * Holds the access token, sent with the like-me count query.
     */
    private String userId;

    /**
     * Selected tab position; package-visible so LikeCountCallback can select it, and saved across
     * recreation.
     */
    int tabIndex;
    /**
     * Set from the intent and later from the server total by LikeCountCallback.
     */
    int likeMeCount = -1;

    @Override
    protected int getLayoutId() {
        return com.melnetro.worldtalk.huawei.R.layout.activity_like_list;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; this screen calls the API directly.
        return null;
    }

    private boolean isVip() {
        UserInfo info = MyApp.getInstance().getUserInfo();
        // A missing user info counts as not VIP; otherwise any non-zero vip value counts.
        return info != null && info.getVip() != 0;
    }

    /**
     * For VIP users the read state goes to the server, and ReadLikeMeCallback posts
     * ReadLikeMeEvent on success; other users only get a local ChangeHomeLikeMeEvent.
     */
    final void markLikeMeRead() {
        if (isVip()) {
            ApiClient.getService().updateSearchEdgeUser(MyApp.getInstance().getAccessToken()).compose(RxTransformers.destroyTransformer(this))
                    .subscribe(new ReadLikeMeCallback(this));
        } else {
            EventBus.getDefault().post(new ChangeHomeLikeMeEvent());
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent gives the starting tab and count; start() always passes tab 0.
        tabIndex = getIntent().getIntExtra(EXTRA_BUNDLE_INDEX, 0);
        likeMeCount = getIntent().getIntExtra(EXTRA_LIKE_ME_COUNT, 0);
        if (savedInstanceState != null) {
            // A saved index wins over the intent, so recreation keeps the user on the same tab.
            tabIndex = savedInstanceState.getInt("curTabIndex", 0);
        }

        StatusBarUtils.setLightStatusBar(this);
        getWindow().setBackgroundDrawable(null);

        mTabLayout.addOnTabSelectedListener(this);

        mTabLayout.addOnTabSelectedListener(new TabStyleListener(mTabLayout));
        ivBack.setOnClickListener(this);
        fragmentCache = new HashMap<>();
        userId = MyApp.getInstance().getAccessToken();
        // -1 means the like-me count is unknown, so load it before showing a tab
        if (likeMeCount == -1) {
            loadLikeMeList();
        } else {
            mTabLayout.getTabAt(tabIndex).select();
            onTabSelected(mTabLayout.getTabAt(tabIndex));
        }

        markLikeMeRead();
        // Registered here and unregistered in onDestroy, so onVipBuySuccess only gets events while
        // the activity exists.
        EventBus.getDefault().register(this);
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key onCreate reads back.
        outState.putInt("curTabIndex", tabIndex);
    }

    private void loadLikeMeList() {
        // The response is used only for its total, which LikeCountCallback turns into likeMeCount
        // before it picks a tab.
        ApiClient.getService().queryEdgeByLove(10, 1, userId).compose(RxTransformers.destroyTransformer(this))
                .subscribe(new LikeCountCallback(this));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The index is recorded before the switch so onSaveInstanceState saves the latest choice.
        tabIndex = tab.getPosition();
        if (tab.getPosition() == TAB_LIKE_ME) {
            showTab(LIKE_ME_FRAGMENT_TAG);
        } else if (tab.getPosition() == TAB_I_LIKE) {
            showTab(I_LIKE_FRAGMENT_TAG);
        }
    }

    private void showTab(String tag) {
        // When tab.select() has already fired onTabSelected, the explicit call that follows lands
        // here and returns without a second transaction.
        if (currentFragment != null && currentFragment.getClass().getSimpleName().equals(tag)) {
            return;
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // The old fragment is only hidden, not removed, so its views and list stay as they were.
        if (currentFragment != null) beginTransaction.hide(currentFragment);

        Fragment fragment = getFragment(tag);

        // A fragment is added only the first time; later switches just show it.
        if (!fragment.isAdded()) {
            beginTransaction.add(com.melnetro.worldtalk.huawei.R.id.frame_like_list_container, fragment, tag);
        }
        beginTransaction.show(fragment);
        beginTransaction.commit();
        currentFragment = fragment;
    }

    private Fragment getFragment(String tag) {
        // Looks in the cache, then in the fragment manager by tag, and only then builds a new
        // instance. The manager lookup picks up a fragment restored after recreation, so no second
        // copy is added under the same tag.
        if (fragmentCache.get(tag) == null) {

            Fragment fragmentByTAg = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragmentByTAg != null) {
                fragmentCache.put(tag, fragmentByTAg);
            } else {
                // Any tag other than the like-me one yields the I-like fragment.
                if (LIKE_ME_FRAGMENT_TAG.equals(tag)) {
                    fragmentCache.put(tag, LikeMeFragment.newInstance());
                } else {
                    fragmentCache.put(tag, ILikeListFragment.newInstance());
                }
            }
        }
        return fragmentCache.get(tag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipBuySuccess(EnabledHolder holder) {
        // Only an event with its enabled flag set switches to the like-me tab and marks it read
        // again.
        if (holder != null && holder.getEnabled()) {
            mTabLayout.getTabAt(TAB_LIKE_ME).select();
            onTabSelected(mTabLayout.getTabAt(TAB_LIKE_ME));
            markLikeMeRead();
        }
    }

    /**
     * Opens on the like-me tab; passing -1 as the count makes the screen load the count itself.
     */
    public static void start(Context context, int likeMeCount) {
        Intent intent = new Intent(context, LikeListActivity.class);
        intent.putExtra(EXTRA_LIKE_ME_COUNT, likeMeCount);
        intent.putExtra(EXTRA_BUNDLE_INDEX, 0);
        context.startActivity(intent);
    }

}
