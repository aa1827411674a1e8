/*
 * Backs the publish screen's grid of picked media, where each row is an add slot, an image or a
 * video, each with its own layout. When the add slot is present, it sits at index 0, and every
 * content count below subtracts it. Image entries can be marked by switching their ImageInfo type
 * to 2. removeItem and refreshAddState recompute whether more marks are allowed and then redraw
 * the grid. Video rows get an inline player that starts muted, and PublishVideoListener drives the
 * player and audio state once the user opens it fullscreen.
 */
package com.melnetro.worldtalk.adapter.publish;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.imageview.ShapeableImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.data.VideoInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.widget.CoverVideoPlayer;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PublishAdapter extends BaseMultiItemQuickAdapter<PublishItem, BaseViewHolder> {

    /**
     * Read while binding rows: true shows the delete icon on image and video rows, false hides it.
     */
    boolean showDelete = true;
    /**
     * Cached result of canAddMore(), written only by refreshAddState().
     */
    private boolean canAddMore;
    /**
     * Divisor in canAddMore(): one mark is allowed for each full group of three content items.
     */
    private final int maxCount = 3;

    public PublishAdapter(List<PublishItem> data) {
        super(data);
        addItemType(PublishItem.TYPE_ADD, R.layout.item_publish_add);
        addItemType(PublishItem.TYPE_IMAGE, R.layout.item_publish_image);
        addItemType(PublishItem.TYPE_VIDEO, R.layout.item_publish_video);
    }

    /**
     * Counts real media entries, not counting the add slot. It expects at least one entry and
     * looks for the add slot only at index 0.
     */
    private int getContentCount() {
        int size = mData.size();
        if (mData.get(0).getItemType() == PublishItem.TYPE_ADD) {
            size -= 1;
        }
        return size;
    }

    /**
     * Despite the name, counts image entries whose ImageInfo type is 2, the value markAsCover
     * writes. Video entries are never counted.
     */
    private int countVideos() {
        int count = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItemType() == PublishItem.TYPE_IMAGE && ((ImageInfo) mData.get(i).getData()).getType() == 2) {
                count++;
            }
        }
        return count;
    }

    private boolean isVip() {
        return MyApp.getInstance().getUserInfo().getVip() > 0;
    }

    /**
     * Returns false as soon as an add slot is found anywhere in the list, and true only when none
     * is present.
     */
    private boolean isFull() {
        for (PublishItem bean : mData) {
            if (bean.getItemType() == PublishItem.TYPE_ADD) {
                return false;
            }
        }
        return true;
    }

    /**
     * Passes the flag straight to the player manager's mute setting, so true mutes the shared
     * player and false unmutes it.
     */
    static void setPlayerAudioEnabled(boolean enabled) {
        GSYVideoManager.instance().setNeedMute(enabled);
    }

    /**
     * Uses integer division. With 6 items and 1 mark, 1 < 6/3 = 2, so the result is true. With 5
     * items and 1 mark, 1 < 1 is false. Below 3 items the limit is 0, so no mark is allowed.
     */
    public boolean canAddMore() {
        int contentCount = getContentCount();
        return countVideos() < contentCount / maxCount;
    }

    public void refreshAddState() {
        canAddMore = canAddMore();
        notifyDataSetChanged();
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        notifyDataSetChanged();
    }

    /**
     * Marks the entry as type 2 and recomputes the limit. position must point at an image entry,
     * or the cast fails.
     */
    public void markAsCover(int position) {
        ImageInfo videoPath = ((ImageInfo) mData.get(position).getData());
        videoPath.setType(2);
        refreshAddState();
    }

    /**
     * removePosition is taken against the list before any insert. When the list was full, meaning
     * there was no add slot at the front, a fresh add slot goes back in at index 0 so the user can
     * add again.
     */
    public void removeItem(int removePosition) {
        PublishItem removed = mData.get(removePosition);

        if (mData.get(0).getItemType() != PublishItem.TYPE_ADD) {
            mData.remove(removePosition);
            mData.add(0, new PublishItem());
        } else {
            mData.remove(removePosition);
        }
        // Removing an image for a VIP user clears every mark by resetting type 2 to 1, before the
        // limit is recomputed.
        if (
                removed.getItemType() == PublishItem.TYPE_IMAGE
                        && isVip()
        ) {
            int size = mData.size();
            for (int i = 0; i < size; i++) {
                PublishItem bean = mData.get(i);
                if (bean.getItemType() == PublishItem.TYPE_IMAGE) {
                    ImageInfo videoPath = (ImageInfo) bean.getData();
                    if (videoPath.getType() == 2) {
                        videoPath.setType(1);
                    }
                }
            }
        }
        refreshAddState();
    }

    /**
     * Sets the entry back to type 1 (the unmarked value) and recomputes the limit.
     */
    public void unmarkCover(int position) {
        ImageInfo videoPath = ((ImageInfo) mData.get(position).getData());
        videoPath.setType(1);
        refreshAddState();
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishItem item) {
        switch (helper.getItemViewType()) {
            // The add slot's layout needs no data, so nothing is bound.
            case PublishItem.TYPE_ADD: {
                break;
            }
            case PublishItem.TYPE_IMAGE: {
                ImageInfo data = (ImageInfo) item.getData();
                bindImageItem(helper, data);
                break;
            }
            case PublishItem.TYPE_VIDEO: {
                VideoInfo videoInfo = (VideoInfo) item.getData();
                bindVideoItem(helper, videoInfo);
                break;
            }
        }
    }

    private void bindImageItem(BaseViewHolder helper, ImageInfo data) {
        // The delete icon is registered as a child click, so the adapter's item-child click
        // listener receives taps on it.
        helper.setGone(R.id.iv_item_publish_delete, showDelete);
        helper.addOnClickListener(new int[]{R.id.iv_item_publish_delete});
        ShapeableImageView imageView = helper.getView(R.id.iv_item_publish_image);
        // Always hides the cover badge, even for marked images.
        helper.setGone(R.id.iv_item_publish_image_cover, false);
        GlideHelper.getGlideRequests(mContext)
                .load(data.getUrl())
                .transforms(new CenterCrop())
                .into(imageView);
    }

    private void bindVideoItem(BaseViewHolder helper, VideoInfo videoInfo) {
        helper.setGone(R.id.iv_item_publish_delete, showDelete);
        helper.addOnClickListener(new int[]{R.id.iv_item_publish_delete});
        CoverVideoPlayer videoPlayer = helper.getView(R.id.gsy_video_publish);
        // Only positive sizes reshape the player. A 1920×1080 video, for example, gets ratio
        // "1920:1080", and otherwise the layout's own ratio stays.
        if (videoInfo.getHeight() > 0 && videoInfo.getWidth() > 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
            params.dimensionRatio = videoInfo.getWidth() + ":" + videoInfo.getHeight();
            videoPlayer.setLayoutParams(params);
        }
        initVideoPlayer(mContext, videoPlayer, videoInfo);
    }

    private static void initVideoPlayer(Context context, CoverVideoPlayer videoPlayer, VideoInfo data) {
        videoPlayer.setEnlargeImageRes(R.mipmap.video_to_big);
        videoPlayer.setShrinkImageRes(R.mipmap.video_to_small);
        //增加封面
        String imgUrl = data.getThumbnail();
        videoPlayer.setCoverImage(imgUrl, R.mipmap.ic_launcher_ad);
        //设置播放地址和缓存地址
        videoPlayer.setUpLazy(data.getUrl(), true, null, null, "");
        // The back button must stay GONE, because PublishVideoListener.onClickStartIcon checks for
        // exactly that before opening fullscreen.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setPlayTag(BaseQuickAdapter.TAG);
        videoPlayer.setAutoFullWithSize(false);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setVideoAllCallBack(new PublishVideoListener(videoPlayer, context));
    }
}
