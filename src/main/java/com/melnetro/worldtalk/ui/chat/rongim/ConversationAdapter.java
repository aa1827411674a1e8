package com.melnetro.worldtalk.ui.chat.rongim;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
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
import com.melnetro.worldtalk.widget.SwipeMenuLayout;
import com.melnetro.worldtalk.widget.UserFlagLinearLayout;

import app.util.ImageUtils;
import app.util.ImManager;
import app.util.RegionUtil;
import app.util.ServerTimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * Adapter for the conversation list rows, with unread badge and swipe-to-delete controls.
 */
public class ConversationAdapter extends BaseQuickAdapter<UIConversation, BaseViewHolder> {
    private Gson gson = MyApp.getInstance().getGson();
    private Context context = MyApp.getInstance();
    private int headSize = context.getResources().getDimensionPixelSize(R.dimen.chat_conversation_head_size);

    public ConversationAdapter(List<UIConversation> data) {
        super(R.layout.item_chat_conversation, data);
    }

    public int getConversationCount() {
        return getData().size();
    }

    /**
     * Returns the first match on type and target, or null. indexOfConversation returns the last
     * match instead.
     */
    public UIConversation findConversation(Conversation.ConversationType conversationType, String target) {
        List<UIConversation> list = getData();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            UIConversation conversation = list.get(i);
            if (conversation.getConversationType() == conversationType
                    && TextUtils.equals(conversation.getTargetId(), target)) {
                return conversation;
            }
        }
        return null;
    }

    /**
     * Only the backing list changes here; nothing else is called.
     */
    public void removeItem(int position) {
        getData().remove(position);
    }


    @Override
    protected void convert(BaseViewHolder helper, UIConversation item) {
        ImageView ivIcon = helper.getView(R.id.iv_item_chat_conversation_head);
        UserFlagLinearLayout user_flag_layout = helper.getView(R.id.user_flag_layout);
        user_flag_layout.setShowGender(false);
        TextView tvUnread = helper.getView(R.id.tv_item_chat_conversation_unread);
        if (null == item) {
            return;
        }
        helper.setText(R.id.tv_item_chat_conversation_name, item.getName());
        // While the name stays empty, every bind requests the user info again.
        if (TextUtils.isEmpty(item.getName())) {
            ImManager.requestUserInfo(item.getTargetId());
        }
        ((ConstraintLayout.LayoutParams) user_flag_layout.getLayoutParams()).endToStart = R.id.tv_item_chat_conversation_time;
        helper.setText(R.id.tv_item_chat_conversation_time, ServerTimeUtils.formatTime(item.getTime()));

        // 未读消息
        long unReadCount = item.getUnreadCount();
        // The badge is hidden at 0 or below. 1 to 9 uses the small badge, 10 to 99 the wide one,
        // and above 99 (for example 150) the wide badge with chat_msg_num_more text.
        if (unReadCount <= 0) {
            tvUnread.setVisibility(View.GONE);
        } else {
            tvUnread.setVisibility(View.VISIBLE);
            String countText = String.valueOf(unReadCount);
            // 消息大于1个数字
            if (unReadCount < 10) {
                tvUnread.setBackgroundResource(R.mipmap.ic_chat_point1);
            } else {
                tvUnread.setBackgroundResource(R.mipmap.ic_chat_point2);
                if (unReadCount > 99) {
                    countText = context.getString(R.string.chat_msg_num_more);
                }
            }
            tvUnread.setText(countText);
        }

        //草稿
        if (TextUtils.isEmpty(item.getDraft()) && !item.isSystem()) {
            helper.setText(R.id.tv_item_chat_conversation_desc, item.getContent());
        } else if (!TextUtils.isEmpty(item.getDraft())) {
            helper.setText(R.id.tv_item_chat_conversation_desc, MyApp.getInstance().getString(R.string.conversation_draft) + item.getDraft());
        }

        ((ConstraintLayout.LayoutParams) helper.getView(R.id.tv_item_chat_conversation_desc).getLayoutParams()).endToStart = R.id.tv_item_chat_conversation_unread;
        ((ConstraintLayout.LayoutParams) helper.getView(R.id.tv_item_chat_conversation_desc).getLayoutParams()).setMarginEnd(0);
        // Both stay 0 when the extra info is missing.
        int vip = 0, sex = 0;

        // Gson returns null for null or empty JSON and throws on malformed JSON.
        RongUserInfoExtraInfo extraInfo = gson.fromJson(item.getExtra(), RongUserInfoExtraInfo.class);
        if (null != extraInfo) {
            Region region = RegionUtil.getRegion(MyApp.getInstance(), extraInfo.country);

            //设置国旗
            if (null != region) {
                helper.setImageResource(R.id.iv_item_chat_conversation_head_light, region.getFlag());
            } else {
                helper.setImageResource(R.id.iv_item_chat_conversation_head_light, 0);
            }

            sex = extraInfo.sex;
            vip = extraInfo.vip;

            helper.setVisible(R.id.iv_item_chat_conversation_anchor_center, false);
            helper.setVisible(R.id.iv_item_chat_conversation_cover, false);
        }

        GlideRequests requests = GlideHelper.getGlideRequests(ivIcon.getContext());
        String avatar = item.getAvatar() == null ? "" : item.getAvatar().toString();
        ImageUtils.wrapUrlWithSize(avatar, headSize);
        requests.load(avatar)
                .circleCrop()
                .placeholder(UserInfo.getPlaceHolder(sex))
                .into(ivIcon);

        // 默认显示删除图标，隐藏删除文字
        helper.setGone(R.id.txt_delete, false);
        helper.setGone(R.id.img_delete, true);

        // A tap while txt_delete is GONE switches to the text. Any other tap is forwarded as
        // a click on img_delete.
        helper.setOnClickListener(R.id.fyt_delete, (v) -> {
            if (helper.getView(R.id.txt_delete).getVisibility() == View.GONE) {
                helper.setGone(R.id.txt_delete, true);
                helper.setGone(R.id.img_delete, false);
            } else {
                helper.getView(R.id.img_delete).performClick();
            }
        });

        // 菜单关闭时恢复删除图标
        SwipeMenuLayout swipe_menu_layout = helper.getView(R.id.swipe_menu_layout);
        // When the menu closes, the delete controls return to the icon state, so a reopened menu
        // needs two taps again.
        swipe_menu_layout.setOnStateChangeListener(isOpen -> {
            if (isOpen == false) {
                helper.setGone(R.id.txt_delete, false);
                helper.setGone(R.id.img_delete, true);
            }
        });

        helper.addOnClickListener(R.id.txt_delete);

        //聊天条目单击事件
        helper.addOnClickListener(R.id.cyt_container);

        helper.setVisible(R.id.topView, item.isTop());
        user_flag_layout.setFlagsWithCheck(sex, vip, item.getTargetId(), 0, false, 4, 0, item.isTop());
    }

    /**
     * Matches on both type and targetId. The scan does not stop at a hit, so the last match is
     * returned, or -1 if there is none.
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
     * Matches on targetId alone, ignoring type; only the first match is passed to g.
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
     * TextUtils.equals allows a null target, which matches null target ids.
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
     * Only the backing list changes here; nothing else is called.
     */
    public void addConversation(int position, UIConversation uiConversation) {
        getData().add(position, uiConversation);
    }
}
