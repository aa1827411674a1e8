/*
 * Binds people who liked the current user to list rows and tracks which of them are unlocked. The
 * constructor loads unlock records for the current access token from the local database into a set
 * of other talk ids. convert uses that set, the row's own unlock flag and the user's VIP level to
 * decide whether the action icon, lock and unread dots show. Other methods find rows by talk id to
 * remove them, mark a match, change status or read the search edge id.
 */
package com.melnetro.worldtalk.ui.chat.rongim.likeme;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.RequestBuilder;
import com.melnetro.worldtalk.adapter.BaseListAdapter;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.VisitorUserInfo;
import com.melnetro.worldtalk.greendao.gen.LikeMeUnlockPersonInfoDao;
import com.melnetro.worldtalk.greendao.gen.data.LikeMeUnlockPersonInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.ui.chat.rongim.visitor.VisitorListAdapter;
import com.melnetro.worldtalk.widget.UserFlagLinearLayout;

import app.util.RegionUtil;
import app.util.ImManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.greendao.query.WhereCondition;

public class LikeMeAdapter extends BaseListAdapter<VisitorUserInfo> {
    private Map<String, Region> regionMap;
    private List<LikeMeUnlockPersonInfo> unlockedPersons = new ArrayList<>();
    /**
     * Talk ids of people already unlocked; convert checks rows against it, and it is filled only
     * in the constructor.
     */
    private Set<String> unlockedTalkIds = new HashSet<>();

    public LikeMeAdapter(Context context) {
        super(R.layout.item_like_list_chat);
        regionMap = RegionUtil.buildRegionMap(context);

        // Queries unlock records whose TalkId equals the current access token; a null or empty
        // result leaves both fields empty.
        List<LikeMeUnlockPersonInfo> unlockedPersons = MyApp.getInstance().getDaoSession().getLikeMeUnlockPersonInfoDao()
                .queryBuilder()
                .where(LikeMeUnlockPersonInfoDao.Properties.TalkId.eq(MyApp.getInstance().getAccessToken()), new WhereCondition[0])
                .build()
                .list();
        if (unlockedPersons != null && unlockedPersons.size() > 0) {
            this.unlockedPersons.clear();
            this.unlockedPersons.addAll(unlockedPersons);
            this.unlockedTalkIds.clear();
            for (LikeMeUnlockPersonInfo unlockedPerson : unlockedPersons) {
                this.unlockedTalkIds.add(unlockedPerson.getOtherTalkId());
            }
        }
    }

    /**
     * Joins the non-empty parts with a full-width bar and drops the trailing bar, so ["A", "",
     * "B"] gives "A｜B"; input where every part is empty gives an empty string.
     */
    private String joinDescription(List<String> descList) {
        int size = descList.size();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(descList.get(i))) {
                builder.append(descList.get(i));
                builder.append("｜");
            }
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    private Region getRegion(String regionId) {
        return regionMap.get(regionId);
    }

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
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, VisitorUserInfo item) {
        // A row not yet flagged as unlocked takes its flag from the stored set; the flag is
        // written back into the item and never cleared here.
        if (!item.isUnLock()) {
            item.setUnLock(unlockedTalkIds.contains(item.getTalkId()));
        }
        UserFlagLinearLayout flagLayout = helper.getView(R.id.user_flag_layout);
        flagLayout.setShowGender(false);
        flagLayout.setFlags(item.getSex(), item.getVip(), item.getTalkId(), item.getIdentStatus(), false, 4, item.getMedalCode());
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        ConstraintLayout.LayoutParams descLayoutParams = (ConstraintLayout.LayoutParams) helper.getView(R.id.tv_item_chat_conversation_desc).getLayoutParams();
        if (descLayoutParams != null) {
            descLayoutParams.endToStart = R.id.tv_item_chat_conversation_time;
        }
        ((ConstraintLayout.LayoutParams) flagLayout.getLayoutParams()).endToStart = R.id.tv_item_chat_conversation_time;
        // Status 3 selects the match icon for the action view; any other status uses the normal
        // icon.
        helper.setImageResource(R.id.tv_item_chat_conversation_time, item.getStatus() == 3 ? R.mipmap.chat_like_me_match : R.mipmap.chat_like_me_normal);
        // The action view is always visible for unlocked rows, and otherwise only when the current
        // user's VIP level is above 0.
        if (item.isUnLock()){
            helper.setVisible(R.id.tv_item_chat_conversation_time, true);
        }else {
            helper.setVisible(R.id.tv_item_chat_conversation_time, userInfo.getVip() > 0);
        }
        ((TextView) helper.getView(R.id.tv_item_chat_conversation_name)).setText(item.getName());

        List<String> descList = new ArrayList<>();
        Region region = getRegion(item.getCountry());
        if (region != null) {
            descList.add(region.getName());
            helper.setImageResource(R.id.iv_item_chat_conversation_head_light, region.getFlag());
        } else {
            helper.setImageResource(R.id.iv_item_chat_conversation_head_light, 0);
        }
        VisitorListAdapter.addInfoTags(descList, item);
        ((TextView) helper.getView(R.id.tv_item_chat_conversation_desc)).setText(joinDescription(descList));

        helper.addOnClickListener(R.id.view_container);
        helper.addOnClickListener(R.id.img_delete);
        helper.addOnClickListener(R.id.tv_item_chat_conversation_time);

        // VIP users and unlocked rows get the VIP unread dot, and others get the non-VIP dot.
        // Either dot shows only for a positive red-point count, and the other dot is hidden.
        if (MyApp.getInstance().getUserInfo().getVip() > 0 || item.isUnLock()) {
            helper.setVisible(R.id.view_unread_not_vip, false);
            helper.setVisible(R.id.view_unread_vip, item.getLastRedPointShowCount() > 0);
        } else {
            helper.setVisible(R.id.view_unread_not_vip, item.getLastRedPointShowCount() > 0);
            helper.setVisible(R.id.view_unread_vip, false);
        }


        ImageView headIv = helper.getView(R.id.iv_item_chat_conversation_head);
        RequestBuilder requestBuilder = GlideHelper.getGlideRequests(mContext)
                .load(item.getHeadPortraitWithSize())
                .circleCrop()
                .placeholder(item.getPlaceHolder());
        // The lock is reset to hidden first because views are recycled, then shown only for a
        // non-VIP user on a row that is still locked.
        helper.setGone(R.id.iv_lock,false);
        if (userInfo.getVip() <= 0 && !item.isUnLock()){
            helper.setGone(R.id.iv_lock, true);
        }
        requestBuilder.into(headIv);
    }


    /**
     * Sets the first matching row's status to 3, sends a match-success message naming both users
     * with the row's language, then rebinds the row; no match sends nothing.
     */
    public void markMatched(String talkId) {
        List<VisitorUserInfo> data = getData();
        int size = data.size();
        VisitorUserInfo update;
        for (int i = 0; i < size; i++) {
            if (data.get(i).getTalkId().equals(talkId)) {
                update = data.get(i);
                update.setStatus(3);
                // send message
                ImManager.sendMatchSuccessMessage(update.getTalkId(), MyApp.getInstance().getUserInfo().getName(), update.getName(), update.getLanguage());
                setData(i, update);
                return;
            }
        }
    }

    /**
     * Returns the index of the first row with the user's talk id, or 0 when none matches, so a
     * result of 0 does not by itself prove a match.
     */
    public int findPosition(UserInfo userInfo) {
        List<VisitorUserInfo> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (data.get(i).getTalkId().equals(userInfo.getTalkId())) {
                return i;
            }
        }
        return 0;
    }

    public void updateStatus(UserInfo userInfo, int status) {
        int position = findPosition(userInfo);
        // Guards against the 0 fallback of findPosition: it returns unless the row at that index
        // really has the user's talk id, a check that also covers an empty list.
        if (position >= getData().size() || !getData().get(position).getTalkId().equals(userInfo.getTalkId())) {
            return;
        }
        getData().get(position).setStatus(status);
        notifyItemChanged(position);
    }

    /**
     * Collects each row whose talk id is in uids, removes them all and refreshes the whole list;
     * an empty uids returns before any refresh. Each row is checked against every uid, so the work
     * grows with rows times uids.
     */
    public void removeByTalkIds(List<String> uids) {
        if (uids.size() == 0) return;
        List<VisitorUserInfo> data = getData();
        List<VisitorUserInfo> removedData = new ArrayList<>();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            for (String uid : uids) {
                if (data.get(i).getTalkId().equals(uid)) {
                    removedData.add(data.get(i));
                    break;
                }
            }
        }
        data.removeAll(removedData);
        notifyDataSetChanged();
    }

    /**
     * Returns the search edge id of the first row with talk id uid, or 0 when none matches.
     */
    public long getSearchEdgeId(String uid) {
        List<VisitorUserInfo> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (data.get(i).getTalkId().equals(uid)) {
                return data.get(i).getSearchEdgeId();
            }
        }
        return 0;
    }
}
