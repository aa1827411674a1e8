/*
 * After a successful follow-state request, passes the requested flag to the view as its editable
 * state and posts a concern-change event for the user.
 */
package com.melnetro.worldtalk.ui.mine;

import app.chat.event.MomentEventHolder;
import app.net.ApiCallback;

class RelationSubscriber extends ApiCallback<Void> {

    final PersonalInfoPresenter presenter;

    final boolean enabled;

    final String talkId;

    RelationSubscriber(PersonalInfoPresenter presenter, boolean enabled, String talkId) {
        this.presenter = presenter;
        this.enabled = enabled;
        this.talkId = talkId;
    }

    @Override
    public void onSucceed(Void result) {
        super.onSucceed(result);
        presenter.ifViewAttached(v -> v.setEditable(enabled));
        // The event value is the opposite of enabled: enabled true posts 0 and false posts 1.
        int num = 0;
        if (!enabled) {
            num = 1;
        }
        MomentEventHolder.postConcernChange(talkId,
                num);
    }
}
