/*
 * Binds the call-type rows. A ChatTypeOptionBean with a non-zero iconRes shows its icon, a dark
 * title and a price area that is visible when showPrice is true. A bean without an icon, such as
 * the cancel row, hides the icon and uses the text_dark1 title colour.
 */
package com.melnetro.worldtalk.ui.chat.option.chatselect;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.melnetro.worldtalk.huawei.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChatTypeOptionAdapter extends BaseQuickAdapter<ChatTypeOptionAdapter.ChatTypeOptionBean, BaseViewHolder>  {
    public ChatTypeOptionAdapter(@Nullable List<ChatTypeOptionBean> data) {
        super(R.layout.chat_type_option_rv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatTypeOptionBean item) {
        helper.setText(R.id.tv_title, item.titleRes);
        // Icon and price visibility are reset first, because a recycled holder may still carry the
        // previous row's state; the branch below then sets them for this row.
        helper.setVisible(R.id.iv_icon, true);
        helper.setVisible(R.id.ll_price_container, false);
        if(item.iconRes!=0){
            helper.setVisible(R.id.iv_icon, true).setImageResource(R.id.iv_icon, item.iconRes);
            helper.setVisible(R.id.ll_price_container, item.showPrice);
            // The int is turned into text by string concatenation, so a price of 0 shows as "0"
            // whenever showPrice is true.
            helper.setText(R.id.tv_price,item.price+"");
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.text_dark));
        } else {
            helper.setVisible(R.id.iv_icon, false);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.text_dark1));

        }
    }

    public static class ChatTypeOptionBean {
        int titleRes;
        int iconRes;
        boolean showPrice ;
        int price;

        public ChatTypeOptionBean(int titleRes, int iconRes, boolean showPrice, int price) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.showPrice = showPrice;
            this.price = price;
        }

        /**
         * iconRes, showPrice and price keep Java defaults of 0, false and 0, which sends this row
         * down the no-icon branch in convert.
         */
        public ChatTypeOptionBean(int cancel) {
            this.titleRes = cancel;
        }
    }
}
