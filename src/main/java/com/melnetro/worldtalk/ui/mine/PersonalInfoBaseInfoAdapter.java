/*
 * Shows a fixed array of text lines in a RecyclerView and collapses blank entries so they take no
 * space. The constructor reads both margins once from app resources. onBindViewHolder picks the
 * padding and visibility for each entry, and updateItems overwrites six fixed slots of the array
 * and then redraws every row.
 */
package com.melnetro.worldtalk.ui.mine;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.BindingViewHolder;

import java.util.List;

public class PersonalInfoBaseInfoAdapter extends RecyclerView.Adapter<PersonalInfoBaseInfoAdapter.ViewHolder> {
    /**
     * When the caller passes an actual array, it is kept by reference, so updateItems also writes
     * into the caller's array.
     */
    private String[] items;
    private int marginSmall, marginDefault;

    public PersonalInfoBaseInfoAdapter(String... items) {
        this.items = items;
        Resources resources = MyApp.getInstance().getResources();
        marginSmall = resources.getDimensionPixelOffset(R.dimen.margin_default_s);
        marginDefault = resources.getDimensionPixelOffset(R.dimen.margin_default);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTextView.setText(items[position]);
        // Empty or null text hides the label and zeroes the row padding. Otherwise the row gets
        // margin_default as end padding and margin_default_s as bottom padding.
        if (TextUtils.isEmpty(items[position])) {
            holder.mLytItem.setPaddingRelative(0, 0, 0, 0);
            holder.mTextView.setVisibility(View.GONE);
        } else {
            holder.mLytItem.setPaddingRelative(0, 0, marginDefault, marginSmall);
            holder.mTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_info_base_info, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.txt)
        TextView mTextView;
        @BindView(R.id.lyt_item)
        LinearLayout mLytItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Requires at least nine items and at least six strings, or an index exception is thrown.
     * Strings 0 to 5 go to slots 0, 2, 3, 6, 7 and 8, and slots 1, 4 and 5 keep their values.
     */
    public void updateItems(List<String> strings) {
        items[0] = strings.get(0);
        items[2] = strings.get(1);
        items[3] = strings.get(2);
        items[6] = strings.get(3);
        items[7] = strings.get(4);
        items[8] = strings.get(5);
        notifyDataSetChanged();
    }
}
