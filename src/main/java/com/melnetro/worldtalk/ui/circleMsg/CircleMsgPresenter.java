package com.melnetro.worldtalk.ui.circleMsg;

import androidx.lifecycle.LifecycleOwner;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;
import com.melnetro.worldtalk.adapter.circle.CircleLayoutConfig;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.unread.UnreadMessagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the circle message list. Requests are tied to lifecycleOwner through
 * destroyTransformer, and unread counts go through a child UnreadMessagePresenter.
 */
public class CircleMsgPresenter extends BaseMvpPresenter<CircleMsgContract.CircleMsgView> implements CircleMsgContract.ICircleMsgList {
    private final int PAGE_SIZE=20;
    private String userTalkId;
    /**
     * page is package-visible because CircleMsgListCallback increments it after each successful
     * load.
     */
    int page;
    private UnreadMessagePresenter unreadPresenter;

    public CircleMsgPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        userTalkId = MyApp.getInstance().getAccessToken();
        unreadPresenter=new UnreadMessagePresenter(lifecycleOwner);
        addChildPresenter(unreadPresenter);
    }

    @Override
    public void loadUnreadCount(int unread_message) {
    }

    @Override
    public void clearUnread(int unread_message) {
    }

    public List<CircleLayoutConfig> createTabItems() {
        int[] imageIds = new int[] {
            R.mipmap.ic_circle_msg_comment,
            R.mipmap.ic_circle_msg_thumbup
    };

        int[] topSpacings = new int[] {
                R.string.circle_message_notice,
                R.string.circle_message_comment,
                R.string.circle_message_thumbup
        };

        int[] rightSpacings = new int[] {
                6,4
        };

        List<CircleLayoutConfig> items = new ArrayList<>();
        for (int i = 0; i < imageIds.length; i++) {
            CircleLayoutConfig config = new CircleLayoutConfig();
            config.setImageCount(imageIds[i]);
            config.setTopSpacing(topSpacings[i]);
            config.setRightSpacing(rightSpacings[i]);
            items.add(config);
        }
        return items;
    }

    @Override
    public void loadCircleMsgNum() {
        unreadPresenter.loadCircleMsgNum();
    }

    @Override
    public void markRead(int  type) {
        // Type 10 clears the unread counts of types 5, 6 and 4. Types 5, 6 and 4 each clear only
        // their own count.
        if (type==10){
            clearUnreadCount(5);
            clearUnreadCount(6);
            clearUnreadCount(4);
        }else if (type==5){
            clearUnreadCount(5);
        }else if (type==6){
            clearUnreadCount(6);
        }else if (type==4){
            clearUnreadCount(4);
        }
        // The server request is sent after local counts are cleared, even when type matched none
        // of the cases above.
        apiService.updateDynamicInfoEmpty(type, userTalkId)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new MarkReadCallback(this, type));
    }

    @Override
    public void clearUnreadCount(int type) {
        // 消息类型对应的未读计数类型
        int unreadType=0;
        if (type==4){
            unreadType=24;
        }else if (type==6){
            unreadType=23;
        }else if (type==5){
            unreadType=22;
        }
        // Types other than 4, 6 and 5 leave unreadType at 0, so nothing is cleared. For example,
        // type 5 clears unread type 22.
        if (unreadType!=0) {
            unreadPresenter.clearUnread(unreadType);
        }
    }

    @Override
    public void loadMessages(int  type, boolean refresh) {

        // A refresh restarts at page 1. Otherwise the page left by the last successful load is
        // used, and that is 0 if no refresh has happened yet.
        if (refresh) {
            page = 1;
        }
        apiService.queryDynamicInfosByType(PAGE_SIZE, page, userTalkId,type)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new CircleMsgListCallback(this, refresh,type));
    }



}
