/*
 * Handles taps on child views inside one moment's nested comment list. A tap on the view with id
 * tv_item_circle_comment_trans hands the tapped comment, the parent comment and both positions to
 * the owning MomentAdapter's comment callback. A tap on a commenter's head image copies that
 * comment's user fields into a new UserInfo and opens the profile screen from the tapped view.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.view.View;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.circle.CircleDetailActivity;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;

import app.util.ActivityStack;
import app.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

class CommentChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MomentAdapter owner;
    final CommentAdapter adapter;
    final CommentInfo comment;
    final BaseViewHolder holder;


    CommentChildClickListener(MomentAdapter owner, CommentAdapter adapter, CommentInfo comment, BaseViewHolder holder) {
        this.owner = owner;
        this.adapter = adapter;
        this.comment = comment;
        this.holder = holder;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_item_circle_comment_trans) {
            // holder.getAdapterPosition() is the moment row's current index in the outer list,
            // read at tap time, while position is the index inside this comment list.
            owner.commentClickListener.onCommentReplyAt(this.adapter.getItem(position), comment, holder.getAdapterPosition(), position);
        } else if (view.getId() == R.id.iv_item_circle_comment_head) {
            CommentInfo item = this.adapter.getItem(position);
            UserInfo info = new UserInfo();
            info.setHeadPortrait(item.getHeadPortrait());
            info.setName(item.getName());
            info.setCountry(item.getCountry());
            info.setTalkId(item.getTalkId());
            // The head URL is sized to the comment head dimension in pixels before it goes to the
            // profile screen with the tapped view and the copied UserInfo.
            int dp32 = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.circle_comment_head_size);
            String headUrl = ImageUtils.wrapUrlWithSize(info.getHeadPortrait(), dp32);
            PersonalInfoActivity.start(view.getContext(), item.getTalkId(), 8, headUrl, view, info);
            ((CircleDetailActivity) ActivityStack.getActivityFromView(view)).overridePendingTransition(0, 0);
        }

    }
}
