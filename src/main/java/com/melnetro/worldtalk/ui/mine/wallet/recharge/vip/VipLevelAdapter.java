/*
 * Shows the VIP subscription tiers as a list in which one tier is selected at a time. Each
 * RechargeSortInfo in the shared list carries its own selected flag. getItemViewType turns that
 * flag into one of two layouts. A tap on an unselected card moves the flag, refreshes the list and
 * emits the new choice through selectSubject, while getSelectedInfo reads the same flags.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.vip;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class VipLevelAdapter extends RecyclerView.Adapter<VipLevelAdapter.ViewHolder> {

    /**
     * Held by reference: selection flags changed by taps are written into these objects, so
     * whoever supplied the list sees them.
     */
    private List<RechargeSortInfo> sortInfos;

    private boolean priceUnitFlag;
    private String defaultPrice;

    // View type
    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_SELECTED = 1;

    public VipLevelAdapter(List<RechargeSortInfo> sortInfos) {
        this.sortInfos = sortInfos;
        this.priceUnitFlag = !LanguageUtils.isChineseLocale();
        this.defaultPrice = MyApp.getInstance().getString(R.string.unit_dollar_input, "19.9");
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        RechargeSortInfo info = sortInfos.get(position);
        Context context = holder.itemView.getContext();
        holder.mTxtName.setText(context.getString(R.string.dialog_vip_input_month, info.number));

        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        int unitResId;
        // Users for whom isChinese is true get a different price format resource; the same choice
        // formats the crossed-out old price below.
        if (userInfo.isChinese()) {
            unitResId = R.string.unit_dollar_input_chinese;
        } else {
            unitResId = R.string.unit_dollar_input;
        }
        holder.mTxtAfter.setText(context.getString(unitResId, String.valueOf(info.price)));
        // All five promotional views are hidden on every bind, so a recycled holder never shows
        // one.
        for (View view : holder.activityViews) {
            view.setVisibility(View.GONE);
        }
        if (userInfo.isChinese()) {
            holder.mTxtUnitPrice.setVisibility(View.VISIBLE);
        } else {
            holder.mTxtUnitPrice.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setSelected(info.selected);

        // Prices are compared as floats. Example: an old price of 29.9 against 19.9 differs, so
        // 29.9 is shown struck through; equal values hide the old price but keep its space.
        if (Float.valueOf(info.getPrePrice()).floatValue() == Float.valueOf(info.getPrice()).floatValue()) {
            holder.mTextPrePrice.setVisibility(View.INVISIBLE);
        } else {
            holder.mTextPrePrice.setVisibility(View.VISIBLE);
            holder.mTextPrePrice.setText(holder.itemView.getContext().getString(unitResId, info.getPrePrice()));
            // setFlags replaces the paint's whole flag set, which is why anti-aliasing is switched
            // back on in the next line.
            holder.mTextPrePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            holder.mTextPrePrice.getPaint().setAntiAlias(true);//抗锯齿

        }

        setLabelText(holder.mTxtUnitPrice, position);
        // Only the selected card swaps its price background, and position 2 gets its own image.
        // Holders are pooled by view type, so an unselected card comes from the other layout and
        // never carries this background over.
        if (info.selected) {
            if (position == 2) {
                holder.llPriceContainer.setBackgroundResource(R.mipmap.open_vip_select2);
            } else {
                holder.llPriceContainer.setBackgroundResource(R.mipmap.open_vip_select1);

            }
        }

        // The listener captures this bind's info and position. Example: with tier 2 selected,
        // tapping tier 0 clears tier 2's flag and refreshes it, sets tier 0's flag, refreshes the
        // whole list and emits tier 0. Tapping the already selected card does nothing.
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
                notifyDataSetChanged();
                selectSubject.onNext(info);
            }
        });
    }

    /**
     * Returns the first item whose flag is set, falling back to item 0 when none is; with an empty
     * list get(0) throws IndexOutOfBoundsException.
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
     * A PublishSubject delivers only to subscribers present at emission time, so a subscriber
     * added later misses earlier taps.
     */
    private final PublishSubject<RechargeSortInfo> selectSubject = PublishSubject.create();

    public PublishSubject<RechargeSortInfo> getSelectSubject() {
        return selectSubject;
    }

    @Override
    public int getItemCount() {
        return sortInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Ties the view type to the selection flag, so flipping a flag and notifying rebinds that
        // card with the other layout.
        return sortInfos.get(position).selected ? VIEW_TYPE_SELECTED : VIEW_TYPE_NORMAL;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int res = viewType == VIEW_TYPE_NORMAL ? R.layout.item_open_vip_level : R.layout.item_open_vip_level_select;
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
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
        @BindView(R.id.ll_price_container)
        @Nullable
        View llPriceContainer;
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
            // Captures the five promotional views as they stand when the superclass constructor
            // returns; onBindViewHolder hides each one through this array.
            activityViews = new View[]{mActivity0, mActivity1, mActivity2, mActivity3, mActivity4};
        }
    }

    /**
     * Labels by position, not by data: 0 gets the special-offer string, 1 a fixed literal, and 2
     * or later the annual-fee string.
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
