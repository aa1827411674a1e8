/*
 * RecyclerView adapter for withdrawal records. It holds a private list, inflates one row per
 * record, and shows the date, a dollar amount and a colored state label. Tapping a row opens the
 * detail screen with the record's id and state.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.record;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.data.WithdrawRecordInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.wallet.withdraw.record.detail.WithdrawRecordDetailActivity;
import com.melnetro.worldtalk.widget.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordAdapterBak extends RecyclerView.Adapter<WithdrawRecordAdapterBak.ViewHolder> {

    private List<WithdrawRecordInfo> items = new ArrayList<>();

    /**
     * Appends and notifies only the new range: with 10 items and 5 added, positions 10 to 14 are
     * inserted. In the notify call, items.size() refers to the parameter list, because the
     * parameter shadows the field.
     */
    public void addItems(List<WithdrawRecordInfo> items) {
        int size = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(size, items.size());
    }

    /**
     * Copies the given list's elements rather than keeping the list itself, then redraws
     * everything.
     */
    public void replaceItems(List<WithdrawRecordInfo> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView add the row itself while the parent still supplies
        // layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_record,parent,false));
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, int position) {

        final WithdrawRecordInfo info = items.get(position);

        // These defaults cover every state other than 0 and 1, so a state of 2 shows the
        // in-progress text and color.
        int resState = R.string.wallet_withdraw_state_ing;
        int resColor = R.color.wallet_withdraw_record_ing;
        switch (info.state) {
            case 0:
            {
                resState = R.string.wallet_withdraw_state_success;
                resColor = R.color.wallet_withdraw_record_success;
            }
            break;

            case 1:
            {
                resState = R.string.wallet_withdraw_state_fail;
                resColor = R.color.wallet_withdraw_record_fail;
            }
            break;

            default: break;

        }

        holder.mTxtDate.setText(info.date);
        holder.mTxtMoney.setText(holder.itemView.getContext().getString(R.string.unit_dollar_input,info.money));
        holder.mTxtState.setText(resState);
        holder.mTxtState.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),resColor));

        // The captured info gives the detail screen this row's id and state. The listener is reset
        // on every bind, so a recycled view never keeps an old record.
        holder.itemView.setOnClickListener(v -> WithdrawRecordDetailActivity.start(v.getContext(),info.id,info.state));
    }

    static class ViewHolder extends BindingViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @BindView(R.id.txt_date)
        TextView mTxtDate;

        @BindView(R.id.txt_money)
        TextView mTxtMoney;

        @BindView(R.id.txt_state)
        TextView mTxtState;
    }
}
