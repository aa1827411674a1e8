/*
 * Binds a moment detail list in which each row wraps either a moment (item type 1) or a comment
 * (item type 2) in a CircleMultiItem. convert dispatches on the row's view type: moment rows get
 * translation, media (image list, image banner or video) and body text, and comment rows get
 * avatar, flag, an optional @reply prefix and a nested reply list in a fresh CommentAdapter. The
 * public static helpers take a holder and a MomentInfo and need no adapter instance, but they read
 * the static image sizes, which are computed from the screen width. Click listeners must be set
 * through the setters before rows bind, because each bind hands on the value current at that
 * moment. removeComment and removeCommentItem edit the data list in place and lower the owning
 * moment's comment count.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.melnetro.worldtalk.adapter.banner.BannerImageAdapter;
import com.melnetro.worldtalk.adapter.circle.official.OfficialAccountHelper;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.CommentInfo;
import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.VideoInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.widget.BuriedPointGSYVideoPlayer;
import com.melnetro.worldtalk.widget.UserFlagLinearLayout;
import com.melnetro.worldtalk.widget.indicator.NumIndicator;

import app.apollo.GlobalConfig;
import app.apollo.UserCache;
import app.picture.style.ShareHelper;
import app.util.EllipsisUtils;
import app.util.ImageUtils;
import app.util.LanguageUtils;
import app.util.RecyclerViewUtil;
import app.util.RegionUtil;
import app.util.RtlLayoutUtil;
import app.util.ServerTimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import melnetro.basecode.util.Logger;

public class MomentAdapter extends BaseMultiItemQuickAdapter<CircleMultiItem, BaseViewHolder> {
    /**
     * Play tag given to every video player set up here through setPlayTag.
     */
    public static final String TAG = CircleVideoAdapter.class.getSimpleName();
    /**
     * Handed to bindMomentItem on every moment bind, so rows bound before setMediaClickListener
     * was called keep the value current at their bind.
     */
    OnMediaClickListener mediaClickListener;
    /**
     * Attached to each nested CommentAdapter created in bindComments; a null value means replies
     * report no clicks to a caller.
     */
    CommentAdapter2.OnCommentClickListener commentClickListener;

    /**
     * Shared by all instances and by the static bindMomentMedia; a value of zero means the sizes
     * are not yet computed, which is why bindMomentMedia checks wideImageWidth before using them.
     */
    private static float wideImageWidth = 0f;
    private static float wideImageHeight = 0f;
    private static float narrowImageWidth = 0f;
    private static float narrowImageHeight = 0f;
    private static float squareImageSize = 0f;

    /**
     * Lookup from country code to Region, fetched once in the constructor; getFlagResId reads it
     * and convert passes it to bindMomentItem.
     */
    private Map<String, Region> regionMap;

    private ForegroundColorSpan highlightSpan;
    /**
     * Set on the media RecyclerView of every moment row of this adapter, so image item views can
     * be reused across rows.
     */
    private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    /**
     * Only stored and returned here; no code in this class reads it.
     */
    private int playPosition = 0;

    public MomentAdapter() {
        // Starts with no data, so rows arrive later through the base adapter's data setters. Type
        // 1 maps to the moment layout and type 2 to the comment layout, matching the cases in
        // convert.
        super(null);
        addItemType(1, R.layout.item_circle_detail);
        addItemType(2, R.layout.item_circle_comment);
        regionMap = RegionUtil.getInstance().getRegionMap();
        highlightSpan = new ForegroundColorSpan(ContextCompat.getColor(MyApp.getInstance(), R.color.circle_comment_replay_name));

        // Run on every construction, so a later instance overwrites the shared static sizes with
        // the current screen width.
        computeImageSizes();
    }

    /**
     * Derives the single-image boxes from the screen width. For a width of 1080: the wide box is
     * 699 wide and about 523 high, the narrow box is 501 wide and 669 high, and the square box is
     * 500 on each side.
     */
    private static void computeImageSizes() {
        float screenWidth = MyApp.getInstance().getResources().getDisplayMetrics().widthPixels;
        wideImageWidth = screenWidth * 233 / 360;
        wideImageHeight = (wideImageWidth * 167f) / 223;//宽图
        narrowImageWidth = (screenWidth * 167) / 360;
        narrowImageHeight = (narrowImageWidth * 223f) / 167;//窄图的图片显示框，默认显示图片的高度
        squareImageSize = screenWidth * 0.46296296f;
    }

    /**
     * Sets the mute flag on the GSY manager singleton, so it is a process-wide setting and not one
     * tied to this adapter's rows.
     */
    public static void setReleaseWhenLossAudio(boolean state) {
        GSYVideoManager.instance().setNeedMute(state);
    }

    /**
     * Index of the last data row, never negative: an empty list gives 0 and three rows give 2.
     */
    public int getLastIndex() {
        int size = getData().size() - 1;
        return size < 0 ? 0 : size;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /**
     * Hides all four media views first and then reveals only the one the moment type needs. Type 2
     * shows images and type 3 shows video when a VideoInfo exists; any other type leaves
     * everything hidden. This matters because a recycled holder may still show the previous row's
     * media. The method also refreshes the like icon, the counts and the click hooks.
     */
    @SuppressLint("CheckResult")
    public void bindMediaContent(BaseQuickAdapter adapter, Context context, final BaseViewHolder holder, MomentInfo item,
                                 final OnMediaClickListener clickListener, RecyclerView.RecycledViewPool recycledViewPool) {
        RecyclerView rvMedia = holder.getView(R.id.rv_item_circle);
        rvMedia.setRecycledViewPool(recycledViewPool);
        RecyclerViewUtil.disableItemAnimations(rvMedia);
        rvMedia.setNestedScrollingEnabled(false);
        ImageView rvImageFull = holder.getView(R.id.rv_item_image_full);
        View longImageFlag = holder.getView(R.id.txt_circle_image_long);
        final View videoView = holder.getView(R.id.fyt_video_circle);
        final BuriedPointGSYVideoPlayer videoPlayer = holder.getView(R.id.gsy_video_circle);
        rvMedia.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        rvImageFull.setVisibility(View.GONE);
        longImageFlag.setVisibility(View.GONE);

        // An isLaud of 0 picks ic_circle_liked, and any other value picks ic_circle_like.
        holder.setImageResource(R.id.iv_item_circle_like, item.getIsLaud() == 0 ? R.mipmap.ic_circle_liked : R.mipmap.ic_circle_like);
        /**
         * 真人展示点赞页面
         */
        if (MyApp.getInstance().getAccessToken().equals(item.getTalkId())) {
            // A viewer looking at their own moment (access token equals talkId) sees laudRealNum;
            // everyone else sees laudNum.
            holder.setText(R.id.tv_item_circle_like, MomentAdapter2.formatCount(item.getLaudRealNum()));
        } else {
            holder.setText(R.id.tv_item_circle_like, MomentAdapter2.formatCount(item.getLaudNum()));
        }
        holder.setText(R.id.tv_item_circle_comment, MomentAdapter2.formatCount(item.getCommentNum()));
        holder.addOnClickListener(new int[]{R.id.fl_item_circle_like});//点赞
        holder.addOnClickListener(new int[]{R.id.fl_item_circle_comment});//评论
        holder.addOnClickListener(new int[]{R.id.fl_item_circle_follow});//关注


        // The text uses the translated address when translation is on and one exists. The
        // visibility of both address views follows only the original address, so a moment with
        // only a translated address shows nothing.
        String address = TextUtils.isEmpty(item.getAddress()) ? "" : item.getAddress();
        if (item.isShowTransContent()) {
            if (!TextUtils.isEmpty(item.getTransAddress())) {
                address = item.getTransAddress();
            }
        }
        holder.setVisible(R.id.ll_item_circle_address_container, !TextUtils.isEmpty(item.getAddress()));
        holder.setVisible(R.id.tv_item_circle_address,!TextUtils.isEmpty(item.getAddress()));
        holder.setText(R.id.tv_item_circle_address, address);
        if (item.getType() == 2) {
            rvMedia.setVisibility(View.VISIBLE);
            // Reuse path: the holder already got an ImageAdapter on an earlier bind. The cast
            // relies on this list's adapter having been created by this method.
            if (rvMedia.getAdapter() != null) {
                ImageAdapter imageAdapter = (ImageAdapter) rvMedia.getAdapter();
                // More than five images go into a single banner header instead of list rows. This
                // split is redone on every bind, along with the header and the click listener.
                imageAdapter.removeAllHeaderView();
                if (item.getImages().size() > 5) {
                    // Clearing the rows keeps a recycled holder from showing the previous moment's
                    // images under the new banner.
                    imageAdapter.setNewData(null);
                    imageAdapter.addHeaderView(createImageBanner(mContext, item.getImages(), item));
                } else {
                    imageAdapter.setNewData(item.getImages());
                }
                // The listener is replaced on each bind, so clicks report the moment now bound
                // rather than the one the holder first showed.
                imageAdapter.setOnItemClickListener(new MomentImageClickListener(this, context, item));
            } else {
                // First bind for this holder. With more than five images the adapter has no rows,
                // only the banner header. Both branches end with a LinearLayoutManager before
                // setAdapter.
                ImageAdapter imageAdapter = null;
                if (item.getImages().size() > 5) {
                    imageAdapter = new ImageAdapter(R.layout.new_layout_image_scan_item, null);
                    imageAdapter.removeAllHeaderView();
                    imageAdapter.addHeaderView(createImageBanner(mContext, item.getImages(), item));
                } else {
                    imageAdapter = new ImageAdapter(R.layout.new_layout_image_scan_item, item.getImages());
                    rvMedia.setLayoutManager(new LinearLayoutManager(context));
                }
                imageAdapter.setOnItemClickListener(new MomentImageClickListener(this, context, item));
                rvMedia.setLayoutManager(new LinearLayoutManager(context));
                rvMedia.setAdapter(imageAdapter);
            }
        } else if (item.getType() == 3 && item.getVideo() != null) {
            videoView.setVisibility(View.VISIBLE);
            VideoInfo videoInfo = item.getVideo();
            // A portrait video (height greater than width) gets half of the available width;
            // square and landscape videos get all of it.
            int spanCount = 1;
            if (videoInfo.getHeight() > videoInfo.getWidth()) {
                spanCount = 2;
            }
            // The available width is the screen width minus the default and mini margins on each
            // side. If 1000 px remain, a landscape video is 1000 wide and a portrait one 500.
            int width = (context.getResources().getDisplayMetrics().widthPixels - 2 * context.getResources().getDimensionPixelOffset(R.dimen.margin_default_s) - 2 * context.getResources().getDimensionPixelOffset(R.dimen.margin_mini)) / spanCount;
            ViewGroup.LayoutParams params = videoPlayer.getLayoutParams();
            params.width = width;

            // The height keeps the video's aspect ratio: a box 500 wide for a 720×1280 video gives
            // 500 / 720 × 1280 ≈ 888. A zero or unknown dimension falls back to a 2:1 box, 250
            // high for that width.
            if (videoInfo.getHeight() > 0 && videoInfo.getWidth() > 0) {
                params.height = (int) (width / 1f / videoInfo.getWidth() * videoInfo.getHeight());
            } else {
                params.height = width / 2;
            }
            // The layout position ties the player to this row for playback tracking and fullscreen
            // callbacks.
            setupVideoPlayer(adapter, videoPlayer, videoInfo, context, holder.getLayoutPosition());
        }

    }

    public void setCommentClickListener(CommentAdapter2.OnCommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    public void setMediaClickListener(OnMediaClickListener mediaClickListener) {
        this.mediaClickListener = mediaClickListener;
    }

    /**
     * The item data is cast by view type, so a type 1 row must hold a MomentInfo and a type 2 row
     * a CommentInfo, or a ClassCastException follows. Any other type binds nothing.
     */
    @Override
    protected void convert(BaseViewHolder helper, CircleMultiItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                bindMomentItem(mContext, regionMap, helper, (MomentInfo) item.getData(), mediaClickListener);
                break;
            case 2:
                bindCommentItem(helper, (CommentInfo) item.getData());
                break;
            default:
                break;
        }
    }

    /**
     * @param context
     * @param regionMap
     * @param helper
     * @param item
     * @param headerMode 2 和 4 显示置顶标记，其余显示精选标记
     */
    public static void bindMomentHeader(Context context, Map<String, Region> regionMap, final BaseViewHolder helper, final MomentInfo item, int headerMode) {
        TextView nameView = helper.getView(R.id.tv_item_circle_name);
        // The name passes through EllipsisUtils with a limit of 14 before display.
        nameView.setText(EllipsisUtils.ellipsize(item.getName(), 14, true));
        UserFlagLinearLayout userFlagLayout = (UserFlagLinearLayout)helper.getView(R.id.user_flag_layout);
        userFlagLayout.setFlags(item.getSex(),item.getVip(),item.getTalkId(),item.getIdentStatus(),false,4,item.getMedalCode());
        Logger.log("--初始化标签", "IdentStatus:" + item.getIdentStatus());
        // An unknown country code clears the flag with resource 0 and leaves the country text
        // empty.
        Region regionCountry = regionMap.get(item.getCountry());
        String country = "";
        if (regionCountry != null) {
            helper.setImageResource(R.id.iv_item_home_flag, regionCountry.getFlag());
            country = regionCountry.getName();
        } else {
            helper.setImageResource(R.id.iv_item_home_flag, 0);
        }
        helper.setText(R.id.tv_date, ServerTimeUtils.formatTime(item.getCreateTime(), true));

        ((TextView) helper.getView(R.id.tv_item_circle_country)).setText(TextUtils.isEmpty(country) ? "" : country);
        helper.addOnClickListener(new int[]{R.id.iv_item_circle_head});
        ImageView ivHead = helper.getView(R.id.iv_item_circle_head);
        int placeholderSize = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.circle_item_head_size);

        String headUrl = item.getHeadPortrait();
        ImageUtils.wrapUrlWithSize(headUrl, placeholderSize);

        // The placeholder depends on sex; the avatar loads without a transition and is cropped to
        // a circle.
        GlideHelper.getGlideRequests(context).load(headUrl).placeholder(UserInfo.getPlaceHolder(item.getSex())).dontAnimate().circleCrop().into(ivHead);

        //是否关注
        int isFollow = item.getIsFriend() != null ? item.getIsFriend() : 0;
        // The visibility of the follow mark comes from the UserCache lookup and not from the
        // moment's isFriend field, and it is forced off for the viewer's own moment.
        boolean isFollowed = UserCache.containsAndPromote(item.getTalkId());
        //自己的动态不显示关注标记
        helper.setGone(R.id.iv_item_circle_status, !TextUtils.equals(MyApp.getInstance().getAccessToken(), item.getTalkId()) && isFollowed);
        helper.setImageResource(R.id.iv_item_circle_status, R.mipmap.ic_follow_head);
        // Mode 2 passes hotDynamic == 0 || isTop == 1 to setGone and mode 4 passes only isTop ==
        // 1; both use the top label and the outer background. Any other mode passes hotDynamic ==
        // 0 and labels by locale: Chinese gets text on the outer background, and other locales get
        // an image background with no text.
        if (headerMode == 2 || headerMode == 4) {
            helper.setBackgroundRes(R.id.img_flag_fine, R.drawable.circle_fine_outside);
            if (headerMode == 2) {
                helper.setGone(R.id.img_flag_fine, item.getHotDynamic() == 0 || item.getIsTop() == 1);
                helper.setText(R.id.img_flag_fine, MyApp.getInstance().getString(R.string.top));
            } else {
                helper.setGone(R.id.img_flag_fine, item.getIsTop() == 1);
                helper.setText(R.id.img_flag_fine, MyApp.getInstance().getString(R.string.top));
            }
        } else {
            helper.setGone(R.id.img_flag_fine, item.getHotDynamic() == 0);
            boolean isChinese = LanguageUtils.isChineseLocale();
            if (isChinese) {
                helper.setBackgroundRes(R.id.img_flag_fine, R.drawable.circle_fine_outside);
                helper.setText(R.id.img_flag_fine, MyApp.getInstance().getString(R.string.fine));
            } else {
                helper.setText(R.id.img_flag_fine, "");
                helper.setBackgroundRes(R.id.img_flag_fine, R.mipmap.circle_fine_inside_other);
            }
        }

        /**
         * 位置显示
         */
        String address = TextUtils.isEmpty(item.getAddress()) ? "" : item.getAddress();
        // Same address rule as in bindMediaContent: the translated text wins when present, and
        // visibility follows the original address.
        if (item.isShowTransContent()) {
            if (!TextUtils.isEmpty(item.getTransAddress())) {
                address = item.getTransAddress();
            }
        }
        helper.setVisible(R.id.ll_item_circle_address_container, !TextUtils.isEmpty(item.getAddress()));
        helper.setVisible(R.id.tv_item_circle_address,!TextUtils.isEmpty(item.getAddress()));
        helper.setText(R.id.tv_item_circle_address, address);
    }

    /**
     * For the viewer's own moment, the delete button appears only when showDelete is true, which
     * also hides the option menu. Without showDelete the menu keeps whatever visibility the
     * recycled holder had. For own moments, share blocking hides the menu either way.
     */
    public static void bindActionButtons(BaseViewHolder helper, MomentInfo item, boolean showDelete) {
        // 是否是自己的动态
        boolean isSelf = MyApp.getInstance().getAccessToken().equals(item.getTalkId());
        if (isSelf) {
            if (showDelete) {
                helper.setVisible(R.id.iv_delete_moments, true);
                helper.addOnClickListener(new int[]{R.id.iv_delete_moments});
                helper.setVisible(R.id.ll_option, false);
            }
            helper.setVisible(R.id.fl_item_circle_follow, false);
        } else {
            helper.setVisible(R.id.ll_option, true);
            helper.setVisible(R.id.fl_item_circle_follow, true);
        }
        if (ShareHelper.isShareBlocked() && isSelf) {
            helper.setVisible(R.id.ll_option, false);
        }

        /**
         * 真人展示点赞页面
         */
        if (MyApp.getInstance().getAccessToken().equals(item.getTalkId())) {
            helper.setText(R.id.tv_item_circle_like, MomentAdapter2.formatCount(item.getLaudRealNum()));
        } else {
            helper.setText(R.id.tv_item_circle_like, MomentAdapter2.formatCount(item.getLaudNum()));
        }
        helper.setText(R.id.tv_item_circle_comment, MomentAdapter2.formatCount(item.getCommentNum()));

        helper.addOnClickListener(new int[]{R.id.fl_item_circle_like});//点赞

        helper.addOnClickListener(new int[]{R.id.fl_item_circle_comment});//评论
        helper.addOnClickListener(new int[]{R.id.fl_item_circle_follow});//关注
        helper.addOnClickListener(new int[]{R.id.fl_item_circle_reward});//打赏
        helper.addOnClickListener(new int[]{R.id.ll_option});
        helper.setImageResource(R.id.iv_item_circle_like, item.getIsLaud() == 0 ? R.mipmap.ic_circle_liked : R.mipmap.ic_circle_like);
        // This settles the follow button. It shows only for authors missing from UserCache and is
        // then hidden for own moments, overriding the visibility set earlier in this method.
        helper.setVisible(R.id.fl_item_circle_follow, !UserCache.containsAndPromote(item.getTalkId()));
        if (TextUtils.equals(item.getTalkId(), MyApp.getInstance().getAccessToken()))
            helper.setVisible(R.id.fl_item_circle_follow, false);
    }

    /**
     * Builds a new CommentAdapter on every bind, carrying the parent comment and the holder's
     * adapter position, so reply state from an earlier row cannot leak into a recycled holder.
     */
    private void bindComments(BaseViewHolder holder, CommentInfo parentItem) {
        RecyclerView rvComment = holder.getView(R.id.rv_item_circle_comment);
        CommentAdapter commentAdapter = new CommentAdapter(R.layout.new_item_circle_comment_outside, null, parentItem, holder.getAdapterPosition());
        commentAdapter.setOnCommentClickListener(commentClickListener);
        rvComment.setLayoutManager(new LinearLayoutManager(mContext));
        rvComment.setAdapter(commentAdapter);
        rvComment.setHasFixedSize(true);
        commentAdapter.removeAllFooterView();
        // A collapsed list with more than two replies shows the first two plus a "more" footer
        // whose click goes to ExpandCommentClickListener. For example, five replies with isMore
        // false show two plus the footer, and with isMore true all five show. subList gives a view
        // onto the original list, not a copy.
        if (!parentItem.isMore() && parentItem.getReceiveContentList() != null && parentItem.getReceiveContentList().size() > 2) {
            commentAdapter.setNewData(parentItem.getReceiveContentList().subList(0, 2));
            commentAdapter.addFooterView(createCommentMoreView(mContext, 0));
            commentAdapter.getFooterLayout().setOnClickListener(new ExpandCommentClickListener(this, parentItem, holder));
        } else {
            // An expanded or short list shows every reply; when isLoad is set, a footer handled by
            // ExpandCommentAltClickListener is added instead.
            if (parentItem.isLoad()) {
                commentAdapter.addFooterView(createCommentMoreView(mContext, 0));
                commentAdapter.getFooterLayout().setOnClickListener(new ExpandCommentAltClickListener(this, parentItem, holder));
            }
            commentAdapter.setNewData(parentItem.getReceiveContentList());
        }
        // Child clicks, long clicks and plain clicks on replies each get a listener bound to this
        // adapter, the nested adapter and the holder, so handlers can find the outer row.
        commentAdapter.setOnItemChildClickListener(new CommentChildClickListener(this, commentAdapter, parentItem, holder));
        commentAdapter.setOnItemLongClickListener(new CommentLongClickListener(this, commentAdapter, holder));

        commentAdapter.setOnItemClickListener(new CircleItemClickListener(this, holder, commentAdapter));
    }

    private View createImageBanner(Context context, List<ImageInfo> imageList, MomentInfo momentInfo) {
        // Inflated without a parent, so the header view gets no layout params from a container.
        View bannerView = LayoutInflater.from(context).inflate(R.layout.new_layout_image_scan_item1, null);
        Banner banner = bannerView.findViewById(R.id.photo_view_image_splash);
        BannerImageAdapter imageAdapter = new BannerImageAdapter(imageList);
        banner.setAdapter(imageAdapter);
        // The banner does not loop, shows a number indicator on the right, and sends clicks to
        // BannerImageClickListener with the same list and moment.
        banner.isAutoLoop(false);
        banner.setIndicator(new NumIndicator(context)).setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        banner.setOnBannerListener(new BannerImageClickListener(this, context, imageList, momentInfo));
        return bannerView;
    }


    /**
     * Scans in list order and remembers the most recent moment row. At the first comment matching
     * both dynamicId and commentId, it lowers that moment's count by the size of the reply list,
     * removes the row through remove(i) so the base adapter sends the removal notice, and stops.
     * Both ids are dereferenced by equals, so neither may be null.
     */
    public void removeCommentItem(Long dynamicId, Long commentId) {
        List<CircleMultiItem> items = getData();
        int size = items.size();
        MomentInfo momentInfo = null;
        for (int i = 0; i < size; i++) {
            CircleMultiItem item = items.get(i);
            if (item.getData() instanceof CommentInfo) {
                CommentInfo commentInfo = ((CommentInfo) item.getData());
                if (dynamicId.equals(commentInfo.getDynamicId()) && commentId.equals(commentInfo.getId())) {
                    if (momentInfo != null && commentInfo.getReceiveContentList() != null) {
                        momentInfo.setCommentNum(momentInfo.getCommentNum() - commentInfo.getReceiveContentList().size());
                    }
                    remove(i);
                    return;
                }
            } else if (item.getData() instanceof MomentInfo) {
                momentInfo = ((MomentInfo) item.getData());
                momentInfo.setCommentNum(momentInfo.getCommentNum() - 1);
            }
        }

    }

    /**
     * Static media binding. One image becomes a single sized ImageView, two or more become a
     * three-column grid backed by CircleImageAdapter, and video is handled as in bindMediaContent.
     * A null or empty image list leaves every media view hidden.
     */
    @SuppressLint("CheckResult")
    public static void bindMomentMedia(BaseQuickAdapter adapter, Context context, final BaseViewHolder holder, MomentInfo item,
                                       final MomentAdapter.OnMediaClickListener clickListener, RecyclerView.RecycledViewPool recycledViewPool) {

        RecyclerView rvMedia = holder.getView(R.id.rv_item_circle);
        rvMedia.setRecycledViewPool(recycledViewPool);
        RecyclerViewUtil.disableItemAnimations(rvMedia);
        rvMedia.setNestedScrollingEnabled(false);
        ImageView rvImageFull = holder.getView(R.id.rv_item_image_full);
        View longImageFlag = holder.getView(R.id.txt_circle_image_long);
        final View videoView = holder.getView(R.id.fyt_video_circle);
        final BuriedPointGSYVideoPlayer videoPlayer = holder.getView(R.id.gsy_video_circle);
        rvMedia.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        rvImageFull.setVisibility(View.GONE);
        longImageFlag.setVisibility(View.GONE);
        if (item.getType() == 2) {
            if (item.getImages() != null && !item.getImages().isEmpty()) {
                boolean manyImage = item.getImages().size() != 1;
                if (manyImage) {
                    // 多张图片
                    rvMedia.setVisibility(View.VISIBLE);
                    // The reuse path only swaps the images. The click subscription made at
                    // creation stays, along with the listener it captured then.
                    if (rvMedia.getAdapter() != null) {
                        CircleImageAdapter imageAdapter = (CircleImageAdapter) rvMedia.getAdapter();
                        imageAdapter.setImages(item.getImages());
                    } else {
                        CircleImageAdapter imageAdapter = new CircleImageAdapter(R.layout.item_circle_image, item.getImages());
                        imageAdapter.getClickSubject().subscribe(imageInfo -> {
                            if (clickListener != null) {
                                // When the adapter holds an empty placeholder image, local
                                // positions above 2 shift down by one: a click at 3 reports image
                                // 2. Clicks on an image with an empty URL report nothing.
                                int adaptIndex = imageInfo.mLocalPosition;
                                if (imageAdapter.hasEmptyImage() && imageInfo.mLocalPosition > 2) {
                                    adaptIndex = imageInfo.mLocalPosition - 1;
                                }
                                if (TextUtils.isEmpty(imageInfo.getUrl())) {
                                    return;
                                }
                                clickListener.onImageClick(holder.getLayoutPosition(), adaptIndex);
                            }
                        });
                        rvMedia.setLayoutManager(new GridLayoutManager(context, 3));
                        rvMedia.setAdapter(imageAdapter);
                    }
                } else {
                    // Static callers may run before any MomentAdapter has been constructed, so the
                    // sizes are computed lazily here.
                    if (wideImageWidth == 0f) {
                        computeImageSizes();
                    }
                    rvImageFull.setVisibility(View.VISIBLE);
                    //1张大图
                    ImageInfo image = item.getImages().get(0);
                    ViewGroup.LayoutParams params = rvImageFull.getLayoutParams();
                    // Width over height as floats: 800×1200 gives 0.67 and the narrow box,
                    // 1200×800 gives 1.5 and the wide box, and 1000×1000 gives the square box. A
                    // zero height gives Infinity (wide box) for a nonzero width, and NaN for a
                    // zero width, which fails both comparisons and lands on the square box.
                    float width = image.getWidth() / 1f;
                    double ratio = width / image.getHeight();
                    if (ratio < 0.95) { // 图片较高
                        //  窄 宽高比小于0.95
                        params.width = (int) narrowImageWidth;
                        params.height = (int) narrowImageHeight;
                    } else if (ratio > 1.05) { // 图片较宽
                        // 宽 宽高比大于1.05
                        params.width = (int) wideImageWidth;
                        params.height = (int) wideImageHeight;
                    } else { // 近似正方形
                        //  正方形 1.05 ～ 0.95
                        params.width = (int) squareImageSize;
                        params.height = (int) squareImageSize;
                    }
                    String originUrl = image.getUrl();
                    ImageUtils.wrapUrlWithCrop(originUrl, 1, params.width, params.height);
                    String url = originUrl;
                    int urlHDStatus = GlobalConfig.retryDelay;
                    //为1时使用缩略图
                    if (!TextUtils.isEmpty(image.getThumbnail()) && urlHDStatus == 1) {
                        url = image.getThumbnail();
                    }
                    GlideHelper.getGlideRequests(context).load(url).placeholder(R.mipmap.place_holder_home).into(rvImageFull);
                    // A single image always reports image index 0, together with the holder's
                    // adapter position.
                    rvImageFull.setOnClickListener(v -> {
                        if (clickListener != null) {
                            clickListener.onImageClick(holder.getAdapterPosition(), 0);
                        }
                    });
                    // 高度为宽度3倍以上时显示长图标记
                    if (image.getWidth() == 0 || image.getHeight() / image.getWidth() < 3) {

                    } else {
                        // Reached when height over width is 3 or more; for example, 1000×3200 gets
                        // the marker and 1000×2000 does not. A zero width skips the division
                        // entirely.
                        longImageFlag.setVisibility(View.VISIBLE);
                    }
                }
            }

        } else if (item.getType() == 3 && item.getVideo() != null) {
            videoView.setVisibility(View.VISIBLE);
            VideoInfo videoInfo = item.getVideo();
            int spanCount = 1;
            if (videoInfo.getHeight() > videoInfo.getWidth()) {
                spanCount = 2;
            }
            int width = (context.getResources().getDisplayMetrics().widthPixels - 2 * context.getResources().getDimensionPixelOffset(R.dimen.margin_default_s) - 2 * context.getResources().getDimensionPixelOffset(R.dimen.margin_mini)) / spanCount;
            ViewGroup.LayoutParams params = videoPlayer.getLayoutParams();
            params.width = width;
            //保证播放器的横纵比
            if (videoInfo.getHeight() > 0 && videoInfo.getWidth() > 0) {
                params.height = (int) (width / 1f / videoInfo.getWidth() * videoInfo.getHeight());
            } else {
                params.height = width / 2;
            }
            setupVideoPlayer(adapter, videoPlayer, videoInfo, context, holder.getLayoutPosition());
        }
    }

    /**
     * Configures a list-embedded player: a cover image, a lazy setup, no title or back button, no
     * automatic size-based fullscreen and no fullscreen animation. Callbacks go to
     * VideoFullscreenListener, which holds the adapter, the row position and the video.
     */
    private static void setupVideoPlayer(BaseQuickAdapter adapter, BuriedPointGSYVideoPlayer videoPlayer, VideoInfo videoInfo, Context context, int postion) {
        //增加封面
        videoPlayer.setCoverImage(videoInfo.getThumbnail(), R.mipmap.ic_launcher_ad);
        // setUpLazy records the URL without preparing playback; the true argument asks GSY to
        // cache while playing.
        videoPlayer.setUpLazy(videoInfo.getUrl(), true, null, null, "");
        //隐藏标题
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);

        // Tag and position identify this player's list slot to GSY, so the playing row can be
        // matched when rows scroll or are recycled.
        videoPlayer.setPlayTag(TAG);
        videoPlayer.setPlayPosition(postion);
        //是否根据视频尺寸，自动选择绘制尺寸
        videoPlayer.setAutoFullWithSize(false);
        //是否需要暂停音乐
        videoPlayer.setReleaseWhenLossAudio(false);
        //关闭全屏动画
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);

        videoPlayer.setVideoAllCallBack(new VideoFullscreenListener(videoPlayer, adapter, postion, context, videoInfo));
    }

    /**
     * showTrans needs both the toggle and non-empty original content, so a translation flag on an
     * empty post shows no translation and keeps the "see translation" label.
     */
    public static void bindTranslation(BaseViewHolder helper, MomentInfo item) {
        boolean showTrans = item.isShowTransContent() && !TextUtils.isEmpty(item.getContent());
        int seeTransResId = showTrans ? R.string.circle_item_hide_translation : R.string.circle_item_see_translation;
        TextView tvTrans = helper.getView(R.id.tv_item_circle_content_translation);
        // 支持点击链接
        tvTrans.setMovementMethod(LinkMovementMethod.getInstance());

        // The translated text goes through OfficialAccountHelper for every author. The original
        // content in bindMomentItem goes through it only for official accounts.
        CharSequence transText = TextUtils.isEmpty(item.getTransContent()) ? ""
                : OfficialAccountHelper.buildJoinGroupText(item.getTalkId(), helper.itemView.getContext(), item.getTransContent());
        helper.setText(R.id.tv_item_circle_content_translation, transText);
        //根据布局方向设置翻译按钮的对齐方式
        View fl = helper.getView(R.id.tv_item_circle_see_content_trans);
        LinearLayout.LayoutParams flParams = (LinearLayout.LayoutParams) fl.getLayoutParams();
        //判断当前使用是左右还是右左习惯
        boolean isRtl = RtlLayoutUtil.isRtlLayout();
        // The translate button aligns to END in right-to-left layouts and to START otherwise; the
        // layout params are changed in place.
        if (isRtl) {
            flParams.gravity = Gravity.END;
        } else {
            flParams.gravity = Gravity.START;
        }

        helper.setText(R.id.tv_item_circle_see_content_trans, seeTransResId);
        helper.setVisible(R.id.tv_item_circle_content_translation, showTrans);
        helper.addOnClickListener(new int[]{R.id.tv_item_circle_see_content_trans});
    }

    /**
     * Order of binding: translation first, then media, then the body text. Long clicks on the body
     * are reported through the base adapter's child long-click hook.
     */
    private void bindMomentItem(Context context, Map<String, Region> regionMap, final BaseViewHolder holder, MomentInfo item, OnMediaClickListener clickListener) {
        bindTranslation(holder, item);

        bindMediaContent(this, context, holder, item, clickListener, recycledViewPool);

        CharSequence circleContent = "";
        // Only official accounts get their content processed into clickable join text; other
        // authors' content is shown as is.
        if (OfficialAccountHelper.isOfficialAccount(item.getTalkId())) {
            circleContent = OfficialAccountHelper.buildJoinGroupText(item.getTalkId(), holder.itemView.getContext(), item.getContent());
        } else {
            circleContent = item.getContent();
        }
        TextView tvContent = holder.getView(R.id.tv_item_circle_content);
        // 支持点击链接
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        holder.setText(R.id.tv_item_circle_content, circleContent);

        //判断是否有内容，有内容，就显示文字和 翻译
        boolean hasContent = !TextUtils.isEmpty(item.getContent());
        // The translation toggle shares the content's visibility, so a post without text shows
        // neither.
        holder.setVisible(R.id.tv_item_circle_content,hasContent);
        holder.setVisible(R.id.tv_item_circle_see_content_trans,hasContent);
        holder.addOnLongClickListener(new int[]{R.id.tv_item_circle_content});
    }

    /**
     * 绑定评论
     *
     * @param holder
     * @param item
     */
    private void bindCommentItem(final BaseViewHolder holder, final CommentInfo item) {
        ImageView ivHead = holder.getView(R.id.iv_item_circle_comment_head);

        int placeholderSize = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.circle_comment_head_size);
        String headUrl = item.getHeadPortrait();
        ImageUtils.wrapUrlWithSize(headUrl, placeholderSize);
        GlideHelper.getGlideRequests(mContext)
                .load(headUrl)
                .circleCrop()
                .into(ivHead);
        holder.addOnClickListener(new int[]{R.id.iv_item_circle_comment_head});
        ImageView ivFlag = holder.getView(R.id.iv_item_circle_comment_flag);
        GlideHelper.getGlideRequests(mContext)
                .load(getFlagResId(item.getCountry()))
                .circleCrop()
                .into(ivFlag);
        holder.setText(R.id.tv_item_circle_comment_name, item.getName());
        // Level 2 comments are replies and get an "@receiver " prefix, including the trailing
        // space.
        boolean isSecondLevel = item.getLevel() == 2;
        String receiveName = "";
        if (isSecondLevel) {
            receiveName = "@" + item.getReceiveName() + " ";
        }
        String transformContent;
        TextView transTv = holder.getView(R.id.tv_item_circle_comment_content);
        // A deleted top-level comment (level 1, status 4) has its content overwritten on the model
        // with the deleted notice, so the notice persists across rebinds. It is shown bold italic
        // with the translate toggle hidden. The typeface reset in the else branch keeps a recycled
        // view from staying bold italic.
        if (item.getLevel() == 1 && item.getStatus() == 4) {
            transformContent = MyApp.getInstance().getString(R.string.comment_has_deleted);
            item.setContent(transformContent);
            transTv.setTypeface(null, Typeface.BOLD_ITALIC);
            holder.setVisible(R.id.tv_item_circle_comment_trans, false);
        } else {
            transTv.setTypeface(null, Typeface.NORMAL);
            holder.setVisible(R.id.tv_item_circle_comment_trans, true);
        }

        boolean hasTranslate = item.isShowTrans();
        // The translation toggle chooses which text follows the prefix.
        String resultString = hasTranslate ? item.getTransContent() : item.getContent();
        SpannableString span = new SpannableString(receiveName + resultString);
        // Only the prefix is colored: "@x " has length 3, so characters 0 to 2 get the highlight.
        // For level 1 comments the range is 0 to 0 and nothing is colored.
        span.setSpan(highlightSpan, 0, receiveName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.setText(R.id.tv_item_circle_comment_content, span);
        //文字内容

        holder.addOnClickListener(new int[]{R.id.tv_item_circle_comment_content});
        holder.addOnLongClickListener(new int[]{R.id.view_all});
        //长按评论
        holder.addOnLongClickListener(new int[]{R.id.tv_item_circle_comment_content});
        //点击评论昵称

        holder.addOnClickListener(new int[]{R.id.tv_item_circle_comment_name});
        // The toggle is selected while the original text is shown and cleared while the
        // translation is shown.
        holder.getView(R.id.tv_item_circle_comment_trans).setSelected(!hasTranslate);
        holder.addOnClickListener(new int[]{R.id.tv_item_circle_comment_trans});
        holder.addOnClickListener(new int[]{R.id.iv_item_circle_comment_like});//评论点赞
        holder.setText(R.id.tv_item_circle_comment_time, ServerTimeUtils.formatCommentTime(item.getCreateTime()));
        // Nested replies are bound last, after the comment's own views.
        bindComments(holder, item);
    }

    /**
     * Inflates a fresh footer on each call, because one view can belong to only one parent
     * adapter.
     */
    private View createCommentMoreView(Context context, int count) {
        return LayoutInflater.from(context).inflate(R.layout.item_circle_comment_outside_more, null);
    }

    /**
     * An empty or unknown country gives resource id 0.
     */
    private int getFlagResId(String country) {
        int resId = 0;
        if (!TextUtils.isEmpty(country)) {
            Region regionCountry = regionMap.get(country);
            resId = regionCountry == null ? 0 : regionCountry.getFlag();
        }
        return resId;
    }

    /**
     * Unlike removeCommentItem, this keeps scanning and removes every matching row through the
     * iterator. It then refreshes all rows with notifyDataSetChanged, because direct list edits
     * send no per-row notification. Both ids must be non-null.
     */
    public void removeComment(Long dynamicId, Long commentId) {
        List<CircleMultiItem> dataList = getData();
        MomentInfo momentInfo = null;
        for (Iterator<CircleMultiItem> iterator = dataList.iterator(); iterator.hasNext(); ) {
            CircleMultiItem multiItem = iterator.next();
            if (multiItem.getData() instanceof CommentInfo) {
                CommentInfo commentInfo = ((CommentInfo) multiItem.getData());
                if (dynamicId.equals(commentInfo.getDynamicId()) && commentId.equals(commentInfo.getId())) {
                    if (momentInfo != null && commentInfo.getReceiveContentList() != null) {
                        momentInfo.setCommentNum(momentInfo.getCommentNum() - commentInfo.getReceiveContentList().size());
                    }
                    iterator.remove();
                }
            } else if (multiItem.getData() instanceof MomentInfo) {
                momentInfo = ((MomentInfo) multiItem.getData());
                momentInfo.setCommentNum(momentInfo.getCommentNum() - 1);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Callbacks for media and comment interactions; within this class, only onImageClick is
     * called, from bindMomentMedia.
     */
    public interface OnMediaClickListener {
        /**
         * position is the row's position in the outer list, and imagePosition is the image index
         * within that moment.
         */
        void onImageClick(int position, int imagePosition);

        void onCommentViewClick(int accessId, View view, CommentInfo item, int imagePosition);

        void onCommentReplyClick(int accessId, CommentInfo item, int secondaryIndex, CommentInfo commentInfo);

        void onMomentClick(int position);
    }
}
