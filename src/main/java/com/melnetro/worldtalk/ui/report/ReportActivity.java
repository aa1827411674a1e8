/*
 * Screen for reporting a user, or a moment when a moment id is passed. It keeps a grid of up to
 * six proof images, requires at least one, and hands them to ReportPresenter for upload and
 * submission. The image list holds the picked paths plus a trailing placeholder that shows as an
 * add tile while fewer than six are picked. The presenter reads the talk id, remark, moment id and
 * report type through the ReportContract.View getters. It reports back through callbacks here that
 * toast, show a dialog or finish the activity.
 */
package com.melnetro.worldtalk.ui.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnetro.worldtalk.adapter.ReportImageAdapter;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseActivity;
import com.melnetro.worldtalk.ui.BaseMvpActivity;
import com.melnetro.worldtalk.ui.image.SimpleImageViewActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;

import app.upload.UploadConfig;
import app.picture.style.PictureHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import melnetro.basecode.util.Logger;
import melnetro.basecode.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseMvpActivity<ReportPresenter> implements View.OnClickListener, ReportContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    // Placeholder entry that shows the "add image" tile in the grid
    private static final String ADD_IMAGE_TAG = "image.add";
    private String talkId;
    /**
     * Set to -1 when opened through start, meaning a user report; getMomentsId and getReportType
     * branch on that sentinel.
     */
    private long momentsId;
    private static final String EXTRA_MOMENTS_ID = "bundle_moments_id";
    @BindView(R.id.tb_report)
    ToolbarView mToolbarView;
    @BindView(R.id.rv_report_images)
    RecyclerView rvImage;
    @BindView(R.id.et_report_remark)
    EditText etRemark;
    @BindView(R.id.btn_report)
    Button btnReport;
    @BindView(R.id.ll_report_proof_and_description)
    LinearLayout llProofRoot;

    /**
     * Backing list of the image grid, so every change here is followed by notifyDataSetChanged. It
     * holds at most six entries: picked paths in order, then ADD_IMAGE_TAG while fewer than six
     * paths are held.
     */
    private List<String> imagePaths;
    private ReportImageAdapter imageAdapter;
    private UploadConfig uploader;

    @Override
    protected ReportPresenter initPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        talkId = getIntent().getStringExtra("talkId");
        momentsId = getIntent().getLongExtra(EXTRA_MOMENTS_ID, -1);
        // Without a talk id a toast is shown, and onCreate returns before the toolbar, user
        // lookup, button and image grid are set up.
        if (TextUtils.isEmpty(talkId)) {
            ToastUtil.showShort(R.string.report_no_talk_id);
            return;
        }
        uploader = UploadConfig.createFallbackConfig(getApplicationContext());
        mToolbarView.init(this, momentsId == -1 ? R.string.report_user : R.string.report_moments);
        super.presenter.loadUserInfo(talkId);
        btnReport.setOnClickListener(this);
        imagePaths = new ArrayList<>();
        imagePaths.add(ADD_IMAGE_TAG);
        imageAdapter = new ReportImageAdapter(R.layout.item_report_image, imagePaths);
        imageAdapter.setOnItemClickListener(this);
        imageAdapter.setOnItemChildClickListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvImage.setLayoutManager(layoutManager);
        rvImage.setAdapter(imageAdapter);
        this.pendingUrls = new ArrayList<>();
    }

    private List<String> pendingUrls;

    @Override
    public void onClick(View v) {
        if (v == btnReport) {
            submitReport();
        }
    }

    private void submitReport(){
        List<String> imageList = getSelectedImagePaths();
        // The add placeholder is not counted, so an empty grid is rejected here and never reaches
        // the presenter.
        if (imageList.isEmpty()) {
            ToastUtil.showShort(R.string.report_please_upload_image);
            return;
        }
        presenter.submit(uploader, imageList);
    }

    private List<String> getSelectedImagePaths() {
        List<String> string = new ArrayList<>();
        for (int index = 0; index < imagePaths.size(); index++) {
            if (!ADD_IMAGE_TAG.equals(imagePaths.get(index))) {
                string.add(imagePaths.get(index));
            }
        }
        return string;
    }

    /**
     * Real images are the total size minus placeholder entries; for example, [a, b, ADD] gives 3 -
     * 1 = 2.
     */
    private int countSelectedImages() {
        int imageCount = 0;
        for (int i = 0; i < imagePaths.size(); i++) {
            String s = imagePaths.get(i);
            if (ADD_IMAGE_TAG.equals(s)) {
                imageCount ++;
            }
        }
        return imagePaths.size() - imageCount;
    }

    private void openImagePicker() {
        // Limits the picker to the free slots; with two images held, its maximum is 6 - 2 = 4.
        PictureHelper.openPickerWithMax(ReportActivity.this, 6 - countSelectedImages());
    }

    public static void start(Context context, String talkId) {
        startWithMoments(context, talkId, -1L);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == imageAdapter) {
            // Tapping a picked image opens it full size, while tapping the placeholder opens the
            // picker.
            if (!ADD_IMAGE_TAG.equals(imagePaths.get(position))) {
                SimpleImageViewActivity.start(this, imagePaths.get(position));
            } else {
                openImagePicker();
            }
        }
    }

    private void onImagesSelected(List<LocalMedia> selectImages) {
        if (selectImages == null || selectImages.isEmpty()) {
            Logger.log(BaseActivity.className, "MediaList is null or empty.");
            return;
        }
        // The placeholder is removed first so that new paths go ahead of it and it can be re-added
        // at the end.
        for (int j = 0; j < imagePaths.size(); j++) {
            if (ADD_IMAGE_TAG.equals(imagePaths.get(j))) {
                imagePaths.remove(j);
            }
        }
        // Stops once six paths are held, so extra picks are dropped. For example, with four images
        // held and three picked, two are added and the third is ignored.
        for (int i = 0; i < selectImages.size() && imagePaths.size() <= 5; i++) {
            LocalMedia media = selectImages.get(i);
            PictureHelper.useAndroidQPath(media);
            // 压缩或裁剪后的图片
            if (!TextUtils.isEmpty(media.getCompressPath())) {
                imagePaths.add(media.getCompressPath());
            } else {
                // 原图
                imagePaths.add(media.getPath());
            }
        }
        // The add tile returns only while a slot is free.
        if (imagePaths.size() < 6) {
            imagePaths.add(ADD_IMAGE_TAG);
        }
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public String getTalkId() {
        return this.talkId;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_item_report_delete) {
            // With six images there is no placeholder, so one is appended before the removal;
            // deleting from six images then leaves five plus the add tile. The adapter position is
            // used directly as an index into imagePaths.
            if (imagePaths.size() == 6 && !ADD_IMAGE_TAG.equals(imagePaths.get(5))) {
                imagePaths.add(ADD_IMAGE_TAG);
            }
            imagePaths.remove(position);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showUploadError(int code, String msg) {
        // Only the numeric code appears in the toast; the message text is not used.
        ToastUtil.showShort(getString(R.string.report_upload_failed, String.valueOf(code)));
    }

    @Override
    public void onReportSucceeded() {
        ToastUtil.showShort(R.string.report_commit_finished);
        finish();
    }

    @Override
    public String getRemark() {
        return etRemark.getText().toString();
    }

    @Override
    public Long getMomentsId() {
        // Maps the -1 sentinel to null so that a user report carries no moment id.
        return momentsId == -1 ? null : momentsId;
    }

    @Override
    public String getReportType() {
        return momentsId == -1 ? ReportPresenter.REPORT_TYPE_2 : ReportPresenter.REPORT_TYPE_1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful image picker result is handled; other request codes and cancelled
        // picks are ignored.
        switch (requestCode) {
            case com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    List<com.luck.picture.lib.entity.LocalMedia> selectImages = PictureSelector.obtainMultipleResult(data);
                    onImagesSelected(selectImages);
                    break;
                }
                break;
        }
    }

    public static void startWithMoments(Context context, String talkId, Long moments_id) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("talkId", talkId);
        intent.putExtra(EXTRA_MOMENTS_ID, moments_id);
        context.startActivity(intent);
    }

    @Override
    public void showError(String errorMsg) {
        // Shown by UserInfoCallback for an invalid token. The dialog is not cancelable, and its
        // confirm closes both the dialog and the activity.
        new CommonDialog.Builder(this)
                .setTitle(errorMsg)
                .setConfirmListener(dialog -> {
                    dialog.dismiss();
                    finish();
                })
                .setCancelButton(null, null)
                .setCancelable(false)
                .show();
    }
}
