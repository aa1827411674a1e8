/*
 * Lists recharge options as selectable rows, each showing the count, the price and an optional
 * discount. Selection is stored in the items' own selected flag, and a tap moves it to the tapped
 * row. getSelectedInfo reads the selection back later.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.exposure;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.BindingViewHolder;

import java.util.List;

public class ExposureAdapter extends RecyclerView.Adapter<ExposureAdapter.ViewHolder> {

    /**
     * The list is held by reference, so selection changes made here are visible to whoever passed
     * it in.
     */
    private List<RechargeSortInfo> items;

    public ExposureAdapter(List<RechargeSortInfo> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RechargeSortInfo info = items.get(position);
        Context context = holder.itemView.getContext();
        holder.mTxtCount.setText(context.getString(R.string.match_super_exposure_count_input, info.number));
        holder.mTxtPrice.setText(context.getString(R.string.match_super_exposure_price_count_input, info.getPrice()));
        // INVISIBLE rather than GONE keeps the discount's space in the layout, so rows with and
        // without a discount line up.
        holder.mTxtDicounts.setVisibility(info.discounts == 0 ? View.INVISIBLE : View.VISIBLE);
        // The text is set even when hidden; a discount of 15 is formatted as the string "15%".
        holder.mTxtDicounts.setText(context.getString(R.string.recharge_discounts_input, String.valueOf(info.discounts) + "%"));
        holder.itemView.setSelected(info.selected);
        // A tap on a row that is already selected does nothing. Any other tap clears the first
        // previously selected row, selects the tapped row, and redraws both.
        holder.itemView.setOnClickListener(view -> {
            if (!info.selected) {
                int index = -1;
                // Stops at the first selected item, so at most one earlier selection is cleared
                // per tap.
                for (int i = 0, itemCount = getItemCount(); i < itemCount; i++) {
                    if (items.get(i).selected) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    items.get(index).selected = false;
                    notifyItemChanged(index);
                }
                info.selected = true;
                notifyItemChanged(position);
            }
        });
    }


    /**
     * Returns the first selected item, or the first item when none is selected. On an empty list,
     * get(0) throws IndexOutOfBoundsException.
     */
    public RechargeSortInfo getSelectedInfo() {
        for (int i = 0, itemCount = getItemCount(); i < itemCount; i++) {
            if (items.get(i).selected) {
                return items.get(i);
            }
        }
        return items.get(0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exposure_level, parent, false);
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.txt_count)
        TextView mTxtCount;
        @BindView(R.id.txt_price)
        TextView mTxtPrice;
        @BindView(R.id.txt_dicounts)
        TextView mTxtDicounts;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
