/*
 * Runs a screen where the user either uploads a front and a vertical photo and submits them, or
 * pays a fee; the mode field chooses between them and starts in payment mode. A photo pick goes
 * through a permission listener that records currentSide, then the picker result in
 * onActivityResult, then the presenter's upload, whose callback returns through showUploadedPhoto
 * with the remote path. Both remote paths gate the commit button and are what submitApplication
 * sends. In payment mode the loaded price list fills rechargeInfo, which the pay button hands to
 * the pay-type screen, and a successful pay or verify result closes this screen with RESULT_OK.
 */
package com.melnetro.worldtalk.ui.chatter.askfor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;

import app.picture.style.PictureHelper;
import app.util.ClickThrottle;
import app.util.DensityUtils;
import app.util.PermissionHelper;

import java.util.List;

/**
 * 主播认证
 */
public class AskForBecomeChatterPayActivity extends MvpActivity<AskForBecomeChatterContract.AskForBecomeChatterView, AskForBecomeChatterPresenter> implements AskForBecomeChatterContract.AskForBecomeChatterView {
    /**
     * Values compared against the mode field. initView and onBackPressed branch only on MODE_FORM,
     * so every other value takes the payment path.
     */
    public static final int MODE_FORM = 1; //表单模式
    public static final int MODE_PAYMENT = 2; //支付认证
    /**
     * Request codes for screens launched from here. onActivityResult closes this screen with
     * RESULT_OK when either code comes back with RESULT_OK, and ignores any other result code.
     */
    public static final int REQUEST_PAY = 1001;
    public static final int REQUEST_VERIFY = 1002;
    /**
     * The toolbar and scroll view ids come from other R classes. They must still match ids in the
     * inflated layout, or the required-view lookup fails at bind time.
     */
    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView mToolbar;

    @BindView(R.id.text_commit)
    TextView textCommit;
    @BindView(R.id.iv_iccard_forward_photo)
    ImageView ivIccardForwardPhoto;

    @BindView(R.id.iv_iccard_forward_photo_vertical)
    ImageView ivIccardForwardPhotoVertical;

    @BindView(R.id.iv_close_iccard)
    View ivCloseIccard;

    @BindView(R.id.iv_close_iccard_person)
    View ivCloseIccardPerson;

    @BindView(com.kwad.sdk.R.id.scrollView)
    View scrollView;

    @BindView(R.id.ll_become_chatter_pay_container)
    View llBecomeChatterPayContainer;

    @BindView(R.id.tv_pay_price_tips)
    TextView tvPayPriceTips;

    @BindView(R.id.recharge_ask_help_full)
    TextView rechargeAskHelpFull;


    /**
     * Side codes that are matched in showUploadedPhoto. The pay permission listeners write the
     * same literal values, 1 and 2, into currentSide.
     */
    private static final int SIDE_FRONT = 1;
    private static final int SIDE_VERTICAL = 2;
    /**
     * Set by a permission listener when the picker opens and read when the picker result arrives,
     * so it decides which slot the next upload fills. It starts at 0, which matches neither side.
     */
    int currentSide = 0;

    /**
     * Hold the remote paths returned by the upload, not the local files. A null or empty value
     * means that side has no photo, which keeps the commit button disabled.
     */
    private String frontPhotoPath;
    private String verticalPhotoPath;

    /**
     * First entry of the last non-empty price list. While it is null, the pay button reloads
     * prices instead of opening the pay-type screen.
     */
    private RechargeSortInfo rechargeInfo;

    private int state = 0;
    /**
     * Selects the layout branch in initView and the back-button result. It starts in payment mode.
     */
    private int mode = MODE_PAYMENT;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_for_become_chatter;
    }

    @Override
    protected void afterInitView() {

    }


    /**
     * Hides both containers first, then reveals one. Form mode shows the photo form with a commit
     * label; otherwise the payment block is shown and prices are requested at once.
     */
    @Override
    protected void initView() {
        llBecomeChatterPayContainer.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        if (mode == MODE_FORM) {
            mToolbar.initWithTitle(this, R.string.chatter_permission_applicaion);
            scrollView.setVisibility(View.VISIBLE);
            textCommit.setText(MyApp.getInstance().getString(R.string.commit));
        } else {
            mToolbar.initWithTitle(this, R.string.chatter_permission_applicaion);
            llBecomeChatterPayContainer.setVisibility(View.VISIBLE);
            presenter.loadPriceList();
        }
        setupHelpText();
    }

    /**
     * Builds the help line from a template: "#1" is replaced by the service label, an 11dp icon is
     * drawn over the first two characters, and the label becomes a clickable span. For a template
     * "xxSee #1", the label starts at index 6 of the replaced text, so the link covers 6 up to 6
     * plus the label length.
     */
    private void setupHelpText() {
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        rechargeAskHelpFull.setMovementMethod(LinkMovementMethod.getInstance());
        String raw = getApplicationContext().getString(R.string.recharge_ask_help_full);
        String server = getApplicationContext().getString(R.string.Online_service);
        String result = raw.replace("#1", server);
        SpannableString ss = new SpannableString(result);
        Drawable drawable = getApplicationContext().getResources().getDrawable(R.drawable.bg_ask_help_warn);
        drawable.setBounds(0, 0, DensityUtils.dpToPx(getApplicationContext(), 11), DensityUtils.dpToPx(getApplicationContext(), 11));
        ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER);
        // The image span covers characters 0 to 2, so the template needs at least two leading
        // characters for the icon to draw over.
        ss.setSpan(imageSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // indexOf finds the first occurrence of the label. If the template lacked "#1" and the
        // label appeared nowhere else, it would return -1, and setSpan rejects a negative range.
        int index = result.indexOf(server);
        ss.setSpan(new OnlineServiceSpan(this), index, index + server.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        rechargeAskHelpFull.setText(ss);
    }

    private void showVerifyDialog() {
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_logout_verify, null, false);
        MyApp.getInstance().getUserInfo();
        new CommonDialog.Builder(this)
                .setCancelable(true)
                .setCustomView(customView)
                .setConfirmListener(dialog -> {

                })
                .create()
                .show();
    }

    /**
     * Mode 2 opens a new instance of this screen with REQUEST_VERIFY, and a RESULT_OK from it
     * later closes this one. Any other mode closes at once with RESULT_OK. The parameter shadows
     * the mode field.
     */
    @Override
    public void onNextStep(int mode) {
        if (mode == 2) {
            start(this, REQUEST_VERIFY);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }


    @OnClick({R.id.text_commit, R.id.iv_close_iccard, R.id.iv_close_iccard_person, R.id.fl_iccard_forward_photo_container, R.id.fl_iccard_forward_photo_vertical_container, R.id.tv_to_pay})
    public void onClick(View view) {
        // Drops any click that ClickThrottle counts as rapid, on top of the binding's own
        // debouncing.
        if (ClickThrottle.isRapidClick()) return;
        switch (view.getId()) {
            // Clearing a side nulls its remote path, restores the placeholder image and rechecks
            // the commit button, which needs both paths.
            case R.id.iv_close_iccard:
                frontPhotoPath = null;
                ivCloseIccard.setVisibility(View.GONE);
                ivIccardForwardPhoto.setImageResource(R.mipmap.ic_iccat_placeholder);
                textCommit.setEnabled(!(TextUtils.isEmpty(frontPhotoPath) || TextUtils.isEmpty(verticalPhotoPath)));
                break;
            case R.id.iv_close_iccard_person:
                verticalPhotoPath = null;
                ivCloseIccardPerson.setVisibility(View.GONE);
                ivIccardForwardPhotoVertical.setImageResource(R.mipmap.ic_iccat_placeholder_vertical);
                textCommit.setEnabled(!(TextUtils.isEmpty(frontPhotoPath) || TextUtils.isEmpty(verticalPhotoPath)));
                break;
            // Each photo slot first requests the permissions from getReadStorageCameraPermissions.
            // The listener opens the picker and sets currentSide only when they are granted.
            case R.id.fl_iccard_forward_photo_container:
                PermissionHelper frontPermissionHelper = new PermissionHelper(this);
                frontPermissionHelper.setPermissions(PermissionHelper.getReadStorageCameraPermissions());
                frontPermissionHelper.checkPermissions(new PayFrontPermissionListener(this));
                break;
            case R.id.fl_iccard_forward_photo_vertical_container:
                PermissionHelper verticalPermissionHelper = new PermissionHelper(this);
                verticalPermissionHelper.setPermissions(PermissionHelper.getReadStorageCameraPermissions());
                verticalPermissionHelper.checkPermissions(new PayVerticalPermissionListener(this));
                break;
            // Sends whatever remote paths are stored. The button's enabled state is recomputed
            // after every upload or clear, so it only becomes enabled when both paths are
            // non-empty.
            case R.id.text_commit:
                presenter.submitApplication(frontPhotoPath, verticalPhotoPath);
                break;
            case R.id.tv_to_pay:
                // With no prices loaded, a tap retries the price request instead of paying. The
                // first tap after a non-empty list arrives opens the pay-type screen.
                if (rechargeInfo == null) {
                    presenter.loadPriceList();
                } else {
                    SelectPayTypeActivity.start(this, rechargeInfo, REQUEST_PAY);
                }
                break;
        }
    }

    /**
     * Handles three kinds of result: a picker choice, which triggers the upload, and successful
     * pay or verify results, which close this screen with RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only a single selected item is used. A null, empty or multi-item selection is
            // ignored and nothing is uploaded.
            if (selectList != null && selectList.size() == 1) {
                LocalMedia media = selectList.get(0);
                PictureHelper.useAndroidQPath(media);
                String picturePath = media.getPath();
                // Prefers the cropped file, then the compressed one, and otherwise keeps the
                // original path. For example, an item that is both cut and compressed uploads its
                // cut path.
                if (media.isCut()) {
                    picturePath = media.getCutPath();
                } else if (media.isCompressed()) {
                    picturePath = media.getCompressPath();
                }
                // The side comes from currentSide, which was set when the picker was opened.
                presenter.uploadImage(currentSide, picturePath);
            }
        } else if (requestCode == REQUEST_PAY && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == REQUEST_VERIFY && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void initData() {

    }


    /**
     * Launches for a result, so the caller's onActivityResult receives the RESULT_OK that this
     * screen sets.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AskForBecomeChatterPayActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * In form mode, backing out still reports RESULT_OK to the caller. In payment mode the result
     * stays whatever was set before.
     */
    @Override
    public void onBackPressed() {
        if (mode == MODE_FORM) {
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }


    @NonNull
    @Override
    public AskForBecomeChatterPresenter createPresenter() {
        return new AskForBecomeChatterPresenter(this);
    }


    /**
     * Stores the remote path for the matching side and previews the local file with 5dp rounded
     * corners. A side other than 1 or 2 changes nothing except the commit recheck.
     */
    @Override
    public void showUploadedPhoto(int side, String localPath, String remotePath) {
        if (side == SIDE_FRONT) {
            frontPhotoPath = remotePath;
            GlideHelper.getGlideRequests(this).load(localPath)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(this, 5))))
                    .into(ivIccardForwardPhoto);
            ivCloseIccard.setVisibility(View.VISIBLE);
        } else if (side == SIDE_VERTICAL) {
            verticalPhotoPath = remotePath;
            GlideHelper.getGlideRequests(this).load(localPath)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(this, 5))))
                    .into(ivIccardForwardPhotoVertical);
            ivCloseIccardPerson.setVisibility(View.VISIBLE);
        }

        // Enabled only when both remote paths are non-empty. For example, after only the front
        // upload, verticalPhotoPath is null, the inner OR is true, and the button stays disabled.
        textCommit.setEnabled(!(TextUtils.isEmpty(frontPhotoPath) || TextUtils.isEmpty(verticalPhotoPath)));
    }


    /**
     * Uses only the first entry. Its price fills a currency format chosen by the user's isChinese
     * flag, placed between two fixed strings. An empty list leaves both rechargeInfo and the tips
     * text untouched.
     */
    @Override
    public void showPriceList(List<RechargeSortInfo> sortInfoList) {
        if (sortInfoList.size() > 0) {
            rechargeInfo = sortInfoList.get(0);
            boolean isChinese = MyApp.getInstance().getUserInfo().isChinese();
            String minPrice = this.getString(isChinese ? R.string.unit_dollar_input_chinese : R.string.unit_dollar_input, sortInfoList.get(0).getPrice());
            String tips = MyApp.getInstance().getString(R.string.become_chatter_will_pay_bill) + minPrice + MyApp.getInstance().getString(R.string.auth_bill);
            tvPayPriceTips.setText(tips);
        }
    }
}
