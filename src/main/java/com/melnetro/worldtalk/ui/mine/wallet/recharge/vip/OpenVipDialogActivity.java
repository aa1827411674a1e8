/*
 * Presents the VIP offer as a dialog-style screen that reuses OpenVipActivity's fields, help text,
 * banner loop, payment result handling and entry index. It swaps in its own layout, shows the
 * banner, and lays the plans out as a three-column grid with a different adapter. buyVIP uses this
 * adapter and its own channel table. Taps on the close icon or the outer container finish the
 * screen. Its own static starters are needed because static newIntent calls in the parent would
 * always target the parent class.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.worldtalk.widget.grapchat.ControlScrollSpeedLayoutManager;

import java.util.List;

public class OpenVipDialogActivity extends OpenVipActivity {


    /**
     * Set only by showSortList; the inherited levelAdapter stays null here, so the parent's price
     * display and subscription never run.
     */
    protected VipLevelDialogAdapter dialogAdapter;
    @BindView(R.id.fyt_container)
    View mContainer;
    @BindView(com.melnetro.worldtalk.huawei.R.id.iv_dialog_open_vip_close)
    View mImgClose;

    @Override
    public int getLayoutId() {
        return com.melnetro.worldtalk.huawei.R.layout.activity_open_vip_dialog;
    }

    @Override
    public void initView() {
        // This copy of the parent's initView differs in the grid layout manager, its decoration
        // and the visible banner.
        toolbar = findViewById(R.id.toolbar);
        mRcvBanner.setVisibility(View.GONE);

        if (null != toolbar) {
            getWindow().setBackgroundDrawable(null);
            toolbar.initTitle(this, com.melnetro.worldtalk.huawei.R.string.dialog_vip_title);
        }
        initAskHelpText();

        layoutManager = new ControlScrollSpeedLayoutManager(this, OrientationHelper.HORIZONTAL, false);
        layoutManager.setSpeedFactor(0.25f);
        mRcvBanner.setLayoutManager(layoutManager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRcvBanner);

        // Three columns match the exactly three plans that showSortList accepts, so they fit on
        // one row.
        mRcvVipLevel.setLayoutManager(new GridLayoutManager(this, 3));
        ((SimpleItemAnimator) mRcvVipLevel.getItemAnimator()).setSupportsChangeAnimations(false);
        mRcvVipLevel.addItemDecoration(new OpenVipDialogItemDecoration(this));
        // Unlike the parent, the banner is shown, so the inherited auto-scroll loop is visible
        // here.
        mRcvBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSortList(List<RechargeSortInfo> list) {
        // Same default rule as the parent (first plan numbered 1, else entry 0), but no price
        // views are updated and selection is not observed.
        if (list.size() > 0 && list.size() == 3) {
            boolean selectedOne = false;
            for (RechargeSortInfo sortInfo : list) {
                if (sortInfo.number == 1) {
                    sortInfo.selected = true;
                    selectedOne = true;
                    break;
                }
            }
            if (!selectedOne) {
                list.get(0).selected = true;
            }
            dialogAdapter = new VipLevelDialogAdapter(list);
            mRcvVipLevel.setAdapter(dialogAdapter);
        }
    }

    @Override
    @OnClick(com.melnetro.worldtalk.huawei.R.id.txt_vip_buy)
    public void buyVIP() {
        if (null != dialogAdapter&&dialogAdapter.getItemCount()>0) {
            RechargeSortInfo sortInfo = dialogAdapter.getSelectedInfo();
            // pay channel code by entry index; some entries also count the paid click
            int localVipStatus = 5;
            // Traced: index 3 keeps 5; index 4 gives 8; index 5 increments the light-VIP counter
            // and falls through to case 6, sending 27 rather than the parent's 7; index 6 sends 27
            // without counting.
            switch (index) {
                case 0:
                    localVipStatus = 9;
                    break;
                case 1:
                    localVipStatus = 11;
                    break;
                case 2:
                    localVipStatus = 6;
                    AppCountInfoManage.addBackoutVipPayCount();
                    break;
                case 3:
                    AppCountInfoManage.addMatchLikePaidCount();
                    break;
                case 4:
                    localVipStatus = 8;
                    AppCountInfoManage.addPrivatePaidCount();
                    break;
                case 5:
                    AppCountInfoManage.addLightVipPayCount();
                case 6:
                    localVipStatus = 27;
                    break;
            }
            sortInfo.orderType = 2;
            sortInfo.channelLocal = localVipStatus;
            sortInfo.localBuyVip = true;
            SelectPayTypeActivity.start(this, sortInfo, REQUEST_PAY);
        }
    }

    /**
     * Both the close icon and the surrounding container dismiss the screen without setting a
     * result.
     */
    @OnClick({com.melnetro.worldtalk.huawei.R.id.iv_dialog_open_vip_close, R.id.fyt_container})
    public void clickOutSize() {
        finish();
    }


    /**
     * Static methods are not overridden, so these redeclarations make the starters use this
     * class's newIntent.
     */
    public static void startFromFragment(Fragment from, Context context, int requestCode, int index) {
        from.startActivityForResult(newIntent(context, index), requestCode);
    }

    public static void startFromActivity(Activity from, Context context, int requestCode, int index) {
        from.startActivityForResult(newIntent(context, index), requestCode);
    }

    @NonNull
    public static Intent newIntent(Context context, int index) {
        Intent intent = new Intent(context, OpenVipDialogActivity.class);
        intent.putExtra(BUNDLE_INDEX, index);
        return intent;
    }


}
