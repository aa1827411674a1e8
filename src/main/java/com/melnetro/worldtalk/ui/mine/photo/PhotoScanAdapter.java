/*
 * Binds MediaInfo items into a grid of photo, video and add cells, with an optional select mode
 * for picking items to delete. Selection is kept in each MediaInfo's own selected flag.
 * getSelectedItems, getUnselectedItems and isAllSelected read that flag straight from the adapter
 * data, while setSelectAll, setNewData and addData keep it in line with the selectAll field. Taps
 * are not handled here: they are pushed as adapter positions into clickSubject for a subscriber.
 * keepOnly and removeItems match items by media id and dynamic id, then redraw the whole list.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.luck.picture.lib.photoview.RoundPhotoView;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.DeleteMediaInfo;
import com.melnetro.worldtalk.data.MediaInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.BlurTransformation;
import com.melnetro.worldtalk.image.GlideHelper;

import app.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PhotoScanAdapter extends BaseQuickAdapter<MediaInfo, BaseViewHolder> {

    /**
     * When true, each cell shows its selection mark, and a tap on the image toggles that item's
     * selected flag.
     */
    private boolean selectMode;
    /**
     * Makes items that arrive later through setNewData or addData start out selected. Toggling a
     * single item off does not clear it.
     */
    private boolean selectAll;
    /**
     * The viewer's access token, compared with each item's talkId to decide whether a type 2 item
     * is locked.
     */
    private String mCurrentUserid;

    /**
     * Emits the adapter position of each tap on a cell's image or add button. In select mode the
     * toggle runs before the emit.
     */
    private final PublishSubject<Integer> clickSubject = PublishSubject.create();

    public PhotoScanAdapter() {
        super(R.layout.layout_image_scan_item_rcv_personal);
        mCurrentUserid = MyApp.getInstance().getAccessToken();
    }

    public PublishSubject<Integer> getClickSubject() {
        return clickSubject;
    }

    /**
     * Builds a new DeleteMediaInfo for each selected item, in adapter order. An empty result means
     * nothing is selected.
     */
    public List<DeleteMediaInfo> getSelectedItems() {
        List<DeleteMediaInfo> ret = new ArrayList<>();
        for (MediaInfo p : getData()) {
            if (p.selected) {
                DeleteMediaInfo d = new DeleteMediaInfo(p);
                ret.add(d);
            }
        }
        return ret;
    }

    /**
     * The complement of getSelectedItems: one new DeleteMediaInfo for each item whose flag is off.
     */
    public List<DeleteMediaInfo> getUnselectedItems() {
        List<DeleteMediaInfo> ret = new ArrayList<>();
        for (MediaInfo p : getData()) {
            if (!p.selected) {
                DeleteMediaInfo d = new DeleteMediaInfo(p);
                ret.add(d);
            }
        }
        return ret;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    /**
     * Also returns true for an empty list, because ret is only cleared when an unselected item is
     * found.
     */
    public boolean isAllSelected() {
        boolean ret = true;
        for (MediaInfo p : getData()) {
            if (!p.selected) {
                ret = false;
                break;
            }
        }
        return ret;
    }


    @Override
    protected void convert(BaseViewHolder helper, MediaInfo item) {
        Context context = helper.itemView.getContext();
        ImageView selectView = helper.getView(R.id.img_select);
        // The mark follows select mode here, and convertAddItem hides it again for the add cell
        // because it runs after this line.
        helper.setVisible(R.id.img_select, selectMode);
        selectView.setSelected(item.selected);


        // type 4 is the "add" cell
        if (item.type == 4) {
            convertAddItem(helper, item, context);
        } else {
            convertPhoto(helper, item, context);
        }

        // The listener captures this item and selectView. It reports helper.getAdapterPosition at
        // tap time, not a position fixed when the cell was bound.
        helper.setOnClickListener(R.id.photo_view_image_splash, (v) -> {
            if (selectMode) {
                item.selected = !item.selected;
                selectView.setSelected(item.selected);
            }
            clickSubject.onNext(helper.getAdapterPosition());
        });

        // Both listeners push to the same subject, so a subscriber gets only a position and must
        // look at the item there to tell which kind of cell was tapped.
        helper.setOnClickListener(R.id.iv_add_btn, (v) -> {
            clickSubject.onNext(helper.getAdapterPosition());
        });
        // Status 1 shows the under-review label and status 3 the failed label in another color.
        // Any other status hides the label and resets its color, so a reused view does not carry
        // the failed color to the next item.
        if (item.getStatus() == 1) {
            helper.setVisible(R.id.reviewState, true);
            helper.setText(R.id.reviewState,context.getString(R.string.under_review));
            helper.setTextColor(R.id.reviewState,ContextCompat.getColor(context,R.color.splash_bg));
        } else if (item.getStatus() == 3) {
            helper.setVisible(R.id.reviewState, true);
            helper.setText(R.id.reviewState,context.getString(R.string.Failed));
            helper.setTextColor(R.id.reviewState,ContextCompat.getColor(context,R.color.income_details_diamond_num));
        } else {
            helper.setVisible(R.id.reviewState, false);
            helper.setTextColor(R.id.reviewState,ContextCompat.getColor(context,R.color.splash_bg));
        }
    }

    /**
     * Shows only the add button: the select mark, video icon, lock and image view are all hidden,
     * so the add cell never shows a selection mark.
     */
    protected void convertAddItem(BaseViewHolder helper, MediaInfo item, Context context) {
        helper.setVisible(R.id.img_select, false);
        ImageView imageVideoStart = helper.getView(R.id.img_video_start);
        ImageView lock = helper.getView(R.id.iv_layout_image_scan_lock);
        ImageView photoView = (RoundPhotoView) helper.getView(R.id.photo_view_image_splash);

        helper.getView(R.id.iv_add_btn).setVisibility(View.VISIBLE);

        imageVideoStart.setVisibility(View.GONE);
        lock.setVisibility(View.GONE);
        photoView.setVisibility(View.GONE);
    }


    protected void convertPhoto(@NonNull BaseViewHolder helper, MediaInfo item, Context context) {
        // The wrapped URL is also written back to item.thumbnail, so binding changes the item
        // itself, and the blurred load below reads that value.
        String url = item.url;
        url = ImageUtils.wrapUrl(url);
        item.thumbnail = url;
        ImageView imageVideoStart = helper.getView(R.id.img_video_start);
        ImageView lock = helper.getView(R.id.iv_layout_image_scan_lock);
        RoundPhotoView photoView = helper.getView(R.id.photo_view_image_splash);

        imageVideoStart.setVisibility(View.GONE);
        photoView.setScaleType(ImageView.ScaleType.FIT_XY);
        helper.setVisible(R.id.iv_add_btn, false);
        // type 2 items of other users are locked until paid
        boolean lockFlag = item.type == 2 && !item.talkId.equals(mCurrentUserid);
        // isPay 1 shows a fixed local image instead of loading the URL. Any other value shows the
        // lock icon and loads the thumbnail through BlurTransformation(25, 20) followed by a
        // center crop.
        if (lockFlag) {
            if (item.isPay == 1) {
                lock.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                photoView.setImageResource(R.mipmap.unlock_destory_rectangle);
            } else {
                lock.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.VISIBLE);
                GlideHelper.getGlideRequests(context)
                        .load(item.thumbnail)
                        .transform(new BlurTransformation(25, 20), new CenterCrop())
                        .into(photoView);
            }
        } else {
            // Unlocked items, including the viewer's own type 2 items, load the wrapped URL with a
            // placeholder, and PhotoLoadListener gets the load result for this holder.
            lock.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);

            GlideHelper.getGlideRequests(context)
                    .load(url)
                    .centerCrop()
                    .placeholder(R.mipmap.place_holder_home)
                    .addListener(new PhotoLoadListener(this, helper, photoView))
                    .into(photoView);
            // type 3 is a video
            if (item.type == 3) {
                // Video items keep the same image load and only add the play icon on top.
                imageVideoStart.setVisibility(View.VISIBLE);
                lock.setVisibility(View.GONE);
                helper.setVisible(R.id.iv_add_btn, false);
            }
        }
    }

    /**
     * Binds a video cell with the play icon, loading item.thumbnail as stored, whereas
     * convertPhoto wraps the url first.
     */
    protected void convertVideo(BaseViewHolder helper, MediaInfo item, Context context) {
        ImageView imageVideoStart = helper.getView(R.id.img_video_start);
        ImageView lock = helper.getView(R.id.iv_layout_image_scan_lock);
        ImageView photoView = (RoundPhotoView) helper.getView(R.id.photo_view_image_splash);

        imageVideoStart.setVisibility(View.VISIBLE);
        lock.setVisibility(View.GONE);
        helper.setVisible(R.id.iv_add_btn, false);
        photoView.setVisibility(View.VISIBLE);
        GlideHelper.getGlideRequests(context)
                .load(item.thumbnail)
                .placeholder(R.mipmap.place_holder_home)
                .centerCrop()
                .into(photoView);
    }

    /**
     * Entering or leaving select mode always clears every selection, and the redraw in
     * setSelectAll shows or hides the marks.
     */
    public void setSelectMode(boolean enabled) {
        selectMode = enabled;
        setSelectAll(false);
    }

    /**
     * Writes the flag onto every current item and redraws all rows.
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;

        for (MediaInfo p : getData()) {
            p.selected = selectAll;
        }
        notifyDataSetChanged();
    }

    @Override
    public void setNewData(@Nullable List<MediaInfo> list) {
        // With select all on, incoming items are marked before the base class takes the list, so
        // they are drawn already selected. A null list skips the marking.
        if (selectAll && null != list) {
            for (MediaInfo p : list) {
                p.selected = true;
            }
        }
        super.setNewData(list);
    }

    @Override
    public void addData(@NonNull Collection<? extends MediaInfo> newData) {
        // Appended pages follow the same rule: when select all is on, new items join the
        // selection.
        if (selectAll) {
            for (MediaInfo p : newData) {
                p.selected = true;
            }
        }
        super.addData(newData);
    }

    /**
     * Keeps only the items whose id and dynamicId both match an entry. For items A(1,1) and B(2,1)
     * and one entry (2,1), keep is [B], remove is [A], and only B stays. An empty entry list
     * removes everything.
     */
    public void keepOnly(List<DeleteMediaInfo> mediaInfoList) {
        List<MediaInfo> keep = new ArrayList<>();
        for (MediaInfo p : getData()) {
            for (DeleteMediaInfo info : mediaInfoList) {
                if (p.id == info.mediaID && p.dynamicId == info.dynamicID) {
                    keep.add(p);
                    break;
                }
            }
        }
        // remove starts as a copy, so taking keep out of it leaves the adapter data untouched
        // until the final removeAll.
        List<MediaInfo> remove = new ArrayList<>(getData());
        remove.removeAll(keep);
        getData().removeAll(remove);
        notifyDataSetChanged();
    }

    /**
     * The reverse of keepOnly: items matching an entry by id and dynamicId are dropped, and the
     * rest stay. The inner break stops at the first matching entry, so each item is added once.
     */
    public void removeItems(List<DeleteMediaInfo> mediaInfoList) {
        List<MediaInfo> remove = new ArrayList<>();
        for (MediaInfo p : getData()) {
            for (DeleteMediaInfo info : mediaInfoList) {
                if (p.id == info.mediaID && p.dynamicId == info.dynamicID) {
                    remove.add(p);
                    break;
                }
            }
        }
        getData().removeAll(remove);
        notifyDataSetChanged();
    }

}
