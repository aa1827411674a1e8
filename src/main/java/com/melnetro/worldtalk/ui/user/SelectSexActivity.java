/*
 * Screen for choosing a sex. It highlights the value from the "sex" extra, where 0 is the woman
 * option and 1 is the man option. A tap on either layout updates the icons and text colours, posts
 * a ScoreHolder with 0 or 1 on the default EventBus, and closes the screen. It returns no
 * presenter and implements CompleteContract.View with empty methods, so the save and upload
 * callbacks do nothing here.
 */
package com.melnetro.worldtalk.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseMvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import app.chat.event.ScoreHolder;
import app.util.progress.ProgressCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description:性别选择
 */

public class SelectSexActivity extends BaseMvpActivity<CompletePresenter> implements CompleteContract.View, ProgressCallback {

    /**
     * These view fields are set by SelectSexActivity_ViewBinding and set back to null by its
     * unbind().
     */
    @BindView(R.id.woman_image)
    ImageView womanImage;
    @BindView(R.id.man_image)
    ImageView manImage;
    @BindView(R.id.man_text)
    TextView manText;
    @BindView(R.id.woman_text)
    TextView womanText;
    @BindView(R.id.tb_complete)
    ToolbarView tb_complete;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_sex;
    }


    /**
     * Returns null, so this screen has no presenter behind its view methods.
     */
    @Override
    protected CompletePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tb_complete.setup(this, R.string.complete_sheet_sex_title);

        // A missing extra reads as -1 and matches neither branch, which leaves the images and
        // colours the layout defines.
        if (getIntent().getIntExtra("sex", -1) == 0) {
            womanImage.setImageResource(R.mipmap.icon_woman_checked);
            manImage.setImageResource(R.mipmap.icon_man_unselected);
            // The unselected label gets text_dark1 and the selected one text_dark; onCheck uses
            // the same pairing.
            manText.setTextColor(ContextCompat.getColor(this, R.color.text_dark1));
            womanText.setTextColor(ContextCompat.getColor(this, R.color.text_dark));
        } else if (getIntent().getIntExtra("sex", -1) == 1) {
            womanImage.setImageResource(R.mipmap.icon_woman_unselected);
            manImage.setImageResource(R.mipmap.icon_man_checked);
            manText.setTextColor(ContextCompat.getColor(this, R.color.text_dark));
            womanText.setTextColor(ContextCompat.getColor(this, R.color.text_dark1));
        }
    }


    @OnClick({ R.id.iv_select_man_layout,R.id.iv_select_woman_layout})
    public void onCheck(View checkView) {
        // Any view other than the woman layout counts as choosing man. Both bound layouts route
        // here.
        if (checkView.getId() == R.id.iv_select_woman_layout) {
            womanImage.setImageResource(R.mipmap.icon_woman_checked);
            manImage.setImageResource(R.mipmap.icon_man_unselected);
            manText.setTextColor(ContextCompat.getColor(this, R.color.text_dark1));
            womanText.setTextColor(ContextCompat.getColor(this, R.color.text_dark));
            // 0 means woman and 1 means man, the same values onCreate reads from the "sex" extra.
            EventBus.getDefault().post(new ScoreHolder(0));
        } else {
            womanImage.setImageResource(R.mipmap.icon_woman_unselected);
            manImage.setImageResource(R.mipmap.icon_man_checked);
            manText.setTextColor(ContextCompat.getColor(this, R.color.text_dark));
            womanText.setTextColor(ContextCompat.getColor(this, R.color.text_dark1));
            EventBus.getDefault().post(new ScoreHolder(1));
        }
        // The screen closes right after posting, so the choice reaches the rest of the app only
        // through EventBus.
        finish();
    }


    /**
     * Left empty because this screen never saves, uploads or reports errors.
     */
    @Override
    public void onSaveSuccess() {

    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    @Override
    public void onUploadSucceeded(String remoteUrl) {

    }

    @Override
    public void onUploadError(int responseCode, String errorMsg) {

    }

    @Override
    public void onProgressChanged(int progress, int maxProgress) {

    }

    @Override
    public void onImageUrlReady(String headUrl) {

    }
}
