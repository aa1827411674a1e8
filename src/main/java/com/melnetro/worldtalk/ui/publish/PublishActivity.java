/*
 * Collects a moment's text, media, visibility and optional address, then hands them to
 * PublishPresenter. publishItems is the one list that the grid adapter shows and that every media
 * helper reads: getImages, hasMedia and publish filter it by item type. The add placeholder sits
 * at index 0 and is removed when the grid reaches nine images or holds a video. Media arrives
 * through onActivityResult from the picker or the camera, and leaves through the grid's delete
 * button or a preview-deletion EventBus event. The location switch drives the permission request
 * and LocationTool, and getAddress reports the address only while locationEnabled is true.
 */
package com.melnetro.worldtalk.ui.publish;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnetro.worldtalk.adapter.publish.PublishAdapter;
import com.melnetro.worldtalk.adapter.publish.PublishItem;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.data.PublishInfo;
import com.melnetro.worldtalk.data.VideoInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseMvpActivity;
import com.melnetro.worldtalk.ui.CameraActivity;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;

import app.chat.dialog.PublishDialog;
import app.chat.event.LevelHolder;
import app.picture.style.PictureHelper;
import app.picture.style.PublishCache;
import app.upload.UploadConfig;
import app.util.ClickThrottle;
import app.util.FileUtils;
import app.util.MediaUtils;
import app.util.PermissionHelper;
import e.A.a.location.LocationTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import melnetro.basecode.util.ToastUtil;

/**
 * Screen for writing a moment: text, up to nine images or one video, who may see it, and an
 * optional location. Sending continues in the background after the screen closes; the moments tab
 * shows its progress. Leaving with unsent input offers to keep it as a draft.
 */
public class PublishActivity extends BaseMvpActivity<PublishPresenter> implements PublishContract.View {

    public static final String TAG = "PublishActivity";

    /**
     * Values of MomentInfo.permission.
     */
    public static final int PERMISSION_FRIEND = 1;
    public static final int PERMISSION_WORLD = 2;

    /**
     * Upper limit on images in one moment: it bounds addImage, the gallery pick count and whether
     * the add placeholder is kept.
     */
    private static final int MAX_IMAGES = 9;
    /**
     * Request codes matched in onActivityResult for the camera and for the gallery picker.
     */
    private static final int REQUEST_CAPTURE = 2;
    private static final int REQUEST_PICK = 188;

    ImageView ivBack;
    TextView tvFinish;
    EditText etContent;
    RecyclerView mRecyclerView;
    TextView tvWorld;
    TextView tvFriend;
    View viewVip;
    EditText tvLocation;
    TextView tvVip;
    SwitchButton mSwitchButton;
    View rlPublishLocationContainer;
    View empty;

    /**
     * The add placeholder (while there is room) followed by the chosen images or the video.
     */
    final List<PublishItem> publishItems = new ArrayList<>();
    /**
     * Holds the visibility choice and is passed to the presenter with the media on publish.
     */
    final MomentInfo momentInfo = new MomentInfo();
    boolean locationLoaded;
    /**
     * While this is false, getAddress returns an empty string, whatever the location field shows.
     */
    boolean locationEnabled;

    private PublishAdapter adapter;
    /**
     * Created on the first granted location request and reused afterwards; stopped when the switch
     * goes off and in onDestroy.
     */
    private LocationTool locationTool;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    protected PublishPresenter initPresenter() {
        return new PublishPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for onPreviewImageDeleted to receive events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        // World is the default, and it is set before restoreDraft so that a draft with permission
        // 0 keeps it.
        momentInfo.setPermission(PERMISSION_WORLD);
        restoreDraft();

        // restoreDraft has already filled publishItems, so the adapter starts with the draft media
        // and the placeholder.
        adapter = new PublishAdapter(publishItems);
        // Three columns, so nine images fill three rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> onItemClick(position));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.iv_item_publish_delete) {
                adapter.removeItem(position);
                // Shows the empty hint again once the last media item is deleted.
                refreshEmpty();
            }
        });
        refreshEmpty();

        ivBack.setOnClickListener(v -> onBackPressed());
        tvFinish.setOnClickListener(v -> publish());
        tvWorld.setOnClickListener(v -> setPermission(PERMISSION_WORLD));
        tvFriend.setOnClickListener(v -> setPermission(PERMISSION_FRIEND));
        // Applies the default or restored permission to the two tabs.
        setPermission(momentInfo.getPermission());

        // Any VIP level above zero shows the VIP tip.
        boolean vip = MyApp.getInstance().getUserInfo().getVip() > 0;
        viewVip.setVisibility(vip ? View.VISIBLE : View.GONE);
        tvVip.setText(R.string.publish_vip_tip);

        mSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Turning the switch on requests a location only when none is active, so a restored
            // address is not looked up again. Turning it off stops lookups and clears the field,
            // so getAddress returns empty.
            if (isChecked) {
                if (!locationEnabled) {
                    requestLocation();
                }
            } else {
                locationEnabled = false;
                if (locationTool != null) {
                    locationTool.stop();
                }
                tvLocation.setText("");
            }
        });
        // Tapping the row toggles the switch, and the toggle runs the listener above just like a
        // direct tap.
        rlPublishLocationContainer.setOnClickListener(v -> mSwitchButton.toggle());
    }

    /**
     * Puts back the text, visibility and media of a draft saved when the screen was last left.
     */
    private void restoreDraft() {
        PublishInfo draft = PublishCache.getInstance().getPublishInfo();
        if (draft != null) {
            etContent.setText(draft.getContent());
            // A permission of 0 means the draft stored none, so the world default stays.
            if (draft.getPermission() != 0) {
                momentInfo.setPermission(draft.getPermission());
            }
            // A saved address turns location on. The switch is set without firing an event, and
            // its listener is only attached later in onCreate anyway.
            if (!TextUtils.isEmpty(draft.getAddress())) {
                tvLocation.setText(draft.getAddress());
                locationEnabled = true;
                locationLoaded = true;
                mSwitchButton.setCheckedImmediatelyNoEvent(true);
            }
        }
        List<ImageInfo> images = PublishCache.getInstance().getImages();
        VideoInfo video = PublishCache.getInstance().getVideoInfo();
        // Draft images take precedence over a draft video, so the grid never gets both.
        if (images != null && !images.isEmpty()) {
            for (ImageInfo image : images) {
                publishItems.add(new PublishItem(image));
            }
        } else if (video != null) {
            publishItems.add(new PublishItem(video));
        }
        // The placeholder goes first, and only when there is no video and fewer than nine items:
        // four draft images give [add, 4 images], while nine images give no placeholder.
        if (video == null && publishItems.size() < MAX_IMAGES) {
            publishItems.add(0, new PublishItem());
        }
    }

    private void onItemClick(int position) {
        // Out-of-range positions and rapid repeat taps are ignored.
        if (position < 0 || position >= publishItems.size() || ClickThrottle.isRapidClick()) {
            return;
        }
        PublishItem item = publishItems.get(position);
        if (item.getItemType() == PublishItem.TYPE_ADD) {
            PublishDialog dialog = new PublishDialog(this, "publish");
            dialog.setCancelable(true);
            dialog.setOnPublishListener(new PublishSelectListener(this));
            dialog.show();
        } else if (item.getItemType() == PublishItem.TYPE_IMAGE) {
            ArrayList<ImageInfo> images = getImages();
            // The preview index counts only images, so the placeholder does not shift it: tapping
            // position 2 of [add, img, img] opens preview index 1.
            PublishPreviewActivity.start(this, images.indexOf((ImageInfo) item.getData()), images);
        }
    }

    /**
     * Builds a new list on each call from the image items, in grid order.
     */
    private ArrayList<ImageInfo> getImages() {
        ArrayList<ImageInfo> images = new ArrayList<>();
        for (PublishItem item : publishItems) {
            if (item.getItemType() == PublishItem.TYPE_IMAGE) {
                images.add((ImageInfo) item.getData());
            }
        }
        return images;
    }

    /**
     * True when any item other than the placeholder exists, that is, an image or the video.
     */
    private boolean hasMedia() {
        for (PublishItem item : publishItems) {
            if (item.getItemType() != PublishItem.TYPE_ADD) {
                return true;
            }
        }
        return false;
    }

    private void refreshEmpty() {
        empty.setVisibility(hasMedia() ? View.GONE : View.VISIBLE);
    }

    private void setPermission(int permission) {
        momentInfo.setPermission(permission);
        tvWorld.setSelected(permission == PERMISSION_WORLD);
        tvFriend.setSelected(permission == PERMISSION_FRIEND);
    }

    /**
     * Once an image is chosen, the camera may only take photos (a moment holds images or one video).
     */
    boolean getCaptureConfig() {
        return !getImages().isEmpty();
    }

    void openCamera() {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.setPermissions(PermissionHelper.getWriteCameraAudioPermissions());
        permissionHelper.checkPermissions(new CameraPermissionListener(this));
    }

    void openAlbum() {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.setPermissions(PermissionHelper.getReadWriteStoragePermissions());
        // Before any image is chosen, the picker offers images and videos; after that it offers
        // only images, and only as many as still fit: with 3 images chosen, 6 more are allowed.
        permissionHelper.checkPermissions(granted -> {
            if (granted) {
                int imageCount = getImages().size();
                int mediaType = imageCount > 0 ? PictureMimeType.ofImage() : PictureMimeType.ofAll();
                PictureHelper.openGalleryWithLimit(this, mediaType, MAX_IMAGES - imageCount);
            }
        });
    }

    private void requestLocation() {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionHelper.checkPermissions(new PublishPermissionListener(this));
    }

    /**
     * The location permission was granted: look the address up.
     */
    void onPermissionGranted() {
        // The tool is created once and restarted on each later request.
        if (locationTool == null) {
            locationTool = new LocationTool(this, new PublishLocationListener(this));
        }
        locationTool.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK) {
            // Only a successful pick adds media; a cancelled pick leaves the grid as it is.
            if (resultCode == RESULT_OK) {
                addSelectedMedia(PictureSelector.obtainMultipleResult(data));
            }
        } else if (requestCode == REQUEST_CAPTURE) {
            // 101 photo, 102 video, 103 camera error, 104 no audio permission.
            if (resultCode == 101 || resultCode == 102) {
                if (data == null) {
                    ToastUtil.showShort(R.string.publish_camera_data_null);
                    return;
                }
                String path = data.getStringExtra("path");
                if (resultCode == 101) {
                    // Missing width or height extras become 0.
                    addImage(path, data.getIntExtra("width", 0), data.getIntExtra("height", 0));
                } else {
                    addVideo(path);
                }
            } else if (resultCode == 103) {
                ToastUtil.showShort(R.string.publish_camera_error);
            } else if (resultCode == 104) {
                ToastUtil.showShort(R.string.publish_audio_permission_request);
            }
        }
    }

    private void addSelectedMedia(List<LocalMedia> medias) {
        if (medias == null) {
            return;
        }
        for (LocalMedia media : medias) {
            // Called before the path getters below so that they see its result.
            PictureHelper.useAndroidQPath(media);
            // A video ends the loop whether or not addVideo accepts it, so the rest of the same
            // batch is not added.
            if (PictureMimeType.isVideo(media.getPictureType())) {
                addVideo(media.getPath());
                return;
            }
            // The compressed file is preferred; the original path is used when no compressed path
            // is set.
            String path = media.getCompressPath();
            if (TextUtils.isEmpty(path)) {
                path = media.getPath();
            }
            addImage(path, media.getWidth(), media.getHeight());
        }
    }

    private void addImage(String path, int width, int height) {
        int imageCount = getImages().size();
        // Empty paths are rejected, and so is any image once nine are already chosen.
        if (TextUtils.isEmpty(path) || imageCount >= MAX_IMAGES) {
            return;
        }
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setType(1);
        imageInfo.setUrl(path);
        imageInfo.setWidth(width);
        imageInfo.setHeight(height);
        // Sort is 1-based in the order images are added: the fourth image gets 4.
        imageInfo.setSort(imageCount + 1);
        imageInfo.setTalkId(MyApp.getInstance().getAccessToken());
        imageInfo.setLocalThumbnail(FileUtils.getThumbnailPath(path));
        publishItems.add(new PublishItem(imageInfo));
        // The add placeholder goes away once the grid is full.
        if (imageCount + 1 >= MAX_IMAGES && !publishItems.isEmpty()
                && publishItems.get(0).getItemType() == PublishItem.TYPE_ADD) {
            // Adding the ninth image (imageCount 8) reaches the limit; the type check above keeps
            // a real image at index 0 from being removed.
            publishItems.remove(0);
        }
        adapter.refreshAddState();
        refreshEmpty();
    }

    private void addVideo(String path) {
        // A video is refused once any image exists, because a moment holds either images or one
        // video.
        if (TextUtils.isEmpty(path) || !getImages().isEmpty()) {
            return;
        }
        MediaUtils.MediaSize size = MediaUtils.getVideoSize(path);
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setUrl(path);
        videoInfo.setThumbnail(FileUtils.getVideoThumbnail(this, path));
        videoInfo.setWidth(size.width);
        videoInfo.setHeight(size.height);
        videoInfo.setType(3);
        videoInfo.setTalkId(MyApp.getInstance().getAccessToken());
        // One video fills the moment on its own.
        publishItems.clear();
        publishItems.add(new PublishItem(videoInfo));
        adapter.refreshAddState();
        refreshEmpty();
    }

    /**
     * An image removed in the preview screen; the event carries its index among the images.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPreviewImageDeleted(LevelHolder holder) {
        // Counts only image items, because the short-circuit skips the increment for other types.
        // With [add, img, img, img] and level 1, the second image, at list index 2, is removed.
        int imageIndex = -1;
        for (int i = 0; i < publishItems.size(); i++) {
            if (publishItems.get(i).getItemType() == PublishItem.TYPE_IMAGE && ++imageIndex == holder.getLevel()) {
                adapter.removeItem(i);
                refreshEmpty();
                return;
            }
        }
    }

    private void publish() {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        // The placeholder is left out, so only real media reaches the presenter.
        List<PublishItem> media = new ArrayList<>();
        for (PublishItem item : publishItems) {
            if (item.getItemType() != PublishItem.TYPE_ADD) {
                media.add(item);
            }
        }
        // getContent trims, so text of only spaces counts as empty.
        if (media.isEmpty() && TextUtils.isEmpty(getContent())) {
            ToastUtil.showShort(R.string.publish_content_empty);
            return;
        }
        presenter.publish(UploadConfig.createConfig(this), momentInfo, media);
    }

    @Override
    public void onBackPressed() {
        // The draft dialog appears only when there is media or text to lose; with nothing entered,
        // the screen closes directly.
        if (hasMedia() || !TextUtils.isEmpty(getContent())) {
            new CommonDialog.Builder(this)
                    .setTitle(getString(R.string.publish_save_draft))
                    .setConfirmButton(R.string.publish_save, new SaveDraftDialogListener(this))
                    .setCancelButton(R.string.publish_discard, new DiscardDraftDialogListener(this))
                    .create()
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate and stops any lookup started on this screen.
        EventBus.getDefault().unregister(this);
        if (locationTool != null) {
            locationTool.stop();
        }
    }

    @Override
    public String getContent() {
        return etContent.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        // An address typed or restored into the field is ignored while location is off.
        return locationEnabled ? tvLocation.getText().toString().trim() : "";
    }

    @Override
    public void onPublishSuccess() {
        finish();
    }

    @Override
    public void onPublishFailed() {
        ToastUtil.showShort(R.string.publish_failed);
    }

    @Override
    public void showProgress(int progress) {
    }

    /**
     * The moment is on its way: the moments tab follows it from here.
     */
    @Override
    public void showMessage4(String message) {
        // An empty message closes the screen without a toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showShort(message);
        }
        finish();
    }
}
