/*
 * RecyclerView adapter for withdraw options that keeps the single selection in the items' own
 * selected flags. Each row shows its count and a formatted money string. Tapping an unselected row
 * clears the first selected item, marks the tapped one and refreshes both rows. getSelectedInfo
 * scans the same flags, and the rows are inflated from item_withdraw_sort and bound through
 * ButterKnife.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnetro.worldtalk.data.WithDrawSortInfo;
import com.melnetro.worldtalk.huawei.R;

import java.util.List;

public class WithdrawSortAdapter extends RecyclerView.Adapter<WithdrawSortAdapter.ViewHolder> {
    private List<WithDrawSortInfo> sortInfos;

    public WithdrawSortAdapter(List<WithDrawSortInfo> sortInfos) {
        this.sortInfos = sortInfos;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final WithDrawSortInfo info = sortInfos.get(position);
        // Reset on every bind, so a recycled row never keeps the highlight of the item it showed
        // before.
        holder.itemView.setSelected(info.selected);
        holder.mTxtCount.setText(info.count);
        holder.mTxtConvert.setText(holder.itemView.getContext().getString(R.string.wallet_withdraw_sort_convertible_input, info.money));
        // A fresh listener replaces the old one on each bind; tapping an already selected row does
        // nothing, so the user cannot clear the selection.
        holder.itemView.setOnClickListener(v -> {
            if (!info.selected) {
                int itemCount = getItemCount();
                int last = -1;
                // Stops at the first selected item, which relies on at most one being selected.
                // Example: item 0 is selected and row 3 is tapped, so last becomes 0, item 0 is
                // cleared and rebound, then item 3 is set and rebound.
                for (int i = 0; i < itemCount; i++) {
                    if (sortInfos.get(i).selected) {
                        last = i;
                        break;
                    }
                }
                if (last != -1) {
                    sortInfos.get(last).selected = false;
                    notifyItemChanged(last);
                }
                info.selected = true;
                notifyItemChanged(position);
            }
        });
    }

    /**
     * Returns the first selected item, or item 0 when none is flagged; on an empty list that
     * fallback get(0) throws IndexOutOfBoundsException.
     */
    public WithDrawSortInfo getSelectedInfo() {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            if (sortInfos.get(i).selected) {
                return sortInfos.get(i);
            }
        }
        return sortInfos.get(0);
    }

    @Override
    public int getItemCount() {
        return sortInfos.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_sort, parent, false);
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_count)
        TextView mTxtCount;
        @BindView(R.id.txt_convert)
        TextView mTxtConvert;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills mTxtCount and mTxtConvert through WithdrawSortAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
