package com.melnetro.worldtalk.ui.chat.option.chatselect;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.melnetro.worldtalk.huawei.R;

import e.e.a.a.a.l_2;
import e.e.a.a.a.q_2;

import java.util.List;

/**
 * Renders ChatTypeOptionBean rows. An iconRes of 0 marks the cancel row.
 */
public class ChatTypeOptionAdapter extends l_2<ChatTypeOptionAdapter.ChatTypeOptionBean, q_2>  {
    public ChatTypeOptionAdapter(@Nullable List<ChatTypeOptionBean> data) {
        super(R.layout.chat_type_option_rv_item, data);
    }

    @Override
    protected void a(q_2 helper, ChatTypeOptionBean item) {
        helper.f(R.id.tv_title, item.titleRes);
        helper.c(R.id.iv_icon, true);
        helper.c(R.id.ll_price_container, false);
        // Call rows have a non-zero icon. showPrice comes from isAnchor, so only anchors see
        // prices.
        if(item.iconRes!=0){
            helper.c(R.id.iv_icon, true).c(R.id.iv_icon, item.iconRes);
            helper.c(R.id.ll_price_container, item.showPrice);
            // The int price becomes text, so 30 is shown as "30".
            helper.a(R.id.tv_price,item.price+"");
            helper.g(R.id.tv_title, ContextCompat.getColor(H, R.color.text_dark));
        } else {
            helper.c(R.id.iv_icon, false);
            helper.g(R.id.tv_title, ContextCompat.getColor(H, R.color.text_dark1));

        }
    }

    /**
     * The four-argument form is for call rows. The one-argument form is for the cancel row.
     */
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
         * iconRes, showPrice and price keep their defaults of 0, false and 0.
         */
        public ChatTypeOptionBean(int cancel) {
            this.titleRes = cancel;
        }
    }
}
