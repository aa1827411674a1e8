/*
 * Supplies the twelve cells of the password keypad and reports taps. onBindViewHolder shows a
 * digit, nothing or the delete image depending on position. Every cell's click emits its current
 * adapter position on clickSubject, and InputPasswordDialogFragment subscribes to that and maps
 * positions to digits.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.BindingViewHolder;

import io.reactivex.subjects.PublishSubject;

public class WithdrawPasswordAdapter extends RecyclerView.Adapter<WithdrawPasswordAdapter.ViewHolder> {

    /**
     * A PublishSubject delivers only to current subscribers, so a tap made before anyone
     * subscribes is lost.
     */
    private PublishSubject<Integer> clickSubject = PublishSubject.create();


    // Keypad layout: positions 0-8 show digits 1-9, 9 is empty, 10 shows 0, 11 is the delete key
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position < 9) {
            holder.mTxt.setVisibility(View.VISIBLE);
            holder.mImg.setVisibility(View.GONE);
            holder.mTxt.setText(String.valueOf(position + 1));
        } else if (position == 9) {
            holder.mTxt.setVisibility(View.GONE);
            holder.mImg.setVisibility(View.GONE);
        } else if (position == 10) {
            holder.mTxt.setText("0");
            holder.mTxt.setVisibility(View.VISIBLE);
            holder.mImg.setVisibility(View.GONE);
        } else {
            holder.mImg.setVisibility(View.VISIBLE);
            holder.mTxt.setVisibility(View.GONE);
        }
        // A new listener is set on every bind. It reads getAdapterPosition when the click happens,
        // so a recycled holder reports its current position.
        holder.itemView.setOnClickListener((v) -> {
            clickSubject.onNext(holder.getAdapterPosition());
        });
    }

    public PublishSubject<Integer> getClickSubject() {
        return clickSubject;
    }

    @NonNull
    @Override
    public WithdrawPasswordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_password, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Fixed at 12 so that, in a three-column grid, the cells form four rows matching the
        // branches in onBindViewHolder.
        return 12;
    }

    /**
     * mTxt and mImg are filled by WithdrawPasswordAdapter$ViewHolder_ViewBinding from the item
     * layout.
     */
    static class ViewHolder extends BindingViewHolder {

        @BindView(R.id.txt)
        TextView mTxt;
        @BindView(R.id.img)
        ImageView mImg;

        public ViewHolder(@NonNull View v) {
            super(v);
        }
    }
}
