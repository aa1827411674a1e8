/*
 * Screen where a user applies to become a chatter. A presenter loads the certification step and
 * the rule text, and the activity shows the step as a progress bar and three highlighted markers.
 * Below sits a six-row guide list, and three tab labels scroll it to its header rows. It registers
 * on EventBus in initView and unregisters in onDestroy. CheckedHolder events, and any OK activity
 * result, trigger a reload of the certification step. Level changes go through confirm dialogs to
 * requestLevelUpgrade, and new user types are stored in the cached user info, persisted and
 * broadcast.
 */
package com.melnetro.worldtalk.ui.chatter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.melnetro.worldtalk.adapter.BecomeChatterAdapter;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.BecomeChatterBean;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;
import com.melnetro.worldtalk.widget.floatlayout.QMUIFloatLayout;

import app.chat.event.CheckedHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 成为主播
 */
public class BecomeChatterActivity extends MvpActivity<BecomeChatterContract.BecomeChatterView, BecomeChatterPresenter>
        implements BecomeChatterContract.BecomeChatterView {

    /**
     * Request code passed to SelectPayTypeActivity in showPayPrices. onActivityResult checks only
     * the result code, so any OK result reloads the step whatever its request code.
     */
    public static final int REQUEST_SELECT_PAY_TYPE = 1001;

    public static final int REQUEST_CODE_INCOME = 1002;

    public static final int REQUEST_CODE_CERTIFY = 1003;

    @BindView(R.id.toolbar1)
    ToolbarView mToolbar;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.iv_become_chatter_circle1)
    View ivBecomeChatterCircle1;
    @BindView(R.id.iv_become_chatter_circle2)
    View ivBecomeChatterCircle2;
    @BindView(R.id.iv_become_chatter_circle3)
    View ivBecomeChatterCircle3;
    @BindView(R.id.tv_become_chatter_progress1)
    View tvBecomeChatterProgress1;
    @BindView(R.id.tv_become_chatter_progress2)
    View tvBecomeChatterProgress2;
    @BindView(R.id.tv_become_chatter_progress3)
    View tvBecomeChatterProgress3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    /**
     * Set by scrollToTab when the target row lies below the visible rows, together with the row
     * index in pendingPosition.
     */
    boolean scrollPending;
    int pendingPosition;

    private BecomeChatterAdapter adapter;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.floatLayout)
    QMUIFloatLayout floatLayout;
    @BindView(R.id.view1)
    TextView view1;
    @BindView(R.id.view2)
    TextView view2;
    @BindView(R.id.view3)
    TextView view3;
    @BindView(R.id.tv_becom_chatter_top_tips)
    TextView tvBecomChatterTopTips;

    /**
     * Set to true when showProgress receives step 2.
     */
    private boolean isChatterPending = false;

    /**
     * Asks for confirmation, then requests level 2 from the presenter. Cancel only dismisses, and
     * the dialog cannot be dismissed any other way.
     */
    private void showCloseDialog() {
        new CommonDialog.Builder(this)
                .setTitle(getString(R.string.close_chatter))
                .setMessage(R.string.close_chatter_tips)
                .setConfirmButton(R.string.ensure, dialog -> {
                    if (null != presenter) {
                        presenter.requestLevelUpgrade(2);
                    }
                }).setCancelButton(R.string.cancel, dialog -> dialog.dismiss())
                .setCancelable(false)
                .show();
    }

    /**
     * Builds the guide rows in pairs of a type-0 row followed by a type-1 row, giving indices 0 to
     * 5. The type-0 rows land at indices 0, 2 and 4, which are the targets used by the three tabs
     * in onClick, so changing the order or count shifts what each tab scrolls to.
     */
    private List<BecomeChatterBean> buildChatterItems() {
        List<BecomeChatterBean> list = new ArrayList<>();
        list.add(new BecomeChatterBean(0, getString(R.string.wpen_worldTalk), getString(R.string.certification_process)));
        list.add(new BecomeChatterBean(1, "https://cdn.example/20220317195258.jpg", getString(R.string.real_name_auth)));

        list.add(new BecomeChatterBean(0, getString(R.string.earn_income_through), getString(R.string.income)));
        list.add(new BecomeChatterBean(1, "https://cdn.example/20220317195314.jpg", getString(R.string.data_check)));

        list.add(new BecomeChatterBean(0, getString(R.string.open_orldTalk_and), getString(R.string.cash_out)));

        list.add(new BecomeChatterBean(1, "https://cdn.example/20220317195306.jpg", getString(R.string.auth_success)));

        return list;
    }


    private void refreshUserType() {
        // A user type of 2 counts as chatter throughout this class.
        onChatterStateChanged(MyApp.getInstance().getUserInfo().getUserType() == 2);
    }


    /**
     * Asks for confirmation, then requests level 1. Its structure matches showCloseDialog.
     */
    private void showDeleteDialog() {
        new CommonDialog.Builder(this)
                .setTitle(getString(R.string.delete_chatter))
                .setMessage(R.string.delete_chatter_and_delete_data)
                .setConfirmButton(R.string.delete_chatter_sure, dialog -> {
                    if (null != presenter) {
                        presenter.requestLevelUpgrade(1);
                    }
                }).setCancelButton(R.string.cancel, dialog -> dialog.dismiss())
                .setCancelable(false)
                .show();
    }

    @Override
    protected void initView() {
        // Checking first prevents a second register call, which EventBus rejects for a subscriber
        // that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        view1.setSelected(true);
        mToolbar.init(this, R.string.me_item_chatter);
        // Both loads start before the list is built. Their callbacks (showProgress, showTopTips)
        // update only the progress widgets and the tip text, not the list.
        presenter.loadAnchorIdent();
        presenter.loadChatterRule();
        // These default tips can later be replaced by showTopTips, but only for a chatter.
        String str = MyApp.getInstance().getString(R.string.becom_chatter_top_tips1) + " \n" + MyApp.getInstance().getString(R.string.becom_chatter_top_tips2) + " \n" + MyApp.getInstance().getString(R.string.becom_chatter_top_tips3) + " \n" + MyApp.getInstance().getString(R.string.becom_chatter_top_tips4)+" \n";
        tvBecomChatterTopTips.setText(str);
        refreshUserType();

        layoutManager = new LinearLayoutManager(this);
        adapter = new BecomeChatterAdapter(buildChatterItems());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // ScrollPositionListener receives this activity and so can read the scrollPending and
        // pendingPosition fields set by scrollToTab.
        recyclerView.addOnScrollListener(new ScrollPositionListener(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onUserTypeChanged(int newType) {
        // Updates the cached user info, saves it, then posts CheckedHolder. This activity also
        // subscribes to CheckedHolder, so a new type of 2 posts true and triggers loadAnchorIdent
        // here as well.
        MyApp.getInstance().getUserInfo().setUserType(newType);
        AppSettings.saveUserInfo(MyApp.getInstance().getUserInfo());
        EventBus.getDefault().post(new CheckedHolder(newType == 2));
        onChatterStateChanged(newType == 2);
    }

    @Override
    public void onChatterClosed() {
        // Posts an unchecked holder before finishing. The activity's own subscriber reloads only
        // on a checked holder, so it does nothing.
        EventBus.getDefault().post(new CheckedHolder(false));
        finish();
    }

    @Override
    public void showTopTips(String message) {
        // An empty message, or a user who is not a chatter, keeps the current tip text.
        if (!TextUtils.isEmpty(message) && MyApp.getInstance().getUserInfo().getUserType() == 2) {
            tvBecomChatterTopTips.setText(message);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_become_chatter;
    }

    @Override
    protected void afterInitView() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result is ignored, and any OK result reloads the step regardless of
        // requestCode.
        if (resultCode != RESULT_OK) return;
        presenter.loadAnchorIdent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBecomeChatterEvent(CheckedHolder holder) {
        // Only checked holders reload the certification data.
        if (holder.checked) {
            presenter.loadAnchorIdent();
        }
    }


    @OnClick({R.id.view1, R.id.view2, R.id.view3})
    public void onClick(View view) {
        // Collapses the app bar with animation before the list is scrolled.
        appBarLayout.setExpanded(false, true);
        switch (view.getId()) {
            case R.id.view1:
                recyclerView.scrollToPosition(0);
                selectTab(view1);
                break;
            case R.id.view2:
                // Scrolls to index 2, the second type-0 row of buildChatterItems. The third tab
                // uses index 4.
                scrollToTab(recyclerView, 2);
                selectTab(view2);

                break;
            case R.id.view3:
                scrollToTab(recyclerView, 4);
                selectTab(view3);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onUserInfoUpdated() {
        onChatterStateChanged(MyApp.getInstance().getUserInfo().getUserType() == 2);
    }

    @Override
    public void showProgress(int progress, int reviewRest) {
        // A chatter, or a user with a non-empty brokerId, is always shown step 4 whatever the
        // server sent.
        if (MyApp.getInstance().getUserInfo().getUserType() == 2
                || !TextUtils.isEmpty(MyApp.getInstance().getUserInfo().brokerId)) {
            progress = 4;
        }
        // Clears every marker first, so a lower step does not keep highlights from an earlier
        // call.
        progressbar.setProgress(0);
        ivBecomeChatterCircle1.setSelected(false);
        tvBecomeChatterProgress1.setSelected(false);
        ivBecomeChatterCircle2.setSelected(false);
        tvBecomeChatterProgress2.setSelected(false);
        ivBecomeChatterCircle3.setSelected(false);
        tvBecomeChatterProgress3.setSelected(false);
        // Step 0 and any value outside 0 to 4 leave everything cleared. Steps 1 and 3 set the bar
        // to 1 and light the first two markers. Step 2 changes no widget and only sets
        // isChatterPending. Step 4 sets the bar to 2 and lights all three markers.
        switch (progress) {
            case 0:
                break;
            case 1:
            case 3:
                progressbar.setProgress(1);
                ivBecomeChatterCircle1.setSelected(true);
                tvBecomeChatterProgress1.setSelected(true);
                ivBecomeChatterCircle2.setSelected(true);
                tvBecomeChatterProgress2.setSelected(true);
                break;
            case 2:
                isChatterPending = true;
                break;
            case 4:
                progressbar.setProgress(2);
                ivBecomeChatterCircle1.setSelected(true);
                tvBecomeChatterProgress1.setSelected(true);
                ivBecomeChatterCircle2.setSelected(true);
                tvBecomeChatterProgress2.setSelected(true);
                ivBecomeChatterCircle3.setSelected(true);
                tvBecomeChatterProgress3.setSelected(true);
                break;
        }
    }

    @Override
    public @NonNull BecomeChatterPresenter createPresenter() {
        return new BecomeChatterPresenter(this);
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, BecomeChatterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Scrolls so that row pos ends up at the top of the list. It uses the positions of the first
     * and last attached children. A target above the visible rows, or below them, gets
     * smoothScrollToPosition. A visible target is moved by its own top offset. For example, with
     * rows 1 to 3 visible and pos 2, dif is 1, and if that child's top is 240 the list scrolls by
     * 240 pixels.
     */
    final void scrollToTab(RecyclerView view, int pos) {
        int firstPos = view.getChildLayoutPosition(view.getChildAt(0));
        int lastPos = view.getChildLayoutPosition(view.getChildAt(view.getChildCount() - 1));
        if (pos < firstPos) {
            view.smoothScrollToPosition(pos);
        } else if (pos <= lastPos) {
            int dif = pos - firstPos;
            if (dif >= 0 && dif < view.getChildCount()) {
                int top = view.getChildAt(dif).getTop();
                // Row 0 is jumped to with a zero offset instead of a smooth scroll, so it ends up
                // at the very top.
                if (pos == 0) {
                    view.scrollToPosition(0);
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                } else {
                    view.smoothScrollBy(0, top);
                }
            }
        } else {
            // smoothScrollToPosition stops once the row just becomes visible, so the target is
            // recorded for later handling.
            view.smoothScrollToPosition(pos);
            pendingPosition = pos;
            scrollPending = true;
        }
    }

    /**
     * Clears all three tabs before selecting one, so exactly one stays selected.
     */
    void selectTab(TextView textView) {
        view1.setSelected(false);
        view2.setSelected(false);
        view3.setSelected(false);
        textView.setSelected(true);
    }

    @Override
    public void showPayPrices(List<RechargeSortInfo> infos) {
        // Only the first price is used; an empty list opens nothing.
        if (infos.size() > 0) {
            SelectPayTypeActivity.start(BecomeChatterActivity.this, infos.get(0), REQUEST_SELECT_PAY_TYPE);
        }

    }

    private void onChatterStateChanged(boolean isShowing) {

    }

}
