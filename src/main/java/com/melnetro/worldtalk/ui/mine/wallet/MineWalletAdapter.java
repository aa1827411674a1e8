/*
 * Lists wallet feature rows, each made of an icon and a title, and reports taps through
 * getItemClickSubject. The constructor reads the titles from a string array and pairs them by
 * index with four icons. It keeps only entries 1 and 3 when any of three account or service checks
 * passes. A tap emits the row's icon resource id, so subscribers tell rows apart by icon, not by
 * position.
 */
package com.melnetro.worldtalk.ui.mine.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

import app.util.AccountCheck;
import app.util.FeatureSwitch;
import app.util.GmsUtils;

import io.reactivex.subjects.PublishSubject;

public class MineWalletAdapter extends RecyclerView.Adapter<MineWalletAdapter.ViewHolder> {

    /**
     * A PublishSubject replays nothing, so only taps made after subscribing are seen.
     */
    private final PublishSubject<Integer> itemClickSubject;

    private String[] titles;

    private int[] icons;

    public MineWalletAdapter() {

        this.itemClickSubject = PublishSubject.create();

        this.titles = MyApp.getInstance().getResources().getStringArray(R.array
                .wallet_extra_features_title);
        this.icons = new int[]{
                R.mipmap.wallet_withdraw,
                R.mipmap.wallet_recharge,
                R.mipmap.wallet_withdraw_record_unable,
                R.mipmap.wallet_recharge_record
        };

        // titles must hold at least four entries, because both list shapes read index 3; the
        // reduced list keeps the wallet_recharge and wallet_recharge_record icons.
        if (AccountCheck.isTargetAccount() || GmsUtils.isAvailable() || FeatureSwitch.isEnabled()) {

            titles = new String[]{
                    titles[1],
                    titles[3]
            };

            icons = new int[]{
                    icons[1],
                    icons[3]
            };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.mImg.setImageResource(icons[position]);
        holder.mTv.setText(titles[position]);
        // Position 2 gets the mid text color, and only the four-item list has that row, the one
        // with the wallet_withdraw_record_unable icon.
        holder.mTv.setTextColor(ContextCompat.getColor(MyApp.getInstance(), position == 2 ? R.color.text_mid
                : R.color
                .text_dark));
        holder.itemView.setOnClickListener(view -> itemClickSubject.onNext(icons[position]));
    }

    public PublishSubject<Integer> getItemClickSubject() {

        return itemClickSubject;
    }

    @Override
    public int getItemCount() {
        // The count comes from titles, so icons must stay the same length.
        return titles.length;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_mine_wallet, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView mImg;

        @BindView(R.id.tv)
        TextView mTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
