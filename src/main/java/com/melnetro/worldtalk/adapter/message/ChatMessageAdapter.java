/*
 * Binds chat messages to list rows, choosing a start, center or end row layout by item type and
 * building a fresh content view for most message kinds inside the row's panel. convert resets the
 * row's shared widgets (translate icons, progress spinner, unread dot, panel). It then calls
 * bindContent, which dispatches on the IM content class or on a custom message's type name, and
 * finally applies the cost or income line, the time header and the send-failure icon. Tip-style
 * messages go through showSystemTip, which writes the row's shared system line and may place its
 * own view in the panel. Taps and long presses go through two shared listeners that read the
 * message and an action code from view tags set by bindActionTag and forward them to
 * OnChatMessageListener.
 */
package com.melnetro.worldtalk.adapter.message;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.DynamicDrawableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.EmotionPourDataBean;
import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.data.MessageEntity;
import com.melnetro.worldtalk.data.SensitiveWordInfo;
import com.melnetro.worldtalk.data.SystemHint;
import com.melnetro.worldtalk.data.VideoMessageExtra;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.rong.CustomEmotionMessage;
import com.melnetro.worldtalk.rong.RongIMCustomMessage;
import com.melnetro.worldtalk.rong.VideoCallUtil2;
import com.melnetro.worldtalk.translate.TranslateManager;
import com.melnetro.worldtalk.ui.chat.ChatPresenter;
import com.melnetro.worldtalk.ui.mine.present.record.MyPresentRecordAdapter;
import com.melnetro.worldtalk.widget.CenteredImageSpan2;

import de.hdodenhof.circleimageview.CircleImageView;

import app.chat.ChatUtil;
import app.chat.SparseStringCache;
import app.apollo.GlobalConfig;
import app.util.DensityUtils;
import app.util.ImageUtils;
import app.util.ServerTimeUtils;
import app.util.TextStyleUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

import org.json.JSONException;

import melnetro.basecode.util.Logger;

/*
 * -聊天item适配器-
 */

public class ChatMessageAdapter extends BaseMultiItemQuickAdapter<MessageEntity, BaseViewHolder> {

    /**
     * Action codes reported to OnChatMessageListener.onMessageAction. bindActionTag stores one of
     * them on a view so the shared listeners know which action a tap stands for.
     */
    public static final int ACTION_CONTENT_CLICK = 1001;
    public static final int ACTION_CONTENT_LONG_CLICK = 1002;
    public static final int ACTION_CUSTOM_1003 = 1003;
    public static final int ACTION_RESEND = 1004;
    public static final int ACTION_TRANSLATE = 1005;
    public static final int ACTION_CUSTOM_1006 = 1006;

    /**
     * Avatar URLs drawn by buildMatchSuccessView. The other side's comes from the constructor, and
     * the user's own is read from the app's user info once, at construction.
     */
    private String otherAvatarUrl;
    private String selfAvatarUrl;
    /**
     * Receives every tap and long press routed through onMessageClick and onMessageLongClick;
     * while it is null those events are dropped.
     */
    private OnChatMessageListener messageListener;
    /**
     * Name inserted into the recall notice when the other side withdrew a message.
     */
    private String otherUserName;

    /**
     * One listener instance serves every row. It reads the message and action from the view's tags
     * at tap time, so a recycled view reports the item it was last bound to rather than one
     * captured when the listener was made.
     */
    private View.OnClickListener clickListener = view -> onMessageClick(view);
    private View.OnLongClickListener longClickListener = view -> onMessageLongClick(view);

    /**
     * The body is empty; the name and avatar fields keep the values given or read in the
     * constructor.
     */
    public void onUserInfoUpdated(IMUserInfo userInfo) { }

    public void setOnChatMessageListener(OnChatMessageListener l) {
        messageListener = l;
    }

    /**
     * otherName feeds the recall notice and otherImg the match-success avatar. The app's user info
     * must already be loaded, since getHeadPortrait is called on it here.
     */
    public ChatMessageAdapter(List<MessageEntity> data, String otherId,
                       String otherName, String otherImg) {
        super(data);
        this.otherUserName = otherName;
        otherAvatarUrl = otherImg;
        selfAvatarUrl = MyApp.getInstance().getUserInfo().getHeadPortrait();

        // Registers the row layouts: type 2 gets the start row, 1 the centered row and 0 the end
        // row. convert separately tests mType == 1 to pick the center path.
        addItemType(2, R.layout.item_chat_message_start);
        addItemType(1, R.layout.item_chat_message_center);
        addItemType(0, R.layout.item_chat_message_end);
    }

    /**
     * Binds one row in a fixed order: shared widgets are reset, bindContent fills the panel, then
     * bindCostInfo, the time header and the failure icon run. Each of these later steps overrides
     * what a content binder left on those widgets.
     */
    @Override
    protected void convert(BaseViewHolder holder, MessageEntity item) {
        // Center rows only run bindContent, and the view it returns is discarded. Tip binders fill
        // the center row themselves through showSystemTip.
        boolean isSelf = item.isSelf();
        View content;
        if (item.mType == 1) {
            bindContent(holder, item, isSelf);
        } else {

            // Start&End Content Translation
            if (!isSelf) {
                // Incoming rows start with both translate icons and the unread dot hidden. The
                // text, say-hi and voice binders called below show them again when needed, so this
                // reset must come before bindContent or a recycled row could keep icons from its
                // previous message.
                holder.setVisible(R.id.iv_item_chat_message_trans, false);

                ImageView imgTrans = holder.getView(R.id.iv_item_chat_message_trans1);
                if (imgTrans != null)
                    imgTrans.setVisibility(View.GONE);

                holder.setGone(R.id.view_item_chat_message_unread, false);

                // The sensitive-word notice shows only when the entity is flagged. Its text
                // defaults to the chat_notify string and is replaced by a configured entry for the
                // user's language.
                holder.setVisible(R.id.item_chat_message_notify, item.isSensitiveWords);
                String notify = mContext.getString(R.string.chat_notify);

                String language = TranslateManager.getInstance().getSelfLanguage();

                // 获取与自己语言对应的敏感词提示
                for (SensitiveWordInfo wordInfo : GlobalConfig.sensitiveWordInfos) {
                    // The loop never breaks, so when several entries share the user's language the
                    // last one wins. Each entry's language must be non-null because equals is
                    // called on it.
                    if (wordInfo.language.equals(language)){
                        notify = wordInfo.content;
                    }
                }
                holder.setText(R.id.item_chat_message_notify, notify);

            }
            // Hidden here so that only binders which set it (text, say-hi, voice) show the spinner
            // for this row.
            holder.setVisible(R.id.pb_item_chat_message, false);
            // Build Content View
            FrameLayout panel = holder.getView(R.id.fl_item_chat_message_panel);
            // Cleared on every bind because each binder inflates a new view; without this,
            // recycled rows would stack content from earlier messages. Binders returning null
            // leave the panel empty, though a tip binder may already have put its own view there
            // through showSystemTip.
            panel.removeAllViews();
            content = bindContent(holder, item, isSelf);
            if (content != null)
                panel.addView(content);

            // Runs after bindContent, which for a consume notice sets the cost container's
            // background. bindCostInfo then hides the container unless one of its cases shows it
            // again.
            bindCostInfo(holder, item);

            // System tips
            holder.setVisible(R.id.layout_item_chat_message_sys, item.isDurationEnough);
            if (item.isDurationEnough) {
                holder.setText(R.id.tv_item_chat_message_sys, ServerTimeUtils.formatShowTime(item.getShowTime()));
            }

            // Sent-Status
            holder.setGone(R.id.iv_item_chat_message_error, item.isSentFailed());
            if (isSelf) {
                if (item.isSentFailed()) {
                    ImageView ivError = holder.getView(R.id.iv_item_chat_message_error);
                    ivError.setClickable(true);
                    bindActionTag(ivError, item, ACTION_RESEND);
                } else {
                    ImageView ivError = holder.getView(R.id.iv_item_chat_message_error);
                    ivError.setClickable(false);
                }

            }
        }
    }

    /**
     * Fills the cost or income line under a side row, using the first case that matches. The cases
     * are a free-message countdown for incoming messages, paid or recharge messages, locally paid
     * outgoing messages, and finally call and gift custom messages whose JSON carries amounts.
     */
    private void bindCostInfo(BaseViewHolder holder, MessageEntity item) {
        View llCostContainer = holder.getView(R.id.ll_cost_container);
        // These resets are what clear a recycled row; the cases below only turn things on.
        llCostContainer.setSelected(false);
        llCostContainer.setVisibility(View.GONE);
        holder.setVisible(R.id.tv_chat_finish_status, false);

        Message message = item.mMessage;
        if (message == null) {
            return;
        }
        MessageContent content = message.getContent();

        // Computed for every message but read only by the first case. Example: a count of 3 shows
        // after_msg_start_charge_new formatted with 3, a count of 0 shows
        // has_into_charge_chat_mode_new, and a negative count skips this case entirely.
        int leftFreeCount = ChatPresenter.getLeftFreeMsgCount(item.mMessage);
        // First case: an incoming message that is not a recharge chat message, while the current
        // user's type is 2 and the free count is zero or more.
        if (!item.isSelf() && !ChatPresenter.isRechargeChatMessage(item.mMessage)
                && MyApp.getInstance().getUserInfo().getUserType() == 2 && leftFreeCount >=  0) {
            holder.setBackgroundRes(R.id.ll_cost_container, R.drawable.chat_finish_error_status_bg45);
            holder.setVisible(R.id.ll_cost_container, true);

            TextView tvYouCostMoney = (TextView) holder.getView(R.id.tv_you_cost_money);
            TextView tvYouGetGift = (TextView) holder.getView(R.id.tv_you_get_gift);
            TextView tvYouGetMoney = (TextView) holder.getView(R.id.tv_you_get_money);

            tvYouCostMoney.setVisibility(View.GONE);
            tvYouGetGift.setVisibility(View.GONE);
            tvYouGetMoney.setVisibility(View.VISIBLE);
            String finalMsg;
            if (leftFreeCount == 0) {
                finalMsg = MyApp.getInstance().getString(R.string.has_into_charge_chat_mode_new);
            } else {
                finalMsg = String.format(MyApp.getInstance().getString(R.string.after_msg_start_charge_new), leftFreeCount);
            }
            tvYouGetMoney.setText(finalMsg);
            tvYouGetMoney.setTextColor(ContextCompat.getColor(MyApp.getInstance(), R.color.text_a8aba2));
        } else if ((item.isSelf() && ChatPresenter.isPaidMessage(item.mMessage))
                || (!item.isSelf() && ChatPresenter.isRechargeChatMessage(item.mMessage))) {

            // Second case: an outgoing paid message or an incoming recharge message. Incoming rows
            // show the commission with two decimals and a dollar sign, so 0.5 becomes +0.50$;
            // String.format uses the default locale, so the decimal mark can differ. Outgoing rows
            // show a minus sign before GlobalConfig.codeLength.
            holder.setVisible(R.id.ll_cost_container, true);
            holder.setBackgroundRes(R.id.ll_cost_container, R.drawable.chat_finish_error_status_bg45);
            TextView tvYouCostMoney = (TextView) holder.getView(R.id.tv_you_cost_money);
            TextView tvYouGetGift = (TextView) holder.getView(R.id.tv_you_get_gift);
            TextView tvYouGetMoney = (TextView) holder.getView(R.id.tv_you_get_money);

            tvYouCostMoney.setVisibility(View.GONE);
            tvYouGetGift.setVisibility(View.GONE);
            tvYouGetMoney.setVisibility(View.GONE);
            if (!item.isSelf()) {
                tvYouGetMoney.setVisibility(View.VISIBLE);
                tvYouGetMoney.setText("+" + String.format("%.02f$", GlobalConfig.commissionRate));
                tvYouGetMoney.setTextColor(ContextCompat.getColor(MyApp.getInstance(), R.color.blue_nomal));
            } else {
                tvYouCostMoney.setVisibility(View.VISIBLE);
                tvYouCostMoney.setText("-" + GlobalConfig.codeLength);
            }
        } else if (item.isSelf() && ChatPresenter.isLocalPayMessage(item.mMessage) && !item.isSentFailed()) {

            // Third case: an outgoing, locally paid message that did not fail. This case sets no
            // background of its own.
            holder.setVisible(R.id.ll_cost_container, true);

            TextView tvYouCostMoney = (TextView) holder.getView(R.id.tv_you_cost_money);
            TextView tvYouGetGift = (TextView) holder.getView(R.id.tv_you_get_gift);
            TextView tvYouGetMoney = (TextView) holder.getView(R.id.tv_you_get_money);

            tvYouGetGift.setVisibility(View.GONE);
            tvYouGetMoney.setVisibility(View.GONE);
            tvYouCostMoney.setVisibility(View.VISIBLE);

            tvYouCostMoney.setText("-" + GlobalConfig.codeLength);


        } else if (content instanceof RongIMCustomMessage) {
            // Last case: custom messages, chosen by their type name.
            RongIMCustomMessage rongIMCustomMessage = (RongIMCustomMessage) content;

            // Custom messages with no type name, or a name that is not a known type, get no cost
            // line.
            RongIMCustomMessage.Type costType = parseCustomType(rongIMCustomMessage.getType());
            if (costType == null) {
                return;
            }

            // Call types read their amounts from the Message's own extra JSON, not from the custom
            // payload. A null extra or one that fastjson cannot parse ends the method with the
            // container still hidden.
            switch (costType) {
                case VIDEO_CALL:
                case AUDIO_CALL:
                case ANCHOR_VIDEO:
                case CALL_HANGUP:
                    JSONObject jsonNode;
                    try {
                        // fastjson reports malformed input with unchecked exceptions, which is why
                        // RuntimeException is caught here.
                        jsonNode = JSON.parseObject(item.mMessage.getExtra());
                    } catch (RuntimeException e) {
                        return;
                    }
                    if (jsonNode == null) {
                        return;
                    }


                    // Applies to an accepted call (extra type CALL_ACCEPT) or to any hang-up
                    // message. The bg5 background is set even if no amount follows, and only
                    // extras containing usPrice go on to show the line.
                    if (TextUtils.equals(jsonNode.getString("type"), "CALL_ACCEPT")
                            || TextUtils.equals(rongIMCustomMessage.getType(), "CALL_HANGUP")) {

                        holder.setBackgroundRes(R.id.ll_cost_container, R.drawable.chat_finish_error_status_bg5);

                        if (jsonNode.containsKey("usPrice")) {

                            holder.setVisible(R.id.ll_cost_container, true);

                            // Missing keys read as 0 or false through fastjson's value accessors.
                            // An extra holding only usPrice therefore shows no gift line, and on
                            // the non-anchor side a cost of 0.
                            double usPrice = jsonNode.getDoubleValue("usPrice");
                            double usGift = jsonNode.getDoubleValue("usGift");
                            int giftDia = jsonNode.getIntValue("giftDia");
                            int blueDia = jsonNode.getIntValue("blueDia");
                            boolean isAnchor = jsonNode.getBooleanValue("isAnchor");
                            int errorStatus = jsonNode.getIntValue("errorStatus");

                            holder.setVisible(R.id.ll_cost_container, true);

                            TextView tvYouCostMoney = (TextView) holder.getView(R.id.tv_you_cost_money);
                            TextView tvYouGetGift = (TextView) holder.getView(R.id.tv_you_get_gift);
                            TextView tvYouGetMoney = (TextView) holder.getView(R.id.tv_you_get_money);


                            tvYouCostMoney.setVisibility(View.GONE);
                            tvYouGetGift.setVisibility(View.GONE);
                            tvYouGetMoney.setVisibility(View.GONE);

                            // The anchor side sees its earnings; the other side sees what it
                            // spent.
                            if (isAnchor) {
                                tvYouGetMoney.setVisibility(View.VISIBLE);

                                String finalMsgGift = MyApp.getInstance().getString(R.string.cur_chat_your_get_gift) +
                                        "：" + String.format("%.02f$", usGift);
                                // With a positive gift amount, the lighter bg45 background
                                // replaces bg5. A non-zero errorStatus marks the container
                                // selected and puts the error icon before the first visible line:
                                // the gift line when usGift > 0, otherwise the income line.
                                if (usGift > 0) {
                                    String toDensity;
                                    SpannableString spannableString;
                                    Drawable picShow;

                                    holder.setBackgroundRes(R.id.ll_cost_container, R.drawable.chat_finish_error_status_bg45);

                                    if (errorStatus != 0) {
                                        llCostContainer.setSelected(true);
                                        // "_" 占位，由图标替换
                                        spannableString = new SpannableString("_".concat(finalMsgGift));
                                        // The icon is drawn at 15 by 14 dp and attached over range
                                        // 0 to 1, the single placeholder character.
                                        picShow = MyApp.getInstance().getResources().getDrawable(R.mipmap.video_end_error);
                                        picShow.setBounds(0, 0, DensityUtils.dp2px(MyApp.getInstance(), 15), DensityUtils.dp2px(MyApp.getInstance(), 14));

                                        spannableString.setSpan(new CenteredImageSpan2(picShow, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1,
                                                2);

                                        tvYouGetGift.setText(spannableString);
                                        // Example: usPrice 12.5 gives the
                                        // your_income_from_this_video label, a full-width colon
                                        // and 12.50$.
                                        toDensity = MyApp.getInstance().getString(R.string.your_income_from_this_video) + "：" + String.format("%.02f$", usPrice);

                                        tvYouGetMoney.setText(toDensity);
                                    } else {
                                        tvYouGetGift.setText(finalMsgGift);
                                        llCostContainer.setSelected(false);
                                        toDensity = MyApp.getInstance().getString(R.string.your_income_from_this_video) + "：" + String.format("%.02f$", usPrice);

                                        tvYouGetMoney.setText(toDensity);
                                    }
                                } else {
                                    // No gift: the gift text is still filled but hidden by the
                                    // visibility call after this block. Any error icon goes on the
                                    // income line instead.
                                    if (errorStatus != 0) {
                                        llCostContainer.setSelected(true);
                                        tvYouGetGift.setText(finalMsgGift);
                                        String toDensity = MyApp.getInstance().getString(R.string.your_income_from_this_video) + "：" + String.format("%.02f$", usPrice);
                                        SpannableString spannableString = new SpannableString("_".concat(toDensity));
                                        Drawable picShow = MyApp.getInstance().getResources().getDrawable(R.mipmap.video_end_error);
                                        picShow.setBounds(0, 0, DensityUtils.dp2px(MyApp.getInstance(), 15), DensityUtils.dp2px(MyApp.getInstance(), 14));

                                        spannableString.setSpan(new CenteredImageSpan2(picShow, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1,
                                                2);

                                        tvYouGetMoney.setText(spannableString);
                                    } else {
                                        tvYouGetGift.setText(finalMsgGift);
                                        llCostContainer.setSelected(false);
                                        String toDensity = MyApp.getInstance().getString(R.string.your_income_from_this_video) + "：" + String.format("%.02f$", usPrice);
                                        tvYouGetMoney.setText(toDensity);
                                    }
                                }
                                // The gift line shows only for a positive gift amount, whichever
                                // branch above ran.
                                tvYouGetGift.setVisibility((usGift > 0) ? View.VISIBLE : View.GONE);
                            } else {
                                // Example: giftDia 30 and blueDia 20 show the cur_chat_your_cast
                                // label followed by 50.
                                tvYouCostMoney.setVisibility(View.VISIBLE);
                                tvYouCostMoney.setText(MyApp.getInstance().getString(R.string.cur_chat_your_cast) + "：" + (giftDia + blueDia));
                            }

                        }
                    }

                    break;

                // Gift amounts come from the custom message's data JSON, parsed with org.json. A
                // parse failure is only logged and leaves the container hidden.
                case GIFT:

                    try {
                        holder.setBackgroundRes(R.id.ll_cost_container, R.drawable.chat_finish_error_status_bg5);

                        org.json.JSONObject jsonObject = new org.json.JSONObject(rongIMCustomMessage.getData());
                        // Display is on when giftDisplayStatus is the boolean true or the number
                        // 1. Both reads fall back to false or 0 when the key is absent, so a
                        // missing flag shows nothing.
                        boolean giftDisplayStatus = jsonObject.optBoolean("giftDisplayStatus");
                        int giftDisplayStatus2 = jsonObject.optInt("giftDisplayStatus");
                        if (giftDisplayStatus || giftDisplayStatus2 == 1) {
                            double giftUsePrice = jsonObject.optDouble("giftUsPrice");
                            int giftDiacount = jsonObject.optInt("giftDiaNum");

                            holder.setVisible(R.id.ll_cost_container, true);

                            TextView tvYouCostMoney = (TextView) holder.getView(R.id.tv_you_cost_money);
                            TextView tvYouGetGift = (TextView) holder.getView(R.id.tv_you_get_gift);
                            TextView tvYouGetMoney = (TextView) holder.getView(R.id.tv_you_get_money);

                            tvYouCostMoney.setVisibility(View.GONE);
                            tvYouGetGift.setVisibility(View.GONE);
                            tvYouGetMoney.setVisibility(View.GONE);
                            // Incoming gifts show the receiver's income with two decimals on bg45;
                            // outgoing gifts keep bg5 and show giftDiaNum as the cost.
                            if (!item.isSelf()) {
                                String strIncome = MyApp.getInstance().getString(R.string.income_from_this_gift) + "：" + String.format("%.02f$", giftUsePrice);
                                tvYouGetGift.setText(strIncome);
                                tvYouGetGift.setVisibility(View.VISIBLE);
                                holder.setBackgroundRes(R.id.ll_cost_container, R.drawable.chat_finish_error_status_bg45);
                            } else {
                                tvYouCostMoney.setVisibility(View.VISIBLE);
                                String strCost = MyApp.getInstance().getString(R.string.cur_gift_cost) + "：" + giftDiacount;
                                tvYouCostMoney.setText(strCost);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Dispatches on the content class to a per-kind binder and returns the view that convert puts
     * in the panel, or null when there is nothing to add. A null Message gives null. Custom
     * messages are switched on their parsed type name, and names that do not parse or have no case
     * here give null.
     */
    private View bindContent(BaseViewHolder holder, MessageEntity item, boolean isSelf) {
        Message message = item.mMessage;
        if (message == null) {
            return null;
        }
        MessageContent content = message.getContent();

        // The instance checks run in this order, so a content object matching more than one check
        // takes the first.
        if (content instanceof TextMessage) {
            return bindTextMessage(holder, item, isSelf);
        } else if (content instanceof ImageMessage) {
            return bindImageMessage(holder, item, isSelf);
        } else if (content instanceof CustomEmotionMessage) {
            return bindEmotionMessage(holder, item, isSelf);
        } else if (content instanceof GIFMessage) {
            return bindGifMessage(holder, item, isSelf);
        } else if (content instanceof VoiceMessage) {
            return bindVoiceMessage(holder, item, isSelf);
        } else if (content instanceof FileMessage) {
            return bindFileMessage(holder, item, isSelf);
        } else if (content instanceof RecallNotificationMessage) {
            return bindRevokeTips(holder, item);
        } else if (content instanceof RongIMCustomMessage) {

            RongIMCustomMessage customMessage = (RongIMCustomMessage) content;
            RongIMCustomMessage.Type customType = parseCustomType(customMessage.getType());
            if (customType != null) {
                switch (customType) {
                    case VIDEO_CALL:
                    case CALL_HANGUP:
                    case CALL_DIALING:
                    case CALL_AUDIO_DIALING:
                    case CALL_ACCEPT:
                    case CALL_CANCEL:
                    case CALL_FAIL:
                    case CALL_REJECT:
                    case CALL_TIMEOUT:
                    case CALL_BUSY:
                        // Video-style call events go through bindCallItemView, which may still
                        // switch to the audio layout based on the message extra.
                        return bindCallItemView(holder, customMessage.getType(), item.mMessage, isSelf);
                    case AUDIO_CALL:
                        // Audio calls go straight to the audio call layout.
                        return buildCallView(holder, customMessage.getType(), item.mMessage, isSelf);
                    case ANCHOR_VIDEO:
                        return bindAnchorVideoView(holder, item.mMessage, isSelf);

                    // Most cases from here write the row's system line through showSystemTip and
                    // return null. SAY_HI, GIFT and incoming NEW_FRIEND messages return a bubble
                    // view instead.
                    case SAY_HI:
                        return bindSayHiMessage(holder, item, isSelf);
                    case NEW_FRIEND:
                        return bindNewFriendView(holder, customMessage, isSelf);
                    case MATCH_SUCCESS:
                        return buildMatchSuccessView(holder, customMessage, isSelf);
                    case BE_BLOCKED:
                        return bindBlockedTips(holder, item);
                    case RECEIVE_MSG_LOCK_MORE_FUNCTION:
                        return bindLockReceiveTips(holder, item);
                    case RECHARGE_CHAT_TIPS:
                        return bindRechargeTips(holder, item);
                    case LOCK_MORE_FUNCTION:
                        return bindLockMoreTips(holder, item);
                    case GIFT:
                        return buildGiftView(customMessage, isSelf);

                    case VIDEO_AUDIO_CHAT_CONSUME:
                        return bindVideoAudioConsume(holder, item);
                    case SENSITIVE_WORDS:
                        return bindSensitiveWordsTips(holder,item);
                    case ADD_WARNING_TIPS:
                        return bindAdTips(holder,item);
                    case ADD_FRIEND_TIPS:
                        return buildAddFriendTipsView(holder,item,isSelf);
                    case EMOTION_CHAT:
                        return bindEmotionPouringView(holder, item, isSelf);
                }
            }


        } else {
            // Reached only for content classes not checked above; the object name is logged and
            // nothing is shown.
            Logger.log(BaseQuickAdapter.TAG, "未知消息" + item.mMessage.getObjectName());
        }

        return null;
    }

    /**
     * Builds a text bubble for a greeting. The translation is the message's translation text, or
     * ChatUtil's greeting text when that is empty. It shows under a divider only when it is
     * non-empty and differs from the source; for example, source Hi with target Hi counts as the
     * same language, so neither the translation nor the translate icon appears.
     */
    private View bindSayHiMessage(BaseViewHolder holder, MessageEntity item, boolean isSelf) {
        RongIMCustomMessage rim = (RongIMCustomMessage) item.mMessage.getContent();
        View view;
        int layout = isSelf ? R.layout.item_chat_message_text_right : R.layout.item_chat_message_text_left;
        view = LayoutInflater.from(mContext).inflate(layout, null);

        TextView tvSource = view.findViewById(R.id.tv_item_chat_message_text_source);
        TextView tvTarget = view.findViewById(R.id.tv_item_chat_message_text_target);
        View tvLine = view.findViewById(R.id.line_item_chat_message_text);

        String source = ChatUtil.getSourceText(rim);
        String target = ChatUtil.getTranslationText(rim);
        if (TextUtils.isEmpty(target)) {
            target = ChatUtil.getGreetingText(item.mMessage);
        }

        tvSource.setText(source);
        boolean hasTranslated;
        boolean isLanguageSame = false;
        if (!TextUtils.isEmpty(target)) {
            hasTranslated = true;
            tvTarget.setText(target);
            isLanguageSame = TextUtils.equals(source, target);
        } else {
            hasTranslated = false;
        }

        tvTarget.setVisibility(hasTranslated && !isLanguageSame ? View.VISIBLE : View.GONE);
        tvLine.setVisibility(hasTranslated && !isLanguageSame ? View.VISIBLE : View.GONE);

        // For incoming greetings whose texts differ, the row's translate icon shows only while
        // nothing is translated and the two app languages differ. It is tagged with
        // ACTION_TRANSLATE even while hidden.
        if (!isSelf && !isLanguageSame) {
            boolean visible = !TranslateManager.getInstance().languageEqual();

            ImageView iv = holder.getView(R.id.iv_item_chat_message_trans);
            iv.setVisibility(!hasTranslated && visible ? View.VISIBLE : View.GONE);
            ImageView ivPlay1 = view.findViewById(R.id.iv_item_chat_message_trans1);
            if (ivPlay1 != null) {
                // INVISIBLE keeps the placeholder's space in the bubble while the row icon is
                // offered; otherwise it is GONE.
                ivPlay1.setVisibility(hasTranslated || !visible ? View.GONE : View.INVISIBLE);
            }
            bindActionTag(iv, item, ACTION_TRANSLATE);
        }

        // The spinner reflects an in-flight translation only; sending state is not shown for
        // greetings.
        holder.setVisible(R.id.pb_item_chat_message, item.isTranslating);
        return view;
    }

    /**
     * Builds a text bubble with an optional translation line. Content equal to a configured system
     * hint goes through bindContentText, which can turn a #-marked part into a recharge link;
     * other text is set as is. Own messages show translation progress inside the bubble, while
     * incoming ones use the row's spinner.
     */
    private View bindTextMessage(BaseViewHolder holder, MessageEntity item, boolean isSelf) {

        TextMessage textMessage = (TextMessage) item.mMessage.getContent();
        String extra = item.mMessage.getExtra();

        View view;
        int layout = isSelf ? R.layout.item_chat_message_text_right : R.layout.item_chat_message_text_left;
        view = LayoutInflater.from(MyApp.getInstance()).inflate(layout, null);

        TextView tvSource = view.findViewById(R.id.tv_item_chat_message_text_source);
        TextView tvTarget = view.findViewById(R.id.tv_item_chat_message_text_target);
        View pbTarget = view.findViewById(R.id.pb_item_text_target);
        View tvLine = view.findViewById(R.id.line_item_chat_message_text);

        boolean isSystemtips = false;
        // Uses exact text matches. otherSystemHints is searched only when systemHints has no
        // match, and both lists must be non-null.
        for (SystemHint SystemHint : GlobalConfig.systemHints) {
            if (TextUtils.equals(SystemHint.content, textMessage.getContent())) {
                isSystemtips = true;
                break;
            }
        }

        if (!isSystemtips) {
            for (SystemHint SystemHint : GlobalConfig.otherSystemHints) {
                if (TextUtils.equals(SystemHint.content, textMessage.getContent())) {
                    isSystemtips = true;
                    break;
                }
            }
        }

        boolean hasTranslated = false;
        // 优先读取消息内容的extra，为空时读取消息的extra
        String target = ChatUtil.parseTranslation(!TextUtils.isEmpty(textMessage.getExtra())
                ? textMessage.getExtra() : extra);
        // If the content's extra was non-empty but held no translation, the Message's own extra is
        // tried next. So a content extra without a translation plus a message extra with one still
        // shows the translation.
        if (TextUtils.isEmpty(target)) {
            target = ChatUtil.parseTranslation(extra);
        }
        if (!TextUtils.isEmpty(target)) {
            hasTranslated = true;
            tvTarget.setText(target);
        }
        if (isSystemtips) {
            bindContentText(tvSource, textMessage.getContent());
        } else {
            tvSource.setText(textMessage.getContent());
        }

        TextStyleUtils.applyStyle(isSelf, textMessage.getContent(), tvSource);

        tvTarget.setVisibility(hasTranslated ? View.VISIBLE : View.GONE);
        tvLine.setVisibility(hasTranslated ? View.VISIBLE : View.GONE);

        // The translate icon is offered only for incoming messages that are not translating and
        // have no translation, and only when the two languages differ. Otherwise the in-bubble
        // placeholder is removed.
        if (!isSelf && !item.isTranslating && !hasTranslated && !TranslateManager.getInstance().languageEqual()) {
            ImageView iv = holder.getView(R.id.iv_item_chat_message_trans);
            iv.setVisibility(View.VISIBLE);
            ImageView ivPlay1 = view.findViewById(R.id.iv_item_chat_message_trans1);
            if (ivPlay1 != null) {
                ivPlay1.setVisibility(View.INVISIBLE);
            }
            bindActionTag(iv, item, ACTION_TRANSLATE);
        } else {
            ImageView ivPlay2 = view.findViewById(R.id.iv_item_chat_message_trans1);
            if (ivPlay2 != null) {
                ivPlay2.setVisibility(View.GONE);
            }
        }

        // On own messages the in-bubble spinner marks translation and the row spinner marks
        // sending. During translation the row spinner keeps the hidden state convert gave it, so
        // the two never show at once.
        if(isSelf) {
            if(pbTarget != null && !hasTranslated) {
                pbTarget.setVisibility(item.isTranslating ? View.VISIBLE : View.GONE);
            }

            if (!item.isTranslating) {
                holder.setVisible(R.id.pb_item_chat_message, item.isSending());
            }

        } else {
            // Incoming messages use the row spinner for both translation and sending.
            holder.setVisible(R.id.pb_item_chat_message, item.isTranslating || item.isSending());
        }
        // Both the bubble and the text view carry the long-press action, so a press on either
        // reports ACTION_CONTENT_LONG_CLICK.
        bindActionTag(view, item, ACTION_CONTENT_LONG_CLICK);
        bindActionTag(tvSource, item, ACTION_CONTENT_LONG_CLICK);
        return view;
    }

    /**
     * Builds an image bubble from the local thumbnail. Only the thumbnail's bounds are decoded, to
     * choose which side is fixed at the minimum size; the other side wraps its content.
     */
    private View bindImageMessage(BaseViewHolder holder, MessageEntity item, boolean isSelf) {

        holder.setVisible(R.id.pb_item_chat_message, false);
        ImageMessage imageMessage = (ImageMessage) item.mMessage.getContent();
        View view = LayoutInflater.from(MyApp.getInstance()).inflate(R.layout.item_chat_message_image, null);
        ImageView iv = view.findViewById(R.id.iv_item_chat_message_image);
        TextView tv = view.findViewById(R.id.tv_item_chat_message_progress);

        if (imageMessage.getThumUri() != null) {
            // 只读取缩略图尺寸
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds fills outWidth and outHeight without allocating pixels. If
            // decoding fails both are -1, which does not count as wider, so the portrait branch
            // runs.
            options.inJustDecodeBounds = true;
            String path = imageMessage.getThumUri().getPath();
            BitmapFactory.decodeFile(path, options);

            int size = mContext.getResources().getDimensionPixelSize(R.dimen.chat_message_item_image_min_size);
            ViewGroup.LayoutParams params = iv.getLayoutParams();
            // Landscape, for example 400 by 300, fixes the height at the minimum size; square or
            // portrait fixes the width.
            if (options.outWidth > options.outHeight) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = size;
            } else {
                params.width = size;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            iv.setLayoutParams(params);

            iv.setImageURI(imageMessage.getThumUri());
        }

        // Upload progress shows as a percentage only while sending, so mProgress 42 prints 42%.
        if (item.isSending()) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(item.mProgress + "%");
        } else {
            tv.setVisibility(View.GONE);
        }

        // One view can hold both actions because click and long-click codes are stored under
        // different tag keys.
        bindActionTag(iv, item, ACTION_CONTENT_CLICK);
        bindActionTag(iv, item, ACTION_CONTENT_LONG_CLICK);

        return view;
    }

    /**
     * Builds a sticker bubble sized from the message's width and height and loaded from its remote
     * URL with a center crop.
     */
    private View bindEmotionMessage(BaseViewHolder holder, MessageEntity item, boolean isSelf) {

        holder.setVisible(R.id.pb_item_chat_message, false);
        CustomEmotionMessage emotionMessage = (CustomEmotionMessage) item.mMessage.getContent();

        View view = LayoutInflater.from(MyApp.getInstance()).inflate(R.layout.item_chat_message_image, null);
        ImageView iv = view.findViewById(R.id.iv_item_chat_message_image);
        TextView tv = view.findViewById(R.id.tv_item_chat_message_progress);

        // Starts as a square of the minimum size. When both dimensions are known, the shorter side
        // becomes the minimum and the longer one is scaled, so 200 by 100 with a minimum of 120
        // gives 240 by 120.
        int minSize = mContext.getResources().getDimensionPixelSize(R.dimen.chat_message_item_image_min_size);
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        params.width = minSize;
        params.height = minSize;

        if (emotionMessage.getWidth() != 0 && emotionMessage.getHeight() != 0) {
            if (emotionMessage.getWidth() > emotionMessage.getHeight()) {
                params.width = (int) (emotionMessage.getWidth() * minSize * 1.0 / emotionMessage.getHeight());
                params.height = minSize;
            } else {
                params.width = minSize;
                params.height = (int) (emotionMessage.getHeight() * minSize * 1.0 / emotionMessage.getWidth());
            }
            iv.setLayoutParams(params);
        }

        // A null remote URL loads nothing, leaving the newly inflated image view empty.
        if (emotionMessage.getRemoteUrl() != null) {
            Glide.with(iv).load(emotionMessage.getRemoteUrl()).centerCrop().into(iv);
        }

        if (item.isSending()) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(item.mProgress + "%");
        } else {
            tv.setVisibility(View.GONE);
        }

        bindActionTag(iv, item, ACTION_CONTENT_CLICK);
        bindActionTag(iv, item, ACTION_CONTENT_LONG_CLICK);
        return view;
    }

    /**
     * Builds a GIF bubble scaled like stickers. It loads the remote media URL when present,
     * otherwise the local URI, with a placeholder while loading.
     */
    private View bindGifMessage(BaseViewHolder holder, MessageEntity item, boolean isSelf) {

        holder.setVisible(R.id.pb_item_chat_message, false);
        GIFMessage gifMessage = (GIFMessage) item.mMessage.getContent();
        View view = LayoutInflater.from(MyApp.getInstance()).inflate(R.layout.item_chat_message_image, null);
        ImageView iv = view.findViewById(R.id.iv_item_chat_message_image);
        TextView tv = view.findViewById(R.id.tv_item_chat_message_progress);

        if (gifMessage != null) {
            int size = mContext.getResources().getDimensionPixelSize(R.dimen.chat_message_item_image_min_size);
            ViewGroup.LayoutParams params = iv.getLayoutParams();
            // Example: a 100 by 300 GIF with size 120 gives width 120 and height 360.
            if (gifMessage.getWidth() > gifMessage.getHeight()) {
                params.width = (int) (gifMessage.getWidth() * size * 1.0 / gifMessage.getHeight());
                params.height = size;
            } else {
                params.width = size;
                params.height = (int) (gifMessage.getHeight() * size * 1.0 / gifMessage.getWidth());
            }
            iv.setLayoutParams(params);
        }

        if (gifMessage.getMediaUrl() != null) {
            Glide.with(iv).load(gifMessage.getMediaUrl())
                    .placeholder(R.mipmap.place_holder_home)
                    .into(iv);
        } else {
            Glide.with(iv).load(gifMessage.getLocalUri())
                    .placeholder(R.mipmap.place_holder_home)
                    .into(iv);
        }


        if (item.isSending()) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(item.mProgress + "%");
        } else {
            tv.setVisibility(View.GONE);
        }

        bindActionTag(iv, item, ACTION_CONTENT_CLICK);
        bindActionTag(iv, item, ACTION_CONTENT_LONG_CLICK);
        return view;
    }

    /**
     * Builds a voice bubble with duration, play animation, optional recognition and translation,
     * and an unread dot on incoming messages. The extra is read from the Message first and falls
     * back to the voice content's extra, the reverse of the order in bindTextMessage.
     */
    private View bindVoiceMessage(BaseViewHolder holder, MessageEntity item, boolean isSelf) {

        VoiceMessage voiceMessage = (VoiceMessage) item.mMessage.getContent();
        String extra = TextUtils.isEmpty(item.mMessage.getExtra())
                ? voiceMessage.getExtra() : item.mMessage.getExtra();
        boolean hasTranslated = ChatUtil.hasRecognition(extra);

        View view;
        int layout = isSelf ? R.layout.item_chat_message_voice_right : R.layout.item_chat_message_voice_left;
        view = LayoutInflater.from(MyApp.getInstance()).inflate(layout, null);

        TextView tvVoiceLine = view.findViewById(R.id.tv_item_chat_message_voice_line);
        tvVoiceLine.setText(ChatUtil.formatVoiceDuration(voiceMessage.getDuration(), isSelf));

        int resId = isSelf ? R.drawable.anim_chat_play_voice_right : R.drawable.anim_chat_play_voice_left;
        ImageView ivAnim = view.findViewById(R.id.iv_item_chat_message_voice_anim);
        ivAnim.setBackgroundResource(resId);
        // The animation comes from the background just set. Unless the item is playing it is
        // stopped and reset to its first frame, so the bubble shows at rest.
        AnimationDrawable drawable = (AnimationDrawable) ivAnim.getBackground();
        if (item.isPlaying) {
            drawable.start();
        } else {
            drawable.stop();
            drawable.selectDrawable(0);
        }

        // The rule matches text messages: incoming, not translating, not yet recognized, and the
        // languages differ. Both in-bubble placeholders are INVISIBLE while the row icon is
        // offered and GONE otherwise.
        boolean visible = !isSelf && !item.isTranslating && !hasTranslated && !TranslateManager.getInstance().languageEqual();

        if (visible) {
            ImageView iv = holder.getView(R.id.iv_item_chat_message_trans);
            iv.setVisibility(View.VISIBLE);
            ImageView ivPlay = view.findViewById(R.id.iv_item_chat_message_trans1);
            if (ivPlay != null) {
                ivPlay.setVisibility(View.INVISIBLE);
            }
            ImageView ivPlay2 = view.findViewById(R.id.iv_item_chat_message_trans2);
            if (ivPlay2 != null) {
                ivPlay2.setVisibility(View.INVISIBLE);
            }
            bindActionTag(iv, item, ACTION_TRANSLATE);
        } else {
            ImageView ivPlay1 = view.findViewById(R.id.iv_item_chat_message_trans1);
            if (ivPlay1 != null) {
                ivPlay1.setVisibility(View.GONE);
            }
            ImageView ivPlay2 = view.findViewById(R.id.iv_item_chat_message_trans2);
            if (ivPlay2 != null) {
                ivPlay2.setVisibility(View.GONE);
            }
        }

        // The row spinner shows translation or sending on both sides.
        holder.setVisible(R.id.pb_item_chat_message, item.isTranslating || item.isSending());

        View llRecognition = view.findViewById(R.id.fl_item_chat_message_voice_trans);
        TextView tvSource = view.findViewById(R.id.tv_item_chat_message_text_source);
        TextView tvTarget = view.findViewById(R.id.tv_item_chat_message_text_target);
        View tvLine = view.findViewById(R.id.line_item_chat_message_text);
        llRecognition.setVisibility(hasTranslated ? View.VISIBLE : View.GONE);
        tvTarget.setVisibility(hasTranslated ? View.VISIBLE : View.GONE);
        tvLine.setVisibility(hasTranslated ? View.VISIBLE : View.GONE);
        // Called only once hasRecognition is true; index 0 of the result is the recognized text
        // and index 1 its translation.
        if (hasTranslated) {
            String[] temp = ChatUtil.parseRecognitionTranslation(extra);
            tvSource.setText(temp[0]);
            tvTarget.setText(temp[1]);
            bindActionTag(llRecognition, item, ACTION_CONTENT_LONG_CLICK);
        }

        // Shows again the unread dot that convert hid, for incoming voice messages not yet
        // listened to. A recognized message counts as read, so an unlistened but recognized
        // message leaves the dot invisible.
        if (!isSelf) {
            boolean isListened = item.mMessage.getReceivedStatus().isListened();
            View pointUnreadView = holder.getView(R.id.view_item_chat_message_unread);
            if (pointUnreadView != null) {
                pointUnreadView.setVisibility((isListened || hasTranslated) ? View.INVISIBLE : View.VISIBLE);
            }
        }

        // Taps and long presses on the voice line report ACTION_CONTENT_CLICK and
        // ACTION_CONTENT_LONG_CLICK.
        View llVoiceLine = view.findViewById(R.id.ll_item_chat_message_voice_line);
        bindActionTag(llVoiceLine, item, ACTION_CONTENT_CLICK);
        bindActionTag(llVoiceLine, item, ACTION_CONTENT_LONG_CLICK);
        return view;
    }

    /**
     * Builds a video bubble from a file message. The size comes from the parsed video extra and
     * the thumbnail from a cache keyed by message id or from the extra's thumbnail URL; a play
     * icon or the upload percentage is drawn over it.
     */
    private View bindFileMessage(BaseViewHolder holder, MessageEntity item, boolean isSelf) {

        holder.setVisible(R.id.pb_item_chat_message, false);
        FileMessage fileMessage = (FileMessage) item.mMessage.getContent();
        View view = LayoutInflater.from(MyApp.getInstance()).inflate(R.layout.item_chat_message_image, null);

        ImageView iv = view.findViewById(R.id.iv_item_chat_message_image);
        ImageView ivPlay = view.findViewById(R.id.iv_item_chat_message_play);
        TextView tv = view.findViewById(R.id.tv_item_chat_message_progress);

        VideoMessageExtra extra = ChatUtil.parseVideoExtra(fileMessage.getExtra());
        if (extra != null) {
            int size = mContext.getResources().getDimensionPixelSize(R.dimen.chat_message_item_image_min_size);
            ViewGroup.LayoutParams params = iv.getLayoutParams();
            // Landscape fixes the height at the minimum and derives the width; otherwise the width
            // is fixed and the height derived, both through ChatUtil's helpers.
            if (extra.getWidth() > extra.getHeight()) {
                params.height = size;
                params.width = ChatUtil.inverseScaleDimension(extra.getHeight(), extra.getWidth(), size);
            } else {
                params.width = size;
                params.height = ChatUtil.scaleDimension(extra.getHeight(), extra.getWidth(), size);
            }
            iv.setLayoutParams(params);
        }

        // A cached thumbnail for this message id wins over the extra's URL. With neither, Glide is
        // given null and fetches no thumbnail.
        String thumbnail = SparseStringCache.getInstance().get(item.mMessageId);
        if (TextUtils.isEmpty(thumbnail)) {
            if (extra != null) {
                thumbnail = extra.getThumbUrl();
            } else {
                thumbnail = null;
            }
        }

        Glide.with(mContext).load(thumbnail).into(iv);
        // While sending, the percentage replaces the play icon.
        if (item.isSending()) {
            ivPlay.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            tv.setText(item.mProgress + "%");
        } else {
            ivPlay.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
        }

        bindActionTag(iv, item, ACTION_CONTENT_CLICK);
        bindActionTag(iv, item, ACTION_CONTENT_LONG_CLICK);

        return view;
    }

    /**
     * The tip binders here send their text to the row's system line with no panel view, which
     * hides the panel. This one formats GlobalConfig.smsCooldownSec into the
     * receive_other_msg_can_lock_cur_fun string.
     */
    private View bindLockReceiveTips(BaseViewHolder holder, MessageEntity item) {
        String text = mContext.getString(R.string.receive_other_msg_can_lock_cur_fun, GlobalConfig.smsCooldownSec);
        showSystemTip(holder, text, null, true, -1);
        return null;
    }

    private View bindBlockedTips(BaseViewHolder holder, MessageEntity item) {
        String text = mContext.getString(R.string.chat_blocked_by_other);

        showSystemTip(holder, text, null, true, -1);
        return null;
    }

    private View bindLockMoreTips(BaseViewHolder holder, MessageEntity item) {
        String text = mContext.getString(R.string.has_lock_more_function);

        showSystemTip(holder, text, null, true, -1);
        return null;
    }

    /**
     * Own recalls use chat_revoke; the other side's recalls insert otherUserName.
     */
    private View bindRevokeTips(BaseViewHolder holder, MessageEntity item) {
        String text = item.isSelf()
                ? mContext.getString(R.string.chat_revoke)
                : mContext.getString(R.string.chat_revoke_other, otherUserName);

        showSystemTip(holder, text, null, true, -1);
        return null;
    }

    /**
     * Uses the same language lookup as convert, where the last match wins, and shows the text in
     * red.
     */
    private View bindSensitiveWordsTips(BaseViewHolder holder, MessageEntity item) {

        String notify = mContext.getString(R.string.chat_notify);
        String language = TranslateManager.getInstance().getSelfLanguage();
        // 获取与自己语言对应的敏感词提示
        for (SensitiveWordInfo wordInfo : GlobalConfig.sensitiveWordInfos) {
            if (wordInfo.language.equals(language)){
                notify = wordInfo.content;
            }
        }

        showSystemTip(holder, notify, null, true, R.color.red_common);
        return null;
    }

    /**
     * Puts an inflated add-friend view with a recharge link into the panel and hides the system
     * line. It returns null because showSystemTip has already added the view.
     */
    private View buildAddFriendTipsView(BaseViewHolder holder, MessageEntity item,boolean isSelf) {

        View view = LayoutInflater.from(MyApp.getInstance()).inflate(R.layout.add_friends_tips, null, false);

        TextView textView = view.findViewById(R.id.tv_add_frinend);

        setupRechargeLink(textView, item);

        showSystemTip(holder, "", view, false, -1);


        return null;
    }

    /**
     * Joins send_msg_failed, a full-width comma, please_recharge and an exclamation mark, then
     * spans from the first occurrence of please_recharge to the end, so the span also covers the
     * mark. With texts F and R this gives F，R! with the span over R!. If please_recharge also
     * occurs inside the failed text, indexOf picks that earlier spot.
     */
    private void setupRechargeLink(TextView textView, MessageEntity item) {

        String sendSuccessText = MyApp.getInstance().getResources().getString(R.string.send_msg_failed);
        String pleaseRecharge = MyApp.getInstance().getResources().getString(R.string.please_recharge);
        String text = sendSuccessText + "，" + pleaseRecharge + "!";

        SpannableString spannableString = new SpannableString(text);
        int firstIndex = text.indexOf(pleaseRecharge);
        int lastIndex = text.length();

        AddFriendSpan span = new AddFriendSpan(this);
        spannableString.setSpan(span, firstIndex, lastIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the text to the span.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }

    /**
     * Formats GlobalConfig.codeLength into the recharge-mode tip.
     */
    private View bindRechargeTips(BaseViewHolder holder, MessageEntity item) {
        String text = mContext.getString(R.string.has_into_recharge_chat_mode_tips, GlobalConfig.codeLength);

        showSystemTip(holder, text, null, true, -1);
        return null;
    }

    private View bindAdTips(BaseViewHolder holder, MessageEntity item) {

        String notify = mContext.getString(R.string.advertisements);

        showSystemTip(holder, notify, null, true,R.color.red_common);
        return null;
    }

    /**
     * Returns true even with no listener set, so the long press is consumed and no click follows
     * it. The int cast needs the long-click tag, which bindActionTag sets together with attaching
     * this listener.
     */
    private boolean onMessageLongClick(View view) {
        MessageEntity item = (MessageEntity) view.getTag(R.id.tag_chat_message_entity);
        int type = (int) view.getTag(R.id.tag_chat_message_act_type_long_click);
        if (item != null && messageListener != null) {
            messageListener.onMessageAction(view, item, type);
        }
        return true;
    }

    /**
     * 需要用到视频消费的全局通知
     */
    private View bindVideoAudioConsume(BaseViewHolder holder, MessageEntity item) {

        // Builds the consumption summary hidden and makes it visible only after the payload
        // parses. On a null parse result or any exception, nothing is placed in the panel.
        View view = LayoutInflater.from(MyApp.getInstance()).inflate(R.layout.item_layout_video_audio_chat_consume, null, false);
        view.setVisibility(View.GONE);

        TextView tvYouCostMoney = (TextView) view.findViewById(R.id.tv_you_cost_money);
        TextView tvYouGetGift = (TextView) view.findViewById(R.id.tv_you_get_gift);
        TextView tvYouGetMoney = (TextView) view.findViewById(R.id.tv_you_get_money);

        try {
            RongIMCustomMessage rongIMCustomMessage = (RongIMCustomMessage) item.mMessage.getContent();
            JSONObject jsonNode = JSON.parseObject(rongIMCustomMessage.getData());
            if (jsonNode == null) {
                return null;
            }
            // This background goes on the row's cost container, not on the returned view.
            holder.setBackgroundRes(R.id.ll_cost_container, R.drawable.chat_finish_error_status_bg5);

            tvYouCostMoney .setVisibility(View.GONE);
            tvYouGetGift.setVisibility(View.GONE);
            tvYouGetMoney.setVisibility(View.GONE);
            // Missing keys read as 0 or false. Anchors see the gift and income lines; the gift
            // line appears only when usGift > 0, which also switches to bg45. Others see the
            // summed diamond cost, so 30 and 20 give 50.
            double usPrice = jsonNode.getDoubleValue("usPrice");
            double usGift = jsonNode.getDoubleValue("usGift");
            int giftDia = jsonNode.getIntValue("giftDia");
            int blueDia = jsonNode.getIntValue("blueDia");
            boolean isAnchor = jsonNode.getBooleanValue("isAnchor");

            view.setVisibility(View.VISIBLE);

            if (isAnchor) {
                tvYouGetMoney.setVisibility(View.VISIBLE);

                // 主播收益
                String finalMsgGift = MyApp.getInstance().getString(R.string.cur_chat_your_get_gift) +
                        "：" + String.format("%.02f$", usGift);
                tvYouGetGift.setText(finalMsgGift);
                tvYouGetGift.setVisibility(usGift > 0 ? View.VISIBLE : View.GONE);
                String toDensity = MyApp.getInstance().getString(R.string.your_income_from_this_video) + "：" + String.format("%.02f$", usPrice);
                tvYouGetMoney.setText(toDensity);
                if (usGift > 0) {
                    holder.setBackgroundRes(R.id.ll_cost_container, R.drawable.chat_finish_error_status_bg45);
                }
            } else {
                tvYouCostMoney.setVisibility(View.VISIBLE);
                tvYouCostMoney.setText(MyApp.getInstance().getString(R.string.cur_chat_your_cast) + "：" + (giftDia + blueDia));
            }

            String text = "";
            // Empty text with visible false hides the system line and puts the summary in the
            // panel.
            showSystemTip(holder, text, view, false, -1);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Removes every # and makes the part between the first and second # a recharge span. Example:
     * Balance low, #Recharge# now shows Balance low, Recharge now with the span over indices 13 to
     * 21. Text without any # stays plain.
     */
    private void bindContentText(TextView textView, String text) {

        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The plain text is set first so an unmarked hint still shows when the method returns
        // early.
        textView.setText(text);

        String[] array = text.split("#");
        if (array.length <= 1)
            return;

        String showText = text.replaceAll("#", "");
        String rechargeText = array[1];
        SpannableString spannableString = new SpannableString(showText);
        // indexOf finds the first occurrence, so if the marked word also appears earlier in the
        // text the span lands there.
        int firstIndex = showText.indexOf(rechargeText);
        int lastIndex = firstIndex + rechargeText.length();

        WalletRechargeSpan span = new WalletRechargeSpan(this);
        spannableString.setSpan(span, firstIndex, lastIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }

    /**
     * 礼物信息
     */
    private View buildGiftView(RongIMCustomMessage customMessage, boolean isSelf) {
        // Builds a gift bubble with a count and icon taken from the data JSON; missing keys read
        // as empty strings. A parse failure returns null, leaving the panel empty.
        View view = null;
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(customMessage.getData());
            String giftNumber = jsonObject.optString("giftNumber");
            String giftCode = jsonObject.optString("giftCode");
            int layout = isSelf ? R.layout.item_chat_message_gift_right : R.layout.item_chat_message_gift_left;
            view = LayoutInflater.from(mContext).inflate(layout, null);
            TextView giftNumberText = view.findViewById(R.id.txt_gift_number);
            // For giftNumber 3, own gifts read X 3 and received gifts read 3 X.
            giftNumberText.setText(isSelf ? "X " + giftNumber : giftNumber + " X");

            ImageView giftImg = view.findViewById(R.id.img_gift);
            // A code without a known icon gives -1 and gets a transparent drawable, so the image
            // stays blank.
            if (MyPresentRecordAdapter.getGiftIcon(giftCode) != -1) {
                giftImg.setImageResource(MyPresentRecordAdapter.getGiftIcon(giftCode));
            } else {
                giftImg.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return view;
    }


    /**
     * Shows both avatars and a match message in the panel, naming the receiver on own messages and
     * the sender otherwise, followed by ~. getString throws when either name is missing; the view
     * then stays null and showSystemTip hides the panel.
     */
    private View buildMatchSuccessView(BaseViewHolder holder, RongIMCustomMessage customMessage, boolean isSelf) {
        View view = null;
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(customMessage.getData());
            String sendName = jsonObject.getString("sendName");
            String receiverName = jsonObject.getString("receiverName");

            view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_message_match_success, null);

            CircleImageView imgSelf = view.findViewById(R.id.img_self);
            CircleImageView imgOther = view.findViewById(R.id.img_other);
            TextView txtContent = view.findViewById(R.id.txt_content);

            int imgSize = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.chat_match_success_avatar_size);
            ImageUtils.wrapUrlWithSize(selfAvatarUrl, imgSize);
            Glide.with(imgSelf).load(selfAvatarUrl).into(imgSelf);
            ImageUtils.wrapUrlWithSize(otherAvatarUrl, imgSize);
            Glide.with(imgOther).load(otherAvatarUrl).into(imgOther);
            txtContent.setText(mContext.getString(R.string.chat_message_match_success_list_content, isSelf ? receiverName : sendName) + "~");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a parse failure. With a null view the panel is hidden, and the system
        // line is hidden in both cases.
        showSystemTip(holder, null, view, false, -1);
        return null;
    }

    /**
     * 新的好友请求
     */
    private View bindNewFriendView(BaseViewHolder holder, RongIMCustomMessage customMessage, boolean isSelf) {
        // Incoming requests get a fixed text bubble. Own requests become a system tip naming
        // requesterName, which is empty when the data lacks it or fails to parse.
        if (!isSelf) {
            View view;
            view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_message_text_left, null);
            TextView tvSource = view.findViewById(R.id.tv_item_chat_message_text_source);
            tvSource.setText(mContext.getString(R.string.add_friend_be_friend_text_message));
            return view;
        } else {
            String requesterName = "";
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(customMessage.getData());
                requesterName = jsonObject.getString("requesterName");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String text = mContext.getString(R.string.chat_message_new_friend_requested_input, requesterName);
            showSystemTip(holder, text, null, true, -1);
        }
        return null;
    }

    /**
     * Draws a video call event unless the message extra says audioCall is true, in which case
     * buildCallView draws it with audio icons. Extra that cannot be parsed, or an audioCall key
     * holding null whose unboxing throws, is caught and leaves the video layout.
     */
    private View bindCallItemView(BaseViewHolder holder, String type, Message message, boolean isSelf) {
        boolean isAudio = false;
        if (message.getExtra() != null && !message.getExtra().isEmpty()) {
            try {
                JSONObject jsonNode = JSON.parseObject(message.getExtra());

                if (jsonNode.containsKey("audioCall")) {
                    isAudio = jsonNode.getBoolean("audioCall");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (isAudio) {
            return buildCallView(holder, type, message, isSelf);
        }

        View callView = LayoutInflater.from(MyApp.getInstance()).inflate(R.layout.item_chat_message_call, null);
        TextView textView = (TextView) callView.findViewById(R.id.tv_chat_message_duration);
        TextView diaNum = (TextView) callView.findViewById(R.id.tv_chat_message_blue_diamond_num);
        LinearLayout rlcontainer = (LinearLayout) callView.findViewById(R.id.item_chat_message_call_content);
        // Taps on the whole call bubble go to SecondTabClickListener rather than the shared action
        // listeners; the audio layout uses FirstTabClickListener instead.
        callView.setOnClickListener(new SecondTabClickListener(this));
        // The status text comes from the event type name and the extra, and differs by side.
        String text = VideoCallUtil2.getCallStatusText(mContext, type, message.getExtra(), isSelf);
        textView.setText(text);
        rlcontainer.setBackgroundResource(isSelf ? R.drawable.chat_message_right_message : R.drawable.chat_message_left_message);


        // Own bubbles use right-side colors, trailing icons and END gravity for the diamond line;
        // the other side's use text_dark, leading icons and START.
        int color = isSelf ? R.color.chat_message_text_right_src : R.color.text_dark;
        textView.setTextColor(ContextCompat.getColor(mContext, color));
        diaNum.setTextColor(ContextCompat.getColor(mContext, color));


        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) diaNum.getLayoutParams();
        if (isSelf) {

            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_chat_video_call_right, 0);
            diaNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_chat_video_gift_right, 0);
            layoutParams.gravity = Gravity.END;
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_chat_video_call_left, 0, 0, 0);
            diaNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_chat_video_gift_left, 0, 0, 0);
            layoutParams.gravity = Gravity.START;
        }
        diaNum.setLayoutParams(layoutParams);
        textView.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelSize(R.dimen.margin_small));
        diaNum.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelSize(R.dimen.margin_small));


        return callView;
    }

    /**
     * Uses the same layout as bindCallItemView but with audio call icons, a FirstTabClickListener
     * on the whole bubble, and chat_message_text_left_src as the other side's text color.
     */
    private View buildCallView(BaseViewHolder holder, String type, Message message, boolean isSelf) {
        View callView = LayoutInflater.from(MyApp.getInstance()).inflate(R.layout.item_chat_message_call, null);
        TextView textView = (TextView) callView.findViewById(R.id.tv_chat_message_duration);
        TextView diaNum = (TextView) callView.findViewById(R.id.tv_chat_message_blue_diamond_num);
        LinearLayout rlcontainer = (LinearLayout) callView.findViewById(R.id.item_chat_message_call_content);

        callView.setOnClickListener(new FirstTabClickListener(this));
        String text = VideoCallUtil2.getCallStatusText(mContext, type, message.getExtra(), isSelf);
        textView.setText(text);

        rlcontainer.setBackgroundResource(isSelf ? R.drawable.chat_message_right_message : R.drawable.chat_message_left_message);

        int color = isSelf ? R.color.chat_message_text_right_src : R.color.chat_message_text_left_src;
        textView.setTextColor(ContextCompat.getColor(mContext, color));
        diaNum.setTextColor(ContextCompat.getColor(mContext, color));

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) diaNum.getLayoutParams();
        if (isSelf) {

            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_chat_audio_call_right, 0);
            diaNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_chat_video_gift_right, 0);
            layoutParams.gravity = Gravity.END;
            diaNum.setLayoutParams(layoutParams);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_chat_audio_call_left, 0, 0, 0);
            diaNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_chat_video_gift_left, 0, 0, 0);
            layoutParams.gravity = Gravity.START;
            diaNum.setLayoutParams(layoutParams);
        }

        textView.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelSize(R.dimen.margin_small));
        diaNum.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelSize(R.dimen.margin_small));
        return callView;
    }

    /**
     * 系统提示
     *
     * @param holder 系统信息绑定
     * @param color  字体颜色
     */
    private void showSystemTip(BaseViewHolder holder, String text, View view, boolean visible, int color) {
        // Writes the row's shared system line and can replace the panel's content. With visible
        // false the line is made INVISIBLE and its text kept; text is replaced only when visible
        // and non-empty. color is a color resource id, and -1 selects chat_sysytem_txt_center. A
        // null view hides the panel, while a non-null view replaces its children.
        holder.setVisible(R.id.layout_item_chat_message_sys, visible);
        if (visible && !TextUtils.isEmpty(text)) {
            holder.setText(R.id.tv_item_chat_message_sys, text);
        }
        if (color != -1) {
            holder.setTextColor(R.id.tv_item_chat_message_sys, ContextCompat.getColor(mContext, color));
        } else {
            holder.setTextColor(R.id.tv_item_chat_message_sys, ContextCompat.getColor(mContext, R.color.chat_sysytem_txt_center));
        }

        holder.setVisible(R.id.fl_item_chat_message_panel, view != null);
        if (view != null) {
            FrameLayout panel = holder.getView(R.id.fl_item_chat_message_panel);
            if (panel != null) {
                panel.removeAllViews();
                panel.addView(view);
            }
        }
    }

    /**
     * Forwards the item and the click action code stored by bindActionTag. The int cast needs that
     * tag, which bindActionTag sets together with this listener.
     */
    private void onMessageClick(View view) {
        MessageEntity item = (MessageEntity) view.getTag(R.id.tag_chat_message_entity);
        int type = (int) view.getTag(R.id.tag_chat_message_act_type);
        if (item != null && messageListener != null) {
            messageListener.onMessageAction(view, item, type);
        }
    }

    /**
     * 添加tag, 用于点击事件(文本长按事件则特殊处理)
     *
     * @param view  View
     * @param item  MessageEntity
     * @param type  操作类型
     */
    private void bindActionTag(View view, MessageEntity item, int type) {
        // Stores the entity under one tag and the action under a key that depends on its kind:
        // long-click codes go under the long-click key with the shared long listener, all others
        // under the click key with the shared click listener. Separate keys let one view carry
        // both, such as an image tagged 1001 for a tap and 1002 for a long press.
        view.setTag(R.id.tag_chat_message_entity, item);
        if (type == ACTION_CONTENT_LONG_CLICK) {
            view.setTag(R.id.tag_chat_message_act_type_long_click, type);
            view.setOnLongClickListener(longClickListener);
        } else {
            view.setTag(R.id.tag_chat_message_act_type, type);
            view.setOnClickListener(clickListener);
        }
    }

    /**
     * Turns an emotion-pouring purchase into a system tip. Type 1 picks the buy string and any
     * other type the renew string, the wording depends on who sent it, and time is formatted into
     * the text. Empty data or a parse failure skips showSystemTip.
     */
    private View bindEmotionPouringView(BaseViewHolder holder, MessageEntity item, boolean isSelf) {

        try {
            RongIMCustomMessage rongIMCustomMessage = (RongIMCustomMessage) item.mMessage.getContent();
            if (!TextUtils.isEmpty(rongIMCustomMessage.getData())) {

                EmotionPourDataBean emotionPourDataBean = MyApp.getInstance().getGson().fromJson(rongIMCustomMessage.getData(), EmotionPourDataBean.class);
                int type = emotionPourDataBean.getType();
                int time = emotionPourDataBean.getTime();
                String text = "";

                if (isSelf) {
                    if (type == 1) {
                        text = MyApp.getInstance().getResources().getString(R.string.buy_emotion_pouring_success, time);
                    } else {
                        text = MyApp.getInstance().getResources().getString(R.string.renew_emotion_pouring_success, time);
                    }
                } else {
                    if (type == 1) {
                        text = MyApp.getInstance().getResources().getString(R.string.other_one_buy_you_emotion_pouring_success, time);
                    } else {
                        text = MyApp.getInstance().getResources().getString(R.string.other_one_renew_you_emotion_pouring_success, time);
                    }
                }

                showSystemTip(holder, text, null, true, -1);

                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Maps a custom message's type name to the enum by exact, case-sensitive name; null or unknown
     * names give null so callers can skip the message. Example: GIFT maps to GIFT, but gift gives
     * null.
     */
    private static RongIMCustomMessage.Type parseCustomType(String name) {
        if (name == null) {
            return null;
        }
        try {
            return RongIMCustomMessage.Type.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Returns no content view, so ANCHOR_VIDEO rows leave the panel empty; bindCostInfo still
     * handles their cost line.
     */
    private View bindAnchorVideoView(BaseViewHolder holder, Message message, boolean isSelf) {
        return null;
    }

    /**
     * One callback for every row action; type is one of the ACTION_ codes stored by bindActionTag.
     */
    public interface OnChatMessageListener {
        void onMessageAction(View view, MessageEntity item, int type);
    }

}
