/*
 * Hosts a two-page pager of diamond income lists, pink then blue, under a titled toolbar with an
 * indicator. onCreate sets the layout and binds views, then installs the adapter and titles before
 * linking the indicator to the pager at page 0.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseActivity;
import com.melnetro.worldtalk.widget.IncomeDetailIndicator;
import com.melnetro.worldtalk.widget.ToolbarView;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailActivity extends BaseActivity {

    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView mToolbarView;
    @BindView(R.id.viewpager_indicator)
    IncomeDetailIndicator mIncomeDetailIndicator;
    @BindView(R.id.view_pager_income_detail)
    ViewPager mIncomeDetailViewPager;

    /**
     * Launches with no extras; each page's diamond type comes from the pager adapter.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, IncomeDetailActivity.class);
        context.startActivity(starter);
    }

    private void initView() {
        mToolbarView.initWithTitle(this,R.string.wallet_income_detail);
        mIncomeDetailViewPager.setAdapter(new IncomeDetailPagerAdapter(getSupportFragmentManager()));

        // Titles are added in the adapter's page order, pink at 0 and blue at 1, so reordering one
        // means reordering the other.
        List<String> titleList = new ArrayList<>();
        titleList.add(getString(R.string.income_detail_pink_diamond));
        titleList.add(getString(R.string.income_detail_blue_diamond));
        mIncomeDetailIndicator.setTitles(titleList);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        // Binding must come before initView, which reads the bound fields.
        ButterKnife.bind(this);
        initView();
        setupIndicator();
    }

    private void setupIndicator() {
        mIncomeDetailIndicator.bindViewPager(mIncomeDetailViewPager,0);
    }
}
