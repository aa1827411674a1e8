/*
 * Shows one top-level comment as row 0 of a CircleAdapter, with its replies loaded below it page
 * by page through CirclePresenter. Each row tap goes through a double-tap filter before a delayed
 * task is posted. Tapping a reply's text makes that reply the reply target. Sent text becomes a
 * level-2 CommentInfo aimed at replyTarget, or at the top comment when no target is set. The
 * presenter's callbacks refresh or append reply rows and always keep row 0. After a reply is
 * added, the list reloads from page 1.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.adapter.circle.CircleAdapter;
import com.melnetro.worldtalk.adapter.circle.CircleMultiItem;
import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseMvpActivity;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;
import com.melnetro.worldtalk.widget.emoji.EmojiInputView;
import com.melnetro.worldtalk.widget.refresh.OnRefreshLoadListener;
import com.melnetro.worldtalk.widget.refresh.RefreshLoadController;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import app.chat.event.ProgressStatusHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import melnetro.basecode.util.ToastUtil;

/**
 * One first-level comment (the top row) and all replies to it. Tapping a reply answers it; the
 * input otherwise answers the top comment.
 */
public class SecondCircleDetailActivity extends BaseMvpActivity<CirclePresenter> implements CircleDetailContract.View,
        OnRefreshLoadListener {

    private static final String EXTRA_COMMENT = "comment";
    /**
     * The double-tap window in milliseconds, both for the check on the stored tap time and for the
     * delay before the click task runs.
     */
    private static final long DOUBLE_CLICK_TIME = 300L;

    RecyclerView mRecyclerView;
    SwipeLoadLayout mRefreshLayout;
    EmojiInputView mEmojiInputView;

    /**
     * Runs the delayed click tasks on the main thread; onDestroy clears it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CircleAdapter adapter;
    private CommentInfo topComment;
    /**
     * The reply picked by tapping its text. When it is null, sent text answers topComment. It is
     * cleared after each send and on cancel.
     */
    private CommentInfo replyTarget;
    /**
     * The next page to request. A refresh resets it to 1, and showReplies moves it on to the
     * server's nextPage.
     */
    private int page = 1;
    /**
     * The last delayed click task. Each new row tap removes it before anything else happens.
     */
    private Runnable pendingClick;

    public static void start(Context context, CommentInfo comment) {
        Intent intent = new Intent(context, SecondCircleDetailActivity.class);
        intent.putExtra(EXTRA_COMMENT, comment);
        // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // isn't an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_second_circle_detail;
    }

    @Override
    protected CirclePresenter initPresenter() {
        return new CirclePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topComment = (CommentInfo) getIntent().getSerializableExtra(EXTRA_COMMENT);
        // Later code reads topComment without checking it, so the screen closes before any view is
        // set up when the extra is missing.
        if (topComment == null) {
            finish();
            return;
        }
        adapter = new CircleAdapter();
        List<CircleMultiItem> rows = new ArrayList<>();
        // Row 0 always holds the top comment. showReplies keeps it when it refreshes, and the
        // content tap ignores position 0.
        rows.add(new CircleMultiItem(topComment, true));
        adapter.setNewData(rows);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> onRowClick(view, position));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            CircleMultiItem item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            CommentInfo comment = (CommentInfo) item.getData();
            int id = view.getId();
            // Opens the author's profile with a UserInfo filled from the comment's own fields.
            if (id == R.id.iv_item_circle_comment_head || id == R.id.tv_item_circle_comment_name) {
                UserInfo userInfo = new UserInfo();
                userInfo.setHeadPortrait(comment.getHeadPortrait());
                userInfo.setName(comment.getName());
                userInfo.setCountry(comment.getCountry());
                userInfo.setTalkId(comment.getTalkId());
                PersonalInfoActivity.start(this, comment.getTalkId(), 8, comment.getHeadPortrait(), view, userInfo);
            } else if (id == R.id.tv_item_circle_comment_content) {
                // Row 0 is the top comment, which the input answers by default, so tapping its
                // text sets no reply target.
                if (position != 0) {
                    onCommentClick(comment);
                }
            } else if (id == R.id.tv_item_circle_comment_trans) {
                // The row position is stored as the holder's count. showMomentDetail later reads
                // it back to find the row that gets the translated text.
                ProgressStatusHolder holder = new ProgressStatusHolder(position);
                holder.setStatus(2);
                holder.setCount(position);
                presenter.replyToComment(new MomentInfo(), comment, holder);
            }
        });
        mRefreshLayout.setOnRefreshLoadListener(this);
        // Both callbacks ignore talkId and replyName. The target comes only from replyTarget, or
        // from topComment when replyTarget is null.
        mEmojiInputView.setOnEmojiInputListener(new EmojiInputView.OnEmojiInputListener() {
            @Override
            public void onSend(String replyName, String text) {
                sendReply(topComment, text);
            }

            @Override
            public void onReplySend(int talkId, String replyName, String text) {
                sendReply(replyTarget != null ? replyTarget : topComment, text);
            }
        });
        // Cancelling the reply makes the next send answer the top comment again.
        mEmojiInputView.setOnReplyCancelListener(() -> replyTarget = null);
        loadReplies(true);
    }

    /**
     * A refresh starts again at page 1. Loading more asks for the page that the last showReplies
     * left in page.
     */
    private void loadReplies(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        presenter.loadSecondComments(topComment.getId(), page, refresh);
    }

    /**
     * Example: a tap at 1000 ms stores 1000 on the view and posts a task for 1300 ms. A second tap
     * at 1200 ms removes that task, sees 200 < 300, clears the tag and returns, so neither tap's
     * task runs. The time is kept per item view, but pendingClick is shared, so a tap on any row
     * cancels the task waiting for another row.
     */
    private void onRowClick(View itemView, int position) {
        CircleMultiItem item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        Object last = itemView.getTag(R.id.double_click_time_key);
        handler.removeCallbacks(pendingClick);
        if (last instanceof Long && now - (Long) last < DOUBLE_CLICK_TIME) {
            itemView.setTag(R.id.double_click_time_key, null);
            return;
        }
        itemView.setTag(R.id.double_click_time_key, now);
        pendingClick = new SecondCommentResetTask(this, itemView, position, (CommentInfo) item.getData());
        handler.postDelayed(pendingClick, DOUBLE_CLICK_TIME);
    }

    void onCommentClick(CommentInfo comment) {
        // A comment with status 4 cannot become the reply target.
        if (comment == null || comment.getStatus() == 4) {
            return;
        }
        replyTarget = comment;
        mEmojiInputView.setReplyTo(1, comment.getName());
    }

    void back() {
        finish();
    }

    /**
     * Empty text is dropped. Each reply is level 2 and belongs to the top comment's moment, and
     * the top comment's talkId goes in as the one-level id. The receive fields come from the
     * target. replyTarget and the input are cleared as soon as the request is handed to the
     * presenter, without waiting for its result.
     */
    private void sendReply(CommentInfo target, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        CommentInfo reply = new CommentInfo();
        reply.setDynamicId(topComment.getDynamicId());
        reply.setDynamicTalkId(topComment.getDynamicTalkId());
        reply.setContent(text);
        reply.setLevel(2);
        reply.setReceiveCommentId(target.getId());
        reply.setReceiveTalkId(target.getTalkId());
        reply.setReceiveName(target.getName());
        reply.setReceiveHeadPortrait(target.getHeadPortrait());
        reply.setReceiveContent(target.getContent());
        reply.setOneLevelCommendTalkId(topComment.getTalkId());
        presenter.replyComment(reply);
        replyTarget = null;
        mEmojiInputView.clearInput();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending click task, so none runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRefresh(@NonNull RefreshLoadController controller) {
        loadReplies(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLoadController controller) {
        loadReplies(false);
    }

    @Override
    public void showReplies(List<CommentInfo> comments, int nextPage, boolean isRefresh) {
        // This needs at least one row, because the first iterator.next() steps over row 0, which
        // onCreate always adds. Example: the rows are [top, r1, r2] and a refresh brings [r3],
        // which gives [top, r3]. A load-more with [r4] then gives [top, r3, r4].
        List<CircleMultiItem> data = adapter.getData();
        if (isRefresh) {
            Iterator<CircleMultiItem> iterator = data.iterator();
            iterator.next();
            while (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }
        }
        if (comments != null) {
            for (CommentInfo comment : comments) {
                data.add(new CircleMultiItem(comment));
            }
        }
        adapter.notifyDataSetChanged();
        // With nextPage 3, page becomes 3 and load-more stays on. With nextPage 0, page keeps its
        // value and load-more is switched off.
        page = nextPage > 0 ? nextPage : page;
        mRefreshLayout.setLoadMoreEnabled(nextPage > 0);
        finishRefresh(isRefresh);
    }

    @Override
    public void showComments(int position, List<CommentInfo> comments, int nextPage, boolean isRefresh) {
        // The position is ignored, because this screen has only one reply list.
        showReplies(comments, nextPage, isRefresh);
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
    public void showMoment(MomentInfo info) {
    }

    @Override
    public void showMessage3(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void showLoadError() {
        ToastUtil.showShort(R.string.error_data);
    }

    @Override
    public void onCommentAdded(Long oneLevelCommentTalkid, Long twoLeverCommentTalkid) {
        // Reloads from page 1 rather than inserting locally, so the new reply appears where the
        // server places it.
        loadReplies(true);
    }

    @Override
    public void onCommentDeleted(Long oneLevelCommentTalkId, Long twoLeverCommentTalkId) {
        // The adapter finds the row to remove by the moment id and the second-level talk id.
        adapter.removeCommentFromList(topComment.getDynamicId(), twoLeverCommentTalkId);
    }

    @Override
    public void addComment(CommentInfo info) {
        if (info != null) {
            loadReplies(true);
        }
    }

    @Override
    public void updateLikeCount(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void updateFollowState(int position) {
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
        // The count is the row position stored by the translation tap. Only a row that holds a
        // CommentInfo gets the translated text and the flag that shows it.
        CircleMultiItem item = adapter.getItem(holder.getCount());
        if (item != null && item.getData() instanceof CommentInfo) {
            CommentInfo comment = (CommentInfo) item.getData();
            comment.setTransContent(holder.getSubtitle());
            comment.setShowTrans(true);
            adapter.notifyItemChanged(holder.getCount());
        }
    }
}
