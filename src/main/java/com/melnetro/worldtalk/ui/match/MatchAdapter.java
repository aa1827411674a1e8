/*
 * Binds MatchUserInfo cards from the inherited data list into item_match_card views. Country, flag
 * and VIP badge are set on both branches, so a recycled holder keeps nothing from its previous
 * user. The user object travels as a view tag. One listener per bind sends clicks on the card body
 * and on its call button to clickListener, which reads the tag to know whose card it was.
 */
package com.melnetro.worldtalk.ui.match;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.data.MatchUserInfo;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.widget.swipecard.CardAdapter;

import app.util.DateUtils;
import app.util.RegionUtil;

/**
 * Match cards: photo, name, age, country flag and a video-call button. Clicks on the card and on
 * its call button go to clickListener; the clicked view's tag is the card's user.
 */
public class MatchAdapter extends CardAdapter<MatchUserInfo, MatchAdapter.ViewHolder> {

    /**
     * Not used by the adapter itself; each MatchAdapterClickListener is given this adapter.
     */
    View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies layout params, and RecyclerView adds the view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MatchUserInfo user = data.get(position);
        holder.tvName.setText(user.getName());
        holder.tvAge.setText(DateUtils.yearsSince(user.getBirthday()));
        // The region map is keyed by the user's country value; an unknown country shows that raw
        // value with no flag.
        Region region = RegionUtil.getInstance().getRegionMap().get(user.getCountry());
        if (region != null) {
            holder.ivFlag.setImageResource(region.getFlag());
            holder.tvCountry.setText(region.getName());
        } else {
            // Clearing the drawable stops a flag from a recycled card showing on a user with no
            // region.
            holder.ivFlag.setImageDrawable(null);
            holder.tvCountry.setText(user.getCountry());
        }
        // The VIP badge appears only for vip greater than 0.
        holder.ivVip.setVisibility(user.getVip() > 0 ? View.VISIBLE : View.GONE);
        holder.tvIntroduce.setText(user.getIntroduce());
        // Tags carry the user so clicks need no adapter position; the call button and card content
        // each get their own tag because the listener is attached to them.
        holder.itemView.setTag(user);
        holder.ivCall.setTag(user);
        // A fresh listener is made on every bind and shared by the two clickable views.
        MatchAdapterClickListener listener = new MatchAdapterClickListener(this);
        holder.cardContent.setTag(user);
        holder.cardContent.setOnClickListener(listener);
        holder.ivCall.setOnClickListener(listener);
        // Glide shows the placeholder until the photo loads into this holder's avatar.
        GlideHelper.getGlideRequests(holder.ivAvatar.getContext())
                .load(user.getHeadPortrait())
                .placeholder(R.mipmap.place_holder_home)
                .into(holder.ivAvatar);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View cardContent;
        final ImageView ivAvatar;
        final ImageView ivFlag;
        final ImageView ivVip;
        final ImageView ivCall;
        final TextView tvName;
        final TextView tvAge;
        final TextView tvCountry;
        final TextView tvIntroduce;

        ViewHolder(View itemView) {
            super(itemView);
            cardContent = itemView.findViewById(R.id.lyt_match_card_content);
            ivAvatar = itemView.findViewById(R.id.iv_match_card_avatar);
            ivFlag = itemView.findViewById(R.id.iv_match_card_flag);
            ivVip = itemView.findViewById(R.id.iv_match_card_vip);
            ivCall = itemView.findViewById(R.id.iv_match_card_call);
            tvName = itemView.findViewById(R.id.tv_match_card_name);
            tvAge = itemView.findViewById(R.id.tv_match_card_age);
            tvCountry = itemView.findViewById(R.id.tv_match_card_country);
            tvIntroduce = itemView.findViewById(R.id.tv_match_card_introduce);
        }
    }
}
