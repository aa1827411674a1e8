/*
 * Shows the user's saved emotions in a five-column grid behind an add tile, and lets the user add
 * emotions, delete them or move them to the top. The presenter loads data and runs the requests,
 * then reports back through the IEmotionDealView methods; these edit emotionList, refresh the
 * adapter and broadcast an EmotionChangedEvent. Edit mode removes the add tile from index 0 and
 * turns on per-item selection, which EmotionItemClickListener records in selectedEmotions and
 * selectedCount; leaving edit mode puts the tile back. Adding runs from selectPic through the
 * permission check and the image picker to onActivityResult, which hands a path, a type and the
 * image size to the presenter.
 */
package com.melnetro.worldtalk.ui.enotion;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.luck.picture.lib.entity.LocalMedia;
import com.melnetro.worldtalk.greendao.gen.data.EmotionInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import app.chat.event.EmotionChangedEvent;
import app.picture.style.PictureHelper;
import app.util.ClickThrottle;
import app.util.PermissionHelper;
import com.alibaba.fastjson.JSON;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 表情处理相关
 */
public class EmotionDealActivity extends MvpActivity<EmotionDealContract.IEmotionDealView, EmotionDealPresenter> implements EmotionDealContract.IEmotionDealView {
  /**
   * Type codes sent with the file to presenter.uploadEmotion; only a path ending in .gif, in any
   * letter case, gets TYPE_GIF.
   */
  public static final int TYPE_IMAGE = 1;
  public static final int TYPE_GIF = 2;

  @BindView(R.id.rv_emotions)
  RecyclerView rvEmotions;
  @BindView(R.id.tl_emotion_toolbar)
  ToolbarView toolbarView;
  @BindView(R.id.tv_manager_emotion)
  TextView tvManagerEmotion;
  @BindView(R.id.tv_move_to_top)
  TextView tvMoveToTop;
  @BindView(R.id.tv_delete)
  TextView tvDelete;
  @BindView(R.id.tv_move_to_top_container)
  View tvMoveToTopContainer;


  /**
   * Backs the adapter, and every change to it is followed by a notify call; outside edit mode
   * index 0 holds the add tile, an EmotionInfo with no emoji URL, and the real emotions follow it.
   */
  LinkedList<EmotionInfo> emotionList = new LinkedList<>();
  /**
   * Emotions picked in edit mode, in tap order. The list is cleared on entering edit mode and sent
   * as-is to the presenter for move-to-top or delete. Removal after success matches it with
   * contains against the same objects held in emotionList.
   */
  LinkedList<EmotionInfo> selectedEmotions = new LinkedList<>();
  EmotionAdapter adapter;
  /**
   * Kept equal to the size of selectedEmotions by the item click listener; the two action buttons
   * are enabled only while it is above zero.
   */
  int selectedCount = 0;
  /**
   * True from enterEditMode until exitEditMode; the item click listener, the manage button and
   * back handling all read it.
   */
  boolean editing = false;

  /**
   * Cap on real emotions, checked by the item click listener before it opens the picker.
   */
  public static final int MAX_EMOTION_COUNT = 100;

  @Override
  protected void afterInitView() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_emotion_deal;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    toolbarView.init(this, R.string.emtion_deal_title);
    // The action buttons stay hidden until enterEditMode shows them.
    tvDelete.setVisibility(View.GONE);
    tvMoveToTop.setVisibility(View.GONE);
    tvMoveToTopContainer.setVisibility(View.GONE);
    adapter = new EmotionAdapter(emotionList);
    GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
    rvEmotions.setAdapter(adapter);
    rvEmotions.setLayoutManager(layoutManager);
    // Item taps go to EmotionItemClickListener, which reads and changes this activity's list and
    // selection fields directly.
    adapter.setOnItemClickListener(new EmotionItemClickListener(this));
    // Loading starts after the adapter is attached, so showEmotions always has a list and an
    // adapter to fill.
    presenter.loadEmotions();
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initData() {

  }

  @Override
  public void showEmotions(List<EmotionInfo> emotionInfoList) {
    // Rebuilds the whole list with the add tile first and then the loaded emotions; a null result
    // leaves only the add tile.
    emotionList.clear();
    emotionList.add(new EmotionInfo());
    if (emotionInfoList != null) {
      emotionList.addAll(emotionInfoList);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onMoveToTopSuccess(List<EmotionInfo> emotionInfoList) {
    // 退出编辑模式
    exitEditMode();
    // exitEditMode has already restored the add tile, so the list is [+, A, B, C]. With C then A
    // selected, removal leaves [+, B], and the copies [C', A'] go in at index 1, giving [+, C',
    // A', B].
    Iterator<EmotionInfo> iterator = emotionList.iterator();
    while (iterator.hasNext()) {
      EmotionInfo next = iterator.next();
      if (selectedEmotions.contains(next)) iterator.remove();
    }
    emotionList.addAll(1, emotionInfoList);
    adapter.notifyDataSetChanged();
    // EventBus subscribers are told that the emotion set changed.
    EventBus.getDefault().post(new EmotionChangedEvent());
  }

  @Override
  public void onDeleteSuccess() {
    // 退出编辑模式
    exitEditMode();
    // The deleted items are removed by matching them against selectedEmotions, after the add tile
    // has been put back.
    Iterator<EmotionInfo> iterator = emotionList.iterator();
    while (iterator.hasNext()) {
      EmotionInfo next = iterator.next();
      if (selectedEmotions.contains(next)) iterator.remove();
    }
    adapter.notifyDataSetChanged();
    EventBus.getDefault().post(new EmotionChangedEvent());
  }

  @Override
  public void addEmotion(EmotionInfo emotionInfo) {
    // Index 1 places the new emotion right after the add tile at index 0.
    emotionList.add(1, emotionInfo);
    adapter.notifyDataSetChanged();
    EventBus.getDefault().post(new EmotionChangedEvent());
  }

  @OnClick({R.id.tv_manager_emotion, R.id.tv_move_to_top, R.id.tv_delete})
  public void onClick(View view) {
    // A second guard on top of the debouncing listeners: any click that ClickThrottle judges rapid
    // is dropped.
    if (ClickThrottle.isRapidClick()) return;
    switch (view.getId()) {
      case R.id.tv_manager_emotion:
        if (editing) {
          exitEditMode();
        } else {
          // 表情数量为1（只有一个添加按钮的情况下，不进入编辑状态
          if (emotionList.size() <= 1) return;
          enterEditMode();
        }
        break;
      case R.id.tv_move_to_top:
        // A disabled button gets no clicks, so these calls come only while selectedCount is above
        // zero.
        presenter.moveToTop(selectedEmotions);
        break;
      case R.id.tv_delete:
        presenter.deleteEmotions(selectedEmotions);
        break;
    }
  }

  /**
   * The buttons appear disabled because nothing is selected yet. The old selection is cleared, and
   * the add tile at the front is removed so only real emotions can be tapped. Each real emotion is
   * then marked as editing and unselected, so the adapter draws an empty mark.
   */
  private void enterEditMode() {
    // 显示置顶和删除按钮
    tvMoveToTop.setEnabled(false);
    tvMoveToTop.setVisibility(View.VISIBLE);
    tvDelete.setEnabled(false);
    tvDelete.setVisibility(View.VISIBLE);
    tvMoveToTopContainer.setVisibility(View.VISIBLE);
    selectedEmotions.clear();
    ViewGroup.LayoutParams layoutParams = tvManagerEmotion.getLayoutParams();
    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    tvManagerEmotion.setLayoutParams(layoutParams);
    selectedCount = 0;
    tvManagerEmotion.setSelected(true);
    tvManagerEmotion.setText(R.string.complete);
    editing = true;
    emotionList.removeFirst();
    for (EmotionInfo emotionInfo : emotionList) {
      if (!TextUtils.isEmpty(emotionInfo.getEmojiUrl())) {
        emotionInfo.setEditing(true);
        emotionInfo.setSelected(false);
      }
    }
    adapter.notifyDataSetChanged();
  }

  /**
   * Reverses enterEditMode: it restores the manage label, puts a fresh add tile at index 0 and
   * clears the editing flag on each real emotion. It leaves the selection flags and
   * selectedEmotions as they are, so the success handlers can still read the selection after
   * calling it.
   */
  private void exitEditMode() {
    tvDelete.setVisibility(View.GONE);
    tvMoveToTop.setVisibility(View.GONE);
    tvMoveToTopContainer.setVisibility(View.GONE);
    ViewGroup.LayoutParams layoutParams = tvManagerEmotion.getLayoutParams();
    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    tvManagerEmotion.setLayoutParams(layoutParams);
    tvManagerEmotion.setText(R.string.emotion_make_up);
    tvManagerEmotion.setSelected(false);
    editing = false;
    emotionList.addFirst(new EmotionInfo());
    for (EmotionInfo emotionInfo : emotionList) {
      if (!TextUtils.isEmpty(emotionInfo.getEmojiUrl())) {
        emotionInfo.setEditing(false);
      }
    }
    adapter.notifyDataSetChanged();
  }

  // 申请权限后选择图片
  final void selectPic() {
    // The permission result goes to PermissionResultListener, which opens the picker only when
    // permission is granted; the picked file comes back through onActivityResult.
    PermissionHelper permissionHelper = new PermissionHelper(this);
    permissionHelper.setPermissions(PermissionHelper.getPhotoPermissions());
    permissionHelper.request(new PermissionResultListener(this));
  }

  @Override
  public void onBackPressed() {
    // Pressing back while editing only leaves edit mode and keeps the screen open.
    if (editing) {
      exitEditMode();
      return;
    }
    super.onBackPressed();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the picker request with an OK result is handled, and only when exactly one file came
    // back.
    if (requestCode == PictureConfig.CHOOSE_REQUEST) {
      if (resultCode == RESULT_OK) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList == null || selectList.size() != 1) return;
        LocalMedia localMedia = selectList.get(0);
        PictureHelper.useAndroidQPath(localMedia);
        String path = localMedia.getPath();
        int type = TYPE_IMAGE;
        // The checks run in order. A .gif keeps its original path even if a compressed copy
        // exists. Otherwise a compressed file wins over a cropped one, and an untouched image
        // keeps its original path. Example: a .jpg that was both cropped and compressed uploads
        // getCompressPath().
        if (path.toLowerCase().endsWith(".gif")) {
          // GIF图片使用原图路径
          type = TYPE_GIF;
        } else if (localMedia.isCompressed()) {
          path = localMedia.getCompressPath();
          type = TYPE_IMAGE;
        } else if (localMedia.isCut()) {
          path = localMedia.getCutPath();
          type = TYPE_IMAGE;
        } else {
          type = TYPE_IMAGE;
        }
        Log.e("onActivityResult", JSON.toJSONString(localMedia));
        localMedia.getWidth();
        localMedia.getHeight();
        // With inJustDecodeBounds set, decodeFile reads only the image header and fills outWidth
        // and outHeight without loading pixels, giving the size of the file that is actually
        // uploaded.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sourceWidth = opts.outWidth;
        int sourceHeight = opts.outHeight;
        presenter.uploadEmotion(path, type, sourceWidth, sourceHeight);
      }
    }
  }


  @Override
  @NonNull
  public EmotionDealPresenter createPresenter() {
    return new EmotionDealPresenter(this);
  }

  @Override
  public synchronized void showLoading3() {
    super.showLoading3();
  }

  @Override
  public synchronized void hideLoading3() {
    super.hideLoading3();
  }

  /**
   * The contract's plain loading hooks do nothing here; the callbacks in this package use
   * hideLoading3 instead.
   */
  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

}
