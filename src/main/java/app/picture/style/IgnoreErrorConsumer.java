/*
 * Error consumer for the call-error request that discards every failure, so a failed fetch shows
 * nothing and does not reach RxJava's default error handler.
 */
package app.picture.style;

import io.reactivex.functions.Consumer;

class IgnoreErrorConsumer implements Consumer<Throwable> {
    final CallErrorManager owner;

    IgnoreErrorConsumer(CallErrorManager manager) {
        owner = manager;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
       //do nothing;
    }
}
