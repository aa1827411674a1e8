/*
 * Multi-type adapter for the circle message list. TYPE_MESSAGE rows are bound by bindMessage, and
 * TYPE_MESSAGE_MORE rows show their layout as inflated. bindMessage chooses the content text and
 * icon by message type (4 like, 5 reward, 6 text), then fills in the name, flag, time, avatar and
 * preview image. The region map and the gift-code table are built once in the constructor and are
 * read on each bind through the two resource lookups.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.CircleMessageInfo;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.huawei.R;

import app.util.RegionUtil;
import app.util.ServerTimeUtils;
import app.util.AvatarUtil;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.melnetro.worldtalk.image.GlideHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleMessageAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_MESSAGE = 0;
    public static final int TYPE_MESSAGE_MORE = 1;

    private Map<String, Region> regions;
    private Map<String, Integer> giftIcons;

    public CircleMessageAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_MESSAGE, R.layout.item_circle_msg);
        addItemType(TYPE_MESSAGE_MORE, R.layout.item_circle_msg_more);
        // Fetched once here and reused by getCountryFlagRes on every bind.
        regions = RegionUtil.getInstance().getRegionMap();
        giftIcons = new HashMap<>();
        // Gift codes map to icons; getGiftIconRes returns 0 for any code not in this table.
        giftIcons.put("gift01", R.mipmap.ic_circle_msg_gift_flower);
        giftIcons.put("gift02", R.mipmap.ic_circle_msg_gift_like);
        giftIcons.put("gift03", R.mipmap.ic_circle_msg_gift_hug);
        giftIcons.put("gift04", R.mipmap.ic_circle_msg_gift_kiss);
        giftIcons.put("gift05", R.mipmap.ic_circle_msg_gift_drill);
        giftIcons.put("gift06", R.mipmap.ic_circle_msg_gift_car);
        giftIcons.put("gift07", R.mipmap.ic_circle_msg_gift_yacht);
        giftIcons.put("gift08", R.mipmap.ic_circle_msg_gift_rockets);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // An item of TYPE_MESSAGE must be a CircleMessageInfo, otherwise the cast throws
        // ClassCastException; any other type binds nothing.
        if (item.getItemType() == TYPE_MESSAGE) {
            bindMessage(helper, (CircleMessageInfo) item);
        } else {
            // type == 1 msg_more
        }
    }

    private void bindMessage(BaseViewHolder helper, CircleMessageInfo item) {
        // Null content becomes an empty string, so the type-6 branch always passes a non-null
        // text.
        String nickname = item.getContent() == null ? "" : item.getContent();
        // The icon is hidden only for type 6.
        helper.setVisible(R.id.iv_item_circle_message_icon, item.getType() != 6);
        // The layout's own icon is kept on the view and restored before each bind.
        ImageView iv_icon = helper.getView(R.id.iv_item_circle_message_icon);
        // On the first bind the view's own drawable is stored in a one-element array keyed by the
        // icon's id; restoring it on each later bind keeps a recycled row from carrying over a
        // gift icon set by an earlier type-5 bind.
        if (iv_icon.getTag(R.id.iv_item_circle_message_icon) == null) {
            iv_icon.setTag(R.id.iv_item_circle_message_icon, new Drawable[]{iv_icon.getDrawable()});
        }
        iv_icon.setImageDrawable(((Drawable[]) iv_icon.getTag(R.id.iv_item_circle_message_icon))[0]);
        if (item.getType() == 4) {
            helper.setVisible(R.id.tv_item_circle_message_content, item.getType() == 4);
            helper.setText(R.id.tv_item_circle_message_content,
                    MyApp.getInstance().getString(R.string.like_the_dynamic));
        } else if (item.getType() == 6) {
            helper.setVisible(R.id.tv_item_circle_message_content, item.getType() == 6);
            // Type 6 shows the translation when the item is flagged to show it, otherwise the raw
            // content.
            helper.setText(R.id.tv_item_circle_message_content,
                    item.isShowTrans() ? item.getTranslation() : nickname);
        } else if (item.getType() == 5) {
            // A reward shows a fixed label and the gift icon, for example "gift03" gives the hug
            // icon, while an unknown code gives 0, which clears the icon.
            helper.setText(R.id.tv_item_circle_message_content, R.string.circle_reward);
            helper.setImageResource(R.id.iv_item_circle_message_icon,
                    getGiftIconRes(item.getGiftCode()));
        }
        TextView tv_nickname = helper.getView(R.id.tv_item_circle_message_name);
        // An empty or unknown country gives resource 0, which leaves the flag image empty.
        helper.setImageResource(R.id.img_country, getCountryFlagRes(item.getCountry()));
        tv_nickname.setText(item.getName());
        helper.setText(R.id.tv_item_circle_message_time, ServerTimeUtils.formatTime
                (item.getCreateTime()));
        String avatar = AvatarUtil.getAvatarUrl(item.getHeadPortrait());
        ImageView iv_avatar = helper.getView(R.id.iv_item_circle_message_head);
        GlideHelper.getGlideRequests(mContext).load(avatar).circleCrop().into(iv_avatar);
        ImageView iv_image = helper.getView(R.id.iv_item_circle_message_image);
        // Without a URL a fixed placeholder is set explicitly, so a recycled row does not keep the
        // previous row's picture.
        if (!TextUtils.isEmpty(item.getUrl())) {
            GlideHelper.getGlideRequests(mContext).load(item.getUrl())
                    .centerCrop().into(iv_image);
        }else {
            iv_image.setImageResource(R.mipmap.ic_circle_msg_no_image);
        }
        // Avatar taps go to the adapter's item-child click listener.
        helper.addOnClickListener(new int[]{R.id.iv_item_circle_message_head});
    }

    /**
     * Returns 0 when the short name is empty or not in the region map.
     */
    private int getCountryFlagRes(String shortName) {
        if (!TextUtils.isEmpty(shortName)) {
            Region region = regions.get(shortName);
            if (region != null) {
                return region.getFlag();
            }
        }
        return 0;
    }

    private int getGiftIconRes(String giftCode) {
        if (!TextUtils.isEmpty(giftCode)) {
            Integer resId = giftIcons.get(giftCode);
            if (resId != null) {
                return resId;
            }
        }
        return 0;
    }
}
