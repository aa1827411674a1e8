/*
 * Shows a list of names as text rows in a RecyclerView. The constructor copies only the name of
 * each flag info object into its own list. updateNames replaces that list wholesale and redraws,
 * and binding sets each row's text from the name at its position.
 */
package com.melnetro.worldtalk.ui.mine;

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

/**
 * 用户资料显示个人标签、兴趣爱好
 */
public class PersonalInfoFlagInterestingAdapter extends RecyclerView.Adapter<PersonalInfoFlagInterestingAdapter.ViewHolder> {
    /**
     * The adapter owns this list, so later changes to the list given to the constructor do not
     * change the rows.
     */
    private List<String> names = new ArrayList<>();

    public PersonalInfoFlagInterestingAdapter(List<PersonalInformationExtraFlagInfo> temp) {
        // A null list throws NullPointerException here; null names are kept and bound as they are.
        for (PersonalInformationExtraFlagInfo flag : temp) {
            names.add(flag.name);
        }
    }

    public void updateNames(List<String> temp) {
        names.clear();
        names.addAll(temp);
        // Every row is redrawn because no per-item change is reported.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_infor_flag_interesting_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTxtFlag.setText(names.get(position));
    }

    static class ViewHolder extends BindingViewHolder {

        @BindView(R.id.txt_flag)
        TextView mTxtFlag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
