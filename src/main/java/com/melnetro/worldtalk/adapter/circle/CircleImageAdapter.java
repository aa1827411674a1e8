/*
 * Shows at most three images of a post as grid cells and reports taps on them. The constructor and
 * setImages both trim the incoming list to MAX_DISPLAY_COUNT, remember the full count for a badge,
 * and pass the trimmed list to the base adapter through updateImageList. convert binds each cell:
 * it loads a cropped URL through Glide, shows the lock and view-count marks for type 2, and marks
 * tall images. getData is overridden to hide entries with a blank URL, while hasEmptyImage reads
 * the unfiltered base list.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;

import app.apollo.GlobalConfig;
import app.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class CircleImageAdapter extends BaseQuickAdapter<ImageInfo, BaseViewHolder> {

    /**
     * Cap on cells shown; any images beyond it are only reflected in the count badge on the last
     * cell.
     */
    public static final int MAX_DISPLAY_COUNT = 3;
    private final PublishSubject<ImageInfo> clickSubject = PublishSubject.create();
    private List<ImageInfo> images;
    /**
     * Size of the list before trimming, for example 5 when five images arrive and three are kept.
     */
    private int totalImageCount;
    private int imageSize;

    public CircleImageAdapter(int layoutResId, @Nullable List<ImageInfo> data) {
        super(layoutResId);
        Resources resources = MyApp.getInstance().getResources();
        images = new ArrayList<>();
        totalImageCount = data == null ? 0 : data.size();
        if (data != null && data.size() > MAX_DISPLAY_COUNT) {
            images.addAll(data.subList(0, MAX_DISPLAY_COUNT));
        } else if (data != null) {
            images.addAll(data);
        }
        // One third of the screen width minus both outer margins, less both inner margins; for
        // example with 1080 px width, 15 px outer and 2 px inner margins: (1080 - 30) / 3 - 4 =
        // 346 px square.
        imageSize = (resources.getDisplayMetrics().widthPixels - resources.getDimensionPixelOffset(R.dimen.margin_default_s) * 2) / 3 -
                resources.getDimensionPixelOffset(R.dimen.margin_mini) * 2;
        updateImageList();
    }

    private void updateImageList() {
        // An ImageInfo with no URL is inserted at index 2 only when the list has four entries and
        // none is already blank.
        if (!containsEmptyUrl(images) && images.size() == 4) {
            images.add(2, new ImageInfo());
        }
        setNewData(images);
    }

    public PublishSubject<ImageInfo> getClickSubject() {
        return clickSubject;
    }

    /**
     * Uses the base adapter's list because the overridden getData drops blank-URL entries, which
     * would always yield false here.
     */
    public boolean hasEmptyImage(){
        return containsEmptyUrl(super.getData());
    }


    public boolean containsEmptyUrl(List<ImageInfo> list) {
        for (ImageInfo imageInfo : list) {
            if (TextUtils.isEmpty(imageInfo.getUrl())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a new list of only the entries with a non-empty URL, built from the trimmed images
     * field; convert uses its size to find the last real cell.
     */
    @NonNull
    @Override
    public List<ImageInfo> getData() {
        List<ImageInfo> result = new ArrayList<>();
        for (ImageInfo imageInfo : images) {
            if (!TextUtils.isEmpty(imageInfo.getUrl())) {
                result.add(imageInfo);
            }
        }
        return result;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageInfo item) {
        ImageView imageView = helper.getView(R.id.iv_item_circle_image);
        Context context = imageView.getContext();
        helper.addOnClickListener(new int[]{R.id.view_container});
        // Only cells with a URL emit; the adapter position is written into the item at tap time,
        // so it reflects the cell's position when clicked rather than when bound.
        helper.getView(R.id.view_container).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.getUrl())) {
                item.mLocalPosition = helper.getAdapterPosition();
                clickSubject.onNext(item);
            }
        });

        // With 5 images, 3 are kept, so the cell at position 2 shows the badge text "5"; with 3 or
        // fewer images no badge is shown.
        if (helper.getAdapterPosition() == getData().size() - 1 && totalImageCount > MAX_DISPLAY_COUNT) {
            helper.setVisible(R.id.imageSizeLayout, true).setText(R.id.imageSizeText, "" + totalImageCount);
        } else {
            helper.setVisible(R.id.imageSizeLayout, false);
        }


        // A blank-URL entry hides the image and returns before any loading, so the lock,
        // view-count and size-dependent marks are not updated for it.
        if (TextUtils.isEmpty(item.getUrl())) {
            helper.setGone(R.id.tv_item_circle_image_long, false);
            imageView.setVisibility(View.GONE);
            return;
        }

        imageView.setVisibility(View.VISIBLE);

        String url = item.getUrl();
        url = ImageUtils.wrapUrlWithCrop(url, 1, imageSize, imageSize);
        // When a thumbnail exists and GlobalConfig.retryDelay equals 1, the thumbnail URL replaces
        // the cropped one.
        url = (!TextUtils.isEmpty(item.getThumbnail()) && GlobalConfig.retryDelay == 1) ? item.getThumbnail() : url;
        boolean isLock = (item.getIsPay() != 1) && (item.getType() == 2);//是否显示锁
        helper.setGone(R.id.iv_item_circle_image_lock, isLock);
        boolean isScan = (item.getType() == 2);//是否显示浏览量
        helper.setGone(R.id.tv_item_circle_image_scan, isScan);
        helper.setText(R.id.tv_item_circle_image_scan, String.valueOf(item.getBrowse()));
        int width = item.getWidth() > 0 ? item.getWidth() : 500;
        int height = item.getHeight() > 0 ? item.getHeight() : 500;
        // Integer division with 500 as a fallback for missing sizes, which also avoids dividing by
        // zero: 500 by 1600 gives 3 and marks the image as long, 500 by 1400 gives 2 and does not.
        boolean isLong = height / width >= 3;
        helper.setGone(R.id.tv_item_circle_image_long, isLong);
        // A paid type-2 item shows a fixed local image instead of loading its URL; all other items
        // load the URL with rounded corners and center crop.
        if ((item.getType() == 2)) {
            if (item.getIsPay() == 1) {
                // 已付费时显示解锁状态的图片
                imageView.setImageResource(R.mipmap.unlock_destory_rectangle);
            } else {
                // 加载图片网络地址
                GlideHelper.getGlideRequests(context)
                        .load(url)//添加url
                        .placeholder(R.mipmap.place_holder_home)
                        .transforms(new RoundedCorners(5), new CenterCrop())
                        .into(imageView);
            }
        } else {
            GlideHelper.getGlideRequests(context)
                    .load(url)
                    .placeholder(R.mipmap.place_holder_home)
                    .transforms(new RoundedCorners(5), new CenterCrop())
                    .into(imageView);
        }
    }

    /**
     * Same trimming as the constructor; null clears the list and sets the count to 0.
     */
    public void setImages(List<ImageInfo> images) {
        this.images.clear();
        totalImageCount = images == null ? 0 : images.size();
        if (images != null && images.size() > MAX_DISPLAY_COUNT) {
            this.images.addAll(images.subList(0, MAX_DISPLAY_COUNT));
        } else if (images != null) {
            this.images.addAll(images);
        }
        updateImageList();
    }
}
