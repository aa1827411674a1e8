/*
 * Shows a three-column grid of a user's images and videos, lets new ones be added from the camera
 * or a gallery picker, and lets selected items be deleted. initView reads the launch extras and
 * builds the adapter. initData fills the adapter from the JSON list passed by start, or triggers a
 * refresh that the presenter answers through showPhotos. afterInitView wires item clicks, so
 * mediaAdapter must exist before initData and afterInitView run. When talkIdOther matches the
 * current access token, an add entry of type 4 is kept at index 0: the album button takes it out
 * when select mode starts, and it comes back when select mode ends or a first page loads. New
 * media is inserted at index 1 and handed to the presenter for upload, and deletion results return
 * through onMediaDeleted and onPrivateMediaDeleted, which also post them on EventBus.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.DeleteMediaInfo;
import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.data.MediaInfo;
import com.melnetro.worldtalk.data.VideoInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.image.scan.MyMediaScanActivity;
import com.melnetro.worldtalk.ui.mine.information.edit.EditPersonalInformationActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

import app.apollo.GlobalConfig;
import app.chat.dialog.PublishDialog;
import app.chat.event.DeleteMediaBatchHolder;
import app.chat.event.DeleteMediaListHolder;
import app.chat.event.LongRangeHolder;
import app.chat.event.MediaListPosition;
import app.picture.style.PictureHelper;
import app.util.ActivityStack;
import app.util.DensityUtils;
import app.util.FileUtils;
import app.util.MediaUtils;
import app.util.PermissionHelper;
import app.util.RecyclerViewUtil;
import app.util.StatusViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.util.ToastUtil;

/**
 * 展示与编辑媒体列表图片
 */
public class MyMediaActivity extends MvpActivity<ShowAndEditMediaContract.ShowAndEditMediaView, ShowAndEditMediaPresenter> implements ShowAndEditMediaContract.ShowAndEditMediaView {
    /**
     * Intent extra keys written by start and read in initView and initData; EXTRA_CURRENT carries
     * the preloaded media list as JSON.
     */
    private static final String EXTRA_TOTAL = "bundle_total";
    private static final String EXTRA_POSITION = "bundle_position";
    private static final String EXTRA_CURRENT_PAGE = "bundle_current_page";
    private static final String EXTRA_CURRENT = "bundle_current";
    private static final String EXTRA_TALK_ID_OTHER = "bundle_talk_id_other";

    /**
     * Request code checked in onActivityResult for camera results, whose result codes 101 to 104
     * are handled there.
     */
    private static final int REQUEST_CAPTURE = 2;

    @BindView(R.id.rcv)
    RecyclerView mRcv;
    @BindView(R.id.swipe_load)
    SwipeLoadLayout mSwipeLoadLayout;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView mToolbarView;

    @BindView(R.id.lyt_select_all)
    View mViewSelectAll;
    @BindView(R.id.img_delete)
    View mViewDelete;

    @BindView(R.id.lyt_bottom_delete)
    View mViewBottomDelete;
    @BindView(R.id.tv_manager_album)
    TextView tvManagerAlbum;

    /**
     * Grid adapter; while the add entry sits at index 0, click positions are one higher than the
     * index in the media list.
     */
    private PhotoScanAdapter mediaAdapter;
    /**
     * Loading and empty states for the adapter: initView hides loading, and showPhotos asks for
     * the empty state on page 1.
     */
    private StatusViewHolder mediaHelper;

    /**
     * Total media count from the presenter, passed to finishRefreshWithNotify with the item count;
     * setTotal keeps it at zero or above.
     */
    private int total;
    /**
     * Grid position to scroll to once the adapter is attached, from EXTRA_POSITION; 0 means no
     * scroll.
     */
    private int position;
    /**
     * True only when the current access token is in GlobalConfig.restrictedUserIds; it routes
     * deleteMedia to the presenter calls that take talkIdOther instead of the self-media ones.
     */
    private boolean managing;
    /**
     * Add entry created once in initView; the same instance is removed and reinserted, so list
     * removal by it always finds it.
     */
    private MediaInfo addMediaInfo;
    /**
     * User whose media is shown; falls back to the current access token when the extra is missing
     * or empty, which makes the page treat the media as the viewer's own.
     */
    String talkIdOther;
    /**
     * Page number showPhotos uses to choose between replacing and appending data; onSaveFinished
     * resets it to 1.
     */
    int currentPage;

    /**
     * 如果media有新增项并且是我自己,则加到第一项
     */
    private void moveAddMediaToFront() {
        if (TextUtils.equals(talkIdOther, MyApp.getInstance().getAccessToken())) {
            // Removing before inserting means a call while the entry is already present moves it
            // instead of adding a second copy; on other users' pages the list is left alone.
            mediaAdapter.getData().remove(addMediaInfo);
            mediaAdapter.getData().add(0, addMediaInfo);
            mediaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests every media permission and leaves the follow-up to CameraPermissionListener, which
     * is given this activity.
     */
    final void showCameraDialog() {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.setPermissions(PermissionHelper.getAllMediaPermissions());
        permissionHelper.checkPermissions(new CameraPermissionListener(this));
    }

    /**
     * Same pattern as showCameraDialog but asks only for storage read and write, then defers to
     * GalleryPermissionListener.
     */
    final void showPickerDialog() {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.setPermissions(PermissionHelper.getReadWriteStoragePermissions());
        permissionHelper.checkPermissions(new GalleryPermissionListener(this));
    }

    final void openMediaPicker() {
        // Any media type, at most nine selections per pick.
        PictureHelper.openGalleryWithLimit(this, PictureMimeType.ofAll(), 9);
    }

    private void showPublishDialog() {
        PublishDialog dialog = new PublishDialog(this, "publish");
        // Back presses and outside taps do not dismiss it; the choice goes to
        // MyMediaPublishSelectListener.
        dialog.setCancelable(false);
        dialog.setOnPublishListener(new MyMediaPublishSelectListener(this));
        dialog.show();
    }

    @Override
    protected void afterInitView() {
        addDisposable(mediaAdapter.getClickSubject().subscribe((position) -> {
            // Position 0 opens the publish dialog only when it holds the add entry; on other
            // users' pages index 0 is ordinary media and falls through.
            if (position == 0 && mediaAdapter.getData().get(0).type == 4) {
                showPublishDialog();
            } else {
                if (mediaAdapter.isSelectMode()) { //编辑状态的点击
                    // This branch only keeps the select-all indicator in step: it is cleared when
                    // the tapped item is unselected and set when select-all mode is on and every
                    // item is selected.
                    MediaInfo item = mediaAdapter.getItem(position);
                    if (item == null) return;
                    if (!item.selected) {
                        mViewSelectAll.setSelected(false);
                    } else if (mediaAdapter.isSelectAll() && mediaAdapter.isAllSelected()) {
                        mViewSelectAll.setSelected(true);
                    }
                } else {
                    // On the viewer's own page the add entry is skipped by passing data[1..size)
                    // and shifting the index down, e.g. tapping position 3 in [add, a, b, c, d]
                    // opens c at index 2 of a 4-item list.
                    if (TextUtils.equals(talkIdOther, MyApp.getInstance().getAccessToken())) {
                        List<MediaInfo> list = mediaAdapter.getData().subList(1, mediaAdapter.getData().size());
                        MyMediaScanActivity.start(MyMediaActivity.this, position - 1, list.size(), currentPage, talkIdOther, list);
                    } else {
                        MyMediaScanActivity.start(MyMediaActivity.this, position, mediaAdapter.getData().size(), currentPage, talkIdOther, mediaAdapter.getData()); //多张图浏览
                    }
                }
            }
        }));
        // Attaches the adapter again, then scrolls to the launch position; position 0 is already
        // the top.
        mRcv.setAdapter(mediaAdapter);
        if (position != 0) {
            mRcv.scrollToPosition(position);
        }
    }

    @Override
    protected void initData() {
        mSwipeLoadLayout.setOnRefreshLoadListener(new MediaRefreshLoadListener(this));
        List<MediaInfo> cacheData = null;
        // start always sets this extra; startForResult leaves it out, so that path always
        // refreshes from the presenter.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_CURRENT))) {
            cacheData = MyApp.getInstance().getGson().fromJson(getIntent().getStringExtra(EXTRA_CURRENT), new MediaListTypeToken(this).getType());
        }
        // The cached list is used only if it fills at least one page; a shorter or missing list
        // triggers a refresh with load-more on, while the cached path keeps load-more off as
        // initView set it.
        if (cacheData != null && cacheData.size() >= MyPhotoPresenter.getPageSize()) {
            mediaAdapter.setNewData(cacheData);
            //"我的媒体"界面,判断缓存数据是不是自己的,如果是,移动"添加"项移动到第一个
            moveAddMediaToFront();
        } else {
            mSwipeLoadLayout.setLoadMoreEnabled(true);
            mSwipeLoadLayout.autoRefresh();
        }
    }

    public void refreshIfEmpty(){
        // Called after deletions so an emptied grid reloads instead of staying blank.
        if (mediaAdapter.getData().size() == 0){
            mSwipeLoadLayout.autoRefresh();
        }
    }

    @OnClick(R.id.img_delete)
    public void deleteMedia() {
        List<DeleteMediaInfo> selectedItems = mediaAdapter.getSelectedItems();
        // With nothing selected no presenter call is made.
        if (selectedItems.size() == 0) return;
        // managing picks the calls scoped to talkIdOther, otherwise the self-media calls are used;
        // in select-all mode the unselected items are passed instead of the selected ones.
        if (managing) {
            if (mediaAdapter.isSelectAll()) {
                presenter.deleteMediaOfUserAll(talkIdOther, mediaAdapter.getUnselectedItems());
            } else {
                presenter.deleteMediaOfUser(talkIdOther, selectedItems);
            }
        } else {
            if (mediaAdapter.isSelectAll()) {
                presenter.deleteSelfMediaAll(mediaAdapter.getUnselectedItems());
            } else {
                presenter.deleteSelfMedia(selectedItems);
            }
        }
    }

    @Override
    public void finish() {
        // A result is set only when EditPersonalInformationActivity is on the stack: up to three
        // thumbnails of non-add entries in grid order, e.g. [add, a, b, c, d] gives a, b, c under
        // "array" with result code 0.
        if (ActivityStack.hasActivity(EditPersonalInformationActivity.class)) {
            ArrayList<String> media = new ArrayList<>();
            int len = mediaAdapter.getData().size();
            for (int i = 0; i < len; i++) {
                if (mediaAdapter.getItem(i).type != 4) {
                    media.add(mediaAdapter.getItem(i).thumbnail);
                }
                if (media.size() == 3) {
                    break;
                }
            }
            Intent intent = new Intent();
            intent.putStringArrayListExtra("array", media);
            setResult(0, intent);
        }
        super.finish();
    }


    @Override
    protected void initView() {
        // Unregistered in onDestroy; onImageLockChanged depends on this registration.
        EventBus.getDefault().register(this);
        mRcv.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerViewUtil.disableItemAnimations(mRcv);

        // The single add-entry instance that moveAddMediaToFront and removeAddMedia move in and
        // out of the list.
        addMediaInfo = MediaInfo.getADDTypeInstance();
        Intent intent = getIntent();
        // Defaults when extras are absent: position 0, total 0, page 1.
        position = intent.getIntExtra(EXTRA_POSITION, 0);
        total = intent.getIntExtra(EXTRA_TOTAL, 0);
        currentPage = intent.getIntExtra(EXTRA_CURRENT_PAGE, 1);
        talkIdOther = intent.getStringExtra(EXTRA_TALK_ID_OTHER);
        if (TextUtils.isEmpty(talkIdOther)) {
            talkIdOther = MyApp.getInstance().getAccessToken();
        }
        // Load-more stays off unless initData finds no usable cached list.
        mSwipeLoadLayout.setLoadMoreEnabled(false);

        mToolbarView.init(this, R.string.personal_info_media);
        // 2 dp converted to pixels as the spacing between grid items.
        int span = DensityUtils.dp2px(this, 2.0F);
        mRcv.addItemDecoration(new MediaGridItemDecoration(this, span));
        mediaAdapter = new PhotoScanAdapter();
        mediaHelper = new StatusViewHolder(mediaAdapter, this);
        mediaHelper.hideLoading();
        mRcv.setAdapter(mediaAdapter);
        RecyclerViewUtil.disableItemAnimations(mRcv);

        //受限制用户的媒体显示管理,只能删除
        boolean restricted = GlobalConfig.restrictedUserIds.contains(MyApp.getInstance().getAccessToken());
        // Restricted viewers start straight in select mode with the delete bar shown and no album
        // button; for everyone else the album button appears only on their own page.
        if (restricted) {
            managing = true;
            tvManagerAlbum.setVisibility(View.GONE);
            mViewBottomDelete.setVisibility(View.VISIBLE);
            mediaAdapter.setSelectMode(true);
        } else {
            tvManagerAlbum.setVisibility(TextUtils.equals(talkIdOther, MyApp.getInstance().getAccessToken()) ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void onPrivateMediaDeleted(List<DeleteMediaInfo> list) {
        // The adapter keeps only the entries in list and total becomes its size, e.g. a returned
        // list of 5 leaves 5 items and total 5; that list is then posted as a
        // DeleteMediaBatchHolder.
        mediaAdapter.keepOnly(list);
        setTotal(list.size());
        refreshIfEmpty();
        EventBus.getDefault().post(new DeleteMediaBatchHolder(list));
        // Leaves select mode as onManagerAlbum does: bar hidden, button back to the select label,
        // add entry restored.
        mediaAdapter.setSelectMode(false);
        mViewBottomDelete.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = tvManagerAlbum.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        tvManagerAlbum.setLayoutParams(layoutParams);
        tvManagerAlbum.setText(R.string.select);
        tvManagerAlbum.setSelected(false);

        moveAddMediaToFront();
    }

    @Override
    public void onMediaDeleted(List<DeleteMediaInfo> list) {
        // total drops by list.size(), clamped at zero by setTotal; the removed list is posted as a
        // DeleteMediaListHolder before select mode is left.
        mediaAdapter.removeItems(list);
        setTotal(total - list.size());
        refreshIfEmpty();
        EventBus.getDefault().post(new DeleteMediaListHolder(list));
        mediaAdapter.setSelectMode(false);
        mViewBottomDelete.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = tvManagerAlbum.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        tvManagerAlbum.setLayoutParams(layoutParams);
        tvManagerAlbum.setText(R.string.select);
        tvManagerAlbum.setSelected(false);
        moveAddMediaToFront();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery picks are processed only on RESULT_OK; camera results use custom codes: 101
        // carries a photo path with width and height, 102 a video path, and 103 and 104 only show
        // a toast.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == RESULT_OK) {
                addSelectedMedia(PictureSelector.obtainMultipleResult(data));
            }
        } else if (requestCode == REQUEST_CAPTURE) {
            if (resultCode == 101) {
                if (data != null) {
                    String photoPath = data.getStringExtra("path");
                    int width = data.getIntExtra("width", 0);
                    int height = data.getIntExtra("height", 0);
                    MediaInfo mediaInfo = new MediaInfo(photoPath, 1);
                    mediaInfo.localThumbnail = FileUtils.getThumbnailPath(photoPath);
                    mediaInfo.width = width;
                    mediaInfo.height = height;
                    // Index 1 puts the photo right after the add entry; the grid shows it at once
                    // and the presenter gets a single-image list with sort 0.
                    mediaAdapter.addData(1, mediaInfo);
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setType(1);
                    imageInfo.setUrl(photoPath);
                    imageInfo.setWidth(width);
                    imageInfo.setTalkId(MyApp.getInstance().getAccessToken());
                    imageInfo.setHeight(height);
                    imageInfo.setSort(0);
                    imageInfo.setLocalThumbnail(mediaInfo.localThumbnail);
                    List<ImageInfo> list = new ArrayList<>();
                    list.add(imageInfo);
                    presenter.addImages(list);
                } else {
                    ToastUtil.showShort(R.string.publish_camera_data_null);
                }
            } else if (resultCode == 102) {
                if (data != null) {
                    String videoPath = data.getStringExtra("path");
                    String thumbnail = FileUtils.getVideoThumbnail(this, videoPath);
                    // Video dimensions are read from the file for the upload, while the grid entry
                    // gets only the path and thumbnail.
                    MediaUtils.MediaSize videoSize = MediaUtils.getVideoSize(videoPath);

                    MediaInfo mediaInfo = new MediaInfo(videoPath, 3);
                    mediaInfo.localThumbnail = thumbnail;
                    mediaAdapter.addData(1, mediaInfo);

                    VideoInfo videoInfo = new VideoInfo();
                    videoInfo.setUrl(videoPath);
                    videoInfo.setThumbnail(thumbnail);
                    videoInfo.setTalkId(MyApp.getInstance().getAccessToken());
                    videoInfo.setWidth(videoSize.width);
                    videoInfo.setHeight(videoSize.height);
                    videoInfo.setType(3);
                    presenter.addVideo(videoInfo);
                } else {
                    ToastUtil.showShort(R.string.publish_camera_data_null);
                }
            } else if (resultCode == 103) {
                ToastUtil.showShort(R.string.publish_camera_error);
            } else if (resultCode == 104) {
                ToastUtil.showShort(R.string.publish_audio_permission_request);
            }
        }
    }

    /**
     * Each pick is inserted at index 1, so picks appear in reverse order, e.g. picks a, b, c give
     * [add, c, b, a]. Images are batched for one addImages call, while each video is sent on its
     * own as the loop reaches it.
     */
    private void addSelectedMedia(List<LocalMedia> mergerPath) {
        List<ImageInfo> imgList = new ArrayList();
        for (int i = 0; i < mergerPath.size(); i++) {
            LocalMedia localMedia = mergerPath.get(i);
            PictureHelper.useAndroidQPath(localMedia);
            if (!PictureMimeType.isVideo(localMedia.getPictureType())) {
                // A compressed copy is preferred; the original path is used when there is none.
                String path = localMedia.getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = localMedia.getPath();
                }
                MediaInfo mediaInfo = new MediaInfo(path, 1);
                mediaInfo.width = localMedia.getWidth();
                mediaInfo.height = localMedia.getHeight();
                mediaInfo.localThumbnail = FileUtils.getThumbnailPath(path);
                mediaAdapter.addData(1, mediaInfo);

                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setType(1);
                imageInfo.setUrl(path);
                imageInfo.setWidth(localMedia.getWidth());
                imageInfo.setTalkId(MyApp.getInstance().getAccessToken());
                imageInfo.setHeight(localMedia.getHeight());
                // Sort is the index among all picks, so videos leave gaps, e.g. picks image,
                // video, image give sorts 0 and 2.
                imageInfo.setSort(i);
                imageInfo.setLocalThumbnail(FileUtils.getThumbnailPath(path));
                imgList.add(imageInfo);
            } else {
                // Videos over 100 MB (100 * 1024 * 1024 = 104,857,600 bytes) show a toast and
                // are skipped. The remaining picks are still handled.
                if (FileUtils.getFileSize(localMedia.getPath()) > 100 * 1024 * 1024) {//视频超过100M
                    ToastUtil.showShort(R.string.chat_video_size_limit);
                    continue;
                }
                String videoPath = localMedia.getPath();
                String thumbnail = FileUtils.getVideoThumbnail(this, videoPath);

                MediaInfo mediaInfo = new MediaInfo(videoPath, 3);
                mediaInfo.width = localMedia.getWidth();
                mediaInfo.height = localMedia.getHeight();
                mediaInfo.localThumbnail = thumbnail;
                mediaAdapter.addData(1, mediaInfo);

                MediaUtils.MediaSize videoSize = MediaUtils.getVideoSize(videoPath);
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.setUrl(videoPath);
                videoInfo.setThumbnail(thumbnail);
                videoInfo.setTalkId(MyApp.getInstance().getAccessToken());
                videoInfo.setWidth(videoSize.width);
                videoInfo.setHeight(videoSize.height);
                videoInfo.setType(3);
                presenter.addVideo(videoInfo);
                // A video is uploaded on its own. The loop goes on with the remaining picks, and
                // the images gathered are sent to addImages after it.
                continue;
            }
        }
        // Called once after the loop, even when every pick was a video and the list is empty.
        presenter.addImages(imgList);
    }

    @Override
    protected void onDestroy() {
        selectAll();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageLockChanged(LongRangeHolder range) {
        // Only the first item whose id equals range.lowValue gets isPay set to 1 and is redrawn;
        // with no match nothing changes.
        List<MediaInfo> list = mediaAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            MediaInfo item = list.get(i);
            if (item.id == range.lowValue) {
                item.isPay = 1;
                mediaAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    private void setTotal(int total) {
        // Negative counts become 0, e.g. a total of 2 minus 3 deletions stores 0.
        this.total = Math.max(total, 0);
    }

    @OnClick(R.id.tv_manager_album)
    public void onManagerAlbum(TextView textView) {
        // Leaving select mode hides the delete bar, relabels the button and restores the add
        // entry; entering it clears the select-all indicator, shows the bar, relabels the button
        // to cancel and takes the add entry out of the grid.
        if (mediaAdapter.isSelectMode()) {
            mediaAdapter.setSelectMode(false);
            mViewBottomDelete.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = tvManagerAlbum.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvManagerAlbum.setLayoutParams(layoutParams);
            tvManagerAlbum.setText(R.string.select);
            tvManagerAlbum.setSelected(false);
            //"我的媒体"界面,判断缓存数据是不是自己的,如果是,移动"添加"项移动到第一个
            moveAddMediaToFront();
        } else {
            mViewBottomDelete.setVisibility(View.VISIBLE);
            mViewSelectAll.setSelected(false);
            mediaAdapter.setSelectMode(true);
            ViewGroup.LayoutParams layoutParams = tvManagerAlbum.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvManagerAlbum.setLayoutParams(layoutParams);
            tvManagerAlbum.setSelected(true);
            tvManagerAlbum.setText(R.string.cancel);
            removeAddMedia();
        }
    }

    private void removeAddMedia() {
        // Only the viewer's own page has an add entry to take out.
        if (TextUtils.equals(talkIdOther, MyApp.getInstance().getAccessToken())) {
            mediaAdapter.getData().remove(addMediaInfo);
            mediaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveFinished() {
        // After a save the first page is reloaded, which replaces the grid through showPhotos.
        currentPage = 1;
        presenter.loadPhotos(currentPage, talkIdOther);
    }

    @Override
    public void showMedia(List<MediaInfo> items) {
    }

    @OnClick(R.id.lyt_select_all)
    public void selectAll() {
        // Flips the indicator and the adapter's select-all flag together so they stay in step.
        if (mViewSelectAll.isSelected()) {
            mViewSelectAll.setSelected(false);
            mediaAdapter.setSelectAll(false);
        } else {
            mViewSelectAll.setSelected(true);
            mediaAdapter.setSelectAll(true);
        }
    }

    @Override
    public void showPhotos(List<MediaInfo> itemss, int current, int total) {
        this.total = total;
        // Page 1 replaces the adapter data after asking mediaHelper for its empty state; later
        // pages append.
        if (currentPage == 1) {
            mediaHelper.showEmpty();
            mediaAdapter.setNewData(itemss);
        } else {
            mediaAdapter.addData(itemss);
        }
        // The loaded page and its number are posted as MediaListPosition.
        EventBus.getDefault().post(new MediaListPosition(itemss, currentPage));
        // The item count passed here is taken before page 1 gets the add entry back.
        mSwipeLoadLayout.finishRefreshWithNotify(mediaAdapter.getItemCount(), this.total, currentPage == 1);
        //"我的媒体"界面,判断缓存数据是不是自己的,如果是,移动"添加"项移动到第一个
        if (currentPage == 1) {
            // setNewData replaced the list without the add entry, so page 1 puts it back at index
            // 0.
            moveAddMediaToFront();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activit_my_media;
    }

    @NonNull
    @Override
    public ShowAndEditMediaPresenter createPresenter() {
        return new ShowAndEditMediaPresenter(this);
    }

    public static void start(Context context, int position, int total, int currentPage, String talkIdOther, List<MediaInfo> list) {
        Intent intent = new Intent(context, MyMediaActivity.class);
        intent.putExtra(EXTRA_TOTAL, total);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_CURRENT_PAGE, currentPage);
        intent.putExtra(EXTRA_TALK_ID_OTHER, talkIdOther);
        // The list travels as Gson JSON and is parsed back in initData.
        intent.putExtra(EXTRA_CURRENT, MyApp.getInstance().getGson().toJson(list));
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, int code) {
        // No extras are set, so the page shows the current user's media from page 1 with a fresh
        // refresh.
        Intent intent = new Intent(context, MyMediaActivity.class);
        context.startActivityForResult(intent, code);
    }

}
