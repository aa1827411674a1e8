/*
 * Adapts a list of reward gifts to cells built from the second item layout, each showing an icon
 * and a price, with a single selection kept in each gift's mSelected flag. The constructor selects
 * the first gift, a tap moves the selection, and getSelectedGift returns it. Because the flags
 * live in the gift objects, the selection is shared with anything else holding the list.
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

public class CircleRewardAdapter2 extends RecyclerView.Adapter<CircleRewardAdapter2.ViewHolder> {

    private List<RewardGiftInfo> gifts;
    private int[] presentIcons;

    public CircleRewardAdapter2(List<RewardGiftInfo> gifts) {
        this.gifts = gifts;
        // An empty list leaves nothing selected, and getSelectedGift then returns null.
        if (this.gifts.size() > 0) {
            this.gifts.get(0).mSelected = true;
        }
        // Icons are matched by position: position 0 gets the hug, 1 the kiss and 2 the diamond, so
        // the list is read as at most three gifts in this order.
        presentIcons = new int[] { R.mipmap.video_reward_hug, R.mipmap.video_reward_kiss, R.mipmap.video_reward_diamond };
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_reward2, parent, false);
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

            // Tapping the gift that is already selected does nothing. Example: with gift 0
            // selected, tapping gift 1 flags and highlights gift 1, then clears gift 0 and rebinds
            // position 0.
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
     * Returns the first flagged gift, or null when the list is null, empty or has nothing flagged.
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
