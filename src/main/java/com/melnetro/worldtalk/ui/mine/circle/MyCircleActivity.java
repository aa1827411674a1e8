/*
 * Shows the logged-in user's own circle posts and gives a shortcut to publish a new one. The
 * layout holds a toolbar and a ViewPager, which this activity binds through Butter Knife. The
 * pager gets a one-page adapter built from the user that MyApp holds. The toolbar's right icon
 * records a count and opens PublishActivity. The presenter is created through createPresenter but
 * adds no behaviour of its own.
 */
package com.melnetro.worldtalk.ui.mine.circle;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.publish.PublishActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

public class MyCircleActivity extends MvpActivity<MyCircleContract.MyCircleView, MyCirclePresenter> implements MyCircleContract.MyCircleView {
    @BindView(R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(com.melnetro.worldtalk.huawei.R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Starts the screen with no extras, since everything it shows comes from the user stored in
     * MyApp.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCircleActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return com.melnetro.worldtalk.huawei.R.layout.activity_my_circle;
    }

    @Override
    protected void afterInitView() {
        UserInfo user = MyApp.getInstance().getUserInfo();
        // Keeps at most one neighbouring page on each side alive.
        mViewPager.setOffscreenPageLimit(1);
        // The user read from MyApp must be non-null, because the adapter calls getTalkId() on it
        // in its constructor.
        mViewPager.setAdapter(new MyCirclePagerAdapter(MyApp.getInstance().getUserInfo(), getSupportFragmentManager()));
    }

    @Override
    protected void initData() {
        // Each tap first records a count through AppCountInfoManage, then opens PublishActivity.
        mToolbar.setRightIconClickListener(view -> {
            AppCountInfoManage.addPublicCircleEnterFromMyMoments();
            startActivity(new Intent(MyCircleActivity.this, PublishActivity.class));
        });
    }

    @Override
    protected void initView() {
        mToolbar.init(this, com.melnetro.worldtalk.huawei.R.string.me_item_circle);
        mToolbar.showRightIcon(true);
        mToolbar.setRightIcon(com.melnetro.worldtalk.huawei.R.mipmap.my_circle_add);
        // Removes the window's default background drawable, so only the layout's own content is
        // drawn.
        getWindow().setBackgroundDrawable(null);
    }

    @NonNull
    @Override
    public MyCirclePresenter createPresenter() {
        return new MyCirclePresenter(this);
    }
}
