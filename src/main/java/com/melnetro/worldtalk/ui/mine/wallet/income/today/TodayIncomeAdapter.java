/*
 * Shows a fixed three-row list built from one TodayIncomeInfo: private photo, moments circle and
 * present. Each row takes its label from a string array by position, a background drawable, a
 * count and a convertible amount. The convertible amount is formatted with one of two string
 * resources, chosen by the user's isChinese flag. updateIncome swaps the whole info object and
 * redraws every row.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.today;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.TodayIncomeInfo;
import com.melnetro.worldtalk.huawei.R;

public class TodayIncomeAdapter extends RecyclerView.Adapter<TodayIncomeAdapter.ViewHolder> {

    private TodayIncomeInfo incomeInfo;
    /**
     * Indexed by adapter position, so the array must hold at least three entries.
     */
    private String[] typeNames;
    /**
     * Read once in the constructor, so a later change to the user's flag shows only in a new
     * adapter.
     */
    private boolean isChinese;

    public TodayIncomeAdapter(TodayIncomeInfo incomeInfo) {
        this.incomeInfo = incomeInfo;
        // Reads labels through the application's resources, not the parent view's context.
        typeNames = MyApp.getInstance().getResources().getStringArray(R.array.wallet_today_income);
        isChinese = MyApp.getInstance().getUserInfo().isChinese();
    }

    public void updateIncome(TodayIncomeInfo incomeInfo) {
        this.incomeInfo = incomeInfo;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_today_income, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTvType.setText(typeNames[position]);
        // These defaults apply only to a position outside 0 to 2. A resource id of 0 makes
        // setBackgroundResource remove the background.
        int color = 0;
        String count = "0";
        String convertible = "0";
        // Position order must match the order of the typeNames array and the three totals built by
        // the activity.
        switch (position) {
            case 0: {
                color = R.drawable.bg_wallet_income_today_private_photo;
                count = incomeInfo.incomePrivatePhoto;
                convertible = incomeInfo.incomePrivatePhotoConvertible;
            }
            break;
            case 1: {
                color = R.drawable.bg_wallet_income_today_moments_circle;
                count = incomeInfo.incomeMomentsCircle;
                convertible = incomeInfo.incomeMomentsCircleConvertible;
            }
            break;
            case 2: {
                color = R.drawable.bg_wallet_income_today_present;
                count = incomeInfo.incomePresent;
                convertible = incomeInfo.incomePresentConvertible;
            }
            break;
        }
        holder.mViewBg.setBackgroundResource(color);
        holder.mTvCount.setText(count);
        // The convertible string is passed as the format argument of whichever string resource the
        // language flag selects.
        holder.mTvConvertable.setText(holder.itemView.getContext().getString(
                isChinese ? R.string.wallet_today_income_convertible_input_chinese
                        : R.string.wallet_today_income_convertible_input, convertible));
    }

    @Override
    public int getItemCount() {
        // The list always has three rows, even before any data arrives.
        return 3;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_bg)
        View mViewBg;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(R.id.img_drill)
        ImageView mImgDrill;
        @BindView(R.id.tv_convertable)
        TextView mTvConvertable;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated ViewHolder binding.
            ButterKnife.bind(this, itemView);
        }
    }


}
