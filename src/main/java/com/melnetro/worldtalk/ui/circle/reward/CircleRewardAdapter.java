/*
 * Adapts a list of reward gifts to grid cells that show an icon and a price, and keeps a single
 * selection in each gift's mSelected flag. The constructor selects the first gift, the click
 * handler moves the selection, and getSelectedGift reads it back for the activity's reward button.
 * Selection state lives in the gift objects themselves, so it is shared with anything else holding
 * the same list.
 */
package com.melnetro.worldtalk.ui.circle.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.data.RewardGiftInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.BindingViewHolder;

import java.util.List;

public class CircleRewardAdapter extends RecyclerView.Adapter<CircleRewardAdapter.ViewHolder> {

    private List<RewardGiftInfo> gifts;
    private int[] presentIcons;

    public CircleRewardAdapter(List<RewardGiftInfo> gifts) {
        this.gifts = gifts;
        // With an empty list nothing is selected, so getSelectedGift returns null.
        if (this.gifts.size() > 0) {
            this.gifts.get(0).mSelected = true;
        }
        // Icons are matched by position, not by gift data: position 0 gets the flower and position
        // 7 the rocket, so the list is read as at most eight gifts in this order.
        presentIcons = new int[] { R.mipmap.chat_reward_flower, R.mipmap.chat_reward_love, R.mipmap.chat_reward_hug, R.mipmap.chat_reward_kiss, R.mipmap.chat_reward_drill,
                R.mipmap.chat_reward_car, R.mipmap.chat_reward_yacht, R.mipmap.chat_reward_rocket };
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_reward, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RewardGiftInfo info = gifts.get(position);
        holder.mImgPresent.setImageResource(presentIcons[position]);
        holder.itemView.setSelected(info.mSelected);
        holder.mTxtDrillCount.setText(String.valueOf(info.price));
        holder.itemView.setOnClickListener(view -> {
            // Finds the currently selected position, or -1 when no gift is flagged.
            int selectedPosition = -1;
            for (int i = 0, size = gifts.size(); i < size; i++) {
                if (gifts.get(i).mSelected) {
                    selectedPosition = i;
                    break;
                }
            }

            // Tapping the gift that is already selected does nothing, so exactly one stays
            // selected. Example: with gift 0 selected, tapping gift 2 flags gift 2 and highlights
            // its view, then clears gift 0 and rebinds position 0 to remove its highlight.
            if (!info.mSelected) {
                info.mSelected = true;
                holder.itemView.setSelected(true);
                if (selectedPosition == -1) return;
                gifts.get(selectedPosition).mSelected = false;
                notifyItemChanged(selectedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    /**
     * Returns the first flagged gift, or null when the list is null, empty or has no gift flagged.
     */
    public RewardGiftInfo getSelectedGift() {
        if (gifts != null) {
            for (RewardGiftInfo info : gifts) {
                if (info.mSelected) {
                    return info;
                }
            }
        }
        return null;
    }

    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.img_present)
         ImageView mImgPresent;
        @BindView(R.id.txt_drill_count)
         TextView mTxtDrillCount;
        @BindView(R.id.img_drill)
        ImageView mImgDrill;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
