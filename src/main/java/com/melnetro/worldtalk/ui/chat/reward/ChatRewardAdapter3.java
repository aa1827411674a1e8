/*
 * Backs a RecyclerView of reward gifts, one row per RewardGiftInfo, showing a fixed icon for the
 * row's position, a blue drill image and the gift's price. A click on a row is passed to an
 * optional OnItemClickListener along with the position and gift. getSelectedGift scans the same
 * list for the first gift flagged as selected.
 */
package com.melnetro.worldtalk.ui.chat.reward;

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

public class ChatRewardAdapter3 extends RecyclerView.Adapter<ChatRewardAdapter3.ViewHolder> {
    private List<RewardGiftInfo> gifts;
    private OnItemClickListener itemClickListener;
    private String talkId;
    private int channel;

    /**
     * Row icons are picked by adapter position, so the gift list must hold at most three entries
     * or binding throws ArrayIndexOutOfBoundsException.
     */
    private int[] presentIcons;

    public ChatRewardAdapter3(List<RewardGiftInfo> gifts, String talkId, int channel) {
        this.gifts = gifts;
        this.talkId = talkId;
        this.channel = channel;
        this.presentIcons = new int[]{R.mipmap.video_reward_hug, R.mipmap.video_reward_kiss, R.mipmap.video_reward_diamond};
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Returns the first gift whose mSelected flag is set; a null list or no flagged gift yields
     * null.
     */
    public RewardGiftInfo getSelectedGift() {
        if (gifts != null) {
            for (RewardGiftInfo gift : gifts) {
                if (gift.mSelected) {
                    return gift;
                }
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Unlike getSelectedGift, this requires a non-null list.
        return gifts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final RewardGiftInfo gift = gifts.get(position);
        // Position 0 shows the hug icon, 1 the kiss icon and 2 the diamond icon.
        holder.mImgPresent.setImageResource(presentIcons[position]);
        holder.mImgDrill.setImageResource(R.drawable.wallet_drill_blue);
        holder.mTxtDrillCount.setText(String.valueOf(gift.price));
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks, and a null listener makes clicks do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, gifts.get(position));
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // Passing false lets RecyclerView attach the row itself while the parent still supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_reward3, parent, false);
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, RewardGiftInfo gift);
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
