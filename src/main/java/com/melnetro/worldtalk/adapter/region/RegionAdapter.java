/*
 * Shows a region list made of header rows with plain text and region rows with a name, a
 * circle-cropped flag and an optional dialing code. convert checks each RegionItem's type to
 * choose the binder.
 */
package com.melnetro.worldtalk.adapter.region;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RegionAdapter extends BaseMultiItemQuickAdapter<RegionItem, BaseViewHolder> {

    private boolean showCode;

    /**
     * @param data 一个实体类的数据集合
     */
    public RegionAdapter(@Nullable List<RegionItem> data) {
        super(data);
        addItemType(RegionItem.TYPE_HEAD, R.layout.item_region_head);
        addItemType(RegionItem.TYPE_REGION, R.layout.item_region);
    }

    /**
     * Does not redraw by itself, so rows already bound keep the old state until the list is
     * refreshed.
     */
    public void setShowCode(boolean showCode) {
        this.showCode = showCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionItem item) {
        switch (item.getItemType()) {
            case RegionItem.TYPE_REGION: {
                Region data = (Region) item.getData();
                bindRegion(helper, data);
                break;
            }
            case RegionItem.TYPE_HEAD: {
                String data = (String) item.getData();
                bindHead(helper, data);
                break;
            }
        }
    }

    private void bindRegion(BaseViewHolder helper, Region region) {
        helper.setText(R.id.tv_item_region_name, region.getName());
        // The code view is visible only when showCode is true. A code of 44, for example, is shown
        // as "+44".
        helper.setGone(R.id.tv_item_region_code, showCode);
        if (showCode)
            helper.setText(R.id.tv_item_region_code, "+" + region.getCode());
        ImageView flagView = helper.getView(R.id.iv_item_region_flag);
        GlideHelper.getGlideRequests(mContext).load(region.getFlag()).circleCrop().into(flagView);
    }

    private void bindHead(BaseViewHolder helper, String head) {
        helper.setText(R.id.tv_item_region_head, head);
    }
}
