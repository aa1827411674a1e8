/*
 * Inflates a row of badge icons and sets each icon's visibility and image from one user's
 * attributes. The public setters funnel into a private setFlagsWithCheck. That method recomputes
 * the gender, VIP, official, verification, medal and anchor badges in one pass, and records in
 * visibleExpectGender whether any badge other than gender ended up visible. showGender and
 * userType must be set before that call because the pass reads them, and the pass resets userType
 * to USER_TYPE_ONE at its end. Clicks on the verification badge are forwarded to the listener
 * given to setOnFlagClickListener.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.melnetro.worldtalk.adapter.circle.official.OfficialAccountHelper;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;

import app.apollo.GlobalConfig;

public class UserFlagLinearLayout extends LinearLayout {
    public static final int USER_TYPE_ONE = 1;
    public static final int USER_TYPE_TWO = 2;
    public static final int USER_TYPE_THREE = 3;
    public static final int USER_TYPE_FOUR = 4;

    private ImageView genderImage;
    private ImageView vipImage;
    private ImageView officeImage;
    private ImageView personAuthImage;
    private ImageView flagImage;
    private ImageView anchorImage;
    private ImageView personMedalImage;

    private onFlagListener mOnFlagListener;

    private boolean showGender = true;

    /**
     * Reset to false at the start of each pass, then true once at least one badge other than
     * gender is shown.
     */
    private boolean visibleExpectGender = false;

    public boolean getVisibleExpectGender() {
        return visibleExpectGender;
    }

    /**
     * Read by the next setFlagsWithCheck pass, where USER_TYPE_TWO can show the anchor badge; the
     * pass then resets it to USER_TYPE_ONE.
     */
    public int userType = 1;

    public UserFlagLinearLayout(Context context) {
        this(context, null);
    }

    /**
     * Separate from the flag pass, which never touches this image: it shows the flag image and
     * loads the drawable into it via Glide, cropped to a circle.
     */
    public void setIvFlag(Drawable drawable) {
        flagImage.setVisibility(VISIBLE);
        Glide.with(getContext()).load(drawable).circleCrop().into(flagImage);
    }

    public void setOnFlagClickListener(onFlagListener listener) {
        mOnFlagListener = listener;
    }

    /**
     * Only stored here; the gender badge changes on the next setFlagsWithCheck pass.
     */
    public void setShowGender(boolean showGender) {
        this.showGender = showGender;
    }

    /**
     * Applies to the next setFlagsWithCheck call only, so callers that want the anchor badge must
     * set it again before every call.
     */
    public void setUserType(int uType) {
        userType=uType;
    }

    public UserFlagLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserFlagLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        setupListeners();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_user_flag, this, true);
        genderImage = findViewById(R.id.img_gender);
        flagImage = findViewById(R.id.iv_flag);
        vipImage = findViewById(R.id.img_vip);
        officeImage = findViewById(R.id.img_office);
        personAuthImage = findViewById(R.id.img_person_auth);
        personMedalImage = findViewById(R.id.img_person_metal);
        anchorImage = findViewById(R.id.iv_anchor);

    }

    private void setupListeners() {
        // Only the verification badge is clickable, and a click with no listener set is ignored.
        personAuthImage.setOnClickListener((v) -> {
            if (mOnFlagListener != null) {
                mOnFlagListener.onClick(v);
            }
        });
    }

    /**
     * 男 1  女 0
     */
    public void setUserInfo(UserInfo userInfo, boolean online, int mWealthLevel, int userLevel) {
        setFlagsWithCheck(userInfo.getSex(), userInfo.getVip(), userInfo.getTalkId(), userInfo.getIdentStatus(), online, mWealthLevel, userLevel, false);
    }

    public void setFlags(int sex, int vip, String talkId, int identStatus, boolean isOnline, int mWealthLevel, int userLevel) {
        // Any nonzero sex counts as male, so 1 is male and 0 is female, as in the note above.
        setFlagsWithCheck(sex != 0, vip, talkId, identStatus, isOnline, mWealthLevel, userLevel, false);
    }

    public void setFlagsWithCheck(int sex, int vip, String talkId, int identStatus, boolean isOnline, int mWealthLevel, int userLevel, boolean vipcheck) {
        setFlagsWithCheck(sex != 0, vip, talkId, identStatus, isOnline, mWealthLevel, userLevel, vipcheck);
    }

    /**
     * Hides the badge only until the next pass, which sets its visibility again from identStatus.
     */
    public void hidePersonAuth() {
        personAuthImage.setVisibility(GONE);
    }

    private void setFlagsWithCheck(boolean male, int vip, String talkId, int identStatus, boolean isOnline, int mWealthLevel, int userLevel, boolean vipCheck) {
        visibleExpectGender = false;
        if (showGender) {
            genderImage.setVisibility(VISIBLE);
            genderImage.setImageResource(male ? R.mipmap.ic_common_info_male : R.mipmap.ic_common_info_female);
        } else {
            genderImage.setVisibility(GONE);
        }

        // Any positive vip shows the normal badge, and 12 or more swaps in the yearly image; for
        // example, vip 3 shows the normal image and vip 12 the yearly one.
        if (vip > 0) {
            vipImage.setVisibility(VISIBLE);
            visibleExpectGender = true;
            vipImage.setImageResource(R.mipmap.ic_vip_user_flag_normal);
            if (vip >= 12) {
                vipImage.setImageResource(R.mipmap.ic_vip_exposure_year);
            }
        } else {
            vipImage.setVisibility(GONE);
        }

        // -1 means talkId has no official icon. Any other value is a drawable shown in place of
        // the gender badge, which is hidden here even when showGender is true.
        int id = OfficialAccountHelper.findDefaultIconRes(talkId);
        if (id == -1) {
            officeImage.setVisibility(GONE);
        } else {
            visibleExpectGender = true;
            officeImage.setVisibility(VISIBLE);
            officeImage.setImageResource(id);
            genderImage.setVisibility(GONE);
        }
        //认证
        personAuthImage.setImageResource(R.mipmap.bg_person_auth_flag);
        // Only identStatus 2 shows the verification badge; its image is set beforehand on every
        // pass regardless.
        if (identStatus == 2) {
            personAuthImage.setVisibility(VISIBLE);
            visibleExpectGender = true;
        } else {
            personAuthImage.setVisibility(GONE);
        }
        // The medal is made visible first, then hidden again unless userLevel is one of the three
        // values below, each mapped to its own image.
        personMedalImage.setVisibility(View.VISIBLE);
        if (userLevel == 10001) {
            personMedalImage.setImageResource(R.mipmap.me_medal_bronze);
            visibleExpectGender = true;
        } else if (userLevel == 10002) {
            personMedalImage.setImageResource(R.mipmap.me_medal_copper);
            visibleExpectGender = true;
        } else if (userLevel == 10003) {
            personMedalImage.setImageResource(R.mipmap.me_medal_gold);
            visibleExpectGender = true;
        } else {
            personMedalImage.setVisibility(GONE);
        }
        anchorImage.setVisibility(View.GONE);
        // The anchor badge, hidden just above, is shown only when GlobalConfig.loginAttempts is
        // exactly 1 and userType is USER_TYPE_TWO.
        if (GlobalConfig.loginAttempts == 1) {
            if (userType == USER_TYPE_TWO) {
                visibleExpectGender = true;
                anchorImage.setVisibility(View.VISIBLE);
            }
        }
        userType = USER_TYPE_ONE;
    }

    public interface onFlagListener {
        void onClick(View r);
    }
}
