/*
 * Shows recharge packages in a grid and keeps a single selection across them. Each bind fills one
 * row from a RechargeSortInfo: the selected state, the diamond icon, the count, the price in the
 * local unit, the price before any discount and the recommended badge. A tap moves the selected
 * flag within the shared list, rebinds the changed rows through notifyItemChanged and emits the
 * tapped item on the click subject. getSelectedItem reads the same flags later.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.huawei.R;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Grid of recharge packages. One item is selected at a time; every tap on an item is published on
 * the click subject so the screen can show its price.
 */
public class RechargeSortAdapter extends RecyclerView.Adapter<RechargeSortAdapter.ViewHolder> {

    private final List<RechargeSortInfo> sortInfos;

    /**
     * RechargeActivity.TYPE_PINK or TYPE_BLUE; decides the diamond icon.
     */
    private final int rechargeType;

    /**
     * The package with exactly this many blue diamonds is marked as recommended; 0 marks none.
     */
    private final int appointBlueDiaNum;

    /**
     * A PublishSubject only reaches subscribers present when onNext runs, so a tap made before the
     * screen subscribes is not delivered.
     */
    private final PublishSubject<RechargeSortInfo> clickSubject = PublishSubject.create();

    public RechargeSortAdapter(List<RechargeSortInfo> sortInfos, int rechargeType) {
        // Passing 0 turns the recommended badge off.
        this(sortInfos, rechargeType, 0);
    }

    public RechargeSortAdapter(List<RechargeSortInfo> sortInfos, int rechargeType, int appointBlueDiaNum) {
        this.sortInfos = sortInfos;
        this.rechargeType = rechargeType;
        this.appointBlueDiaNum = appointBlueDiaNum;
    }

    public PublishSubject<RechargeSortInfo> getClickSubject() {
        return clickSubject;
    }

    /**
     * Returns the first selected item, or the first item when none is selected. An empty list
     * throws.
     */
    public RechargeSortInfo getSelectedItem() {
        for (RechargeSortInfo info : sortInfos) {
            if (info.selected) {
                return info;
            }
        }
        return sortInfos.get(0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_sort, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final RechargeSortInfo info = sortInfos.get(position);
        // The root view's selected state is set from the flag on every bind, which is how a
        // selection change shows after notifyItemChanged.
        holder.itemView.setSelected(info.selected);
        // Any type other than TYPE_BLUE gets the pink icon.
        holder.mImgDiamond.setImageResource(rechargeType == RechargeActivity.TYPE_BLUE ? R.mipmap.wallet_blue_icon : R.mipmap.wallet_pink_icon);
        holder.mTxtCount.setText(String.valueOf(info.number));
        // The same unit format serves both the current price and the price before the discount.
        int unitResId = MyApp.getInstance().getUserInfo().isChinese() ? R.string.unit_dollar_input_chinese : R.string.unit_dollar_input;
        holder.mTxtPrice.setText(holder.itemView.getContext().getString(unitResId, info.getPrice()));
        // A discounted package also shows its price before the discount.
        if (info.discounts != 0) {
            holder.mTxtPrePrice.setVisibility(View.VISIBLE);
            holder.mTxtPrePrice.setText(holder.itemView.getContext().getString(unitResId, info.getPrePrice()));
        } else {
            holder.mTxtPrePrice.setVisibility(View.GONE);
        }
        // With appointBlueDiaNum 100, only a package whose number is 100 shows the badge; with 0,
        // no package shows it, not even one whose number is 0.
        holder.mTxtRecommend.setVisibility(appointBlueDiaNum > 0 && info.number == appointBlueDiaNum ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // Tapping the item that is already selected leaves the list unchanged but still emits
            // the item below.
            if (!info.selected) {
                // Clears every selected flag, not just the first one found, and rebinds each
                // cleared row.
                for (int i = 0; i < sortInfos.size(); i++) {
                    if (sortInfos.get(i).selected) {
                        sortInfos.get(i).selected = false;
                        notifyItemChanged(i);
                    }
                }
                info.selected = true;
                // The position is read at tap time because the position bound earlier may be out
                // of date after inserts or removals.
                notifyItemChanged(holder.getAdapterPosition());
            }
            clickSubject.onNext(info);
        });
    }

    @Override
    public int getItemCount() {
        return sortInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImgDiamond;
        TextView mTxtCount;
        TextView mTxtPrice;
        TextView mTxtPrePrice;
        TextView mTxtRecommend;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImgDiamond = itemView.findViewById(R.id.img_diamond);
            mTxtCount = itemView.findViewById(R.id.txt_count);
            mTxtPrice = itemView.findViewById(R.id.txt_price);
            mTxtPrePrice = itemView.findViewById(R.id.txt_pre_price);
            mTxtRecommend = itemView.findViewById(R.id.txt_recommend);
        }
    }
}
