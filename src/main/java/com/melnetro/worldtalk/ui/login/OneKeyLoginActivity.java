/*
 * Builds the one-key login screen. It shows the signed-in user's masked phone, name and avatar,
 * picks which third-party login buttons are visible for the current channel, and gives each button
 * its own click listener. onCreate sets oneKeyMode before the base onCreate and then calls
 * initView. onResume and dispatchLogin read the same stored flag, keyed through oneKeyMode, to
 * restore the contract checkbox and to choose between loginWithOneKey and loginWithUmeng. Buttons
 * named in GlobalConfig.cachedPhones are hidden at startup and again on each UpdateThirdPartEvent.
 */
package com.melnetro.worldtalk.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import app.apollo.GlobalConfig;
import app.chat.event.UpdateThirdPartEvent;
import app.picture.style.ShareHelper;
import app.util.ChannelUtils;
import app.util.DensityUtils;
import app.util.PrefsUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneKeyLoginActivity extends LoginUmengActivity {

    @BindView(R.id.tv_one_key_phone)
    TextView tvOneKeyPhone;

    @BindView(R.id.view1)
    TextView tvOneKeyName;

    @BindView(R.id.btn_other_pone)
    View btnOtherPone;

    @BindView(R.id.tv_one_key_phone_layout)
    View tvOneKeyPhoneLayout;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;



    private void initView() {
        UserInfo userinfo = MyApp.getInstance().getUserInfo();

        // With no user, the phone, name and masked-number views keep whatever the layout gives
        // them; only the avatar falls back below.
        if (userinfo != null) {
            String mobileNumber = "";
            if (!TextUtils.isEmpty(userinfo.getPhone())) {
                mobileNumber = userinfo.getPhone();
            }
            if (TextUtils.isEmpty(mobileNumber)) {
                tvOneKeyPhoneLayout.setVisibility(View.GONE);
            } else {
                tvOneKeyPhoneLayout.setVisibility(View.VISIBLE);
                // Numbers longer than 10 characters keep their first three and last four
                // characters, so 12345678901 is shown as 123****8901. Numbers of 10 characters or
                // fewer are shown in full.
                if (mobileNumber.length() > 10) {
                    mobileNumber = mobileNumber.substring(0, 3) + "****" + mobileNumber.substring(mobileNumber.length() - 4);
                    tvOneKeyPhone.setText(mobileNumber);
                } else {
                    tvOneKeyPhone.setText(mobileNumber);
                }
            }

            // An empty or null name falls back to the communication string resource.
            tvOneKeyName.setText(TextUtils.isEmpty(userinfo.getName()) ? getString(R.string.communication) : userinfo.getName());
        }

        // A stored avatar URL is loaded when present. A null user or an empty avatar falls back to
        // the launcher icon. Both paths round the corners by 10 dp converted to pixels.
        if (userinfo != null && !TextUtils.isEmpty(userinfo.getHeadPortrait())) {
            Glide.with(this).load(userinfo.getHeadPortrait())
                    .transform(new RoundedCorners(DensityUtils.dpToPx(this, 10.0F))).into(ivLogo);
        } else {
            Glide.with(this).load(R.mipmap.ic_launcher)
                    .transform(new RoundedCorners(DensityUtils.dpToPx(this, 10.0F))).into(ivLogo);
        }

        View qq = findViewById(R.id.btn_qq);
        View xiaomi = findViewById(R.id.btn_xiaomi);
        final View wechat = findViewById(R.id.btn_wechat);
        final View sina = findViewById(R.id.btn_sina);
        final View facebook = findViewById(R.id.btn_facebook);
        final View google = findViewById(R.id.btn_google);
        final View hwAuthLogInButton = findViewById(R.id.btn_huawei);
        final View btnEmal = findViewById(R.id.btn_emal);
        // The Xiaomi button is shown only on the Xiaomi channel here, but
        // hideUnsupportedThirdParty can still hide it afterwards.
        if (ChannelUtils.isXiaomiChannel()) {
            xiaomi.setVisibility(View.VISIBLE);
        } else {
            xiaomi.setVisibility(View.GONE);
        }
        // A limited channel hides QQ, WeChat, Weibo, Facebook and Google but leaves the Huawei
        // button as the layout sets it. Otherwise Huawei is hidden in both branches, and share
        // blocking also hides WeChat, QQ and Weibo.
        if (ChannelUtils.isLimitedChannel()){
            qq.setVisibility(View.GONE);
            wechat.setVisibility(View.GONE);
            sina.setVisibility(View.GONE);
            facebook.setVisibility(View.GONE);
            google.setVisibility(View.GONE);
        } else {
            if (ShareHelper.isShareBlocked()) {
                wechat.setVisibility(View.GONE);
                qq.setVisibility(View.GONE);
                sina.setVisibility(View.GONE);
                hwAuthLogInButton.setVisibility(View.GONE);
            } else {
                hwAuthLogInButton.setVisibility(View.GONE);
            }
        }

        // Listeners are attached whether or not a button was hidden above.
        findViewById(R.id.btn_cur_phone_login).setOnClickListener(new OneKeyLoginConfirmListener(this));
        qq.setOnClickListener(new OneKeyQqClickListener(this));

        wechat.setOnClickListener(new OneKeyWechatClickListener(this));
        sina.setOnClickListener(new OneKeyWeiboClickListener(this));
        facebook.setOnClickListener(new OneKeyFacebookClickListener(this));
        google.setOnClickListener(new OneKeyGoogleClickListener(this));
        hwAuthLogInButton.setOnClickListener(new OneKeyHuaweiClickListener(this));
        xiaomi.setOnClickListener(new OneKeyXiaomiClickListener(this));
        btnEmal.setOnClickListener(new EmailLoginClickListener(this));
        findViewById(R.id.btn_other_pone).setOnClickListener(new OneKeyToLoginUmengListener(this));

        // Runs after the channel rules, so the cached list can only hide more buttons and never
        // shows one hidden above.
        hideUnsupportedThirdParty();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_key_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already true for whatever the base class does
        // during creation. It also selects the preference key read in onResume and dispatchLogin.
        oneKeyMode = true;
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume so the checkbox matches the stored flag, and it is unchecked
        // when nothing has been saved.
        boolean check = (boolean) PrefsUtil.get(this, AppSettings.keyOf(oneKeyMode), false);
        mImageContractIsSelected.setSelected(check);
    }

    /**
     * Delivered on the main thread, so the view lookups in hideUnsupportedThirdParty run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onUpdateThirdPartEvent(UpdateThirdPartEvent event) {
        hideUnsupportedThirdParty();
    }

    /**
     * Hides each third-party button whose name is in GlobalConfig.cachedPhones and never shows
     * one, so removing a name from the list does not bring its button back. Names outside the
     * switch, such as a Huawei entry, are ignored. Any exception, a null list included, is printed
     * and swallowed so the screen still loads.
     */
    private void hideUnsupportedThirdParty() {
        try {
            for (String third : GlobalConfig.cachedPhones) {
                switch (third) {
                    case "weibo":
                        findViewById(R.id.btn_sina).setVisibility(View.GONE);
                        break;

                    case "google":
                        findViewById(R.id.btn_google).setVisibility(View.GONE);
                        break;

                    case "facebook":
                        findViewById(R.id.btn_facebook).setVisibility(View.GONE);
                        break;

                    case "xiaomi":
                        findViewById(R.id.btn_xiaomi).setVisibility(View.GONE);
                        break;

                    case "qq":
                        findViewById(R.id.btn_qq).setVisibility(View.GONE);
                        break;

                    case "wechat":
                        findViewById(R.id.btn_wechat).setVisibility(View.GONE);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the login path from the same stored flag that drives the contract checkbox: true
     * calls loginWithOneKey, and false or unset calls loginWithUmeng, each with the given
     * loginType.
     */
    final void dispatchLogin( int loginType) {
        boolean oneKeyLogin = (boolean) PrefsUtil.get(this, AppSettings.keyOf(oneKeyMode), false);
        if (oneKeyLogin)
            loginWithOneKey(loginType);
        else
            loginWithUmeng(loginType);
    }
}
