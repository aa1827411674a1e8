/*
 * Grid adapter for share targets, built from three parallel arrays indexed by position: icon
 * resource ids, display labels and type keys. Taps are published as adapter positions on
 * clickSubject. The owning activity maps a position back to its key with getTypeKey.
 */
package com.melnetro.worldtalk.share;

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

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {
    private int[] iconIds;
    private String[] labels;
    private String[] typeKeys;
    private final PublishSubject<Integer> clickSubject = PublishSubject.create();

    public ShareAdapter(int[] iconIds, String[] labels, String[] typeKeys) {
        this.iconIds = iconIds;
        this.labels = labels;
        this.typeKeys = typeKeys;
    }

    public PublishSubject<Integer> getClickSubject() {
        return clickSubject;
    }

    @Override
    public int getItemCount() {
        // The item count comes from labels alone, so iconIds and typeKeys need at least as many
        // entries or binding and key lookup go out of range.
        return labels.length;
    }

    @Override
    public void onBindViewHolder(@NonNull ShareAdapter.ViewHolder holder, int position) {
        // The position is read when the click happens, not captured at bind time, so it stays
        // current if items move. A PublishSubject delivers it only to observers subscribed at that
        // moment.
        holder.itemView.setOnClickListener((v) -> clickSubject.onNext(holder.getAdapterPosition()));
        holder.mImgIcon.setImageResource(iconIds[position]);
        holder.mTxtType.setText(labels[position]);
    }

    @NonNull
    @Override
    public ShareAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share, parent, false);
        return new ShareAdapter.ViewHolder(itemView);
    }

    public String getTypeKey(int position) {
        return typeKeys[position];
    }

    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.img_icon)
        ImageView mImgIcon;
        @BindView(R.id.txt_type)
        TextView mTxtType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
