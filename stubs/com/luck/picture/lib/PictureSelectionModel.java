// Stand-in for PictureSelector v2 (com.luck.picture.lib, not served): PictureSelectionModel.
package com.luck.picture.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.style.PictureParameterStyle;

/**
 * Picker options. The media kind, the selection mode and the maximum count shape the system
 * picker request made by forResult; the gallery look, compression and crop options have no screen
 * here to act on and are only accepted.
 */
public class PictureSelectionModel {

    private final PictureSelector selector;
    private final int chooseMode;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Asks the system picker for the media; the result comes back to the caller's
     * onActivityResult with requestCode, for PictureSelector.obtainMultipleResult.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        switch (chooseMode) {
            case 1:
                intent.setType("image/*");
                break;
            case 2:
                intent.setType("video/*");
                break;
            default:
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        // Unlike the real picker, which stops the user at maxSelectNum, the count here only
        // decides whether the system picker may return several files; nothing caps how many come
        // back.
        if (selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            selector.startForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // No picker on this device: nothing is picked, as if the user cancelled.
        }
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) { return this; }
    public PictureSelectionModel theme(int themeStyleId) { return this; }
    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) { return this; }
    public PictureSelectionModel isWeChatStyle(boolean isWeChatStyle) { return this; }
    public PictureSelectionModel isUseCustomCamera(boolean isUseCustomCamera) { return this; }
    public PictureSelectionModel isWithVideoImage(boolean isWithVideoImage) { return this; }
    public PictureSelectionModel isMaxSelectEnabledMask(boolean isMaxSelectEnabledMask) { return this; }
    /**
     * The real picker enforces minSelectNum and maxVideoSelectNum before the user can finish; this
     * stub ignores both, so a result may hold fewer files or more videos.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) { return this; }
    public PictureSelectionModel maxVideoSelectNum(int maxVideoSelectNum) { return this; }
    public PictureSelectionModel isEnableCrop(boolean enableCrop) { return this; }
    public PictureSelectionModel imageSpanCount(int imageSpanCount) { return this; }
    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) { return this; }
    public PictureSelectionModel isReturnEmpty(boolean isReturnEmpty) { return this; }
    public PictureSelectionModel closeAndroidQChangeWH(boolean closeAndroidQChangeWH) { return this; }
    public PictureSelectionModel closeAndroidQChangeVideoWH(boolean closeAndroidQChangeVideoWH) { return this; }
    public PictureSelectionModel setRequestedOrientation(int requestedOrientation) { return this; }
    public PictureSelectionModel isOriginalImageControl(boolean isOriginalImageControl) { return this; }
    public PictureSelectionModel isSingleDirectReturn(boolean isSingleDirectReturn) { return this; }
    public PictureSelectionModel isPreviewImage(boolean isPreviewImage) { return this; }
    public PictureSelectionModel isPreviewVideo(boolean isPreviewVideo) { return this; }
    public PictureSelectionModel isEnablePreviewAudio(boolean isEnablePreviewAudio) { return this; }
    public PictureSelectionModel isCamera(boolean isCamera) { return this; }
    public PictureSelectionModel isCameraAroundState(boolean isCameraAroundState) { return this; }
    public PictureSelectionModel isZoomAnim(boolean isZoomAnim) { return this; }
    public PictureSelectionModel isCompress(boolean isCompress) { return this; }
    public PictureSelectionModel compress(boolean isCompress) { return this; }
    public PictureSelectionModel synOrAsy(boolean synOrAsy) { return this; }
    public PictureSelectionModel glideOverride(int width, int height) { return this; }
    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) { return this; }
    public PictureSelectionModel showCropFrame(boolean showCropFrame) { return this; }
    public PictureSelectionModel isDragFrame(boolean isDragFrame) { return this; }
    public PictureSelectionModel compressSavePath(String path) { return this; }
    public PictureSelectionModel cutOutQuality(int cutOutQuality) { return this; }
    public PictureSelectionModel minimumCompressSize(int size) { return this; }
    public PictureSelectionModel isGif(boolean isGif) { return this; }
    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) { return this; }
}
