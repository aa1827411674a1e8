/*
 * Binds VIP feature rows, each with an icon, a title from a resource id and a message that may be
 * styled text.
 */
package com.melnetro.worldtalk.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.worldtalk.data.VipFuncInfo;
import com.melnetro.worldtalk.huawei.R;

import java.util.List;

public class VipFuncAdapter extends BaseQuickAdapter<VipFuncInfo, BaseViewHolder> {
    public VipFuncAdapter(int layoutResId, @Nullable List<VipFuncInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipFuncInfo item) {
        helper.setImageResource(R.id.iv_item_like_list_vip_func, item.getIconId());
        helper.setText(R.id.tv_item_like_list_vip_title, item.getTitleId());
        // A non-null spannable takes precedence, so styled text replaces the plain message.
        // Otherwise getMessage is shown.
        if (item.getSpannableString() != null) {
            helper.setText(R.id.tv_item_like_list_vip_message, item.getSpannableString());
        } else {
            helper.setText(R.id.tv_item_like_list_vip_message, item.getMessage());
        }
    }
}
