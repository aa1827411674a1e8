/*
 * Dialog version of the VIP tier list, with one layout for every card; selection is shown through
 * colors and backgrounds instead of a second layout. Each RechargeSortInfo's selected flag is the
 * single state. Binding reads it, a tap on an unselected card moves it and emits the new item
 * through selectSubject, and getSelectedInfo searches it.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.vip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.BindingViewHolder;

import app.util.LanguageUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class VipLevelDialogAdapter extends RecyclerView.Adapter<VipLevelDialogAdapter.ViewHolder> {

    /**
     * Held by reference, so flags changed by taps are visible to whoever supplied the list.
     */
    private List<RechargeSortInfo> sortInfos;

    private boolean flag;
    private String defaultPrice;

    public VipLevelDialogAdapter(List<RechargeSortInfo> sortInfos) {
        this.sortInfos = sortInfos;
        this.flag = !LanguageUtils.isChineseLocale();
        this.defaultPrice = MyApp.getInstance().getString(R.string.unit_dollar_input, "19.9");
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        RechargeSortInfo info = sortInfos.get(position);
        Context context = holder.itemView.getContext();
        holder.mTxtName.setText(context.getString(R.string.dialog_vip_input_month, info.number));

        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // Unlike the full-screen adapter, the price always uses the unit_dollar_input format,
        // whatever isChinese returns.
        SpannableString spannableString = new SpannableString(context.getString(R.string.unit_dollar_input, String.valueOf(info.price)));
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(18, true);
        // Only the first character, index 0 to 1, is sized to 18dp (true means dp units); the rest
        // keeps the TextView's size. INCLUSIVE_EXCLUSIVE extends the span over text inserted at
        // its start.
        spannableString.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.mTxtAfter.setText(spannableString);
        for (View view : holder.activityViews) {
            view.setVisibility(View.GONE);
        }
        // The tier label shows only when isChinese is true, and its background and text color flip
        // with selection; otherwise INVISIBLE keeps its space.
        if (userInfo.isChinese()) {
            holder.mTxtUnitPrice.setVisibility(View.VISIBLE);
            if (info.selected) {
                holder.mTxtUnitPrice.setBackgroundResource(R.drawable.bg_vip_disconts);
                holder.mTxtUnitPrice.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.mTxtUnitPrice.setBackgroundResource(R.drawable.bg_vip_disconts_1);
                holder.mTxtUnitPrice.setTextColor(ContextCompat.getColor(holder.mTextPrePrice.getContext(), R.color.match_flag_6));
            }
        } else {
            holder.mTxtUnitPrice.setVisibility(View.INVISIBLE);
        }

        // Selection is also marked by the price color. Both branches set a color, so a recycled
        // holder never keeps the previous card's color.
        if (info.selected) {
            holder.mTxtAfter.setTextColor(Color.parseColor("#09C2AF"));
        } else {
            holder.mTxtAfter.setTextColor(ContextCompat.getColor(holder.mTxtAfter.getContext(), R.color.text_dark));
        }
        holder.itemView.setSelected(info.selected);
        // Example: an old price of 29.9 against 19.9 shows 29.9 struck through; equal values hide
        // the old price but keep its space.
        if (Float.valueOf(info.getPrePrice()).floatValue() == Float.valueOf(info.getPrice()).floatValue()) {
            holder.mTextPrePrice.setVisibility(View.INVISIBLE);
        } else {
            holder.mTextPrePrice.setVisibility(View.VISIBLE);
            holder.mTextPrePrice.setText(holder.itemView.getContext().getString(R.string.unit_dollar_input, info.getPrePrice()));
            // setFlags replaces the paint's whole flag set, which is why anti-aliasing is switched
            // back on in the next line.
            holder.mTextPrePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            holder.mTextPrePrice.getPaint().setAntiAlias(true);//抗锯齿

        }

        setLabelText(holder.mTxtUnitPrice, position);
        // Example: with tier 0 selected, tapping tier 2 clears tier 0's flag, refreshes both cards
        // and emits tier 2; because the layout is shared, rebinding alone restyles them. Tapping
        // the selected card does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (!info.selected) {
                int selectedIndex = -1;
                int itemCount = getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    if (sortInfos.get(i).selected) {
                        selectedIndex = i;
                        break;
                    }
                }
                if (selectedIndex != -1) {
                    sortInfos.get(selectedIndex).selected = false;
                    notifyItemChanged(selectedIndex);
                }
                info.selected = true;
                notifyItemChanged(position);
                selectSubject.onNext(info);
            }
        });
    }

    /**
     * Returns the first flagged item, or item 0 when none is flagged; with an empty list get(0)
     * throws IndexOutOfBoundsException.
     */
    public RechargeSortInfo getSelectedInfo() {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            if (sortInfos.get(i).selected) {
                return sortInfos.get(i);
            }
        }
        return sortInfos.get(0);
    }

    /**
     * A PublishSubject delivers only to current subscribers, so taps made before subscribing are
     * not replayed.
     */
    private final PublishSubject<RechargeSortInfo> selectSubject = PublishSubject.create();

    public PublishSubject<RechargeSortInfo> getSelectSubject() {
        return selectSubject;
    }

    @Override
    public int getItemCount() {
        return sortInfos.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // A single layout serves every card; no view type is overridden, so viewType is ignored.
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_open_vip_dialog_level, parent, false));
    }


    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.txt_name)
        TextView mTxtName;
        @BindView(R.id.txt_after)
        TextView mTxtAfter;
        @BindView(R.id.txt_dicounts)
        TextView mTxtDicounts;
        @BindView(R.id.txt_unit_price)
        TextView mTxtUnitPrice;
        @BindView(R.id.txt_pre_price)
        TextView mTextPrePrice;
        @BindView(R.id.img_activity_female_top)
        View mActivity0;
        @BindView(R.id.img_activity_female_left_1)
        View mActivity1;
        @BindView(R.id.img_activity_female_left_2)
        View mActivity2;
        @BindView(R.id.img_activity_female_right_1)
        View mActivity3;
        @BindView(R.id.img_activity_female_right_2)
        View mActivity4;
        public View[] activityViews;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Captures the five promotional views as they are after the superclass constructor;
            // onBindViewHolder hides each one through this array.
            activityViews = new View[]{mActivity0, mActivity1, mActivity2, mActivity3, mActivity4};
        }

    }

    /**
     * Chooses the label by position: 0 gets the special-offer string, 1 a fixed literal, and 2 or
     * later the annual-fee string.
     */
    private void setLabelText(TextView mTxtUnitPrice, int position) {
        switch (position) {
            case 0:
                mTxtUnitPrice.setText(mTxtUnitPrice.getContext().getString(R.string.mine_translate_special_offer));
                break;
            case 1:
                mTxtUnitPrice.setText("最受欢迎");
                break;
            default:
                mTxtUnitPrice.setText(mTxtUnitPrice.getContext().getString(R.string.annual_fee));
                break;
        }
    }
}
