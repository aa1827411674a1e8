/*
 * Shows the user's withdrawal account, either an Alipay entry or a bank card, or an empty state
 * when there is none. The wallet arrives as Gson JSON in the launch intent, is parsed in
 * afterInitView and drawn by showWallet, which also keeps it for editing. Tapping the add row or
 * the card opens the bind screen for a result. A RESULT_OK return from it makes the presenter
 * reload the wallet through its child MineWalletPresenter.
 */
package com.melnetro.worldtalk.ui.mine.wallet.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.account.BindAliPayOrBankActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.BankIconUtils;
import app.util.DateUtils;
import app.util.DialogUtils;

public class WalletAccountActivity extends MvpActivity<WalletAccountContract.WalletAccountView, WalletAccountPresenter> implements WalletAccountContract.WalletAccountView {

    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(R.id.ll_add_wallet_account)
    LinearLayout mLlAddWalletAccount;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.img_icon)
    CircleImageView mImgIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_bind_date)
    TextView mTvBindDate;
    @BindView(R.id.tv_unbind)
    TextView mTvUnbind;
    @BindView(R.id.cyt)
    ConstraintLayout mCyt;

    /**
     * Last wallet given to showWallet, stored even when it has no account. It is null until
     * afterInitView runs, and editWalletAccount passes it to the bind screen.
     */
    private MineWalletInfo walletInfo;

    /**
     * The wallet is passed as a JSON string in the EXTRA_BUNDLE_ALL extra. afterInitView parses
     * it back with the same Gson instance.
     */
    public static void start(Context context, MineWalletInfo info) {
        Intent starter = new Intent(context, WalletAccountActivity.class);
        starter.putExtra(EXTRA_BUNDLE_ALL, MyApp.getInstance().getGson().toJson(info));
        context.startActivity(starter);
    }

    private static final String EXTRA_BUNDLE_ALL = "bundle_all";
    /**
     * One request code serves both the add launch and the edit launch of the bind screen.
     */
    private static final int REQUEST_CODE_BIND = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_account;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void afterInitView() {
        // Decodes the JSON that start wrote, using the same Gson instance from MyApp.
        MineWalletInfo info = MyApp.getInstance().getGson().fromJson(getIntent().getStringExtra(EXTRA_BUNDLE_ALL), MineWalletInfo.class);
        showWallet(info);
    }

    @Override
    protected void initView() {
        mToolbar.setUp(this, getString(R.string.wallet_account), true, true);
    }


    /**
     * Hides the account card and shows the empty layout. It is used when there is no account and
     * when a non-Chinese user has no bank card.
     */
    private void showEmptyState() {
        mCyt.setVisibility(View.GONE);
        mLlEmpty.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public WalletAccountPresenter createPresenter() {
        return new WalletAccountPresenter(this);
    }


    @OnClick(R.id.ll_add_wallet_account)
    public void addWalletAccount() {
        BindAliPayOrBankActivity.start(this, REQUEST_CODE_BIND);
    }


    @OnClick(R.id.tv_unbind)
    public void unbindCard() {
        // Shows a message dialog whose callback only dismisses the dialog. Nothing here reaches
        // the presenter.
        DialogUtils.showMessageDialog(this, getString(R.string.wallet_account_unbind_bink), Dialog::dismiss);
    }

    @Override
    public void showNoAccount() {
        showEmptyState();
    }

    @OnClick(R.id.cyt)
    public void editWalletAccount() {
        BindAliPayOrBankActivity.startWithInfo(this, walletInfo, REQUEST_CODE_BIND);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Add and edit share REQUEST_CODE_BIND, so a successful bind from either one triggers a
        // reload. A cancelled result leaves the screen unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_BIND) {
            super.presenter.loadWallet();
        }
    }

    @Override
    public void showWallet(MineWalletInfo wallet) {
        boolean isChinese = UserInfo.isChinese(wallet.country);
        // Stored before the empty check, so walletInfo always holds the latest wallet, even an
        // empty one.
        this.walletInfo = wallet;
        if (wallet.isNoAccount()) {
            showEmptyState();
            return;
        }

        mLlEmpty.setVisibility(View.GONE);
        mCyt.setVisibility(View.VISIBLE);
        // A Chinese-country account may be Alipay or bank, and an empty alipay field means bank.
        // Other users are bank-only, and an empty bankCard counts as no account.
        if (isChinese) {
            if (TextUtils.isEmpty(wallet.alipay)) {
                mTvType.setText(R.string.wallet_withdraw_account_type_bank);
            } else {
                mTvType.setText(R.string.wallet_withdraw_account_type_quick_pay);
                mTvName.setText(R.string.money_account_zhifubao);
                mImgIcon.setImageResource(R.mipmap.money_account_zhifubao);
            }
        } else {
            if (TextUtils.isEmpty(wallet.bankCard)) {
                showEmptyState();
                return;
            }
            mTvType.setText(R.string.wallet_withdraw_account_type_bank);
        }

        mCyt.setVisibility(View.VISIBLE);
        mLlEmpty.setVisibility(View.GONE);
        // A non-empty bankName selects bank display: the card number, the bank name and its icon.
        // Otherwise the number shown is alipay, with the name and icon already set in the Chinese
        // branch. For example, a Chinese user with alipay set and an empty bankName gets the
        // quick-pay type, the Alipay label and icon, and the Alipay account as the number.
        if (!TextUtils.isEmpty(wallet.bankName)) {
            mTvNum.setText(wallet.bankCard);
            mTvName.setText(wallet.bankName);
            mImgIcon.setImageResource(BankIconUtils.getIconRes(wallet.bankName));
        } else {
            mTvNum.setText(wallet.alipay);
        }

        // createTime is formatted with slashes and inserted into the bind-date string resource.
        mTvBindDate.setText(getString(R.string.wallet_withdraw_account_bind_date_input, DateUtils.formatSlashDate(wallet.createTime)));
    }
}
