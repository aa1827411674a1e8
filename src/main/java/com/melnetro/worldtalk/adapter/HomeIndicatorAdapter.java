/*
 * Shows home banners in a horizontal list that scrolls endlessly when there is more than one. Each
 * position wraps onto a banner through modulo. A tap logs an event, builds an intent from the
 * banner's action URL and, if one is built, starts it and records the click. The selected position
 * set by the host is read at tap time for the log event.
 */
package com.melnetro.worldtalk.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.data.BannerInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.main.home.HomeContentFragment;
import com.melnetro.worldtalk.widget.BindingViewHolder;

import app.picture.style.UmengHelper;
import app.util.EventLogger;
import app.util.SplashBannerHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeIndicatorAdapter extends RecyclerView.Adapter<HomeIndicatorAdapter.ViewHolder> {
    private List<BannerInfo> banners = new ArrayList<>();
    /**
     * Kept equal to banners.size() by the constructor and setData, since onBindViewHolder divides
     * by it.
     */
    private int bannerCount;
    private int selectedPosition;
    /**
     * List of tab types from HomeContentFragment, used to turn the selected position into an index
     * for logging.
     */
    private List<Integer> positions;

    public HomeIndicatorAdapter(List<BannerInfo> banners) {
        this.banners.addAll(banners);
        bannerCount = this.banners.size();
        positions= HomeContentFragment.getTypeList();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // With three banners, position 10 shows banner 1. A count of 0 never reaches here because
        // getItemCount then returns 0.
        int p=i%bannerCount;
        final BannerInfo bannerInfo =banners.get(p);
        viewHolder.mImg.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideHelper.getGlideRequests(viewHolder.mImg).load(bannerInfo.imageUrl).into(viewHolder.mImg);
        viewHolder.mImg.setOnClickListener(view -> {
            // Logged before any checks, so every tap is recorded even when the banner has no
            // action. indexOf gives -1 when selectedPosition is not in the list.
            EventLogger.logHomeBanner(positions.indexOf(selectedPosition),i);
            if(TextUtils.isEmpty(bannerInfo.actionUrl)){
                return;
            }
            Intent intent = SplashBannerHelper.buildActionIntent(view.getContext(), bannerInfo);
            if(intent==null){
                return ;
            }
            viewHolder.itemView.getContext().startActivity(intent);
            // Tracked only after an activity was started, using the wrapped banner index.
            UmengHelper.trackBannerClick(bannerInfo.bannerIndex,p);
        });
    }

    public int getBannerCount() {
        return bannerCount;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    // More than one banner scrolls endlessly.
    @Override
    public int getItemCount() {
        // Zero or one banner gives that exact count, so a single banner does not repeat; two or
        // more report Integer.MAX_VALUE.
        return banners.size()<=1?banners.size():Integer.MAX_VALUE;
    }

    /**
     * Replaces the contents in place and resets the count before notifying, so rebinding wraps
     * over the new list.
     */
    public void setData(List<BannerInfo> banners) {
        this.banners.clear();
        this.banners.addAll(banners);
        bannerCount = this.banners.size();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_banner_content_item, viewGroup, false);
        return new ViewHolder(inflate);
    }

    /**
     * Does not refresh rows; the value is only read when a banner is tapped.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.img)
        ImageView mImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
