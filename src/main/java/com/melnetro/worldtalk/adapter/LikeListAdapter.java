package com.melnetro.worldtalk.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;

import app.util.DateUtils;
import app.util.RegionUtil;

import java.util.List;

/**
 * Rows of the users I liked: avatar, name, age and country, with a filled heart; status 3 marks
 * a match. Row and heart clicks go to the item-child listener.
 */
public class LikeListAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public LikeListAdapter(Context context) {
        super(R.layout.item_like_list, null);
        mContext = context;
    }

    public int getDataSize() {
        return mData.size();
    }

    /**
     * refresh replaces the rows, otherwise the users are appended.
     */
    public void setItems(List<UserInfo> users, boolean refresh) {
        if (refresh) {
            setNewData(users);
        } else {
            addData(users);
        }
    }

    /**
     * Sets the status of the row of user (matched by talk id) and redraws it.
     */
    public void updateStatus(UserInfo user, int status) {
        if (user == null) return;
        for (int i = 0; i < mData.size(); i++) {
            if (user.getTalkId() != null && user.getTalkId().equals(mData.get(i).getTalkId())) {
                mData.get(i).setStatus(status);
                notifyItemChanged(i + getHeaderLayoutCount());
                return;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {
        bindUser(helper, item);
        helper.setImageResource(R.id.iv_item_like_list_heart,
                item.getStatus() == 3 ? R.mipmap.like_list_heart_matched : R.mipmap.like_list_heart_liked);
    }

    static void bindUser(BaseViewHolder helper, UserInfo item) {
        helper.setText(R.id.tv_item_like_list_name, item.getName());
        helper.setText(R.id.tv_item_like_list_age, DateUtils.yearsSince(item.getBirthday()));
        Region region = RegionUtil.getInstance().getRegionMap().get(item.getCountry());
        helper.setText(R.id.tv_item_like_list_country, region != null ? region.getName() : item.getCountry());
        helper.setGone(R.id.iv_item_like_list_vip, item.getVip() > 0);
        helper.addOnClickListener(R.id.ryt_container, R.id.iv_item_like_list_heart);
        ImageView avatar = helper.getView(R.id.iv_item_like_list_avatar);
        GlideHelper.getGlideRequests(avatar.getContext())
                .load(item.getHeadPortraitWithSize())
                .placeholder(R.mipmap.place_holder_home)
                .into(avatar);
    }
}
