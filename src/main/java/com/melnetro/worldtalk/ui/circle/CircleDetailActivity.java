/*
 * Shows a moment with its comment list and sends likes, follows, comments, translations and
 * deletes to CirclePresenter, which answers through the CircleDetailContract.View methods below.
 * The moment is loaded first into row 0 and kept in the moment field. The comments that follow are
 * asked for through submitComment and added after that row by showReplies, so every position from
 * 1 on is a comment. Single and double taps on a comment share one Handler, and a pending
 * single-tap task is cancelled when a second tap comes in time. Likes, new comments and deletes
 * are also posted on EventBus so other screens can update, and this screen listens for deletes of
 * its own moment or comments.
 */
package com.melnetro.worldtalk.ui.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.worldtalk.adapter.circle.CircleMultiItem;
import com.melnetro.worldtalk.adapter.circle.CommentAdapter2;
import com.melnetro.worldtalk.adapter.circle.MomentAdapter;
import com.melnetro.worldtalk.adapter.circle.MomentAdapter2;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.BaseMvpActivity;
import com.melnetro.worldtalk.ui.circle.option.CircleOptionActivity;
import com.melnetro.worldtalk.ui.image.ImageScanActivity;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;
import com.melnetro.worldtalk.ui.report.ReportActivity;
import com.melnetro.worldtalk.widget.emoji.EmojiInputView;
import com.melnetro.worldtalk.widget.popup.CommentPopupWindow;
import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import app.apollo.UserCache;
import app.chat.event.LongPair;
import app.chat.event.LongValueHolder;
import app.chat.event.MomentEventHolder;
import app.chat.event.ProgressStatusHolder;
import app.util.ClickThrottle;
import app.util.ClipboardHelper;
import app.util.MomentLikeCache;
import app.util.PrefsUtil;
import app.util.RegionUtil;
import app.util.ServerTimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import melnetro.basecode.util.ToastUtil;

/**
 * One moment with its comments. The author's header sits above the list; the first row is the
 * moment, the rest are its first-level comments (each with its replies). The input at the bottom
 * comments on the moment, or replies to the comment last tapped. A double tap on a comment likes
 * the moment.
 */
public class CircleDetailActivity extends BaseMvpActivity<CirclePresenter> implements CircleDetailContract.View,
        BaseQuickAdapter.OnItemChildClickListener, MomentAdapter.OnMediaClickListener,
        CommentAdapter2.OnCommentClickListener, OnRefreshLoadListener {

    /**
     * Intent keys read back in onCreate; the moment id defaults to 0 when missing.
     */
    static final String EXTRA_MOMENT_ID = "dynamic_id";
    static final String EXTRA_USER = "user_info";
    /**
     * Request code of the option screen; its result comes back to onActivityResult.
     */
    static final int REQUEST_CODE_OPTION = 1002;
    /**
     * Two taps on the same comment row count as one double tap when they are less than this many
     * milliseconds apart.
     */
    private static final long DOUBLE_CLICK_TIME = 300L;
    /**
     * Prefix of the preference key; the access token is appended so each account has its own flag.
     */
    private static final String KEY_DOUBLE_TIPS = "key_doubble_circle_tips";

    RecyclerView mRecyclerView;
    SwipeLoadLayout mRefreshLayout;
    EmojiInputView mEmojiInputView;
    ImageView fl_item_circle_follow;
    ImageView view;
    ImageView ivHead;
    TextView tvCountry;
    TextView tv_date;
    TextView tvName;
    ImageView iv_image_scan_back;

    /**
     * Runs the delayed single-tap task; onDestroy clears it so no task runs after the screen is
     * gone.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    MomentAdapter adapter;
    long momentId;
    MomentInfo moment;
    /**
     * The comment the next input replies to; null comments on the moment.
     */
    CommentInfo replyTarget;
    /**
     * Only one single-tap task can be pending at a time; each new tap removes the previous one
     * before posting.
     */
    private Runnable pendingCommentClick;

    public static void start(Context context, long momentId, UserInfo userInfo) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra(EXTRA_MOMENT_ID, momentId);
        if (userInfo != null) {
            intent.putExtra(EXTRA_USER, userInfo);
        }
        // A non-Activity context needs a new task to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void open(Context context, long momentId) {
        start(context, momentId, null);
    }

    public static void openWithUser(Context context, long momentId, UserInfo userInfo) {
        start(context, momentId, userInfo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_detail;
    }

    @Override
    protected CirclePresenter initPresenter() {
        return new CirclePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the load starts, so delete events posted meanwhile are not missed;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        momentId = getIntent().getLongExtra(EXTRA_MOMENT_ID, 0L);

        adapter = new MomentAdapter();
        adapter.setMediaClickListener(this);
        adapter.setCommentClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener((a, v, position) -> onRowClick(v, position));
        adapter.setOnItemChildLongClickListener((a, v, position) -> showCommentMenu(v, adapter.getItem(position)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        mRefreshLayout.setOnRefreshLoadListener(this);
        // Load-more stays off until showReplies learns there is a next page.
        mRefreshLayout.setLoadMoreEnabled(false);

        iv_image_scan_back.setOnClickListener(createCloseListener());
        mEmojiInputView.setOnEmojiInputListener(new EmojiInputView.OnEmojiInputListener() {
            @Override
            public void onSend(String replyName, String text) {
                // A plain send always comments on the moment, whatever replyTarget holds.
                sendComment(null, text);
            }

            @Override
            public void onReplySend(int talkId, String replyName, String text) {
                sendComment(replyTarget, text);
            }
        });
        // Cancelling the reply in the input drops the target, so the next send comments on the
        // moment.
        mEmojiInputView.setOnReplyCancelListener(() -> replyTarget = null);

        // The header (with the author) shows at once when the caller knows who wrote the moment.
        UserInfo user = (UserInfo) getIntent().getSerializableExtra(EXTRA_USER);
        if (user != null) {
            tvName.setText(user.getName());
            GlideHelper.getGlideRequests(this).load(user.getHeadPortrait()).circleCrop().into(ivHead);
        }
        showDoubleClickTip();
        // Only the moment is asked for here; showMoment replaces the header with the server's
        // data.
        presenter.loadMoment(momentId);
    }

    /**
     * The tip explaining the double tap is shown once per account.
     */
    private void showDoubleClickTip() {
        Object shown = PrefsUtil.get(this, KEY_DOUBLE_TIPS + MyApp.getInstance().getAccessToken(), false);
        if (!Boolean.TRUE.equals(shown)) {
            FrameLayout container = findViewById(android.R.id.content);
            // Posting to the content view runs the tip after layout, when the container has a
            // size.
            container.post(createCoverTip(container));
        }
    }

    protected View.OnClickListener createCloseListener() {
        return new CircleDetailCloseListener(this);
    }

    protected Runnable createCoverTip(FrameLayout container) {
        return new CircleDetailCoverTip(this, container);
    }

    protected View.OnClickListener createHeadClickListener(MomentInfo info, int headSize) {
        return new CircleDetailHeadClickListener(this, info, headSize);
    }

    protected View.OnClickListener createOptionListener(MomentInfo info) {
        return new CircleDetailOptionListener(this, info);
    }

    protected Runnable createCommentTask(View itemView, CommentInfo comment) {
        return new CircleDetailCommentResetTask(this, itemView, comment);
    }

    @Override
    protected void onDestroy() {
        // Dropping all pending messages stops a delayed comment task from running after the screen
        // is closed.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_OPTION && resultCode == RESULT_OK) {
            handleOptionResult(presenter, this, data);
        }
    }

    // ---------------------------------------------------------------- header

    private void bindHeader(MomentInfo info) {
        tvName.setText(info.getName());
        // An unknown country code gives an empty country label rather than null.
        Region region = RegionUtil.getInstance().getRegionMap().get(info.getCountry());
        tvCountry.setText(region == null ? "" : region.getName());
        tv_date.setText(ServerTimeUtils.formatTime(info.getCreateTime(), true));
        int headSize = getResources().getDimensionPixelSize(R.dimen.circle_item_head_size);
        GlideHelper.getGlideRequests(this).load(info.getHeadPortrait())
                .placeholder(UserInfo.getPlaceHolder(info.getSex()))
                .circleCrop()
                .into(ivHead);
        ivHead.setOnClickListener(createHeadClickListener(info, headSize));

        // The current user's own moment shows neither the follow button nor the followed mark.
        boolean mine = TextUtils.equals(MyApp.getInstance().getAccessToken(), info.getTalkId());
        boolean followed = UserCache.containsAndPromote(info.getTalkId());
        view.setVisibility(!mine && followed ? View.VISIBLE : View.GONE);
        fl_item_circle_follow.setVisibility(!mine && !followed ? View.VISIBLE : View.GONE);
        fl_item_circle_follow.setOnClickListener(v -> {
            // ClickThrottle drops rapid repeat taps, so one follow request is sent per burst.
            if (!ClickThrottle.isRapidClick()) {
                presenter.followUser(info);
            }
        });
        View option = findViewById(R.id.iv_circle_detail_option);
        if (option != null) {
            option.setOnClickListener(createOptionListener(info));
        }
    }

    // ---------------------------------------------------------------- list clicks

    private void onRowClick(View itemView, int position) {
        CircleMultiItem item = adapter.getItem(position);
        if (item == null || !(item.getData() instanceof CommentInfo)) {
            return;
        }
        CommentInfo comment = (CommentInfo) item.getData();
        long now = SystemClock.uptimeMillis();
        Object last = itemView.getTag(R.id.double_click_time_key);
        // Example: a tap at 1000 ms stores 1000 and posts the reply task for 1300 ms; a tap at
        // 1200 ms gives 200 < 300, so that task is removed and the moment is liked. A tap at 1400
        // ms counts as a new first tap.
        if (last instanceof Long && now - (Long) last < DOUBLE_CLICK_TIME) {
            // Second tap: the single-tap action is dropped and the moment is liked.
            itemView.setTag(R.id.double_click_time_key, null);
            handler.removeCallbacks(pendingCommentClick);
            likeMoment();
            return;
        }
        // The tap time is kept on the row view itself, so taps on different rows never pair up.
        itemView.setTag(R.id.double_click_time_key, now);
        handler.removeCallbacks(pendingCommentClick);
        pendingCommentClick = createCommentTask(itemView, comment);
        handler.postDelayed(pendingCommentClick, DOUBLE_CLICK_TIME);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter a, View v, int position) {
        CircleMultiItem item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        int id = v.getId();
        if (item.getData() instanceof MomentInfo) {
            MomentInfo info = (MomentInfo) item.getData();
            if (id == R.id.fl_item_circle_like) {
                likeMoment();
            } else if (id == R.id.fl_item_circle_comment) {
                // The comment button on the moment row switches the input back to commenting on
                // the moment.
                replyTarget = null;
                mEmojiInputView.clearInput();
            } else if (id == R.id.fl_item_circle_follow) {
                presenter.followUser(info);
            } else if (id == R.id.ll_option) {
                CircleOptionActivity.start(this, REQUEST_CODE_OPTION, info);
            } else if (id == R.id.iv_delete_moments) {
                presenter.deleteMoment(info.getId());
            } else if (id == R.id.tv_item_circle_see_content_trans) {
                ProgressStatusHolder holder = new ProgressStatusHolder(position);
                // Status 1 asks for the moment text to be translated; showMomentDetail reads the
                // status to put the result back.
                holder.setStatus(1);
                presenter.replyToComment(info, null, holder);
            } else if (id == R.id.tv_item_circle_address) {
                ProgressStatusHolder holder = new ProgressStatusHolder(position);
                // Status 3 asks for the address to be translated, with the result written back in
                // showMomentDetail.
                holder.setStatus(3);
                presenter.replyToComment(info, null, holder);
            }
        } else if (item.getData() instanceof CommentInfo) {
            CommentInfo comment = (CommentInfo) item.getData();
            if (id == R.id.iv_item_circle_comment_head || id == R.id.tv_item_circle_comment_name) {
                onCommentUserClick(comment.getTalkId(), comment);
            } else if (id == R.id.tv_item_circle_comment_content) {
                onCommentClick(comment);
            } else if (id == R.id.tv_item_circle_comment_trans) {
                ProgressStatusHolder holder = new ProgressStatusHolder(position);
                holder.setStatus(2);
                // Status 2 is a comment translation; the count carries the adapter position so
                // showMomentDetail can find the row.
                holder.setCount(position);
                presenter.replyToComment(moment, comment, holder);
            } else if (id == R.id.iv_item_circle_comment_like) {
                ((ImageView) v).setImageResource(R.mipmap.ic_circle_liked);
                presenter.likeComment(moment, comment);
            }
        }
    }

    /**
     * A long press on a comment: copy it, report its author, or delete it when it is the user's own
     * or on the user's moment; the deleted comment leaves this screen and the feeds.
     */
    private boolean showCommentMenu(View anchor, CircleMultiItem item) {
        if (moment == null || item == null || !(item.getData() instanceof CommentInfo)) {
            return false;
        }
        CommentInfo comment = (CommentInfo) item.getData();
        CommentPopupWindow popup = new CommentPopupWindow(this, moment.getTalkId(), comment);
        // All three flags are false here; the menu still dispatches delete, copy and report below.
        popup.setTranslateAndDeleteVisible(false, false, false);
        popup.setOnCommentActionListener(action -> {
            if (action == CommentPopupWindow.ACTION_DELETE) {
                presenter.deleteComment(momentId, comment.getId());
                // The same LongPair reaches onCommentDeletedEvent on this screen, which removes
                // the row; other subscribers get it too.
                EventBus.getDefault().post(new LongPair(momentId, comment.getId()));
            } else if (action == CommentPopupWindow.ACTION_COPY) {
                ClipboardHelper.copyToClipboard(this, comment.getContent(), "talkId");
            } else if (action == CommentPopupWindow.ACTION_REPORT) {
                ReportActivity.start(this, comment.getTalkId());
            }
        });
        popup.showOnMsgView(anchor);
        return true;
    }

    private void likeMoment() {
        // isLaud 0 marks a moment already liked, since it is set to 0 just below, so a second like
        // is ignored along with rapid clicks.
        if (moment == null || moment.getIsLaud() == 0 || ClickThrottle.isRapidClick()) {
            return;
        }
        if (TextUtils.equals(moment.getTalkId(), MyApp.getInstance().getAccessToken())) {
            // Likes on the user's own moment raise laudRealNum; likes on others raise laudNum.
            moment.setLaudRealNum(moment.getLaudRealNum() + 1);
        } else {
            moment.setLaudNum(moment.getLaudNum() + 1);
        }
        moment.setIsLaud(0);
        // Row 0 is always the moment, so only that row is redrawn before the request goes out.
        adapter.notifyItemChanged(0);
        EventBus.getDefault().post(new MomentEventHolder(moment));
        presenter.likeMoment(moment.getId(), moment.getTalkId(), "", 0);
    }

    /**
     * A single tap on a comment: the input replies to it.
     */
    public void onCommentClick(CommentInfo comment) {
        // Comments with status 4 cannot be replied to; taps on them do nothing.
        if (comment == null || comment.getStatus() == 4) {
            return;
        }
        replyTarget = comment;
        mEmojiInputView.setReplyTo(1, comment.getName());
    }

    private void sendComment(CommentInfo target, String text) {
        if (moment == null || TextUtils.isEmpty(text)) {
            return;
        }
        CommentInfo comment = new CommentInfo();
        comment.setDynamicId(moment.getId());
        comment.setDynamicTalkId(moment.getTalkId());
        comment.setContent(text);
        // A null target makes a first-level comment; otherwise a level-2 reply carries the
        // target's id, author and content.
        if (target == null) {
            comment.setLevel(1);
            presenter.publishComment(comment);
        } else {
            comment.setLevel(2);
            comment.setReceiveCommentId(target.getId());
            comment.setReceiveTalkId(target.getTalkId());
            comment.setReceiveName(target.getName());
            comment.setReceiveHeadPortrait(target.getHeadPortrait());
            comment.setReceiveContent(target.getContent());
            // A reply to a first-level comment has no first-level id of its own, so the target's
            // talk id is used; a reply to a reply keeps the original first-level id.
            comment.setOneLevelCommendTalkId(target.getOneLevelCommendTalkId() != null
                    ? target.getOneLevelCommendTalkId() : target.getTalkId());
            presenter.replyComment(comment);
        }
        // The target is cleared after each send, so the next text comments on the moment unless
        // another comment is tapped.
        replyTarget = null;
        mEmojiInputView.clearInput();
    }

    // ---------------------------------------------------------------- media / comment listeners

    @Override
    public void onImageClick(int position, int imagePosition) {
        if (moment != null && moment.getImages() != null) {
            ImageScanActivity.start(this, moment.getImages(), moment.getId(), imagePosition, false);
        }
    }

    @Override
    public void onCommentViewClick(int accessId, View v, CommentInfo item, int imagePosition) {
        onCommentClick(item);
    }

    @Override
    public void onCommentReplyClick(int accessId, CommentInfo item, int secondaryIndex, CommentInfo commentInfo) {
        onCommentClick(item);
    }

    @Override
    public void onMomentClick(int position) {
    }

    @Override
    public void onCommentUserClick(String talkId, CommentInfo item) {
        UserInfo userInfo = new UserInfo();
        userInfo.setHeadPortrait(item.getHeadPortrait());
        userInfo.setName(item.getName());
        userInfo.setCountry(item.getCountry());
        userInfo.setTalkId(talkId);
        PersonalInfoActivity.start(this, talkId, 8, item.getHeadPortrait(), null, userInfo);
    }

    @Override
    public void onCommentReplyAt(CommentInfo item, CommentInfo replyToComment, int replyToPosition, int temp) {
        // The translate button of a reply.
        ProgressStatusHolder holder = new ProgressStatusHolder(replyToPosition);
        holder.setStatus(2);
        holder.setCount(replyToPosition);
        presenter.replyToComment(moment, item, holder);
    }

    @Override
    public void onCommentReply(CommentInfo item, CommentInfo replyToComment, int replyToPosition) {
        onCommentClick(item);
    }

    @Override
    public void onCommentItemClick(int momentPosition, CommentInfo clickPositionInfo) {
        // The "more replies" footer: show all replies of that comment.
        clickPositionInfo.setMore(true);
        adapter.notifyItemChanged(momentPosition);
    }

    // ---------------------------------------------------------------- refresh

    @Override
    public void onRefresh(@NonNull RefreshLoadController controller) {
        presenter.loadMoment(momentId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLoadController controller) {
        // Load-more asks the presenter for comments with submitComment, the same call used after a
        // new comment.
        presenter.submitComment(momentId, null);
    }

    // ---------------------------------------------------------------- view

    @Override
    public void showMoment(MomentInfo info) {
        moment = info;
        // The locally cached likes are applied before binding, so a liked moment shows as liked.
        CircleListPresenter.markLiked(info, MomentLikeCache.getLikes());
        bindHeader(info);
        List<CircleMultiItem> rows = new ArrayList<>();
        rows.add(new CircleMultiItem(info));
        // The list is reset to the moment row alone; comments are added later by showReplies.
        adapter.setNewData(rows);
    }

    @Override
    public void showMessage3(String msg) {
        ToastUtil.showShort(msg);
        // The message is shown and the screen closes, as the moment cannot be shown.
        finish();
    }

    @Override
    public void showLoadError() {
        mRefreshLayout.finishRefresh(0, 0);
        ToastUtil.showShort(R.string.error_data);
    }

    @Override
    public void showComments(int position, List<CommentInfo> comments, int nextPage, boolean isRefresh) {
        showReplies(comments, nextPage, isRefresh);
    }

    @Override
    public void showReplies(List<CommentInfo> comments, int nextPage, boolean isRefresh) {
        List<CircleMultiItem> data = adapter.getData();
        if (isRefresh) {
            // A refresh drops only comment rows and keeps the moment at row 0.
            Iterator<CircleMultiItem> iterator = data.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getData() instanceof CommentInfo) {
                    iterator.remove();
                }
            }
        }
        if (comments != null) {
            for (CommentInfo comment : comments) {
                data.add(new CircleMultiItem(comment));
            }
        }
        adapter.notifyDataSetChanged();
        // A nextPage of 0 or less turns load-more off; any positive page turns it on.
        boolean hasMore = nextPage > 0;
        mRefreshLayout.setLoadMoreEnabled(hasMore);
        finishRefresh(isRefresh);
    }

    @Override
    public void finishRefresh(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh(0, 0);
        } else {
            mRefreshLayout.finishLoadMore(0, 0);
        }
    }

    @Override
    public void onCommentAdded(Long oneLevelCommentTalkid, Long twoLeverCommentTalkid) {
        // The page is reset to 1 before submitComment, so the comments are asked for again from
        // the first page.
        presenter.setPageNum(1);
        presenter.submitComment(momentId, null);
    }

    @Override
    public void onCommentDeleted(Long oneLevelCommentTalkId, Long twoLeverCommentTalkId) {
        // A second-level id, when given, is the comment removed; otherwise the first-level one is.
        adapter.removeComment(momentId, twoLeverCommentTalkId != null ? twoLeverCommentTalkId : oneLevelCommentTalkId);
    }

    @Override
    public void updateLikeCount(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void updateFollowState(int position) {
        adapter.notifyItemChanged(position);
    }

    /**
     * A comment or reply the server accepted; null when it was not stored.
     */
    @Override
    public void addComment(CommentInfo info) {
        if (info == null || moment == null) {
            return;
        }
        // The count is raised locally, the comments are read again, and the changed moment is
        // posted for other screens.
        moment.setCommentNum(moment.getCommentNum() + 1);
        presenter.setPageNum(1);
        presenter.submitComment(momentId, null);
        EventBus.getDefault().post(new MomentEventHolder(moment));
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
    public void showMomentDetail(ProgressStatusHolder holder) {
        if (moment == null) {
            return;
        }
        int status = holder.getStatus();
        // The status set in onItemChildClick or onCommentReplyAt says where the translation goes:
        // 1 moment text, 3 address, 2 the comment at count.
        if (status == 1) {
            moment.setTransContent(holder.getSubtitle());
            moment.setShowTransContent(true);
            adapter.notifyItemChanged(0);
        } else if (status == 3) {
            moment.setTransAddress(holder.getDescription());
            moment.setShowTransContent(true);
            adapter.notifyItemChanged(0);
        } else if (status == 2) {
            CircleMultiItem item = adapter.getItem(holder.getCount());
            if (item != null && item.getData() instanceof CommentInfo) {
                CommentInfo comment = (CommentInfo) item.getData();
                comment.setTransContent(holder.getSubtitle());
                comment.setShowTrans(true);
                adapter.notifyItemChanged(holder.getCount());
            }
        }
    }

    // ---------------------------------------------------------------- events

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentDeleted(LongValueHolder holder) {
        // The screen closes when its own moment is deleted anywhere.
        if (holder.value != null && holder.value == momentId) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentDeletedEvent(LongPair pair) {
        adapter.removeComment(pair.firstValue, pair.secondValue);
    }

    // ---------------------------------------------------------------- shared helpers

    /**
     * Drops a deleted comment from the comments shown under a moment of a feed. firstValue is the
     * moment id and secondValue the comment id.
     */
    public static void removeComment(MomentAdapter2 adapter, long momentId, long commentId) {
        List<MomentInfo> data = adapter.getData();
        // Every moment with the given id is updated, in case the same moment appears more than
        // once in the list.
        for (int i = 0; i < data.size(); i++) {
            MomentInfo info = data.get(i);
            if (info == null || info.getId() != momentId) {
                continue;
            }
            List<CommentInfo> comments = info.getDynamicComments();
            if (comments != null) {
                Iterator<CommentInfo> iterator = comments.iterator();
                while (iterator.hasNext()) {
                    CommentInfo comment = iterator.next();
                    if (comment.getId() != null && comment.getId() == commentId) {
                        iterator.remove();
                    }
                }
            }
            // Math.max keeps the count from going below 0, e.g. a count of 0 stays 0.
            info.setCommentNum(Math.max(0, info.getCommentNum() - 1));
            adapter.notifyItemChanged(i);
        }
    }

    /**
     * The option screen's result. A confirmed delete runs through the calling screen's presenter;
     * hiding, blocking and reporting already happened there.
     */
    public static void handleOptionResult(CircleBasePresenter<?> presenter, Context context, Intent data) {
        if (data == null) {
            return;
        }
        int option = data.getIntExtra(CircleOptionActivity.EXTRA_OPTION, 0);
        MomentInfo info = (MomentInfo) data.getSerializableExtra(CircleOptionActivity.EXTRA_MOMENT);
        if (info == null) {
            return;
        }
        // Which delete runs depends on the presenter's class; another presenter type does nothing.
        if (option == CircleOptionActivity.OPTION_DELETE) {
            if (presenter instanceof CirclePresenter) {
                ((CirclePresenter) presenter).deleteMoment(info.getId());
            } else if (presenter instanceof CircleListPresenter) {
                ((CircleListPresenter) presenter).removeMoment(info.getId());
            }
        } else if (option == CircleOptionActivity.OPTION_SHIELD_MOMENT || option == CircleOptionActivity.OPTION_SHIELD_USER) {
            // The moment is gone from this screen's point of view.
            if (context instanceof CircleDetailActivity) {
                ((Activity) context).finish();
            }
        }
    }
}
