/*
 * Extends CircleMsgActivity with four selectable sections that set the inherited type, plus an
 * unread badge for each section. initView selects the notice section first, and then initData
 * loads the badge counts and the first page and marks that type read. toggleItem ignores a tap on
 * the section already selected; otherwise it reselects, reloads with refresh and marks read.
 * Badges come from showCircleMsgNum for all four at once or from showUnreadCount for one counter
 * kind. Both go through showBadge, which hides the badge of the selected section.
 */
package com.melnetro.worldtalk.ui.circleMsg;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnetro.worldtalk.data.CircleMessageInfo;
import com.melnetro.worldtalk.data.CircleMsgNumInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.translate.TranslateModel;

/**
 * The interactions screen split by kind: notices, gifts, comments and likes, each with its unread
 * badge. Tapping a kind shows its messages below and clears its badge.
 */
public class CircleMsgNewActivity extends CircleMsgActivity {

    /**
     * Message types passed to loadMessages; the notice section uses the inherited TYPE_ALL.
     */
    public static final int TYPE_LIKE = 4;
    public static final int TYPE_REWARD = 5;
    public static final int TYPE_COMMENT = 6;

    /**
     * Unread counter kinds of the sections (see CircleMsgPresenter.clearUnreadCount).
     */
    private static final int UNREAD_REWARD = 22;
    private static final int UNREAD_COMMENT = 23;
    private static final int UNREAD_LIKE = 24;

    LinearLayout mLytNotice;
    LinearLayout mLytReward;
    LinearLayout mLytComment;
    LinearLayout mLytLike;
    TextView mBadgeNotice;
    TextView mBadgeReward;
    TextView mBadgeComment;
    TextView mBadgeLike;
    ImageView mIvCloseNotice;
    ImageView mIvCloseReward;
    ImageView mIvCloseComment;
    ImageView mIvCloseLike;
    View mRoot;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CircleMsgNewActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_msg_new;
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView, so the type read from the intent is replaced by TYPE_ALL and
        // the notice badge starts hidden.
        selectSection(mLytNotice);
    }

    @Override
    protected void initData() {
        // Unlike the parent, this also fetches the per-section counts for the badges.
        presenter.loadCircleMsgNum();
        presenter.loadMessages(type, true);
        presenter.markRead(type);
    }

    /**
     * A tap on one of the four sections.
     */
    void toggleItem(View view) {
        // A tap on the section already shown would reload the same page, so it is skipped.
        if (view.isSelected()) {
            return;
        }
        // selectSection must run first, because it sets the type that the load and markRead then
        // use.
        selectSection(view);
        presenter.loadMessages(type, true);
        presenter.markRead(type);
    }

    private void selectSection(View view) {
        // Exactly one section and its close icon end up selected, and the chosen section's badge
        // is hidden at once.
        mLytNotice.setSelected(view == mLytNotice);
        mLytReward.setSelected(view == mLytReward);
        mLytComment.setSelected(view == mLytComment);
        mLytLike.setSelected(view == mLytLike);
        if (view == mLytReward) {
            type = TYPE_REWARD;
            mBadgeReward.setVisibility(View.GONE);
        } else if (view == mLytComment) {
            type = TYPE_COMMENT;
            mBadgeComment.setVisibility(View.GONE);
        } else if (view == mLytLike) {
            type = TYPE_LIKE;
            mBadgeLike.setVisibility(View.GONE);
        } else {
            type = TYPE_ALL;
            mBadgeNotice.setVisibility(View.GONE);
        }
        mIvCloseNotice.setSelected(view == mLytNotice);
        mIvCloseReward.setSelected(view == mLytReward);
        mIvCloseComment.setSelected(view == mLytComment);
        mIvCloseLike.setSelected(view == mLytLike);
    }

    @Override
    protected TranslateModel.OnTranslateListener createTranslateListener(CircleMessageInfo info) {
        return new NewCircleMsgTranslateListener(this, info);
    }

    @Override
    public void showUnreadCount(int kind, int count) {
        // Counter kinds other than 22, 23 and 24 are ignored, so this path never updates the
        // notice badge.
        if (kind == UNREAD_REWARD) {
            showBadge(mBadgeReward, count, mLytReward);
        } else if (kind == UNREAD_COMMENT) {
            showBadge(mBadgeComment, count, mLytComment);
        } else if (kind == UNREAD_LIKE) {
            showBadge(mBadgeLike, count, mLytLike);
        }
    }

    @Override
    public void showCircleMsgNum(CircleMsgNumInfo info) {
        if (info == null) {
            return;
        }
        showBadge(mBadgeNotice, info.getSystemNum(), mLytNotice);
        showBadge(mBadgeReward, info.getRewardNum(), mLytReward);
        showBadge(mBadgeComment, info.getCommentNum(), mLytComment);
        showBadge(mBadgeLike, info.getLaudNum(), mLytLike);
    }

    /**
     * The shown section never carries a badge: its messages are being read.
     */
    private void showBadge(TextView badge, int count, View section) {
        // Example: 150 on an unselected section shows "99+" and 7 shows "7"; a count of 0 or less
        // hides the badge.
        if (count > 0 && !section.isSelected()) {
            badge.setVisibility(View.VISIBLE);
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            badge.setVisibility(View.GONE);
        }
    }
}
