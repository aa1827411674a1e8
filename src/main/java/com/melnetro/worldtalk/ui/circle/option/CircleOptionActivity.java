/*
 * Reads the moment from the intent and builds the option rows from whether the app's access token
 * equals the moment's talkId. It then shows them through CircleOptionController, which maps a
 * row's index back to an option code. Hiding, blocking and reporting first store pendingOption and
 * then call the presenter. Its callbacks post EventBus events where needed and finish with a
 * result that holds pendingOption and the moment. Deleting only asks for confirmation and returns
 * the result.
 */
package com.melnetro.worldtalk.ui.circle.option;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.BlackListInfo;
import com.melnetro.worldtalk.data.MomentInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.ui.circle.shield.MomentShieldContract;
import com.melnetro.worldtalk.ui.circle.shield.MomentShieldPresenter;

import app.chat.event.CodeHolder;
import app.chat.event.LongValueHolder;
import app.util.DialogUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import melnetro.basecode.util.ToastUtil;

/**
 * Option sheet for one moment. The author may delete it; anyone else may hide it, block its author
 * or report it. Hiding, blocking and reporting run here; a confirmed delete is handed back in the
 * result (OPTION_DELETE) for the calling screen's presenter, see CircleDetailActivity.handleOptionResult.
 */
public class CircleOptionActivity extends MvpActivity<MomentShieldContract.ShieldView, MomentShieldPresenter>
        implements MomentShieldContract.ShieldView {

    /**
     * These keys name the moment extra in both the starting intent and the result, and the option
     * extra in the result.
     */
    public static final String EXTRA_MOMENT = "moment";
    public static final String EXTRA_OPTION = "option";

    /**
     * Option codes start at 1, because 0 marks the cancel row in an options array.
     */
    public static final int OPTION_DELETE = 1;
    public static final int OPTION_SHIELD_MOMENT = 2;
    public static final int OPTION_SHIELD_USER = 3;
    public static final int OPTION_REPORT = 4;

    RecyclerView mRecyclerView;

    private MomentInfo moment;
    /**
     * The option whose request is running; it goes into the result once the request succeeds.
     */
    private int pendingOption;

    /**
     * The sheet opens with no transition animation, and the result goes to the activity's
     * onActivityResult under requestCode.
     */
    public static void start(Activity activity, int requestCode, MomentInfo moment) {
        activity.startActivityForResult(createIntent(activity, moment), requestCode);
        activity.overridePendingTransition(0, 0);
    }

    public static void startForResult(Activity activity, int requestCode, MomentInfo moment) {
        start(activity, requestCode, moment);
    }

    /**
     * The result goes to the fragment's onActivityResult.
     */
    public static void startFromFragment(Fragment fragment, Context context, int requestCode, MomentInfo moment) {
        // Unlike start, this applies no overridePendingTransition when it opens.
        fragment.startActivityForResult(createIntent(context, moment), requestCode);
    }

    private static Intent createIntent(Context context, MomentInfo moment) {
        Intent intent = new Intent(context, CircleOptionActivity.class);
        intent.putExtra(EXTRA_MOMENT, moment);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_option;
    }

    @NonNull
    @Override
    public MomentShieldPresenter createPresenter() {
        return new MomentShieldPresenter(this);
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.rv_circle_option);
        moment = (MomentInfo) getIntent().getSerializableExtra(EXTRA_MOMENT);
        if (moment == null) {
            finish();
            return;
        }
        // The moment counts as the user's own when the access token equals its talkId.
        boolean mine = MyApp.getInstance().getAccessToken().equals(moment.getTalkId());
        // The trailing 0 adds a cancel row. Example: for someone else's moment the rows are hide,
        // block, report and cancel, and a tap on index 2 gives options[2], which is OPTION_REPORT.
        int[] options = mine ? new int[]{OPTION_DELETE, 0}
                : new int[]{OPTION_SHIELD_MOMENT, OPTION_SHIELD_USER, OPTION_REPORT, 0};
        CircleOptionController controller = new CircleOptionController(options);
        // The same array builds the rows and decodes the index, so the two always agree.
        controller.getClickSubject().subscribe(index -> onOptionClick(options[index]));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(controller);
        // A tap outside the sheet finishes without calling setResult, so the caller gets
        // RESULT_CANCELED.
        findViewById(R.id.view_circle_option_outside).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
    }

    private void onOptionClick(int option) {
        // The cancel row's 0 reaches default and only closes the sheet.
        switch (option) {
            case OPTION_DELETE:
                // No request runs here. After confirmation the delete goes back to the caller as
                // the result.
                DialogUtils.showMessageDialog(this, getString(R.string.circle_item_delete_confirm), dialog -> {
                    dialog.dismiss();
                    finishWithResult(OPTION_DELETE);
                });
                break;
            case OPTION_SHIELD_MOMENT:
                // The option is stored before the request, so the success callback knows which
                // option to report.
                pendingOption = option;
                presenter.shieldMoment(String.valueOf(moment.getId()));
                break;
            case OPTION_SHIELD_USER:
                pendingOption = option;
                presenter.shieldUser(moment.getTalkId());
                break;
            case OPTION_REPORT:
                pendingOption = option;
                presenter.reportMoment(moment);
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Returns both the option and the moment, so the caller can act on it without looking the
     * moment up again.
     */
    private void finishWithResult(int option) {
        Intent data = new Intent();
        data.putExtra(EXTRA_OPTION, option);
        data.putExtra(EXTRA_MOMENT, moment);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void finish() {
        // Every finish, the outside tap included, closes without an animation to match how start
        // opened the sheet.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onShieldSuccess() {
        // Every open list drops the hidden moment, or every moment of the blocked author.
        if (pendingOption == OPTION_SHIELD_USER) {
            EventBus.getDefault().post(new CodeHolder(moment.getTalkId()));
        } else {
            EventBus.getDefault().post(new LongValueHolder(moment.getId()));
        }
        ToastUtil.showShort(R.string.circle_option_done);
        finishWithResult(pendingOption);
    }

    @Override
    public void onUnshieldSuccess() {
        // This only shows a toast; the sheet stays open and no result is set.
        ToastUtil.showShort(R.string.circle_option_done);
    }

    /**
     * Called once a report (or a delete run here) has gone through.
     */
    @Override
    public void setShielded(boolean blocked) {
        // The blocked flag is ignored, and the result always carries pendingOption.
        ToastUtil.showShort(R.string.circle_option_report_done);
        finishWithResult(pendingOption);
    }

    @Override
    public void showBlackList(List<BlackListInfo> blackList) {
    }
}
