/*
 * Shows a horizontal action bar over a chat message offering add-emotion, delete, resend, revoke,
 * save/translate and report, and passes the chosen ACTION_* code together with the message to a
 * listener. initViews decides each button's visibility from the message's content type, sender,
 * send state and age. It then sizes the window as one fixed button width times the number of
 * visible buttons, so every visibility change must happen before setWidth. canRevoke and
 * canTranslate also hide the report button as a side effect, overriding setReportVisible, so the
 * call order in initViews matters. The listener is set separately through setActionListener and
 * may be null.
 */
package com.melnetro.worldtalk.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MessageEntity;
import com.melnetro.worldtalk.greendao.gen.EmotionInfoDao;
import com.melnetro.worldtalk.greendao.gen.SysEmotionInfoDao;
import com.melnetro.worldtalk.greendao.gen.data.EmotionInfo;
import com.melnetro.worldtalk.greendao.gen.data.SysEmotionInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.rong.CustomEmotionMessage;
import com.melnetro.worldtalk.translate.TranslateManager;

import app.util.LanguageUtils;
import app.util.ServerTimeUtils;

import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

import melnetro.basecode.util.Logger;

public class ChatMsgPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * These codes, 10 to 15, are what onActionSelected receives. onClick sends 0 for a view it
     * does not recognise.
     */
    public static final int ACTION_ADD_EMOTION = 10;
    public static final int ACTION_DELETE = 11;
    public static final int ACTION_RESEND = 12;
    public static final int ACTION_REVOKE = 13;
    public static final int ACTION_SAVE = 14;
    public static final int ACTION_REPORT = 15;

    public interface OnChatMsgActionListener {
        void onActionSelected(int action, @NonNull MessageEntity message);
    }

    private OnChatMsgActionListener actionListener;

    private View contentView;
    private TextView deleteText;
    private TextView resendText;
    private TextView addEmotionText;
    private TextView revokeText;
    private TextView saveText;
    private View resendLine;
    private View revokeLine;
    private View saveLine;
    private MessageEntity message;
    private TextView reportText;
    private View reportLine;
    private View addEmotionLine;

    /**
     * message must not be null: initViews dereferences it right away to choose which buttons to
     * show.
     */
    public ChatMsgPopupWindow(Context context, MessageEntity message) {
        super(context);
        this.message = message;
        initViews(context);
    }

    private void initViews(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_chat_msg, null);

        addEmotionText = contentView.findViewById(R.id.tv_popup_chat_msg_add_emotion);
        addEmotionLine = contentView.findViewById(R.id.view_popup_chat_msg_add_emotion_line);
        deleteText = contentView.findViewById(R.id.tv_popup_chat_msg_delete);
        resendText = contentView.findViewById(R.id.tv_popup_chat_msg_resend);
        resendLine = contentView.findViewById(R.id.view_popup_chat_msg_line_resend);
        revokeText = contentView.findViewById(R.id.tv_popup_chat_msg_revoke);
        revokeLine = contentView.findViewById(R.id.view_popup_chat_msg_line_revoke);
        saveText = contentView.findViewById(R.id.tv_popup_chat_msg_save);
        reportText = contentView.findViewById(R.id.tv_popup_comment_report);
        saveLine = contentView.findViewById(R.id.view_popup_chat_msg_line_save);
        reportLine = contentView.findViewById(R.id.view_popup_comment_line_delete);

        deleteText.setOnClickListener(this);
        resendText.setOnClickListener(this);
        revokeText.setOnClickListener(this);
        saveText.setOnClickListener(this);
        reportText.setOnClickListener(this);
        addEmotionText.setOnClickListener(this);

        // 每个按钮宽度为屏幕宽度除以6或4.5
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, on a 1080 px wide screen each button is 1080 / 6 = 180 px in a Chinese
        // locale and 1080 / 4.5 = 240 px otherwise.
        int width = (int) (dm.widthPixels / (LanguageUtils.isChineseLocale() ? 6f : 4.5f));

        setViewWidth(addEmotionText, width);
        setViewWidth(resendText, width);
        setViewWidth(deleteText, width);
        setViewWidth(revokeText, width);
        setViewWidth(saveText, width);
        setViewWidth(reportText, width);

        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setTouchable(true);
        setOutsideTouchable(true);

        // canAddEmotion runs two greenDAO queries synchronously on the calling thread.
        setAddEmotionVisible(canAddEmotion());

        // 根据状态显示按钮, 除了删除意外的按钮都可有可无
        setResendVisible(message.isSentFailed());

        // 如果是语音消息,不显示举报按钮
        setReportVisible(message.mMessage.getContent() instanceof VoiceMessage);

        // This must run after setReportVisible: canRevoke hides report for the user's own
        // messages, whatever their age.
        setRevokeVisible(canRevoke());
        // canTranslate hides report and its divider for content types other than text, image,
        // file, custom emotion and voice.
        setSaveVisible(canTranslate());
        updateSaveText();

        // Width is the button width times the visible count; three visible buttons at 180 px give
        // a 540 px window. initViews never hides delete, so the count is at least 1.
        setWidth(width * countVisibleItems());
    }

    private void setAddEmotionVisible(boolean visible) {
        addEmotionText.setVisibility(visible ? View.VISIBLE : View.GONE);
        addEmotionLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 计算可见按钮数
     *
     * @return 数量
     */
    private int countVisibleItems() {
        // Counts only the text buttons; the divider views are not counted.
        int count = 0;
        if (addEmotionText.getVisibility() == View.VISIBLE) {
            count++;
        }
        if (deleteText.getVisibility() == View.VISIBLE) {
            count++;
        }
        if (resendText.getVisibility() == View.VISIBLE) {
            count++;
        }
        if (revokeText.getVisibility() == View.VISIBLE) {
            count++;
        }
        if (saveText.getVisibility() == View.VISIBLE) {
            count++;
        }
        if (reportText.getVisibility() == View.VISIBLE) {
            count++;
        }
        return count;
    }

    /**
     * 显示撤回按钮
     */
    private void setRevokeVisible(boolean visible) {
        revokeText.setVisibility(visible ? View.VISIBLE : View.GONE);
        revokeLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示保存/翻译按钮
     */
    private void setSaveVisible(boolean visible) {
        saveText.setVisibility(visible ? View.VISIBLE : View.GONE);
        saveLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Defaults to 0 for a view that matches none of the buttons.
        int action = 0;
        if (v == deleteText) {
            action = ACTION_DELETE;
        } else if (v == resendText) {
            action = ACTION_RESEND;
        } else if (v == addEmotionText) {
            action = ACTION_ADD_EMOTION;
        } else if (v == revokeText) {
            action = ACTION_REVOKE;
        } else if (v == saveText) {
            action = ACTION_SAVE;
        } else if (v == reportText) {
            action = ACTION_REPORT;
        }
        // The listener is skipped when unset, but the popup is dismissed on every click.
        if (actionListener != null && message != null) {
            actionListener.onActionSelected(action, message);
        }
        dismiss();
    }

    /**
     * 判断是否可以撤回
     *
     * @return 是否
     */
    private boolean canRevoke() {
        // Returns early for other people's messages, leaving report as setReportVisible left it.
        if (!message.isSelf()) {
            return false;
        }
        // Own messages never show report, whether or not they can still be revoked.
        reportText.setVisibility(View.GONE);
        // 发送两分钟内的消息可以撤回
        long sentTime = message.mMessage.getSentTime();
        // The limit is 2 * 60 * 1000 = 120000 ms, measured against server time. A message sent at
        // t can be revoked up to t + 119999 but not at t + 120000.
        if (ServerTimeUtils.getCurrentTime() - sentTime < 2 * 60 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * 判断消息是否可翻译,将翻译按钮更新为保存按钮
     *
     * @return 是否
     */
    private boolean canTranslate() {
        // Text messages depend on TranslateManager's setting. Image, file and custom emotion
        // messages always qualify, and the button is relabelled as save. Voice messages qualify
        // only with a non-empty extra field. Any other type returns false and also hides report.
        MessageContent content = message.mMessage.getContent();
        if (content instanceof TextMessage) {
            return TranslateManager.getInstance().getShouldTranslate(null, false);
        } else if (content instanceof ImageMessage) {
            return true;
        } else if (content instanceof FileMessage) {
            return true;
        } else if (content instanceof CustomEmotionMessage) {
            return true;
        } else if (content instanceof VoiceMessage) {
            return !TextUtils.isEmpty(((VoiceMessage) content).getExtra());
        }
        reportText.setVisibility(View.GONE);
        reportLine.setVisibility(View.GONE);
        return false;
    }

    /**
     * Only image, file and custom emotion messages get the save label; other types keep the label
     * from the layout.
     */
    private void updateSaveText() {
        MessageContent content = message.mMessage.getContent();
        if ((content instanceof ImageMessage) ||
                (content instanceof FileMessage) ||
                (content instanceof CustomEmotionMessage)) {
            saveText.setText(R.string.chat_save);
        }
    }

    /**
     * True only for a custom emotion received from someone else whose remote URL is in neither the
     * system emotion table nor the current user's saved emotions, matched by talkId. A match in
     * either table hides the add button.
     */
    private boolean canAddEmotion() {
        MessageContent content = message.mMessage.getContent();
        if (content instanceof CustomEmotionMessage && !message.isSelf()) {
            CustomEmotionMessage customEmotionMessage = (CustomEmotionMessage) content;
            //1.判断系统库是否存在，存在则不能添加
            List<SysEmotionInfo> sysEmotionInfos = MyApp.getInstance().getDaoSession().getSysEmotionInfoDao().queryBuilder()
                    .where(SysEmotionInfoDao.Properties.EmojiUrl.eq(customEmotionMessage.getRemoteUrl())).list();
            if (sysEmotionInfos != null && sysEmotionInfos.size() > 0) {
                return false;
            }
            //2.判断用户收藏数据库是否存在，存在则不能添加
            String userTalkId = MyApp.getInstance().getUserInfo().getTalkId();
            List<EmotionInfo> emotionInfos = MyApp.getInstance().getDaoSession().getEmotionInfoDao().queryBuilder()
                    .where(EmotionInfoDao.Properties.TalkId.eq(userTalkId), EmotionInfoDao.Properties.EmojiUrl.eq(customEmotionMessage.getRemoteUrl())).list();
            if (emotionInfos != null && emotionInfos.size() > 0) {
                return false;
            }

            return true;
        }
        return false;
    }

    private void setResendVisible(boolean visible) {
        resendText.setVisibility(visible ? View.VISIBLE : View.GONE);
        resendLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setReportVisible(boolean visible) {
        // The argument is inverted: true hides report and false shows it.
        reportText.setVisibility(visible ? View.GONE : View.VISIBLE);
        reportLine.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置控件宽度
     */
    private void setViewWidth(View view, int width) {
        // Changes the view's existing layout params in place; the params must not be null.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
    }

    public void showOnMsgView(View msgView) {
        if (msgView != null) {
            // The negative vertical offset lifts the popup by half the message view's height. For
            // a 100 px view the offset is -50, so the popup's top lines up with the middle of the
            // message.
            showAsDropDown(msgView, 0, -msgView.getHeight() / 2);
        } else {
            // A null view is only logged, and the popup is not shown.
            Logger.error("ChatMsgPopupWindow", "showOnMsgView(view) view is null");
        }
    }

    public void setActionListener(OnChatMsgActionListener listener) {
        this.actionListener = listener;
    }

}
