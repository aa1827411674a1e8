package com.melnetro.worldtalk.ui.unread;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.CircleMsgNumInfo;
import com.melnetro.worldtalk.data.UnreadCountResultInfo;

import app.mvp.BaseMvpPresenter;
import app.mvp.LoadableView;
import app.net.ApiCallback;
import app.net.RxTransformers;

import io.reactivex.subjects.PublishSubject;

/**
 * Child presenter that loads and clears unread counts for the message screens. Every count that
 * arrives is shown on the view and also published on getUnreadCountSubject.
 */
public class UnreadMessagePresenter extends BaseMvpPresenter<LoadableView> implements UnreadMessageContract.IUnreadMessage {

    private final PublishSubject<Integer> unreadCountSubject = PublishSubject.create();

    public UnreadMessagePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public PublishSubject<Integer> getUnreadCountSubject() {
        return unreadCountSubject;
    }

    @Override
    public void loadUnreadCount(int type) {
        apiService.queryUserMessageNum(type, MyApp.getInstance().getAccessToken())
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new ApiCallback<UnreadCountResultInfo>() {
                    @Override
                    public void onSucceed(UnreadCountResultInfo data) {
                        super.onSucceed(data);
                        showCount(type, data == null ? 0 : data.num);
                    }
                });
    }

    @Override
    public void clearUnread(int type) {
        apiService.emptyUserMessageNum(type, MyApp.getInstance().getAccessToken())
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new ApiCallback<Void>() {
                    @Override
                    public void onSucceed(Void data) {
                        super.onSucceed(data);
                        showCount(type, 0);
                    }
                });
    }

    @Override
    public void loadCircleMsgNum() {
        apiService.queryInformNum(MyApp.getInstance().getAccessToken())
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new ApiCallback<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject data) {
                        super.onSucceed(data);
                        if (data == null) {
                            return;
                        }
                        // The counters come either wrapped in "informNum" or at the top level.
                        JSONObject counts = data.containsKey("informNum") ? data.getJSONObject("informNum") : data;
                        CircleMsgNumInfo info = counts == null ? new CircleMsgNumInfo() : counts.toJavaObject(CircleMsgNumInfo.class);
                        ifViewAttached(view -> {
                            if (view instanceof UnreadMessageContract.UnreadMessageView) {
                                ((UnreadMessageContract.UnreadMessageView) view).showCircleMsgNum(info);
                            }
                        });
                    }
                });
    }

    private void showCount(int type, int count) {
        unreadCountSubject.onNext(count);
        ifViewAttached(view -> {
            if (view instanceof UnreadMessageContract.UnreadMessageView) {
                ((UnreadMessageContract.UnreadMessageView) view).showUnreadCount(type, count);
            }
        });
    }
}
