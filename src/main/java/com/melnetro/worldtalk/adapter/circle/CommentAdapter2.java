/*
 * Renders a moment's comments, each as one TextView holding clickable spans for the sender name,
 * an optional "@receiver" for replies, and the content. Span clicks are routed through the
 * commentListener field, which the span classes read directly, together with targetComment and
 * targetPosition for reply callbacks. A more view appears under the last row only when the adapter
 * was built with showMore.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.huawei.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommentAdapter2 extends BaseQuickAdapter<CommentInfo, BaseViewHolder> implements View.OnClickListener {

    /**
     * Set only by the three-argument constructor; the target-comment constructor leaves it false,
     * so that form never shows the more view.
     */
    private boolean showMore;
    /**
     * Package-visible so the spans can read it at click time; it is passed as the comment being
     * replied to in onCommentReply.
     */
    CommentInfo targetComment;
    int targetPosition;
    OnCommentClickListener commentListener;

    public CommentAdapter2(int layoutResId, List<CommentInfo> data, boolean showMore) {
        super(layoutResId, data);
        this.showMore = showMore;
    }

    public CommentAdapter2(int layoutResId, List<CommentInfo> data,CommentInfo targetComment,int targetPosition) {
        super(layoutResId, data);
        this.targetComment=targetComment;
        this.targetPosition = targetPosition;
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        this.commentListener = listener;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Looks up the row at position, ignoring out-of-range positions, and reports the receiver's
     * talk id when isToReceiver is true, otherwise the sender's.
     */
    private void notifyCommentClick(int position, boolean isToReceiver) {
        if (position < getData().size()) {
            CommentInfo info = getData().get(position);
            if (commentListener != null) {
                if (isToReceiver) {
                    commentListener.onCommentUserClick(info.getReceiveTalkId(), info);
                } else {
                    commentListener.onCommentUserClick(info.getTalkId(), info);
                }

            }
        }
    }

    /**
     * Unlike notifyCommentClick, an out-of-range position still reaches the listener, with a null
     * item; when a listener is set it receives onCommentClick and then onCommentReply.
     */
    private void dispatchCommentClick(int position) {
        CommentInfo item = null;
        if (position < getData().size()) {
            item = getData().get(position);

        }
        if (commentListener != null) {
            commentListener.onCommentClick(item);
            commentListener.onCommentReply(item, targetComment, targetPosition);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentInfo item) {

        TextView tvContent = (TextView) baseViewHolder.getView(R.id.tv_comment_outside_content);
        // Status 4 overwrites the item's own content with the deleted-comment text, so the model
        // keeps that text after binding.
        if (item.getStatus() == 4) {
            item.setContent(MyApp.getInstance().getString(R.string.comment_has_deleted));
        }

        //用户名称可点击
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The trailing space and tab fall inside the clickable range and separate the name from
        // what follows.
        SpannableString senderName = new SpannableString(item.getName() + " \t");
        CommentUserClickSpan userClickSpan = new CommentUserClickSpan(this, item, tvContent);
        senderName.setSpan(userClickSpan, 0, senderName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Level 2 marks a reply; the @name part is added only when the receiver name is also
        // non-empty.
        boolean isReply = item.getLevel() == 2;
        SpannableString replyName = null;
        if (isReply && !TextUtils.isEmpty(item.getReceiveName())) {
            replyName = new SpannableString("@" + item.getReceiveName() + " ");
            //回复点击事件
            ReplyNameClickSpan replyClick = new ReplyNameClickSpan(this, item, tvContent);
            replyName.setSpan(replyClick, 0, replyName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        SpannableString contentString = new SpannableString(item.getContent());
        CommentContentClickSpan commentClickSpan = new CommentContentClickSpan(this, item, tvContent);
        contentString.setSpan(commentClickSpan, 0, contentString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.append(senderName);
        if (replyName != null) {
            builder.append(replyName);
        }

        builder.append(contentString);
        tvContent.setText(builder);
        // Example: with 5 rows and showMore true, only position 4 shows moreView; every other row
        // hides it, which also clears a recycled view.
        baseViewHolder.setVisible(R.id.moreView, showMore && baseViewHolder.getAdapterPosition() == (getData().size() - 1));

    }

    public interface OnCommentClickListener {

        void onCommentUserClick(String talkId, CommentInfo item);

        void onCommentReplyAt(CommentInfo item, CommentInfo replyToComment, int replyToPosition, int temp);

        void onCommentClick(CommentInfo item);
        void onCommentReply(CommentInfo item, CommentInfo replyToComment, int replyToPosition);
        void onCommentItemClick(int momentPosition,CommentInfo clickPositionInfo);
    }
}
