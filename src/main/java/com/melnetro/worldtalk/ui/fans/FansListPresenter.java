/*
 * Loads the follow and fan lists page by page and passes unread and circle-message calls on to a
 * child UnreadMessagePresenter. Each list request carries a cursor, lastCreateTime, which a
 * refresh resets. After a follow-list response, FansListSubscriber moves that cursor past the
 * items received, so the next non-refresh call continues after them.
 */
package com.melnetro.worldtalk.ui.fans;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.ui.unread.UnreadMessagePresenter;

import androidx.lifecycle.LifecycleOwner;
import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

public class FansListPresenter extends BaseMvpPresenter<FansListContract.FansListView> implements FansListContract.IFansList {
    int page = 1;
    private String userId = MyApp.getInstance().getAccessToken();
    /**
     * Both load methods read this one cursor, and a refresh puts it back to this starting value
     * before querying.
     */
    long lastCreateTime = 9999999999999L;
    private UnreadMessagePresenter helper;

    public FansListPresenter(LifecycleOwner owner) {
        super(owner);
        helper = new UnreadMessagePresenter(owner);
        addChildPresenter(helper);
    }

    @Override
    public void loadCircleMsgNum() {
        helper.loadCircleMsgNum();
    }

    @Override
    public void loadFollows(boolean isRefresh) {
        if (isRefresh) lastCreateTime = 9999999999999L;
        // Requests ten items with the current page and cursor. FansListSubscriber then updates the
        // cursor and the view.
        apiService.queryAttentionList(page, 10, lastCreateTime, userId)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new FansListSubscriber(this, isRefresh));
    }

    @Override
    public void clearUnread(int type) {
        helper.clearUnread(type);
    }

    @Override
    public void loadUnreadCount(int type) {
        helper.loadUnreadCount(type);
    }

    @Override
    public void loadFans(boolean isRefresh) {
        if (isRefresh) lastCreateTime = 9999999999999L;
        apiService.queryFansList(page, 10, lastCreateTime, userId)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new FansListLoadCallback(this, isRefresh));
    }
}
