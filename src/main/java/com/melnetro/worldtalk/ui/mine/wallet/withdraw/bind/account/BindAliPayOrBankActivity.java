/*
 * Lets a user bind or edit the account that withdrawals go to: Alipay or a Chinese bank card for
 * Chinese users, an overseas bank account for everyone else. The launching screen passes a
 * MineWalletInfo as JSON. afterInitView then either starts a new binding from the logged-in user's
 * country or fills the form from the saved account. showAliPayForm, showBankForm and
 * showForeignForm decide which section is visible, and updateBindButton reads that visibility to
 * choose which fields must be filled. The bank, country and phone-area pickers return through
 * onActivityResult, and onBindSuccess closes the screen with RESULT_OK.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.account;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.RegionUtil;
import app.util.TextStyleUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.BankSelectInfo;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.bank.BankListActivity;
import com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone.WithDrawBindPhoneActivity;
import com.melnetro.worldtalk.ui.mine.wallet.withdraw.password.SetWithdrawPasswordActivity;
import com.melnetro.worldtalk.ui.region.RegionActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

public class BindAliPayOrBankActivity extends MvpActivity<BindAliPayOrBankContract.BindAliPayOrBankView, BindAliPayOrBankPresenter> implements
        BindAliPayOrBankContract.BindAliPayOrBankView {
    /**
     * Request codes for startActivityForResult; onActivityResult dispatches on REQUEST_BANK,
     * REQUEST_REGION and REQUEST_PHONE_AREA, so the values must stay distinct.
     */
    private static final int REQUEST_BANK = 0;
    private static final int REQUEST_REGION = 1;

    private static final int REQUEST_PHONE_AREA = 2;
    private static final int REQUEST_SET_PASSWORD = 3;
    /**
     * Extra key for the wallet info JSON. startWithInfo writes it and afterInitView reads it.
     */
    private static final String EXTRA_BUNDLE_ALL = "bundle_all";
    @BindView(R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(R.id.txt_tip)
    TextView mTxtTip;
    @BindView(R.id.img_country)
    ImageView mImgCountry;
    @BindView(R.id.txt_country)
    TextView mTxtCountry;
    @BindView(R.id.lyt_country)
    LinearLayout mLytCountry;
    @BindView(R.id.lyt_alipay)
    LinearLayout mLytAlipay;
    @BindView(R.id.lyt_bank)
    LinearLayout mLytBank;
    @BindView(R.id.lyt_select_bank)
    LinearLayout mLytSelectBank;

    @BindView(R.id.lyt_alipay_account)
    LinearLayout mLytAlipayAccount;
    @BindView(R.id.lyt_chinese_bank)
    LinearLayout mLytChineseBank;
    @BindView(R.id.lyt_foreign_account)
    LinearLayout mLytForeignAccount;
    @BindView(R.id.lyt_phone)
    LinearLayout mLytPhone;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;

    @BindView(R.id.edt_alipay_account)
    EditText mEdtAlipayAccount;
    @BindView(R.id.edt_alipay_real_name)
    EditText mEdtAlipayRealName;
    @BindView(R.id.edt_bank_chinese_name_user)
    EditText mEdtBankChineseUserName;
    @BindView(R.id.edt_bank_chinese_id_card)
    EditText mEdtBankChineseIDCard;
    @BindView(R.id.edt_bank_chinese_card_num)
    EditText mEdtBankChineseCardNum;
    @BindView(R.id.txt_bank_chinese_name)
    TextView mTxtBankChineseName;

    @BindView(R.id.edt_foreign_bank_num)
    EditText mEdtForeignBankNum;
    @BindView(R.id.edt_foreign_user_name)
    EditText mEdtForeignUserName;
    @BindView(R.id.edt_foreign_address)
    EditText mEdtForeignAddress;
    @BindView(R.id.edt_foreign_open_code)
    EditText mEdtForeignOpenCode;
    @BindView(R.id.lyt_foreign_code_swift)
    View mForeignCodeSwift;
    @BindView(R.id.lyt_foreign_code_clear)
    View mForeignCodeClear;
    @BindView(R.id.txt_bind)
    TextView mTxtBind;


    @BindView(R.id.txt_phone_area)
    TextView mTxtPhoneArea;

    /**
     * One watcher instance, constructed with this activity, is attached to all ten form fields in
     * initData.
     */
    private TextWatcher textWatcher = new BindTextWatcher(this);
    /**
     * Null until afterInitView parses the intent extra; every show*Form method reads isNoAccount
     * on it for the toolbar title, so no form may be shown before that.
     */
    private MineWalletInfo walletInfo;

    /**
     * Looks the country up with RegionUtil; when it is found, shows its name and fills the phone
     * area label with its code. The form switch happens regardless, so an unknown code still
     * chooses Alipay or overseas from UserInfo.isChinese alone.
     */
    private void showCountry(String country) {
        Region cc = RegionUtil.getRegion(this, country);
        if (cc != null) {
            mTxtCountry.setText(cc.getName());
            mTxtPhoneArea.setText(getString(R.string.withdraw_bind_phone_are_code_input, cc.getCode()));
        }
        if (UserInfo.isChinese(country)) {
            showAliPayForm();
        } else {
            showForeignForm();
        }
    }

    /**
     * Shows both the Alipay and bank tabs with Alipay selected and only the Alipay fields visible.
     * The title picks the add or edit variant from walletInfo, and updateBindButton runs again
     * because the required fields change with the visible section.
     */
    private void showAliPayForm() {
        mTxtTip.setText(R.string.wallet_withdraw_bind_alipay_tip);
        mToolbar.setTitle(walletInfo.isNoAccount() ? R.string.withdraw_bind_title_alipay : R.string.withdraw_bind_title_alipay_edit);
        mLytAlipay.setVisibility(View.VISIBLE);
        mLytBank.setVisibility(View.VISIBLE);
        mLytAlipay.setSelected(true);
        mLytBank.setSelected(false);

        mLytAlipayAccount.setVisibility(View.VISIBLE);
        mLytChineseBank.setVisibility(View.GONE);
        mLytForeignAccount.setVisibility(View.GONE);
        updateBindButton();
    }

    /**
     * Same tab layout as the Alipay form, but with the bank tab selected and only the Chinese bank
     * card section visible.
     */
    private void showBankForm() {
        mTxtTip.setText(R.string.wallet_withdraw_bind_bank_tip);
        mToolbar.setTitle(walletInfo.isNoAccount() ? R.string.withdraw_bind_title_bank : R.string.withdraw_bind_title_bank_edit);
        mLytAlipay.setVisibility(View.VISIBLE);
        mLytBank.setVisibility(View.VISIBLE);
        mLytBank.setSelected(true);
        mLytAlipay.setSelected(false);

        mLytAlipayAccount.setVisibility(View.GONE);
        mLytChineseBank.setVisibility(View.VISIBLE);
        mLytForeignAccount.setVisibility(View.GONE);
        updateBindButton();
    }

    /**
     * Overseas accounts hide both tabs and show only the foreign section; just the SWIFT view is
     * marked selected here, while toggleSwiftCode also deselects the other code view and swaps the
     * hint.
     */
    private void showForeignForm() {
        mTxtTip.setText(R.string.wallet_withdraw_bind_bank_tip);
        mToolbar.setTitle(walletInfo.isNoAccount() ? R.string.withdraw_bind_title_bank : R.string.withdraw_bind_title_bank_edit);
        mLytAlipay.setVisibility(View.GONE);
        mLytBank.setVisibility(View.GONE);
        mLytAlipayAccount.setVisibility(View.GONE);
        mLytChineseBank.setVisibility(View.GONE);
        mLytForeignAccount.setVisibility(View.VISIBLE);
        mForeignCodeSwift.setSelected(true);
        updateBindButton();
    }

    /**
     * Opens the screen with a new default MineWalletInfo, going through startWithInfo like any
     * other caller.
     */
    public static void start(Activity activity, int requestCode) {
        startWithInfo(activity, new MineWalletInfo(), requestCode);
    }

    /**
     * Rebuilds the form from a saved account. showCountry picks a section by country; a Chinese
     * account with an empty bankCard is then treated as Alipay and any other as a bank card. For
     * overseas accounts, receiverCodeType "0" selects SWIFT and any other value, including null,
     * selects the other code type. The phone row is always hidden here, and the closing
     * updateBindButton replaces the enable at the top with the real filled-in check.
     */
    private void fillForm(MineWalletInfo info) {
        //绑定已有
        mTxtBind.setEnabled(true);
        showCountry(info.country);
        mLytPhone.setVisibility(View.GONE);
        if (UserInfo.isChinese(info.country)) {
            if (TextUtils.isEmpty(info.bankCard)) {
                //填充支付宝
                showAliPayForm();
                mEdtAlipayRealName.setText(info.payName);
                mEdtAlipayAccount.setText(info.alipay);
            } else {
                //填充银行卡
                showBankForm();
                mEdtBankChineseUserName.setText(info.payName);
                mEdtBankChineseIDCard.setText(info.idCard);
                mEdtBankChineseCardNum.setText(info.bankCard);
                mTxtBankChineseName.setText(info.bankName);
            }
        } else {
            showForeignForm();
            //填充海外
            mEdtForeignBankNum.setText(info.bankCard);
            mEdtForeignUserName.setText(info.payName);
            if ("0".equals(info.receiverCodeType)) {
                toggleSwiftCode();
            } else {
                toggleForeignCode();
            }
            mEdtForeignOpenCode.setText(info.receiverCode);
        }
        updateBindButton();
    }

    /**
     * Gson returns null for a missing extra, and the isNoAccount call then fails, so this screen
     * has to be opened through startWithInfo or start.
     */
    @Override
    protected void afterInitView() {
        String bundle = this.getIntent().getStringExtra(EXTRA_BUNDLE_ALL);
        walletInfo = MyApp.getInstance().getGson().fromJson(bundle, MineWalletInfo.class);
        if (walletInfo.isNoAccount()) {
            //新绑定
            UserInfo userInfo = MyApp.getInstance().getUserInfo();
            // The phone row stays visible only for a user with no phone on file, because bind then
            // needs the entered number.
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                mLytPhone.setVisibility(View.GONE);
            }
            showCountry(userInfo.getCountry());
        } else {
            //编辑已有
            fillForm(walletInfo);
        }
    }

    /**
     * The bank-name TextView is watched as well, so setting it from the bank picker result reaches
     * the same watcher as typing.
     */
    @Override
    protected void initData() {
        mEdtAlipayAccount.addTextChangedListener(textWatcher);
        mEdtAlipayRealName.addTextChangedListener(textWatcher);
        mEdtBankChineseUserName.addTextChangedListener(textWatcher);
        mEdtBankChineseIDCard.addTextChangedListener(textWatcher);
        mEdtBankChineseCardNum.addTextChangedListener(textWatcher);
        mTxtBankChineseName.addTextChangedListener(textWatcher);
        mEdtForeignBankNum.addTextChangedListener(textWatcher);
        mEdtForeignUserName.addTextChangedListener(textWatcher);
        mEdtForeignAddress.addTextChangedListener(textWatcher);
        mEdtForeignOpenCode.addTextChangedListener(textWatcher);
    }

    /**
     * Checks the sections in a fixed order, Chinese bank, then Alipay, then overseas, and
     * validates only the first one that is visible. Each show*Form method leaves exactly one of
     * them visible; with none visible the button is disabled. The phone field is never part of the
     * check.
     */
    public void updateBindButton() {
        boolean enable;
        if (mLytChineseBank.getVisibility() == View.VISIBLE) {
            enable = TextStyleUtils.isAllFilled(new TextView[]{
                    mEdtBankChineseUserName,
                    mEdtBankChineseIDCard,
                    mEdtBankChineseCardNum,
                    mTxtBankChineseName});
        } else if (mLytAlipayAccount.getVisibility() == View.VISIBLE) {
            enable = TextStyleUtils.isAllFilled(new TextView[]{
                    mEdtAlipayAccount,
                    mEdtAlipayRealName});

        } else if (mLytForeignAccount.getVisibility() == View.VISIBLE) {
            enable = TextStyleUtils.isAllFilled(new TextView[]{
                    mEdtForeignBankNum,
                    mEdtForeignUserName,
                    mEdtForeignAddress,
                    mEdtForeignOpenCode});
        } else {
            enable = false;
        }
        mTxtBind.setEnabled(enable);
    }

    /**
     * With no phone on the account, the area label is trimmed and its plus sign removed, so "+86"
     * becomes "86", and it goes with the typed number to the phone binding screen. Otherwise the
     * withdrawal password screen opens under REQUEST_SET_PASSWORD.
     */
    @OnClick(R.id.txt_bind)
    public void bind() {
        if (TextUtils.isEmpty(MyApp.getInstance().getUserInfo().getPhone())) {
            //未绑定手机，触发绑定手机流程
            WithDrawBindPhoneActivity.start(this, mTxtPhoneArea.getText().toString().trim().replace("+", ""), mEdtPhone.getText().toString().trim());
        } else {
            SetWithdrawPasswordActivity.start(this, REQUEST_SET_PASSWORD);
        }
    }

    /**
     * The picked region comes back under REQUEST_PHONE_AREA and changes only the area-code label,
     * not the country or the form.
     */
    @OnClick(R.id.lyt_phone_area_code)
    public void chooseAreaCode() {
        RegionActivity.start(this, REQUEST_PHONE_AREA, true);
    }

    /**
     * The chosen bank comes back under REQUEST_BANK as JSON.
     */
    @OnClick(R.id.lyt_select_bank)
    public void chooseBank() {
        BankListActivity.start(this, REQUEST_BANK);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_alipay_bank;
    }

    /**
     * Bind starts disabled until updateBindButton finds the visible section filled.
     */
    @Override
    protected void initView() {
        mToolbar.setup(this, R.string.withdraw_bind_title_bank);
        mTxtBind.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results without data, are ignored for every request code.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_BANK) {
                String result = data.getStringExtra("bundle_selected_bank");
                // The bank picker returns a BankSelectInfo as JSON under bundle_selected_bank;
                // only its name is shown, and setting it fires the field watcher.
                BankSelectInfo selectInfo = MyApp.getInstance().getGson().fromJson(result, BankSelectInfo.class);
                mTxtBankChineseName.setText(selectInfo.name);
            } else if (requestCode == REQUEST_REGION) {
                Region cc = data.getParcelableExtra("region");
                if (cc != null) {
                    mTxtCountry.setText(cc.getName());
                    // showCountry repeats the name lookup and switches the form section, so moving
                    // between China and another country swaps the Alipay or bank fields for the
                    // overseas ones; the phone area label also follows the new region.
                    showCountry(String.valueOf(cc.getLocale()));
                    mImgCountry.setImageResource(cc.getFlag());
                }
            } else if (requestCode == REQUEST_PHONE_AREA) {
                Region cc = data.getParcelableExtra("region");
                if (cc != null) {
                    mTxtPhoneArea.setText(getString(R.string.withdraw_bind_phone_are_code_input, cc.getCode()));
                }
            }
        }
    }

    @OnClick(R.id.lyt_country)
    public void selectCountry() {
        RegionActivity.start(this, REQUEST_REGION, false);
    }

    @OnClick(R.id.lyt_alipay)
    public void selectAliPay() {
        showAliPayForm();
    }

    @OnClick(R.id.lyt_bank)
    public void selectBank() {
        showBankForm();
    }

    /**
     * Reports RESULT_OK to whoever started this screen; it is the only place in this screen that
     * sets a result.
     */
    @Override
    public void onBindSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * SWIFT and the other code type are mutually exclusive selections that also swap the code
     * field's hint; text already typed in that field is kept.
     */
    @OnClick(R.id.lyt_foreign_code_clear)
    public void toggleForeignCode() {
        mForeignCodeSwift.setSelected(false);
        mForeignCodeClear.setSelected(true);
        mEdtForeignOpenCode.setHint(R.string.withdraw_bind_bank_foreign_clean_code_hint);
    }

    @OnClick(R.id.lyt_foreign_code_swift)
    public void toggleSwiftCode() {
        mForeignCodeSwift.setSelected(true);
        mForeignCodeClear.setSelected(false);
        mEdtForeignOpenCode.setHint(R.string.withdraw_bind_bank_foreign_swift_code_hint);
    }

    @NonNull
    @Override
    public BindAliPayOrBankPresenter createPresenter() {
        return new BindAliPayOrBankPresenter(this);
    }

    /**
     * The info travels as JSON from the app's shared Gson instance, and the caller gets the
     * outcome back under its own requestCode.
     */
    public static void startWithInfo(Activity activity, MineWalletInfo info, int requestCode) {
        Intent intent = new Intent(activity, BindAliPayOrBankActivity.class);
        intent.putExtra(EXTRA_BUNDLE_ALL, MyApp.getInstance().getGson().toJson(info));
        activity.startActivityForResult(intent, requestCode);
    }
}
