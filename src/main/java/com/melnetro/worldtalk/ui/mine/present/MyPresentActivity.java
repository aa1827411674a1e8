/*
 * Shows a presents screen with two tabs, receiver and give, over a two-page ViewPager. The
 * selected state of each tab's TextView marks the active tab. Tab clicks go through selectGive and
 * selectReceiver, and swipes go through PageSyncListener, so the highlight and the page stay in
 * step either way. Receiver is page 0 and give is page 1, matching the order in
 * MyPresentPagerAdapter.
 */
package com.melnetro.worldtalk.ui.mine.present;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import com.bigkoo.pickerview.view.TimePickerView;

public class MyPresentActivity extends MvpActivity<MyPresentContract.MyPresentView, MyPresentPresenter> implements MyPresentContract.MyPresentView {
    @BindView(R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(com.melnetro.worldtalk.huawei.R.id.txt_receiver)
    TextView mTxtReceiver;
    @BindView(com.melnetro.worldtalk.huawei.R.id.txt_give)
    TextView mTxtGive;
    @BindView(com.melnetro.worldtalk.huawei.R.id.view_pager)
    ViewPager mViewPager;
    private TimePickerView helper;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyPresentActivity.class));
    }


    @Override
    protected void afterInitView() {
        // Receiver starts highlighted to match the pager's first page, position 0.
        mTxtReceiver.setSelected(true);
        mViewPager.setAdapter(new MyPresentPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void initData() {
        // Without this listener a swipe would change the page but leave the old tab highlighted.
        mViewPager.addOnPageChangeListener(new PageSyncListener(this));
    }

    @Override
    protected void initView() {
        mToolbar.init(this, com.melnetro.worldtalk.huawei.R.string.my_present_title);
    }

    @OnClick(com.melnetro.worldtalk.huawei.R.id.txt_give)
    public void selectGive() {
        // Returning early when already selected skips a redundant setCurrentItem.
        if (mTxtGive.isSelected()) {
            return;
        }
        mTxtGive.setSelected(true);
        mTxtReceiver.setSelected(false);
        // Page 1 holds the fragment created with newInstance(false).
        mViewPager.setCurrentItem(1);

    }

    @OnClick(com.melnetro.worldtalk.huawei.R.id.txt_receiver)
    public void selectReceiver() {
        // Mirrors selectGive: highlight receiver, clear give, and move to page 0.
        if (mTxtReceiver.isSelected()) {
            return;
        }
        mTxtGive.setSelected(false);
        mTxtReceiver.setSelected(true);
        mViewPager.setCurrentItem(0);

    }

    @NonNull
    @Override
    public MyPresentPresenter createPresenter() {
        return new MyPresentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return com.melnetro.worldtalk.huawei.R.layout.activity_my_present;
    }
}
