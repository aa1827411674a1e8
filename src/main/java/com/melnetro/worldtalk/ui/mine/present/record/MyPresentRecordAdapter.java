/*
 * Renders gift trade records as list rows: the fragment appends each fetched page through
 * addItems, and onBindViewHolder fills a row from one GiftTradeInfo, choosing the receiver's or
 * the sender's avatar, id and name by showReceiver and the drill icon colour by tradeType.
 * getGiftIcon maps a code such as "gift3" to an entry of giftIcons, with -1 meaning no icon.
 */
package com.melnetro.worldtalk.ui.mine.present.record;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.GiftTradeInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.widget.BindingViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPresentRecordAdapter extends RecyclerView.Adapter<MyPresentRecordAdapter.ViewHolder> {

    /**
     * Indexed by the number after "gift" minus one, so "gift1" is entry 0 and "gift13" the last of
     * 13 entries; the -1 entries, for gift9 and gift10, make the row show an empty image.
     */
    public static final int[] giftIcons = {
            R.mipmap.chat_reward_flower,
            R.mipmap.chat_reward_love,
            R.mipmap.chat_reward_hug,
            R.mipmap.chat_reward_kiss,
            R.mipmap.chat_reward_drill,
            R.mipmap.chat_reward_car,
            R.mipmap.chat_reward_yacht,
            R.mipmap.chat_reward_rocket,
            -1,
            -1,
            R.mipmap.video_reward_hug,
            R.mipmap.video_reward_kiss,
            R.mipmap.video_reward_diamond
    };

    private List<GiftTradeInfo> gifts = new ArrayList<>();

    private Context context;

    /**
     * True when the adapter was built with isRecord false; rows then show the receiver's avatar,
     * talk id and name instead of the sender's.
     */
    private boolean showReceiver;

    /**
     * 2 selects the blue drill icon and any other value the red one; the fragment passes 2 only
     * for the video list.
     */
    private int tradeType;

    public MyPresentRecordAdapter(boolean isRecord, int type) {
        context = MyApp.getInstance();
        showReceiver = !isRecord;
        tradeType = type;
    }

    /**
     * Page 1 clears old rows first. A full refresh is sent when the list was empty before or is
     * empty after; otherwise only the new range is announced, e.g. 20 existing rows plus a 20-row
     * page give notifyItemRangeInserted(20, 20). The parameter shadows the field, so gifts.size()
     * on the insert line is the batch size.
     */
    public void addItems(List<GiftTradeInfo> gifts, int page) {
        if (page == 1) this.gifts.clear();
        int originCount = this.gifts.size();
        this.gifts.addAll(gifts);
        if (this.gifts.size() == 0 || originCount == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(originCount, gifts.size());
        }
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_present_record, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends BindingViewHolder {

        @BindView(R.id.img_icon)
        CircleImageView mImgIcon;
        @BindView(R.id.txt_id)
        TextView mTxtId;
        @BindView(R.id.txt_nickname)
        TextView mTxtNickname;
        @BindView(R.id.txt_date)
        TextView mTxtDate;
        @BindView(R.id.txt_present_count)
        TextView mTxtPresentCount;
        @BindView(R.id.img_present)
        ImageView mImgPresent;
        @BindView(R.id.txt_drill_count)
        TextView mTxtDrillCount;
        @BindView(R.id.img_drill)
        ImageView mImgDrill;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GiftTradeInfo gift = gifts.get(position);
        if (getGiftIcon(gift.giftCode) != -1) {
            holder.mImgPresent.setImageResource(getGiftIcon(gift.giftCode));
        } else {
            // Recycled rows would otherwise keep the previous gift's image, so an unmapped code
            // gets a fully transparent drawable.
            holder.mImgPresent.setImageDrawable(new ColorDrawable(0));
        }
        String url = showReceiver ? gift.receiveHeadPortrait : gift.headPortrait;
        GlideHelper.getGlideRequests(holder.mImgIcon).load(url).into(holder.mImgIcon);
        holder.mTxtId.setText(context.getString(R.string.personal_info_edit_id_input, showReceiver ? gift.receiveTalkId : gift.sendTalkId));
        holder.mTxtNickname.setText(showReceiver ? gift.receiveName : gift.name);
        holder.mTxtDate.setText(DateUtils.formatDate(gift.createTime));
        holder.mTxtPresentCount.setText(context.getString(R.string.my_present_present_count_input, gift.giftNumber));
        holder.mTxtDrillCount.setText(String.valueOf(gift.diaNumber));
        if (tradeType == 2) {
            holder.mImgDrill.setImageResource(R.drawable.wallet_drill_blue);
        } else {
            holder.mImgDrill.setImageResource(R.drawable.wallet_drill_red);
        }
    }

    /**
     * Returns -1 for empty codes and for codes without "gift". A remainder that is not an integer
     * makes Integer.valueOf throw NumberFormatException, and a number outside 1..13 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int getGiftIcon(String giftCode) {
        if (TextUtils.isEmpty(giftCode))
            return -1;
        if (!giftCode.contains("gift"))
            return -1;
        String index = giftCode.replace("gift", "");
        int iconIndex = Integer.valueOf(index) - 1;
        return giftIcons[iconIndex];
    }
}
