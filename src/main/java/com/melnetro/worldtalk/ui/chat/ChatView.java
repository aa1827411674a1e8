/*
 * Declares every call the chat screen must answer. The calls are grouped by who makes them:
 * general screen updates, the input bar and its listeners, and ChatPresenter with its callbacks.
 * Callers push data, results and failure notices through these methods; the implementer decides
 * how each is shown. Only isBlacklisted and isFinishing return a value to the caller.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.RechargeSortInfo;
import com.melnetro.worldtalk.data.WordChatOrderInfo;
import com.melnetro.worldtalk.greendao.gen.data.EmotionInfo;

import io.rong.imlib.model.Message;

import java.util.List;

public interface ChatView {

    void onBlockedByMe();

    void setRefreshing(boolean refreshing);

    void showHistoryMessages(List<Message> messages);

    void showEmptyView();

    void onMessageSent();

    void updateMessageProgress(Message message, int progress);

    void showWalletInfo(MineWalletInfo walletInfo);

    /**
     * One of the two query methods here; every other method returns void.
     */
    boolean isBlacklisted();

    void sendEmotion(EmotionInfo emotionInfo);

    void showToast(String text);

    void showNotice(String text);

    void scrollToBottom();

    void clearInput();

    void showBlacklistTip();

    void showTargetUserInfo(IMUserInfo userInfo);

    void showError(String text);

    void showCallInfo(String first, String second, long time);

    void showChatOrder(WordChatOrderInfo orderInfo);

    void refreshMessages();

    void setOnlineStatusText(String text);

    void setTitleText(String text);

    void onGiftSendFailed();

    void showRechargeList(List<RechargeSortInfo> list);

    void onTranslateSuccess(String source, String result);

    void showTranslation(String source, String result);

    void setFollowState(boolean followed);

    /**
     * Has the same signature as Activity.isFinishing(), so an Activity that implements this
     * interface meets it with no extra code. EmotionListCallback checks the activity's isFinishing
     * before calling onEmotionsLoaded.
     */
    boolean isFinishing();

    void onTranslateFailed();

    void showRechargeDialog();

    void onRechargeFailed();

    void removeMessage(int position);

    void replaceMessage(Message oldMessage, Message newMessage);

    void onBalanceNotEnough();

    void onChatOrderFailed();

    void onRechargeSuccess();

    void onVideoCallFailed();

    void setOnlineState(boolean online);

    void onGiftSendSuccess();

    void onAccountBanned();

    void onSendLimitReached();

    void onEmotionsLoaded();

    void hideKeyboard();

    void setTranslateEnabled(boolean enabled);

    void showImageVerify();

    void showVipDialog();

    // ---- calls from the input bar (ChatInputView and its listeners) ----

    void showNotice();

    void onVoiceClick();

    /**
     * Takes the same fromInput flag as showBuyTranslationDialog further down. This one is listed
     * among the input bar calls, the other among the presenter calls.
     */
    void showTranslatePurchase(boolean fromInput);

    void sendMessage();

    void showImageUpgrade();

    void showCameraUpgrade();

    void showVideoUpgrade();

    /**
     * The image, camera or video button passed the new-function check; the bar is collapsed.
     */
    void onFeatureAllowed();

    void setTranslationOn(boolean translationOn);

    void setInputActive(boolean active);

    void onRecordStart();

    void onRecordCancel();

    void onRecordSend();

    void onTextInput();

    void onEmotionClick(EmotionInfo emotion);

    /**
     * The gift button's blacklist check passed.
     */
    void onNotBlacklisted();

    // ---- calls from ChatPresenter and its callbacks ----

    void showLoading();

    void showRestrictedTips();

    void updateHeader();

    void setUserInfo(IMUserInfo userInfo);

    void setMessages(List<Message> messages);

    void attachUploadMessage(Message original, Message attached);

    void updateUploadProgress(Message message, int progress);

    /**
     * Audio and video each have their own method, both taking an order number and a channel name.
     */
    void startAudioCallDirect(String orderNo, String channelName);

    void startVideoCallDirect(String orderNo, String channelName);

    void showVerifyId(String id);

    void showBuyTranslationDialog(boolean fromInput);

    void setRechargeSortList(List<RechargeSortInfo> list);

    void onFriendRemoved();

    void onBlockedStateCleared();
}
