/*
 * Forwards each Throwable it receives as an RxJava error callback to the held FuncSwitchManager's
 * onSwitchError method.
 */
package app.apollo;

import io.reactivex.functions.Consumer;

class ApolloConfigErrorConsumer implements Consumer<Throwable> {
    final FuncSwitchManager manager;

    ApolloConfigErrorConsumer(FuncSwitchManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        manager.onSwitchError(e);
    }
}
