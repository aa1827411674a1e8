/*
 * Binds friend-request entries to rows of a quick adapter and edits the row list in place. Each
 * row shows a name, flags, a region name and flag looked up in a map built once at construction,
 * info tags, an unread dot and an action view that is enabled unless isFriend is 0. Rows are
 * dropped by talk id, or in bulk when isFriend is 0, and accepting a request updates the row and
 * sends a new-friend message.
 */
package com.melnetro.worldtalk.ui.chat.rongim.friendrequest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.VisitorUserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.chat.rongim.visitor.VisitorListAdapter;
import com.melnetro.worldtalk.widget.UserFlagLinearLayout;

import app.util.RegionUtil;
import app.util.ImManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.rong.imlib.IRongCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FriendRequestAdapter extends BaseQuickAdapter<VisitorUserInfo, BaseViewHolder> {
    /**
     * Region lookup keyed by region id, built from the app context in the constructor and only
     * read afterwards.
     */
    private Map<String, Region> regionMap;

    public FriendRequestAdapter() {
        super(R.layout.item_my_friend_request_list_chat, new ArrayList<VisitorUserInfo>());
        regionMap = RegionUtil.buildRegionMap(MyApp.getInstance());
    }

    private Region getRegion(String regionId) {
        return regionMap.get(regionId);
    }

    /**
     * Removes every row whose isFriend is exactly 0, using the iterator so removal during the loop
     * is allowed; rows with a null isFriend stay. It returns the number removed (for example, 2
     * matching rows of 5 gives 2) and refreshes the whole list only when that count is non-zero.
     */
    public int removeNonFriends() {
        int count = 0;
        for (Iterator<VisitorUserInfo> iterator = getData().iterator(); iterator.hasNext(); ) {
            VisitorUserInfo data = iterator.next();
            if (data.getIsFriend() != null && data.getIsFriend() == 0) {
                count += 1;
                iterator.remove();
            }
        }
        if (count != 0) {
            notifyDataSetChanged();
        }
        return count;
    }

    /**
     * Removes only the first row whose talk id equals talkId, through the base adapter's remove,
     * then stops; no match leaves the list untouched.
     */
    public void removeByTalkId(String talkId) {
        List<VisitorUserInfo> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (data.get(i).getTalkId().equals(talkId)) {
                super.remove(i);
                return;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorUserInfo item) {
        UserFlagLinearLayout flagLayout = helper.getView(R.id.user_flag_layout);
        flagLayout.setShowGender(false);
        flagLayout.setFlags(item.getSex(), item.getVip(), item.getTalkId(), item.getIdentStatus(), false, 4, item.getMedalCode());
        // Both the description and the flag row are constrained to end at the time view, so long
        // text stops before it.
        ConstraintLayout.LayoutParams descLayoutParams = (ConstraintLayout.LayoutParams) helper.getView(R.id.tv_item_chat_conversation_desc).getLayoutParams();
        if (descLayoutParams != null) {
            descLayoutParams.endToStart = R.id.tv_item_chat_conversation_time;
        }
        ((ConstraintLayout.LayoutParams) flagLayout.getLayoutParams()).endToStart = R.id.tv_item_chat_conversation_time;
        ((TextView) helper.getView(R.id.tv_item_chat_conversation_name)).setText(item.getName());

        List<String> descList = new ArrayList<>();
        // An unknown country adds no region name and clears the head-light image for this row.
        Region region = getRegion(item.getCountry());
        if (region != null) {
            descList.add(region.getName());
            helper.setImageResource(R.id.iv_item_chat_conversation_head_light, region.getFlag());
        } else {
            helper.setImageResource(R.id.iv_item_chat_conversation_head_light, 0);
        }
        VisitorListAdapter.addInfoTags(descList, item);
        helper.setVisible(R.id.view_unread, item.getLastRedPointShowCount() > 0);
        ((TextView) helper.getView(R.id.tv_item_chat_conversation_desc)).setText(VisitorListAdapter.joinTags(descList));

        helper.addOnClickListener(R.id.view_container);
        helper.addOnClickListener(R.id.img_delete);
        helper.addOnClickListener(R.id.tv_item_chat_conversation_time);

        ImageView headIv = helper.getView(R.id.iv_item_chat_conversation_head);
        GlideHelper.getGlideRequests(mContext)
                .load(item.getHeadPortraitWithSize())
                .circleCrop()
                .placeholder(item.getPlaceHolder())
                .into(headIv);

        View actionIv = helper.getView(R.id.img_item_friend_request_action);
        // A row with isFriend 0, such as one passed through acceptFriendRequest, gets a disabled
        // action view; null or any other value enables it.
        if (item.getIsFriend() != null && item.getIsFriend() == 0) {
            actionIv.setEnabled(false);
        } else {
            actionIv.setEnabled(true);
        }
    }

    /**
     * Finds the first row whose talk id equals uid, clears its red-point count, sets isFriend to 0
     * and rebinds it via setData. It then sends a new-friend message with the row's name, talk id
     * and language and no callback. No match does nothing.
     */
    public void acceptFriendRequest(String uid) {
        List<VisitorUserInfo> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (data.get(i).getTalkId().equals(uid)) {
                VisitorUserInfo update = data.get(i);
                update.setLastRedPointShowCount(0);
                update.setIsFriend(0);
                setData(i, update);
                ImManager.sendNewFriendMessage(update.getName(), update.getTalkId(), update.getLanguage(), (IRongCallback.ISendMessageCallback) null);
                return;
            }
        }
    }


    public interface OnProcessRequestListener {
        /**
         * Action codes passed to onProcessRequest: reject is 2 and accept is derived as 3.
         */
        int ACTION_REJECT = 2;
        int ACTION_ACCEPT = ACTION_REJECT + 1;

        void onProcessRequest(String talkId, int action);
    }
}
