/*
 * Renders reward gifts as grid rows, each with an icon from a fixed table, a drill image and the
 * gift price, and opens a detail page on tap. For userType 2 the icon comes from the three-entry
 * video table, the blue drill image is shown and taps open ChatRewardDetailActivity3; for any
 * other type the eight-entry normal table, the red image and ChatRewardDetailActivity are used.
 * Both detail pages start with request code 9527 from the activity that hosts the tapped view,
 * carrying the stored talk id and the gift. getSelectedGift scans the list for the first gift
 * flagged mSelected.
 */
package com.melnetro.worldtalk.ui.chat.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ActivityStack;

import butterknife.BindView;

import com.melnetro.worldtalk.data.RewardGiftInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.reward.detail.ChatRewardDetailActivity;
import com.melnetro.worldtalk.ui.chat.reward.detail.ChatRewardDetailActivity3;
import com.melnetro.worldtalk.widget.BindingViewHolder;

import java.util.List;

public class ChatRewardAdapter extends RecyclerView.Adapter<ChatRewardAdapter.ViewHolder> {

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

    /**
     * The list is held as given, so getItemCount and the rows reflect that same list object.
     */
    private List<RewardGiftInfo> rewards;
    private int[] normalIcons;
    private int[] videoIcons;
    private String talkId;
    private int userType;

    /**
     * The second argument is stored as talkId and passed to every detail page.
     */
    public ChatRewardAdapter(List<RewardGiftInfo> list, String token,
                             int userType) {
        this.rewards = list;
        this.talkId = token;
        this.userType = userType;

        // Icons are chosen by row position, not by any gift field: position 0 shows
        // chat_reward_flower and position 3 shows chat_reward_kiss.
        normalIcons = new int[]{R.mipmap.chat_reward_flower, R.mipmap.chat_reward_love,
                R.mipmap.chat_reward_hug, R.mipmap.chat_reward_kiss, R.mipmap.chat_reward_drill,
                R.mipmap.chat_reward_car, R.mipmap.chat_reward_yacht, R.mipmap.chat_reward_rocket};
        videoIcons = new int[]{R.mipmap.video_reward_hug,R.mipmap.video_reward_kiss,
                R.mipmap.video_reward_diamond};
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RewardGiftInfo item = rewards.get(position);
        if (userType == 2) {
            // videoIcons has three entries, so a position of 3 or more throws
            // ArrayIndexOutOfBoundsException; userType 2 lists must have at most three gifts.
            holder.mImgPresent.setImageResource(videoIcons[position]);
            holder.mImgDrill.setImageResource(R.drawable.wallet_drill_blue);
            holder.mTxtDrillCount.setText(String.valueOf(item.price));
            // getAdapterPosition is read at tap time, so the detail page gets the row's current
            // position, which is -1 (NO_POSITION) if the row has been removed.
            holder.itemView.setOnClickListener(v -> ChatRewardDetailActivity3.start(ActivityStack.getActivityFromView(v), talkId,
                    14, item, holder.getAdapterPosition(), 9527));
        } else {
            // normalIcons has eight entries, so lists for other user types can show at most eight
            // gifts without throwing.
            holder.mImgPresent.setImageResource(normalIcons[position]);
            holder.mImgDrill.setImageResource(R.drawable.wallet_drill_red);
            holder.mTxtDrillCount.setText(String.valueOf(item.price));
            holder.itemView.setOnClickListener(v -> ChatRewardDetailActivity.start(ActivityStack.getActivityFromView(v), this.talkId,
                    14, item, holder.getAdapterPosition(), 9527));
        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, while getSelectedGift also accepts null.
        return rewards.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_reward, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Returns the first flagged gift in list order, or null when the list is null or no gift is
     * flagged.
     */
    public RewardGiftInfo getSelectedGift() {
        if (rewards != null) {
            for (RewardGiftInfo temp : rewards) {
                if (temp.mSelected) {
                    return temp;
                }
            }
        }
        return null;
    }
}
