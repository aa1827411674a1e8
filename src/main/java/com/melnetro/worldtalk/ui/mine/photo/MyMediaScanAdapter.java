/*
 * Shows a list of MediaInfo as square thumbnails sized so about three and a half fit across the
 * screen. Type 2 items whose talkId differs from the stored token are shown blurred with a lock,
 * or as a fixed unlocked image once paid, while type 3 items get a play icon. The list given to
 * the constructor is held and changed in place by refreshData, appendData, setNewData and the
 * remove methods, each of which then notifies RecyclerView. Taps on a photo emit its adapter
 * position on clickSubject.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.photoview.RoundPhotoView;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.DeleteMediaInfo;
import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.data.MediaInfo;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.BlurTransformation;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.image.GlideRequests;
import com.melnetro.worldtalk.widget.BindingViewHolder;

import app.util.ImageUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyMediaScanAdapter extends RecyclerView.Adapter<MyMediaScanAdapter.ViewHolder> {
    
    /**
     * Emits the adapter position of each tapped photo; as a PublishSubject it only reaches
     * observers subscribed at tap time.
     */
    final private PublishSubject<Integer> clickSubject = PublishSubject.create();
    
    /**
     * Same list object the caller passed in, so changes made here are seen by the caller and the
     * other way round.
     */
    private List<MediaInfo> data;

    /**
     * Access token compared with each item's talkId; a type 2 item whose talkId differs is treated
     * as another user's private image.
     */
    private String talkId;
    /**
     * Side in pixels of every square item, computed once at construction.
     */
    private int itemSize;

    public MyMediaScanAdapter(List<MediaInfo> data) {
        this.data = data;
        this.talkId = MyApp.getInstance().getAccessToken();


        Resources r = MyApp.getInstance().getResources();
        int screenWidth = r.getDisplayMetrics().widthPixels;
        int margin = r.getDimensionPixelOffset(R.dimen.margin_mini_l) * 3;
        // Subtracts three small margins from the screen width and divides by 3.5; e.g. 1080 px
        // wide with a 10 px margin gives (1080 - 30) / 3.5 = 300 px.
        itemSize = (int) ((screenWidth - margin) / 3.5f);

    }

    /**
     * 刷新adapter 所有数据
     *
     * @param list 新数据
     * @param page 页码，为1时清空原有数据
     */
    public void refreshData(List<MediaInfo> list, int page) {
        if (page == 1) {
            data.clear();
        }
        // The count before appending is where the inserted range starts; e.g. page 2 with 20 rows
        // and 10 new ones inserts positions 20 to 29.
        int total = data.size();
        data.addAll(list);
        // A full refresh runs when the list was empty before or is still empty after. Otherwise
        // only a ranged insert is posted.
        if (data.size() != 0 && total != 0) {//追加数据
            notifyItemRangeInserted(total, list.size());

        } else {//刷新数据源，并更新adatper
            notifyDataSetChanged();
        }
    }

    /**
     * 加载视频缩略图
     *
     * @param holder 视图持有者
     * @param info   视频详情
     * @param ctx    上下文
     */
    protected void loadVideoThumbnail(ViewHolder holder, MediaInfo info, Context ctx) {
        holder.mImgVideoStart.setVisibility(View.VISIBLE);
        holder.mIvLayoutImageScanLock.setVisibility(View.GONE);
        GlideRequests glide = GlideHelper.getGlideRequests(ctx);
        glide.load(ImageUtils.wrapUrl(info.thumbnail))
                .into(holder.mPhotoViewImageSplash);
    }

    /**
     * 只保留列表中给出的媒体资源
     *
     * @param list 要保留的媒体资源
     */
    public void removeDeletedMedia(List<DeleteMediaInfo> list) {
        // Collects the items whose id and dynamicId both match an entry in list.
        List<MediaInfo> removeList = new ArrayList<>();
        for (MediaInfo info : getData()) {
            for (DeleteMediaInfo i : list) {
                if (info.id == i.mediaID && info.dynamicId == i.dynamicID) {
                    removeList.add(info);
                    break;
                }
            }
        }
        // The copy minus the matches is every unlisted item, and removing those from data keeps
        // only the matches; e.g. data [A, B, C] with only B listed leaves [B], and an empty list
        // empties data. removeAll compares by MediaInfo.equals.
        List<MediaInfo> tempList = new ArrayList<>(getData());
        tempList.removeAll(removeList);
        List<MediaInfo> mediaInfos = getData();
        mediaInfos.removeAll(tempList);


        notifyDataSetChanged();
    }

    public List<MediaInfo> getData() {
        return data;
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setNewData(List<MediaInfo> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 布局
     *
     * @param parent   viewgroup
     * @param viewType 类型
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(getItemLayoutId(), parent, false);
        return new ViewHolder(view);
    }

    /**
     * 移除待删除的媒体资源
     *
     * @param list 已经删除的媒体资源
     */
    public void removeDeletedItems(List<DeleteMediaInfo> list) {
        // Unlike removeDeletedMedia, this drops the matching items and keeps the rest; e.g. data
        // [A, B, C] with B listed leaves [A, C].
        List<MediaInfo> removeList = new ArrayList<>();
        for (MediaInfo info : getData()) {
            for (DeleteMediaInfo i : list) {
                if (info.id == i.mediaID && info.dynamicId == i.dynamicID) {
                    removeList.add(info);
                    break;
                }
            }
        }
        List<MediaInfo> mediaInfos = getData();
        mediaInfos.removeAll(removeList);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each item is forced to an itemSize square; the cast below relies on the item layout
        // params being margin params.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        // Only the first item gets a start margin, and all others are reset to zero, because a
        // holder recycled from position 0 would otherwise keep it.
        marginLayoutParams.setMarginStart(position == 0
                ? holder.itemView.getResources().getDimensionPixelOffset(R.dimen.margin_small_l) : 0);

        bindMediaItem(holder, data.get(position), holder.itemView.getContext());
        // The position is read at tap time instead of being captured here, so it stays right after
        // inserts or removals; it can be NO_POSITION (-1) if the item was removed before the tap
        // is handled.
        holder.mPhotoViewImageSplash.setOnClickListener(v -> {
            clickSubject.onNext(holder.getAdapterPosition());
        });
    }

    public PublishSubject<Integer> getClickSubject() {
        return clickSubject;
    }

    /**
     * 媒体资源的Bind
     *
     * @param holder  视图持有者
     * @param info    获得的媒体详情
     * @param context 上下文
     */
    protected void bindMediaItem(@NonNull ViewHolder holder, MediaInfo info, Context context) {
        // The play icon and scale type are reset on each bind because holders are reused across
        // items of different types.
        holder.mImgVideoStart.setVisibility(View.GONE);
        holder.mPhotoViewImageSplash.setScaleType(ImageView.ScaleType.FIT_XY);

        // 类型2为私图
        boolean isVisiblePay = info.type == 2 && !info.talkId.equals(talkId);

        // Only another user's type 2 item counts as locked; talkId must be non-null on type 2
        // items or the equals check above throws.
        if (!isVisiblePay) {//非他人私图
            holder.mIvLayoutImageScanLock.setVisibility(View.GONE);
            holder.mPhotoViewImageSplash.setVisibility(View.VISIBLE);
            GlideRequests glide = GlideHelper.getGlideRequests(context);
            glide.load(ImageUtils.wrapUrl(info.url))
                    .centerCrop()
                    .placeholder(R.mipmap.place_holder_home)
                    .into(holder.mPhotoViewImageSplash);

            // 类型3为视频
            if (info.type == 3) {
                // Video items still load info.url as the image above; only the play icon sets them
                // apart.
                holder.mImgVideoStart.setVisibility(View.VISIBLE);
                holder.mIvLayoutImageScanLock.setVisibility(View.GONE);
            }
        } else {//他人的私图
            if (info.isPay == 1) {//已经解锁的他人私图
                holder.mIvLayoutImageScanLock.setVisibility(View.GONE);
                holder.mPhotoViewImageSplash.setVisibility(View.VISIBLE);
                holder.mPhotoViewImageSplash.setImageResource(R.mipmap.unlock_destory_rectangle);

            } else {//未解锁的他人私图
                holder.mIvLayoutImageScanLock.setVisibility(View.VISIBLE);
                holder.mPhotoViewImageSplash.setVisibility(View.VISIBLE);
                GlideRequests glide = GlideHelper.getGlideRequests(context);
                // An unpaid item loads its real url through a blur transform, with the lock
                // overlay shown on top.
                glide.load(ImageUtils.wrapUrl(info.url))
                        .transform(new BlurTransformation(25, 20))//模糊处理
                        .into(holder.mPhotoViewImageSplash);
            }
        }
    }


    public void appendData(List<MediaInfo> data) {
        // The start index is taken before adding; e.g. 12 existing items and 5 appended notify an
        // insert of 5 items at 12.
        int start = this.data.size();
        this.data.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * 移除动态中包含的媒体资源
     *
     * @param dynamicsInfo 动态详情
     */
    public void removeMomentMedia(MomentInfo dynamicsInfo) {
        if (dynamicsInfo == null) {
            return;
        }
        // Lookup keys come from the moment's images for type 2 or its video for type 3; any other
        // type yields no keys, so nothing is removed or refreshed.
        List<MediaInfo> images = new ArrayList<>();
        if (dynamicsInfo.getType() == 2) {
            if (dynamicsInfo.getImages() != null && dynamicsInfo.getImages().size() > 0) {
                for (ImageInfo i : dynamicsInfo.getImages()) {
                    images.add(new MediaInfo(i.getDynamicId(), i.getId()));
                }
            }
        } else if (dynamicsInfo.getType() == 3) {
            if (dynamicsInfo.getVideo() != null) {
                images.add(new MediaInfo(dynamicsInfo.getVideo().getDynamicId(), dynamicsInfo.getVideo().getId()));
            }
        }

        boolean removed = false;
        Iterator<MediaInfo> iterator = images.iterator();
        while (iterator.hasNext()) {
            MediaInfo i = iterator.next();
            // Removing from data inside this for-each works only because break leaves the loop at
            // once; iterating on would throw ConcurrentModificationException. At most one item is
            // removed per key.
            for (MediaInfo m : data) {
                if (i.dynamicId == m.dynamicId && i.id == m.id) {
                    removed = true;
                    iterator.remove();
                    data.remove(m);
                    break;
                }
            }
        }


        if (removed)
            notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * A subclass may return another layout, but it must contain the three ids the binding class
     * requires or holder creation throws.
     */
    protected int getItemLayoutId() {
        return R.layout.layout_image_scan_item_rcv_personal;
    }

    protected static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.photo_view_image_splash)
        RoundPhotoView mPhotoViewImageSplash;
        @BindView(R.id.iv_layout_image_scan_lock)
        ImageView mIvLayoutImageScanLock;
        @BindView(R.id.img_video_start)
        ImageView mImgVideoStart;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
