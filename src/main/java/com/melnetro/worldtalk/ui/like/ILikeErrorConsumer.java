/*
 * RxJava error consumer that reports any throwable to LikeListPresenter under the "i_like" key.
 */
package com.melnetro.worldtalk.ui.like;

import io.reactivex.functions.Consumer;

class ILikeErrorConsumer implements Consumer<Throwable> {
    final LikeListPresenter owner;

    ILikeErrorConsumer(LikeListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        owner.reportThrowable("i_like", throwable);
    }
}
