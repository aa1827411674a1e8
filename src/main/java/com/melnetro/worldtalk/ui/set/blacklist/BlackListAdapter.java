/*
 * Renders each BlackListInfo as a row with a circular avatar, a name and a blocked-since date. It
 * also registers the avatar and the action icon as child click targets, so BlackListActivity's
 * item-child listener receives taps on them.
 */
package com.melnetro.worldtalk.ui.set.blacklist;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnetro.worldtalk.data.BlackListInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;

import app.util.AvatarUtil;
import app.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BlackListAdapter extends BaseQuickAdapter<BlackListInfo, BaseViewHolder> {
    public BlackListAdapter(int item_layout_id) {
        super(item_layout_id);

    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, BlackListInfo blackListInfo) {
        // AvatarUtil turns the stored portrait value into a full URL before Glide loads it and
        // crops it to a circle.
        final String head = AvatarUtil.getImageUrl(blackListInfo.getHeadPortrait());
        ImageView ivHead = (ImageView) baseViewHolder.getView(R.id.iv_item_simple_user_head);
        GlideHelper.with(mContext)
                .load(head)
                .circleCrop()
                .into(ivHead);
        // This registration is what makes BaseQuickAdapter deliver taps on the id to the
        // OnItemChildClickListener.
        baseViewHolder.addOnClickListener(R.id.iv_item_simple_user_head);
        baseViewHolder.setText(R.id.tv_item_simple_user_name, blackListInfo.getName());
        final TextView datetime = (TextView) baseViewHolder.getView(R.id.tv_item_simple_user_info);
        bindCreateDate(datetime, blackListInfo);
        baseViewHolder.addOnClickListener(R.id.iv_item_simple_user_act);
        baseViewHolder.addOnClickListener(R.id.iv_item_simple_user_head);
    }

    /**
     * The formatted creation date fills the placeholder in the black_list_create_date string.
     */
    private void bindCreateDate(TextView dateView, BlackListInfo blackUser) {
        final String strdate = DateUtils.formatDate(blackUser.getCreate_time());
        final Context context = dateView.getContext();
        final String date = context.getString(R.string.black_list_create_date, strdate);
        dateView.setText(date);
    }

}
