/*
 * Loads one page of the current user's reward records, in pages of 20, and hands the reply to a
 * LuckyRecordObserver. The request is tied to the lifecycle owner through the destroy transformer,
 * so it is disposed when that owner is destroyed.
 */
package com.melnetro.worldtalk.ui.market.lucky.record;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

public class LuckyRecordPresenter extends BaseMvpPresenter<LuckyRecordContract.LuckyRecordView> implements LuckyRecordContract.ILuckyRecord {

    private final static int PAGE_SIZE = 20;

    public LuckyRecordPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void loadRecords(String date, int page) {

        // The user id sent is the talk id of the logged-in user held by the app instance.
        String userId = MyApp.getInstance().getUserInfo().getTalkId();
        apiService
                .queryUserGiftTaskRewardList(PAGE_SIZE, page, date, userId)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new LuckyRecordObserver(this));
    }

    /**
     * Returns true when the given number is at least PAGE_SIZE, for example 20 gives true and 19
     * gives false.
     */
    public boolean isPageFull(int size) {
        return size >= PAGE_SIZE;
    }

}
