/*
 * RxJava error consumer that reports any throwable to LikeListPresenter under the "like_me" key.
 */
package com.melnetro.worldtalk.ui.like;

import io.reactivex.functions.Consumer;

class LikeMeErrorConsumer implements Consumer<Throwable> {
    final LikeListPresenter owner;

    LikeMeErrorConsumer(LikeListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        owner.reportThrowable("like_me", throwable);
    }
}
