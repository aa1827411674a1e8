/*
 * Backs a single-choice list of text rows. Each row shows its string, plus a selected or
 * unselected image depending on whether its adapter position equals the stored selected index.
 */
package com.melnetro.worldtalk.adapter;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.huawei.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BanLayoutAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first row shows as selected until a caller sets another index.
     */
    private int selectedIndex = 0;

    public BanLayoutAdapter(@Nullable @org.jetbrains.annotations.Nullable List<String> data) {
        super(R.layout.dialog_ban_layout_item, data);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Only stores the index and does not refresh the rows, so the caller must notify the adapter
     * for the images to change.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper
                .setText(R.id.banTitleView, item)
                .setImageResource(R.id.selectImageView,
                        helper.getAdapterPosition() == selectedIndex ? R.drawable.bg_contract_selected11 : R.drawable.bg_contract_unselected);
    }

}
