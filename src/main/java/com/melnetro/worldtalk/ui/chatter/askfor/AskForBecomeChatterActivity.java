/*
 * Screen for applying to become a chatter, driven by the state field through initView. In the
 * apply state the user picks a front photo and a person photo, each uploaded through the presenter
 * and shown back via showUploadedPhoto. The commit button is enabled only while both stored paths
 * are non-empty. Commit sends both paths to the presenter, whose reply arrives in onNextStep and
 * either opens the payment screen or finishes with RESULT_OK. In the pay state the screen loads a
 * price list, keeps its first entry and opens the pay-type screen with it. Picker and pay results
 * come back through onActivityResult.
 */
package com.melnetro.worldtalk.ui.chatter.askfor;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;

import app.picture.style.NewUserValuePackManager;
import app.picture.style.PictureHelper;
import app.util.ClickThrottle;
import app.util.DensityUtils;
import app.util.PermissionHelper;
import app.chat.event.EmptyMarkerSixteen;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AskForBecomeChatterActivity extends MvpActivity<AskForBecomeChatterContract.AskForBecomeChatterView, AskForBecomeChatterPresenter>
        implements AskForBecomeChatterContract.AskForBecomeChatterView {

    /**
     * onNextStep compares the status returned by the server against STATE_PAY, so these values
     * must match it.
     */
    public static final int STATE_APPLY = 1;
    public static final int STATE_PAY = 2;

    /**
     * Request codes for the pay-type screen and the payment screen; onActivityResult finishes the
     * activity when either returns.
     */
    public static final int REQUEST_SELECT_PAY = 1001;
    public static final int REQUEST_PAY = 1002;

    /**
     * Upload slot ids matched by showUploadedPhoto. 1 fills the front photo and 2 fills the person
     * photo; any other type only re-evaluates the commit button.
     */
    private static final int TYPE_FRONT = 1;
    private static final int TYPE_PERSON = 2;

    /**
     * The toolbar id comes from the picture library's R class, the same id the view binding looks
     * up.
     */
    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView mToolbar;

    @BindView(R.id.iv_iccard_forward_photo)
    ImageView ivIccardForwardPhoto;

    @BindView(R.id.iv_iccard_forward_photo_vertical)
    ImageView ivIccardForwardPhotoVertical;

    @BindView(R.id.text_commit)
    TextView textCommit;

    @BindView(R.id.iv_close_iccard)
    View ivCloseIccard;

    @BindView(R.id.iv_close_iccard_person)
    View ivCloseIccardPerson;

    /**
     * Bound through an id from another library's R class, as in the view binding. initView shows
     * it only in the apply state.
     */
    @BindView(com.kwad.sdk.R.id.scrollView)
    View scrollView;

    /**
     * Shown only outside the apply state, where initView also starts the price load.
     */
    @BindView(R.id.ll_become_chatter_pay_container)
    View llBecomeChatterPayContainer;

    @BindView(R.id.tv_pay_price_tips)
    TextView tvPayPriceTips;

    /**
     * Read when the picked image comes back, not when the picker opens, so it must still name the
     * intended slot at that point.
     */
    int pickTarget = 0;
    private int state = STATE_APPLY;
    /**
     * Each holds the filePath argument of showUploadedPhoto; picturePath is only used for display.
     * Both must be non-empty for commit to be enabled.
     */
    private String frontPhotoPath;
    private String personPhotoPath;
    /**
     * First entry of the loaded price list. It stays null until showPriceList receives a non-empty
     * list, and while it is null the pay button reloads prices.
     */
    private RechargeSortInfo rechargeSortInfo;

    /**
     * Builds a cancelable dialog around the inflated layout; confirming runs an empty listener.
     */
    private void showVerifyDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_logout_verify, null);
        MyApp.getInstance().getUserInfo();
        new CommonDialog.Builder(this)
                .setCancelable(true)
                .setCustomView(view)
                .setConfirmListener(dialog -> {
                }).create().show();
    }

    /**
     * Sets the isMain extra, which onBackPressed reads to run the main-screen refresh steps before
     * leaving.
     */
    public static void startFromMain(Activity activity, int requestCode, boolean isMain) {
        Intent intent = new Intent(activity, AskForBecomeChatterActivity.class);
        intent.putExtra("isMain", isMain);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Launches without isMain, so onBackPressed reads the default false.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AskForBecomeChatterActivity.class), requestCode);
    }

    @NonNull
    @Override
    public AskForBecomeChatterPresenter createPresenter() {
        return new AskForBecomeChatterPresenter(this);
    }

    /**
     * Both containers start hidden, then exactly one is shown by state: the form in STATE_APPLY,
     * or the pay container with a price load otherwise. The toolbar title is the same in both
     * branches.
     */
    @Override
    protected void initView() {
        llBecomeChatterPayContainer.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        if (state == STATE_APPLY) {
            mToolbar.init(this, R.string.chatter_permission_applicaion);
            scrollView.setVisibility(View.VISIBLE);
            textCommit.setText(MyApp.getInstance().getString(R.string.commit));
        } else {
            mToolbar.init(this, R.string.chatter_permission_applicaion);
            llBecomeChatterPayContainer.setVisibility(View.VISIBLE);
            super.presenter.loadPriceList();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_for_become_chatter;
    }

    @Override
    protected void afterInitView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a single picked image is handled; an empty or multi-item result is ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> imgs = PictureSelector.obtainMultipleResult(data);
            if (imgs != null && imgs.size() == 1) {
                LocalMedia image = imgs.get(0);
                PictureHelper.useAndroidQPath(image);

                // Path priority is the cropped file if the image was cut, else the compressed file
                // if compressed, else the original path. For example, an image both cut and
                // compressed uploads its cut path.
                String photoPath = image.getPath();
                if (image.isCut()) {
                    photoPath = image.getCutPath();
                } else if (image.isCompressed()) {
                    photoPath = image.getCompressPath();
                }

                // pickTarget is passed along, and showUploadedPhoto routes by its type argument.
                super.presenter.uploadImage(pickTarget, photoPath);
            }
        } else if (requestCode == REQUEST_SELECT_PAY && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == REQUEST_PAY) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // From main, it sets the refresh flag, posts an event and runs the value-pack check, then
        // finishes. Otherwise, in the apply state, it only sets RESULT_OK for the caller.
        if (getIntent().getBooleanExtra("isMain", false)) {
            AppSettings.needRefresh = true;
            EventBus.getDefault().post(new EmptyMarkerSixteen());
            NewUserValuePackManager.getInstance().checkShouldShow();
            finish();
        } else if (state == STATE_APPLY) {
            setResult(RESULT_OK);
        }
        // Reached on every path, including after finish() on the isMain path.
        super.onBackPressed();
    }

    @OnClick({R.id.fl_iccard_forward_photo_container, R.id.fl_iccard_forward_photo_vertical_container,
            R.id.text_commit, R.id.iv_close_iccard,
            R.id.iv_close_iccard_person, R.id.tv_to_pay})
    public void onClick(View view) {
        // Rapid repeated taps are dropped before any branch runs, so a double tap cannot start two
        // permission checks or two submissions.
        if (ClickThrottle.isRapidClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.fl_iccard_forward_photo_container: // 选择正面照片
                {
                    // The read-storage and camera permissions are checked, and the front-photo
                    // listener receives the outcome. pickTarget must name the front slot by the
                    // time the picked image returns.
                    PermissionHelper permissionHelper = new PermissionHelper(this);
                    permissionHelper.setPermissions(PermissionHelper.getReadStorageCameraPermissions());
                    permissionHelper.checkPermissions(new AskForBecomeChatterFrontPermissionListener(this));
                    break;
                }
            case R.id.iv_close_iccard: // 删除正面照片
                // Clearing the path restores the placeholder and hides the close button. Commit is
                // then disabled, because this path is now empty.
                frontPhotoPath = null;
                ivCloseIccard.setVisibility(View.GONE);
                ivIccardForwardPhoto.setImageResource(R.mipmap.ic_iccat_placeholder);
                textCommit.setEnabled(!(TextUtils.isEmpty(frontPhotoPath) || TextUtils.isEmpty(personPhotoPath)));
                break;
            case R.id.fl_iccard_forward_photo_vertical_container: // 选择人像照片
                {
                    // Same permission check as the front photo, with the listener for the person
                    // slot.
                    PermissionHelper permissionHelper = new PermissionHelper(this);
                    permissionHelper.setPermissions(PermissionHelper.getReadStorageCameraPermissions());
                    permissionHelper.checkPermissions(new AskForBecomeChatterVerticalPermissionListener(this));
                    break;
                }
            case R.id.iv_close_iccard_person: // 删除人像照片
                // Mirrors the front-photo removal for the person slot.
                personPhotoPath = null;
                ivCloseIccardPerson.setVisibility(View.GONE);
                ivIccardForwardPhotoVertical.setImageResource(R.mipmap.ic_iccat_placeholder_vertical);
                textCommit.setEnabled(!(TextUtils.isEmpty(frontPhotoPath) || TextUtils.isEmpty(personPhotoPath)));
                break;
            case R.id.text_commit: // 提交申请
                // Paths are sent as stored; the button is only enabled when both are non-empty.
                super.presenter.submitApplication(frontPhotoPath, personPhotoPath);
                break;
            case R.id.tv_to_pay: // 去支付
                // If prices have not arrived yet, the tap retries the price load instead of
                // opening the pay-type screen.
                if (rechargeSortInfo == null) {
                    super.presenter.loadPriceList();
                } else {
                    SelectPayTypeActivity.start(this, rechargeSortInfo, REQUEST_SELECT_PAY);
                }
                break;
            default:
                break;
        }
    }

    /**
     * picturePath is loaded for display with 5dp rounded corners, while filePath is the value kept
     * for submission.
     */
    @Override
    public void showUploadedPhoto(int type, String picturePath, String filePath) {
        if (type == TYPE_FRONT) {
            frontPhotoPath = filePath;
            GlideHelper.getGlideRequests(this).load(picturePath)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(this, (float) 5))))
                    .into(ivIccardForwardPhoto);
            ivCloseIccard.setVisibility(View.VISIBLE);
        } else if (type == TYPE_PERSON) {
            personPhotoPath = filePath;
            GlideHelper.getGlideRequests(this).load(picturePath)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(this, (float) 5))))
                    .into(ivIccardForwardPhotoVertical);
            ivCloseIccardPerson.setVisibility(View.VISIBLE);
        }

        // Commit needs both paths; for example, a set front path with a null person path leaves it
        // disabled.
        textCommit.setEnabled(!(TextUtils.isEmpty(frontPhotoPath) || TextUtils.isEmpty(personPhotoPath)));
    }

    /**
     * The parameter shadows the state field, which this method leaves unchanged. 2 opens the
     * payment screen and any other status finishes with RESULT_OK.
     */
    @Override
    public void onNextStep(int state) {
        if (state == STATE_PAY) {
            AskForBecomeChatterPayActivity.start(this, REQUEST_PAY);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showPriceList(List<RechargeSortInfo> rechargeList) {
        // An empty list leaves rechargeSortInfo null and the tips text unchanged.
        if (rechargeList.size() > 0) {
            rechargeSortInfo = rechargeList.get(0);
            // The first price is formatted with the Chinese or non-Chinese dollar template, chosen
            // by the user's info. It is then placed between the two tip strings.
            String defaultPrice = getString(MyApp.getInstance().getUserInfo().isChinese() ? R.string.unit_dollar_input_chinese : R.string.unit_dollar_input, rechargeList.get(0).getPrice());
            String chatterTips = MyApp.getInstance().getString(R.string.become_chatter_will_pay_bill);
            chatterTips = chatterTips + defaultPrice + MyApp.getInstance().getString(R.string.auth_bill);
            tvPayPriceTips.setText(chatterTips);
        }
    }
}
