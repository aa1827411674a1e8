/*
 * Shows a list of detail rows with one row layout per item. Each row has a title, content text and
 * a drill icon whose visibility comes from the item's flag. The constructor keeps a reference to
 * the list as given, and nothing sends change notifications, so edits to the list after
 * construction are not announced to the RecyclerView.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.record.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.data.WithdrawRecordDetailListInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.BindingViewHolder;

import java.util.List;

public class WithdrawRecordDetailAdapter extends RecyclerView.Adapter<WithdrawRecordDetailAdapter.ViewHolder> {

    private List<WithdrawRecordDetailListInfo> items;

    public WithdrawRecordDetailAdapter(List<WithdrawRecordDetailListInfo> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WithdrawRecordDetailListInfo item = items.get(position);
        // GONE rather than INVISIBLE, so a hidden icon takes no space in the row.
        holder.mImgDrill.setVisibility(item.showDrill ? View.VISIBLE : View.GONE);
        holder.mTxtTitle.setText(item.title);
        holder.mTxtContent.setText(item.content);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,  int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_record_detail, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends BindingViewHolder {


        @BindView(R.id.txt_title)
        TextView mTxtTitle;
        @BindView(R.id.txt_content)
        TextView mTxtContent;
        @BindView(R.id.img_drill)
        ImageView mImgDrill;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
         }
    }
}
