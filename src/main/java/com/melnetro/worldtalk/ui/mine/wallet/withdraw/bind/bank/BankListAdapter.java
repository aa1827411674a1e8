/*
 * Adapts a list of BankSelectInfo to RecyclerView rows that show each bank's icon and name. Taps
 * are not handled here but pushed into a PublishSubject, which the owner subscribes to through
 * getClickSubject. A PublishSubject only delivers to observers already subscribed when the tap
 * happens, so the subscription must exist before rows can be clicked.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.data.BankSelectInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.BindingViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder> {
    private List<BankSelectInfo> data;
    private final PublishSubject<BankSelectInfo> clickSubject = PublishSubject.create();

    public BankListAdapter(List<BankSelectInfo> data) {
        // The given list is kept by reference and used for every count and bind.
        this.data = data;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_select, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mImg.setImageResource(data.get(position).icon);
        holder.mTxt.setText(data.get(position).name);
        // The position is read again at click time, so the tap reports the item the holder shows
        // then rather than the one bound here.
        holder.itemView.setOnClickListener(v -> clickSubject.onNext(data.get(holder.getAdapterPosition())));
    }

    public PublishSubject<BankSelectInfo> getClickSubject() {
        return clickSubject;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.txt)
        TextView mTxt;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
