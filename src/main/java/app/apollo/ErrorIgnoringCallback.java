/*
 * Error consumer for the LoginInfoSync upload; accept discards every throwable, leaving the
 * translate setting unchanged.
 */
package app.apollo;

import io.reactivex.functions.Consumer;

class ErrorIgnoringCallback implements Consumer<Throwable> {

    final LoginInfoSync owner;

    ErrorIgnoringCallback(LoginInfoSync ownerInfo) {
        this.owner = ownerInfo;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {

    }
}
