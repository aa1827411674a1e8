/*
 * List adapter for the withdrawal types in GlobalConfig.withdrawalTypes that tracks one selected
 * type and whether the list can be edited. Selection is written onto each item's isSelected flag
 * and also kept in selectedType. Every change calls notifyDataSetChanged, so convert redraws each
 * row's background for the editable state and its selected state.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal;

import android.widget.TextView;

import app.apollo.GlobalConfig;

import com.melnetro.worldtalk.data.WithdrawalAccountTypeInfo;
import com.melnetro.worldtalk.huawei.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WithdrawalTypeAdapter extends BaseQuickAdapter<WithdrawalAccountTypeInfo, BaseViewHolder> {

    /**
     * Starts as an empty info, not null, and stays unchanged when selectByCode finds no match.
     */
    public WithdrawalAccountTypeInfo selectedType = new WithdrawalAccountTypeInfo();
    private boolean editable = false;

    public WithdrawalTypeAdapter() {
        super(R.layout.withdraw_type_item, GlobalConfig.withdrawalTypes);
    }

    /**
     * Scans the item flags instead of reading selectedType, and returns null when no item is
     * flagged.
     */
    public WithdrawalAccountTypeInfo findSelectedType() {
        for (WithdrawalAccountTypeInfo type : getData()) {
            if (type.isSelected) return type;
        }
        return null;
    }

    public WithdrawalAccountTypeInfo getSelectedType() {
        return selectedType;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public void selectByCode(int code) {
        if (getData().size() <= 0) return;
        for (WithdrawalAccountTypeInfo type : getData()) {
            // Example: with codes 1, 2 and 3, code 2 flags only the second item; code 5 clears
            // every flag but leaves selectedType as it was. With duplicate codes, every match is
            // flagged and the last one becomes selectedType.
            if (type.code == code) {
                selectedType = type;
                type.isSelected = true;
            } else {
                type.isSelected = false;
            }
        }
        notifyDataSetChanged();
    }

    public void selectByPosition(int position) {
        if (getData().size() <= 0) return;
        for (WithdrawalAccountTypeInfo type : getData()) {
            type.isSelected = false;
        }
        // A position outside the list throws here, after every flag has already been cleared.
        selectedType = getData().get(position);
        selectedType.isSelected = true;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalAccountTypeInfo item) {
        TextView tvType = helper.getView(R.id.tv_withdraw_type);
        // The background shows whether the list is editable; setSelected lets the view's selector
        // mark the chosen item.
        tvType.setBackgroundResource(editable ? R.drawable.withdraw_type_bg : R.drawable.withdraw_type_bg_cant_edit);
        tvType.setText(item.name);
        tvType.setSelected(item.isSelected);
    }
}
