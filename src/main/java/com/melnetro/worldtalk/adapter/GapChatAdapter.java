/*
 * Shows user avatars in an endlessly repeating horizontal list. The item count is reported as
 * Integer.MAX_VALUE and positions wrap around the copied user list. Side padding is computed once
 * from the screen width, so that three fixed-width items fill the screen.
 */
package com.melnetro.worldtalk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.BindingViewHolder;

import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class GapChatAdapter extends RecyclerView.Adapter<GapChatAdapter.ViewHolder> {
    /**
     * Private copy of the users, so later changes to the caller's list do not affect this adapter.
     */
    private ArrayList<IMUserInfo> items = new ArrayList<>();
    /**
     * The initial sidePadding value is replaced in the constructor.
     */
    private int itemWidth = DensityUtils.dpToPx(MyApp.getInstance(), 106.0F);
    private int sidePadding = DensityUtils.dpToPx(MyApp.getInstance(), 5.0F);
    private int screenWidth = 0;

    public GapChatAdapter(@Nullable List<IMUserInfo> users) {
        items.addAll(users);
        screenWidth = MyApp.getInstance().getResources().getDisplayMetrics().widthPixels;
        // Padding is split over six sides of three items. For example, a 1080 px screen with 318
        // px items gives (1080 - 954) / 6 = 21 px on each side; integer division drops any
        // remainder.
        sidePadding = (screenWidth - itemWidth * 3) / 6;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // Wraps the huge position back into the list; with three users, position 7 shows user 1.
        int position = i % items.size();
        final IMUserInfo u = items.get(position);
        Glide.with(holder.ivHeadPortait.getContext())
                .load(u.getHeadPortrait())
                .circleCrop()
                .placeholder(R.mipmap.place_holder_home)
                .into(holder.ivHeadPortait);
        holder.contentContainer.setPadding(sidePadding, 0, sidePadding, 0);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_rv_gap_chat, viewGroup, false);
        return new ViewHolder(itemView);
    }


    // Endless list: positions wrap around the users.
    @Override
    public int getItemCount() {
        // An empty list reports no rows; otherwise the count is effectively endless and the modulo
        // in onBindViewHolder maps positions to users.
        return items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public class ViewHolder extends BindingViewHolder {
        @BindView(R.id.iv_head_portait)
        ImageView ivHeadPortait;
        @BindView(R.id.content_container)
        View contentContainer;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
