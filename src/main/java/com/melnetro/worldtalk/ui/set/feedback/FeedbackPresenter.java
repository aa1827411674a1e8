/*
 * Submits feedback to the server and, for plain feedback, also posts the text as a private chat
 * message to a support account. submitFeedback gathers user, device and country details for the
 * request, and FeedbackSubscriber reports success back to the view. The chat copy goes out at once
 * when the user's language is zh-CN. Otherwise it waits for FeedbackTranslateListener to receive a
 * translation, which sendPrivateMessage then attaches as an extra.
 */
package com.melnetro.worldtalk.ui.set.feedback;

import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.greendao.gen.manage.SayHiInfoManager;
import com.melnetro.worldtalk.translate.TranslateModel;

import app.apollo.GlobalConfig;
import app.chat.ChatUtil;
import app.mvp.BaseMvpPresenter;
import app.util.ChannelUtils;
import app.util.RegionUtil;
import app.util.ImManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class FeedbackPresenter extends BaseMvpPresenter<FeedbackContract.FeedbackView> implements FeedbackContract.IFeedback {

    /**
     * Captured once at construction; sendFeedbackMessage reads it without fetching it again.
     */
    private UserInfo userInfo;

    public FeedbackPresenter(LifecycleOwner owner) {
        super(owner);
        userInfo = MyApp.getInstance().getUserInfo();
    }

    /**
     * 发送反馈消息
     */
    private void sendFeedbackMessage(String content) {
        String targetId = GlobalConfig.serviceCodeC;
        // The say-hi record for the support account is inserted only when ImManager reports its
        // main page as not showing.
        if(!ImManager.isMainPageShowing(targetId)){
            SayHiInfoManager.insertSayHiInfo(userInfo.getTalkId(), targetId);
        }

        if(TextUtils.equals("zh-CN", userInfo.getLanguage())){
            sendPrivateMessage(targetId, content, content);
        }else{
            TranslateModel model = new TranslateModel();
            // If translation fails the listener only logs, so no chat message is sent.
            model.translate(content, "zh-CN", userInfo.getLanguage(), new FeedbackTranslateListener(this, targetId, content));
        }
    }

    void sendPrivateMessage(String targetId, String content, String translateText) {
        MessageContent messageContent = TextMessage.obtain(content);
        messageContent.setExtra(ChatUtil.buildTranslationJson(translateText));
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, messageContent,
                null, null, new InsertMessageCallback(this));
    }

    @Override
    public void submitFeedback(String content,String emil, int type) {

        String country = AppSettings.getCountry();
        // Falls back to the region code when no country is stored in settings.
        if (TextUtils.isEmpty(country)) {
            country = RegionUtil.getCountryCode();
        }

        String name = "";
        String id = "";
        int sex = 0;
        // Without a user, the request carries an empty name and id and sex 0.
        if (MyApp.getInstance().getUserInfo() != null) {
            name = MyApp.getInstance().getUserInfo().getName();
            id = MyApp.getInstance().getUserInfo().getTalkId();
            sex = MyApp.getInstance().getUserInfo().getSex();
        }
        //发送反馈
        apiService.saveCoupleBack(name, id, sex, content, AppCountInfoManage.getVersionName(),
                ChannelUtils.getBuriedPointChannel(), "1", Build.MODEL,
                Build.VERSION.RELEASE, String.valueOf(Build.VERSION.SDK_INT), country,type,emil)
                .compose(cachedLoadingTransformer())
                .subscribe(new FeedbackSubscriber(this));
        // The chat message is sent right after subscribing, without waiting for the request's
        // outcome.
        if(type == 1) {
            sendFeedbackMessage(content);
        }

    }

}
