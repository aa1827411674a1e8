/*
 * Shows a paged, pull-to-refresh list of moments in a RecyclerView, picking which feed to load
 * from the type passed in the fragment arguments, and sends taps on a row to detail, comment,
 * like, follow, reward, option, profile and translation flows. The presenter is asked for pages
 * through loadData and answers through showMoments, which drops repeats on load-more, filters by
 * isShow and hands the rows to the adapter. EventBus handlers, registered in onCreate and
 * unregistered in onDestroy, patch rows in place when likes, rewards, deletions, blocks or paid
 * images change. The flags needRefresh, loading and pendingRefresh decide when a load starts,
 * driven by visibility and lifecycle callbacks through autoRefreshIfNeeded. The public static
 * helpers take the adapter and a header offset as parameters instead of reading this fragment's
 * fields.
 */
package com.melnetro.worldtalk.ui.circle;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.melnetro.worldtalk.adapter.circle.CommentAdapter2;
import com.melnetro.worldtalk.adapter.circle.MomentAdapter;
import com.melnetro.worldtalk.adapter.circle.MomentAdapter2;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.AnchorRecomendInfo;
import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.data.PublishWithTypeEvent;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseMvpFragment;
import com.melnetro.worldtalk.ui.circle.comment.TypeCommentTextActivity;
import com.melnetro.worldtalk.ui.circle.option.CircleOptionActivity;
import com.melnetro.worldtalk.ui.circle.reward.CircleRewardActivity;
import com.melnetro.worldtalk.ui.image.ImageScanActivity;
import com.melnetro.worldtalk.ui.main.MainActivity;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;
import com.melnetro.worldtalk.widget.AutoPlayScrollListener;
import com.melnetro.worldtalk.widget.ControlScrollLinearLayoutManager;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;
import com.melnetro.worldtalk.widget.popup.CommentPopupWindow;
import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import app.apollo.GlobalConfig;
import app.chat.event.CodeHolder;
import app.chat.event.EmptyMarkerEleven;
import app.chat.event.KeyActiveHolder;
import app.chat.event.LongPair;
import app.chat.event.LongRangeHolder;
import app.chat.event.LongValueHolder;
import app.chat.event.MomentEventHolder;
import app.chat.event.ProgressStatusHolder;
import app.picture.style.ConsernTimesManager;
import app.picture.style.LuckyTaskManager;
import app.picture.style.UmengHelper;
import app.util.ActivityStack;
import app.util.ClickThrottle;
import app.util.ClipboardHelper;
import app.util.DialogUtils;
import app.util.EventLogger;
import app.util.ImageUtils;
import app.util.ScaleAnimator;
import app.util.MomentUtils;
import app.util.PayCheckUtils;
import app.util.RecyclerViewUtil;
import app.util.StatusViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

public class CircleListFragment extends BaseMvpFragment<CircleListPresenter> implements CircleListContract.View, BaseQuickAdapter.OnItemChildClickListener, MomentAdapter.OnMediaClickListener, OnRefreshLoadListener,CommentAdapter2.OnCommentClickListener, BaseQuickAdapter.OnItemChildLongClickListener {

    /**
     * Tag for the error log written by applyTranslation when a translated row position is out of
     * range.
     */
    private final static String logTag = "CircleListFragment";
    /**
     * Feed kinds that loadData maps to presenter loaders; TYPE_UNSET, the fallback when the
     * arguments lack KEY_TYPE, matches no branch there, so such a fragment loads nothing.
     */
    public final static int TYPE_LATEST = 1;
    public final static int TYPE_FOLLOW = 2;
    public final static int TYPE_ONE_SELL = 3;
    public final static int TYPE_MY = 4;
    public final static int TYPE_UNSET = 0;
    public final static int TYPE_DEFAULT = TYPE_LATEST;

    /**
     * Argument keys written by the two factory methods and read back in onCreate.
     */
    private final static String KEY_TYPE = "type";
    private final static String KEY_ONE_SELL_TALK_ID = "one_sell_talk_id";
    /**
     * Request code for CircleOptionActivity; onActivityResult hands a RESULT_OK reply with this
     * code to onCircleDetailResult.
     */
    private final static int REQUEST_CODE_OPTION = 1002;

    @BindView(R.id.rv_fragment_circle)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_load_fragment_circle)
    SwipeLoadLayout mRefreshLayout;  //上拉下啦加载

    @BindView(R.id.topView)
    View topView;

    /**
     * Created in onViewCreated with the current type; the event handlers and static helpers all
     * read and mutate its data list.
     */
    MomentAdapter2 adapter;

    private int type;
    private String oneSellTalkId; // 只针对于查看该用户的动态
    /**
     * Shows the empty and error states over the adapter; its retry callback triggers the refresh
     * layout's auto refresh.
     */
    private StatusViewHolder helper;
    private ObservableEmitter<Boolean> emitter;
    /**
     * While true, onLoadMore does not start a second request and only sets pendingRefresh;
     * showMoments and showRefreshError reset it.
     */
    boolean loading = false;
    /**
     * Set when a load-more arrives during a load; showMoments clears it unless the reply is a
     * load-more and the flag is still set.
     */
    private boolean pendingRefresh = false;
    /**
     * Starts true so the first visible moment triggers a load; onMomentPublished sets it again,
     * and autoRefreshIfNeeded or the one-person setup clear it.
     */
    private boolean needRefresh = true;

    private void showEmptyView() {
        helper.showEmpty();
    }

    /**
     * Slides topView from one view height below its place up to its resting position over 200 ms;
     * the listener receives the animation's events even though it is attached after start.
     */
    final void showTopView() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(topView, View.TRANSLATION_Y, topView.getHeight(), 0);
        animator.setDuration(200);
        animator.start();
        animator.addListener(new TopViewAnimatorListener(this));
    }

    final void hideTopView() {
        topView.setVisibility(View.GONE);
    }

    /**
     * Loads at most once per raised needRefresh, and only when the page is visible and the refresh
     * layout is bound. With more than one item, it scrolls to the top and starts the layout's
     * refresh animation, which reaches loadData(true, false) through onRefresh; with zero or one
     * item it calls loadData directly. Called from onStart, onResume and setUserVisibleHint, so
     * whichever comes first with the page visible does the work.
     */
    private void autoRefreshIfNeeded(boolean visibleToUser) {
        if (needRefresh) {
            if (visibleToUser && mRefreshLayout != null) {
                needRefresh = false;
                if (adapter.getItemCount() > 1) {
                    mRecyclerView.scrollToPosition(0);
                    mRefreshLayout.autoRefresh();
                } else {
                    loadData(true, false);
                }
            }
        }
    }

    /**
     * Builds a fragment for one of the feed types; the type is read back in onCreate before the
     * adapter is built.
     */
    public static CircleListFragment newInstance(int type) {
        CircleListFragment fragment = new CircleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a fragment for one user's moments; onViewCreated turns off pull refresh and load-more
     * for this type and loads once.
     */
    public static CircleListFragment newOneSellInstance(String oneSellTalkId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ONE_SELL_TALK_ID, oneSellTalkId);
        bundle.putInt(KEY_TYPE, TYPE_ONE_SELL);
        CircleListFragment fragment = new CircleListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    void scrollToTopAndRefresh() {
        // Guards against a detached fragment or unbound views, since this can be called while the
        // fragment's view is gone.
        if (!isDetached() && mRecyclerView != null && mRefreshLayout != null) {
            mRecyclerView.scrollToPosition(0);
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Paging cursor for the presenter, taken from the statisticalWeight of the last loaded moment
     * rather than its id; null when there is no adapter or no data.
     */
    @Override
    public Long getCursorId() {
        Long cursorId = null;
        if (adapter != null && adapter.getDataSize() > 0) {
            cursorId = adapter.getData().get(adapter.getDataSize() - 1).statisticalWeight;
        }
        return cursorId;
    }

    /**
     * Shows the error view only when the failed load left the list empty, and in that case limits
     * the layout to load-more; both paging flags are reset so later loads can start.
     */
    @Override
    public void showRefreshError(boolean empty) {
        if (empty) {
            helper.showError();
        }
        loading = false;
        pendingRefresh = false;
        mRefreshLayout.setLoadMoreOnly(empty);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_OPTION: {
                onCircleDetailResult(data);
                return;
            }
        }

    }

    /**
     * Removes every moment by the blocked talkId from this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockOneCircleList(CodeHolder codeHolder) {
        removeBlockedMoments(codeHolder, adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleChange(MomentEventHolder momentEvent) {
        applyCircleChange(momentEvent, adapter, 0);
        Logger.log("onCircleChange_11");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //如果在数据绑定初始化时要根据一些传参来判断的，须在onCreate里初始化
        if (getArguments() != null) {
            this.type = getArguments().getInt(KEY_TYPE, TYPE_UNSET);
            this.oneSellTalkId = getArguments().getString(KEY_ONE_SELL_TALK_ID);
        }
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCircle(LongValueHolder longValue) {
        removeDeletedMoment(longValue, adapter, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMomentComment(LongPair pair) {
        // Removes one comment, identified by the pair's two values, from the matching moment in
        // this adapter.
        CircleDetailActivity.removeComment(adapter, pair.firstValue, pair.secondValue);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageLockChanged(LongRangeHolder longRange) {
        // Marks one image of one moment as paid, with no header offset.
        updateImageLocked(longRange, adapter, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentPublished(PublishWithTypeEvent PublishWithTypeEvent) {
        if (this.type == PublishWithTypeEvent.type) {
            needRefresh = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopVideoPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        startVideoPlayback();
        autoRefreshIfNeeded(getUserVisibleHint());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardSuccess(KeyActiveHolder keyActiveHolder) {
        applyReward(keyActiveHolder, adapter, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        autoRefreshIfNeeded(getUserVisibleHint());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Screen height in pixels, stored in the screenHeight field.
        screenHeight = (PayCheckUtils.getDisplayMetrics(getActivity())).heightPixels;

        adapter = new MomentAdapter2(this,type);
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this);
        adapter.setCommentClickListener((CommentAdapter2.OnCommentClickListener) this);
        // 设置文本的长按监听
        adapter.setOnItemChildLongClickListener((BaseQuickAdapter.OnItemChildLongClickListener) this);
        adapter.setOnItemClickListener(new MomentItemClickListener(this));

        // Retry from the empty or error view reuses the normal refresh path.
        helper = new StatusViewHolder(adapter, super.context, v -> {
            mRefreshLayout.autoRefresh();
        });

        layoutManager = new ControlScrollLinearLayoutManager(super.context);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new AutoPlayScrollListener(mRecyclerView));
        helper.hideLoading();
        mRecyclerView.setAdapter(adapter);

        mRefreshLayout.setOnRefreshLoadListener(this);
        mRefreshLayout.setEnableAutoLoadMore(true);

        RecyclerViewUtil.disableItemAnimations(mRecyclerView);
        // Scroll listener that receives this fragment.
        mRecyclerView.addOnScrollListener(new TopViewScrollListener(this));

        RecyclerViewUtil.attachScrollListener(mRecyclerView);

        if (type == TYPE_ONE_SELL) {
            mRefreshLayout.setRefreshEnabled(false);
            mRefreshLayout.setLoadMoreEnabled(false);
            needRefresh = false;
            loadData(true, false);
        }

        topView.setOnClickListener(new ScrollToTopClickListener(this));
    }

    @Override
    public void updateFollowState(int position) {
        recordCircleLike(position, adapter, this.type == TYPE_FOLLOW);
    }

    @Override
    public void updateLikeCount(int position) {
        //刷新指定下表的条目
        adapter.notifyItemChanged(position);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            startVideoPlayback();
        } else {
            stopVideoPlayback();
        }
        autoRefreshIfNeeded(isVisibleToUser);
        MyApp.getInstance().setDialogShowing(isVisibleToUser);
    }

    @Override
    protected boolean shouldPreloadData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_list;
    }

    @Override
    protected CircleListPresenter createPresenter() {
        return new CircleListPresenter(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLoadController controller) {
        loadData(true, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLoadController controller) {
        if (loading) {
            pendingRefresh = true;
            return;
        }
        loadData(false, false);
    }

    // 评论点击跳转详情
    @Override
    public void onCommentClick(CommentInfo comment) {
        CircleDetailActivity.open(super.context, comment.getDynamicId());
    }


    /**
     * Screen height in pixels, filled in onViewCreated from the display metrics.
     */
    int screenHeight = 0;
    long scrollTime = 0L;
    /**
     * Kept as a field after being set on the RecyclerView in onViewCreated.
     */
    ControlScrollLinearLayoutManager layoutManager;
    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == -1) {
            return false;
        }
        MomentInfo info = (MomentInfo) adapter.getData().get(position);
        if (view.getId() == R.id.expandable_text_view) {
            CommentPopupWindow commentPop = new CommentPopupWindow(getContext(), "", null);
            commentPop.showCopyOnly();
            commentPop.setOnCommentActionListener((option) -> {
                switch (option) {
                    // 复制
                    case 14: {
                        ClipboardHelper.copyToClipboard(MyApp.getInstance(), info.getContent(),"talkId");
                        ToastUtil.showShort(R.string.setting_feed_back_email_copy);
                        break;
                    }
                    default:
                        break;
                }
            });
            commentPop.showOnMsgView(view);
            return true;
        }
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        handleItemClick(adapter, view, position, presenter, super.context, this, null, null, 0);
    }

    private void stopVideoPlayback() {
    }

    private void startVideoPlayback() {
    }

    @Override
    public void appendMoments(List<MomentInfo> list, int pageSize, boolean isRefresh, boolean isLoadMore, boolean putLocation) {
        showMoments(list, pageSize, isRefresh, isLoadMore, putLocation, null);
    }

    @Override
    public void showMoments(List<MomentInfo> list, int pageSize, boolean isRefresh, boolean isLoadMore, boolean putLocation, ArrayList<AnchorRecomendInfo> anchorRecomendInfos) {
        loading = false;
        if (isRefresh) {
            if (list.size() == 0) {
                showEmptyView();
            } else if (type == TYPE_ONE_SELL) {
                EventBus.getDefault().post(new EmptyMarkerEleven());
            }
        }
        int requestCount = putLocation ? 2 : 10;
        mRefreshLayout.finishLoadMoreWithNotify(list.size(), requestCount, isRefresh);

        if (type != TYPE_ONE_SELL && !isRefresh) {
            // 如果新数据包含原来数据, 需要滤掉, 弱判断: 如果旧数据中ID在列表中有一个相等,则认为该条是重复数据
            List<MomentInfo> data = adapter.getData();
            // Example: with 25 moments loaded and a new page of 10 in which 2 ids match positions
            // 15 to 24, the list shrinks to 8.
            if (data.size() >= 10) {
                List<MomentInfo> subList = data.subList(data.size() - 10, data.size());
                List<MomentInfo> newList = new ArrayList<>();
                for (MomentInfo newInfo : list) {
                    boolean alreadyExist = false;
                    for (MomentInfo info : subList) {
                        if (newInfo.getId() == info.getId()) {
                            alreadyExist = true;
                            break;
                        }
                    }
                    if (!alreadyExist) {
                        newList.add(newInfo);
                    }
                }
                list.clear();
                list.addAll(newList);
            }
        }
        // 将审核中的数据进行移除
        List<MomentInfo> removeList = new ArrayList<>();
        MomentInfo info = null;
        for (int i = 0; i < list.size(); i++) {
            info = list.get(i);
            if (info.getIsShow() == 2) {
                if (info.getTalkId().equals(MyApp.getInstance().getAccessToken())) {
                    removeList.add(info);
                }
            } else {
                removeList.add(info);
            }
        }
        // Both branches pass the same list to the adapter; the branches differ only in whether
        // pendingRefresh is cleared.
        if (isLoadMore && !pendingRefresh) {
            adapter.setMomentsWithAnchors(removeList, isRefresh, type,anchorRecomendInfos);
        } else {
            pendingRefresh = false;
            adapter.setMomentsWithAnchors(removeList, isRefresh, type,anchorRecomendInfos);
        }
    }


    @Override
    public void showProgress() {
        showLoading3();
    }

    @Override
    public void dismissProgress() {
        hideLoading3();
    }

    @Override
    public void hideProgress() {
        hideLoading3();
    }

    @Override
    public void showMomentDetail(ProgressStatusHolder data) {
        CircleListFragment.applyTranslation(data, adapter, 0);
    }


    //////////////////////////////////评论逻辑//////////////////////////////////////
    @Override
    public void onCommentViewClick(int momentPosition, View momentView, CommentInfo comment, int commentPosition) {
    }

    @Override
    public void onCommentItemClick(int momentPosition, CommentInfo comment) {
    }

    @Override
    public void onCommentReplyClick(int momentPosition, CommentInfo comment, int commentPosition, CommentInfo reply) {
    }

    @Override
    public void onCommentUserClick(String talkId, CommentInfo event) {
        EventLogger.logMomentProfile();
        UserInfo userInfo = new UserInfo();
        userInfo.setHeadPortrait(event.getHeadPortrait());
        userInfo.setName(event.getName());
        userInfo.setCountry(event.getCountry());
        userInfo.setTalkId(talkId);
        PersonalInfoActivity.startWithTransition(super.context, talkId, 8, "",null, userInfo);
    }

    @Override
    public void onCommentReply(CommentInfo event, CommentInfo beforeComment, int commentId) {
    }

    @Override
    public void onCommentReplyAt(CommentInfo event, CommentInfo beforeComment, int commentId, int position) {
    }

    @Override
    public void addComment(CommentInfo event) {
    }

    @Override
    public void onMomentClick(int position) {

    }

    public void onLoadFinished() {
    }

    @Override
    public void onImageClick(int position, int index) {
        showImageScan(position, index, super.context, this.adapter, this.type == TYPE_FOLLOW, 0);
    }

    private void loadData(boolean isRefresh, boolean isForceLoad) {
        // Picks the presenter loader by feed type; only the one-person loader also needs
        // oneSellTalkId.
        if (this.type == TYPE_FOLLOW) {
            presenter.loadRecommend(isRefresh, isForceLoad);
        } else if (this.type == TYPE_LATEST) {
            // 加载最新的动态列表
            presenter.loadMoments(isRefresh, isForceLoad);
        } else if (this.type == TYPE_ONE_SELL) {
            // 加载一个人的动态列表
            presenter.loadUserMoments(isRefresh, oneSellTalkId, isForceLoad);
        } else if (this.type == TYPE_MY) {
            presenter.loadCommentMoments(isRefresh, isForceLoad);
        }
    }


    //////////////////////////////////静态方法//////////////////////////////////////
    public static void handleItemClick(BaseQuickAdapter adapter, View view, int position, CircleListPresenter presenter, Context context,
                                       Fragment fragment, Activity activity, UserInfo user, int momentIndex) {
        handleItemClickWithOption(adapter, view, position, presenter, context, fragment, activity, user, false, momentIndex);
    }

    /**
     * Dispatches a child-view click on a moment row by view id. A fragment host is preferred over
     * the activity when starting the option screen, and momentIndex 0 selects the circle-list log
     * events over the profile ones.
     */
    public static void handleItemClickWithOption(BaseQuickAdapter adapter, View view, int position, CircleListPresenter presenter, Context context,
                                                 Fragment fragment, Activity activity, UserInfo user, boolean showUser, int momentIndex) {
        if (position == -1) {
            return;
        }
        MomentInfo info = (MomentInfo) adapter.getData().get(position);
        // First media URL of the moment, sent with the like request.
        String mediaUrl = MomentUtils.getFirstMediaUrl(info);
        switch (view.getId()) {
            case R.id.fl_item_circle_comment: {
                if (momentIndex == 0) {
                    EventLogger.logMomentCircleComment();
                } else {
                    EventLogger.logMomentProfileComment();
                }
                // Moments with comments open the detail screen; with none, the comment entry
                // screen opens unless the user status is not 2 while the global switch is on, in
                // which case a blocking notice dialog is shown instead.
                if (info.getCommentNum() > 0) {
                    CircleDetailActivity.openWithUser(context, info.getId(),user);
                } else {
                    if (MyApp.getInstance().getUserInfo().getUserStatus() != 2 && GlobalConfig.isSwitchEnabled) {
                        CommonDialog dialog = new CommonDialog.Builder(context)
                                .setTitle(context.getString(R.string.your_account_isunder))
                                .setCancelButton("", dialog1 -> {
                                })
                                .setConfirmListener(dialog1 -> {
                                    dialog1.dismiss();
                                })
                                .setCancelable(false)
                                .create();
                        dialog.show();
                        return;
                    }
                    TypeCommentTextActivity.startWithMoment(context, info);
                }
                break;
            }
            case R.id.fl_item_circle_follow: {
                presenter.followUser(info);
                break;
            }
            case R.id.fl_item_circle_reward: {
                CircleRewardActivity.start(context, info);
                break;
            }
            case R.id.fl_item_circle_like: {
                // isLaud 0 is treated as already liked, so repeat taps and rapid clicks do
                // nothing.
                if (info.getIsLaud() == 0 || ClickThrottle.isRapidClick()) {
                    return;
                }
                ScaleAnimator.animateScale(view.findViewById(R.id.iv_item_circle_like));
                if (momentIndex == 0) {
                    EventLogger.logMomentCircleLike();
                } else {
                    EventLogger.logMomentProfileLike();
                }
                // Counts are raised before the request is sent: the owner's own like raises
                // laudRealNum, anyone else's raises laudNum, for example 5 to 6. Posting
                // MomentEventHolder lets every list showing this moment, including this one
                // through onCircleChange, redraw it.
                if(info.getTalkId().equals(MyApp.getInstance().getAccessToken())) {
                    info.setLaudRealNum(info.getLaudRealNum() + 1);
                } else {
                    info.setLaudNum(info.getLaudNum() + 1);
                }
                info.setIsLaud(0);
                EventBus.getDefault().post(new MomentEventHolder(info));
                presenter.likeMoment(info.getId(), info.getTalkId(), mediaUrl, position);

                // Only likes on another user's moment feed the attention and lucky-task counters.
                if (!TextUtils.equals(MyApp.getInstance().getAccessToken(), info.getTalkId())) {
                    // 如果对第三方点赞,加1次关注度
                    ConsernTimesManager.getInstance().recordConsernTimes();
                    LuckyTaskManager.getInstance().advanceTask(LuckyTaskManager.LuckTaskTypeEnum.Zan);
                }
                break;
            }
            case R.id.ll_option: {
                // With no fragment the result goes to the activity's onActivityResult, otherwise
                // to the fragment's; both use REQUEST_CODE_OPTION.
                if (fragment == null) {
                    CircleOptionActivity.startForResult(activity, REQUEST_CODE_OPTION, info);
                } else {
                    CircleOptionActivity.startFromFragment(fragment, context, REQUEST_CODE_OPTION, info);
                }
                break;
            }
            case R.id.iv_delete_moments: {
                // The delete request is sent only after the user confirms the dialog.
                DialogUtils.showMessageDialog(context, context.getString(R.string.circle_item_delete_confirm), (dialog) -> {
                    presenter.removeMoment((long) info.getId());
                    dialog.dismiss();
                });
                break;
            }
            case R.id.circle_root: {
                // 跳转到详情界面
                CircleDetailActivity.openWithUser(context, info.getId(), user);
                break;
            }
            case R.id.iv_item_circle_head: {
                EventLogger.logMomentProfile();
                // Logging and tracking run before the showUser check, so they happen even when the
                // profile is not opened.
                if (ActivityStack.getTop() instanceof MainActivity) {
                    UmengHelper.trackPersonalInfoEnter(UmengHelper.squarePageEnter);
                }
                if (showUser) {
                    return;
                }
                UserInfo userInfo = new UserInfo();
                userInfo.setHeadPortrait(info.getHeadPortrait());
                userInfo.setSex(info.getSex());
                userInfo.setName(info.getName());
                userInfo.setCountry(info.getCountry());
                userInfo.setTalkId(info.getTalkId());
                // The head image URL is resized to the row's head size and the tapped view is
                // passed along for the shared transition; the top activity's pending transition is
                // then set to none.
                int imageSize = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.circle_item_head_size);
                String talkId = info.getTalkId();
                String headPortrait = userInfo.getHeadPortrait();
                headPortrait = ImageUtils.wrapUrlWithSize(headPortrait, imageSize);
                PersonalInfoActivity.startWithTransition(context, talkId, 8, headPortrait, view, userInfo);
                ActivityStack.getTop().overridePendingTransition(0, 0);
                break;
            }
            case R.id.tv_item_circle_address: {
                // Status 3 marks an address translation; applyTranslation later writes the result
                // into transAddress.
                ProgressStatusHolder progressStatusHolder = new ProgressStatusHolder(position);
                progressStatusHolder.setStatus(3);
                presenter.translateMoment(info, progressStatusHolder);
                break;
            }
            case R.id.tv_item_circle_see_content_trans: {
                // Content translation keeps the holder's default status; applyTranslation reads
                // the row position back through getTotal.
                ProgressStatusHolder progressStatusHolder = new ProgressStatusHolder(position);
                presenter.translateMoment(info, progressStatusHolder);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * futureHolder is subtracted from the adapter position to index the data list; a -1 row or
     * image index opens nothing.
     */
    public static void showImageScan(int parentPosition, int index, Context context, MomentAdapter2 adapter, boolean isRecommend, int futureHolder) {
        if (parentPosition == -1 || index == -1) {
            return;
        }
        MomentInfo info = adapter.getData().get(parentPosition - futureHolder);
        ImageScanActivity.start(context, info.getImages(), info.getId(), index, isRecommend);

    }

    /**
     * Finds the moment whose id equals highValue and, in it, the image whose id equals lowValue,
     * marks that image paid and raises its browse count by one, then stops at that first match.
     * Moments with no image list are skipped.
     */
    public static void updateImageLocked(LongRangeHolder longRange, MomentAdapter2 adapter, int headerViewsCount) {
        List<MomentInfo> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            MomentInfo item = data.get(i);
            // 具体图片变为已支付状态
            if (item.getId() == longRange.highValue) {
                List<ImageInfo> images = item.getImages();
                if (images != null) {
                    for (ImageInfo image : images) {
                        if (image.getId() == longRange.lowValue) {
                            image.setIsPay(1);
                            image.setBrowse(image.getBrowse() + 1);
                            adapter.notifyItemChanged(i + headerViewsCount);
                            return;
                        }
                    }
                }
            }
        }
    }

    //动态的打赏状态判断
    public static void applyReward(KeyActiveHolder keyActiveHolder, MomentAdapter2 adapter, int headerViewsCount) {
        List<MomentInfo> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            MomentInfo item = data.get(i);
            if (keyActiveHolder.key == data.get(i).getId()) {
                item.setRewardNum(item.getRewardNum() + 1);
                item.setIsReward(1);
                adapter.notifyItemChanged(i + headerViewsCount);
                break;
            }
        }
    }

    // 动态或关注状态变化时刷新对应条目
    public static void applyCircleChange(MomentEventHolder momentEvent, MomentAdapter2 adapter, int headerViewsCount) {
        List<MomentInfo> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (momentEvent.fromConcernEvent) {
                // 同一talkId的所有动态都同步关注状态
                if (momentEvent.moment.getTalkId().equals(data.get(i).getTalkId())) {
                    data.get(i).setIsConcern(momentEvent.moment.getIsConcern());
                    adapter.notifyItemChanged(i + headerViewsCount);
                }
            } else {
                if (momentEvent.moment.getId() == data.get(i).getId()) {
                    data.set(i, momentEvent.moment);
                    adapter.notifyItemChanged(i + headerViewsCount);
                    Logger.d("--1", i + " 条动态更新");
                    break;
                }
            }
        }
    }

    /**
     * 拉黑
     */
    public static synchronized void removeBlockedMoments(CodeHolder codeHolder, MomentAdapter2 adapter) {

        Iterator<MomentInfo> iterator = adapter.getData().iterator();
        try {
            while (iterator.hasNext()) {
                MomentInfo next = iterator.next();
                if (next != null && TextUtils.equals(next.getTalkId(), codeHolder.code)) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter.notifyDataSetChanged();
    }

    // 删除单个动态
    public static void removeDeletedMoment(LongValueHolder event, MomentAdapter2 adapter, int headerViewsCount) {
        List<MomentInfo> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (event.value == data.get(i).getId()) {
                adapter.remove(i);
                break;
            }
        }
    }

    /**
     * The holder's total is the row position and its status picks the target: 1 writes the content
     * translation, 2 writes a comment translation, 3 writes the address translation. For status 2
     * the count is the comment index, so count 3 updates the fourth dynamic comment. A position
     * past the data size is logged and ignored.
     */
    public static void applyTranslation(ProgressStatusHolder progressStatus, MomentAdapter2 adapter, int headerViewsCount) {
        int position = progressStatus.getTotal();
        if (position >= adapter.getData().size()) {
            Logger.e(logTag, "viewShowTranslation position is lager than mAdapter.getData().size()");
            return;
        }
        MomentInfo info = adapter.getData().get(position);
        int status = progressStatus.getStatus();
        if (status == 1) {
            info.setTransContent(progressStatus.getSubtitle());
            info.setShowTransContent(true);
        } else if (status == 2) {
            int targetPosition = progressStatus.getCount(); // count被复用为comment的position
            CommentInfo comment = (CommentInfo) info.getDynamicComments().get(targetPosition);
            comment.setTransContent(progressStatus.getSubtitle());
            comment.setShowTrans(true);
        } else if (status == 3) {
            info.setTransAddress(progressStatus.getDescription());
            info.setShowTransContent(true);
        }
        adapter.notifyItemChanged(position + headerViewsCount);
    }

    /**
     * Only adds to the stored like count; the position and adapter are not read.
     */
    public static void recordCircleLike(int position, MomentAdapter2 adapter, boolean isConcern) {
        AppCountInfoManage.addCircleLikeCount(isConcern);
    }

    public void onCircleDetailResult(Intent data) {
        // Passes the option screen's result to the detail screen's shared handler together with
        // this fragment's presenter and context.
        CircleDetailActivity.handleOptionResult(presenter, super.context, data);
    }

}
