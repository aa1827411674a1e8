/*
 * Shows a screen with three labelled values read from GlobalConfig and copies a value to the
 * clipboard when its text is long-pressed. onCreate inflates the layout, binds the views through
 * ButterKnife, looks up the toolbar, then runs initView, which fills the labels and values and so
 * needs the bound TextViews. Long presses reach onLongClick through the listeners that
 * ADActivity_ViewBinding installs.
 */
package com.melnetro.worldtalk.ui.set.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import app.apollo.GlobalConfig;
import app.util.ClipboardHelper;

import melnetro.basecode.util.ToastUtil;

public class ADActivity extends BaseActivity {
    /**
     * Looked up by id in onCreate rather than bound, using the id from the picture library's R
     * class.
     */
    private ToolbarView toolbarView;
    @BindView(R.id.text_phone)
    TextView mTextPhone;
    @BindView(R.id.text_phone_num)
    TextView mTextPhoneNum;
    @BindView(R.id.text_wechat)
    TextView mTextVx ;
    @BindView(R.id.text_wechat_num)
    TextView mTextVxNum ;
    @BindView(R.id.text_email)
    TextView mTextEmail ;
    @BindView(R.id.text_email_num)
    TextView mTextEmailNum ;

    /**
     * Starts the screen with an explicit intent and no extras; all shown content comes from
     * GlobalConfig.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ADActivity.class));
    }

    private void initView() {
        toolbarView.setup(this, R.string.ad_title);
        // Each label is the localized string followed by a full-width colon.
        mTextPhone.setText(getString(R.string.bind_tab_phone) + "：");
        mTextEmail.setText(getString(R.string.bind_tab_email) + "：");
        mTextVx.setText(getString(R.string.share_we_chat) + "：");
        // The phone, WeChat and email rows show GlobalConfig's lastNickname, lastAvatarUrl and
        // lastSignature in that order, and onLongClick copies from the same mapping.
        mTextPhoneNum.setText(GlobalConfig.lastNickname);
        mTextVxNum.setText( GlobalConfig.lastAvatarUrl);
        mTextEmailNum.setText(GlobalConfig.lastSignature);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        // Binding has to run before initView, or the TextView fields would still be null when
        // initView writes to them.
        ButterKnife.bind(this);
        toolbarView = (ToolbarView) findViewById(com.luck.picture.lib.R.id.toolbar);
        initView();
    }


    @OnLongClick({R.id.text_phone_num, R.id.text_wechat_num, R.id.text_email_num})
    public void onLongClick(View view) {
        // Each case copies the value shown in the pressed row, with its own clipboard label.
        switch (view.getId()) {
            case R.id.text_phone_num:
                ClipboardHelper.copyToClipboard(this, GlobalConfig.lastNickname, "ad_phone");
                break;
            case R.id.text_wechat_num:
                ClipboardHelper.copyToClipboard(this, GlobalConfig.lastAvatarUrl, "ad_vx");

                break;
            case R.id.text_email_num:
                ClipboardHelper.copyToClipboard(this, GlobalConfig.lastSignature, "ad_email");
                break;
        }
        // The toast follows the switch, so it appears for any view routed here, even one matching
        // no case.
        ToastUtil.showShort(R.string.setting_feed_back_email_copy);
    }
}
