/*
 * Feeds a mixed list of moments, recommended-anchor rows and ad placeholders, all stored as
 * MomentInfo and told apart by item type 0, 1 and 2. Callers load pages through setMoments or
 * setMomentsWithAnchors, which replace the data on refresh and otherwise append, inserting anchor
 * rows and ad placeholders at configured list positions. convert then binds each row: moments
 * through MomentAdapter's static binders plus an expandable text and a nested comment list, anchor
 * rows through a nested horizontal AnchorAdapter, and ad rows through KsAdManager, whose failure
 * callback removes the row. Expanded-text state and the comment click listener are shared with the
 * helper listener classes in this package.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsarix.openset.KsAdManager;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.AnchorRecomendInfo;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;
import com.melnetro.worldtalk.widget.expandle.ExpandableTextView;

import app.apollo.GlobalConfig;
import app.apollo.UserCache;
import app.util.ActivityStack;
import app.util.RegionUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MomentAdapter2 extends BaseMultiItemQuickAdapter<MomentInfo, BaseViewHolder> {

    /**
     * Screen width minus the default small margin on each side, in pixels; used as the layout
     * width for the expandable text.
     */
    private int contentWidth;
    /**
     * One pool is passed into every bindMomentMedia call, so nested lists in different rows can
     * share recycled views.
     */
    private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    private MomentAdapter.OnMediaClickListener mediaClickListener;
    /**
     * 显示城市信息
     */
    private Map<String, Region> regionMap;
    /**
     * Expanded state per adapter position, written by ExpandStateListener; a position with no
     * entry reads as false, that is collapsed.
     */
    SparseBooleanArray expandedStates;

    CommentAdapter2.OnCommentClickListener commentClickListener;

    public int getDataSize(){
        return getData().size();
    }

    /**
     * The mode given at construction; 3 picks the item_circle_user layout and is passed on to the
     * header and action-button binders.
     */
    private int type;

    public MomentAdapter2(MomentAdapter.OnMediaClickListener mediaClickListener, int type) {
        super(new ArrayList<>());

        // Mode 3 swaps only the moment layout; ad and anchor rows use the same layouts in every
        // mode.
        this.addItemType(0, type == 3 ? R.layout.item_circle_user : R.layout.item_circle);
        this.addItemType(2, R.layout.item_circle_ad_banner);
        this.addItemType(1, R.layout.rv_item_recomment_auchor);
        this.mediaClickListener = mediaClickListener;
        regionMap = RegionUtil.getInstance().getRegionMap();
        this.type = type;
        expandedStates = new SparseBooleanArray();
        int totalWidth = MyApp.getInstance().getResources().getDisplayMetrics().widthPixels;
        int padding = MyApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.margin_default_s);
        contentWidth = totalWidth - padding * 2;
    }

    /**
     * 格式化数量显示，为0时返回空串，不足万显示具体数字，超过1万则以w为单位显示
     */
    public static String formatCount(int count) {
        // Examples: 0 gives "", 9999 gives "9999", and 12345 gives 12345 / 10000 = 1.2345,
        // formatted with two decimals in the default locale as "1.23w". Negative counts fall
        // through to String.valueOf.
        if (count == 0) {
            return "";
        } else if (count >= 10000) {
            return String.format("%.2fw", count * 1.0f / 10000);
        }
        return String.valueOf(count);
    }

    @Override
    protected void convert(BaseViewHolder holder, MomentInfo item) {
        if(item.getItemType()==2){


            // The adapter position doubles as the ad index, and AdErrorListener removes the row at
            // that same index when the ad fails.
            int adapterPosition = holder.getAdapterPosition();

            FrameLayout flBanner = holder.getView(R.id.fl_ad_banner);
            KsAdManager.getInstance().loadFeedAdByIndex(adapterPosition, ActivityStack.getActivityFromView(flBanner), flBanner, new AdErrorListener(this));
        }else if(item.getItemType()==0){


            // The review badge can appear only for the signed-in user's own moments viewed from
            // PersonalInfoActivity, and then only while auditStatus is 0; every other case hides
            // it so a recycled view does not keep it.
            if (TextUtils.equals(item.getTalkId(), MyApp.getInstance().getAccessToken()) && ActivityStack.getTop() instanceof PersonalInfoActivity) {
                //显示是否审核中
                holder.setVisible(R.id.iv_in_review, item.getAuditStatus() == 0);
            } else {
                holder.setVisible(R.id.iv_in_review, false);
            }

            // isConcern is rewritten on each bind: 0 when UserCache.containsAndPromote reports the
            // talk id, otherwise 1.
            item.setIsConcern(UserCache.containsAndPromote(item.getTalkId()) ? 0 : 1);
            MomentAdapter.bindMomentHeader(mContext, regionMap, holder, item, this.type);
            MomentAdapter.bindMomentMedia(this, mContext, holder, item, mediaClickListener, recycledViewPool);
            MomentAdapter.bindActionButtons(holder, item, type == 3);
            MomentAdapter.bindTranslation(holder, item);
            ExpandableTextView expandableTextView = holder.getView(R.id.expandable_text_view);
            // updateContent gets 1 for expanded and 0 for collapsed.
            int _isExpand = expandedStates.get(holder.getAdapterPosition()) ? 1 : 0;
            // Long presses on the text go to the adapter's item-child long-click listener.
            holder.addOnLongClickListener(R.id.expandable_text_view);
            // A new listener is set on each bind because the holder is reused across items and
            // reports its current position.
            expandableTextView.setExpandListener(new ExpandStateListener(this, holder));
            expandableTextView.updateContent(item.getContent(), contentWidth, _isExpand);
            // Empty or null content hides both the text and the translation view.
            boolean isShowContent = !TextUtils.isEmpty(item.getContent());
            holder.setVisible(R.id.expandable_text_view, isShowContent);
            holder.setVisible(R.id.tv_item_circle_see_content_trans, isShowContent);
            bindComments(holder, item);

        }else{
            RecyclerView rc_auchor_recommend = holder.getView(R.id.rc_auchor_recommend);
            AnchorAdapter anchorAdapter;

            // A recycled row that already holds an AnchorAdapter reuses it and only swaps in the
            // new anchors; the first bind creates the adapter with a horizontal layout manager.
            if (rc_auchor_recommend.getAdapter() == null) {
                anchorAdapter = new AnchorAdapter(item.getAnchors());
                rc_auchor_recommend.setAdapter(anchorAdapter);
                rc_auchor_recommend.setLayoutManager(new LinearLayoutManager(rc_auchor_recommend.getContext(), LinearLayoutManager.HORIZONTAL, false));
            } else {
                anchorAdapter = (AnchorAdapter) rc_auchor_recommend.getAdapter();
                anchorAdapter.setNewData(item.getAnchors());
            }

            anchorAdapter.setOnItemClickListener(new AnchorItemClickListener(this));
        }
    }

    private void bindComments(BaseViewHolder holder, final MomentInfo item) {
        boolean hasComment = item.getDynamicComments() != null && item.getDynamicComments().size() > 0;
        holder.setVisible(R.id.rv_item_circle_comment, hasComment);
        holder.setVisible(R.id.rv_item_circle_comment_container, hasComment);
        // Example: a moment with 2 comments attached and commentNum 7 gives showMore true;
        // commentNum 3 gives false.
        boolean showMore = hasComment && item.getCommentNum() > 3;
        RecyclerView rvComment = holder.getView(R.id.rv_item_circle_comment);

        CommentAdapter2 adapter;
            adapter = (CommentAdapter2) rvComment.getAdapter();

        // A new CommentAdapter2 is built on every bind, so nested comment adapter state does not
        // carry over between rows.
        adapter = new CommentAdapter2(R.layout.item_circle_comment_outside, item.getDynamicComments(), showMore);

        // Row clicks reach commentClickListener through CommentItemClickListener.
        adapter.setOnItemClickListener(new CommentItemClickListener(this));


        rvComment.setLayoutManager(new LinearLayoutManager(mContext));
        rvComment.setAdapter(adapter);
        rvComment.setHasFixedSize(true);
    }


    public void setMoments(@Nullable List<MomentInfo> infoList, boolean refresh) {
        // Mode 1 with no recommendations skips both insertion steps, so the list is set or
        // appended unchanged.
        setMomentsWithAnchors(infoList, refresh, 1, null);
    }
    /**
     * Refresh replaces all data and otherwise infoList is appended; in mode 2 anchor rows, and in
     * mode 2 or 4 ad placeholders, are first inserted into a copy of infoList.
     */
    public void setMomentsWithAnchors(@Nullable List<MomentInfo> infoList, boolean refresh, int recommendMode, ArrayList<AnchorRecomendInfo> recomends) {
        if (refresh) {
            if (infoList != null && (recommendMode == 2 || recommendMode == 4)) {
                List<MomentInfo> newList = new ArrayList<>();
                // Copied so the insertions below do not change the caller's list.
                newList.addAll(infoList);
                /**
                 * 插入功能
                 * */

                MomentInfo newInfo;

                if(recommendMode==2){
                    if(null!=recomends&&recomends.size()>0){
                        Iterator<AnchorRecomendInfo> iterator = recomends.iterator();

                        AnchorRecomendInfo anchorRecomendInfo;
                        // Recommendations are taken in list order, and each pageIndex is an index
                        // into the list as it grows. Example: 10 moments and pageIndex 5 put an
                        // anchor row at 5, giving 11 rows; a next pageIndex of 20 exceeds 11, so
                        // the loop stops.
                        while(iterator.hasNext()){
                            anchorRecomendInfo = iterator.next();
                            if(newList.size()<anchorRecomendInfo.getPageIndex()) {
                                break;
                            }
                            newInfo = new MomentInfo();
                            newInfo.setItemType(1);
                            newInfo.setAnchors(anchorRecomendInfo.getUserInfos());
                            newList.add(anchorRecomendInfo.getPageIndex(),newInfo);
                            // Used entries are removed from the caller's list, leaving the rest
                            // for a later page.
                            iterator.remove();
                        }
                    }
                }

                //广告填充功能
                if(GlobalConfig.featureEnabledO){
                    // Runs after the anchor insertion, so ad indexes count anchor rows too, and
                    // the bound uses the current size, which grows with each insert. Example: ids
                    // 3 and 8 on 11 rows put ads at 3 and then at 8, ending with 13 rows.
                    for(Integer integer:GlobalConfig.doneTypeIds){
                        if(integer>=0&&integer<0+newList.size()){
                            newInfo = new MomentInfo();
                            newInfo.setItemType(2);
                            newList.add(integer+0,newInfo);
                        }
                    }

                }

                super.setNewData(newList);
            } else {
                super.setNewData(infoList);
            }

        } else {

            if (infoList != null) {

                if (recommendMode == 2 || recommendMode == 4) {
                    List<MomentInfo> newList = new ArrayList<>();
                    newList.addAll(infoList);
                    /**
                     * 插入功能
                     * */

                    MomentInfo newInfo;

                    if (recommendMode == 2) {
                        if (null != recomends && recomends.size() > 0) {
                            Iterator<AnchorRecomendInfo> iterator = recomends.iterator();

                            AnchorRecomendInfo anchorRecomendInfo;
                            while (iterator.hasNext()) {
                                anchorRecomendInfo = iterator.next();

                                // On append, pageIndex is a position in the whole list, so
                                // subtracting the rows already in the adapter gives the index in
                                // newList. Example: 20 existing rows, 10 new and pageIndex 25
                                // insert at 5; pageIndex must be at least the current row count.
                                if (newList.size() < (anchorRecomendInfo.getPageIndex() - getDataSize())) {
                                    break;
                                }
                                newInfo = new MomentInfo();
                                newInfo.setItemType(1);
                                newInfo.setAnchors(anchorRecomendInfo.getUserInfos());
                                //需要算上已经有的size
                                newList.add(anchorRecomendInfo.getPageIndex() - getDataSize(), newInfo);
                                iterator.remove();
                            }
                        }
                    }


                    //广告填充功能
                    if (GlobalConfig.featureEnabledO) {
                        // Ad ids in the range [dataSize, dataSize + newList.size()) are mapped the
                        // same way. Example: with 20 existing rows, id 25 inserts a placeholder at
                        // 5 of the new list, and ids below 20 are skipped.
                        int dataSize = getData().size();
                        for (Integer integer : GlobalConfig.doneTypeIds) {
                            if (integer >= dataSize && integer < dataSize + newList.size()) {
                                newInfo = new MomentInfo();
                                newInfo.setItemType(2);
                                newList.add(integer - dataSize, newInfo);
                            }
                        }

                    }

                    super.addData(newList);

                } else {
                    super.addData(infoList);
                }
            }

        }
    }


    /**
     * Returns null for a code missing from regionMap.
     */
    private Region getRegion(String code) {
        Region region = regionMap.get(code);
        return region;
    }

    /**
     * Read at click time by CommentItemClickListener.
     */
    public void setCommentClickListener(CommentAdapter2.OnCommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

  }
