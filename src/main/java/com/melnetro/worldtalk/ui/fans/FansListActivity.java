/*
 * Shows one list that switches between fans (type 1) and followed users (type 2) with two tabs.
 * FansListPresenter does the loading and CircleModel sends follow and remove requests. initView
 * reads the type, builds the adapter and its status view, then calls updateTabs, which styles the
 * tabs and asks for the first page. Pages come back through showList, and failures through
 * finishRefresh. Scrolling near the end calls onRefresh through FansScrollListener, and
 * loadingMore guards against repeat requests. Row children open a profile, toggle follow, or
 * confirm removal in a dialog. Pausing on the fans tab clears its unread count.
 */
package com.melnetro.worldtalk.ui.fans;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.data.CircleMsgNumInfo;
import com.melnetro.worldtalk.data.FansInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.circle.CircleModel;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;
import com.melnetro.worldtalk.widget.EmptyContentView;
import com.melnetro.worldtalk.widget.ListDividerDecoration;
import com.melnetro.worldtalk.widget.dialog.DeleteFansDialog;
import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import app.chat.event.FansListClosedEvent;
import app.util.AvatarUtil;
import app.util.StatusViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.ToastUtil;

public class FansListActivity extends MvpActivity<FansListContract.FansListView, FansListPresenter> implements FansListContract.FansListView, OnRefreshLoadListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    /**
     * Passed to PersonalInfoActivity. onActivityResult matches it to update the follow state of
     * the row that was tapped.
     */
    public static final int REQUEST_CODE_PERSONAL = 1001;

    /**
     * FansListAdapter also reads these to choose how a row binds. Any other value makes updateTabs
     * show an error and finish.
     */
    public static final int TYPE_FANS = 1;
    public static final int TYPE_FOLLOW = 2;

    @BindView(R.id.rv_fans_list)
    RecyclerView mRecyclerView;                                            // 粉丝列表
    @BindView(R.id.swipe_load_fans_list)
    SwipeLoadLayout mSwipeLoadLayout;

    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_follow)
    TextView tvFollow;

    private FansListAdapter adapter;

    /**
     * The current tab. It comes from the intent extra "type", defaulting to TYPE_FANS, and changes
     * when a tab is clicked.
     */
    private int type;
    /**
     * Status holder for the adapter's empty view. Its retry click calls onLoadMore, which reloads
     * the first page.
     */
    private StatusViewHolder emptyView;

    @Override
    protected void afterInitView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans_list;
    }

    /**
     * Resets both tabs to unselected, 14sp, normal weight and no bottom drawable. It then
     * highlights the current tab at 18sp, bold, with the underline flag, and loads that tab's
     * first page with reset true. For an unknown type it shows a toast, finishes, and loads
     * nothing.
     */
    private void updateTabs() {
        tvFollow.setSelected(false);
        tvFans.setSelected(false);
        tvFans.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvFollow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvFans.getPaint().setFakeBoldText(false);
        tvFollow.getPaint().setFakeBoldText(false);
        tvFans.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvFollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        // The adapter type is set before loading, so rows bound from the new data follow the new
        // tab's rules. Rows already on screen are not rebound by this call.
        adapter.setType(type);
        if (type == TYPE_FANS) {
            tvFans.setSelected(true);
            tvFans.getPaint().setFakeBoldText(true);
            tvFans.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvFans.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.fans_under_select_flag);

        } else if (type == TYPE_FOLLOW) {
            tvFollow.setSelected(true);
            tvFollow.getPaint().setFakeBoldText(true);
            tvFollow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvFollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.fans_under_select_flag);
        } else {
            ToastUtil.showShort(R.string.error_data);
            finish();
        }
        // Loading comes after the styling branch, so the unknown-type case that finishes the
        // screen never starts a request.
        if (type == TYPE_FANS) {
            presenter.loadFans(true);
        } else if (type == TYPE_FOLLOW) {
            presenter.loadFollows(true);
        }
    }


    @Override
    public void showCircleMsgNum(CircleMsgNumInfo info) {

    }

    @Override
    public void showUnreadCount(int type, int count) {

    }

    @Override
    protected void initData() {
        // Only wires the listener. The first load comes from updateTabs at the end of initView.
        mSwipeLoadLayout.setOnRefreshLoadListener(this);
    }

    /**
     * Reloads the current tab from its first page (reset true). On the fans tab it first clears
     * unread count kind 21. The empty view's retry also comes through here.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLoadController controller) {
        if (type == TYPE_FANS) {
            presenter.clearUnread(21);
            presenter.loadFans(true);
        } else if (type == TYPE_FOLLOW) {
            presenter.loadFollows(true);
        }
    }

    /**
     * Called when a load fails. It clears loadingMore so scrolling can trigger again, shows the
     * error state, and passes noData on to the swipe layout. noData is true when the failed page
     * was page 1.
     */
    @Override
    public void finishRefresh(boolean noData) {
        loadingMore = false;
        emptyView.showError();
        mSwipeLoadLayout.setRefreshLoadEnabled(false, noData);
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", TYPE_FANS);
        // Created here, before any row click can happen. FollowCallback requests and
        // RemoveFanDialogListener read activity.fansApi.
        fansApi = new CircleModel();
        ListDividerDecoration divider = new ListDividerDecoration(this);
        divider.setDrawLastDivider(true);
        adapter = new FansListAdapter(R.layout.item_fans_list, type);
        adapter.setEmptyView(new EmptyContentView(this));
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        emptyView = new StatusViewHolder(adapter, this, v -> onLoadMore(mSwipeLoadLayout));
        emptyView.setImageRes(R.mipmap.empty_state_no_data);
        emptyView.hideLoading();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView.setBackgroundRes(com.luck.picture.lib.R.color.white);
        mRecyclerView.setAdapter(adapter);
        // The listener calls onRefresh and writes loadingMore directly on this activity.
        mRecyclerView.addOnScrollListener(new FansScrollListener(this));
        // Runs last because it needs the adapter built above. It also starts the first load.
        updateTabs();
    }

    /**
     * Only on the follow tab: the row at clickedPosition, recorded when its avatar was tapped,
     * gets isConcern 1 or 0 from the "IsConcern" extra and is rebound. On the fans tab the result
     * is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PERSONAL && data != null) {
            boolean isAttention = data.getBooleanExtra("IsConcern", false);
            if (type == TYPE_FOLLOW) {
                FansInfo model = adapter.getItem(clickedPosition);
                if (isAttention) {
                    model.setIsConcern(1);
                } else {
                    model.setIsConcern(0);
                }
                adapter.notifyItemChanged(clickedPosition);
            }
        }

    }

    /**
     * A tab click sets type and calls updateTabs. This reloads the first page even when the
     * already-selected tab is tapped again.
     */
    @OnClick({R.id.iv_toolbar_back, R.id.tv_follow, R.id.tv_fans})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.tv_follow:
                type = TYPE_FOLLOW;
                updateTabs();
                break;
            case R.id.tv_fans:
                type = TYPE_FANS;
                updateTabs();
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells EventBus subscribers that the list screen has closed.
        EventBus.getDefault().post(new FansListClosedEvent());
    }

    /**
     * On the fans tab, clears unread kind 21 through the presenter. It also sets every loaded
     * row's viewStatus to 2, which hides the unread dots.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (type == TYPE_FANS) {
            presenter.clearUnread(21);
            adapter.markAllViewed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @NonNull
    @Override
    public FansListPresenter createPresenter() {
        return new FansListPresenter(this);
    }

    /**
     * The type should be TYPE_FANS or TYPE_FOLLOW; any other value makes the screen finish right
     * after it opens.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, FansListActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    /**
     * Built lazily on the first remove click and reused afterwards. Its listener is replaced for
     * each row.
     */
    private DeleteFansDialog removeDialog = null;

    /**
     * The row whose avatar last opened a profile, read back in onActivityResult.
     */
    int clickedPosition;
    CircleModel fansApi;
    /**
     * True from when FansScrollListener asks for the next page until showList or finishRefresh
     * runs. While true, onRefresh returns at once.
     */
    boolean loadingMore;

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

        FansInfo model = (FansInfo) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.iv_delete_fans:           // 移除粉丝
                if (model == null) {
                    return;
                }
                confirmRemoveFan(adapter, model, position);
                break;
            case R.id.iv_item_simple_user_act:  // 动态关注按钮
                if (model == null) {
                    return;
                }
                // Example: isConcern 0 sends likeStatus 2 and gives FollowCallback 1. isConcern 1
                // sends likeStatus 1 and gives it 0. The row changes only after the request
                // succeeds.
                int likeStatus = model.getIsConcern() == 0 ? 2 : 1;
                int currentStatus = model.getIsConcern() == 0 ? 1 : 0;
                addDisposable(fansApi.updateLike(model.getTalkId(), likeStatus, new FollowCallback(this, model, currentStatus, adapter, position)));
                break;

            case R.id.iv_item_simple_user_head:  // 他人头像
                if (model != null) {
                    // Recorded before the profile opens so that onActivityResult knows which row
                    // to update.
                    clickedPosition = position;
                    openUserProfile(model, view);
                }
                break;
        }
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Appends the next page (reset false) unless a load is already running. FansScrollListener
     * calls it with a null controller, which is not used here.
     */
    @Override
    public void onRefresh(RefreshLoadController controller) {
        if (loadingMore) {
            return;
        }
        if (type == TYPE_FANS) {
            presenter.loadFans(false);
        } else if (type == TYPE_FOLLOW) {
            presenter.loadFollows(false);
        }
    }

    /**
     * Copies the row's profile fields into a UserInfo and opens the profile for a result. It
     * passes 9 from the fans tab and 10 from the follow tab. overridePendingTransition(0, 0) turns
     * off the default window animation.
     */
    private void openUserProfile(FansInfo model, View view) {
        UserInfo info = new UserInfo();
        info.setHeadPortrait(model.getHeadPortrait());
        info.setSex(model.getSex());
        info.setName(model.getName());
        info.setCountry(model.getCountry());
        info.setBirthday(model.getBirthday());
        info.setTalkId(model.getTalkId());
        PersonalInfoActivity.start(this, model.getTalkId(), type == TYPE_FANS ? 9 : 10, AvatarUtil.getAvatarUrl(model.getHeadPortrait()), view, info, REQUEST_CODE_PERSONAL);
        overridePendingTransition(0, 0);
    }

    /**
     * Reuses one dialog, giving it a new listener bound to this row, plus the title and avatar,
     * before showing it.
     */
    private void confirmRemoveFan(com.chad.library.adapter.base.BaseQuickAdapter adapter, FansInfo model, int position) {
        if (removeDialog == null) {
            removeDialog = new DeleteFansDialog.Builder(this).setCancelable(false).build();
        }

        removeDialog.setListener(new RemoveFanDialogListener(this, model, adapter, position));
        removeDialog.setTitle(getString(R.string.remove_fans_dialog_title));
        removeDialog.setAvatar(model.getHeadPortrait());
        removeDialog.show();

    }

    /**
     * With reset, the empty view is switched to its empty state and the data is replaced, so an
     * empty first page shows "no data". Otherwise the page is appended. It then clears loadingMore
     * and reports reset and the page size to the swipe layout.
     */
    @Override
    public void showList(List<FansInfo> list, boolean reset, int loadType) {
        if (reset) {
            emptyView.showEmpty();
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        loadingMore = false;
        mSwipeLoadLayout.onRefreshStateChanged(reset, list.size());
    }

}
