/*
 * Shows each MediaInfo either as a video player or as an image viewer in one item layout, chosen
 * by type. Type 3 items set up the player lazily, with fullscreen and callback wiring. Image items
 * either show the media, or, for another user's private image, a blurred view with a lock, or a
 * fixed unlocked image once paid. Taps on a shown image emit its adapter position on clickSubject,
 * while taps on a locked image count the click and post ShowUnlockImageEvent. The constructor's
 * list is held and changed in place by refreshData and appendData.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MediaInfo;
import com.melnetro.worldtalk.data.ShowUnlockImageEvent;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.BindingViewHolder;
import com.melnetro.worldtalk.widget.BuriedPointGSYVideoPlayer;
import com.melnetro.worldtalk.widget.LongImageViewer;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyMediaVideoAdapter extends RecyclerView.Adapter<MyMediaVideoAdapter.ViewHolder> {

    public static final String TAG = "MyMediaVideoAdapter";
    final private PublishSubject<Integer> clickSubject = PublishSubject.create();
    private List<MediaInfo> data;
    private String talkId;

    public MyMediaVideoAdapter(List<MediaInfo> data) {
        this.data = data;
        // Access token compared with each item's talkId to find another user's private images.
        this.talkId = MyApp.getInstance().getAccessToken();
    }

    /**
     * 刷新所有的数据
     *
     * @param list 刷新的增补数据
     * @param page 页码，为1时清空原有数据
     */
    public void refreshData(List<MediaInfo> list, int page) {
        if (page == 1) {
            data.clear();
        }
        // Works like MyMediaScanAdapter.refreshData: page 1 clears, and a ranged insert is posted
        // only when rows existed before; e.g. 20 rows plus 10 new ones inserts positions 20 to 29,
        // while an empty start takes a full refresh.
        int total = data.size();
        data.addAll(list);
        if (data.size() != 0 && total != 0) {//追加数据
            notifyItemRangeInserted(total, list.size());

        } else {//刷新数据源，并更新adatper
            notifyDataSetChanged();
        }
    }

    protected void bindVideoItem(ViewHolder holder, MediaInfo info, Context context) {
        // Hides the image parts that a previous image bind of this recycled holder may have left
        // visible.
        holder.mIvLayoutImageScanLock.setVisibility(View.GONE);
        holder.mImageViewer.setVisibility(View.GONE);
        holder.videoPlayer.setVisibility(View.VISIBLE);
        holder.videoPlayer.setCoverImage(info.thumbnail, R.mipmap.ic_launcher_ad);
        // Lazy setup stores the url and defers preparing the player until playback, so binding
        // does not load the video.
        holder.videoPlayer.setUpLazy(info.url, true, null, null, "");
        //隐藏title
        holder.videoPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        holder.videoPlayer.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        holder.videoPlayer.getFullscreenButton().setOnClickListener(v -> {
            holder.videoPlayer.startWindowFullscreen(context, false, true);
        });
        // 设置tag，避免错位
        int position = holder.getLayoutPosition();
        holder.videoPlayer.setPlayTag(TAG);
        holder.videoPlayer.setPlayPosition(position);
        //不根据视频尺寸自动全屏
        holder.videoPlayer.setAutoFullWithSize(false);
        //失去音频焦点时不释放
        holder.videoPlayer.setReleaseWhenLossAudio(false);
        //关闭全屏动画
        holder.videoPlayer.setShowFullAnimation(false);
        //小屏时不触摸滑动
        holder.videoPlayer.setIsTouchWiget(false);
        // A new VideoPlayerListener is set on each bind, replacing the one from the holder's
        // previous item.
        holder.videoPlayer.setVideoAllCallBack(new VideoPlayerListener(this, holder, context));
    }

    public PublishSubject<Integer> getClickSubject() {
        return clickSubject;
    }

    public List<MediaInfo> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(getItemLayoutId(), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MediaInfo info = data.get(position);
        Context ctx = holder.itemView.getContext();

        // Set before the item is bound, so bindImageItem can replace it on mImageViewer for
        // locked images, which then post the unlock event instead.
        holder.mImageViewer.setOnClickListener(v -> {
            clickSubject.onNext(holder.getAdapterPosition());
        });
        // 类型3为视频
        if (info.type == 3) {
            bindVideoItem(holder, info, ctx);
        } else {
            bindImageItem(holder, info, ctx);
        }
    }


    protected void bindImageItem(@NonNull ViewHolder holder, MediaInfo info, Context ctx) {
        // The player is hidden for every image item, so only the image viewer or the lock view can
        // show.
        holder.videoPlayer.setVisibility(View.GONE);
        // 类型2为私图
        boolean isVisibleImageView = (info.type == 2) && !info.talkId.equals(talkId);
        if (isVisibleImageView) {//查看他人私图
            // The lock view is sized from its parent's layout params, which may hold MATCH_PARENT
            // or WRAP_CONTENT constants rather than pixels; these are copied as they are.
            ViewGroup parent = (ViewGroup) holder.mIvLayoutImageScanLock.getParent();
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            if (info.isPay == 1) {//已付费的情况
                holder.mIvLayoutImageScanLock.setVisibility(View.VISIBLE);
                holder.mImageViewer.setVisibility(View.GONE);
                // Paid case: the lock view is stretched to the parent size to show the unlocked
                // picture, and its click is cleared so a listener left from an earlier bind cannot
                // post an unlock event.
                holder.mIvLayoutImageScanLock.getLayoutParams().width = layoutParams.width;
                holder.mIvLayoutImageScanLock.getLayoutParams().height = layoutParams.height;
                holder.mIvLayoutImageScanLock.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.mIvLayoutImageScanLock.setImageResource(R.mipmap.unlock_destory);
                holder.mIvLayoutImageScanLock.setOnClickListener(null);

            } else {//未付费的情况
                // The unpaid case resets size and scale type, because a holder last bound to a
                // paid item would keep the stretched lock view.
                holder.mIvLayoutImageScanLock.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.mIvLayoutImageScanLock.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.mIvLayoutImageScanLock.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.mIvLayoutImageScanLock.setImageResource(R.mipmap.ic_circle_lock);
                holder.mIvLayoutImageScanLock.setVisibility(View.VISIBLE);
                holder.mImageViewer.setVisibility(View.VISIBLE);
                //模糊处理
                holder.mImageViewer.showBlurImage(info.url);
                //点击事件
                holder.mImageViewer.setOnClickListener(v -> {
                    //点击私图解锁
                    AppCountInfoManage.addPrivatePhotoClickCount();
                    // The blurred image and the lock icon post the same unlock event with the
                    // item's id, talkId and dynamicId, each after counting the tap. This listener
                    // replaces the position-emitting one from onBindViewHolder until the holder is
                    // bound again.
                    EventBus.getDefault().post(new ShowUnlockImageEvent(info.id, info.talkId, info.dynamicId));
                });

                holder.mIvLayoutImageScanLock.setOnClickListener(v -> {
                    //点击私图解锁
                    AppCountInfoManage.addPrivatePhotoClickCount();
                    EventBus.getDefault().post(new ShowUnlockImageEvent(info.id, info.talkId, info.dynamicId));

                });
            }
        } else {//非他人私图
            holder.mIvLayoutImageScanLock.setVisibility(View.GONE);
            holder.mImageViewer.setVisibility(View.VISIBLE);
            // Any item that is not another user's type 2 image shows the media at its stored width
            // and height.
            holder.mImageViewer.showMedia(info, info.width, info.height);
        }
    }

    public void appendData(List<MediaInfo> data) {

        // The start index is taken before adding; e.g. 8 existing items plus 4 appended inserts
        // positions 8 to 11.
        int start = this.data.size();
        this.data.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * This layout must contain the three ids required by
     * MyMediaVideoAdapter$ViewHolder_ViewBinding, or holder creation throws.
     */
    protected int getItemLayoutId() {
        return R.layout.layout_image_scan_item_rcv_personal_video;
    }

    protected static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.long_image_viewer)
        LongImageViewer mImageViewer;
        @BindView(R.id.iv_layout_image_scan_lock)
        ImageView mIvLayoutImageScanLock;
        @BindView(R.id.gsy_video_circle)
        BuriedPointGSYVideoPlayer videoPlayer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
