/*
 * RecyclerView adapter for flag and interest chips that keeps its own list and reports taps to a
 * single OnItemPositionChangeListener. The delete icon, shown when an item's showDelete is true,
 * removes the item from the list before notifying the listener. In selectable mode a tap on the
 * whole chip only notifies the listener and leaves removal to the caller. replaceData,
 * toggleDeleteMode, addItem and removeItem change the list and post the matching notification.
 */
package com.melnetro.worldtalk.ui.mine.information.flag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.data.PersonalInformationExtraFlagInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoInterestingAdapter extends RecyclerView.Adapter<PersonalInfoInterestingAdapter.ViewHolder> {

    /**
     * Toggled by toggleDeleteMode and reset by replaceData. It is copied into every item's
     * showDelete, which is what onBindViewHolder actually reads.
     */
    private boolean deleteMode = false;
    /**
     * Fixed at construction. It decides whether onBindViewHolder attaches a whole-chip click
     * listener.
     */
    private boolean selectable = false;
    private List<PersonalInformationExtraFlagInfo> data = new ArrayList<>();
    private OnItemPositionChangeListener listener;

    public PersonalInfoInterestingAdapter(List<PersonalInformationExtraFlagInfo> data) {
        this(data, false);
    }

    public PersonalInfoInterestingAdapter(List<PersonalInformationExtraFlagInfo> data, boolean selectable) {
        // Copies the entries, so the caller's list is not the backing list. The info objects are
        // shared, though, so later showDelete changes are visible to the caller.
        this.data.addAll(data);
        this.selectable = selectable;
    }

    public void replaceData(List<PersonalInformationExtraFlagInfo> list) {
        replaceData(list, false);
    }

    public void replaceData(List<PersonalInformationExtraFlagInfo> list, boolean hasHeaderEmptyItem) {
        deleteMode = false;
        data.clear();
        for (PersonalInformationExtraFlagInfo info : list) {
            // Changes showDelete on the caller's objects themselves before they are added.
            info.showDelete = false;
        }
        if (hasHeaderEmptyItem) {
            // An optional placeholder with an empty name at position 0. For example, [a,b] with
            // the header flag becomes [placeholder,a,b] with an item count of 3.
            data.add(new PersonalInformationExtraFlagInfo(""));
        }
        data.addAll(list);
        notifyDataSetChanged();
    }

    public List<PersonalInformationExtraFlagInfo> getData() {
        // Returns the live backing list, not a copy. EditInterestingActivity runs removeAll
        // against it and serializes it as the result.
        return data;
    }

    public void setOnItemPositionChangeListener(OnItemPositionChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Joins each item's code with commas and no trailing comma. For example, codes x, y and z give
     * x,y,z, and an empty list gives an empty string.
     */
    public String getCodesString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0, size = data.size(); i < size; i++) {
            builder.append(data.get(i).code);
            if (i != size - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public void toggleDeleteMode() {
        deleteMode = !deleteMode;
        for (PersonalInformationExtraFlagInfo info : data) {
            info.showDelete = deleteMode;
        }
        notifyDataSetChanged();
    }

    /**
     * The caller must pass a position that is valid in the current list, or List.remove throws.
     */
    public void removeItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(PersonalInformationExtraFlagInfo info) {
        data.add(info);
        // The new item always occupies the last slot, so size-1 is its index after the add.
        notifyItemInserted(data.size() - 1);
    }

    @NonNull
    @Override
    public PersonalInfoInterestingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_personal_information_extra_flag, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonalInfoInterestingAdapter.ViewHolder holder, int position) {
        holder.mTxtFlag.setText(data.get(position).name);
        holder.mImgFlagDelete.setVisibility(data.get(position).showDelete ? View.VISIBLE : View.GONE);
        holder.mImgFlagDelete.setOnClickListener(v -> {
            // The current adapter position is read at click time, not the bound position, because
            // earlier removals shift items. NO_POSITION means a layout is pending, so the click is
            // ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            if (listener != null) {
                // The item is taken out of data before the listener runs, so the listener sees the
                // list without it and receives the old index.
                PersonalInformationExtraFlagInfo info = data.get(adapterPosition);
                data.remove(adapterPosition);
                listener.onItemPositionChanged(info, adapterPosition);
            }
            notifyItemRemoved(adapterPosition);
        });
        // The item click listener is set only in selectable mode. Because the mode never changes
        // per adapter, recycled holders stay consistent.
        if (selectable) {
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (listener != null) {
                    // Only reports the tap, leaving the item in place. The listener decides
                    // whether to call removeItem.
                    listener.onItemPositionChanged(data.get(adapterPosition), adapterPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.txt_flag)
        TextView mTxtFlag;
        @BindView(R.id.img_flag_delete)
        ImageView mImgFlagDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemPositionChangeListener {
        void onItemPositionChanged(PersonalInformationExtraFlagInfo info, int position);
    }
}
