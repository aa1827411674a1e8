/*
 * Collects a six-digit withdrawal password in a dialog. A three-column keypad from
 * WithdrawPasswordAdapter publishes tapped positions, initData turns them into digits in
 * passwordDigits, and six dot images show how many digits are held. updateDots reads the dots
 * array that initViews builds, so initViews must have run before the first tap arrives. The dialog
 * closes on the sixth digit or on the background or cancel view. The forgot-password text opens
 * ForgetWithdrawPasswordActivity with the signed-in user's region code, phone and email.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseDialogFragment;
import com.melnetro.worldtalk.ui.mine.wallet.withdraw.forgetpassword.ForgetWithdrawPasswordActivity;

import app.util.DensityUtils;
import app.util.RegionUtil;

import java.util.ArrayList;
import java.util.List;

public class InputPasswordDialogFragment extends BaseDialogFragment {

    @BindView(R.id.img_1)
    ImageView mImg1;
    @BindView(R.id.img_2)
    ImageView mImg2;
    @BindView(R.id.img_3)
    ImageView mImg3;
    @BindView(R.id.img_4)
    ImageView mImg4;
    @BindView(R.id.img_5)
    ImageView mImg5;
    @BindView(R.id.img_6)
    ImageView mImg6;
    @BindView(R.id.txt_forget_password)
    TextView mTxtForgetPassword;
    @BindView(R.id.rcv)
    RecyclerView mRcv;

    /**
     * Holds img_1 to img_6 in order, so index i is the dot for the (i+1)th digit.
     */
    private ImageView[] dots;
    /**
     * Digits in the order typed; the delete key removes the last element.
     */
    private List<Integer> passwordDigits;
    private static final int REQUEST_CODE = 1001;

    /**
     * Dot i is visible only when i is below the digit count. With two digits, dots 0 and 1 show
     * and dots 2 to 5 are gone; with none, all six are gone.
     */
    private void updateDots() {
        for (int i = 0; i < 6; i++) {
            dots[i].setVisibility(i <= passwordDigits.size() - 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The arguments bundle is empty; the dialog reads no arguments.
     */
    public static InputPasswordDialogFragment newInstance() {
        Bundle args = new Bundle();
        InputPasswordDialogFragment fragment = new InputPasswordDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // A fresh list each time initData runs, so every dialog starts with no digits.
        passwordDigits = new ArrayList<>();
        WithdrawPasswordAdapter passwordAdapter = new WithdrawPasswordAdapter();
        // Keypad positions: 0-8 are digits 1-9, 9 is blank, 10 is digit 0, 11 deletes the last digit
        super.disposables.add(passwordAdapter.getClickSubject().subscribe((position) -> {
            // Position 9 matches no branch, so tapping the blank cell only redraws the dots.
            // Position 4, for example, adds digit 5, and position 10 adds 0.
            if (position < 9) {
                passwordDigits.add(position + 1);
            } else if (position == 10) {
                passwordDigits.add(0);
            } else if (position == 11) {
                // Without this check, delete on an empty entry would call remove(-1) and throw.
                if (passwordDigits.size() > 0) {
                    passwordDigits.remove(passwordDigits.size() - 1);
                }
            }
            // Runs after every tap, including delete and the blank cell, so the dots always match
            // the list size.
            updateDots();
            // The dialog closes as soon as the sixth digit is added.
            if (passwordDigits.size() == 6) {
                dismiss();
            }
        }));
        // The adapter is attached after the subscription is set up, so the keypad cannot publish a
        // tap before something is listening.
        mRcv.setAdapter(passwordAdapter);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        // Three columns lay the adapter's 12 cells out as a 4-by-3 keypad.
        mRcv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // A 2dp gap converted to pixels for this screen's density.
        int spacing = DensityUtils.dipToPx(getActivity(), 2.0F);
        mRcv.addItemDecoration(new InputPasswordGridDecoration(InputPasswordDialogFragment.this, spacing));
        dots = new ImageView[]{mImg1, mImg2, mImg3, mImg4, mImg5, mImg6};
    }

    @OnClick(R.id.txt_forget_password)
    public void forgetPassword() {
        // Region code, phone and email all come from the app's current UserInfo; the region code
        // is passed as text.
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        ForgetWithdrawPasswordActivity.start(getActivity(),
                String.valueOf(RegionUtil.getRegion(getActivity(), userInfo.getCountry()).getCode()),
                userInfo.getPhone(), userInfo.getEmail());
    }

    @OnClick({R.id.view_bg, R.id.img_cancel})
    public void hide() {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_input_password;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
