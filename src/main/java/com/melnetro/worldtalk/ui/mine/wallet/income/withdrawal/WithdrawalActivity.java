/*
 * Runs the withdrawal form. The caller's wallet snapshot arrives as a JSON extra, and the screen
 * prefills name, account and amount from it. It shows a grid of withdrawal types from
 * GlobalConfig.withdrawalTypes and, after the amount passes validation, sends the form through the
 * presenter. initView sets text first, then adds listeners, then sets up types, then loads the
 * wallet, and recomputes the submit button last. This order keeps the prefill from firing the
 * watchers while still letting the button reflect it. A successful withdrawal returns RESULT_OK to
 * the activity that started this one for a result.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.WithdrawalAccountTypeInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal.record.WithdrawRecordActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import app.apollo.GlobalConfig;
import app.util.ClickThrottle;
import app.util.DensityUtils;

/**
 * 提现
 */
public class WithdrawalActivity extends MvpActivity<WithdrawalContract.RechargeView, WithdrawalPresenter> implements WithdrawalContract.RechargeView {


    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView toolbarView;
    @BindView(R.id.tv_withdrawal_des)
    TextView tvWithdrawalDes;
    @BindView(R.id.et_user_real_name)
    EditText etUserRealName;
    @BindView(R.id.txt_clean_name)
    ImageView txtCleanName;
    @BindView(R.id.txt_clean_withdraw_type)
    View txt_clean_withdraw_type;
    @BindView(R.id.et_withdrawal_account)
    EditText etWithdrawalAccount;
    @BindView(R.id.tv_withdrawal_account)
    TextView tvWithdrawalAccount;
    @BindView(R.id.txt_clean_account)
    ImageView txtCleanAccount;
    @BindView(R.id.et_withdrawal_money)
    EditText etWithdrawalMoney;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;
    @BindView(R.id.tv_can_withdrawal_money)
    TextView tvCanWithdrawalMoney;
    @BindView(R.id.txt_clean_money)
    ImageView txtCleanMoney;
    @BindView(R.id.tv_can_withdrawal_money_tips)
    TextView tvCanWithdrawalMoneyTips;


    @BindView(R.id.rl_withraw_type)
    RecyclerView rlWithdrawType;

    /**
     * Holds the type selection that refreshAccountText, validateAmount and the submit click all
     * read.
     */
    WithdrawalTypeAdapter withdrawAdapter;

    /**
     * Set from the intent extra in initView and replaced by showWallet once loadWallet returns;
     * validateAmount checks against whichever copy is current.
     */
    private MineWalletInfo walletInfo;

    /**
     * Serializes the wallet with the app's Gson under the key "MineWalletInfo", which initView
     * reads back. Starting for a result lets the caller see RESULT_OK after a withdrawal.
     */
    public static void start(Activity context, MineWalletInfo info, int requestCode) {
        Intent intent = new Intent(context, WithdrawalActivity.class);
        String json = MyApp.getInstance().getGson().toJson(info);
        intent.putExtra("MineWalletInfo", json);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void afterInitView() {

    }

    /**
     * Any input that does not parse, including null, logs the stack trace and yields 0. For
     * example, "12.5" gives 12.5f and "abc" gives 0.
     */
    private float parseAmount(String amount) {
        float money = 0;
        try {
            money = Float.parseFloat(amount);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return money;
    }

    private void bindListeners() {

        // The button starts disabled, and updateSubmitState at the end of initView decides whether
        // prefilled text enables it.
        tvWithdrawal.setEnabled(false);

        etUserRealName.addTextChangedListener(new RealNameTextWatcher(this));
        etUserRealName.setOnFocusChangeListener(new RealNameFocusListener(this));

        etWithdrawalAccount.addTextChangedListener(new AccountTextWatcher(this));
        etWithdrawalAccount.setOnFocusChangeListener(new AccountFocusListener(this));

        etWithdrawalMoney.addTextChangedListener(new MoneyTextWatcher(this));
        etWithdrawalMoney.setOnFocusChangeListener(new MoneyFocusListener(this));


    }

    private void setupWithdrawTypes() {
        withdrawAdapter = new WithdrawalTypeAdapter();

        // Uses one column per type, capped at three: two types give two columns and five types
        // give three.
        rlWithdrawType.setLayoutManager(new GridLayoutManager(this, GlobalConfig.withdrawalTypes.size() < 3 ? GlobalConfig.withdrawalTypes.size() : 3));
        rlWithdrawType.setAdapter(withdrawAdapter);
        withdrawAdapter.setOnItemClickListener(new WithdrawTypeItemClickListener(this));

        // 设置初始状态
        if (walletInfo.withdrawalType == null) { // 从来就没有设置过
            // With no saved type, the grid is editable, the unlock button is hidden and the first
            // type is preselected.
            withdrawAdapter.setEditable(true);
            txt_clean_withdraw_type.setVisibility(View.GONE);
            withdrawAdapter.selectByPosition(0);
        } else {
            // With a saved type, the grid is locked to that code and the unlock button stays
            // visible to reopen it.
            withdrawAdapter.setEditable(false);
            withdrawAdapter.selectByCode(walletInfo.withdrawalType.intValue());
        }

        // The account label depends on the selected type, so it is rebuilt after the initial
        // selection.
        refreshAccountText();
    }

    private void setupDescription() {
        // The description is formatted with GlobalConfig.maxTags and maxNameLength, then the
        // contact text is appended. Only the appended part, found by indexOf, gets the contact
        // span. LinkMovementMethod is set so that span can take clicks.
        String beginText = getString(R.string.withdrawal_des, GlobalConfig.maxTags, GlobalConfig.maxNameLength);
        String appendText = getString(R.string.recharge_ask_help_contact);
        beginText += appendText;
        tvWithdrawalDes.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spanString = new SpannableString(beginText);
        int index = beginText.indexOf(appendText);
        ContactServiceSpan what = new ContactServiceSpan(this);
        spanString.setSpan(what, index, index + appendText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvWithdrawalDes.setText(spanString);
    }


    @Override
    protected void initView() {
        toolbarView.init(this, R.string.Withdrawal_of_income);
        toolbarView.setRightIcon(R.mipmap.contact_customer_service);
        toolbarView.setRightIconClickListener(new ContactServiceClickListener(this));

        String walletInfoJson = getIntent().getStringExtra("MineWalletInfo");
        // The extra must be present, because the lines below read fields of the parsed object
        // straight away.
        walletInfo = MyApp.getInstance().getGson().fromJson(walletInfoJson, MineWalletInfo.class);
        tvCanWithdrawalMoney.setText(MyApp.getInstance().getString(R.string.can_Withdrawal_money) + ":" + walletInfo.stayVideoUsPrice + "$");
        // Prefills the amount with the full withdrawable balance.
        etWithdrawalMoney.setText(String.valueOf(walletInfo.stayVideoUsPrice));

        // Name and account are prefilled only when a real name is known; updateInputState then
        // locks both fields.
        if (!TextUtils.isEmpty(walletInfo.realName)) {
            etUserRealName.setText(walletInfo.realName);
            etWithdrawalAccount.setText(walletInfo.withdrawalAccount);
        }
        // Runs before the listeners are attached and reads the prefilled name to decide the lock.
        updateInputState();
        bindListeners();
        setupWithdrawTypes();

        // The reply arrives later through showWallet and replaces walletInfo.
        presenter.loadWallet();

        setupDescription();

        // Runs last so that a form already complete from the prefill enables the submit button.
        updateSubmitState();
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.txt_clean_name, R.id.txt_clean_account, R.id.txt_clean_money,
            R.id.tv_withdrawal, R.id.tv_withdrawal_history, R.id.txt_clean_withdraw_type})
    public void onClick(View v) {
        // Clicks that come too quickly after the last one are ignored.
        if (ClickThrottle.isRapidClick())
            return;
        switch (v.getId()) {

            case R.id.txt_clean_withdraw_type:
                // Unlocking the type grid redraws all rows so they show their editable state.
                withdrawAdapter.setEditable(true);
                withdrawAdapter.notifyDataSetChanged();
                break;
            case R.id.txt_clean_name:
                // When the name field is editable this button clears it. When the field is locked,
                // the button unlocks it, focuses it, opens the keyboard, moves the cursor to the
                // end and switches to the delete icon.
                if (etUserRealName.isEnabled()) {
                    etUserRealName.setText("");
                } else {
                    etUserRealName.setEnabled(true);
                    etUserRealName.requestFocus();
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(etUserRealName, InputMethodManager.SHOW_IMPLICIT);
                    etUserRealName.setSelection(etUserRealName.getText().length());
                    txtCleanName.setImageResource(R.mipmap.personal_information_flag_delete);
                }

                break;
            case R.id.txt_clean_account:
                // Same two-role handling as the name field, applied to the account field.
                if (etWithdrawalAccount.isEnabled()) {
                    etWithdrawalAccount.setText("");
                } else {
                    etWithdrawalAccount.setEnabled(true);
                    etWithdrawalAccount.requestFocus();
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(etWithdrawalAccount, InputMethodManager.SHOW_IMPLICIT);
                    etWithdrawalAccount.setSelection(etWithdrawalAccount.getText().length());
                    txtCleanAccount.setImageResource(R.mipmap.personal_information_flag_delete);
                }
                break;
            case R.id.txt_clean_money:
                etWithdrawalMoney.setText("");
                break;

            case R.id.tv_withdrawal_history:
                WithdrawRecordActivity.start(this);
                break;
            case R.id.tv_withdrawal:
                if (validateAmount()) { // 校验金额是否合法
                    // Sends the untrimmed field texts, plus the selected type's code and name.
                    presenter.withdraw(etUserRealName.getText().toString(),
                            etWithdrawalAccount.getText().toString(),
                            etWithdrawalMoney.getText().toString(),
                            withdrawAdapter.getSelectedType().code,
                            withdrawAdapter.getSelectedType().name);
                }
                break;
        }
    }

    @NonNull
    @Override
    public WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter(this);
    }

    private void setAmountText(TextView textView, float amount) {
        // Formats to two decimals and shrinks the trailing "$" to 11sp. For example, 12.5f becomes
        // "12.50$" with the span on index 5 only.
        String aS = String.format("%.02f", amount) + "$";
        int index = aS.indexOf("$");
        SpannableString sp = new SpannableString(aS);
        int textSize = DensityUtils.sp2px(textView.getContext(), 11.0F);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(textSize, false);
        sp.setSpan(absoluteSizeSpan, index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(sp);
    }

    @Override
    public void showWallet(MineWalletInfo info) {
        // Only stores the new wallet; the balance label and prefilled amount set in initView are
        // not updated here.
        this.walletInfo = info;
    }


    @Override
    public void onWithdrawSucceed() {
        setResult(RESULT_OK);
        finish();
    }

    /* package */ void refreshAccountText() {
        // When the selected type reports isSelected, its name and a newline go before the title; a
        // type named Bank gives "Bank" on the first line and the title on the second.
        String accountTypeTips = getString(R.string.withdrawal_account_title);
        if (withdrawAdapter.getSelectedType().isSelected)
            accountTypeTips = String.format("%s\n", withdrawAdapter.getSelectedType().name) + accountTypeTips;
        tvWithdrawalAccount.setText(accountTypeTips);
    }

    private boolean validateAmount() {
        // An empty amount fails with the tips cleared. When no type is selected, it fails and
        // leaves the tips unchanged. Otherwise the amount must lie between the type's Minimum and
        // the balance. With Minimum 10 and balance 50: "5" fails with the ≥ tip, "60" fails with
        // the ≤ tip, and "20" passes with the tips cleared. Unparsable text counts as 0.
        String money = etWithdrawalMoney.getText().toString().trim();
        String tips = getString(R.string.can_Withdrawal_money);
        boolean match = true;
        if (!TextUtils.isEmpty(money)) {
            float canWithdrawMoney = parseAmount(money);
            WithdrawalAccountTypeInfo info = withdrawAdapter.findSelectedType();
            if (info == null) {
                return false;
            }
            if (canWithdrawMoney < info.Minimum) {
                match = false;
                tips += "≥" + info.Minimum + "$";
            } else if (canWithdrawMoney > walletInfo.stayVideoUsPrice) {
                match = false;
                tips += "≤" + walletInfo.stayVideoUsPrice + "$";
            } else {
                tips = "";
            }

        } else {
            match = false;
            tips = "";
        }
        tvCanWithdrawalMoneyTips.setText(tips);
        return match;
    }


    //true代表没有输入框可以编辑的
    private void updateInputState() {
        // A non-empty real name locks both name and account and shows their clear buttons with the
        // edit icon. An empty name leaves both editable and hides those buttons.
        String realName = etUserRealName.getText().toString().trim();
        boolean canndEdit = !TextUtils.isEmpty(realName);
        etUserRealName.setEnabled(!canndEdit);
        etWithdrawalAccount.setEnabled(!canndEdit);

        txtCleanName.setImageResource(canndEdit ? R.mipmap.edit_state_icon : R.mipmap.personal_information_flag_delete);
        txtCleanAccount.setImageResource(canndEdit ? R.mipmap.edit_state_icon : R.mipmap.personal_information_flag_delete);

        txtCleanName.setVisibility(canndEdit ? View.VISIBLE : View.GONE);
        txtCleanAccount.setVisibility(canndEdit ? View.VISIBLE : View.GONE);
    }


    /* package */ void updateSubmitState() {
        // Only checks that name, account and amount are non-empty after trimming; the amount range
        // is checked at submit time by validateAmount.
        String name = etUserRealName.getText().toString().trim();
        String account = etWithdrawalAccount.getText().toString().trim();
        String amount = etWithdrawalMoney.getText().toString().trim();
        tvWithdrawal.setEnabled(false);
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(account) || TextUtils.isEmpty(amount))
            return;
        tvWithdrawal.setEnabled(true);
    }


}
