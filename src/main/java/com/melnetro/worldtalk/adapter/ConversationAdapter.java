/*
 * Binds a staggered home grid whose rows are user cards, auto-scrolling banner carousels (type 3),
 * feed-ad slots (type 6) and a bare empty row (type 4), with types 0, 1, 2 and 5 sharing the user
 * card layout. Fixed banner and ad items carry a target index that is shifted past the banner and
 * ad rows already in the list, both in setFixedItems and when later pages arrive through
 * addData(Collection). Each bound banner gets a ScrollRunnable that re-posts itself on its inner
 * RecyclerView every bannerDelay milliseconds. These runnables are kept in scrollRunnables so that
 * a rebind or SendMessageCallback can find and reschedule the same instance. Ad slots hand an
 * InsertIncomingCallback to KsAdManager, which reads this adapter's layoutManager and self to
 * remove a row when the ad reports shown or an error.
 */
package com.melnetro.worldtalk.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.calsarix.openset.KsAdManager;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.BannerInfo;
import com.melnetro.worldtalk.data.HomeUserInfo;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.widget.HomeIndicatorView;
import com.melnetro.worldtalk.widget.grapchat.ControlScrollSpeedLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import app.apollo.GlobalConfig;
import app.picture.style.UmengHelper;
import app.util.ActivityStack;
import app.util.DensityUtils;
import app.util.EllipsisUtils;
import app.util.RegionUtil;

import com.chad.library.adapter.base.BaseViewHolder;

import melnetro.basecode.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ConversationAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<HomeUserInfo, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Milliseconds between automatic banner steps. It is one value shared by every ScrollRunnable
     * and SendMessageCallback, and it is overwritten from the first BannerInfo's frequency each
     * time a banner row binds.
     */
    long bannerDelay = 2000;

    /**
     * Advances one banner carousel by a single item and re-posts itself, so once posted it keeps
     * stepping until removeCallbacks cancels it. The weak reference lets the RecyclerView be
     * collected while the runnable still sits in scrollRunnables; after that, run does nothing and
     * stops re-posting.
     */
    class ScrollRunnable implements Runnable {
        WeakReference<RecyclerView> viewRef;
        public ScrollRunnable(RecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            if (viewRef.get() != null) {
                RecyclerView view = viewRef.get();
                // The cast relies on convert having installed a LinearLayoutManager-based manager.
                // The scroll targets the item after the first visible one, for example from 4 to
                // 5, and SendMessageCallback reduces positions modulo the banner count for the
                // indicator.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) view.getLayoutManager();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                view.smoothScrollToPosition(firstVisibleItemPosition + 1);
                view.postDelayed(this, bannerDelay);
            }
        }
    }

    /**
     * Holds one runnable per banner RecyclerView, looked up by view identity in convert and
     * SendMessageCallback. This lets a rebind or a scroll event cancel and re-post the same
     * instance instead of stacking new ones.
     */
    List<ScrollRunnable> scrollRunnables;

    private Map<String, Region> regionMap;

    /**
     * Width of one user card in pixels, used to place the badge icons on a circle around the
     * avatar.
     */
    private int itemSize;
    private int screenWidth;
    /**
     * Items placed at fixed positions across pages; kept after setFixedItems so
     * addData(Collection) can splice them into each new page.
     */
    private ArrayList<HomeUserInfo> fixedItems;
    
    /**
     * Banner card height in pixels, fixed at construction from the screen width.
     */
    private int bannerHeight;

    public ArrayList<HomeUserInfo> getFixedItems() {
        return fixedItems;
    }

    /**
     * Counts only type 3 rows; type 6 ad rows, which insertBannerItem and addData also count when
     * shifting indices, are left out.
     */
    public int countBannerItems() {
        int count = 0;
        for (HomeUserInfo info : getData()) {
            if (info.getItemType() == 3) {
                count++;
            }
        }
        return count;
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    /**
     * The list is kept so later pages from addData(Collection) get these items at their
     * positions. Null inserts nothing.
     */
    public void setFixedItems(ArrayList<HomeUserInfo> fi) {
        fixedItems = fi;
        if (fixedItems == null) return;
        for (HomeUserInfo info: fixedItems) {
            insertBannerItem(info);
        }
    }

    /**
     * When true, rows play the slide-from-bottom animation on attach; it starts off.
     */
    private boolean animationEnabled = false;
    
    /**
     * Reference to this adapter, read by InsertIncomingCallback to reach getData().
     */
    ConversationAdapter self;
    /**
     * The outer grid's layout manager, which InsertIncomingCallback uses to turn an ad view into
     * an adapter position.
     */
    StaggeredGridLayoutManager layoutManager;
    /**
     * Registers a layout per item type, builds the country-to-Region lookup and precomputes pixel
     * sizes from the screen width before any row binds.
     */
    public ConversationAdapter(Context context,StaggeredGridLayoutManager layoutManager) {
        super(new ArrayList<HomeUserInfo>());
        this.layoutManager = layoutManager;
        self = this;
        addItemType(0, R.layout.item_home);
        addItemType(1, R.layout.item_home);
        addItemType(2, R.layout.item_home);
        addItemType(3, R.layout.item_home_banner);
        addItemType(4, R.layout.item_home_empty);
        addItemType(5, R.layout.item_home);
        addItemType(6, R.layout.item_home_banner_ad);
        regionMap = RegionUtil.buildRegionMap(context);
        Resources res = context.getResources();
        screenWidth = res.getDisplayMetrics().widthPixels;
        // Three cards share the width minus 66dp of spacing; for example, 1080px at density 3
        // gives (1080 - 198) / 3 = 294px.
        itemSize = (int) ((screenWidth - DensityUtils.dpToPx(context, 66f)) / 3f);
        
        
        int paddingCmp = context.getResources().getDimensionPixelOffset(R.dimen.margin_default_s) * 2;
        // Keeps a 336:96 ratio on the width minus twice margin_default_s; for example, 1080px with
        // a 16px margin gives (1080 - 32) * 96 / 336 = 299px after truncation.
        bannerHeight = (int)((screenWidth - paddingCmp)* 96.0f / 336.0f);
        scrollRunnables = new ArrayList<>();
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // With exactly one item no entry animation runs, whatever animationEnabled is.
        if (getItemCount() == 1) {
            return;
        }
        if (animationEnabled) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.item_animation_from_bottom);
            holder.itemView.startAnimation(animation);
        }
    }

    /**
     * Places one type 3 or type 6 item at its getNomalBannerIndex, shifted right by every banner
     * or ad row already present so that the index counts only ordinary rows. Nothing is inserted
     * into an empty list, or when the shifted index is not below size - 1. For example, with 20
     * rows including 2 banners, index 5 becomes 7 and is inserted, while index 18 becomes 20 and
     * is dropped.
     */
    public void insertBannerItem(@NonNull HomeUserInfo info) {
        if (!(info.getItemType() == 3 || info
                .getItemType() == 6)) {
            // 此方法用于指定插入banner或广告位的置位，所以其他类型的item不需要处理
            return;
        }
        int oldBanners = 0;
        if (getData() != null && getData().size() > 0) {
            int size = getData().size();
            for (HomeUserInfo info1 : getData()) {
                if (info1.getItemType() == 3 || info1
                        .getItemType() == 6) {
                    oldBanners++;
                }
            }
            int index = info.getNomalBannerIndex();
            index = index + oldBanners;
            if (index < size - 1) addData(index, info);
        }
    }

    /**
     * Splices fixedItems into the incoming page before handing it to the base adapter, so each
     * fixed item gets the absolute position insertBannerItem would give it. The incoming
     * collection is copied into newList, so the caller's collection is not modified.
     */
    @Override
    public void addData(@NonNull Collection<? extends HomeUserInfo> newData) {
        ArrayList<HomeUserInfo> newList = new ArrayList<>();
        newList.addAll(newData);
        // Banner and ad rows already shown are counted, so that fixed indices, which count
        // ordinary rows, can be shifted past them.
        List<HomeUserInfo> oldData = getData();
        int oldBanners = 0;
        int oldDataLen = 0;
        if (oldData != null) {
            oldDataLen = getData().size();
            for (HomeUserInfo info : getData()) {
                if (info.getItemType() == 3 || info
                        .getItemType() == 6) {
                    oldBanners++;
                }
            }
        }
        // 将固定的banner插入到本页新数据中对应的位置
        if (fixedItems != null) {
            for (HomeUserInfo item: fixedItems) {
                int index = item.getNomalBannerIndex();
                index = index + oldBanners;
                // An item belongs to this page only when its shifted index falls inside the range
                // the page will occupy. For example, with 10 old rows including 1 banner and a
                // fixed index of 15: 15 + 1 = 16 lies in 10..19, so the item goes to slot 6 of the
                // page. Each insertion grows newList and bumps oldBanners, which shifts later
                // fixed items by one more.
                if (index >= oldDataLen && index < oldDataLen + newList.size()) {
                    newList.add(index - oldDataLen, item);
                    oldBanners++;
                }
            }
        }
        super.addData(newList);
    }

    /**
     * Binds by item type: banner rows build or reuse a carousel, type 4 rows bind nothing, ad rows
     * ask KsAdManager for an ad, and all remaining types fill the shared user card.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeUserInfo info) {
        if (info.getItemType() == 3) {
            Logger.log("----------->>>item.getItemType():" + info.getItemType());
            ViewGroup fytBanner = helper.getView(R.id.fyt_banner);
            ViewGroup homeCard = helper.getView(R.id.home_card);
            List<BannerInfo> bannerInfos = info.mBannerInfos;
            // A banner row with no BannerInfo entries only hides its frame; the item stays in the
            // list.
            if (bannerInfos != null && bannerInfos.size() != 0) {
                StaggeredGridLayoutManager.LayoutParams layoutParams =
                        (StaggeredGridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
                layoutParams.setFullSpan(true);
                fytBanner.setVisibility(View.VISIBLE);
                // frequency is read as seconds, so 3 gives a 3000ms step; because bannerDelay is
                // shared, this sets the pace for every carousel.
                bannerDelay = info.mBannerInfos.get(0).frequency * 1000;
                homeCard.getLayoutParams().height = bannerHeight;
                RecyclerView rcvBanner = helper.getView(R.id.rcv_banner);
                HomeIndicatorView indicator = helper.getView(R.id.indicator_banner);

                indicator.setCount(info.mBannerInfos.size());
                HomeIndicatorAdapter adapter;
                // A recycled row already has its adapter, so only the data is replaced; the
                // PagerSnapHelper is attached only on the first bind of a given RecyclerView.
                if (rcvBanner.getAdapter() == null) {
                    adapter = new HomeIndicatorAdapter(info.mBannerInfos);
                    PagerSnapHelper snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView(rcvBanner);
                    rcvBanner.setAdapter(adapter);
                } else {
                    adapter = (HomeIndicatorAdapter) rcvBanner.getAdapter();
                    adapter.setData(info.mBannerInfos);
                }
                UmengHelper.trackBannerExposure(info.mBannerInfos.get(0).bannerIndex, 0);
                adapter.setSelectedPosition(helper.getAdapterPosition());
                // A new layout manager replaces the previous one on every bind, so the carousel
                // starts again from its first position.
                ControlScrollSpeedLayoutManager layoutManager =
                        new ControlScrollSpeedLayoutManager(helper.itemView.getContext(), LinearLayoutManager.HORIZONTAL,
                                false);
                layoutManager.setSpeedFactor(0.25f);
                rcvBanner.setLayoutManager(layoutManager);
                ScrollRunnable s = null;
                // Reuses the runnable already tied to this RecyclerView, if there is one, so a
                // recycled row keeps a single runnable.
                for (ScrollRunnable sr : this.scrollRunnables) {
                    if (sr.viewRef.get() != null && sr.viewRef.get() == rcvBanner) {
                        s = sr;
                        break;
                    }
                }
                if (s == null) {
                    s = new ScrollRunnable(rcvBanner);
                    this.scrollRunnables.add(s);
                }
                // Cancelling first leaves at most one pending step of this runnable on the view
                // before the new delay starts.
                rcvBanner.removeCallbacks(s);
                rcvBanner.postDelayed(s, bannerDelay);
                // Clearing drops the listener from an earlier bind, which still held the earlier
                // item and indicator.
                rcvBanner.clearOnScrollListeners();
                rcvBanner.addOnScrollListener(new SendMessageCallback(this, rcvBanner, layoutManager, info, indicator));
                

            } else {
                fytBanner.setVisibility(View.GONE);
            }
            return;
        }
        if (info.getItemType() == 4) {

            return;
        }
        if (info.getItemType() == 6) {
            Logger.log("---------------->>>item.getItemType() :" + info.getItemType());
            FrameLayout fytBanner = helper.getView(R.id.fyt_banner);
            StaggeredGridLayoutManager.LayoutParams layoutParams =
                    (StaggeredGridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
            fytBanner.setTag(R.string.home_tag, this);
            // The frame is tagged with this adapter, and the holder's position is passed as the
            // slot; the callback later removes a row from this adapter when the ad is shown or
            // fails.
            KsAdManager.getInstance()
                    .loadFeedAdBySlot(helper.getAdapterPosition(), ActivityStack.getActivityFromView(fytBanner),
                            fytBanner, new InsertIncomingCallback(this, fytBanner));
        } else {
            ImageView ivHeartBeat = helper.getView(R.id.iv_item_home_state);
            ConstraintLayout.LayoutParams clp =
                    (ConstraintLayout.LayoutParams) ivHeartBeat.getLayoutParams();
            // Badges sit on a circle of half the card width around the avatar; the online dot uses
            // 4px more.
            clp.circleRadius = itemSize / 2;
            if (info.getVip() > 0) {
                ivHeartBeat.setVisibility(View.VISIBLE);
                ivHeartBeat.setImageResource(R.mipmap.ic_new_vip_user_flag_normal);
                // Any positive vip value shows the normal flag, and 12 or more switches it to the
                // yearly one.
                if (info.getVip() >= 12)
                    ivHeartBeat.setImageResource(R.mipmap.ic_vip_user_flag_year);
            } else {
                ivHeartBeat.setVisibility(View.GONE);
            }

            ImageView ivOnLine = helper.getView(R.id.iv_item_home_online);
            ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) ivOnLine.getLayoutParams();
            p.circleRadius = itemSize / 2 + 4;
            // The online dot shows when getIsLogin() is 0, and the auth badge below shows when
            // getIdentStatus() is 2.
            ivOnLine.setVisibility(info.getIsLogin() == 0 ? View.VISIBLE : View.GONE);

            ImageView ivAuthFlag = helper.getView(R.id.iv_item_home_auth);
            clp = (ConstraintLayout.LayoutParams) ivAuthFlag.getLayoutParams();
            clp.circleRadius = itemSize / 2;
            ivAuthFlag.setVisibility(info.getIdentStatus() == 2 ? View.VISIBLE : View.GONE);

            ImageView flag = helper.getView(R.id.iv_item_home_flag);
            Region region = findRegion(info.getCountry());
            if (region != null) {
                helper.setImageResource(R.id.iv_item_home_flag, region.getFlag());
            } else {
                // Resource 0 clears the flag image when the country has no Region entry.
                helper.setImageResource(R.id.iv_item_home_flag, 0);
            }
            // Type 5 cards hide both the auth badge and the video button.
            if (info.getItemType() == 5) {
                ivAuthFlag.setVisibility(View.GONE);
                ImageView homeVideoButton = helper.getView(R.id.home_video_button);
                clp = (ConstraintLayout.LayoutParams) homeVideoButton.getLayoutParams();
                clp.circleRadius = itemSize / 2;
                homeVideoButton.setVisibility(View.GONE);
            }
            TextView tv_item_home_name = helper.getView(R.id.tv_item_home_name);
            String nameWithByteLimit = EllipsisUtils.ellipsize(info.getName(), 12, true);
            tv_item_home_name.setText(nameWithByteLimit);
            
            // Whether the name was cut is stored on the item and decides which side of the flag
            // gets the margin.
            info.mHasEllipsis = nameWithByteLimit.endsWith("...");
            applyEllipsisMargin(info, flag);
            helper.addOnClickListener(R.id.iv_item_home_head);
            helper.addOnClickListener(R.id.home_video_button);

            CircleImageView iv_item_home_head = helper.getView(R.id.iv_item_home_head);
            String url;
            // The thumbnail is used only when it is non-empty and GlobalConfig.useHeadThumb is
            // set. Otherwise the sized portrait URL is used and written back as the thumbnail, so
            // later binds with the flag on take the first branch.
            if (!TextUtils.isEmpty(info.getHeadPortraitThumb()) && GlobalConfig.useHeadThumb) {
                url = info.getHeadPortraitThumb();
            } else {
                url = info.getHeadPortraitWithSize();
                info.setHeadPortraitThumb(url);
            }
            
            GlideHelper.getGlideRequests(mContext).load(url).placeholder(info.getPlaceHolder())
                    .into(iv_item_home_head);
        }
    }

    /**
     * Puts the mini margin at the flag's end when the name was cut, and at its start otherwise.
     * The params are then reapplied so the layout picks up the change.
     */
    private void applyEllipsisMargin(HomeUserInfo info, ImageView flag) {
        int marginMiniL = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.margin_mini_l);
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) flag.getLayoutParams();
        if (info.mHasEllipsis) {
            layoutParams.setMarginStart(0);
            layoutParams.setMarginEnd(marginMiniL);
        } else {
            layoutParams.setMarginStart(marginMiniL);
            layoutParams.setMarginEnd(0);
        }
        flag.setLayoutParams(layoutParams);
    }

    /**
     * Returns null for countries missing from the map built in the constructor.
     */
    private Region findRegion(String regionName) {
        return regionMap.get(regionName);
    }

    public static class Data {
        public int position;
        public ConversationAdapter adapter;
    }
}
