/*
 * Shows a fixed list of banks for the user to pick, then returns the choice to the screen that
 * launched it. The presenter builds the list and hands it to showBankList, which fills the
 * RecyclerView. A tap on a row is turned into JSON with the app's Gson and sent back as the
 * activity result, and then the screen closes.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.bank;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.BankSelectInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.decoration.DividerItemDecoration;

import app.net.RxTransformers;

import java.util.List;

public class BankListActivity extends MvpActivity<BankListContract.BankListView, BankListPresenter> implements BankListContract.BankListView {
    @BindView(R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(R.id.rcv)
    RecyclerView mRcv;
    /**
     * Extra key under which the chosen bank comes back as a JSON string; the caller reads it from
     * the result intent and parses it back into BankSelectInfo.
     */
    public static final String SELECTED_BANK_KEY = "bundle_selected_bank";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected void afterInitView() {
        // Loading starts here rather than in initData; the result arrives in showBankList, which
        // needs mRcv to be bound already.
        presenter.loadBankList();
    }

    @Override
    protected void initView() {
        mToolbar.setup(this, R.string.withdraw_bind_title_bank_select);
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        mRcv.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.divider_f5f5f9));
    }

    @Override
    protected void initData() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void showBankList(List<BankSelectInfo> selectInfos) {
        BankListAdapter adapter = new BankListAdapter(selectInfos);
        // The subscription is composed with this activity's destroy transformer; each delivered
        // tap writes the item into the result intent, marks RESULT_OK and closes the screen.
        adapter.getClickSubject().compose(RxTransformers.destroyTransformer(this))
                .subscribe(selectInfo -> {
                    Intent intent = new Intent();
                    intent.putExtra(SELECTED_BANK_KEY, MyApp.getInstance().getGson().toJson(selectInfo));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                });
        mRcv.setAdapter(adapter);
    }

    @NonNull
    @Override
    public BankListPresenter createPresenter() {
        return new BankListPresenter(this);
    }

    /**
     * Uses startActivityForResult so the caller gets the selection back in onActivityResult under
     * the requestCode it passed.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, BankListActivity.class), requestCode);
    }
}
