/*
 * RecyclerView adapter for conversation search results. Each UIConversation is bound into the
 * search item layout with its name, time, description, country flag, avatar, pinned marker and
 * user flags. setSearchResult stores the keyword and then replaces the data, so each bind can
 * colour the first keyword match in the message content. Gender and VIP come from the
 * conversation's extra JSON, parsed with the app's shared Gson. removeConversation and
 * removeConversationByTarget go through the adapter's remove, while removeItem and addConversation
 * change the backing list directly.
 */
package com.melnetro.worldtalk.ui.chat.rongim;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.Region;
import com.melnetro.worldtalk.data.RongUserInfoExtraInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.image.GlideRequests;
import com.melnetro.worldtalk.rong.UIConversation;
import com.melnetro.worldtalk.widget.UserFlagLinearLayout;

import app.util.ImageUtils;
import app.util.RegionUtil;
import app.util.ServerTimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.rong.imlib.model.Conversation;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 会话搜索结果Adapter
 */
public class SearchConversationAdapter extends BaseQuickAdapter<UIConversation, BaseViewHolder> {
    private Gson gson = MyApp.getInstance().getGson();
    private Context context = MyApp.getInstance();
    /**
     * Avatar size in pixels from a dimension resource, passed along with the avatar URL to
     * wrapUrlWithSize.
     */
    private int headSize = context.getResources().getDimensionPixelSize(R.dimen.chat_conversation_head_size);

    /**
     * Text from the last setSearchResult call. When it is null or empty, convert shows the content
     * without highlighting.
     */
    private String keyword;

    public SearchConversationAdapter() {
        super(R.layout.item_chat_conversation_search, null);
    }

    public int getConversationCount() {
        return getData().size();
    }

    /**
     * Removes from the backing list only, and makes no adapter call.
     */
    public void removeItem(int position) {
        getData().remove(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, UIConversation item) {
        ImageView ivIcon = helper.getView(R.id.iv_item_chat_conversation_head);
        UserFlagLinearLayout user_flag_layout = helper.getView(R.id.user_flag_layout);
        // This runs before the null check, so gender display is turned off even for a null item.
        user_flag_layout.setShowGender(false);
        if (null == item) {
            return;
        }
        helper.setText(R.id.tv_item_chat_conversation_name, item.getName());
        ((ConstraintLayout.LayoutParams) user_flag_layout.getLayoutParams()).endToStart = R.id.tv_item_chat_conversation_time;
        helper.setText(R.id.tv_item_chat_conversation_time, ServerTimeUtils.formatTime(item.getTime()));
        //草稿
        if (TextUtils.isEmpty(item.getDraft()) && !item.isSystem()) {
            TextView tvDesc = helper.getView(R.id.tv_item_chat_conversation_desc);
            if (!TextUtils.isEmpty(keyword)) {
                SpannableString span = new SpannableString(item.getContent());
                // Only the first occurrence is coloured. For example, content "hello" with keyword
                // "ll" gives start 2 and colours indices 2 to 4, end exclusive.
                int keywordStart = span.toString().indexOf(keyword);
                if (keywordStart > -1) {
                    span.setSpan(new ForegroundColorSpan(Color.parseColor("#09C2AF")), keywordStart, keywordStart + keyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                tvDesc.setText(span);
            } else {
                helper.setText(R.id.tv_item_chat_conversation_desc, item.getContent());
            }
        } else if (!TextUtils.isEmpty(item.getDraft())) {
            helper.setText(R.id.tv_item_chat_conversation_desc, MyApp.getInstance().getString(R.string.conversation_draft) + item.getDraft());
        }


        // Both stay 0, for the placeholder and the flags, when extra yields no parsed object.
        int vip = 0, sex = 0;

        RongUserInfoExtraInfo extraInfo = gson.fromJson(item.getExtra(), RongUserInfoExtraInfo.class);
        if (null != extraInfo) {
            Region region = RegionUtil.getRegion(MyApp.getInstance(), extraInfo.country);

            //设置国旗
            if (null != region) {
                helper.setImageResource(R.id.iv_item_chat_conversation_head_light, region.getFlag());
            } else {
                // Resource 0 clears the flag, so a recycled row does not keep another user's
                // country flag.
                helper.setImageResource(R.id.iv_item_chat_conversation_head_light, 0);
            }

            sex = extraInfo.sex;
            vip = extraInfo.vip;

            helper.setVisible(R.id.iv_item_chat_conversation_anchor_center, false);
            helper.setVisible(R.id.iv_item_chat_conversation_cover, false);
        }
        GlideRequests requests = GlideHelper.getGlideRequests(ivIcon.getContext());
        // A null avatar becomes an empty string before loading, and the placeholder image is
        // chosen by sex.
        String avatar = item.getAvatar() == null ? "" : item.getAvatar().toString();
        ImageUtils.wrapUrlWithSize(avatar, headSize);
        requests.load(avatar)
                .circleCrop()
                .placeholder(UserInfo.getPlaceHolder(sex))
                .into(ivIcon);

        // Shown only for pinned conversations. The same isTop value is also passed to the flag
        // layout.
        helper.setVisible(R.id.topView, item.isTop());
        user_flag_layout.setFlagsWithCheck(sex, vip, item.getTargetId(), 0, false, 4, 0, item.isTop());
    }


    /**
     * The loop never breaks early, so when several items match, the last matching index wins. -1
     * means no match.
     */
    public int indexOfConversation(Conversation.ConversationType conversationType, String targetId) {
        List<UIConversation> list = getData();
        int size = list.size();
        int position = -1;
        for (int i = 0; i < size; i++) {
            UIConversation conversation = list.get(i);
            if (conversation.getConversationType() == conversationType
                    && TextUtils.equals(conversation.getTargetId(), targetId)) {
                position = i;
            }
        }
        return position;
    }

    /**
     * Matches on target id only, ignoring conversation type. The break is required because size
     * was taken before the removal, and continuing would index past the shortened list.
     */
    public void removeConversation(UIConversation conversation) {
        List<UIConversation> list = getData();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(conversation.getTargetId(), list.get(i).getTargetId())) {
                remove(i);
                break;
            }
        }
    }

    /**
     * Same first-match removal as removeConversation, but keyed directly by a target id string.
     */
    public void removeConversationByTarget(String target) {
        List<UIConversation> list = getData();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(target, list.get(i).getTargetId())) {
                remove(i);
                break;
            }
        }
    }

    /**
     * Inserts into the backing list only, and makes no adapter call.
     */
    public void addConversation(int position, UIConversation uiConversation) {
        getData().add(position, uiConversation);
    }

    /**
     * The keyword is set before setNewData, so binds triggered by the new data already use it.
     */
    public void setSearchResult(@androidx.annotation.Nullable @Nullable List<UIConversation> data, String keyword) {
        this.keyword = keyword;
        super.setNewData(data);
    }
}
