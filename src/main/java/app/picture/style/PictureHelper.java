/*
 * Opens the PictureSelector gallery with a set of fixed configurations and builds the theme
 * objects those screens use. Each public open method starts a PictureSelector builder from an
 * Activity or Fragment, adds the image engine from ImageEngineFactory and a fresh theme from
 * createDefaultStyle, then calls forResult with PictureConfig.CHOOSE_REQUEST. The caller must
 * therefore handle the picked media in its result callback under that request code. The methods
 * differ in media type, single or multiple selection, limits, crop ratio, camera button and
 * compression threshold. The style factories resolve colors through MyApp.getInstance(), so the
 * application instance must already exist. After a result arrives, useAndroidQPath can switch a
 * LocalMedia to its Android Q copy path.
 */
package app.picture.style;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.image.ImageEngineFactory;

import app.util.FileUtils;

/**
 * Holds only static methods and keeps no state, so every call builds a new selector and a new
 * style object and one call cannot affect the next.
 */
public class PictureHelper {

    /**
     * Single-image picker launched from an Activity: images only, exactly one pick (min and max
     * both 1), camera button shown and four thumbnails per row. Unlike the other pickers it also
     * sets sizeMultiplier(0.5F), and it loads thumbnails at 160 by 160. Because isReturnEmpty is
     * false, the confirm button cannot return an empty list, so a result here holds one item. On
     * Android Q or newer, checkedAndroid_Q() is true, so closeAndroidQChangeVideoWH receives
     * false; on older devices it receives true.
     */
    public static void openImagePicker(Activity activity) {
        // 进入相册
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(ImageEngineFactory.getEngine())// 外部传入图片加载引擎
                .theme(com.melnetro.worldtalk.huawei.R.style.picture_default_style)// 主题样式
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setPictureStyle(createDefaultStyle())// 动态自定义相册主题
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .isEnableCrop(true)// 是否裁剪
                .imageSpanCount(4)// 每行显示个数
                .sizeMultiplier(0.5F)// glide 加载图片大小
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)// 关闭在AndroidQ下获取图片宽高相反问题
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 关闭在AndroidQ下获取图片或视频宽高相反问题
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置竖屏或横屏页面方向
                .isOriginalImageControl(false)// 是否开启原图功能
                .selectionMode(PictureConfig.SINGLE)// 多选或单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isSingleDirectReturn(false)// 单选模式下是否直接返回
                .isPreviewImage(true)// 是否可预览图片
                .isEnablePreviewAudio(true)// 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)//glide 加载分辨率
                .compress(true)// 是否压缩
                .cutOutQuality(90)// 裁剪压缩质量
                .minimumCompressSize(500)// 小于该大小的图片不压缩
                .isGif(true)// 是否显示gif图片
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Same single-image setup as openImagePicker, but the builder is created from a Fragment, so
     * the CHOOSE_REQUEST result returns to that fragment's onActivityResult rather than to its
     * host activity. It adds a 1:1 crop ratio, a 300-second video limit and preview of videos, and
     * it hides GIF files, so a picked image is cropped square before the result is delivered.
     */
    public static void openImagePickerFromFragment(Fragment fragment) {
        // 进入相册
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(ImageEngineFactory.getEngine())// 外部传入图片加载引擎
                .theme(com.melnetro.worldtalk.huawei.R.style.picture_default_style)// 主题样式
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setPictureStyle(createDefaultStyle())// 动态自定义相册主题
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .isEnableCrop(true)// 是否裁剪
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)// 关闭在AndroidQ下获取图片宽高相反问题
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 关闭在AndroidQ下获取图片或视频宽高相反问题
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置竖屏或横屏页面方向
                .isOriginalImageControl(false)// 是否开启原图功能
                .selectionMode(PictureConfig.SINGLE)// 多选或单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isSingleDirectReturn(false)// 单选模式下是否直接返回
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true)// 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(true)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)//glide 加载分辨率
                .withAspectRatio(1, 1)// 裁剪比例
                .compress(true)// 是否压缩
                .videoMaxSecond(300)
                .cutOutQuality(90)// 裁剪压缩质量
                .minimumCompressSize(500)// 小于该大小的图片不压缩
                .isGif(false)// 是否显示gif图片
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Activity-hosted picker with the same configuration as openImagePickerFromFragment: one
     * image, camera on, square crop through withAspectRatio(1, 1), 160 by 160 thumbnails and a
     * compression threshold of 500. The calling Activity receives the result under CHOOSE_REQUEST.
     */
    public static void openImageGifPicker(Activity activity) {
        // 进入相册
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(ImageEngineFactory.getEngine())// 外部传入图片加载引擎
                .theme(com.melnetro.worldtalk.huawei.R.style.picture_default_style)// 主题样式
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setPictureStyle(createDefaultStyle())// 动态自定义相册主题
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .isEnableCrop(true)// 是否裁剪
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)// 关闭在AndroidQ下获取图片宽高相反问题
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 关闭在AndroidQ下获取图片或视频宽高相反问题
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置竖屏或横屏页面方向
                .isOriginalImageControl(false)// 是否开启原图功能
                .selectionMode(PictureConfig.SINGLE)// 多选或单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isSingleDirectReturn(false)// 单选模式下是否直接返回
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true)// 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(true)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)//glide 加载分辨率
                .withAspectRatio(1, 1)// 裁剪比例
                .isGif(true)// 是否显示gif图片
                .compress(true)
                .videoMaxSecond(300)
                .cutOutQuality(90)// 裁剪压缩质量
                .minimumCompressSize(500)// 小于该大小的图片不压缩
                .isGif(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The only fixed-limit multi-select picker: ofAll() lists every media type, up to 9 images or
     * 1 video can be chosen, and isWithVideoImage(false) keeps images and videos out of the same
     * selection. For example, after 9 images are ticked, isMaxSelectEnabledMask(true) dims the
     * rest of the grid. The camera button is off and cropping is disabled, so the picked files are
     * returned as they are, apart from compression. Videos are limited to 300 seconds.
     */
    public static void openMultiPicker(Activity activity) {
        // 进入相册
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(ImageEngineFactory.getEngine())// 外部传入图片加载引擎
                .theme(com.melnetro.worldtalk.huawei.R.style.picture_default_style)// 主题样式
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setPictureStyle(createDefaultStyle())// 动态自定义相册主题
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)// 关闭在AndroidQ下获取图片宽高相反问题
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 关闭在AndroidQ下获取图片或视频宽高相反问题
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置竖屏或横屏页面方向
                .isOriginalImageControl(false)// 是否开启原图功能
                .selectionMode(PictureConfig.MULTIPLE)// 多选或单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isSingleDirectReturn(false)// 单选模式下是否直接返回
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true)// 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)//glide 加载分辨率
                .isGif(true)// 是否显示gif图片
                .videoMaxSecond(300)
                .cutOutQuality(90)// 裁剪压缩质量
                .minimumCompressSize(500)// 小于该大小的图片不压缩
                .isGif(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * mediaType chooses the gallery filter: 0 gives images only, and any other value, including
     * negative numbers, gives all media. Selection is single, with a square crop and no camera
     * button. Compressed files go to FileUtils.getCompressSavePath(activity). This picker uses a
     * threshold of 1024 instead of 500 and limits videos to 15 seconds, so it is stricter than the
     * other pickers for both compression and video length.
     */
    public static void openPickerByType(Activity activity, int mediaType) {
        // 进入相册
        PictureSelector.create(activity)
                .openGallery(mediaType == 0 ? PictureMimeType.ofImage() : PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(ImageEngineFactory.getEngine())// 外部传入图片加载引擎
                .theme(com.melnetro.worldtalk.huawei.R.style.picture_default_style)// 主题样式
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setPictureStyle(createDefaultStyle())// 动态自定义相册主题
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .isEnableCrop(true)// 是否裁剪
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)// 关闭在AndroidQ下获取图片宽高相反问题
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 关闭在AndroidQ下获取图片或视频宽高相反问题
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置竖屏或横屏页面方向
                .isOriginalImageControl(false)// 是否开启原图功能
                .selectionMode(PictureConfig.SINGLE)// 多选或单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .compressSavePath(FileUtils.getCompressSavePath(activity))
                .isSingleDirectReturn(false)// 单选模式下是否直接返回
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true)// 是否可播放音频
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(true)// 是否裁剪
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)//glide 加载分辨率
                .withAspectRatio(1, 1)// 裁剪比例
                .isCamera(false)// 是否显示拍照按钮
                .compress(true)// 是否压缩
                .compressSavePath(FileUtils.getCompressSavePath(activity))//压缩图片保存地址
                .cutOutQuality(90)// 裁剪压缩质量
                .minimumCompressSize(1024)// 小于该大小的图片不压缩
                .videoMaxSecond(15)
                .isGif(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Unlike openPickerByType, mediaType is passed straight to openGallery, so callers must pass a
     * PictureMimeType value such as PictureMimeType.ofImage() rather than a 0/1 flag. limit is
     * used as maxSelectNum without checks; with minSelectNum(1), callers should pass at least 1.
     * For example, limit 3 with ofImage() allows one to three images. Cropping is off, the camera
     * is shown and compressed output goes to the FileUtils save path.
     */
    public static void openGalleryWithLimit(Activity activity, int mediaType, int limit) {
        // 进入相册
        PictureSelector.create(activity)
                .openGallery(mediaType)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(ImageEngineFactory.getEngine())// 外部传入图片加载引擎
                .theme(com.melnetro.worldtalk.huawei.R.style.picture_default_style)// 主题样式
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setPictureStyle(createDefaultStyle())// 动态自定义相册主题
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .minSelectNum(1)// 最小选择数量
                .maxSelectNum(limit)// 最大选择数量
                .compressSavePath(FileUtils.getCompressSavePath(activity))
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)// 关闭在AndroidQ下获取图片宽高相反问题
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 关闭在AndroidQ下获取图片或视频宽高相反问题
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置竖屏或横屏页面方向
                .isOriginalImageControl(false)// 是否开启原图功能
                .selectionMode(PictureConfig.MULTIPLE)// 多选或单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isSingleDirectReturn(false)// 单选模式下是否直接返回
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true)// 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .videoMaxSecond(300)
                .videoMaxSecond(300)
                .compress(true)
                .videoMaxSecond(300)
                .cutOutQuality(90)// 裁剪压缩质量
                .minimumCompressSize(500)// 小于该大小的图片不压缩
                .isGif(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Single-image picker with a square crop and extra crop-screen options: a rectangular rather
     * than circular dimmed layer, a visible crop frame and a draggable frame.
     * isCameraAroundState(true) is set only here among these pickers. GIFs are hidden and the
     * threshold is 500, so one cropped and possibly compressed image comes back.
     */
    public static void openSinglePicker(Activity activity) {
        // 进入相册
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(ImageEngineFactory.getEngine())// 外部传入图片加载引擎
                .theme(com.melnetro.worldtalk.huawei.R.style.picture_default_style)// 主题样式
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setPictureStyle(createDefaultStyle())// 动态自定义相册主题
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .minSelectNum(1)// 最小选择数量
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)// 关闭在AndroidQ下获取图片宽高相反问题
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 关闭在AndroidQ下获取图片或视频宽高相反问题
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置竖屏或横屏页面方向
                .isOriginalImageControl(false)// 是否开启原图功能
                .selectionMode(PictureConfig.SINGLE)// 多选或单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isSingleDirectReturn(false)// 单选模式下是否直接返回
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true)// 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(true)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)//glide 加载分辨率
                .withAspectRatio(1, 1)// 裁剪比例
                .isGif(false)// 是否显示gif图片
                .compress(true)// 是否压缩
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .isDragFrame(true)
                .cutOutQuality(90)// 裁剪压缩质量
                .minimumCompressSize(500)// 小于该大小的图片不压缩
                .isGif(false)
                .isCamera(true)
                .isCameraAroundState(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Multi-image picker whose cap comes from the caller: max 4 lets the user tick one to four
     * images, and once four are ticked the remaining thumbnails are masked. There is no cropping
     * and the camera is available. Like openPickerByType, it stores compressed files in the
     * FileUtils path with a threshold of 1024.
     */
    public static void openPickerWithMax(Activity activity, int max) {
        // 进入相册
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(ImageEngineFactory.getEngine())// 外部传入图片加载引擎
                .theme(com.melnetro.worldtalk.huawei.R.style.picture_default_style)// 主题样式
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setPictureStyle(createDefaultStyle())// 动态自定义相册主题
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(max)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .isEnableCrop(false)// 是否裁剪
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)// 关闭在AndroidQ下获取图片宽高相反问题
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 关闭在AndroidQ下获取图片或视频宽高相反问题
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置竖屏或横屏页面方向
                .isOriginalImageControl(false)// 是否开启原图功能
                .selectionMode(PictureConfig.MULTIPLE)// 多选或单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isSingleDirectReturn(false)// 单选模式下是否直接返回
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true)// 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪

                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)//glide 加载分辨率
                .isCamera(true)// 是否显示拍照按钮
                .compress(true)// 是否压缩
                .compressSavePath(FileUtils.getCompressSavePath(activity))//压缩图片保存地址
                .minimumCompressSize(1024)// 小于该大小的图片不压缩
                .videoMaxSecond(15)
                .isGif(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Single-image picker whose crop ratio comes from the caller: ratioX 16 and ratioY 9 produce a
     * 16:9 crop frame, and 1 and 1 match the square pickers above.
     */
    public static void openCropPickerWithRatio(Activity activity, int ratioX, int ratioY) {
        // Shares the base setup of the other single-image pickers, with these differences: audio
        // preview is disabled and glideOverride is not called here.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.getEngine())
                .theme(com.melnetro.worldtalk.huawei.R.style.picture_default_style)
                .isWeChatStyle(false)
                .isUseCustomCamera(false)
                .setPictureStyle(createDefaultStyle())
                .isWithVideoImage(false)
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .isEnableCrop(true)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(false)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(false)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isEnablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(true)
                .synOrAsy(true)
                .withAspectRatio(ratioX, ratioY)
                .isGif(false)
                .compress(true)
                .videoMaxSecond(300)
                .cutOutQuality(90)
                .minimumCompressSize(500)
                .isGif(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Builds the theme that every picker in this class passes to setPictureStyle. Number-check
     * style and the completed-count style are both off, so selection marks use the checkbox
     * drawable and not numbered badges. The status bar, title bar and navigation bar share the
     * literal #393a3e, so a color change needs all three updated. Colors come from ContextCompat
     * with MyApp.getInstance(). Drawables and colors mix the library's R with the app's own
     * resource class, so moving a resource means updating the matching qualifier.
     */
    private static PictureParameterStyle createDefaultStyle() {
        // 相册主题
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似微信那种选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(MyApp.getInstance(), R.color.app_color_black);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        // 相册文件夹列表选中图标
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = com.melnetro.worldtalk.huawei.R.drawable.picture_icon_back;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(MyApp.getInstance(), com.melnetro.worldtalk.huawei.R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(MyApp.getInstance(), com.melnetro.worldtalk.huawei.R.color.picture_color_white);
        // 单选或自定义回退样式
        mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        // 多选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;

        // 底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(MyApp.getInstance(), com.melnetro.worldtalk.huawei.R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 预览界面标题文字颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(MyApp.getInstance(), com.melnetro.worldtalk.huawei.R.color.picture_color_fa632d);
        // 预览界面标题右侧未选中文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(MyApp.getInstance(), com.melnetro.worldtalk.huawei.R.color.picture_color_white);
        // 预览界面标题右侧选中文字颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(MyApp.getInstance(), com.melnetro.worldtalk.huawei.R.color.picture_color_fa632d);
        // 未完成状态文字颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(MyApp.getInstance(), com.melnetro.worldtalk.huawei.R.color.picture_color_white);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(MyApp.getInstance(), com.melnetro.worldtalk.huawei.R.color.picture_color_grey);
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = com.melnetro.worldtalk.huawei.R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(MyApp.getInstance(), R.color.app_color_white);
        // 外部预览删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 外部预览是否显示` 删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 设置NavigationBar 背景色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        // A new object is returned on every call and nothing is cached, so changing one picker's
        // style cannot leak into another launch.
        return mPictureParameterStyle;
    }

    /**
     * Public alternative theme that a caller can pass to setPictureStyle in place of the default.
     * Compared with createDefaultStyle it turns on isOpenCheckNumStyle, uses a close icon for the
     * back button and different title arrows, and sets right-side default and selectable text
     * colors together with send-button backgrounds. It also fills the album-title, choose-checkbox
     * and preview back-arrow drawables that the default style leaves unset.
     */
    public static PictureParameterStyle createWeChatStyle() {
        // 相册主题
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似微信那种选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(MyApp.getInstance(), R.color.black);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = com.melnetro.worldtalk.huawei.R.drawable.picture_icon_wechat_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = com.melnetro.worldtalk.huawei.R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中图标
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(MyApp.getInstance(), com.melnetro.worldtalk.huawei.R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(MyApp.getInstance(), com.melnetro.worldtalk.huawei.R.color.picture_color_53575e);
        // 相册右侧默认文字颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(MyApp.getInstance(), com.melnetro.worldtalk.huawei.R.color.picture_color_53575e);
        // 相册右侧可点击文字颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(MyApp.getInstance(), com.melnetro.worldtalk.huawei.R.color.picture_color_white);
        // 相册右侧文字背景色选择器
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = com.melnetro.worldtalk.huawei.R.drawable.picture_send_button_default_bg;
        // Paired with pictureUnCompleteBackgroundStyle on the line above: the two drawables are
        // the send-button backgrounds for the complete and not-complete states, so they should be
        // changed together.
        mPictureParameterStyle.pictureCompleteBackgroundStyle = com.melnetro.worldtalk.huawei.R.drawable.picture_send_button_bg;
        // 单选或自定义回退样式
        mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        // 多选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册列表标题栏样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = com.melnetro.worldtalk.huawei.R.drawable.picture_album_bg;
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureWeChatChooseStyle = com.melnetro.worldtalk.huawei.R.drawable.picture_wechat_select_cb;
        // 微信样式 预览界面标题栏返回箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = com.melnetro.worldtalk.huawei.R.drawable.picture_icon_back;
        // 底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(MyApp.getInstance(), com.melnetro.worldtalk.huawei.R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 预览界面标题文字颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(MyApp.getInstance(), com.melnetro.worldtalk.huawei.R.color.picture_color_white);
        // 预览界面标题右侧未选中文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(MyApp.getInstance(), com.melnetro.worldtalk.huawei.R.color.picture_color_9b);
        // 预览界面标题右侧选中文字颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(MyApp.getInstance(), com.melnetro.worldtalk.huawei.R.color.picture_color_white);
        // 未完成状态文字颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(MyApp.getInstance(), com.melnetro.worldtalk.huawei.R.color.picture_color_53575e);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(MyApp.getInstance(), com.melnetro.worldtalk.huawei.R.color.picture_color_half_grey);
        // 外部预览删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = com.melnetro.worldtalk.huawei.R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(MyApp.getInstance(), R.color.app_color_white);
        // 外部预览是否显示` 删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 设置NavigationBar 背景色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        // 裁剪主题
        PictureCropParameterStyle mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(MyApp.getInstance(), R.color.app_color_grey),
                ContextCompat.getColor(MyApp.getInstance(), R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(MyApp.getInstance(), R.color.app_color_white),
                mPictureParameterStyle.isChangeStatusBarFontColor);
        // Only the PictureParameterStyle is returned; as in the default factory, each call creates
        // a new instance.
        return mPictureParameterStyle;
    }

    /**
     * Stand-alone crop-screen theme built from the same four color values as the crop style inside
     * createWeChatStyle: two greys, the literal #393a3e and white.
     */
    public static PictureCropParameterStyle createCropStyle() {
        // The constructor arguments are positional, so their order is part of the
        // PictureCropParameterStyle contract. The final literal false matches
        // isChangeStatusBarFontColor = false in both parameter-style factories, which keeps the
        // crop screen's status-bar text handling consistent with the gallery.
        return new PictureCropParameterStyle(
                ContextCompat.getColor(MyApp.getInstance(), R.color.app_color_grey),
                ContextCompat.getColor(MyApp.getInstance(), R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(MyApp.getInstance(), R.color.app_color_white),
                false);
    }

    /**
     * 使用AndroidQ 返回的文件路径
     */
    public static void useAndroidQPath(LocalMedia media) {
        // TextUtils.isEmpty treats both null and "" as empty, so media without an Android Q copy
        // path keep their current path unchanged. media itself must be non-null, because it is
        // dereferenced at once.
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            // Overwrites the path on the same object, so the earlier path value is gone
            // afterwards. Anything that still needs it must read it before calling this method.
            media.setPath(media.getAndroidQToPath());
        }
    }
}
