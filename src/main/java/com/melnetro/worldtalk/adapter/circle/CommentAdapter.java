/*
 * Binds each CommentInfo to a comment row: avatar, name, formatted time, region flag and a content
 * line built from clickable spans. The content line shows the translated text when isShowTrans is
 * true and the original otherwise. A level-2 reply also gets a receiver segment before the
 * content. During convert the adapter position is stored as the content view's tag. onClick reads
 * that tag back to find the item, then notifies the listener from setOnCommentClickListener, if
 * one is set, passing along the anchor comment and position.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;

import app.util.RegionUtil;
import app.util.ServerTimeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class CommentAdapter extends BaseQuickAdapter<CommentInfo, BaseViewHolder>
        implements View.OnClickListener {

    /**
     * Null and 0 unless the four-argument constructor is used; onContentClick forwards both
     * unchanged to onCommentReply.
     */
    CommentInfo anchorComment;
    int anchorPosition;

    public CommentAdapter(int layoutResId, List<CommentInfo> data) {
        super(layoutResId, data);
        // Fetched once per adapter and read by getRegionFlag on every bind, so both constructors
        // must set it.
        regions = RegionUtil.getInstance().getRegionMap();
    }

    public CommentAdapter(int layoutResId, List<CommentInfo> data, CommentInfo anchorComment, int anchorPosition) {
        super(layoutResId, data);
        this.anchorComment = anchorComment;
        this.anchorPosition = anchorPosition;
        regions = RegionUtil.getInstance().getRegionMap();
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentInfo item) {
        // registers the translate button for item child clicks
        helper.addOnClickListener(new int[]{R.id.tv_item_circle_comment_trans});
        TextView tvTrans = helper.getView(R.id.tv_item_circle_comment_trans);
        // Selected while the original text is showing, that is, while translation is off.
        tvTrans.setSelected(!item.isShowTrans());
        helper.addOnClickListener(new int[]{R.id.iv_item_circle_comment_head});
        // Stored below as the content view's tag, which onClick reads back to find the item.
        int pos = helper.getAdapterPosition();
        ImageView ivHead = helper.getView(R.id.iv_item_circle_comment_head);
        GlideHelper.with(mContext)
                .load(item.getHeadPortrait())
                .into(ivHead);

        helper.setText(R.id.tv_item_circle_comment_name, item.getName())
                .setText(R.id.tv_item_circle_comment_time, ServerTimeUtils.formatTime(item.getCreateTime()));
        TextView tvContent = helper.getView(R.id.tv_comment_outside_content);
        tvContent.setTag(pos);

        // Status 4 replaces the item's own content with the deleted notice, so the change persists
        // across rebinds. A translated view still shows getTransContent, because only getContent
        // is replaced.
        if (item.getStatus() == 4){
            item.setContent(MyApp.getInstance().getString(R.string.comment_has_deleted));
        }

        ImageView ivFlag = helper.getView(R.id.iv_item_circle_comment_flag);
        // An empty or unknown country code yields 0, and that 0 is then passed to Glide as the
        // model.
        GlideHelper.with(mContext)
                .load(getRegionFlag(item.getCountry()))
                .circleCrop()
                .into(ivFlag);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString prefix = new SpannableString("");
        prefix.setSpan(new TalkClickSpan(this, item, tvContent), 0, prefix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString receiver = null;
        boolean hasReceiver = item.getLevel() == 2;
        // A level-2 item gets a receiver segment only when its receive name is also non-empty.
        if (hasReceiver && !TextUtils.isEmpty(item.getReceiveName())) {
            String receiverName = "\u56de\u590d\t" + item.getReceiveName() + "\t";
            receiver = new SpannableString(receiverName);
            receiver.setSpan(new ReceiverTalkClickSpan(this, item, tvContent), 0, receiver.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        String content = item.isShowTrans() ? item.getTransContent() : item.getContent();
        SpannableString suffix = new SpannableString(content);
        suffix.setSpan(new ReplyClickSpan(this, item, tvContent), 0, suffix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Appending keeps each part's span on its own range: first the prefix, then the optional
        // receiver, then the content.
        builder.append(prefix);
        if (receiver != null) {
            builder.append(receiver);
        }
        builder.append(suffix);

        tvContent.setText(builder);
    }

    CommentAdapter2.OnCommentClickListener commentListener;
    private Map<String, Region> regions;

    /**
     * Looks the code up in regions. A null or empty code, or one missing from the map, returns 0.
     */
    private int getRegionFlag(String countryCode) {
        if (!TextUtils.isEmpty(countryCode)) {
            Region region = regions.get(countryCode);
            if (region != null) {
                return region.getFlag();
            }
        }
        return 0;
    }

    private void dispatchReplyClick(int pos, boolean isReceiver){
        if (pos < getData().size()){
            CommentInfo info = getData().get(pos);
            if (commentListener != null){
                if (isReceiver){
                    commentListener.onCommentUserClick(info.getReceiveTalkId(), info);
                } else {
                    commentListener.onCommentUserClick(info.getTalkId(), info);
                }
            }
        }
    }

    public void setOnCommentClickListener(CommentAdapter2.OnCommentClickListener listener) {
        this.commentListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The tag is the adapter position set in convert; only the content view's id triggers a
        // callback.
        int pos = (int) v.getTag();
        if (id == R.id.tv_comment_outside_content){
            onContentClick(pos);
        }
    }

    /**
     * An in-range position passes its item; otherwise null reaches both callbacks. With a listener
     * set, onCommentClick runs before onCommentReply; without one, nothing happens.
     */
    private void onContentClick(int pos){
        CommentInfo info = null;
        if (pos < getData().size()){
            info = getData().get(pos);
        }
        if (commentListener != null) {
            commentListener.onCommentClick(info);
            commentListener.onCommentReply(info, anchorComment, anchorPosition);
        }
    }
}
