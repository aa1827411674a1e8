/*
 * Binds IncomeDetailActivity's annotated fields to views found under a source view and wires the
 * three filter containers to click listeners. The constructor fills each field through Butter
 * Knife's Utils.findRequiredView or findRequiredViewAsType, which throw IllegalStateException
 * naming the field if a view is missing or of the wrong type. It keeps the activity and the three
 * clickable views so unbind can null every field and detach those listeners, and a second unbind
 * call throws.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.detail2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

/**
 * {@link IncomeDetailActivity} 的 Butter Knife 辅助类
 */
public class IncomeDetailActivity_ViewBinding implements Unbinder {
    private IncomeDetailActivity target;

    private View diamondTypeView;
    private View chatTypeView;
    private View timeFilterView;

    @UiThread
    public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target) {
        // The one-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncomeDetailActivity_ViewBinding(final IncomeDetailActivity target, View source) {
        // Kept so unbind clears the fields of this same activity.
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
        target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
        target.mSwipeLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_load_layout, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
        // The description string appears in the exception message when the view is missing. This
        // container is both a field and a click source, so the plain View is also kept for unbind.
        View mLayoutDiamondTypeView = Utils.findRequiredView(source, R.id.ll_diamond_type, "field 'mLayoutDiamondType' and method 'onClick'");
        target.mLayoutDiamondType = Utils.castView(mLayoutDiamondTypeView, R.id.ll_diamond_type, "field 'mLayoutDiamondType'", LinearLayout.class);
        diamondTypeView = mLayoutDiamondTypeView;
        // Taps pass through the debouncing listener to the activity's onClick.
        mLayoutDiamondTypeView.setOnClickListener(new DiamondTypeClickListener(this, target));
        View mLayoutChatTypeView = Utils.findRequiredView(source, R.id.ll_chat_type, "field 'mLayoutChatType' and method 'onClick'");
        target.mLayoutChatType = Utils.castView(mLayoutChatTypeView, R.id.ll_chat_type, "field 'mLayoutChatType'", LinearLayout.class);
        chatTypeView = mLayoutChatTypeView;
        // The chat-type container gets its own debouncing listener, which also ends in the
        // activity's onClick.
        mLayoutChatTypeView.setOnClickListener(new ChatTypeClickListener(this, target));
        View mLayoutTimeFilterView = Utils.findRequiredView(source, R.id.ll_time_filter, "field 'mLayoutTimeFilter' and method 'onClick'");
        target.mLayoutTimeFilter = Utils.castView(mLayoutTimeFilterView, R.id.ll_time_filter, "field 'mLayoutTimeFilter'", LinearLayout.class);
        timeFilterView = mLayoutTimeFilterView;
        // The time filter gets an IncomeDetailClickListener, built the same way from this binding
        // and the activity.
        mLayoutTimeFilterView.setOnClickListener(new IncomeDetailClickListener(this, target));

        target.mTextDiamondType = Utils.findRequiredViewAsType(source, R.id.text_diamond_type, "field 'mTextDiamondType'", TextView.class);
        target.mTextChatType = Utils.findRequiredViewAsType(source, R.id.text_chat_type, "field 'mTextChatType'", TextView.class);
        target.mLayoutTotalVideo = Utils.findRequiredViewAsType(source, R.id.ll_total_video, "field 'mLayoutTotalVideo'", LinearLayout.class);
        target.mLayoutTotalBlueDia = Utils.findRequiredViewAsType(source, R.id.ll_total_blue_dia, "field 'mLayoutTotalBlueDia'", LinearLayout.class);
        target.mLayoutTotalPinkDia = Utils.findRequiredViewAsType(source, R.id.ll_total_pink_dia, "field 'mLayoutTotalPinkDia'", LinearLayout.class);
        target.mTextTotalVideo = Utils.findRequiredViewAsType(source, R.id.text_total_video, "field 'mTextTotalVideo'", TextView.class);
        target.mTextTotalBlueDia = Utils.findRequiredViewAsType(source, R.id.text_total_blue_dia, "field 'mTextTotalBlueDia'", TextView.class);
        target.mTextTotalPinkDia = Utils.findRequiredViewAsType(source, R.id.text_total_pink_dia, "field 'mTextTotalPinkDia'", TextView.class);
        // The divider and content view are bound as plain View, so no type cast is checked for
        // them.
        target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
        target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
        target.mTextTimeFilter = Utils.findRequiredViewAsType(source, R.id.text_time_filter, "field 'mTextTimeFilter'", TextView.class);

        target.tvTotalPinkDiaTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_pink_dia_title, "field 'tvTotalPinkDiaTitle'", TextView.class);
        target.totalVideoTitle = Utils.findRequiredViewAsType(source, R.id.total_video_title, "field 'totalVideoTitle'", TextView.class);


        target.tvTotalAllIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_all_income, "field 'tvTotalAllIncome'", TextView.class);
        target.rlTypeSelectContaier = Utils.findRequiredView(source, R.id.rl_type_select_contaier, "field 'rlTypeSelectContaier'");
        target.tvHasWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_has_withdrawal, "field 'tvHasWithdrawal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomeDetailActivity target = this.target;
        // target doubles as the bound flag, so null means unbind has already run. Clearing it next
        // makes any later call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references into the view tree.
        target.mToolbar = null;
        target.mRcv = null;
        target.mSwipeLoadLayout = null;
        target.mLayoutDiamondType = null;
        target.mLayoutChatType = null;
        target.mLayoutTimeFilter = null;
        target.mTextDiamondType = null;
        target.mTextChatType = null;
        target.mLayoutTotalVideo = null;
        target.mLayoutTotalBlueDia = null;
        target.mLayoutTotalPinkDia = null;
        target.mTextTotalVideo = null;
        target.mTextTotalBlueDia = null;
        target.mTextTotalPinkDia = null;
        target.mViewDivider = null;
        target.mContentView = null;
        target.mTextTimeFilter = null;


        target.tvTotalPinkDiaTitle = null;
        target.totalVideoTitle = null;

        target.tvTotalAllIncome = null;
        target.rlTypeSelectContaier = null;
        target.tvHasWithdrawal = null;
        // Each detached listener holds this binding and the activity. Removing it from the view
        // releases those references along with the stored views.
        diamondTypeView.setOnClickListener(null);
        diamondTypeView = null;
        chatTypeView.setOnClickListener(null);
        chatTypeView = null;
        timeFilterView.setOnClickListener(null);
        timeFilterView = null;
    }
}
