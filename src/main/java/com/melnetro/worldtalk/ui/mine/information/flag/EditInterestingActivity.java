/*
 * Screen for picking at most eight flags or interests. The launching Intent carries the already
 * selected list and the full list as Gson JSON. The screen shows the selected items and the
 * remaining candidates as chips in two RecyclerViews. Tapping a candidate moves it into the
 * selected list, and tapping a selected item's delete icon moves it back to the candidates. On
 * back, if anything moved, the selected list is returned as JSON with RESULT_OK. The presenter's
 * view callbacks do nothing here.
 */
package com.melnetro.worldtalk.ui.mine.information.flag;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.PersonalInformationExtraFlagInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import java.util.List;

import melnetro.basecode.util.ToastUtil;

public class EditInterestingActivity extends MvpActivity<EditFlagOrInterestingContract.EditFlagOrInterestingView, EditFlagOrInterestingPresenter> implements EditFlagOrInterestingContract.EditFlagOrInterestingView {
    /**
     * Keys shared only by start, startFromFragment and afterInitView. The last two carry the lists
     * as JSON strings, not Parcelables.
     */
    private static final String KEY_IS_FLAG = "bundle_is_flag";
    private static final String KEY_SELECTED = "bundle_selected";
    private static final String KEY_ALL = "bundle_all";
    /**
     * 在onActivityResult中获取到的intent
     */
    public static final String EXTRA_EDIT_FLAG_INTERESTING_ALL = "bundle_edit_flag_interesting_all";

    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(R.id.txt_selected)
    TextView mTxtSelected;
    @BindView(R.id.txt_tip)
    TextView mTxtTip;
    @BindView(R.id.rcv_selected)
    RecyclerView mRcvSelected;
    @BindView(R.id.rcv_can_select)
    RecyclerView mRcvCanSelect;

    private boolean isFlag;
    /**
     * Limit on selectedAdapter's size. Once it holds this many items, tapping a candidate only
     * shows a toast.
     */
    private final int maxSelectCount = 8;
    private PersonalInfoInterestingAdapter selectedAdapter;
    private PersonalInfoInterestingAdapter candidateAdapter;
    /**
     * Set by any move between the two lists and never cleared. Moving an item out and back still
     * counts, and a screen left untouched returns no result.
     */
    private boolean hasChanged = false;

    /**
     * Serializes both lists with the app's Gson into string extras, which afterInitView parses
     * back with the TypeToken subclasses.
     */
    public static void start(Activity activity, int requestCode, boolean isFlag, List<PersonalInformationExtraFlagInfo> selectedList, List<PersonalInformationExtraFlagInfo> allList) {
        Intent intent = new Intent(activity, EditInterestingActivity.class);
        intent.putExtra(KEY_IS_FLAG, isFlag);
        intent.putExtra(KEY_SELECTED, MyApp.getInstance().getGson().toJson(selectedList));
        intent.putExtra(KEY_ALL, MyApp.getInstance().getGson().toJson(allList));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_interesting;
    }

    @Override
    protected void afterInitView() {
        Intent intent = getIntent();
        // Defaults to flag mode when the extra is absent. The flag picks the title, the tip and
        // the counter label strings.
        isFlag = intent.getBooleanExtra(KEY_IS_FLAG, true);
        mToolbar.init(this,
                isFlag ? R.string.personal_info_customer_flag_title : R.string.personal_info_customer_interesting_title);

        String selectedFlagsJson = intent.getStringExtra(KEY_SELECTED);
        // The intent must carry KEY_SELECTED, because the loop below dereferences the parsed list
        // directly.
        List<PersonalInformationExtraFlagInfo> selectedFlags = MyApp.getInstance().getGson().fromJson(selectedFlagsJson, new SelectedFlagTypeToken(this).getType());
        for (PersonalInformationExtraFlagInfo info : selectedFlags) {
            //已选择Flag/Interesting可以删除
            info.showDelete = true;
        }
        // This adapter is not selectable, so its only interaction is the delete icon.
        selectedAdapter = new PersonalInfoInterestingAdapter(selectedFlags);
        //已选Flag/Interesting删除时候，可选Flag/Interesting重新显示并且恢复未选中状态
        selectedAdapter.setOnItemPositionChangeListener((info, position) -> {
            // The adapter has already removed the item from its own list before calling here, so
            // only the candidate side needs updating.
            hasChanged = true;
            if (candidateAdapter != null) {
                // Candidates never show a delete icon. The returned item is appended at the end of
                // the candidates, not put back in its earlier place.
                info.showDelete = false;
                candidateAdapter.addItem(info);
            }
            updateSelectedText();
        });
        mRcvSelected.setAdapter(selectedAdapter);

        if (isFlag) {
            mTxtTip.setText(R.string.personal_info_customer_flag_can_select);
        } else {
            mTxtTip.setText(R.string.personal_info_customer_interesting_can_select);
        }
        String allFlagsJson = intent.getStringExtra(KEY_ALL);
        List<PersonalInformationExtraFlagInfo> allFlags = MyApp.getInstance().getGson().fromJson(allFlagsJson, new AllFlagTypeToken(this).getType());
        // removeAll matches by equals, so the selected items leave the candidate list only if
        // PersonalInformationExtraFlagInfo.equals treats parsed copies as equal.
        allFlags.removeAll(selectedAdapter.getData());
        // Selectable mode makes the whole chip clickable, which routes taps to the listener below.
        candidateAdapter = new PersonalInfoInterestingAdapter(allFlags, true);
        candidateAdapter.setOnItemPositionChangeListener((info, position) -> {
            // For example, with 8 already selected a ninth tap only toasts, and the candidate
            // stays where it is.
            if (selectedAdapter.getItemCount() >= maxSelectCount) {
                ToastUtil.showShort(getString(R.string.personal_info_flag_max_select, maxSelectCount));
            } else {
                hasChanged = true;
                info.showDelete = true;
                // The candidate adapter does not remove an item on a chip tap, so it is removed
                // here by position before being added to the selected side.
                candidateAdapter.removeItem(position);
                selectedAdapter.addItem(info);
                updateSelectedText();
            }
        });
        mRcvCanSelect.setAdapter(candidateAdapter);

        // Initial counter, for example the label followed by 3/8 when three items arrive selected.
        updateSelectedText();
    }

    @Override
    protected void initView() {
        // Both lists wrap their chips into rows of at most five views.
        mRcvCanSelect.setLayoutManager(ChipsLayoutManager.newBuilder(this)
                .setMaxViewsInRow(5)
                .build());
        mRcvSelected.setLayoutManager(ChipsLayoutManager.newBuilder(this)
                .setMaxViewsInRow(5)
                .build());
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds the label, then the count, then "/" and the max, and colours only the count. For
     * example, with a 9-character label and 3 selected, the span covers indices 9 to 10 of
     * label3/8.
     */
    private void updateSelectedText() {
        String selectedString = getString(isFlag ? R.string.personal_info_customer_flag_selected : R.string.personal_info_customer_interesting_selected);
        String selectedCount = String.valueOf(selectedAdapter.getItemCount());
        String max = "/" + maxSelectCount;
        SpannableString spannableString = new SpannableString(selectedString + selectedCount + max);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.personal_info_flag_selected_count));
        spannableString.setSpan(colorSpan, selectedString.length(), selectedString.length() + selectedCount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtSelected.setText(spannableString);
    }

    @NonNull
    @Override
    public EditFlagOrInterestingPresenter createPresenter() {
        return new EditFlagOrInterestingPresenter(this);
    }

    /**
     * These callbacks are required by the inherited view contract. This screen does no portrait or
     * profile work, so they are no-ops and both edit checks report false.
     */
    @Override
    public void onHeadPortraitUploaded(UserInfo userInfo) {
    }

    @Override
    public void onUserInfoSaved(UserInfo userInfo) {
    }

    @Override
    public boolean isPortraitEdited() {
        return false;
    }

    @Override
    public boolean isProfileEdited() {
        return false;
    }


    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity. Without a change,
        // the caller sees no RESULT_OK.
        if (hasChanged) {
            Intent intent = new Intent();
            // The selected adapter's live list, with showDelete set to true on each item, is
            // serialized as the result payload.
            intent.putExtra(EXTRA_EDIT_FLAG_INTERESTING_ALL, MyApp.getInstance().getGson().toJson(selectedAdapter.getData()));
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
    }

    /**
     * Same extras as start, but launched through the fragment, so Android delivers the result to
     * the fragment's onActivityResult.
     */
    public static void startFromFragment(Fragment fragment, int requestCode, boolean isFlag, List<PersonalInformationExtraFlagInfo> selectedList, List<PersonalInformationExtraFlagInfo> allList) {
        Intent intent = new Intent(fragment.getActivity(), EditInterestingActivity.class);
        intent.putExtra(KEY_IS_FLAG, isFlag);
        intent.putExtra(KEY_SELECTED, MyApp.getInstance().getGson().toJson(selectedList));
        intent.putExtra(KEY_ALL, MyApp.getInstance().getGson().toJson(allList));
        fragment.startActivityForResult(intent, requestCode);
    }
}
