/*
 * Requests visitor pages and deletions through the shared API service, each tied to the lifecycle
 * owner so the subscription ends when the owner is destroyed. Paging is keyed by a time cursor
 * that VisitorPageObserver writes after each page. A non-refresh load therefore depends on the
 * previous page's response having already arrived.
 */
package com.melnetro.worldtalk.ui.chat.rongim.visitor;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

public class VisitorPresenter extends BaseMvpPresenter<VisitorContract.VisitorView> implements VisitorContract.IVisitor {

    public VisitorPresenter(LifecycleOwner owner) {
        super(owner);
    }

    private String currentUserId = MyApp.getInstance().getAccessToken();

    @Override
    public void loadVisitors(boolean refresh, int nextPage) {

        // A refresh resets the cursor to its starting value so the query starts again from the
        // first page, whatever was loaded before.
        if (refresh) {
            lastTime = MAX_TIME;
        }
        // Ten entries are requested per page, with the current access token as the user id
        // argument.
        apiService.queryVisitantList(currentUserId, nextPage, 10, lastTime)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new VisitorPageObserver(this, refresh));
    }

    @Override
    public void deleteVisitor(String id) {
        apiService.deleteVisitant(id)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new VisitorDeleteObserver(this, id));
    }

    // Creation time of the last loaded visitor, used as the paging cursor
    long lastTime = MAX_TIME;

    /**
     * Starting cursor, used before any page has loaded and after each refresh.
     */
    public final static long MAX_TIME = 9999999999999L;
}
