/*
 * Builds the me tab from the user info cached in MyApp, then refreshes it through MePresenter each
 * time the tab becomes visible, with loadUserInfo answering in showUserInfo and checkLuckyItem in
 * loadLuckyItem. Option rows come from MeOptionsController, which is both the list's adapter and a
 * source of row indexes that onOptionClick maps to screens. Service tiles route their taps to
 * onServiceClick and header views to onClick. Each tap handler first asks ClickThrottle and drops
 * rapid repeats. After the profile editor returns, the header is redrawn from the cached user
 * info.
 */
package com.melnetro.worldtalk.ui.main.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.adapter.MyServiceAdapter;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MyServiceInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.LazyMosbyFragment;
import com.melnetro.worldtalk.ui.bind.BindActivity;
import com.melnetro.worldtalk.ui.certification.CertificationActivity;
import com.melnetro.worldtalk.ui.fans.FansListActivity;
import com.melnetro.worldtalk.ui.friends.MyFriendsActivity;
import com.melnetro.worldtalk.ui.game.GameActivity;
import com.melnetro.worldtalk.ui.like.LikeListActivity;
import com.melnetro.worldtalk.ui.market.lucky.LuckyActivity;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;
import com.melnetro.worldtalk.ui.mine.circle.MyCircleActivity;
import com.melnetro.worldtalk.ui.mine.information.edit.EditPersonalInformationActivity;
import com.melnetro.worldtalk.ui.mine.invite.InviteFriendsActivity;
import com.melnetro.worldtalk.ui.mine.present.MyPresentActivity;
import com.melnetro.worldtalk.ui.mine.wallet.MineWalletActivity;
import com.melnetro.worldtalk.ui.set.SettingActivity;
import com.melnetro.worldtalk.ui.vip.MyVipActivity;

import app.apollo.GlobalConfig;
import app.util.ClickThrottle;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import melnetro.basecode.util.ToastUtil;

/**
 * The "me" tab: my avatar, name and talk id with follow, fan and friend counts, my services
 * (MyServiceAdapter) and the options list (moments, wallet, gifts, VIP, likes, invite, bind, settings).
 */
public class MeFragment extends LazyMosbyFragment<MePresenter.MeView, MePresenter> implements MePresenter.MeView {

    /**
     * Request code for the profile editor; onActivityResult redraws the header only for this code.
     */
    private static final int REQUEST_CODE_EDIT = 9527;

    ImageView mIvAvatar;
    ImageView mIvLucky;
    ImageView mIvVip;
    TextView mTvName;
    TextView mTvTalkId;
    TextView mTvFollowCount;
    TextView mTvFansCount;
    TextView mTvFriendsCount;
    RecyclerView mRvOptions;
    RecyclerView mRvServices;

    private MeOptionsController optionsController;
    private Disposable clickDisposable;

    public static MeFragment newInstance() {
        // The arguments are an empty bundle; nothing in this class reads them.
        MeFragment fragment = new MeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @NonNull
    @Override
    public MePresenter createPresenter() {
        return new MePresenter(this);
    }

    @Override
    public void initViews() {
        // initViews must run before initListeners, which subscribes to this controller's click
        // subject.
        optionsController = new MeOptionsController(context);
        mRvOptions.setLayoutManager(new LinearLayoutManager(context));
        mRvOptions.setAdapter(optionsController);
        // Fills the header from cached data at once, before the presenter's refresh arrives.
        showUserInfo(MyApp.getInstance().getUserInfo());
        // My services: becoming a chatter, and the game centre while the "Game_centre" config is on.
        List<MyServiceInfo> services = new ArrayList<>();
        services.add(new MyServiceInfo(R.mipmap.me_item_chatter, R.string.me_item_chatter, MyServiceInfo.SERVICE_TYPE_BECOME_CHATTER));
        if (GlobalConfig.featureEnabledT) {
            services.add(new MyServiceInfo(R.mipmap.me_item_game, R.string.game_centre1, MyServiceInfo.SERVICE_TYPE_GAME));
        }
        MyServiceAdapter serviceAdapter = new MyServiceAdapter(services);
        serviceAdapter.setOnItemClickListener((adapter, view, position) -> onServiceClick(serviceAdapter.getItem(position)));
        // Four tiles per row; with only the chatter tile, the row holds one.
        mRvServices.setLayoutManager(new GridLayoutManager(context, 4));
        mRvServices.setAdapter(serviceAdapter);
    }

    @Override
    public void initListeners() {
        clickDisposable = optionsController.getClickSubject().subscribe(this::onOptionClick);
        // Handed to addDisposable along with the fragment's other subscriptions rather than
        // disposed here.
        addDisposable(clickDisposable);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onVisible() {
        super.onVisible();
        presenter.loadUserInfo();
        presenter.checkLuckyItem();
        // Guards a visibility call that comes before initViews has created the controller.
        if (optionsController != null) {
            optionsController.updateBindInfo();
        }
    }

    /**
     * Rows are told apart by their index in me_list; a hidden row still keeps its index.
     */
    private void onOptionClick(int index) {
        // A rapid repeat tap is dropped before the index is read.
        if (ClickThrottle.isRapidClick()) return;
        switch (index) {
            case 0:
                MyCircleActivity.start(context);
                break;
            case 1:
                MineWalletActivity.start(context);
                break;
            case 2:
                MyPresentActivity.start(context);
                break;
            case 3:
                MyVipActivity.start(context);
                break;
            case 4:
                // The like list opens with the count the controller holds at the time of the tap.
                LikeListActivity.start(context, optionsController.getLikeCount());
                break;
            case 5:
                InviteFriendsActivity.start(context);
                break;
            case 6:
                BindActivity.start(context, false);
                break;
            // Index 7 and any higher index open settings.
            default:
                SettingActivity.start(context);
                break;
        }
    }

    private void onServiceClick(MyServiceInfo service) {
        if (ClickThrottle.isRapidClick()) return;
        // Any other service type is ignored.
        if (service.type == MyServiceInfo.SERVICE_TYPE_BECOME_CHATTER) {
            CertificationActivity.start(context);
        } else if (service.type == MyServiceInfo.SERVICE_TYPE_GAME) {
            startActivity(new Intent(context, GameActivity.class));
        }
    }

    /**
     * Clicks bound by MeFragment_ViewBinding.
     */
    public void onClick(View view) {
        if (ClickThrottle.isRapidClick()) return;
        UserInfo me = MyApp.getInstance().getUserInfo();
        int id = view.getId();
        if (id == R.id.iv_me_avatar) {
            // Without cached user info, the avatar tap does nothing.
            if (me != null) {
                PersonalInfoActivity.start(getActivity(), me.getTalkId(), 0, me.getHeadPortrait(), view, me);
            }
        } else if (id == R.id.tv_me_edit) {
            // Started for a result so onActivityResult can redraw the header after editing.
            EditPersonalInformationActivity.startForResultFromFragment(this, REQUEST_CODE_EDIT);
        } else if (id == R.id.lyt_me_follow) {
            FansListActivity.start(context, FansListActivity.TYPE_FOLLOW);
        } else if (id == R.id.lyt_me_fans) {
            FansListActivity.start(context, FansListActivity.TYPE_FANS);
        } else if (id == R.id.lyt_me_friends) {
            MyFriendsActivity.start(context);
        } else if (id == R.id.iv_me_lucky) {
            LuckyActivity.start(context);
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // mTvName stands in for all header views: if it is not bound yet nothing is drawn, and a
        // null user leaves the old values in place.
        if (userInfo == null || mTvName == null) return;
        mTvName.setText(userInfo.getName());
        mTvTalkId.setText(getString(R.string.me_talk_id, userInfo.getTalkId()));
        // The VIP icon shows for any VIP value above 0.
        mIvVip.setVisibility(userInfo.getVip() > 0 ? View.VISIBLE : View.GONE);
        mTvFollowCount.setText(String.valueOf(userInfo.getConcernCount()));
        mTvFansCount.setText(String.valueOf(userInfo.getAttentionCount()));
        GlideHelper.getGlideRequests(context)
                .load(userInfo.getHeadPortraitWithSize())
                .placeholder(R.mipmap.place_holder_home)
                .into(mIvAvatar);
    }

    @Override
    public void loadLuckyItem(int code) {
        // The null check covers a presenter answer that arrives before the views are bound.
        if (mIvLucky != null) {
            // Only code 0 shows the lucky entry; any other code hides it.
            mIvLucky.setVisibility(code == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showMessage2(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so the header is redrawn from MyApp even when editing
        // was cancelled.
        if (requestCode == REQUEST_CODE_EDIT) {
            showUserInfo(MyApp.getInstance().getUserInfo());
        }
    }
}
