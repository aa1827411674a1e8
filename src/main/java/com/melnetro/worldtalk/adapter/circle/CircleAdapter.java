/*
 * Binds the rows of a moment detail list. Comment rows go through convert(), which picks the
 * top-level or reply binder by view type. Public static helpers fill a caller-supplied holder with
 * a moment's header, action bar, media area and translation. Both comment binders share the region
 * map and a single foreground span, both fetched once in the constructor. The single-image sizes
 * are static, taken from screen width, and recomputed on demand while still zero. Clicks are
 * mostly registered as child view ids for the adapter's item-child listeners, while image taps go
 * to an OnMediaClickListener.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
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
import com.melnetro.worldtalk.image.GlideRequests;
import com.melnetro.worldtalk.widget.BuriedPointGSYVideoPlayer;
import com.melnetro.worldtalk.widget.UserFlagLinearLayout;

import app.apollo.GlobalConfig;
import app.apollo.UserCache;
import app.util.EllipsisUtils;
import app.util.ImageUtils;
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

/**
 * Rows are CircleMultiItem wrappers whose getData() holds a CommentInfo or a MomentInfo; the
 * adapter starts with no data passed in, and layouts are bound per view type.
 */
public class CircleAdapter extends BaseMultiItemQuickAdapter<CircleMultiItem, BaseViewHolder> {

    /**
     * Used as the play tag of every video player set up here; the value comes from
     * CircleVideoAdapter's simple name, so players here carry that tag.
     */
    public final static String TAG = CircleVideoAdapter.class.getSimpleName();
    /**
     * One pool per adapter instance, of the kind bindMomentMedia accepts so nested image grids in
     * different rows can share recycled tile views.
     */
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Set through setOnMediaClickListener and may stay null; the media click paths in
     * bindMomentMedia check for null before calling it.
     */
    private OnMediaClickListener mediaClickListener;
    /**
     * Maps a country code to its Region, read once at construction; getFlagResource looks up
     * comment flags here.
     */
    private Map<String, Region> regionMap;
    /**
     * Built with colour int 0 and reused by both comment binders to style the reply prefix range
     * of each content string.
     */
    private ForegroundColorSpan foregroundSpan;

    /**
     * These sizes are static, so all adapter instances share them; they stay 0 until initSizes
     * runs.
     */
    private static float landscapeWidth = 0;
    private static float landscapeHeight = 0;
    private static float portraitWidth = 0;
    private static float portraitHeight = 0;
    private static float squareSize = 0;

    public CircleAdapter() {
        super(null);
        this.viewPool = new RecyclerView.RecycledViewPool();
        // View type 3 is the top comment and 2 is a reply; these must match the switch in convert().
        addItemType(3, R.layout.item_second_circle_detail);
        addItemType(2, R.layout.item_circle_second_comment);
        regionMap = RegionUtil.getInstance().getRegionMap();
        foregroundSpan = new ForegroundColorSpan(0);
        initSizes();
    }

    /**
     * Derives the single-image box sizes from the current screen width in pixels; bindMomentMedia
     * calls it again if landscapeWidth is still 0.
     */
    private static void initSizes() {

        //按屏幕宽度计算单图展示尺寸
        float screenWidth = MyApp.getInstance().getResources().getDisplayMetrics().widthPixels;

        // Example for a 1080 px wide screen: landscape is 699 x about 523, portrait is 501 x 669,
        // and the square is about 500 per side.
        landscapeWidth = screenWidth * 233 / 360f;
        landscapeHeight = landscapeWidth * 167 / 223f;
        portraitWidth = screenWidth * 167 / 360f;
        portraitHeight = portraitWidth * 223 / 167f;
        squareSize = screenWidth * 0.46296296f;
    }

    /**
     * Binds a top-level comment row (view type 3): avatar, flag, name, content with delete and
     * translation state, and time.
     */
    private void bindTopComment(BaseViewHolder holder, CommentInfo item) {
        //头像
        ImageView ivHead = (ImageView) holder.getView(R.id.iv_item_circle_comment_head);
        int avatarSize =
                MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.circle_comment_head_size);
        GlideRequests glideRequests = GlideHelper.getGlideRequests(mContext);
        String headPortrait = item.getHeadPortrait();
        ImageUtils.wrapUrlWithSize(headPortrait, avatarSize);
        glideRequests.load(headPortrait)
                .circleCrop()
                .into(ivHead);
        // Registering the id only forwards taps to the adapter's item-child click listener; no
        // handler is attached to the view here.
        holder.addOnClickListener(new int[]{R.id.iv_item_circle_comment_head});

        //国家
        ImageView ivFlag = (ImageView) holder.getView(R.id.iv_item_circle_comment_flag);
        GlideHelper.getGlideRequests(mContext)
                .load(Integer.valueOf(getFlagResource(item.getCountry()))).circleCrop().into(ivFlag);

        //呢称
        holder.setText(R.id.tv_item_circle_comment_name, item.getName());

        // Read before the deleted check so that the same flag picks the translated text and sets
        // the translate button's state.
        boolean showTrans = item.isShowTrans();

        TextView txtContent = (TextView) holder.getView(R.id.tv_item_circle_comment_content);
        // content is read after this check, so a deleted comment shows the deleted text in this
        // same bind.
        if (item.getStatus() == 4) {
            item.setContent(MyApp.getInstance().getString(R.string.comment_has_deleted));
            txtContent.setTypeface(null, Typeface.BOLD_ITALIC);
            holder.setVisible(R.id.tv_item_circle_comment_trans, false);
        } else {
            txtContent.setTypeface(null, Typeface.NORMAL);
            holder.setVisible(R.id.tv_item_circle_comment_trans, true);
        }
        // When showTrans is true the translated text is used, so the deleted placeholder set above
        // only shows when showTrans is false.
        String content = showTrans ? item.getTransContent() : item.getContent();
        //回复
        holder.setText(R.id.tv_item_circle_comment_reply, "");
        holder.setVisible(R.id.tv_item_circle_comment_reply, false);
        holder.addOnClickListener(new int[]{R.id.tv_item_circle_comment_reply});

        // The empty prefix makes the span cover the range 0..0, so the content string is shown
        // unstyled, in the same shape the reply binder uses.
        String append = "";
        SpannableString strContent = new SpannableString(append + content);
        strContent.setSpan(foregroundSpan, 0, append.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_item_circle_comment_content, strContent);
        holder.addOnClickListener(new int[]{R.id.tv_item_circle_comment_content});

        // Long presses on both the row container and the content text reach the adapter's
        // long-click listener.
        holder.addOnLongClickListener(new int[]{R.id.view_all});
        holder.addOnLongClickListener(new int[]{R.id.tv_item_circle_comment_content});
        //翻译
        View tvTranslation = holder.getView(R.id.tv_item_circle_comment_trans);
        // The translate button is selected while the original text shows and unselected while the
        // translation shows.
        tvTranslation.setSelected(!showTrans);
        holder.addOnClickListener(new int[]{R.id.tv_item_circle_comment_trans});

        //时间
        holder.setText(R.id.tv_item_circle_comment_time, ServerTimeUtils.formatTime(item.getCreateTime()));
    }

    /**
     * Sets the mute flag on the shared GSYVideoManager instance, so it applies to whichever player
     * that manager is driving, not to one row.
     */
    public static void setVideoMuted(boolean muted) {
        if (muted) {
            GSYVideoManager.instance().setNeedMute(true);
        } else {
            GSYVideoManager.instance().setNeedMute(false);
        }
    }

    /**
     * Index of the last item, clamped at 0: an empty list gives -1, which returns 0, and 5 items
     * give 4.
     */
    public int getLastPosition() {
        int position = getData().size() - 1;
        return position < 0 ? 0 : position;
    }


    public void setOnMediaClickListener(OnMediaClickListener listener) {
        this.mediaClickListener = listener;
    }


    /**
     * Only view types 2 and 3 bind anything, and both cast the row data to CommentInfo; any other
     * type leaves the holder untouched.
     */
    @Override
    protected void convert(BaseViewHolder holder, CircleMultiItem item) {
        switch (holder.getItemViewType()) {
            case 2:
                bindReplyComment(holder, (CommentInfo) item.getData());
                break;
            case 3:
                bindTopComment(holder, (CommentInfo) item.getData());
                break;
            default:

        }
    }
    /**
     * Static so other adapters can bind the same header layout with their own region map; it reads
     * only the moment and the shared app instance.
     */
    public static void bindMomentHeader(Context context,Map<String, Region> regionMap, BaseViewHolder holder, MomentInfo momentInfo) {

        TextView tvName=(TextView) holder.getView(R.id.tv_item_circle_name);
        tvName.setText(EllipsisUtils.ellipsize(momentInfo.getName(),14,true));

        UserFlagLinearLayout userFlagLayout = (UserFlagLinearLayout) holder.getView(R.id.user_flag_layout);
        userFlagLayout.setFlags(momentInfo.getSex(), momentInfo.getVip(),
                momentInfo.getTalkId(), momentInfo.getIdentStatus(), false, 4, momentInfo.getMedalCode());
        Logger.log("--初始化标签", "IdentStatus:" + momentInfo.getIdentStatus());

        int countryFlag = 0;
        String countryName = "";
        // An unknown country leaves flag resource 0 and an empty name, so the country text is
        // blank and no start drawable is set.
        Region region = regionMap.get(momentInfo.getCountry());
        if (null != region) {
            countryFlag = region.getFlag();
            countryName = region.getName();
        }
        holder.setText(R.id.tv_date, ServerTimeUtils.formatDate(momentInfo.getCreateTime(), true));
        TextView tvCountry = (TextView) holder.getView(R.id.tv_item_circle_country);
        tvCountry.setText(TextUtils.isEmpty(countryName) ? "" : countryName);
        RtlLayoutUtil.setDrawablesRelative(tvCountry, countryFlag, 0, 0, 0);

        holder.addOnClickListener(new int[]{R.id.iv_item_circle_head});
        ImageView ivHead = (ImageView) holder.getView(R.id.iv_item_circle_head);
        int avatarSize =
                MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.circle_item_head_size);
        GlideRequests glideRequests = GlideHelper.getGlideRequests(context);
        String headPortrait = momentInfo.getHeadPortrait();
        ImageUtils.wrapUrlWithSize(headPortrait, avatarSize);
        glideRequests.load(headPortrait)
                .placeholder(UserInfo.getPlaceHolder(momentInfo.getSex()))
                .dontAnimate()
                .circleCrop()
                .into(ivHead);

        //关注状态
        int isFriend = momentInfo.getIsFriend() == null ? 0 : momentInfo.getIsFriend();

        // The status icon shows only when the author's talk id is in UserCache and the author is
        // not the viewer; with this library, setGone's flag true keeps the view visible.
        boolean Followed = UserCache.containsAndPromote(momentInfo.getTalkId());
        boolean showFollow = false;
        // The app's access token is compared with the author's talk id to detect the viewer's own
        // moment.
        if (!TextUtils.equals(MyApp.getInstance().getAccessToken(), momentInfo.getTalkId())) {
            showFollow = Followed;
        }
        holder.setGone(R.id.iv_item_circle_status, showFollow);
        holder.setImageResource(R.id.iv_item_circle_status, R.mipmap.ic_follow_head);

        // The translated address replaces the original only in translation mode and only when it
        // is non-empty; visibility below still depends on the original address, so a moment
        // without one hides the row even if a translation exists.
        String address = TextUtils.isEmpty(momentInfo.getAddress()) ? ("") : (momentInfo.getAddress());
        if (momentInfo.isShowTransContent()) {
            if (!TextUtils.isEmpty(momentInfo.getTransAddress())) {
                address = momentInfo.getTransAddress();
            }
        }

        holder.setVisible(R.id.ll_item_circle_address_container, !TextUtils.isEmpty(momentInfo.getAddress()));
        holder.setVisible(R.id.tv_item_circle_address, !TextUtils.isEmpty(momentInfo.getAddress()));
        holder.setText(R.id.tv_item_circle_address, address);
    }

    /**
     * Walks the list by index, removing the first comment whose moment id and comment id both
     * match. Each moment row reached before that point has its comment count lowered by one and is
     * refreshed. Breaking right after remove(m) keeps the loop from reading past the shortened
     * list, since commentNum was taken before removal.
     */
    public void removeComment(Long dynamicId, Long commentId) {
        List<CircleMultiItem> comments = getData();
        int commentNum = comments.size();
        for (int m = 0; m < commentNum; m++) {
            CircleMultiItem circleItem = comments.get(m);
            //移除评论
            if (circleItem.getData() instanceof CommentInfo) {
                CommentInfo commentInfo = (CommentInfo) circleItem.getData();
                if (dynamicId.equals(commentInfo.getDynamicId()) && commentId.equals(commentInfo.getId())) {
                    remove(m);
                    break;
                }
            } else if (circleItem.getData() instanceof MomentInfo) {
                MomentInfo momentInfo = (MomentInfo) circleItem.getData();
                momentInfo.setCommentNum(momentInfo.getCommentNum() - 1);
                notifyItemChanged(m);
            }
        }
    }

    /**
     * For the viewer's own moment, the follow button is hidden. The delete button and the options
     * menu are changed only when isMyMoment is true; otherwise they keep whatever state the
     * recycled holder had. Other users' moments show the options menu and the follow button.
     */
    public static void bindMomentActions(BaseViewHolder holder, MomentInfo moment, boolean isMyMoment) {
        if (MyApp.getInstance().getAccessToken().equals(moment.getTalkId())) {
            if (isMyMoment) {
                holder.setVisible(R.id.iv_delete_moments, true);
                holder.addOnClickListener(new int[]{R.id.iv_delete_moments});
                holder.setVisible(R.id.ll_option, false);
            }
            holder.setVisible(R.id.fl_item_circle_follow, false);
        } else {
            holder.setVisible(R.id.ll_option, true);
            holder.setVisible(R.id.fl_item_circle_follow, true);
        }
        // The owner sees the real like count, while other viewers see the laud number.
        if (MyApp.getInstance().getAccessToken().equals(moment.getTalkId())) {
            holder.setText(R.id.tv_item_circle_like, MomentAdapter2.formatCount(moment.getLaudRealNum()));
        } else {
            holder.setText(R.id.tv_item_circle_like, MomentAdapter2.formatCount(moment.getLaudNum()));
        }
        holder.setText(R.id.tv_item_circle_comment, MomentAdapter2.formatCount(moment.getCommentNum()));

        holder.addOnClickListener(new int[]{R.id.fl_item_circle_like});
        holder.addOnClickListener(new int[]{R.id.fl_item_circle_comment});
        holder.addOnClickListener(new int[]{R.id.fl_item_circle_follow});
        holder.addOnClickListener(new int[]{R.id.ll_option});
        // An isLaud value of 0 selects the ic_circle_liked icon, and any other value selects
        // ic_circle_like.
        holder.setImageResource(R.id.iv_item_circle_like,
                moment.getIsLaud() == 0 ? R.mipmap.ic_circle_liked : R.mipmap.ic_circle_like);
        TextView tvLike = (TextView) holder.getView(R.id.tv_item_circle_like);

        //关注
        holder.setVisible(R.id.fl_item_circle_follow, !MyApp.getInstance().getAccessToken().equals(moment.getTalkId())
                && !UserCache.containsAndPromote(moment.getTalkId()));
    }

    /**
     * Fills the media area by moment type: 1 shows nothing, 2 shows images and 3 shows a video.
     * All four media views are set to GONE first so a recycled holder never keeps the previous
     * moment's media.
     */
    @SuppressLint("CheckResult")
    public static void bindMomentMedia(BaseQuickAdapter adapter, Context context, BaseViewHolder holder,
                                       MomentInfo momentInfo, OnMediaClickListener mediaClickListener,
                                       RecyclerView.RecycledViewPool viewPool) {

        //媒体内容
        RecyclerView rvMedia = (RecyclerView) holder.getView(R.id.rv_item_circle);
        // Attaching the shared pool lets grid tiles be recycled across rows; the grid's own
        // scrolling and item animations are turned off as it sits inside the outer list.
        rvMedia.setRecycledViewPool(viewPool);
        RecyclerViewUtil.disableItemAnimations(rvMedia);
        rvMedia.setNestedScrollingEnabled(false);

        ImageView rv_item_image_full = (ImageView) holder.getView(R.id.rv_item_image_full);
        View txt_circle_image_long = holder.getView(R.id.txt_circle_image_long);
        View fyt_video_circle = holder.getView(R.id.fyt_video_circle);
        BuriedPointGSYVideoPlayer gsy_video_circle = (BuriedPointGSYVideoPlayer) holder.getView(R.id.gsy_video_circle);

        rvMedia.setVisibility(View.GONE);
        fyt_video_circle.setVisibility(View.GONE);
        rv_item_image_full.setVisibility(View.GONE);
        txt_circle_image_long.setVisibility(View.GONE);

        if (momentInfo.getType() == 1) {
        } else if (momentInfo.getType() == 2) {
            if (momentInfo.getImages() != null && !momentInfo.getImages().isEmpty()) {
                // A single image goes to the full-size view, and two or more go to a 3-column
                // grid; for example, 4 images give a 3-column grid.
                int columnCount = momentInfo.getImages().size() == 1 ? 1 : 3;

                if (columnCount == 3) {
                    rvMedia.setVisibility(View.VISIBLE);
                    // An existing grid adapter only has its images replaced. The click
                    // subscription made with the first adapter is kept, and it reads
                    // holder.getLayoutPosition() at tap time.
                    if (rvMedia.getAdapter() != null) {
                        ((CircleImageAdapter) rvMedia.getAdapter()).setImages(momentInfo.getImages());
                    } else {
                        List<ImageInfo> images = momentInfo.getImages();
                        final CircleImageAdapter circleImageAdapter = new CircleImageAdapter(R.layout.item_circle_image, images);
                        circleImageAdapter.getClickSubject().subscribe(imageInfo -> {
                            if (mediaClickListener != null) {
                                int position = imageInfo.mLocalPosition;
                                // With an empty placeholder tile present, local positions above 2
                                // shift down by one; for example, local 4 reports 3. Taps on tiles
                                // with an empty URL are ignored.
                                position = circleImageAdapter.hasEmptyImage() && imageInfo.mLocalPosition > 2 ? (position - 1) : position;
                                if (TextUtils.isEmpty(imageInfo.getUrl())) {
                                    return;
                                }
                                mediaClickListener.onImageClick(holder.getLayoutPosition(), position);
                            }
                        });

                        rvMedia.setLayoutManager(new GridLayoutManager(context, columnCount));
                        rvMedia.setAdapter(circleImageAdapter);
                    }
                } else {
                    // Guards against the static sizes still being 0 when this static path runs
                    // before any constructor has called initSizes.
                    if (landscapeWidth == 0) {
                        initSizes();
                    }
                    rv_item_image_full.setVisibility(View.VISIBLE);
                    ImageInfo imageInfo = momentInfo.getImages().get(0);
                    ViewGroup.LayoutParams layoutParams = rv_item_image_full.getLayoutParams();
                    // The ratio picks the box: 1080x1920 gives 0.56 (portrait), 1920x1080 gives
                    // 1.78 (landscape), and 1000x1000 gives 1.0 (square band 0.95 to 1.05). In
                    // float math, a zero height gives Infinity and lands in landscape, while zero
                    // width and height give NaN and fall to square.
                    double ratio = imageInfo.getWidth() / 1f / imageInfo.getHeight();

                    if (ratio < 0.95) {//竖图
                        layoutParams.width = (int) portraitWidth;
                        layoutParams.height = (int) portraitHeight;
                    } else if (ratio > 1.05) {//横图
                        layoutParams.width = (int) landscapeWidth;
                        layoutParams.height = (int) landscapeHeight;
                    } else {//正方形
                        layoutParams.width = (int) squareSize;
                        layoutParams.height = (int) squareSize;
                    }

                    String url = imageInfo.getUrl();
                    ImageUtils.wrapUrlWithCrop(url, 1, layoutParams.width, layoutParams.height);
                    // The thumbnail replaces the full URL only when a thumbnail exists and
                    // GlobalConfig.retryDelay equals 1.
                    if (!TextUtils.isEmpty(imageInfo.getThumbnail()) && GlobalConfig.retryDelay == 1) {
                        url = imageInfo.getThumbnail();
                    }
                    GlideHelper.getGlideRequests(context)
                            .load(url).centerCrop()
                            .placeholder(R.mipmap.place_holder_home)
                            .into(rv_item_image_full);

                    // A single image always reports sub-position 0, and it uses
                    // getAdapterPosition, whereas the grid path uses getLayoutPosition.
                    rv_item_image_full.setOnClickListener(view -> {
                        if (mediaClickListener != null) {
                            mediaClickListener.onImageClick(holder.getAdapterPosition(), 0);
                        }
                    });

                    // The width check avoids division by zero; the long-image badge shows when the
                    // height is at least three times the width, for example 3000 over 1000.
                    if (imageInfo.getWidth() != 0) {
                        if ((imageInfo.getHeight() / imageInfo.getWidth()) >= 3) {
                            //显示长图标识
                            txt_circle_image_long.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        } else if (momentInfo.getType() == 3) {
            if (momentInfo.getVideo() != null) {

                fyt_video_circle.setVisibility(View.VISIBLE);

                VideoInfo videoInfo = momentInfo.getVideo();
                // Videos taller than wide take half the available width, and others take all of
                // it. For example, with a 1080 px screen, 16 px margin_default_s and 4 px
                // margin_mini, the width is 1080 - 32 - 8 = 1040, and a 720x1280 video gets 520
                // wide.
                int NumPerRow = videoInfo.getHeight() > videoInfo.getWidth() ? 2 : 1;
                int card_margin = context.getResources().getDimensionPixelOffset(R.dimen.margin_default_s) * 2;
                int margin_mini = context.getResources().getDimensionPixelOffset(R.dimen.margin_mini);
                int widthPixels = context.getResources().getDisplayMetrics().widthPixels - card_margin - margin_mini * 2;
                int imageSize = widthPixels / NumPerRow; //视频宽度

                ViewGroup.LayoutParams layoutParams = gsy_video_circle.getLayoutParams();
                layoutParams.width = imageSize;

                // Height keeps the video's aspect ratio, so 520 / 720 * 1280 gives about 924; with
                // unknown dimensions it falls back to half the width.
                if (videoInfo.getHeight() > 0 && videoInfo.getWidth() > 0) {
                    layoutParams.height = (int) (imageSize / 1f / videoInfo.getWidth() * videoInfo.getHeight());
                } else {
                    layoutParams.height = imageSize / 2;
                }
                setupVideoPlayer(adapter, gsy_video_circle, videoInfo, context, holder.getLayoutPosition());
            }
        }

    }

    /**
     * 初始化动态视频布局
     */
    private static void setupVideoPlayer(BaseQuickAdapter adapter, BuriedPointGSYVideoPlayer videoPlayer, VideoInfo videoInfo, Context context, int position) {

        // Lazy setup defers preparing the stream until play. The play tag and position tie the
        // player to this row, and VideoStateListener receives the player, adapter, row position,
        // context and video info to react to playback events.
        videoPlayer.setCoverImage(videoInfo.getThumbnail(), R.mipmap.ic_launcher_ad);
        videoPlayer.setUpLazy(videoInfo.getUrl(), true, null, null, "");

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setPlayTag(TAG);
        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(false);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setVideoAllCallBack(new VideoStateListener(videoPlayer, adapter, position, context, videoInfo));
    }

    /**
     * The translation text is shown only in translation mode and only when the original content is
     * non-empty; the toggle label switches between hide and see to match.
     */
    public static void bindTranslation(BaseViewHolder holder, MomentInfo moment) {
        boolean isVisible = moment.isShowTransContent() && !TextUtils.isEmpty(moment.getContent());
        int resId = isVisible ? R.string.circle_item_hide_translation : R.string.circle_item_see_translation;

        TextView tvContent = (TextView) holder.getView(R.id.tv_item_circle_content_translation);
        // LinkMovementMethod is set so that clickable spans from buildJoinGroupText respond to
        // taps in the translated text.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        holder.setText(R.id.tv_item_circle_content_translation,
                TextUtils.isEmpty(moment.getTransContent()) ? ("")
                        : OfficialAccountHelper.buildJoinGroupText(moment.getTalkId(), holder.itemView.getContext(), moment.getTransContent()));

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.tv_item_circle_see_content_trans).getLayoutParams();
        // The toggle is aligned to the end edge under RTL layout and to the start edge otherwise,
        // by changing its existing layout params in place.
        if (RtlLayoutUtil.isRtlLayout()) {
            layoutParams.gravity = Gravity.END;
        } else {
            layoutParams.gravity = Gravity.START;
        }

        holder.setText(R.id.tv_item_circle_see_content_trans, resId);
        holder.setVisible(R.id.tv_item_circle_content_translation, isVisible);
        holder.addOnClickListener(new int[]{R.id.tv_item_circle_see_content_trans});
    }

    /**
     * Binds a reply row (view type 2); unlike top comments, it marks a comment deleted only when
     * its level is 1 and its status is 4.
     */
    private void bindReplyComment(BaseViewHolder holder, CommentInfo item) {
        //头像
        ImageView ivHead = (ImageView) holder.getView(R.id.iv_item_circle_comment_head);
        int avatarSize =
                MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.circle_comment_head_size);
        GlideRequests glideRequests = GlideHelper.getGlideRequests(mContext);
        String headPortrait = item.getHeadPortrait();
        ImageUtils.wrapUrlWithSize(headPortrait, avatarSize);
        glideRequests.load(headPortrait)
                .circleCrop()
                .into(ivHead);
        holder.addOnClickListener(new int[]{R.id.iv_item_circle_comment_head});

        //国家
        ImageView ivFlag = (ImageView) holder.getView(R.id.iv_item_circle_comment_flag);
        GlideHelper.getGlideRequests(mContext)
                .load(Integer.valueOf(getFlagResource(item.getCountry()))).circleCrop().into(ivFlag);

        //昵称
        holder.setText(R.id.tv_item_circle_comment_name, item.getName());


        TextView txtContent = (TextView) holder.getView(R.id.tv_item_circle_comment_content);
        if (item.getLevel() == 1 && item.getStatus() == 4) {
            item.setContent(MyApp.getInstance().getString(R.string.comment_has_deleted));
            txtContent.setTypeface(null, Typeface.BOLD_ITALIC);
            holder.setVisible(R.id.tv_item_circle_comment_trans, false);
        } else {
            txtContent.setTypeface(null, Typeface.NORMAL);
            holder.setVisible(R.id.tv_item_circle_comment_trans, true);
        }

        //翻译
        boolean showTrans = item.isShowTrans();
        String rawContent = showTrans ? item.getTransContent() : item.getContent();

        //回复
        boolean hasReply = !TextUtils.isEmpty(item.getReceiveName());
        // A reply to a named user gets the prefix "@name " both in the reply view and at the head
        // of the content; for a receive name "abc", the prefix is "@abc " and the span covers
        // 0..5.
        String append = (hasReply ? ("@" + item.getReceiveName() + (" ")) : (""));
        holder.setText(R.id.tv_item_circle_comment_reply, append);
        holder.setVisible(R.id.tv_item_circle_comment_reply, hasReply);
        holder.addOnClickListener(new int[]{R.id.tv_item_circle_comment_reply});

        SpannableString strContent = new SpannableString(append + rawContent);
        strContent.setSpan(foregroundSpan, 0, append.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_item_circle_comment_content, strContent);
        holder.addOnClickListener(new int[]{R.id.tv_item_circle_comment_content});

        // Reply rows also forward name taps, which top-level rows do not register.
        holder.addOnClickListener(new int[]{R.id.tv_item_circle_comment_name});
        holder.addOnLongClickListener(new int[]{R.id.view_all});
        holder.addOnLongClickListener(new int[]{R.id.tv_item_circle_comment_content});

        //翻译按钮
        View tvTranslation = holder.getView(R.id.tv_item_circle_comment_trans);
        tvTranslation.setSelected(!showTrans);
        holder.addOnClickListener(new int[]{R.id.tv_item_circle_comment_trans});

        holder.setText(R.id.tv_item_circle_comment_time, ServerTimeUtils.formatTime(item.getCreateTime()));
    }


    /**
     * Returns 0 when the country code is empty or has no Region; callers pass that straight to
     * Glide as the flag resource.
     */
    private int getFlagResource(String countryCode) {
        int res = 0;
        if (!TextUtils.isEmpty(countryCode)) {
            Region region = regionMap.get(countryCode);
            if (region != null) {
                res = region.getFlag();
            }
        }
        return res;
    }

    /**
     * 媒体点击事件
     * position 为动态的位置
     * subPosition //为具体图片的位置
     */
    public interface OnMediaClickListener {
        /**
         * position is the moment row's holder position, and subPosition is the image index after
         * the grid's placeholder adjustment, or 0 for a single image.
         */
        void onImageClick(int position, int subPosition);

        void onVideoClick(int position);
    }

    /**
     * Removes every comment matching both ids through the iterator, so the data list shrinks
     * without index shifts and no per-item removal notice is sent. The last moment row seen is
     * remembered and has its count lowered by one when reached. A match then subtracts its reply
     * count and refreshes position 0; for example, 10 minus 1 minus 3 replies gives 6.
     */
    public void removeCommentFromList(Long dynamicId, Long commentId) {
        List<CircleMultiItem> comments = getData();
        MomentInfo moment = null;
        Iterator<CircleMultiItem> iterator = comments.iterator();
        while (iterator.hasNext()) {
            CircleMultiItem circleItem = iterator.next();
            //移除评论
            if (circleItem.getData() instanceof CommentInfo) {
                CommentInfo commentInfo = (CommentInfo) circleItem.getData();
                if (dynamicId.equals(commentInfo.getDynamicId()) && commentId.equals(commentInfo.getId())) {
                    //动态评论数减去该评论的回复数

                    if (moment != null && commentInfo.getReceiveContentList() != null) {
                        moment.setCommentNum(moment.getCommentNum() - commentInfo.getReceiveContentList().size());
                        notifyItemChanged(0);
                    }
                    iterator.remove();

                }
            } else if (circleItem.getData() instanceof MomentInfo) {
                moment = (MomentInfo) circleItem.getData();
                moment.setCommentNum(moment.getCommentNum() - 1);
                notifyDataSetChanged();
            }
        }
    }
}
