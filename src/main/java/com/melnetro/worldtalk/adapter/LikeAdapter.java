package com.melnetro.worldtalk.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;

import java.util.List;

/**
 * Rows of the users who liked me. Status 1 shows an empty heart (like back), status 3 a match.
 * Row and heart clicks go to the item-child listener.
 */
public class LikeAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public LikeAdapter(Context context) {
        super(R.layout.item_like_list, null);
        mContext = context;
    }

    public int getDataSize() {
        return mData.size();
    }

    public void setItems(List<UserInfo> users, boolean refresh) {
        if (refresh) {
            setNewData(users);
        } else {
            addData(users);
        }
    }

    /**
     * Row index of the user with the same talk id, or -1.
     */
    public int indexOfUser(UserInfo user) {
        if (user == null || user.getTalkId() == null) return -1;
        for (int i = 0; i < mData.size(); i++) {
            if (user.getTalkId().equals(mData.get(i).getTalkId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {
        LikeListAdapter.bindUser(helper, item);
        helper.setImageResource(R.id.iv_item_like_list_heart,
                item.getStatus() == 3 ? R.mipmap.like_list_heart_matched : R.mipmap.like_list_heart_empty);
    }
}
