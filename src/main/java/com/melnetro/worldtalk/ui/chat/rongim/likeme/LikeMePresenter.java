/*
 * Drives the like-me screen through API calls keyed by the current access token, handing each
 * result to a callback class that reports to the view. Pages load forward from a createTime cursor
 * that the load callback advances, and status changes and unlocks run under a loading transformer.
 */
package com.melnetro.worldtalk.ui.chat.rongim.likeme;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

public class LikeMePresenter extends BaseMvpPresenter<LikeMeContract.LikeMeView> implements LikeMeContract.ILikeMe {

    public static final int STATUS_LIKED = 1;
    public static final int STATUS_MATCHED = 2;
    /**
     * Read once when the presenter is built, so a later token change is not seen.
     */
    private String talkId = MyApp.getInstance().getAccessToken();
    // createTime of the last loaded item, used as the paging cursor
    long lastCreateTime = 9999999999999L;

    public LikeMePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void updateStatus(final String uid, final int newStatus) {
        apiService.saveSearchEdge(talkId, uid, newStatus)
                .compose(cachedLoadingTransformer())
                .subscribe(new UpdateStatusCallback(this, uid, newStatus));
    }

    @Override
    public void markLiked(String uid) {
        updateStatus(uid, STATUS_LIKED);
    }

    @Override
    public void loadPersons(boolean isMatch, int InstantMatchId) {
        // A match load restarts paging from the top and is passed on to the callback as the
        // refresh flag.
        if (isMatch) {
            //值設置成 9999999999999 13位
            lastCreateTime = 9999999999999L;
        }
        // Requests a page of 10 starting at the cursor; the call is bound to the lifecycle owner
        // through the destroy transformer.
        apiService.queryEdgeByLoves(10, InstantMatchId, talkId, 1, lastCreateTime).compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new LoadPersonsCallback(this, isMatch));
    }

    /**
     * 解锁
     */
    @Override
    public void unlock(String otherTalkId,final Long createTime) {
        // createTime must not be null, because it is unboxed here.
        apiService.updateSearchEdgeUserStatus(talkId, createTime.longValue())
                .compose(cachedLoadingTransformer())
                .subscribe(new UnlockCallback(this, otherTalkId, createTime));
    }
}
