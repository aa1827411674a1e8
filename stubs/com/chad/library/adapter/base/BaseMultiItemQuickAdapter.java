// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served): BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * BaseQuickAdapter whose items pick their layout by MultiItemEntity.getItemType(); each type's
 * layout is registered with addItemType. Obfuscated e.e.a.a.a.d_2: b(type,layout)=addItemType.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item != null ? item.getItemType() : -255;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    private int getLayoutId(int viewType) {
        int layoutId = layouts == null ? 0 : layouts.get(viewType, 0);
        if (layoutId == 0) {
            // This stub throws here for an unregistered type. The library instead looks up a
            // not-found layout id and fails only when it inflates that id.
            throw new IllegalStateException("no layout registered for item type " + viewType);
        }
        return layoutId;
    }

    protected void addItemType(int type, int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }
}
