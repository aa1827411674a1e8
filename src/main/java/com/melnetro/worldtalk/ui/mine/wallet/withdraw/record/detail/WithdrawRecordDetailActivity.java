/*
 * Shows one withdrawal record. start() packs a record id and an integer state into the launching
 * Intent, and afterInitView reads them back, styles the state title and tip text, then asks the
 * presenter for the detail. The presenter answers through showDetail, which turns the record into
 * list rows via presenter.buildListItems and installs an adapter on the RecyclerView. The state
 * field set in afterInitView is read again in showDetail, so afterInitView must run before a
 * detail arrives.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.record.detail;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.data.WithdrawRecordDetailInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

public class WithdrawRecordDetailActivity extends MvpActivity<WithdrawRecordDetailContract.WithdrawRecordDetailView, WithdrawRecordDetailPresenter> implements WithdrawRecordDetailContract.WithdrawRecordDetailView {

    private static final String EXTRA_ID="bundle_id";
    private static final String EXTRA_STATE="bundle_state";
    @BindView(R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(R.id.rcv)
    RecyclerView mRcv;
    @BindView(R.id.txt_tip_ing_success)
    TextView mTxtTipIngSuccess;
    @BindView(R.id.txt_tip_fail)
    TextView mTxtTipFail;
    @BindView(R.id.txt_title_state)
    TextView mTxtTitlteState;

    /**
     * Any int is accepted for state; a value other than 0, 1 or 2 gets the failure tip and leaves
     * the title text and background unchanged.
     */
    public static void start(Context context,String id,int state){
        Intent intent=new Intent(context,WithdrawRecordDetailActivity.class);
        intent.putExtra(EXTRA_ID,id);
        intent.putExtra(EXTRA_STATE,state);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_record_detail;
    }

    private int state;

    @Override
    protected void afterInitView() {
        // A missing extra defaults to 0, so a launch without a state is styled as success.
        state = getIntent().getIntExtra(EXTRA_STATE,0);
        if (state ==0|| state ==2){
            mTxtTipIngSuccess.setVisibility(View.VISIBLE);
            mTxtTipFail.setVisibility(View.GONE);
        }else{
            mTxtTipIngSuccess.setVisibility(View.GONE);
            mTxtTipFail.setVisibility(View.VISIBLE);
        }
        switch (state){
            case 0:
                mTxtTitlteState.setText(R.string.wallet_withdraw_state_success);
                mTxtTitlteState.setBackgroundResource(R.drawable.bg_withdraw_record_detail_title_success);
                break;
            case 1:
                mTxtTitlteState.setText(R.string.wallet_withdraw_state_fail);
                mTxtTitlteState.setBackgroundResource(R.drawable.bg_withdraw_record_detail_title_fail);
                break;
            case 2:
                mTxtTitlteState.setText(R.string.wallet_withdraw_state_ing);
                mTxtTitlteState.setBackgroundResource(R.drawable.bg_withdraw_record_detail_title_ing);
                break;
        }
        // The id is null if the Intent carried none.
        presenter.requestDetail(getIntent().getStringExtra(EXTRA_ID),state);
    }

    @Override
    protected void initView() {
        mToolbar.setup(this, R.string.wallet_withdraw_record_detail_title);
        // Only the layout manager is set here; the adapter is attached later, in showDetail.
        mRcv.setLayoutManager(new LinearLayoutManager(this));
    }



    @NonNull
    @Override
    public WithdrawRecordDetailPresenter createPresenter() {
        return new WithdrawRecordDetailPresenter(this);
    }



    @Override
    protected void initData() {

    }

    @Override
    public void showDetail(WithdrawRecordDetailInfo info) {
        // A new adapter is built for each detail delivered, so it replaces any earlier list
        // instead of updating it.
        WithdrawRecordDetailAdapter adapter=new WithdrawRecordDetailAdapter(presenter.buildListItems(info));
        mRcv.setAdapter(adapter);
        // For state 1 the failure tip is shown again and filled with the record's failReason; for
        // other states the tip views keep whatever text they already hold.
        if (state == 1){
            mTxtTipFail.setVisibility(View.VISIBLE);
            mTxtTipIngSuccess.setVisibility(View.GONE);
            SpannableString ss = new SpannableString(getString(R.string.wallet_withdraw_record_fail_tip_input, info.failReason));
            // Colors characters 0 to 4 of the formatted string, so the formatted text must be at
            // least five characters long, or setSpan throws.
            ss.setSpan(new ForegroundColorSpan(
                            androidx.core.content.ContextCompat.getColor(this, R.color.wallet_withdraw_record_fail)),
                    0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTxtTipFail.setText(ss);
        }
    }



}
