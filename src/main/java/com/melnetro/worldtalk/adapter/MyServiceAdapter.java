/*
 * Binds service items, taking each icon and name from resource ids held in the item. It keeps the
 * icon view of a type-3 item so other code can reach it through getIconView.
 */
package com.melnetro.worldtalk.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.worldtalk.data.MyServiceInfo;
import com.melnetro.worldtalk.huawei.R;

import java.util.List;

public class MyServiceAdapter extends BaseQuickAdapter<MyServiceInfo, BaseViewHolder> {
    public MyServiceAdapter(@Nullable List<MyServiceInfo> data) {
        super(R.layout.item_rv_me_fragment, data);
    }

    /**
     * Null until a type-3 item is bound. After that it points at the icon view of the most
     * recently bound type-3 row.
     */
    private ImageView iconView;

    public ImageView getIconView() {
        return iconView;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyServiceInfo myServiceInfo) {
        holder.setImageResource(R.id.iv_icon, myServiceInfo.iconIdx);
        holder.setText(R.id.tv_name, myServiceInfo.nameIdx);
        if (myServiceInfo.type == 3) {
            iconView = holder.getView(R.id.iv_icon);
        }
    }
}
