/*
 * Sends a greeting to another user through the IM client and keeps daily free and paid use counts
 * in a persisted history record. sendSayHiRequest reads today's history and the wallet and product
 * set beforehand. From these it sends for free, asks for a tips dialog, demands payment, or
 * charges through the trade gateway. The message goes out through sendSayHiContent, either as a
 * translated text or as a random localised phrase. A sending flag drops overlapping requests until
 * finishSending or finishWithStatus clears it. checkSayHiStatus separately scans recent private
 * history to tell whether a greeting was already sent.
 */
package app.util;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.data.PayDrillProductInfo;
import com.melnetro.worldtalk.data.SayHiHistoryInfo;
import com.melnetro.worldtalk.data.TradeGatewayInfo;
import com.melnetro.worldtalk.data.TradeGatewayWrapInfo;
import com.melnetro.worldtalk.greendao.gen.manage.SayHiInfoManager;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.rong.RongIMCustomMessage;
import com.melnetro.worldtalk.translate.TranslateCallback;
import com.melnetro.worldtalk.translate.TranslateManager;
import com.melnetro.worldtalk.translate.TranslateModel;
import com.melnetro.worldtalk.ui.mine.PersonInfoPresenter;
import com.melnetro.worldtalk.utils.internal.InternalChatTranslator;

import app.apollo.UserAccessRules;
import app.net.ApiCallback;
import app.net.RxTransformers;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.Date;
import java.util.List;
import java.util.Random;

public class SayHiManager {
    /**
     * Status codes passed to listeners; ReceivedMessageCallback also reports 0 to mean no greeting
     * was found.
     */
    public static final int STATUS_SENT = 1;
    public static final int STATUS_ALREADY_SENT = 2;
    public static final int STATUS_PAY_REQUIRED = 5;
    public static final int STATUS_FREE_QUOTA = 6;
    public static final int STATUS_PAID_QUOTA = 7;
    public static final int STATUS_LIMIT_REACHED = 8;
    public static final int STATUS_TIPS_DIALOG = 9;

    private PersonInfoPresenter view;
    /**
     * Read on the paid path once walletInfo is non-null and today's tips date is set, so
     * setProductInfo must be called before such a request.
     */
    PayDrillProductInfo productInfo;
    MineWalletInfo walletInfo;
    private OnSayHiListener listener;
    private LifecycleOwner lifecycleProvider;
    /**
     * True from the moment a request is accepted until a finish method runs; any sayHi call in
     * between returns without effect and without a callback.
     */
    private boolean sending;

    public SayHiManager(PersonInfoPresenter view, LifecycleOwner lifecycleProvider) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * With a null listener nothing happens, not even record removal. When alreadySent is true, the
     * answer is immediate and the local record for the target is dropped; otherwise the answer
     * comes later from the history lookup.
     */
    public void checkSayHiStatus(String targetId, boolean alreadySent, OnCheckStatusListener listener) {
        if (listener != null) {
            if (alreadySent) {
                listener.onStatusChecked(STATUS_ALREADY_SENT);
                removeSayHiRecord(targetId);
            } else {
                checkHistoryMessages(targetId, listener);
            }
        }
    }

    public void setWalletInfo(MineWalletInfo walletInfo) {
        this.walletInfo = walletInfo;
    }

    public void setProductInfo(PayDrillProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public void setLifecycleProvider(LifecycleOwner lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    public void sayHi(int greetingType, final String targetId, final String data, final String newText, final int wordCount, final String renderData, final String renderDataDark, OnSayHiListener listener) {
        sendSayHiRequest(greetingType, targetId, data, newText, wordCount, renderData, renderDataDark, listener);
    }

    private void sendSayHiRequest(final int greetingType, final String targetId, final String data, final String newText, final int wordCount, final String renderData, final String renderDataDark, OnSayHiListener listener) {
        if (sending) {
            return;
        }
        sending = true;
        this.listener = listener;

        // Uses server time (local clock minus the IM client's delta), so the day boundary used for
        // the counters follows the server.
        long message6Date = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
        SayHiHistoryInfo history = loadHistoryForToday(message6Date); // 今日的历史打招呼数据

        // Type 2 bypasses every quota check and never increments the free count.
        boolean isSendBound = greetingType == 2;
        if (isSendBound) {
            sendSayHiContent(targetId, renderData, renderDataDark, history);
            return;
        }

        // If the default quota is 5, a free count of 5 lands here, while a count of 4 is raised to
        // 5 below and sent for free.
        if ((history.getFreeUsedCount()
                >= UserAccessRules.getDefaultQuota())) {
            // 使用免费次数已经达到上限，尝试使用付费次数发送

            if (walletInfo == null) {
                // With no wallet loaded, the greeting is sent without a charge and without
                // touching the counters.
                sendSayHiContent(targetId, renderData, renderDataDark, history);
                return;
            }

            // The first blocked attempt on a server day only reports STATUS_TIPS_DIALOG and stamps
            // today's date, so the next attempt that day goes on to the balance check.
            if (!isTipsShownToday(history)) {
                finishWithStatus(STATUS_TIPS_DIALOG);
                history.setShowTipsDialogDate(DateUtils.formatSlashDate(ServerTimeUtils.getServerDate().getTime()));
                AppSettings.saveSayHiHistory(history);
                return;
            }

            // A balance below one unit price stops here with nothing charged.
            if (walletInfo.totalPrice < productInfo.unitPrice) {
                finishWithStatus(STATUS_PAY_REQUIRED);
                return;
            }

            // This branch returns with sending still true; DeductPriceCallback receives the render
            // strings and the history for the follow-up send.
            requestSayHiPayment(targetId, data, newText, history, renderData, renderDataDark);
            return;
        }

        // 免费次数内正常发送
        history.setFreeUsedCount(
                history.getFreeUsedCount() + 1
        ); // 更新本地免费使用次数
        sendSayHiContent(targetId, renderData, renderDataDark, history);
    }

    public interface OnSayHiListener {
        void onSayHiFailed(int status);

        void onSayHiFinished();
    }

    /**
     * Clears the flag before notifying, so the listener may start another request from
     * onSayHiFinished.
     */
    final void finishSending() {
        sending = false;
        if (listener != null) {
            listener.onSayHiFinished();
        }
    }

    /**
     * Ends a request with a status code (7 send failed, 8 translation failed).
     */
    final void finishSending(int status) {
        // Package-visible route to finishWithStatus for the callback classes.
        finishWithStatus(status);
    }

    /**
     * Sends a greeting once its charge went through (DeductPriceCallback).
     */
    final void sendByConfig(String targetId, String pickedGreeting, String render, SayHiHistoryInfo info) {
        // Package-visible wrappers that let the callback classes reach the private send path.
        sendSayHiContent(targetId, pickedGreeting, render, info);
    }

    final void sendInternal(String targetId, String pushContent, MessageContent content, SayHiHistoryInfo info) {
        sendSayHiMessage(targetId, pushContent, content, info);
    }

    private void finishWithStatus(int status) {
        // The flag is cleared even when no listener is set, so a later request can still start.
        sending = false;
        if (listener == null) {
            return;
        }
        listener.onSayHiFailed(status);
    }

    private void requestSayHiPayment(final String targetId, final String data, final String newText, SayHiHistoryInfo history, String renderData, String renderDataDark) {
        // The payment payload is serialised to JSON, RSA-encrypted, wrapped, and serialised again
        // as the request body.
        TradeGatewayInfo info = new TradeGatewayInfo(
                9,
                MyApp.getInstance().getTalkId(),
                19,
                "CHAT_DIA",
                targetId,
                null,
                null
        );

        Gson gson = MyApp.getInstance().getGson();
        try {
            ApiClient.getService()
                    .tradeGateway(RequestBodyUtil.create(gson.toJson(new TradeGatewayWrapInfo(
                            RsaUtil.encryptString(gson.toJson(info))
                    ))))
                    .compose(RxTransformers.destroyTransformer(lifecycleProvider))
                    .subscribe(new DeductPriceCallback(this, targetId, renderData, renderDataDark, history));
        } catch (Exception e) {
            // Errors while building or encrypting the request are only printed.
            e.printStackTrace();
        }
    }

    private void sendSayHiContent(String targetId, String pickedGreeting, String render, SayHiHistoryInfo info) {
        // pickedGreeting acts as the target language in both branches. From sendSayHiRequest,
        // renderData arrives here as pickedGreeting and renderDataDark as render, so an empty
        // renderDataDark selects a random phrase.
        if (TextUtils.isEmpty(render)) {
            sendRandomGreeting(targetId, info, pickedGreeting);
            return;
        }
        sendTranslatedGreeting(targetId, pickedGreeting, render, info);
    }

    // 返回本地化后的问候语文本id
    private int randomGreetingResId() {
        int res = 0;
        Random random = new Random();
        // index ranges from 0 to 9, each value equally likely.
        int index = random.nextInt(10);
        // Each of the ten indices maps to one greeting resource, so the default branch, which
        // would leave 0, is never taken.
        switch (index) {
            case 0:
                res = R.string.chat_message_hi;
                break;
            case 1:
                res = R.string.I_meet_you;
                break;
            case 2:
                res = R.string.Hello;
                break;
            case 3:
                res = R.string.i_wanted_to_meet_you;
                break;
            case 4:
                res = R.string.encounter_is_fate;
                break;
            case 5:
                res = R.string.did_you_just_go_online;
                break;
            case 6:
                res = R.string.let_have_a_chat;
                break;
            case 7:
                res = R.string.hello_are_you_free_to_chat;
                break;
            case 8:
                res = R.string.can_we_chat;
                break;
            case 9:
                res = R.string.lets_get_acquainted;
                break;
            default:
                break;
        }
        return res;
    }

    private void sendInternalTranslatedGreeting(String targetId, String targetLanguage, String content, SayHiHistoryInfo info) {
        String selfLanguage = MyApp.getInstance().getUserInfo().getLanguage();
        if (TextUtils.equals(targetLanguage, selfLanguage)) {
            sendSayHiMessage(targetId, null, TextMessage.obtain(content), info);
            return;
        }
        InternalChatTranslator.getInstance().translate(content, targetLanguage, new TransResultCallback(this, targetId, info));
    }

    private void sendTranslatedGreeting(String targetId, String targetLanguage, String content, final SayHiHistoryInfo info) {
        String selfLanguage = MyApp.getInstance().getUserInfo().getLanguage();
        // When the target language equals the user's own, the text goes out as-is with no push
        // content, and no translation happens.
        if (TextUtils.equals(targetLanguage, selfLanguage)) {
            sendSayHiMessage(targetId, null, TextMessage.obtain(content), info);
            return;
        }

        // Translates from TranslateManager's self language. The untranslated content is passed to
        // sendSayHiMessage as the push content.
        TranslateModel translateModel = new TranslateModel();
        // Translation is asynchronous; TranslatedMessageCallback holds the original content,
        // target and history needed to send once it answers.
        translateModel.translate(content, targetLanguage,
                TranslateManager.getInstance().getSelfLanguage(),
                new TranslatedMessageCallback(this, content, targetId, info));
    }

    private void sendRandomGreeting(String targetId, SayHiHistoryInfo info, String picked) {
        String srcLocal = MyApp.getInstance().getUserInfo().getLanguage();
        int src = randomGreetingResId(); // 随机问候语的资源id

        // The same resource is resolved twice: once in the user's language, used as the push
        // content and the source text, and once in the target language, so the custom message
        // carries both versions.
        String translatedLocal = DateFormatter.getLocalizedString(MyApp.getInstance(), srcLocal, src); // 存储的本地文案获取（可能和源文案是同一种语言）
        String translatedPicked = DateFormatter.getLocalizedString(MyApp.getInstance(), picked, src); // 存储的译文文案获取

        sendSayHiMessage(targetId, translatedLocal, RongIMCustomMessage.obtainSayHiMessage(MyApp.getInstance().getUserInfo(),
                translatedLocal, // 源本地文本
                translatedPicked), info);
    }

    // 今天是否已经弹出过提示框
    private boolean isTipsShownToday(SayHiHistoryInfo history) {
        // A record with no stored date counts as never shown.
        if (TextUtils.isEmpty(history.getShowTipsDialogDate()))
            return false;
        Date ta = ServerTimeUtils.getServerDate();
        // The check compares strings, so it holds only when the stored value has the same
        // slash-date format as the current server date.
        return DateUtils.formatSlashDate(ta.getTime()).equals(history.getShowTipsDialogDate());
    }

    /**
     * @param date 毫秒时间戳
     */
    private SayHiHistoryInfo loadHistoryForToday(long date) {
        SayHiHistoryInfo history = AppSettings.loadSayHiHistory();
        if (history == null) {
            history = new SayHiHistoryInfo(date);
        }

        int payLastCount = history.getPayLastCount();
        int payUsedCount = history.getPayUsedCount();
        boolean isHasPay = history.isHasPay();

        // Paid state is read from the stored record before any day reset. Once paid use reaches
        // the chat quota, both paid use and the paid flag start over.
        if (payUsedCount >= UserAccessRules.getChatQuota()) {
            payUsedCount = 0;
            isHasPay = false;
        }


        // A new day replaces the record, which resets the free counters. The paid values read
        // above are written onto the new record, so paid state carries across days.
        if (!DateUtils.isSameDay(history.getDate(), date)) {
            history = new SayHiHistoryInfo(date);
        }

        // Remaining paid uses are turned into used ones: with a chat quota of 10 and 4 left,
        // payUsedCount becomes 6, clamped at 0. The remaining counts are then zeroed, so this
        // conversion runs only once.
        if (payLastCount > 0) {
            payUsedCount = UserAccessRules.getChatQuota() - payLastCount;
            if (payUsedCount < 0) payUsedCount = 0;
            history.setPayUsedCount(payUsedCount);
            history.setHasPay(true);
            history.setFreeLastCount(0);
            history.setPayLastCount(0);
        } else {
            history.setPayUsedCount(payUsedCount);
            history.setHasPay(isHasPay);
        }


        // Saved on every call, so a new-day record is persisted even when no greeting is sent.
        AppSettings.saveSayHiHistory(history);
        return history;
    }

    public interface OnCheckStatusListener {
        void onStatusChecked(int status);
    }

    private void checkHistoryMessages(final String targetId, @androidx.annotation.NonNull final OnCheckStatusListener listener) {
        // Looks only at the latest 50 messages of the private conversation with the target.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, 50, new ReceivedMessageCallback(this, listener));
    }

    private void sendSayHiMessage(final String targetId, String validLocalContent, MessageContent content, final SayHiHistoryInfo info) {
        // validLocalContent is passed as the push content; SayHiSendCallback receives the history
        // record to act on the send result.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, content, validLocalContent, null, new SayHiSendCallback(this, info, targetId));
    }

    public static void resetPaidQuota() {
        SayHiHistoryInfo history = AppSettings.loadSayHiHistory(); // 今日的打招呼数据

        // The free count in use is kept across the reset, while the paid counters start again from
        // zero under a record dated now in server time.
        int freeUsedCount = history == null ? 0 : history.getFreeUsedCount(); // 先拿到目前免费的已使用数量
        long date = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
        history = new SayHiHistoryInfo(date);
        history.setHasPay(true);
        history.setPayUsedCount(0);
        history.setFreeUsedCount(freeUsedCount);
        AppSettings.saveSayHiHistory(history);
    }

    public static void removeSayHiRecord(String targetId) {
        // Removes the stored record for the current user and this target pair.
        SayHiInfoManager.removeSayHiInfo(MyApp.getInstance().getTalkId(), targetId);
    }

    private class ReceivedMessageCallback extends RongIMClient.ResultCallback<List<Message>> {
        final OnCheckStatusListener listener;

        public ReceivedMessageCallback(SayHiManager sayHiManager, OnCheckStatusListener onCheckStatusListener) {
            this.listener = onCheckStatusListener;
        }

        @Override
        public void onSuccess(List<Message> messages) {
            // 从历史聊天记录中查找已发送的打招呼消息
            boolean isAlreadySent = false;
            if (messages != null && messages.size() > 0) {
                for (Message msg : messages) {
                    MessageContent content = msg.getContent();
                    if (!(content instanceof RongIMCustomMessage)) {
                        continue;
                    }
                    // Only an outgoing custom say-hi message that did not fail counts; plain text
                    // messages and incoming ones are skipped.
                    if (msg.getSentStatus() != Message.SentStatus.FAILED
                            && msg.getMessageDirection() == Message.MessageDirection.SEND) {
                        isAlreadySent = true;
                        break;
                    }
                }
            }
            if (isAlreadySent) {
                listener.onStatusChecked(STATUS_ALREADY_SENT);
                return;
            }

            listener.onStatusChecked(0);
        }

        @Override
        public void onError(RongIMClient.ErrorCode e) {
            // A failed lookup reports 0, the same as when no greeting was found, so the user can
            // still greet.
            listener.onStatusChecked(0);
        }
    }

}
