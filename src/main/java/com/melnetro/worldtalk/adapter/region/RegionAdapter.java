package com.melnetro.worldtalk.adapter.region;

import android.widget.ImageView;

import androidx.annotation.O;

import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;

import e.e.a.a.a.d_2;
import e.e.a.a.a.q_2;

import java.util.List;

public class RegionAdapter extends d_2<RegionItem, q_2> {

    private boolean showCode;

    /**
     * @param data 一个实体类的数据集合
     */
    public RegionAdapter(@O List<RegionItem> data) {
        super(data);
        b(RegionItem.TYPE_HEAD, R.layout.item_region_head);
        b(RegionItem.TYPE_REGION, R.layout.item_region);
    }

    /**
     * Does not refresh the list; the new value only shows when rows are bound again.
     */
    public void setShowCode(boolean showCode) {
        this.showCode = showCode;
    }

    @Override
    protected void a(q_2 helper, RegionItem item) {
        // Data is cast by type, so region rows must hold a Region and header rows a String.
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

    private void bindRegion(q_2 helper, Region region) {
        helper.a(R.id.tv_item_region_name, region.getName());
        // The code view follows showCode, and its text is only set when shown. For example, code
        // 86 shows "+86".
        helper.d(R.id.tv_item_region_code, showCode);
        if (showCode)
            helper.a(R.id.tv_item_region_code, "+" + region.getCode());
        ImageView flagView = helper.a(R.id.iv_item_region_flag);
        GlideHelper.getGlideRequests(H).load(region.getFlag()).circleCrop().into(flagView);
    }

    private void bindHead(q_2 helper, String head) {
        helper.a(R.id.tv_item_region_head, head);
    }
}
