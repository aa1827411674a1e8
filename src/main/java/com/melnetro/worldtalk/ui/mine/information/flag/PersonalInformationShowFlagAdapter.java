/*
 * Display adapter for a user's flags or interests, in which an item with an empty name acts as an
 * add placeholder. For that item the add view is shown, and a tap on its label fires
 * addClickListener. The constructor puts one placeholder first, while replaceData adds one only
 * when asked. getData filters placeholders out, so callers receive only real entries.
 */
package com.melnetro.worldtalk.ui.mine.information.flag;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.data.PersonalInformationExtraFlagInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PersonalInformationShowFlagAdapter extends RecyclerView.Adapter<PersonalInformationShowFlagAdapter.ViewHolder> {

    private List<PersonalInformationExtraFlagInfo> data = new ArrayList<>();
    private View.OnClickListener addClickListener;

    public PersonalInformationShowFlagAdapter(List<PersonalInformationExtraFlagInfo> list) {
        // A null list leaves the adapter empty, with no placeholder. For example, [a,b] becomes
        // [placeholder,a,b].
        if (list != null) {
            this.data.add(new PersonalInformationExtraFlagInfo(""));
            this.data.addAll(list);
        }
    }

    public void replaceData(List<PersonalInformationExtraFlagInfo> list) {
        replaceData(list, false);
    }

    public void replaceData(List<PersonalInformationExtraFlagInfo> list, boolean hasHeaderEmptyItem) {
        data.clear();
        for (PersonalInformationExtraFlagInfo info : list) {
            // Clears showDelete on the passed objects themselves, which affects any other holder
            // of those same items.
            info.showDelete = false;
        }
        if (hasHeaderEmptyItem) {
            data.add(new PersonalInformationExtraFlagInfo(""));
        }
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setAddClickListener(View.OnClickListener l) {
        addClickListener = l;
    }

    /**
     * Builds a new list and skips every item with an empty name. For example, [placeholder,a,b]
     * yields [a,b], and any real entry with an empty name is dropped too.
     */
    public List<PersonalInformationExtraFlagInfo> getData() {
        List<PersonalInformationExtraFlagInfo> list = new ArrayList<>();
        for (PersonalInformationExtraFlagInfo info : data) {
            if (!TextUtils.isEmpty(info.name)) {
                list.add(info);
            }
        }
        return list;
    }

    @NonNull
    @Override
    public PersonalInformationShowFlagAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_personal_information_extra_flag_show, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonalInformationShowFlagAdapter.ViewHolder holder, int position) {
        boolean isEmpty = TextUtils.isEmpty(data.get(position).name);
        holder.mViewAdd.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        // The listener is re-set on each bind and re-checks the current position and name at click
        // time. A recycled holder that now shows a real item therefore never fires the add
        // callback.
        holder.mTxtFlag.setOnClickListener(v -> {
            if (addClickListener != null) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && TextUtils.isEmpty(data.get(pos).name)) {
                    addClickListener.onClick(v);
                }
            }
        });
        holder.mTxtFlag.setText(isEmpty ? " " : data.get(position).name);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.txt_flag)
        TextView mTxtFlag;
        @BindView(R.id.img_add)
        View mViewAdd;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
