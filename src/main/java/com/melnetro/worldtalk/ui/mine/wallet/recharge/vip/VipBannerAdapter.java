/*
 * Feeds the banner an endless sequence of VIP feature cards. The feature list is loaded once, when
 * the adapter is created. getItemCount reports Integer.MAX_VALUE, and onBindViewHolder wraps each
 * position back into the list with a modulo, so scrolling forward never runs out. getCount exposes
 * the real list size through RequestCounter's interface.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.vip;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.VipFuncInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.BindingViewHolder;

import app.util.RequestCounter;
import app.util.VipFuncBuilder;

import java.util.List;

public class VipBannerAdapter extends RecyclerView.Adapter<VipBannerAdapter.ViewHolder> implements RequestCounter.RequestItemCountActual {
    /**
     * Filled once, at construction, from the application context; later changes need a new
     * adapter.
     */
    private List<VipFuncInfo> funcList = VipFuncBuilder.getFillFuncs(MyApp.getInstance());

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vip_banner, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        // Wraps the virtual position: with 4 features, position 9 shows feature 1. An empty list
        // would make the modulo divide by zero, so the list must have at least one entry.
        position = position % getCount();
        VipFuncInfo vipFuncInfo = funcList.get(position);
        viewHolder.mImgSkill.setImageResource(vipFuncInfo.getIconId());
        // A plain message takes precedence; the spannable text is shown only when the message is
        // empty.
        viewHolder.mTxtInfo.setText(TextUtils.isEmpty(vipFuncInfo.getMessage())?vipFuncInfo.getSpannableString():vipFuncInfo.getMessage());
        viewHolder.mTxtSkill.setText(vipFuncInfo.getTitleId());
    }

    /**
     * The huge count lets the auto-scroll keep adding one position without hitting the end.
     */
    @Override
    public int getItemCount() {
        // 无限循环
        return Integer.MAX_VALUE;
    }

    /**
     * The real number of distinct features, and the divisor used by onBindViewHolder.
     */
    @Override
    public int getCount() {
        return funcList.size();
    }

    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.img_skill)
        ImageView mImgSkill;
        @BindView(R.id.txt_skill)
        TextView mTxtSkill;
        @BindView(R.id.txt_info)
        TextView mTxtInfo;
        @BindView(R.id.lyt_container)
        LinearLayout mLytContainer;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
