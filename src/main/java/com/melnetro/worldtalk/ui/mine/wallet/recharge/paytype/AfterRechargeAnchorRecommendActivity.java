/*
 * Shows a horizontal list of recommended anchors after a recharge, with a toolbar and an OK button
 * that closes the screen. initView builds the adapter over the activity's own anchor list. It asks
 * the presenter to load anchors only when three conditions hold. The presenter answers through
 * showAnchors, which appends to that list and redraws. Taps on the OK button are throttled before
 * the screen closes.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.AnchorInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import app.apollo.FeatureSwitches;
import app.apollo.UserAccessRules;
import app.util.ActivityStack;
import app.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

public class AfterRechargeAnchorRecommendActivity extends MvpActivity<AnchorRecommendContract.View, AnchorRecommendPresenter> implements AnchorRecommendContract.View {

    @BindView(R.id.toolbar)
    ToolbarView toolbarView;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    private AnchorUserAdapter adapter;
    private ArrayList<AnchorInfo> anchors = new ArrayList<>();


    /**
     * Uses the activity that ActivityStack reports as top both as the intent's context and as the
     * one that starts it, so callers need no context of their own.
     */
    public static void start() {
        Intent intent = new Intent(ActivityStack.getTop(), AfterRechargeAnchorRecommendActivity.class);
        ActivityStack.getTop().startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    private void close() {
        this.finish();
    }

    @Override
    protected void initView() {
        toolbarView.setup(this, R.string.video_call_trans_dialog_charge);

        // The adapter is built over the anchors field that showAnchors later fills, so that list
        // must exist before this point.
        adapter = new AnchorUserAdapter(anchors);
        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter.setOnItemClickListener(new AnchorRecommendItemClickListener(this));

        // Anchors load only when feature switch four is on, the user's region is restricted and
        // the user type is not 2; otherwise the list stays empty.
        if (FeatureSwitches.isFeatureFour() && UserAccessRules.isRegionRestricted() && MyApp.getInstance().getUserInfo().getUserType() != 2) {
            presenter.loadAnchors();
        }
    }

    @Override
    public void showAnchors(List<AnchorInfo> anchors) {
        // Appends rather than replaces, so a second delivery adds its anchors after the ones
        // already shown.
        this.anchors.addAll(anchors);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_recharge_anchor_recommend;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @OnClick({R.id.btn_ok})
    public void onClick(View view) {
        // Drops a tap that ClickThrottle counts as coming too soon after the previous one.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        if (view.getId() == R.id.btn_ok) {
            close();
        }
    }

    @androidx.annotation.NonNull
    @Override
    public AnchorRecommendPresenter createPresenter() {
        return new AnchorRecommendPresenter(this);
    }

    @Override
    protected void afterInitView() {
    }
}
