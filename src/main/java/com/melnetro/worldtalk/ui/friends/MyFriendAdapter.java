/*
 * Renders UserInfo rows for friend lists through BaseQuickAdapter. Each row gets sex, VIP and
 * medal flags, a display name, a country flag with a tag line, and a circular avatar. Region data
 * is built once per adapter and looked up by country code. Clicks on the row container and the
 * delete button are registered on the holder, so they reach the adapter's item-child click
 * listener. removeFriend drops one row by talkId with a per-item removal notice.
 */
package com.melnetro.worldtalk.ui.friends;

import android.widget.ImageView;
import android.widget.TextView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.chat.rongim.visitor.VisitorListAdapter;
import com.melnetro.worldtalk.widget.SwipeMenuLayout;
import com.melnetro.worldtalk.widget.UserFlagLinearLayout;

import app.util.RegionUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import melnetro.basecode.util.Logger;

public class MyFriendAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    /**
     * Maps a country code to a Region. It is built once in the constructor from RegionUtil, and a
     * code missing from it gets no region tag and no flag.
     */
    private Map<String, Region> regionMap;
    /**
     * When true, every row can be swiped open to show its menu. When false, only rows whose
     * isFriend value is 0 can be swiped.
     */
    private boolean allowSwipeAll;

    public MyFriendAdapter(boolean allowSwipeAll) {
        super(R.layout.item_my_friend_list, new ArrayList<>());
        this.regionMap = RegionUtil.buildRegionMap(MyApp.getInstance());
        this.allowSwipeAll = allowSwipeAll;
    }

    private Region getRegionByCode(String nationCode) {
        return regionMap.get(nationCode);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {

        UserFlagLinearLayout userFlagLinearLayout = helper.getView(R.id.user_flag_layout);
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_menu_layout);
        // For example, with allowSwipeAll false, a user with isFriend 1 gets a row that cannot be
        // swiped.
        swipeMenuLayout.setSwipeEnable(allowSwipeAll || item.getIsFriend() == 0);
        Logger.log("--name:" + item.getName() + "--IdentStatus:" + item.getIdentStatus());
        // The literal arguments 1, false and 4 are passed to UserFlagLinearLayout unchanged,
        // together with the user's own sex, VIP, talkId and medal code.
        userFlagLinearLayout.setFlags(item.getSex(), item.getVip(), item.getTalkId(), 1, false, 4, item.getMedalCode());

        //名字
        TextView userNameTextView = helper.getView(R.id.tv_item_chat_conversation_name);
        userNameTextView.setText(item.getRemarkWhenEmptyReturnName());

        List<String> tags = new ArrayList<>();
        Region region = getRegionByCode(item.getCountry());
        // With no region for this country code, no region name tag is added and the flag is cleared.
        if (region != null) {
            tags.add(region.getName());
            helper.setImageResource(R.id.iv_item_chat_conversation_head_light, region.getFlag());
        } else {
            ((ImageView) helper.getView(R.id.iv_item_chat_conversation_head_light)).setImageDrawable(null);
        }

        // The region name, if present, comes first. VisitorListAdapter then appends the user's
        // other info tags and joins the whole list into one text line.
        VisitorListAdapter.addInfoTags(tags, item);
        String tagText = VisitorListAdapter.joinTags(tags);

        TextView infoTextView = helper.getView(R.id.tv_item_chat_conversation_desc);
        infoTextView.setText(tagText);

        // register click listeners on the row and the delete button
        helper.addOnClickListener(R.id.view_container);
        helper.addOnClickListener(R.id.img_delete);

        ImageView headImageView = helper.getView(R.id.iv_item_chat_conversation_head);
        // The avatar loads from the sized head-portrait URL through the project's Glide requests
        // and is circle-cropped.
        GlideHelper.getGlideRequests(mContext)
                .load(item.getHeadPortraitWithSize())
                .circleCrop()
                .into(headImageView);
    }

    /**
     * Removes only the first row whose talkId matches and notifies just that position; when
     * nothing matches, the list is left unchanged.
     */
    public void removeFriend(String talkId) {
        List<UserInfo> datas = getData();
        for (int i = 0; i < datas.size(); i++) {
            UserInfo item = datas.get(i);
            if (item.getTalkId().equals(talkId)) {
                datas.remove(i);
                notifyItemRemoved(i);
                // Returning right after the removal stops the loop from going on over indices that
                // the remove has shifted.
                return;
            }
        }
    }

}
